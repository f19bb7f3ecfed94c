package com.solvero.zhumadian.tourism.bean;

import java.util.List;

/**
 * Banner slides of an area (request 1545); a local slide holds a drawable id instead of a URL.
 */
public class CCSelectBannerBean {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String imgUrl;
        private int imgResult;

        public DataBean() {
        }

        public DataBean(int imgResult) {
            this.imgResult = imgResult;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public int getImgResult() {
            return imgResult;
        }
    }
}
