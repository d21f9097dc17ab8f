/*
 * Holds the six values of one received notification as plain mutable fields, each set and read
 * through its own accessor pair with no checks, defaults or conversion. It does not implement
 * Serializable, so it cannot go into an Intent as a Serializable extra.
 */
package com.galrovo.koreantourism.bean;

/**
 * A push notification as MessageReceiver records it.
 */
public class XGNotification {

    private String update_time;
    /**
     * Stays 0 until setMsg_id is called, so 0 cannot be told apart from an id that was never set.
     */
    private long msg_id;
    private String title;
    private String content;
    private int notificationActionType;
    private String activity;

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public long getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(long msg_id) {
        this.msg_id = msg_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getNotificationActionType() {
        return notificationActionType;
    }

    public void setNotificationActionType(int notificationActionType) {
        this.notificationActionType = notificationActionType;
    }

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }
}
