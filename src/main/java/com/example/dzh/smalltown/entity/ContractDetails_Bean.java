/*
 * Mirrors the contract-detail response as code, msg and one DataBean holding house, tenant,
 * landlord, steward and current-bill fields, read through getters only. Ids, amounts and statuses
 * arrive in mixed types, so callers must compare and convert them with care. Any absent field
 * keeps null or 0.
 */
package com.example.dzh.smalltown.entity;

/**
 * 合同详情返回
 */
public class ContractDetails_Bean {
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
     * 合同详情：房屋、租客、房东、管家和当前账单
     */
    public static class DataBean {
        /**
         * id and houseId are ints, while contractId and tradeInfoId are Strings; tradeInfoId has
         * the same String type the bill-list beans use, so it can be passed on without conversion.
         */
        private int id;
        private int houseId;
        private String contractId;
        private String tradeInfoId;
        private String contractNum;
        private int status;
        private String housePictureUrl;
        private String detailAddress;
        private String brand;
        private String houseNum;
        /**
         * The money values realRentAmount, pledgeAmount, serviceCharge, remainingAmount and amount
         * are all text and need parsing before arithmetic; for example, "3000.00" parses to
         * 3000.0.
         */
        private String realRentAmount;
        private int payType;
        private String startTime;
        private String endTime;
        /**
         * period and stage are ints, so a missing value reads as 0, which callers cannot tell
         * apart from a real zero.
         */
        private int period;
        private String pledgeAmount;
        private String serviceCharge;
        private String userName;
        /**
         * Card and phone numbers are kept as Strings, which preserves leading zeros and any
         * letters.
         */
        private String userCardNum;
        private String userPhoneNum;
        private String ownerName;
        private String ownerCardNum;
        private String ownerPhoneNum;
        /**
         * shouldPayTime and payTime are text, so ordering or comparing them as times needs
         * parsing.
         */
        private String shouldPayTime;
        private int stage;
        private int tradeInfoStatus;
        private String remainingAmount;
        /**
         * propertyDeliveryStatus is a String, unlike status, tradeInfoStatus and payStatus, which
         * are ints, so it is compared with equals rather than ==.
         */
        private String propertyDeliveryStatus;
        private int payStatus;
        /**
         * payWays is an int here, but AllBill_ListAdapter takes payWays as a String and checks it
         * against "1"; passing this value needs String.valueOf, which turns 1 into "1".
         */
        private int payWays;
        private String amount;
        private String payTime;
        private int smartLock;
        private String portrait;
        private String stewardPhoneNum;
        private String stewardName;
        private String shopName;
        /**
         * contractUrl is plain text; nothing here checks that it is non-null or well-formed.
         */
        private String contractUrl;

        public int getId() {
            return id;
        }

        public int getHouseId() {
            return houseId;
        }

        public String getContractId() {
            return contractId;
        }

        public String getTradeInfoId() {
            return tradeInfoId;
        }

        public String getContractNum() {
            return contractNum;
        }

        public int getStatus() {
            return status;
        }

        public String getHousePictureUrl() {
            return housePictureUrl;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public String getBrand() {
            return brand;
        }

        public String getHouseNum() {
            return houseNum;
        }

        public String getRealRentAmount() {
            return realRentAmount;
        }

        public int getPayType() {
            return payType;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getPeriod() {
            return period;
        }

        public String getPledgeAmount() {
            return pledgeAmount;
        }

        public String getServiceCharge() {
            return serviceCharge;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserCardNum() {
            return userCardNum;
        }

        public String getUserPhoneNum() {
            return userPhoneNum;
        }

        public String getOwnerName() {
            return ownerName;
        }

        public String getOwnerCardNum() {
            return ownerCardNum;
        }

        public String getOwnerPhoneNum() {
            return ownerPhoneNum;
        }

        public String getShouldPayTime() {
            return shouldPayTime;
        }

        public int getStage() {
            return stage;
        }

        public int getTradeInfoStatus() {
            return tradeInfoStatus;
        }

        public String getRemainingAmount() {
            return remainingAmount;
        }

        public String getPropertyDeliveryStatus() {
            return propertyDeliveryStatus;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public int getPayWays() {
            return payWays;
        }

        public String getAmount() {
            return amount;
        }

        public String getPayTime() {
            return payTime;
        }

        public int getSmartLock() {
            return smartLock;
        }

        public String getPortrait() {
            return portrait;
        }

        public String getStewardPhoneNum() {
            return stewardPhoneNum;
        }

        public String getStewardName() {
            return stewardName;
        }

        public String getShopName() {
            return shopName;
        }

        public String getContractUrl() {
            return contractUrl;
        }
    }
}
