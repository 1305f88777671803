/*
 * Holds one draft row: a generated row id, a separate string id, the draft text and an int type.
 * The matching DAO fills these fields through the constructor and setters, in this order.
 */
package com.dalnotra.kotlin.dao.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A draft kept by id; type tells what kind (1 a letter).
 */
@Entity
public class KYDraftDB {

    /**
     * The database row key, separate from the string id field; null means the draft has not been
     * inserted yet.
     */
    @Id(autoincrement = true)
    private Long _id;
    private String id;
    private String text;
    /**
     * A primitive int, so it is never null and reads as 0 when the no-argument constructor is used
     * and it is never set.
     */
    private int type;

    public KYDraftDB(Long _id, String id, String text, int type) {
        this._id = _id;
        this.id = id;
        this.text = text;
        this.type = type;
    }

    public KYDraftDB() {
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

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
