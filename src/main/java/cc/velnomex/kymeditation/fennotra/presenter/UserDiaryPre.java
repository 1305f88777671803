/*
 * Loads one user's diary list in pages of ten through CommunityModel and pushes each page to the
 * attached IUserDiaryView. init must set the user id before apiData runs, because every request
 * reads it. offset is the paging cursor: a refresh resets it to 0, and each non-empty page
 * advances it by 10. The response handler either replaces the list, appends to it, shows the empty
 * state or ends load-more, then optionally reports to a UserFeelingPre.IOnComplete. The praise
 * methods only forward a praise result to the matching view method.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import android.app.Activity;

import cc.velnomex.kymeditation.bean.community.TopicDetailModel;
import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.iview.IUserDiaryView;
import cc.velnomex.kymeditation.fennotra.model.CommunityModel;
import cc.velnomex.kymeditation.fennotra.model.bean.DiaryListBean;
import cc.velnomex.kymeditation.utils.CollectionUtil;

import java.util.List;

public class UserDiaryPre extends BasePresenter<IUserDiaryView> {


    private final Activity act;
    private final CommunityModel model = new CommunityModel();
    /**
     * Start of the next page to request; 0 means the first page.
     */
    private int offset = 0;
    private final NetControl.TaskListener listener;
    private String userId;

    public UserDiaryPre(Activity act, NetControl.TaskListener listener) {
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

    public void apiData(boolean isRefresh, boolean showLoading, UserFeelingPre.IOnComplete onComplete) {
        // A refresh restarts at offset 0, so its response replaces the list instead of appending
        // to it.
        if (isRefresh) {
            offset = 0;
        }

        // The request sends the offset as it stands now. The handler advances it only after a
        // non-empty page, so an empty load asks for the same offset again next time.
        model.myDiaryList(offset, userId)
                .subscribe(new NetObserver<DiaryListBean>(listener, pre, showLoading) {
                    @Override
                    public void onNext(DiaryListBean bean) {
                        super.onNext(bean);
                        if (bean == null) {
                            return;
                        }
                        DiaryListBean.ResultBean result = bean.getResult();
                        if (result == null) {
                            return;
                        }

                        List<TopicDetailModel> items = result.getItems();
                        if (!CollectionUtil.isEmpty(items)) { //有数据
                            // Advances by a fixed 10 whatever the page size. After a refresh with
                            // 10 items offset becomes 10, and a later page of 4 items moves it to
                            // 14.
                            offset += 10;
                            if (isRefresh) {
                                pre.get().refreshAdapterUI(result.getCount(), items);
                            } else {
                                pre.get().moreAdapterUI(items);
                            }
                        } else { //无数据
                            // An empty page on a refresh shows the empty state; on a load-more it
                            // only ends paging.
                            if (isRefresh) {
                                pre.get().nullData();
                            }
                            pre.get().loadMoreFinished(true);
                        }
                        if(onComplete!=null){
                            // Passes true when the page was null or held fewer than 10 items, so 7
                            // items gives true and 10 gives false. It runs for empty pages too,
                            // but not when the bean or result was null.
                            onComplete.onComplete(items == null || items.size()<10);
                        }
                    }

                });
    }

    /**
     * Marks the item at pos as praised when b is true, otherwise as not praised.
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

}
