/*
 * Holds one search result entry as six independent String fields, each with a plain getter and
 * setter and no checks. Implementing Serializable lets a whole entry pass through Java
 * serialization as one object.
 */
package com.galrovo.koreantourism.bean;

import java.io.Serializable;

public class SearchCommonList implements Serializable {
    private String titleName;
    private String categotyId;
    /**
     * Kept apart from categoryType below; nothing in this class keeps the two in step.
     */
    private String type;
    private String categoryInfo;
    private String categoryType;
    private String cityId;

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getCategotyId() {
        return categotyId;
    }

    public void setCategotyId(String categotyId) {
        this.categotyId = categotyId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCategoryInfo() {
        return categoryInfo;
    }

    public void setCategoryInfo(String categoryInfo) {
        this.categoryInfo = categoryInfo;
    }

    public String getCategoryType() {
        return categoryType;
    }

    public void setCategoryType(String categoryType) {
        this.categoryType = categoryType;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }
}
