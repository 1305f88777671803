/*
 * Wraps DBDao with null and empty checks and converts API user objects into CacheUser rows.
 * getInstance returns one shared DBManager, and init must run with a Context first. Until then
 * dbDao is null, so findUser, update, remove and both add methods do nothing or return null.
 * addMoon and addPubUser copy their fields into a fresh CacheUser and pass it to addOrUpdate,
 * which either inserts the row or overwrites the existing one.
 */
package cc.velnomex.kymeditation.datebases;

import android.content.Context;
import android.text.TextUtils;

import cc.velnomex.kymeditation.bean.consult.Moon;
import cc.velnomex.kymeditation.bean.users.PubUser;
import cc.velnomex.kymeditation.fennotra.utils.Params;
import cc.velnomex.kymeditation.fennotra.utils.SPreferencesUtils;
import cc.velnomex.kymeditation.datebases.model.CacheUser;
import cc.velnomex.kymeditation.exception.KYException;

import com.dalnotra.kotlin.commom.bean.VipBean;

import io.reactivex.Observable;

import org.apache.commons.lang3.StringUtils;

public class DBManager {

    private static DBManager dbManager;
    private DBDao dbDao;

    private DBManager() {

    }

    public static DBManager getInstance() {
        if (dbManager == null) {
            synchronized (DBManager.class) {
                if (dbManager == null) {
                    dbManager = new DBManager();
                }
            }
        }
        return dbManager;
    }

    /**
     * Fetches the DBDao singleton; because DBDao keeps the Context from its first creation, a
     * Context passed to a later init is ignored.
     */
    public void init(Context context) {
        dbDao = DBDao.getInstance(context);
    }

    /**
     * The lookup runs only when the Observable is subscribed. An empty id emits KYException with
     * code -1 instead of a value, and the onComplete that follows onError has no effect on a
     * create emitter.
     */
    public Observable<Boolean> has(String userId) {
        return Observable.create(emitter -> {
            if (StringUtils.isEmpty(userId)) {
                emitter.onError(new KYException(-1, "Oops，userId is null"));
                emitter.onComplete();
            } else {
                emitter.onNext(dbDao.has(userId));
                emitter.onComplete();
            }
        });
    }

    /**
     * Returns null for a null or empty id or before init.
     */
    public CacheUser findUser(String userId) {
        if (!TextUtils.isEmpty(userId) && dbDao != null)
            return dbDao.find(userId);
        else
            return null;
    }

    public void update(CacheUser cacheUser) {
        if (cacheUser != null && dbDao != null) {
            dbDao.update(cacheUser);
        }
    }


    /**
     * Delegates to addOrUpdate, so an existing user_id is updated rather than inserted a second
     * time.
     */
    private void addUser(CacheUser cacheUser) {
        if (cacheUser != null && dbDao != null) {
            dbDao.addOrUpdate(cacheUser);
        }
    }

    public void remove(String userId) {
        if (!TextUtils.isEmpty(userId) && dbDao != null) {
            dbDao.remove(userId);
        }
    }


    /**
     * Copies only id, nickname and avatar. On an existing row, update writes all five profile
     * columns, so the frame and vip fields are replaced with a fresh CacheUser's values.
     */
    public void addMoon(Moon moon) {
        if (moon == null) {
            return;
        }
        CacheUser cacheUser = new CacheUser();
        cacheUser.setUserId(moon.getUser_id());
        cacheUser.setName(moon.getNickname());
        cacheUser.setAvatar(moon.getAvatar());
        addUser(cacheUser);
    }

    /**
     * The numeric id becomes a string by concatenation; for example, id 42 is stored as "42". The
     * vip level and icon are set only when getVip is not null.
     */
    public void addPubUser(PubUser pubUser) {
        if (pubUser == null) {
            return;
        }
        CacheUser cacheUser = new CacheUser();
        cacheUser.setUserId(pubUser.getId() + "");
        cacheUser.setName(pubUser.getNickname());
        cacheUser.setAvatar(pubUser.getAvatar());
        cacheUser.setPicture_frame(pubUser.getPicture_frame());
        // The status is kept in shared preferences under the id followed by
        // Params.ADD_USER_STATUS, apart from the table, and is written before the database call
        // whatever that call's outcome.
        SPreferencesUtils.putString(pubUser.getId() + Params.ADD_USER_STATUS, pubUser.getStatus());
        VipBean vip = pubUser.getVip();
        if (vip != null) {
            cacheUser.setVipLevel(vip.getLevel());
            cacheUser.setVipIcon(vip.getIcon());
        }
        addUser(cacheUser);
    }

}
