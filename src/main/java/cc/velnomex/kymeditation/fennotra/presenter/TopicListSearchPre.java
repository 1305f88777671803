/*
 * Feeds a search screen with subject genres, loaded once, and with keyword search results paged in
 * steps of 20 through offsetKey. Genre loading always shows the loading state and delivers the
 * list only when the result reports a positive count. Search results go to searchUI with the
 * refresh flag, and a short or empty page ends paging.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import android.app.Activity;

import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.iview.ITopicListSearchView;
import cc.velnomex.kymeditation.fennotra.model.CommunityModel;
import cc.velnomex.kymeditation.fennotra.model.bean.SearchBean;
import cc.velnomex.kymeditation.fennotra.model.bean.TopicBean;
import cc.velnomex.kymeditation.utils.CollectionUtil;

import com.dalnotra.kotlin.commom.bean.SubjectgenreBean;

import java.util.List;

public class TopicListSearchPre extends BasePresenter<ITopicListSearchView> {

    /**
     * Start index of the next search page, reset to 0 by a refreshing search.
     */
    private int offsetKey = 0;

    private final CommunityModel model = new CommunityModel();
    private final Activity act;
    private final NetControl.TaskListener listener;

    public TopicListSearchPre(Activity act, NetControl.TaskListener listener) {
        this.act = act;
        this.listener = listener;
    }

    /**
     * 数据 列表
     */
    public void getDataCourse() {
        model.subjectgenre().subscribe(new NetObserver<SubjectgenreBean>(listener, true) {
            @Override
            public void onComplete(SubjectgenreBean t) {
                super.onComplete(t);

                if (t == null || t.getResult() == null) {
                    return;
                }

                // A count of zero or less returns early, so the view is not called and keeps
                // whatever genres it already shows.
                if (t.getResult().getCount() <= 0) {
                    return;
                }

                pre.get().result(t.getResult().getListBean());
            }
        });
    }

    /**
     * 搜索 列表
     */
    public void searchSubject(String keyword, boolean isLoading, boolean isRefresh) {
        if (isRefresh) {
            offsetKey = 0;
        }

        model.searchSubject(keyword, offsetKey).subscribe(new NetObserver<SearchBean>(listener, isLoading) {

            @Override
            public void onComplete(SearchBean t) {
                super.onComplete(t);

                pre.get().finishRefreshMore();

                if (t != null && t.getResult() != null) {
                    List<TopicBean> list = t.getResult();

                    if (CollectionUtil.isEmpty(list)) {
                        if (isRefresh) {
                            pre.get().searchNull();
                        }

                        pre.get().loadMoreFinished(true);
                    } else {
                        // Advances by 20 for each non-empty page, so after two pages of 20 the
                        // next request starts at 40.
                        offsetKey = offsetKey + 20;

                        pre.get().searchUI(t.getResult(), isRefresh);

                        // Fewer than 20 items means there are no more pages, so the view is told
                        // the search ended and load more stops.
                        if (list.size() < 20) {
                            pre.get().searchEnd();
                            pre.get().loadMoreFinished(true);
                        }
                    }
                }
            }
        });
    }
}
