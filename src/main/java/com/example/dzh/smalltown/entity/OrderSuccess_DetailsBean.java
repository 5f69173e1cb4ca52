/*
 * Parses the detail of one payment: the amount actually paid, the channel, the creation time as
 * text and two trade numbers.
 */
package com.example.dzh.smalltown.entity;

/**
 * 一次支付的详情
 */
public class OrderSuccess_DetailsBean {
    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * 支付详情；payChannel 为 "1" 是支付宝
     */
    public static class DataBean {
        private String realAmount;
        /**
         * A String, so compare it with "1", not with 1; Gson turns a JSON number 1 into the text
         * "1" either way.
         */
        private String payChannel;
        private String formtCreateTime;
        /**
         * outTradeNo and tradeNo are two separate identifiers kept side by side, both as text.
         */
        private String outTradeNo;
        private String tradeNo;

        public String getRealAmount() {
            return realAmount;
        }

        public String getPayChannel() {
            return payChannel;
        }

        public String getFormtCreateTime() {
            return formtCreateTime;
        }

        public String getOutTradeNo() {
            return outTradeNo;
        }

        public String getTradeNo() {
            return tradeNo;
        }
    }
}
