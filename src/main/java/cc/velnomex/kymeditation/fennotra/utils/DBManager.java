/*
 * Keeps one process-wide entry point to the chat table of the "ky_db" database. The holder class
 * creates the manager on the first get(). init must then run before getChatDao, which returns null
 * until it has.
 */
package cc.velnomex.kymeditation.fennotra.utils;

import android.content.Context;

import cc.velnomex.kymeditation.fennotra.db.ChatDBDao;
import cc.velnomex.kymeditation.fennotra.db.DaoMaster;

/**
 * 数据库创建以及管理类
 */

public class DBManager {
    private static final String DB_NAME = "ky_db";

    private static class SingletonHolder {
        private static DBManager instance = new DBManager();
    }

    public static DBManager get() {
        return SingletonHolder.instance;
    }

    public void init(Context context) {
        MyOpenHelper helper = new MyOpenHelper(context, DB_NAME, null);
        // Opens a writable database and keeps only the chat DAO; calling init again replaces it.
        chatDBDao = new DaoMaster(helper.getWritableDatabase()).newSession().getChatDBDao();
    }


    private ChatDBDao chatDBDao;

    private DBManager() {
    }

    public ChatDBDao getChatDao() {
        return chatDBDao;
    }
}
