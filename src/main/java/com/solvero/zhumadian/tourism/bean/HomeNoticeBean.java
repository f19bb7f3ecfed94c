/*
 * Gson target for notices, each carrying only a title. data stays null when the answer has no
 * list.
 */
package com.solvero.zhumadian.tourism.bean;

import java.util.List;

/**
 * Home notices (request 518).
 */
public class HomeNoticeBean {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
