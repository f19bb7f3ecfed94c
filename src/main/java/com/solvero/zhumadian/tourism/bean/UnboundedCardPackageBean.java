/*
 * Read-only shape of a parsed card list: a status code and a list of cards, each with a numeric
 * id, a name and an image link. The home test builds it with Gson, and a tapped card's id becomes
 * the tail of its page link.
 */
package com.solvero.zhumadian.tourism.bean;

import java.util.List;

/**
 * City cards of an area (request 1544).
 */
public class UnboundedCardPackageBean {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String cardName;
        private String cardImgUrl;

        public int getId() {
            return id;
        }

        public String getCardName() {
            return cardName;
        }

        public String getCardImgUrl() {
            return cardImgUrl;
        }
    }
}
