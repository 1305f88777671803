/*
 * Requests follow-list, soul-mate and user-search pages and passes each to the view through pre,
 * either replacing the list on a refresh or appending to it. apiData and apiSoulMate advance one
 * shared offset, while userSearch pages with its own offsetUser. Every non-empty page adds ten,
 * and a page under ten items ends load-more. Follow toggles go through apiFollow, whose success
 * drives followedUI or unFollowUI, and setAdapter then writes the new state into the adapter's row
 * and asks the view to redraw.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.iview.IFollowUserView;
import cc.velnomex.kymeditation.fennotra.model.CommunityModel;
import cc.velnomex.kymeditation.fennotra.model.bean.FollowBean;
import cc.velnomex.kymeditation.fennotra.model.bean.StringBean;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.ToastUtils;

import java.util.List;

/**
 * Pages the users someone follows (or, when initData names "fan", their fans), soul-mate entries and
 * user-search results, and toggles follows. initData must set userId before apiData runs.
 */
public class FollowUserPre extends BasePresenter<IFollowUserView> {
    private final FragmentActivity act;
    private final NetControl.TaskListener listener;
    private final CommunityModel model = new CommunityModel();
    private int offset = 0;
    private int offsetUser = 0;

    /**
     * Null until initData runs; apiData sends it as the user whose list is fetched.
     */
    private String userId;
    /** "star" (the users followed) or "fan" (the followers), the list apiData pages. */
    private String type = "star";

    public FollowUserPre(FragmentActivity act, NetControl.TaskListener listener) {
        this.act = act;
        this.listener = listener;
    }

    public void initData(String userId){
        this.userId = userId;
    }

    /**
     * Sets userId through the one-argument form, then the list type. When only the one-argument
     * form is used, type stays "star".
     */
    public void initData(String userId, String type){
        initData(userId);
        this.type = type;
    }

    public void apiData(boolean isRefresh, boolean isTip) {
        // Resets the offset shared with apiSoulMate; offsetUser is left alone.
        if(isRefresh) offset = 0;
        model.getFollow(offset,userId,type)//关注或粉丝
                .subscribe(new NetObserver<FollowBean>(listener, pre, isTip) {
                    @Override
                    public void onComplete(FollowBean obj) {
                        super.onComplete(obj);
                        if (obj == null) return;
                        FollowBean.ResultBean result = obj.getResult();
                        if (result == null) return;
                        // Exceptions from handing the page to the view are printed and swallowed,
                        // so they do not propagate out of onComplete.
                        try {
                            List<FollowBean.ResultBean.ListBean> list = result.getList();
                            // An empty first page shows the empty state. An empty later page
                            // switches off load-more.
                            if(CollectionUtil.isEmpty(list)){
                                if(isRefresh) pre.get().nullData();
                                else pre.get().loadMoreFinished(true);
                                return;
                            }
                            if (list != null && list.size() > 0) {
                                // Example: pages of 10 then 6 move offset from 0 to 10 to 20, and
                                // the page of 6 ends load-more.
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

    public void apiSoulMate(boolean isRefresh, boolean isTip) {
        // Uses the same offset as apiData, so switching between the two lists needs a refresh to
        // begin again at zero.
        if(isRefresh) offset = 0;
        model.getSoulMate(offset)
                .subscribe(new NetObserver<FollowBean>(listener, pre, isTip) {
                    @Override
                    public void onComplete(FollowBean obj) {
                        super.onComplete(obj);
                        if (obj == null) return;
                        FollowBean.ResultBean result = obj.getResult();
                        if (result == null) return;
                        List<FollowBean.ResultBean.ListBean> list = result.getList();
                        // An empty reply ends load-more. On a refresh it still calls
                        // refreshAdapterUI with that empty or null list instead of nullData.
                        if(!CollectionUtil.isEmpty(list)){
                            offset += 10;
                            if (isRefresh) {
                                pre.get().refreshAdapterUI(result.getCount(), list);
                            } else pre.get().moreAdapterUI(result.getCount(), list);
                            if (list.size() < 10) pre.get().loadMoreFinished(true);
                        } else {
                            pre.get().loadMoreFinished(true);
                            if(isRefresh) pre.get().refreshAdapterUI(result.getCount(), list);
                        }
                    }
                });
    }

    public void apiFollow(String id,boolean isFollow) {
        // isFollow is the state before the tap: true sends "unstar", false sends "star".
        model.userFollow(id,isFollow?"unstar":"star")
                .subscribe(new NetObserver<StringBean>(listener) {
                    @Override
                    public void onComplete(StringBean obj) {
                        super.onComplete(obj);
                        // A success reports the new state for id. A reply that is not a success
                        // shows a short failure toast and changes nothing in the view.
                        if(obj.isSuc()){
                            if(!isFollow) pre.get().followedUI(id);
                            else pre.get().unFollowUI(id);
                        }else ToastUtils.showShort("操作失败");
                    }
                });
    }

    /**
     * Updates only the first row whose id matches, setting is_stars to 1 when followed and 2 when
     * not. TextUtils.equals treats two nulls as equal, and refreshList is called even when no row
     * matched.
     */
    public void setAdapter(String id, List<FollowBean.ResultBean.ListBean> list, boolean isStar) {
        for(int i=0,size=list.size();i<size;i++){
            FollowBean.ResultBean.ListBean bean = list.get(i);
            if(TextUtils.equals(id,bean.getId())){
                bean.setIs_stars(isStar?1:2);
                break;
            }
        }
        pre.get().refreshList();
    }

    public void userSearch(String result, boolean isRefresh) {
        // A new search starts from zero, and load-more pages of the same query step offsetUser by
        // ten.
        if(isRefresh) offsetUser=0;
        model.userSearch(result,offsetUser)
                .subscribe(new NetObserver<FollowBean>(listener, pre, false) {
                    @Override
                    public void onComplete(FollowBean obj) {
                        super.onComplete(obj);
                        if (obj == null) return;
                        FollowBean.ResultBean resultBean = obj.getResult();
                        if (resultBean == null) return;
                        List<FollowBean.ResultBean.ListBean> list = resultBean.getList();
                        if (list != null && list.size() > 0) {
                            offsetUser += 10;
                            if (isRefresh) {
                                pre.get().refreshAdapterUI(resultBean.getCount(), list);
                            } else pre.get().moreAdapterUI(resultBean.getCount(), list);
                            if (list.size() < 10) pre.get().loadMoreFinished(true);
                        } else {
                            pre.get().loadMoreFinished(true);
                            if(isRefresh) pre.get().refreshAdapterUI(resultBean.getCount(), list);
                        }
                    }
                });
    }
}
