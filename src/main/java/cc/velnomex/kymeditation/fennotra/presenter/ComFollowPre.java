/*
 * Fills a follow feed with a row of recommended users and a cursor-paged list of recommended
 * topics. On refresh, getUserRecommend fetches the users first and starts the topic list from the
 * first page inside that callback. On load more, it goes straight to the topic list. Topics are
 * requested only when isFollow is false and the user is logged in. scrollFollowId is the shared
 * cursor: it is null on refresh, replaced by each response's scroll id, and its emptiness decides
 * when the label title is set.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import android.app.Activity;
import android.text.TextUtils;

import cc.velnomex.kymeditation.bean.community.TopicDetailModel;
import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.iview.IComFollowView;
import cc.velnomex.kymeditation.fennotra.model.CommunityModel;
import cc.velnomex.kymeditation.fennotra.model.bean.ComRecommendBean;
import cc.velnomex.kymeditation.fennotra.model.bean.RecommendUserBean;
import cc.velnomex.kymeditation.utils.CollectionUtil;

import com.kotlin.login.AppCache;

import java.lang.ref.WeakReference;
import java.util.List;

public class ComFollowPre extends BasePresenter<IComFollowView> {

    private final Activity act;
    private final NetControl.TaskListener listener;
    
    private final CommunityModel model;
    /**
     * Cursor for the next topic page. A null value means the first page.
     */
    private String scrollFollowId, scroll_id = null;

    private boolean isFollow = false;

    public ComFollowPre(Activity act, NetControl.TaskListener listener) {
        this.model = new CommunityModel();
        this.act = act;
        this.listener = listener;
    }

    public void setPre(WeakReference<IComFollowView> pre) {
        this.pre = pre;
    }

    public void getUserRecommend(boolean isRefresh, boolean isShowLoading) {
        if (isRefresh) {
            // The topics request is started inside this callback, so on refresh it begins only
            // after the user list has arrived.
            model.getUserRecommendHome().subscribe(new NetObserver<RecommendUserBean>(listener, isShowLoading) {
                @Override
                public void onComplete(RecommendUserBean respond) {
                    super.onComplete(respond);
                    if (respond.getResult() != null) {
                        pre.get().getRecommendUser(respond.getResult().getList(), respond.getResult().getCount());
                    }
                    if (!isFollow) {
                        if (AppCache.getInstance().isLogin()) {
                            getRecommend(true);
                        }
                    }
                }
            });
        } else {
            if (!isFollow) {
                if (AppCache.getInstance().isLogin()) {
                    getRecommend(false);
                }
            }
        }

       
    }

    /**
     * A refresh clears the cursor so the request fetches the first page.
     */
    public void getRecommend(final boolean isRefresh) {
        if (isRefresh) {
            scrollFollowId = null;
        }
        model.getFollowRecommendHome(scrollFollowId).subscribe(new NetObserver<ComRecommendBean>(listener, false) {
            @Override
            public void onComplete(ComRecommendBean respond) {
                super.onComplete(respond);
                if (respond == null) {
                    return;
                }

                if (respond.getResult() == null) {
                    return;
                }

                // The title is sent only when the cursor was empty before this response, which is
                // the first page.
                if (TextUtils.isEmpty(scrollFollowId)) {
                    pre.get().setFollowTitleRecommend(respond.getResult().getLabel_title());
                }
                
                // The cursor is replaced before the items are checked, so an empty page also moves
                // it.
                scrollFollowId = respond.getResult().getScroll_id();
                
                try {
                    List<TopicDetailModel> hotRecommend = respond.getResult().getItems();
                    if (!CollectionUtil.isEmpty(hotRecommend)) {
                        pre.get().getFollowRecommend(respond.getResult().getItems());
                        // A page of 1 to 9 items is shown and then marks the end.
                        if (hotRecommend.size() < 10) {
                            pre.get().loadMoreFinished(true);
                        }
                    } else {
                        // A null or empty list always ends paging. Only an empty list on refresh
                        // also shows the empty state.
                        if (hotRecommend != null) {
                            if (hotRecommend.size() == 0) {
                                if (isRefresh) {
                                    pre.get().nullData();
                                }
                            }
                        }
                        pre.get().loadMoreFinished(true);
                    }
                } catch (Exception err) {
                    err.printStackTrace();
                }
            }
        });
    }

    /**
     * isPraised is the new state, not the previous one.
     */
    public void setPraiseUI(boolean isPraised, int pos) {
        if (isPraised) {
            pre.get().praisedUI(pos);
        } else {
            pre.get().unPraiseUI(pos);
        }
    }

    public void setPraiseErrUI(String topicId) {
        pre.get().praiseErrUI(topicId);
    }
}
