/*
 * Presents a user's own posts and the current user's favourite posts, and sends praise and
 * unpraise requests, all through one CommunityModel and an IUserSendDynamicView. apiData needs
 * init to set the user id first, while getDataCollect needs no id. Both list loads read and
 * advance the same offset field, so they page correctly only when one instance serves one of the
 * two lists. Both list handlers tell the view to finish its refresh or load-more before they
 * inspect the response. Praise results come back through setPraiseUI or praiseErrUI.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import android.app.Activity;

import cc.velnomex.kymeditation.bean.community.TopicDetailModel;
import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.iview.IUserSendDynamicView;
import cc.velnomex.kymeditation.fennotra.model.CommunityModel;
import cc.velnomex.kymeditation.fennotra.model.bean.BaseBean;
import cc.velnomex.kymeditation.fennotra.model.bean.ComRecommendBean;
import cc.velnomex.kymeditation.fennotra.model.bean.UserTopicListBean;
import cc.velnomex.kymeditation.utils.CollectionUtil;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class UserSendDynamicPre extends BasePresenter<IUserSendDynamicView> {


    private final Activity act;
    private final CommunityModel model = new CommunityModel();
    /**
     * Paging cursor used by both apiData and getDataCollect.
     */
    private int offset = 0;
    private final NetControl.TaskListener listener;
    private String userId;

    public UserSendDynamicPre(Activity act, NetControl.TaskListener listener) {
        this.act = act;
        this.listener = listener;
    }

    public void init(String userId) {
        this.userId = userId;
    }


    /**
     * 获取指定用户的发帖列表
     *
     * @param isRefresh  刷新为true
     * @param showLoading 加载框
     */
    public void apiData(boolean isRefresh, boolean showLoading) {
        // A refresh starts the post list again from offset 0.
        if (isRefresh) {
            offset = 0;
        }
        model.getUserTopic(userId, offset)
                .subscribe(new NetObserver<UserTopicListBean>(listener, pre, showLoading) {
                    @Override
                    public void onNext(UserTopicListBean bean) {
                        super.onNext(bean);
                        // Runs before any null check, so the view stops its refresh or load-more
                        // for every response that reaches onNext, even one with a null bean or
                        // result.
                        pre.get().finishRefreshMore();
                        if (bean == null) {
                            return;
                        }
                        UserTopicListBean.ResultBean result = bean.getResult();
                        if (result == null) {
                            return;
                        }
                        List<TopicDetailModel> items = result.getItems();
                        if (!CollectionUtil.isEmpty(items)) { //有数据
                            // Steps by 10 per non-empty page, e.g. from 0 to 10 after the first
                            // page.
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
                    }

                });
    }

    /**
     * 获取我收藏的帖子列表
     *
     * @param isRefresh 刷新为true
     * @param showLoading 加载框
     */
    public void getDataCollect(boolean isRefresh, boolean showLoading) {
        // A refresh restarts the favourite list at offset 0.
        if (isRefresh) {
            offset = 0;
        }
        // Unlike apiData, the request sends only the offset, with no user id.
        model.getMineFavoriteTopic(offset)
                .subscribe(new NetObserver<ComRecommendBean>(listener, pre, showLoading) {
                    @Override
                    public void onComplete(ComRecommendBean bean) {
                        super.onComplete(bean);
                        // Ends the view's refresh or load-more before the null checks, so even a
                        // null response clears it.
                        pre.get().finishRefreshMore();
                        if (bean == null) {
                            return;
                        }
                        ComRecommendBean.ResultBean result = bean.getResult();
                        if (result == null) {
                            return;
                        }
                        // An exception thrown by any step below is printed and swallowed, and the
                        // steps after it are skipped.
                        try {
                            // Added before the list is inspected, so a null or empty list still
                            // moves offset by 10.
                            offset += 10;
                            List<TopicDetailModel> items = result.getItems();
                            if (items != null) {
                                // An empty list ends load-more; on a refresh it also shows the
                                // empty state.
                                if (items.size() == 0) { //无数据
                                    if (isRefresh) {
                                        pre.get().nullData();
                                    }
                                    pre.get().loadMoreFinished(true);
                                    return;
                                }
                                if (isRefresh) {
                                    pre.get().refreshAdapterUI(result.getCount(), items);
                                } else {
                                    pre.get().moreAdapterUI(items);
                                }
                                // A short page, first or later, is the last one.
                                if (items.size() < 10) {
                                    pre.get().loadMoreFinished(true);
                                }
                            } else {
                                // A null list ends load-more too.
                                pre.get().loadMoreFinished(true);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                });
    }

    /**
     * 点赞
     */
    public void toPraise(final String topid, final boolean isPraise, int pos) {
        // isPraise is the current state: a praised topic sends "unpraise", and an unpraised one
        // sends "praise".
        String type = isPraise ? "unpraise" : "praise";
        model.topicPraise(topid, type)
                .subscribe(new NetObserver<BaseBean>(listener) {

                    // The empty override means NetObserver's own onSubscribe is not run for praise
                    // requests.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // After the base error handling, the view gets the topic id so it can
                        // restore that topic's praise display.
                        pre.get().praiseErrUI(topid);
                    }

                    @Override
                    public void onComplete(BaseBean bean) {
                        super.onComplete(bean);
                        // Shows the flipped state: a topic that was praised (isPraise true) is
                        // shown as not praised at pos.
                        setPraiseUI(!isPraise, pos);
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
