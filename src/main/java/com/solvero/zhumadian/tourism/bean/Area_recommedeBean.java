package com.solvero.zhumadian.tourism.bean;

import java.util.List;

/**
 * Prepaid cards recommended for an area (request 39); code 201 when the area has none.
 */
public class Area_recommedeBean {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int settingId;
        private int type;

        public int getSettingId() {
            return settingId;
        }

        public int getType() {
            return type;
        }
    }
}
