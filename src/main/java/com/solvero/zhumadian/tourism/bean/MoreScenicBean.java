/*
 * Gson target listing scenic spots by name, image URL and detail URL.
 */
package com.solvero.zhumadian.tourism.bean;

import java.util.List;

/**
 * Scenic spots of a prepaid card setting (request 41).
 */
public class MoreScenicBean {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String sceneName;
        private String sceneImgUrl;
        /**
         * SceneDetailActivity reads its page URL from the extra "URL".
         */
        private String sceneDetailUrl;

        public String getSceneName() {
            return sceneName;
        }

        public String getSceneImgUrl() {
            return sceneImgUrl;
        }

        public String getSceneDetailUrl() {
            return sceneDetailUrl;
        }
    }
}
