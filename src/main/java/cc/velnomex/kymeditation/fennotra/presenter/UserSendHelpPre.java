/*
 * Loads one user's help posts ten at a time through CommunityModel's getUserHelp and shows them in
 * an IUserSendHelpView. init must set the user id before apiData is called. offset is reset by a
 * refresh and advanced by 10 for each non-empty page. The handler fills or extends the list and
 * ends load-more when a page is null, empty or shorter than ten items.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import android.app.Activity;

import cc.velnomex.kymeditation.bean.community.TopicDetailModel;
import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.iview.IUserSendHelpView;
import cc.velnomex.kymeditation.fennotra.model.CommunityModel;
import cc.velnomex.kymeditation.fennotra.model.bean.UserTopicListBean;

import java.util.List;

public class UserSendHelpPre extends BasePresenter<IUserSendHelpView> {


    private final Activity act;
    private final CommunityModel model = new CommunityModel();
    /**
     * Start of the next help-post page to fetch.
     */
    private int offset = 0;
    private final NetControl.TaskListener listener;
    private String userId;

    public UserSendHelpPre(Activity act, NetControl.TaskListener listener) {
        this.act = act;
        this.listener = listener;
    }

    public void init(String userId) {
        this.userId = userId;
    }


    /**
     * 获取用户的求助帖列表
     */
    public void apiData(boolean isRefresh, boolean showLoading) {
        // A refresh goes back to the first page.
        if (isRefresh)
            offset = 0;
        model.getUserHelp(userId, offset)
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
                        // A null list only ends load-more; the empty state is not shown.
                        if (items != null) {
                            if (items.size() == 0) { //无数据
                                // The empty state appears only for an empty refresh, but load-more
                                // ends either way.
                                if (isRefresh) {
                                    pre.get().nullData();
                                }
                                pre.get().loadMoreFinished(true);
                            } else { //有数据
                                // A page of any non-zero size advances the cursor by 10, so 4
                                // items at offset 0 still move it to 10.
                                offset += 10;
                                if (isRefresh) {
                                    pre.get().refreshAdapterUI(result.getCount(), items);
                                } else {
                                    pre.get().moreAdapterUI(items);
                                }
                                // Fewer than 10 items marks the last page, e.g. 9 items ends
                                // load-more.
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
