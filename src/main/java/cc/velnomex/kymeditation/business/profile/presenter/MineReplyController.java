/*
 * Fetches the user's replies page by page through getMineDynamicReply and hands each page's items
 * and count to the fragment given to init. It matches MineArticleReplyController but reports
 * failures with a toast through KYBaseObserver rather than a log. init must come first, because
 * onRequestFinish calls the fragment without a null check.
 */
package cc.velnomex.kymeditation.business.profile.presenter;

import androidx.fragment.app.FragmentActivity;

import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.users.MineReply;
import cc.velnomex.kymeditation.bean.users.MineReplyPage;
import cc.velnomex.kymeditation.business.profile.fragments.MineReplyFragment;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;
import cc.velnomex.kymeditation.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineReplyController {

    private FragmentActivity mActivity;

    private MineReplyFragment mineReplyFragment;

    public void init(FragmentActivity activty, MineReplyFragment replyFragment) {
        this.mActivity = activty;
        this.mineReplyFragment = replyFragment;
    }

    /**
     * 动态回复列表
     *
     * @param isRefresh
     * @param offset
     */
    public void requestData(boolean isRefresh, int offset) {
        Map<String, String> params = new HashMap<>(4);
        params.put("offset", String.valueOf(offset));
        ApiTransformer.getMineDynamicReply(params, MineReplyPage.class).subscribe(new KYBaseObserver<BaseEntity<MineReplyPage>>() {
            @Override
            public void onNext(BaseEntity<MineReplyPage> mineReplyPageBaseEntity) {
                if (mineReplyPageBaseEntity != null) {
                    MineReplyPage entity = mineReplyPageBaseEntity.getEntity();
                    // getCount yields the String count; a null entity passes null, but
                    // onRequestFinish then makes no call, so the fragment never receives a null
                    // count.
                    onRequestFinish(entity, isRefresh, entity != null ? entity.getCount() : null);
                }
            }

            // Only errors not handled centrally reach the user. The fragment gets no call on
            // failure.
            @Override
            public void onHandleError(Throwable e, boolean callback) {
                if (callback) ToastUtils.showShort(e.getMessage());
            }
        });
    }


    /**
     * A null page is ignored; otherwise the items and count are forwarded as they came.
     */
    private void onRequestFinish(MineReplyPage articleResult, boolean isRefresh, String count) {
        if (articleResult != null) {
            List<MineReply> items = articleResult.getItems();
            mineReplyFragment.onRequestDataFinish(isRefresh, items, count);
        }
    }
}
