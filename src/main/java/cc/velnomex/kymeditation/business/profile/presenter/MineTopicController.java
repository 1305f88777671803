/*
 * Loads two lists for the topic fragment, the user's own topics and favourited topics, through
 * getMineTopic and getMineFavoriteTopic. Both handle a page the same way: the items go to
 * onRequestDataFinish with the String count converted to int, so the fragment cannot tell which
 * request a page came from. init must be called first to set the fragment.
 */
package cc.velnomex.kymeditation.business.profile.presenter;

import androidx.fragment.app.FragmentActivity;

import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.community.Topic;
import cc.velnomex.kymeditation.bean.community.TopicPage;
import cc.velnomex.kymeditation.business.profile.fragments.MineTopicFragment;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;
import cc.velnomex.kymeditation.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.math.NumberUtils;

public class MineTopicController {


    private FragmentActivity mActivity;

    private MineTopicFragment mineTopicFragment;

    public void init(FragmentActivity activty, MineTopicFragment topicFragment) {
        this.mActivity = activty;
        this.mineTopicFragment = topicFragment;
    }

    /**
     * 我的帖子
     *
     * @param isRefresh
     * @param offset
     */
    public void requestMineTopic(boolean isRefresh, int offset) {
        // isRefresh is not sent; it travels through the callback to the fragment.
        Map<String, String> params = new HashMap<>(4);
        params.put("offset", String.valueOf(offset));

        ApiTransformer.getMineTopic(params, TopicPage.class).subscribe(new KYBaseObserver<BaseEntity<TopicPage>>() {
            @Override
            public void onNext(BaseEntity<TopicPage> topicPageBaseEntity) {
                if (topicPageBaseEntity != null) {
                    TopicPage data = topicPageBaseEntity.getEntity();
                    List<Topic> topicList = data.getItems();
                    // NumberUtils.toInt returns 0 for null or unparsable text, so "12" gives 12
                    // while a missing or malformed count gives 0 instead of an exception.
                    mineTopicFragment.onRequestDataFinish(isRefresh, topicList, NumberUtils.toInt(data.getCount()));
                }
            }

            // Errors handled centrally produce no message and no fragment call.
            @Override
            public void onHandleError(Throwable e, boolean callback) {
                if (callback) ToastUtils.showShort(e.getMessage());
            }
        });
    }

    /**
     * 收藏帖子
     *
     * @param isRefresh
     * @param offset
     */
    public void requestFavoriteTopic(boolean isRefresh, int offset) {
        // Only the offset is sent; the endpoint alone separates favourites from the user's own
        // topics.
        Map<String, String> params = new HashMap<>(4);
        params.put("offset", String.valueOf(offset));
        ApiTransformer.getMineFavoriteTopic(params, TopicPage.class).subscribe(new KYBaseObserver<BaseEntity<TopicPage>>() {
            @Override
            public void onNext(BaseEntity<TopicPage> topicPageBaseEntity) {
                if (topicPageBaseEntity != null) {
                    TopicPage data = topicPageBaseEntity.getEntity();
                    List<Topic> topicList = data.getItems();
                    // Same conversion as in requestMineTopic: a count of "7" becomes 7, anything
                    // non-numeric becomes 0.
                    mineTopicFragment.onRequestDataFinish(isRefresh, topicList, NumberUtils.toInt(data.getCount()));
                }
            }

            @Override
            public void onHandleError(Throwable e, boolean callback) {
                if (callback) ToastUtils.showShort(e.getMessage());
            }
        });
    }
}
