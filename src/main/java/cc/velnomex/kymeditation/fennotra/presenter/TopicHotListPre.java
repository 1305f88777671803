/*
 * Loads the hot topic list for an ITopicHotListView in pages of 20, with the offset field as the
 * cursor from offsetKey. A refresh resets the offset and replaces the list, while other calls
 * append. A non-empty page moves the offset by 20, and an empty or short page finishes loading. An
 * empty refresh shows the view's empty state.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import android.app.Activity;

import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.iview.ITopicHotListView;
import cc.velnomex.kymeditation.fennotra.model.CommunityModel;
import cc.velnomex.kymeditation.fennotra.model.bean.TopicBean;
import cc.velnomex.kymeditation.fennotra.model.bean.TopicListBean;
import cc.velnomex.kymeditation.utils.CollectionUtil;

import java.util.List;

public class TopicHotListPre extends BasePresenter<ITopicHotListView> {

    private final Activity act;
    private final NetControl.TaskListener listener;
    /**
     * Starting offset, restored on every refresh.
     */
    private final int offsetKey = 0;
    private int offset = offsetKey;
    private final CommunityModel model = new CommunityModel();
    public TopicHotListPre(Activity act, NetControl.TaskListener listener) {
        this.act = act;
        this.listener = listener;
    }

    public void getDataCourse(boolean isRefresh, boolean isShowDialog) {
        if (isRefresh) {
            offset = offsetKey;
        }
        model.getHotTopicList(offset).subscribe(new NetObserver<TopicListBean>(listener, isShowDialog) {
            @Override
            public void onComplete(TopicListBean bean) {
                super.onComplete(bean);
                // Refresh and load-more indicators stop on every completion, before the data is
                // checked, including for a null response.
                pre.get().finishRefreshMore();
                if (bean != null && bean.getResult() != null) {
                    List<TopicBean> beans = bean.getResult().getList();
                    if (!CollectionUtil.isEmpty(beans)) {
                        // Advances by 20 for each non-empty page. For example, the requests go 0,
                        // 20, 40.
                        offset += 20;
                        if (isRefresh) {
                            pre.get().replaceList(beans);
                        } else {
                            pre.get().addListAtEndAndNotify(beans);
                        }

                        // A page shorter than 20 is the last one. For example, 12 items are shown
                        // and then loading finishes.
                        if (beans.size() < 20) {
                            pre.get().loadMoreFinished(true);
                        }
                    } else {
                        // The empty state appears only on refresh. An empty load-more page keeps
                        // the existing list and just ends loading.
                        if (isRefresh) {
                            pre.get().nullData();
                        }
                        pre.get().loadMoreFinished(true);
                    }
                }
            }
        });
    }


}
