package com.galrovo.koreantourism.bean.home.mall;

import java.io.Serializable;

/**
 * One line of a price breakdown (title and amount), sent as a list to MoneyDetailActivity.
 */
public class MoneyDetailBean implements Serializable {

    private String title;
    private String price;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
