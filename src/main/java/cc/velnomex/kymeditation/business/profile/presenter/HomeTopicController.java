/*
 * Requests one page of a user's topics for a HomeMineTopicFragment and opens another user's
 * personal page. onRequestMineTopic sends offset and user_id through ApiTransformer.getMineTopic
 * and passes the TopicPage and refresh flag straight to the fragment. onToPersonalActivity is
 * independent of the request and uses only the cached current user id.
 */
package cc.velnomex.kymeditation.business.profile.presenter;

import androidx.fragment.app.FragmentActivity;

import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.community.TopicPage;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.business.profile.HomeMineTopicFragment;
import cc.velnomex.kymeditation.caches.UserCache;
import cc.velnomex.kymeditation.fennotra.model.bean.UserBean;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;

import java.util.HashMap;
import java.util.Map;

public class HomeTopicController {

    /**
     * Target of both callbacks; each is skipped when this is null.
     */
    private final HomeMineTopicFragment topicNewFragment;

    private HomeTopicController(HomeMineTopicFragment topicNewFragment) {
        this.topicNewFragment = topicNewFragment;
    }

    public static HomeTopicController newInstance(HomeMineTopicFragment topicNewFragment) {
        return new HomeTopicController(topicNewFragment);
    }

    /**
     * A null offset reaches the server as the text "null"; isRefresh is returned to the fragment
     * as given.
     */
    public void onRequestMineTopic(final boolean isRefresh, String userId, String offset) {
        Map<String, String> map = new HashMap<>();
        map.clear();
        map.put("offset", String.valueOf(offset));
        map.put("user_id", userId);
        ApiTransformer.getMineTopic(map, TopicPage.class)
                .subscribe(new KYBaseObserver<BaseEntity<TopicPage>>() {
                    @Override
                    public void onNext(BaseEntity<TopicPage> baseEntity) {
                        TopicPage topicPage = baseEntity.getEntity();
                        if (topicNewFragment != null) {
                            // The page is forwarded without a null check, so a null entity reaches
                            // the fragment as null rather than as an error.
                            topicNewFragment.onRequestTopicListFinish(isRefresh, topicPage);
                        }
                    }

                    @Override
                    public void onHandleError(Throwable throwable, boolean callback) {
                        // Only errors not handled centrally are forwarded to the fragment.
                        if (callback &&  topicNewFragment != null) {
                            topicNewFragment.onRequestError(throwable);
                        }
                    }
                });
    }

    /**
     * 到个人主页
     */
    public void onToPersonalActivity(FragmentActivity activity, UserBean replyUser) {
        // Missing activity or user ends the call silently.
        if (activity == null || replyUser == null) {
            return;
        }
        long replyUserId = replyUser.getId();
        // Navigates only when the id differs from the cached current user id, so choosing oneself
        // opens nothing.
        if (UserCache.getInstance().getCurrUserId() != replyUserId) {
            // The id is passed as decimal text, for example 42 becomes "42".
            ActivityBridge.toPersonalActivity(activity, String.valueOf(replyUserId));
        }
    }
}
