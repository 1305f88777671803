/*
 * Handles two paged user lists and follow toggling for the user-search view. apiData pages through
 * the followed users of the user set by initData. userSearch pages through keyword results. Each
 * keeps its own offset, reset to 0 on refresh and advanced by 10 for each non-empty page. A page
 * shorter than 10 marks the end. apiFollow sends a follow or unfollow request and reports the
 * outcome per user id, and setAdapter updates that user's follow state in the adapter list.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.iview.ISearchUserView;
import cc.velnomex.kymeditation.fennotra.model.CommunityModel;
import cc.velnomex.kymeditation.fennotra.model.bean.SearchUserBean;
import cc.velnomex.kymeditation.fennotra.model.bean.StringBean;
import cc.velnomex.kymeditation.fennotra.model.bean.UserBean;
import cc.velnomex.kymeditation.fennotra.model.bean.UserSearchBean;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.ToastUtils;

import java.util.List;

public class SearchUserPre extends BasePresenter<ISearchUserView> {
    private final CommunityModel model = new CommunityModel();
    private final FragmentActivity act;
    private final NetControl.TaskListener listener;
    /**
     * Page offset for apiData. It is separate from offsetUser, so the two lists page
     * independently.
     */
    private int offset = 0;
    private String userId;
    /**
     * Page offset for userSearch.
     */
    private int offsetUser = 0;

    public SearchUserPre(FragmentActivity act, NetControl.TaskListener listener) {
        this.act = act;
        this.listener = listener;
    }

    /**
     * Must run before apiData, which sends this id with every request.
     */
    public void initData(String userId) {
        this.userId = userId;
    }

    public void apiData(boolean isRefresh, boolean isShowLoading) {
        if (isRefresh) {
            offset = 0;
        }
        // The observer also receives pre, unlike the one in apiFollow.
        model.getFollow2(offset, userId, "star")
                .subscribe(new NetObserver<SearchUserBean>(listener, pre, isShowLoading) {

                    @Override
                    public void onComplete(SearchUserBean bean) {
                        super.onComplete(bean);
                        if (bean == null) return;
                        SearchUserBean.ResultBean bean_result = bean.getResult();
                        if (bean_result == null) return;
                        try {
                            List<UserBean> list = bean_result.getList();
                            // An empty page clears the view only on refresh. On load-more it
                            // marks the end and returns.
                            if (CollectionUtil.isEmpty(list)) {
                                if (isRefresh) {
                                    pre.get().nullData();
                                } else {
                                    pre.get().loadMoreFinished(true);
                                }
                                return;
                            }

                            if (list != null && list.size() > 0) {
                                // The offset moves by 10 for any non-empty page, even a short one.
                                // For example, 10 then 3 results give offsets 0, 10 and 20, and
                                // the second page also calls loadMoreFinished.
                                offset = offset + 10;
                                if (isRefresh) {
                                    pre.get().refreshAdapterUI(bean_result.getCount(), list);
                                } else {
                                    pre.get().moreAdapterUI(bean_result.getCount(), list);
                                }
                                if (list.size() < 10) {
                                    pre.get().loadMoreFinished(true);
                                }
                            } else {
                                pre.get().loadMoreFinished(true);
                                if (isRefresh) {
                                    pre.get().refreshAdapterUI(bean_result.getCount(), list);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void apiFollow(final String id, final boolean isFollow) {
        // The current state picks the action: isFollow true sends "unstar", false sends "star". On
        // success the view gets the matching followed or unfollowed callback for the id.
        model.userFollow(id, isFollow ? "unstar" : "star").subscribe(new NetObserver<StringBean>(listener) {
            @Override
            public void onComplete(StringBean s) {
                super.onComplete(s);
                if (s.isSuc()) {
                    if (!isFollow) {
                        pre.get().followedUI(id);
                    } else {
                        pre.get().unFollowUI(id);
                    }
                } else {
                    ToastUtils.showShort("操作失败");
                }
            }
        });
    }

    /**
     * Compares the id against each user's id as a string and stops at the first match. It sets
     * is_stars to 1 when starring and 2 otherwise. refreshList runs whether or not a match was
     * found.
     */
    public void setAdapter(String id, List<UserBean> list, boolean isStar) {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            UserBean userBean = list.get(i);
            if (TextUtils.equals(id, userBean.getId() + "")) {
                userBean.setIs_stars(isStar ? 1 : 2);
                break;
            }
        }
        pre.get().refreshList();

    }

    /**
     * 用户搜索
     */
    public void userSearch(String keyword, boolean isRefresh) {
        if (isRefresh) {
            offsetUser = 0;
        }
        model.userSearchHome(keyword, offsetUser)
                .subscribe(new NetObserver<UserSearchBean>(listener, pre, false) {
                    @Override
                    public void onComplete(UserSearchBean bean) {
                        super.onComplete(bean);
                        if (bean == null) return;
                        if (bean.getResult() == null) return;
                        List<UserBean> user = bean.getResult().getUser();
                        if (user != null && user.size() > 0) {
                            offsetUser = offsetUser + 10;
                            if (isRefresh) {
                                pre.get().refreshAdapterUI(bean.getResult().getUser_count(), user);
                            } else {
                                pre.get().moreAdapterUI(bean.getResult().getUser_count(), user);
                            }
                            if (user.size() < 10) {
                                pre.get().loadMoreFinished(true);
                            }
                        } else {
                            pre.get().loadMoreFinished(true);
                            if (isRefresh) {
                                pre.get().refreshAdapterUI(bean.getResult().getUser_count(), user);
                            }
                        }
                    }
                });
    }
}
