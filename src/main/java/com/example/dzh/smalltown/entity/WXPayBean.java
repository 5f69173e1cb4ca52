/*
 * Parses the order-creation response for WeChat Pay; data carries the payment parameters plus
 * payNo. Field names match the JSON keys one to one, except package, which is remapped.
 */
package com.example.dzh.smalltown.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 微信支付下单返回：调起微信支付所需的参数和本次支付单号
 */
public class WXPayBean {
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
     * 支付参数
     */
    public static class DataBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * package is a Java keyword and cannot name a field, so this annotation maps the JSON key
         * package onto packageValue; without it Gson would look for a key named packageValue and
         * leave the field null.
         */
        @SerializedName("package")
        private String packageValue;
        private String noncestr;
        /**
         * Kept as a String; a numeric JSON timestamp becomes its digits as text.
         */
        private String timestamp;
        private String sign;
        /**
         * Sits beside the payment parameters in the same object, so one response provides both.
         */
        private String payNo;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }

        public String getPayNo() {
            return payNo;
        }
    }
}
