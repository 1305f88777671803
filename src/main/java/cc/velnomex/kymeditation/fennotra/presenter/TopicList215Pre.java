/*
 * Loads one topic space's list of topics page by page for an ITopicList215View. Callers pass
 * isRefresh true to restart from the first page, or false to append the next one. The offset field
 * carries the paging position between calls and only moves forward after a non-empty page arrives.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import android.app.Activity;

import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.iview.ITopicList215View;
import cc.velnomex.kymeditation.fennotra.model.CommunityModel;
import cc.velnomex.kymeditation.fennotra.model.bean.TopicBean;
import cc.velnomex.kymeditation.fennotra.model.bean.TopicListBean;
import cc.velnomex.kymeditation.utils.CollectionUtil;

import java.util.List;

public class TopicList215Pre extends BasePresenter<ITopicList215View> {

    /**
     * Start index of the next page. It advances by 20 for each non-empty page, not by the number
     * of items received.
     */
    private int offset = 0;

    private final CommunityModel model = new CommunityModel();
    private final Activity act;
    private final NetControl.TaskListener listener;

    public TopicList215Pre(Activity act, NetControl.TaskListener listener) {
        this.act = act;
        this.listener = listener;
    }

    public void getDataCourse(String id, boolean isRefresh, boolean isLoading) {
        if (isRefresh) {
            offset = 0;
        }

        model.getTopicSpaceList(id, offset).subscribe(new NetObserver<TopicListBean>(listener, isLoading) {

            @Override
            public void onComplete(TopicListBean t) {
                super.onComplete(t);

                // The refresh or load-more indicator is stopped before the null checks, so it ends
                // even when the response has no result.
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

                        // A short page marks the end: with offset 20 and 7 items returned, offset
                        // becomes 40 and loading more is switched off.
                        if (list.size() < 20) {
                            pre.get().loadMoreFinished(true);
                        }
                    }
                }
            }
        });
    }
}
