package com.lanrilia.dandan.service.pojo;

import java.util.List;

/**
 * Hot cars shown on several screens.
 */
public class getRecommendCar {

    private int code;
    private String msg;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String id;
        private String indexImg;
        private String carName;
        /**
         * First payment; the key is spelled fistPay.
         */
        private String fistPay;
        private String monthPay;
        private String panicDiscount;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIndexImg() {
            return indexImg;
        }

        public void setIndexImg(String indexImg) {
            this.indexImg = indexImg;
        }

        public String getCarName() {
            return carName;
        }

        public void setCarName(String carName) {
            this.carName = carName;
        }

        public String getFistPay() {
            return fistPay;
        }

        public void setFistPay(String fistPay) {
            this.fistPay = fistPay;
        }

        public String getMonthPay() {
            return monthPay;
        }

        public void setMonthPay(String monthPay) {
            this.monthPay = monthPay;
        }

        public String getPanicDiscount() {
            return panicDiscount;
        }

        public void setPanicDiscount(String panicDiscount) {
            this.panicDiscount = panicDiscount;
        }
    }
}
