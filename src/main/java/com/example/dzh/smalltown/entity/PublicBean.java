/*
 * Serves as the generic envelope: data is an untyped Object, so Gson yields maps, lists, strings
 * or doubles depending on the JSON.
 */
package com.example.dzh.smalltown.entity;

/**
 * 通用返回：code、msg 和 data
 */
public class PublicBean {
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
