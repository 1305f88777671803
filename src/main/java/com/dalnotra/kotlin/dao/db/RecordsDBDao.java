/*
 * Maps RecordsDB objects to the two-column RECORDS_DB table: an AUTOINCREMENT _id key and a TEXT
 * record. bindValues writes parameters 1 and 2, and readEntity reads offset + 0 and offset + 1.
 * Both follow the ordinals in Properties, so any new column must be added to Properties,
 * createTable, both bindValues overloads and both readEntity methods. After an insert,
 * updateKeyAfterInsert copies SQLite's row id back into the entity.
 */
package com.dalnotra.kotlin.dao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "RECORDS_DB".
 */
public class RecordsDBDao extends AbstractDao<RecordsDB, Long> {

    public static final String TABLENAME = "RECORDS_DB";

    /**
     * Properties of entity RecordsDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 ties this key to bind index 1 and cursor position offset + 0.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Record = new Property(1, String.class, "record", false, "RECORD");
    }


    public RecordsDBDao(DaoConfig config) {
        super(config);
    }

    public RecordsDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite pick each new _id above any previously used one when the
        // insert leaves _id NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"RECORDS_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"RECORD\" TEXT);"); // 1: record
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RECORDS_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RecordsDB entity) {
        // Resets both parameters to NULL, so a null record is stored as NULL instead of a stale
        // value.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        // Binding only a non-null _id lets inserts of new entities get their key from SQLite.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String record = entity.getRecord();
        if (record != null) {
            stmt.bindString(2, record);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RecordsDB entity) {
        // Same steps as the DatabaseStatement overload for the platform statement type, so keep
        // them in sync.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String record = entity.getRecord();
        if (record != null) {
            stmt.bindString(2, record);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when the key column at offset is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public RecordsDB readEntity(Cursor cursor, int offset) {
        // With offset 2, _id comes from column 2 and record from column 3.
        RecordsDB entity = new RecordsDB( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // record
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RecordsDB entity, int offset) {
        // Fills a caller's existing instance with the row's values instead of creating a new
        // object.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRecord(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(RecordsDB entity, long rowId) {
        // After an insert that assigned row id 5, the entity's _id becomes 5 and 5 is returned.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(RecordsDB entity) {
        // A null entity gives a null key rather than throwing.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RecordsDB entity) {
        // A new entity reports false until its _id is set.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Enables greenDAO's update operations for this table.
        return true;
    }
    
}
