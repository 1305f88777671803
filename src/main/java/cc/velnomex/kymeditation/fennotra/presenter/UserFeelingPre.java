/*
 * Loads one user's feeling list in pages of ten through CommunityModel's myFeelingList and hands
 * each page to the attached IUserFeelingView. init must set the user id before apiData is called.
 * offset is reset by a refresh and moved on by 10 for each non-empty page. After every handled
 * response the optional IOnComplete learns whether the page was short. The IOnComplete interface
 * declared here is also used by UserDiaryPre.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import android.app.Activity;

import cc.velnomex.kymeditation.bean.community.TopicDetailModel;
import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.iview.IUserFeelingView;
import cc.velnomex.kymeditation.fennotra.model.CommunityModel;
import cc.velnomex.kymeditation.fennotra.model.bean.DiaryListBean;
import cc.velnomex.kymeditation.utils.CollectionUtil;

import java.util.List;

public class UserFeelingPre extends BasePresenter<IUserFeelingView> {


    private final Activity act;
    private final CommunityModel model = new CommunityModel();
    /**
     * Paging cursor shared by every apiData call on this instance.
     */
    private int offset = 0;
    private final NetControl.TaskListener listener;
    private String userId;

    public UserFeelingPre(Activity act, NetControl.TaskListener listener) {
        this.act = act;
        this.listener = listener;
    }

    public void init(String userId) {
        this.userId = userId;
    }


    /**
     * Same as the three-argument form, with no completion callback.
     */
    public void apiData(boolean isRefresh, boolean showLoading) {
        apiData(isRefresh,showLoading,null);
    }

    public void apiData(boolean isRefresh, boolean showLoading, IOnComplete onComplete) {
        // Resetting here makes the response handler treat the page as a fresh list.
        if (isRefresh) {
            offset = 0;
        }
        model.myFeelingList(offset, userId)
                .subscribe(new NetObserver<DiaryListBean>(listener, pre, showLoading) {
                    @Override
                    public void onNext(DiaryListBean bean) {
                        super.onNext(bean);
                        // A null result ends handling, with no view update and no callback.
                        DiaryListBean.ResultBean result = bean.getResult();
                        if (result == null) {
                            return;
                        }

                        List<TopicDetailModel> items = result.getItems();
                        if (!CollectionUtil.isEmpty(items)) { //有数据
                            // Moves by 10 for any non-empty page: a refresh returning 10 items
                            // leaves offset at 10 for the next load-more.
                            offset += 10;
                            if (isRefresh) {
                                pre.get().refreshAdapterUI(result.getCount(), items);
                            } else {
                                pre.get().moreAdapterUI(items);
                            }
                        } else { //无数据
                            // The empty state is shown only on a refresh; either way load-more is
                            // ended.
                            if (isRefresh) {
                                pre.get().nullData();
                            }
                            pre.get().loadMoreFinished(true);

                        }
                        if(onComplete!=null){
                            // Gives true for a null list or fewer than 10 items, e.g. 3 items
                            // gives true.
                            onComplete.onComplete(items == null || items.size()<10);
                        }
                    }

                });
    }

    /**
     * Chooses the praised or not-praised view update for the item at pos from b.
     */
    public void setPraiseUI(boolean b, int pos) {
        if (b) {
            pre.get().praisedUI(pos);
        } else {
            pre.get().unPraiseUI(pos);
        }
    }

    public void setPraiseErrUI(String topid) {
        pre.get().praiseErrUI(topid);

    }

    /**
     * Callback for the paged loads here and in UserDiaryPre. onComplete gets true when the last
     * page was null or shorter than 10 items.
     */
    public interface IOnComplete{
        void onComplete(Boolean isMoreData);
    }

}
