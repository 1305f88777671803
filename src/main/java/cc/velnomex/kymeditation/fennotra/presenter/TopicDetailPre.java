/*
 * Drives a topic detail screen. It loads the topic chosen by initData, and after a short delay it
 * renders the topic and loads the first page of posts in it. Post pages are fetched with a scroll
 * id cursor returned by the server and a sort type. The class also handles following the topic
 * with an unfollow confirmation, post praise toggles, votes, a cached share dialog, reminder
 * subscriptions, and opening a post's action menu through UserOperationPre. initData must run
 * before the requests, because they send id. toFollow's analytics reads the response that apiData
 * stored.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import cc.velnomex.kymeditation.bean.community.TopicDetailModel;
import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.iview.ITopicDetailView;
import cc.velnomex.kymeditation.fennotra.model.CommunityModel;
import cc.velnomex.kymeditation.fennotra.model.bean.BaseBean;
import cc.velnomex.kymeditation.fennotra.model.bean.ComRecommendBean;
import cc.velnomex.kymeditation.fennotra.model.bean.StringBean;
import cc.velnomex.kymeditation.fennotra.model.bean.TopicDetailBean;
import com.dalnotra.kotlin.commom.body.VoteBody;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import cc.velnomex.kymeditation.dialogs.ShareDialog;
import cc.velnomex.kymeditation.interfaces.OnShareListener;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.KYStringUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;

import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.commom.enums.Records;
import com.dalnotra.kotlin.utils.UMUtils;
import com.dalnotra.kotlin.utils.record.RecordUtils;
import com.dalnotra.kotlin.widget.dialog.DialogLoading;
import com.dalnotra.kotlin.widget.dialog.common.DialogHelper;
import com.dalnotra.kotlin.widget.dialog.common.OnOptionListener;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class TopicDetailPre extends BasePresenter<ITopicDetailView> {
    private final AppCompatActivity act;
    private final NetControl.TaskListener listener;
    /**
     * The topic id. It is set by initData and sent by the detail, list and follow requests and by
     * analytics.
     */
    private String id;
    /**
     * The latest topic detail, set by apiData or setDetailBean. apiFollow reads the follow state
     * from it.
     */
    private TopicDetailBean.ResultBean detailBean;
    /**
     * Cursor for the next post page, taken from the last response. null asks for the first page.
     */
    private String scrollId;
    private final CommunityModel model = new CommunityModel();
    /**
     * Local follow state. It is flipped after each successful follow request and re-read from the
     * detail when starSource no longer matches.
     */
    private boolean isStar;
    /**
     * The detail object that isStar was last read from. It is compared by reference.
     */
    private TopicDetailBean.ResultBean starSource;
    private ShareDialog shareDialog;
    /**
     * Sort sent with each list request. 40 also turns on the boolean flag, and getSort maps 30 to
     * TuiJian.
     */
    private int sortType = 10;

    public void setDetailBean(TopicDetailBean.ResultBean detailBean) {
        this.detailBean = detailBean;
    }

    public TopicDetailBean.ResultBean getDetailBean() {
        return detailBean;
    }

    /**
     * The full response from the last apiData call. toFollow reads its result id and title for
     * analytics.
     */
    private TopicDetailBean bean;

    public TopicDetailPre(AppCompatActivity act, NetControl.TaskListener listener) {
        this.act = act;
        this.listener = listener;
    }

    public void initData(String id) {
        this.id = id;
    }

    public void apiData(boolean showLoading) {
        model.topicDetail(id).subscribe(new NetObserver<TopicDetailBean>(listener, pre, showLoading) {
            @Override
            public void onComplete(TopicDetailBean bean) {
                super.onComplete(bean);
                if (bean == null) {
                    return;
                }
                TopicDetailPre.this.bean = bean;
                TopicDetailBean.ResultBean resultBean = bean.getResult();
                if (resultBean != null) {
                    detailBean = resultBean;
                    // After a 200 ms timer passed through CUtils.schedulersTransformer, the view
                    // gets setUI and the post list reloads from the first page. Exceptions from
                    // either call are caught and printed, so they stay inside the timer
                    // subscription. A null result skips both calls.
                    Observable.timer(200, TimeUnit.MILLISECONDS)
                            .compose(CUtils.schedulersTransformer)
                            .subscribe(tick -> {
                                try {
                                    pre.get().setUI(resultBean);
                                     apiTopicList(true, showLoading);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            });
                }
            }
        });
    }

    public void apiVote(VoteBody body, int pos) {
        model.vote(body).subscribe(new NetObserver<BaseBean>(listener) {
            @Override
            public void onComplete(BaseBean bean) {
                super.onComplete(bean);
                // On success the view marks the vote at list position pos with the chosen option
                // index. Failures are left to NetObserver.
                pre.get().refreshVoteQuestion(pos,  body.getOption_index());
            }
        });
    }

    /**
     * isRefresh clears the cursor so the server starts from the first page. Load-more calls send
     * the scroll id from the previous response.
     */
    public void apiTopicList(boolean isRefresh, boolean isShowLoading) {
        if (isRefresh) {
            scrollId = null;
        }
        model.getTopicDetailList(id, scrollId, sortType,sortType == 40).subscribe(new NetObserver<ComRecommendBean>(listener, pre, isShowLoading) {
            @Override
            public void onComplete(ComRecommendBean bean) {
                super.onComplete(bean);
                if (bean == null) {
                    return;
                }
                ComRecommendBean.ResultBean resultBean = bean.getResult();
                if (resultBean == null) {
                    return;
                }
                // The cursor is updated even when the page is empty.
                scrollId = resultBean.getScroll_id();
                List<TopicDetailModel> list = resultBean.getItems();
                // A non-empty page goes to the view with the server's total count, either
                // replacing or appending. An empty page only marks loading as finished.
                if (list != null && list.size() > 0) {
                    if (isRefresh) {
                        pre.get().refreshListUI(resultBean.getCount(), list);
                    } else {
                        pre.get().moreListUI(resultBean.getCount(), list);
                    }
                } else {
                    pre.get().loadMoreFinished(true);
                }
                // The empty-state view is toggled only on refresh. An empty load-more page keeps
                // the rows already shown.
                if (isRefresh) {
                    if (CollectionUtil.isEmpty(list)) {
                        pre.get().nullListData(View.VISIBLE);
                    } else {
                        pre.get().nullListData(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Does nothing until a detail is loaded. Unfollowing asks for confirmation first, while
     * following sends at once.
     */
    public void apiFollow() {
        if (detailBean != null) {
            // Read from the detail whenever it changes, so toFollow sends "unstar" for a topic that is
            // already followed.
            if (starSource != detailBean) {
                isStar = detailBean.isIs_star();
                starSource = detailBean;
            }
            if (isStar) {
                // The left button leaves everything unchanged. The right button confirms and sends
                // the unstar request.
                DialogHelper.INSTANCE.showIosDoubleButtonDialog(act, "确定要取消关注？","","取消","确定", new OnOptionListener() {
                    @Override
                    public void onLeft() {

                    }

                    @Override
                    public void onRight() {
                        toFollow();
                    }


                });
            } else {
                toFollow();
            }
            // The click event is recorded on every call with a detail, even when the confirmation
            // is then dismissed.
            UMUtils.event(new RecordUtils.ClkComTopicdetailFollow(id));
        }
    }
    public void toFollow() {
        // The request is chosen from the current local state: "unstar" when followed, "star"
        // otherwise.
        model.dynamicFollow(id, isStar ? "unstar" : "star").subscribe(new NetObserver<StringBean>(listener) {
            @Override
            public void onComplete(StringBean bean) {
                super.onComplete(bean);
                // On success the local state flips, the follow UI updates, and a TopicUnStarEvent
                // with the id is posted for both directions. On failure a short error toast shows
                // and isStar stays as it was.
                if (bean.isResult()) {
                    isStar = !isStar;
                    setFollow(isStar);
                    EventBus.getDefault().post(new Event.TopicUnStarEvent(id));
                    if (isStar) {
                        pre.get().onTopicFollowed();
                        // The analytics id and title come from the response stored by apiData, so
                        // that call must have completed first.
                        UMUtils.event(new RecordUtils.FollowClick("关注","话题",Records.PTCommunityPage.HuaTiXiangQingYe,""+TopicDetailPre.this.bean.getResult().getId(),TopicDetailPre.this.bean.getResult().getTitle()));
                    } else {
                        UMUtils.event(new RecordUtils.FollowClick("取消关注","话题",Records.PTCommunityPage.HuaTiXiangQingYe,""+TopicDetailPre.this.bean.getResult().getId(),TopicDetailPre.this.bean.getResult().getTitle()));
                    }
                } else {
                    ToastUtils.showShort("操作失败");
                }
            }
        });


    }
    /**
     * Maps the follow state to one of the two view updates.
     */
    public void setFollow(boolean isStar) {
        if (isStar) {
            pre.get().setFollowUI();
        } else {
            pre.get().setUnFollowUI();
        }
    }

    /**
     * praise "1" means the post is already praised, so "unpraise" is sent. Any other value sends
     * "praise". On success the new state is the opposite, for example "1" becomes 0. pos is parsed
     * with Integer.valueOf, so it must be a decimal integer string. v is enabled again on both
     * success and error.
     */
    public void apiPraise(View v, String pos, String id, String praise) {
        model.topicPraise(id, TextUtils.equals(praise, "1") ? "unpraise" : "praise").subscribe(new NetObserver<BaseBean>(listener) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                v.setEnabled(true);
                pre.get().praiseErrUI(id);
            }

            @Override
            public void onComplete(BaseBean baseBean) {
                super.onComplete(baseBean);
                v.setEnabled(true);
                boolean b = !TextUtils.equals(praise, "1");
                pre.get().setListPraiseUI(Integer.valueOf(pos), b ? 1 : 0);
            }

            // The empty body replaces NetObserver's onSubscribe handling for praise requests, and
            // the Disposable is not kept.
            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    /**
     * The sort applies from the next list request. Only a call with isRefresh true resets the
     * cursor for it.
     */
    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    /**
     * The dialog is built once and cached. Later calls show the same dialog, with the share URL
     * and detail captured on first creation, even if another detail is passed.
     */
    public void showDialog(AppCompatActivity act, TopicDetailBean.ResultBean detailBean) {
        if (shareDialog == null) {
            shareDialog = ShareDialog.create(act.getSupportFragmentManager())
                    .setShareUrl(KYStringUtils.getTopicShareUrl("" + detailBean.getId()))
                    .setCancelOutside(true)
                    .setOnShareListener(new OnShareListener() {
                        @Override
                        public void onShareWeChat() {
                            UMUtils.event(new RecordUtils.V3ClkComShareWechat(2));
                            UMUtils.onEvent(act, UMParams.v1_clk_com_topicdetail_wechat, UMUtils.getMap(UMParams.from, "分享"));
                            shareDialog.doShare(false, detailBean, act);
                        }
                        @Override
                        public void onShareTimeLine() {
                            UMUtils.event(new RecordUtils.V3ClkComSharePyq(2));
                            UMUtils.onEvent(act, UMParams.v1_clk_com_topicdetail_wechatcircle, UMUtils.getMap(UMParams.from, "分享"));
                            shareDialog.doShare(true, detailBean, act);
                        }
                    });
        }
        shareDialog.show();
    }

    /**
     * Success needs no extra handling. On error the view's onNotifyClock runs.
     */
    public void notifyClock(int id, int subscribeStatus) {
        model.notifyClock(id, subscribeStatus).subscribe(new NetObserver<BaseBean>(listener){
            @Override
            public void onComplete(BaseBean bean) {
                super.onComplete(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                pre.get().onNotifyClock();
            }

        });
    }

    public void moreClick(BaseRecyclerAdapter<TopicDetailModel> adapter, DialogLoading loading, TopicDetailModel detailModel) {
    }

    /**
     * 点击按钮
     */
    public void moreClick(FragmentActivity activity, DialogLoading loading, TopicDetailModel detailModel, int sortType, BaseRecyclerAdapter adapter, Records.PT3AllTabname pt3AllTabname) {
        // A new UserOperationPre is created for each click, bound to this post's id. It gets its
        // tab names, then the admin check for the post and its author, then reply mode turned off.
        UserOperationPre mPre = new UserOperationPre(activity, detailModel.getId(), loading, listener, adapter);
        mPre.setTabName(getSort(sortType));
        mPre.setPt3AllTabname(pt3AllTabname);
        mPre.requestIsAdmin(detailModel.getId(), detailModel.getUser_id(), detailModel, true);
        mPre.setReply(false);
    }
    // 排序方式
    public Records.PTMainTabname getSort(int sortType) {
        // 30 maps to TuiJian. Every other value, including the default 10 and 40, maps to ZuiXin.
        if (sortType == 30) {
            return Records.PTMainTabname.TuiJian;
        }
        return Records.PTMainTabname.ZuiXin;
    }
    public interface CBack {
        void onBack();
    }
}
