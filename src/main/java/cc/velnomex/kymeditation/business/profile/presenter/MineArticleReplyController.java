/*
 * Fetches the user's article replies page by page and passes each page's items and count to the
 * fragment given to init. requestData sends the offset, unwraps the MineArticleReplyPage entity
 * and forwards it through onRequestFinish; failures are only logged, so the fragment receives no
 * call for them. init must come first, because onRequestFinish calls the fragment without a null
 * check.
 */
package cc.velnomex.kymeditation.business.profile.presenter;

import androidx.fragment.app.FragmentActivity;

import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.users.MineArticleReplyItem;
import cc.velnomex.kymeditation.bean.users.MineArticleReplyPage;
import cc.velnomex.kymeditation.business.profile.fragments.MineArticleReplyFragment;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineArticleReplyController {

    private FragmentActivity mActivity;
    private MineArticleReplyFragment mineReplyFragment;


    public void init(FragmentActivity activty, MineArticleReplyFragment articleFragment) {
        this.mActivity = activty;
        this.mineReplyFragment = articleFragment;
    }

    public void requestData(boolean isRefresh, int offset) {
        Map<String, String> params = new HashMap<>(4);
        params.put("offset", String.valueOf(offset));
        ApiTransformer.getMineArticleReply(params, MineArticleReplyPage.class).subscribe(new Observer<BaseEntity<MineArticleReplyPage>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseEntity<MineArticleReplyPage> mineReplyPageBaseEntity) {
                if (mineReplyPageBaseEntity != null) {
                    MineArticleReplyPage entity = mineReplyPageBaseEntity.getEntity();
                    // count is the page's String count; the null branch never reaches the fragment
                    // because onRequestFinish ignores a null page.
                    onRequestFinish(entity, isRefresh, entity != null ? entity.getCount() : null);
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e(e.getMessage() + "");
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * A null page produces no fragment call; otherwise items and count go through unchanged.
     */
    private void onRequestFinish(MineArticleReplyPage articleResult, boolean isRefresh, String count) {
        if (articleResult != null) {
            List<MineArticleReplyItem> items = articleResult.getItems();
            mineReplyFragment.onRequestDataFinish(isRefresh, items, count);
        }
    }
}
