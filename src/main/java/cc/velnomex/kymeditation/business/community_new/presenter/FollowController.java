/*
 * Requests pages of topics with the follow flag set to 1, for a FollowFragment. The caller
 * supplies the sort, the offset and an optional scroll id. The page, or the error, is handed back
 * to fragment callbacks together with the caller's refresh flag.
 */
package cc.velnomex.kymeditation.business.community_new.presenter;

import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.community.TopicPage;
import cc.velnomex.kymeditation.business.community_new.FollowFragment;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class FollowController {

    private final FollowFragment followFragment;

    private FollowController(FollowFragment followFragment) {
        this.followFragment = followFragment;
    }

    public static FollowController newInstance(FollowFragment followFragment) {
        return new FollowController(followFragment);
    }

    /**
     * 请求列表
     *
     * @param refresh
     * @param offset
     * @param sort
     */
    public void requestTopicList(final boolean refresh, final String sort, final String offset,
                                 final String scrollId) {

        Map<String, String> params = new HashMap<>();
        params.clear();
        params.put("follow", "1");
        // String.valueOf on a null offset yields the text "null", so that is what gets sent.
        params.put("offset", String.valueOf(offset));
        // The scroll id is sent only when it is non-empty; null or "" leaves the key out of the
        // request.
        if (!StringUtils.isEmpty(scrollId)) {
            params.put("scroll_id", scrollId);
        }
        params.put("sort", sort);

        ApiTransformer.getTopicList(params, TopicPage.class)
                .subscribe(new KYBaseObserver<BaseEntity<TopicPage>>() {

                    @Override
                    public void onNext(BaseEntity<TopicPage> baseEntity) {

                        // The page is forwarded even if the entity is null; the fragment must
                        // handle that.
                        TopicPage requestBean = baseEntity.getEntity();

                        if (null != followFragment) {
                            // The refresh flag passes through unchanged, so the fragment can tell
                            // a reload from a next-page load.
                            followFragment.onRequestTopicListFinish(refresh, requestBean);
                        }

                    }

                    @Override
                    public void onHandleError(Throwable throwable, boolean callback) {
                        if (callback) {
                            // Errors reach the fragment only when the observer's callback flag is
                            // set and a fragment exists.
                            if (null != followFragment) {
                                followFragment.onRequestError(throwable);
                            }
                        }
                    }

                });

    }

}
