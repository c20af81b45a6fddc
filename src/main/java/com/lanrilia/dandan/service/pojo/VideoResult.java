/*
 * A response holder with a code, a message and a list of DataBean entries. Each entry carries id,
 * title, videoImg and videoLink strings and an int likeCount. All fields are private and reached
 * through getters and setters.
 */
package com.lanrilia.dandan.service.pojo;

import java.util.List;

/**
 * Deal videos.
 */
public class VideoResult {

    private int code;
    private String msg;
    /**
     * Stays null until setData is called, so readers must check for null before iterating.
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
        private String title;
        private String videoImg;
        private String videoLink;
        /**
         * An int, so it reads 0 when never set, the same as a real count of zero.
         */
        private int likeCount;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getVideoImg() {
            return videoImg;
        }

        public void setVideoImg(String videoImg) {
            this.videoImg = videoImg;
        }

        public String getVideoLink() {
            return videoLink;
        }

        public void setVideoLink(String videoLink) {
            this.videoLink = videoLink;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }
    }
}
