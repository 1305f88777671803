/*
 * Plain greenDAO entity with an auto-incremented Long key and a nullable string id, stored in
 * USER_DB by UserDBDao.
 */
package com.dalnotra.kotlin.dao.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A user known to this device, by id.
 */
@Entity
public class UserDB {

    /**
     * Null until UserDBDao inserts the entity and writes back the row id.
     */
    @Id(autoincrement = true)
    private Long _id;
    private String id;

    public UserDB(Long _id, String id) {
        this._id = _id;
        this.id = id;
    }

    public UserDB() {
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
}
