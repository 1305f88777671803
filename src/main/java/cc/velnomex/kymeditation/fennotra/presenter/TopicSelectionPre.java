/*
 * Loads the topic selection list in pages of 10 and passes each page to an ITopicSelectionView. A
 * refresh resets offset and calls refreshAdapterUI, while later pages go to moreAdapterUI. The
 * refresh or load-more indicator is stopped on both success and error.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.iview.ITopicSelectionView;
import cc.velnomex.kymeditation.fennotra.model.CommunityModel;
import cc.velnomex.kymeditation.fennotra.model.bean.TopicSelectionBean;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;

import java.util.List;

public class TopicSelectionPre extends BasePresenter<ITopicSelectionView> {

    private final CommunityModel model = new CommunityModel();
    private final CBaseAct act;
    private final NetControl.TaskListener listener;
    /**
     * Start index of the next page; it grows by 10 for each non-empty page.
     */
    private int offset = 0;

    public TopicSelectionPre(CBaseAct act, NetControl.TaskListener listener) {
        this.act = act;
        this.listener = listener;
    }

    public void apiData(boolean isRefresh, boolean showLoading) {
        if (isRefresh) {
            offset = 0;
        }
        model.topicSelection(offset).subscribe(new NetObserver<TopicSelectionBean>(listener, showLoading) {

            @Override
            public void onComplete(TopicSelectionBean t) {
                super.onComplete(t);

                pre.get().finishRefreshOrMore();

                if (null == t || null == t.getResult()) {
                    return;
                }

                List<TopicSelectionBean.ResultBean.ListBean> list = t.getResult().getList();

                // A null or empty list stops load more and returns before offset changes, so the
                // next request asks for the same position.
                if (null == list || list.size() <= 0) {
                    pre.get().loadMoreFinished(true);
                    return;
                }

                offset = offset + 10;
                if (isRefresh) {
                    pre.get().refreshAdapterUI(list);
                } else {
                    pre.get().moreAdapterUI(list);
                }

                // A page of fewer than 10 is the last one. For example, from offset 20 a page of 4
                // sets offset to 30 and turns load more off.
                if (list.size() < 10) {
                    pre.get().loadMoreFinished(true);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

                // Stops the indicator on failure as well, matching the call made at the start of
                // onComplete.
                pre.get().finishRefreshOrMore();
            }
        });
    }
}
