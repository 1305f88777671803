/*
 * Holds one greenDAO row of the ADDB table: a nullable database key and two text values, an id
 * string and a data string. ADDBDao uses the getters and setters to bind these values into
 * statements and to fill them back in from a cursor.
 */
package com.dalnotra.kotlin.dao.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * The ad JSON kept per ad id.
 */
@Entity
public class ADDB {

    @Id(autoincrement = true)
    private Long _id;
    private String id;
    private String data;

    public ADDB(Long _id, String id, String data) {
        this._id = _id;
        this.id = id;
        this.data = data;
    }

    public ADDB() {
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

    public String getData() {
        return this.data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
