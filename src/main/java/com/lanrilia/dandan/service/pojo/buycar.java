/*
 * A response holder with a code, a message and one DataBean. The bean carries a list of buyMsg
 * strings, a remaining time as a long, and a list of ListBean entries. Each entry has id,
 * indexImg, carName and priceCut strings plus reservationCount and quantity ints.
 */
package com.lanrilia.dandan.service.pojo;

import java.util.List;

/**
 * Today's flash sale on the home screen.
 */
public class buycar {

    private int code;
    private String msg;
    /**
     * Null until setData runs; readers check it before reading the lists inside.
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
         * Both lists stay null until their setters run, which is different from an empty list.
         */
        private List<String> buyMsg;
        /**
         * Milliseconds until the sale ends; 0 or less means no countdown.
         */
        private long buyingEndRemainingTime;
        private List<ListBean> list;

        public List<String> getBuyMsg() {
            return buyMsg;
        }

        public void setBuyMsg(List<String> buyMsg) {
            this.buyMsg = buyMsg;
        }

        /**
         * A long that defaults to 0 when never set, which falls in the no-countdown case, so an
         * absent value shows no countdown.
         */
        public long getBuyingEndRemainingTime() {
            return buyingEndRemainingTime;
        }

        public void setBuyingEndRemainingTime(long buyingEndRemainingTime) {
            this.buyingEndRemainingTime = buyingEndRemainingTime;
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
            private String carName;
            /**
             * Kept as a string exactly as set, so any arithmetic on it needs parsing first.
             */
            private String priceCut;
            /**
             * reservationCount and quantity are ints and read 0 when never set.
             */
            private int reservationCount;
            private int quantity;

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

            public String getCarName() {
                return carName;
            }

            public void setCarName(String carName) {
                this.carName = carName;
            }

            public String getPriceCut() {
                return priceCut;
            }

            public void setPriceCut(String priceCut) {
                this.priceCut = priceCut;
            }

            public int getReservationCount() {
                return reservationCount;
            }

            public void setReservationCount(int reservationCount) {
                this.reservationCount = reservationCount;
            }

            public int getQuantity() {
                return quantity;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }
        }
    }
}
