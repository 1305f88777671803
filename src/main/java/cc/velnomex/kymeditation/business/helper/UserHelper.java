package cc.velnomex.kymeditation.business.helper;

import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.users.PubUser;
import cc.velnomex.kymeditation.datebases.DBManager;
import cc.velnomex.kymeditation.datebases.model.CacheUser;
import cc.velnomex.kymeditation.network.ApiTransformer;

import io.reactivex.Observable;

/**
 * Users by id for lists and chats: from the local user table when cached, otherwise fetched from
 * the server, cached, and then read back from the table.
 */
public class UserHelper {

    private static UserHelper mInstance;

    private UserHelper() {

    }

    public static UserHelper getInstance() {
        if (mInstance == null) {
            synchronized (UserHelper.class) {
                if (mInstance == null) {
                    mInstance = new UserHelper();
                }
            }
        }
        return mInstance;
    }

    /**
     * Emits on the main thread. A user the server does not return ends in onError.
     */
    public Observable<CacheUser> getCacheUser(String userId) {
        CacheUser cacheUser = DBManager.getInstance().findUser(userId);
        if (cacheUser != null) {
            return Observable.just(cacheUser);
        }
        return ApiTransformer.getBaseUserInfo(userId, PubUser.class)
                .map((BaseEntity<PubUser> entity) -> {
                    DBManager.getInstance().addPubUser(entity.getEntity());
                    return DBManager.getInstance().findUser(userId);
                });
    }
}
