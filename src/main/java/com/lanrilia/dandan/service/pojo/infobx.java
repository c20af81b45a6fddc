package com.lanrilia.dandan.service.pojo;

/**
 * Insurance payment of an order: the QR codes to pay with and the proofs already uploaded.
 */
public class infobx {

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
         * null when this insurance is not to be paid.
         */
        private String jqxPayQrcode;
        /**
         * null when this insurance is not to be paid.
         */
        private String syxPayQrcode;
        private String jqxPayInfo;
        private String syxPayInfo;

        public String getJqxPayQrcode() {
            return jqxPayQrcode;
        }

        public void setJqxPayQrcode(String jqxPayQrcode) {
            this.jqxPayQrcode = jqxPayQrcode;
        }

        public String getSyxPayQrcode() {
            return syxPayQrcode;
        }

        public void setSyxPayQrcode(String syxPayQrcode) {
            this.syxPayQrcode = syxPayQrcode;
        }

        public String getJqxPayInfo() {
            return jqxPayInfo;
        }

        public void setJqxPayInfo(String jqxPayInfo) {
            this.jqxPayInfo = jqxPayInfo;
        }

        public String getSyxPayInfo() {
            return syxPayInfo;
        }

        public void setSyxPayInfo(String syxPayInfo) {
            this.syxPayInfo = syxPayInfo;
        }
    }
}
