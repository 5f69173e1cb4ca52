/*
 * Parses the landlord's transfer plan: data is an array with one DataBean per stage, giving its
 * amount, transfer time and status.
 */
package com.example.dzh.smalltown.entity;

import java.util.List;

/**
 * 房东收款计划（转账列表）返回
 */
public class TransferListBean {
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
     * 一期转账；status 1 已转账，其余待转账
     */
    public static class DataBean {
        private int stage;
        /**
         * Text, kept exactly as sent.
         */
        private String amount;
        private String transferTime;
        /**
         * An absent status reads 0, which falls on the pending side of the rule above, not the
         * transferred one.
         */
        private int status;

        public int getStage() {
            return stage;
        }

        public String getAmount() {
            return amount;
        }

        public String getTransferTime() {
            return transferTime;
        }

        public int getStatus() {
            return status;
        }
    }
}
