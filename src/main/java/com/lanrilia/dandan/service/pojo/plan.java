/*
 * Keeps the response for a car purchase plan: a status code, a message and one DataBean. The
 * DataBean carries the car's name and image together with its prices, payments, fees and
 * reservation figures. Every amount and ratio is a string, so no arithmetic happens here and
 * values reach the screen in the form they were set; reservationCount is the only numeric field.
 * getData() is null until setData runs, so check it before reading any figure.
 */
package com.lanrilia.dandan.service.pojo;

/**
 * Pre-purchase plan of a car for the user.
 */
public class plan {

    private int code;
    private String msg;
    /**
     * One plan object, not a list.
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

        private String carName;
        private String indexImg;
        /**
         * factoryPrice and the other amounts are text. Parse each one before adding them, since
         * adding the strings concatenates them: "1" + "2" gives "12", not 3.
         */
        private String factoryPrice;
        private String payText;
        /**
         * preFirstPay and firstPay are separate fields. Nothing in this class derives one from the
         * other, so each must be set on its own.
         */
        private String preFirstPay;
        private String reservationAmount;
        private String panicDiscount;
        /**
         * An int, so it defaults to 0 when unset, while the string fields default to null.
         */
        private int reservationCount;
        /**
         * percent stays text. Whatever form it was set in is exactly what the getter returns.
         */
        private String percent;
        private String firstPay;
        private String monthPay;
        /**
         * installment, interestRatio and the fees below are independent strings. None of them is
         * computed from another here, so changing one does not update firstPay or monthPay.
         */
        private String installment;
        private String interestRatio;
        private String serviceCharge;
        private String gpsCharge;
        private String purchaseTax;
        private String insurance;
        private String onCardCharge;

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

        public String getFactoryPrice() {
            return factoryPrice;
        }

        public void setFactoryPrice(String factoryPrice) {
            this.factoryPrice = factoryPrice;
        }

        public String getPayText() {
            return payText;
        }

        public void setPayText(String payText) {
            this.payText = payText;
        }

        public String getPreFirstPay() {
            return preFirstPay;
        }

        public void setPreFirstPay(String preFirstPay) {
            this.preFirstPay = preFirstPay;
        }

        public String getReservationAmount() {
            return reservationAmount;
        }

        public void setReservationAmount(String reservationAmount) {
            this.reservationAmount = reservationAmount;
        }

        public String getPanicDiscount() {
            return panicDiscount;
        }

        public void setPanicDiscount(String panicDiscount) {
            this.panicDiscount = panicDiscount;
        }

        public int getReservationCount() {
            return reservationCount;
        }

        public void setReservationCount(int reservationCount) {
            this.reservationCount = reservationCount;
        }

        public String getPercent() {
            return percent;
        }

        public void setPercent(String percent) {
            this.percent = percent;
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

        public String getInstallment() {
            return installment;
        }

        public void setInstallment(String installment) {
            this.installment = installment;
        }

        public String getInterestRatio() {
            return interestRatio;
        }

        public void setInterestRatio(String interestRatio) {
            this.interestRatio = interestRatio;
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

        public String getPurchaseTax() {
            return purchaseTax;
        }

        public void setPurchaseTax(String purchaseTax) {
            this.purchaseTax = purchaseTax;
        }

        public String getInsurance() {
            return insurance;
        }

        public void setInsurance(String insurance) {
            this.insurance = insurance;
        }

        public String getOnCardCharge() {
            return onCardCharge;
        }

        public void setOnCardCharge(String onCardCharge) {
            this.onCardCharge = onCardCharge;
        }
    }
}
