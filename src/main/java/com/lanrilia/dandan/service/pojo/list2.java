/*
 * Keeps one response whose data is a list of pre-order entries. Each entry holds an id, the
 * free-text intention, the time it was added and a state description, all as strings.
 */
package com.lanrilia.dandan.service.pojo;

import java.util.List;

/**
 * The user's free-text pre-orders, one page.
 */
public class list2 {

    private int code;
    private String msg;
    /**
     * Null until setData runs. The list is stored as given, without copying.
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
        private String intention;
        /**
         * addTime and stateDesc are display strings. No date parsing or state code lives here, so
         * sorting by addTime compares text.
         */
        private String addTime;
        private String stateDesc;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIntention() {
            return intention;
        }

        public void setIntention(String intention) {
            this.intention = intention;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getStateDesc() {
            return stateDesc;
        }

        public void setStateDesc(String stateDesc) {
            this.stateDesc = stateDesc;
        }
    }
}
