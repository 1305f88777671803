/*
 * Drives the news list screen for one theme with two independent requests: the theme's detail, and
 * a scrolling page of community news filtered by that theme. Each request subscribes to a stream
 * from ApiTransformer and forwards the unwrapped entity to the activity through a private helper
 * that does nothing when the activity is null. The two calls share only the activity reference, so
 * they may be issued in either order. A failed list request still calls back with a null page,
 * while a failed detail request only shows a toast.
 */
package cc.velnomex.kymeditation.business.news.presenter;

import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.community.TopicPage;
import cc.velnomex.kymeditation.bean.news.NewsThemeDetail;
import cc.velnomex.kymeditation.business.news.NewsListActivity;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;
import cc.velnomex.kymeditation.utils.ToastUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class NewsListPresenter {

    private final NewsListActivity newsListActivity;

    private NewsListPresenter(NewsListActivity newsListActivity) {
        this.newsListActivity = newsListActivity;
    }

    public static NewsListPresenter newInstance(NewsListActivity newsListActivity) {
        return new NewsListPresenter(newsListActivity);
    }

    public void getThemeDetail(boolean isRefresh, String themeId) {
        // An empty or null themeId ends the call before any request is made, so the activity gets
        // no callback at all.
        if (StringUtils.isEmpty(themeId)) {
            return;
        }
        Observable<BaseEntity<NewsThemeDetail>> newsThemeDetail = ApiTransformer.getNewsThemeDetail(themeId,
                NewsThemeDetail.class);
        newsThemeDetail.subscribe(new KYBaseObserver<BaseEntity<NewsThemeDetail>>() {
            @Override
            public void onNext(BaseEntity<NewsThemeDetail> newsThemeDetailBaseEntity) {
                NewsThemeDetail entity = newsThemeDetailBaseEntity.getEntity();
                // isRefresh is captured from the call and handed back unchanged together with the
                // detail entity.
                onRequestNewsThemeDetailSuccess(isRefresh, entity);
            }

            @Override
            public void onHandleError(Throwable e, boolean handleByBusiness) {
                if (handleByBusiness) {
                    ToastUtils.showShort(e.getMessage() + "");
                }
            }
        });

    }

    private void onRequestNewsThemeDetailSuccess(boolean isRefresh, NewsThemeDetail entity) {
        if (newsListActivity != null) {
            newsListActivity.onRequestDetailSuccess(isRefresh, entity);
        }
    }

    /**
     * page is a scroll cursor sent as scroll_id, not a page number; an empty page or themeId is
     * left out of the map instead of being sent as an empty value.
     */
    public void onGetNewsList(boolean isRefresh, String themeId, String  page) {
        Map<String, String> params = new HashMap<>();
        if (!StringUtils.isEmpty(page)) {
            params.put("scroll_id", page);
        }
        if (!StringUtils.isEmpty(themeId)) {
            params.put("theme_id", themeId);
        }

        Observable<BaseEntity<TopicPage>> communityNews = ApiTransformer.getCommunityNews(params,
                TopicPage.class);
        communityNews.subscribe(new KYBaseObserver<BaseEntity<TopicPage>>() {
            @Override
            public void onNext(BaseEntity<TopicPage> entity) {
                TopicPage topicPage = entity.getEntity();
                // The TopicPage is forwarded untouched, unlike SubNewsController, which rewraps
                // each topic into rows.
                onRequestTopicNewsFinish(isRefresh, topicPage);
            }

            @Override
            public void onHandleError(Throwable e, boolean handleByBusiness) {
                if (handleByBusiness) {
                    ToastUtils.showShort(e.getMessage() + "");
                }
                // Reporting a null page on failure means a failed request still reaches the
                // activity, which therefore has to accept a null page.
                onRequestTopicNewsFinish(isRefresh, null);
            }
        });
    }

    private void onRequestTopicNewsFinish(boolean isRefresh, TopicPage topicPage) {
        if (newsListActivity != null) {
            newsListActivity.onRequestTopicNewsFinish(isRefresh, topicPage);
        }
    }
}
