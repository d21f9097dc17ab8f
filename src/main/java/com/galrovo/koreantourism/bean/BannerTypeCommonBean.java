package com.galrovo.koreantourism.bean;

/**
 * One slide of a detail-page header banner: imgType tells a video from a picture, imgPath is its address.
 */
public class BannerTypeCommonBean {

    private String imgType;
    private String imgPath;

    public String getImgType() {
        return imgType;
    }

    public void setImgType(String imgType) {
        this.imgType = imgType;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }
}
