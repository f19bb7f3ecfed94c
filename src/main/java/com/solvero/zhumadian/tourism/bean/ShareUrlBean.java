/*
 * Read-only shape of a parsed share answer: a status code plus the title, image link, target link
 * and text used to share one item. The fields have no setters, so only reflective parsing such as
 * Gson sets them, and an absent key leaves its getter returning null.
 */
package com.solvero.zhumadian.tourism.bean;

/**
 * Share link of a distribution item (TourismModel request 21).
 */
public class ShareUrlBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String shareTitle;
        private String shareImgUrl;
        private String shareContentUrl;
        private String shareContent;

        public String getShareTitle() {
            return shareTitle;
        }

        public String getShareImgUrl() {
            return shareImgUrl;
        }

        public String getShareContentUrl() {
            return shareContentUrl;
        }

        public String getShareContent() {
            return shareContent;
        }
    }
}
