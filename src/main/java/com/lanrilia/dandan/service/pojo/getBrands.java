/*
 * Carries a status code, a message and a List of DataBean brand entries, each with a String id,
 * name and logo, held and returned exactly as the setters received them.
 */
package com.lanrilia.dandan.service.pojo;

import java.util.List;

/**
 * Car brands.
 */
public class getBrands {

    private int code;
    private String msg;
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

        /**
         * id is a String, so comparing two ids needs equals rather than ==, which tests object
         * identity and can be false for equal text.
         */
        private String id;
        private String name;
        private String logo;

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

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }
    }
}
