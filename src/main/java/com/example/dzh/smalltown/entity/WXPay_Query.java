/*
 * Envelope for a WeChat Pay result query; data is an untyped Object, so only code and msg have a
 * fixed shape.
 */
package com.example.dzh.smalltown.entity;

/**
 * 微信支付结果查询返回：按 code 判断
 */
public class WXPay_Query {
    private String code;
    private String msg;
    private Object data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
