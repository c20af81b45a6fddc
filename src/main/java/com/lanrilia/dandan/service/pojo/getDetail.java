/*
 * Holds one reply as a status code, a message and one DataBean that gathers what is shown for a
 * car: name, images and colours, several price Strings, stock and reservation counts, sale-timing
 * Strings, button state with payText and oid, int review and collect flags, specification and cost
 * Strings, and nested types for a nearby shop, comments and question-and-answer pairs. No method
 * computes anything; each setter stores its argument and each getter returns that same reference,
 * so any list handed out is the stored list. Int fields start at 0 and object fields at null until
 * set.
 */
package com.lanrilia.dandan.service.pojo;

import java.util.List;

/**
 * Car detail with the state of the user's order of it.
 */
public class getDetail {

    private int code;
    private String msg;
    /**
     * Null until setData is called; a chain such as getData().getNearShop().getAddress() needs a
     * null check at each step.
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

    /**
     * Static nested class with private fields only; it can be built and filled outside a getDetail
     * instance and then attached with setData.
     */
    public static class DataBean {

        private String name;
        /**
         * The same list object goes in and comes out; an empty list and null are both possible and
         * are distinct states.
         */
        private List<String> images;
        /**
         * Entries "name:#RRGGBB".
         */
        private List<String> color;
        /**
         * price, priceCut, priceTitle, finalPrice, barPrice and factoryPrice are independent
         * Strings, and nothing here makes finalPrice equal price minus priceCut. With price
         * "100000" and priceCut "5000", any check that finalPrice is "95000" has to parse and
         * subtract in the caller.
         */
        private String price;
        private String priceCut;
        private String priceTitle;
        private String finalPrice;
        private String barPrice;
        private String factoryPrice;
        /**
         * Primitive int, 0 by default, so an unset quantity reads the same as a sent 0.
         */
        private int quantity;
        /**
         * A separate int with no relation to quantity enforced here, so reservationCount may
         * exceed quantity.
         */
        private int reservationCount;
        /**
         * A String kept beside the two remaining-time values; nothing here keeps it consistent
         * with them.
         */
        private String buyingStartTime;
        /**
         * Milliseconds; "0" once the sale has started, "-1" for no countdown.
         */
        private String buyingStartRemainingTime;
        /**
         * Milliseconds; "-1" for no countdown.
         */
        private String buyingEndRemainingTime;
        /**
         * "1" no order, "2" order placed (see oid), "3" not for sale, "4" label only.
         */
        private String btnState;
        /**
         * Kept apart from btnState; nothing here sets or clears it when btnState changes.
         */
        private String payText;
        /**
         * Stored independently of btnState, so it can be null whatever btnState holds; a reader
         * should check it before use.
         */
        private String oid;
        /**
         * Int flag that is 0 when unset; the setter accepts any int, and the class gives no
         * meaning to other values.
         */
        private int isFillData;
        /**
         * A plain int with no range check, held separately from isFillData.
         */
        private int dataReviewState;
        /**
         * An int rather than a boolean, so a caller tests it against a number, e.g. getIsCollect()
         * == 1, and the setter accepts any int.
         */
        private int isCollect;
        private String actRules;
        /**
         * province, model, form, energy, disp and scb are all Strings with no parsing, so any
         * numeric reading of them needs conversion by the reader.
         */
        private String province;
        private String model;
        private String form;
        private String energy;
        private String disp;
        private String scb;
        /**
         * The seven cost Strings from loanProCost to otherCost are never summed here. Adding
         * "1000" and "500" as Strings concatenates them to "1000500", whereas parsed to numbers
         * they give 1500.
         */
        private String loanProCost;
        private String serviceCharge;
        private String gpsCharge;
        private String purchaseTax;
        private String insurance;
        private String onCardCharge;
        private String otherCost;
        /**
         * Also a String; nothing here applies it to the prices above.
         */
        private String interestRatio;
        /**
         * A single object, not a list, so only one shop fits; it is null when not set, and each of
         * its fields can be null too.
         */
        private NearShopBean nearShop;
        /**
         * Uses CommentsBean, declared here with the same six fields as commentlist.DataBean; the
         * two types are unrelated, so moving an entry between them means copying each field.
         */
        private List<CommentsBean> comments;
        /**
         * Each question and its answer sit together in one QaBean, so a pair cannot drift apart
         * the way two parallel lists could; list order is kept as set.
         */
        private List<QaBean> qa;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        /**
         * Returns the stored list. For an entry like "Red:#FF0000", lastIndexOf(':') with
         * substring splits it into "Red" and "#FF0000".
         */
        public List<String> getColor() {
            return color;
        }

        public void setColor(List<String> color) {
            this.color = color;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPriceCut() {
            return priceCut;
        }

        public void setPriceCut(String priceCut) {
            this.priceCut = priceCut;
        }

        public String getPriceTitle() {
            return priceTitle;
        }

        public void setPriceTitle(String priceTitle) {
            this.priceTitle = priceTitle;
        }

        public String getFinalPrice() {
            return finalPrice;
        }

        public void setFinalPrice(String finalPrice) {
            this.finalPrice = finalPrice;
        }

        public String getBarPrice() {
            return barPrice;
        }

        public void setBarPrice(String barPrice) {
            this.barPrice = barPrice;
        }

        public String getFactoryPrice() {
            return factoryPrice;
        }

        public void setFactoryPrice(String factoryPrice) {
            this.factoryPrice = factoryPrice;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public int getReservationCount() {
            return reservationCount;
        }

        public void setReservationCount(int reservationCount) {
            this.reservationCount = reservationCount;
        }

        public String getBuyingStartTime() {
            return buyingStartTime;
        }

        public void setBuyingStartTime(String buyingStartTime) {
            this.buyingStartTime = buyingStartTime;
        }

        /**
         * Returns text, so a countdown needs Long.parseLong first; "90000" parses to 90000, which
         * is 90 seconds, and the "0" and "-1" cases must be tested before any timer starts.
         */
        public String getBuyingStartRemainingTime() {
            return buyingStartRemainingTime;
        }

        public void setBuyingStartRemainingTime(String buyingStartRemainingTime) {
            this.buyingStartRemainingTime = buyingStartRemainingTime;
        }

        /**
         * Parsed the same way. A start value of "0" paired with an end value of "600000" reads as
         * started with 600 seconds left.
         */
        public String getBuyingEndRemainingTime() {
            return buyingEndRemainingTime;
        }

        public void setBuyingEndRemainingTime(String buyingEndRemainingTime) {
            this.buyingEndRemainingTime = buyingEndRemainingTime;
        }

        /**
         * Compared as text, so checks use "2".equals(getBtnState()), which also avoids a
         * NullPointerException when the field was never set.
         */
        public String getBtnState() {
            return btnState;
        }

        public void setBtnState(String btnState) {
            this.btnState = btnState;
        }

        public String getPayText() {
            return payText;
        }

        public void setPayText(String payText) {
            this.payText = payText;
        }

        public String getOid() {
            return oid;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public int getIsFillData() {
            return isFillData;
        }

        public void setIsFillData(int isFillData) {
            this.isFillData = isFillData;
        }

        public int getDataReviewState() {
            return dataReviewState;
        }

        public void setDataReviewState(int dataReviewState) {
            this.dataReviewState = dataReviewState;
        }

        public int getIsCollect() {
            return isCollect;
        }

        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
        }

        public String getActRules() {
            return actRules;
        }

        public void setActRules(String actRules) {
            this.actRules = actRules;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public String getForm() {
            return form;
        }

        public void setForm(String form) {
            this.form = form;
        }

        public String getEnergy() {
            return energy;
        }

        public void setEnergy(String energy) {
            this.energy = energy;
        }

        public String getDisp() {
            return disp;
        }

        public void setDisp(String disp) {
            this.disp = disp;
        }

        public String getScb() {
            return scb;
        }

        public void setScb(String scb) {
            this.scb = scb;
        }

        public String getLoanProCost() {
            return loanProCost;
        }

        public void setLoanProCost(String loanProCost) {
            this.loanProCost = loanProCost;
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

        public String getOtherCost() {
            return otherCost;
        }

        public void setOtherCost(String otherCost) {
            this.otherCost = otherCost;
        }

        public String getInterestRatio() {
            return interestRatio;
        }

        public void setInterestRatio(String interestRatio) {
            this.interestRatio = interestRatio;
        }

        public NearShopBean getNearShop() {
            return nearShop;
        }

        public void setNearShop(NearShopBean nearShop) {
            this.nearShop = nearShop;
        }

        public List<CommentsBean> getComments() {
            return comments;
        }

        public void setComments(List<CommentsBean> comments) {
            this.comments = comments;
        }

        public List<QaBean> getQa() {
            return qa;
        }

        public void setQa(List<QaBean> qa) {
            this.qa = qa;
        }

        /**
         * Static nested type with four Strings; distance is text, so ordering shops by it needs
         * parsing first.
         */
        public static class NearShopBean {

            private String shopName;
            private String contactNum;
            private String distance;
            private String address;

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public String getContactNum() {
                return contactNum;
            }

            public void setContactNum(String contactNum) {
                this.contactNum = contactNum;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }
        }

        /**
         * score and addTime are Strings like the rest, so summing ratings or sorting by date needs
         * conversion by the reader.
         */
        public static class CommentsBean {

            private String id;
            private String nickname;
            private String headPortrait;
            private String content;
            private String score;
            private String addTime;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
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

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public String getAddTime() {
                return addTime;
            }

            public void setAddTime(String addTime) {
                this.addTime = addTime;
            }
        }

        /**
         * Holds one pair; either text can be null, since both setters accept any argument.
         */
        public static class QaBean {

            private String question;
            private String answer;

            public String getQuestion() {
                return question;
            }

            public void setQuestion(String question) {
                this.question = question;
            }

            public String getAnswer() {
                return answer;
            }

            public void setAnswer(String answer) {
                this.answer = answer;
            }
        }
    }
}
