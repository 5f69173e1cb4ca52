/*
 * Mirrors the contract-list response as code, msg and a list of contracts, each with order, house,
 * lease and payment fields read through getters. data may be null or empty, so callers check it
 * before indexing.
 */
package com.example.dzh.smalltown.entity;

import java.util.List;

/**
 * 合同列表返回
 */
public class ContractListBean {
    private String code;
    private String msg;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * 一份合同
     */
    public static class DataBean {
        /**
         * orderId is an int while tradeInfoId is a String; these match the types in
         * ContractDetails_Bean but not in DeliveryQuery_Bean, whose orderId is a String.
         */
        private int orderId;
        private String tradeInfoId;
        private String detailAddress;
        private int status;
        private String orderNum;
        private String housePicture;
        private String startTime;
        private String endTime;
        private String brand;
        /**
         * rentPrice and the time fields are text and need parsing before arithmetic or date
         * comparison.
         */
        private String rentPrice;
        private String shouldPayTime;
        /**
         * payWays is an int; handing it to AllBill_ListAdapter, which compares a String with "1",
         * needs String.valueOf.
         */
        private int payWays;
        private int payStatus;

        public int getOrderId() {
            return orderId;
        }

        public String getTradeInfoId() {
            return tradeInfoId;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public int getStatus() {
            return status;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public String getHousePicture() {
            return housePicture;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getBrand() {
            return brand;
        }

        public String getRentPrice() {
            return rentPrice;
        }

        public String getShouldPayTime() {
            return shouldPayTime;
        }

        public int getPayWays() {
            return payWays;
        }

        public int getPayStatus() {
            return payStatus;
        }
    }
}
