/*
 * Serves a view that shows hot topics and, separately, keyword search results, each paged in steps
 * of 20. The two lists keep their own offsets, offset for the hot list and offsetKey for search,
 * so paging one never moves the other. Hot topics reach the view as replace or append calls.
 * Search results go through searchUI with the refresh flag, which leaves the view to choose
 * between replacing and appending.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import android.app.Activity;

import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.iview.ITopicListSearch215View;
import cc.velnomex.kymeditation.fennotra.model.CommunityModel;
import cc.velnomex.kymeditation.fennotra.model.bean.SearchBean;
import cc.velnomex.kymeditation.fennotra.model.bean.TopicBean;
import cc.velnomex.kymeditation.fennotra.model.bean.TopicListBean;
import cc.velnomex.kymeditation.utils.CollectionUtil;

import java.util.List;

public class TopicListSearch215Pre extends BasePresenter<ITopicListSearch215View> {

    /**
     * Start index of the next hot-topic page.
     */
    private int offset = 0;
    /**
     * Start index of the next search page. Only searchSubject resets it.
     */
    private int offsetKey = 0;

    private final CommunityModel model = new CommunityModel();
    private final Activity act;
    private final NetControl.TaskListener listener;

    public TopicListSearch215Pre(Activity act, NetControl.TaskListener listener) {
        this.act = act;
        this.listener = listener;
    }

    /**
     * 数据 列表
     */
    public void getDataCourse(boolean isRefresh, boolean isLoading) {
        if (isRefresh) {
            offset = 0;
        }

        // Hot topics take no id; the offset alone selects the page.
        model.getHotTopicList(offset).subscribe(new NetObserver<TopicListBean>(listener, isLoading) {

            @Override
            public void onComplete(TopicListBean t) {
                super.onComplete(t);

                pre.get().finishRefreshMore();

                if (t != null && t.getResult() != null) {
                    List<TopicBean> list = t.getResult().getList();

                    if (CollectionUtil.isEmpty(list)) {
                        if (isRefresh) {
                            pre.get().nullData();
                        }

                        pre.get().loadMoreFinished(true);
                    } else {
                        offset = offset + 20;

                        if (isRefresh) {
                            pre.get().replaceList(list);
                        } else {
                            pre.get().addListAtEndAndNotify(list);
                        }

                        if (list.size() < 20) {
                            pre.get().loadMoreFinished(true);
                        }
                    }
                }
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
                        // An empty first page shows the no-result state. An empty later page only
                        // stops load more and keeps what is already shown.
                        if (isRefresh) {
                            pre.get().searchNull();
                        }

                        pre.get().loadMoreFinished(true);
                    } else {
                        offsetKey = offsetKey + 20;

                        pre.get().searchUI(t.getResult(), isRefresh);

                        // A page shorter than 20 is the last one, so searchEnd marks the end of
                        // results and load more is turned off. For example, a first search
                        // returning 12 topics sets offsetKey to 20 and triggers both calls at
                        // once.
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
