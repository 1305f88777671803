/*
 * Requests one page of a user's topics by offset and user_id, and hands the resulting TopicPage
 * with the refresh flag to a MineTopicPager. Each controller is bound to one pager through the
 * factory. Both success and error results go through that pager's callbacks.
 */
package cc.velnomex.kymeditation.business.pagers.controllers;

import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.community.TopicPage;
import cc.velnomex.kymeditation.business.pagers.MineTopicPager;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;

import java.util.HashMap;
import java.util.Map;

public class MineTopicController {

    private final MineTopicPager mineTopicPager;

    private MineTopicController(MineTopicPager mineTopicPager) {
        this.mineTopicPager = mineTopicPager;
    }

    public static MineTopicController newInstance(MineTopicPager mineTopicPager){
        return new MineTopicController(mineTopicPager);
    }

    /**
     * isRefresh is not part of the request; it is only carried to onRequestTopicListFinish. offset
     * is sent as given, as a string.
     */
    public void onRequestMineTopic(boolean isRefresh, String userId, String offset){
        Map<String, String> params = new HashMap<>();
        params.clear();
        params.put("offset", String.valueOf(offset));
        params.put("user_id", userId);
        ApiTransformer.getMineTopic(
                params, TopicPage.class)
                .subscribe(new KYBaseObserver<BaseEntity<TopicPage>>() {
                    @Override
                    public void onNext(BaseEntity<TopicPage> topicPageBaseEntity) {
                        // Unlike the reply controller, a missing page is passed on as null instead
                        // of being turned into an error, so the pager has to handle a null
                        // TopicPage.
                        TopicPage topicPage = topicPageBaseEntity.getEntity();
                        if (mineTopicPager != null){
                            mineTopicPager.onRequestTopicListFinish(isRefresh, topicPage);
                        }
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean callback) {
                        // Only errors not handled centrally reach the pager; other errors are not
                        // forwarded from here.
                        if (callback && mineTopicPager != null){
                            mineTopicPager.onRequestError(e);
                        }
                    }
                });

    }
}
