/*
 * Holds a status code, a message and one DataBean whose only content is a List of FocusImgBean
 * items, each pairing an image url with a link, so the pictures are reached as
 * getData().getFocusImg().
 */
package com.lanrilia.dandan.service.pojo;

import java.util.List;

/**
 * Home banner.
 */
public class getAdImg {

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
         * The only field of DataBean. Both getData() and getFocusImg() can return null, so each
         * step needs a null check before iterating.
         */
        private List<FocusImgBean> focusImg;

        public List<FocusImgBean> getFocusImg() {
            return focusImg;
        }

        public void setFocusImg(List<FocusImgBean> focusImg) {
            this.focusImg = focusImg;
        }

        public static class FocusImgBean {

            /**
             * Set independently of link; nothing here ties an image to having a link.
             */
            private String imgUrl;
            /**
             * "" when the picture opens nothing.
             */
            private String link;

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
            }
        }
    }
}
