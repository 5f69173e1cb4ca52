/*
 * Parses a landlord's house list, where data wraps a rows array of RowsBean. RowsBean exposes
 * setHouseStatus, so houseStatus is the only value here that can change after parsing.
 */
package com.example.dzh.smalltown.entity;

import java.util.List;

/**
 * 房东的房源列表返回
 */
public class Master_HouseListBean {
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
     * 一页房源
     */
    public static class DataBean {
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        /**
         * 一套房源：状态、品牌和管家电话
         */
        public static class RowsBean {
            private int houseId;
            private String housePictureUrl;
            private String title;
            /**
             * Reads 0 when the key is absent.
             */
            private int houseStatus;
            private String brand;
            private String stewardPhone;

            public int getHouseId() {
                return houseId;
            }

            public String getHousePictureUrl() {
                return housePictureUrl;
            }

            public String getTitle() {
                return title;
            }

            public int getHouseStatus() {
                return houseStatus;
            }

            /**
             * Changes only this in-memory row and sends nothing to the server, so the next parse
             * from the server replaces the value.
             */
            public void setHouseStatus(int houseStatus) {
                this.houseStatus = houseStatus;
            }

            public String getBrand() {
                return brand;
            }

            public String getStewardPhone() {
                return stewardPhone;
            }
        }
    }
}
