/*
 * Drives a post detail screen and sends every result to the attached view through pre.get(). It
 * loads the post, its pinned replies and a paged reply list, and it handles follow, post
 * reactions, publishing replies with an optional image, reply likes, voting and a per-reply popup
 * menu (copy, delete, report, mute). initData must run first, because it stores the post id and
 * creates the UserOperationPre helper that the admin and ownership checks use. The fields filled
 * by setTopicDetail (author id, praise state, dynamicDetailBean) are read later by following,
 * reacting and publishing. Each reply-menu action also reads the reply fields parsed by listMore
 * or replyMoreReply.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import cc.velnomex.kymeditation.bean.SpaceBean;
import cc.velnomex.kymeditation.bean.community.TopicDetailModel;
import cc.velnomex.kymeditation.business.friends.helper.FriendsDialogHelper;
import cc.velnomex.kymeditation.business.helper.PreviewHelper;
import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.iview.IDynamicDetailView;
import cc.velnomex.kymeditation.fennotra.model.CommunityModel;
import cc.velnomex.kymeditation.fennotra.model.bean.BaseBean;
import cc.velnomex.kymeditation.fennotra.model.bean.CommunityReplyListBean;
import cc.velnomex.kymeditation.fennotra.model.bean.DynamicDetailBean;
import cc.velnomex.kymeditation.fennotra.model.bean.MResultBean;
import cc.velnomex.kymeditation.fennotra.model.bean.ReplyPublishBean;
import cc.velnomex.kymeditation.fennotra.model.bean.StringBean;
import cc.velnomex.kymeditation.fennotra.model.bean.UserBean;
import cc.velnomex.kymeditation.fennotra.model.body.ReplyPublishBody;
import com.dalnotra.kotlin.commom.body.VoteBody;
import cc.velnomex.kymeditation.fennotra.utils.AntiShake;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ListUI;
import cc.velnomex.kymeditation.fennotra.utils.Params;
import cc.velnomex.kymeditation.fennotra.utils.PicSettingNewUtil;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.utils.UploadImageUtil;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import cc.velnomex.kymeditation.fennotra.widgets.ShowPop;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import cc.velnomex.kymeditation.dialogs.ShareDialog;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;
import cc.velnomex.kymeditation.utils.ClipboardUtils;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.KeyboardUtils;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;

import com.dalnotra.kotlin.utils.SPUtils;
import com.dalnotra.kotlin.utils.UMUtils;
import com.dalnotra.kotlin.utils.record.RecordUtils;
import com.kotlin.ui.widget.ait.AitEditText;
import com.dalnotra.kotlin.widget.dialog.DialogLoading;
import com.dalnotra.kotlin.widget.dialog.common.DialogHelper;
import com.dalnotra.kotlin.widget.dialog.common.OnOptionListener;
import com.zhihu.matisse.Matisse;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class DynamicDetailPre extends BasePresenter<IDynamicDetailView> {

    /**
     * Host activity, used for dialogs, the image uploader, popups and navigation.
     */
    private final CBaseAct act;
    private final CommunityModel model;
    private final NetControl.TaskListener listener;
    /**
     * Post id from initData, sent as the topic id in every request this presenter makes.
     */
    private String id;
    /**
     * Follow state of the post's author. It is set by setFollow and flipped by toFollow only after
     * the server reports success.
     */
    private boolean isFollow;
    /**
     * Current reaction state. toPraise changes it before the request is sent, and setTopicDetail
     * reloads it from the server's is_praise == 1.
     */
    public boolean isPraise;
    private boolean isPraiseHistory;
    public int praiseCount;
    private String userId;

    private String groupId;
    private UserBean userBean;
    private ReplyPublishBody replyPublishBody;
    private final UploadImageUtil uploadImageUtil;
    /**
     * Last reaction type asked for through toPraise.
     */
    private int praiseType;
    /**
     * Paging cursors, one per sort type, each advanced by 10 after a non-empty page. Only the
     * cursor of the current sortType is read or reset.
     */
    private int newOffset = 0;
    private int hotOffset = 0;
    private String replyUserName;
    private String replyUserId;

    private UserOperationPre userOperationPre;
    private final ListUI listUI;
    private TopicDetailModel dynamicDetailBean;
    private CommunityReplyListBean.ResultBean commentReplyListBean;
    private List<TopicDetailModel> commentReplyListBeanItems;
    private String[] listMoretags;
    private ShowPop showPop;
    private List<String> listMoreArr;
    private View anchor;
    private String replyDesc;
    /**
     * Counts results from the merged detail/reply-list stream in getData, so the adapter refresh
     * waits for both.
     */
    private int count = 0;
    /**
     * moreReplyId, replyUserName, replyUserId and replyDesc hold the reply last parsed by listMore
     * or replyMoreReply, and all popup actions read them.
     */
    private String moreReplyId;
    /**
     * 30 picks hotOffset as the cursor. Any other value uses newOffset.
     */
    private int sortType = 30;
    private PicSettingNewUtil picSetting;
    private final AntiShake shake;
    /**
     * Text of the reply whose menu is open. When it is empty, the "复制" (copy) entry is left out
     * and the indexes of the other entries shift down by one.
     */
    private String desc;

    /**
     * Gets the shared UploadImageUtil and calls init on it before any image upload is tried.
     * ListUI builds the local entries added by addTopicReply and addListReply.
     */
    public DynamicDetailPre(CBaseAct act, NetControl.TaskListener listener, AntiShake shake) {
        this.act = act;
        this.listener = listener;
        model = new CommunityModel();
        uploadImageUtil = UploadImageUtil.getInstance(act);
        uploadImageUtil.init();
        listUI = new ListUI(act, listener);
        this.shake = shake;
    }

    public int getPraiseType() {
        return praiseType;
    }

    public boolean isPraise() {
        return isPraise;
    }

    /**
     * Needs initData (for userOperationPre) and a loaded detail (for dynamicDetailBean) first. It
     * passes the post id, its author id and the model to the admin check.
     */
    public void requestIsAdmin(boolean isPick, boolean isTop) {
        userOperationPre.setPick(isPick, isTop);
        userOperationPre.requestIsAdmin(dynamicDetailBean.getId(), dynamicDetailBean.getUser_id(), dynamicDetailBean, true);
    }

    public void setCollect(boolean isCollect) {
        userOperationPre.setCollect(isCollect);
    }

    public void setPlan(String plan) {
        userOperationPre.setPlan(plan);
    }

    /**
     * Must be called before getData, listMore or requestIsAdmin, because they read id or
     * userOperationPre. setReply(false) configures the helper for the post itself and not for a
     * reply.
     */
    public void initData(String id, final DialogLoading dialogLoading, BaseRecyclerAdapter adapter) {
        this.id = id;
        userOperationPre = new UserOperationPre(act, id, dialogLoading, listener, adapter);
        userOperationPre.setReply(false);
    }

    /**
     * Runs two independent flows. The pinned-reply request updates the top list on its own. The
     * detail and first reply page are merged, and the adapter refreshes once both have arrived.
     */
    public void getData(boolean showLoading, boolean isCommentReplyList) {
        model.replyTop(id).subscribe(new NetObserver<CommunityReplyListBean>(listener, false) {
            @Override
            public void onComplete(CommunityReplyListBean data) {
                super.onComplete(data);
                // A null body or result leaves the top list unchanged.
                if (data == null || data.getResult() == null) return;
                List<TopicDetailModel> items = data.getResult().getItems();
                if (!CollectionUtil.isEmpty(items)) {
                    // Clears the text saved by apiSend after a send once the pinned list comes
                    // back with items.
                    SPUtils.INSTANCE.clear(Params.SEND_STR);
                    pre.get().setTopListVisibility(View.VISIBLE, data.getResult().getCount());
                    pre.get().refreshTopListUI(items);
                } else {
                    pre.get().setTopListVisibility(View.GONE, 0);
                }
            }
        });


        // Reloading from scratch restarts only the current sort's cursor at 0. The other sort
        // keeps its position.
        if (sortType == 30) {
            hotOffset = 0;
        } else {
            newOffset = 0;
        }
        // Resets the arrival counter so a fresh merge starts counting from zero.
        count = 0;
        Observable<DynamicDetailBean> dynamicDetailBeanObservable = model.getDynamicDetail(id);
        Observable<CommunityReplyListBean> communityReplyListBeanObservable = model.getCommentReplyList(id, sortType, null, sortType == 30 ? hotOffset : newOffset);
        // merge does not fix the order in which results arrive, so each result is checked with
        // instanceof and counted.
        Observable.merge(dynamicDetailBeanObservable, communityReplyListBeanObservable)
                .compose(CUtils.schedulersTransformer)
                .subscribe(new NetObserver<Object>(listener, pre, showLoading) {
                    @Override
                    public void onComplete(Object data) {
                        super.onComplete(data);
                        try {
                            count++;
                            if (data instanceof DynamicDetailBean) {
                                setTopicDetail((DynamicDetailBean) data);
                            }
                            // When isCommentReplyList is false, reply results are counted but not
                            // stored. The final refresh then uses the list fields from an earlier
                            // load.
                            if (isCommentReplyList && data instanceof CommunityReplyListBean) {
                                CommunityReplyListBean bean = (CommunityReplyListBean) data;
                                if (bean != null && bean.getResult() != null) {
                                    commentReplyListBean = bean.getResult();
                                    if (commentReplyListBean != null) {
                                        commentReplyListBeanItems = commentReplyListBean.getItems();
                                        if (!CollectionUtil.isEmpty(commentReplyListBeanItems)) {
                                            pre.get().setListVisibility(View.VISIBLE, bean.getResult().getCount());
                                            // A non-empty page moves the cursor forward, for
                                            // example hotOffset 0 becomes 10, so the next
                                            // load-more asks for offset 10.
                                            if (sortType == 30) {
                                                hotOffset += 10;
                                            } else {
                                                newOffset += 10;
                                            }
                                            // A page of fewer than 10 items is treated as the last
                                            // one: 7 items here turns off load-more.
                                            if (commentReplyListBeanItems.size() < 10) {
                                                pre.get().loadMoreFinished(true);
                                            }
                                        } else {
                                            pre.get().setListVisibility(View.GONE, bean.getResult().getCount());
                                            pre.get().loadMoreFinished(true);
                                        }
                                    }
                                }
                            }
                            // both the detail and the reply list have arrived
                            if (count == 2) {
                                // Resets count here too, so another result in the same
                                // subscription starts a new pair.
                                count = 0;
                                // Reads commentReplyListBean and dynamicDetailBean set by the
                                // branches above. Any exception here is caught and printed below.
                                pre.get().refreshAdapterUI(commentReplyListBean.getCount(), commentReplyListBeanItems, dynamicDetailBean);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Reloads only the post detail, with no loading indicator, and sends it through
     * setTopicDetail.
     */
    public void getTopicDetail() {
        model.getDynamicDetail(id)
                .subscribe(new NetObserver<DynamicDetailBean>(listener, pre, false) {
                    @Override
                    public void onComplete(DynamicDetailBean data) {
                        super.onComplete(data);
                        if (data == null) return;
                        setTopicDetail(data);
                    }
                });
    }

    /**
     * Single place where the post's author, group, user and praise state are cached. Every later
     * follow, reaction and send uses these values.
     */
    public void setTopicDetail(DynamicDetailBean data) {
        if (data == null || data.getResult() == null) return;
        dynamicDetailBean = data.getResult();
        userId = dynamicDetailBean.getUser_id() + "";
        groupId = dynamicDetailBean.getGroup_id() + "";
        userBean = dynamicDetailBean.getUser();
        isPraise = dynamicDetailBean.getIs_praise() == 1;
        isPraiseHistory = dynamicDetailBean.getIs_praise() == 1;
        praiseCount = dynamicDetailBean.getPraise_count();
        pre.get().refreshUI(data.getResult());
    }

    /**
     * A refresh re-enables load-more and restarts the current sort's cursor at 0. Otherwise it
     * continues from the cursor: after two hot pages, hotOffset is 20 and the request asks for
     * offset 20.
     */
    public void getReplyListData(boolean isRefresh, boolean showLoading) {
        if (isRefresh) {
            try {
                pre.get().loadMoreFinished(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (sortType == 30) {
                hotOffset = 0;
            } else {
                newOffset = 0;
            }
        }
        model.getCommentReplyList(id, sortType, null, sortType == 30 ? hotOffset : newOffset)
                .subscribe(new NetObserver<CommunityReplyListBean>(listener, pre, showLoading) {
                    @Override
                    public void onComplete(CommunityReplyListBean data) {
                        super.onComplete(data);
                        if (data == null) return;
                        CommunityReplyListBean.ResultBean resultBean = data.getResult();
                        if (resultBean == null) return;
                        try {
                            List<TopicDetailModel> list = resultBean.getItems();
                            // Refresh results replace the list and load-more results are appended.
                            // In both cases the cursor advances by 10 only when items came back.
                            if (list != null && list.size() > 0) {
                                if (isRefresh) {
                                    pre.get().refreshListUI(resultBean.getCount(), list);
                                } else {
                                    pre.get().moreListUI(resultBean.getCount(), list);
                                }
                                if (sortType == 30) {
                                    hotOffset += 10;
                                } else {
                                    newOffset += 10;
                                }
                                if (list.size() < 10) {
                                    pre.get().loadMoreFinished(true);
                                }
                            } else {
                                // An empty page ends paging for this sort.
                                pre.get().loadMoreFinished(true);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Only unfollowing asks for confirmation: the right button ("确定") goes on with the request,
     * and the left one does nothing. Following is sent at once.
     */
    public void dynamicFollow() {
        if (isFollow) {
            DialogHelper.INSTANCE.showIosDoubleButtonDialog(act, "确定要取消关注？", "", "取消", "确定", new OnOptionListener() {
                @Override
                public void onRight() {
                    toFollow();
                }

                @Override
                public void onLeft() {
                }
            });
        } else {
            toFollow();
        }
    }

    /**
     * Sends "unstar" when currently followed and "star" otherwise. The local flag flips only when
     * data.isSuc() is true, and a failure shows a toast and keeps the old state.
     */
    private void toFollow() {
        model.userFollow(userId, isFollow ? "unstar" : "star")
                .subscribe(new NetObserver<StringBean>(listener) {
                    @Override
                    public void onComplete(StringBean data) {
                        super.onComplete(data);
                        if (data.isSuc()) {
                            isFollow = !isFollow;
                            if (isFollow) {
                                ToastUtils.showShort("关注成功");
                                pre.get().followedUI();
                            } else {
                                pre.get().unFollowUI();
                            }
                        } else {
                            ToastUtils.showShort("操作失败");
                        }
                    }
                });
    }

    /**
     * Rejects a send with blank trimmed text and no image: it re-enables btm and shows a toast.
     * Otherwise it hides the keyboard, builds a new body and sends it, uploading the image first
     * when there is one.
     */
    public void replyPublish(final AitEditText edit, final String replyId, final View btm, String imgUrl, final View tvSend, final int listType, boolean isForward, String atUserId) {
        if (TextUtils.isEmpty(edit.getText().toString().trim()) && TextUtils.isEmpty(imgUrl)) {
            btm.setEnabled(true);
            ToastUtils.showShort("你还没有输入任何内容哦");
            return;
        }
        KeyboardUtils.hideSoftInput(btm);
        replyPublishBody = new ReplyPublishBody();
        // Description is taken from the editor through CUtils.getUploadFormatText, not from the
        // raw trimmed text.
        String desc = CUtils.getUploadFormatText(edit);
        replyPublishBody.setDesc(desc);
        replyPublishBody.setTopic_id(id);
        replyPublishBody.setReply_id(replyId);
        replyPublishBody.setIs_forward(isForward);
        // The mention user id is set only when it is non-empty.
        if (!TextUtils.isEmpty(atUserId)) {
            replyPublishBody.setAt_user_id(atUserId);
        }
        if (!TextUtils.isEmpty(imgUrl)) {
            // The send waits for the upload callback, so the body carries the uploaded image value
            // and not the local path.
            uploadImageUtil.onUploadImageSingle(imgUrl, act).setBack(image -> {
                replyPublishBody.setImage(image);
                apiSend(replyPublishBody, replyId, tvSend, listType);
            });
        } else {
            apiSend(replyPublishBody, replyId, tvSend, listType);
        }
    }

    /**
     * On error the view is told through replyErr with the list type. On success the text is saved,
     * tvSend is re-enabled, and the view gets the body 600 ms later with the server's reply id
     * filled in.
     */
    private void apiSend(ReplyPublishBody replyPublishBody, String replyId, final View tvSend, final int listType) {
        model.replyPublish(replyPublishBody)
                .subscribe(new NetObserver<ReplyPublishBean>(listener) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        pre.get().replyErr(listType);
                    }

                    @Override
                    public void onComplete(ReplyPublishBean data) {
                        super.onComplete(data);
                        // Saves the sent text under SEND_STR. getData clears it again when the
                        // pinned reply list comes back with items.
                        SPUtils.INSTANCE.putString(Params.SEND_STR, replyPublishBody.getDesc());
                        tvSend.setEnabled(true);
                        ReplyPublishBean.ResultBean resultBean = data.getResult();
                        if (resultBean != null) {
                            // Delays replySuccess by 600 ms. Errors from this timer are ignored by
                            // the empty onHandleError.
                            Observable.timer(600, TimeUnit.MILLISECONDS)
                                    .compose(CUtils.applySchedulers())
                                    .subscribe(new KYBaseObserver<Long>() {
                                        @Override
                                        public void onHandleError(Throwable throwable, boolean callback) {

                                        }

                                        @Override
                                        public void onNext(Long tick) {
                                            // Sets the new reply id from the server on the shared
                                            // body before the view adds it.
                                            replyPublishBody.setReply_id(resultBean.getReply_id());
                                            try {
                                                pre.get().replySuccess(replyPublishBody, replyId, listType);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });

                            // Forwards only get a toast. Plain replies also log an analytics event
                            // built from the post's space, topic and SKU data.
                            if (replyPublishBody.isIs_forward()) {
                                ToastUtils.showShort("转发成功");
                            } else {
                                ToastUtils.showShort("回复成功");

                                // Relies on dynamicDetailBean having been loaded. A missing space
                                // or topic leaves its id and title as empty strings.
                                SpaceBean dynamicDetailSpaceBean = dynamicDetailBean.getSpace();
                                String spaceId = "";
                                String spaceTitle = "";
                                String topicId = "";
                                String topicTitle = "";
                                if (dynamicDetailSpaceBean != null) {
                                    spaceId = dynamicDetailSpaceBean.getId() + "";
                                    spaceTitle = dynamicDetailSpaceBean.getTitle();
                                }
                                TopicDetailModel.TopicBean dynamicDetailTopicBean = dynamicDetailBean.getTopic();
                                if (dynamicDetailTopicBean != null) {
                                    topicId = dynamicDetailTopicBean.getId();
                                    topicTitle = dynamicDetailTopicBean.getTitle();
                                }
                                ArrayList<String> skuData = CUtils.getSkuData(dynamicDetailBean);
                                UMUtils.event(new RecordUtils.CommentSend(false, true, replyPublishBody.getReply_id(), replyPublishBody.getId(), spaceId, spaceTitle, topicId, topicTitle, skuData));
                            }
                        }
                    }
                });
    }

    /**
     * From a reaction picker (isBottom false), choosing the type already set does nothing, and any
     * other type always sends "praise". The bottom button toggles isPraise, so praised becomes
     * "unpraise". The flag changes before the request is sent.
     */
    public void toPraise(final int praiseType, final boolean isBottom) {
        this.praiseType = praiseType;
        if (!isBottom) {
            if (praiseType == dynamicDetailBean.getPraise_type()) {
                return;
            }
            isPraise = true;
        } else {
            isPraise = !isPraise;
        }
        model.topicPraise(id, isPraise ? "praise" : "unpraise", praiseType)
                .subscribe(new NetObserver<BaseBean>(listener) {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // Tells the view the reaction failed. isPraise keeps the value set before the
                    // request.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        try {
                            pre.get().praisedErrUI();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete(BaseBean data) {
                        super.onComplete(data);
                        // Updates the cached model: the new type with the CUtils praise helper, or
                        // type 0 with the unpraise helper. praiseCount is then read back from the
                        // model that the helper returns.
                        if (isPraise) {
                            dynamicDetailBean.setPraise_type(praiseType);
                            dynamicDetailBean = CUtils.getPraiseTopicDetailModel(dynamicDetailBean);
                        } else {
                            dynamicDetailBean.setPraise_type(0);
                            dynamicDetailBean = CUtils.getUnPraiseTopicDetailModel(dynamicDetailBean);
                        }
                        praiseCount = dynamicDetailBean.getPraise_count();
                        // is_praise on the cached model is only rewritten for the bottom toggle.
                        // Picker reactions change only the type and the count.
                        if (isBottom) {
                            if (isPraise) {
                                dynamicDetailBean.setIs_praise(1);
                            } else {
                                dynamicDetailBean.setIs_praise(0);
                            }
                        }
                        setPraiseUI(isPraise, praiseCount);
                        // Posts the new state (1 or 0), count, post id and reaction type on
                        // EventBus for other screens to pick up.
                        EventBus.getDefault().post(new Event.RefreshUserList(isPraise ? 1 : 0, praiseCount, -1, id, dynamicDetailBean.getPraise_type()));
                    }
                });
    }

    /**
     * Dispatches to praisedUI or unPraiseUI. View exceptions are caught and printed.
     */
    public void setPraiseUI(boolean isPraise, int praiseCount) {
        try {
            if (isPraise) {
                pre.get().praisedUI(praiseCount);
            } else {
                pre.get().unPraiseUI(praiseCount);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * praise "1" means the reply is already liked, so "unpraise" is sent and the view gets the new
     * state 0. Any other value sends "praise" and state 1. The view is disabled on subscribe. It
     * is re-enabled 500 ms after success, or at once on error.
     */
    public void toReplyPraise(final View view, final String title, final String replyId, final String praise, final boolean isTop) {
        model.replyPraise(replyId, TextUtils.equals(praise, "1") ? "unpraise" : "praise")
                .subscribe(new NetObserver<BaseBean>(listener) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.setEnabled(false);
                    }

                    @Override
                    public void onComplete(BaseBean data) {
                        super.onComplete(data);
                        if (data == null) return;
                        try {
                            pre.get().setListPraiseUI(replyId, TextUtils.equals(praise, "1") ? 0 : 1, isTop);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        view.postDelayed(() -> view.setEnabled(true), 500);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        try {
                            view.setEnabled(true);
                            pre.get().setListPraiseErrUI(replyId, isTop);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Lets the view revert a reply-like state without a request.
     */
    public void toPraiseErr(String replyId, boolean isTop) {
        pre.get().setListPraiseErrUI(replyId, isTop);
    }

    /**
     * 1 means followed. Any other value shows the unfollowed state.
     */
    public void setFollow(int isFollow) {
        if (isFollow == 1) {
            this.isFollow = true;
            pre.get().followedUI();
        } else {
            this.isFollow = false;
            pre.get().unFollowUI();
        }
    }

    /**
     * Takes effect on the next request. Cursors are reset only by getData or by a refreshing
     * getReplyListData.
     */
    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    private final int PRC_PHOTO_PICKER = 0x01;

    /**
     * Only the first picked path is checked for emptiness, but the whole list goes to the view. An
     * empty or null result does nothing.
     */
    public void onChoosePhotoSuccess(Intent data) {
        List<String> list = Matisse.obtainPathResult(data);
        if (list != null && list.size() > 0) {
            LogUtils.e("选择图片路径 >> " + list.get(0));
            if (!StringUtils.isEmpty(list.get(0))) {
                pre.get().onChoosePhotoSuccess(list);
            } else {
                ToastUtils.showShort("图片获取失败");
            }
        }
    }

    public void replaceList(BaseRecyclerAdapter adapter, List<TopicDetailModel> list) {
        adapter.replaceList(list);
    }

    public void onShowShareDialog(TopicDetailModel d) {
        ShareDialog.get().showDialog(act, d);
    }

    public void addTopicReply(ReplyPublishBody r) {
        pre.get().refreshTopicReply(listUI.addTopicReply(r));
    }

    /**
     * Positions at or past the adapter's current size are ignored.
     */
    public void addListReply(int position, ReplyPublishBody r, BaseRecyclerAdapter adapter) {
        if (position < adapter.getList().size()) {
            listUI.addListReply(adapter, position, r);
            pre.get().refreshListReply();
        }
    }

    /**
     * Parses the reply's tag array in place, removing square brackets from every entry. The order
     * is position, reply id, author name, author id, text, so at least five entries are needed,
     * and tags[0] must parse as an integer. It then picks the admin, own-reply or other-user menu.
     */
    public void listMore(final String[] tags, View v, String desc, final View moreView, BaseRecyclerAdapter adapter) {
        this.desc = desc;
        int size = tags.length;
        for (int i = 0; i < size; ++i) {
            tags[i] = tags[i].replace("[", "").replace("]", "");
        }
        final int position = Integer.valueOf(tags[0]);
        moreReplyId = tags[1];
        replyUserName = tags[2];
        replyUserId = tags[3];
        replyDesc = tags[4];

        listMoretags = tags;
        // The popup and its list are created once and reused. Clearing the list on every call
        // stops entries from earlier menus from piling up.
        if (showPop == null) {
            showPop = new ShowPop(act, moreView, adapter);
            listMoreArr = new ArrayList<>();
        }
        listMoreArr.clear();
        anchor = v;

        // Admin rights take precedence: the admin menu first looks up the author's ban status over
        // the network. The author's own replies get copy/delete, and all others get copy/report.
        if (userOperationPre.isAdmin()) {
            onReplyMoreAnim(position);
        } else if (userOperationPre.isTopicMine(replyUserId)) {
            onReplyMoreMe(position);
        } else {
            onReplyMore();
        }
    }

    /**
     * Builds the admin menu only after the author's ban status comes back. A null response shows
     * no menu.
     */
    public void onReplyMoreAnim(final int position) {
        model.getUserStatus(replyUserId)
                .subscribe(new NetObserver<MResultBean>(listener) {
                    @Override
                    public void onComplete(MResultBean data) {
                        super.onComplete(data);
                        if (data == null) return;
                        MResultBean.ResultBean bean = data.getResult();
                        onRequestForbidSuccess(bean.isBan(), position);
                    }
                });
    }

    /**
     * Menu for one's own reply. With no text there is just delete at index 0. Otherwise copy is at
     * 0 and delete at 1.
     */
    public void onReplyMoreMe(final int position) {
        if (TextUtils.isEmpty(desc)) {
            listMoreArr.add("删除");
            showPop.show(listMoreArr, anchor, new ShowPop.PopCallbacks() {
                @Override
                public void onItemClick(int index) {
                    if (index == 0) {
                        replyMoreDel(position);
                    }
                }
            });
        } else {
            listMoreArr.add("复制");
            listMoreArr.add("删除");
            showPop.show(listMoreArr, anchor, new ShowPop.PopCallbacks() {
                @Override
                public void onItemClick(int index) {
                    if (index == 0) {
                        replyMoreCopy();
                    } else if (index == 1) {
                        replyMoreDel(position);
                    }
                }
            });
        }
    }

    /**
     * Menu for someone else's reply: report alone, or copy at 0 and report at 1 when there is
     * text.
     */
    public void onReplyMore() {
        if (TextUtils.isEmpty(desc)) {
            listMoreArr.add("举报");
            showPop.show(listMoreArr, anchor, new ShowPop.PopCallbacks() {
                @Override
                public void onItemClick(int index) {
                    if (index == 0) {
                        replyMoreToReport();
                    }
                }
            });
        } else {
            listMoreArr.add("复制");
            listMoreArr.add("举报");
            showPop.show(listMoreArr, anchor, new ShowPop.PopCallbacks() {
                @Override
                public void onItemClick(int index) {
                    if (index == 0) {
                        replyMoreCopy();
                    } else if (index == 1) {
                        replyMoreToReport();
                    }
                }
            });
        }
    }

    /**
     * The mute entry is added only when replyUserId, the reply author set in listMore, differs
     * from the current user. When the entry is missing, its index is never clicked.
     */
    public void onRequestForbidSuccess(final boolean isUserBan, final int position) {
        // Admin menu with no text: delete at 0, then mute or unmute at 1 unless the reply is the
        // current user's.
        if (TextUtils.isEmpty(desc)) {
            listMoreArr.add("删除");
            if (!TextUtils.equals(replyUserId, CUtils.getUserId())) {
                if (isUserBan) {
                    listMoreArr.add("取消禁言");
                } else {
                    listMoreArr.add("禁言3天");
                }
            }
            showPop.show(listMoreArr, anchor, new ShowPop.PopCallbacks() {
                @Override
                public void onItemClick(int index) {
                    if (index == 0) {
                        replyMoreDel(position);
                    } else if (index == 1) {
                        replyMoreMuted(isUserBan);
                    }
                }
            });
        } else {
            // With text, for example a banned author who is not the current user: [复制, 删除, 取消禁言].
            // Index 2 calls replyMoreMuted(true), which asks onBanUser to lift the ban.
            listMoreArr.add("复制");
            listMoreArr.add("删除");
            if (!TextUtils.equals(replyUserId, CUtils.getUserId())) {
                if (isUserBan) {
                    listMoreArr.add("取消禁言");
                } else {
                    listMoreArr.add("禁言3天");
                }
            }
            showPop.show(listMoreArr, anchor, new ShowPop.PopCallbacks() {
                @Override
                public void onItemClick(int index) {
                    if (index == 0) {
                        replyMoreCopy();
                    } else if (index == 1) {
                        replyMoreDel(position);
                    } else if (index == 2) {
                        replyMoreMuted(isUserBan);
                    }
                }
            });
        }
    }

    /**
     * Asks for confirmation; the right button ("是") deletes. The request uses moreReplyId from the
     * last parsed reply, and position is only used to remove the row from the view afterwards.
     */
    public void showDeleteReplyAlertDialog(final int position) {
        FriendsDialogHelper.showDialog(act, "确认删除此条回复？", "否", "是", new FriendsDialogHelper.OnDialogListener() {
            @Override
            public void onClickRight() {
                super.onClickRight();
                model.onDeleteReply(moreReplyId)
                        .subscribe(new NetObserver<BaseBean>(listener) {
                            @Override
                            public void onComplete(BaseBean data) {
                                super.onComplete(data);
                                pre.get().refreshListMoreDelUI(position);
                            }
                        });
            }
        });
    }

    /**
     * The picture helper is built on first use with that call's previewHelper and reused after
     * that. Old views are removed first so rebinding does not duplicate images, and an empty list
     * hides the container.
     */
    public void setPic(LinearLayout linearLayout, PreviewHelper previewHelper, List<String> list) {
        if (picSetting == null) {
            picSetting = new PicSettingNewUtil();
            picSetting.init(act, previewHelper, 0);
        }
        linearLayout.removeAllViews();
        if (!CollectionUtil.isEmpty(list)) {
            linearLayout.setVisibility(View.VISIBLE);
            for (int j = 0, size = list.size(); j < size; j++) {
                picSetting.setPic(linearLayout, list.size(), j, list);
            }
        } else {
            linearLayout.setVisibility(View.GONE);
        }
    }

    /**
     * isUserBan is the author's current state and goes to onForbid unchanged. The toast text
     * follows it: true reports unmute success, false reports mute success.
     */
    public void onBanUser(boolean isUserBan, String uId) {
        model.onForbid(isUserBan, uId)
                .subscribe(new NetObserver<BaseBean>(listener) {
                    @Override
                    public void onComplete(BaseBean data) {
                        super.onComplete(data);
                        ToastUtils.showShort(isUserBan ? "取消禁言成功" : "禁言成功");
                    }
                });
    }

    /**
     * Copies replyDesc, the text taken from tags[4], not the desc argument.
     */
    private void replyMoreCopy() {
        ClipboardUtils.copyText(replyDesc);
        ToastUtils.showShort("已复制～");
    }

    /**
     * Same tag parsing as listMore except the position. It opens no popup and passes the whole
     * cleaned array to the view's reply handler.
     */
    public void replyMoreReply(String[] tags, View v, String desc, final View moreView, BaseRecyclerAdapter adapter) {
        this.desc = desc;
        int size = tags.length;
        for (int i = 0; i < size; ++i) {
            tags[i] = tags[i].replace("[", "").replace("]", "");
        }
        moreReplyId = tags[1];
        replyUserName = tags[2];
        replyUserId = tags[3];
        replyDesc = tags[4];
        listMoretags = tags;
        replyMoreReply();
    }

    private void replyMoreReply() {
        pre.get().listReplyClick(listMoretags);
    }

    private void replyMoreDel(int position) {
        showDeleteReplyAlertDialog(position);
    }

    private void replyMoreMuted(boolean isUserBan) {
        onBanUser(isUserBan, replyUserId);
    }

    /**
     * Opens the report screen with the reply author's name and the reply id.
     */
    private void replyMoreToReport() {
        ToActUtils.toReportReply(act, replyUserName, moreReplyId);
    }

    /**
     * Asks the view to refresh the vote section after the vote request succeeds.
     */
    public void apiVote(VoteBody voteBody) {
        model.vote(voteBody)
                .subscribe(new NetObserver<BaseBean>(listener) {
                    @Override
                    public void onComplete(BaseBean data) {
                        super.onComplete(data);
                        pre.get().refreshVoteQuestion();
                    }
                });
    }
}
