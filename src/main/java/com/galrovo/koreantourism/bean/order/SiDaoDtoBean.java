/*
 * Plain holder of five String contact fields with getters and setters. It is referenced by the
 * order detail beans and by each row of OrderItemBean.
 */
package com.galrovo.koreantourism.bean.order;

/**
 * The guide of an order (name, phone, line), as the order details screens show it. Shared by
 * the order beans.
 */
public class SiDaoDtoBean {

    /**
     * All fields start null and are stored as given. Nothing checks that any contact field is
     * present, so a caller showing contacts may get null from any getter.
     */
    private String guideName;
    private String guidePhone;
    private String guideLine;
    private String guideWechat;
    private String guideWhatsapp;

    public String getGuideName() {
        return guideName;
    }

    public void setGuideName(String guideName) {
        this.guideName = guideName;
    }

    public String getGuidePhone() {
        return guidePhone;
    }

    public void setGuidePhone(String guidePhone) {
        this.guidePhone = guidePhone;
    }

    public String getGuideLine() {
        return guideLine;
    }

    public void setGuideLine(String guideLine) {
        this.guideLine = guideLine;
    }

    public String getGuideWechat() {
        return guideWechat;
    }

    public void setGuideWechat(String guideWechat) {
        this.guideWechat = guideWechat;
    }

    public String getGuideWhatsapp() {
        return guideWhatsapp;
    }

    public void setGuideWhatsapp(String guideWhatsapp) {
        this.guideWhatsapp = guideWhatsapp;
    }
}
