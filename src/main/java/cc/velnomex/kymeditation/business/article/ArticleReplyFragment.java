/*
 * Shows an article's replies in a RecyclerView inside WebArticleActivity and sends each tap on a
 * reply either to ArticleHotestPresenter or to the host activity. The presenter owns the reply
 * list and paging. doBusiness gives it the RecyclerView and adapter and starts a refresh, and
 * onRequestCommentFinish then merges the fetched page into the presenter's list and ends the
 * host's refresh or load-more state. Most tap handlers return early while the host's bottom menu
 * is open or the user is not logged in. The "more" action opens a bottom sheet whose entries
 * depend on admin rights and on whether the reply is the user's own.
 */
package cc.velnomex.kymeditation.business.article;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.adapter.ArticleReplyAdapter;
import cc.velnomex.kymeditation.base.BaseFragment;
import cc.velnomex.kymeditation.bean.article.ArticleReplyModel;
import cc.velnomex.kymeditation.bean.article.ArticleReplyPage;
import cc.velnomex.kymeditation.bottomsheets.BottomMenuDialog;
import cc.velnomex.kymeditation.bottomsheets.SheetItem;
import cc.velnomex.kymeditation.business.article.presenter.ArticleHotestPresenter;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.business.login.LoginHelper;
import cc.velnomex.kymeditation.caches.KYCache;
import cc.velnomex.kymeditation.caches.UserCache;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.utils.ClipboardUtils;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;
import cc.velnomex.kymeditation.widgets.dialogs.CommentDialogHelper;

import java.util.ArrayList;
import java.util.List;

public class ArticleReplyFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private ArticleReplyAdapter mAdapter;
    private LinearLayoutManager linearLayoutManager;

    private ArticleHotestPresenter hotestPresenter;
    /**
     * Article serial read from the "sn" argument; it keeps the "0" default only when the fragment
     * has no arguments bundle at all.
     */
    private String mArticleSn = "0";

    /**
     * Holds the images from the last preview tap; this same list instance is passed to the host
     * and is refilled on the next tap.
     */
    private final ArrayList<String> mPreviewImages = new ArrayList<>();
    private String mSortType = "0";

    /**
     * Stores the serial under "sn" and the sort type under "comment_sort_type"; initData reads
     * back these exact keys, so both places must change together.
     */
    public static ArticleReplyFragment newInstance(String fragId, String sortType) {
        Bundle bundle = new Bundle();
        bundle.putString("sn", fragId);
        bundle.putString("comment_sort_type", sortType);

        ArticleReplyFragment fragment = new ArticleReplyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private WebArticleActivity webArticleActivity;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast requires the host to be a WebArticleActivity, or it throws ClassCastException;
        // until this callback runs the field is null.
        webArticleActivity = (WebArticleActivity) getLifecycleActivity();
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_article;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // If the bundle lacks a key, getString returns null, which replaces the "0" default.
            mArticleSn = bundle.getString("sn");
            mSortType = bundle.getString("comment_sort_type");
        }

        LogUtils.e("mArticleSn >> " + mArticleSn);
        LogUtils.e("mSortType >> " + mSortType);

        // The presenter is created here, before doBusiness hands it the views, and is given both
        // the host activity and this fragment.
        hotestPresenter = new ArticleHotestPresenter();
        hotestPresenter.init(mActivity, this);
    }

    @Override
    public void initView() {

    }

    @Override
    public void doBusiness() {
        // mAdapter is first created here, so initListener, which registers handlers on it, must
        // run after this method.
        linearLayoutManager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new ArticleReplyAdapter(mContext, getLayoutInflater());
        hotestPresenter.initData(mRecyclerView, mAdapter);

        // The first load is a refresh, so onRequestCommentFinish clears the presenter's list
        // before adding the page.
        onRequestData(true);
    }

    @Override
    public void onRequestData(boolean isRefresh) {
        super.onRequestData(isRefresh);
        // Paging is left to the presenter; this only tells it whether the list restarts, and it
        // does nothing before initData creates the presenter.
        if (hotestPresenter != null) {
            hotestPresenter.requestCommentList(isRefresh);
        }
    }

    public void notifyItemChanged(int position) {
        if (hotestPresenter != null) {
            hotestPresenter.notifyItemChanged(position);
        }
    }

    /**
     * A null model skips the insert, but the empty view is removed in either case.
     */
    public void notifyItemInserted(ArticleReplyModel model) {
        if (model != null) {
            hotestPresenter.notifyItemInserted(model);
        }

        removeEmptyView();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void onRequestCommentFinish(boolean isRefresh) {
        // Merges the page the presenter last fetched into the presenter's own list. Example: a
        // refresh returning 10 replies clears the list and leaves 10. A load-more returning none
        // keeps the list and marks no more data, and if the list is still empty it shows empty
        // view type 2.
        if (hotestPresenter == null) return;
        List<ArticleReplyModel> cacheList = hotestPresenter.getDataList();

        // The page is used without a null check, so the presenter must have stored one before
        // calling this.
        ArticleReplyPage entity = hotestPresenter.getCommentPage();
        LogUtils.e("entity.toString() >> " + entity.toString());

        List<ArticleReplyModel> dataList = entity.getItems();

        // A refresh empties the list so old replies are dropped. A load-more only chooses between
        // "no more data" and a normal finish, based on whether this page had items.
        if (isRefresh) {
            cacheList.clear();
            webArticleActivity.finishRefresh();
        } else {
            if (CollectionUtil.isEmpty(dataList)) {
                webArticleActivity.finishLoadMoreWithNoMoreData();
            } else {
                webArticleActivity.finishLoadMore();
            }
        }

        if (!CollectionUtil.isEmpty(dataList)) {
            cacheList.addAll(dataList);
        }

        // An empty combined list also turns off further load-more on the host, even right after a
        // refresh.
        if (CollectionUtil.isEmpty(cacheList)) {
            showEmptyView(2);
            webArticleActivity.finishLoadMoreWithNoMoreData();
        } else {
            removeEmptyView();
        }

        //数据刷新
        mAdapter.setData(cacheList);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Returns true while the host's bottom menu is visible, so the listeners that check it ignore
     * taps behind the menu; without a host it reports false.
     */
    public boolean checkBottomSHow() {
        if (webArticleActivity != null) {
            return webArticleActivity.checkBottomMenuShow();
        } else {
            return false;
        }
    }

    @Override
    public void initListener() {
        // Tapping blank space on a reply and tapping its reply button both open the host's reply
        // composer for that reply and position, and both require login.
        mAdapter.setOnClickBlankListener((reply, position) -> {
            if (checkBottomSHow()) return;
            if (!LoginHelper.isLogin(mActivity)) return;

            if (mActivity instanceof WebArticleActivity) {
                ((WebArticleActivity) mActivity).onPrePublishReply(reply, position);
            }
        });

        mAdapter.setOnClickReplyListener((reply, position) -> {
            if (checkBottomSHow()) return;
            if (!LoginHelper.isLogin(mActivity)) return;

            //增加评论
            if (mActivity instanceof WebArticleActivity) {
                ((WebArticleActivity) mActivity).onPrePublishReply(reply, position);
            }
        });

        // The "more" button requires login; the menu it opens is built in onOperationReply.
        mAdapter.setOnOperateMoreClickListener((reply, position) -> {
            if (checkBottomSHow()) return;
            if (!LoginHelper.isLogin(mActivity)) return;

            onOperationReply(reply, position);
        });

        mAdapter.setOnToReplyDetailListener((reply, position) -> {
            // Opening the reply detail needs no login, only a closed bottom menu.
            if (checkBottomSHow()) return;

            String reply_id;
            // First-level replies open the detail by their numeric reply_id turned into a string;
            // nested replies use getId instead.
            if (reply.isFirstLevelReply()) {
                reply_id = reply.getReply_id() + "";
            } else {
                reply_id = reply.getId();
            }
            ActivityBridge.toArticleReplyActivity(mActivity, reply_id, mArticleSn);
        });

        mAdapter.setOnClickAvatarListener(reply -> {
            if (checkBottomSHow()) return;
            if (!LoginHelper.isLogin(mActivity)) return;

            if (hotestPresenter != null) {
                // Avatar taps need login and are handled by the presenter.
                hotestPresenter.onToMineActivity(reply);
            }
        });

        mAdapter.setOnClickUserListener(user -> {
            // Opens the profile of the tapped user after a login check; a null user is ignored.
            if (!LoginHelper.isLogin(mActivity)) return;
            if (user != null) {
                ActivityBridge.toPersonalActivity(mActivity, user.getId() + "");
            }
        });

        mAdapter.setOnPraiseListener((reply, position) -> {
            if (checkBottomSHow()) return;
            if (!LoginHelper.isLogin(mActivity)) return;
            if (hotestPresenter == null) return;

            // Toggles praise: a reply already praised is unpraised, otherwise praised; the
            // position goes along with the reply.
            if (reply.isPraise()) {
                hotestPresenter.doArticleReplyUnPraise(reply, position);
            } else {
                hotestPresenter.doArticleReplyPraise(reply, position);
            }
        });

        mAdapter.setOnPreviewImageListener((list, position) -> {
            if (checkBottomSHow()) return;
            if (CollectionUtil.isEmpty(list)) return;

            // An empty image list is ignored; otherwise the images are copied into the field
            // before it is handed to the host with the tapped position.
            mPreviewImages.clear();
            mPreviewImages.addAll(list);
            if (webArticleActivity != null) {
                webArticleActivity.onPreviewImage(mPreviewImages, position);
            }
        });
    }

    /**
     * 回复管理操作
     */
    public void onRequestForbidSuccess(ArticleReplyModel reply, boolean isBanned, int position) {
        //true:取消禁言 false:禁言3天
        List<SheetItem> data = new ArrayList<>();
        // Builds the admin menu in this order: delete, a mute toggle, reply and copy, with copy
        // marked last. isBanned true offers unmute and false offers a 3-day mute, and the same
        // flag is passed to onBanUser.
        SheetItem delete = new SheetItem.Builder()
                .id(R.id.bottom_sheet_one)
                .desc("删除")
                .isLast(false).build();

        SheetItem three = new SheetItem.Builder()
                .id(R.id.bottom_sheet_thr)
                .desc("回复")
                .isLast(false).build();

        SheetItem four = new SheetItem.Builder()
                .id(R.id.bottom_sheet_four)
                .desc("复制")
                .isLast(true).build();

        data.add(delete);
        // The mute toggle is left out when the reply's author, as a string, equals
        // CUtils.getUserId(), so admins get no mute option on their own replies.
        if (!TextUtils.equals(reply.getUser_id() + "", CUtils.getUserId())) {
            SheetItem two;
            if (isBanned) {
                //true:取消禁言
                two = new SheetItem.Builder()
                        .id(R.id.bottom_sheet_two)
                        .desc("取消禁言")
                        .isLast(false).build();

            } else {
                //false:禁言3天
                two = new SheetItem.Builder()
                        .id(R.id.bottom_sheet_two)
                        .desc("禁言3天")
                        .isLast(false).build();

            }
            data.add(two);
        }

        data.add(three);
        data.add(four);

        BottomMenuDialog dialog = BottomMenuDialog.create(mActivity);
        dialog.setSheetItems(data).setOnSheetItemClick(id -> {
            // In this menu, one is delete, two is the mute toggle, thr is reply and four is copy.
            // The non-admin menus use thr for copy, so each switch matches only its own list.
            switch (id) {
                case R.id.bottom_sheet_one:
                    //删除弹框
                    showDeleteReplyAlertDialog(reply, position);
                    break;

                case R.id.bottom_sheet_two:
                    //封禁或者取消禁言
                    if (hotestPresenter == null) return;
                    // The return above leaves only this click handler when the presenter is gone.
                    // The ban targets the reply author's id, not the reply id.
                    String reply_two_id = reply.getUser_id() + "";

                    hotestPresenter.onBanUser(isBanned, reply_two_id);
                    break;

                case R.id.bottom_sheet_thr:
                    //回复
                    if (webArticleActivity != null) {
                        // The admin menu replies through showCommentDialog, while the list buttons
                        // and the other menus use onPrePublishReply.
                        webArticleActivity.showCommentDialog(reply, position);
                    }

                    break;

                case R.id.bottom_sheet_four:
                    //复制内容
                    ClipboardUtils.copyText(reply.getContent());
                    ToastUtils.showShort("已复制～");
                    break;
            }

        });
        dialog.show();
    }

    /**
     * The delete reaches the presenter only after the user confirms; onArticleReplyDelete removes
     * the row itself.
     */
    public void showDeleteReplyAlertDialog(ArticleReplyModel reply, int position) {
        CommentDialogHelper.showOptionDialog(mActivity, "确认删除此条回复？", () -> {
            if (hotestPresenter != null) {
                hotestPresenter.onDeleteArticleReply(reply, position);
            }
        });
    }

    /**
     * A null reply opens nothing. Admins (KYCache.isNewsAdmin) hand the reply to the presenter's
     * onReplyForbid. Other users get delete, reply and copy for their own replies, or report,
     * reply and copy for anyone else's.
     */
    private void onOperationReply(ArticleReplyModel reply, int position) {
        if (reply == null) return;

        if (KYCache.getInstance().isNewsAdmin()) {

            if (hotestPresenter != null) {
                hotestPresenter.onReplyForbid(reply, position);
            }

        } else {

            // Ownership is checked with isReplyMine against UserCache, while the admin menu
            // compares against CUtils.getUserId().
            if (isReplyMine(reply)) {
                List<SheetItem> data = new ArrayList<>();
                SheetItem delete = new SheetItem.Builder()
                        .id(R.id.bottom_sheet_one)
                        .desc("删除")
                        .isLast(false).build();

                SheetItem two = new SheetItem.Builder()
                        .id(R.id.bottom_sheet_two)
                        .desc("回复")
                        .isLast(false).build();

                SheetItem four = new SheetItem.Builder()
                        .id(R.id.bottom_sheet_thr)
                        .desc("复制")
                        .isLast(true).build();

                data.add(delete);
                data.add(two);
                data.add(four);

                BottomMenuDialog dialog = BottomMenuDialog.create(mActivity);
                dialog.setSheetItems(data).setOnSheetItemClick(id -> {
                    switch (id) {
                        case R.id.bottom_sheet_one:
                            //删除弹框
                            showDeleteReplyAlertDialog(reply, position);
                            break;

                        // The cast requires the host to be a WebArticleActivity; only null is
                        // checked here.
                        case R.id.bottom_sheet_two:
                            //回复
                            if (mActivity != null) {
                                ((WebArticleActivity) mActivity).onPrePublishReply(reply, position);
                            }
                            break;

                        case R.id.bottom_sheet_thr:
                            //复制
                            ClipboardUtils.copyText(reply.getContent());
                            ToastUtils.showShort("已复制～");
                            break;
                    }

                });
                dialog.show();

            } else {
                List<SheetItem> data = new ArrayList<>();
                // For other users' replies, the first entry becomes a report item drawn in red,
                // under the same bottom_sheet_one id used for delete.
                SheetItem delete = new SheetItem.Builder()
                        .id(R.id.bottom_sheet_one)
                        .desc("举报")
                        .color(mContext.getResources().getColor(R.color.c_FB4363))
                        .isLast(false).build();

                SheetItem two = new SheetItem.Builder()
                        .id(R.id.bottom_sheet_two)
                        .desc("回复")
                        .isLast(false).build();

                SheetItem four = new SheetItem.Builder()
                        .id(R.id.bottom_sheet_thr)
                        .desc("复制")
                        .isLast(true).build();

                data.add(delete);
                data.add(two);
                data.add(four);

                BottomMenuDialog dialog = BottomMenuDialog.create(mActivity);
                dialog.setSheetItems(data).setOnSheetItemClick(id -> {
                    switch (id) {

                        case R.id.bottom_sheet_one:
                            //回复举报
                            if (hotestPresenter == null) return;
                            // Reports go to the presenter with the reply and its position.
                            hotestPresenter.onReplyReport(reply, position);
                            break;

                        case R.id.bottom_sheet_two:
                            //回复
                            if (mActivity != null) {
                                ((WebArticleActivity) mActivity).onPrePublishReply(reply, position);
                            }
                            break;

                        case R.id.bottom_sheet_thr:
                            //复制
                            ClipboardUtils.copyText(reply.getContent());
                            ToastUtils.showShort("已复制～");
                            break;
                    }

                });
                dialog.show();
            }
        }
    }

    /**
     * 是否是自己的回复
     */
    public boolean isReplyMine(ArticleReplyModel reply) {
        // A null reply counts as not mine; otherwise the author id must equal UserCache's current
        // user id.
        if (reply == null) {
            return false;
        }

        return reply.getUser_id() == UserCache.getInstance().getCurrUserId();
    }

    public void setSortType(String sortType) {
        // Only stores the value; no reload is started here.
        mSortType = sortType;
    }

    public String getSortType() {
        return mSortType;
    }

    public String getTopicId() {
        // The topic id is the same article serial read from the "sn" argument.
        return mArticleSn;
    }

    public void setTopicId(String topicId) {
        this.mArticleSn = topicId;
    }

    public void onBanSuccess(boolean isBanned) {
        // isBanned true means the user was just unmuted, so the message reports a lifted mute;
        // false reports a new mute.
        ToastUtils.showShort(isBanned ? "取消禁言成功" : "禁言成功");
    }

    public void onArticleReplyDelete(ArticleReplyModel reply, int position) {
        // Removes the reply from the presenter's list by equality, then animates removal at
        // position, which must be the index the reply held. Nothing changes when the presenter or
        // adapter is missing.
        if (hotestPresenter != null && mAdapter != null) {
            hotestPresenter.getDataList().remove(reply);
            mAdapter.notifyItemRemoved(position);
        }
    }
}
