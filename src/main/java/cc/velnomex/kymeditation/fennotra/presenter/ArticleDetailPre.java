/*
 * Drives a topic detail screen. It loads the topic and a paged list of its replies through
 * CommunityModel, and posts replies, uploading an optional picture first. It also toggles praise
 * on the topic and on replies, and builds a popup menu for each reply whose entries depend on
 * whether the current user is an admin or wrote the reply. RxJava observers pass results to the
 * view reached through pre.get(). initData must run before the menu and admin calls because it
 * creates userOperationPre, and setTopicDetail must have stored topicDetailModel before toPraise
 * or requestIsAdmin use it.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.community.TopicDetailModel;
import cc.velnomex.kymeditation.business.friends.helper.FriendsDialogHelper;
import cc.velnomex.kymeditation.business.helper.PreviewHelper;
import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.iview.IArticleDetailView;
import cc.velnomex.kymeditation.fennotra.model.CommunityModel;
import cc.velnomex.kymeditation.fennotra.model.bean.BaseBean;
import cc.velnomex.kymeditation.fennotra.model.bean.CommunityReplyListBean;
import cc.velnomex.kymeditation.fennotra.model.bean.DynamicDetailBean;
import cc.velnomex.kymeditation.fennotra.model.bean.MResultBean;
import cc.velnomex.kymeditation.fennotra.model.bean.ReplyPublishBean;
import cc.velnomex.kymeditation.fennotra.model.bean.UserBean;
import cc.velnomex.kymeditation.fennotra.model.body.ReplyPublishBody;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ListUI;
import cc.velnomex.kymeditation.fennotra.utils.PicSettingUtil;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.utils.UploadImageUtil;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import cc.velnomex.kymeditation.fennotra.widgets.ShowPop;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import cc.velnomex.kymeditation.dialogs.ShareDialog;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;
import cc.velnomex.kymeditation.utils.ClipboardUtils;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.KeyboardUtils;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;

import com.dalnotra.kotlin.widget.dialog.DialogLoading;
import com.zhihu.matisse.Matisse;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Holds the topic's praise state, the paging offset and the fields of the reply a menu was last
 * opened for; the menu callbacks read these fields after the popup is dismissed.
 */
public class ArticleDetailPre extends BasePresenter<IArticleDetailView> {
    private final CBaseAct act;
    private final ListUI listUI;
    private final NetControl.TaskListener listener;
    private final UploadImageUtil uploadImageUtil;
    private final CommunityModel model = new CommunityModel();
    /**
     * Praise type last passed to toPraise; the view reads it back through getPraiseType.
     */
    private int praiseType;
    /**
     * Praised state of the topic, seeded by setTopicDetail and flipped after each successful
     * toPraise request.
     */
    private boolean isPraise;
    private boolean isPraiseHistory;
    private String id;
    private String replyId;
    /**
     * Paging offset for the reply list: reset to 0 on refresh and advanced by 10 after each
     * non-empty page.
     */
    private int offset = 0;
    private final int count = 0;
    private int praiseCount;
    private int sortType = 2;
    private String userId;
    private String groupId;
    /**
     * Topic loaded by setTopicDetail; toPraise and requestIsAdmin read it, so they need a loaded
     * topic first.
     */
    private TopicDetailModel topicDetailModel;
    private UserOperationPre userOperationPre;
    private PicSettingUtil picSetting;
    private Disposable disposableListData;
    private Disposable disposableTopicDetail;
    private String desc;
    private List<TopicDetailModel> commentReplyListBeanItems;
    private CommunityReplyListBean.ResultBean commentReplyListBean;
    /**
     * Bracket-stripped tags of the reply whose menu or reply action ran last, in the order
     * position, reply id, user name, user id, text.
     */
    private String[] listMoretags;
    private String moreReplyId;
    private String replyUserId;
    private String replyDesc;
    private ReplyPublishBody replyPublishBody;
    /**
     * Popup menu, created on the first listMore call and reused afterwards.
     */
    private ShowPop showPop;
    /**
     * Entries of the popup menu; the menu builders append to it, so listMore clears it before each
     * build.
     */
    private List<String> listMoreArr;
    private View anchor;
    private String replyUserName;
    private UserBean userBean;
    private boolean isFollow;

    /**
     * The upload helper comes from getInstance and is initialised here before replyPublish can use
     * it; ListUI reports through the same task listener as the network calls.
     */
    public ArticleDetailPre(CBaseAct act, NetControl.TaskListener listener) {
        this.act = act;
        this.listener = listener;
        this.uploadImageUtil = UploadImageUtil.getInstance(act);
        uploadImageUtil.init();
        listUI = new ListUI(act, listener);
    }

    public int getPraiseType() {
        return praiseType;
    }

    public boolean isPraise() {
        return isPraise;
    }

    /**
     * Stores the topic id and the optional reply id used by the list and publish requests, and
     * creates the helper that answers the admin and ownership checks used by listMore.
     */
    public void initData(String id, String replyId, DialogLoading hintUI, BaseRecyclerAdapter adapter) {
        this.id = id;
        this.replyId = replyId;
        userOperationPre = new UserOperationPre(act, id, hintUI, listener, adapter);
    }

    /**
     * The listener parameter is used in place of the field, so callers choose where progress and
     * errors go. showError is passed on to the observer. A null result leaves the current detail
     * unchanged.
     */
    public void apiTopicDetail(NetControl.TaskListener listener, boolean showError) {
        model.getDynamicDetail(id)
                .subscribe(new NetObserver<DynamicDetailBean>(listener, showError) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Kept so that disposable() can cancel this request when the screen goes
                        // away.
                        disposableTopicDetail = d;
                    }

                    @Override
                    public void onComplete(DynamicDetailBean baseModel) {
                        super.onComplete(baseModel);
                        if (baseModel == null)
                            return;
                        setTopicDetail(baseModel);
                    }
                });
    }

    /**
     * Requests one page of replies at the current offset, sorted by sortType. A refresh resets the
     * offset and replaces the list; any other call appends to it.
     */
    public void apiListData(boolean isRefresh, boolean setRefreshing) {
        if (isRefresh)
            offset = 0;
        model.getCommentReplyList(id,
                sortType,
                replyId,
                offset)
                .subscribe(new NetObserver<CommunityReplyListBean>(listener, false) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposableListData = d;
                    }

                    @Override
                    public void onComplete(CommunityReplyListBean baseModel) {
                        super.onComplete(baseModel);
                        // Called before the null checks, so the refresh and load-more indicators
                        // stop even when the response has no body or result.
                        pre.get().finishRefreshMore();
                        if (baseModel == null) return;
                        CommunityReplyListBean.ResultBean resultBean = baseModel.getResult();
                        if (resultBean == null) return;
                        List<TopicDetailModel> items = resultBean.getItems();
                        if (items != null
                                && items.size() > 0) {
                            // Example: a refresh sets offset to 0, and a full page of 10 moves it
                            // to 10. A later page of 4 moves it to 20, appends the items and then
                            // marks loading finished because 4 is below 10.
                            offset += 10;
                            if (isRefresh) {
                                pre.get().refreshListUI(resultBean.getCount(),
                                        items);
                            } else {
                                pre.get().moreListUI(resultBean.getCount(),
                                        items);
                            }
                            if (items.size() < 10)
                                pre.get().loadMoreFinished(true);
                        } else {
                            // An empty or missing page also ends paging.
                            pre.get().loadMoreFinished(true);
                        }
                    }
                });
    }

    /**
     * 回复
     */
    public void replyPublish(String picPath,
                             String content,
                             String replyId,
                             View tvSendHint,
                             View tvSend) {
        // content must not be null. A reply needs text that is not blank after trimming, or a
        // picture. Otherwise the hint view is re-enabled and a "you haven't entered anything"
        // toast is shown.
        if (TextUtils.isEmpty(content.trim()) && TextUtils.isEmpty(picPath)) {
            tvSendHint.setEnabled(true);
            ToastUtils.showShort("你还没有输入任何内容哦");
            return;
        }
        // The keyboard is hidden only once the reply is known to have content.
        KeyboardUtils.hideSoftInput(tvSendHint);
        // The body is kept in a field and carries the id of the reply being answered; apiSend
        // later overwrites that id with the server's new reply id.
        replyPublishBody = new ReplyPublishBody();
        replyPublishBody.setDesc(content);
        replyPublishBody.setTopic_id(id);
        replyPublishBody.setReply_id(replyId);
        // With a picture, the send waits for the upload callback so the body can carry the
        // uploaded image URL. Without one, it is sent at once.
        if (!TextUtils.isEmpty(picPath)) {
            uploadImageUtil.onUploadImageSingle(picPath, act)
                    .setBack(imageUrl -> {
                        replyPublishBody.setImage(imageUrl);
                        apiSend(replyPublishBody,replyId,tvSend);
                    });
        } else {
            apiSend(replyPublishBody,replyId,tvSend);
        }
    }

    /**
     * Posts the reply. The send button is re-enabled on both success and error so it can be
     * pressed again.
     */
    private void apiSend(ReplyPublishBody replyModel,String replyId,View tvSend) {
        model.replyPublish(replyModel).subscribe(new NetObserver<ReplyPublishBean>(listener) {
            @Override
            public void onComplete(ReplyPublishBean baseModel) {
                super.onComplete(baseModel);
                tvSend.setEnabled(true);
                ReplyPublishBean.ResultBean resultBean = baseModel.getResult();
                if (resultBean == null) return;
                // The server-assigned reply id replaces the answered reply's id in the body. The
                // original replyId is passed to the view separately so it knows which list entry
                // was answered.
                replyModel.setReply_id(resultBean.getReply_id());
                pre.get().replySuccess(replyModel, replyId);
                ToastUtils.showShort("回复成功");
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                tvSend.setEnabled(true);
            }
        });
    }

    /***
     * 回复点赞
     */
    public void toReplyPraise(View view,
                              String pos,
                              String replyId,
                              String praise) {
        // praise "1" means the reply is already praised, so the request unpraises it; any other
        // value praises it. pos must be a decimal integer string, because Integer.valueOf throws
        // on anything else.
        model.replyPraise(replyId,
                TextUtils.equals(praise, "1") ? "unpraise" : "praise")
                .subscribe(new NetObserver<BaseBean>(listener) {
                    @Override
                    public void onSubscribe(Disposable d) {
                      
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // On failure the view restores the praise state of this reply id.
                        pre.get().praiseErrUI(replyId);
                    }

                    @Override
                    public void onComplete(BaseBean baseModel) {
                        super.onComplete(baseModel);
                        if (baseModel == null) return;
                        // The new state is the opposite of the old one: 1 when the reply was not
                        // praised before, 0 when it was.
                        pre.get().setListPraiseUI(view, Integer.valueOf(pos),
                                !TextUtils.equals(praise, "1") ? 1 : 0);
                    }
                });
    }

    /**
     * Copies the author id, group id, author and praise count out of the loaded topic. Both
     * isPraise and isPraiseHistory start from is_praise == 1.
     */
    public void setTopicDetail(DynamicDetailBean model) {
        topicDetailModel = model.getResult();
        // Concatenating with "" turns the ids into strings, which onRequestForbidSuccess compares
        // against the current user id.
        userId = "" + topicDetailModel.getUser_id();
        groupId = "" + topicDetailModel.getGroup_id();
        userBean = topicDetailModel.getUser();
        isPraise = (topicDetailModel.getIs_praise() == 1);
        isPraiseHistory = (topicDetailModel.getIs_praise() == 1);
        praiseCount = topicDetailModel.getPraise_count();
        // Exceptions thrown while the view refreshes are printed and swallowed, so the stored
        // fields stay set even if the UI update fails.
        try {
            pre.get().refreshUI(model.getResult());
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    /**
     * Only the first selected path is checked. When it is non-empty, the whole path list goes to
     * the view. An empty or null selection does nothing.
     */
    public void onChoosePhotoSuccess(Intent data) {
        List<String> paths = Matisse.obtainPathResult(data);
        if (paths != null && paths.size() > 0) {
            LogUtils.e("选择图片路径 >> " + paths.get(0));
            if (!StringUtils.isEmpty(paths.get(0)))
                pre.get().onChoosePhotoSuccess(paths);
            else
                ToastUtils.showShort("图片获取失败");
        }
    }


    public void replaceList(BaseRecyclerAdapter adapter, List<TopicDetailModel> list) {
        adapter.replaceList(list);
    }

    public void onShowShareDialog(TopicDetailModel data) {
        ShareDialog.get().showDialog(act, data);
    }

    /**
     * Exceptions here are printed and swallowed, such as a NullPointerException when the topic has
     * not been loaded yet.
     */
    public void requestIsAdmin() {
        try {
            userOperationPre.requestIsAdmin(topicDetailModel.getId(),
                    topicDetailModel.getUser_id(),
                    topicDetailModel,
                    false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addTopicReply(ReplyPublishBody replyPublishBody) {
        // ListUI builds the view entry from the published body, and the view then shows it as a
        // direct reply to the topic.
        pre.get().refreshTopicReply(listUI.addTopicReply(replyPublishBody));
    }

    /**
     * Positions at or past the end of the adapter list are ignored, so a reply to an entry that
     * has since gone changes nothing.
     */
    public void addListReply(int position, ReplyPublishBody replyModel, BaseRecyclerAdapter adapter) {
        if (position < adapter.getList().size()) {
            listUI.addListReply(adapter, position, replyModel);
            pre.get().refreshListReply(position);
        }
    }


    /**
     * Opens the action menu for one reply, described by tags; desc is the reply text, and an empty
     * desc leaves out the copy entry. The menu is chosen in this order: admin, then the current
     * user's own reply, then anyone else's reply.
     */
    public void listMore(String[] tags, View anchor, String desc, View popLayout, BaseRecyclerAdapter adapter) {
        this.desc = desc;
        // Each tag may arrive wrapped in square brackets, for example "[3]" becomes "3". The
        // stripped values are written back into the caller's array.
        for (int i = 0, l = tags.length; i < l; i++) {
            String tag = tags[i];
            tag = tag.replace("[", "")
                    .replace("]", "");
            tags[i] = tag;
        }
        // The tags array must hold at least five entries in the order position, reply id, user
        // name, user id, text.
        replyUserId = tags[3];
        replyDesc = tags[4];
        moreReplyId = tags[1];
        replyUserName = tags[2];
        listMoretags = tags;
        // Parsed with Integer.valueOf, so a non-numeric first tag throws.
        int pos = Integer.valueOf(tags[0]);
        this.anchor = anchor;
        // The popup is created once, with the first popLayout and adapter. Later calls reuse it
        // and ignore the layout and adapter they pass.
        if (showPop == null) {
            showPop = new ShowPop(act, popLayout, adapter);
            listMoreArr = new ArrayList<>();
        }
        listMoreArr.clear();
        // The admin menu needs a network round trip for the author's ban status, so it appears
        // only after onReplyMoreAnim gets an answer.
        if (userOperationPre.isAdmin()) {
            onReplyMoreAnim(pos);
        } else if (userOperationPre.isTopicMine(replyUserId)) {
            onReplyMoreMe(pos);
        } else {
            onReplyMore();
        }
    }

    /**
     * Parses tags exactly as listMore does, but shows no menu. It hands the parsed tags to the
     * view as a reply request.
     */
    public void replyMoreReply(String[] tags, View anchor, String desc, View popLayout, BaseRecyclerAdapter adapter) {
        this.desc = desc;
        for (int i = 0, l = tags.length; i < l; i++) {
            String tag = tags[i];
            tag = tag.replace("[", "")
                    .replace("]", "");
            tags[i] = tag;
        }
        replyUserId = tags[3];
        replyDesc = tags[4];
        moreReplyId = tags[1];
        replyUserName = tags[2];
        listMoretags = tags;
        replyMoreReply();
    }

    /**
     * Fetches whether the reply's author is banned, then builds the admin menu with the matching
     * mute or unmute entry. A null response or result shows no menu.
     */
    public void onReplyMoreAnim(int pos) {
        model.getUserStatus(replyUserId)
                .subscribe(new NetObserver<MResultBean>(listener) {
                    @Override
                    public void onComplete(MResultBean baseModel) {
                        super.onComplete(baseModel);
                        if (baseModel == null) return;
                        MResultBean.ResultBean resultBean = baseModel.getResult();
                        if (resultBean == null) return;
                        onRequestForbidSuccess(resultBean.isBan(), pos);
                    }
                });
    }

    /**
     * Menu for the user's own reply: [Delete] when the text is empty, otherwise [Copy, Delete].
     * The click handlers map positions to match these layouts.
     */
    public void onReplyMoreMe(int pos) {
        if (TextUtils.isEmpty(desc)) {
            listMoreArr.add("删除");
            showPop.show(listMoreArr, anchor, new ShowPop.PopCallbacks() {
                @Override
                public void onItemClick(int position) {
                    if (position == 0)
                        replyMoreDel(pos);
                }
            });
        } else {
            listMoreArr.add("复制");
            listMoreArr.add("删除");
            showPop.show(listMoreArr, anchor, new ShowPop.PopCallbacks() {
                @Override
                public void onItemClick(int position) {
                    if (position == 0)
                        replyMoreCopy();
                    else if (position == 1)
                        replyMoreDel(pos);
                }
            });
        }
    }

    /**
     * Menu for someone else's reply: [Report] when the text is empty, otherwise [Copy, Report].
     */
    public void onReplyMore() {
        if (TextUtils.isEmpty(desc)) {
            listMoreArr.add("举报");
            showPop.show(listMoreArr, anchor, new ShowPop.PopCallbacks() {
                @Override
                public void onItemClick(int position) {
                    if (position == 0)
                        replyMoreToReport();
                }
            });
        } else {
            listMoreArr.add("复制");
            listMoreArr.add("举报");
            showPop.show(listMoreArr, anchor, new ShowPop.PopCallbacks() {
                @Override
                public void onItemClick(int position) {
                    if (position == 0)
                        replyMoreCopy();
                    else if (position == 1)
                        replyMoreToReport();
                }
            });
        }
    }

    /**
     * Admin menu. The mute entry, "unmute" when isBan is true and "mute 3 days" otherwise, is
     * added only when the topic author id in userId differs from the current user id.
     */
    public void onRequestForbidSuccess(boolean isBan,int pos) {
        
        // Example: empty text, author is not the current user and is not banned gives [Delete,
        // Mute 3 days]. Position 1 then mutes. When the ids match, only [Delete] is shown, and
        // position 1 never occurs.
        if (TextUtils.isEmpty(desc)) {
            listMoreArr.add("删除");
            if (!TextUtils.equals(userId, CUtils.getUserId())) {
                if (isBan)
                    listMoreArr.add("取消禁言");
                else
                    listMoreArr.add("禁言3天");
            }
            showPop.show(listMoreArr, anchor, new ShowPop.PopCallbacks() {
                @Override
                public void onItemClick(int position) {
                    if (position == 0)
                        replyMoreDel(pos);
                    else if (position == 1)
                        replyMoreMuted(isBan);
                }
            });
        } else {
            // With text the order is [Copy, Delete, mute entry], so each action sits one position
            // later than in the empty-text menu.
            listMoreArr.add("复制");
            listMoreArr.add("删除");
            if (!TextUtils.equals(userId, CUtils.getUserId())) {
                if (isBan)
                    listMoreArr.add("取消禁言");
                else
                    listMoreArr.add("禁言3天");
            }
            showPop.show(listMoreArr, anchor, new ShowPop.PopCallbacks() {
                @Override
                public void onItemClick(int position) {
                    if (position == 0)
                        replyMoreCopy();
                    else if (position == 1) {
                        replyMoreDel(pos);
                    } else if (position == 2) {
                        replyMoreMuted(isBan);
                    }
                }
            });
        }
    }

    /**
     * Asks for confirmation, then deletes the reply whose menu was opened last. The view removes
     * the entry at pos only after the server confirms.
     */
    public void showDeleteReplyAlertDialog(int pos) {
        FriendsDialogHelper.showDialog(act, "确认删除此条回复？", "否", "是", new FriendsDialogHelper.OnDialogListener() {
            @Override
            public void onClickRight() {
                super.onClickRight();
                // moreReplyId is read when the confirm button is pressed, so it is the id stored
                // by the latest listMore or replyMoreReply call.
                model.onDeleteReply(moreReplyId)
                        .subscribe(new NetObserver<BaseBean>(listener) {
                            @Override
                            public void onComplete(BaseBean baseModel) {
                                super.onComplete(baseModel);
                                pre.get().refreshListMoreDelUI(pos);
                            }
                        });

            }
        });
    }

    /**
     * The picture helper is created on first use with the given preview helper and kept for later
     * calls. Old views are always removed first. An empty or null list hides the container;
     * otherwise setPic runs once per image, each time with the total count.
     */
    public void setPic(LinearLayout llPic, PreviewHelper previewHelper, List<String> imgs) {
        if (picSetting == null) {
            picSetting = new PicSettingUtil();
            picSetting.init(act, previewHelper, 0);
        }
        llPic.removeAllViews();
        if (!CollectionUtil.isEmpty(imgs)) {
            llPic.setVisibility(View.VISIBLE);
            for (int i = 0, l = imgs.size(); i < l; i++) {
                picSetting.setPic(llPic, imgs.size(), i, imgs);
            }
        } else {
            llPic.setVisibility(View.GONE);
        }
    }

    /**
     * isBan is the author's current ban state, so true lifts the ban and false imposes it. The
     * success toast follows the same choice.
     */
    public void onBanUser(boolean isBan, String userId) {
        model.onForbid(isBan, userId)
                .subscribe(new NetObserver<BaseBean>(listener) {
                    @Override
                    public void onComplete(BaseBean baseModel) {
                        super.onComplete(baseModel);
                        ToastUtils.showShort(isBan ? "取消禁言成功" : "禁言成功");
                    }
                });
    }

    private void replyMoreCopy() {
        // Copies the text of the reply whose menu was opened.
        ClipboardUtils.copyText(replyDesc);
        ToastUtils.showShort("已复制～");
    }

    private void replyMoreReply() {
        pre.get().listReplyClick(listMoretags);
    }

    private void replyMoreDel(int pos) {
        showDeleteReplyAlertDialog(pos);
    }

    private void replyMoreMuted(boolean isBan) {
        onBanUser(isBan, replyUserId);
    }

    private void replyMoreToReport() {
        // Opens the report screen for the reply, using the author name and reply id stored by
        // listMore.
        ToActUtils.toReportReply(act, replyUserName, moreReplyId);
    }

    /**
     * 点赞
     */
    public void toPraise(int praiseType, boolean is) {
        this.praiseType = praiseType;
        if (!is) {
            if (praiseType == topicDetailModel.getPraise_type()
                    && topicDetailModel.isPraise())
                isPraise = true;
            else
                isPraise = false;
        }
        // The request is chosen from the state before the toggle: already praised sends
        // "unpraise".
        model.topicPraise(id, isPraise ? "unpraise" : "praise")
                .subscribe(new NetObserver<BaseBean>(listener) {
                    @Override
                    public void onSubscribe(Disposable d) {
                    
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        pre.get().praiseErrUI(id);
                    }

                    @Override
                    public void onComplete(BaseBean baseModel) {
                        super.onComplete(baseModel);
                        // Flipped only after the server succeeds, so a failed request leaves the
                        // state unchanged.
                        isPraise = !isPraise;
                        int praise = 0;
                        try {
                            // Example: the topic is marked praised with count 5 and this call
                            // unpraises. isPraise becomes false, praise_type is set to 0, and
                            // praiseCount becomes 4. The local praise keeps the 5 read here.
                            praise = topicDetailModel.getPraise_count();
                            if (isPraise) {
                                topicDetailModel.setPraise_type(praiseType);
                                if (topicDetailModel.isPraise())
                                    praiseCount = topicDetailModel.getPraise_count();
                                else
                                    praiseCount = topicDetailModel.getPraise_count() + 1;
                            } else {
                                topicDetailModel.setPraise_type(0);
                                if (topicDetailModel.isPraise())
                                    praiseCount = topicDetailModel.getPraise_count() - 1;
                                else
                                    praiseCount = topicDetailModel.getPraise_count();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The view refreshes first. The topic count is then set to the value read
                        // at the start of this callback, and that same value goes to setPraiseUI.
                        // Exceptions in either block are printed and ignored.
                        try {
                            pre.get().refreshData();
                            topicDetailModel.setPraise_count(praise);
                            setPraiseUI(isPraise, praise);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Returns quietly when no view is attached. Otherwise it picks the praised or unpraised UI and
     * passes the count through unchanged.
     */
    public void setPraiseUI(boolean isPraise, int praise) {
        if (pre == null || pre.get() == null)
            return;
        if (isPraise)
            pre.get().praisedUI(praise);
        else
            pre.get().unPraiseUI(praise);
    }

    /**
     * Cancels the list and detail requests, the only subscriptions this class keeps. Calling it
     * before either request started does nothing.
     */
    public void disposable() {
        if (disposableListData != null)
            disposableListData.dispose();
        if (disposableTopicDetail != null)
            disposableTopicDetail.dispose();
    }

    /**
     * Removes the topic from favorites. The progress dialog is dismissed on both success and
     * error, and an error toast is shown only when the observer asks for one.
     */
    public void onUnFavorite(String id) {
        act.showProgressDialog();
        ApiTransformer.doTopicUnStar(id, String.class)
                .subscribe(new KYBaseObserver<BaseEntity<String>>() {
                    @Override
                    public void onNext(BaseEntity<String> stringBaseEntity) {
                        act.dismissProgressDialog();
                        if (stringBaseEntity != null) {
                            ToastUtils.showShort("取消收藏成功");
                            pre.get().onUnFavoriteUI(true);
                        }
                    }

                    @Override
                    public void onHandleError(Throwable throwable, boolean showToast) {
                        act.dismissProgressDialog();
                        if (showToast)
                            ToastUtils.showShort(throwable.getMessage());
                    }
                });
    }

    /**
     * Adds the topic to favorites with the same dialog and error handling as onUnFavorite; a null
     * response shows no success toast.
     */
    public void onFavorite(String id) {
        act.showProgressDialog();
        ApiTransformer.doTopicStar(id, String.class)
                .subscribe(new KYBaseObserver<BaseEntity<String>>() {
                    @Override
                    public void onNext(BaseEntity<String> stringBaseEntity) {
                        act.dismissProgressDialog();
                        if (stringBaseEntity != null) {
                            ToastUtils.showShort("收藏成功");
                            pre.get().onFavorite(true);
                        }
                    }

                    @Override
                    public void onHandleError(Throwable throwable, boolean showToast) {
                        act.dismissProgressDialog();
                        if (showToast)
                            ToastUtils.showShort(throwable.getMessage());
                    }
                });
    }
}
