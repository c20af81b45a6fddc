/*
 * Keeps a status code, a message and a List of DataBean entries, each with an id, image, shop
 * name, address, contact number and an integer collect count. getData returns the very list passed
 * to setData, so whoever holds it can change what this object holds.
 */
package com.lanrilia.dandan.service.pojo;

import java.util.List;

/**
 * Shops the user follows.
 */
public class collectList {

    private int code;
    private String msg;
    /**
     * Null until setData is called; an empty list and a null list are different states, and a
     * reader has to check for each one separately.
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
        private String shopName;
        private String address;
        private String contactNum;
        /**
         * The only numeric field of an entry; as a primitive it is 0 when never set, so an unset
         * count and a real count of 0 look the same.
         */
        private int collectCount;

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

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getContactNum() {
            return contactNum;
        }

        public void setContactNum(String contactNum) {
            this.contactNum = contactNum;
        }

        public int getCollectCount() {
            return collectCount;
        }

        public void setCollectCount(int collectCount) {
            this.collectCount = collectCount;
        }
    }
}
