/*
 * Holds a status code, a message and one DataBean that describes an application through an int
 * state and String fields for remark, address, evaluation, invoice, registration certificate,
 * driving licence, qualified certificate, insurance policy, photo, video and video cover. The
 * accessors copy nothing and check nothing, so whatever a setter receives, including null, is
 * exactly what its getter returns.
 */
package com.lanrilia.dandan.service.pojo;

/**
 * The user's gift pack application; data is null when there is none.
 */
public class detail {

    private int code;
    private String msg;
    /**
     * Null until setData runs. A caller must test getData() for null before calling any DataBean
     * getter, or a NullPointerException follows.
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
     * Static nested, so it can be built with new detail.DataBean(), filled through its setters and
     * then attached with setData, with no enclosing instance needed.
     */
    public static class DataBean {

        /**
         * 0 待审核, 1 and 3 in progress, 2 rejected (see remark), 4 done.
         */
        private int state;
        /**
         * Kept separately from state; nothing here clears the remark when state changes, so a
         * remark set for one state stays until setRemark is called again.
         */
        private String remark;
        private String address;
        private String evaluation;
        private String invoice;
        private String regCert;
        private String drivingLicense;
        private String qualifiedCert;
        private String insurancePolicy;
        private String photo;
        /**
         * video and videoCover are independent fields, so one can be set while the other stays
         * null; a reader that shows both has to handle each null on its own.
         */
        private String video;
        private String videoCover;

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getEvaluation() {
            return evaluation;
        }

        public void setEvaluation(String evaluation) {
            this.evaluation = evaluation;
        }

        public String getInvoice() {
            return invoice;
        }

        public void setInvoice(String invoice) {
            this.invoice = invoice;
        }

        public String getRegCert() {
            return regCert;
        }

        public void setRegCert(String regCert) {
            this.regCert = regCert;
        }

        public String getDrivingLicense() {
            return drivingLicense;
        }

        public void setDrivingLicense(String drivingLicense) {
            this.drivingLicense = drivingLicense;
        }

        public String getQualifiedCert() {
            return qualifiedCert;
        }

        public void setQualifiedCert(String qualifiedCert) {
            this.qualifiedCert = qualifiedCert;
        }

        public String getInsurancePolicy() {
            return insurancePolicy;
        }

        public void setInsurancePolicy(String insurancePolicy) {
            this.insurancePolicy = insurancePolicy;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public String getVideoCover() {
            return videoCover;
        }

        public void setVideoCover(String videoCover) {
            this.videoCover = videoCover;
        }
    }
}
