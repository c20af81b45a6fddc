/*
 * A response holder with a code, a message and one DataBean carrying carName, cid and a
 * remaining-time string.
 */
package com.lanrilia.dandan.service.pojo;

/**
 * The user's purchase waiting for its sale to start; data is null when there is none.
 */
public class buyingOrder {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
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

    public static class DataBean {

        private String carName;
        /**
         * cid is a String stored exactly as set, with no format checks.
         */
        private String cid;
        /**
         * Milliseconds until the sale starts.
         */
        private String buyingStartRemainingTime;

        public String getCarName() {
            return carName;
        }

        public void setCarName(String carName) {
            this.carName = carName;
        }

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        /**
         * The remaining time is a String, unlike the long in buycar, so callers parse it; for
         * example, Long.parseLong("5000") gives 5000. A null or non-numeric value makes that parse
         * throw NumberFormatException.
         */
        public String getBuyingStartRemainingTime() {
            return buyingStartRemainingTime;
        }

        public void setBuyingStartRemainingTime(String buyingStartRemainingTime) {
            this.buyingStartRemainingTime = buyingStartRemainingTime;
        }
    }
}
