/*
 * Pages through the user's favorited community topics ten at a time and pushes each page to the
 * bound view, and also removes a single favorite. The offset field is reset to 0 on refresh and
 * grows by 10 after each non-null result. The sum field is reloaded from the server on refresh and
 * decreased by unStar. Each change to sum is posted as a count event on EventBus. The view
 * reference must be bound through setPre before responses arrive, because every callback calls
 * pre.get().
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import android.app.Activity;

import cc.velnomex.kymeditation.bean.community.TopicDetailModel;
import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.iview.ICommunityCollectView;
import cc.velnomex.kymeditation.fennotra.model.CommunityModel;
import cc.velnomex.kymeditation.fennotra.model.bean.ComRecommendBean;
import cc.velnomex.kymeditation.fennotra.model.bean.MResultBean;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CommunityCollectPre extends BasePresenter<ICommunityCollectView> {

    private final CommunityModel model = new CommunityModel();
    private final Activity act;
    /**
     * Passed to every NetObserver so request progress and errors go to the caller's listener.
     */
    private final NetControl.TaskListener listener;
    /**
     * Start index of the next page request. For example, after a refresh returns a page it is 10,
     * so the next load-more asks from 10.
     */
    private int offset = 0;
    /**
     * Set only from a refresh response and reduced by one per unStar, so it reflects local
     * removals until the next refresh.
     */
    private int sum = 0;//我的收藏总数

    public CommunityCollectPre(Activity act, NetControl.TaskListener listener) {
        this.act = act;
        this.listener = listener;
    }

    /**
     * Binds the weak view reference that both response callbacks read through pre.get().
     */
    public void setPre(WeakReference<ICommunityCollectView> pre) {
        this.pre = pre;
    }

    /**
     * isRefresh restarts paging from 0 and replaces the list; otherwise the page is appended.
     * showLoading goes to NetObserver.
     */
    public void getData(final boolean isRefresh, boolean showLoading) {
        if (isRefresh) {
            offset = 0;
        }
        model.getMineFavoriteTopic(offset)
                .subscribe(new NetObserver<ComRecommendBean>(listener, pre, showLoading) {
                    @Override
                    public void onComplete(ComRecommendBean t) {
                        // The base handler runs first. A null body or null result then returns
                        // without touching the view or the offset.
                        super.onComplete(t);
                        if (t==null)return;
                        ComRecommendBean.ResultBean result = t.getResult();
                        if (result == null) return;
                        // Only a refresh replaces the total and notifies listeners; load-more
                        // pages leave sum alone.
                        if (isRefresh){
                            sum = result.getCount();//更新总数
                            //通知我
                            EventBus.getDefault().post(new Event.CountCommunityCollectEvent(sum));
                        }

                        try {
                            // The offset advances before the items are inspected, so an empty or
                            // null page still moves it on by 10.
                            offset += 10;
                            List<TopicDetailModel> items = result.getItems();
                            if (items != null) {
                                // An empty page shows the empty state only on refresh. On
                                // load-more it marks the list finished.
                                if (items.size() == 0) {
                                    if (isRefresh)
                                        pre.get().nullData();
                                    else pre.get().loadMoreFinished(true);
                                    return;
                                }
                                if (isRefresh)
                                    pre.get().refreshAdapterUI(items);
                                else pre.get().moreAdapterUI(items);
                                // A short page is taken as the last one. With 7 items, they are
                                // still shown, then load-more is switched off.
                                if (items.size() < 10)
                                    pre.get().loadMoreFinished(true);

                            } else {
                                // A null item list ends load-more on both refresh and load-more.
                                pre.get().loadMoreFinished(true);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }


    /**
     * pos is handed back to the view so it can drop that row. Any completed response lowers sum by
     * one and posts the new count, without reading the response body.
     */
    public void unStar(String topicId, final int pos) {
        model.doTopicUnStar(topicId)
                .subscribe(new NetObserver<MResultBean>(listener) {
                    @Override
                    public void onComplete(MResultBean t) {
                        super.onComplete(t);
                        pre.get().unStarSuc(pos);
                        sum -=1;
                        //通知我
                        EventBus.getDefault().post(new Event.CountCommunityCollectEvent(sum));
                    }
                });
    }
}
