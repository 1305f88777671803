/*
 * Loads pages of starred articles and removes a star, reporting results to the fragment passed to
 * init. requestData sends only an offset to getArticleStars, unwraps the NewsPage entity and hands
 * its items and count to the fragment through onRequestArticleFinish. onArticleUnStar posts the
 * article sn and, on any non-null response, tells the fragment which model and position to update.
 * init must run before either request, because the fragment reference starts null and results are
 * dropped until it is set.
 */
package cc.velnomex.kymeditation.business.profile.presenter;

import androidx.fragment.app.FragmentActivity;

import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.article.ArticleInfoModel;
import cc.velnomex.kymeditation.bean.article.ArticleModel;
import cc.velnomex.kymeditation.bean.article.NewsPage;
import cc.velnomex.kymeditation.bean.article.StarResult;
import cc.velnomex.kymeditation.bean.community.TopicDetailModel;
import cc.velnomex.kymeditation.business.profile.fragments.MineArticleFragment;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineArticleController {


    private FragmentActivity mActivity;

    private MineArticleFragment mineArticleFragment;

    public void init(FragmentActivity activty, MineArticleFragment articleFragment) {
        this.mActivity = activty;
        this.mineArticleFragment = articleFragment;
    }

    /**
     * isRefresh is not sent; it is carried through the callback so the fragment can tell a reload
     * from an appended page.
     */
    public void requestData(boolean isRefresh, int offset) {
        Map<String, String> params = new HashMap<>(4);
        params.put("offset", String.valueOf(offset));

        ApiTransformer.getArticleStars(params, NewsPage.class).subscribe(new Observer<BaseEntity<NewsPage>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseEntity<NewsPage> articleModelBaseEntity) {
                if (articleModelBaseEntity != null) {
                    NewsPage entity = articleModelBaseEntity.getEntity();
                    onRequestArticleFinish(isRefresh, entity);
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Runs once per response; a null page or a fragment not yet set by init ends it without
     * calling the fragment.
     */
    private void onRequestArticleFinish(boolean isRefresh, NewsPage articleResult) {
        if (articleResult == null || mineArticleFragment == null) return;
        int count = articleResult.getCount();

        List<TopicDetailModel> list = articleResult.getItems();

        mineArticleFragment.onRequestDataFinish(isRefresh, list, count);
    }

    /**
     * The fragment is told of success with the caller's own model and position, not data from the
     * response, so the row it updates is the one passed in.
     */
    public void onArticleUnStar(ArticleModel articleModel, int position) {
        if (articleModel == null) return;

        Map<String, Object> bodyParams = new HashMap<>();
        bodyParams.put("sn", articleModel.getSn());

        ApiTransformer.doArticleUnStar(bodyParams, StarResult.class).subscribe(new Observer<BaseEntity<StarResult>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseEntity<StarResult> starResultBaseEntity) {
                if (starResultBaseEntity != null) {
                    StarResult entity = starResultBaseEntity.getEntity();
                    if (mineArticleFragment != null)
                        mineArticleFragment.onArticleUnStarSuccess(articleModel, position);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Concatenating with an empty string gives the toast a non-null String even when
                // the exception has no message.
                ToastUtils.showShort(e.getMessage() + "");
            }

            @Override
            public void onComplete() {

            }
        });
    }


    public void onArticleUnStar(ArticleInfoModel articleModel) {

    }


}
