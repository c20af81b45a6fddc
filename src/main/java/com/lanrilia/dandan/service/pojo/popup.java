/*
 * Keeps a response whose data is a single DataBean holding the message content and two ids, cid
 * and oid, all as strings.
 */
package com.lanrilia.dandan.service.pojo;

/**
 * A message to show once on the home screen; data is null when there is none.
 */
public class popup {

    private int code;
    private String msg;
    /**
     * Check getData() for null before calling getContent(); otherwise the call throws a
     * NullPointerException.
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

        private String content;
        /**
         * cid and oid are kept exactly as set. Nothing here checks that either one is present.
         */
        private String cid;
        private String oid;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public String getOid() {
            return oid;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }
    }
}
