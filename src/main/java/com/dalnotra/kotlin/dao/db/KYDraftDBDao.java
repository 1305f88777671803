/*
 * Maps KYDraftDB objects to rows of the KYDRAFT_DB SQLite table through greenDAO's AbstractDao.
 * createTable and dropTable manage the schema, bindValues writes an entity into a prepared insert
 * or update statement, and readKey and the two readEntity methods rebuild data from a cursor. Four
 * things must stay in step: the ordinals in Properties, the column order in createTable, the bind
 * indexes (ordinal plus one) and the cursor positions (offset plus ordinal). Adding or moving a
 * column means changing every one of those places. The Long _id column is the key, and the string
 * id is an ordinary column.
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
 * DAO for table "KYDRAFT_DB".
 */
public class KYDraftDBDao extends AbstractDao<KYDraftDB, Long> {

    public static final String TABLENAME = "KYDRAFT_DB";

    /**
     * Properties of entity KYDraftDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The Property arguments are ordinal, Java type, field name, primary-key flag and column
         * name. Ordinal 0 here matches cursor position offset + 0 and bind index 1 below.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
        public final static Property Text = new Property(2, String.class, "text", false, "TEXT");
        /**
         * Declared as primitive int, so the column is NOT NULL and the read paths never check it
         * for null.
         */
        public final static Property Type = new Property(3, int.class, "type", false, "TYPE");
    }


    public KYDraftDBDao(DaoConfig config) {
        super(config);
    }

    public KYDraftDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "KYDRAFT_DB"
        // (...), so running it against an existing schema does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"KYDRAFT_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"ID\" TEXT," + // 1: id
                "\"TEXT\" TEXT," + // 2: text
                "\"TYPE\" INTEGER NOT NULL);"); // 3: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"KYDRAFT_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, KYDraftDB entity) {
        // The statement is reused, so clearing it comes first. A null field then skips its bind
        // and stays NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        // A null _id leaves parameter 1 NULL, and SQLite then assigns the next AUTOINCREMENT key
        // on insert.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(3, text);
        }
        // Type is bound unconditionally, matching the NOT NULL column.
        stmt.bindLong(4, entity.getType());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, KYDraftDB entity) {
        // Same binding as the DatabaseStatement overload, but for the platform SQLiteStatement
        // type, so the two must change together.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(3, text);
        }
        stmt.bindLong(4, entity.getType());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor. It is 0 for a plain query and
        // larger when the columns follow another table's in a join.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public KYDraftDB readEntity(Cursor cursor, int offset) {
        // With offset 4, _id is read from column 4, id from 5, text from 6 and type from 7.
        KYDraftDB entity = new KYDraftDB( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // text
            cursor.getInt(offset + 3) // type
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, KYDraftDB entity, int offset) {
        // Refreshes an existing instance in place instead of allocating a new one, using the same
        // column positions as the constructor path.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setText(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.getInt(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(KYDraftDB entity, long rowId) {
        // greenDAO calls this after an insert with SQLite's new row id, so the entity carries its
        // key afterwards. For example, rowId 12 sets _id to 12 and returns 12.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(KYDraftDB entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(KYDraftDB entity) {
        // False for an entity that has not been inserted or given an _id yet.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO issue UPDATE statements for rows of this table.
        return true;
    }
    
}
