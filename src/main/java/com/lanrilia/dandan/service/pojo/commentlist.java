/*
 * Carries one page of comment entries together with an int total, a status code and a message.
 * total is set apart from data, and nothing here ties total to data.size() or keeps the two in
 * step.
 */
package com.lanrilia.dandan.service.pojo;

import java.util.List;

/**
 * Comments of a car, one page.
 */
public class commentlist {

    private int code;
    private String msg;
    /**
     * Independent of the list; with total 45 and pages of 10 entries, (45 + 10 - 1) / 10 in
     * integer division gives 5 pages.
     */
    private int total;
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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String id;
        private String nickname;
        private String headPortrait;
        private String content;
        /**
         * score and addTime are Strings, so a numeric score such as "4.5" has to be parsed by the
         * reader, e.g. with Double.parseDouble, which throws NumberFormatException on non-numeric
         * text.
         */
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
}
