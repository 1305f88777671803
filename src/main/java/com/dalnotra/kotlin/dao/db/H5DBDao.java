/*
 * Maps H5DB objects to the H5_DB table through greenDAO's AbstractDao: an autoincrement _id plus
 * nullable KEY and VALUE text columns. bindValues writes the fields into statement parameters, and
 * readKey and readEntity read them back. All of them rely on the column order fixed by the
 * Properties ordinals, and the assigned row id is copied back into the entity after insert. The
 * schema has no unique constraint on KEY, so storing the same key twice creates two rows.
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
 * DAO for table "H5_DB".
 */
public class H5DBDao extends AbstractDao<H5DB, Long> {

    public static final String TABLENAME = "H5_DB";

    /**
     * Properties of entity H5DB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the cursor offset and, plus one, the bind index: _id at 1, key at 2,
         * value at 3.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Key = new Property(1, String.class, "key", false, "KEY");
        public final static Property Value = new Property(2, String.class, "value", false, "VALUE");
    }


    public H5DBDao(DaoConfig config) {
        super(config);
    }

    public H5DBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // KEY carries no UNIQUE or NOT NULL constraint, so duplicate or null keys are accepted.
        db.execSQL("CREATE TABLE " + constraint + "\"H5_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"KEY\" TEXT," + // 1: key
                "\"VALUE\" TEXT);"); // 2: value
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"H5_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, H5DB entity) {
        // Clears the reused statement so null fields skipped below end up as NULL rather than as
        // values left over from an earlier bind.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            // When _id is null it is left unbound, and SQLite assigns a new row id on insert.
            stmt.bindLong(1, _id);
        }
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(2, key);
        }
 
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(3, value);
        }
    }

    /**
     * Must bind exactly as the DatabaseStatement overload does, since either path may be used for
     * writes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, H5DB entity) {
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(2, key);
        }
 
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(3, value);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id column reads as a null key, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public H5DB readEntity(Cursor cursor, int offset) {
        // Both text columns may be NULL and are checked before reading; with offset 0, columns 0,
        // 1 and 2 map to _id, key and value.
        H5DB entity = new H5DB( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // key
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // value
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, H5DB entity, int offset) {
        // Updates an existing object in place from the same three columns.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKey(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setValue(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(H5DB entity, long rowId) {
        // Copies the inserted row's id into the entity, so it can later be updated or deleted by
        // key.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(H5DB entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(H5DB entity) {
        // Needs a non-null entity; reports whether a row id has been assigned.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows in-place update and refresh of H5DB entities.
        return true;
    }
    
}
