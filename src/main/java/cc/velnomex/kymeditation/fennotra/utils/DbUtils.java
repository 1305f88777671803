/*
 * Stores and reads one chat history string per chat id through the DAO from DBManager, which must
 * already be initialised.
 */
package cc.velnomex.kymeditation.fennotra.utils;

import cc.velnomex.kymeditation.fennotra.db.ChatDB;
import cc.velnomex.kymeditation.fennotra.db.ChatDBDao;

public class DbUtils {
    public static void saveChat(String history, String chatId) {
        ChatDBDao chatDao = DBManager.get().getChatDao();
        // The row is looked up by id first, so a known chat is updated in place and a new one is
        // inserted, which keeps one row per id.
        ChatDB unique = chatDao.queryBuilder().where(ChatDBDao.Properties.Id.eq(chatId)).build().unique();
        if (unique != null) {
            unique.setHistory(history);
            chatDao.update(unique);
        } else {
            ChatDB db = new ChatDB();
            db.setHistory(history);
            db.setId(chatId);
            chatDao.insert(db);
        }
    }

    public static String getChat(String chatId) {
        ChatDB unique = DBManager.get().getChatDao().queryBuilder().where(ChatDBDao.Properties.Id.eq(chatId)).unique();
        if (unique != null) {
            return unique.getHistory();
        } else {
            // An unknown chat id yields an empty string rather than null.
            return "";
        }
    }
}
