/*
 * Mirrors the appointment-list response as code, msg and one page of rows, read through getters
 * only. There are no setters or constructors, so each field keeps its default of null or 0 unless
 * it is filled reflectively. Callers should check data and rows for null before use.
 */
package com.example.dzh.smalltown.entity;

import java.util.List;

/**
 * 我的约看列表返回
 */
public class About_SeeList_Bean {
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
     * 一页约看记录
     */
    public static class DataBean {
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        /**
         * 一条约看：预约 id、房源 id、管家和房屋信息
         */
        public static class RowsBean {
            /**
             * Both ids are ints, so a missing value reads as 0 rather than null.
             */
            private int id;
            private int houseId;
            private String stewardPhone;
            private String stewardPortrait;
            private String stewardName;
            private int status;
            /**
             * seeTime and bespeakPlace are plain text, shown as the server sends them; no date
             * type is parsed here.
             */
            private String seeTime;
            private String bespeakPlace;
            private String housePicture;
            private String title;
            /**
             * rentPrice and insideArea are Strings, so arithmetic on them needs parsing; for
             * example, Double.parseDouble("2500") gives 2500.0, and a null or blank value throws.
             */
            private String rentPrice;
            private String insideArea;

            public int getId() {
                return id;
            }

            public int getHouseId() {
                return houseId;
            }

            public String getStewardPhone() {
                return stewardPhone;
            }

            public String getStewardPortrait() {
                return stewardPortrait;
            }

            public String getStewardName() {
                return stewardName;
            }

            public int getStatus() {
                return status;
            }

            public String getSeeTime() {
                return seeTime;
            }

            public String getBespeakPlace() {
                return bespeakPlace;
            }

            public String getHousePicture() {
                return housePicture;
            }

            public String getTitle() {
                return title;
            }

            public String getRentPrice() {
                return rentPrice;
            }

            public String getInsideArea() {
                return insideArea;
            }
        }
    }
}
