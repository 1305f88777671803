/*
 * Loads a sortable, searchable list of spaces page by page for the list view. Paging uses a server
 * cursor: a refresh clears scroll_id, and each response stores the scroll_id it returns for the
 * next request. The first page replaces the view's list and later pages are appended. An empty or
 * short page marks the end.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import android.app.Activity;

import cc.velnomex.kymeditation.bean.community.TopicDetailModel;
import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.iview.ISpaceListView;
import cc.velnomex.kymeditation.fennotra.model.CommunityModel;
import cc.velnomex.kymeditation.fennotra.model.bean.ComRecommendBean;
import cc.velnomex.kymeditation.utils.CollectionUtil;

import java.util.List;

public class SpaceListPre extends BasePresenter<ISpaceListView> {
    private final Activity act;
    private final NetControl.TaskListener listener;
    private final CommunityModel model = new CommunityModel();

    /**
     * Cursor from the last response, sent with the next request. It is null before the first call
     * unless a refresh sets it to "".
     */
    private String scroll_id;
    private int offset = 0;

    public SpaceListPre(Activity act, NetControl.TaskListener listener) {
        this.act = act;
        this.listener = listener;
    }

    /**
     * Pass is_refresh true for the first page. Otherwise the request continues from the stored
     * cursor.
     */
    public void searchData(String sortType, String q, boolean isShowLoading, final boolean is_refresh) {
        if (is_refresh) {
            scroll_id = "";
        }
        model.getSpaceList(scroll_id, q, sortType)
                .subscribe(new NetObserver<ComRecommendBean>(listener, isShowLoading) {

                    @Override
                    public void onComplete(ComRecommendBean bean) {
                        super.onComplete(bean);
                        // Called on every completion, before any null check, so the view's refresh
                        // and load-more state ends even for an empty response.
                        pre.get().finishRefreshMore();
                        if (bean == null || bean.getResult() == null) return;
                        scroll_id = bean.getResult().getScroll_id();
                        List<TopicDetailModel> list = bean.getResult().getItems();
                        // An empty page, even on refresh, only marks the end and leaves the
                        // displayed list as it is.
                        if (CollectionUtil.isEmpty(list)) {
                            pre.get().loadMoreFinished(true);
                            return;
                        }
                        offset = offset + 10;
                        if (is_refresh) {
                            pre.get().replaceList(list);
                        } else {
                            pre.get().addListAtEndAndNotify(list);
                        }
                        // A page shorter than 10 items, for example 7, is shown and also ends
                        // loading more.
                        if (list.size() < 10) {
                            pre.get().loadMoreFinished(true);
                        }
                    }
                });
    }
}
