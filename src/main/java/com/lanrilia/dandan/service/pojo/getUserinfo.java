package com.lanrilia.dandan.service.pojo;

/**
 * Profile of the signed-in user with the counts shown on the mine tab.
 */
public class getUserinfo {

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

        private String phone;
        private String nickname;
        private String headPortrait;
        /**
         * "0" 男, "1" 女.
         */
        private String gender;
        private String age;
        private String birthday;
        private String adminWx;
        private String cardCount;
        private String collectCarCount;
        private String collectShopCount;
        private String giftCount;
        /**
         * 1 when an order waits for its deposit (待预约).
         */
        private int preOrderStat;
        /**
         * 1 when an order waits for its first payment (待付款).
         */
        private int firstPayOrderStat;
        /**
         * 1 when a car waits to be picked up (待提车).
         */
        private int receiveOrderStat;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getAdminWx() {
            return adminWx;
        }

        public void setAdminWx(String adminWx) {
            this.adminWx = adminWx;
        }

        public String getCardCount() {
            return cardCount;
        }

        public void setCardCount(String cardCount) {
            this.cardCount = cardCount;
        }

        public String getCollectCarCount() {
            return collectCarCount;
        }

        public void setCollectCarCount(String collectCarCount) {
            this.collectCarCount = collectCarCount;
        }

        public String getCollectShopCount() {
            return collectShopCount;
        }

        public void setCollectShopCount(String collectShopCount) {
            this.collectShopCount = collectShopCount;
        }

        public String getGiftCount() {
            return giftCount;
        }

        public void setGiftCount(String giftCount) {
            this.giftCount = giftCount;
        }

        public int getPreOrderStat() {
            return preOrderStat;
        }

        public void setPreOrderStat(int preOrderStat) {
            this.preOrderStat = preOrderStat;
        }

        public int getFirstPayOrderStat() {
            return firstPayOrderStat;
        }

        public void setFirstPayOrderStat(int firstPayOrderStat) {
            this.firstPayOrderStat = firstPayOrderStat;
        }

        public int getReceiveOrderStat() {
            return receiveOrderStat;
        }

        public void setReceiveOrderStat(int receiveOrderStat) {
            this.receiveOrderStat = receiveOrderStat;
        }
    }
}
