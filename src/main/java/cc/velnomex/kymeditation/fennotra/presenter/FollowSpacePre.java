/*
 * Pages the space feed of followed users for a list view, ten per request. apiData asks from the
 * current offset, adds ten for each non-empty page, and tells the view, through pre, to replace
 * the list on a refresh or append to it otherwise. A page of fewer than ten items ends load-more,
 * and an empty first page shows the empty state instead.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import androidx.fragment.app.FragmentActivity;

import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.iview.IFollowSpaceView;
import cc.velnomex.kymeditation.fennotra.model.CommunityModel;
import cc.velnomex.kymeditation.fennotra.model.bean.FollowSpaceBean;
import cc.velnomex.kymeditation.utils.CollectionUtil;

import java.util.List;

public class FollowSpacePre extends BasePresenter<IFollowSpaceView> {
    private final FragmentActivity act;
    private final NetControl.TaskListener listener;
    private final CommunityModel model = new CommunityModel();
    private int offset = 0;

    public FollowSpacePre(FragmentActivity act, NetControl.TaskListener listener) {
        this.act = act;
        this.listener = listener;
    }

    public void apiData(boolean isRefresh, boolean isTip) {
        // A refresh restarts at offset zero; load-more keeps the offset from earlier pages.
        if(isRefresh) offset = 0;
        model.getFollowSpace(offset)
                .subscribe(new NetObserver<FollowSpaceBean>(listener, pre, isTip) {
                    @Override
                    public void onComplete(FollowSpaceBean obj) {
                        super.onComplete(obj);
                        if (obj == null) return;
                        FollowSpaceBean.ResultBean result = obj.getResult();
                        if (result == null) return;
                        // Exceptions thrown while the view takes the page are printed and
                        // swallowed, so they do not propagate out of onComplete.
                        try {
                            List<FollowSpaceBean.ResultBean.ListBean> list = result.getList();
                            // An empty first page shows the empty state. An empty later page
                            // switches off load-more.
                            if(CollectionUtil.isEmpty(list)){
                                if(isRefresh) pre.get().nullData();
                                else pre.get().loadMoreFinished(true);
                                return;
                            }
                            if (list != null && list.size() > 0) {
                                // Example: pages of 10 and then 3 move offset from 0 to 10 to 20,
                                // and the page of 3 also ends load-more.
                                offset += 10;
                                if (isRefresh) {
                                    pre.get().refreshAdapterUI(result.getCount(), list);
                                } else pre.get().moreAdapterUI(result.getCount(), list);
                                if (list.size() < 10) pre.get().loadMoreFinished(true);
                            } else {
                                pre.get().loadMoreFinished(true);
                                if(isRefresh) pre.get().refreshAdapterUI(result.getCount(), list);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
    }
}
