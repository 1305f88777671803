/*
 * Static helpers that keep chat and other local data in tables reached through DBManager.get(),
 * plus one counter kept through SPUtils. Chat-message rows are always scoped to the current user:
 * most queries filter on CurId equal to UserUtils.INSTANCE.getSelfUserId(), and a message is
 * identified by its uuid, while Id groups the messages of one conversation. Save methods first
 * check for an existing row, so a uuid (or key, for the other tables) normally maps to one row,
 * and the getters read the first match. Send status moves through separate flags (success, error
 * with reason, timeout) that several methods set and read by uuid.
 */
package com.dalnotra.kotlin.dao;

import android.text.TextUtils;

import com.dalnotra.kotlin.dao.db.ADDB;
import com.dalnotra.kotlin.dao.db.ADDBDao;
import com.dalnotra.kotlin.dao.db.BottleMsgDB;
import com.dalnotra.kotlin.dao.db.BottleMsgDBDao;
import com.dalnotra.kotlin.dao.db.ChatDB;
import com.dalnotra.kotlin.dao.db.ChatDBDao;
import com.dalnotra.kotlin.dao.db.ChatMsgDB;
import com.dalnotra.kotlin.dao.db.ChatMsgDBDao;
import com.dalnotra.kotlin.dao.db.ConsultChatDBDao;
import com.dalnotra.kotlin.dao.db.ConsultUserDBDao;
import com.dalnotra.kotlin.dao.db.H5DB;
import com.dalnotra.kotlin.dao.db.H5DBDao;
import com.dalnotra.kotlin.dao.db.KYDraftDBDao;
import com.dalnotra.kotlin.dao.db.RecDB;
import com.dalnotra.kotlin.dao.db.RecDBDao;
import com.dalnotra.kotlin.dao.db.RecordsDB;
import com.dalnotra.kotlin.dao.db.RecordsDBDao;
import com.dalnotra.kotlin.user.UserUtils;
import com.dalnotra.kotlin.utils.CollectionUtil;
import com.dalnotra.kotlin.utils.SPUtils;
import com.dalnotra.kotlin.utils.SimpleObserver;
import com.dalnotra.kotlin.utils.TimeUtil;
import com.dalnotra.kotlin.utils.ToastUtils;
import com.dalnotra.kotlin.utils.chat.MessageChat;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * All members are static and hold no state of their own; every call fetches its DAO again from
 * DBManager.get().
 */
public class DbUtils {

    /**
     * Deletes every row in seven tables: chat messages, chats, H5 values, bottle messages, consult
     * chats, drafts and consult users. Rows of all users go, not only the current one. The Rec,
     * Records and AD tables are not cleared here; clearRecData, delRecords and delAdData handle
     * those. A DAO that comes back null is skipped, so the other tables are still cleared.
     */
    public static void clear() {
        ChatMsgDBDao chatMsgDBDao = DBManager.get().getChatMsgDBDao();
        ChatDBDao chatDBDao = DBManager.get().getChatDBDao();
        H5DBDao h5DBDao = DBManager.get().getH5DBDao();
        BottleMsgDBDao msgDBDao = DBManager.get().getBottleMsgDBDao();
        ConsultChatDBDao consultChatDBDao = DBManager.get().getConsultChatDBDao();
        KYDraftDBDao draftDBDao = DBManager.get().getDraftDBDao();
        ConsultUserDBDao consultUserDBDao = DBManager.get().getConsultUserDBDao();


        if (chatMsgDBDao != null) {
            chatMsgDBDao.deleteAll();
        }

        if (chatDBDao != null) {
            chatDBDao.deleteAll();
        }

        if (h5DBDao != null) {
            h5DBDao.deleteAll();
        }

        if (msgDBDao != null) {
            msgDBDao.deleteAll();
        }

        if (consultChatDBDao != null) {
            consultChatDBDao.deleteAll();
        }

        if (draftDBDao != null) {
            draftDBDao.deleteAll();
        }

        if (consultUserDBDao != null) {
            consultUserDBDao.deleteAll();
        }
    }



    /**
     * Shortcut for a message that has not yet been sent: it passes isSuc false and the current
     * wall-clock time in milliseconds as the row time.
     */
    public static boolean saveChatMsg(boolean isSingle, String str, String id, String uuid, int type, boolean isVip, boolean isRead) {
        return saveChatMsg_(isSingle, str, id, uuid, type, isVip, isRead, false, System.currentTimeMillis());
    }


    /**
     * Same as the shorter overload, but the caller supplies the send-success flag and the
     * timestamp, for example a server time for a received message.
     */
    public static boolean saveChatMsg(boolean isSingle, String str, String id, String uuid, int type, boolean isVip, boolean isRead, boolean isSuc, long time) {
        return saveChatMsg_(isSingle, str, id, uuid, type, isVip, isRead, isSuc, time);
    }

    /**
     * Returns true only when a new row was inserted. It returns false and writes nothing for a
     * non-single chat, or when a row with this uuid already exists for the current user.
     */
    public static boolean saveChatMsg_(boolean isSingle, String str, String id, String uuid, int type, boolean isVip, boolean isRead, boolean isSuc, long time) {
        ChatMsgDBDao chatMsgDBDao = DBManager.get().getChatMsgDBDao();

        // Only single chats are stored. When isSingle is false the method returns before any
        // database access.
        if (!isSingle) {
            return false;
        }
        // De-duplication check: a second save of the same uuid for the same user is refused, so
        // later lookups by uuid that take list.get(0) see one row.
        if (!CollectionUtil.isEmpty(chatMsgDBDao.queryBuilder().where(
                ChatMsgDBDao.Properties.CurId.eq(UserUtils.INSTANCE.getSelfUserId()),
                ChatMsgDBDao.Properties.Uuid.eq(uuid)).list())) {
            return false;
        }
        // A new row starts with error, praise and timeout cleared. Read and send-success come from
        // the caller.
        ChatMsgDB chatMsgDB = new ChatMsgDB();
        chatMsgDB.setCurId(UserUtils.INSTANCE.getSelfUserId());
        chatMsgDB.setId(id);
        chatMsgDB.setStr(str);
        chatMsgDB.setType(type);
        chatMsgDB.setIsVip(isVip);
        chatMsgDB.setTime(time);
        chatMsgDB.setIsRead(isRead);
        chatMsgDB.setIsErr(false);
        chatMsgDB.setIsSandSuc(isSuc);
        chatMsgDB.setUuid(uuid);
        chatMsgDB.setIsPraise(false);
        chatMsgDB.setIsTimeOut(false);
        chatMsgDBDao.insert(chatMsgDB);
        return true;
    }

    /**
     * Works like saveChatMsg_ but takes no isSingle gate, and the VIP flag is always stored as
     * false. It writes to the same chat-message table, so the uuid de-duplication spans both
     * methods.
     */
    public static boolean saveConsultChatMsg(String str, String id, String uuid, int type, boolean isRead, boolean isSuc, long time) {
        ChatMsgDBDao chatMsgDBDao = DBManager.get().getChatMsgDBDao();


        // A uuid already stored for this user makes the method return false without inserting.
        if (!CollectionUtil.isEmpty(chatMsgDBDao.queryBuilder().where(
                ChatMsgDBDao.Properties.CurId.eq(UserUtils.INSTANCE.getSelfUserId()),
                ChatMsgDBDao.Properties.Uuid.eq(uuid)).list())) {
            return false;
        }
        ChatMsgDB chatMsgDB = new ChatMsgDB();
        chatMsgDB.setCurId(UserUtils.INSTANCE.getSelfUserId());
        chatMsgDB.setId(id);
        chatMsgDB.setStr(str);
        chatMsgDB.setType(type);
        chatMsgDB.setIsVip(false);
        chatMsgDB.setTime(time);
        chatMsgDB.setIsRead(isRead);
        chatMsgDB.setIsErr(false);
        chatMsgDB.setIsSandSuc(isSuc);
        chatMsgDB.setUuid(uuid);
        chatMsgDB.setIsPraise(false);
        chatMsgDB.setIsTimeOut(false);
        chatMsgDBDao.insert(chatMsgDB);
        return true;
    }

    /**
     * Sets the praise flag on every row of the current user with this uuid.
     * Observable.fromIterable with no scheduler emits on the calling thread, so the updates are
     * finished when the method returns.
     */
    public static void setChatMsgPraise(String uuid, final boolean praise) {
        final ChatMsgDBDao chatMsgDBDao = DBManager.get().getChatMsgDBDao();
        Observable.fromIterable(chatMsgDBDao.queryBuilder().where(
                ChatMsgDBDao.Properties.CurId.eq(UserUtils.INSTANCE.getSelfUserId()),
                ChatMsgDBDao.Properties.Uuid.eq(uuid)).list()).subscribe(new Consumer<ChatMsgDB>() {
            @Override
            public void accept(ChatMsgDB chatMsgDB) throws Exception {
                chatMsgDB.setIsPraise(praise);
                chatMsgDBDao.update(chatMsgDB);
            }
        });
    }

    /**
     * Reads the praise flag of the first matching row, or false when no row has this uuid for the
     * current user.
     */
    public static boolean getChatMsgIsPraise(String uuid) {
        ChatMsgDBDao chatMsgDBDao = DBManager.get().getChatMsgDBDao();

        List<ChatMsgDB> list = chatMsgDBDao.queryBuilder().where(
                ChatMsgDBDao.Properties.CurId.eq(UserUtils.INSTANCE.getSelfUserId()),
                ChatMsgDBDao.Properties.Uuid.eq(uuid)).list();
        if (!CollectionUtil.isEmpty(list))
            return list.get(0).getIsPraise();
        return false;
    }

    /**
     * Marks all unread messages of one conversation Id as read for the current user. The query
     * only picks rows with IsRead false, so rows already read are not updated again.
     */
    public static void setChatMsgRead(String id) {
        final ChatMsgDBDao chatMsgDBDao = DBManager.get().getChatMsgDBDao();
        Observable.fromIterable(chatMsgDBDao.queryBuilder().where(
                ChatMsgDBDao.Properties.CurId.eq(UserUtils.INSTANCE.getSelfUserId()),
                ChatMsgDBDao.Properties.Id.eq(id), ChatMsgDBDao.Properties.IsRead.eq(false)).list())
                .subscribe(new SimpleObserver<ChatMsgDB>() {
                    // Each emitted row is flipped to read and written back with its own update
                    // call.
                    @Override
                    public void onNext(ChatMsgDB chatMsgDB) {
                        chatMsgDB.setIsRead(true);
                        chatMsgDBDao.update(chatMsgDB);
                    }

                    // The error callback is empty, so an exception during an update ends the
                    // stream without any signal to the caller.
                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Like setChatMsgRead but for every conversation of the current user: all unread rows are set
     * read and updated one at a time.
     */
    public static void setChatMsgAllRead() {
        final ChatMsgDBDao chatMsgDBDao = DBManager.get().getChatMsgDBDao();
        Observable.fromIterable(chatMsgDBDao.queryBuilder().where(
                ChatMsgDBDao.Properties.CurId.eq(UserUtils.INSTANCE.getSelfUserId()),
                ChatMsgDBDao.Properties.IsRead.eq(false)).list()).subscribe(new SimpleObserver<ChatMsgDB>() {
            @Override
            public void onNext(ChatMsgDB chatMsgDB) {
                chatMsgDB.setIsRead(true);
                chatMsgDBDao.update(chatMsgDB);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Flags the message with this uuid as failed and stores the failure text. getChatMsgSendErr
     * and getChatMsgErrReason read these back.
     */
    public static void setChatMsgErr(String uuid, final String reason) {
        final ChatMsgDBDao chatMsgDBDao = DBManager.get().getChatMsgDBDao();
        Observable.fromIterable(chatMsgDBDao.queryBuilder().where(
                ChatMsgDBDao.Properties.CurId.eq(UserUtils.INSTANCE.getSelfUserId()),
                ChatMsgDBDao.Properties.Uuid.eq(uuid)).list()).subscribe(new Consumer<ChatMsgDB>() {
            @Override
            public void accept(ChatMsgDB chatMsgDB) throws Exception {
                chatMsgDB.setIsErr(true);
                chatMsgDB.setReason(reason);
                chatMsgDBDao.update(chatMsgDB);
            }
        });
    }

    /**
     * Returns the stored failure text for the uuid, or an empty string when no row exists for the
     * current user.
     */
    public static String getChatMsgErrReason(String uuid) {
        ChatMsgDBDao chatMsgDBDao = DBManager.get().getChatMsgDBDao();
        List<ChatMsgDB> list = chatMsgDBDao.queryBuilder().where(
                ChatMsgDBDao.Properties.CurId.eq(UserUtils.INSTANCE.getSelfUserId()),
                ChatMsgDBDao.Properties.Uuid.eq(uuid)).list();
        if (!CollectionUtil.isEmpty(list)) {
            return list.get(0).getReason();
        }
        return "";
    }

    /**
     * Sets send-success on the first row with this uuid. A missing row is ignored.
     */
    public static void chatMsgSendSuc(String uuid) {
        ChatMsgDBDao chatMsgDBDao = DBManager.get().getChatMsgDBDao();
        List<ChatMsgDB> list = chatMsgDBDao.queryBuilder().where(
                ChatMsgDBDao.Properties.CurId.eq(UserUtils.INSTANCE.getSelfUserId()),
                ChatMsgDBDao.Properties.Uuid.eq(uuid)).list();
        // Only list.get(0) is changed. Because the save methods refuse duplicate uuids, this is
        // normally the only row.
        if (!CollectionUtil.isEmpty(list)) {
            list.get(0).setIsSandSuc(true);
            chatMsgDBDao.update(list.get(0));
        }
    }

    /**
     * True when the current user already has a row with this uuid. This is the same check the save
     * methods use before inserting.
     */
    public static boolean chatMsgExist(String uuid) {
        final ChatMsgDBDao chatMsgDBDao = DBManager.get().getChatMsgDBDao();
        return !CollectionUtil.isEmpty(chatMsgDBDao.queryBuilder().where(
                ChatMsgDBDao.Properties.CurId.eq(UserUtils.INSTANCE.getSelfUserId()),
                ChatMsgDBDao.Properties.Uuid.eq(uuid)).list());
    }

    /**
     * Marks the message as timed out, but only while its send-success flag is still false. A
     * message confirmed before the timeout fires is left untouched.
     */
    public static void chatMsgSendTimeOut(String uuid) {
        ChatMsgDBDao chatMsgDBDao = DBManager.get().getChatMsgDBDao();
        List<ChatMsgDB> list = chatMsgDBDao.queryBuilder().where(
                ChatMsgDBDao.Properties.CurId.eq(UserUtils.INSTANCE.getSelfUserId()),
                ChatMsgDBDao.Properties.Uuid.eq(uuid)).list();
        if (!CollectionUtil.isEmpty(list)) {
            ChatMsgDB chatMsgDB = list.get(0);
            // If chatMsgSendSuc already ran for this uuid, the timeout is skipped and the message
            // keeps its success state.
            if (!chatMsgDB.getIsSandSuc()) {
                chatMsgDB.setIsTimeOut(true);
                chatMsgDBDao.update(chatMsgDB);
            }
        }
    }

    /**
     * Clears both send-success and timeout on the first row for the uuid, so the row reads as
     * neither sent nor timed out.
     */
    public static void chatMsgSendTimeOutCancel(String uuid) {
        ChatMsgDBDao chatMsgDBDao = DBManager.get().getChatMsgDBDao();
        List<ChatMsgDB> list = chatMsgDBDao.queryBuilder().where(
                ChatMsgDBDao.Properties.CurId.eq(UserUtils.INSTANCE.getSelfUserId()),
                ChatMsgDBDao.Properties.Uuid.eq(uuid)).list();
        if (!CollectionUtil.isEmpty(list)) {
            ChatMsgDB chatMsgDB = list.get(0);
            chatMsgDB.setIsSandSuc(false);
            chatMsgDB.setIsTimeOut(false);
            chatMsgDBDao.update(chatMsgDB);
        }
    }

    /**
     * Returns the timeout flag of the first matching row. It starts at false, so a missing row
     * also gives false.
     */
    public static boolean isChatMsgSendTimeOut(String uuid) {
        boolean isTimeOut = false;
        ChatMsgDBDao chatMsgDBDao = DBManager.get().getChatMsgDBDao();
        List<ChatMsgDB> list = chatMsgDBDao.queryBuilder().where(
                ChatMsgDBDao.Properties.CurId.eq(UserUtils.INSTANCE.getSelfUserId()),
                ChatMsgDBDao.Properties.Uuid.eq(uuid)).list();
        if (!CollectionUtil.isEmpty(list)) {
            isTimeOut = list.get(0).getIsTimeOut();
        }
        return isTimeOut;
    }


    /**
     * Clears only the timeout flag and leaves send-success as it was, unlike
     * chatMsgSendTimeOutCancel, which clears both.
     */
    public static void chatMsgSendTimeOutRemove(String uuid) {
        ChatMsgDBDao chatMsgDBDao = DBManager.get().getChatMsgDBDao();
        List<ChatMsgDB> list = chatMsgDBDao.queryBuilder().where(
                ChatMsgDBDao.Properties.CurId.eq(UserUtils.INSTANCE.getSelfUserId()),
                ChatMsgDBDao.Properties.Uuid.eq(uuid)).list();
        if (!CollectionUtil.isEmpty(list)) {
            list.get(0).setIsTimeOut(false);
            chatMsgDBDao.update(list.get(0));
        }
    }


    /**
     * Send-success of the first row with this uuid, or false when none exists.
     */
    public static boolean getChatMsgSendSuc(String uuid) {
        ChatMsgDBDao chatMsgDBDao = DBManager.get().getChatMsgDBDao();
        List<ChatMsgDB> list = chatMsgDBDao.queryBuilder().where(
                ChatMsgDBDao.Properties.CurId.eq(UserUtils.INSTANCE.getSelfUserId()),
                ChatMsgDBDao.Properties.Uuid.eq(uuid)).list();
        if (!CollectionUtil.isEmpty(list)) {
            return list.get(0).getIsSandSuc();
        }
        return false;
    }

    /**
     * Error flag of the first row with this uuid, or false when none exists. setChatMsgErr is the
     * only method here that sets it true.
     */
    public static boolean getChatMsgSendErr(String uuid) {
        ChatMsgDBDao chatMsgDBDao = DBManager.get().getChatMsgDBDao();
        List<ChatMsgDB> list = chatMsgDBDao.queryBuilder().where(
                ChatMsgDBDao.Properties.CurId.eq(UserUtils.INSTANCE.getSelfUserId()),
                ChatMsgDBDao.Properties.Uuid.eq(uuid)).list();
        if (!CollectionUtil.isEmpty(list)) {
           return list.get(0).getIsErr();
        }
        return false;
    }

    /**
     * Returns one page of at most 10 messages of conversation id, newest first. Before querying it
     * marks that conversation read. The p argument is not used in the query.
     */
    public static List<ChatMsgDB> getChatMsg(String id, int p, Long last_time, boolean isMore) {
        // Loading the conversation marks its unread rows read first, so unread counts taken
        // afterwards no longer include them.
        setChatMsgRead(id);
        ChatMsgDBDao chatMsgDBDao = DBManager.get().getChatMsgDBDao();

        // Paging by time. With last_time 1000 and isMore false, a message at exactly 1000 is
        // included (le). With isMore true it is excluded (lt), so a page that started at 1000 is
        // not repeated. Each page holds the 10 rows closest below that bound.
        if (isMore) {
            return chatMsgDBDao.queryBuilder().where(
                    ChatMsgDBDao.Properties.CurId.eq(UserUtils.INSTANCE.getSelfUserId()),
                    ChatMsgDBDao.Properties.Id.eq(id), ChatMsgDBDao.Properties.Time.lt(last_time)).limit(10).orderDesc(ChatMsgDBDao.Properties.Time).list();
        } else {
            return chatMsgDBDao.queryBuilder().where(
                    ChatMsgDBDao.Properties.CurId.eq(UserUtils.INSTANCE.getSelfUserId()),
                    ChatMsgDBDao.Properties.Id.eq(id), ChatMsgDBDao.Properties.Time.le(last_time)).limit(10).orderDesc(ChatMsgDBDao.Properties.Time).list();
        }
    }

    /**
     * Deletes every message of conversation userId for the current user, one delete call per row.
     */
    public static void delChatMsg(String userId) {
        final ChatMsgDBDao chatMsgDBDao = DBManager.get().getChatMsgDBDao();
        Observable.fromIterable(chatMsgDBDao.queryBuilder().where(
                ChatMsgDBDao.Properties.CurId.eq(UserUtils.INSTANCE.getSelfUserId()),
                ChatMsgDBDao.Properties.Id.eq(userId)).list()).subscribe(new SimpleObserver<ChatMsgDB>() {
            @Override
            public void onNext(ChatMsgDB chatMsgDB) {
                chatMsgDBDao.delete(chatMsgDB);
            }

            // onComplete runs after the last row has been deleted, and also right away when there
            // were no rows, so the success toast shows even for an empty conversation.
            @Override
            public void onComplete() {
                super.onComplete();
                ToastUtils.showShort("删除成功");
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Deletes only the first row with this uuid for the current user. A missing row is ignored.
     */
    public static void delChatMsgUuid(String uuid) {
        ChatMsgDBDao chatMsgDBDao = DBManager.get().getChatMsgDBDao();
        List<ChatMsgDB> list = chatMsgDBDao.queryBuilder().where(
                ChatMsgDBDao.Properties.CurId.eq(UserUtils.INSTANCE.getSelfUserId()),
                ChatMsgDBDao.Properties.Uuid.eq(uuid)).list();
        if (!CollectionUtil.isEmpty(list)) {
            chatMsgDBDao.delete(list.get(0));
        }
    }

    //获取所有的未读消息数量
    public static int getChatMsgUnReadAll() {
        // Counts unread rows of the current user whose Type equals the RECEIVE direction value, so
        // unread messages the user sent are not counted. The count is the size of the fully loaded
        // list.
        ChatMsgDBDao chatMsgDBDao = DBManager.get().getChatMsgDBDao();
        return chatMsgDBDao.queryBuilder().where(
                ChatMsgDBDao.Properties.CurId.eq(UserUtils.INSTANCE.getSelfUserId()),
                ChatMsgDBDao.Properties.IsRead.eq(false),
                ChatMsgDBDao.Properties.Type.eq(MessageChat.MessageDirection.RECEIVE.getValue())).list().size();
    }

    //按id统计未读的接收消息数量
    public static int getChatMsgUnRead(String id) {
        // Same count as getChatMsgUnReadAll, narrowed to one conversation Id.
        ChatMsgDBDao chatMsgDBDao = DBManager.get().getChatMsgDBDao();
        return chatMsgDBDao.queryBuilder().where(
                ChatMsgDBDao.Properties.CurId.eq(UserUtils.INSTANCE.getSelfUserId()),
                ChatMsgDBDao.Properties.Id.eq(id)
                , ChatMsgDBDao.Properties.IsRead.eq(false),
                ChatMsgDBDao.Properties.Type.eq(MessageChat.MessageDirection.RECEIVE.getValue())).list().size();
    }

    //所有未读的接收消息数量
    public static int getAllChatMsgUnRead(){
        // Applies the same three filters as getChatMsgUnReadAll, so both give the same number.
        ChatMsgDBDao chatMsgDBDao = DBManager.get().getChatMsgDBDao();
        return chatMsgDBDao.queryBuilder().where(
                ChatMsgDBDao.Properties.CurId.eq(UserUtils.INSTANCE.getSelfUserId()),
                ChatMsgDBDao.Properties.IsRead.eq(false),
                ChatMsgDBDao.Properties.Type.eq(MessageChat.MessageDirection.RECEIVE.getValue())).list().size();
    }

    /**
     * Latest message of the conversation by time. It never returns null: when there are no rows, a
     * new empty ChatMsgDB is returned, and callers must handle its unset fields.
     */
    public static ChatMsgDB getChatMsg(String id) {
        ChatMsgDBDao chatMsgDBDao = DBManager.get().getChatMsgDBDao();
        List<ChatMsgDB> list = chatMsgDBDao.queryBuilder().where(
                ChatMsgDBDao.Properties.CurId.eq(UserUtils.INSTANCE.getSelfUserId()),
                ChatMsgDBDao.Properties.Id.eq(id)).orderDesc(ChatMsgDBDao.Properties.Time).list();
        if (!CollectionUtil.isEmpty(list))
            return list.get(0);
        return new ChatMsgDB();
    }

    /**
     * Looks up the message text by uuid alone, with no CurId filter, so it can match a row stored
     * under any user. It returns an empty string when none is found.
     */
    public static String getChatMsgStr(String uuid) {
        ChatMsgDBDao chatMsgDBDao = DBManager.get().getChatMsgDBDao();
        List<ChatMsgDB> list = chatMsgDBDao.queryBuilder().where(
                ChatMsgDBDao.Properties.Uuid.eq(uuid)).list();
        if (!CollectionUtil.isEmpty(list))
            return list.get(0).getStr();
        return "";
    }

    /**
     * Time of the newest message in the conversation, or 0 when it has none. Callers can treat 0
     * as no messages.
     */
    public static Long getChatMsgTime(String userId) {
        ChatMsgDBDao chatMsgDBDao = DBManager.get().getChatMsgDBDao();
        List<ChatMsgDB> list = chatMsgDBDao.queryBuilder().where(
                        ChatMsgDBDao.Properties.CurId.eq(UserUtils.INSTANCE.getSelfUserId()),
                        ChatMsgDBDao.Properties.Id.eq(userId)).orderDesc(ChatMsgDBDao.Properties.Time).list();
        if (!CollectionUtil.isEmpty(list))
            return list.get(0).getTime();
        else return 0L;
    }

    /**
     * Upsert of the chat history JSON keyed by Id: it updates the existing row, otherwise it
     * inserts a new one. This keeps one row per id, which the unique() lookup relies on.
     */
    public static void saveChat(String json, String id) {
        ChatDBDao chatDao = DBManager.get().getChatDao();
        // unique() expects at most one row for the id; the upsert pattern below keeps it that way.
        ChatDB item = chatDao.queryBuilder().where(ChatDBDao.Properties.Id.eq(id)).unique();
        if (item != null) {
            item.setHistory(json);
            chatDao.update(item);
        } else {
            item = new ChatDB();
            item.setHistory(json);
            item.setId(id);
            chatDao.insert(item);
        }
    }

    /**
     * Always inserts, with no existing-row check, and stamps the row with TimeUtil.getToday() so
     * that clearRecData can later drop the data of earlier days.
     */
    public static void saveRec(String id, String json) {
        RecDBDao recDBDao = DBManager.get().getRecDBDao();
        RecDB recDB = new RecDB();
        recDB.setId(id);
        // The json payload is stored in the field set by setTime.
        recDB.setTime(json);
        recDB.setSysTime(TimeUtil.getToday());
        recDBDao.insert(recDB);
    }

    /**
     * First row for the id, or null when none exists. Callers must check for null.
     */
    public static RecDB getRecData(String id) {
        RecDBDao recDBDao = DBManager.get().getRecDBDao();
        List<RecDB> list = recDBDao.queryBuilder().where(RecDBDao.Properties.Id.eq(id)).list();
        if (CollectionUtil.isEmpty(list))
            return null;
        return list.get(0);
    }

    /**
     * Deletes all Rec rows when the first row's stored day differs from today. Rows saved earlier
     * today are kept, and an empty table is left alone.
     */
    public static void clearRecData() {
        RecDBDao recDBDao = DBManager.get().getRecDBDao();
        List<RecDB> list = recDBDao.queryBuilder().list();
        // Only the first row's day is compared, so the whole table is dropped or kept together.
        if (!CollectionUtil.isEmpty(list) && !TextUtils.equals(list.get(0).getSysTime(), TimeUtil.getToday())) {
            recDBDao.deleteAll();
        }
    }

    /**
     * Upsert of an H5 value by key: it updates the value when the key exists, otherwise it inserts
     * a new key/value row.
     */
    public static void saveH5(String key, String json) {
        H5DBDao h5DBDao = DBManager.get().getH5DBDao();
        H5DB h = h5DBDao.queryBuilder().where(H5DBDao.Properties.Key.eq(key)).unique();
        if (h != null) {
            h.setValue(json);
            h5DBDao.update(h);
        } else {
            h = new H5DB();
            h.setValue(json);
            h.setKey(key);
            h5DBDao.insert(h);
        }
    }

    /**
     * Stored value for the key, or an empty string when the key is absent.
     */
    public static String getH5Value(String key) {
        H5DBDao h5DBDao = DBManager.get().getH5DBDao();
        H5DB h = h5DBDao.queryBuilder().where(H5DBDao.Properties.Key.eq(key)).unique();
        if (h != null)
            return h.getValue();
        return "";
    }


    /**
     * Chat history JSON for the id, or an empty string when no row exists.
     */
    public static String getChat(String id) {
        ChatDBDao chatDao = DBManager.get().getChatDao();
        ChatDB item = chatDao.queryBuilder().where(ChatDBDao.Properties.Id.eq(id)).unique();
        if (item != null) {
            return item.getHistory();
        }
        return "";
    }

    /**
     * 漂流瓶缓存
     */
    public static void savaMsgCache(String id, String content) {
        // Upsert by UserId: one bottle-message cache row per id, whose content is overwritten on
        // each save.
        BottleMsgDBDao bottleMsgDBDao = DBManager.get().getBottleMsgDBDao();
        BottleMsgDB item = bottleMsgDBDao.queryBuilder().where(BottleMsgDBDao.Properties.UserId.eq(id)).unique();
        if (item != null) {
            item.setContent(content);
            bottleMsgDBDao.update(item);
        } else {
            item = new BottleMsgDB();
            item.setUserId(id);
            item.setContent(content);
            bottleMsgDBDao.insert(item);
        }
    }

    /**
     * Cached content for the id, or an empty string when nothing is cached.
     */
    public static String getMsgCache(String id) {
        BottleMsgDBDao bottleMsgDBDao = DBManager.get().getBottleMsgDBDao();
        BottleMsgDB item = bottleMsgDBDao.queryBuilder().where(BottleMsgDBDao.Properties.UserId.eq(id)).unique();
        if (item != null) {
            return item.getContent();
        }
        return "";
    }

    /**
     * Returns every stored record row, unfiltered and in the order the query gives.
     */
    public static List<RecordsDB> getRecords() {
        RecordsDBDao dao = DBManager.get().getRecordsDBDao();
        List<RecordsDB> recordsDB = dao.queryBuilder().list();
        if (recordsDB != null) {
            return recordsDB;
        }
        return null;
    }

    /**
     * First AD row for the id, or null when none exists.
     */
    public static ADDB getAData(String id) {
        ADDBDao dao = DBManager.get().getAdDBDao();
        List<ADDB> rows = dao.queryBuilder().where(ADDBDao.Properties.Id.eq(id)).list();
        if (!CollectionUtil.isEmpty(rows)) {
            return rows.get(0);
        }
        return null;
    }

    /**
     * Upsert of AD data by Id: it updates the existing row's data, otherwise it inserts a new row.
     */
    public static void saveADData(String id, String json) {
        ADDBDao adDBDao = DBManager.get().getAdDBDao();
        ADDB adDB = adDBDao.queryBuilder().where(ADDBDao.Properties.Id.eq(id)).unique();
        if (adDB != null) {
            adDB.setData(json);
            adDB.setId(id);
            adDBDao.update(adDB);
        } else {
            adDB = new ADDB();
            adDB.setId(id);
            adDB.setData(json);
            adDBDao.insert(adDB);
        }
    }

    /**
     * Deletes all AD rows. A null DAO is skipped without error.
     */
    public static void delAdData() {
        ADDBDao adDBDao = DBManager.get().getAdDBDao();
        if (adDBDao != null) {
            adDBDao.deleteAll();
        }
    }

    /**
     * Deletes all record rows. A null DAO is skipped.
     */
    public static void delRecords() {
        RecordsDBDao dao = DBManager.get().getRecordsDBDao();
        if (dao != null)
            dao.deleteAll();
    }

    /**
     * Inserts one record row holding se_re. Each call adds a new row, even for text already
     * stored.
     */
    public static void savaRecord(String se_re) {
        RecordsDBDao dao = DBManager.get().getRecordsDBDao();
        RecordsDB db = new RecordsDB();
        db.setRecord(se_re);
        // Any exception from the insert is caught and dropped, so the caller gets no sign of
        // failure.
        try {
            dao.insert(db);
        } catch (Exception ex) {
        }

    }

    /**
     * Current value of the counter stored under the key record_id, 0 if it was never saved.
     */
    public static long getIdLog() {
        return SPUtils.INSTANCE.getLong("record_id", 0L);
    }

    /**
     * Increments the record_id counter by reading, adding 1 and writing back. A first call moves
     * it from 0 to 1.
     */
    public static void saveIdLog() {
        long re_count = SPUtils.INSTANCE.getLong("record_id", 0L);
        SPUtils.INSTANCE.putLong("record_id", re_count + 1L);
    }
}
