/*
 * Opens one local database and hands out a data-access object per table from a single shared
 * instance. Callers reach it through get() and must call init with a Context before using any
 * getter, because the DAO fields start null and are only filled there. init opens the database for
 * writing, builds one session from it, and caches each DAO that session yields; some DAOs also
 * have setters that replace the cached object.
 */
package com.dalnotra.kotlin.dao;

import android.content.Context;

import com.dalnotra.kotlin.dao.db.ADDBDao;
import com.dalnotra.kotlin.dao.db.BottleMsgDBDao;
import com.dalnotra.kotlin.dao.db.ChatDBDao;
import com.dalnotra.kotlin.dao.db.ChatMsgDBDao;
import com.dalnotra.kotlin.dao.db.ConsultChatDBDao;
import com.dalnotra.kotlin.dao.db.ConsultUserDBDao;
import com.dalnotra.kotlin.dao.db.DaoMaster;
import com.dalnotra.kotlin.dao.db.DaoSession;
import com.dalnotra.kotlin.dao.db.H5DBDao;
import com.dalnotra.kotlin.dao.db.KYDraftDBDao;
import com.dalnotra.kotlin.dao.db.RecDBDao;
import com.dalnotra.kotlin.dao.db.RecordsDBDao;
import com.dalnotra.kotlin.dao.db.UserDBDao;

/**
 * describe:数据库管理器
 */
public class DBManager {

    /**
     * The holder class is loaded on the first call, so the instance is created lazily, and the
     * JVM's class initialization ensures that happens only once across threads.
     */
    public static DBManager get() {
        return SingletonHolder.instance;
    }

    /**
     * Calling this again opens a new helper and session and overwrites every cached DAO, so DAO
     * objects fetched earlier keep pointing at the old session.
     */
    public void init(Context context) {

        MyOpenHelper helper = new MyOpenHelper(context, DB_NAME, null);
        DaoMaster daoMaster = new DaoMaster(helper.getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();

        chatDBDao = daoSession.getChatDBDao();
        mBottleMsgDBDao = daoSession.getBottleMsgDBDao();
        h5DBDao = daoSession.getH5DBDao();
        chatMsgDBDao = daoSession.getChatMsgDBDao();
        recordsDBDao = daoSession.getRecordsDBDao();
        recDBDao = daoSession.getRecDBDao();
        adDBDao = daoSession.getADDBDao();
        userDBDao = daoSession.getUserDBDao();
        consultChatDBDao = daoSession.getConsultChatDBDao();
        draftDBDao = daoSession.getKYDraftDBDao();
        consultUserDBDao = daoSession.getConsultUserDBDao();

    }

    private DBManager() {
    }

    /**
     * Name passed to the helper in init; changing it points init at a different database file.
     */
    private static final String DB_NAME = "ky_db";


    private ChatDBDao chatDBDao;

    /**
     * Returns the same field as getChatDBDao.
     */
    public ChatDBDao getChatDao() {
        return chatDBDao;
    }

    public ADDBDao getAdDBDao() {
        return adDBDao;
    }

    /**
     * Later getter calls return the given object instead of the one init built, until init runs
     * again and overwrites it.
     */
    public void setAdDBDao(ADDBDao adDBDao) {
        this.adDBDao = adDBDao;
    }

    private ADDBDao adDBDao;

    private BottleMsgDBDao mBottleMsgDBDao;

    public BottleMsgDBDao getBottleMsgDBDao() {
        return mBottleMsgDBDao;
    }

    public ChatMsgDBDao getChatMsgDBDao() {
        return chatMsgDBDao;
    }

    public ChatDBDao getChatDBDao() {
        return chatDBDao;
    }

    public H5DBDao getH5DBDao() {
        return h5DBDao;
    }

    private ChatMsgDBDao chatMsgDBDao;

    private H5DBDao h5DBDao;

    private RecordsDBDao recordsDBDao;

    private RecDBDao recDBDao;

    public RecordsDBDao getRecordsDBDao() {
        return recordsDBDao;
    }

    public RecDBDao getRecDBDao() {
        return recDBDao;
    }

    private UserDBDao userDBDao;
    public UserDBDao getUserDBDao() {
        return userDBDao;
    }


    public KYDraftDBDao getDraftDBDao() {
        return draftDBDao;
    }

    public void setDraftDBDao(KYDraftDBDao draftDBDao) {
        this.draftDBDao = draftDBDao;
    }

    private KYDraftDBDao draftDBDao ;

    private ConsultChatDBDao consultChatDBDao;

    public ConsultChatDBDao getConsultChatDBDao() {
        return consultChatDBDao;
    }

    public void setConsultChatDBDao(ConsultChatDBDao consultChatDBDao) {
        this.consultChatDBDao = consultChatDBDao;
    }

    public void setUserDBDao(UserDBDao userDBDao) {
        this.userDBDao = userDBDao;
    }


    public ConsultUserDBDao getConsultUserDBDao() {
        return consultUserDBDao;
    }

    public void setConsultUserDBDao(ConsultUserDBDao consultUserDBDao) {
        this.consultUserDBDao = consultUserDBDao;
    }

    private ConsultUserDBDao consultUserDBDao ;

    static private class SingletonHolder {
        /**
         * Built when the holder class loads, which happens only when get() first touches it.
         */
        static private DBManager instance = new DBManager();
    }
}
