/*
 * Read-only shape of a parsed weather answer: a status code, weather text, temperature text and an
 * icon name. In the home test, wea_img values such as qing or yun choose the weather icon shown.
 */
package com.solvero.zhumadian.tourism.bean;

/**
 * Weather of one city (request 1543).
 */
public class WeatherBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String wea;
        private String tem;
        private String wea_img;

        public String getWea() {
            return wea;
        }

        public String getTem() {
            return tem;
        }

        public String getWea_img() {
            return wea_img;
        }
    }
}
