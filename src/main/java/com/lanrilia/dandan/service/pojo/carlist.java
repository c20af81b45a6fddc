/*
 * A response holder with a code, a message and one DataBean. The bean holds a banner string, a
 * colour string and a list of ListBean cars, each with id, indexImg, icon and cheXingName strings
 * plus three price strings.
 */
package com.lanrilia.dandan.service.pojo;

import java.util.List;

/**
 * Cars of one featured area.
 */
public class carlist {

    private int code;
    private String msg;
    /**
     * Null until setData runs, so reading the banner or the list needs a null check on data first.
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

        private String banner;
        /**
         * Background colour of the area page, #RRGGBB.
         */
        private String color2;
        /**
         * Null until setList runs, which differs from an empty list of cars.
         */
        private List<ListBean> list;

        public String getBanner() {
            return banner;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }

        /**
         * A string, so turning it into a colour is left to the reader. Android's Color.parseColor
         * accepts the #RRGGBB form and throws for a malformed value, such as "#12345" with five
         * digits.
         */
        public String getColor2() {
            return color2;
        }

        public void setColor2(String color2) {
            this.color2 = color2;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String id;
            private String indexImg;
            private String icon;
            private String cheXingName;
            /**
             * factoryPrice, firstPay and monthPay are strings stored exactly as set, so any
             * arithmetic or comparison needs parsing first; compared as strings, "900" would sort
             * after "1000".
             */
            private String factoryPrice;
            private String firstPay;
            private String monthPay;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getIndexImg() {
                return indexImg;
            }

            public void setIndexImg(String indexImg) {
                this.indexImg = indexImg;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getCheXingName() {
                return cheXingName;
            }

            public void setCheXingName(String cheXingName) {
                this.cheXingName = cheXingName;
            }

            public String getFactoryPrice() {
                return factoryPrice;
            }

            public void setFactoryPrice(String factoryPrice) {
                this.factoryPrice = factoryPrice;
            }

            public String getFirstPay() {
                return firstPay;
            }

            public void setFirstPay(String firstPay) {
                this.firstPay = firstPay;
            }

            public String getMonthPay() {
                return monthPay;
            }

            public void setMonthPay(String monthPay) {
                this.monthPay = monthPay;
            }
        }
    }
}
