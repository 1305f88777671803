/*
 * Creates and versions the ky_user SQLite database, which holds one table, ky_user_cache. The
 * constructor hands DB_NAME and DB_VERSION to SQLiteOpenHelper, which runs onCreate for a new file
 * and onUpgrade when the stored version is lower. An upgrade drops the table and recreates it, so
 * all cached rows are lost on every version bump.
 */
package cc.velnomex.kymeditation.datebases;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {
    public static final String TAG = DBHelper.class.getSimpleName();
    public static final String DB_NAME = "ky_user";
    public static final String DB_NAME_CHAT_MATCH = "ky_chat_match";
    public static final String TABLE_NAME = "ky_user_cache";
    /**
     * Read once by the constructor; raising it makes the next open run onUpgrade.
     */
    public static int DB_VERSION = 3;

    /**
     * user_id is NOT NULL but not unique, so duplicate rows are avoided only by DBDao looking up
     * before it inserts.
     */
    static final String DATABASE_TABLE_CREATE_STATEMENT =
            "CREATE TABLE IF NOT EXISTS ky_user_cache"
                    + "("
                    + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "user_id VARCHAR NOT NULL, "
                    + "user_name TEXT,"
                    + "user_avatar TEXT,"
                    + "user_avatar_frame TEXT,"
                    + "user_vip_icon TEXT,"
                    + "user_vip_level INTEGER"
                    + ")";

    static final String DATABASE_UPGRADE_STATEMENT =
            "DROP TABLE IF EXISTS ky_user_cache";

    public DBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(DATABASE_TABLE_CREATE_STATEMENT);
    }

    /**
     * Ignores both version numbers and always rebuilds the empty table.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion,
                          int newVersion) {
        db.execSQL(DATABASE_UPGRADE_STATEMENT);
        db.execSQL(DATABASE_TABLE_CREATE_STATEMENT);

    }

}
