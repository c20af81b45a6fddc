package com.lanrilia.dandan.service.pojo;

/**
 * Generic response whose data is a single string: a new order id, an uploaded image URL, a
 * token or a flag, depending on the call. Success is code 200.
 */
public class result {

    private int code;
    private String msg;
    private String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
