package com.galrovo.koreantourism.bean.eventbus;

/**
 * EventBus message telling MyCollectionActivity how many rows one collection tab holds.
 * type is "Goods", "Information" or "ScenicSpot".
 */
public class CollectionSizeEvent {

    private String type;
    private int listSize;

    public CollectionSizeEvent(String type, int listSize) {
        this.type = type;
        this.listSize = listSize;
    }

    public String getType() {
        return type;
    }

    public int getListSize() {
        return listSize;
    }
}
