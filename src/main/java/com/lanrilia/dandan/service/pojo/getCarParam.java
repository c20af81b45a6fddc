/*
 * Carries a status code, a message and a two-level list. Each DataBean group has a name and a List
 * of ParamsBean name/value pairs, so a single value is read as
 * getData().get(i).getParams().get(j).getValue().
 */
package com.lanrilia.dandan.service.pojo;

import java.util.List;

/**
 * Parameters of a car, in groups.
 */
public class getCarParam {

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
         * A List rather than a map, so the order is kept as set and the same name may appear
         * twice; looking up one parameter means scanning the list.
         */
        private List<ParamsBean> params;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ParamsBean> getParams() {
            return params;
        }

        public void setParams(List<ParamsBean> params) {
            this.params = params;
        }

        public static class ParamsBean {

            private String name;
            /**
             * Always a String, even when the value is a number, so a numeric reading must be
             * converted by the reader.
             */
            private String value;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
