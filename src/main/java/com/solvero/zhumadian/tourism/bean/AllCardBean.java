/*
 * Gson fills the private fields by name from the JSON answer. Only getters exist, so a parsed
 * instance is not changed by its readers. Fields missing from the JSON keep their defaults: 0 for
 * numbers, null for strings, objects and lists. Callers therefore check data and the list before
 * iterating.
 */
package com.solvero.zhumadian.tourism.bean;

import java.util.List;

/**
 * Annual cards usable near the user (LifeModel request 9).
 */
public class AllCardBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null, not empty, when the JSON has no such array.
         */
        private List<NkCardSettingNearbyListBean> nkCardSettingNearbyList;

        public List<NkCardSettingNearbyListBean> getNkCardSettingNearbyList() {
            return nkCardSettingNearbyList;
        }

        /**
         * One nearby card setting, with its ids, status, names, area and two separate card number
         * strings, cardNo and nkbCardNo.
         */
        public static class NkCardSettingNearbyListBean {
            private int id;
            private int status;
            private int settingId;
            private String settingName;
            private int applySceneNumber;
            private int delayEffect;
            private String useRights;
            private String areaName;
            private String cardNo;
            private String nkbCardNo;

            public int getId() {
                return id;
            }

            public int getStatus() {
                return status;
            }

            public int getSettingId() {
                return settingId;
            }

            public String getSettingName() {
                return settingName;
            }

            public int getApplySceneNumber() {
                return applySceneNumber;
            }

            public int getDelayEffect() {
                return delayEffect;
            }

            public String getUseRights() {
                return useRights;
            }

            public String getAreaName() {
                return areaName;
            }

            public String getCardNo() {
                return cardNo;
            }

            public String getNkbCardNo() {
                return nkbCardNo;
            }
        }
    }
}
