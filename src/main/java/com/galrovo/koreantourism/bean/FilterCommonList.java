/*
 * One selectable entry of a filter bar, with an id, a shown name, a link and a chosen flag.
 */
package com.galrovo.koreantourism.bean;

/**
 * One entry of a filter bar (category, module type ...). chooseOrNot is 1 when chosen, 0 otherwise.
 */
public class FilterCommonList {

    /**
     * An int flag and not a boolean, so any value other than 1 reads as not chosen.
     */
    private int chooseOrNot;
    private String filterId;
    private String filterName;
    private String href;

    public int getChooseOrNot() {
        return chooseOrNot;
    }

    public void setChooseOrNot(int chooseOrNot) {
        this.chooseOrNot = chooseOrNot;
    }

    public String getFilterId() {
        return filterId;
    }

    public void setFilterId(String filterId) {
        this.filterId = filterId;
    }

    public String getFilterName() {
        return filterName;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }
}
