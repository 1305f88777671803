/*
 * Carries a mentioned user's id, name and avatar, and supplies them through InsertData. isPicIc is
 * false, the shown text is the name after an at sign, and the upload text packs the id and name in
 * brackets. All fields are final, so an instance does not change once it is built.
 */
package com.kotlin.ui.widget.ait.model;

import com.kotlin.ui.widget.ait.InsertData;

import java.io.Serializable;

/**
 * A mentioned user, shown as "@name" and uploaded as "@[id,name]". Handed back from the user
 * search as a serializable extra.
 */
public class UserBean implements InsertData, Serializable {
    private final String userId;
    private final String userName;
    private final String avatar;

    public UserBean(String userId, String userName, String avatar) {
        this.userId = userId;
        this.userName = userName;
        this.avatar = avatar;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getAvatar() {
        return avatar;
    }

    @Override
    public boolean isPicIc() {
        return false;
    }

    @Override
    public String showText() {
        return "@" + userName;
    }

    @Override
    public String uploadFormatText() {
        // For the id 42 and the name Ann, the upload text is @[42,Ann].
        return "@[" + userId + "," + userName + "]";
    }

    @Override
    public String color() {
        return "#3B3FBD";
    }
}
