/*
 * Shows one community post in a collapsing-header screen, either as a group topic with text,
 * images and author, or as a news article rendered in a web view, and hosts two reply lists sorted
 * by hottest and newest. The page type from the intent picks the layout. TopicDetailPresenter
 * loads the post and calls back into the public methods here (onRequestTopicFinish,
 * onRequestAdminSuccess, onDoReplySuccess and the like), which fill views and then trigger
 * reply-list requests. An inline reply panel shares mCommentModel, mImgList and mReplyPosition
 * between opening, sending and draft caching. Drafts are stored per target user id through
 * ReplyHelper, both when the panel closes and when the screen finishes.
 */
package cc.velnomex.kymeditation.business.community_new;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseFragment;
import cc.velnomex.kymeditation.base.BaseToolbarActivity;
import cc.velnomex.kymeditation.bean.Result;
import cc.velnomex.kymeditation.bean.community.CommentModel;
import cc.velnomex.kymeditation.bean.community.Group;
import cc.velnomex.kymeditation.bean.community.ReplyCacheModel;
import cc.velnomex.kymeditation.bean.community.TopicDetailModel;
import cc.velnomex.kymeditation.bean.subject.Subject;
import cc.velnomex.kymeditation.bottomsheets.BottomMenuDialog;
import cc.velnomex.kymeditation.bottomsheets.SheetItem;
import cc.velnomex.kymeditation.business.community.ReplyFragment;
import cc.velnomex.kymeditation.business.community.helpr.ReplyHelper;
import cc.velnomex.kymeditation.business.community_new.presenter.TopicDetailPresenter;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.business.helper.MatisseHelper;
import cc.velnomex.kymeditation.business.helper.OperationHelper;
import cc.velnomex.kymeditation.business.helper.PreviewHelper;
import cc.velnomex.kymeditation.business.helper.WebHelper;
import cc.velnomex.kymeditation.business.login.LoginHelper;
import cc.velnomex.kymeditation.caches.UserCache;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.model.CommunityModel;
import cc.velnomex.kymeditation.fennotra.model.bean.BaseBean;
import cc.velnomex.kymeditation.fennotra.model.bean.UserBean;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.SocialHelper;
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.social.SocialUtil;
import cc.velnomex.kymeditation.dialogs.BottomOpeDialogNew;
import cc.velnomex.kymeditation.fonts.KYCommunityFont;
import cc.velnomex.kymeditation.fonts.KYFontEclipse;
import cc.velnomex.kymeditation.imageloader.ImageLoaderV4;
import cc.velnomex.kymeditation.network.NetApi;
import cc.velnomex.kymeditation.preview.NinePhotoLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.KYStringUtils;
import cc.velnomex.kymeditation.utils.KeyboardUtils;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.SizeUtils;
import cc.velnomex.kymeditation.utils.TimeUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;
import cc.velnomex.kymeditation.utils.UriUtils;
import cc.velnomex.kymeditation.view.EllipseTextView;
import cc.velnomex.kymeditation.view.FontImageView;
import cc.velnomex.kymeditation.view.KYTouchLayout;
import cc.velnomex.kymeditation.view.RichTextView;
import cc.velnomex.kymeditation.widgets.KYFakeToolbar;
import cc.velnomex.kymeditation.widgets.KYRichTextView;
import cc.velnomex.kymeditation.widgets.dialogs.CommentDialogHelper;
import cc.velnomex.kymeditation.widgets.progressbar.NumberProgressBar;

import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.commom.eventbus.EventType;
import com.dalnotra.kotlin.commom.eventbus.MessageEvent;
import com.dalnotra.kotlin.utils.BarUtils;
import com.dalnotra.kotlin.utils.KYClickListener;
import com.dalnotra.kotlin.utils.KeyboardStateObserver;
import com.dalnotra.kotlin.utils.StatusBarUtil;
import com.dalnotra.kotlin.utils.UMUtils;
import com.dalnotra.kotlin.utils.more.Operation;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.mikepenz.iconics.IconicsDrawable;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements EasyPermissions callbacks so that permission results forwarded from
 * onRequestPermissionsResult come back to onPermissionsGranted and onPermissionsDenied below.
 */
public class TopicDetailActivity extends BaseToolbarActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * Request code that onPermissionsDenied checks before warning that photos cannot be saved.
     */
    private static final int PRC_PHOTO_PREVIEW = 10;
    @BindView(R.id.appbar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout mCollapsingToolbarLayout;
    @BindView(R.id.iv_praise)
    AppCompatImageView mImgPraise;
    @BindView(R.id.tv_talk_title)
    AppCompatTextView mTvTalkTitle;
    @BindView(R.id.tv_title)
    RichTextView mTvTopicTitle;
    @BindView(R.id.tv_topic_desc)
    KYRichTextView mTvTopicDesc;
    @BindView(R.id.civ_avatar)
    RoundedImageView mCivHeader;
    @BindView(R.id.tv_user_name)
    EllipseTextView mTvName;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.srl)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.fl_bottom_layout)
    FrameLayout mLayBottomMenus;
    @BindView(R.id.tv_comment)
    AppCompatTextView mTvComment;
    @BindView(R.id.iv_favorite)
    AppCompatImageView mIngReplyBottom;
    @BindView(R.id.lay_comment_menu)
    LinearLayout mLayCommentBottomMenu;
    @BindView(R.id.lay_web)
    KYTouchLayout mLayWeb;
    @BindView(R.id.cl_topic_top)
    ConstraintLayout mLayCommentTitle;
    @BindView(R.id.ll_topic)
    LinearLayout mLayTopic;
    @BindView(R.id.et_input)
    EditText mEtInput;
    @BindView(R.id.tv_send)
    TextView mTvSend;
    @BindView(R.id.iv_choose_image)
    RoundedImageView mImgChoseImg;
    @BindView(R.id.fl_praise)
    LinearLayout mLayPraise;
    @BindView(R.id.fl_reply_bottom)
    LinearLayout mLayReplyBottom;
    @BindView(R.id.nine_photo)
    NinePhotoLayout ninePhotoLayout;
    @BindView(R.id.lay_control)
    RelativeLayout mLayTopControl;
    @BindView(R.id.pb_number)
    NumberProgressBar mProgressBar;
    @BindView(R.id.fake_toolbar)
    KYFakeToolbar mFakeToolBar;
    @BindView(R.id.ll_sort)
    LinearLayout mLaySort;
    @BindView(R.id.font_sort)
    FontImageView kyFontSort;
    @BindView(R.id.tv_sort)
    TextView mTvSort;
    @BindView(R.id.lay_fragments)
    FrameLayout mLayFragment;
    @BindView(R.id.font_share)
    FontImageView mIvShare;
    @BindView(R.id.tv_favorite)
    AppCompatTextView tvFavorite;
    @BindView(R.id.tv_praise)
    TextView tvPraise;
    @BindView(R.id.tv_total_num)
    TextView tvTotalReplyNum;
    /**
     * Fragment shown in lay_fragments at the moment; switchFragment hides it before showing the
     * next one, so it must be set (by onAddFirstFragment) before any switch.
     */
    BaseFragment currentFragment;
    private ReplyFragment hotFragment;
    private ReplyFragment newlyFragment;
    /**
     * Comment being replied to; null means the reply targets the topic itself, which decides the
     * draft key in onReplyCache and the publish call in onSendComment.
     */
    private CommentModel mCommentModel;
    private TopicDetailPresenter topicDetailPresenter;
    private IconicsDrawable iconPicture;
    private UserBean user;
    /**
     * Toolbar opacity from 0 to 1 computed in the app bar offset listener; it is reused to restore
     * the status bar after image preview closes.
     */
    private float mToolBarAlpha;
    /**
     * Index into mFragmentList: 0 is the hottest list and 1 is the newest list, matching the order
     * in which initData adds them.
     */
    private int mCurrPosition = 0;
    private boolean isAdmin = false;
    private boolean isTopicMine = false;
    /**
     * Id of the topic or article. It is taken from the topic_id extra, or from the id query
     * parameter when the screen is opened by a VIEW intent.
     */
    private String mOperationId = "";
    /**
     * Group id used for the admin check. It starts from the intent, is replaced by the loaded
     * topic's group, and is forced to "0" on news pages.
     */
    private String mGroupId = "";
    private final List<BaseFragment> mFragmentList = new ArrayList<>();
    /**
     * True while the inline reply panel is open; checkBottomMenuShow uses it to turn the next
     * outside tap into "close the panel".
     */
    private boolean isBottomMenuSHow = false;
    /**
     * Images attached to the pending reply; only the first one is kept when a draft is cached.
     */
    private final List<String> mImgList = new ArrayList<>();
    private ReplyHelper replyHelper;
    private SocialHelper socialHelper;
    private TopicDetailModel mTopicDetailModel;
    private ReplyCacheModel mReplyCacheModel;
    /**
     * Position in the reply list of the comment being answered, or -1 when replying to the topic;
     * it is reset to -1 after each successful reply.
     */
    private int mReplyPosition;
    /**
     * Page type from the ky_page_type extra: 30 is a group topic and 31 is a news article; any
     * other value leaves the type-specific setup and analytics untouched.
     */
    private int mPageType = -1;
    private PreviewHelper previewHelper;
    /**
     * True while the toolbar is in its transparent state over the cover; the offset listener uses
     * it so the opaque styling is applied only once per crossing.
     */
    private boolean isToolbarTransparent = true;
    private int mDefaultTitleColor;
    /**
     * Cover height in pixels reported by the web page, with a 300 px fallback; the toolbar fade
     * starts from this height.
     */
    private int mCoverHeight;
    private int mDocHeight;
    /**
     * Network model used only to report a copy-address action on the admin menu.
     */
    private final CommunityModel commentModel = new CommunityModel();
    private boolean isShield = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Web view settings are applied right after the base onCreate, before initData can load
        // any URL into it.
        initWebView();
    }

    @Override
    protected void onLoginSuccess(String s) {
        //再次注入userInfo
        if (StringUtils.isEmpty(s)) return;

        String userId = UserCache.getInstance().getCurrUid();
        String token = UserCache.getInstance().getCurrToken();
        // Pushes the current user id, token and the login result into the page's setAppAuthToken
        // function; JSONObject.quote turns each value into an escaped JavaScript string literal so
        // quotes in them cannot break the call.
        if (mWebView != null) mWebView.loadUrl(this,"javascript:setAppAuthToken("+JSONObject.quote(userId)+","+JSONObject.quote(token)+","+JSONObject.quote(s)+")");
    }

    @Override
    protected void onSettingToolbar() {
        if (mToolbar != null) {
            mToolbar.setMainTitle("");
            mToolbar.setMainTitleColor(Color.parseColor("#2A2E43"));
            mToolbar.setBackgroundColor(Color.WHITE);
            mDefaultTitleColor = mActivity.getResources().getColor(R.color.c_33383E);
            mToolbar.showLeftMenus(true);
            mToolbar.setMainTitleSize(12f);
            mToolbar.showRightMenus(true);
            mToolbar.showMainImage(true);
            mToolbar.setRightIconSize(KYFontEclipse.Icon.ky_icon_moree, mContext.getResources().getColor(R.color.c_BABDC3), 20);
            // Tapping the toolbar title area (group name and image) opens that group's detail
            // screen.
            mToolbar.getCenterLayout().setOnClickListener(new KYClickListener() {
                @Override
                public void dealClick(View v) {
                    onToStarActivity();
                }
            });
            StatusBarUtil.setNotchParams(mToolbar, mActivity);
        }
    }

    @Override
    protected void setFitsSystemWindows(boolean fitsSystemWindows) {
        // Always passes true to the base class, whatever the caller asked for.
        super.setFitsSystemWindows(true);
    }

    /**
     * Hides the current fragment and shows the target, adding it to lay_fragments first if it has
     * not been added yet; currentFragment is updated only after the transaction is committed.
     */
    private void switchFragment(BaseFragment to) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (!to.isAdded()) {
            transaction.hide(currentFragment).add(R.id.lay_fragments, to).commit();
        } else {
            transaction.hide(currentFragment).show(to).commit();
        }
        currentFragment = to;
    }

    private void onToStarActivity() {
        if (mTopicDetailModel == null || mActivity == null) {
            return;
        }

        // A tap while the reply panel is open only closes the panel and does not navigate.
        if (checkBottomMenuShow()) {
            return;
        }

        String groupId = mTopicDetailModel.getGroup_id() + "";

        ActivityBridge.toGroupDetailActivity(mActivity, groupId);

    }

    /**
     * Closes the reply panel if it is open and returns true so that callers drop the tap that
     * caused it; returns false when nothing was open. The draft is cached first, and the panel is
     * hidden 200 ms later, after the keyboard has gone. Because onReplyCache empties mImgList, the
     * delayed check normally finds the list empty and hides the panel.
     */
    public boolean checkBottomMenuShow() {
        if (mLayCommentBottomMenu != null && isBottomMenuSHow) {
            mEtInput.clearFocus();
            KeyboardUtils.hideSoftInput(mEtInput);
            onReplyCache();
            mEtInput.postDelayed(() -> {
                if (mImgList != null && mImgList.size() == 0) {
                    mLayCommentBottomMenu.setVisibility(View.GONE);
                }

            }, 200);
            isBottomMenuSHow = false;
            return true;
        }
        return false;
    }

    /**
     * Saves the current input text and first chosen image as a draft keyed by the reply target's
     * user id, then clears the input and image list. The target is the comment author when
     * mCommentModel is set, otherwise the topic author. It returns early only when both models are
     * null.
     */
    private void onReplyCache() {
        if (mTopicDetailModel == null && mCommentModel == null) {
            return;
        }
        mReplyCacheModel = new ReplyCacheModel();
        String content = mEtInput.getText().toString().trim();
        UserBean replyTarget = mCommentModel == null ? mTopicDetailModel.getUser() : mCommentModel.getUser();
        mReplyCacheModel.setReplyTarget(replyTarget);
        mReplyCacheModel.setContent(content);
        mEtInput.getText().clear();
        if (!CollectionUtil.isEmpty(mImgList)) {
            mReplyCacheModel.setImage(mImgList.get(0));
            mImgList.clear();
        } else {
            mReplyCacheModel.setImage(null);
        }
        // Key example: a target user with id 42 stores the draft under "42"; onRestoreReplyCache
        // reads the same key back.
        replyHelper.addReplyCache(String.valueOf(replyTarget.getId()), mReplyCacheModel);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onNotifyLogin(String s) {

    }

    public boolean isNews() {
        return (mTopicDetailModel != null && mTopicDetailModel.isNews());
    }

    /**
     * Reads the page type, group id and topic id from the intent, prepares helpers and the
     * presenter, and creates both reply fragments for that topic id.
     */
    @Override
    public void initData(Bundle bundle) {
        topicDetailPresenter = new TopicDetailPresenter();
        replyHelper = ReplyHelper.newInstance();
        socialHelper = SocialUtil.INSTANCE.socialHelper;
        Intent intent = getIntent();
        String action = intent.getAction();
        if (intent.hasExtra("ky_page_type")) {
            mPageType = intent.getIntExtra("ky_page_type", -1);
        }
        // Runs before the ids are read, so it can only configure views; it dereferences the
        // refresh layout and, for news pages, the web view, which must already exist here.
        onSetUIByType();
        if (intent.hasExtra("community_group_id")) {
            mGroupId = intent.getStringExtra("community_group_id");
        }
        if (intent.hasExtra("topic_id")) {
            mOperationId = intent.getStringExtra("topic_id");
        }
        // A VIEW intent (deep link) overrides the topic_id extra with the URI's id query
        // parameter, but only when the URI has any query parameters at all.
        if ("android.intent.action.VIEW".equals(action)) {
            Uri data = intent.getData();
            Map<String, String> queryMap = UriUtils.getQueryMap(data);
            if (!CollectionUtil.isEmpty(queryMap)) {
                mOperationId = queryMap.get("id");
                LogUtils.e("mOperationId >> " + mOperationId);
            }
        }
        previewHelper = PreviewHelper.newInstance(this);

        topicDetailPresenter.init(this, socialHelper, mGroupId);

        // Sort flag "1" builds the hottest list and "0" the newest list; they are added in that
        // order so that indices 0 and 1 match mCurrPosition.
        hotFragment = ReplyFragment.newInstance(mOperationId, "1");
        newlyFragment = ReplyFragment.newInstance(mOperationId, "0");
        mFragmentList.add(hotFragment);
        mFragmentList.add(newlyFragment);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_topic_detail;
    }

    @Override
    public void initView() {
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(mActivity);
        LogUtils.e("statusBarHeight >> " + statusBarHeight);
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableLoadMore(true);
        mSmartRefreshLayout.setEnableAutoLoadMore(true);
        // The fake toolbar is pushed down by the status bar height so it is not drawn under it.
        BarUtils.addMarginTop(mFakeToolBar, statusBarHeight);

        iconPicture = new IconicsDrawable(mContext).icon(KYFontEclipse.Icon.ky_icon_image).color(Color.parseColor("#BABDC3")).sizeDpX(30).sizeDpY(30);
        mImgChoseImg.setImageDrawable(iconPicture);

        kyFontSort.setFontIcon(KYFontEclipse.Icon.ky_icon_change_nor).setSizeDp(18, 18).update();
        mIvShare.setFontIcon(KYFontEclipse.Icon.ky_icon_share_nor).setSizeDp(18, 18).update();
        initCollapsingHeader();
        onAddFirstFragment();

    }

    /**
     * Applies page-type styling: a topic page (30) gets a dark status bar, a 135 header and the
     * native topic block; a news page (31) gets a transparent status bar, a 100 header, the web
     * view block and the white transparent toolbar.
     */
    private void onSetUIByType() {
        switch (mPageType) {
            case 30://圈子
                mSmartRefreshLayout.setHeaderHeight(135);
                //设置当前Window为深色模式
                StatusBarUtil.darkMode(mActivity);
                if (mToolbar != null) {
                    mToolbar.isShowToolbarLine(true);
                }
                onSetTopicUI();
                break;
            case 31://新闻
                if (mToolbar != null) {
                    mToolbar.isShowToolbarLine(false);
                }
                mSmartRefreshLayout.setHeaderHeight(100);
                //设置状态栏透明
                StatusBarUtil.immersive(mActivity, Color.TRANSPARENT, 0f);
                // Gives the web view a provisional height, 500 dp when NetApi.DEBUG is set and
                // 1000 dp otherwise, until onLoadComplete replaces it with the real document
                // height.
                mWebView.getLayoutParams().height = SizeUtils.dp2px(NetApi.DEBUG ? 500 : 1000);
                onSetNewsUI();
                setWhiteHead(0);
                break;
        }
    }

    private void onSetNewsUI() {
        mLayWeb.setVisibility(View.VISIBLE);
        mLayTopic.setVisibility(View.GONE);
    }

    private void onSetTopicUI() {
        mLayWeb.setVisibility(View.GONE);
        mLayTopic.setVisibility(View.VISIBLE);
    }

    private void initWebView() {
        WebHelper.newInstance().onSetWebViewSettings(mWebView, isUseWebCache());
    }

    /**
     * Called with the page's cover and document heights in dp. Both are converted to pixels, and a
     * zero cover becomes 300 px. When the document height is positive, the web view is resized to
     * fit it and the hidden reply area, controls and bottom bar are revealed. Example: docHeight
     * 800 at density 3 gives a 2400 px web view.
     */
    @Override
    protected void onLoadComplete(double coverHeight, double docHeight) {
        mCoverHeight = SizeUtils.dp2px((float) coverHeight);
        mDocHeight = SizeUtils.dp2px((float) docHeight);
        if (mCoverHeight == 0) {
            mCoverHeight = 300;
        }
        // View changes are posted through runOnUiThread so they run on the main thread even if
        // this callback arrives on another thread.
        mActivity.runOnUiThread(() -> {
            if (docHeight > 0) {
                ViewGroup.LayoutParams layoutParams = mWebView.getLayoutParams();
                layoutParams.height = SizeUtils.dp2px((float) docHeight);
                mWebView.setLayoutParams(layoutParams);
                if (docHeight > 0) {
                    dismissProgressDialog();
                    mLayFragment.setVisibility(View.VISIBLE);
                    mLayTopControl.setVisibility(View.VISIBLE);
                    mLayBottomMenus.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * Loads the news article page built from NetApi.PRE_NEWS_PATH plus the topic id; it is called
     * only from onDealNews on a refresh.
     */
    private void onLoadUrl() {
        if (mWebView == null) {
            return;
        }
        mWebView.loadUrl(this, KYStringUtils.getBannerLinkUrl(mActivity, NetApi.PRE_NEWS_PATH + mOperationId));
    }

    @Override
    public boolean isWebInit() {
        return true;
    }

    /**
     * Adds both reply fragments in one transaction with the newest list hidden, so later sort
     * switches only hide and show. The sort label starts at the hottest wording.
     */
    private void onAddFirstFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.lay_fragments, hotFragment).
                add(R.id.lay_fragments, newlyFragment).
                hide(newlyFragment).show(hotFragment).commit();
        currentFragment = hotFragment;
        mCurrPosition = 0;
        mTvSort.setText("按最热");
    }

    private void initCollapsingHeader() {
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(mActivity);
        // Pushes the collapsing comment title block below the status bar plus 60 dp.
        BarUtils.addMarginTop(mLayCommentTitle, statusBarHeight + SizeUtils.dp2px(60));
    }

    /**
     * Asks only the visible reply list to refresh or load its next page, used by pull-to-refresh
     * and load-more.
     */
    private void onRequestReplyList(boolean isRefresh) {
        if (CollectionUtil.isEmpty(mFragmentList)) {
            return;
        }
        ReplyFragment replyFragment = (ReplyFragment) mFragmentList.get(mCurrPosition);
        replyFragment.requestData(isRefresh);
    }

    /**
     * The mCurrPosition parameter shadows the field; callers pass the field, so the visible list
     * redraws the replied item.
     */
    private void notifyRefresh(int mCurrPosition, int itemPosition) {
        if (CollectionUtil.isEmpty(mFragmentList)) {
            return;
        }
        ReplyFragment replyFragment = (ReplyFragment) mFragmentList.get(mCurrPosition);
        replyFragment.notifyItemChanged(itemPosition);
    }

    /**
     * Reflects a praise toggle: the icon takes the new state and the count is re-read from
     * mTopicDetailModel; the analytics status records either a like or a cancel.
     */
    public void updatePraise(boolean isPraise) {
        if (mImgPraise == null || mTopicDetailModel == null) {
            return;
        }
        mImgPraise.setSelected(isPraise);

        tvPraise.setText(String.valueOf(mTopicDetailModel.getPraise_count()));
        if(isPraise) {
            UMUtils.onEvent(mActivity, UMParams.v1_clk_com_topicdetail_like, UMUtils.getMap(UMParams.status, "点赞"));
        } else {
            UMUtils.onEvent(mActivity, UMParams.v1_clk_com_topicdetail_like, UMUtils.getMap(UMParams.status, "取消"));
        }
    }

    /**
     * Only the bottom star icon and a toast on un-favouriting react here; favouriting shows no
     * toast.
     */
    public void updateFavorite(boolean isfavorite, String id, int itemposition) {
        if (mIngReplyBottom != null) {
            mIngReplyBottom.setSelected(isfavorite);
        }
        if (!isfavorite) {
            ToastUtils.showShort("取消收藏成功");
        }
    }

    /**
     * First load: a progress dialog is shown, and it is dismissed by onDealTopic, by
     * onLoadComplete for news, or by onRequestTopicError.
     */
    @Override
    public void doBusiness() {
        showProgressDialog();
        onRequestData(true);
    }

    /**
     * When logged in, the admin check runs before the topic request, using the group id known at
     * this time.
     */
    public void onRequestData(boolean isRefresh) {
        if (topicDetailPresenter == null) {
            return;
        }
        if (UserCache.getInstance().isLogin()) {
            requestIsAdmin();
        }

        topicDetailPresenter.onRequestTopic(isRefresh, mOperationId);
    }

    private void requestIsAdmin() {
        // News articles are checked against group "0" rather than any real group.
        if (mPageType == 31) {
            mGroupId = "0";
        }
        topicDetailPresenter.requestIsAdmin(mGroupId);
    }

    /**
     * Stores the loaded topic and renders it by page type. On a refresh both reply lists are then
     * reloaded, so a full reload redraws the post and both sort orders.
     */
    public void onRequestTopicFinish(boolean isRefresh, TopicDetailModel topicDetailModel) {
        if (topicDetailModel == null) {
            return;
        }
        mTopicDetailModel = topicDetailModel;
        switch (mPageType) {
            case 30://圈子
                onDealTopic(topicDetailModel);
                break;
            case 31://新闻
                onDealNews(isRefresh, topicDetailModel);
                break;

        }
        if (isRefresh) {
            onRequestReplyList();
        }
    }

    /**
     * News mode shows counts and praise state natively, while the article body comes from the web
     * page, reloaded only on refresh.
     */
    private void onDealNews(boolean isRefresh, TopicDetailModel topicDetailModel) {
        tvPraise.setText(String.valueOf(topicDetailModel.getPraise_count()));
        // The reply count is formatted by getSubjectScanNum into the "all comments" label; the
        // same formatted value also fills tvFavorite.
        tvTotalReplyNum.setText(String.format("所有评论 %s", KYStringUtils.getSubjectScanNum(topicDetailModel.getReply_count())));
        tvFavorite.setText(KYStringUtils.getSubjectScanNum(topicDetailModel.getReply_count()));
        mImgPraise.setSelected(topicDetailModel.isPraise());
        if (isRefresh) onLoadUrl();
    }

    /**
     * Fills the native topic block: optional subject tag, image grid, author, time, title with
     * tags, rich text body, counters, and the group in the toolbar. It then reveals the reply area
     * and closes the progress dialog.
     */
    private void onDealTopic(TopicDetailModel topicDetailModel) {
        List<String> imgs = new ArrayList<>();
        List<String> bigImage = new ArrayList<>(9);

        if (!CollectionUtil.isEmpty(topicDetailModel.getImages())) {
            imgs.addAll(topicDetailModel.getImages());
        }

        if (!CollectionUtil.isEmpty(imgs)) {
            for (String img : imgs) {
                if(!StringUtils.isEmpty(img))
                    bigImage.add(KYStringUtils.getBigImage(img));
            }
        }

        if (topicDetailModel.isShowSubject()) {
            mTvTalkTitle.setVisibility(View.VISIBLE);
            Subject subject = topicDetailModel.getSubject();
            // The subject title is shown wrapped in hash marks, for example "#Sleep#".
            mTvTalkTitle.setText(String.format("#%s#", subject.getTitle()));
        } else {
            mTvTalkTitle.setVisibility(View.GONE);
        }

        ninePhotoLayout.images(mTopicDetailModel.getImages()).update();
        user = topicDetailModel.getUser();

        // create_time is handled as seconds and shown as a span relative to now.
        mTvTime.setText(TimeUtils.getFriendlyTimeSpanByNowSeconds(topicDetailModel.getCreate_time()));
        if (topicDetailModel.isShowTitle()) {
            mTvTopicTitle.setIconSize(SizeUtils.dp2px(36), SizeUtils.dp2px(20)).
                    setTop(false).
                    setTags(topicDetailModel.getTags()).
                    setTopicTitle(topicDetailModel.getTitle()).update();
            mTvTopicTitle.setVisibility(View.VISIBLE);
        } else {
            mTvTopicTitle.setVisibility(View.GONE);
        }
        mTvTopicDesc.setClickColor(mActivity.getResources().getColor(R.color.c_FF665EFF));
        mTvTopicDesc.setContent(topicDetailModel.getDesc());

        if (user != null) {
            KYStringUtils.setImageSmartCircle(mActivity, mCivHeader, user.getAvatar());
            mTvName.setEllipseText(user.getName());
        }

        tvPraise.setText(String.valueOf(topicDetailModel.getPraise_count()));
        tvFavorite.setText(KYStringUtils.getSubjectScanNum(topicDetailModel.getReply_count()));
        mImgPraise.setSelected(topicDetailModel.isPraise());
        mIngReplyBottom.setSelected(topicDetailModel.isStar());
        tvTotalReplyNum.setText(String.format("所有评论 %s",KYStringUtils.getSubjectScanNum(topicDetailModel.getReply_count()) )) ;

        // Ownership decides the top-right menu contents in onClickTopMenu: edit and delete for the
        // author, report for others.
        isTopicMine = isTopicMine(topicDetailModel);

        Group group = topicDetailModel.getGroup();
        
        if (mToolbar != null) {
            if (group != null) {
                // The real group id from the topic replaces the intent value here, and the admin
                // check is repeated for that group when the user is logged in.
                mGroupId = group.getId() + "";
                CharSequence shortTextSub = KYStringUtils.getEllipseText(group.getTitle());
                mToolbar.setMainTitle(shortTextSub);
                mToolbar.setMainImage(group.getCommend_img_show());
                if (UserCache.getInstance().isLogin()) {//用户是否登录 --> 再判断所在圈子是否是自己的圈子
                    requestIsAdmin();
                }
            } else {
                mToolbar.showMainTitle(false);
                mToolbar.showMainImage(false);
            }
        }
        mLayTopControl.setVisibility(View.VISIBLE);
        mLayBottomMenus.setVisibility(View.VISIBLE);
        mLayFragment.setVisibility(View.VISIBLE);
        dismissProgressDialog();
    }

    /**
     * Refreshes both reply lists (hottest at 0, newest at 1) and hands each the topic's group once
     * the topic is known; each cast assumes mFragmentList holds ReplyFragment instances at both
     * indices.
     */
    private void onRequestReplyList() {

        if (!CollectionUtil.isEmpty(mFragmentList)) {
            ReplyFragment replyFragment0 = (ReplyFragment) mFragmentList.get(0);
            replyFragment0.requestData(true);
            ReplyFragment replyFragment1 = (ReplyFragment) mFragmentList.get(1);
            replyFragment1.requestData(true);
            if (mTopicDetailModel != null) {
                replyFragment0.setGroup(mTopicDetailModel.getGroup());
                replyFragment1.setGroup(mTopicDetailModel.getGroup());
            }
        }
    }

    /**
     * Pull-to-refresh and load-more both re-request the topic with false for its refresh flag;
     * only the visible reply list gets the real flag.
     */
    public void onLoadData(boolean isRefresh) {
        if (topicDetailPresenter == null) {
            return;
        }
        topicDetailPresenter.onRequestTopic(false, mOperationId);
        onRequestReplyList(isRefresh);
    }

    /**
     * Wires refresh, taps and scroll. Most tap handlers first call checkBottomMenuShow and stop if
     * it returns true, so a tap outside an open reply panel only closes it.
     */
    @Override
    public void initListener() {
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

        // Touches on the article web view also close an open reply panel.
        mLayWeb.setOnTrackTouchListener(this::checkBottomMenuShow);

        mTvTopicDesc.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                checkBottomMenuShow();
            }
        });

        mLayCommentTitle.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                checkBottomMenuShow();
            }
        });

        // A click listener on the reply panel makes it clickable, so taps on it are consumed
        // instead of reaching the views behind it.
        mLayCommentBottomMenu.setOnClickListener(v -> SensorsDataAutoTrackHelper.trackViewOnClick(v));

        mLayReplyBottom.setOnClickListener(v -> {
            if (checkBottomMenuShow()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            StatusBarUtil.darkMode(mActivity);
            // Jumping to the replies collapses the app bar, then scrolls the visible list to its
            // top after the collapse has been posted.
            mAppBarLayout.setExpanded(false);
            mAppBarLayout.post(this::onRecyclerViewScrollToHeader);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        mAppBarLayout.setOnClickListener(v -> {
            checkBottomMenuShow();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        mLayPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkBottomMenuShow()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                topicDetailPresenter.onClickPraise(mTopicDetailModel);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        mTvComment.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                if (checkBottomMenuShow()) {
                    return;
                }
                //登录拦截
                if (!LoginHelper.isLogin(mActivity)) return;
                // Opens the reply panel aimed at the topic: no comment model, position -1.
                onPrePublishReply(null, -1);
                UMUtils.onEvent(mActivity, UMParams.v1_clk_com_topicdetail_replybox);
            }
        });

        mIvShare.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                if (checkBottomMenuShow()) {
                    return;
                }
                //登录拦截
                if (!LoginHelper.isLogin(mActivity)) return;

                if (topicDetailPresenter != null) {
                    topicDetailPresenter.onShowShareDialog(mTopicDetailModel);
                }

            }
        });

        if (mToolbar != null) {
            mToolbar.getRightLayout().setOnClickListener(v -> {
                if (!checkBottomMenuShow()) {
                    if (topicDetailPresenter != null) {
                        topicDetailPresenter.onClickTopMenu(mTopicDetailModel);
                    }
                    UMUtils.onEvent(mActivity, UMParams.v1_clk_com_topicdetail_upright);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        mCivHeader.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                onClickUserInfo();
            }
        });

        mTvName.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                onClickUserInfo();
            }
        });

        mTvTime.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                onClickUserInfo();
            }
        });

        mTvSend.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                if (!LoginHelper.isLogin(mActivity)) return;
                onSendComment();
            }
        });

        mImgChoseImg.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                KeyboardUtils.hideSoftInput(view);
                // Hides the keyboard and starts the photo picker; the chosen image returns through
                // onActivityResult with request code 3.
                MatisseHelper.onChoosePhoto(mActivity, 1);
            }
        });

        mLaySort.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                onSwitchFragment();
            }
        });

        mTvTalkTitle.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                onSubjectClick();
            }
        });

        // Image taps open the preview; a progress dialog covers saving, and closing the preview
        // restores the status bar via onPreviewImageFinish.
        ninePhotoLayout.setOnPhotoClickListener((v, list, position) -> {
            if (previewHelper == null) {
                return;
            }
            previewHelper.callback(new PreviewHelper.OnPreviewCallBack() {
                @Override
                public void onSaveImage() {
                    showProgressDialog();
                }

                @Override
                public void onSaveComplete() {
                    dismissProgressDialog();
                }

                @Override
                public void onPreviewFinish() {
                    onPreviewImageFinish();
                }
            }).onPreviewImageRecyclerView(v, list, position);
        });

        // Fades the toolbar in as the header collapses. offsetReverse is how much of the cover is
        // still visible, clamped at zero, and alpha = (60dp − offsetReverse) / 60dp. Example at
        // density 3 (60 dp = 180 px) with a 300 px cover and offset −200: offsetReverse 100 gives
        // alpha 80/180 ≈ 0.44. An offset of 0 (fully expanded) changes nothing.
        mAppBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            if (mToolbar == null) return;
            if (verticalOffset != 0) {
                int absTop = Math.abs(verticalOffset);

                int offsetReverse = mCoverHeight - absTop;

                offsetReverse = offsetReverse < 0 ? 0 : offsetReverse;

                mToolBarAlpha = (float) ((SizeUtils.dp2px(60) - offsetReverse) * 1.0 / SizeUtils.dp2px(60));

                // Once less than 60 dp of cover remains, the first pass switches to the opaque
                // white style with the group or article title. Later passes only adjust the status
                // bar to the current alpha, and the toolbar alpha follows the ratio.
                if (offsetReverse < SizeUtils.dp2px(60)) {
                    if (mToolbar != null) {
                        if (isToolbarTransparent) {
                            mToolbar.setMainTitleColor(mDefaultTitleColor);
                            mToolbar.setBackgroundColor(Color.WHITE);
                            if (mTopicDetailModel != null) {
                                switch (mPageType) {
                                    case 30:
                                        Group group = mTopicDetailModel.getGroup();
                                        if (group == null || TextUtils.isEmpty(group.getTitle())) {
                                            break;
                                        }
                                        mToolbar.setMainTitle(group.getTitle());
                                        break;
                                    case 31:
                                        mToolbar.setMainTitle(mTopicDetailModel.getTitle());
                                        break;
                                }
                            }
                            mToolbar.setRightIcon(KYFontEclipse.Icon.ky_icon_moree, mDefaultTitleColor);
                            mToolbar.setLeftIcon(KYCommunityFont.Icon.ky_icon_back, mDefaultTitleColor);
                            isToolbarTransparent = false;
                            mToolbar.showMainTitle(true);
                            mToolbar.isShowToolbarLine(true);
                            mToolbar.setMainTitleAlpha(1.0f);
                            StatusBarUtil.darkMode(mActivity, Color.WHITE, 1.0f);
                        } else {
                            StatusBarUtil.darkMode(mActivity, Color.WHITE, mToolBarAlpha);
                        }
                        mToolbar.setAlpha(mToolBarAlpha);
                    }
                } else if (!isToolbarTransparent) {
                    if (mToolbar != null) {
                        // Scrolling back above the 60 dp band after the toolbar was made opaque
                        // returns it to the transparent white-icon style.
                        setWhiteHead(verticalOffset);
                    }
                }
            }

        });

        KeyboardStateObserver.getKeyboardStateObserver(this).setKeyboardVisibilityListener(new KeyboardStateObserver.OnKeyboardVisibilityListener() {
            @Override
            public void onKeyboardShow() {

            }

            @Override
            public void onKeyboardHide() {
                // The reply panel is hidden whenever the keyboard closes.
                mLayCommentBottomMenu.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Puts the toolbar into its transparent state over the cover: title and divider hidden, white
     * back and more icons, translucent status bar, full view alpha and a transparent background.
     * The argument only chooses the title alpha: below 50 dp it is 1, otherwise 0.
     */
    private void setWhiteHead(int offsetReverse) {
        isToolbarTransparent = true;
        mToolbar.showMainTitle(false);
        mToolbar.isShowToolbarLine(false);
        if (offsetReverse < SizeUtils.dp2px(50)) {
            mToolbar.setMainTitleAlpha(1.0f);
            mToolbar.setMainTitleColor(Color.WHITE);
        } else {
            mToolbar.setMainTitleAlpha(0.0f);
            mToolbar.setMainTitleColor(Color.WHITE);
        }
        StatusBarUtil.translucentStatus(mActivity);
        mToolbar.setRightIcon(KYFontEclipse.Icon.ky_icon_moree, Color.WHITE);
        mToolbar.setLeftIcon(KYCommunityFont.Icon.ky_icon_back, Color.WHITE);
        mToolbar.setAlpha(1);

        mToolbar.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * After image preview closes, the status bar is restored with the toolbar alpha the scroll
     * last computed.
     */
    @Override
    public void onPreviewImageFinish() {
        if (mActivity != null) {
            StatusBarUtil.darkMode(mActivity, Color.WHITE, mToolBarAlpha);
        }
    }

    private void onSubjectClick() {
        if (mTopicDetailModel == null) {
            return;
        }
        Subject subject = mTopicDetailModel.getSubject();
        if (subject == null) {
            return;
        }
        UMUtils.onEvent(mActivity, UMParams.v1_clk_com_topicdetail_theme, UMUtils.getMap(UMParams.theme_id, subject.getId()));
        ActivityBridge.toSubjectActivity(mActivity, subject.getId());


    }

    /**
     * Author avatar, name and time all lead here; the tap is recorded before the panel and login
     * checks, and the presenter then opens the author's page.
     */
    private void onClickUserInfo() {
        UMUtils.onEvent(mActivity, UMParams.v1_clk_com_topicdetail_author);
        if (checkBottomMenuShow()) {
            return;
        }
        //登录拦截
        if (!LoginHelper.isLogin(mActivity)) return;
        if (topicDetailPresenter != null) {
            topicDetailPresenter.onToMineActivity(mTopicDetailModel);
        }

    }

    /**
     * Offers hottest and newest in a bottom sheet; picking the one already shown does nothing
     * because of the guards in the two handlers.
     */
    private void onSwitchFragment() {
        if (mActivity == null) {
            return;
        }

        List<SheetItem> items = new ArrayList<>();

        SheetItem hottest = new SheetItem.Builder()
                .id(R.id.bottom_sheet_one)
                .desc("按最热")
                .isLast(false)
                .build();
        SheetItem newest = new SheetItem.Builder()
                .id(R.id.bottom_sheet_two)
                .desc("按最新")
                .isLast(true)
                .build();

        items.add(hottest);
        items.add(newest);

        BottomMenuDialog bottomMenuDialog = BottomMenuDialog.create(mActivity);
        bottomMenuDialog.setSheetItems(items).setOnSheetItemClick(id -> {
            if (id == R.id.bottom_sheet_one) {
                onToHottestFragment();
            } else if (id == R.id.bottom_sheet_two) {
                onToNewestFragment();
            }
        });
        bottomMenuDialog.show();


    }

    /**
     * preSwitchFragment toggles rather than targets a position, so the guard is what ensures a
     * newest pick from position 0 lands on 1. Load-more is re-enabled because the other list may
     * still have pages.
     */
    private void onToNewestFragment() {
        if (mCurrPosition == 1) {
            return;
        }
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.setNoMoreData(false);
        }
        preSwitchFragment();
        UMUtils.onEvent(mActivity, UMParams.v1_clk_com_topicdetail_replysort, UMUtils.getMap(UMParams.status, "最热"));
    }

    private void onToHottestFragment() {
        if (mCurrPosition == 0) {
            return;
        }
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.setNoMoreData(false);
        }
        preSwitchFragment();
        UMUtils.onEvent(mActivity, UMParams.v1_clk_com_topicdetail_replysort, UMUtils.getMap(UMParams.status, "最新"));
    }

    /**
     * Flips between positions 0 and 1, updates the sort label to match, and shows the matching
     * fragment.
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
     * Scrolls the visible reply list to its first item when mCurrPosition is a valid index.
     */
    public void onRecyclerViewScrollToHeader() {
        if (mFragmentList == null) {
            return;
        }
        if (mCurrPosition >= 0 && mCurrPosition < mFragmentList.size()) {
            ReplyFragment fragment = (ReplyFragment) mFragmentList.get(mCurrPosition);
            fragment.smoothScrollToTop();
            UMUtils.onEvent(mActivity, UMParams.v1_clk_com_topicdetail_replylocate);
        }
    }

    /**
     * Sends the typed text and attached images as a reply; empty text with no image shows a toast
     * and stops. It then resets the image icon, drops focus, hides the panel and keyboard. The
     * input text itself is cleared only when onDoReplySuccess or onDoReplyTopSuccess runs.
     */
    private void onSendComment() {
        if (topicDetailPresenter == null) {
            return;
        }
        String content = mEtInput.getText().toString().trim();
        if (StringUtils.isEmpty(content) && CollectionUtil.isEmpty(mImgList)) {
            ToastUtils.showShort("你还没有输入任何内容哦");
            return;
        }

        // With no target comment, the reply goes to the topic and the stored position is reset to
        // -1; otherwise the comment's list position is passed so the list can refresh that row.
        if (mCommentModel == null) {
            mReplyPosition = -1;
            topicDetailPresenter.onPublishReply(this, mImgList, mCommentModel, content, -1);
        } else {
            topicDetailPresenter.onPublishReply(this, mImgList, mCommentModel, content, mReplyPosition);
        }

        mImgChoseImg.setImageDrawable(iconPicture);
        mEtInput.clearFocus();
        mLayCommentBottomMenu.setVisibility(View.GONE);
        KeyboardUtils.hideSoftInput(mEtInput);

    }

    /**
     * Entry point for opening the reply panel from this screen or a reply list; it needs a loaded
     * topic and a logged-in user.
     */
    public void onPrePublishReply(CommentModel commentModel, int position) {

        if (mTopicDetailModel == null) {
            return;
        }
        //登录拦截
        if (!LoginHelper.isLogin(mActivity)) return;
        mReplyPosition = position;
        showCommentDialog(commentModel, position);
    }

    /**
     * Admins get their menu only after the presenter checks the topic's status, which then calls
     * onRequestStatusSuccess. Other users get an immediate menu: collect or uncollect, copy
     * address, and for non-news posts either edit and delete (own topic) or report.
     */
    public void onClickTopMenu() {
        OperationHelper helper = OperationHelper.newInstance();

        if (isAdmin) {//管理员

            if (topicDetailPresenter != null) {
                topicDetailPresenter.onRequestForbid(mTopicDetailModel);
            }

        } else {

            if (isTopicMine) {//自己的话题

                if (mTopicDetailModel.isStar()) {//是否被收藏
                    helper.add(Operation.UN_COLLECTION);
                } else {
                    helper.add(Operation.COLLECTION);
                }
                helper.addCopyAddress();
                if (!mTopicDetailModel.isNews()) {
                    helper.add(Operation.EDIT);
                    helper.add(Operation.DELETE);
                }

            } else {

                if (mTopicDetailModel.isStar()) {//是否被收藏
                    helper.add(Operation.UN_COLLECTION);
                } else {
                    helper.add(Operation.COLLECTION);
                }
                helper.addCopyAddress();
                if (!mTopicDetailModel.isNews()) {
                    helper.add(Operation.REPORT);
                }

            }

            onShowOperation(helper);
        }
    }

    /**
     * Shows the operation sheet with share items and the article share URL; collect, report, edit,
     * share to chat or timeline, and delete are handled, and any other operation does nothing.
     */
    private void onShowOperation(OperationHelper helper) {
        BottomOpeDialogNew.create(getSupportFragmentManager()).setShareItems(helper.getOperationItemsShare()).
                setTopicDetailModel(mTopicDetailModel,
                        act).
                setShareUrl(KYStringUtils.getArticleShareUrl(mTopicDetailModel.isNews(), mTopicDetailModel.getId() + "")).
                setOnOperationListener(operation -> {
                    if (operation == null) {
                        return;
                    }
                    switch (operation) {
                        case COLLECTION:
                        case UN_COLLECTION:
                            topicDetailPresenter.onClickFavorite(mTopicDetailModel);
                            break;
                        case REPORT:
                            if (topicDetailPresenter != null) {
                                String id = mTopicDetailModel.getId() + "";
                                ActivityBridge.toReportActivity(mActivity, id, 1);
                            }
                            break;
                        case EDIT:
                            // Status 4 blocks editing with a toast saying the content is under
                            // review.
                            if (mTopicDetailModel.getStatus() == 4) {
                                ToastUtils.showShort("此内容正在审核");
                                return;
                            }
                            ActivityBridge.toAddMomentActivityEdit(mActivity, mTopicDetailModel.getId()+"", 18);
                            break;
                        case SHARE_WX:
                            if (topicDetailPresenter != null) {
                                UMUtils.onEvent(mActivity, UMParams.v1_clk_com_topicdetail_wechat, UMUtils.getMap(UMParams.from, "右上"));
                                topicDetailPresenter.doShare(false, mTopicDetailModel);
                            }
                            break;
                        case SHARE_TIMELINE:
                            if (topicDetailPresenter != null) {
                                UMUtils.onEvent(mActivity, UMParams.v1_clk_com_topicdetail_wechatcircle, UMUtils.getMap(UMParams.from, "右上"));
                                topicDetailPresenter.doShare(true, mTopicDetailModel);
                            }
                            break;
                        case DELETE:
                            if (topicDetailPresenter != null) {
                                showDeleteTopicAlertDialog(mTopicDetailModel);
                            }
                            break;
                        default:
                            break;
                    }
                }).show();
    }

    /**
     * Builds the admin menu once status is known: collect toggle and copy address always; for
     * non-news posts also edit and delete when the admin wrote it, and ban or unban when the
     * author is someone else. The chosen ban action passes the current flag to onForbid.
     */
    public void onRequestStatusSuccess(TopicDetailModel model, boolean isForbidden, boolean isShield) {
        if (model == null) {
            return;
        }
        this.isShield = isShield;
        model.isTop();
        boolean topicMine = isTopicMine(model);

        OperationHelper helper = OperationHelper.newInstance();

        if (mTopicDetailModel.isStar()) {//是否被收藏
            helper.add(Operation.UN_COLLECTION);
        } else {
            helper.add(Operation.COLLECTION);
        }

        helper.addCopyAddress();
        if (!mTopicDetailModel.isNews()) {
            if (topicMine) {//自己的话题 可编辑和删除
                helper.add(Operation.EDIT);
                helper.add(Operation.DELETE);
            }

            // The author is compared with CUtils.getUserId() here, while ownership above uses
            // UserCache; both ids are compared as strings.
            if (!TextUtils.equals(model.getUser_id() + "", CUtils.getUserId())) {

                if (isForbidden) {
                    helper.add(Operation.UN_FORBID);
                } else {
                    helper.add(Operation.FORBID);
                }

            }
        }

        BottomOpeDialogNew.create(getSupportFragmentManager()).setShareItems(helper.getOperationItemsShare())
                .setTopicDetailModel(mTopicDetailModel,
                        act).
                setShareUrl(KYStringUtils.getArticleShareUrl(mTopicDetailModel.isNews(), mTopicDetailModel.getId() + "")).
                setCancelOutside(true)
                .setOnOperationListener(operation -> {
                    if (operation == null) {
                        return;
                    }
                    switch (operation) {
                        case UN_FORBID:
                        case FORBID:
                            if (topicDetailPresenter != null) {
                                topicDetailPresenter.onForbid(model, isForbidden);
                            }
                            break;
                        case EDIT:
                            if (mTopicDetailModel.getStatus() == 4) {
                                ToastUtils.showShort("此内容正在审核");
                                return;
                            }
                            ActivityBridge.toAddMomentActivityEdit(mActivity, mTopicDetailModel.getId()+"", 18);
                            break;
                        case SHARE_WX:
                            if (topicDetailPresenter != null) topicDetailPresenter.doShare(false, mTopicDetailModel);
                            break;
                        case SHARE_TIMELINE:
                            if (topicDetailPresenter != null) topicDetailPresenter.doShare(true, mTopicDetailModel);
                            break;
                        case DELETE:
                            if (topicDetailPresenter != null) showDeleteTopicAlertDialog(mTopicDetailModel);
                            break;
                        case COLLECTION:
                        case UN_COLLECTION:
                            topicDetailPresenter.onClickFavorite(mTopicDetailModel);
                            break;
                        case REPORT:
                            if (topicDetailPresenter != null) {
                                String id = mTopicDetailModel.getId() + "";
                                ActivityBridge.toReportActivity(mActivity, id, 1);
                            }
                            break;

                        case COPY_ADDRESS:
                            if (topicDetailPresenter != null && !TextUtils.isEmpty(model.getId())) {
                                // Copy address reports the share through commentModel with an
                                // empty observer; it is skipped when the topic id is empty.
                                commentModel.topicShare(model.getId()).subscribe(new NetObserver<BaseBean>(null) {

                                });
                            }
                            break;
                        default:
                            break;
                    }
                })
                .show();
    }

    /**
     * Deletion runs only after the user confirms the dialog; success arrives in
     * onTopicDeleteSuccess.
     */
    public void showDeleteTopicAlertDialog(TopicDetailModel model) {
        CommentDialogHelper.showOptionDialog(mActivity, "确认删除此条讨论？", () -> {
            if (topicDetailPresenter != null) {
                topicDetailPresenter.onTopicDelete(model);
            }
        });

    }

    /**
     * After a reply to a comment: the list row at that position redraws, the input and image are
     * reset, the count goes up by one, and the panel is closed. Because the input is already
     * empty, the draft cached while closing holds no text.
     */
    public void onDoReplySuccess(int position) {
        dismissProgressDialog();
        //刷新数据
        notifyRefresh(mCurrPosition, position);

        if (mEtInput != null) {
            mEtInput.getText().clear();
        }

        if (!CollectionUtil.isEmpty(mImgList)) {
            mImgList.clear();
            mImgChoseImg.setImageDrawable(iconPicture);
        }
        onUpdateReplyCount(1);
        mReplyPosition = -1;
        ToastUtils.showShort("回复成功～");
        checkBottomMenuShow();
    }

    /**
     * After a reply to the topic, the new comment is handed to the visible list and the topic
     * author's cached draft is removed.
     */
    public void onDoReplyTopSuccess(CommentModel commentModel) {
        dismissProgressDialog();

        notifyRefreshTop(mCurrPosition, commentModel);

        if (mEtInput != null) {
            mEtInput.getText().clear();
        }

        if (!CollectionUtil.isEmpty(mImgList)) {
            mImgList.clear();
            mImgChoseImg.setImageDrawable(iconPicture);
        }
        //清空缓存
        if (replyHelper != null) {
            replyHelper.clearSingleCache(String.valueOf(mTopicDetailModel.getUser_id()));
        }
        onUpdateReplyCount(1);
        mReplyPosition = -1;
        ToastUtils.showShort("回复成功～");

    }

    /**
     * Adds step to the reply count only when the stored count is not negative, so 5 with step 1
     * becomes 6 while −1 stays −1. Both labels are rewritten: one with the reply_count_formatter
     * string, the other with the raw number.
     */
    public void onUpdateReplyCount(int step) {
        if (mTopicDetailModel != null) {
            int replyCount = mTopicDetailModel.getReply_count();
            if (replyCount >= 0) {
                replyCount += step;
            }
            mTopicDetailModel.setReply_count(replyCount);
            tvTotalReplyNum.setText(String.format(getString(R.string.reply_count_formatter), mTopicDetailModel.getReply_count()));
            tvFavorite.setText(String.valueOf(mTopicDetailModel.getReply_count()));
        }
    }

    private void notifyRefreshTop(int mCurrPosition, CommentModel commentModel) {
        if (CollectionUtil.isEmpty(mFragmentList)) {
            return;
        }
        ReplyFragment replyFragment = (ReplyFragment) mFragmentList.get(mCurrPosition);
        replyFragment.onReplyTopSuccess(commentModel);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Only a successful result with request code 3 (the photo picker) is handled.
                case 3:
                    onChoosePhotoSuccess(data);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Replaces any attached image with the picker's result, previews the first path, and reopens
     * the keyboard and panel after 200 ms. An empty result list changes nothing.
     */
    private void onChoosePhotoSuccess(Intent data) {

        List<String> strings = Matisse.obtainPathResult(data);
        if (strings.size() > 0) {
            mImgList.clear();
            mImgList.addAll(strings);
            LogUtils.e("选择图片路径 >> " + strings.get(0));

            String imgPath = strings.get(0);

            if (StringUtils.isEmpty(imgPath)) {
                ToastUtils.showShort("图片获取失败");
                return;
            }
            ImageLoaderV4.getInstance().displayImage(mActivity, imgPath, mImgChoseImg);
            mEtInput.postDelayed(() -> {
                KeyboardUtils.showSoftInput(mEtInput);
                mLayCommentBottomMenu.setVisibility(View.VISIBLE);
            }, 200);

        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions is what makes the PermissionCallbacks methods of this
        // class fire.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    /**
     * Only a denial for the photo preview request code shows the storage warning.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == PRC_PHOTO_PREVIEW) {
            Toast.makeText(this, "您拒绝了存储权限，将无法保存照片!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the inline reply panel. The target user is the comment author, or the topic author
     * when commentModel is null, and any cached draft for that user is restored. The target and
     * position are stored for onSendComment, and the keyboard is raised after 200 ms so the
     * focused input is attached first.
     */
    public void showCommentDialog(CommentModel commentModel, int position) {
        UserBean userInfo = null;
        if (commentModel == null) {
            if (mTopicDetailModel != null) {
                userInfo = mTopicDetailModel.getUser();
            }

        } else {
            userInfo = commentModel.getUser();
            // The hint is set early for comment replies; the cache restore below may replace it or
            // fill in the text.
            mEtInput.setHint("回复：" + userInfo.getName());
        }

        onRestoreReplyCache(userInfo);

        mReplyPosition = position;

        mCommentModel = commentModel;

        isBottomMenuSHow = true;
        mLayCommentBottomMenu.setVisibility(View.VISIBLE);
        mEtInput.requestFocus();
        mEtInput.postDelayed(() -> {
            KeyboardUtils.showSoftInput(mEtInput);
        }, 200);
    }

    /**
     * Restores the draft saved under this user's id. With no draft, the input and image are reset
     * and a "reply to" hint is shown. With a draft, the cached image is appended to mImgList and
     * previewed, and the cached text is restored, or the hint is shown when the text is empty.
     */
    private void onRestoreReplyCache(UserBean userInfo) {
        if (userInfo == null) {
            return;
        }
        ReplyCacheModel cacheReplyMode = replyHelper.getCacheReplyMode(String.valueOf(userInfo.getId()));

        if (cacheReplyMode == null) {
            mEtInput.getText().clear();
            mImgChoseImg.setImageDrawable(iconPicture);
            mEtInput.setHint("回复：" + userInfo.getName());
        } else {
            String replyImageUrl = cacheReplyMode.getImage();
            if (StringUtils.isEmpty(replyImageUrl)) {
                mImgChoseImg.setImageDrawable(iconPicture);
            } else {
                mImgList.add(replyImageUrl);
                ImageLoaderV4.getInstance().displayImage(mActivity, replyImageUrl, mImgChoseImg);
            }

            String contentStr = cacheReplyMode.getContent();

            if (StringUtils.isEmpty(contentStr)) {
                mEtInput.setHint("回复：" + userInfo.getName());
            } else {
                mEtInput.setText(contentStr);
            }

        }
    }

    /**
     * A null result clears the admin flag without updating the fragments; otherwise both reply
     * lists learn whether the user is an admin of this group.
     */
    public void onRequestAdminSuccess(Result result) {
        if (result == null) {
            isAdmin = false;
            return;
        }
        isAdmin = result.isAdmin();
        if (hotFragment != null) {
            hotFragment.setIsAdmin(isAdmin);
        }
        if (newlyFragment != null) {
            newlyFragment.setIsAdmin(isAdmin);
        }
    }

    /**
     * The topic is the user's own when its user_id string equals the cached current user id as a
     * string; a null model counts as not owned.
     */
    private boolean isTopicMine(TopicDetailModel model) {
        return (model != null && TextUtils.equals(model.getUser_id(), (UserCache.getInstance().getCurrUserId() + "")));
    }

    /**
     * A true flag shows the unban text and false shows the ban text.
     */
    public void onBanSuccess(boolean isBan) {
        ToastUtils.showShort(isBan ? "取消禁言成功" : "禁言成功");
    }

    /**
     * Flips the model's top flag locally between 1 and 0 and shows the matching toast.
     */
    public void onSetTopSuccess(TopicDetailModel model) {
        if (model == null) {
            return;
        }
        if (model.isTop()) {
            model.setTop(0);
            ToastUtils.showShort("取消置顶成功");
        } else {
            model.setTop(1);
            ToastUtils.showShort("置顶成功");
        }

    }

    /**
     * Broadcasts DELETE_TOPIC_SUCCESS on the shared message event, when there is one, and then
     * closes the screen.
     */
    public void onTopicDeleteSuccess() {
        UMUtils.onEvent(mActivity, UMParams.v1_clk_com_topicdetail_delete);
        ToastUtils.showShort("删除成功～");
        if (mMessageEvent != null) {
            mMessageEvent.eventType = EventType.DELETE_TOPIC_SUCCESS;
            EventBus.getDefault().post(mMessageEvent);
        }
        finish();
    }

    /**
     * After joining the group, the group is marked followed and the reply panel reopens for the
     * same target and position; the join is then broadcast even when the topic has no group.
     */
    public void onJoinGroupSucc(CommentModel commentModel) {
        if (mTopicDetailModel == null) {
            return;
        }
        Group group = mTopicDetailModel.getGroup();
        if (group != null) {
            group.setFollow(1);
            onPrePublishReply(commentModel, mReplyPosition);
        }
        notifyJoinGroupSuccess();
    }

    /**
     * Reuses mMessageEvent to announce that mGroupId was joined (data1 true).
     */
    private void notifyJoinGroupSuccess() {
        if (mMessageEvent == null) {
            return;
        }
        mMessageEvent.eventType = EventType.ADD_OR_QUIT_GROUP_SUCCESS;
        mMessageEvent.data = mGroupId;
        mMessageEvent.data1 = true;
        EventBus.getDefault().post(mMessageEvent);
    }

    public Group getGroup() {
        if (mTopicDetailModel != null) {
            return mTopicDetailModel.getGroup();
        }
        return null;
    }

    /**
     * Events are ignored until a topic has loaded, since each handler reads mTopicDetailModel.
     */
    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        if (event == null || mTopicDetailModel == null) {
            return;
        }

        if (event.eventType == null) {
            return;
        }

        switch (event.eventType) {
            case ADD_OR_QUIT_GROUP_SUCCESS:
                onAddOrQuitGroupSuccess(event);
                break;
            case EDIT_TOPIC_SUCCESS:
                onEditTopicSuccess();
                break;
            // A login reloads the topic and, through the admin check, the admin state; the case
            // then falls into default, which only breaks.
            case LOGIN_SUCCESS:
                onRequestData(true);
            default:
                break;
        }
    }

    private void onEditTopicSuccess() {
        finish();
    }

    /**
     * Updates the follow flag only when the event's group id equals this topic's group; data must
     * be a String and data1 a boolean for the casts to succeed.
     */
    private void onAddOrQuitGroupSuccess(MessageEvent event) {
        if (event == null) {
            return;
        }
        String data = (String) event.data;
        boolean booleanValue = (boolean) event.data1;

        int isJoin = booleanValue ? 1 : 0;

        if (StringUtils.equals(data, mGroupId)) {
            mTopicDetailModel.getGroup().setFollow(isJoin);
        }

    }

    /**
     * Any topic load error shows its message, stops the refresh spinner and closes the screen
     * shortly after.
     */
    public void onRequestTopicError(Throwable throwable) {
        dismissProgressDialog();
        if (throwable != null) {
            String message = throwable.getMessage();
            ToastUtils.showShort(message + "");
        }
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishRefresh();
        }
        onTopicDelete();
    }

    /**
     * Closing is delayed 600 ms so the toast can be seen; nothing closes if mLayContent is null.
     */
    private void onTopicDelete() {
        if (mLayContent != null) {
            mLayContent.postDelayed(this::finish, 600);
        }
    }

    public void onTrackReply(boolean isTopic, String topicId, String replyId, String fromUid, String noteStr) {
        StringUtils.isEmpty(noteStr);
        UserCache.getInstance().getCurrUid();
    }

    /**
     * On refresh, the spinner stops and load-more is disabled when there is no more data. On
     * load-more, loading finishes in either the no-more or the normal state.
     */
    public void onRequestFinish(boolean isRefresh, boolean isNoMore) {
        if (isRefresh) {
            mSmartRefreshLayout.finishRefresh();
            if (isNoMore) {
                mSmartRefreshLayout.setNoMoreData(true);
            }
        } else {
            if (isNoMore) {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mSmartRefreshLayout.finishLoadMore();
            }
        }

    }

    @Override
    public void finish() {
        // The unsent reply is cached under its target user's id before the activity finishes.
        onReplyCache();
        super.finish();
    }

    /**
     * Page-view analytics start and end per page type, in onResume and onPause; other page types
     * record nothing.
     */
    @Override
    public void onResume() {
        super.onResume();
        switch (mPageType) {
            case 30:
                UMUtils.onPageStart(UMParams.v1_pv_com_postdetail);
                break;
            case 31:
                UMUtils.onPageStart(UMParams.v1_pv_com_article_articledetail);
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The keyboard is hidden whenever the screen is paused.
        if (mEtInput != null) {
            KeyboardUtils.hideSoftInput(mEtInput);
        }
        switch (mPageType) {
            case 30:
                UMUtils.onPageEnd(UMParams.v1_pv_com_postdetail);
                break;
            case 31:
                UMUtils.onPageEnd(UMParams.v1_pv_com_article_articledetail);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            // The web view is destroyed with the activity to release its resources.
            mWebView.destroy();
        }
    }

    @Override
    public void onBackPressed() {
        // Back navigation finishes through super first and then destroys the web view.
        super.onBackPressed();
        if (mWebView != null) {
            mWebView.destroy();
        }
    }
}
