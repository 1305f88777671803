/*
 * Maps ChatDB objects to the CHAT_DB table for greenDAO, with an autoincrement integer key _id and
 * two text columns, ID and HISTORY. bindValues writes entity fields into statements by 1-based
 * position, while readKey and readEntity read them back from a cursor starting at a 0-based
 * offset. updateKeyAfterInsert stores the new row id back into the entity. Column order in
 * Properties, createTable, the bind indexes and the cursor offsets must stay in step.
 */
package cc.velnomex.kymeditation.fennotra.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class ChatDBDao extends AbstractDao<ChatDB, Long> {

    public static final String TABLENAME = "CHAT_DB";

    /**
     * Properties of entity ChatDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 2 equal the cursor offsets used below; only _id has the primary-key flag.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
        public final static Property History = new Property(2, String.class, "history", false, "HISTORY");
    }


    public ChatDBDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session form, used by DaoSession when it registers this DAO.
     */
    public ChatDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS "CHAT_DB", so
        // repeated creation does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CHAT_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"ID\" TEXT," + // 1: id
                "\"HISTORY\" TEXT);"); // 2: history
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, ifExists true gives DROP TABLE IF EXISTS "CHAT_DB".
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAT_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatDB entity) {
        // Clearing first means a null field left unbound becomes SQL NULL instead of keeping a
        // value from the previous entity bound to this statement.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        // A null _id stays NULL, so SQLite assigns a fresh row id for this INTEGER PRIMARY KEY on
        // insert.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String history = entity.getHistory();
        if (history != null) {
            stmt.bindString(3, history);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatDB entity) {
        // Same binding as above for the platform statement type; the positions must match the
        // other overload.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String history = entity.getHistory();
        if (history != null) {
            stmt.bindString(3, history);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets the columns start mid-row; with offset 3, _id is read from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ChatDB readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor order _id, id, history, and a NULL column becomes a
        // null field.
        ChatDB entity = new ChatDB( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // history
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ChatDB entity, int offset) {
        // Refills an existing object in place instead of allocating a new one.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setHistory(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ChatDB entity, long rowId) {
        // After this, hasKey returns true for the inserted entity.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ChatDB entity) {
        // Unlike hasKey, a null entity yields a null key here instead of an exception.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChatDB entity) {
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows greenDAO to update and refresh existing rows of this entity.
        return true;
    }
    
}
