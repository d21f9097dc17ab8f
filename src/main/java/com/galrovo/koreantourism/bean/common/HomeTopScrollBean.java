package com.galrovo.koreantourism.bean.common;

/**
 * One fixed entry of the mall's top category strip: its name and the href it opens.
 */
public class HomeTopScrollBean {

    private String href;
    private String name;

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
