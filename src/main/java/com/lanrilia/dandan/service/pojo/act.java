/*
 * Holds a nested, mutable snapshot of a listing response: top-level code, msg and total beside a
 * DataBean that groups five sections and a separate LsfBean. Each section carries an actId and
 * image strings, and all but Act2Bean also carry a list of car entries of their own nested type.
 * Every class is a plain bean whose getters return exactly what the matching setter last stored,
 * with no validation, copying or derived values. Callers walk the tree top-down, for example
 * getData().getCdyg().getCarList(), and must check for null at each level because nothing here
 * fills the nested objects in.
 */
package com.lanrilia.dandan.service.pojo;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one leaves data, lsf and msg null and
 * code and total at zero until the setters run.
 */
public class act {

    /**
     * Being an int, code reads 0 both when it was never set and when it was set to 0, so those two
     * cases cannot be told apart from this object.
     */
    private int code;
    private DataBean data;
    /**
     * lsf sits beside data rather than inside it, and its carList is a single String rather than a
     * list, so code that reads cars must handle a different shape here than under the data
     * sections.
     */
    private LsfBean lsf;
    private String msg;
    /**
     * total is a double here, while getOrderDetail holds it as long and getUserOrderList as int,
     * so code shared across the three has to convert between them.
     */
    private double total;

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

    public LsfBean getLsf() {
        return lsf;
    }

    public void setLsf(LsfBean lsf) {
        this.lsf = lsf;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    /**
     * Every field here is a String, including actId, which Act1Bean holds as an int. Comparing ids
     * across the two needs a conversion: Act1Bean actId 7 matches LsfBean actId "7" only after
     * String.valueOf(7).
     */
    public static class LsfBean {

        private String actId;
        private String actBgcImg;
        private String bgImg;
        /**
         * carList is stored as one String and is never split or parsed by this class, unlike the
         * List-typed carList fields of the sections in DataBean.
         */
        private String carList;
        private String actTopImg;

        public String getActId() {
            return actId;
        }

        public void setActId(String actId) {
            this.actId = actId;
        }

        public String getActBgcImg() {
            return actBgcImg;
        }

        public void setActBgcImg(String actBgcImg) {
            this.actBgcImg = actBgcImg;
        }

        public String getBgImg() {
            return bgImg;
        }

        public void setBgImg(String bgImg) {
            this.bgImg = bgImg;
        }

        public String getCarList() {
            return carList;
        }

        public void setCarList(String carList) {
            this.carList = carList;
        }

        public String getActTopImg() {
            return actTopImg;
        }

        public void setActTopImg(String actTopImg) {
            this.actTopImg = actTopImg;
        }
    }

    /**
     * The five sections are independent fields with no link between them. Any of them may be null,
     * and nothing requires that at least one is present.
     */
    public static class DataBean {

        /**
         * act1 is the only section whose car entries carry panicDiscount, and the only one with an
         * int actId and an img field.
         */
        private Act1Bean act1;
        private Act2Bean act2;
        private CdygBean cdyg;
        private GchcBean gchc;

        private CdyhBean cdyh;


        public Act1Bean getAct1() {
            return act1;
        }

        public void setAct1(Act1Bean act1) {
            this.act1 = act1;
        }

        public Act2Bean getAct2() {
            return act2;
        }

        public void setAct2(Act2Bean act2) {
            this.act2 = act2;
        }

        public CdygBean getCdyg() {
            return cdyg;
        }

        public void setCdyg(CdygBean cdyg) {
            this.cdyg = cdyg;
        }

        public GchcBean getGchc() {
            return gchc;
        }

        public void setGchc(GchcBean gchc) {
            this.gchc = gchc;
        }

        public CdyhBean getCdyh() {
            return cdyh;
        }

        public void setCdyh(CdyhBean cdyh) {
            this.cdyh = cdyh;
        }

        /**
         * Its seven fields are read and written only through their own getter and setter pairs. No
         * method combines them, so for example bgImg and actBgcImg stay unrelated strings.
         */
        public static class Act1Bean {

            /**
             * actId defaults to 0 when never set, which is indistinguishable from an explicit 0.
             * The String actId fields of the other sections default to null instead.
             */
            private int actId;
            private String actBgcImg;
            private String bgImg;
            private String actTopImg;
            private String icon;
            private String img;
            /**
             * setCarList stores the caller's list reference without copying it, so later changes
             * to that list show through getCarList, and changes made through getCarList reach the
             * caller.
             */
            private List<CarListBean> carList;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public int getActId() {
                return actId;
            }

            public void setActId(int actId) {
                this.actId = actId;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getActBgcImg() {
                return actBgcImg;
            }

            public void setActBgcImg(String actBgcImg) {
                this.actBgcImg = actBgcImg;
            }

            public String getBgImg() {
                return bgImg;
            }

            public void setBgImg(String bgImg) {
                this.bgImg = bgImg;
            }

            public String getActTopImg() {
                return actTopImg;
            }

            public void setActTopImg(String actTopImg) {
                this.actTopImg = actTopImg;
            }

            public List<CarListBean> getCarList() {
                return carList;
            }

            public void setCarList(List<CarListBean> carList) {
                this.carList = carList;
            }

            /**
             * Has the same five fields as CarListBeanX, CarListBeanXX and CarListBeanXXX, plus
             * panicDiscount. The four are distinct classes, so a list from one section cannot be
             * assigned to another without copying each entry field by field.
             */
            public static class CarListBean {

                /**
                 * firstPay, monthPay and the other amounts are Strings. No arithmetic happens
                 * here, so a caller that parses them meets any null or non-numeric value at parse
                 * time, not when it is set.
                 */
                private String firstPay;
                private String id;
                private String indexImg;
                private String monthPay;
                private String seriesName;
                /**
                 * panicDiscount is present only in this entry type. Code written for the other
                 * three car entry types will not see it.
                 */
                private String panicDiscount;

                public String getPanicDiscount() {
                    return panicDiscount;
                }

                public void setPanicDiscount(String panicDiscount) {
                    this.panicDiscount = panicDiscount;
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

                public String getIndexImg() {
                    return indexImg;
                }

                public void setIndexImg(String indexImg) {
                    this.indexImg = indexImg;
                }

                public String getSeriesName() {
                    return seriesName;
                }

                public void setSeriesName(String seriesName) {
                    this.seriesName = seriesName;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }
            }
        }

        /**
         * Unlike the other four sections, this one has no car list. Its entries are referred to
         * only through cids and url, both kept as plain Strings.
         */
        public static class Act2Bean {

            private String actId;
            private String icon;
            private String bgImg;
            /**
             * cids is held as one String. If it encodes several ids, splitting them is left to the
             * caller, because this class neither parses nor checks it.
             */
            private String cids;
            private String url;

            public String getActId() {
                return actId;
            }

            public void setActId(String actId) {
                this.actId = actId;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getBgImg() {
                return bgImg;
            }

            public void setBgImg(String bgImg) {
                this.bgImg = bgImg;
            }

            public String getCids() {
                return cids;
            }

            public void setCids(String cids) {
                this.cids = cids;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * Has the same fields as CdyhBean. The two differ only in the element type of carList:
         * CarListBeanX here, CarListBeanXXX there.
         */
        public static class CdygBean {

            private String actId;
            private String icon;
            private String actBgcImg;
            private String bgImg;
            private String actTopImg;
            /**
             * The list reference is stored as given. If it was never set, getCarList returns null,
             * not an empty list, so iterating it needs a null check first.
             */
            private List<CarListBeanX> carList;

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getActId() {
                return actId;
            }

            public void setActId(String actId) {
                this.actId = actId;
            }

            public String getActBgcImg() {
                return actBgcImg;
            }

            public void setActBgcImg(String actBgcImg) {
                this.actBgcImg = actBgcImg;
            }

            public String getBgImg() {
                return bgImg;
            }

            public void setBgImg(String bgImg) {
                this.bgImg = bgImg;
            }

            public String getActTopImg() {
                return actTopImg;
            }

            public void setActTopImg(String actTopImg) {
                this.actTopImg = actTopImg;
            }

            public List<CarListBeanX> getCarList() {
                return carList;
            }

            public void setCarList(List<CarListBeanX> carList) {
                this.carList = carList;
            }

            /**
             * Has the same five String fields as the entry types of Cdyh and Gchc but is a
             * separate class, so it can only be used inside CdygBean's carList.
             */
            public static class CarListBeanX {

                private String firstPay;
                private String id;
                private String indexImg;
                private String monthPay;
                private String seriesName;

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

                public String getIndexImg() {
                    return indexImg;
                }

                public void setIndexImg(String indexImg) {
                    this.indexImg = indexImg;
                }

                public String getSeriesName() {
                    return seriesName;
                }

                public void setSeriesName(String seriesName) {
                    this.seriesName = seriesName;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }
            }
        }

        /**
         * Pairs with CarListBeanXXX, while GchcBean, declared after it, uses CarListBeanXX. The
         * count of X letters does not follow declaration order, so check the element type rather
         * than assuming it.
         */
        public static class CdyhBean {

            private String actId;
            private String icon;
            private String actBgcImg;
            private String bgImg;
            private String actTopImg;
            /**
             * Like the other carList fields, this keeps the exact list passed to setCarList. A
             * null argument makes getCarList return null.
             */
            private List<CarListBeanXXX> carList;

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getActId() {
                return actId;
            }

            public void setActId(String actId) {
                this.actId = actId;
            }

            public String getActBgcImg() {
                return actBgcImg;
            }

            public void setActBgcImg(String actBgcImg) {
                this.actBgcImg = actBgcImg;
            }

            public String getBgImg() {
                return bgImg;
            }

            public void setBgImg(String bgImg) {
                this.bgImg = bgImg;
            }

            public String getActTopImg() {
                return actTopImg;
            }

            public void setActTopImg(String actTopImg) {
                this.actTopImg = actTopImg;
            }

            public List<CarListBeanXXX> getCarList() {
                return carList;
            }

            public void setCarList(List<CarListBeanXXX> carList) {
                this.carList = carList;
            }

            /**
             * Its getters and setters copy nothing and check nothing, so an empty string and null
             * are both stored and returned unchanged.
             */
            public static class CarListBeanXXX {

                private String firstPay;
                private String id;
                private String indexImg;
                private String monthPay;
                private String seriesName;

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

                public String getIndexImg() {
                    return indexImg;
                }

                public void setIndexImg(String indexImg) {
                    this.indexImg = indexImg;
                }

                public String getSeriesName() {
                    return seriesName;
                }

                public void setSeriesName(String seriesName) {
                    this.seriesName = seriesName;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }
            }
        }

        /**
         * Has no icon field, unlike CdygBean and CdyhBean. Code that renders every section the
         * same way must allow icon to be missing for this one.
         */
        public static class GchcBean {

            private String actId;
            private String actBgcImg;
            private String bgImg;
            private String actTopImg;
            /**
             * Holds CarListBeanXX entries by reference. The same null rule applies as for the
             * other section lists.
             */
            private List<CarListBeanXX> carList;

            public String getActId() {
                return actId;
            }

            public void setActId(String actId) {
                this.actId = actId;
            }

            public String getActBgcImg() {
                return actBgcImg;
            }

            public void setActBgcImg(String actBgcImg) {
                this.actBgcImg = actBgcImg;
            }

            public String getBgImg() {
                return bgImg;
            }

            public void setBgImg(String bgImg) {
                this.bgImg = bgImg;
            }

            public String getActTopImg() {
                return actTopImg;
            }

            public void setActTopImg(String actTopImg) {
                this.actTopImg = actTopImg;
            }

            public List<CarListBeanXX> getCarList() {
                return carList;
            }

            public void setCarList(List<CarListBeanXX> carList) {
                this.carList = carList;
            }

            /**
             * Carries the same five strings as CarListBeanX and CarListBeanXXX and has no
             * panicDiscount.
             */
            public static class CarListBeanXX {

                private String firstPay;
                private String id;
                private String indexImg;
                private String monthPay;
                private String seriesName;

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

                public String getIndexImg() {
                    return indexImg;
                }

                public void setIndexImg(String indexImg) {
                    this.indexImg = indexImg;
                }

                public String getSeriesName() {
                    return seriesName;
                }

                public void setSeriesName(String seriesName) {
                    this.seriesName = seriesName;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }
            }
        }
    }

}
