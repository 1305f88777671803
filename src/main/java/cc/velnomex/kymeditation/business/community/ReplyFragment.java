/*
 * Shows the replies of one topic inside the topic detail screen. Loading and most reply actions go
 * to HotestPresenter, while this fragment keeps the adapter, the paging flags and the per-reply
 * bottom menus. newInstance stores the topic id and sort type, initData reads them back and
 * creates the presenter, doBusiness gives the presenter the RecyclerView and adapter, and
 * initListener, which uses mAdapter, must run after doBusiness. A page is requested at an offset
 * equal to the current list size, and onRequestCommentFinish merges the result, updates
 * isNoMoreData and reports back to the host TopicDetailActivity.
 */
package cc.velnomex.kymeditation.business.community;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseFragment;
import cc.velnomex.kymeditation.bean.community.CommentModel;
import cc.velnomex.kymeditation.bean.community.CommentPage;
import cc.velnomex.kymeditation.bean.community.Group;
import cc.velnomex.kymeditation.bottomsheets.BottomMenuDialog;
import cc.velnomex.kymeditation.bottomsheets.SheetItem;
import cc.velnomex.kymeditation.business.community.presenter.HotestPresenter;
import cc.velnomex.kymeditation.business.community_new.TopicDetailActivity;
import cc.velnomex.kymeditation.business.community_new.adapter.TopicReplyAdapter;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.business.helper.RefreshHelper;
import cc.velnomex.kymeditation.business.login.LoginHelper;
import cc.velnomex.kymeditation.caches.UserCache;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.utils.ClipboardUtils;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;
import cc.velnomex.kymeditation.widgets.dialogs.CommentDialogHelper;

import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.utils.JumpTargetUtil;
import com.dalnotra.kotlin.utils.UMUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The host activity is cast to TopicDetailActivity in several places, so this fragment can only be
 * hosted by that activity.
 */
public class ReplyFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Stays "0" until initData runs; if the arguments lack "topic_id", Bundle.getString returns
     * null and replaces it.
     */
    private String mTopicId = "0"; //话题ID

    /**
     * Set only through setIsAdmin; onOperationReply uses it to choose between the presenter's
     * admin flow and the local user menus.
     */
    private boolean isAdmin = false;   //用户身份 ， 是否是管理员

    private TopicReplyAdapter mAdapter;
    private LinearLayoutManager linearLayoutManager;

    private HotestPresenter hotestPresenter;
    private TopicDetailActivity topicDetailActivity;

    /**
     * Written by onRequestReplyList with the offset it last passed to the presenter; onLoadMore
     * computes its own offset and does not update it.
     */
    private int mOffset = 0;  //加载更多时候的 offset

    /**
     * True once a page came back empty or RefreshHelper reported no more data; a refresh resets it
     * to false. Read through isNomoreData.
     */
    private boolean isNoMoreData = false;

    /**
     * Replaced in initData by the "comment_sort_type" argument, which may be null if that key was
     * not set.
     */
    private String mSortType = "0";

    /**
     * Only stored and returned through setGroup and getGroup.
     */
    private Group mGroup;

    /**
     * params is stored as the topic id; both keys must match the ones initData reads.
     */
    public static ReplyFragment newInstance(String params, String sortType) {

        Bundle args = new Bundle();

        args.putString("topic_id", params);
        args.putString("comment_sort_type", sortType);

        ReplyFragment fragment = new ReplyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_reply;
    }

    @Override
    public void initView() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Throws ClassCastException if the host is another activity; until this runs
        // topicDetailActivity is null, which is why callers check it.
        topicDetailActivity = (TopicDetailActivity) getLifecycleActivity();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Bundle.getString returns null for a missing key, so a fragment built without
            // newInstance arguments keeps a null id rather than "0".
            mTopicId = bundle.getString("topic_id");
            mSortType = bundle.getString("comment_sort_type");
        }

        LogUtils.e("mTopicId >> " + mTopicId);
        LogUtils.e("mSortType >> " + mSortType);

        // The presenter is created only here, so entry points that may run earlier, such as
        // requestData and onRequestReplyList, check it for null.
        hotestPresenter = new HotestPresenter();
        hotestPresenter.init(mActivity, this);
    }

    @Override
    public void doBusiness() {
        // Builds the vertical list, then hands the RecyclerView and the new adapter to the
        // presenter, which takes over the adapter's data handling.
        linearLayoutManager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        //RecyclerView adapter
        mAdapter = new TopicReplyAdapter(mContext, getLayoutInflater());
        //将adapter的抽象操作交给presenter处理
        hotestPresenter.initData(mRecyclerView, mAdapter);
    }

    /**
     * true restarts at offset 0; false appends the next page after what is already loaded.
     */
    public void requestData(boolean isRefresh) {
        if (isRefresh) {
            onRefresh();
        } else {
            onLoadMore();
        }

    }

    @Override
    protected void onReloadData() {
        super.onReloadData();
    }

    private void onLoadMore() {
        if (hotestPresenter == null) {
            return;
        }

        List<CommentModel> commentModelList = hotestPresenter
                .getDataList();
        // The offset is the number of replies already held; for example, with 20 loaded the next
        // request starts at 20.
        int offset = commentModelList.size();

        //获取主题下面更多评论
        hotestPresenter.requestCommentList(false, offset);

    }

    private void onRefresh() {
        if (hotestPresenter == null) {
            return;
        }
        // A refresh always asks for the first page; the old items are cleared only when the result
        // arrives in onRequestCommentFinish.
        hotestPresenter.requestCommentList(true, 0);
    }

    /**
     * Takes the presenter's shared list and latest CommentPage; commentPage is used without a null
     * check, so this must only be called after a request has produced a page.
     */
    public void onRequestCommentFinish(boolean isRefresh) {
        if (hotestPresenter == null) {
            return;
        }

        List<CommentModel> commentModelList = hotestPresenter
                .getDataList();

        CommentPage commentPage = hotestPresenter.getCommentPage();

        LogUtils.e("entity.toString() >> " + commentPage.toString());

        List<CommentModel> itemList = commentPage.getItems();

        // On refresh the old items are cleared before the new page is added, so page one replaces
        // the list instead of being appended to it.
        if (isRefresh) {
            //如果是下拉刷新， 清空集合
            commentModelList.clear();
            isNoMoreData = false;

            topicDetailActivity.onRequestFinish(true, false);
        } else {
            //上拉加载更多

            if (CollectionUtil.isEmpty(itemList)) {
                // When loading more, an empty page means the end was reached and the host is told
                // that there is no more data.
                isNoMoreData = true;
                topicDetailActivity.onRequestFinish(false, true);
            } else {
                isNoMoreData = false;
                topicDetailActivity.onRequestFinish(false, false);
            }

        }

        // A null or empty page adds nothing but still falls through to the checks below.
        if (!CollectionUtil.isEmpty(itemList)) {
            commentModelList.addAll(itemList);
        }

        //移出空布局
        removeEmptyView();

        // This second check can override the flags set above: a refresh that returns a page
        // RefreshHelper judges final first reports (true, false) and then (true, true), so the
        // host is notified twice.
        if (!RefreshHelper.getInstance().hasMoreData(itemList)) {
            isNoMoreData = true;
            topicDetailActivity.onRequestFinish(isRefresh, true);
        }

        // Tested after the merge, so a refresh that returns nothing clears the list and shows the
        // empty view.
        if (CollectionUtil.isEmpty(commentModelList)) {
            showEmptyView(0);
        }

        // The adapter is given the presenter's list and fully redrawn.
        mAdapter.setData(commentModelList);
        mAdapter.notifyDataSetChanged();
    }


    /**
     * 是否还有更多数据
     *
     * @return true , 没有更多数据
     */
    public boolean isNomoreData() {
        return isNoMoreData;
    }

    public boolean checkBottomSHow() {
        // True when the host's checkBottomMenuShow reports so; all adapter listeners except the
        // user click return early in that case.
        return topicDetailActivity != null && topicDetailActivity.checkBottomMenuShow();
    }

    /**
     * 回复话题成功
     * @param newCommentReply
     */
    public void onReplyTopSuccess(CommentModel newCommentReply) {
        // A null reply is ignored; otherwise the new reply is put at index 0 of the presenter's
        // list and the whole adapter is refreshed.
        if (newCommentReply == null) {
            return;
        }

        //移出空布局
        removeEmptyView();

        //将该条数据添加到回复列表顶部
        hotestPresenter.getDataList().add(0, newCommentReply);
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void initListener() {
        //回复话题
        mAdapter.setOnClickBlankListener((model, position) -> {
            // Checks run in a fixed order: host bottom-menu state, then login, then host type, and
            // each failing check ends the tap silently.
            if (checkBottomSHow()) {
                return;
            }
            if (!LoginHelper.isLogin(mActivity)) {
                return;
            }
            // The instanceof test protects the cast that follows.
            if (mActivity instanceof TopicDetailActivity) {
                UMUtils.onEvent(mActivity, UMParams.v1_clk_com_topicdetail_reply_reply);
                ((TopicDetailActivity) mActivity).onPrePublishReply(model, position);
            }
        });

        //更多操作
        mAdapter.setOnOperateMoreClickListener((model, position) -> {
            // The more-actions tap is not login-gated; the presenter's onOperationReply decides
            // what follows.
            if (checkBottomSHow()) {
                return;
            }
            if (hotestPresenter != null) {
                hotestPresenter.onOperationReply(model, position);
            }
        });

        //点击整个item
        mAdapter.setOnClickReplyListener((model, position) -> {
            if (checkBottomSHow()) {
                return;
            }
            if (!LoginHelper.isLogin(mActivity)) {
                return;
            }
            if (mActivity instanceof TopicDetailActivity) {
                ((TopicDetailActivity) mActivity).onPrePublishReply(model, position);
            }

        });

        //点赞
        mAdapter.setOnPraiseListener((model, position) -> {
            // Likes are passed to the presenter with the adapter position so that one row can be
            // updated.
            if (checkBottomSHow()) {
                return;
            }
            if (hotestPresenter == null) {
                return;
            }
            hotestPresenter.onReplyPraise(model, position);
        });

        //点击评论内容，跳转详情页面
        mAdapter.setOnToReplyDetailListener((model, position) -> {
            if (checkBottomSHow()) {
                return;
            }
            String topicId = mTopicId;
            // The reply's id is turned into a String by concatenation, because the detail screen
            // takes string ids.
            String replyId = (model.getId()) + "";
            ActivityBridge.toReplyDetailActivity(mActivity, topicId, replyId);
        });

        //点击用户头像
        mAdapter.setOnClickAvatarListener(model -> {
            if (checkBottomSHow()) {
                return;
            }
            if (!LoginHelper.isLogin(mActivity)) {
                return;
            }
            if (hotestPresenter != null) {
                UMUtils.onEvent(mActivity, UMParams.v1_clk_com_topicdetail_reply_user);
                // The avatar tap fires the analytics event and opens the author's profile, but
                // only when logged in and the presenter exists.
                JumpTargetUtil.INSTANCE.toUserDetailAct(mActivity, model.getUser_id() + "");
            }

        });

        //预览图片
        mAdapter.setOnPreviewImageListener((images, imageList, clickIndex) -> {

            if (checkBottomSHow()) {
                return;
            }

            if (topicDetailActivity != null) {
                topicDetailActivity.onPreviewPhoto(images, imageList, clickIndex);
            }
        });


        //点击用户
        mAdapter.setOnClickUserListener((userBean) -> {
            // Unlike the other listeners, this one skips the bottom-menu and login checks and only
            // needs the host and a non-null user.
            if (this.topicDetailActivity != null && userBean != null) {
                //跳转到用户个人中心
                ActivityBridge.toPersonalActivity(this.mActivity, userBean.getId() + "");
            }
        });
    }

    /**
     * 请求回复列表
     *
     * @param isRefresh
     */
    public void onRequestReplyList(boolean isRefresh) {
        // Does the same as requestData but also records the offset in mOffset; for example, a
        // refresh gives 0 and a load more with 35 replies gives 35.
        if (hotestPresenter != null) {
            List<CommentModel> commentModelList = hotestPresenter
                    .getDataList();
            int offset = isRefresh ? 0 : commentModelList.size();
            mOffset = offset;
            hotestPresenter.requestCommentList(isRefresh, offset);
        }

    }

    /**
     * 管理员操作菜单：复制、回复、删除和禁言
     *
     * @param model
     */
    public void onRequestForbidSuccess(CommentModel model, boolean isBanned, int position) {

        // Admin menu with copy, reply and delete, plus a ban toggle added only for other users'
        // replies. The ids here are four=copy, thr=reply, one=delete, two=ban, which differ from
        // the ids in onOperationReply.
        List<SheetItem> itemList = new ArrayList<>();
        SheetItem itemCopy = new SheetItem.Builder()
                .id(R.id.bottom_sheet_four)
                .desc("复制")
                .isLast(false)
                .build();

        SheetItem itemReply = new SheetItem.Builder()
                .id(R.id.bottom_sheet_thr)
                .desc("回复")
                .isLast(false)
                .build();

        SheetItem itemDel = new SheetItem.Builder()
                .id(R.id.bottom_sheet_one)
                .desc("删除")
                .isLast(false)
                .build();

        itemList.add(itemCopy);
        itemList.add(itemReply);
        itemList.add(itemDel);

        // Ownership is tested by string equality, so user id 1024 matches "1024"; isReplyMine
        // instead compares longs against UserCache.
        boolean isMine = TextUtils.equals(model.getUser_id() + "", CUtils.getUserId());
        if (!isMine) {//别人评论禁言
            //是否是禁言
            SheetItem itemForbid = isBanned
                    ? new SheetItem.Builder().id(R.id.bottom_sheet_two)
                    .desc("取消禁言")
                    .isLast(false)
                    .build()
                    : new SheetItem.Builder().id(R.id.bottom_sheet_two)
                    .desc("禁言3天")
                    .isLast(false)
                    .build();
            // The label follows isBanned: "取消禁言" (lift ban) when true and "禁言3天" (ban for 3 days)
            // otherwise, both under the same id.
            itemList.add(itemForbid);

        }

        BottomMenuDialog bottomMenuDialog = BottomMenuDialog.create(mActivity);
        bottomMenuDialog.setSheetItems(itemList)
                .setOnSheetItemClick(id -> {

                    // Each id maps to one action; ids not in the list fall through to default and
                    // do nothing.
                    switch (id) {
                        case R.id.bottom_sheet_one://删除
                            showDeleteReplyAlertDialog(model, position);
                            break;

                        case R.id.bottom_sheet_two://禁言

                            if (hotestPresenter == null) {
                                // The return only ends this click handler, so without a presenter
                                // the ban tap does nothing.
                                return;
                            }
                            String userID = model.getUser_id() + "";
                            // isBanned is passed through unchanged, so the presenter decides
                            // between lifting and applying the ban.
                            hotestPresenter.onBanUser(isBanned, userID);
                            break;

                        case R.id.bottom_sheet_four://复制
                            // Copies the reply text and shows a short toast.
                            ClipboardUtils.copyText(model.getDesc());
                            ToastUtils.showShort("已复制～");
                            break;
                        case R.id.bottom_sheet_thr://回复
                            if (topicDetailActivity != null) {
                                // The admin reply goes through showCommentDialog, while the user
                                // menus call onPrePublishReply.
                                topicDetailActivity.showCommentDialog(model, position);
                            }
                            break;

                        default:
                            break;
                    }

                });

        bottomMenuDialog.show();

    }

    /**
     * 显示删除
     *
     * @param model
     * @param position
     */
    public void showDeleteReplyAlertDialog(CommentModel model, int position) {
        // Deleting happens only if the user confirms, and then only when the presenter exists.
        CommentDialogHelper.showOptionDialog(mActivity,
                "确认删除此条回复？",
                () -> {
                    if (hotestPresenter != null) {
                        hotestPresenter.onDeleteReply(model, position);
                    }
                });
    }

    /**
     * 更多操作
     * @param model
     * @param position
     */
    public void onOperationReply(CommentModel model, int position) {
        // A null model is ignored. Admins go through the presenter's onReplyForbid, and others get
        // a local menu: copy, reply and delete for their own reply, or copy, reply and report for
        // someone else's. Both use thr=copy, two=reply, one=delete or report.
        if (model == null) {
            return;
        }
        if (this.isAdmin) {//管理员
            if (hotestPresenter != null) {
                hotestPresenter.onReplyForbid(model, position);
            }
        } else {
            boolean isMyReply = isReplyMine(model);
            if (isMyReply) {
                //删除

                List<SheetItem> itemList = new ArrayList<>();
                SheetItem itemCopy = new SheetItem.Builder()
                        .id(R.id.bottom_sheet_thr)
                        .desc("复制")
                        .isLast(true)
                        .build();

                SheetItem itemReply = new SheetItem.Builder()
                        .id(R.id.bottom_sheet_two)
                        .desc("回复")
                        .isLast(false)
                        .build();

                SheetItem itemDel = new SheetItem.Builder()
                        .id(R.id.bottom_sheet_one)
                        .desc("删除")
                        .isLast(false)
                        .build();

                itemList.add(itemCopy);
                itemList.add(itemReply);
                itemList.add(itemDel);

                BottomMenuDialog bottomMenuDialog = BottomMenuDialog.create(mActivity);
                bottomMenuDialog.setSheetItems(itemList)
                        .setOnSheetItemClick(id -> {

                            switch (id) {
                                case R.id.bottom_sheet_one://删除
                                    // Each menu choice logs the same analytics event, with a
                                    // status value naming the action.
                                    UMUtils.onEvent(mActivity, UMParams.v1_clk_com_topicdetail_replyupright, UMUtils.getMap(UMParams.status, "删除"));

                                    showDeleteReplyAlertDialog(model, position);
                                    break;

                                case R.id.bottom_sheet_two://回复
                                    // mActivity is cast without an instanceof test, so this relies
                                    // on the host being TopicDetailActivity.
                                    if (mActivity != null) {
                                        UMUtils.onEvent(mActivity, UMParams.v1_clk_com_topicdetail_replyupright, UMUtils.getMap(UMParams.status, "回复"));

                                        ((TopicDetailActivity) mActivity).onPrePublishReply(model, position);
                                    }
                                    break;
                                case R.id.bottom_sheet_thr:
                                    UMUtils.onEvent(mActivity, UMParams.v1_clk_com_topicdetail_replyupright, UMUtils.getMap(UMParams.status, "复制"));

                                    //复制
                                    ClipboardUtils.copyText(model.getDesc());
                                    ToastUtils.showShort("已复制～");
                                    break;
                            }

                        });

                bottomMenuDialog.show();

            } else {

                List<SheetItem> itemList = new ArrayList<>();
                SheetItem itemCopy = new SheetItem.Builder()
                        .id(R.id.bottom_sheet_thr)
                        .desc("复制")
                        .isLast(true)
                        .build();

                SheetItem itemReply = new SheetItem.Builder()
                        .id(R.id.bottom_sheet_two)
                        .desc("回复")
                        .isLast(false)
                        .build();

                // The report entry reuses the delete id and is drawn in the c_FB4363 colour.
                SheetItem itemDel = new SheetItem.Builder()
                        .id(R.id.bottom_sheet_one)
                        .desc("举报")
                        .color(mContext.getResources().getColor(R.color.c_FB4363))
                        .isLast(false)
                        .build();

                itemList.add(itemCopy);
                itemList.add(itemReply);
                itemList.add(itemDel);

                BottomMenuDialog bottomMenuDialog = BottomMenuDialog.create(mActivity);
                bottomMenuDialog.setSheetItems(itemList)
                        .setOnSheetItemClick(id -> {

                            switch (id) {
                                case R.id.bottom_sheet_one://举报
                                    UMUtils.onEvent(mActivity, UMParams.v1_clk_com_topicdetail_replyupright, UMUtils.getMap(UMParams.status, "举报"));

                                    if (hotestPresenter == null) {
                                        return;
                                    }
                                    // The report is handled by the presenter, which gets both the
                                    // model and its position.
                                    hotestPresenter.onReplyReport(model, position);
                                    break;

                                case R.id.bottom_sheet_two://回复
                                    if (mActivity != null) {
                                        UMUtils.onEvent(mActivity, UMParams.v1_clk_com_topicdetail_replyupright, UMUtils.getMap(UMParams.status, "回复"));

                                        ((TopicDetailActivity) mActivity).onPrePublishReply(model, position);
                                    }
                                    break;
                                case R.id.bottom_sheet_thr:
                                    UMUtils.onEvent(mActivity, UMParams.v1_clk_com_topicdetail_replyupright, UMUtils.getMap(UMParams.status, "复制"));

                                    //复制
                                    ClipboardUtils.copyText(model.getDesc());
                                    ToastUtils.showShort("已复制～");
                                    break;
                            }

                        });

                bottomMenuDialog.show();

            }
        }
    }

    /**
     * A null model counts as not mine; otherwise the reply's user id is compared as a long with
     * UserCache's current user id.
     */
    public boolean isReplyMine(CommentModel model) {
        if (model == null) {
            return false;
        }
        long userId = UserCache.getInstance().getCurrUserId();
        if (model.getUser_id() == userId) {
            return true;
        }
        return false;
    }

    public void setSortType(String sortType) {
        this.mSortType = sortType;
    }

    public String getSortType() {
        return mSortType;
    }

    public String getTopicId() {
        return mTopicId;
    }

    public void setTopicId(String mTopicId) {
        this.mTopicId = mTopicId;
    }

    public void setIsAdmin(boolean isAdmin) {
        this.isAdmin = isAdmin;
    }

    /**
     * isBanned is the state before the action, as in the admin menu: true means a ban was lifted
     * and shows "取消禁言成功", false means a ban was applied and shows "禁言成功".
     */
    public void onBanSuccess(boolean isBanned) {
        String tips = isBanned ? "取消禁言成功" : "禁言成功";
        ToastUtils.showShort(tips);
    }

    /**
     * Delegates to the presenter and does nothing if the presenter is not created yet.
     */
    public void notifyItemChanged(int position) {
        if (hotestPresenter != null) {
            hotestPresenter.notifyItemChanged(position);
        }
    }

    /**
     * On failure the host stops its refresh or load-more state without being told there is no more
     * data, and isNoMoreData is left as it was.
     */
    public void onRequestReplyListError(boolean isRefresh) {
        if (topicDetailActivity == null) {
            return;
        }
        topicDetailActivity.onRequestFinish(isRefresh, false);
    }


    public void setGroup(Group group) {
        this.mGroup = group;
    }

    public Group getGroup() {
        return mGroup;
    }

    /**
     * Guarded because the list view is null outside the bound lifetime.
     */
    public void smoothScrollToTop() {
        if (mRecyclerView != null) {
            mRecyclerView.smoothScrollToPosition(0);
        }
    }

    /**
     * Lowers the host's reply count by one and redraws, but does not remove the item here. If the
     * adapter then has no rows, the empty view is shown.
     */
    public void onReplyDeleteSuccess() {
        if (topicDetailActivity == null || mAdapter == null) {
            return;
        }
        topicDetailActivity.onUpdateReplyCount(-1);
        mAdapter.notifyDataSetChanged();

        if (mAdapter.getItemCount() <= 0) {
            showEmptyView(0);
        }
    }
}
