/*
 * Keeps a two-level response: a list of DataBean areas, each with an id, a name, an image and its
 * own list of CarListBean cars. Reaching a car takes two steps, as in
 * getData().get(i).getCarList().get(j). Either list is null if its setter was never called. Both
 * setters store the given list without copying it.
 */
package com.lanrilia.dandan.service.pojo;

import java.util.List;

/**
 * Recommended areas of the home screen, each with its cars.
 */
public class recommend {

    private int code;
    private String msg;
    /**
     * Areas in the order they were set. Null until setData runs.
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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String id;
        private String name;
        private String img;
        /**
         * Holds only this area's cars. Nothing here removes duplicates, so the same car id can
         * appear in more than one area.
         */
        private List<CarListBean> carList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public List<CarListBean> getCarList() {
            return carList;
        }

        public void setCarList(List<CarListBean> carList) {
            this.carList = carList;
        }

        /**
         * Nested inside DataBean, so outside this file its name is recommend.DataBean.CarListBean.
         */
        public static class CarListBean {

            private String id;
            private String indexImg;
            private String carName;
            /**
             * firstPay and monthPay are display strings. Convert them before any sum or
             * comparison.
             */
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

            public String getCarName() {
                return carName;
            }

            public void setCarName(String carName) {
                this.carName = carName;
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
