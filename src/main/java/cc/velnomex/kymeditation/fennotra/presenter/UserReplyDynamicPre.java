/*
 * Loads the replies written by one user, ten at a time, through CommunityModel's getUserReply and
 * shows them in an IUserReplyDynamicView. init must supply the user id before apiData runs. offset
 * starts at 0, is reset by a refresh and grows by 10 per non-empty page. Besides filling the list,
 * the handler ends load-more whenever a page is null, empty or shorter than ten.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import android.app.Activity;

import cc.velnomex.kymeditation.bean.community.TopicDetailModel;
import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.iview.IUserReplyDynamicView;
import cc.velnomex.kymeditation.fennotra.model.CommunityModel;
import cc.velnomex.kymeditation.fennotra.model.bean.UserTopicListBean;

import java.util.List;

public class UserReplyDynamicPre extends BasePresenter<IUserReplyDynamicView> {


    private final Activity act;
    private final CommunityModel model = new CommunityModel();
    /**
     * Start of the next reply page to fetch.
     */
    private int offset = 0;
    private final NetControl.TaskListener listener;
    private String userId;

    public UserReplyDynamicPre(Activity act, NetControl.TaskListener listener) {
        this.act = act;
        this.listener = listener;
    }

    public void init(String userId) {
        this.userId = userId;
    }

    /**
     * 获取用户的回复列表
     */
    public void apiData(boolean isRefresh, boolean showLoading) {
        // A refresh starts again from the first page.
        if (isRefresh)
            offset = 0;
        model.getUserReply(userId, offset)
                .subscribe(new NetObserver<UserTopicListBean>(listener, pre, showLoading) {
                    @Override
                    public void onNext(UserTopicListBean bean) {
                        super.onNext(bean);
                        if (bean == null)
                            return;
                        UserTopicListBean.ResultBean result = bean.getResult();
                        if (result == null) {
                            return;
                        }
                        List<TopicDetailModel> items = result.getItems();
                        // A null list ends load-more without showing the empty state.
                        if (items != null) {
                            if (items.size() == 0) { //无数据
                                // An empty page on a refresh shows the empty state, and load-more
                                // ends in both cases.
                                if (isRefresh) {
                                    pre.get().nullData();
                                }
                                pre.get().loadMoreFinished(true);
                            } else { //有数据
                                // Only non-empty pages move the cursor, so a page of 10 at offset
                                // 20 makes the next request ask for 30.
                                offset += 10;
                                if (isRefresh) {
                                    pre.get().refreshAdapterUI(result.getCount(), items);
                                } else {
                                    pre.get().moreAdapterUI(items);
                                }
                                // A short page is the last one: 6 items are shown and load-more
                                // stops, while a page of 10 leaves it open.
                                if (items.size() < 10) {
                                    pre.get().loadMoreFinished(true);

                                }
                            }
                        } else {
                            pre.get().loadMoreFinished(true);

                        }
                    }

                });
    }

}
