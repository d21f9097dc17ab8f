package com.galrovo.koreantourism.base;

/**
 * The envelope of every backend answer: code 200 means success, message is the text to show
 * otherwise. Beans with a payload extend it and add their own "data". fastjson fills the fields
 * by name through the setters.
 */
public class BaseBean {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
