/*
 * Gson target for the goods list fetched by TourismModel flag 657. Each entry carries a settingId,
 * a name, an image URL and three prices.
 */
package com.solvero.zhumadian.tourism.bean;

import java.util.List;

/**
 * Goods offered for distribution (request 657).
 */
public class DistributionListBean {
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
        private String cardName;
        private String commodityImageUrl;
        /**
         * Kept as doubles. AppUtils.formatPrice and formatPriceHasCNY render such values with two
         * decimals, for example 12.5 as "12.50".
         */
        private double activePrice;
        private double branchPrice;
        private double dealerPrice;

        public int getSettingId() {
            return settingId;
        }

        public String getCardName() {
            return cardName;
        }

        public String getCommodityImageUrl() {
            return commodityImageUrl;
        }

        public double getActivePrice() {
            return activePrice;
        }

        public double getBranchPrice() {
            return branchPrice;
        }

        public double getDealerPrice() {
            return dealerPrice;
        }
    }
}
