/*
 * Holds one greenDAO row of the CHAT_DB table: a nullable key, an id string and a history string.
 * An object made with the no-argument constructor has every field null. Its _id stays null until
 * an insert fills it.
 */
package com.dalnotra.kotlin.dao.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * The chat history JSON kept per conversation id.
 */
@Entity
public class ChatDB {

    @Id(autoincrement = true)
    private Long _id;
    private String id;
    private String history;

    public ChatDB(Long _id, String id, String history) {
        this._id = _id;
        this.id = id;
        this.history = history;
    }

    public ChatDB() {
    }

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHistory() {
        return this.history;
    }

    public void setHistory(String history) {
        this.history = history;
    }
}
