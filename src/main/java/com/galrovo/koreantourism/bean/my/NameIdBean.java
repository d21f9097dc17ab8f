package com.galrovo.koreantourism.bean.my;

/**
 * A name with an id and a chosen flag, for the simple choice lists (language, currency, rhythm ...).
 */
public class NameIdBean {

    private String name;
    private String id;
    private boolean chooseflag;

    public NameIdBean() {
    }

    public NameIdBean(String name, String id, boolean chooseflag) {
        this.name = name;
        this.id = id;
        this.chooseflag = chooseflag;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isChooseflag() {
        return chooseflag;
    }

    public void setChooseflag(boolean chooseflag) {
        this.chooseflag = chooseflag;
    }
}
