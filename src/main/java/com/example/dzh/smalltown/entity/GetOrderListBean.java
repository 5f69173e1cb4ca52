/*
 * Maps the order list response: the envelope carries code and msg, and data is a JSON array that
 * Gson turns into a list of DataBean, one per order. There are no setters, so nothing changes
 * after parsing.
 */
package com.example.dzh.smalltown.entity;

import java.util.List;

/**
 * 订单列表返回
 */
public class GetOrderListBean {
    private String code;
    private String msg;
    /**
     * Null, not an empty list, when the response has no data key, so callers must check it before
     * iterating.
     */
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
     * 一个订单
     */
    public static class DataBean {
        private int orderId;
        private String address;
        private String orderNum;
        private String startTime;
        private String endTime;
        /**
         * Kept as text, so a price such as "1500.00" is shown exactly as sent, with no float
         * rounding.
         */
        private String rentPrice;
        private String housePicture;
        /**
         * payType, stewardStatus and status read 0 when their key is absent, so a missing value
         * cannot be told apart from a real 0.
         */
        private int payType;
        private int stewardStatus;
        private int status;

        public int getOrderId() {
            return orderId;
        }

        public String getAddress() {
            return address;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getRentPrice() {
            return rentPrice;
        }

        public String getHousePicture() {
            return housePicture;
        }

        public int getPayType() {
            return payType;
        }

        public int getStewardStatus() {
            return stewardStatus;
        }

        public int getStatus() {
            return status;
        }
    }
}
