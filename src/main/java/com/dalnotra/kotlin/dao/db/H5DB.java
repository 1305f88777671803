/*
 * Holds one row of the H5_DB table as a key and value pair of nullable strings, plus a generated
 * row id; H5DBDao fills and reads it in that order.
 */
package com.dalnotra.kotlin.dao.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A value kept for the web pages, by key.
 */
@Entity
public class H5DB {

    /**
     * Stays null until insert; H5DBDao then writes the assigned row id back here.
     */
    @Id(autoincrement = true)
    private Long _id;
    private String key;
    private String value;

    /**
     * The argument order matches the column order H5DBDao uses when reading a cursor.
     */
    public H5DB(Long _id, String key, String value) {
        this._id = _id;
        this.key = key;
        this.value = value;
    }

    public H5DB() {
    }

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getKey() {
        return this.key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
