/*
 * Keeps unsent reply drafts in memory, keyed by the id string of the user being replied to, so a
 * draft can be restored when the same reply box is reopened. Drafts are added whole or built from
 * parts, read back by the same key, and removed singly or all at once.
 */
package cc.velnomex.kymeditation.business.community.helpr;

import cc.velnomex.kymeditation.bean.community.ReplyCacheModel;
import cc.velnomex.kymeditation.fennotra.model.bean.UserBean;

import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;

public class ReplyHelper {

    /**
     * The key is the reply target's id as a string. Each key holds at most one draft, and a later
     * put replaces the earlier one.
     */
    private final HashMap<String, ReplyCacheModel> mReplyCacheMap = new HashMap<>();

    private ReplyHelper() {

    }

    /**
     * The constructor is private and this returns a new instance on every call, so each owner gets
     * its own separate cache.
     */
    public static ReplyHelper newInstance() {
        return new ReplyHelper();
    }

    /**
     * 清除单个缓存
     */
    public void clearSingleCache(String userId) {
        if (StringUtils.isEmpty(userId)) {
            return;
        }
        mReplyCacheMap.remove(userId);
    }

    /**
     * 清除所有回复缓存
     */
    public void clearCache() {
        mReplyCacheMap.clear();
    }

    /**
     * 添加回复缓存
     *
     * @param userId
     * @param replyCacheModel
     */
    public void addReplyCache(String userId, ReplyCacheModel replyCacheModel) {
        if (StringUtils.isEmpty(userId) || replyCacheModel == null) {
            return;
        }
        mReplyCacheMap.put(userId, replyCacheModel);
    }

    /**
     * 获取回复缓存
     *
     * @param userId
     * @return
     */
    public ReplyCacheModel getCacheReplyMode(String userId) {
        // An empty id returns null, the same result as an id with no cached draft.
        if (StringUtils.isEmpty(userId)) {
            return null;
        }
        return mReplyCacheMap.get(userId);
    }

    /**
     * 添加缓存
     *
     * @param bean
     * @param id
     * @param content
     * @param image
     */
    public void addReplyCache(UserBean bean, long id, String content, String image) {
        // A draft needs a target and at least some content or an image; with both empty nothing is
        // stored, and any older draft for that user is kept.
        if (bean == null || (StringUtils.isEmpty(content) && StringUtils.isEmpty(image))) {
            return;
        }
        ReplyCacheModel cacheModel = new ReplyCacheModel();
        cacheModel.setReplyTarget(bean);
        // The mentioned user is recorded only by id, in a new UserBean with no other fields set.
        UserBean userBean = new UserBean();
        userBean.setId(id);
        cacheModel.setAtUser(userBean);
        cacheModel.setContent(content);
        cacheModel.setImage(image);
        // For a target id of 42 the key is "42", so getCacheReplyMode("42") or
        // clearSingleCache("42") reaches this draft.
        String userId = String.valueOf(bean.getId());
        mReplyCacheMap.put(userId, cacheModel);
    }
}
