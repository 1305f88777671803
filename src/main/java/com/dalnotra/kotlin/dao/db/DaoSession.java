/*
 * Gives one unit of work over the database: it holds a cloned config and a DAO for each entity
 * type, and exposes them through getters. The constructor needs the config map built by DaoMaster.
 * Each config is cloned and given an identity scope of the requested type, so caches are per
 * session. The DAOs are then created on those configs and registered by entity class, which lets
 * the generic AbstractDaoSession methods pick the right DAO for an entity. clear empties every
 * cache without closing anything.
 */
package com.dalnotra.kotlin.dao.db;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Kept as fields so clear can reach each DAO's identity scope; each one is a private clone
     * owned by this session.
     */
    private final DaoConfig chatMsgDBDaoConfig;
    private final DaoConfig chatDBDaoConfig;
    private final DaoConfig bottleMsgDBDaoConfig;
    private final DaoConfig h5DBDaoConfig;
    private final DaoConfig recDBDaoConfig;
    private final DaoConfig aDDBDaoConfig;
    private final DaoConfig recordsDBDaoConfig;
    private final DaoConfig userDBDaoConfig;
    private final DaoConfig kYDraftDBDaoConfig;
    private final DaoConfig consultUserDBDaoConfig;
    private final DaoConfig consultChatDBDaoConfig;

    /**
     * One DAO per entity type, built once in the constructor and shared by every caller of the
     * matching getter.
     */
    private final ChatMsgDBDao chatMsgDBDao;
    private final ChatDBDao chatDBDao;
    private final BottleMsgDBDao bottleMsgDBDao;
    private final H5DBDao h5DBDao;
    private final RecDBDao recDBDao;
    private final ADDBDao aDDBDao;
    private final RecordsDBDao recordsDBDao;
    private final UserDBDao userDBDao;
    private final KYDraftDBDao kYDraftDBDao;
    private final ConsultUserDBDao consultUserDBDao;
    private final ConsultChatDBDao consultChatDBDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning gives this session its own config, so its identity scope is not shared with
        // other sessions built from the same map. get returns null for a DAO class not registered
        // in DaoMaster, and the clone call would then throw.
        chatMsgDBDaoConfig = daoConfigMap.get(ChatMsgDBDao.class).clone();
        // The scope type decides whether loaded entities are cached by key; with the Session type
        // the same row loads as the same object until clear is called.
        chatMsgDBDaoConfig.initIdentityScope(type);

        chatDBDaoConfig = daoConfigMap.get(ChatDBDao.class).clone();
        chatDBDaoConfig.initIdentityScope(type);

        bottleMsgDBDaoConfig = daoConfigMap.get(BottleMsgDBDao.class).clone();
        bottleMsgDBDaoConfig.initIdentityScope(type);

        h5DBDaoConfig = daoConfigMap.get(H5DBDao.class).clone();
        h5DBDaoConfig.initIdentityScope(type);

        recDBDaoConfig = daoConfigMap.get(RecDBDao.class).clone();
        recDBDaoConfig.initIdentityScope(type);

        aDDBDaoConfig = daoConfigMap.get(ADDBDao.class).clone();
        aDDBDaoConfig.initIdentityScope(type);

        recordsDBDaoConfig = daoConfigMap.get(RecordsDBDao.class).clone();
        recordsDBDaoConfig.initIdentityScope(type);

        userDBDaoConfig = daoConfigMap.get(UserDBDao.class).clone();
        userDBDaoConfig.initIdentityScope(type);

        kYDraftDBDaoConfig = daoConfigMap.get(KYDraftDBDao.class).clone();
        kYDraftDBDaoConfig.initIdentityScope(type);

        consultUserDBDaoConfig = daoConfigMap.get(ConsultUserDBDao.class).clone();
        consultUserDBDaoConfig.initIdentityScope(type);

        consultChatDBDaoConfig = daoConfigMap.get(ConsultChatDBDao.class).clone();
        consultChatDBDaoConfig.initIdentityScope(type);

        // The configs must be cloned and scoped before this point, because each DAO takes its
        // config, and with it the identity scope, at construction.
        chatMsgDBDao = new ChatMsgDBDao(chatMsgDBDaoConfig, this);
        chatDBDao = new ChatDBDao(chatDBDaoConfig, this);
        bottleMsgDBDao = new BottleMsgDBDao(bottleMsgDBDaoConfig, this);
        h5DBDao = new H5DBDao(h5DBDaoConfig, this);
        recDBDao = new RecDBDao(recDBDaoConfig, this);
        aDDBDao = new ADDBDao(aDDBDaoConfig, this);
        recordsDBDao = new RecordsDBDao(recordsDBDaoConfig, this);
        userDBDao = new UserDBDao(userDBDaoConfig, this);
        kYDraftDBDao = new KYDraftDBDao(kYDraftDBDaoConfig, this);
        consultUserDBDao = new ConsultUserDBDao(consultUserDBDaoConfig, this);
        consultChatDBDao = new ConsultChatDBDao(consultChatDBDaoConfig, this);

        // Maps each entity class to its DAO, so generic session calls such as inserting or
        // deleting an entity object reach the matching DAO; a missing entry leaves that entity
        // type unusable through those calls.
        registerDao(ChatMsgDB.class, chatMsgDBDao);
        registerDao(ChatDB.class, chatDBDao);
        registerDao(BottleMsgDB.class, bottleMsgDBDao);
        registerDao(H5DB.class, h5DBDao);
        registerDao(RecDB.class, recDBDao);
        registerDao(ADDB.class, aDDBDao);
        registerDao(RecordsDB.class, recordsDBDao);
        registerDao(UserDB.class, userDBDao);
        registerDao(KYDraftDB.class, kYDraftDBDao);
        registerDao(ConsultUserDB.class, consultUserDBDao);
        registerDao(ConsultChatDB.class, consultChatDBDao);
    }
    
    public void clear() {
        // Empties each DAO's identity cache. Loads after this build fresh objects from the
        // database instead of returning earlier instances, while objects already handed out stay
        // as they were.
        chatMsgDBDaoConfig.clearIdentityScope();
        chatDBDaoConfig.clearIdentityScope();
        bottleMsgDBDaoConfig.clearIdentityScope();
        h5DBDaoConfig.clearIdentityScope();
        recDBDaoConfig.clearIdentityScope();
        aDDBDaoConfig.clearIdentityScope();
        recordsDBDaoConfig.clearIdentityScope();
        userDBDaoConfig.clearIdentityScope();
        kYDraftDBDaoConfig.clearIdentityScope();
        consultUserDBDaoConfig.clearIdentityScope();
        consultChatDBDaoConfig.clearIdentityScope();
    }

    public ChatMsgDBDao getChatMsgDBDao() {
        return chatMsgDBDao;
    }

    public ChatDBDao getChatDBDao() {
        return chatDBDao;
    }

    public BottleMsgDBDao getBottleMsgDBDao() {
        return bottleMsgDBDao;
    }

    public H5DBDao getH5DBDao() {
        return h5DBDao;
    }

    public RecDBDao getRecDBDao() {
        return recDBDao;
    }

    public ADDBDao getADDBDao() {
        return aDDBDao;
    }

    public RecordsDBDao getRecordsDBDao() {
        return recordsDBDao;
    }

    public UserDBDao getUserDBDao() {
        return userDBDao;
    }

    public KYDraftDBDao getKYDraftDBDao() {
        return kYDraftDBDao;
    }

    public ConsultUserDBDao getConsultUserDBDao() {
        return consultUserDBDao;
    }

    public ConsultChatDBDao getConsultChatDBDao() {
        return consultChatDBDao;
    }

}
