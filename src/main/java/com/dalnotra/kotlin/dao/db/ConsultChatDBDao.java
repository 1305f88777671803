/*
 * Maps ConsultChatDB objects to rows of one SQLite table through greenDAO's AbstractDao.
 * createTable and dropTable manage the schema, the two bindValues methods copy an entity's fields
 * into a prepared statement, and readKey and the two readEntity methods copy cursor columns back.
 * All of these share one column order: a property's ordinal in Properties is its cursor offset
 * and, plus one, its bind index. Adding or reordering a column therefore means changing the schema
 * string, both binders and both readers together. The row id is the key: it is written back after
 * an insert and read by getKey and hasKey.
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
 * DAO for table "CONSULT_CHAT_DB".
 */
public class ConsultChatDBDao extends AbstractDao<ConsultChatDB, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable; changing one without the
     * others points queries at a table that does not exist.
     */
    public static final String TABLENAME = "CONSULT_CHAT_DB";

    /**
     * Properties of entity ConsultChatDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's position, used as the cursor offset in readEntity
         * and, plus one, as the bind index in bindValues. The third is the Java field name and the
         * last is the SQL column name. Only _id is marked as the primary key.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property CurrentUserId = new Property(1, String.class, "currentUserId", false, "CURRENT_USER_ID");
        /**
         * Properties declared with primitive types such as long, int and boolean map to NOT NULL
         * columns in createTable, since a primitive field can never hold null.
         */
        public final static Property RoomId = new Property(2, long.class, "roomId", false, "ROOM_ID");
        public final static Property FriendId = new Property(3, long.class, "friendId", false, "FRIEND_ID");
        public final static Property Content = new Property(4, String.class, "content", false, "CONTENT");
        public final static Property Text = new Property(5, String.class, "text", false, "TEXT");
        public final static Property MessageType = new Property(6, int.class, "messageType", false, "MESSAGE_TYPE");
        public final static Property Direction = new Property(7, int.class, "direction", false, "DIRECTION");
        public final static Property Time = new Property(8, long.class, "time", false, "TIME");
        public final static Property Uuid = new Property(9, String.class, "uuid", false, "UUID");
        public final static Property SendType = new Property(10, int.class, "sendType", false, "SEND_TYPE");
        /**
         * Booleans have no SQL type here; they are stored as INTEGER 1 or 0 and turned back into
         * booleans on read.
         */
        public final static Property IsRead = new Property(11, boolean.class, "isRead", false, "IS_READ");
        public final static Property IsPlayed = new Property(12, boolean.class, "isPlayed", false, "IS_PLAYED");
        public final static Property FromHistory = new Property(13, boolean.class, "fromHistory", false, "FROM_HISTORY");
        public final static Property EventId = new Property(14, int.class, "eventId", false, "EVENT_ID");
    }


    /**
     * Builds the DAO from a config alone, with no session attached.
     */
    public ConsultChatDBDao(DaoConfig config) {
        super(config);
    }

    /**
     * DaoSession uses this constructor, passing its own cloned config so the DAO uses that
     * session's identity scope.
     */
    public ConsultChatDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false the CREATE fails if the table already exists; OpenHelper.onCreate
        // passes false because it runs only on a new database.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so a row inserted with a NULL _id gets a fresh
        // row id from SQLite. Each NOT NULL column here matches a primitive field in the entity.
        db.execSQL("CREATE TABLE " + constraint + "\"CONSULT_CHAT_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"CURRENT_USER_ID\" TEXT," + // 1: currentUserId
                "\"ROOM_ID\" INTEGER NOT NULL," + // 2: roomId
                "\"FRIEND_ID\" INTEGER NOT NULL," + // 3: friendId
                "\"CONTENT\" TEXT," + // 4: content
                "\"TEXT\" TEXT," + // 5: text
                "\"MESSAGE_TYPE\" INTEGER NOT NULL," + // 6: messageType
                "\"DIRECTION\" INTEGER NOT NULL," + // 7: direction
                "\"TIME\" INTEGER NOT NULL," + // 8: time
                "\"UUID\" TEXT," + // 9: uuid
                "\"SEND_TYPE\" INTEGER NOT NULL," + // 10: sendType
                "\"IS_READ\" INTEGER NOT NULL," + // 11: isRead
                "\"IS_PLAYED\" INTEGER NOT NULL," + // 12: isPlayed
                "\"FROM_HISTORY\" INTEGER NOT NULL," + // 13: fromHistory
                "\"EVENT_ID\" INTEGER NOT NULL);"); // 14: eventId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false the DROP fails on a missing table; dropAllTables callers choose
        // which behaviour they want.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONSULT_CHAT_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ConsultChatDB entity) {
        // Clearing first matters because the statement is reused: a null field is skipped below
        // rather than bound, so without this step the previous entity's value would stay bound in
        // that slot.
        stmt.clearBindings();
 
        // A null _id is left unbound and so goes in as NULL, which makes SQLite assign the next
        // row id; a non-null _id is written as given.
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String currentUserId = entity.getCurrentUserId();
        if (currentUserId != null) {
            stmt.bindString(2, currentUserId);
        }
        // Primitive fields are bound unconditionally because they cannot be null, which keeps the
        // NOT NULL columns satisfied.
        stmt.bindLong(3, entity.getRoomId());
        stmt.bindLong(4, entity.getFriendId());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(6, text);
        }
        stmt.bindLong(7, entity.getMessageType());
        stmt.bindLong(8, entity.getDirection());
        stmt.bindLong(9, entity.getTime());
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(10, uuid);
        }
        stmt.bindLong(11, entity.getSendType());
        // Each boolean is written as 1 for true and 0 for false, matching how readEntity decodes
        // it with a nonzero test.
        stmt.bindLong(12, entity.isRead() ? 1L: 0L);
        stmt.bindLong(13, entity.isPlayed() ? 1L: 0L);
        stmt.bindLong(14, entity.getFromHistory() ? 1L: 0L);
        // The bind index is the property ordinal plus one, because statement parameters count from
        // 1. For example, eventId has ordinal 14 and binds at index 15.
        stmt.bindLong(15, entity.getEventId());
    }

    /**
     * Same binding as the DatabaseStatement overload, but against a raw Android SQLiteStatement.
     * Both overloads must use identical indexes and null handling, or rows written through one
     * path would differ from rows written through the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ConsultChatDB entity) {
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String currentUserId = entity.getCurrentUserId();
        if (currentUserId != null) {
            stmt.bindString(2, currentUserId);
        }
        stmt.bindLong(3, entity.getRoomId());
        stmt.bindLong(4, entity.getFriendId());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(6, text);
        }
        stmt.bindLong(7, entity.getMessageType());
        stmt.bindLong(8, entity.getDirection());
        stmt.bindLong(9, entity.getTime());
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(10, uuid);
        }
        stmt.bindLong(11, entity.getSendType());
        stmt.bindLong(12, entity.isRead() ? 1L: 0L);
        stmt.bindLong(13, entity.isPlayed() ? 1L: 0L);
        stmt.bindLong(14, entity.getFromHistory() ? 1L: 0L);
        stmt.bindLong(15, entity.getEventId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block in the row, so a NULL there yields a
        // null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ConsultChatDB readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the columns starting at offset; the offset lets this entity's
        // columns sit after other columns in the same row. With offset 0, _id comes from column 0
        // and eventId from column 14. Nullable object columns are checked with isNull first;
        // primitive columns are read directly because the schema makes them NOT NULL.
        ConsultChatDB entity = new ConsultChatDB( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // currentUserId
            cursor.getLong(offset + 2), // roomId
            cursor.getLong(offset + 3), // friendId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // content
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // text
            cursor.getInt(offset + 6), // messageType
            cursor.getInt(offset + 7), // direction
            cursor.getLong(offset + 8), // time
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // uuid
            cursor.getInt(offset + 10), // sendType
            cursor.getShort(offset + 11) != 0, // isRead
            cursor.getShort(offset + 12) != 0, // isPlayed
            cursor.getShort(offset + 13) != 0, // fromHistory
            cursor.getInt(offset + 14) // eventId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ConsultChatDB entity, int offset) {
        // Overwrites every field of an existing entity in place, using the same offsets and null
        // rules as the constructor-based readEntity above.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCurrentUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRoomId(cursor.getLong(offset + 2));
        entity.setFriendId(cursor.getLong(offset + 3));
        entity.setContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setText(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMessageType(cursor.getInt(offset + 6));
        entity.setDirection(cursor.getInt(offset + 7));
        entity.setTime(cursor.getLong(offset + 8));
        entity.setUuid(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSendType(cursor.getInt(offset + 10));
        // A stored 1 reads as true and 0 as false; any other nonzero value would also read as
        // true.
        entity.setRead(cursor.getShort(offset + 11) != 0);
        entity.setPlayed(cursor.getShort(offset + 12) != 0);
        entity.setFromHistory(cursor.getShort(offset + 13) != 0);
        entity.setEventId(cursor.getInt(offset + 14));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ConsultChatDB entity, long rowId) {
        // After an insert, the row id SQLite assigned is written into the entity. A later update
        // or delete then finds the row, and hasKey turns true.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ConsultChatDB entity) {
        // A null entity gives a null key here rather than an exception.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ConsultChatDB entity) {
        // Unlike getKey, this needs a non-null entity. A null _id means the entity has not been
        // inserted yet.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the entity be updated and refreshed in place, which
        // readEntity(Cursor, entity, offset) supports.
        return true;
    }
    
}
