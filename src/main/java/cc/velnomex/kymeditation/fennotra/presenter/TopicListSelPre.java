/*
 * Loads topics for a given id in pages of 20 for an ITopicListSelView, using getTopicList rather
 * than the space list. A refresh resets the offset to 0 and replaces the shown list, while a later
 * call appends the next page. An empty or short page switches load more off.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import android.app.Activity;

import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.iview.ITopicListSelView;
import cc.velnomex.kymeditation.fennotra.model.CommunityModel;
import cc.velnomex.kymeditation.fennotra.model.bean.TopicBean;
import cc.velnomex.kymeditation.fennotra.model.bean.TopicListBean;
import cc.velnomex.kymeditation.utils.CollectionUtil;

import java.util.List;

public class TopicListSelPre extends BasePresenter<ITopicListSelView> {

    /**
     * Start index of the next page. It moves by 20 only after a non-empty response.
     */
    private int offset = 0;

    private final CommunityModel model = new CommunityModel();
    private final Activity act;
    private final NetControl.TaskListener listener;

    public TopicListSelPre(Activity act, NetControl.TaskListener listener) {
        this.act = act;
        this.listener = listener;
    }

    /**
     * 数据 列表
     */
    public void getDataCourse(String id, boolean isRefresh, boolean isLoading) {
        if (isRefresh) {
            offset = 0;
        }

        model.getTopicList(id, offset).subscribe(new NetObserver<TopicListBean>(listener, isLoading) {

            @Override
            public void onComplete(TopicListBean t) {
                super.onComplete(t);

                // Runs before the null check so the indicator stops even when the response is
                // empty.
                pre.get().finishRefreshMore();

                if (t != null && t.getResult() != null) {
                    List<TopicBean> list = t.getResult().getList();

                    if (CollectionUtil.isEmpty(list)) {
                        // Only a refresh with no items shows the empty state. An empty appended
                        // page keeps the current rows.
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
}
