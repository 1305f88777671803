/*
 * Static helpers for community screens: one builds a UserBean from the cached logged-in user, and
 * the others open a reply's detail screen for two reply types.
 */
package cc.velnomex.kymeditation.business.community_new;

import androidx.fragment.app.FragmentActivity;

import cc.velnomex.kymeditation.bean.profile.DynamicReply;
import cc.velnomex.kymeditation.bean.users.MineReply;
import cc.velnomex.kymeditation.bean.users.PubUser;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.caches.UserCache;
import cc.velnomex.kymeditation.fennotra.model.bean.UserBean;

public class CommunityHelper {

    /**
     * Copies selected fields from the cached user info. The nickname fills both nickname and name,
     * and the method reads the cache result without a null check.
     */
    public static UserBean getUser() {
        UserBean userBean = new UserBean();
        PubUser info = UserCache.getInstance().getCacheUserInfo();
        userBean.setNickname(info.getNickname());
        userBean.setPicture_frame(info.getPicture_frame());
        userBean.setId(info.getId());
        userBean.setName(info.getNickname());
        userBean.setAvatar(info.getAvatar());
        return userBean;
    }

    public static void toReplyDetail(FragmentActivity activity, MineReply reply) {
        if (activity == null || reply == null) return;
        // A first-level reply opens by its reply_id, and any other reply by its own id.
        // Concatenating with "" turns the topic id into a string.
        ActivityBridge.toReplyDetailActivity(activity, "" + reply.getTopic_id(), reply.isFirstLevelReply() ? reply.getReply_id() : reply.getId());
    }

    /**
     * This overload takes a DynamicReply and otherwise follows the MineReply version exactly.
     */
    public static void toReplyDetail(FragmentActivity activity, DynamicReply reply) {
        if (activity == null || reply == null) return;
        ActivityBridge.toReplyDetailActivity(activity, "" + reply.getTopic_id(), reply.isFirstLevelReply() ? reply.getReply_id() : reply.getId());
    }
}
