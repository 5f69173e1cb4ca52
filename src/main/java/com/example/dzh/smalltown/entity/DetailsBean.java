/*
 * Mirrors the listing-detail response as code, msg and a DataBean grouping three objects: the
 * house with its prices, pictures and map position; the community; and the steward. Fields are
 * read through getters only and stay null or 0 when the response omits them, so each group and
 * list is checked before use. Prices, areas and coordinates arrive as text and are parsed by
 * whatever code needs numbers.
 */
package com.example.dzh.smalltown.entity;

import java.util.List;

/**
 * 房源详情返回：房屋、小区和管家信息
 */
public class DetailsBean {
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
     * 详情数据
     */
    public static class DataBean {
        /**
         * house, community and steward are separate objects; any one can be null while the others
         * are set.
         */
        private HouseBean house;
        private CommunityBean community;
        private StewardBean steward;

        public HouseBean getHouse() {
            return house;
        }

        public CommunityBean getCommunity() {
            return community;
        }

        public StewardBean getSteward() {
            return steward;
        }

        /**
         * 房屋信息；价格和面积都是服务器给的文本
         */
        public static class HouseBean {
            /**
             * id is an int while userStewardId is a String, so the two kinds of id cannot be used
             * interchangeably without conversion.
             */
            private int id;
            private String brand;
            /**
             * Flags use mixed types: collecFlag is text compared with equals, vrFlag is a real
             * boolean, and elevator and carport are ints.
             */
            private String collecFlag;
            /**
             * vrFlag and vrUrl are separate fields; nothing here makes vrUrl non-null when vrFlag
             * is true.
             */
            private boolean vrFlag;
            private String userStewardId;
            /**
             * houseStatus is an int, so a missing value reads as 0.
             */
            private int houseStatus;
            private String address;
            private String houseUnits;
            /**
             * insideArea, houseFloor and houseUnits are text as the server formats them, so any
             * numbers inside them need parsing.
             */
            private String insideArea;
            private String houseOrientation;
            private String houseFloor;
            private String decoration;
            private String heatingType;
            private int elevator;
            private int carport;
            private String num;
            /**
             * pictureList can be null or empty; get(0) needs a size check first, since it throws
             * on an empty list.
             */
            private List<PictureListBean> pictureList;
            private String leaseCycle;
            /**
             * rentPrice and the per-period prices below are separate Strings; any one may be null
             * while others are set, and none is derived from another here.
             */
            private String rentPrice;
            private String title;
            private String houseTag;
            private String houseMating;
            private String houseDesc;
            private String paymentMethod;
            /**
             * pledgePrice, quarterlyPrice, yearPrice, payInfullPrice, halfYearPrice and monthPrice
             * need parsing before comparison; for example, Double.parseDouble("1800") gives
             * 1800.0.
             */
            private String pledgePrice;
            private String quarterlyPrice;
            private String yearPrice;
            private String payInfullPrice;
            private String halfYearPrice;
            private String monthPrice;
            /**
             * Coordinates are text: Double.parseDouble("116.40") gives 116.4, while an empty
             * string throws NumberFormatException, so check the value before parsing.
             */
            private String longitude;
            private String latitude;
            /**
             * shareUrl and vrUrl are stored as given, with no check that they are well-formed.
             */
            private String shareUrl;
            private String vrUrl;

            public int getId() {
                return id;
            }

            public String getBrand() {
                return brand;
            }

            public String getCollecFlag() {
                return collecFlag;
            }

            public boolean isVrFlag() {
                return vrFlag;
            }

            public String getUserStewardId() {
                return userStewardId;
            }

            public int getHouseStatus() {
                return houseStatus;
            }

            public String getAddress() {
                return address;
            }

            public String getHouseUnits() {
                return houseUnits;
            }

            public String getInsideArea() {
                return insideArea;
            }

            public String getHouseOrientation() {
                return houseOrientation;
            }

            public String getHouseFloor() {
                return houseFloor;
            }

            public String getDecoration() {
                return decoration;
            }

            public String getHeatingType() {
                return heatingType;
            }

            public int getElevator() {
                return elevator;
            }

            public int getCarport() {
                return carport;
            }

            public String getNum() {
                return num;
            }

            public List<PictureListBean> getPictureList() {
                return pictureList;
            }

            public String getLeaseCycle() {
                return leaseCycle;
            }

            public String getRentPrice() {
                return rentPrice;
            }

            public String getTitle() {
                return title;
            }

            public String getHouseTag() {
                return houseTag;
            }

            public String getHouseMating() {
                return houseMating;
            }

            public String getHouseDesc() {
                return houseDesc;
            }

            public String getPaymentMethod() {
                return paymentMethod;
            }

            public String getPledgePrice() {
                return pledgePrice;
            }

            public String getQuarterlyPrice() {
                return quarterlyPrice;
            }

            public String getYearPrice() {
                return yearPrice;
            }

            public String getPayInfullPrice() {
                return payInfullPrice;
            }

            public String getHalfYearPrice() {
                return halfYearPrice;
            }

            public String getMonthPrice() {
                return monthPrice;
            }

            public String getLongitude() {
                return longitude;
            }

            public String getLatitude() {
                return latitude;
            }

            public String getShareUrl() {
                return shareUrl;
            }

            public String getVrUrl() {
                return vrUrl;
            }

            /**
             * 房屋图片
             */
            public static class PictureListBean {
                /**
                 * url is the only field; a null entry in pictureList and a null url are both
                 * possible.
                 */
                private String url;

                public String getUrl() {
                    return url;
                }
            }
        }

        /**
         * 小区信息
         */
        public static class CommunityBean {
            private String name;
            private String buildTime;
            private String buildingTypes;
            /**
             * greeningRate and plotRatio are text in whatever format the server sends, so
             * arithmetic on them needs parsing.
             */
            private String greeningRate;
            private String plotRatio;
            private String carMatching;
            /**
             * closeStatus is an int, unlike the other community fields.
             */
            private int closeStatus;
            private String managementCompany;

            public String getName() {
                return name;
            }

            public String getBuildTime() {
                return buildTime;
            }

            public String getBuildingTypes() {
                return buildingTypes;
            }

            public String getGreeningRate() {
                return greeningRate;
            }

            public String getPlotRatio() {
                return plotRatio;
            }

            public String getCarMatching() {
                return carMatching;
            }

            public int getCloseStatus() {
                return closeStatus;
            }

            public String getManagementCompany() {
                return managementCompany;
            }
        }

        /**
         * 房源管家
         */
        public static class StewardBean {
            private String name;
            private String shopName;
            private String portrait;
            /**
             * phoneNum is a String, so any leading zero or separator characters are kept as
             * received.
             */
            private String phoneNum;

            public String getName() {
                return name;
            }

            public String getShopName() {
                return shopName;
            }

            public String getPortrait() {
                return portrait;
            }

            public String getPhoneNum() {
                return phoneNum;
            }
        }
    }
}
