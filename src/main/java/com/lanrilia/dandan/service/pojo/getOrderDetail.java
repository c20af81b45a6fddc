/*
 * Holds one order's detail as a code/msg/total envelope around a single DataBean, where
 * getUserOrderList wraps a list of rows. DataBean keeps the amounts, payment times, payment ways
 * and remaining time as Strings, and the order state as an int with a separate text description.
 * Getters return what the setters last stored, and no field is computed from another, so any
 * consistency between the amounts or between state and stateDesc depends entirely on whoever fills
 * the object.
 */
package com.lanrilia.dandan.service.pojo;

public class getOrderDetail {

    /**
     * code is 0 until set, the same value an explicit 0 would give, so a missing code cannot be
     * detected from this field alone.
     */
    private int code;
    private DataBean data;
    private String msg;
    /**
     * total is a long here, while act holds it as a double and getUserOrderList as an int.
     */
    private long total;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    /**
     * None of the amount fields is derived here. Any relation such as orderTotalAmount matching
     * orderAmount plus serviceCharge, gpsCharge and otherAmount minus deduction holds only if the
     * caller sets the values that way.
     */
    public static class DataBean {

        private String carName;
        private String deduction;
        private String earnestAmount;
        private String earnestPayTime;
        private String earnestPayWay;
        private String factoryPrice;
        private String firstPayAmount;
        private String firstPayTime;
        private String firstPayWay;
        private String gpsCharge;
        /**
         * id is a String here but an int in getUserOrderList.DataBean, so matching a list row to
         * its detail needs a conversion: row id 42 matches detail id "42" only after
         * String.valueOf(42).
         */
        private String id;
        private String obligation;
        private String orderAmount;
        private String orderNum;
        private String orderTotalAmount;
        private String otherAmount;
        private String payAmount;
        /**
         * remainingTime is a fixed String. Nothing here counts it down, so it keeps the value it
         * was set to, however old the object is.
         */
        private String remainingTime;
        private String serviceCharge;
        /**
         * state is an int that defaults to 0 when never set. setState does not touch stateDesc, so
         * the two must be set together to stay in step.
         */
        private int state;
        private String stateDesc;
        private String addTime;

        public String getFirstPayAmount() {
            return firstPayAmount;
        }

        public void setFirstPayAmount(String firstPayAmount) {
            this.firstPayAmount = firstPayAmount;
        }

        public String getEarnestPayWay() {
            return earnestPayWay;
        }

        public void setEarnestPayWay(String earnestPayWay) {
            this.earnestPayWay = earnestPayWay;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getEarnestAmount() {
            return earnestAmount;
        }

        public void setEarnestAmount(String earnestAmount) {
            this.earnestAmount = earnestAmount;
        }

        public String getStateDesc() {
            return stateDesc;
        }

        /**
         * stateDesc is independent of state. Changing one through its setter leaves the other as
         * it was.
         */
        public void setStateDesc(String stateDesc) {
            this.stateDesc = stateDesc;
        }



        public String getEarnestPayTime() {
            return earnestPayTime;
        }

        public void setEarnestPayTime(String earnestPayTime) {
            this.earnestPayTime = earnestPayTime;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }

        public String getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(String orderAmount) {
            this.orderAmount = orderAmount;
        }

        public String getFirstPayWay() {
            return firstPayWay;
        }

        public void setFirstPayWay(String firstPayWay) {
            this.firstPayWay = firstPayWay;
        }

        public String getOrderTotalAmount() {
            return orderTotalAmount;
        }

        public void setOrderTotalAmount(String orderTotalAmount) {
            this.orderTotalAmount = orderTotalAmount;
        }

        public String getObligation() {
            return obligation;
        }

        public void setObligation(String obligation) {
            this.obligation = obligation;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        /**
         * Payment times are plain Strings with no parsing. Format checks or date comparisons must
         * happen in the caller.
         */
        public String getFirstPayTime() {
            return firstPayTime;
        }

        public void setFirstPayTime(String firstPayTime) {
            this.firstPayTime = firstPayTime;
        }

        public String getCarName() {
            return carName;
        }

        public void setCarName(String carName) {
            this.carName = carName;
        }


        public String getOtherAmount() {
            return otherAmount;
        }

        public void setOtherAmount(String otherAmount) {
            this.otherAmount = otherAmount;
        }

        public String getRemainingTime() {
            return remainingTime;
        }

        public void setRemainingTime(String remainingTime) {
            this.remainingTime = remainingTime;
        }

        public String getServiceCharge() {
            return serviceCharge;
        }

        public void setServiceCharge(String serviceCharge) {
            this.serviceCharge = serviceCharge;
        }

        public String getGpsCharge() {
            return gpsCharge;
        }

        public void setGpsCharge(String gpsCharge) {
            this.gpsCharge = gpsCharge;
        }

        public String getDeduction() {
            return deduction;
        }

        public void setDeduction(String deduction) {
            this.deduction = deduction;
        }

        /**
         * factoryPrice is stored and returned unchanged as a String and plays no part in any other
         * field.
         */
        public String getFactoryPrice() {
            return factoryPrice;
        }

        public void setFactoryPrice(String factoryPrice) {
            this.factoryPrice = factoryPrice;
        }
    }
}
