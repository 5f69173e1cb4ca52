/*
 * Parses the full detail of one order. data combines the house (id, cover, address, rent), the
 * order's number, dates and two status codes, the tenant's name, card and phone, and a breakdown
 * of the money. Every amount is a String, so any arithmetic must parse it first and decide what to
 * do with a null or non-numeric value. Gson fills all fields by exact name, and absent ones are
 * null or 0.
 */
package com.example.dzh.smalltown.entity;

/**
 * 订单详情返回
 */
public class OrderDetatilsBean {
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
     * 订单详情；金额都是服务器给的文本
     */
    public static class DataBean {
        private int houseId;
        private String houseCoverUrl;
        private String houseAddress;
        private String houseRent;
        /**
         * stewardStatus and status are separate int codes; both read 0 when absent, so a missing
         * value looks like status 0.
         */
        private int stewardStatus;
        private int status;
        private String orderNum;
        private String startTime;
        private String endTime;
        private String paymentMethod;
        private String amount;
        private String name;
        /**
         * Held exactly as sent; nothing in this class masks or trims it.
         */
        private String cardNum;
        private String phoneNum;
        /**
         * realRentAmount, serviceCharge, pledgeAmount and payAmount are independent strings, and
         * no relation between them is checked here.
         */
        private String realRentAmount;
        private String serviceCharge;
        private String pledgeAmount;
        private String payAmount;
        private String payTime;
        private String brand;
        /**
         * An int, so a missing period reads 0, the same as a real count of 0.
         */
        private int period;
        private String rentTotalAmount;
        /**
         * A single String; the class does no splitting.
         */
        private String contractUrls;

        public int getHouseId() {
            return houseId;
        }

        public String getHouseCoverUrl() {
            return houseCoverUrl;
        }

        public String getHouseAddress() {
            return houseAddress;
        }

        public String getHouseRent() {
            return houseRent;
        }

        public int getStewardStatus() {
            return stewardStatus;
        }

        public int getStatus() {
            return status;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getPaymentMethod() {
            return paymentMethod;
        }

        public String getAmount() {
            return amount;
        }

        public String getName() {
            return name;
        }

        public String getCardNum() {
            return cardNum;
        }

        public String getPhoneNum() {
            return phoneNum;
        }

        public String getRealRentAmount() {
            return realRentAmount;
        }

        public String getServiceCharge() {
            return serviceCharge;
        }

        public String getPledgeAmount() {
            return pledgeAmount;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public String getPayTime() {
            return payTime;
        }

        public String getBrand() {
            return brand;
        }

        public int getPeriod() {
            return period;
        }

        public String getRentTotalAmount() {
            return rentTotalAmount;
        }

        public String getContractUrls() {
            return contractUrls;
        }
    }
}
