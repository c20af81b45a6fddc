/*
 * Holds one page of car entries with an int total, a status code and a message. Each DataBean
 * entry keeps an id, car name, series, factory price, first payment, monthly payment and index
 * image, all as Strings. The total and the list are set separately, and nothing here checks one
 * against the other.
 */
package com.lanrilia.dandan.service.pojo;

import java.util.List;

/**
 * Cars matching the list filters, one page.
 */
public class getCarList {

    private int code;
    private String msg;
    /**
     * Primitive int defaulting to 0, so a reply that was never given a total reads the same as one
     * with no matches; with 20 entries loaded and total 23, total - 20 leaves 3 still to fetch.
     */
    private int total;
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

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String id;
        private String carName;
        private String series;
        /**
         * Prices are Strings, so sorting by them compares text: under String.compareTo, "9000"
         * sorts after "12000", and numeric order needs parsing first.
         */
        private String factoryPrice;
        private String firstPay;
        private String monthPay;
        private String indexImg;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCarName() {
            return carName;
        }

        public void setCarName(String carName) {
            this.carName = carName;
        }

        public String getSeries() {
            return series;
        }

        public void setSeries(String series) {
            this.series = series;
        }

        public String getFactoryPrice() {
            return factoryPrice;
        }

        public void setFactoryPrice(String factoryPrice) {
            this.factoryPrice = factoryPrice;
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

        public String getIndexImg() {
            return indexImg;
        }

        public void setIndexImg(String indexImg) {
            this.indexImg = indexImg;
        }
    }
}
