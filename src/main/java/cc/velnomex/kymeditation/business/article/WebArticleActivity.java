/*
 * Shows one article: its body loads in a WebView whose URL comes from an article-detail request,
 * and two reply lists (hot and newest) sit below it in stacked fragments that share one refresh
 * layout and one comment bar. initData reads the article sn from the launching intent, asks the
 * presenter for the detail and builds both fragments. The presenter then calls back into the
 * public success methods here, which load the URL once, update the praise, favorite and reply
 * counts, and insert or refresh reply rows. The comment bar keeps one draft per target user
 * through a reply helper: opening the bar restores that target's draft, closing it without sending
 * stores one, and a successful send clears it. mCurrPosition chooses which fragment gets refresh,
 * load-more and reply notifications. An app bar offset listener switches the toolbar between a
 * transparent, white-icon look over the cover and an opaque white look once the cover has scrolled
 * away.
 */
package cc.velnomex.kymeditation.business.article;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseFragment;
import cc.velnomex.kymeditation.base.BaseWebActivity;
import cc.velnomex.kymeditation.base.BaseWebView;
import cc.velnomex.kymeditation.bean.article.ArticleInfoModel;
import cc.velnomex.kymeditation.bean.article.ArticleReplyModel;
import cc.velnomex.kymeditation.bean.community.ReplyCacheModel;
import cc.velnomex.kymeditation.bean.community.TargetReply;
import cc.velnomex.kymeditation.bottomsheets.BottomMenuDialog;
import cc.velnomex.kymeditation.bottomsheets.SheetItem;
import cc.velnomex.kymeditation.business.article.presenter.WebArticlePresenter;
import cc.velnomex.kymeditation.business.community.helpr.ReplyHelper;
import cc.velnomex.kymeditation.business.helper.MatisseHelper;
import cc.velnomex.kymeditation.business.login.LoginHelper;
import cc.velnomex.kymeditation.fennotra.model.bean.UserBean;
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.SocialHelper;
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.social.SocialUtil;
import cc.velnomex.kymeditation.constants.Constants;
import cc.velnomex.kymeditation.fonts.KYCommunityFont;
import cc.velnomex.kymeditation.fonts.KYFontApp;
import cc.velnomex.kymeditation.fonts.KYFontEclipse;
import cc.velnomex.kymeditation.imageloader.ImageLoaderV4;
import cc.velnomex.kymeditation.matisse.mine.KYImagePreviewActivity;
import cc.velnomex.kymeditation.network.NetApi;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.KeyboardUtils;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.SizeUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;
import cc.velnomex.kymeditation.utils.UriUtils;
import cc.velnomex.kymeditation.view.FontImageView;
import cc.velnomex.kymeditation.view.KYCollapsingToolbarLayout;
import cc.velnomex.kymeditation.view.KyFontImageView;
import cc.velnomex.kymeditation.widgets.KYFakeToolbar;

import com.dalnotra.kotlin.commom.eventbus.MessageEvent;
import com.dalnotra.kotlin.utils.BarUtils;
import com.dalnotra.kotlin.utils.KYClickListener;
import com.dalnotra.kotlin.utils.StatusBarUtil;
import com.dalnotra.kotlin.utils.Storage;
import com.google.android.material.appbar.AppBarLayout;
import com.mikepenz.iconics.IconicsDrawable;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 文章详情
 */
public class WebArticleActivity extends BaseWebActivity implements EasyPermissions.PermissionCallbacks {
    @BindView(R.id.appbar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.collapsing_toolbar)
    KYCollapsingToolbarLayout mCollapsingToolbarLayout;
    /**
     * Shows the "全部评论 N" total; it is set from the detail response and then raised locally by
     * updateReplyCount after each successful post.
     */
    @BindView(R.id.tv_total_num)
    TextView mTvComment;
    /**
     * The comment input panel: showCommentDialog makes it visible, and checkBottomMenuShow and
     * onSendComment hide it again.
     */
    @BindView(R.id.lay_comment_menu)
    LinearLayout mLayCommentBottomMenu;
    @BindView(R.id.et_input)
    EditText mEtInput;
    /**
     * Made visible in onLoadComplete once the page reports a positive document height, together
     * with the reply title and the fragment container.
     */
    @BindView(R.id.ll_bottom_menu)
    LinearLayout mLayBottomMenu;
    @BindView(R.id.ll_comment)
    FrameLayout mLayComment;
    @BindView(R.id.fl_praise)
    FrameLayout mLayPraise;
    @BindView(R.id.ll_share)
    FrameLayout mLayShare;
    /**
     * Label of the current sort; onAddFirstFragment and preSwitchFragment keep it in step with
     * mCurrPosition.
     */
    @BindView(R.id.tv_sort)
    TextView mTvSort;
    @BindView(R.id.tv_praise)
    TextView tvPraise;
    @BindView(R.id.tv_favorite)
    TextView tvFavorite;
    /**
     * Serves both as the button that opens the photo picker and as the thumbnail of the attached
     * image; it is reset to iconPicture whenever the attachment is dropped.
     */
    @BindView(R.id.iv_choose_image)
    RoundedImageView mImgChoseImg;
    /**
     * The fragment now on screen; switchFragment hides it before showing the next one, so it has
     * to be one of the two fragments in mFragmentList.
     */
    BaseFragment currentFragment;
    private IconicsDrawable iconPicture;
    /**
     * Container that holds both reply fragments at once; only one is shown at a time through hide
     * and show.
     */
    @BindView(R.id.lay_fragments)
    FrameLayout mLayFragment;
    @BindView(R.id.fake_toolbar)
    KYFakeToolbar mFakeToolBar;
    @BindView(R.id.ll_favorite)
    FrameLayout llFavorite;
    @BindView(R.id.iv_praise)
    KyFontImageView kyFontPraise;
    @BindView(R.id.iv_favorite)
    KyFontImageView kyFontFavorite;
    @BindView(R.id.font_sort)
    FontImageView kyFontSort;
    @BindView(R.id.font_share)
    FontImageView mIvShare;
    @BindView(R.id.constraint_layout_title)
    ConstraintLayout mLayReplyTitle;
    @BindView(R.id.srl)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.tv_send)
    TextView mTvSend;
    /**
     * Starts empty, is replaced by the "sn" extra, and is then replaced again by the "sn" query
     * parameter of a VIEW intent, so a link value wins over the extra.
     */
    private String mArticleSn = "";
    /**
     * True while the comment panel is open; checkBottomMenuShow uses it to decide whether a tap
     * should only close the panel.
     */
    private boolean isBottomMenuSHow = false;
    private List<String> mTitleList = new ArrayList<>();
    private final List<BaseFragment> mFragmentList = new ArrayList<>();
    /**
     * hotFragment sits at index 0 and newlyFragment at index 1 of mFragmentList, the indexes that
     * mCurrPosition uses.
     */
    private ArticleReplyFragment hotFragment, newlyFragment;
    /**
     * Latest article detail from the presenter; it is null until the first success, and praise and
     * favorite taps do nothing while it is null.
     */
    private ArticleInfoModel mArticleInfo;
    /**
     * Records which of the two toolbar looks is applied, so the offset listener sets colors and
     * icons only when a threshold is crossed and not on every scroll step.
     */
    private boolean isToolbarTransparent = true;
    private WebArticlePresenter webArticlePresenter;
    /**
     * The reply being answered, or null when the user comments on the article itself; it is passed
     * to the presenter on send.
     */
    private ArticleReplyModel articleReplyModel;
    /**
     * Holds the user whose draft is active; that user's id is the key for the draft cache.
     */
    private TargetReply mTargetReply;
    /**
     * mCoverHeight and mDocHeight are pixel sizes converted from the dp values the page reports;
     * mCurrPosition is 0 for the hot list and 1 for the newest list.
     */
    private int mCoverHeight, mDocHeight, mCurrPosition;
    /**
     * Paths of the attached images; only the first entry is stored in a draft and shown as the
     * thumbnail.
     */
    private final List<String> mImgList = new ArrayList<>();
    /**
     * Index at which a multi-image preview opens.
     */
    private int mTabPosition;
    /**
     * Id of the previous comment target, with -1 meaning the article itself; showCommentDialog
     * compares against it to decide whether the input must be wiped.
     */
    private long mTargetUserId = -1;
    /**
     * Kept as a field so photoPreviewWrapper can run again with no arguments when the permission
     * callback calls it.
     */
    private final List<String> mPreviewList = new ArrayList<>();
    /**
     * Set only from the first detail response; later refreshes find it non-empty and do not reload
     * the page.
     */
    private String mArticleUrl;
    private static final int PRC_PHOTO_PREVIEW = 10;
    private ReplyHelper replyHelper;
    /**
     * Draft built by the most recent onReplyCache.
     */
    private ReplyCacheModel mReplyCacheModel;
    /**
     * Dark title and icon color for the opaque toolbar look; it is read in onSettingToolbar only
     * when a toolbar exists.
     */
    private int mDefaultTitleColor;
    /**
     * Row index of the reply being answered, -1 for a top-level comment; onDoReplySuccess resets
     * it to -1.
     */
    private int mReplyPosition;
    private SocialHelper socialHelper;

    /**
     * Always opts in to the base class's web cache for this page.
     */
    @Override
    protected boolean isUseWebCache() {
        return true;
    }

    /**
     * Ignores the argument and always passes true to the base class.
     */
    @Override
    protected void setFitsSystemWindows(boolean fitsSystemWindows) {
        super.setFitsSystemWindows(true);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_web_article_new;
    }

    /**
     * Starts in the transparent look (white icons, empty title, no background), which matches the
     * initial isToolbarTransparent value of true.
     */
    @Override
    protected void onSettingToolbar() {
        StatusBarUtil.immersive(mActivity, Color.TRANSPARENT, 0);
        if (mToolbar != null) {
            mToolbar.isShowToolbarLine(false);
            mToolbar.setBackgroundColor(Color.TRANSPARENT);
            mToolbar.setMainTitleAlpha(1);
            mToolbar.setMainTitle("");
            mDefaultTitleColor = mActivity.getResources().getColor(R.color.c_33383E);
            mToolbar.setMainTitleColor(Color.WHITE);
            mToolbar.showLeftMenus(false);
            mToolbar.showRightMenus(false);
            mToolbar.showLeftIcon(true);
            mToolbar.showMainImage(true);
            mToolbar.setRightIcon(KYFontApp.Icon.ky_share, Color.WHITE);
            mToolbar.setLeftIcon(KYCommunityFont.Icon.ky_icon_back, Color.WHITE);
            mToolbar.showFollowBtn(false);
            StatusBarUtil.setNotchParams(mToolbar, mActivity);
        }
    }

    /**
     * Clears the page's own title so that only the offset listener decides when a title appears.
     */
    @Override
    protected void onReceivedWebTitle(WebView view, String title) {
        super.onReceivedWebTitle(view, title);
        if (mToolbar != null) {
            mToolbar.setMainTitle("");
        }
    }

    @Override
    protected void onWebProgressChanged(WebView view, int newProgress) {
        super.onWebProgressChanged(view, newProgress);
    }

    /**
     * Pushes the fake toolbar below the status bar and gives the WebView a provisional height
     * until onLoadComplete reports the real document height.
     */
    @Override
    protected void initView() {
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(mActivity);
        LogUtils.e("statusBarHeight >> " + statusBarHeight);
        BarUtils.addMarginTop(mFakeToolBar, statusBarHeight);
        // WebView
        ViewGroup.LayoutParams layoutParams = mWebView.getLayoutParams();
        // 200dp in debug builds and 1000dp otherwise; the value is replaced once the page reports
        // its height.
        layoutParams.height = SizeUtils.dp2px(NetApi.DEBUG ? 200f : 1000f);
        mWebView.setLayoutParams(layoutParams);
        // Placeholder picture icon, reused each time the attachment thumbnail is cleared.
        iconPicture = new IconicsDrawable(mContext)
                .icon(KYFontApp.Icon.ky_image)
                .color(Color.parseColor("#BABDC3"))
                .sizeDpX(30).sizeDpY(30);
        mImgChoseImg.setImageDrawable(iconPicture);
        // Praise
        kyFontPraise.setFontIconNormal(KYFontEclipse.Icon.ky_icon_fabulous_nor)
                .setFontIconSelected(KYFontEclipse.Icon.ky_icon_fabulous_nor)
                .setSizeDp(18, 18).update();
        // Favorite
        kyFontFavorite.setFontIconNormal(KYCommunityFont.Icon.ky_icon_collection_nor)
                .setFontIconSelected(KYCommunityFont.Icon.ky_icon_collection_nor)
                .setSizeDp(18, 18).update();
        // Sort
        kyFontSort.setFontIcon(KYCommunityFont.Icon.ky_icon_change_nor)
                .setSizeDp(18, 18).update();
        // Share
        mIvShare.setFontIcon(KYCommunityFont.Icon.ky_icon_share_nor)
                .setSizeDp(18, 18).update();

    }

    private void onPageSelectedChanged(int position) {
        mCurrPosition = position;
    }

    /**
     * Inserts a new top-level reply into the list at position; the cast holds because
     * mFragmentList only ever receives ArticleReplyFragment instances.
     */
    private void notifyRefresh(ArticleReplyModel articleReplyModel, int position) {
        if (CollectionUtil.isEmpty(mFragmentList)) return;
        ArticleReplyFragment baseFragment = (ArticleReplyFragment) mFragmentList.get(position);
        baseFragment.notifyItemInserted(articleReplyModel);
    }

    /**
     * Redraws one row, replyPosition, in the list at position after a reply to it was posted.
     */
    private void notifyRefresh(int position, int replyPosition) {
        if (CollectionUtil.isEmpty(mFragmentList)) return;
        ArticleReplyFragment baseFragment = (ArticleReplyFragment) mFragmentList.get(position);
        baseFragment.notifyItemChanged(replyPosition);
    }

    /**
     * The presenter is created first because onRequestData returns early without it, and the sn is
     * resolved before the fragments are built because both are created with it.
     */
    @Override
    protected void initData() {
        // Takes the shared social helper from the SocialUtil singleton, stores it and hands the
        // same helper to the presenter.
        webArticlePresenter = WebArticlePresenter.getInstance(this, socialHelper = SocialUtil.INSTANCE.socialHelper);
        // 获取传递过来的 sn 值
        // 从外部借口跳转过来的
        Intent intent = getIntent();
        String action = intent.getAction();
        if (intent.hasExtra("sn")) {
            mArticleSn = intent.getStringExtra("sn");
        }
        // A VIEW intent carries the article sn as a query parameter of its data URI.
        if (Intent.ACTION_VIEW.equals(action)) {
            Uri uri = intent.getData();
            Map<String, String> queryMap = UriUtils.getQueryMap(uri);
            if (!CollectionUtil.isEmpty(queryMap)) {
                mArticleSn = queryMap.get("sn");
            }
        }

        // Per-user draft store, keyed by user id as a string.
        replyHelper = ReplyHelper.newInstance();
        mTargetReply = new TargetReply();
        onRequestData();
        mTitleList = Arrays.asList(Constants.mCommentSubTitles);
        // Both lists get the same sn; the hot list gets "1" and the newest list "0" as their
        // second argument.
        hotFragment = ArticleReplyFragment.newInstance(mArticleSn, "1");
        newlyFragment = ArticleReplyFragment.newInstance(mArticleSn, "0");
        mFragmentList.add(hotFragment);
        mFragmentList.add(newlyFragment);
        onAddFirstFragment();
    }

    /**
     * The progress dialog is dismissed later by onRequestArticleInfoSuccess or onLoadComplete.
     */
    private void onRequestData() {
        showProgressDialog("");
        if (webArticlePresenter == null) return;
        webArticlePresenter.onRequestArticleDetail(mArticleSn);
    }

    /**
     * Returns true only when it actually closed the panel, so callers such as the share button can
     * skip their own action on that tap. It saves the draft first, since onReplyCache clears the
     * input. The panel hides 200 ms later so the keyboard can retract before the panel goes.
     */
    public boolean checkBottomMenuShow() {
        if (mLayCommentBottomMenu != null && isBottomMenuSHow) {
            mEtInput.clearFocus();
            onReplyCache();
            KeyboardUtils.hideSoftInput(mEtInput);
            mEtInput.postDelayed(() -> mLayCommentBottomMenu.setVisibility(View.GONE), 200);
            isBottomMenuSHow = false;
            return true;
        }
        return false;
    }

    /**
     * Stores the current text and first image under the target user's id, then empties the input
     * and mImgList so the next target starts blank. A top-level comment uses the placeholder id
     * -1, so its draft is kept under "-1".
     */
    private void onReplyCache() {
        if (mTargetReply == null) return;
        mReplyCacheModel = new ReplyCacheModel();
        UserBean user = mTargetReply.getUser();
        String content = mEtInput.getText().toString().trim();
        mReplyCacheModel.setReplyTarget(user);
        mReplyCacheModel.setContent(content);
        if (!CollectionUtil.isEmpty(mImgList)) {
            mReplyCacheModel.setImage(mImgList.get(0));
        } else {
            mReplyCacheModel.setImage(null);
        }
        // 清理图片
        mImgList.clear();
        mEtInput.getText().clear();
        replyHelper.addReplyCache(String.valueOf(user.getId()), mReplyCacheModel);
    }

    /**
     * A null user or a missing draft gives a blank input and the placeholder icon; a draft
     * restores its image and text. The final hint is chosen apart from the draft: id -1 or an
     * empty name gives the generic hint, otherwise "回复：" plus the name. For example, user 42 named
     * A with a saved "hi" gets the text "hi" and the hint "回复：A".
     */
    private void onRestoreReplyCache(UserBean user) {
        if (user == null) {
            mEtInput.getText().clear();
            mImgChoseImg.setImageDrawable(iconPicture);
            return;
        }
        ReplyCacheModel replyCacheMode = replyHelper.getCacheReplyMode(String.valueOf(user.getId()));
        if (replyCacheMode == null) {
            mEtInput.getText().clear();
            mImgChoseImg.setImageDrawable(iconPicture);
        } else {
            // 恢复图片
            String image = replyCacheMode.getImage();
            if (StringUtils.isEmpty(image)) {
                mImgChoseImg.setImageDrawable(iconPicture);
            } else {
                mImgList.add(image);
                ImageLoaderV4.getInstance().displayImage(mActivity, image, mImgChoseImg);
            }
            // 恢复文字
            String content = replyCacheMode.getContent();
            if (StringUtils.isEmpty(content)) {
                mEtInput.setHint("回复：" + user.getName());
            } else {
                mEtInput.setText(content);
            }
        }

        if (user.getId() == -1 || StringUtils.isEmpty(user.getName())) {
            mEtInput.setHint("评论一下～");
        } else {
            mEtInput.setHint("回复：" + user.getName());
        }
    }

    /**
     * A null model means a top-level comment on the article, with a placeholder user of id -1;
     * otherwise the target is that reply's author. The input is wiped only when the target differs
     * from mTargetUserId, so reopening the panel for the same person keeps unsent text, and then
     * the saved draft is restored. The keyboard opens 200 ms after focus is requested so the panel
     * is laid out first.
     */
    public void showCommentDialog(ArticleReplyModel articleReplyModel, int position) {
        if (articleReplyModel == null) {
            mTargetReply.setTop(true);
            mTargetReply.setShowKeyboard(true);
            mEtInput.setHint(getString(R.string.comment_hint));
            // 非同个目标，需要将界面置空
            if (mTargetUserId != -1) {
                mEtInput.getText().clear();
                mImgChoseImg.setImageDrawable(iconPicture);
            }
            mTargetUserId = -1;
            UserBean userBean = new UserBean();
            userBean.setId(-1);
            userBean.setName("");
            userBean.setNickname("");
            onRestoreReplyCache(userBean);
            mTargetReply.setUser(userBean);
        } else {
            UserBean user = articleReplyModel.getUser();
            mTargetReply.setUser(user);
            mTargetReply.setTop(false);
            mTargetReply.setShowKeyboard(true);
            // 非同个目标，需要将界面置空
            if (mTargetUserId != articleReplyModel.getUser_id()) {
                mEtInput.getText().clear();
                mImgChoseImg.setImageDrawable(iconPicture);
            }
            mTargetUserId = articleReplyModel.getUser_id();
            mEtInput.setHint("回复：" + user.getName());
            onRestoreReplyCache(user);
        }
        mReplyPosition = position;
        this.articleReplyModel = articleReplyModel;
        isBottomMenuSHow = true;
        mLayCommentBottomMenu.setVisibility(View.VISIBLE);
        mEtInput.requestFocus();
        mEtInput.postDelayed(() -> KeyboardUtils.showSoftInput(mEtInput), 200);
    }

    /**
     * 文章评论预评论逻辑
     */
    public void onPrePublishReply(ArticleReplyModel articleReplyModel, int position) {
        mReplyPosition = position;
        showCommentDialog(articleReplyModel, position);
    }

    /**
     * @param datas    评论中图片预览
     * @param position 评论 position
     */
    public void onPreviewImage(ArrayList<String> datas, int position) {
        if (CollectionUtil.isEmpty(datas) || position < 0) return;
        mPreviewList.clear();
        mTabPosition = position;
        mPreviewList.addAll(datas);
        photoPreviewWrapper();
    }

    @AfterPermissionGranted(PRC_PHOTO_PREVIEW)
    public void photoPreviewWrapper() {
        if (CollectionUtil.isEmpty(mPreviewList)) return;
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, permissions)) {
            File saveDir = new File(Storage.IMAGE_CACHE_PATH);
            KYImagePreviewActivity.IntentBuilder builder = new KYImagePreviewActivity
                    .IntentBuilder(this)
                    .saveImgDir(saveDir);
            if (mPreviewList.size() == 1) {
                builder.previewPhoto(mPreviewList.get(0));
            } else if (mPreviewList.size() > 1) {
                // The cast holds because mPreviewList is created as an ArrayList.
                builder.previewPhotos((ArrayList<String>) mPreviewList)
                        .currentPosition(mTabPosition);
            }
            startActivity(builder.build());
        } else {
            EasyPermissions.requestPermissions(this,
                    "图片预览需要以下权限:\n\n1.访问设备上的照片",
                    PRC_PHOTO_PREVIEW, permissions);
        }
    }

    /**
     * Hands the result to EasyPermissions, which calls the callbacks below and the annotated
     * method.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (requestCode == PRC_PHOTO_PREVIEW) {
            Toast.makeText(this,
                    "您拒绝了「图片预览」所需要的相关权限!",
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Does nothing without a WebView or a URL. It loads the page with three extra request headers
     * and also passes the same URL and headers to JSHookAop.loadUrl.
     */
    private void onLoadUrl(String url) {
        if (mWebView == null || StringUtils.isEmpty(url)) return;
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Access-Control-Allow-Origin", "*");
        headers.put("Access-Control-Allow-Headers", "X-Requested-With");
        headers.put("Access-Control-Allow-Methods", "GET,POST,OPTIONS");
        BaseWebView webView = mWebView;
        webView.loadUrl(url, headers);
        JSHookAop.loadUrl(webView, url, headers);
    }

    /**
     * Adds both lists to the same container in one transaction and makes the hot list current at
     * position 0.
     */
    private void onAddFirstFragment() {
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        beginTransaction.add(R.id.lay_fragments, hotFragment).add(R.id.lay_fragments, newlyFragment).commit();
        beginTransaction.hide(newlyFragment).show(hotFragment);
        currentFragment = hotFragment;
        mCurrPosition = 0;
        mTvSort.setText("按最热");
    }

    /**
     * Pull-to-refresh asks for the article detail again and reloads the current list from the
     * start; load-more only asks the current list for its next page.
     */
    public void onLoadData(boolean isRefresh) {
        if (webArticlePresenter == null) return;
        if (isRefresh) {
            webArticlePresenter.onRequestArticleDetail(mArticleSn);
        }
        onRequestReplyList(isRefresh);
    }

    /**
     * Only the list at mCurrPosition is asked for data.
     */
    private void onRequestReplyList(boolean isRefresh) {
        if (CollectionUtil.isEmpty(mFragmentList)) return;
        ArticleReplyFragment baseFragment = (ArticleReplyFragment) mFragmentList.get(mCurrPosition);
        baseFragment.onRequestData(isRefresh);
    }

    @Override
    protected void initListener() {
        // One refresh layout serves both lists; onLoadData sends each request to whichever list is
        // current.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                onLoadData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                onLoadData(true);
            }

        });
        mCollapsingToolbarLayout.setOnTrackTouchListener(() -> {
            LogUtils.e("点击了文章顶部");
            checkBottomMenuShow();
        });
        // Favorite and praise act only for a logged-in user, while the click tracking call runs
        // either way.
        llFavorite.setOnClickListener(view -> {
            if (LoginHelper.isLogin(mActivity)) {
                onClickFavorite();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        mLayPraise.setOnClickListener(view -> {
            if (LoginHelper.isLogin(mActivity)) {
                onClickPraise();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        mLayComment.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (!LoginHelper.isLogin(mActivity)) return;
                onPrePublishReply(null, -1);
            }
        });
        mTvSend.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                onSendComment();
            }
        });
        // Opens the picker for one image; the result comes back through onActivityResult.
        mImgChoseImg.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                MatisseHelper.onChoosePhoto(mActivity, 1);
                KeyboardUtils.hideSoftInput(mEtInput);
            }
        });
        mLayShare.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                // With the comment panel open, the first tap only closes it.
                if (checkBottomMenuShow()) return;
                if (!LoginHelper.isLogin(mActivity)) return;
                if (webArticlePresenter != null) {
                    webArticlePresenter.onShowShareDialog(mArticleSn);
                }
            }
        });
        mAppBarLayout.setOnClickListener(view -> {
            checkBottomMenuShow();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        mTvSort.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                onSwitchFragment();
            }
        });
        kyFontSort.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                onSwitchFragment();
            }
        });
        // Fades the toolbar over the last 60dp of the cover. tempHeight is the part of the cover
        // still visible, clamped at 0.
        mAppBarLayout.addOnOffsetChangedListener(
                (appBarLayout, verticalOffset) -> {
                    if (mToolbar == null) return;
                    int tempHeight = Math.abs(verticalOffset);
                    tempHeight = mCoverHeight - tempHeight;
                    if (tempHeight < 0) {
                        tempHeight = 0;
                    }
                    // With 60dp at 180 px, a 900 px cover and an offset of -810, tempHeight is 90
                    // and alpha is (180 - 90) / 180 = 0.5; it reaches 1 when the cover is fully
                    // gone.
                    float alpha = (float) ((SizeUtils.dp2px(60) - tempHeight) * 1.0 / SizeUtils.dp2px(60));
                    // On the first step inside the fade zone the opaque look is applied once;
                    // later steps only change the alpha of the status bar and the toolbar.
                    if (tempHeight < SizeUtils.dp2px(60) && mToolbar != null) {
                        if (isToolbarTransparent) {
                            mToolbar.setMainTitleColor(mDefaultTitleColor);
                            mToolbar.setBackgroundColor(Color.WHITE);
                            if (mArticleUrl != null) {
                                mToolbar.setMainTitle(mArticleInfo.getTitle());
                            }
                            mToolbar.setRightIcon(KYFontApp.Icon.ky_share, mDefaultTitleColor);
                            mToolbar.setLeftIcon(KYCommunityFont.Icon.ky_icon_back, mDefaultTitleColor);
                            isToolbarTransparent = false;
                            mToolbar.showMainTitle(true);
                            mToolbar.setMainTitleAlpha(1);
                            StatusBarUtil.darkMode(mActivity, Color.WHITE, 1);
                        } else {
                            StatusBarUtil.darkMode(mActivity, Color.WHITE, alpha);
                        }
                        mToolbar.setAlpha(alpha);
                    } else {
                        // Back over the cover, the transparent look is restored once, guarded by
                        // isToolbarTransparent.
                        if (!isToolbarTransparent) {
                            isToolbarTransparent = true;
                            mToolbar.showMainTitle(false);
                            if (verticalOffset < SizeUtils.dp2px(50)) {
                                mToolbar.setMainTitleAlpha(1);
                                mToolbar.setMainTitleColor(Color.WHITE);
                            } else {
                                mToolbar.setMainTitleAlpha(0);
                                mToolbar.setMainTitleColor(Color.WHITE);
                            }
                            StatusBarUtil.translucentStatus(mActivity);
                            mToolbar.setRightIcon(KYFontApp.Icon.ky_share, Color.WHITE);
                            mToolbar.setLeftIcon(KYCommunityFont.Icon.ky_icon_back, Color.WHITE);
                            mToolbar.setAlpha(1);
                            mToolbar.setBackgroundColor(Color.TRANSPARENT);
                        }
                    }
                }
        );
    }

    @Override
    protected void onLoadComplete(double coverSize, double documentHeight) {
        super.onLoadComplete(coverSize, documentHeight);
        mCoverHeight = SizeUtils.dp2px((float) coverSize);
        mDocHeight = SizeUtils.dp2px((float) documentHeight);
        if (mCoverHeight == 0) mCoverHeight = 300;
        mActivity.runOnUiThread(() -> {
            dismissProgressDialog();
            if (documentHeight > 0) {
                ViewGroup.LayoutParams layoutParams = mWebView.getLayoutParams();
                layoutParams.height = SizeUtils.dp2px((float) documentHeight);
                mWebView.setLayoutParams(layoutParams);
                if (documentHeight > 0) {
                    mLayFragment.setVisibility(View.VISIBLE);
                    mLayReplyTitle.setVisibility(View.VISIBLE);
                    mLayBottomMenu.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Offers the two sort orders in a bottom sheet; the choice is sent to the matching switch
     * method.
     */
    private void onSwitchFragment() {
        List<SheetItem> sheetItems = new ArrayList<>();
        SheetItem item1 = new SheetItem.Builder()
                .id(R.id.bottom_sheet_one)
                .desc("按最热")
                .isLast(false)
                .build();
        SheetItem item2 = new SheetItem.Builder()
                .id(R.id.bottom_sheet_two)
                .desc("按最新")
                .isLast(true)
                .build();

        sheetItems.add(item1);
        sheetItems.add(item2);

        BottomMenuDialog bottomMenuDialog = BottomMenuDialog.create(mActivity);
        bottomMenuDialog.setSheetItems(sheetItems)
                .setOnSheetItemClick(id -> {
                    if (id == R.id.bottom_sheet_one) {
                        onToHottestFragment();
                    } else if (id == R.id.bottom_sheet_two) {
                        onToNewestFragment();
                    }
                });
        bottomMenuDialog.show();
    }

    /**
     * Returns when the newest list is already shown, because preSwitchFragment only toggles and
     * would otherwise flip to the wrong list.
     */
    private void onToNewestFragment() {
        if (mCurrPosition == 1) {
            return;
        }
        preSwitchFragment();
    }

    /**
     * Returns when the hot list is already shown, for the same toggle reason.
     */
    private void onToHottestFragment() {
        if (mCurrPosition == 0) {
            return;
        }
        preSwitchFragment();
    }

    /**
     * Flips mCurrPosition between 0 and 1 and updates the sort label to match.
     */
    private void preSwitchFragment() {
        if (mCurrPosition == 0) {
            mCurrPosition = 1;
            mTvSort.setText("按最新");
        } else {
            mCurrPosition = 0;
            mTvSort.setText("按最热");
        }
        switchFragment(mFragmentList.get(mCurrPosition));
    }

    /**
     * Hides the current list, then adds the target if it is not yet attached or shows it if it is.
     * It then asks the target to load from the start.
     */
    private void switchFragment(BaseFragment sonFragment) {
        FragmentTransaction transaAction = getSupportFragmentManager().beginTransaction();
        if (!sonFragment.isAdded()) {
            transaAction.hide(currentFragment).add(R.id.lay_fragments, sonFragment).commit();
            LogUtils.i("还没添加呢");
        } else {
            transaAction.hide(currentFragment).show(sonFragment).commit();
            LogUtils.i("添加了( ⊙o⊙ )哇");
        }
        currentFragment = sonFragment;
        sonFragment.onRequestData(true);
    }

    /**
     * Sends unpraise or praise depending on the current state; the icon and count change only when
     * onArticlePraiseSuccess returns.
     */
    private void onClickPraise() {
        if (mArticleInfo == null || webArticlePresenter == null) return;
        if (mArticleInfo.isZan()) {
            webArticlePresenter.onArticleUnPraise(mArticleInfo);
        } else {
            webArticlePresenter.onArticlePraise(mArticleInfo);
        }
    }

    /**
     * Same toggle pattern as praise, for favorites.
     */
    private void onClickFavorite() {
        if (mArticleInfo == null || webArticlePresenter == null) return;
        if (mArticleInfo.isStar()) {
            webArticlePresenter.onArticleUnStar(mArticleInfo);
        } else {
            webArticlePresenter.onArticleStar(mArticleInfo);
        }
    }

    /**
     * A status other than 1 shows a toast and closes the screen after one second. The URL loads
     * only when none has been loaded yet, so a refresh updates counts without reloading the page.
     */
    public void onRequestArticleInfoSuccess(ArticleInfoModel articleInfoModel) {
        dismissProgressDialog();
        if (articleInfoModel == null) return;
        this.mArticleInfo = articleInfoModel;
        if (mArticleInfo.getStatus() != 1) {
            ToastUtils.showShort("文章不存在");
            mWebView.postDelayed(this::finish, 1000);
            return;
        }
        if (mArticleUrl == null || StringUtils.isEmpty(mArticleUrl)) {
            mArticleUrl = mArticleInfo.getUrl();
            onLoadUrl(mArticleUrl);
        }
        updateFavorite(mArticleInfo);
        updateZan(mArticleInfo);
        mTvComment.setText(String.format("全部评论 %d", articleInfoModel.getReply_count()));
    }

    /**
     * The toast appears only when the new state is starred; unstarring updates the icon and count
     * silently.
     */
    public void onArticleStarSuccess(ArticleInfoModel articleInfoModel) {
        if (articleInfoModel == null) return;
        if (articleInfoModel.isStar()) {
            ToastUtils.showShort("收藏成功");
        }
        updateFavorite(articleInfoModel);
    }

    private void updateFavorite(ArticleInfoModel articleInfoModel) {
        kyFontFavorite.setSelected(articleInfoModel.isStar());
        tvFavorite.setText(String.valueOf(articleInfoModel.getStar_count()));
    }

    public void onArticlePraiseSuccess(ArticleInfoModel articleInfoModel) {
        if (articleInfoModel == null) return;
        updateZan(articleInfoModel);
    }

    private void updateZan(ArticleInfoModel articleInfoModel) {
        kyFontPraise.setSelected(articleInfoModel.isZan());
        tvPraise.setText(String.valueOf(articleInfoModel.getZan_count()));
    }

    /**
     * Only request code 3 is handled as a photo pick. The keyboard comes back after any return
     * from it, including a cancel, so the user can keep typing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 3) {
            onChoosePhotoSuccess(data);
        }
        if (requestCode == 3) {
            mEtInput.postDelayed(() -> KeyboardUtils.showSoftInput(mEtInput), 200);
        }
    }

    /**
     * Replaces the attachment list with the picked paths and shows the first one; an empty path
     * leaves the placeholder and shows a failure toast.
     */
    private void onChoosePhotoSuccess(Intent data) {
        List<String> photoPath = Matisse.obtainPathResult(data);// 照片的地址
        if (photoPath.size() > 0) {
            mImgList.clear();
            mImgList.addAll(photoPath);
            LogUtils.e("选择图片路径 >> " + photoPath.get(0));
            String path = photoPath.get(0);
            if (!StringUtils.isEmpty(path)) {
                ImageLoaderV4.getInstance().displayImage(mActivity, path, mImgChoseImg);
            } else {
                ToastUtils.showShort("图片获取失败");
            }
        }
    }

    /**
     * 评论的点击事件
     */
    private void onSendComment() {
        if (webArticlePresenter == null) return;
        String content = mEtInput.getText().toString().trim();
        if (StringUtils.isEmpty(content) && CollectionUtil.isEmpty(mImgList)) {
            ToastUtils.showShort("你还没有输入任何内容哦");
            return;
        }
        webArticlePresenter.onPublishComment(this, mImgList, articleReplyModel, content, mReplyPosition);
        mEtInput.clearFocus();
        mImgChoseImg.setImageDrawable(iconPicture);
        mLayCommentBottomMenu.setVisibility(View.GONE);
        isBottomMenuSHow = false;
        KeyboardUtils.hideSoftInput(mEtInput);
    }

    /**
     * LOGIN_SUCCESS is matched but nothing is done for it here.
     */
    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        if (event == null) return;
        if (event.eventType == null) return;
        switch (event.eventType) {
            case LOGIN_SUCCESS:
                break;
        }
    }

    /**
     * Hides the keyboard before the screen closes so it does not stay open over the previous
     * screen.
     */
    @Override
    public void finish() {
        if (mEtInput != null) {
            KeyboardUtils.hideSoftInput(mEtInput);
        }
        super.finish();
    }

    /**
     * Public so that refresh and load-more states can be ended from outside once data has arrived.
     */
    public void finishRefresh() {
        mSmartRefreshLayout.finishRefresh();
    }

    public void finishLoadMoreWithNoMoreData() {
        mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
    }

    public void finishLoadMore() {
        mSmartRefreshLayout.finishLoadMore();
    }

    /**
     * A new top-level comment is inserted into the current list. The image is cleared, the count
     * is raised and the target's draft is dropped.
     */
    public void onDoReplyTopSuccess(ArticleReplyModel articleReplyModel) {
        if (!CollectionUtil.isEmpty(mImgList)) {
            mImgList.clear();
            mImgChoseImg.setImageDrawable(iconPicture);
        }
        updateReplyCount();
        if (mTargetReply != null) {
            UserBean user = mTargetReply.getUser();
            if (user != null) {
                replyHelper.clearSingleCache(String.valueOf(user.getId()));
            }
        }
        dismissProgressDialog();
        notifyRefresh(articleReplyModel, mCurrPosition);
    }

    /**
     * A reply to row targetItem redraws that row and resets mReplyPosition to -1. Text, image and
     * the target's draft are cleared.
     */
    public void onDoReplySuccess(int targetItem) {
        dismissProgressDialog();
        notifyRefresh(mCurrPosition, targetItem);
        mReplyPosition = -1;
        if (mEtInput != null) {
            mEtInput.getText().clear();
        }
        updateReplyCount();
        if (!CollectionUtil.isEmpty(mImgList)) {
            mImgList.clear();
            mImgChoseImg.setImageDrawable(iconPicture);
        }
        if (mTargetReply != null) {
            UserBean user = mTargetReply.getUser();
            if (user != null) {
                replyHelper.clearSingleCache(String.valueOf(user.getId()));
            }
        }
    }

    /**
     * Raises the count locally by one instead of fetching it again; for example 12 becomes 13 and
     * the label shows "全部评论 13". Without a detail it does nothing.
     */
    private void updateReplyCount() {
        if (mArticleInfo == null) return;
        mArticleInfo.setReply_count(mArticleInfo.getReply_count() + 1);
        mTvComment.setText(String.format("全部评论 %d", mArticleInfo.getReply_count()));
    }
}
