/*
 * Shows a user's profile page: a collapsing header with avatar, counters, signature, tag chips and
 * background image, over tabbed list fragments for posts and diary entries. UserDetailPre loads
 * the profile and calls back into this activity through IUserDetailView (setUI, setBgImg, getInfo,
 * the follow, blacklist and soul-mate callbacks), while click handlers call the presenter or start
 * other activities. fmPosition is the state shared by the tab switcher, pull-to-refresh and
 * load-more: it picks which fragment receives each request. The fragments report back through
 * EventBus events, which set per-tab end-of-list flags and the visibility of the add button. Tags
 * are drawn twice, in an expanded multi-line layout and a collapsed single-row layout, whose
 * measurement callbacks decide which one is visible and how tall the header grows.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.community;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.users.PubUser;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.business.helper.MatisseHelper;
import cc.velnomex.kymeditation.caches.UserCache;
import cc.velnomex.kymeditation.fennotra.iview.IUserDetailView;
import cc.velnomex.kymeditation.fennotra.model.bean.UserHomeBean;
import cc.velnomex.kymeditation.fennotra.presenter.UserDetailPre;
import cc.velnomex.kymeditation.fennotra.utils.AppBarStateChangeListener;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.Params;
import cc.velnomex.kymeditation.fennotra.utils.PicSettingUtil;
import cc.velnomex.kymeditation.fennotra.utils.SPreferencesUtils;
import com.dalnotra.kotlin.utils.StatusBarUtil;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.utils.UMUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.CBaseActivity;
import cc.velnomex.kymeditation.fennotra.view.CBaseFragment;
import cc.velnomex.kymeditation.fennotra.view.activities.AddTopicListSelAct;
import cc.velnomex.kymeditation.fennotra.view.activities.UserHeadPicAct;
import cc.velnomex.kymeditation.fennotra.view.activities.match.MatchLabelAct;
import cc.velnomex.kymeditation.fennotra.view.activities.user.UserCardAct;
import cc.velnomex.kymeditation.fennotra.view.fragments.UserDiaryFragment;
import cc.velnomex.kymeditation.fennotra.view.fragments.UserReplyDynamicFragment;
import cc.velnomex.kymeditation.fennotra.view.fragments.UserSendDynamicFragment;
import cc.velnomex.kymeditation.fennotra.widgets.CHeaderView;
import cc.velnomex.kymeditation.fennotra.widgets.CTopBottomTxtView;
import cc.velnomex.kymeditation.fennotra.widgets.DialogAdd;
import cc.velnomex.kymeditation.fennotra.widgets.ShowCopyPop;
import cc.velnomex.kymeditation.fennotra.widgets.TagLayoutUser;
import cc.velnomex.kymeditation.fennotra.widgets.TagLayoutUserClose;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.internal.entity.SelectionSpec;
import com.zhihu.matisse.internal.utils.MediaStoreCompat;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import cc.velnomex.kymeditation.utils.ClipboardUtils;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.SizeUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用户详情
 */
public class UserDetailAct extends CBaseActivity<IUserDetailView, UserDetailPre> implements IUserDetailView, View.OnClickListener {

    /**
     * Tab indices used by showFragment and fmPosition, and the same values that
     * Event.UserListEnd.type carries. menuClick only switches to SEND or DIARY.
     */
    public static final int SEND = 0;
    public static final int REPLY = 1;
    public static final int DIARY = 2;

    @BindView(R.id.ivCamera2)
    AppCompatImageView ivCamera2;
    @BindView(R.id.cameraBg2)
    View cameraBg2;
    @BindView(R.id.ivQR2)
    AppCompatImageView ivQR2;
    @BindView(R.id.backBg2)
    View backBg2;
    @BindView(R.id.moreBg2)
    View moreBg2;
    @BindView(R.id.qrBg2)
    View qrBg2;
    @BindView(R.id.rlCamera2)
    RelativeLayout rlCamera2;
    @BindView(R.id.rlQR2)
    RelativeLayout rlQR2;
    @BindView(R.id.ivAdd)
    ImageView ivAdd;
    @BindView(R.id.ivBack2)
    AppCompatImageView ivBack2;
    @BindView(R.id.rlBack2)
    RelativeLayout rlBack2;
    @BindView(R.id.tvInfo)
    TextView tvInfo;
    @BindView(R.id.tagLayoutClose)
    TagLayoutUserClose tagLayoutClose;
    @BindView(R.id.llLabelBtn)
    LinearLayout llLabelBtn;
    @BindView(R.id.llTagLayoutClose)
    LinearLayout llTagLayoutClose;
    @BindView(R.id.flLabel)
    FrameLayout flLabel;
    @BindView(R.id.tvSub)
    TextView tvSub;
    @BindView(R.id.tvSetInfo)
    TextView tvSetInfo;
    @BindView(R.id.ivHeader)
    CHeaderView ivHeader;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvId)
    TextView tvId;
    @BindView(R.id.btnFollow)
    CTopBottomTxtView btnFollow;
    @BindView(R.id.btnFans)
    CTopBottomTxtView btnFans;
    @BindView(R.id.btnDynamic)
    CTopBottomTxtView btnDynamic;
    @BindView(R.id.btnPraise)
    CTopBottomTxtView btnPraise;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivMore2)
    AppCompatImageView ivMore2;
    @BindView(R.id.rlMore2)
    RelativeLayout rlMore2;
    @BindView(R.id.flHeader)
    FrameLayout flHeader;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.tvDay)
    TextView tvDay;
    @BindView(R.id.headerBg)
    View headerBg;
    @BindView(R.id.ivHeaderBg)
    ImageView ivHeaderBg;
    @BindView(R.id.llMenuBg)
    LinearLayout llMenuBg;
    @BindView(R.id.coordinator)
    CollapsingToolbarLayout coordinator;
    @BindView(R.id.toolbarHeader)
    Toolbar toolbarHeader;
    @BindView(R.id.ivTitle)
    ImageView ivTitle;
    @BindView(R.id.ivErr)
    AppCompatImageView ivErr;
    @BindView(R.id.llErr)
    LinearLayout llErr;
    @BindView(R.id.flContent)
    FrameLayout flContent;
    @BindView(R.id.llTitle2)
    LinearLayout llTitle2;
    @BindView(R.id.llMenus)
    LinearLayout llMenus;
    @BindView(R.id.reLayout)
    MRefreshLayout reLayout;
    @BindView(R.id.lineSend)
    View lineSend;
    @BindView(R.id.llSend)
    LinearLayout llSend;
    @BindView(R.id.tvSend)
    TextView tvSend;
    @BindView(R.id.lineDiary)
    View lineDiary;
    @BindView(R.id.llDiary)
    LinearLayout llDiary;
    @BindView(R.id.tvDiary)
    TextView tvDiary;
    @BindView(R.id.llAdd)
    LinearLayout llAdd;
    @BindView(R.id.tvSubAnchor)
    View tvSubAnchor;
    @BindView(R.id.llLabelAddNull)
    LinearLayout llLabelAddNull;
    @BindView(R.id.llLabelAdd)
    LinearLayout llLabelAddSingle;
    @BindView(R.id.ivLabelAdd)
    AppCompatImageView ivLabelAddSingle;
    @BindView(R.id.ivLabelAddNull)
    AppCompatImageView ivLabelAddNull;
    @BindView(R.id.tagLayoutExpansion)
    TagLayoutUser tagLayoutExpansion;
    @BindView(R.id.llLabelOpen)
    LinearLayout llLabelOpenSingle;
    @BindView(R.id.ivLabelOpen)
    AppCompatImageView ivLabelOpenSingle;
    @BindView(R.id.llHeaderBtn)
    LinearLayout llHeaderBtn;
    @BindView(R.id.llHeaderBtnRight)
    LinearLayout llHeaderBtnRight;
    @BindView(R.id.tvHeaderBtnLeft)
    TextView tvHeaderBtnLeft;
    @BindView(R.id.ivHeaderBtnRight)
    AppCompatImageView ivHeaderBtnRight;

    /**
     * Views inside the separately inflated view_label_add and view_label_open layouts. initView
     * looks them up by id instead of ButterKnife because those two views are appended as the last
     * children of tagLayoutExpansion.
     */
    LinearLayout llLabelAdd;
    AppCompatImageView ivLabelAdd;
    LinearLayout llLabelOpen;
    AppCompatImageView ivLabelOpen;
    /**
     * lpLabel is the margin set shared by every tag chip and by the two trailing buttons: 4dp
     * right and bottom, assigned in initView.
     */
    private ViewGroup.MarginLayoutParams lpLabel;
    private LinearLayout.LayoutParams lllp;

    /**
     * The fragment currently in front, compared by identity in setAdd to decide whether llAdd
     * applies.
     */
    private CBaseFragment cBaseFragment;
    private UserSendDynamicFragment userSendF;
    private UserReplyDynamicFragment userReplyF;
    private UserDiaryFragment userDiaryF;
    /**
     * Per-tab end-of-list flags, set by onSendDataEndEvent and cleared for the current tab by
     * onRefresh. defUI reapplies the newly shown tab's flag to the refresh layout.
     */
    private boolean isSendEnd = false;
    private boolean isReplyEnd = false;
    private boolean isDiaryEnd = false;
    /**
     * Index of the tab in front. It starts at SEND, so initView's showFragment call opens the
     * posts tab first.
     */
    private int fmPosition = 0;

    private DialogAdd dialogAdd;
    private UserHomeBean.ResultBean userBean;
    private String userId;
    /**
     * 8 when the page shows the signed-in user's own profile, 9 otherwise. The more button in
     * onClick branches on it.
     */
    private int mPageType;
    /**
     * Switches tabs. showFragment runs first so fmPosition already holds the new tab when defUI
     * reapplies its load-more state. Then the chosen label is made bold and dark, and only its
     * underline is shown.
     */
    private View.OnClickListener menuClick = v -> {
        if (CUtils.isShake(v, shake)) return;
        switch (v.getId()) {
            case R.id.llSend:
                showFragment(SEND);
                defUI();
                tvSend.setTypeface(Typeface.DEFAULT_BOLD);
                tvSend.setTextColor(ContextCompat.getColor(cxt, R.color.c000102));
                lineSend.setVisibility(View.VISIBLE);
                lineDiary.setVisibility(View.GONE);
                break;
            case R.id.llDiary:
                showFragment(DIARY);
                defUI();
                tvDiary.setTypeface(Typeface.DEFAULT_BOLD);
                tvDiary.setTextColor(ContextCompat.getColor(cxt, R.color.c000102));
                lineSend.setVisibility(View.GONE);
                lineDiary.setVisibility(View.VISIBLE);
                break;
        }
    };

    /**
     * Last values reported by the tag layout callbacks. Each callback returns early when the new
     * value matches, so repeated layout passes do not redo the work. isLabelSingle true means the
     * collapsed row is the chosen view. isLabelFst stays true until the expanded layout first
     * reports its line count.
     */
    private int closeW = 0, openLine = 0, closeLine = 0;
    private boolean isLabelSingle = true;
    private boolean isLabelFst = true;
    private ViewGroup.MarginLayoutParams vlp;
    private int padding;
    /**
     * Chip backgrounds are cycled by index, colors[i % 4]: tags 0 to 3 get one each, and tag 4
     * reuses the first.
     */
    private int[] colors = {R.drawable.rect_r2_95b4e2, R.drawable.rect_r2_efb226, R.drawable.rect_r2_3471b0, R.drawable.rect_r2_fccac3};
    /**
     * Pixel sizes read once in initView from the dimension resources.
     */
    private int dp2, dp1, dp4, dp3, dp60, dp25, dp17, dp8;
    private List<UserHomeBean.ResultBean.HomeBean.TagsBean> tagsBeans;
    /**
     * labelOpenH is the height reported by tagLayoutExpansion. It is added to the header height
     * when the tags are expanded.
     */
    private int labelOpenH, labelCloseH;
    /**
     * Set in initData by comparing the requested id with the signed-in user's id. It gates the
     * owner-only controls and the extras sent to UserHeadPicAct.
     */
    private boolean isMy = false;
    /**
     * Set from the fragments' DynamicNullEvent and DiaryNullEvent. When true on the user's own
     * profile, setAdd shows llAdd for that tab.
     */
    private boolean isHideDynamic = false;
    private boolean isHideDiary = false;

    @Override
    protected UserDetailPre createPresenter() {
        return new UserDetailPre(this, this);
    }

    @Override
    protected int bindLayout() {
        return R.layout.act_user_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Account status copied from the profile result in setUI. The value 2 swaps the tab content
     * for the error panel.
     */
    private int status;

    @Override
    protected void initView() {
        // Reads Matisse's shared SelectionSpec and applies its theme. If capture is enabled, a
        // MediaStoreCompat is prepared, and a missing captureStrategy throws instead of failing
        // later.
        mSpec = SelectionSpec.getInstance();
        setTheme(mSpec.themeId);
        if (mSpec.capture) {
            mMediaStoreCompat = new MediaStoreCompat(this);
            if (mSpec.captureStrategy == null)
                throw new RuntimeException("Don't forget to set CaptureStrategy.");
            mMediaStoreCompat.setCaptureStrategy(mSpec.captureStrategy);
        }
        dp1 = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_1);
        dp2 = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_2);
        dp3 = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_3);
        dp4 = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_4);
        dp17 = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_17);
        dp25 = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_25);
        dp60 = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_60);
        dp8 = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_8);
        // lllp, vlp and lpLabel are built once and reused for every view they are later attached
        // to.
        lllp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lllp.rightMargin = dp4;
        vlp = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, dp25);
        vlp.topMargin = dp2;
        vlp.bottomMargin = dp2;
        padding = getResources().getDimensionPixelOffset(R.dimen.dp_10);
        lpLabel = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lpLabel.rightMargin = dp4;
        lpLabel.bottomMargin = dp4;

        // Makes the status bar translucent and pads the toolbar and the floating button row by the
        // status bar height, so their content starts below it.
        StatusBarUtil.immersive(this, 0, 0);
        StatusBarUtil.translucentStatus(this);
        reLayout.setHeaderPaddingTop(cxt.getResources().getDimensionPixelOffset(R.dimen.dp_15));
        toolbarHeader.setPadding(0, CUtils.getStatusBarHeight(this), 0, 0);
        llTitle2.setPadding(0, CUtils.getStatusBarHeight(this), 0, 0);
        // The toolbar and the menu background start fully transparent. The app bar listener in
        // initListener fades them in as the header collapses.
        toolbarHeader.setAlpha(0);
        llMenuBg.setAlpha(0);
        ImageLoader.load(cxt, R.drawable.svg_back_000102, ivBack2);
        ImageLoader.load(cxt, R.drawable.svg_more_000102, ivMore2);
        ImageLoader.load(cxt, R.drawable.svg_camera, ivCamera2);
        ImageLoader.load(cxt, R.drawable.svg_qr, ivQR2);
        ImageLoader.load(cxt, R.mipmap.ic_edit, ivAdd);
        // Creates the SEND fragment on the first call and passes the userId the field holds at
        // that moment.
        showFragment(fmPosition);
        // Inflated with no parent so they can be added later to tagLayoutExpansion with lpLabel.
        // setLabelOpen removes all views and adds these same two instances back on each profile
        // load.
        viewLabelAdd = LayoutInflater.from(cxt).inflate(R.layout.view_label_add, null);
        llLabelAdd = viewLabelAdd.findViewById(R.id.llLabelAdd);
        ivLabelAdd = viewLabelAdd.findViewById(R.id.ivLabelAdd);
        viewLabelOpen = LayoutInflater.from(cxt).inflate(R.layout.view_label_open, null);
        llLabelOpen = viewLabelOpen.findViewById(R.id.llLabelOpen);
        ivLabelOpen = viewLabelOpen.findViewById(R.id.ivLabelOpen);
        ImageLoader.load(cxt, R.drawable.svg_add_ffffff, ivLabelAdd);
        ImageLoader.load(cxt, R.drawable.svg_down_ffffff, ivLabelOpen);
        ImageLoader.load(cxt, R.drawable.svg_add_ffffff, ivLabelAddNull);
        ImageLoader.load(cxt, R.drawable.svg_into_ffffff, ivLabelOpenSingle);
        ImageLoader.load(cxt, R.drawable.svg_add_ffffff, ivLabelAddSingle);
        llLabelAdd.setOnClickListener(this);
        llLabelOpen.setOnClickListener(this);
        llLabelAddNull.setOnClickListener(this);
        // A long press on the signature opens a one-option copy popup anchored at tvSubAnchor.
        // Option 0 puts the text on the clipboard and shows a toast. Returning true consumes the
        // long press.
        tvSub.setOnLongClickListener(v -> {
            new ShowCopyPop(cxt, tvSub)
                    .show(Arrays.asList("复制"), tvSubAnchor, option -> {
                        if (option == 0) {
                            ClipboardUtils.copyText(tvSub.getText().toString());
                            ToastUtils.showShort("已复制～");
                        }
                    });
            return true;
        });
        // For someone else's profile, shows the more button and hides the QR, camera and all three
        // tag-add entries. Nothing here turns them on for the user's own profile.
        if (!isMy) {
            rlMore2.setVisibility(View.VISIBLE);
            rlQR2.setVisibility(View.GONE);
            rlCamera2.setVisibility(View.GONE);
            llLabelAdd.setVisibility(View.GONE);
            llLabelAddNull.setVisibility(View.GONE);
            llLabelAddSingle.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The picture helper is limited to 3 images.
        picSetting = new PicSettingUtil();
        picSetting.init(act, previewHelper, 0);
        picSetting.setMaxCount(3);
        userId = getIntent().getStringExtra("id");
        presnenter.initData(userId);
        // Concatenating with "" turns the cached user id into a string for comparison. If the "id"
        // extra is missing, neither equals check matches, so the page is treated as someone
        // else's.
        String s = UserCache.getInstance().getCurrUserId() + "";
        // Example: signed-in id 123 and extra "123" give mPageType 8 and isMy true, which shows
        // the edit-info button and hides the follow/message buttons.
        mPageType = StringUtils.equals(s, userId) ? 8 : 9;
        if (TextUtils.equals(s, userId)) {
            isMy = true;
            tvSetInfo.setVisibility(View.VISIBLE);
            llHeaderBtn.setVisibility(View.GONE);
        } else {
            isMy = false;
            llAdd.setVisibility(View.GONE);
            tvSetInfo.setVisibility(View.GONE);
            llHeaderBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void loadData() {
        // Loads the profile, then asks for the blacklist state. onGetBlackStatusSuccess stores
        // that state for the dialog opened from the more button.
        presnenter.apiData(true);
        presnenter.onGetBlackStatus(userId);
    }

    @Override
    protected void initListener() {
        appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, float p) {
                // p drives the toolbar alpha and 1 - p drives the round button backgrounds, so one
                // fades in as the other fades out. At p 0.25 the toolbar is a quarter opaque and
                // the backgrounds three quarters. From p 1 on, the menu background is opaque and
                // the status bar is switched to dark mode.
                toolbarHeader.setAlpha(p);
                backBg2.setAlpha(1 - p);
                cameraBg2.setAlpha(1 - p);
                qrBg2.setAlpha(1 - p);
                moreBg2.setAlpha(1 - p);
                if (p >= 1) {
                    llMenuBg.setAlpha(1);
                    StatusBarUtil.darkMode(UserDetailAct.this);
                } else {
                    llMenuBg.setAlpha(0);
                    StatusBarUtil.immersive(UserDetailAct.this, 0, 0);
                    StatusBarUtil.translucentStatus(UserDetailAct.this);
                }
            }
        });

        reLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Sends load-more only to the current tab's fragment. The null checks skip tabs
                // whose fragment has never been created.
                switch (fmPosition) {
                    case SEND:
                        if (userSendF != null) {
                            userSendF.presnenter.apiData(false, false);
                        }
                        break;
                    case REPLY:
                        if (userReplyF != null) {
                            userReplyF.presnenter.apiData(false, false);
                        }
                        break;
                    case DIARY:
                        if (userDiaryF != null) {
                            userDiaryF.presnenter.apiData(false, false);
                        }
                        break;
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Load-more is re-enabled first, then the profile is reloaded. The current tab's
                // end flag is cleared before its fragment is asked to reload with a first argument
                // of true, where onLoadMore passes false.
                reLayout.loadMoreFinished(false);
                presnenter.apiData(false);
                switch (fmPosition) {
                    case SEND:
                        isSendEnd = false;
                        userSendF.presnenter.apiData(true, false);
                        break;
                    case REPLY:
                        isReplyEnd = false;
                        userReplyF.presnenter.apiData(true, false);
                        break;
                    case DIARY:
                        isDiaryEnd = false;
                        userDiaryF.presnenter.apiData(true, false);
                        break;
                }
            }
        });

        rlQR2.setOnClickListener(this);
        rlCamera2.setOnClickListener(this);
        rlBack2.setOnClickListener(this);
        rlMore2.setOnClickListener(this);
        tvSetInfo.setOnClickListener(this);
        ivHeader.setOnClickListener(this);
        llAdd.setOnClickListener(this);
        tvHeaderBtnLeft.setOnClickListener(this);
        llHeaderBtnRight.setOnClickListener(this);
        btnFans.setOnClickListener(this);
        btnFollow.setOnClickListener(this);
        llSend.setOnClickListener(menuClick);
        llDiary.setOnClickListener(menuClick);
        llLabelOpenSingle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Expands the tags: hides the single row, shows the full layout and grows the
                // header by the height that layout last reported.
                isLabelSingle = false;
                llTagLayoutClose.setVisibility(View.GONE);
                tagLayoutExpansion.setVisibility(View.VISIBLE);
                setHeaderHeight(labelOpenH);
            }
        });

        llLabelAddSingle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToActUtils.toResultAct(act, MatchLabelAct.class);
            }
        });

    }

    @Override
    public void setUI(UserHomeBean.ResultBean result) {
        // On the user's own profile, the returned QR code is written into the cached login user so
        // other screens read the new value.
        if (isMy) {
            PubUser infoUser = UserCache.getInstance().getCacheUserInfo();
            infoUser.setQr_code(result.getQr_code());
            UserCache.getInstance().cacheLoginUser(infoUser);
        }

        status = result.getStatus();
        // Ends the pull-to-refresh started by onRefresh. userBean keeps the latest result, which
        // the avatar click needs.
        reLayout.finishRefresh();
        userBean = result;
        isFollow = result.isFollowed();
        ivTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(result.getNickname());
        ivHeader.setData(result.getAvatar(), result.getVip());
        ImageLoader.loadHeader(cxt, result.getAvatar(), ivTitle);
        CUtils.setTxt(tvName, result.getNickname());
        tvId.setText(String.format("居住证：%s", result.getId()));
        btnFollow.setCount(result.getStars_count());
        btnFans.setCount(result.getFans_count());
        btnDynamic.setCount(result.getTopic_count());
        btnPraise.setCount(result.getZan_count());
        // presenter.setInfo is expected to answer through getInfo, which fills tvInfo.
        presnenter.setInfo();
        setFollowUI(isFollow);

        // Status 2 hides the tab content and shows the warning panel. Any other status restores
        // the content.
        if (status == 2) {
            llErr.setVisibility(View.VISIBLE);
            flContent.setVisibility(View.GONE);
            ImageLoader.load(cxt, R.drawable.svg_warning_b5bac8, ivErr);
        } else {
            llErr.setVisibility(View.GONE);
            flContent.setVisibility(View.VISIBLE);
        }

        // A blank or whitespace-only signature leaves tvSub with whatever text it already had.
        if (!TextUtils.isEmpty(result.getSignature().trim())) {
            tvSub.setText(result.getSignature().trim());
        }
        tvDay.setText(String.format("已登陆%s天", result.getFirst_login_days()));
        tvDay.setVisibility(View.VISIBLE);

        // When home is null, the background image and tags keep their previous state.
        UserHomeBean.ResultBean.HomeBean home = result.getHome();
        if (home != null) {
            setBgImg(home.getBg_image());
            tagsBeans = home.getTags();
            // With no tags, only the flLabel area is shown, holding the add button for the owner.
            // Both tag layouts are hidden.
            if (CollectionUtil.isEmpty(tagsBeans)) {
                flLabel.setVisibility(View.VISIBLE);
                if (isMy) llLabelAddNull.setVisibility(View.VISIBLE);
                tagLayoutExpansion.setVisibility(View.GONE);
                llTagLayoutClose.setVisibility(View.GONE);
            } else {
                llLabelAddNull.setVisibility(View.GONE);
                // The expanded layout is shown here only while isLabelFst is true, so it can be
                // measured. On later loads setLabel and isLabelSingle choose which layout shows.
                if (isLabelFst)
                    tagLayoutExpansion.setVisibility(View.VISIBLE);
                llTagLayoutClose.setVisibility(View.VISIBLE);
                // Both layouts are rebuilt from tagsBeans. Their measurement callbacks then pick
                // the visible one through setLabel.
                setLabelOpen();
                setLabelClose();
            }
        }
    }

    /**
     * Current follow state. It decides what each of the two header buttons does in onClick.
     */
    private boolean isFollow;

    /**
     * When following, the left button offers a direct message and the right one shows the followed
     * icon. Otherwise the left offers follow and the right shows the comment icon. onClick maps
     * the clicks to the same roles.
     */
    private void setFollowUI(boolean follow) {
        isFollow = follow;
        if (isFollow) {
            ImageLoader.load(cxt, R.drawable.svg_followed_ffffff, ivHeaderBtnRight);
            tvHeaderBtnLeft.setText("私信");
        } else {
            ImageLoader.load(cxt, R.drawable.svg_comment_ffffff, ivHeaderBtnRight);
            tvHeaderBtnLeft.setText("关注");
        }
    }

    @Override
    public void getInfo(String des) {
        CUtils.setTxt(tvInfo, des);
    }

    @Override
    public void finishRefreshMore() {
        reLayout.finishRefreshMore();
    }

    @Override
    public void loadMoreFinished(boolean enabled) {
        reLayout.loadMoreFinished(enabled);
    }

    /**
     * Resets both tab labels to the unselected style. Load-more is re-enabled, then disabled again
     * if the tab now in front has reported its end. Example: isDiaryEnd is true and DIARY was just
     * chosen, so loadMoreFinished(true) runs.
     */
    private void defUI() {
        tvDiary.setTypeface(Typeface.DEFAULT);
        tvSend.setTypeface(Typeface.DEFAULT);
        tvSend.setTextColor(ContextCompat.getColor(cxt, R.color.c909299));
        tvDiary.setTextColor(ContextCompat.getColor(cxt, R.color.c909299));
        reLayout.loadMoreFinished(false);
        switch (fmPosition) {
            case SEND:
                if (isSendEnd)
                    reLayout.loadMoreFinished(true);
                break;
            case REPLY:
                if (isReplyEnd)
                    reLayout.loadMoreFinished(true);
                break;
            case DIARY:
                if (isDiaryEnd)
                    reLayout.loadMoreFinished(true);
                break;
        }
    }

    @Override
    public void followedUI() {
        // Broadcasts the change so other screens can update, then switches the header buttons to
        // the following state.
        EventBus.getDefault().post(new Event.FollowEvent());
        setFollowUI(true);
    }

    @Override
    public void unFollowUI() {
        EventBus.getDefault().post(new Event.UnFollowEvent());
        setFollowUI(false);
    }

    @Override
    public void onClick(View v) {
        if (CUtils.isShake(v, shake)) return;
        switch (v.getId()) {
            case R.id.rlCamera2:
                MatisseHelper.onChoosePhoto(act, 1);
                break;
            case R.id.rlQR2:
                ToActUtils.toAct(act, UserCardAct.class);
                break;
            case R.id.rlBack2:
                finish();
                break;
            case R.id.tvSetInfo:
                ActivityBridge.toProfileActivity(act, null, 32);
                break;
            case R.id.rlMore2:
                if (mPageType == 8) {
                    // 自己的主页只显示分享
                    presnenter.onShowShareDialog();
                } else {
                    // For another user, the soul-mate status is fetched first. The presenter
                    // answers through getSoulMateStatue, which opens the share/blacklist dialog.
                    presnenter.soulMateStatus(userId);
                }
                break;
            case R.id.llHeaderBtnRight:
                if (isFollow) {
                    presnenter.dynamicFollow();
                } else {
                    ActivityBridge.toChatActivity(act, userId, 15);
                }
                break;
            case R.id.tvHeaderBtnLeft:
                if (isFollow) {
                    ActivityBridge.toChatActivity(act, userId, 15);
                } else {
                    presnenter.dynamicFollow();
                }
                break;
            case R.id.btnFollow:
                ToActUtils.toFollowAct(act, userId, "star");
                break;
            case R.id.llAdd:
                // The dialog is created lazily and reused. The intent for AddDynamicAct is built
                // before it is shown, and the dynamic option sends it with addType 1, while the
                // diary option builds its own intent with addType 2.
                if (dialogAdd == null)
                    dialogAdd = new DialogAdd();
                Intent i = new Intent(UserDetailAct.this, AddDynamicAct.class);
                dialogAdd.showDialog(this, new DialogAdd.OnClick() {
                    @Override
                    public void onClickDynamic() {
                        i.putExtra("addType", 1);
                        ToActUtils.toAct(UserDetailAct.this, i);
                    }

                    @Override
                    public void onClickDiary() {
                        // The preference key includes the user id and defaults to true, so each
                        // user sees DiaryHomeAct until the flag is stored as false.
                        if (SPreferencesUtils.getBoolean("diaryHomeShow" + CUtils.getUserId(), true)) {
                            // 数据记录页面没显示过了
                            ToActUtils.toAct(act, DiaryHomeAct.class);
                        } else {
                            Intent intent = new Intent(act, AddDynamicAct.class);
                            intent.putExtra("addType", 2);
                            ToActUtils.toAct(act, intent);
                        }
                    }

                    @Override
                    public void onClickHelp() {
                        ToActUtils.addQuestionAct(act);
                    }

                    @Override
                    public void llJoinTopic() {
                        ToActUtils.toAct(act, AddTopicListSelAct.class);
                    }
                });
                break;
            case R.id.btnFans:
                ToActUtils.toFollowAct(act, userId, "fan");
                break;
            case R.id.llLabelAddNull:
            case R.id.llLabelAdd:
                ToActUtils.toResultAct(act, MatchLabelAct.class);
                break;
            // Collapses the tags back to one row and resets the header to its base height.
            case R.id.llLabelOpen:
                isLabelSingle = true;
                llTagLayoutClose.setVisibility(View.VISIBLE);
                tagLayoutExpansion.setVisibility(View.GONE);
                setHeaderHeight(0);
                break;
            case R.id.ivHeader:
                // Clicks before the first setUI are ignored because there is no avatar to show
                // yet.
                if (userBean == null) break;
                Intent intent = new Intent(this, UserHeadPicAct.class);
                intent.putExtra(Params.IMAGE, userBean.getAvatar());
                if (isMy) {
                    intent.putExtra("isMy", true);
                }
                ToActUtils.toAct(this, intent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled. Request code 3 hands the first picked path to the
        // presenter as the new background, together with the loading dialog.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (resultCode == RESULT_OK) {
            if (requestCode == 3) {
                List<String> paths = Matisse.obtainPathResult(data);
                if (paths != null && paths.size() > 0)
                    presnenter.setBgImg(paths.get(0), dialogLoading);
            }
        }
    }

    //切换 Fragment
    private void showFragment(int position) {

        // One transaction hides every existing fragment, then either adds the requested one or
        // shows it again. Fragments are created once and kept, so switching back keeps their
        // loaded lists. userId is given only at creation. SEND and DIARY also re-check llAdd
        // through setAdd.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        hideFragment(ft);
        fmPosition = position;
        switch (position) {
            case SEND:
                if (userSendF == null) {
                    userSendF = new UserSendDynamicFragment();
                    userSendF.setUserId(userId);
                    ft.add(R.id.flContent, userSendF);
                } else {
                    ft.show(userSendF);
                }
                cBaseFragment = userSendF;
                setAdd();
                break;
            case REPLY:
                if (userReplyF == null) {
                    userReplyF = new UserReplyDynamicFragment();
                    userReplyF.setUserId(userId);
                    ft.add(R.id.flContent, userReplyF);
                } else {
                    ft.show(userReplyF);
                }
                cBaseFragment = userReplyF;
                break;
            case DIARY:
                if (userDiaryF == null) {
                    userDiaryF = new UserDiaryFragment();
                    userDiaryF.setUserId(userId);
                    ft.add(R.id.flContent, userDiaryF);
                } else {
                    ft.show(userDiaryF);
                }
                cBaseFragment = userDiaryF;
                setAdd();
                break;
        }
        ft.commit();
    }

    /**
     * Hides whichever of the three fragments exist, so only the one shown afterwards stays
     * visible.
     */
    private void hideFragment(FragmentTransaction ft) {
        if (userSendF != null) ft.hide(userSendF);
        if (userReplyF != null) ft.hide(userReplyF);
        if (userDiaryF != null) ft.hide(userDiaryF);
    }

    /**
     * Applies only to the fragment in front. Example: DIARY in front with isHideDiary false hides
     * llAdd. With isHideDiary true and isMy, llAdd is shown. With REPLY in front, llAdd is left
     * unchanged.
     */
    private void setAdd() {
        if (cBaseFragment == userDiaryF) {
            if (!isHideDiary) llAdd.setVisibility(View.GONE);
            else {
                if (isMy) llAdd.setVisibility(View.VISIBLE);
            }
        }

        if (cBaseFragment == userSendF) {
            if (!isHideDynamic) llAdd.setVisibility(View.GONE);
            else {
                if (isMy) llAdd.setVisibility(View.VISIBLE);
            }
        }
    }

    // 是否被拉黑的状态
    private Boolean mIsInBlack = false;
    // 是不是灵魂伴侣
    private boolean isSoulMate = false;

    @Override
    public void inBlack() {
        // The stored blacklist state is passed into the dialog opened from the more button.
        mIsInBlack = true;
    }

    @Override
    public void unInBlack() {
        mIsInBlack = false;
    }

    /**
     * 不是心灵伴侣
     */
    @Override
    public void unSoulMate() {
        isSoulMate = false;
    }

    /**
     * 是否是灵魂伴侣，做弹框的回调
     */
    @Override
    public void getSoulMateStatue(boolean isSoulMate) {
        // Uses the parameter rather than the isSoulMate field, together with the stored blacklist
        // state.
        presnenter.onShowShareBlackDialog(userId, mIsInBlack, isSoulMate, true);
    }

    @Override
    public void onGetBlackStatusSuccess(Boolean isInBlack) {
        this.mIsInBlack = isInBlack;
    }

    /**
     * Inflated once in initView and re-added to tagLayoutExpansion on each setLabelOpen.
     */
    View viewLabelAdd;
    View viewLabelOpen;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendDataEndEvent(Event.UserListEnd end) {
        // Events whose tag is not 38 are ignored. The flag is stored for every tab, so defUI can
        // apply it when the user later switches to that tab.
        if (end != null && end.getTag() == 38) {
            // end.type uses the same values as SEND, REPLY and DIARY. The refresh layout stops
            // loading more only when the tab in front reports its end.
            switch (end.type) {
                case SEND:
                    isSendEnd = true;
                    break;
                case REPLY:
                    isReplyEnd = true;
                    break;
                case DIARY:
                    isDiaryEnd = true;
                    break;
            }
            if (end.type == fmPosition)
                reLayout.loadMoreFinished(true);
        }
    }

    // 隐藏 +
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicNullEvent(Event.DynamicNullEvent end) {
        // Tag 127 updates the posts tab's flag, then setAdd re-evaluates llAdd for the tab in
        // front.
        if (end != null && end.getTag() == 127) {
            isHideDynamic = end.isHide;
            setAdd();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDiaryNullEvent(Event.DiaryNullEvent end) {
        // Tag 128 does the same for the diary tab.
        if (end != null && end.getTag() == 128) {
            isHideDiary = end.isHide;
            setAdd();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishRefreshMoreEvent(Event.FinishRefreshMore end) {
        // Tag 39 stops the load-more indicator, as finishRefreshMore does when the presenter calls
        // it.
        if (end != null && end.getTag() == 39) {
            reLayout.finishRefreshMore();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume skips the reload because loadData already requests the profile. Every
        // later resume reloads it.
        if (!isFst) {
            presnenter.apiData(false);
        }
        // isFst becomes false after the first resume.
        isFst = false;
        CUtils.pushOpen(this);
        // Page timing starts here and is ended in onPause, so each start has a matching end.
        UMUtils.onPageStart(UMParams.v1_pv_ppsubject);
    }

    @Override
    public void onPause() {
        super.onPause();
        UMUtils.onPageEnd(UMParams.v1_pv_ppsubject);
    }

    private boolean isFst = true;

    /**
     * Rebuilds the expanded layout: tag chips first, then the add and collapse buttons. getHeight
     * stores labelOpenH. The first changed line count runs setLabel, then hides this layout again,
     * since setUI made it visible only so it could be measured, and clears isLabelFst.
     */
    private void setLabelOpen() {
        // Resetting openLine to 0 makes the next reported line count count as a change.
        openLine = 0;
        tagLayoutExpansion.removeAllViews();
        if (CollectionUtil.isEmpty(tagsBeans)) {
            return;
        }
        addLabel(tagLayoutExpansion, null);
        tagLayoutExpansion.addView(viewLabelAdd, lpLabel);
        tagLayoutExpansion.addView(viewLabelOpen, lpLabel);

        tagLayoutExpansion.setBack(new TagLayoutUser.Back() {
            @Override
            public void getHeight(int height) {
                super.getHeight(height);
                labelOpenH = height;
            }

            @Override
            public void getLineCount(int lineCount) {
                super.getLineCount(lineCount);
                if (openLine == lineCount) return;
                openLine = lineCount;
                setLabel(lineCount);
                if (isLabelFst) {
                    tagLayoutExpansion.setVisibility(View.GONE);
                }
                isLabelFst = false;

            }
        });

    }

    /**
     * Rebuilds the single-row layout. A changed width resets the header to base height. After 20
     * ms, the row is fixed to that width and the label area is revealed.
     */
    private void setLabelClose() {
        // Zeroing closeLine and closeW makes the first reports after a rebuild always act.
        closeLine = 0;
        closeW = 0;
        tagLayoutClose.removeAllViews();
        if (CollectionUtil.isEmpty(tagsBeans)) {
            return;
        }
        addLabel(null, tagLayoutClose);

        tagLayoutClose.setBack(new TagLayoutUserClose.Back() {
            @Override
            public void getLineCount(int lineCount) {
                super.getLineCount(lineCount);
                if (closeLine == lineCount) return;
                closeLine = lineCount;
                setLabel(lineCount);
            }

            @Override
            public void getWidth(int width) {
                super.getWidth(width);
                if (closeW == width) return;
                closeW = width;
                setHeaderHeight(0);
                tagLayoutClose.postDelayed(() -> {
                    tagLayoutClose.setLayoutParams(new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
                    flLabel.setVisibility(View.VISIBLE);
                }, 20);
            }
        });
    }

    /**
     * More than one line shows the expand button, and isLabelSingle decides which layout is
     * visible. With one line, the button is hidden and only the single row shows. Example: 3 short
     * tags on 1 line give no expand button.
     */
    private void setLabel(int lineCount) {
        if (lineCount > 1) {
            llLabelOpenSingle.setVisibility(View.VISIBLE);
            if (isLabelSingle) {
                llTagLayoutClose.setVisibility(View.VISIBLE);
                tagLayoutExpansion.setVisibility(View.GONE);
            } else {
                llTagLayoutClose.setVisibility(View.GONE);
                tagLayoutExpansion.setVisibility(View.VISIBLE);
            }

        } else {
            llLabelOpenSingle.setVisibility(View.GONE);
            llTagLayoutClose.setVisibility(View.VISIBLE);
            tagLayoutExpansion.setVisibility(View.GONE);
        }
    }

    /**
     * Creates a new TextView per tag and adds it to whichever layout is non-null. Both callers
     * pass exactly one, so each layout gets its own chips. The 11dp text size is converted to
     * pixels because setTextSize is given COMPLEX_UNIT_PX.
     */
    private void addLabel(TagLayoutUser tagLayoutUser, TagLayoutUserClose layoutUserClose) {
        int size = tagsBeans.size();
        for (int i = 0; i < size; i++) {
            UserHomeBean.ResultBean.HomeBean.TagsBean labelBean = tagsBeans.get(i);
            TextView tv = new TextView(cxt);
            tv.setText(labelBean.getTitle());
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(padding, dp4, padding, dp4);
            tv.setBackgroundResource(colors[i % colors.length]);
            tv.setTextColor(ContextCompat.getColor(cxt, R.color.cffffff));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.dp2px(11));
            if (tagLayoutUser != null)
                tagLayoutUser.addView(tv, lpLabel);
            if (layoutUserClose != null)
                layoutUserClose.addView(tv, lpLabel);
        }
    }

    /**
     * The header height is the 340dp base plus addH, applied to the header background, the
     * background image and the header frame through one shared params object. Example: labelOpenH
     * of 120 px gives 340dp in pixels plus 120.
     */
    private void setHeaderHeight(int addH) {
        int dp340 = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_340);
        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp340 + addH);
        headerBg.setLayoutParams(flp);
        ivHeaderBg.setLayoutParams(flp);
        flHeader.setLayoutParams(flp);
    }

    private PicSettingUtil picSetting;
    private MediaStoreCompat mMediaStoreCompat;
    private SelectionSpec mSpec;
    private static final int REQUEST_CODE_CAPTURE = 24;

    @Override
    public void setBgImg(String bgImage) {
        // Loads the profile's background URL into the header image, passing R.mipmap.bg_user as
        // the default drawable.
        ImageLoader.loadDef(cxt, bgImage, ivHeaderBg, R.mipmap.bg_user);
    }
}
