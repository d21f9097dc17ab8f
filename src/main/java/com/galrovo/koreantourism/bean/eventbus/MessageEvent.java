package com.galrovo.koreantourism.bean.eventbus;

/**
 * General EventBus message: a type that subscribers switch on ("language", "currency",
 * "firstJump", "autoCity", "chooseArea", "notAppraiseCount", ...) and the value sent with it.
 */
public class MessageEvent<T> {

    private String type;
    private T message;

    public MessageEvent(String type, T message) {
        this.type = type;
        this.message = message;
    }

    public String getType() {
        return type;
    }

    public T getMessage() {
        return message;
    }
}
