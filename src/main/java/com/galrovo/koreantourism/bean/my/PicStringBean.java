/*
 * Bundles an id string, a name string and an int field named picStr, which holds a number, not
 * text. Values are set through the three-argument constructor or through the setters; the empty
 * constructor leaves both strings null and picStr at 0.
 */
package com.galrovo.koreantourism.bean.my;

public class PicStringBean {
    private String idStr;
    private String nameStr;
    private int picStr;

    public String getNameStr() {
        return nameStr;
    }

    public void setNameStr(String nameStr) {
        this.nameStr = nameStr;
    }

    public int getPicStr() {
        return picStr;
    }

    public void setPicStr(int picStr) {
        this.picStr = picStr;
    }

    public PicStringBean(String idStr, String nameStr, int picStr) {
        this.idStr = idStr;
        this.nameStr = nameStr;
        this.picStr = picStr;
    }

    public PicStringBean() {

    }

    public String getIdStr() {
        return idStr;
    }

    public void setIdStr(String idStr) {
        this.idStr = idStr;
    }
}
