/*
 * Parses the login response; data carries the user id, token and phone, all as strings.
 */
package com.example.dzh.smalltown.entity;

/**
 * 登录返回：用户 id、token 和手机号
 */
public class LoginBean {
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
     * getData() returns null if data is absent from the JSON, so check it before reading the
     * token.
     */
    public static class DataBean {
        /**
         * Kept as a String even if the server sends a number; Gson turns a JSON number such as 42
         * into "42".
         */
        private String id;
        private String token;
        private String phone;

        public String getId() {
            return id;
        }

        public String getToken() {
            return token;
        }

        public String getPhone() {
            return phone;
        }
    }
}
