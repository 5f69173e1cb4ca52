/*
 * Holds a response made of a status code, a message, a nested DataBean payload and an untyped ctrl
 * value, all read and written through plain getters and setters with no checks or conversion. The
 * nested DataBean keeps one String field, url, beside eight Object-typed fields, so only url has a
 * fixed type.
 */
package com.example.dzh.smalltown.entity;

public class PrevBean {

    private String code;
    private String msg;
    private DataBean data;
    /**
     * ctrl is typed Object, so any value can be stored here and a reader must check its runtime
     * type before using it as anything more specific.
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

    /**
     * Being a static nested class, DataBean can be created without a PrevBean instance; each of
     * its fields is null until its setter is called.
     */
    public static class DataBean {

        /**
         * These Object fields accept any value, so each getter hands back whatever was stored, and
         * callers must test or cast it themselves.
         */
        private Object contractId;
        private Object account;
        private Object signer;
        private Object signType;
        private Object imageData;
        private Object fid;
        /**
         * url is the only String field in DataBean; getUrl returns it unchanged, which is null
         * when it was never set.
         */
        private String url;
        private Object partyA;
        private Object partyB;

        public Object getContractId() {
            return contractId;
        }

        public void setContractId(Object contractId) {
            this.contractId = contractId;
        }

        public Object getAccount() {
            return account;
        }

        public void setAccount(Object account) {
            this.account = account;
        }

        public Object getSigner() {
            return signer;
        }

        public void setSigner(Object signer) {
            this.signer = signer;
        }

        public Object getSignType() {
            return signType;
        }

        public void setSignType(Object signType) {
            this.signType = signType;
        }

        public Object getImageData() {
            return imageData;
        }

        public void setImageData(Object imageData) {
            this.imageData = imageData;
        }

        public Object getFid() {
            return fid;
        }

        public void setFid(Object fid) {
            this.fid = fid;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public Object getPartyA() {
            return partyA;
        }

        public void setPartyA(Object partyA) {
            this.partyA = partyA;
        }

        public Object getPartyB() {
            return partyB;
        }

        public void setPartyB(Object partyB) {
            this.partyB = partyB;
        }
    }
}
