/*
 * A response holder with a code, a message and one DataBean whose only field is the canApply
 * string.
 */
package com.lanrilia.dandan.service.pojo;

/**
 * Whether the user may apply for the gift pack.
 */
public class allow {

    private int code;
    private String msg;
    /**
     * Null until setData runs, so getData().getCanApply() needs a null check on data first.
     */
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

        /**
         * "1" when allowed.
         */
        private String canApply;

        /**
         * Returned as stored; it is a String, so comparisons must use equals, not ==.
         */
        public String getCanApply() {
            return canApply;
        }

        public void setCanApply(String canApply) {
            this.canApply = canApply;
        }
    }
}
