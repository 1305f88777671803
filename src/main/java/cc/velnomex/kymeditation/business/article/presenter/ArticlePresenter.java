/*
 * Loads pages of news themes for a NewsThemeActivity. onRequestArticles asks for one page at the
 * caller's offset, with is_wonder fixed to "0". On success the page's list and total count go back
 * to the activity together with isRefresh. Each presenter is tied to the single activity given at
 * creation, and getInstance builds a new one on every call.
 */
package cc.velnomex.kymeditation.business.article.presenter;

import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.news.NewsTheme;
import cc.velnomex.kymeditation.bean.news.NewsThemePage;
import cc.velnomex.kymeditation.business.article.NewsThemeActivity;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;
import cc.velnomex.kymeditation.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ArticlePresenter {
    private final NewsThemeActivity newsThemeActivity;
    private ArticlePresenter(NewsThemeActivity newsThemeActivity){
        this.newsThemeActivity = newsThemeActivity;
    }
    /**
     * Returns a fresh presenter each time rather than a shared one.
     */
    public static ArticlePresenter getInstance(NewsThemeActivity newsThemeActivity){
        return new ArticlePresenter(newsThemeActivity);
    }
    /**
     * Unlike the reply presenter, the offset is not tracked here; the caller decides it, for
     * example 0 for a refresh.
     */
    public void onRequestArticles(final boolean isRefresh , final int offset){
        Map<String,String> map = new HashMap<>();
        map.put("offset",String.valueOf(offset));
        map.put("is_wonder", "0");
        ApiTransformer
                .getNewsTheme(map,NewsThemePage.class)
                .subscribe(new KYBaseObserver<BaseEntity<NewsThemePage>>(){

                    @Override
                    public void onNext(BaseEntity<NewsThemePage> newsThemePageBaseEntity) {
                        // The entity is taken out of the wrapper and handed to
                        // onRequestThemeFinish along with the refresh flag.
                        NewsThemePage newsThemePage = newsThemePageBaseEntity.getEntity();
                        onRequestThemeFinish(isRefresh , newsThemePage);
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean callback) {
                        // Errors show a toast only when the callback flag is set; nothing is sent
                        // to the activity.
                        if(callback)ToastUtils.showShort(""+e.getMessage());

                    }
                });
    }
    /**
     * Splits the page into its total count and its items and passes both, with isRefresh, to the
     * activity, which can use the count to tell whether more pages remain.
     */
    private void onRequestThemeFinish(boolean isRefresh , NewsThemePage newsThemePage){
        int count = newsThemePage.getCount();
        List<NewsTheme> list = newsThemePage.getList();
        if(newsThemeActivity != null){
            newsThemeActivity.onRequestDataFinish(isRefresh,list,count);
        }
    }
}
