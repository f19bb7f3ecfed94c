/*
 * Gson target for icons, each with an id, a name, an image, a link URL and two integer fields,
 * type and sign.
 */
package com.solvero.zhumadian.tourism.bean;

import java.util.List;

/**
 * Icon list of a module and area (requests 1552, 513, 514, 359).
 */
public class IconMainBean {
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
        private String iconName;
        private String icon;
        private String url;
        /**
         * Plain ints, 0 when the JSON omits them.
         */
        private int type;
        private int sign;

        public int getId() {
            return id;
        }

        public String getIconName() {
            return iconName;
        }

        public String getIcon() {
            return icon;
        }

        public String getUrl() {
            return url;
        }

        public int getType() {
            return type;
        }

        public int getSign() {
            return sign;
        }
    }
}
