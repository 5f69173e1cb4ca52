/*
 * Holds the response envelope for collecting or uncollecting a house; data stays an untyped
 * Object, so Gson fills it with whatever JSON shape arrives.
 */
package com.example.dzh.smalltown.entity;

/**
 * 收藏、取消收藏返回：只看 code
 */
public class GetCollectionListBean {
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
