package com.lanrilia.dandan.service.pojo;

import java.util.List;

/**
 * Sales ranking of one type. The brand ranking leaves series_name empty.
 */
public class getTopList {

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

        private String sid;
        private String brand_id;
        private String brand_name;
        private String series_name;
        private String factory;
        private String month_sal;
        private String series_view;

        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public String getBrand_id() {
            return brand_id;
        }

        public void setBrand_id(String brand_id) {
            this.brand_id = brand_id;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }

        public String getSeries_name() {
            return series_name;
        }

        public void setSeries_name(String series_name) {
            this.series_name = series_name;
        }

        public String getFactory() {
            return factory;
        }

        public void setFactory(String factory) {
            this.factory = factory;
        }

        public String getMonth_sal() {
            return month_sal;
        }

        public void setMonth_sal(String month_sal) {
            this.month_sal = month_sal;
        }

        public String getSeries_view() {
            return series_view;
        }

        public void setSeries_view(String series_view) {
            this.series_view = series_view;
        }
    }
}
