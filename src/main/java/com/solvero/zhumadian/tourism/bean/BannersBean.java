/*
 * Gson target for a list of banners. AppUtils.adBannerJumpWhere opens a banner's link, titled with
 * its title, in the web view.
 */
package com.solvero.zhumadian.tourism.bean;

import java.util.List;

/**
 * Advert banners of a module (request 512).
 */
public class BannersBean {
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
        private String source;
        private int isSysAd;
        private int positionId;
        /**
         * A null or empty link makes the banner open nothing.
         */
        private String linkUrl;
        private String title;

        public int getId() {
            return id;
        }

        public String getSource() {
            return source;
        }

        public int getIsSysAd() {
            return isSysAd;
        }

        public int getPositionId() {
            return positionId;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getTitle() {
            return title;
        }
    }
}
