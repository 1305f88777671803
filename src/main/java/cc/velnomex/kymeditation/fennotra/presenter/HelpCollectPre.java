/*
 * Loads the user's favourited help posts page by page and removes them when unstarred, driving an
 * IHelpCollectView reached through the weak reference pre. getData keeps a paging offset that
 * grows by 10 per answered request and resets to 0 on refresh. sum holds the total from the last
 * refresh and is posted through EventBus as a CountHelpCollectEvent whenever it changes. setPre
 * must run before any request completes, since both callbacks call pre.get().
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import android.app.Activity;

import cc.velnomex.kymeditation.bean.community.TopicDetailModel;
import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.iview.IHelpCollectView;
import cc.velnomex.kymeditation.fennotra.model.CommunityModel;
import cc.velnomex.kymeditation.fennotra.model.bean.ComRecommendBean;
import cc.velnomex.kymeditation.fennotra.model.bean.MResultBean;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HelpCollectPre extends BasePresenter<IHelpCollectView> {

    private final CommunityModel model = new CommunityModel();
    private final Activity act;
    private final NetControl.TaskListener listener;
    /**
     * Offset sent with the next page request; 0 is the first page.
     */
    private int offset = 0;
    /**
     * Total favourites reported by the last refresh, minus each successful unStar since then.
     */
    private int sum = 0;

    public HelpCollectPre(Activity act, NetControl.TaskListener listener) {
        this.act = act;
        this.listener = listener;
    }

    public void setPre(WeakReference<IHelpCollectView> preImp) {
        this.pre = preImp;
    }

    /**
     * isRefresh restarts from the first page and replaces the list, otherwise the next page is
     * appended; isLoading is only handed on to NetObserver.
     */
    public void getData(boolean isRefresh, boolean isLoading) {
        if (isRefresh) {
            offset = 0;
        }
        model.getMineFavoriteHelp(offset).subscribe(new NetObserver<ComRecommendBean>(listener, pre, isLoading) {
            @Override
            public void onComplete(ComRecommendBean bean) {
                super.onComplete(bean);
                if (bean == null) return;
                ComRecommendBean.ResultBean result = bean.getResult();
                if (result == null) return;
                if (isRefresh) {
                    // Only a refresh takes the server count, so loading further pages never resets
                    // sum.
                    sum = result.getCount();
                    EventBus.getDefault().post(new Event.CountHelpCollectEvent(sum));
                }
                try {
                    // The offset moves on before the list is checked, so an empty or missing page
                    // still advances it; after a refresh and one load-more it is 20.
                    offset = offset + 10;
                    List<TopicDetailModel> list = result.getItems();
                    if (null != list) {
                        // An empty page shows the empty state only on refresh. On load-more it
                        // ends load-more.
                        if (list.size() == 0) {
                            if (isRefresh) {
                                pre.get().nullData();
                            } else {
                                pre.get().loadMoreFinished(true);
                            }
                            return;
                        }
                        if (isRefresh) {
                            pre.get().refreshAdapterUI(list);
                        } else {
                            pre.get().moreAdapterUI(list);
                        }
                        // A page shorter than 10 items is taken as the last, e.g. 7 items are
                        // appended and load-more stops.
                        if (list.size() < 10) {
                            pre.get().loadMoreFinished(true);
                        }
                    } else {
                        // A missing item list ends load-more in both modes without showing the
                        // empty state.
                        pre.get().loadMoreFinished(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void unStar(String id, final int pos) {
        model.doTopicUnStar(id).subscribe(new NetObserver<MResultBean>(listener) {
            @Override
            public void onComplete(MResultBean bean) {
                super.onComplete(bean);
                pre.get().unStarSuc(pos);
                // The count drops locally instead of being refetched, and the new value is
                // broadcast so listeners stay in step.
                sum--;
                EventBus.getDefault().post(new Event.CountHelpCollectEvent(sum));
            }
        });
    }

}
