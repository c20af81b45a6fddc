/*
 * Holds a page of order rows as a code/msg/total/pages envelope around a list of DataBean rows.
 * Each row keeps amounts, images and several yes/no style flags as Strings, and the state, review
 * state, fill flag, id and cid as ints. All access goes through getter and setter pairs with no
 * logic between them. As a result, total, pages and the size of data are never reconciled here,
 * and a row's state, stateDesc and stateColor stay consistent only if the caller sets them
 * together.
 */
package com.lanrilia.dandan.service.pojo;

import java.util.List;

public class getUserOrderList {

    private int code;
    private String msg;
    /**
     * total is set separately from data, so it need not equal data.size(). For example, total can
     * read 20 while data holds 10 rows, or 0 while data is null.
     */
    private int total;
    /**
     * pages is typed Object, so getPages returns whatever was set. Casting it to a specific type
     * without an instanceof check can throw ClassCastException, and it reads null if never set.
     */
    private Object pages;
    /**
     * setData keeps the caller's list reference without copying it. An unset list reads null, so
     * loops over getData() need a null check.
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

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public Object getPages() {
        return pages;
    }

    public void setPages(Object pages) {
        this.pages = pages;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Each row carries both an int id and an int cid, both 0 until set. That makes a row with no
     * ids indistinguishable from one whose ids really are 0.
     */
    public static class DataBean {

        private String carName;
        private String contract;
        /**
         * stateColor, state and stateDesc are three separate fields. No setter updates the others,
         * so a row can hold a color that does not match its state.
         */
        private String stateColor;
        private int state;
        private int cid;
        /**
         * id is an int here but a String in getOrderDetail.DataBean, so looking up a detail by a
         * row's id needs String.valueOf or the reverse parse.
         */
        private int id;
        private String stateDesc;
        private String monthPay;
        private String addTime;
        private String firstPay;
        private String orderAmount;
        private String orderNum;
        private String indexImg;
        private String factoryPrice;
        private String reservationAmount;
        private String preFirstPayAmount;
        /**
         * dataReviewState and isFillData are ints defaulting to 0, while zfbAuth, canBuy, reUpData
         * and removable are Strings defaulting to null. Callers must compare each flag in its own
         * type, because no boolean is derived from any of them.
         */
        private int dataReviewState;
        private String zfbAuth;
        private String canBuy;
        private int isFillData;
        private String orderTotalAmount;

        private String reUpData;


        /**
         * removable and removeBtnText are set independently. Whether a remove action is shown and
         * what its text says depend on the caller keeping the two consistent.
         */
        private String removable;
        private String removeBtnText;


        public String getRemoveBtnText() {
            return removeBtnText;
        }

        public void setRemoveBtnText(String removeBtnText) {
            this.removeBtnText = removeBtnText;
        }

        public String getRemovable() {
            return removable;
        }

        public void setRemovable(String removable) {
            this.removable = removable;
        }

        public String getReUpData() {
            return reUpData;
        }

        public void setReUpData(String reUpData) {
            this.reUpData = reUpData;
        }

        public String getStateColor() {
            return stateColor;
        }

        public void setStateColor(String stateColor) {
            this.stateColor = stateColor;
        }

        public String getReservationAmount() {
            return reservationAmount;
        }

        public void setReservationAmount(String reservationAmount) {
            this.reservationAmount = reservationAmount;
        }

        /**
         * preFirstPayAmount, reservationAmount and firstPay are separate Strings. None is computed
         * from another or from orderTotalAmount.
         */
        public String getPreFirstPayAmount() {
            return preFirstPayAmount;
        }

        public void setPreFirstPayAmount(String preFirstPayAmount) {
            this.preFirstPayAmount = preFirstPayAmount;
        }

        public int getDataReviewState() {
            return dataReviewState;
        }

        public void setDataReviewState(int dataReviewState) {
            this.dataReviewState = dataReviewState;
        }

        public String getZfbAuth() {
            return zfbAuth;
        }

        public void setZfbAuth(String zfbAuth) {
            this.zfbAuth = zfbAuth;
        }

        public String getCanBuy() {
            return canBuy;
        }

        public void setCanBuy(String canBuy) {
            this.canBuy = canBuy;
        }

        public int getIsFillData() {
            return isFillData;
        }

        public void setIsFillData(int isFillData) {
            this.isFillData = isFillData;
        }

        public String getOrderTotalAmount() {
            return orderTotalAmount;
        }

        public void setOrderTotalAmount(String orderTotalAmount) {
            this.orderTotalAmount = orderTotalAmount;
        }

        public String getContract() {
            return contract;
        }

        public void setContract(String contract) {
            this.contract = contract;
        }

        public String getFirstPay() {
            return firstPay;
        }

        public void setFirstPay(String firstPay) {
            this.firstPay = firstPay;
        }

        public String getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(String orderAmount) {
            this.orderAmount = orderAmount;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getMonthPay() {
            return monthPay;
        }

        public void setMonthPay(String monthPay) {
            this.monthPay = monthPay;
        }

        public String getCarName() {
            return carName;
        }

        public void setCarName(String carName) {
            this.carName = carName;
        }

        public String getIndexImg() {
            return indexImg;
        }

        public void setIndexImg(String indexImg) {
            this.indexImg = indexImg;
        }

        public String getStateDesc() {
            return stateDesc;
        }

        public void setStateDesc(String stateDesc) {
            this.stateDesc = stateDesc;
        }

        public String getFactoryPrice() {
            return factoryPrice;
        }

        public void setFactoryPrice(String factoryPrice) {
            this.factoryPrice = factoryPrice;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        /**
         * cid reads 0 when never set, and nothing here checks it against any other field.
         */
        public int getCid() {
            return cid;
        }

        public void setCid(int cid) {
            this.cid = cid;
        }
    }
}
