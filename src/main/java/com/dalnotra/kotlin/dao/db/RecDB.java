/*
 * Plain greenDAO entity with an auto-incremented Long key and three string fields, id, time and
 * sysTime, all nullable. RecDBDao reads and writes it through these getters and setters.
 */
package com.dalnotra.kotlin.dao.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A recommendation JSON kept per id for one day (sysTime is the day it was stored).
 */
@Entity
public class RecDB {

    /**
     * Stays null until insert; RecDBDao then fills it from the new row id.
     */
    @Id(autoincrement = true)
    private Long _id;
    private String id;
    private String time;
    private String sysTime;

    /**
     * Full constructor that RecDBDao.readEntity calls, with arguments in column order: _id, id,
     * time, sysTime.
     */
    public RecDB(Long _id, String id, String time, String sysTime) {
        this._id = _id;
        this.id = id;
        this.time = time;
        this.sysTime = sysTime;
    }

    public RecDB() {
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

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getSysTime() {
        return this.sysTime;
    }

    public void setSysTime(String sysTime) {
        this.sysTime = sysTime;
    }
}
