/*
 * Feeds the sub-news fragment with community news for a tag, optionally merged with a block of
 * featured themes. onGetNewsRecommend sends the news request and the theme request together, zips
 * their results into one TopicNewsPage, reports it as a refresh and then signals that loading is
 * done. onGetNewsList loads only the news stream. Both paths wrap each Topic as a TopicNews row of
 * type 0, copy the response's scroll id into the built page, and deliver it through
 * onRequestTopicNewsFinish, which skips a null fragment.
 */
package cc.velnomex.kymeditation.business.news.presenter;

import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.community.Topic;
import cc.velnomex.kymeditation.bean.community.TopicPage;
import cc.velnomex.kymeditation.bean.news.NewsTheme;
import cc.velnomex.kymeditation.bean.news.NewsThemePage;
import cc.velnomex.kymeditation.bean.news.TopicNews;
import cc.velnomex.kymeditation.bean.news.TopicNewsPage;
import cc.velnomex.kymeditation.business.news.SubNewFragment;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.ToastUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class SubNewsController {
    private final SubNewFragment subNewFragment;

    private SubNewsController(SubNewFragment subNewFragment) {
        this.subNewFragment = subNewFragment;
    }

    public static SubNewsController newInstance(SubNewFragment fragment) {
        return new SubNewsController(fragment);
    }

    /**
     * themePage is an offset for the theme request and is always sent, even when empty, together
     * with is_wonder set to 1; newsPage and tag are left out of the news request when they are
     * empty.
     */
    public void onGetNewsRecommend(String tag, String themePage, String newsPage) {
        //同时请求
        Map<String, String> themePageParam = new HashMap<>();
        themePageParam.put("offset", themePage);
        themePageParam.put("is_wonder", "1");
        Observable<BaseEntity<NewsThemePage>> newsThemePageObservable =
                ApiTransformer.getNewsTheme(themePageParam, NewsThemePage.class);
        Map<String, String> params = new HashMap<>();
        if (!StringUtils.isEmpty(newsPage)) {
            params.put("scroll_id", newsPage);
        }
        if (!StringUtils.isEmpty(tag)) {
            params.put("tag", tag);
        }
        Observable<BaseEntity<TopicPage>> communityNews = ApiTransformer.getCommunityNews(params,
                TopicPage.class);
        // zip waits until both requests have emitted and then pairs their first items; if either
        // request fails, the combiner never runs and only onHandleError is reached.
        Observable.zip(communityNews, newsThemePageObservable, (tBaseEntity, newsThemePageBaseEntity) -> {
            TopicPage topicPage = tBaseEntity.getEntity();
            NewsThemePage newsThemePage = newsThemePageBaseEntity.getEntity();
            TopicNewsPage page = new TopicNewsPage();
            page.setScrollId(topicPage.getScroll_id());
            List<TopicNews> topicNews = new ArrayList<>();
            page.setTopicNewsList(topicNews);
            List<Topic> items = topicPage.getItems();
            List<NewsTheme> newsThemes = newsThemePage.getList();
            // Four cases follow: no topics but some themes gives a list holding only the theme
            // block; topics and themes give the topic rows with the block inserted; topics alone
            // give plain topic rows; neither gives an empty list that still carries the scroll id.
            if (CollectionUtil.isEmpty(items)) {
                if (!CollectionUtil.isEmpty(newsThemes)) {
                    TopicNews topicThemeNews = new TopicNews();
                    // The theme block is marked with type 3, while topic rows use type 0.
                    topicThemeNews.setType(3);
                    topicThemeNews.setNewsThemePage(newsThemePage);
                    topicNews.add(topicThemeNews);
                }
            } else {
                if (!CollectionUtil.isEmpty(newsThemes)) {
                    for (int i = 0; i < items.size(); i++) {
                        Topic topic = items.get(i);
                        TopicNews topicNew = new TopicNews();
                        topicNew.setType(0);
                        topicNew.setTopic(topic);
                        topicNews.add(topicNew);
                    }
                    TopicNews topicThemeNews = new TopicNews();
                    topicThemeNews.setType(3);
                    topicThemeNews.setNewsThemePage(newsThemePage);

                    // The theme block goes after the third topic when there are at least three
                    // topics, and at the end otherwise: with five topics the order is t0, t1, t2,
                    // themes, t3, t4; with three, index 3 equals the size, so it lands at the end;
                    // with two it is appended after t1.
                    if (topicNews.size() > 2) {
                        topicNews.add(3, topicThemeNews);
                    } else {
                        topicNews.add(topicThemeNews);
                    }

                } else {
                    for (int i = 0; i < items.size(); i++) {
                        Topic topic = items.get(i);
                        TopicNews topicNew = new TopicNews();
                        topicNew.setType(0);
                        topicNew.setTopic(topic);
                        topicNews.add(topicNew);
                    }
                }
            }

            return page;
        }).subscribe(new KYBaseObserver<TopicNewsPage>() {
            @Override
            public void onNext(TopicNewsPage topicNewsPage) {
                // The recommend load is always reported as a refresh, whatever state the caller is
                // in.
                onRequestTopicNewsFinish(true, topicNewsPage);
            }

            @Override
            public void onHandleError(Throwable e, boolean handleByBusiness) {
                if (handleByBusiness) {
                    ToastUtils.showShort(e.getMessage() + "");
                }
            }

            @Override
            public void onComplete() {
                // Under RxJava's contract, completion follows the single zipped item, so the
                // fragment is told the load has finished only after the page was delivered in
                // onNext.
                super.onComplete();
                if (subNewFragment != null) {
                    subNewFragment.onRequestDataFinish(true);
                }
            }
        });
    }

    private void onRequestTopicNewsFinish(boolean isRefresh, TopicNewsPage topicPage) {
        if (subNewFragment != null) {
            subNewFragment.onRequestTopicNewsFinish(isRefresh, topicPage);
        }
    }

    /**
     * Loads news for a tag without the theme block; page is the scroll cursor sent as scroll_id,
     * and isRefresh is passed through to the fragment unchanged.
     */
    public void onGetNewsList(boolean isRefresh, String tag, String page) {
        Map<String, String> params = new HashMap<>();
        if (!StringUtils.isEmpty(page)) {
            params.put("scroll_id", page);
        }
        if (!StringUtils.isEmpty(tag)) {
            params.put("tag", tag);
        }

        Observable<BaseEntity<TopicPage>> communityNews = ApiTransformer.getCommunityNews(params,
                TopicPage.class);
        communityNews.subscribe(new KYBaseObserver<BaseEntity<TopicPage>>() {
            @Override
            public void onNext(BaseEntity<TopicPage> entity) {
                TopicPage topicPage = entity.getEntity();
                // A response with no page body is reported as a null page, so the fragment still
                // receives a callback.
                if (topicPage == null) {
                    onRequestTopicNewsFinish(isRefresh, null);
                    return;
                }
                List<Topic> items = topicPage.getItems();
                TopicNewsPage topicNewsPage = new TopicNewsPage();
                topicNewsPage.setScrollId(topicPage.getScroll_id());
                List<TopicNews> topicNews = new ArrayList<>();
                topicNewsPage.setTopicNewsList(topicNews);
                // Every topic is wrapped as a type 0 row in the order the server returned, and
                // unlike the recommend path no theme block is added.
                for (int i = 0; i < items.size(); i++) {
                    Topic topic = items.get(i);
                    TopicNews topicNew = new TopicNews();
                    topicNew.setType(0);
                    topicNew.setTopic(topic);
                    topicNews.add(topicNew);
                }
                onRequestTopicNewsFinish(isRefresh, topicNewsPage);
            }

            @Override
            public void onHandleError(Throwable e, boolean handleByBusiness) {
                // Errors only show a toast; unlike a response with no body, a failed request sends
                // nothing to the fragment.
                if (handleByBusiness) {
                    ToastUtils.showShort(e.getMessage() + "");
                }
            }
        });
    }
}
