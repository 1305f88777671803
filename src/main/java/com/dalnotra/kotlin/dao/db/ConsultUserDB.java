/*
 * Holds one row of the CONSULT_USER_DB table: a generated row id plus three nullable text values.
 * ConsultUserDBDao reads and writes it through the constructor, getters and setters, in the same
 * order as its columns.
 */
package com.dalnotra.kotlin.dao.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A consult user as last seen: id, name and avatar.
 */
@Entity
public class ConsultUserDB {

    /**
     * Stays null until the entity is inserted. ConsultUserDBDao then fills it with the row id
     * SQLite assigned, and a null value here makes the DAO treat the object as not yet stored.
     */
    @Id(autoincrement = true)
    private Long _id;
    private String user_id;
    private String user_name;
    private String user_avatar;

    /**
     * The argument order must match the column order the DAO uses when it builds entities from a
     * cursor.
     */
    public ConsultUserDB(Long _id, String user_id, String user_name, String user_avatar) {
        this._id = _id;
        this.user_id = user_id;
        this.user_name = user_name;
        this.user_avatar = user_avatar;
    }

    public ConsultUserDB() {
    }

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getUser_id() {
        return this.user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return this.user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_avatar() {
        return this.user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }
}
