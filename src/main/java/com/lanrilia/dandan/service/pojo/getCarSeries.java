/*
 * Holds a status code, a message, a String total and one DataBean that wraps a List of
 * CarSeriesListBean items, each a String id and name, so series are read as
 * getData().getCarSeriesList().
 */
package com.lanrilia.dandan.service.pojo;

import java.util.List;

/**
 * Series of a brand.
 */
public class getCarSeries {

    private int code;
    private String msg;
    /**
     * A String here, unlike the other totals.
     */
    private String total;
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

    /**
     * Returns the String as stored; turning it into a count needs Integer.parseInt, which gives 12
     * for "12" and throws NumberFormatException for null or non-numeric text.
     */
    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Wrapped in its own DataBean rather than held on the outer class, so a missing data
         * object and a missing series list need separate null checks.
         */
        private List<CarSeriesListBean> carSeriesList;

        public List<CarSeriesListBean> getCarSeriesList() {
            return carSeriesList;
        }

        public void setCarSeriesList(List<CarSeriesListBean> carSeriesList) {
            this.carSeriesList = carSeriesList;
        }

        public static class CarSeriesListBean {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
