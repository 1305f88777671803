/*
 * Builds the greenDAO session for the chat table, giving it its own copy of the ChatDBDao config
 * with the requested identity scope, and registers one ChatDBDao for ChatDB. clear empties that
 * scope's cached entities.
 */
package cc.velnomex.kymeditation.fennotra.db;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Master of DAO: knows all DAOs.
*/
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig chatDBDaoConfig;

    private final ChatDBDao chatDBDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The map must hold a ChatDBDao config, or clone throws on null. Cloning keeps the
        // identity scope private to this session.
        chatDBDaoConfig = daoConfigMap.get(ChatDBDao.class).clone();
        chatDBDaoConfig.initIdentityScope(type);

        chatDBDao = new ChatDBDao(chatDBDaoConfig, this);

        registerDao(ChatDB.class, chatDBDao);
    }
    
    public void clear() {
        chatDBDaoConfig.clearIdentityScope();
    }

    public ChatDBDao getChatDBDao() {
        return chatDBDao;
    }

}
