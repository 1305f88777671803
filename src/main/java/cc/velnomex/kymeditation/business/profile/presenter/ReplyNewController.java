/*
 * Loads a page of a user's replies for a ReplyNewFragment. onRequestMineReply posts offset and
 * user_id to ApiTransformer.getMineDynamicReply. Successful responses go through
 * onRequestDynamicReplyFinish, which stops if there is no fragment, reports a null page as an
 * error, and otherwise hands items and an int count to the list callback. Failures reach the
 * fragment only when the observer's callback flag is set.
 */
package cc.velnomex.kymeditation.business.profile.presenter;

import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.profile.DynamicReply;
import cc.velnomex.kymeditation.bean.profile.DynamicReplyPage;
import cc.velnomex.kymeditation.business.profile.ReplyNewFragment;
import cc.velnomex.kymeditation.exception.KYException;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReplyNewController {
    /**
     * Held for the controller's lifetime; null makes every result be discarded.
     */
    private final ReplyNewFragment topicNewFragment;

    private ReplyNewController(ReplyNewFragment topicNewFragment) {
        this.topicNewFragment = topicNewFragment;
    }

    public static ReplyNewController newInstance(ReplyNewFragment topicNewFragment) {
        return new ReplyNewController(topicNewFragment);
    }

    /**
     * isRefresh is echoed back so the fragment can replace or extend its list; a null offset
     * becomes "null" in the query.
     */
    public void onRequestMineReply(final boolean isRefresh, String userId, String offset) {
        Map<String, String> map = new HashMap<>();
        map.clear();
        map.put("offset", String.valueOf(offset));
        map.put("user_id", userId);
        ApiTransformer.getMineDynamicReply(map, DynamicReplyPage.class)
                .subscribe(new KYBaseObserver<BaseEntity<DynamicReplyPage>>() {
                    @Override
                    public void onNext(BaseEntity<DynamicReplyPage> baseEntity) {
                        DynamicReplyPage dynamicReplyPage = baseEntity.getEntity();
                        // Delegates without a fragment check because onRequestDynamicReplyFinish
                        // checks first.
                        onRequestDynamicReplyFinish(isRefresh, dynamicReplyPage);
                    }

                    @Override
                    public void onHandleError(Throwable throwable, boolean callback) {
                        // Only errors not handled centrally are forwarded. Other failures get no
                        // callback.
                        if (callback && topicNewFragment != null) {
                            topicNewFragment.onRequestError(throwable);
                        }
                    }
                });
    }

    /**
     * 请求完成
     */
    private void onRequestDynamicReplyFinish(boolean isRefresh, DynamicReplyPage dynamicReplyPage) {
        // Checked first so that not even the null-page error is sent when there is no fragment.
        if (topicNewFragment == null) {
            return;
        }
        if (dynamicReplyPage == null) {
            // A missing page is turned into a KYException with code -1, so the fragment's error
            // handling also covers empty responses.
            topicNewFragment.onRequestError(new KYException(-1, "Oops,请求出错～"));
            return;
        }
        List<DynamicReply> replies = dynamicReplyPage.getItems();
        // Count is read as an int and passed with the items, unchanged.
        int count = dynamicReplyPage.getCount();
        if (topicNewFragment != null) {
            topicNewFragment.onRequestDynamicReplyListFinish(isRefresh, replies, count);
        }
    }
}
