/*
 * Gson target holding channel id and name pairs. Its status field is named respCode, so only a
 * JSON "respCode" fills it; a "code" field would not.
 */
package com.solvero.zhumadian.tourism.bean;

import java.util.List;

/**
 * News channels of the home tabs (request 516).
 */
public class ConsultBean {
    private int respCode;
    private List<DataBean> data;

    public int getRespCode() {
        return respCode;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int channelId;
        private String channelName;

        public int getChannelId() {
            return channelId;
        }

        public String getChannelName() {
            return channelName;
        }
    }
}
