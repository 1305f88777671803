/*
 * Holds one greenDAO row of the BOTTLE_MSG_DB table: a nullable key, a userId string and a content
 * string. Nothing here limits a user to one row. The no-argument constructor leaves all three
 * fields null until they are set.
 */
package com.dalnotra.kotlin.dao.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * The unsent text kept per user.
 */
@Entity
public class BottleMsgDB {

    @Id(autoincrement = true)
    private Long _id;
    private String userId;
    private String content;

    public BottleMsgDB(Long _id, String userId, String content) {
        this._id = _id;
        this.userId = userId;
        this.content = content;
    }

    public BottleMsgDB() {
    }

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
