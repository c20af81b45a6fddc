/*
 * Wraps a response made of a status code, a message and a list of orders. Each DataBean holds one
 * order's id, car name, cover image, order number and state text. Every order field is a string,
 * so ids and order numbers keep any leading zeros and are never parsed here.
 */
package com.lanrilia.dandan.service.pojo;

import java.util.List;

/**
 * Orders whose insurance is still to be paid (待补充).
 */
public class other {

    private int code;
    private String msg;
    /**
     * Stored as given, with no copy. Null until setData runs.
     */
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
        private String carName;
        private String indexImg;
        /**
         * orderNum and id are two separate fields. Nothing here links one to the other or checks
         * one against the other.
         */
        private String orderNum;
        /**
         * The state exists only as display text; there is no numeric state to branch on in this
         * class.
         */
        private String stateDesc;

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

        public String getIndexImg() {
            return indexImg;
        }

        public void setIndexImg(String indexImg) {
            this.indexImg = indexImg;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public String getStateDesc() {
            return stateDesc;
        }

        public void setStateDesc(String stateDesc) {
            this.stateDesc = stateDesc;
        }
    }
}
