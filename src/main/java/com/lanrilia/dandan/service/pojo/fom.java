/*
 * Holds a status code, a message and one DataBean of three Strings, firstPay, monthPay and
 * interestRatio, each stored and returned unchanged with no arithmetic between them.
 */
package com.lanrilia.dandan.service.pojo;

/**
 * First and monthly payment of one down-payment plan of a car.
 */
public class fom {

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
         * All three amounts are Strings, so any total needs parsing first; with firstPay "30000",
         * monthPay "2000" and 36 months, 30000 + 2000 × 36 gives 102000.
         */
        private String firstPay;
        private String monthPay;
        private String interestRatio;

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

        public String getInterestRatio() {
            return interestRatio;
        }

        public void setInterestRatio(String interestRatio) {
            this.interestRatio = interestRatio;
        }
    }
}
