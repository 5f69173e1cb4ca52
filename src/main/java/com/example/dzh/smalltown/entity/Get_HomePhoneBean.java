/*
 * Parses the list of county hotlines: each DataBean pairs a countyName with a mobile number, in
 * the order the array arrives.
 */
package com.example.dzh.smalltown.entity;

import java.util.List;

/**
 * 各县区的委托热线
 */
public class Get_HomePhoneBean {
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
     * 一个县区和它的电话
     */
    public static class DataBean {
        private String countyName;
        /**
         * A String, so a leading zero or a dash in a number survives parsing.
         */
        private String mobile;

        public String getCountyName() {
            return countyName;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
