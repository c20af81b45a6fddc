/*
 * Wraps a status code, a message and one DataBean that pairs page-level Strings (introduction,
 * actTopImg and actBgcImg) with a List of CarListBean entries. Each entry holds a car's id, index
 * image, series name, first and monthly payment and a panic discount, all as Strings. Data goes in
 * only through setters and comes back through getters, and the list is returned by reference.
 */
package com.lanrilia.dandan.service.pojo;

import java.util.List;

/**
 * Cars of an activity, one page.
 */
public class getActCarList {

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

    /**
     * There is one DataBean per reply, so the three page-level Strings are shared by every car in
     * carList rather than repeated in each entry.
     */
    public static class DataBean {

        private String introduction;
        private String actTopImg;
        private String actBgcImg;
        /**
         * Returned as the same list object that was passed in, so adding entries through
         * getCarList().addAll(...) changes this DataBean itself.
         */
        private List<CarListBean> carList;

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getActTopImg() {
            return actTopImg;
        }

        public void setActTopImg(String actTopImg) {
            this.actTopImg = actTopImg;
        }

        public String getActBgcImg() {
            return actBgcImg;
        }

        public void setActBgcImg(String actBgcImg) {
            this.actBgcImg = actBgcImg;
        }

        public List<CarListBean> getCarList() {
            return carList;
        }

        public void setCarList(List<CarListBean> carList) {
            this.carList = carList;
        }

        /**
         * Nested two levels deep and static, so it is named getActCarList.DataBean.CarListBean and
         * needs no outer instance to be created.
         */
        public static class CarListBean {

            private String id;
            private String indexImg;
            private String seriesName;
            private String firstPay;
            private String monthPay;
            /**
             * Kept as a String like the payments beside it; any numeric use needs parsing, which
             * fails with NumberFormatException on non-numeric text.
             */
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

            public String getSeriesName() {
                return seriesName;
            }

            public void setSeriesName(String seriesName) {
                this.seriesName = seriesName;
            }

            public String getFirstPay() {
                return firstPay;
            }

            public void setFirstPay(String firstPay) {
                this.firstPay = firstPay;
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
}
