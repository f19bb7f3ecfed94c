package com.solvero.zhumadian.tourism.bean;

/**
 * Short-video news entries; the home screen seeds its list with blank ones.
 */
public class NewsSvBean {
    public static class Data {
    }
}
