/*
 * Loads a user's topic list page by page and opens another user's personal page.
 * onRequestMineTopic sends the offset and user id, then passes the resulting page to the fragment
 * held since construction, together with the unchanged isRefresh flag. Errors reach the fragment
 * only when the observer's callback flag is set. onToPersonalActivity opens a profile only for
 * someone other than the cached current user.
 */
package cc.velnomex.kymeditation.business.profile.presenter;

import androidx.fragment.app.FragmentActivity;

import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.community.TopicPage;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.business.profile.TopicNewFragment;
import cc.velnomex.kymeditation.caches.UserCache;
import cc.velnomex.kymeditation.fennotra.model.bean.UserBean;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;

import java.util.HashMap;
import java.util.Map;

public class TopicController {

    /**
     * Final but may be null; each callback checks it before use.
     */
    private final TopicNewFragment topicNewFragment;

    private TopicController(TopicNewFragment topicNewFragment) {
        this.topicNewFragment = topicNewFragment;
    }

    public static TopicController newInstance(TopicNewFragment topicFragment) {
        return new TopicController(topicFragment);
    }

    public void onRequestMineTopic(final boolean isRefresh, String userId, String offset) {
        Map<String, String> params = new HashMap<>();
        params.clear();
        // offset is already a String, so it passes through as is; a null offset goes into the
        // request as the text "null" via String.valueOf(Object).
        params.put("offset", String.valueOf(offset));
        params.put("user_id", userId);

        ApiTransformer.getMineTopic(params, TopicPage.class)
                .subscribe(new KYBaseObserver<BaseEntity<TopicPage>>() {
                    @Override
                    public void onNext(BaseEntity<TopicPage> topicPageBaseEntity) {
                        // 成功
                        TopicPage bean = topicPageBaseEntity.getEntity();
                        // The page is forwarded even when getEntity returned null, so the fragment
                        // must handle a null page.
                        if (null != topicNewFragment) {
                            topicNewFragment.onRequestTopicListFinish(isRefresh, bean);
                        }
                    }

                    @Override
                    public void onHandleError(Throwable throwable, boolean callback) {
                        // Only errors not handled centrally are forwarded. Other failures leave the
                        // fragment without a result.
                        if (callback && (topicNewFragment != null)) {
                            topicNewFragment.onRequestError(throwable);
                        }
                    }
                });
    }

    /**
     * Nothing happens when either argument is null. For example, with a cached current id of 42,
     * user 42 does not navigate, while user 7 opens the personal page with "7".
     */
    public void onToPersonalActivity(FragmentActivity fragmentActivity, UserBean user) {
        if (fragmentActivity == null || user == null) return;

        long userId = user.getId();
        if (UserCache.getInstance().getCurrUserId() != userId) {
            ActivityBridge.toPersonalActivity(fragmentActivity, String.valueOf(userId));
        }
    }
}
