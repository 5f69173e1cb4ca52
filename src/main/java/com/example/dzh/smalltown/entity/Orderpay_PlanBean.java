/*
 * Parses an order's payment plan: data is an array with one DataBean per bill, holding its id, the
 * int codes type, stage and status, and remainingAmount and endPayTime as text.
 */
package com.example.dzh.smalltown.entity;

import java.util.List;

/**
 * 订单支付计划返回
 */
public class Orderpay_PlanBean {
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
     * 一期账单；remainingAmount 是文本，原样交给支付页
     */
    public static class DataBean {
        private int id;
        /**
         * type, stage and status all read 0 when absent, so a missing key and a real 0 look the
         * same.
         */
        private int type;
        private int stage;
        private int status;
        private String remainingAmount;
        /**
         * Text exactly as sent; no date parsing happens here.
         */
        private String endPayTime;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public int getStage() {
            return stage;
        }

        public int getStatus() {
            return status;
        }

        public String getRemainingAmount() {
            return remainingAmount;
        }

        public String getEndPayTime() {
            return endPayTime;
        }
    }
}
