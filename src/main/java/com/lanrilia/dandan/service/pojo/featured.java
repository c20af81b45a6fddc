/*
 * Carries a status code, a message and a List of DataBean entries, each only a String id and a
 * String img, stored and returned as given.
 */
package com.lanrilia.dandan.service.pojo;

import java.util.List;

/**
 * The five featured areas of the home screen.
 */
public class featured {

    private int code;
    private String msg;
    /**
     * The class fixes no size for this list; the getter returns it as stored, so its length is
     * whatever the setter received, and it may also be empty or null.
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
        private String img;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
