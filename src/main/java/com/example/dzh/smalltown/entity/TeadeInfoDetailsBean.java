/*
 * Holds a response made of a status code, a message, a nested DataBean payload and an untyped ctrl
 * value, read and written through plain getters and setters. DataBean keeps ids, counts and coded
 * values as ints and its other values as Strings. Every getter returns the stored value unchanged,
 * except getPaidAmount, which turns a null or empty value into a single space.
 */
package com.example.dzh.smalltown.entity;

import android.text.TextUtils;

/**
 * The android.text.TextUtils import is used only by DataBean.getPaidAmount, so that getter depends
 * on the Android TextUtils class.
 */
public class TeadeInfoDetailsBean {

    private String code;
    private String msg;
    private DataBean data;
    /**
     * ctrl is typed Object, so a reader must check what it actually holds before using it as a
     * specific type.
     */
    private Object ctrl;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public Object getCtrl() {
        return ctrl;
    }

    public void setCtrl(Object ctrl) {
        this.ctrl = ctrl;
    }

    public static class DataBean {

        /**
         * The int fields start at 0 when never set, so a 0 from a getter such as getHouseId or
         * getTradeInfoId cannot be told apart from an unset value; the String fields start at null
         * instead.
         */
        private int houseId;
        private int tradeInfoId;
        private String houseCoverUrl;
        private String remainingAmount;
        private String houseAddress;
        /**
         * type, status, stage and paymentMethod are plain ints whose setters accept any value
         * without a range check.
         */
        private int type;
        private int status;
        private String amount;
        private String pledgeAmount;
        private String downPayment;
        private String rentAmount;
        private String paySuccessTime;
        private String endPayTime;
        private int stage;
        private int paymentMethod;
        private String contractNum;
        /**
         * pledgeNum and payInterval are stored as given too, including zero or negative numbers.
         */
        private int pledgeNum;
        private String paidAmount;
        private String orderPayNum;
        private int payInterval;
        private String realRentAmount;

        /**
         * These three String fields have no default substitution, so their getters return null
         * when unset.
         */
        private String brand;
        private String stewardStatus;
        private String serviceCharge;


        /**
         * Returns the stored value as is, so callers get null when it was never set.
         */
        public  String getContractNum() {
            return contractNum;
        }

        public void setContractNum(String contractNum) {
            this.contractNum =contractNum;
        }

        public String getOrderPayNum() {
            return orderPayNum;
        }

        public void setOrderPayNum(String orderPayNum) {
            this.orderPayNum = orderPayNum;
        }

        /**
         * TextUtils.isEmpty is true for both null and "", so both come back as " " (one space);
         * any other value, such as "12.00", "0" or text of spaces, is returned unchanged. The
         * result is therefore never null or empty.
         */
        public String getPaidAmount() {
            return !TextUtils.isEmpty(paidAmount) ? paidAmount : " ";
        }

        /**
         * The raw value is stored, so the field itself can still hold null or ""; only
         * getPaidAmount substitutes the space.
         */
        public void setPaidAmount(String paidAmount) {
            this.paidAmount = paidAmount;
        }

        /**
         * Unlike getPaidAmount, this getter returns null or "" exactly as stored.
         */
        public String getRemainingAmount() {
            return remainingAmount;
        }

        public void setRemainingAmount(String remainingAmount) {
            this.remainingAmount = remainingAmount;
        }

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public String getStewardStatus() {
            return stewardStatus;
        }

        public void setStewardStatus(String stewardStatus) {
            this.stewardStatus = stewardStatus;
        }

        public String getServiceCharge() {
            return serviceCharge;
        }

        public void setServiceCharge(String serviceCharge) {
            this.serviceCharge = serviceCharge;
        }

        public int getHouseId() {
            return houseId;
        }

        public void setHouseId(int houseId) {
            this.houseId = houseId;
        }

        public int getTradeInfoId() {
            return tradeInfoId;
        }

        public void setTradeInfoId(int tradeInfoId) {
            this.tradeInfoId = tradeInfoId;
        }

        public String getRealRentAmount() {
            return realRentAmount;
        }

        public void setRealRentAmount(String realRentAmount) {
            this.realRentAmount = realRentAmount;
        }

        public String getHouseCoverUrl() {
            return houseCoverUrl;
        }

        public void setHouseCoverUrl(String houseCoverUrl) {
            this.houseCoverUrl = houseCoverUrl;
        }

        public String getHouseAddress() {
            return houseAddress;
        }

        public void setHouseAddress(String houseAddress) {
            this.houseAddress = houseAddress;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getPledgeAmount() {
            return pledgeAmount;
        }

        public void setPledgeAmount(String pledgeAmount) {
            this.pledgeAmount = pledgeAmount;
        }

        public String getDownPayment() {
            return downPayment;
        }

        public void setDownPayment(String downPayment) {
            this.downPayment = downPayment;
        }

        public String getRentAmount() {
            return rentAmount;
        }

        public void setRentAmount(String rentAmount) {
            this.rentAmount = rentAmount;
        }

        public String getEndPayTime() {
            return endPayTime;
        }

        public void setEndPayTime(String endPayTime) {
            this.endPayTime = endPayTime;
        }

        public String getPaySuccessTime() {
            return paySuccessTime;
        }

        public void setPaySuccessTime(String paySuccessTime) {
            this.paySuccessTime = paySuccessTime;
        }

        public int getStage() {
            return stage;
        }

        public void setStage(int stage) {
            this.stage = stage;
        }

        public int getPaymentMethod() {
            return paymentMethod;
        }

        public void setPaymentMethod(int paymentMethod) {
            this.paymentMethod = paymentMethod;
        }

        public int getPledgeNum() {
            return pledgeNum;
        }

        public void setPledgeNum(int pledgeNum) {
            this.pledgeNum = pledgeNum;
        }

        /**
         * Returns 0 when payInterval was never set, the same as an explicit 0.
         */
        public int getPayInterval() {
            return payInterval;
        }

        public void setPayInterval(int payInterval) {
            this.payInterval = payInterval;
        }
    }
}
