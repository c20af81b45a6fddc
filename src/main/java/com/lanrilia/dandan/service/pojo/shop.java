/*
 * Keeps a response whose data is one DataBean with an image address and a url, both strings. data
 * is a single object and stays null until setData runs.
 */
package com.lanrilia.dandan.service.pojo;

/**
 * Picture at the top of the store tab.
 */
public class shop {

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

    public static class DataBean {

        private String img;
        /**
         * url is separate from img and nothing here checks that it is set, so check it for null
         * before using it.
         */
        private String url;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
