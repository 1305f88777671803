/*
 * Maps RecDB objects to rows of the REC_DB table through greenDAO's AbstractDao, with the Long _id
 * as key and three nullable TEXT columns. Writes go through bindValues, which fills statement
 * parameters 1 to 4 in column order. Reads go through readKey and readEntity, which take columns
 * from offset + 0 to offset + 3. Property ordinals, the CREATE TABLE column list, bind indexes and
 * cursor positions all follow one order and must change together. After an insert,
 * updateKeyAfterInsert copies the row id back into the entity.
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
 * DAO for table "REC_DB".
 */
public class RecDBDao extends AbstractDao<RecDB, Long> {

    public static final String TABLENAME = "REC_DB";

    /**
     * Properties of entity RecDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property(ordinal, type, field name, primary-key flag, column name). The ordinal fixes
         * both the cursor position and the bind index (ordinal + 1) used below.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
        public final static Property Time = new Property(2, String.class, "time", false, "TIME");
        /**
         * The Java field sysTime is stored in the column SYS_TIME. QueryBuilder conditions built
         * from this Property use the column name.
         */
        public final static Property SysTime = new Property(3, String.class, "sysTime", false, "SYS_TIME");
    }


    public RecDBDao(DaoConfig config) {
        super(config);
    }

    public RecDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // An empty constraint gives a plain CREATE TABLE, which fails if REC_DB already exists. IF
        // NOT EXISTS makes the call harmless in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"REC_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"ID\" TEXT," + // 1: id
                "\"TIME\" TEXT," + // 2: time
                "\"SYS_TIME\" TEXT);"); // 3: sysTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REC_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RecDB entity) {
        // Clearing first resets every parameter to NULL, so each skipped null field is written as
        // NULL rather than as a value left over from an earlier entity.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        // With _id null, parameter 1 stays NULL and SQLite assigns the next AUTOINCREMENT value.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(3, time);
        }
 
        String sysTime = entity.getSysTime();
        // Each field here is null-checked. An entity with time null and sysTime set binds only
        // indexes 1, 2 and 4 when it has an _id, and only 2 and 4 when it does not.
        if (sysTime != null) {
            stmt.bindString(4, sysTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RecDB entity) {
        // Mirrors the DatabaseStatement overload for SQLiteStatement, so keep the two identical.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(3, time);
        }
 
        String sysTime = entity.getSysTime();
        if (sysTime != null) {
            stmt.bindString(4, sysTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, which starts at offset, and returns null when it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public RecDB readEntity(Cursor cursor, int offset) {
        // Every column is nullable, so each one is checked with isNull before it is read. For
        // offset 0, a row whose TIME is NULL produces a RecDB with time null.
        RecDB entity = new RecDB( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // time
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // sysTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RecDB entity, int offset) {
        // Overwrites all four fields of an existing instance, including clearing any of them to
        // null.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSysTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(RecDB entity, long rowId) {
        // Called after an insert, so the caller's entity gets the key SQLite assigned. For
        // example, rowId 7 sets _id to 7.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(RecDB entity) {
        // Null-safe: a null entity gives a null key.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RecDB entity) {
        // True only once _id is set, either by a caller or by updateKeyAfterInsert.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows greenDAO update calls on this table.
        return true;
    }
    
}
