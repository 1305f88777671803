/*
 * Plain greenDAO entity holding an auto-incremented Long key and one nullable record string, which
 * RecordsDBDao maps to the RECORDS_DB table.
 */
package com.dalnotra.kotlin.dao.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One analytics record JSON waiting to be uploaded.
 */
@Entity
public class RecordsDB {

    /**
     * Null until RecordsDBDao inserts the entity and writes the row id back.
     */
    @Id(autoincrement = true)
    private Long _id;
    private String record;

    public RecordsDB(Long _id, String record) {
        this._id = _id;
        this.record = record;
    }

    public RecordsDB() {
    }

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getRecord() {
        return this.record;
    }

    public void setRecord(String record) {
        this.record = record;
    }
}
