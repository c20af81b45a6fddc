/*
 * Holds one reply as a status code, a message and a single nested DataBean with an integer
 * versionCode, a versionName and a url. Every field is private and is read or written only through
 * its public get/set pair, which store and return values unchanged with no checks or conversions.
 */
package com.lanrilia.dandan.service.pojo;

/**
 * Latest app version.
 */
public class checkVersion {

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

        /**
         * Primitive int, so it reads 0 until setVersionCode runs; two codes compare as plain
         * integers, e.g. 12 > 11 is true.
         */
        private int versionCode;
        private String versionName;
        private String url;

        public int getVersionCode() {
            return versionCode;
        }

        public void setVersionCode(int versionCode) {
            this.versionCode = versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
