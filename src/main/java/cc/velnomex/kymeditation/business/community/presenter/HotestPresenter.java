/*
 * Backs the reply list of a topic shown in ReplyFragment. It fetches one page of replies, keeps it
 * in mCommentPage for the fragment to read back, and carries out per-reply actions: praising,
 * un-praising, deleting, reporting, opening the author's profile, and checking or setting a user's
 * ban state. Network results update the CommentModel in place and then redraw a single adapter
 * row, so the positions passed in must match the adapter's item order. init must run before calls
 * that use the activity or fragment, and initData before calls that notify mAdapter. Praise
 * toggling and the reply-operation menu first run a login check, then a group-membership check,
 * and continue only when membership comes back true.
 */
package cc.velnomex.kymeditation.business.community.presenter;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.Result;
import cc.velnomex.kymeditation.bean.community.CommentModel;
import cc.velnomex.kymeditation.bean.community.CommentPage;
import cc.velnomex.kymeditation.bean.community.Group;
import cc.velnomex.kymeditation.business.community.ReplyFragment;
import cc.velnomex.kymeditation.business.community.helpr.CommentHelper;
import cc.velnomex.kymeditation.business.community_new.adapter.TopicReplyAdapter;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.business.helper.RxCommunityHelper;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;

import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.utils.UMUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class HotestPresenter {

    private FragmentActivity mActivity;

    /**
     * Sent as reply_id with every list request, so each request uses this same value.
     */
    private final String mReplyId = "0";

    private final int mOffset = 0;

    /**
     * Given to the adapter in initData. Deletions remove from it, and getDataList exposes this
     * same instance.
     */
    private final List<CommentModel> mDataList = new ArrayList<>();

    private TopicReplyAdapter mAdapter;

    private ReplyFragment replyFragment;

    /**
     * The last page received by requestCommentList. It is null until the first response and is
     * replaced, not merged, on each later one.
     */
    private CommentPage mCommentPage;

    private RecyclerView mRecyclerView;

    public void init(FragmentActivity mContext, ReplyFragment mReplyFragment) {
        this.replyFragment = mReplyFragment;
        this.mActivity = mContext;
    }

    /**
     * Gives the adapter this presenter's list and attaches it to the RecyclerView. This must run
     * before any praise, delete or notify call, since those use mAdapter.
     */
    public void initData(RecyclerView mReply,TopicReplyAdapter mTopicReplyAdapter){
        mRecyclerView = mReply;
        this.mAdapter = mTopicReplyAdapter;
        mAdapter.setData(mDataList);
        mRecyclerView.setAdapter(mTopicReplyAdapter);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Requests a page for the fragment's topic using its current sort type, sending position as
     * the offset string; for example, position 20 is sent as "20". Nothing happens when init has
     * not supplied a fragment.
     */
    public void requestCommentList(boolean isRefresh,int position) {
        if (replyFragment == null) {
            return;
        }
        Map<String, String> body = new HashMap<>();
        String sort = replyFragment.getSortType();
        String topicId = replyFragment.getTopicId();
        LogUtils.e("offset >> "+position);
        body.put("topic_id", topicId);
        body.put("reply_id", mReplyId);
        body.put("offset", String.valueOf(position));
        body.put("sort", sort);
        ApiTransformer.getCommentReplyList(body, CommentPage.class)
                .subscribe(new KYBaseObserver<BaseEntity<CommentPage>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onNext(BaseEntity<CommentPage> commentModelPageBaseEntity) {
                        if (commentModelPageBaseEntity != null) {
                            LogUtils.e("请求成功");
                            // The page is only stored here. The fragment is told along with the
                            // refresh flag and reads the page back through getCommentPage.
                            mCommentPage = commentModelPageBaseEntity.getEntity();
                            replyFragment.onRequestCommentFinish(isRefresh);
                        }
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean needtoShowError) {
                        HotestPresenter.this.onHandleError(isRefresh);
                        if (needtoShowError) {
                            ToastUtils.showShort(e.getMessage() + "");
                        }
                    }

                    @Override
                    public void onComplete() {
                        HotestPresenter.this.onHandleError(isRefresh);
                    }
                });
    }

    /**
     * Forwards to the fragment's reply-list error callback with the same refresh flag; without a
     * fragment this does nothing.
     */
    private void onHandleError(boolean isRefresh) {
        if (replyFragment != null) {
            replyFragment.onRequestReplyListError(isRefresh);
        }
    }

    /**
     * On a response, the model is updated locally instead of reloading the list. The count rises
     * by one (5 becomes 6), is_praise becomes 1, and only the row at position is redrawn. On
     * failure the model is left unchanged.
     */
    public void doReplyPraise(CommentModel commentModel, int position) {
        if (commentModel == null) {
            return;
        }
        ApiTransformer.doReplyPraise(commentModel.getId() + "", Result.class).
                subscribe(new KYBaseObserver<BaseEntity<Result>>() {
                    @Override
                    public void onNext(BaseEntity<Result> resultBaseEntity) {
                        if (resultBaseEntity != null) {
                            UMUtils.onEvent(mActivity, UMParams.v1_clk_com_topicdetail_reply_like,
                                    UMUtils.getMap(UMParams.status, "点赞"));
                            Result entity = resultBaseEntity.getEntity();
                            int praiseCount = commentModel.getPraise_count();
                            commentModel.setPraise_count(praiseCount + 1);
                            //1-点赞 0-未点赞
                            commentModel.setIs_praise(1);
                            //状态刷新
                            mAdapter.notifyItemChanged(position);
                        }
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean needtoShowError) {
                        if (needtoShowError) {
                            ToastUtils.showShort(e.getMessage() + "");
                        }
                    }
                });
    }

    /**
     * Deletes on the server, then removes the model from the list by equality and announces the
     * removal at position, so position must be the index the model had. The fragment is told
     * afterwards.
     */
    public void onDeleteReply(CommentModel commentModel, int position) {
        if (commentModel == null) {
            return;
        }
        ApiTransformer.doReplyDelete(String.valueOf(commentModel.getId()), String.class).
                subscribe(new KYBaseObserver<BaseEntity<String>>() {
                    @Override
                    public void onNext(BaseEntity<String> resultBaseEntity) {
                        if (resultBaseEntity != null) {
                            mDataList.remove(commentModel);
                            mAdapter.notifyItemRemoved(position);
                            //反向通知刷新acvitity
                            if (replyFragment != null) {
                                replyFragment.onReplyDeleteSuccess();
                            }
                        }
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean needtoShowError) {
                        if (needtoShowError) {
                            ToastUtils.showShort(e.getMessage() + "");
                        }
                    }
                });
    }

    /**
     * Mirrors doReplyPraise in the other direction. The count drops by one but is clamped at zero,
     * so 0 stays 0 instead of becoming -1, and is_praise becomes 0.
     */
    public void doReplyUnPraise(CommentModel commentModel, int position) {
        if (commentModel == null) {
            return;
        }
        ApiTransformer.doReplyUnPraise(commentModel.getId() + "", Result.class).
                subscribe(new KYBaseObserver<BaseEntity<Result>>() {
                    @Override
                    public void onNext(BaseEntity<Result> resultBaseEntity) {
                        if (resultBaseEntity != null) {
                            UMUtils.onEvent(mActivity, UMParams.v1_clk_com_topicdetail_reply_like,
                                    UMUtils.getMap(UMParams.status, "取消"));
                            Result entity = resultBaseEntity.getEntity();
                            int praiseCount = commentModel.getPraise_count();
                            praiseCount = praiseCount - 1;
                            commentModel.setPraise_count(praiseCount < 0 ? 0 : praiseCount);
                            //1-点赞 0-未点赞
                            commentModel.setIs_praise(0);
                            mAdapter.notifyItemChanged(position);
                        }
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean needtoShowError) {
                        if (needtoShowError) {
                            ToastUtils.showShort(e.getMessage() + "");
                        }
                    }
                });
    }

    public void onReplyReport(CommentModel commentModel, int position) {
        if (mActivity == null || commentModel == null) {
            return;
        }
        // The reply id is passed as a string together with a fixed type code of 2.
        String replyId = commentModel.getId() + "";
        ActivityBridge.toReportActivity(mActivity, replyId, 2);
    }

    /**
     * 去个人中心页
     */
    public void onToMineActivity(CommentModel commentModel) {
        if (mActivity == null) {
            return;
        }
        // The author's id is a long and is passed on as its decimal string.
        long user_id = commentModel.getUser_id();
        ActivityBridge.toPersonalActivity(mActivity, String.valueOf(user_id));
    }

    public void onReplyForbid(CommentModel commentModel, int position) {
        if (commentModel == null) {
            return;
        }
        // CommentHelper reports whether the reply's author is currently forbidden. That answer,
        // together with the model and position, is handed to the fragment.
        CommentHelper.onPreForbid(commentModel.getUser_id() + "", new CommentHelper.OnGetUserStatusCallBack() {
            @Override
            public void onResult(boolean isForbid) {
                if (replyFragment != null) {
                    replyFragment.onRequestForbidSuccess(commentModel, isForbid, position);
                }
            }
        });
    }

    /**
     * @param isBan   是不是需要ban
     */
    public void onBanUser(boolean isBan, String user_id) {
        if (StringUtils.isEmpty(user_id)) {
            return;
        }
        // isBan true sends status "0" and false sends "1"; for example, onBanUser(true, "42")
        // posts user_id "42" with status "0".
        HashMap<String, Object> body = new HashMap<>();
        body.put("user_id", user_id);
        body.put("status", isBan ? "0" : "1");
        //0-禁用,1-启用
        ApiTransformer.onForbid(body, String.class)
                .subscribe(new KYBaseObserver<BaseEntity<String>>() {
                    @Override
                    public void onNext(BaseEntity<String> stringBaseEntity) {
                        // Any onNext counts as success and is reported with the requested isBan
                        // flag, whatever the response body holds.
                        if (replyFragment != null) {
                            replyFragment.onBanSuccess(isBan);
                        }
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean needtoShowError) {
                        if (needtoShowError) {
                            ToastUtils.showShort(e.getMessage() + "");
                        }
                    }
                });
    }

    /**
     * * 1-点赞 0-未点赞
     */
    public void onReplyPraise(CommentModel commentModel, int position) {
        if (commentModel == null) {
            return;
        }
        // After hasLogin emits, the flatMap switches to the group-membership check for the
        // fragment's group. The filter then drops a false answer, so nothing further happens for a
        // user outside the group.
        RxCommunityHelper.hasLogin(mActivity)
                .flatMap(b -> {
                    Group group = replyFragment.getGroup();
                    return RxCommunityHelper.hasJoinGroupNew(mActivity, group, false);
                })
                .filter(b -> {
                    LogUtils.e("hasJoin >> " + String.valueOf(b));
                    return b;
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new KYBaseObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean b) {
                        LogUtils.e("hasJoinGroup >> " + b);
                        if (b) {
                            // The current praise state chooses the request: an already praised
                            // reply is un-praised and any other reply is praised, so each tap
                            // toggles it.
                            if (commentModel.isPraise()) {
                                //如果已赞过
                                doReplyUnPraise(commentModel, position);
                            } else {//执行赞操作
                                doReplyPraise(commentModel, position);
                            }
                        }
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean needtoShowError) {
                        if (needtoShowError) {
                            ToastUtils.showShort(e.getMessage() + "");
                        }
                    }
                });
    }

    /**
     * Returns the internal list itself, not a copy, so callers that change it must notify the
     * adapter themselves.
     */
    public List<CommentModel> getDataList() {
        return mDataList;
    }

    public CommentPage getCommentPage() {
        return mCommentPage;
    }

    /**
     * Redraws a row only when the adapter is set and position is a valid index. With three items,
     * positions 0 to 2 are redrawn, while 3 or -1 are ignored.
     */
    public void notifyItemChanged(int position) {
        LogUtils.e("replyPosition >> " + position);
        if (mAdapter == null || CollectionUtil.isEmpty(mDataList)) {
            return;
        }
        if (position < 0 || position >= mDataList.size()) {
            return;
        }
        mAdapter.notifyItemChanged(position);
    }

    /**
     * Runs the same login and membership chain as onReplyPraise, then passes the reply and
     * position to the fragment's operation handler. When membership comes back false, nothing
     * happens.
     */
    public void onOperationReply(CommentModel commentModel, int position) {
        RxCommunityHelper.hasLogin(mActivity)
                .flatMap(b -> {
                    Group group = replyFragment.getGroup();
                    return RxCommunityHelper.hasJoinGroupNew(mActivity, group, false);
                })
                .filter(b -> {
                    LogUtils.e("hasJoin >> " + String.valueOf(b));
                    return b;
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new KYBaseObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean b) {
                        if (replyFragment != null) {
                            replyFragment.onOperationReply(commentModel, position);
                        }
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean needtoShowError) {
                        if (needtoShowError) {
                            ToastUtils.showShort(e.getMessage() + "");
                        }
                    }
                });
    }
}
