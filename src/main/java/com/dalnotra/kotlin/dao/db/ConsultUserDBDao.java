/*
 * Maps ConsultUserDB objects to the CONSULT_USER_DB table through greenDAO's AbstractDao, using
 * the same pattern as the other DAOs in this package. The table has an autoincrement _id and three
 * nullable TEXT columns. Writes go through bindValues and reads through readKey and readEntity,
 * all of which depend on the column order set by the Properties ordinals. The generated row id is
 * copied back into the entity after insert.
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
 * DAO for table "CONSULT_USER_DB".
 */
public class ConsultUserDBDao extends AbstractDao<ConsultUserDB, Long> {

    public static final String TABLENAME = "CONSULT_USER_DB";

    /**
     * Properties of entity ConsultUserDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is both the cursor offset and, plus one, the bind index; the three non-key
         * properties are all nullable strings.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property User_id = new Property(1, String.class, "user_id", false, "USER_ID");
        public final static Property User_name = new Property(2, String.class, "user_name", false, "USER_NAME");
        public final static Property User_avatar = new Property(3, String.class, "user_avatar", false, "USER_AVATAR");
    }


    public ConsultUserDBDao(DaoConfig config) {
        super(config);
    }

    public ConsultUserDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Apart from _id, none of these columns is NOT NULL, which matches the entity's fields all
        // being object types.
        db.execSQL("CREATE TABLE " + constraint + "\"CONSULT_USER_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"USER_ID\" TEXT," + // 1: user_id
                "\"USER_NAME\" TEXT," + // 2: user_name
                "\"USER_AVATAR\" TEXT);"); // 3: user_avatar
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONSULT_USER_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ConsultUserDB entity) {
        // Clears the reused statement so that fields skipped below as null are stored as NULL, not
        // as the previous entity's values.
        stmt.clearBindings();
 
        // Leaving _id unbound when null lets SQLite assign a new row id on insert.
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            // Each string column binds at its ordinal plus one: user_id at 2, user_name at 3,
            // user_avatar at 4.
            stmt.bindString(2, user_id);
        }
 
        String user_name = entity.getUser_name();
        if (user_name != null) {
            stmt.bindString(3, user_name);
        }
 
        String user_avatar = entity.getUser_avatar();
        if (user_avatar != null) {
            stmt.bindString(4, user_avatar);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for a raw SQLiteStatement; the indexes and null
     * checks of the two must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ConsultUserDB entity) {
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(2, user_id);
        }
 
        String user_name = entity.getUser_name();
        if (user_name != null) {
            stmt.bindString(3, user_name);
        }
 
        String user_avatar = entity.getUser_avatar();
        if (user_avatar != null) {
            stmt.bindString(4, user_avatar);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first column of this entity's block, giving null for a NULL _id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ConsultUserDB readEntity(Cursor cursor, int offset) {
        // Every column is nullable, so each one is checked with isNull before it is read. With
        // offset 0, columns 0 to 3 map to _id, user_id, user_name and user_avatar.
        ConsultUserDB entity = new ConsultUserDB( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // user_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // user_name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // user_avatar
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ConsultUserDB entity, int offset) {
        // Refreshes an existing object in place from the same columns, so callers keep their
        // reference while its fields change.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUser_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUser_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUser_avatar(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ConsultUserDB entity, long rowId) {
        // Stores the row id assigned on insert, so the entity can be found again by key.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ConsultUserDB entity) {
        if(entity != null) {
            // Tolerates a null entity, returning a null key.
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ConsultUserDB entity) {
        // Needs a non-null entity; true only once _id has been set by an insert or by the caller.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows update and refresh on this entity type.
        return true;
    }
    
}
