/*
 * Loads the community recommend feed and hands each result to the fragment that owns this
 * controller. One path zips a topic page with the recommended subjects into a single
 * TopicSubjectPage with a subject block placed among the topics. The other path loads topics only
 * and converts them into the same page shape. Both paths end in the fragment's
 * onRequestTopicSubjectFinish, and each stream calls closeHeaderOrFooter on completion. A separate
 * request fetches ad cells and passes the list to the fragment.
 */
package cc.velnomex.kymeditation.business.community_new.presenter;

import cc.velnomex.kymeditation.bean.AdCell;
import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.community.Topic;
import cc.velnomex.kymeditation.bean.community.TopicPage;
import cc.velnomex.kymeditation.bean.subject.Subject;
import cc.velnomex.kymeditation.bean.subject.TopicSubject;
import cc.velnomex.kymeditation.bean.subject.TopicSubjectPage;
import cc.velnomex.kymeditation.business.community_new.RecommendFragment;
import cc.velnomex.kymeditation.business.pagers.model.GroupHome;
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

public class RecommendController {

    /**
     * Fragment that receives every result; each callback checks it for null before use.
     */
    private final RecommendFragment recommendFragment;
    private        GroupHome        mGroupHome;

    private RecommendController(RecommendFragment fragment) {
        this.recommendFragment = fragment;
    }

    /**
     * Each call builds a new controller bound to the given fragment, so no instance is shared
     * between fragments.
     */
    public static RecommendController getInstance(RecommendFragment fragment) {
        return new RecommendController(fragment);
    }

    public void onRequestTopicSubject(final boolean isRefresh,
                                              final String sort,
                                              final String offset,
                                              final String  scrollId) {
        // A first page with an empty scroll id sends only offset and sort; later pages add the
        // scroll_id returned by the previous page.
        Map<String, String> map = new HashMap<>();
        map.clear();
        map.put("offset", String.valueOf(offset));
        if (!StringUtils.isEmpty(scrollId)) {
            map.put("scroll_id", scrollId);
        }
        map.put("sort", sort);

        // zip emits only after both requests have emitted and pairs their first results; if either
        // request fails, no merged page is emitted and onHandleError runs instead.
        Observable.zip(
                ApiTransformer.getTopicList(map, TopicPage.class),
                ApiTransformer.onGetRecommendSubject(Subject.class),
                (topicEntity, subjectEntity) -> {
                    TopicSubjectPage subjectPage = new TopicSubjectPage();
                    TopicPage entity = topicEntity.getEntity();
                    List<Subject> subject = subjectEntity.getResult();
                    // The topic page's scroll id is carried into the merged page so the caller can
                    // pass it back for the next page.
                    subjectPage.setScrollId(entity.getScroll_id());
                    List<Topic> items = entity.getItems();
                    List<TopicSubject> topicSubjects = new ArrayList<>();
                    // With no topics, the page holds just the subject block when subjects exist;
                    // with neither, the page holds an empty list.
                    if (CollectionUtil.isEmpty(items)) {
                        if (!CollectionUtil.isEmpty(subject)) {
                            TopicSubject topicSubject = new TopicSubject();
                            topicSubject.setSubject(subject);
                            topicSubject.setType(1);
                            topicSubjects.add(topicSubject);
                        }
                    } else {
                        if (!CollectionUtil.isEmpty(subject)) {
                            for (int i = 0; i < items.size(); i++) {
                                Topic topic = items.get(i);
                                TopicSubject topicSubject = new TopicSubject();
                                topicSubject.setTopic(topic);
                                topicSubjects.add(topicSubject);
                            }
                            // Type 1 marks the single entry that carries the whole subject list
                            // rather than one topic.
                            TopicSubject topicSubject = new TopicSubject();
                            topicSubject.setSubject(subject);
                            topicSubject.setType(1);
                            // Index 3 makes the subject block the fourth row: five topics give t0,
                            // t1, t2, S, t3, t4, and exactly three topics put it at the end. With
                            // one or two topics it is appended, as in t0, t1, S.
                            if (topicSubjects.size() > 2) {
                                topicSubjects.add(3, topicSubject);
                            } else {
                                topicSubjects.add(topicSubject);
                            }
                        } else {
                            for (int i = 0; i < items.size(); i++) {
                                Topic topic = items.get(i);
                                TopicSubject topicSubject = new TopicSubject();
                                topicSubject.setTopic(topic);
                                topicSubjects.add(topicSubject);
                            }
                        }
                    }
                    subjectPage.setTopicSubjects(topicSubjects);
                    return subjectPage;
                }).subscribe(new KYBaseObserver<TopicSubjectPage>() {
                    @Override
                    public void onNext(TopicSubjectPage villagePage) {
                        onRequestTopicSubjectFinish(isRefresh, villagePage);
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean is4XX) {
                        // Only 4XX failures reach the user as a toast; other errors are dropped
                        // here.
                        if (is4XX) ToastUtils.showShort(e.getMessage() + "");
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (recommendFragment != null) {
                            recommendFragment.closeHeaderOrFooter();
                        }
                    }
                });
    }

    /**
     * Both request paths deliver their pages through this single fragment callback.
     */
    private void onRequestTopicSubjectFinish(boolean isRefresh, TopicSubjectPage subjectPage) {
        if (recommendFragment != null) {
            recommendFragment.onRequestTopicSubjectFinish(isRefresh, subjectPage);
        }
    }

    /**
     * Loads topics without the recommended subjects; 4XX failures go to the fragment's
     * onRequestError instead of a toast.
     */
    public void requestTopicList(final boolean isRefresh, final String sort, final String offset, final String scrollId) {

        Map<String, String> map = new HashMap<>();
        map.clear();
        map.put("offset", String.valueOf(offset));
        if (!StringUtils.isEmpty(scrollId)) {
            map.put("scroll_id", scrollId);
        }
        map.put("sort", sort);

        ApiTransformer.getTopicList(map, TopicPage.class).subscribe(new KYBaseObserver<BaseEntity<TopicPage>>() {
            @Override
            public void onNext(BaseEntity<TopicPage> topicPageBaseEntity) {
                TopicPage topicPage = topicPageBaseEntity.getEntity();
                onRequestRecommendTopicFinish(isRefresh, topicPage);
            }

            @Override
            public void onHandleError(Throwable e, boolean is4XX) {
                if (is4XX && recommendFragment != null) {
                    recommendFragment.onRequestError(e);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (recommendFragment != null) {
                    recommendFragment.closeHeaderOrFooter();
                }
            }
        });
    }

    /**
     * Wraps each topic in its own TopicSubject, passing false to setSubject, and adds no subject
     * block. The result has the same page shape as the zipped path, so the fragment handles both
     * alike.
     */
    private void onRequestRecommendTopicFinish(boolean isRefresh, TopicPage entity) {
        TopicSubjectPage villagePage = new TopicSubjectPage();
        villagePage.setScrollId(entity.getScroll_id());
        List<Topic> items = entity.getItems();
        List<TopicSubject> topicSubjects = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            TopicSubject topicSubject = new TopicSubject();
            topicSubject.setTopic(items.get(i));
            topicSubject.setSubject(false);
            topicSubjects.add(topicSubject);
        }
        villagePage.setTopicSubjects(topicSubjects);
        onRequestTopicSubjectFinish(isRefresh, villagePage);
    }

    /**
     * Requests the ad cells for one fixed area code; the result list goes straight to the
     * fragment.
     */
    public void onGetAds() {
        ApiTransformer.onGetAreasByCode("2ff80ff2b63e49a9b7d153982c549109",
                AdCell.class).subscribe(new KYBaseObserver<BaseEntity<AdCell>>() {
            @Override
            public void onNext(BaseEntity<AdCell> baseEntity) {
                List<AdCell> results = baseEntity.getResult();
                onRequestAdInfoComplete(results);
            }

            @Override
            public void onHandleError(Throwable e, boolean is4XX) {
                if (is4XX) {
                    // Shows a toast only for 4XX failures that come with a non-null throwable.
                    if (e != null) ToastUtils.showShort(e.getMessage());
                }
            }
        });
    }

    /**
     * The ad list is discarded when no fragment is attached.
     */
    private void onRequestAdInfoComplete(List<AdCell> adEntries) {
        if (recommendFragment == null) return;
        recommendFragment.onGetAdInfoSuccess(adEntries);
    }
}
