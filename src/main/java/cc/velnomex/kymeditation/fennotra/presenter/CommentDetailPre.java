/*
 * Presenter for a reply-detail screen: it loads one reply by id, then pages through the replies
 * under it, publishes new replies (uploading one picked image first when present), toggles praise,
 * and builds the per-reply "more" menus (copy, reply, delete, report, mute) according to whether
 * the user is an admin or the reply's author. Call order matters: construct, then initData to set
 * the topic and reply ids and create userOperationPre, then getData, which requests the first list
 * page only after the detail arrives. State is shared across calls: listMore stores the selected
 * reply's tags, and the menu callbacks read them later. Every result is handed to the screen
 * through pre.get().
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import cc.velnomex.kymeditation.bean.community.TopicDetailModel;
import cc.velnomex.kymeditation.business.friends.helper.FriendsDialogHelper;
import cc.velnomex.kymeditation.business.helper.PreviewHelper;
import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.iview.ICommentDetailView;
import cc.velnomex.kymeditation.fennotra.model.CommunityModel;
import cc.velnomex.kymeditation.fennotra.model.bean.BaseBean;
import cc.velnomex.kymeditation.fennotra.model.bean.CommunityReplyListBean;
import cc.velnomex.kymeditation.fennotra.model.bean.MResultBean;
import cc.velnomex.kymeditation.fennotra.model.bean.ReplyInfoBean;
import cc.velnomex.kymeditation.fennotra.model.bean.ReplyPublishBean;
import cc.velnomex.kymeditation.fennotra.model.body.ReplyPublishBody;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ListUI;
import cc.velnomex.kymeditation.fennotra.utils.PicSettingUtil;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.utils.UploadImageUtil;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import cc.velnomex.kymeditation.fennotra.widgets.ListSelDialog;
import cc.velnomex.kymeditation.fennotra.widgets.ShowPop;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import cc.velnomex.kymeditation.dialogs.ShareDialog;
import cc.velnomex.kymeditation.utils.ClipboardUtils;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.KeyboardUtils;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;

import com.kotlin.ui.widget.ait.AitEditText;
import com.dalnotra.kotlin.widget.dialog.DialogLoading;
import com.zhihu.matisse.Matisse;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Typed to ICommentDetailView, so every UI update below is a call on that view interface rather
 * than direct widget access.
 */
public class CommentDetailPre extends BasePresenter<ICommentDetailView> {

    private final int PRC_PHOTO_PICKER = 0x01;
    /**
     * The same task listener is given to every NetObserver here and to ListUI and
     * UserOperationPre, so all requests report through one channel.
     */
    private final NetControl.TaskListener listener;
    private final CommunityModel model = new CommunityModel();

    private final CBaseAct mAct;
    /**
     * Holds only the items of the most recently loaded page; each list response replaces it.
     * showDeleteReplyAlertDialog indexes into it by position.
     */
    private List<TopicDetailModel> list;
    /**
     * After listMore strips brackets, index 0 is the list position, 1 the reply id, 2 the reply
     * author's name, 3 the author's user id and 4 the reply text.
     */
    private String[] listMoretags;
    /**
     * Set by listMore and read later by the menu actions, so a menu click always acts on the reply
     * most recently passed to listMore.
     */
    private String moreReplyId, replyUserName, replyUserId, replyDesc, desc;
    private View anchor;
    private ShowPop showPop;
    private List<String> listMoreArr;
    private PicSettingUtil picSetting;

    /**
     * offset is the paging cursor sent to the server; getListData resets it to 0 on refresh and
     * advances it by 10 for each non-empty page.
     */
    private int offset = 0,count = 0;

    private final ListUI listUI;
    private final UploadImageUtil uploadImageUtil;
    private ReplyPublishBody replyPublishBody;
    private UserOperationPre userOperationPre;
    private TopicDetailModel topicDetailModel;

    private String id;
    private String replyId;
    /**
     * When true, replyMoreReply blanks tag index 3 before handing the tags to the view.
     */
    boolean topBtn = false;//是否是顶部按钮

    private String groupId;//话题所在小组ID
    private String userId;
    private int praiseCount;
    private boolean isPraise, isPraiseHistory, isFollow;

    private ListSelDialog listMoreDialog;

    /**
     * Sent with every list request; a value set by setSortType only takes effect on the next
     * getListData call.
     */
    private int sortType = 10;//回复排序方式

    /**
     * The upload helper is fetched and initialised here, so it is ready before replyPublish can
     * ask it to upload an image.
     */
    public CommentDetailPre(CBaseAct mAct, NetControl.TaskListener listener) {
        this.mAct = mAct;
        this.listener = listener;
        this.uploadImageUtil = UploadImageUtil.getInstance(mAct);
        this.uploadImageUtil.init();
        this.listUI = new ListUI(mAct, listener);
    }

    /**
     * 初始化，获取必须参数
     */
    public void initData(String topicId, String replyId, DialogLoading loading, BaseRecyclerAdapter recyclerAdapter) {
        id = topicId;
        this.replyId = replyId;
        // listMore calls isAdmin and isTopicMine on this object, so initData must run before any
        // menu is opened.
        userOperationPre = new UserOperationPre(mAct, topicId, loading, listener, recyclerAdapter);
    }

    /**
     * 获取详情
     */
    public void  getData() {
        // Stores the loaded reply in topicDetailModel; praising the header reply (empty pos) and
        // deleting it (position -1) both read that field later.
        model.replyInfo(replyId)
                .subscribe(new NetObserver<ReplyInfoBean>(listener) {
                    @Override
                    public void onComplete(ReplyInfoBean o) {
                        super.onComplete(o);
                        if (o == null) return;
                        topicDetailModel = o.getResult();
                        if (topicDetailModel == null) return;
                        // Concatenating with "" turns the group id into a string, e.g. 42 becomes
                        // "42".
                        groupId = topicDetailModel.getGroup_id() + "";
                        pre.get().setUI(topicDetailModel);
                        // The first page is requested only after the detail succeeds, as a refresh
                        // without a loading indicator; a failed or empty detail loads no list.
                        getListData(true, false);
                    }
                });
    }

    /**
     * 获取list
     */
    public void getListData(boolean isRefresh, boolean showLoading) {
        // A refresh restarts paging from the first page; a load-more keeps the current offset.
        if(isRefresh)offset = 0;
        model.getCommentReplyList(id, sortType, replyId, offset)
                .subscribe(new NetObserver<CommunityReplyListBean>(listener, pre, showLoading) {
                    @Override
                    public void onComplete(CommunityReplyListBean o) {
                        super.onComplete(o);
                        if (o == null) return;
                        CommunityReplyListBean.ResultBean result = o.getResult();
                        if (result == null) return;
                        list = result.getItems();
                        if (list != null && list.size() > 0) {
                            // Assumes a page size of 10: after two non-empty pages the offset is
                            // 20, whatever their actual sizes.
                            offset+=10;
                            if(isRefresh){
                                pre.get().refreshListUI(result.getCount(),list);
                            }else{
                                pre.get().moreListUI(result.getCount(),list);
                            }
                            // A short page marks the end, e.g. 7 items tell the view that no more
                            // pages exist.
                            if (list.size() < 10) pre.get().loadMoreFinished(true);
                        } else {
                            // Offset 0 with no items means nothing has ever loaded, so the empty
                            // state is shown; an empty page after earlier pages only ends
                            // load-more.
                            if(offset == 0){
                                pre.get().nullData();
                            }
                            pre.get().loadMoreFinished(true);
                        }
                    }
                });
    }

    /**
     * 评论话题
     */
    public void replyPublish(AitEditText etReply, String replyPic, String Itemposition, String userId, View bt,String replyToReplyId, boolean isForward) {
        // A reply needs trimmed text or a picture. The send view is re-enabled on rejection so the
        // user can try again.
        if (TextUtils.isEmpty(etReply.getText().toString().trim()) && TextUtils.isEmpty(replyPic)) {
            bt.setEnabled(true);
            ToastUtils.showShort("你还没有输入任何内容哦");
            return;
        }
        KeyboardUtils.hideSoftInput(bt);
        replyPublishBody = new ReplyPublishBody();
        // The body text comes from CUtils.getUploadFormatText on the edit field, not from the raw
        // getText string.
        replyPublishBody.setDesc(CUtils.getUploadFormatText(etReply));
        replyPublishBody.setTopic_id(id);

        // replyToReplyId, userId and isForward are copied into the body unchecked; the topic id
        // comes from initData.
        replyPublishBody.setReply_id(replyToReplyId);
        replyPublishBody.setAt_user_id(userId);
        replyPublishBody.setIs_forward(isForward);
        // With a picture the upload runs first and the send happens in its callback with the
        // returned image value; without one the body is sent at once. The body is kept in a field,
        // so each call replaces the previous one.
        if (!TextUtils.isEmpty(replyPic)) {
            uploadImageUtil.onUploadImageSingle(replyPic, mAct).setBack(s -> {
                replyPublishBody.setImage(s);
                apiSend(replyPublishBody, Itemposition);
            });
        } else {
            apiSend(replyPublishBody, Itemposition);
        }
    }

    private void apiSend(ReplyPublishBody replyPublishBody, String Itemposition) {
        model.replyPublish(replyPublishBody).subscribe(
                new NetObserver<ReplyPublishBean>(listener) {
                    @Override
                    public void onComplete(ReplyPublishBean o) {
                        super.onComplete(o);
                        // The server's new reply id is stored on the body as commendId, so the
                        // view receives the body with that id through replySuccess, along with the
                        // caller's item position.
                        ReplyPublishBean.ResultBean result = o.getResult();
                        if (result != null) {
                            replyPublishBody.setCommendId(result.getReply_id());
                            pre.get().replySuccess(replyPublishBody, Itemposition);
                            ToastUtils.showShort("回复成功");
                        }
                    }
                }
        );
    }

    /**
     * 评论点赞
     */
    public void toReplyPraise(View v, String pos, String topicId, boolean isPraise) {
        // isPraise is the current state: true sends "unpraise", false sends "praise".
        model.replyPraise(topicId, isPraise ? "unpraise" : "praise")
                .subscribe(new NetObserver<BaseBean>(listener) {
                    @Override
                    public void onComplete(BaseBean o) {
                        super.onComplete(o);
                        // The view is re-enabled as soon as a response arrives, before the null
                        // check, so the user can tap again even if the body is empty.
                        v.setEnabled(true);
                        if (o == null) return;
                        try {
                            // An empty pos means the header reply. Its count is derived from the
                            // loaded detail, e.g. praise_count 5 becomes 6 on praising and 4 on
                            // unpraising; the stored model itself is not updated here.
                            if (TextUtils.isEmpty(pos)) {
                                boolean praised = !isPraise;
                                int praiseCount = topicDetailModel.getPraise_count();
                                if (praised) {
                                    setPraiseUI(praised, praiseCount + 1);
                                }else{
                                    setPraiseUI(praised, praiseCount - 1);
                                }
                            } else {
                                // pos is parsed as a list index; 1 is passed when the reply is now
                                // praised and 0 when unpraised. A non-numeric pos throws and is
                                // caught below.
                                pre.get().setListPraiseUI(Integer.valueOf(pos), isPraise ? 0 : 1);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // The empty override replaces NetObserver's own onSubscribe handling for
                    // praise requests.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the view is re-enabled and praisedErrUI is called so the
                        // screen can restore its previous praise state.
                        super.onError(e);
                        try {
                            v.setEnabled(true);
                            pre.get().praisedErrUI();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                });
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    /**
     * Only the first selected path is checked for emptiness, but the whole list is passed to the
     * view. A null or empty selection does nothing.
     */
    public void onChoosePhotoSuccess(Intent data) {
        List<String> selected = Matisse.obtainPathResult(data);
        if (selected != null && selected.size() > 0) {
            LogUtils.e("选择图片路径 >> " + selected.get(0));
            if (!StringUtils.isEmpty(selected.get(0))) {
                pre.get().onChoosePhotoSuccess(selected);
            } else {
                ToastUtils.showShort("图片获取失败");
            }
        }
    }

    public void replaceList(BaseRecyclerAdapter baseRecyclerAdapter, List<TopicDetailModel> list) {
        baseRecyclerAdapter.replaceList(list);
    }

    public void onShowShareDialog(TopicDetailModel topicDetailModel) {
        ShareDialog.get().showDialog(mAct, topicDetailModel);
    }

    /**
     * 话题评论更新
     */
    public void addTopicReply(ReplyPublishBody replyPublishBody, TopicDetailModel topicDetailModel) {
        // ListUI computes both arguments from the same published body and model; the view receives
        // the pair in a single refreshTopicReply call.
        pre.get().refreshTopicReply(listUI.addTopicReply(replyPublishBody, topicDetailModel),
                listUI.getTopicReply(replyPublishBody, topicDetailModel));
    }

    /**
     * 评论更多操作
     * @param listMoretags
     * @param topBtn  是否是顶部按钮
     * @param desc    评论内容
     * @param anchor  弹窗锚点
     * @param view
     * @param adapter
     */
    public void listMore(String[] listMoretags, boolean topBtn, String desc, View anchor, View view,BaseRecyclerAdapter adapter) {
        // desc and anchor are stored before validation, so even a rejected call overwrites the
        // values the popup menus read.
        this.desc = desc;
        this.anchor = anchor;
        // At least five tags are needed because indices 0 to 4 are read below; shorter arrays
        // leave the menu unopened.
        if (listMoretags == null) return;//空数组
        if (listMoretags.length < 5) return;
        this.topBtn = topBtn;
        // Brackets are stripped from each tag in place, changing the caller's array, e.g. "[3"
        // becomes "3".
        for (int i = 0, len = listMoretags.length; i < len; i++) {
            listMoretags[i] = listMoretags[i].replace("[", "");
            listMoretags[i] = listMoretags[i].replace("]", "");
        }
        replyUserId = listMoretags[3];
        replyDesc = listMoretags[4];
        moreReplyId = listMoretags[1];
        replyUserName = listMoretags[2];
        this.listMoretags = listMoretags;
        // Index 0 must be numeric; otherwise Integer.valueOf throws before any menu is shown.
        int position = Integer.valueOf(listMoretags[0]);

        // With no text and no anchor, the menu is a ListSelDialog using the "2" builders;
        // otherwise it is a ShowPop anchored to the view. Each is created once, and listMoreArr is
        // created with it and cleared before every use.
        if (desc == null && anchor == null) {
            if (listMoreDialog == null) {
                listMoreDialog = new ListSelDialog(mAct);
                listMoreArr = new ArrayList<>();
            }
            listMoreArr.clear();

            // The checks run in priority order: admin first, then the reply's own author, then
            // everyone else.
            if (userOperationPre.isAdmin())  //如果管理员 能禁言能删除
            {
                onReplyMoreAnim2(position);
            } else if (userOperationPre.isTopicMine(replyUserId))  //可以删除和复制
            {
                onReplyMoreMe2(position);
            } else {   //可以复制和举报
                onReplyMore2();
            }
        }else{
            if (showPop == null) {
                showPop = new ShowPop(mAct,view,adapter);
                listMoreArr = new ArrayList<>();
            }

            listMoreArr.clear();

            if (userOperationPre.isAdmin())  //如果管理员 能禁言能删除
            {
                onReplyMoreAnim(position);
            } else if (userOperationPre.isTopicMine(replyUserId))  //可以删除和复制
            {
                onReplyMoreMe(position);
            } else {   //可以复制和举报
                onReplyMore();
            }
        }
    }

    /**
     * 如果管理员
     */
    public void onReplyMoreAnim(final int position) {
        // The ban status of the reply's author is fetched first so the admin menu can offer mute
        // or unmute; a null response or result shows no menu.
        model.getUserStatus(replyUserId)
                .subscribe(new NetObserver<MResultBean>(listener) {
                    @Override
                    public void onComplete(MResultBean o) {
                        super.onComplete(o);
                        if (o == null) return;
                        MResultBean.ResultBean result = o.getResult();
                        if (result == null) return;
                        onRequestForbidSuccess(result.isBan(), position);
                    }
                });
    }
    public void onReplyMoreAnim2(final int position) {
        model.getUserStatus(replyUserId)
                .subscribe(new NetObserver<MResultBean>(listener) {
                    @Override
                    public void onComplete(MResultBean o) {
                        super.onComplete(o);
                        if (o == null) return;
                        MResultBean.ResultBean result = o.getResult();
                        if (result == null) return;
                        onRequestForbidSuccess2(result.isBan(), position);
                    }
                });
    }

    /**
     * 自己的评论
     */
    public void onReplyMoreMe(final int position) {
        // Without text there is no copy item, so the indices shift: reply is 0 and delete is 1
        // here, but 1 and 2 when copy leads the list.
        if (TextUtils.isEmpty(desc)) {
            listMoreArr.add("回复");
            listMoreArr.add("删除");
            showPop.show(listMoreArr, anchor, new ShowPop.PopCallbacks() {
                @Override
                public void onItemClick(int position1) {
                    switch (position1) {
                        case 0:
                            replyMoreReply();
                            break;
                        case 1:
                            replyMoreDel(position);
                            break;
                    }
                }
            });
        } else {
            listMoreArr.add("复制");
            listMoreArr.add("回复");
            listMoreArr.add("删除");
            showPop.show(listMoreArr, anchor, new ShowPop.PopCallbacks() {
                @Override
                public void onItemClick(int position1) {
                    switch (position1) {
                        case 0:
                            replyMoreCopy();
                            break;
                        case 1:
                            replyMoreReply();
                            break;
                        case 2:
                            replyMoreDel(position);
                            break;
                    }
                }
            });
        }

    }

    /**
     * 其他人
     */
    public void onReplyMore() {
        // Same layout as onReplyMoreMe, with report in place of delete.
        if (TextUtils.isEmpty(desc)) {
            listMoreArr.add("回复");
            listMoreArr.add("举报");
            showPop.show(listMoreArr, anchor, new ShowPop.PopCallbacks() {
                @Override
                public void onItemClick(int position) {
                    switch (position) {
                        case 0:
                            replyMoreReply();
                            break;
                        case 1:
                            replyMoreToReport();
                            break;
                    }
                }
            });
        } else {
            listMoreArr.add("复制");
            listMoreArr.add("回复");
            listMoreArr.add("举报");
            showPop.show(listMoreArr, anchor, new ShowPop.PopCallbacks() {
                @Override
                public void onItemClick(int position) {
                    switch (position) {
                        case 0:
                            replyMoreCopy();
                            break;
                        case 1:
                            replyMoreReply();
                            break;
                        case 2:
                            replyMoreToReport();
                            break;
                    }
                }
            });
        }

    }

    /**
     * The ban item is added only when userId differs from the logged-in id; otherwise the last
     * switch case is never reached. isUserBan chooses between the unmute label and the three-day
     * mute label.
     */
    public void onRequestForbidSuccess(final boolean isUserBan, final int position) {
        if (TextUtils.isEmpty(desc)) {
            listMoreArr.add("回复");
            listMoreArr.add("删除");
            if (!TextUtils.equals(userId, CUtils.getUserId()))  //不是自己可以禁言
            {
                if (isUserBan) {
                    listMoreArr.add("取消禁言");
                } else {
                    listMoreArr.add("禁言3天");
                }
            }
            showPop.show(listMoreArr, anchor, new ShowPop.PopCallbacks() {
                @Override
                public void onItemClick(int position1) {
                    switch (position1) {
                        case 0:
                            replyMoreReply();
                            break;
                        case 1:
                            replyMoreDel(position);
                            break;
                        case 2:
                            replyMoreMuted(isUserBan);
                            break;
                    }
                }
            });
        } else {
            listMoreArr.add("复制");
            listMoreArr.add("回复");
            listMoreArr.add("删除");
            if (!TextUtils.equals(userId, CUtils.getUserId()))  //不是自己可以禁言
            {
                if (isUserBan) {
                    listMoreArr.add("取消禁言");
                } else {
                    listMoreArr.add("禁言3天");
                }
            }
            showPop.show(listMoreArr, anchor, new ShowPop.PopCallbacks() {
                @Override
                public void onItemClick(int position1) {
                    switch (position1) {
                        case 0:
                            replyMoreCopy();
                            break;
                        case 1:
                            replyMoreReply();
                            break;
                        case 2:
                            replyMoreDel(position);
                            break;
                        case 3:
                            replyMoreMuted(isUserBan);
                            break;
                    }
                }
            });
        }

    }

    /**
     * The dialog variants always include copy, whatever the reply text, so their indices are
     * fixed: 0 copy, 1 reply, 2 delete.
     */
    public void onReplyMoreMe2(int position) {
        listMoreArr.add("复制");
        listMoreArr.add("回复");
        listMoreArr.add("删除");

        // builder() is called on every use before setData, and show() must follow setData for the
        // new items to appear.
        listMoreDialog
                .builder()
                .setData(listMoreArr, (position1, tag) -> {
                    switch (position1) {
                        case 0:
                            replyMoreCopy();
                            break;
                        case 1:
                            replyMoreReply();
                            break;
                        case 2:
                            replyMoreDel(position);
                            break;
                    }
                });
        listMoreDialog.show();
    }

    /**
     * 其他人
     */
    public void onReplyMore2() {
        listMoreArr.add("复制");
        listMoreArr.add("回复");
        listMoreArr.add("举报");
        listMoreDialog
                .builder()
                .setData(listMoreArr, (position1, tag) -> {
                    switch (position1) {
                        case 0:
                            replyMoreCopy();
                            break;
                        case 1:
                            replyMoreReply();
                            break;
                        case 2:
                            replyMoreToReport();
                            break;
                    }
                });
        listMoreDialog.show();
    }

    /**
     * Dialog counterpart of onRequestForbidSuccess; the ban item, when present, is always index 3.
     */
    public void onRequestForbidSuccess2(final boolean isUserBan, final int position) {
        listMoreArr.add("复制");
        listMoreArr.add("回复");
        listMoreArr.add("删除");
        if (!TextUtils.equals(userId, CUtils.getUserId()))  //不是自己可以禁言
        {
            if (isUserBan) {
                listMoreArr.add("取消禁言");
            } else {
                listMoreArr.add("禁言3天");
            }
        }
        listMoreDialog
                .builder()
                .setData(listMoreArr, (position1, tag) -> {
                    switch (position1) {
                        case 0:
                            replyMoreCopy();
                            break;
                        case 1:
                            replyMoreReply();
                            break;
                        case 2:
                            replyMoreDel(position);
                            break;
                        case 3:
                            replyMoreMuted(isUserBan);
                            break;
                    }
                });
        listMoreDialog.show();
    }

    /**
     * 删除评论
     */
    public void showDeleteReplyAlertDialog(int position) {
        // Deletion runs only when the right-hand button labelled "是" is tapped; the other button
        // just closes the dialog.
        FriendsDialogHelper.showDialog(mAct, "确认删除此条回复？", "否", "是", new FriendsDialogHelper.OnDialogListener() {
            @Override
            public void onClickRight() {
                super.onClickRight();
                String replyIdToDelete = "";
                // Position -1 stands for the header reply loaded by getData; other positions index
                // the last loaded page. An out-of-range position leaves the id empty, so no
                // request is sent.
                if (position == -1) {
                    replyIdToDelete = topicDetailModel.getId();
                } else if (list.size() > position) {
                    replyIdToDelete = list.get(position).getId();
                }
                if (!TextUtils.isEmpty(replyIdToDelete)) {
                    final String id = replyIdToDelete;
                    model.onDeleteReply(id)
                            .subscribe(new NetObserver<BaseBean>(listener) {
                                @Override
                                public void onComplete(BaseBean o) {
                                    super.onComplete(o);
                                    // Both the position and the deleted id go to the view so it
                                    // can update either the header or the list row.
                                    pre.get().refreshListMoreDelUI(position, id);
                                }
                            });
                }
            }
        });
    }


    /**
     * 设置单/多图
     */
    public void setPic(LinearLayout linearLayout, PreviewHelper previewHelper, List<String> list) {
        // The helper is built once, on the first call; previewHelper values passed on later calls
        // are ignored.
        if (picSetting == null) {
            picSetting = new PicSettingUtil();
            picSetting.init(mAct, previewHelper, 0);
        }
        // Old images are always removed first; an empty or null list hides the container.
        linearLayout.removeAllViews();
        if (!CollectionUtil.isEmpty(list)) {
            linearLayout.setVisibility(View.VISIBLE);
            // Each image is added by its own setPic call with the total count and its index, e.g.
            // three images give calls with index 0, 1 and 2 and count 3.
            for (int i = 0, len = list.size(); i < len; i++) {
                picSetting.setPic(linearLayout, list.size(), i, list);
            }
        } else {
            linearLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 禁言，取消禁言
     */
    public void onBanUser(boolean isUserBan, String userId) {
        // isUserBan is the author's current state, so true sends an unban and shows the unmute
        // toast, and false bans.
        model.onForbid(isUserBan, userId)
                .subscribe(new NetObserver<BaseBean>(listener) {
                    @Override
                    public void onComplete(BaseBean o) {
                        super.onComplete(o);
                        ToastUtils.showShort(isUserBan ? "取消禁言成功" : "禁言成功");
                    }
                });
    }

    /**
     * 复制
     */
    private void replyMoreCopy() {
        // Copies the reply text from tag index 4, not the desc passed to listMore.
        ClipboardUtils.copyText(replyDesc);
        ToastUtils.showShort("已复制～");
    }

    /**
     * 回复
     */
    private void replyMoreReply() {
        // This writes null into the shared tag array itself, so later reads of index 3 also see
        // null.
        if(topBtn) listMoretags[3] = null;
        pre.get().listReplyClick(listMoretags);
    }

    /**
     * 删除
     */
    private void replyMoreDel(final int position) {
        showDeleteReplyAlertDialog(position);
    }

    /**
     * 禁言
     *  @param isUserBan
     */
    private void replyMoreMuted(boolean isUserBan) {
        // Acts on the author id from tag index 3, set by the last listMore call.
        onBanUser(isUserBan, replyUserId);
    }

    /**
     * 举报
     */
    private void replyMoreToReport() {
        // Opens the report screen with the author's name and reply id from the stored tags.
        ToActUtils.toReportReply(mAct,replyUserName, moreReplyId);
    }

    public void setPraiseUI(boolean isPraise, int praiseCount) {
        // Returns quietly when no view is attached, so a late praise response after the screen is
        // gone updates nothing.
        if(pre == null || pre.get() == null) return;
        if(isPraise){
            pre.get().praisedUI( praiseCount);
        }else {
            pre.get().unPraiseUI(praiseCount);
        }
    }
}
