/*
 * Fetches one page of a user's article replies and hands it to the fragment given at creation.
 * onRequestMineArticleReply sends offset and user_id through
 * ApiTransformer.getMineDynamicArticleReply. On success, the page and the refresh flag go to
 * onRequestArticleReplyFinish, which unpacks the items and count into the fragment's list
 * callback. A missing page becomes an error for the fragment instead. The fragment reference,
 * fixed at construction, is the only state held.
 */
package cc.velnomex.kymeditation.business.profile.presenter;

import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.profile.DynamicArticleReply;
import cc.velnomex.kymeditation.bean.profile.DynamicArticleReplyPage;
import cc.velnomex.kymeditation.business.profile.ArticleReplyNewFragment;
import cc.velnomex.kymeditation.exception.KYException;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ArticleReplyNewController {

    /**
     * Receives every result; callbacks check it for null first, so a controller built with a null
     * fragment drops responses.
     */
    private final ArticleReplyNewFragment articleReplyNewFragment;

    /**
     * Private, so instances come only through newInstance.
     */
    private ArticleReplyNewController(ArticleReplyNewFragment articleReplyNewFragment) {
        this.articleReplyNewFragment = articleReplyNewFragment;
    }

    public static ArticleReplyNewController newInstance(ArticleReplyNewFragment articleReplyNewFragment) {
        return new ArticleReplyNewController(articleReplyNewFragment);
    }

    /**
     * isRefresh is passed back untouched so the fragment can tell a reload from a next-page load;
     * String.valueOf turns a null offset into the text "null".
     */
    public void onRequestMineArticleReply(final boolean isRefresh, String userId, String offset) {

        Map<String, String> map = new HashMap<>();
        map.clear();
        map.put("offset", String.valueOf(offset));
        map.put("user_id", userId);
        // The call is asynchronous; this method returns before either observer callback runs.
        ApiTransformer.getMineDynamicArticleReply(map, DynamicArticleReplyPage.class)
                .subscribe(new KYBaseObserver<BaseEntity<DynamicArticleReplyPage>>() {
                    @Override
                    public void onNext(BaseEntity<DynamicArticleReplyPage> baseEntity) {
                        DynamicArticleReplyPage dynamicReplyPage = baseEntity.getEntity();
                        if (articleReplyNewFragment != null) {
                            // The fragment null check here is what lets
                            // onRequestArticleReplyFinish call the fragment without checking
                            // again.
                            onRequestArticleReplyFinish(isRefresh, dynamicReplyPage);
                        }
                    }

                    @Override
                    public void onHandleError(Throwable throwable, boolean callback) {
                        // Only errors not handled centrally reach the fragment. Any other failure
                        // ends here with no callback.
                        if (callback && articleReplyNewFragment != null) {
                            articleReplyNewFragment.onRequestError(throwable);
                        }
                    }
                });
    }

    /**
     * 请求完成
     */
    private void onRequestArticleReplyFinish(boolean isRefresh, DynamicArticleReplyPage dynamicReplyPage) {
        // A null page is reported as a KYException with code -1, so the fragment handles it
        // through the same error callback as a failed request.
        if (dynamicReplyPage == null) {
            articleReplyNewFragment.onRequestError(new KYException(-1, "Oops,请求出错～"));
            return;
        }
        List<DynamicArticleReply> article =  dynamicReplyPage.getItems();
        // The count arrives as a String and is forwarded without parsing.
        String count = dynamicReplyPage.getCount();
        articleReplyNewFragment.onRequestArticleReplyListFinish(isRefresh, article, count);
    }
}
