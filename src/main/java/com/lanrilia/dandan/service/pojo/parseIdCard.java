/*
 * Keeps the result of reading an identity card: a status code, a message and one DataBean holding
 * the fields read from the card. Every card field is a string, so values reach the caller exactly
 * as they were set.
 */
package com.lanrilia.dandan.service.pojo;

/**
 * Identity card read from an uploaded image.
 */
public class parseIdCard {

    private int code;
    private String msg;
    /**
     * A single card, not a list. Null until setData runs, so check getData() before reading any
     * field.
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

        private String name;
        private String gender;
        private String nationality;
        /**
         * birthDate is kept as text in whatever format it was set. Parse it before comparing
         * dates.
         */
        private String birthDate;
        private String address;
        /**
         * The field and its accessors use the capitalised IDNumber. The bean property derived from
         * getIDNumber is therefore "IDNumber", not "idNumber", because a name whose first two
         * letters are capitals is not decapitalised.
         */
        private String IDNumber;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getNationality() {
            return nationality;
        }

        public void setNationality(String nationality) {
            this.nationality = nationality;
        }

        public String getBirthDate() {
            return birthDate;
        }

        public void setBirthDate(String birthDate) {
            this.birthDate = birthDate;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getIDNumber() {
            return IDNumber;
        }

        public void setIDNumber(String IDNumber) {
            this.IDNumber = IDNumber;
        }
    }
}
