/*
 * Parses the payments made against one bill: data is an array with one DataBean per payment, each
 * holding its own id, an int payNum and the amount as text.
 */
package com.example.dzh.smalltown.entity;

import java.util.List;

/**
 * 一期账单下的多次支付记录
 */
public class MenyOrderBean {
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
     * 一次支付
     */
    public static class DataBean {
        private String id;
        private int payNum;
        /**
         * Text, so "0.10" stays exact instead of becoming a binary double.
         */
        private String amount;

        public String getId() {
            return id;
        }

        public int getPayNum() {
            return payNum;
        }

        public String getAmount() {
            return amount;
        }
    }
}
