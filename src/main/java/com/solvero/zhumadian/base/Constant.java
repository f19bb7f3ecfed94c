/*
 * H5 page URLs for the work screen, each made by appending a page path to the H5_HOST value.
 */
package com.solvero.zhumadian.base;

import com.solvero.zhumadian.config.HostConfig;

/**
 * H5 pages of the work screen.
 */
public class Constant {
    /**
     * This is read once, when the class loads, and HostConfig needs the application context at
     * that point. If the key is absent, H5 is null and each URL starts with the text null.
     */
    private static final String H5 = HostConfig.getInstance().getHost("H5_HOST");
    public static final String string_shen_ban = H5 + "shenban";
    public static final String string_online_office = H5 + "online_office";
    public static final String string_good_bad = H5 + "good_bad";
    public static final String string_solicitation_survey = H5 + "solicitation_survey";
    public static final String string_online_talk = H5 + "online_talk";
    public static final String string_give_mayor = H5 + "give_mayor";
}
