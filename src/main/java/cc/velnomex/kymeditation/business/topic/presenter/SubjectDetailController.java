/*
 * Requests one page of topics within a subject for a SubjectDetailFragment and hands the page to
 * its onRequestFinish with the refresh flag. Paging sends a numeric offset plus an optional scroll
 * id, and the sort value is passed through unchanged. Errors are handled only in the observer's
 * error callback.
 */
package cc.velnomex.kymeditation.business.topic.presenter;

import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.community.TopicPage;
import cc.velnomex.kymeditation.business.topic.SubjectDetailFragment;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;
import cc.velnomex.kymeditation.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class SubjectDetailController {

    private final SubjectDetailFragment topicListFragment;

    private SubjectDetailController(SubjectDetailFragment topicListFragment) {
        this.topicListFragment = topicListFragment;
    }

    /**
     * Each call creates a new controller bound to the given fragment.
     */
    public static SubjectDetailController newInstance(SubjectDetailFragment subjectDetailFragment) {
        return new SubjectDetailController(subjectDetailFragment);
    }

    /**
     * An empty or null themeId returns with no request and no callback, so the fragment hears
     * nothing back.
     */
    public void requestData(boolean isRefresh, String themeId, String sort, int pageOffset, String loadMoreTag) {
        if (StringUtils.isEmpty(themeId)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.clear();
        params.put("subject_id", themeId);
        params.put("offset", String.valueOf(pageOffset));
        // scroll_id is sent only when a load-more tag is present; otherwise the request carries
        // subject_id, offset and sort.
        if (!StringUtils.isEmpty(loadMoreTag)) {
            params.put("scroll_id", loadMoreTag);
        }
        params.put("sort", sort);
        ApiTransformer.getTopicList(params, TopicPage.class).subscribe(new KYBaseObserver<BaseEntity<TopicPage>>() {
            @Override
            public void onNext(BaseEntity<TopicPage> t) {
                TopicPage topicPage = t.getEntity();
                // The page entity is forwarded as is, null included.
                topicListFragment.onRequestFinish(isRefresh, topicPage);
            }

            @Override
            public void onHandleError(Throwable throwable, boolean callback) {
                // Only errors not handled centrally reach the user, as a toast.
                if (callback) {
                    ToastUtils.showShort(throwable.getMessage());
                }
            }
        });
    }

}
