/*
 * Holds one contract's bills as a list of stages. Each stage has a numeric amount and paidAmount,
 * which AllBill_ListAdapter compares to show paid or unpaid, and a tradeInfoId, which it passes on
 * when a row is tapped.
 */
package com.example.dzh.smalltown.entity;

import java.util.List;

/**
 * 合同的全部账单
 */
public class AllBillList_Bean {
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
     * 一期账单；amount 和 paidAmount 是数字
     */
    public static class DataBean {
        private int stage;
        private double amount;
        /**
         * payCount is stored apart from payListInfo, and nothing here ties it to that list's size.
         */
        private int payCount;
        private double paidAmount;
        private List<PayListInfoBean> payListInfo;
        private String tradeInfoId;

        public int getStage() {
            return stage;
        }

        public double getAmount() {
            return amount;
        }

        public int getPayCount() {
            return payCount;
        }

        public double getPaidAmount() {
            return paidAmount;
        }

        public List<PayListInfoBean> getPayListInfo() {
            return payListInfo;
        }

        public String getTradeInfoId() {
            return tradeInfoId;
        }

        /**
         * 本期的一次支付
         */
        public static class PayListInfoBean {
            /**
             * A single payment's amount is a String, unlike the stage's double amount, so adding
             * payments up needs parsing first.
             */
            private String amount;
            private int payNum;
            private String payTime;

            public String getAmount() {
                return amount;
            }

            public int getPayNum() {
                return payNum;
            }

            public String getPayTime() {
                return payTime;
            }
        }
    }
}
