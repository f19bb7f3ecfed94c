/*
 * Read-only shape of a parsed news page: a response code, then a list of entries that each carry a
 * title. With no setters, only a reflective parser such as Gson fills the private fields.
 */
package com.solvero.zhumadian.tourism.bean;

import java.util.List;

/**
 * One page of a news channel (requests 21 and 517).
 */
public class NewsBean {
    private int respCode;
    private DataBean data;

    public int getRespCode() {
        return respCode;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<PageDataBean> pageData;

        public List<PageDataBean> getPageData() {
            return pageData;
        }

        public static class PageDataBean {
            private String title;

            public String getTitle() {
                return title;
            }
        }
    }
}
