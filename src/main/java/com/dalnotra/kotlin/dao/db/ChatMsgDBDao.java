/*
 * Maps ChatMsgDB objects to and from the CHAT_MSG_DB SQLite table through greenDAO. createTable
 * defines fourteen columns: nullable TEXT for the string fields, and NOT NULL INTEGER for the int,
 * the long and the seven booleans. On writes, bindValues fills parameters 1 to 14 in column order.
 * Strings are skipped when null, and booleans become 1 or 0. On reads, readEntity rebuilds an
 * entity from columns offset to offset+13, and updateKeyAfterInsert gives a new row its generated
 * _id. Properties, the schema, both bindValues overloads and both readEntity overloads share that
 * single ordering.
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
 * DAO for table "CHAT_MSG_DB".
 */
public class ChatMsgDBDao extends AbstractDao<ChatMsgDB, Long> {

    public static final String TABLENAME = "CHAT_MSG_DB";

    /**
     * Properties of entity ChatMsgDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its column index. Parameter index in bindValues is
         * that index plus 1, and cursor index in readEntity is that index plus offset.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property CurId = new Property(1, String.class, "curId", false, "CUR_ID");
        public final static Property Id = new Property(2, String.class, "id", false, "ID");
        public final static Property Str = new Property(3, String.class, "str", false, "STR");
        public final static Property Type = new Property(4, int.class, "type", false, "TYPE");
        /**
         * Declared as boolean.class, but the value lives in an INTEGER column as 1 or 0.
         */
        public final static Property IsVip = new Property(5, boolean.class, "isVip", false, "IS_VIP");
        public final static Property Time = new Property(6, long.class, "time", false, "TIME");
        public final static Property IsRead = new Property(7, boolean.class, "isRead", false, "IS_READ");
        public final static Property IsErr = new Property(8, boolean.class, "isErr", false, "IS_ERR");
        public final static Property IsSandSuc = new Property(9, boolean.class, "isSandSuc", false, "IS_SAND_SUC");
        public final static Property Uuid = new Property(10, String.class, "uuid", false, "UUID");
        public final static Property IsPraise = new Property(11, boolean.class, "isPraise", false, "IS_PRAISE");
        public final static Property IsTimeOut = new Property(12, boolean.class, "isTimeOut", false, "IS_TIME_OUT");
        public final static Property Reason = new Property(13, String.class, "reason", false, "REASON");
    }


    public ChatMsgDBDao(DaoConfig config) {
        super(config);
    }

    public ChatMsgDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only the key and the five text columns may be NULL. Every primitive field maps to an
        // INTEGER NOT NULL column, which matches bindValues binding those values unconditionally.
        db.execSQL("CREATE TABLE " + constraint + "\"CHAT_MSG_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"CUR_ID\" TEXT," + // 1: curId
                "\"ID\" TEXT," + // 2: id
                "\"STR\" TEXT," + // 3: str
                "\"TYPE\" INTEGER NOT NULL," + // 4: type
                "\"IS_VIP\" INTEGER NOT NULL," + // 5: isVip
                "\"TIME\" INTEGER NOT NULL," + // 6: time
                "\"IS_READ\" INTEGER NOT NULL," + // 7: isRead
                "\"IS_ERR\" INTEGER NOT NULL," + // 8: isErr
                "\"IS_SAND_SUC\" INTEGER NOT NULL," + // 9: isSandSuc
                "\"UUID\" TEXT," + // 10: uuid
                "\"IS_PRAISE\" INTEGER NOT NULL," + // 11: isPraise
                "\"IS_TIME_OUT\" INTEGER NOT NULL," + // 12: isTimeOut
                "\"REASON\" TEXT);"); // 13: reason
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAT_MSG_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatMsgDB entity) {
        // Because the statement is reused, old bindings must be dropped. Otherwise a null curId,
        // id, str, uuid or reason would keep the previous message's text instead of becoming NULL.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        // An unbound key stays NULL, so SQLite's AUTOINCREMENT supplies a fresh row id for a new
        // message.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String curId = entity.getCurId();
        if (curId != null) {
            stmt.bindString(2, curId);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(3, id);
        }
 
        String str = entity.getStr();
        if (str != null) {
            stmt.bindString(4, str);
        }
        // The primitive fields are bound every time because their columns are NOT NULL. For
        // example, isVip true becomes 1 in parameter 6 (IS_VIP), and false becomes 0.
        stmt.bindLong(5, entity.getType());
        stmt.bindLong(6, entity.getIsVip() ? 1L: 0L);
        stmt.bindLong(7, entity.getTime());
        stmt.bindLong(8, entity.getIsRead() ? 1L: 0L);
        stmt.bindLong(9, entity.getIsErr() ? 1L: 0L);
        stmt.bindLong(10, entity.getIsSandSuc() ? 1L: 0L);
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            // Parameter 11 corresponds to column index 10, since parameters are one higher than
            // the column positions in createTable.
            stmt.bindString(11, uuid);
        }
        stmt.bindLong(12, entity.getIsPraise() ? 1L: 0L);
        stmt.bindLong(13, entity.getIsTimeOut() ? 1L: 0L);
 
        String reason = entity.getReason();
        if (reason != null) {
            stmt.bindString(14, reason);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatMsgDB entity) {
        // Carries the same fourteen binds as the DatabaseStatement overload, but against Android's
        // SQLiteStatement. The two must be changed together or the two paths would store different
        // rows.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String curId = entity.getCurId();
        if (curId != null) {
            stmt.bindString(2, curId);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(3, id);
        }
 
        String str = entity.getStr();
        if (str != null) {
            stmt.bindString(4, str);
        }
        stmt.bindLong(5, entity.getType());
        stmt.bindLong(6, entity.getIsVip() ? 1L: 0L);
        stmt.bindLong(7, entity.getTime());
        stmt.bindLong(8, entity.getIsRead() ? 1L: 0L);
        stmt.bindLong(9, entity.getIsErr() ? 1L: 0L);
        stmt.bindLong(10, entity.getIsSandSuc() ? 1L: 0L);
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(11, uuid);
        }
        stmt.bindLong(12, entity.getIsPraise() ? 1L: 0L);
        stmt.bindLong(13, entity.getIsTimeOut() ? 1L: 0L);
 
        String reason = entity.getReason();
        if (reason != null) {
            stmt.bindString(14, reason);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ChatMsgDB readEntity(Cursor cursor, int offset) {
        // With offset 0, _id comes from column 0 and reason from column 13. Strings get an isNull
        // check, but the primitive columns are read directly since the schema forbids NULL there.
        // Booleans are read as getShort != 0, so a stored 1 gives true and 0 gives false.
        ChatMsgDB entity = new ChatMsgDB( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // curId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // str
            cursor.getInt(offset + 4), // type
            cursor.getShort(offset + 5) != 0, // isVip
            cursor.getLong(offset + 6), // time
            cursor.getShort(offset + 7) != 0, // isRead
            cursor.getShort(offset + 8) != 0, // isErr
            cursor.getShort(offset + 9) != 0, // isSandSuc
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // uuid
            cursor.getShort(offset + 11) != 0, // isPraise
            cursor.getShort(offset + 12) != 0, // isTimeOut
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // reason
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ChatMsgDB entity, int offset) {
        // Refreshes an existing object in place, using the same column order as the constructor
        // call above, and overwrites every field including _id.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCurId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStr(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setType(cursor.getInt(offset + 4));
        entity.setIsVip(cursor.getShort(offset + 5) != 0);
        entity.setTime(cursor.getLong(offset + 6));
        entity.setIsRead(cursor.getShort(offset + 7) != 0);
        entity.setIsErr(cursor.getShort(offset + 8) != 0);
        entity.setIsSandSuc(cursor.getShort(offset + 9) != 0);
        entity.setUuid(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setIsPraise(cursor.getShort(offset + 11) != 0);
        entity.setIsTimeOut(cursor.getShort(offset + 12) != 0);
        entity.setReason(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ChatMsgDB entity, long rowId) {
        // Stores the row id from the insert in the entity, so hasKey then returns true and later
        // updates target that row.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ChatMsgDB entity) {
        // A null entity and a not-yet-inserted entity both give null here.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChatMsgDB entity) {
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO apply changes to existing rows of this type, not only
        // inserts.
        return true;
    }
    
}
