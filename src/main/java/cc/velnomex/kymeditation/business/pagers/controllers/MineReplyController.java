/*
 * Requests one page of a user's dynamic replies and delivers the items, the total count and the
 * refresh flag to a MineReplyPager. The factory ties each controller to one pager for its
 * lifetime. Every request builds fresh query parameters, and both results and errors come back
 * through the pager's callbacks.
 */
package cc.velnomex.kymeditation.business.pagers.controllers;

import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.profile.DynamicReply;
import cc.velnomex.kymeditation.bean.profile.DynamicReplyPage;
import cc.velnomex.kymeditation.business.pagers.MineReplyPager;
import cc.velnomex.kymeditation.exception.KYException;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineReplyController {

    private final MineReplyPager mineReplyPage;

    private MineReplyController(MineReplyPager mineReplyPage) {
        this.mineReplyPage = mineReplyPage;
    }

    public static MineReplyController newInstance(MineReplyPager mineReplyPage){
        return new MineReplyController(mineReplyPage);
    }

    /**
     * offset and user_id are sent as query parameters; isRefresh is not sent but is carried
     * through unchanged to the pager callback.
     */
    public void onRequestMineReply(boolean isRefresh, String userId, String offset){
        Map<String, String> params = new HashMap<>();
        params.clear();
        params.put("offset", String.valueOf(offset));
        params.put("user_id", userId);
        ApiTransformer.getMineDynamicReply(
                params, DynamicReplyPage.class)
                .subscribe(new KYBaseObserver<BaseEntity<DynamicReplyPage>>() {
                    @Override
                    public void onNext(BaseEntity<DynamicReplyPage> dynamicReplyPageBaseEntity) {
                        DynamicReplyPage dynamicReplyPage = dynamicReplyPageBaseEntity.getEntity();
                        onRequestDynamicReplyFinish(isRefresh, dynamicReplyPage);
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean callback) {
                        // Errors reach the pager only when the base observer passes callback as
                        // true and a pager is set.
                        if(callback && mineReplyPage != null) {
                            mineReplyPage.onRequestError(e);
                        }
                    }
                });

    }

    private void onRequestDynamicReplyFinish(boolean isRefresh, DynamicReplyPage dynamicReplyPage){
        if(mineReplyPage == null){
            return;
        }
        // A response with no page body is turned into a KYException with code -1, so the pager
        // sees it through the same error path as a network failure.
        if(dynamicReplyPage == null){
            mineReplyPage.onRequestError(new KYException(-1, "Oops,请求出错～"));
            return;
        }

        List<DynamicReply> listReply = dynamicReplyPage.getItems();
        int count = dynamicReplyPage.getCount();

        if (mineReplyPage != null){
            mineReplyPage.onRequestDynamicReplyListFinish(isRefresh, listReply, count);
        }
    }
}
