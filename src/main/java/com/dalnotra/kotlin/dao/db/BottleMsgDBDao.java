/*
 * Maps BottleMsgDB objects to and from the BOTTLE_MSG_DB SQLite table through greenDAO's
 * AbstractDao. Writes go through bindValues, which fills statement parameters 1 to 3 from _id,
 * userId and content. Reads go through readEntity, which turns cursor columns offset to offset+2
 * into a new or existing entity. The key flows back after an insert through updateKeyAfterInsert,
 * and getKey and hasKey read it from then on. Properties, createTable, the binds and the reads all
 * assume the same column order.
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
 * DAO for table "BOTTLE_MSG_DB".
 */
public class BottleMsgDBDao extends AbstractDao<BottleMsgDB, Long> {

    public static final String TABLENAME = "BOTTLE_MSG_DB";

    /**
     * Properties of entity BottleMsgDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column position and the last is the SQL name. USER_ID
         * and CONTENT are the upper-case forms that queries built from these constants will use.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
    }


    public BottleMsgDBDao(DaoConfig config) {
        super(config);
    }

    public BottleMsgDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, creating the table a second time fails inside execSQL. Passing
        // true turns this into a no-op. USER_ID has no unique constraint, so several rows may
        // share one user.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BOTTLE_MSG_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"USER_ID\" TEXT," + // 1: userId
                "\"CONTENT\" TEXT);"); // 2: content
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOTTLE_MSG_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BottleMsgDB entity) {
        // Bindings left over from the entity previously bound to this statement are removed first.
        // Without this, a null userId or content would silently reuse the old value rather than
        // becoming NULL.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        // When the key is null, parameter 1 stays NULL, so the AUTOINCREMENT column assigns the
        // next row id on insert.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BottleMsgDB entity) {
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BottleMsgDB readEntity(Cursor cursor, int offset) {
        // With offset 0, columns 0, 1 and 2 become _id, userId and content. A NULL in any of them
        // yields a null field rather than an exception.
        BottleMsgDB entity = new BottleMsgDB( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // content
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BottleMsgDB entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(BottleMsgDB entity, long rowId) {
        // Copies the row id returned by the insert into the entity. This makes hasKey true, so a
        // later update or delete can find the row by _id.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BottleMsgDB entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BottleMsgDB entity) {
        // Unlike getKey, this method reads from the entity without first checking it for null.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
