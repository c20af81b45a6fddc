/*
 * Keeps one response as a status code, a message and a list of shop entries. Each entry holds its
 * fields as plain strings, except the follow flag, which is an int. The list is stored and
 * returned in the order it was set; nothing here sorts it or filters it.
 */
package com.lanrilia.dandan.service.pojo;

import java.util.List;

/**
 * Shop list, nearest first.
 */
public class list {

    /**
     * An int field defaults to 0 when it is never set, so an unset code reads as 0 rather than
     * null.
     */
    private int code;
    private String msg;
    /**
     * Null until setData runs, so check it before iterating. The setter keeps the given list
     * itself, without copying it.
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

    /**
     * One shop entry. Every field is a String or an int, so no conversion happens on get or set.
     */
    public static class DataBean {

        private String id;
        /**
         * 1 when the current user follows the shop, else 0.
         */
        private int isCollect;
        private String img;
        private String shopName;
        private String address;
        /**
         * Distance is text, not a number. Comparing these strings does not order shops by
         * distance: "9" sorts after "10" as text.
         */
        private String distance;
        private String contactNum;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getIsCollect() {
            return isCollect;
        }

        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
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

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getContactNum() {
            return contactNum;
        }

        public void setContactNum(String contactNum) {
            this.contactNum = contactNum;
        }
    }
}
