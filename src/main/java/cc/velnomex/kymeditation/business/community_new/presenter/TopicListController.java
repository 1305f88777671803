/*
 * Loads pages of topics for one group and hands each page to the fragment with the refresh flag.
 * It passes null instead when the request fails. The query is built from the group id, offset,
 * sort and an optional scroll id.
 */
package cc.velnomex.kymeditation.business.community_new.presenter;

import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.community.TopicPage;
import cc.velnomex.kymeditation.business.community_new.TopicListFragment;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class TopicListController {

    private final TopicListFragment topicListFragment;

    private TopicListController(TopicListFragment topicListFragment) {
        this.topicListFragment = topicListFragment;
    }

    public static TopicListController newInstance(TopicListFragment topicListFragment) {
        return new TopicListController(topicListFragment);
    }

    /**
     * A blank group_id returns with no request and no fragment callback; scroll_id is added only
     * when non-empty, while sort is always put, even when null, e.g. group_id "7", offset 0 and no
     * scroll id give three keys.
     */
    public void requestData(final boolean isRefresh, String group_id, String sort, int offset, String scrollId) {
        if (StringUtils.isEmpty(group_id)) return;
        Map<String, String> params = new HashMap<>();
        // The map is new, so clearing it changes nothing.
        params.clear();
        params.put("group_id", group_id);
        params.put("offset", String.valueOf(offset));
        if (!StringUtils.isEmpty(scrollId)) {
            params.put("scroll_id", scrollId);
        }
        params.put("sort", sort);

        ApiTransformer.getTopicList(params, TopicPage.class)
                .subscribe(new Observer<BaseEntity<TopicPage>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity<TopicPage> topicPageBaseEntity) {
                        // The page entity is forwarded as is with the same isRefresh flag the
                        // caller gave.
                        TopicPage topicPage = topicPageBaseEntity.getEntity();
                        topicListFragment.onRequestFinish(isRefresh, topicPage);
                    }

                    // Errors are logged, and the fragment is told the request ended with no page.
                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(e.getMessage());
                        e.printStackTrace();
                        topicListFragment.onRequestFinish(isRefresh, null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
