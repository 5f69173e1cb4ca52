/*
 * Parses a page of search results: data wraps a rows array, and each RowsBean carries one house's
 * picture, title, floor, area, orientation, price and tags. Every descriptive value, area and
 * floor included, is kept as text, so formatting stays as the server sent it.
 */
package com.example.dzh.smalltown.entity;

import java.util.List;

/**
 * 房源搜索返回
 */
public class SearchDataBean {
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
     * 一页搜索结果
     */
    public static class DataBean {
        /**
         * Null when the rows key is absent; an empty array gives an empty list.
         */
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        /**
         * 一套房源；houseTag 为逗号分隔的标签
         */
        public static class RowsBean {
            private int id;
            private String housePictureUrl;
            private String title;
            private String houseFloor;
            private String insideArea;
            private String houseOrientation;
            private String rentPrice;
            /**
             * Splitting on commas gives the tags, e.g. "近地铁,精装" gives two; a null value has to be
             * checked before splitting.
             */
            private String houseTag;

            public int getId() {
                return id;
            }

            public String getHousePictureUrl() {
                return housePictureUrl;
            }

            public String getTitle() {
                return title;
            }

            public String getHouseFloor() {
                return houseFloor;
            }

            public String getInsideArea() {
                return insideArea;
            }

            public String getHouseOrientation() {
                return houseOrientation;
            }

            public String getRentPrice() {
                return rentPrice;
            }

            public String getHouseTag() {
                return houseTag;
            }
        }
    }
}
