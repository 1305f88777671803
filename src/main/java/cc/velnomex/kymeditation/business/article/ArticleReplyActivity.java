/*
 * Shows one reply to an article as a header (author, time, text, image, praise count) above a
 * paged, sortable list of its sub-replies, and lets the user reply, praise, report, delete, copy
 * or moderate. Setup runs through initData (reads the "sn" and "article_reply" extras and creates
 * the presenter), initView, doBusiness (builds the adapter over mReplyList and makes the first
 * request) and initListener, which needs the adapter already built. Results come back through the
 * public on...Success and on...Error methods, which this class never calls itself. A single
 * compose bar is shared by every reply target: mTargetReply, mTargetId and mAtUserId say whom it
 * addresses, mChooseImages holds the picked image, and unsent drafts are kept per target user in
 * ReplyHelper.
 */
package cc.velnomex.kymeditation.business.article;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity;
import cc.velnomex.kymeditation.bean.article.ArticleReplyModel;
import cc.velnomex.kymeditation.bean.article.ArticleReplyPage;
import cc.velnomex.kymeditation.bean.community.ReplyCacheModel;
import cc.velnomex.kymeditation.bean.community.TargetReply;
import cc.velnomex.kymeditation.bottomsheets.BottomMenuDialog;
import cc.velnomex.kymeditation.bottomsheets.SheetItem;
import cc.velnomex.kymeditation.business.article.adapter.ArticleReplyRecyclerAdapter;
import cc.velnomex.kymeditation.business.article.presenter.ArticleReplyPresenter;
import cc.velnomex.kymeditation.business.community.helpr.ReplyHelper;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.business.helper.MatisseHelper;
import cc.velnomex.kymeditation.business.login.LoginHelper;
import cc.velnomex.kymeditation.caches.KYCache;
import cc.velnomex.kymeditation.caches.UserCache;
import cc.velnomex.kymeditation.fennotra.model.bean.UserBean;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fonts.KYCommunityFont;
import cc.velnomex.kymeditation.fonts.KYFontApp;
import cc.velnomex.kymeditation.imageloader.ImageLoaderV4;
import cc.velnomex.kymeditation.matisse.mine.KYImagePreviewActivity;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import cc.velnomex.kymeditation.utils.ClipboardUtils;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.KeyboardUtils;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.TimeUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;
import cc.velnomex.kymeditation.view.FontImageView;
import cc.velnomex.kymeditation.view.KyFontImageView;
import cc.velnomex.kymeditation.widgets.MaterialCircleImageView;
import cc.velnomex.kymeditation.widgets.dialogs.CommentDialogHelper;

import com.bumptech.glide.Glide;
import com.dalnotra.kotlin.utils.KYClickListener;
import com.dalnotra.kotlin.utils.StatusBarUtil;
import com.dalnotra.kotlin.utils.Storage;
import com.google.android.material.appbar.AppBarLayout;
import com.mikepenz.iconics.IconicsDrawable;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 文章回复详情页面
 */
public class ArticleReplyActivity extends BaseToolbarActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * 动态权限申请
     */
    private final static int PRC_PHOTO_PREVIEW = 5;


    /**
     * Header of the host reply; tapping it opens the compose bar aimed at the host reply.
     */
    @BindView(R.id.appbar)
    AppBarLayout mAppBarLayout;

    @BindView(R.id.civ_avatar)
    MaterialCircleImageView mIvAvatar;

    @BindView(R.id.tv_name)
    TextView mTvName;

    @BindView(R.id.tv_update_time)
    TextView mTvUpdateTime;


    /**
     * Its selected state is what onClickPraise reads to choose between praise and unpraise for the
     * host reply.
     */
    @BindView(R.id.iv_praise)
    KyFontImageView mTopFontPraise;

    @BindView(R.id.iv_reply)
    KyFontImageView mTopFontReply;

    @BindView(R.id.tv_praise_num)
    TextView mTvPraiseNum;

    @BindView(R.id.tv_reply_num)
    TextView mTvReplyNum;

    /**
     * Hidden by initHeaderData when the host reply has no text.
     */
    @BindView(R.id.tv_host_content)
    AppCompatTextView mTvHostContent;

    /**
     * Host reply image; hidden when the model has none, and opens a full-screen preview on tap.
     */
    @BindView(R.id.iv_image_top)
    RoundedImageView mIvTop;

    /**
     * Sub-reply list; vertical LinearLayoutManager set in initView, adapter set in doBusiness.
     */
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    //点击事件
    @BindView(R.id.fl_comment_bottom)
    FrameLayout mLayComment;

    /**
     * Bottom praise button for the host reply.
     */
    @BindView(R.id.ll_praise)
    LinearLayout mLayPraise;

    /**
     * Opens the hot/new sort sheet built in onSwitchSortType.
     */
    @BindView(R.id.ll_sort)
    LinearLayout mLaySort;

    @BindView(R.id.font_sort)
    FontImageView kyFontSort;

    @BindView(R.id.tv_sort)
    TextView mTvSort;

    ////////////////////

    @BindView(R.id.lay_comment_menu)
    LinearLayout mLayCommentBottomMenu;

    /**
     * One input box shared by all reply targets; its text is swapped per target through the draft
     * cache in onReplyCache and onRestoreReplyCache.
     */
    @BindView(R.id.et_input)
    EditText mEtInput;

    @BindView(R.id.tv_send)
    TextView mTvSend;

    /**
     * Shows the iconPicture placeholder when no image is picked, otherwise a thumbnail of the
     * picked image; tapping it starts the photo picker.
     */
    @BindView(R.id.iv_choose_image)
    RoundedImageView mImgChoseImg;

    /////////////////////

    @BindView(R.id.srl)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Draft store keyed by the target user's id as a String.
     */
    private ReplyHelper replyHelper;

    /**
     * Scratch list for the preview screen; cleared and refilled with one image before each call to
     * photoPreviewWrapper.
     */
    private final ArrayList<String> mPreviewImages = new ArrayList<>();

    /**
     * Article identifier from the "sn" extra, passed to every presenter request.
     */
    private String mArticleSn;

    private ArticleReplyRecyclerAdapter mAdapter;

    /**
     * Backing list shared with the adapter through setData, so every change here must be followed
     * by an adapter notify; its size is also the load-more offset.
     */
    private final List<ArticleReplyModel> mReplyList = new ArrayList<>();

    /**
     * 底部回复菜单是否显示
     **/
    private boolean isBottomMenuSHow = false;

    /**
     * -1 means no reply target has been chosen yet; onFirstRefreshUi uses that to fill in the host
     * author, and onPreShowReply compares against it to detect a change of target.
     */
    private long mTargetId = -1;
    private ReplyCacheModel mReplyCacheModel;
    /**
     * Id of the host reply from the "article_reply" extra.
     */
    private String mArticleReplyId;
    /**
     * Host reply; null until onGetReplyDetailSuccess stores it, and most handlers return early
     * while it is null.
     */
    private ArticleReplyModel articleReplyModel;
    /**
     * "1" sorts by heat, "0" by time, matching the two entries of the sort sheet.
     */
    private String mSortType = "1";
    /**
     * Picked image paths; only the first is cached in a draft, while the whole list goes to the
     * presenter on publish.
     */
    private final List<String> mChooseImages = new ArrayList<>();

    //@XXX的用户id
    private String mAtUserId;
    /**
     * Describes the current reply target (user, whether it is the host reply, keyboard flag) and
     * is handed to the presenter when publishing.
     */
    private TargetReply mTargetReply;
    /**
     * Placeholder drawable for the image button; built in initView and reused whenever the picked
     * image is reset.
     */
    private IconicsDrawable iconPicture;
    private ArticleReplyPresenter replyPresenter;

    /**
     * Sets the title, colours and a right-hand "more" icon whose click handler is attached in
     * initListener.
     */
    @Override
    protected void onSettingToolbar() {
        if (mToolbar != null) {
            mToolbar.setMainTitle("回复详情");
            mToolbar.setMainTitleColor(Color.parseColor("#2A2E43"));
            mToolbar.setBackgroundColor(Color.WHITE);
            mToolbar.showLeftMenus(true);
            mToolbar.showRightMenus(true);
            StatusBarUtil.darkMode(mActivity);
            mToolbar.setRightIconSize(KYFontApp.Icon.ky_gengduo, mContext.getResources().getColor(R.color.c_BABDC3), 20);
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_article_reply_detail;
    }


    /**
     * Reads the two required extras; if either is empty the activity is finished.
     */
    @Override
    public void initData(Bundle bundle) {
        //上一页传递过来的值
        Intent intent = getIntent();
        if (intent.hasExtra("sn")) {
            mArticleSn = intent.getStringExtra("sn");
        }

        if (intent.hasExtra("article_reply")) {
            mArticleReplyId = intent.getStringExtra("article_reply");
        }

        if (StringUtils.isEmpty(mArticleReplyId) || StringUtils.isEmpty(mArticleSn)) {
            LogUtils.e("参数为null");
            finish();
        }

        // Both the draft store and the target holder must exist before any onPreShowReply call,
        // which dereferences them.
        replyHelper = ReplyHelper.newInstance();
        mTargetReply = new TargetReply();
        //默认
        onPreShowReply(articleReplyModel, true, false);
        // The presenter is created here but is only given the ids and adapter later in doBusiness.
        replyPresenter = new ArticleReplyPresenter();
        replyPresenter.init(this);
    }

    /**
     * 回复某个回复
     * 1。回复主评论下的子评论
     * 2.回复子评论下的子评论
     */

    public void onPreShowReply(ArticleReplyModel model, boolean isTop, boolean isShowKeyboard) {
        // Points the compose bar at a reply: marks whether it is the host reply, fills the hint,
        // swaps drafts and optionally opens the bar with the keyboard. A null model does nothing.
        if(model==null){
            return;
        }
        // The model's user is used without a check, so the model must carry a user.
        UserBean user = model.getUser();
        // Saved before mTargetId is overwritten so a change of target can be detected; for
        // example, with a previous target id of 12, tapping another reply from user 12 keeps the
        // typed text, while tapping user 34 clears text and image before restoring user 34's
        // draft.
        long lastTargetId = mTargetId;

        //标记：目标回复对象
        mTargetReply.setTop(isTop);//是否是回复主评论
        mTargetReply.setShowKeyboard(isShowKeyboard);
        mTargetReply.setUser(user);

        //标记@的给用户所属的id
        //是否是回复该条回复下的其他子回复
        if (lastTargetId != user.getId()) {
            //切换回复内容：清空输入框
            mEtInput.getText().clear();
            mChooseImages.clear();
            mImgChoseImg.setImageDrawable(iconPicture);
        }
        // The hint may be replaced right after by onRestoreReplyCache, which uses the "回复：" form.
        mEtInput.setHint("回复 " + user.getName());

        //被@的用户
        mTargetId = user.getId();

        //如果点击的是主评论
        if (isTop) {
            mAtUserId = "0";
        } else {
            //如果是点击回复条目
            mAtUserId = String.valueOf(user.getId());
        }

        //恢复该用户的回复缓存
        onRestoreReplyCache(user);

        //显示输入框
        showBottomReply(mAtUserId, isShowKeyboard);
    }

    private void onReplyCache() {
        // Saves the open draft under the target user's id, then empties the input and the picked
        // images so the next target starts blank. Does nothing until both a target holder and the
        // host reply exist.
        if (mTargetReply == null) {
            return;
        }

        if (articleReplyModel == null) {
            return;
        }

        mReplyCacheModel = new ReplyCacheModel();

        UserBean user = mTargetReply.getUser();
        // Text is trimmed before caching, so "  hi " is stored as "hi".
        String content = mEtInput.getText().toString().trim();

        //当前要回复的用户以及回复的内容
        mReplyCacheModel.setReplyTarget(user);
        mReplyCacheModel.setContent(content);
        // Only the first picked image is kept; with no image the draft's image is set to null.
        if (!CollectionUtil.isEmpty(mChooseImages)) {
            mReplyCacheModel.setImage(mChooseImages.get(0));
        } else {
            mReplyCacheModel.setImage(null);
        }
        //缓存后清空当前输入
        mChooseImages.clear();
        mEtInput.getText().clear();
        // Adding under an existing key is how a draft for the same user is updated.
        replyHelper.addReplyCache(String.valueOf(user.getId()), mReplyCacheModel);
    }

    /**
     * 选择条目恢复回复内容
     *
     * @param user
     */

    private void onRestoreReplyCache(UserBean user) {

        // With no user there is nothing to restore, so the input and image button are reset.
        if (user == null) {
            mEtInput.getText().clear();
            mImgChoseImg.setImageDrawable(iconPicture);
            return;
        }

        // Drafts are looked up by the same String user id that onReplyCache writes under.
        ReplyCacheModel cacheReplyMode = replyHelper.getCacheReplyMode(String.valueOf(user.getId()));

        //没有回复恢复
        if (null == cacheReplyMode) {
            mEtInput.getText().clear();
            mImgChoseImg.setImageDrawable(iconPicture);
            mEtInput.setHint("回复：" + user.getName());
        } else {
            //缓存的图片
            String image = cacheReplyMode.getImage();
            // A cached image is added back into mChooseImages and shown as the thumbnail; without
            // one the placeholder is shown.
            if (StringUtils.isEmpty(image)) {
                mImgChoseImg.setImageDrawable(iconPicture);
            } else {
                mChooseImages.add(image);
                ImageLoaderV4.getInstance().displayImage(mActivity, image, mImgChoseImg);
            }

            String content = cacheReplyMode.getContent();
            // An empty cached text leaves the box empty and shows the hint instead.
            if (StringUtils.isEmpty(content)) {
                mEtInput.setHint("回复：" + user.getName());
            } else {
                mEtInput.setText(content);
            }
        }
    }

    @Override
    public void initView() {
        // 30 dp image icon used as the "no image picked" state.
        iconPicture = new IconicsDrawable(mContext).icon(KYFontApp.Icon.ky_image).color(Color.parseColor("#BABDC3")).sizeDpX(30).sizeDpY(30);
        mImgChoseImg.setImageDrawable(iconPicture);

        // Opens the photo picker; the chosen path arrives through onActivityResult.
        mImgChoseImg.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                //图片
                MatisseHelper.onChoosePhoto(mActivity, 1);
            }
        });

        kyFontSort.setFontIcon(KYCommunityFont.Icon.ky_icon_change_nor)
                .setSizeDp(14, 14)
                .update();

        mTopFontReply.setFontIcon(KYCommunityFont.Icon.ky_icon_reply_nor)
                .update();

        // The same icon is used for normal and selected states, but the selected flag still drives
        // onClickPraise.
        mTopFontPraise
                .setFontIconNormal(KYCommunityFont.Icon.ky_icon_light_nor)
                .setFontIconSelected(KYCommunityFont.Icon.ky_icon_light_nor)
                .setSizeDp(18, 18)
                .update();

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // The compose bar starts hidden, matching isBottomMenuSHow being false.
        mLayCommentBottomMenu.setVisibility(View.GONE);
    }

    /**
     * 判断当前底部菜单是否显示
     *
     * @return
     */
    public boolean checkBottomMenuShow() {
        // Guard used at the start of most click handlers: when the compose bar is open it saves
        // the draft, drops focus, hides the keyboard and returns true so the caller stops; the
        // next tap then passes because the flag is cleared at once, before the 200 ms delayed hide
        // runs.
        if (mLayCommentBottomMenu != null && isBottomMenuSHow) {
            onReplyCache();//缓存回复内容:即使点击了一些列操作，在恢复之后也能够保证内容完整性
            mEtInput.clearFocus();
            KeyboardUtils.hideSoftInput(mEtInput);
            mEtInput.postDelayed(() -> mLayCommentBottomMenu.setVisibility(View.GONE), 200);
            isBottomMenuSHow = false;
            return true;
        }

        return false;
    }

    /**
     * Ignores a null model. The selected state is read from the stored host reply, while the label
     * uses the passed model, for example a praised model with 5 praises shows "亮了 5 " and an
     * unpraised one "点亮 5 ".
     */
    public void updatePraise(ArticleReplyModel model) {
        if (model == null) {
            return;
        }

        mTopFontPraise.setSelected(articleReplyModel.getIs_zan() == 1);

        if (model.isPraise()) {
            mTvPraiseNum.setText(String.format("亮了 %d ", model.getZan_count()));
        } else {
            mTvPraiseNum.setText(String.format("点亮 %d ", model.getZan_count()));
        }
    }

    @Override
    public void doBusiness() {
        // The adapter is given mReplyList itself, so later clears and adds here are what it
        // displays.
        mAdapter = new ArticleReplyRecyclerAdapter(mContext,getLayoutInflater());
        mAdapter.setData(mReplyList);
        mRecyclerView.setAdapter(mAdapter);

        // Must run before any request, since the presenter needs the ids and the adapter it will
        // update.
        replyPresenter.initData(mArticleSn, mArticleReplyId, mAdapter);

        onFirstRequestData();
    }

    /**
     * 第一次请求数据
     */
    public void onFirstRequestData() {
        // The dialog is closed by onRequestReplyFinish or onRequestReplyError; the sort is reset
        // to heat for the first load.
        showProgressDialog();
        mSortType = "1";
        onRequestData(true);//首次请求网络
    }

    public void onGetReplyDetailSuccess(ArticleReplyModel articleReplyModel) {
        // Stores the host reply that most handlers depend on, then fills the header.
        this.articleReplyModel = articleReplyModel;
        onFirstRefreshUi();
    }

    private void onFirstRefreshUi() {
        // Both the model and the presenter must exist; the default reply target is set only when
        // none has been chosen yet (mTargetId still -1).
        if (articleReplyModel != null && replyPresenter != null) {
            if (mTargetId == -1) {
                mTargetId = articleReplyModel.getUser_id();
                UserBean user = articleReplyModel.getUser();
                // The model's user is dereferenced without a check, so the host reply must carry a
                // user.
                mEtInput.setHint("回复 " + user.getName());
                //被@的用户
                mTargetId = articleReplyModel.getUser_id();
            }
            // Called after initHeaderData so its praise label replaces the plain number written
            // there.
            initHeaderData();
            updatePraise(articleReplyModel);
        }
    }

    /**
     * 请求数据
     *
     * @param isRefresh
     */
    public void onRequestData(boolean isRefresh) {
        //计算偏移量
        int start = isRefresh ? 0 : mReplyList.size();
        // Every call, including load-more, also re-requests the host reply detail. The page offset
        // is 0 on refresh and the current list size on load-more, so with 20 rows loaded the next
        // page starts at 20.
        if (replyPresenter != null) {
            replyPresenter.onRequestArticleDetail(mArticleSn, mArticleReplyId);
            replyPresenter.requestData(isRefresh, mSortType, start);
        }
    }


    /**
     * Fills the header from the host reply; the avatar and name are skipped when the model has no
     * user.
     */
    private void initHeaderData() {
        if (articleReplyModel != null) {
            UserBean user = articleReplyModel.getUser();
            if (user != null) {
                mTvName.setText(user.getName());
                Glide.with(mContext).load(user.getAvatar()).into(mIvAvatar);
            }
            mTvPraiseNum.setText(String.valueOf(articleReplyModel.getZan_count()));
            mTvUpdateTime.setText(TimeUtils.getFriendlyTimeSpanByNowSeconds(articleReplyModel.getCreate_time()));

            // Empty text hides the text view; otherwise it is shown and filled.
            if (StringUtils.isEmpty(articleReplyModel.getContent())) {
                mTvHostContent.setVisibility(View.GONE);
            } else {
                mTvHostContent.setVisibility(View.VISIBLE);
                mTvHostContent.setText(articleReplyModel.getContent());
            }

            //加载图片
            if (StringUtils.isEmpty(articleReplyModel.getImage())) {
                mIvTop.setVisibility(View.GONE);
            } else {
                mIvTop.setVisibility(View.VISIBLE);
                ImageLoaderV4.getInstance().displayImage(mContext, articleReplyModel.getImage(), mIvTop);
            }
        }
    }

    /**
     * Opens the host author's profile. The compose bar is closed first, then login is required,
     * then the host reply must be loaded; the avatar listener already runs checkBottomMenuShow, so
     * the second call here returns false.
     */
    private void onToMineActivity() {

        /*如果当前菜单打开*/
        if (checkBottomMenuShow()) {
            return;
        }

        if (!LoginHelper.isLogin(mActivity)) {
            return;
        }

        if (articleReplyModel == null) {
            return;
        }
        ActivityBridge.toPersonalActivity(mActivity, String.valueOf(articleReplyModel.getUser_id()));
    }

    /**
     * Attaches every click handler; the adapter listeners below need mAdapter, which is only
     * created in doBusiness.
     */
    @Override
    public void initListener() {
        if (mToolbar != null) {
            // The tracking call is made on each exit path so every tap is recorded exactly once.
            mToolbar.getRightLayout().setOnClickListener(v -> {

                if (checkBottomMenuShow()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                if (!LoginHelper.isLogin(mActivity)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                onClickTopRightMenu();

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        mIvAvatar.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (checkBottomMenuShow()) {
                    return;
                }
                onToMineActivity();
            }
        });

        //点击楼主回复
        mAppBarLayout.setOnClickListener(v -> {
            if (checkBottomMenuShow()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            if (!LoginHelper.isLogin(mActivity)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            onPreShowReply(articleReplyModel, true, true);

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Previews the host image; nothing happens while the host reply or its image is missing.
        mIvTop.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                //图片
                if (checkBottomMenuShow()) {
                    return;
                }

                if (articleReplyModel == null) {
                    return;
                }

                String image = articleReplyModel.getImage();
                if (StringUtils.isEmpty(image)) {
                    return;
                }

                mPreviewImages.clear();
                mPreviewImages.add(image);
                photoPreviewWrapper();
            }
        });

        //点击底部评论按钮
        mLayComment.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (!LoginHelper.isLogin(mActivity)) {
                    return;
                }
                onPreShowReply(articleReplyModel, true, true);
            }
        });


        //点击底部点亮按钮
        mLayPraise.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (checkBottomMenuShow()) {
                    return;
                }

                if (!LoginHelper.isLogin(mActivity)) {
                    return;
                }

                onClickPraise();
            }
        });

        //底部回复事件
        mTvSend.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (!LoginHelper.isLogin(mActivity)) {
                    return;
                }
                preSendComment();
            }

        });

        //排序
        mLaySort.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (checkBottomMenuShow()) {
                    return;
                }

                onSwitchSortType();
            }
        });

        //刷新与加载更多
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                onRequestData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                onRequestData(true);
            }
        });

        // Row callbacks share the pattern: close the open bar first, then require login.
        mAdapter.setOnMenuClickListener(new ArticleReplyRecyclerAdapter.OnMenuClickListener() {
            @Override
            public void onClickPraise(ArticleReplyModel bean, int position) {
                if (checkBottomMenuShow()) {
                    return;
                }

                if (!LoginHelper.isLogin(mActivity)) {
                    return;
                }

                if (replyPresenter == null) {
                    return;
                }
                //1为已点赞
                if (bean.getIs_zan() == 1) {
                    replyPresenter.doReplyUnPraise(bean, position);
                } else {
                    replyPresenter.doReplyPraise(bean, position);
                }
            }

            @Override
            public void onClickBlank(ArticleReplyModel bean, int position) {
                if (checkBottomMenuShow()) {
                    return;
                }
                if (!LoginHelper.isLogin(mActivity)) {
                    return;
                }

                if (bean == null) {
                    return;
                }
                //点击回复用户
                onPreShowReply(bean, false, true);
            }

            @Override
            public void onCLickReply(ArticleReplyModel bean, int position) {
                if (checkBottomMenuShow()) {
                    return;
                }
                if (!LoginHelper.isLogin(mActivity)) {
                    return;
                }

                if (bean == null) {
                    return;
                }

                //点击回复用户
                onPreShowReply(bean, false, true);
            }

            @Override
            public void onClickAvatar(ArticleReplyModel bean) {
                if (checkBottomMenuShow()) {
                    return;
                }


                if (!LoginHelper.isLogin(mActivity)) {
                    return;
                }

                // Profile navigation for row avatars is left to the presenter.
                if (replyPresenter != null) {
                    replyPresenter.onToMineActivity(bean);
                }
            }

            @Override
            public void onClickAtUser(UserBean user) {
                if (checkBottomMenuShow()) {
                    return;
                }


                if (!LoginHelper.isLogin(mActivity)) {
                    return;
                }

                if (user != null) {
                    // Opens the profile of a user mentioned in a row, with the id as a String.
                    ActivityBridge.toPersonalActivity(mActivity, user.getId() + "");
                }
            }

            @Override
            public void onPreviewImage(String image) {
                if (checkBottomMenuShow()) {
                    return;
                }

                if (StringUtils.isEmpty(image)) {
                    return;
                }

                mPreviewImages.clear();
                mPreviewImages.add(image);
                photoPreviewWrapper();
            }
        });

        // Reply icon in the header, same target as tapping the header.
        mTopFontReply.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {

                if (checkBottomMenuShow()) {
                    return;
                }

                if (!LoginHelper.isLogin(mActivity)) {
                    return;
                }

                onPreShowReply(articleReplyModel, true, true);
            }
        });


        //更多操作点击事件
        mAdapter.setOnOperateMoreClickListener((bean, position) -> {
            if (checkBottomMenuShow()) {
                return;
            }

            if (!LoginHelper.isLogin(mActivity)) {
                return;
            }

            onClickBlankOpea(bean, position);
        });
    }


    /**
     * Builds a two-item sheet: heat first, time last.
     */
    private void onSwitchSortType() {
        if(mActivity==null){
            return;
        }
        List<SheetItem> data = new ArrayList<>();
        //按最热
        SheetItem bean1 = new SheetItem.Builder()
                .id(R.id.bottom_sheet_one)
                .desc("按最热")
                .isLast(false)
                .build();

        //按最新
        SheetItem bean2 = new SheetItem.Builder()
                .id(R.id.bottom_sheet_two)
                .desc("按最新")
                .isLast(true)
                .build();

        //添加
        data.add(bean1);
        data.add(bean2);

        //显示对话框
        BottomMenuDialog sheetDialog = BottomMenuDialog.create(mActivity);
        sheetDialog.setSheetItems(data).setOnSheetItemClick(action -> {
            // Each choice calls onSort with "1" or "0" and then updates the label, even when the
            // sort did not change.
            switch (action) {
                case R.id.bottom_sheet_one:
                    onSort("1");
                    mTvSort.setText("按最热");
                    break;
                case R.id.bottom_sheet_two:
                    onSort("0");
                    mTvSort.setText("按最新");
                    break;
            }
        });
        sheetDialog.show();
    }

    /**
     * 0为时间排序 1为热度排序
     *
     * @param sortType
     */
    private void onSort(String sortType) {
        // Choosing the current sort does nothing, so picking 按最热 while mSortType is "1" makes no
        // request; otherwise the list is reloaded from offset 0.
        if (StringUtils.equals(mSortType, sortType)) {
            return;
        }
        mSortType = sortType;
        onRequestData(true);
    }

    /**
     * 操作回复开始
     */
    private void preSendComment() {
        //开始发送回复
        onSendComment();
    }

    /**
     * 显示底部回复
     *
     * @param atId
     * @param isShowKeyboard 是否显示软件盘
     */
    private void showBottomReply(@NonNull String atId, boolean isShowKeyboard) {
        // With the flag false only mAtUserId changes and the bar keeps its current visibility;
        // with true the bar opens, takes focus and shows the keyboard 200 ms later.
        if (isShowKeyboard) {
            //显示输入
            mLayCommentBottomMenu.setVisibility(View.VISIBLE);
            mEtInput.requestFocus();
            isBottomMenuSHow = true;
            mEtInput.postDelayed(() -> KeyboardUtils.showSoftInput(mEtInput), 200);
        }

        mAtUserId = atId;
    }


    /**
     * 发送回复
     */
    private void onSendComment() {
        // Text or an image alone is enough; only when both are missing the toast is shown, so an
        // image with blank text is sent with empty content.
        String replyContent = mEtInput.getText().toString().trim();

        if (StringUtils.isEmpty(replyContent) && CollectionUtil.isEmpty(mChooseImages)) {
            ToastUtils.showShort("你还没有输入任何内容哦");
            return;
        }

        onTrackReply(replyContent);//统计回复
        //隐藏软键盘
        KeyboardUtils.hideSoftInput(mEtInput);
        // The bar is hidden and the placeholder restored after 200 ms, but mChooseImages itself is
        // only cleared in onPublishReplySuccess, so it still holds the pick when the presenter is
        // called.
        mLayCommentBottomMenu.postDelayed(new Runnable() {
            @Override
            public void run() {
                isBottomMenuSHow = false;
                mLayCommentBottomMenu.setVisibility(View.GONE);
                mImgChoseImg.setImageDrawable(iconPicture);
            }
        }, 200);

        // Closed by onPublishReplySuccess or onPublishError.
        showProgressDialog();
        replyPresenter.onPublishReply(this, mChooseImages, mTargetReply, replyContent);
    }

    private void onTrackReply(String replyContent) {
        CollectionUtil.isEmpty(mChooseImages);
    }

    /**
     * 回复面板操作
     */

    private void onClickBlankOpea(ArticleReplyModel bean, int position) {
        // Chooses the row menu by role: admins get a moderation sheet built later in
        // onReplyInfoForbidSuccess once the mute state is known, authors of the row get
        // delete/reply/copy, others get report/reply/copy.
        if (KYCache.getInstance().isNewsAdmin()) {

            //后台操作：禁言要记录回复的uid
            if (replyPresenter != null) {
                replyPresenter.onReplyForbid(bean, position);
            }
        } else if (isReplyMine(bean)) {
            //点击用户条目弹出弹窗：回复者id与当前用户id是否一致
            List<SheetItem> data = new ArrayList<>();
            //删除
            SheetItem bean1 = new SheetItem.Builder()
                    .id(R.id.bottom_sheet_one)
                    .desc("删除")
                    .isLast(false)
                    .build();

            //回复
            SheetItem bean2 = new SheetItem.Builder()
                    .id(R.id.bottom_sheet_two)
                    .desc("回复")
                    .isLast(false)
                    .build();

            //复制
            SheetItem bean3 = new SheetItem.Builder()
                    .id(R.id.bottom_sheet_thr)
                    .desc("复制")
                    .isLast(true)
                    .build();

            //添加
            data.add(bean1);
            data.add(bean2);
            data.add(bean3);

            //显示对话框
            BottomMenuDialog sheetDialog = BottomMenuDialog.create(mActivity);
            // Sheet ids one, two and thr map to delete, reply and copy.
            sheetDialog.setSheetItems(data).setOnSheetItemClick(action -> {
                switch (action) {
                    case R.id.bottom_sheet_one:
                        showDeleteReplyAlertDialog(bean, position);
                        break;
                    case R.id.bottom_sheet_two:
                        //回复用户
                        UserBean user = bean.getUser();
                        mEtInput.setHint("回复：" + user.getName());
                        onPreShowReply(bean, false, true);
                        break;
                    case R.id.bottom_sheet_thr:
                        ClipboardUtils.copyText(bean.getContent());
                        ToastUtils.showShort("已复制～");
                        break;
                    default:
                        break;
                }
            });
            sheetDialog.show();
        } else {
            //点击用户条目弹出弹窗：回复者id与当前用户id是否一致
            List<SheetItem> data = new ArrayList<>();
            //举报
            SheetItem bean1 = new SheetItem.Builder()
                    .id(R.id.bottom_sheet_one)
                    .desc("举报")
                    .color(mContext.getResources().getColor(R.color.c_FB4363))
                    .isLast(false)
                    .build();

            //回复
            SheetItem bean2 = new SheetItem.Builder()
                    .id(R.id.bottom_sheet_two)
                    .desc("回复")
                    .isLast(false)
                    .build();

            //复制
            SheetItem bean3 = new SheetItem.Builder()
                    .id(R.id.bottom_sheet_thr)
                    .desc("复制")
                    .isLast(true)
                    .build();

            //添加
            data.add(bean1);
            data.add(bean2);
            data.add(bean3);

            //显示对话框
            BottomMenuDialog sheetDialog = BottomMenuDialog.create(mActivity);
            sheetDialog.setSheetItems(data).setOnSheetItemClick(action -> {
                switch (action) {
                    case R.id.bottom_sheet_one:
                        //举报
                        if (replyPresenter != null) {
                            // The row id is passed as a String together with the fixed type
                            // argument.
                            String replyId = "" + bean.getId();
                            ActivityBridge.toReportActivity(mActivity, replyId, 3);
                        }
                        break;
                    case R.id.bottom_sheet_two:
                        if (bean != null) {
                            //回复用户
                            UserBean user = bean.getUser();
                            if (null != mEtInput) {
                                mEtInput.setHint("回复：" + user.getName());
                            }
                            onPreShowReply(bean, false, true);
                        }
                        break;
                    case R.id.bottom_sheet_thr:
                        ClipboardUtils.copyText(bean.getContent());
                        ToastUtils.showShort("已复制～");
                        break;
                    default:
                        break;
                }
            });
            sheetDialog.show();
        }
    }

    /**
     * 显示删除确认框
     */
    public void showDeleteReplyAlertDialog(@NonNull ArticleReplyModel bean, int position) {
        // Deletion only runs when the user confirms the dialog.
        CommentDialogHelper.showOptionDialog(mActivity, "确认删除此条回复？", () -> {
            if (replyPresenter != null) {
                replyPresenter.onDeleteReply(bean, position);
            }
        });
    }

    public void onReplyInfoForbidSuccess(boolean isMute, ArticleReplyModel bean, int position) {
        // Builds the admin sheet for a row: delete, an optional mute toggle, reply and copy, with
        // ids one, two, thr and four; returns early without a presenter or row.
        if (null == replyPresenter || bean == null) {
            return;
        }

        List<SheetItem> data = new ArrayList<>();
        //删除
        SheetItem bean1 = new SheetItem.Builder()
                .id(R.id.bottom_sheet_one)
                .desc("删除")
                .isLast(false)
                .build();
        //回复
        SheetItem bean4 = new SheetItem.Builder()
                .id(R.id.bottom_sheet_thr)
                .desc("回复")
                .isLast(false)
                .build();

        //复制
        SheetItem bean5 = new SheetItem.Builder()
                .id(R.id.bottom_sheet_four)
                .desc("复制")
                .isLast(true)
                .build();
        //添加
        data.add(bean1);
        // The mute toggle is left out when the row author is the current user, compared as
        // Strings, so author 42 and current id "42" hide it.
        if (!TextUtils.equals(bean.getUser_id() + "", CUtils.getUserId())) {
            //取消禁言
            if (isMute) {
                SheetItem bean6 = new SheetItem.Builder()
                        .id(R.id.bottom_sheet_two)
                        .desc("取消禁言")
                        .isLast(false)
                        .build();
                data.add(bean6);
            } else {
                //禁言3天
                SheetItem bean3 = new SheetItem.Builder()
                        .id(R.id.bottom_sheet_two)
                        .desc("禁言3天")
                        .isLast(false)
                        .build();
                data.add(bean3);
            }


        }
        data.add(bean4);
        data.add(bean5);

        //显示对话框
        BottomMenuDialog sheetDialog = BottomMenuDialog.create(mActivity);
        sheetDialog.setSheetItems(data).setOnSheetItemClick(action -> {
            switch (action) {
                case R.id.bottom_sheet_one:
                    showDeleteReplyAlertDialog(bean, position);
                    break;
                case R.id.bottom_sheet_two:
                    if (replyPresenter != null) {
                        String userId = bean.getUser_id() + "";
                        // The current mute state goes along with the author id, and onBanSuccess
                        // uses the same flag for its message.
                        replyPresenter.doTopUserBan(isMute, userId);
                    }
                    break;
                case R.id.bottom_sheet_thr:
                    //回复用户
                    onPreShowReply(bean, false, true);
                    break;
                case R.id.bottom_sheet_four:
                    ClipboardUtils.copyText(bean.getContent());
                    ToastUtils.showShort("已复制～");
                    break;
                default:
                    break;
            }
        });
        sheetDialog.show();
    }

    private void onClickTopRightMenu() {

        // Host menu by role: admin, own reply, or someone else's; nothing happens until the host
        // reply is loaded.
        if (articleReplyModel == null) {
            return;
        }

        if (KYCache.getInstance().isNewsAdmin()) {
            //管理员
            showAdminDialog();
        } else if (isCommentMine(articleReplyModel)) {
            //自己的评论
            showMineDialog();
        } else {
            //其他人的评论
            showOtherDialog();
        }
    }

    private void showOtherDialog() {
        List<SheetItem> data = new ArrayList<>();
        //举报
        SheetItem bean1 = new SheetItem.Builder()
                .id(R.id.bottom_sheet_one)
                .desc("举报")
                .color(mContext.getResources().getColor(R.color.c_FB4363))
                .isLast(false)
                .build();

        //回复
        SheetItem bean2 = new SheetItem.Builder()
                .id(R.id.bottom_sheet_two)
                .desc("回复")
                .isLast(false)
                .build();


        //复制
        SheetItem bean3 = new SheetItem.Builder()
                .id(R.id.bottom_sheet_thr)
                .desc("复制")
                .isLast(true)
                .build();

        //添加
        data.add(bean1);
        data.add(bean2);
        data.add(bean3);

        //显示对话框
        BottomMenuDialog sheetDialog = BottomMenuDialog.create(mActivity);
        sheetDialog.setSheetItems(data).setOnSheetItemClick(action -> {
            switch (action) {
                case R.id.bottom_sheet_one:
                    //举报
                    if (replyPresenter != null) {
                        String replyId = "" + articleReplyModel.getId();
                        ActivityBridge.toReportActivity(mActivity, replyId, 3);
                    }
                    break;
                case R.id.bottom_sheet_two:
                    // This return only leaves the sheet callback; when the bar was open, the tap
                    // just closes it.
                    if (checkBottomMenuShow()) {
                        return;
                    }
                    onPreShowReply(articleReplyModel, true, true);
                    break;
                case R.id.bottom_sheet_thr:
                    ClipboardUtils.copyText(articleReplyModel.getContent());
                    ToastUtils.showShort("已复制～");
                    break;
                default:
                    break;
            }
        });

        sheetDialog.show();
    }

    private void showMineDialog() {
        List<SheetItem> data = new ArrayList<>();
        //删除
        SheetItem bean1 = new SheetItem.Builder()
                .id(R.id.bottom_sheet_one)
                .desc("删除")
                .isLast(false)
                .build();

        //回复
        SheetItem bean2 = new SheetItem.Builder()
                .id(R.id.bottom_sheet_two)
                .desc("回复")
                .isLast(false)
                .build();

        //复制
        SheetItem bean3 = new SheetItem.Builder()
                .id(R.id.bottom_sheet_thr)
                .desc("复制")
                .isLast(true)
                .build();

        //添加
        data.add(bean1);
        data.add(bean2);
        data.add(bean3);

        //显示对话框
        BottomMenuDialog sheetDialog = BottomMenuDialog.create(mActivity);
        // Own host reply: delete asks for confirmation, reply opens the compose bar, copy puts the
        // text on the clipboard.
        sheetDialog.setSheetItems(data).setOnSheetItemClick(action -> {
            switch (action) {
                case R.id.bottom_sheet_one:
                    showDeleteTopReplyAlertDialog();
                    break;
                case R.id.bottom_sheet_two:
                    //回复用户
                    if (null != articleReplyModel) {
                        UserBean user = articleReplyModel.getUser();
                        mEtInput.setHint("回复：" + user.getName());
                        onPreShowReply(articleReplyModel, true, true);
                    }
                    break;
                case R.id.bottom_sheet_thr:
                    ClipboardUtils.copyText(articleReplyModel.getContent());
                    ToastUtils.showShort("已复制～");
                    break;
                default:
                    break;
            }
        });
        sheetDialog.show();
    }

    private void showDeleteTopReplyAlertDialog() {
        // Confirmed deletion goes to the presenter; onDeleteReplySuccess then closes the screen.
        CommentDialogHelper.showOptionDialog(mActivity, "确认删除此条回复？", () -> {
            if (replyPresenter != null) {
                replyPresenter.onDeleteReplyTop(articleReplyModel);
            }
        });
    }

    private void showAdminDialog() {
        // Shows nothing itself; the presenter is asked for the mute state and
        // onRequestForbidSuccess builds the sheet.
        if (replyPresenter != null) {
            replyPresenter.onForbid(articleReplyModel);
        }
    }

    public void onRequestForbidSuccess(boolean isMute, ArticleReplyModel articleReplyModel) {
        // Same layout and ids as onReplyInfoForbidSuccess but for the host reply; the parameter
        // shadows the field of the same name, and delete uses the host confirmation dialog.
        List<SheetItem> data = new ArrayList<>();
        //删除
        SheetItem bean1 = new SheetItem.Builder()
                .id(R.id.bottom_sheet_one)
                .desc("删除")
                .isLast(false)
                .build();
        //回复
        SheetItem bean4 = new SheetItem.Builder()
                .id(R.id.bottom_sheet_thr)
                .desc("回复")
                .isLast(false)
                .build();

        //复制
        SheetItem bean5 = new SheetItem.Builder()
                .id(R.id.bottom_sheet_four)
                .desc("复制")
                .isLast(true)
                .build();
        //添加
        data.add(bean1);
        // Mute toggle hidden when the host author is the current user.
        if (!TextUtils.equals(articleReplyModel.getUser_id() + "", CUtils.getUserId())) {
            if (isMute) {
                //取消禁言
                SheetItem bean2 = new SheetItem.Builder()
                        .id(R.id.bottom_sheet_two)
                        .desc("取消禁言")
                        .isLast(false)
                        .build();
                data.add(bean2);
            } else {
                //禁言3天
                SheetItem bean2 = new SheetItem.Builder()
                        .id(R.id.bottom_sheet_two)
                        .desc("禁言3天")
                        .isLast(false)
                        .build();
                data.add(bean2);
            }
        }
        data.add(bean4);
        data.add(bean5);

        //显示对话框
        BottomMenuDialog sheetDialog = BottomMenuDialog.create(mActivity);
        sheetDialog.setSheetItems(data).setOnSheetItemClick(action -> {
            switch (action) {
                case R.id.bottom_sheet_one:
                    showDeleteTopReplyAlertDialog();
                    break;
                case R.id.bottom_sheet_two:
                    if (replyPresenter != null) {
                        replyPresenter.doTopUserBan(isMute, articleReplyModel.getUser_id() + "");
                    }
                    break;
                case R.id.bottom_sheet_thr:
                    onPreShowReply(articleReplyModel, true, true);
                    break;
                case R.id.bottom_sheet_four:
                    ClipboardUtils.copyText(articleReplyModel.getContent());
                    ToastUtils.showShort("已复制～");
                    break;
                default:
                    break;
            }
        });
        sheetDialog.show();
    }

    /**
     * 检查当前的点赞状态
     */

    private void onClickPraise() {
        // Praise or unpraise is chosen from the icon's selected state, not from the model's is_zan
        // value.
        if (replyPresenter == null) {
            return;
        }

        if (articleReplyModel == null) {
            return;
        }
        if (mTopFontPraise.isSelected()) {
            replyPresenter.doReplyUnPraise(articleReplyModel);
        } else {
            replyPresenter.doReplyPraise(articleReplyModel);
        }
    }

    /**
     * 回复详情
     *
     * @param data
     * @param isRefreshData
     */

    private ArticleReplyPage articleReplyPage;

    public void onRequestReplyFinish(List<ArticleReplyModel> data, ArticleReplyPage dataPage, boolean isRefreshData) {
        // Handles a page of sub-replies; the progress dialog from the first load is closed on
        // every result.
        dismissProgressDialog();

        // Kept so onPublishReplySuccess can raise the count shown in the header.
        articleReplyPage = dataPage;

        // Null data means nothing came back: the matching indicator stops, load-more is marked
        // finished, and the empty view appears only when no rows are held.
        if (data == null) {
            //本次没有数据
            if (isRefreshData) {
                mSmartRefreshLayout.finishRefresh();
            } else {
                mSmartRefreshLayout.finishLoadMore();
            }
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            if (CollectionUtil.isEmpty(mReplyList)) {
                showEmptyView(2);
            }
            return;
        }

        //刷新数据
        if (isRefreshData) {
            mReplyList.clear();
            mSmartRefreshLayout.finishRefresh();
        } else {
            //显示列表
            if (CollectionUtil.isEmpty(data)) {
                //加载更多
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mSmartRefreshLayout.finishLoadMore();
            }
        }

        // dataPage is read without a check, so it must accompany non-null data.
        mTvReplyNum.setText(String.format(getString(R.string.article_reply_num_formatter), dataPage.getCount()));
        mReplyList.addAll(data);

        // After appending, the empty view follows the total row count, not this page's size.
        if (CollectionUtil.isEmpty(mReplyList)) {
            showEmptyView(2);
        } else {
            removeEmptyView();
        }

        // A full notify is used because a refresh can replace every row.
        mAdapter.notifyDataSetChanged();
    }


    /**
     * 图片预览
     */
    @AfterPermissionGranted(PRC_PHOTO_PREVIEW)
    private void photoPreviewWrapper() {
        if (CollectionUtil.isEmpty(mPreviewImages)) {
            return;
        }

        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {

            // Previewed images can be saved into the app's image cache folder.
            File saveImgDir = new File(Storage.IMAGE_CACHE_PATH);
            KYImagePreviewActivity.IntentBuilder builder = new KYImagePreviewActivity.IntentBuilder(this)
                    .saveImgDir(saveImgDir);

            // One image uses the single-photo path; more use the list path starting at index 0.
            if (mPreviewImages.size() == 1) {
                builder.previewPhoto(mPreviewImages.get(0));
            } else if (mPreviewImages.size() > 1) {
                builder.previewPhotos(mPreviewImages)
                        .currentPosition(0);
            }

            this.startActivity(builder.build());
        } else {
            EasyPermissions.requestPermissions(this,
                    "图片预览需要以下权限:\n\n1.访问设备上的照片",
                    PRC_PHOTO_PREVIEW, perms);
        }
    }

    //region 权限回调
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results must be forwarded so EasyPermissions can call the callbacks below and the
        // annotated method.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 将请求结果传递EasyPermission库处理
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Left empty because the annotated method runs again on grant.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        //通过
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only a refusal for the preview request shows the toast.
        if (requestCode == PRC_PHOTO_PREVIEW) {
            Toast.makeText(this, "您拒绝了「图片预览」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }
    //endregion

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results with request code 3 are read, as a photo-picker result; the
        // keyboard comes back 300 ms later so typing can continue.
        if (resultCode == RESULT_OK) {
            if (requestCode == 3) {
                //图片选择成功回调
                onChoosePhotoSuccess(data);
                mEtInput.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        KeyboardUtils.showSoftInput(mEtInput);
                    }
                }, 300);

            }
        }
    }

    /**
     * 图片选择成功
     *
     * @param data
     */

    private void onChoosePhotoSuccess(@NonNull Intent data) {
        // Replaces any earlier pick with the new paths and shows the first one.
        List<String> images = Matisse.obtainPathResult(data);
        if (images.size() > 0) {
            mChooseImages.clear();
            mChooseImages.addAll(images);
            LogUtils.e("选择图片路径 >> " + images.get(0));
            String imageUrl = images.get(0);
            //显示图片
            if (!StringUtils.isEmpty(imageUrl)) {
                ImageLoaderV4.getInstance().displayImage(mActivity, imageUrl, mImgChoseImg);
            } else {
                ToastUtils.showShort("图片获取失败");
            }
        }
    }

    /**
     * Called after the host reply is deleted, so the screen closes.
     */
    public void onDeleteReplySuccess() {
        finish();
    }

    /**
     * The flag is the state before the action: true means the user was muted, so the message
     * reports a successful unmute.
     */
    public void onBanSuccess(boolean isMute) {
        ToastUtils.showShort(isMute ? "取消禁言成功" : "禁言成功");
    }

    /**
     * Compares the host author to the current user from UserCache; a null model is never the
     * user's.
     */
    public boolean isCommentMine(ArticleReplyModel model) {
        if (model == null) {
            return false;
        }
        return model.getUser_id() == UserCache.getInstance().getCurrUserId();
    }

    /**
     * Same check for a row.
     */
    public boolean isReplyMine(ArticleReplyModel bean) {
        if (bean == null) {
            return false;
        }
        return bean.getUser_id() == UserCache.getInstance().getCurrUserId();
    }

    public void onPublishReplySuccess() {
        // Resets the target to the host reply ("0") without opening the bar, then tells the
        // adapter a row was inserted at 0; the new reply must already be at index 0 of the shared
        // list.
        dismissProgressDialog();
        showBottomReply("0", false);
        mAdapter.notifyItemInserted(0);
        try {
            // Count is kept as a String: "7" becomes "8", and a non-numeric count is read as 0 by
            // NumberUtils.toInt, so it becomes "1". If no page has arrived yet the call throws,
            // the catch logs it and the label is left alone.
            String count = articleReplyPage.getCount();
            articleReplyPage.setCount(String.valueOf(NumberUtils.toInt(count) + 1));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (articleReplyPage != null) {
            mTvReplyNum.setText(String.format(getString(R.string.article_reply_num_formatter), articleReplyPage.getCount()));
        }

        if (null != mEtInput) {
            mEtInput.getText().clear();
        }

        if (!CollectionUtil.isEmpty(mChooseImages)) {
            mChooseImages.clear();
        }

        //清除当前的缓存
        if (mTargetReply != null) {
            UserBean user = mTargetReply.getUser();
            if (user != null) {
                replyHelper.clearSingleCache(String.valueOf(user.getId()));
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // The keyboard is hidden whenever the screen loses the foreground.
        if (mEtInput != null) {
            KeyboardUtils.hideSoftInput(mEtInput);
        }
    }

    /**
     * Only the dialog is closed; the bar was already hidden by onSendComment.
     */
    public void onPublishError() {
        dismissProgressDialog();
    }

    /**
     * Removes by index rather than by bean, so the position must still point at the same row.
     */
    public void onDeleteReplyInfoSuccess(ArticleReplyModel bean, int position) {
        if (mReplyList == null && mAdapter == null) {
            return;
        }
        mReplyList.remove(position);
        mAdapter.notifyItemRemoved(position);
    }

    /**
     * Shows the error text, then closes the screen after 600 ms; a null message is shown as "null"
     * because of the string concatenation.
     */
    public void onRequestReplyError(Throwable e) {
        dismissProgressDialog();
        if (e != null) {
            ToastUtils.showShort(e.getMessage() + "");
        }
        onReplyDelete();
    }

    private void onReplyDelete() {
        if (mLayContent != null) {
            mLayContent.postDelayed(() -> finish(), 600);
        }
    }

    /**
     * Returns the live list shared with the adapter, not a copy.
     */
    public List<ArticleReplyModel> getReplyList() {
        return mReplyList;
    }

    /**
     * e is dereferenced, so it must be non-null; the screen closes after 400 ms.
     */
    public void onRequestArticleReplyError(Throwable e) {
        ToastUtils.showShort(e.getMessage() + "");
        if (mLayContent != null) {
            mLayContent.postDelayed(() -> finish(), 400);
        }
    }
}
