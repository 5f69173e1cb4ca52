/*
 * Describes the home page payload. data holds two sections, smallRental and straightRent, and each
 * has title text, a description, a button label and a houseList whose rows are single houses. The
 * two sections have the same shape but separate classes (the X-suffixed ones belong to
 * straightRent), so code written for one section's rows cannot take the other's. Gson fills every
 * level by field name, and any object missing along the chain is null.
 */
package com.example.dzh.smalltown.entity;

import java.util.List;

/**
 * 首页返回：上下两栏房源，每栏的标题字段名为 titlt
 */
public class HomeBean {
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
     * 首页两栏数据
     */
    public static class DataBean {
        /**
         * Either section is null if its key is absent, so reading
         * getSmallRental().getHouseList().getRows() needs a null check at each step.
         */
        private SmallRentalBean smallRental;
        private StraightRentBean straightRent;

        public SmallRentalBean getSmallRental() {
            return smallRental;
        }

        public StraightRentBean getStraightRent() {
            return straightRent;
        }

        /**
         * 上面一栏：标题、说明、按钮文字和房源
         */
        public static class SmallRentalBean {
            /**
             * Gson matches JSON keys to field names exactly, so this field is filled only when the
             * server sends the key titlt; a key spelled title would leave it null.
             */
            private String titlt;
            private String describe;
            private String butName;
            /**
             * An object that wraps rows rather than a bare array, so the JSON has to look like
             * {"houseList":{"rows":[...]}}.
             */
            private HouseListBean houseList;

            public String getTitlt() {
                return titlt;
            }

            public String getDescribe() {
                return describe;
            }

            public String getButName() {
                return butName;
            }

            public HouseListBean getHouseList() {
                return houseList;
            }

            /**
             * 该栏目的房源
             */
            public static class HouseListBean {
                private List<RowsBean> rows;

                public List<RowsBean> getRows() {
                    return rows;
                }

                /**
                 * 一套房源
                 */
                public static class RowsBean {
                    /**
                     * Reads 0 when the key is absent, which looks the same as a real id of 0.
                     */
                    private int id;
                    private String title;
                    private String rentPrice;
                    private String housePictureUrl;

                    public int getId() {
                        return id;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public String getRentPrice() {
                        return rentPrice;
                    }

                    public String getHousePictureUrl() {
                        return housePictureUrl;
                    }
                }
            }
        }

        /**
         * 下面一栏，结构同上
         */
        public static class StraightRentBean {
            /**
             * The same exact-name rule as the upper section applies: only the key titlt fills it.
             */
            private String titlt;
            private String describe;
            private String butName;
            private HouseListBeanX houseList;

            public String getTitlt() {
                return titlt;
            }

            public String getDescribe() {
                return describe;
            }

            public String getButName() {
                return butName;
            }

            public HouseListBeanX getHouseList() {
                return houseList;
            }

            /**
             * 该栏目的房源
             */
            public static class HouseListBeanX {
                /**
                 * Parsed separately from HouseListBean, even though the JSON layout is the same.
                 */
                private List<RowsBeanX> rows;

                public List<RowsBeanX> getRows() {
                    return rows;
                }

                /**
                 * 一套房源
                 */
                public static class RowsBeanX {
                    private int id;
                    private String title;
                    private String rentPrice;
                    private String housePictureUrl;

                    public int getId() {
                        return id;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public String getRentPrice() {
                        return rentPrice;
                    }

                    public String getHousePictureUrl() {
                        return housePictureUrl;
                    }
                }
            }
        }
    }
}
