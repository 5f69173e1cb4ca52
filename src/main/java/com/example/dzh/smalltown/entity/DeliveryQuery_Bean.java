/*
 * Mirrors the property-delivery response as code, msg and one DataBean with ids, status, address,
 * a note, lists of house items and keys, and living costs split into meter, other and property
 * lists. Every value, ids and flags included, is a String, so checks are text comparisons such as
 * "0".equals(getStatus()). Any list the response lacks is null rather than empty, so each one
 * needs a null check before it is looped over or indexed.
 */
package com.example.dzh.smalltown.entity;

import java.util.List;

/**
 * 物业交割单返回
 */
public class DeliveryQuery_Bean {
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
     * 交割单：status "0" 待确认、"1" 已驳回、"2" 已确认
     */
    public static class DataBean {
        /**
         * orderId is a String here but an int in ContractListBean; matching them needs conversion,
         * for example String.valueOf(12) equals "12".
         */
        private String orderId;
        private String contractId;
        /**
         * Compare status with equals; == on Strings tests identity and can fail for equal text
         * from a parser.
         */
        private String status;
        private String houseSourceNum;
        private String address;
        private String note;
        private List<HouseInfosBean> houseInfos;
        private List<KeysInfosBean> keysInfos;
        private LivingCostsBean livingCosts;

        public String getOrderId() {
            return orderId;
        }

        public String getContractId() {
            return contractId;
        }

        public String getStatus() {
            return status;
        }

        public String getHouseSourceNum() {
            return houseSourceNum;
        }

        public String getAddress() {
            return address;
        }

        public String getNote() {
            return note;
        }

        public List<HouseInfosBean> getHouseInfos() {
            return houseInfos;
        }

        public List<KeysInfosBean> getKeysInfos() {
            return keysInfos;
        }

        public LivingCostsBean getLivingCosts() {
            return livingCosts;
        }

        /**
         * 房屋物品
         */
        public static class HouseInfosBean {
            private String name;
            /**
             * num is text, so a count needs Integer.parseInt; for example, "2" gives 2, and a
             * blank or null value throws.
             */
            private String num;
            private String note;

            public String getName() {
                return name;
            }

            public String getNum() {
                return num;
            }

            public String getNote() {
                return note;
            }
        }

        /**
         * 钥匙；delivered 为 "0" 表示未交付
         */
        public static class KeysInfosBean {
            private String name;
            private String num;
            /**
             * Test with "0".equals(getDelivered()), which stays false rather than throwing when
             * delivered is null.
             */
            private String delivered;

            public String getName() {
                return name;
            }

            public String getNum() {
                return num;
            }

            public String getDelivered() {
                return delivered;
            }
        }

        /**
         * 生活费用：表计、其他和物业费
         */
        public static class LivingCostsBean {
            /**
             * Each of the three lists may be null independently of the others and of livingCosts
             * itself.
             */
            private List<MeterBean> meter;
            private List<OtherBean> other;
            private List<PropertyBean> property;

            public List<MeterBean> getMeter() {
                return meter;
            }

            public List<OtherBean> getOther() {
                return other;
            }

            public List<PropertyBean> getProperty() {
                return property;
            }

            /**
             * 一块表；prepaid 为 "0" 表示不预缴
             */
            public static class MeterBean {
                private String name;
                private String code;
                /**
                 * unitPrice, display and balance are text; arithmetic needs each one parsed first,
                 * for example "12.5" to 12.5, and a blank value throws NumberFormatException.
                 */
                private String unitPrice;
                private String unit;
                private String display;
                private String balance;
                /**
                 * img is a plain String, with no check on its form or presence.
                 */
                private String img;
                /**
                 * This follows the same pattern as delivered: "0".equals(getPrepaid()) tolerates
                 * null, while getPrepaid().equals("0") throws on null.
                 */
                private String prepaid;

                public String getName() {
                    return name;
                }

                public String getCode() {
                    return code;
                }

                public String getUnitPrice() {
                    return unitPrice;
                }

                public String getUnit() {
                    return unit;
                }

                public String getDisplay() {
                    return display;
                }

                public String getBalance() {
                    return balance;
                }

                public String getImg() {
                    return img;
                }

                public String getPrepaid() {
                    return prepaid;
                }
            }

            /**
             * 其他费用
             */
            public static class OtherBean {
                private String name;
                private String unitPrice;
                private String unit;

                public String getName() {
                    return name;
                }

                public String getUnitPrice() {
                    return unitPrice;
                }

                public String getUnit() {
                    return unit;
                }
            }

            /**
             * 物业费：单价和面积都是数字文本
             */
            public static class PropertyBean {
                /**
                 * Both values parse with Double.parseDouble; for example, "2.5" and "80" give 2.5
                 * and 80.0. A null argument throws NullPointerException and blank text throws
                 * NumberFormatException.
                 */
                private String unitPrice;
                private String area;

                public String getUnitPrice() {
                    return unitPrice;
                }

                public String getArea() {
                    return area;
                }
            }
        }
    }
}
