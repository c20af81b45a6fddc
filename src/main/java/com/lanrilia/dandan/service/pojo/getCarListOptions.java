/*
 * Keeps a status code, a message and a List of DataBean groups, each a String name with a List of
 * String options, returned by reference as stored.
 */
package com.lanrilia.dandan.service.pojo;

import java.util.List;

/**
 * Groups of the car list filter panel.
 */
public class getCarListOptions {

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

        private String name;
        /**
         * The options are plain strings with no ids, so a chosen option can only be matched back
         * by its text, and duplicate texts within one group cannot be told apart.
         */
        private List<String> options;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getOptions() {
            return options;
        }

        public void setOptions(List<String> options) {
            this.options = options;
        }
    }
}
