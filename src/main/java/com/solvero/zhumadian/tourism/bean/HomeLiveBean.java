/*
 * Gson target for a city's live streams, nested as data.list, each with a title and a pull RTMP
 * URL.
 */
package com.solvero.zhumadian.tourism.bean;

import java.util.List;

/**
 * Live streams of a city (request 357).
 */
public class HomeLiveBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String title;
            private String pullRtmpUrl;
            /**
             * Filled from the JSON or by setType; no getter here reads it back.
             */
            private int type;

            public String getTitle() {
                return title;
            }

            public String getPullRtmpUrl() {
                return pullRtmpUrl;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
