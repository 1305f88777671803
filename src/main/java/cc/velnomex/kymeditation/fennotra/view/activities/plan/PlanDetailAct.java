/*
 * Shows the detail screen of one practice plan and drives its buy, start, continue and restart
 * flows. The presenter loads the plan and calls back into setUI, setActUI, setPlanNowUI and the
 * orderStatus…UI methods; each of these sets the bottom button's text, visibility and click action
 * for one purchase or progress state. setUI flattens the plan's sub plans into the shared data
 * list, which the category tab lists and which toPlan and onPlanDoneEvent hand back to the
 * presenter. Three tab fragments sit in a ViewPager whose page index drives the tab styling.
 * Event-bus messages, each filtered by its tag, trigger reloads, price dialogs or plan completion.
 * onResume reloads on every resume after the first, and it resumes the certificate and reminder
 * flows that earlier code queued in flags.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.plan;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.ky.base.KYFragmentStatePaderAdapater;
import cc.velnomex.ky.flutter.FlutterNotification;
import cc.velnomex.ky.psycho.examHome.KYPriceUtil;
import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.business.exams.ExamInfoFragment;
import cc.velnomex.kymeditation.business.friends.helper.FriendsDialogHelper;
import cc.velnomex.kymeditation.business.pagers.other.ExamHelper;
import cc.velnomex.kymeditation.fennotra.enums.EPlanType;
import cc.velnomex.kymeditation.fennotra.iview.IPlanDetailView;
import cc.velnomex.kymeditation.fennotra.model.bean.ActEffectiveBean;
import cc.velnomex.kymeditation.fennotra.model.bean.CalendarDateBean;
import cc.velnomex.kymeditation.fennotra.model.bean.PlanCommentBean;
import cc.velnomex.kymeditation.fennotra.model.bean.PlanDetailBean;
import cc.velnomex.kymeditation.fennotra.model.bean.teaparty.PlanTypeNowBean;
import cc.velnomex.kymeditation.fennotra.presenter.PlanDetailPre;
import cc.velnomex.kymeditation.fennotra.utils.CPermissionUtils;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.Params;
import cc.velnomex.share.PermissionUtils;
import cc.velnomex.kymeditation.fennotra.utils.PhotoUtils;
import cc.velnomex.kymeditation.fennotra.utils.SPreferencesUtils;
import cc.velnomex.kymeditation.fennotra.utils.ShareUtils;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import cc.velnomex.kymeditation.fennotra.view.activities.PlanRemindAct;
import cc.velnomex.kymeditation.fennotra.widgets.CHeaderView;
import cc.velnomex.kymeditation.fennotra.widgets.CTPicBTxtView;
import cc.velnomex.kymeditation.fennotra.widgets.CompatCollapsingToolbarLayout;
import cc.velnomex.kymeditation.fennotra.widgets.dialog.ShareMiniDialog;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import cc.velnomex.kymeditation.network.NetApi;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.KYStringUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;
import cc.velnomex.share.socialhelper.social.SocialUtil;

import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.commom.enums.EOrderProduceType;
import com.dalnotra.kotlin.commom.enums.Records;
import com.dalnotra.kotlin.entity.bean.plan.SingleCBTDetailBean;
import com.dalnotra.kotlin.http.api.planapi.HttpSingleCBTDetailImpl;
import com.dalnotra.kotlin.utils.DeviceUtils;
import com.dalnotra.kotlin.utils.KYClickListener;
import com.dalnotra.kotlin.utils.SimpleObserver;
import com.dalnotra.kotlin.utils.StatusBarUtil;
import com.dalnotra.kotlin.utils.TimeUtil;
import com.dalnotra.kotlin.utils.UMUtils;
import com.dalnotra.kotlin.utils.record.RecordUtils;
import com.dalnotra.kotlin.widget.TimeTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.velnomex.kyconsult.common.widgets.KYProgressView;
import com.bralevex.biz_kit.pay.KYPayModule;
import com.bralevex.biz_kit.pay.KYPsychoPayDialog;
import com.bralevex.biz_kit.pay.bean.KYPayBeanForPsycho;
import com.bralevex.biz_kit.pay.bean.VBBean;
import com.kotlin.net.callback.HttpCallBack;
import com.kotlin.tools.ColorTools;
import com.lzf.easyfloat.utils.DisplayUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.reactivex.Observable;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class PlanDetailAct extends CBaseAct<IPlanDetailView, PlanDetailPre> implements IPlanDetailView {

    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.collapsing_toolbar)
    CompatCollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.backImg)
    AppCompatImageView backImg;
    @BindView(R.id.shareImgBtn)
    AppCompatImageView shareImgBtn;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.llTime)
    LinearLayout llTime;
    @BindView(R.id.ivTime)
    AppCompatImageView ivTime;
    @BindView(R.id.tvTime)
    TimeTextView tvTime;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;
    @BindView(R.id.ivPic)
    ImageView ivPic;
    @BindView(R.id.vJoin)
    CTPicBTxtView vJoin;
    @BindView(R.id.cancelPriceGroup)
    LinearLayout cancelPriceGroup;
    @BindView(R.id.llNextAct)
    LinearLayout llNextAct;
    @BindView(R.id.llNextOriginal)
    LinearLayout llNextOriginal;
    @BindView(R.id.llPriceGroup)
    LinearLayout llPriceGroup;
    @BindView(R.id.planIcon)
    View planIcon;
    @BindView(R.id.progressView)
    KYProgressView progressView;
    @BindView(R.id.refreshLayout)
    MRefreshLayout refreshLayout;
    @BindView(R.id.tvCount)
    AppCompatTextView tvCount;
    @BindView(R.id.tvNext)
    AppCompatTextView tvNext;
    @BindView(R.id.tvNextAct)
    TextView tvNextAct;
    @BindView(R.id.tvNextOriginal)
    TextView tvNextOriginal;
    @BindView(R.id.tvNextSub)
    TextView tvNextSub;
    @BindView(R.id.tvStatusTip)
    AppCompatTextView tvStatusTip;
    @BindView(R.id.tvSub)
    TextView tvSub;
    @BindView(R.id.tvTab1)
    TextView tvTab1;
    @BindView(R.id.tvTab2)
    TextView tvTab2;
    @BindView(R.id.tvTab3)
    TextView tvTab3;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Created in initView and used by setUI for the price label, so setUI must not run before
     * initView.
     */
    private CUtils cUtils;

    /**
     * Index of the item last started; it is set by the category callback or by getCurPos, and
     * onPlanDoneEvent passes it to presenter.planFinish together with data.
     */
    private int curPos;

    /**
     * Taken from the "id" extra; it keys the analytics events, the share URL, the preference keys
     * and every presenter call on this screen.
     */
    private String planId;
    private String orderId;
    private String title;
    private String shareTitle;
    private String shareWXSub;
    private String shareSub;
    private String shareImg;
    private String shareUrl;
    private String tip;
    private String subjectId;
    private String subjectName;
    private String certShowStr;
    private boolean isFollow;
    /**
     * One-shot flag from the "isRestart" extra; setUI clears it and opens the restart confirmation
     * the first time details arrive.
     */
    private boolean isRestart = false;
    /**
     * One-shot flag from the "isStartPlan" extra or a true "action" extra; the first sub-plan pass
     * in setUI clears it when the order status is 1.
     */
    private boolean isStartPlan = false;
    /**
     * Set when the reminder was requested while push was off; the next onResume retries
     * onRemindListener and then clears it.
     */
    private boolean isRemind;
    /**
     * Set by orderStatusEndUI when a stored certificate string exists; the next onResume opens the
     * certificate screen from certShowStr.
     */
    private boolean showCert = false;
    private boolean isClick = false;
    /**
     * True only after the WeChat button of the join dialog was tapped; onSavePicSuccessEvent then
     * shares the saved picture instead of showing a toast.
     */
    private boolean isJoin = false;

    /**
     * Null until the first setUI, so any handler that reads it depends on the details having
     * loaded.
     */
    private PlanDetailBean.Result planDetailBean;

    /**
     * Flattened list of sub-plan title rows and their items; it is the same instance handed to the
     * category fragment, so rebuilding it in place updates what that fragment holds.
     */
    private final List<PlanDetailBean.Result.SubPlansBean.ListBean> data = new ArrayList<>();

    private final ShareUtils shareUtils = new ShareUtils();
    /**
     * The three tab fragments are created once per activity; a restored activity takes the ones
     * the system rebuilds instead (onAttachFragment). Their order in the pager (category,
     * introduction, comments) must match positions 0, 1 and 2, which the tab clicks and
     * onPageSelected use.
     */
    private PlanCategoryFragment planCategoryFragment = new PlanCategoryFragment(this);
    private ExamInfoFragment examInfoFragment = new ExamInfoFragment();
    private PlanCommentFragment planCommentFragment = new PlanCommentFragment(this);
    private final KYClickListener moreClickListener = new KYClickListener() {
        @Override
        public void dealClick(View v) {
            presnenter.apiUserTopic(10, true, false);
            if (!mIsMini)
                UMUtils.event(new RecordUtils.V3ClkPsycCbtcampDetailCommentMore(planId, null));
            else
                UMUtils.event(new RecordUtils.V3ClkPsycCbtDetailCommentMore(planId));
        }
    };
    boolean isIntroduceOpen = true;

    private String getExpandText() {
        return isIntroduceOpen ? "收起介绍" : "展开介绍";
    }

    /**
     * 1：普通计划，2：迷你练习
     */
    private int currentType = 1;
    private final int CBT_TYPE = 2;
    private final int COMMON_TYPE = 1;
    /**
     * True only when the "action" extra parses as true; it forces isStartPlan and, for a non-mini
     * plan, holds back the automatic start in setUI.
     */
    private boolean mNeedScroll;

    /**
     * setUI runs on every load and refresh; this flag keeps the detail-view analytics event to
     * once per activity.
     */
    private boolean hasInitViewRecord = false;

    /**
     * Set by the free-unlock state so that the next in-progress state labels the button and event
     * as a first start; orderStatusIngUI consumes and clears it.
     */
    private boolean unBuy = false;

    /**
     * 是否还需上报页面浏览事件
     */
    private boolean isPsychicsToolDetailPageView = true;

    @Override
    protected PlanDetailPre createPresenter() {
        // The presenter gets this activity twice, once as the view interface and once as the host.
        return new PlanDetailPre(this, this);
    }

    @Override
    protected void initView() {
        StatusBarUtil.darkMode(this);
        // With an on-screen navigation bar the bottom bar is lifted 40dp, converted to pixels for
        // this device.
        if (DisplayUtils.INSTANCE.hasNavigationBar(this)) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) findViewById(R.id.layoutBottom).getLayoutParams();
            layoutParams.setMargins(0, 0, 0, DeviceUtils.dip2px(this, 40));
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) findViewById(R.id.layoutNav).getLayoutParams();
        // The custom nav row is pushed below the status bar by that bar's height.
        layoutParams.topMargin = StatusBarUtil.getStatusBarHeight(this);
        backImg.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                // The screen is closed first, and the back event is still sent with the planId
                // held in the field.
                finish();
                if (!mIsMini)
                    UMUtils.event(new RecordUtils.V3ClkPsycCbtcampDetailBack(planId));
                else
                    UMUtils.event(new RecordUtils.V3ClkPsycCbtDetailBack(planId));
            }
        });
        TextView tvCom = findViewById(R.id.tvNavComment);
        tvCom.setText("感悟");

        View ivCollect = findViewById(R.id.ivCollect);
        ivCollect.setVisibility(View.GONE);

        shareImgBtn.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                // The share sheet uses the share fields that setUI filled; before the first setUI
                // they are still null.
                shareUtils.onShowOperation(act, shareTitle, shareWXSub, shareSub, shareImg, shareUrl);
                shareUtils.setBack(new ShareUtils.Back() {
                    @Override
                    public void wxClick() {
                        if (!mIsMini)
                            UMUtils.event(new RecordUtils.V3ClkPsycCbtcampDetailShareSharewechat(planId, Records.PTShareType.WeiXin));
                        else
                            UMUtils.event(new RecordUtils.V3ClkPsycCbtDetailShareSharewechat(planId, Records.PTShareType.WeiXin));
                    }

                    @Override
                    public void pyqClick() {
                        if (!mIsMini)
                            UMUtils.event(new RecordUtils.V3ClkPsycCbtcampDetailShareSharewechat(planId, Records.PTShareType.PengYouQuan));
                        else
                            UMUtils.event(new RecordUtils.V3ClkPsycCbtDetailShareSharewechat(planId, Records.PTShareType.PengYouQuan));
                    }

                    @Override
                    public void cancelShare() {
                        if (!mIsMini)
                            UMUtils.event(new RecordUtils.V3ClkPsycCbtcampDetailShareCancelshare(planId));
                        else
                            UMUtils.event(new RecordUtils.V3ClkPsycCbtDetailShareCancelshare(planId));
                    }
                });
                if (mIsMini)
                    UMUtils.event(new RecordUtils.V3ClkPsycCbtDetailShare(planId));
                else
                    UMUtils.event(new RecordUtils.V3ClkPsycCbtcampDetailShare(planId));
            }
        });
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Tapping an item in the category list stores that item's id and the plan id in
        // preferences, records its position as curPos and asks the presenter to start that
        // exercise.
        planCategoryFragment.setCallback(new Function2<PlanDetailBean.Result.SubPlansBean.ListBean, Integer, Unit>() {
            @Override
            public Unit invoke(PlanDetailBean.Result.SubPlansBean.ListBean listBean, Integer integer) {
                // 记录点击的是哪天
                SPreferencesUtils.putString(UMParams.child_id, listBean.getId());
                SPreferencesUtils.putString(UMParams.plan_id, planId);
                curPos = integer;
                presnenter.onStartExerciseClick(listBean, orderId, planId, curPos, currentType);
                return Unit.INSTANCE;
            }
        });
        fragments.add(planCategoryFragment);
        fragments.add(examInfoFragment);
        fragments.add(planCommentFragment);
        // A limit of 3 on a three-page pager keeps every tab fragment alive, so setUI and
        // addUserTopic can feed tabs that are not on screen.
        viewPager.setOffscreenPageLimit(3);
        KYFragmentStatePaderAdapater adapater = new KYFragmentStatePaderAdapater(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapater);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page positions follow the order the fragments were added: 0 is the category
                // list, 1 the introduction and 2 the comments.
                if (position == 0) {
                    listSel();
                } else if (position == 1) {
                    introductionSel();
                } else if (position == 2) {
                    recommendSel();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // savePic uses this helper, so a save triggered before initView would find it null.
        photoUtils = new PhotoUtils();
        cUtils = new CUtils();
        // The presenter gets the refresh layout so it can end the pull-to-refresh itself;
        // load-more is turned off because the comment list does not page here.
        presnenter.setmRefreshLayout(refreshLayout);
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void initData(Bundle data) {
        planId = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        isRestart = getIntent().getBooleanExtra("isRestart", false);
        isStartPlan = getIntent().getBooleanExtra("isStartPlan", false);
        String action = getIntent().getStringExtra("action");
        // Boolean.parseBoolean is true only for "true" in any case, so a missing extra or a value
        // such as "1" leaves mNeedScroll false.
        mNeedScroll = Boolean.parseBoolean(action);
        if (mNeedScroll)
            isStartPlan = true;

        // The presenter learns the plan id before loadData asks it for any data.
        presnenter.initData(planId);
    }

    @Override
    protected void loadData() {
        presnenter.loadData(null, true, true, false);
    }

    /**
     * Fills the promotion bar. Type 1 is a gift offer; any other type shows a discount only once
     * plan details exist. The countdown shows only when one of those two branches ran.
     */
    @Override
    public void setActUI(ActEffectiveBean.ResultBean bean) {
        llTime.setVisibility(View.GONE);
        if (bean != null) {
            boolean isRefKB = false;
            if (bean.getType() == 1) {// 接活动
                tvNextAct.setText("0");
                tvNextSub.setText(String.format("赠%s个好友免费领", bean.getHelp_num()));
                llNextAct.setOnClickListener(v -> {
                    // When the user is not logged in, CUtils.toLogin returns false and the tap is
                    // only tracked; the offer request is skipped.
                    if (!CUtils.toLogin(act)) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    UMUtils.onEvent(act, UMParams.clk_sale_test_app_present_buy_3);
                    presnenter.getOrderInfoAct();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                isRefKB = true;
            } else if (planDetailBean != null) {// 打折
                DecimalFormat df = new DecimalFormat("#0.00");
                // With discount type 1 the shown price is getDot()/100 × discount, so a dot of
                // 9900 and a discount of 0.8 gives "¥79.20" and a sub label built from 8.0. With
                // any other discount type, the discount itself is the price, so 19.9 gives
                // "¥19.90".
                tvNextAct.setText("¥" + df.format(bean.getDiscount_type() == 1 ? planDetailBean.getDot() / 100f * bean.getDiscount() : bean.getDiscount()));
                tvNextSub.setText(bean.getDiscount_type() == 1 ? String.format("限时%s折", bean.getDiscount() * 10) : "限时活动");
                llNextAct.setOnClickListener(v -> {
                    if (!CUtils.toLogin(act)) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    UMUtils.onEvent(act, UMParams.clk_sale_test_app_discount_buy_3);

                    // The price dialog opens only once the presenter's unBuyClick step calls back;
                    // the trailing true separates this discount path from the original-price path,
                    // which passes false.
                    presnenter.unBuyClick(planId, () -> {
                        dismissProgressDialog();
                        presnenter.showPriceDialog(shake, currentType);
                    }, true);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                isRefKB = true;
            }

            llNextOriginal.setOnClickListener(new KYClickListener(true) {
                @Override
                public void dealClick(View v) {
                    // The progress dialog shown here is closed inside the callback, right before
                    // the price dialog opens.
                    showProgressDialog();
                    presnenter.unBuyClick(planId, () -> {
                        dismissProgressDialog();
                        presnenter.showPriceDialog(shake, currentType);
                    }, false);
                }
            });

            // Both offer buttons replace the plain next button; the type-2 branch below then hides
            // the original-price button again.
            llNextAct.setVisibility(View.VISIBLE);
            llNextOriginal.setVisibility(View.VISIBLE);
            if (planDetailBean != null)
                tvNextOriginal.setText("" + planDetailBean.getDot_show());
            tvNext.setVisibility(View.GONE);
            if (bean.getType() == 2) {
                //限时打折
                llNextOriginal.setVisibility(View.GONE);
            }

            if (isRefKB) { // 更新倒计时
                llTime.setVisibility(View.VISIBLE);
                ImageLoader.load(act, R.drawable.svg_time_95b4e2, ivTime);
                // A countdown that is already running is not reset, so repeated setActUI calls
                // keep one timer; end_time is multiplied by 1000L so the millisecond value is
                // computed as a long.
                if (!tvTime.isRun()) {
                    tvTime.setTimes(TimeUtil.getTimes(System.currentTimeMillis(), bean.getEnd_time() * 1000L));
                    tvTime.run();
                }
            }

        }
    }

    /**
     * 获取当前用户正在练习的plan
     */
    private PlanTypeNowBean.ResultBean planNowBean;

    @Override
    public void setPlanNowUI(PlanTypeNowBean.ResultBean bean) {
        // Stored for later use; when the presenter's order status is 2, the ended-state UI is
        // built again.
        planNowBean = bean;
        if (presnenter.getOrderStatus() == 2) { // 结束
            orderStatusEndUI();
        }

    }


    @Override
    protected void initListener() {
        tvTab1.setOnClickListener(v -> {
            // setCurrentItem fires onPageSelected, which restyles the tabs, so the click handlers
            // do not style them.
            viewPager.setCurrentItem(0);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        tvTab2.setOnClickListener(v -> {
            viewPager.setCurrentItem(1);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        tvTab3.setOnClickListener(v -> {
            viewPager.setCurrentItem(2);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // 下拉刷新
                presnenter.initData(planId);
                presnenter.loadData(null, false,false,false); // 刷新
            }
        });
        vJoin.setOnClickListener(new KYClickListener(true) {
            @Override
            public void dealClick(View v) {
                //下单点击加群
                if (!mIsMini)
                    UMUtils.event(new RecordUtils.ClkPracticeCbtTrainingDetailJiaqun(planId,planDetailBean.getDot_show()==0f || SPreferencesUtils.getBoolean(Params.IS_COMPANY_MEMBER, false)?"免费":"付费", Records.PTSkuType.XunLianYing));
                // The dialog is created on first use and reused for later taps.
                if (shareMiniDialog == null) {
                    shareMiniDialog = new ShareMiniDialog(act);
                }

                shareMiniDialog.show(act, planDetailBean.getJoin_title(), planDetailBean.getJoin_msg(), planDetailBean.getJoin_img(), getTaskListener(), new ShareMiniDialog.Back() {
                    @Override
                    public void wx() {
                        // Marks the next saved-picture event as one to share instead of only
                        // confirming the save.
                        isJoin = true;
                        if (mIsMini)
                            UMUtils.event(new RecordUtils.ClkPracticeCbtTrainingDetailJiaqunSharewechat(planId, Records.PTShareButtonType.WeiXin, Records.PTSkuType.CBTXunLian));
                        else
                            UMUtils.event(new RecordUtils.ClkPracticeCbtTrainingDetailJiaqunSharewechat(planId, Records.PTShareButtonType.WeiXin, Records.PTSkuType.XunLianYing));
                    }

                    @Override
                    public void save() {//保存图片
                        if (mIsMini)
                            UMUtils.event(new RecordUtils.ClkPracticeCbtTrainingDetailJiaqunSharewechat(planId, Records.PTShareButtonType.BaoCunTuPian, Records.PTSkuType.CBTXunLian));
                        else
                            UMUtils.event(new RecordUtils.ClkPracticeCbtTrainingDetailJiaqunSharewechat(planId, Records.PTShareButtonType.BaoCunTuPian, Records.PTSkuType.XunLianYing));
                    }
                });
            }
        });
    }

    private ShareMiniDialog shareMiniDialog;



    @Override
    public void isCurPlanFinish() {
        presnenter.setCurPlanFinish(true);
    }

    @Override
    public void isCurPlanUnFinish() {
        presnenter.setCurPlanFinish(false);
    }

    /**
     * A selected tab is black, bold and 16sp; unSelBtn turns it dim, regular weight and 14sp, and
     * each *Sel method selects one tab and unselects the other two.
     */
    public void selBtn(TextView tv) {
        tv.setTextColor(Color.BLACK);
        tv.setTypeface(Typeface.DEFAULT_BOLD);
        tv.setTextSize(16f);
    }

    public void unSelBtn(TextView tv) {
        tv.setTextColor(ColorTools.INSTANCE.parseColor("#000000", 0.4f));
        tv.setTypeface(Typeface.DEFAULT);
        tv.setTextSize(14f);
    }


    private void introductionSel() {
        selBtn(tvTab2);
        unSelBtn(tvTab1);
        unSelBtn(tvTab3);
    }

    private void listSel() {
        selBtn(tvTab1);
        unSelBtn(tvTab2);
        unSelBtn(tvTab3);
    }

    private void recommendSel() {
        selBtn(tvTab3);
        unSelBtn(tvTab1);
        unSelBtn(tvTab2);
    }

    private void initList() {
        //列表初始化
        planCategoryFragment.initList(progressView, data);
    }

    private void showJoinBtn(boolean isFinishPlanStatus){
        // The join button starts hidden. It shows only when the server allows joining, the state
        // is started or ended, and the plan is not a mini plan. planResult must already be set by
        // setUI.
        vJoin.setVisibility(View.GONE);
        if(!planResult.isShow_join()) return;
        if(isFinishPlanStatus && !mIsMini)
            vJoin.setVisibility(View.VISIBLE);
    }

    private PlanDetailBean.Result planResult;

    @Override
    public void setUI(PlanDetailBean.Result planDetailBean) {
        // planResult and planDetailBean hold the same object; mIsMini is derived first because the
        // branches and the presenter flag below depend on it.
        planResult=planDetailBean;
        mIsMini = planDetailBean.getType() == EPlanType.MINI.getKey();
        this.planDetailBean = planDetailBean;
        presnenter.setmIsMini(mIsMini);
        int orderStatus = planDetailBean.getOrder_status();
        // This only sets the price group and progress visibility per order status; the button text
        // and click actions come from the orderStatus…UI callbacks.
        if (orderStatus == 0) {// 未解锁
            llPriceGroup.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.GONE);
        } else if (orderStatus == 3) {// 免费领
            llPriceGroup.setVisibility(View.GONE);
            progressView.setVisibility(View.VISIBLE);
        } else if (orderStatus == 2) {// 结束
            llPriceGroup.setVisibility(View.GONE);
            progressView.setVisibility(View.VISIBLE);
            tvNext.setText("继续练习");
            KYPsychicHelper.INSTANCE.showEvaluteViewForPlan(PlanDetailAct.this, 0, planDetailBean,mIsMini, planId);
        } else if (orderStatus == 1) {// 练习中
            llPriceGroup.setVisibility(View.GONE);
            progressView.setVisibility(View.VISIBLE);
        }


        if (mIsMini){
            planIcon.setVisibility(View.GONE);
        }else {
            planIcon.setVisibility(View.VISIBLE);
        }
        if (mIsMini) {
            currentType = CBT_TYPE;
        } else {
            currentType = COMMON_TYPE;
        }


        toolbarTitle.setText(planDetailBean.getTitle());
        // The first setUI sends the view event; later reloads skip it.
        if (!hasInitViewRecord) {
            hasInitViewRecord = true;

            if (!mIsMini)
                UMUtils.event(new RecordUtils.V3ViewPsycCbtcampDetail(planId));
            else
                UMUtils.event(new RecordUtils.V3ClkPsycCbtDetail(planId));
        }

        tip = planDetailBean.getIntroduction();
        // The introduction goes to the info tab before tip is overwritten with the tip field two
        // steps below.
        examInfoFragment.loadMedidationHtml(tip);
        planDetailBean.getSkus();

        shareTitle = planDetailBean.getTitle();
        shareImg = planDetailBean.getShare_img();
        shareSub = planDetailBean.getShare_msg();
        // The share link is the API's plan share prefix followed directly by the plan id.
        shareUrl = NetApi.getInstance().SHARE_PLAN + planId;
        tip = planDetailBean.getTip();
        shareWXSub = planDetailBean.getSummary();
        isFollow = planDetailBean.isIs_follow();
        List<PlanDetailBean.Result.SubPlansBean> subPlans = planDetailBean.getSub_plans();
        // A mini plan takes its sub id from the first item of the first sub plan, so that first
        // sub plan must contain at least one item; its share image is also swapped for the join
        // image.
        if (mIsMini && !CollectionUtil.isEmpty(subPlans)) {// 从详情的里面获取ID
            String id = subPlans.get(0).getList().get(0).getId();
            presnenter.setSubId(id);
            shareImg = planDetailBean.getJoin_img();
        }
        orderId = planDetailBean.getOrder_id();

        setCollectUI(isFollow);
        tvTitle.setText(this.planDetailBean.getTitle());
        tvSub.setText(this.planDetailBean.getSummary());
        if (mIsMini) {
            ImageLoader.load(cxt, this.planDetailBean.getImage(), ivPic,8);
        } else {
            ImageLoader.load(cxt, this.planDetailBean.getImage_3_4(), ivPic,8);
        }

        // Clearing first keeps repeated loads from piling duplicate rows into the shared list.
        data.clear();

        if (!CollectionUtil.isEmpty(subPlans)) {
            Observable.fromIterable(subPlans)
                    .compose(CUtils.schedulersTransformer)
                    .subscribe(new SimpleObserver<PlanDetailBean.Result.SubPlansBean>() {
                        @Override
                        public void onNext(PlanDetailBean.Result.SubPlansBean subPlansBean) {
                            PlanDetailBean.Result.SubPlansBean.ListBean bean = new PlanDetailBean.Result.SubPlansBean.ListBean();
                            bean.setTitle(subPlansBean.getTitle());
                            data.add(bean);
                            Observable.fromIterable(subPlansBean.getList()).subscribe(item -> data.add(item));
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            initList();
                            // 非迷你练习且需要滚动时不自动开始
                            if ((mIsMini || !mNeedScroll) && planDetailBean.getOrder_status() == 1) {// 练
                                if (isStartPlan && TextUtils.equals(planId, planDetailBean.getId())) {
                                    toPlan();
                                }
                                isStartPlan = false;
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                        }
                    });
        }


        // The main content stays hidden until the first details arrive.
        coordinator.setVisibility(View.VISIBLE);

        if (isRestart) {
            isRestart = false;
            // Cleared before the call so that a later reload does not reopen the restart dialog.
            isRestart();
        }

        cUtils.setCompanyLabelWithPriceView(llPriceGroup, 33);
        // Both price views use the SKU's VB info, so getSku_info() must not be null here.
        ExamHelper.setPrice(findViewById(R.id.layoutPrice), planDetailBean.getPrice(), planDetailBean.getSku_info().getVb());
        ExamHelper.setOriginPrice(planDetailBean.getOrigin_price(), findViewById(R.id.cancelPrice), planDetailBean.getSku_info().getVb());
        if (mIsMini)
            tvCount.setText(KYStringUtils.getSubjectScanNum(planDetailBean.getStudy_user_count()) + "人练过");
        else
            tvCount.setText(String.format("%s天练习 · %s人练过", planDetailBean.getSub_plan_count(), KYStringUtils.getSubjectScanNum(planDetailBean.getStudy_user_count())));

        // The activity dialog shows at most once per day per plan: the preference under the ACT
        // key plus the plan id stores the last date shown and is compared with today's date
        // string.
        if (this.planResult.isActivity_frame()) { // 活动
            String time = SPreferencesUtils.getString(Params.ACT + planDetailBean.getId());
            String now = TimeUtil.getNowTimeYearMonthDay();
            if (!TextUtils.equals(time, now)) { // 弹窗
                SPreferencesUtils.putString(Params.ACT + planDetailBean.getId(), now);
                FriendsDialogHelper.showActDialog(R.layout.view_dialog_act_exam, act, EOrderProduceType.PLAN.getKey(), new FriendsDialogHelper.OnActListener() {
                    @Override
                    public void onClick(ScrollView sv) {
                        super.onClick(sv);
                        savePic(sv);
                    }
                });
            }
        }
        // For a mini plan with a non-zero numeric order id, progress is fetched separately. The
        // order id must parse as a long, or parseLong throws.
        if (mIsMini && !TextUtils.isEmpty(planResult.getOrder_id()) && Long.parseLong(planResult.getOrder_id()) != 0l) {
            HttpSingleCBTDetailImpl httpSingleCBTDetail = new HttpSingleCBTDetailImpl(Long.parseLong(planResult.getOrder_id()), 0);
            httpSingleCBTDetail.requestBindActivity(new HttpCallBack() {
                @Override
                public void onRequestSuccess(String result) {
                    SingleCBTDetailBean bean = getGson().fromJson(result, SingleCBTDetailBean.class);
                    float progress = bean.getResult().getProgress();
                    // The server's progress runs from 0 to 100 and the view takes 0 to 1, so 50
                    // becomes 0.5; only exactly 100 switches the button to the restart label.
                    progressView.setProgress(progress / 100);
                    if (progress == 100) {
                        tvNext.setText("重新开始");
                        KYPsychicHelper.INSTANCE.showEvaluteViewForPlan(PlanDetailAct.this, 0, planDetailBean,mIsMini, planId);
                    }
                }
            }, this);

        }
        // Sends the page-view event that onResume could not send before the details existed.
        if (isPsychicsToolDetailPageView) {
            toPsychicsToolDetailPageView();
        }
    }


    private PhotoUtils photoUtils;

    private void savePic(ScrollView sv) {
        // The picture is saved only after the photo permission is granted; the result returns
        // through onSavePicSuccessEvent.
        PermissionUtils.choosePicPermissions(act, new PermissionUtils.PermissionGrant() {
            @Override
            public void onPermissionGranted(int requestCode) {
                CUtils.savePic(false, act, photoUtils, sv, getTaskListener());
            }
        }, 0);
    }

    @Override
    public void orderStatusUnBuyUI() {
        showJoinBtn(false);
        llPriceGroup.setVisibility(View.VISIBLE);
        tvNext.setVisibility(View.VISIBLE);
        tvNext.setText("立即购买");
        VBBean vb = planDetailBean.getSku_info().getVb();
        KYPriceUtil.INSTANCE.updateBuyBtnView(vb,tvStatusTip,tvNext);
        findViewById(R.id.layoutEvaluate).setVisibility(View.GONE);

        tvNext.setOnClickListener(v -> {
            if (!mIsMini)
                UMUtils.event(new RecordUtils.V3ClkPsycCbtcampDetailBuy(planId, Records.PTDetailbuyType.JieSuo));
            else
                UMUtils.event(new RecordUtils.V3ClkPsycCbtDetailBuy(planId, Records.PTDetailbuyType.JieSuo));

            if (!CUtils.toLogin(act)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            if (planDetailBean.getSku_info() != null && planDetailBean.getSku_info().getVb() != null) {
                // The success callback is set on a shared pay module just before its dialog opens,
                // so a completed payment reloads this screen's details.
                KYPayModule.INSTANCE.setPaySuccess(new Function1<Long, Unit>() {
                    @Override
                    public Unit invoke(Long aLong) {
                        loadData();
                        return Unit.INSTANCE;
                    }
                });
                KYPayBeanForPsycho payBean = new KYPayBeanForPsycho();
                payBean.setPhoto(planDetailBean.getImage_3_4());
                payBean.setTitle(planDetailBean.getTitle());
                payBean.setVBid(planDetailBean.getSku_info().getVb().getId());
                payBean.setSkuId(planDetailBean.getSku_info().getSku().getId());
                KYPsychoPayDialog decorateDialog = new KYPsychoPayDialog(this);
                decorateDialog.showForPsycho(this, payBean);
            }else{
                showProgressDialog();
                presnenter.unBuyClick(planId, () -> {
                    dismissProgressDialog();
                    presnenter.showPriceDialog(shake, currentType);
                }, false);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });


    }

    @Override
    public void orderStatusUnBuyZeroUI() {
        showJoinBtn(false);
        tvNext.setVisibility(View.VISIBLE);
        VBBean vb = planDetailBean.getSku_info().getVb();
        KYPriceUtil.INSTANCE.updateBuyBtnView(vb,tvStatusTip,tvNext);
        unBuy = true;
        tvNext.setText("立即解锁");
        findViewById(R.id.layoutEvaluate).setVisibility(View.GONE);

        // Company-free users get a start label instead of the unlock label; a non-mini plan then
        // overrides it with the free-get label.
        if (CUtils.isCompanyFree(33)) {
            tvNext.setText("开始练习");
            KYPsychicHelper.INSTANCE.showEvaluteViewForPlan(PlanDetailAct.this, 0, planDetailBean,mIsMini, planId);
            if (!mIsMini)
                tvNext.setText("免费获取");
        }

        tvNext.setOnClickListener(v -> {
            if (!mIsMini)
                UMUtils.event(new RecordUtils.V3ClkPsycCbtcampDetailBuy(planId, Records.PTDetailbuyType.JieSuo));
            else
                UMUtils.event(new RecordUtils.V3ClkPsycCbtDetailBuy(planId, Records.PTDetailbuyType.JieSuo));

            if (!CUtils.toLogin(act)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            showProgressDialog();
            // Unlocking goes through the presenter's unBuyClick step and then places a zero-price
            // order.
            presnenter.unBuyClick(planId, () -> {
                dismissProgressDialog();
                presnenter.payOrderZero(currentType);
            }, false);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }


    @Override
    public void orderStatusIngUI() {
        showJoinBtn(true);
        llPriceGroup.setVisibility(View.GONE);
        llNextAct.setVisibility(View.GONE);
        llNextOriginal.setVisibility(View.GONE);
        llTime.setVisibility(View.GONE);
        tvNext.setVisibility(View.VISIBLE);
        tvNext.setText("继续练习");
        if (unBuy) {
            tvNext.setText("开始练习");
        }
        // The first-start flag is copied into a final local before unBuy is reset, so this
        // listener keeps the value and later refreshes show "continue".
        final boolean firstStart = unBuy;
        unBuy = false;
        KYPsychicHelper.INSTANCE.showEvaluteViewForPlan(PlanDetailAct.this, 0, planDetailBean,mIsMini, planId);
        tvNext.setOnClickListener(v -> {
            if (!CUtils.toLogin(act)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            if (!mIsMini){
                if (firstStart)
                    UMUtils.event(new RecordUtils.V3ClkPsycCbtcampDetailBuy(planId, Records.PTDetailbuyType.KaiShiLianXi));
                else
                    UMUtils.event(new RecordUtils.V3ClkPsycCbtcampDetailBuy(planId, Records.PTDetailbuyType.JiXuLianXi));
            }
            else{
                if (firstStart)
                    UMUtils.event(new RecordUtils.V3ClkPsycCbtDetailBuy(planId, Records.PTDetailbuyType.KaiShiLianXi));
                else
                    UMUtils.event(new RecordUtils.V3ClkPsycCbtDetailBuy(planId, Records.PTDetailbuyType.JiXuLianXi));
            }

            toPlan();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Marks the presenter's current-plan flag as finished and shows the reminder button for
        // this state.
        isCurPlanFinish();
        showRemindBtn();
    }

    private void onRemindListener() {
        // With push enabled, the reminder screen opens with the plan and order ids; otherwise the
        // push-settings dialog shows and isRemind makes onResume retry after the user returns.
        if (CPermissionUtils.isUpshOpen(cxt)) {
            Intent intent = new Intent(act, PlanRemindAct.class);
            intent.putExtra("id", planId);
            intent.putExtra(Params.ORDER_ID, orderId);
            ToActUtils.toAct(act, intent);
        } else {
            isRemind = true;
            FriendsDialogHelper.showPushSettingDialog2(cxt);
        }
    }


    @Override
    public void setRemindListener() {
        findViewById(R.id.tvRemindBtn).setOnClickListener(v -> onRemindListener());
    }

    public void showRemindBtn() {
        findViewById(R.id.tvRemindBtn).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideRemindBtn() {
        findViewById(R.id.tvRemindBtn).setVisibility(View.GONE);
    }

    private void toPlan() {
        // Starts from the flattened data list with position -1 and the current plan type.
        presnenter.startClick(data, tvNext, orderId, -1, currentType);
    }

    @Override
    public void orderStatusUnStartUI() {
        showJoinBtn(true);
        llPriceGroup.setVisibility(View.GONE);
        tvNext.setText("开始练习");
        tvNext.setVisibility(View.VISIBLE);
        KYPsychicHelper.INSTANCE.showEvaluteViewForPlan(PlanDetailAct.this, 0, planDetailBean,mIsMini, planId);
        tvNext.setOnClickListener(v -> {
            if (!CUtils.toLogin(act)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            if (!mIsMini)
                UMUtils.event(new RecordUtils.V3ClkPsycCbtcampDetailBuy(planId, Records.PTDetailbuyType.KaiShiLianXi));
            else
                UMUtils.event(new RecordUtils.V3ClkPsycCbtDetailBuy(planId, Records.PTDetailbuyType.KaiShiLianXi));

            presnenter.startClick(data, tvNext, orderId, -1, currentType);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        showRemindBtn();
    }

    @Override
    public void orderStatusEndUI() {
        showJoinBtn(true);
        llPriceGroup.setVisibility(View.GONE);
        // A stored certificate string under this plan's per-user key means the next onResume opens
        // the certificate screen.
        certShowStr = SPreferencesUtils.getStringUserId(Params.PLAN_CERT_SHOW + planId);
        showCert = !TextUtils.isEmpty(certShowStr);

        showRemindBtn();
        tvNext.setVisibility(View.VISIBLE);
        KYPsychicHelper.INSTANCE.showEvaluteViewForPlan(PlanDetailAct.this, 0, planDetailBean,mIsMini, planId);
        tvNext.setText("重新练习");
        if (mIsMini) // 迷你
            tvNext.setText("开始练习");
        tvNext.setOnClickListener(v -> {
            if (!CUtils.toLogin(act)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            if (!mIsMini)
                UMUtils.event(new RecordUtils.V3ClkPsycCbtcampDetailBuy(planId, Records.PTDetailbuyType.ChongXinLianXi));
            else
                UMUtils.event(new RecordUtils.V3ClkPsycCbtDetailBuy(planId, Records.PTDetailbuyType.ChongXinLianXi));

            // For a mini plan with an order id, the tap restarts from the first sub plan's items.
            // Without one, a free plan restarts directly and a paid plan opens the price dialog. A
            // non-mini plan asks for confirmation first.
            if (mIsMini) {
                if (!TextUtils.isEmpty(planDetailBean.getOrder_id())) { // 打卡
                    presnenter.startClick(planDetailBean.getSub_plans().get(0).getList(), tvNext, planDetailBean.getOrder_id(), -1, CBT_TYPE);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                if (planDetailBean.getDot_show() == 0f) // 免费领取
                    presnenter.unBuyClick(planId, () -> presnenter.planRestart(currentType), false);
                else
                    presnenter.unBuyClick(planId, () -> presnenter.showPriceDialog(shake, currentType), false);
            } else {
                isRestart();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // 结束专门设置的
        coordinator.setPadding(0, 0, 0, 0);
    }

    private void isRestart() {
        // After confirmation, a free plan or one whose order status is 2 restarts directly; any
        // other plan goes to the price dialog.
        FriendsDialogHelper.showDialog(act, "确认重新练习后，你将从第一天开始依次练习，之前的记录可以在首页右上角的历史记录中查看哦～", "取消", "重新练习", new FriendsDialogHelper.OnListener() {
            @Override
            public void onClickRight() {
                // 点击确认
                UMUtils.onEvent(cxt, UMParams.v1_clk_planlist_plandetail_restart, UMUtils.getMap(UMParams.plan_id, planId));
                if (planDetailBean.getDot_show() == 0f || presnenter.getOrderStatus() == 2)// 免费领取
                    presnenter.unBuyClick(planId, () -> presnenter.planRestart(currentType), false);
                else
                    presnenter.unBuyClick(planId, () -> presnenter.showPriceDialog(shake, currentType), false);
            }
        });
    }


    @Override
    public void praiseErrUI(String praidId) {

    }

    @Override
    public void setCollectUI(boolean isFollow) {
        this.isFollow = isFollow;
    }

    @Override
    public void addUserTopic(List<PlanCommentBean.ResultBean.ListBean> data, boolean isMore, int allPage) {
        // Only the list reaches the comment tab; the paging arguments are not used here.
        planCommentFragment.updateList(data);
    }

    @Override
    public void setListPraiseUI(int pos, boolean isPraise) {

    }

    @Override
    public void setMoreShowBtn() {
    }

    @Override
    public void setMoreEndBtn() {
    }

    @Override
    public void listFinish() {
    }

    @Override
    public void getCurPos(int pos) {
        curPos = pos;
    }

    @Override
    public void nullUserTopic() {
        // Hides the comment tab label only; page 2 stays in the pager and can still be swiped to.
        tvTab3.setVisibility(View.GONE);
    }


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    protected int bindLayout() {
        return R.layout.act_plan_detail;
    }

    /**
     * Holds one item view's widgets; the constructor fills the fields through the binding class
     * for this holder.
     */
    static class ViewItemHolder {
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvDesc)
        TextView tvDesc;
        @BindView(R.id.ivHeader)
        CHeaderView ivHeader;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.ll)
        LinearLayout ll;
        @BindView(R.id.llHeader)
        LinearLayout llHeader;

        ViewItemHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields of this activity to the views in its layout.
        ButterKnife.bind(this);
    }

    /**
     * The pager shows the fragments the system restores, so the screen fills those.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof PlanCategoryFragment) {
            planCategoryFragment = (PlanCategoryFragment) fragment;
        } else if (fragment instanceof ExamInfoFragment) {
            examInfoFragment = (ExamInfoFragment) fragment;
        } else if (fragment instanceof PlanCommentFragment) {
            planCommentFragment = (PlanCommentFragment) fragment;
        }
    }

    @Override
    public boolean useEventBus() {
        // Returning true registers this activity for the @Subscribe handlers below.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRechargeSuccessEvent(Event.RechargeSuccess e) {
        // Only recharge events tagged 15 reopen the price dialog; other tags are ignored.
        if (e == null || e.getTag() != 15)
            return;
        presnenter.showPriceDialog(shake, currentType);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlanDoneEvent(Event.PlanDoneEvent e) {
        if (e == null || e.getTag() != 20)
            return;
        // The presenter finishes the item at curPos in the flattened list, so curPos must still
        // point at the exercise that was started.
        presnenter.planFinish(curPos, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlanRefreshCommentEvent(Event.PlanRefreshCommentEvent e) {
        if (null != e && e.getTag() == 85) {
            // Comment-refresh events tagged 85 reload the comment list.
            presnenter.apiUserTopic(10, false, true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlanDetailRefreshEvent(Event.PlanDetailRefreshEvent e) {
        if (null != e && e.getTag() == 94) {
            // Detail-refresh events tagged 94 reload with the same flags as a pull-to-refresh.
            presnenter.loadData(null, false,false,false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onToPlanEvent(Event.ToPlanEvent e) {
        if (null != e && e.getTag() == 177) {
            // A tag of 177 starts the plan the same way the continue button does.
            toPlan();
        }
    }

    /**
     * 上报页面浏览事件
     */
    private void toPsychicsToolDetailPageView() {
        // The flag is cleared only when the event is sent. If this runs before the plan details
        // arrive, no event is sent, and setUI sends it later.
        if (planDetailBean != null) {
            isPsychicsToolDetailPageView = false;
            if (mIsMini)
                UMUtils.event(new RecordUtils.PsychicsToolDetailPageView(Records.PTSkuType.CBTXunLian
                        , planDetailBean.getId(), planDetailBean.getTitle()));
            else
                UMUtils.event(new RecordUtils.PsychicsToolDetailPageView(Records.PTSkuType.XunLianYing
                        , planDetailBean.getId(), planDetailBean.getTitle()));
        }
    }

    /**
     * True until the first resume ends; that resume skips the reload and the pending-flag work.
     */
    boolean onResume = true;

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume; it sends the event once, and only after the details have loaded.
        toPsychicsToolDetailPageView();
        if (onResume) {
            onResume = false;
            return;
        }
        loadData();
        if (showCert) {
            try {
                // The stored string is removed before parsing, so the certificate opens at most
                // once, and a string that fails to parse is dropped.
                SPreferencesUtils.removeByUserKey(Params.PLAN_CERT_SHOW + planId);
                JSONObject object = new JSONObject(certShowStr);
                String title = object.getString("plan_title");
                String sub_plan_count = object.getString("sub_plan_count");
                Long date = object.getLong("date");
                String summary = object.getString("summary");
                CalendarDateBean.ResultBean.ListBean.CertBean certBean = new CalendarDateBean.ResultBean.ListBean.CertBean();
                certBean.setPlan_title(title);
                certBean.setSub_plan_count(sub_plan_count);
                certBean.setSummary(summary);
                certBean.setDate(date);
                Intent intent = new Intent(act, CertAct.class);
                // Subject id and name come from PlanIdAndNameEvent and are null if no such event
                // arrived.
                intent.putExtra("id", subjectId);
                intent.putExtra("title", subjectName);
                intent.putExtra("planId", planId);
                intent.putExtra("IS_MINI_DAY", mIsMini);
                intent.putExtra("Parcelable", certBean);
                ToActUtils.toAct(act, intent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The certificate flag clears even when parsing failed; the reminder retry runs once and
        // its flag is then cleared.
        showCert = false;
        if (isRemind)
            onRemindListener();


        isRemind = false;
    }

    /**
     * Searches the adapter's list for the first comment with this id and redraws only that row; an
     * empty list or a missing id changes nothing.
     */
    public static void adapterNotifyItemChanged(BaseRecyclerAdapter<PlanCommentBean.ResultBean.ListBean> adapter, String id) {
        List<PlanCommentBean.ResultBean.ListBean> list = adapter.getList();
        if (!CollectionUtil.isEmpty(list)) {
            int len = list.size();
            for (int i = 0; i < len; i++) {
                if (TextUtils.equals(list.get(i).getId(), id)) {
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    /**
     * Derived from the plan type in setUI; it stays false until details load.
     */
    private boolean mIsMini; // 是否是小练习

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlanIdAndNameEvent(Event.PlanIdAndNameEvent e) {
        // Tag 95 carries the subject id and name that the certificate screen receives.
        if (null != e && e.getTag() == 95) {
            subjectName = e.name;
            subjectId = e.id;
        }
    }

    @Override
    protected void onDestroy() {
        // Notifies the Flutter side to refresh home practice before the activity is torn down.
        FlutterNotification.INSTANCE.postToFlutter("refreshHomePractice","");
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSavePicSuccessEvent(Event.SavePicSuccessEvent e) {
        if (e == null || e.getTag() != 19)
            return;
        // Shares the saved image when the save came from the join dialog's WeChat button;
        // otherwise it shows a toast. isJoin then resets for the next save.
        if (isJoin)
            cc.velnomex.share.ShareUtils.onShareImage(act, SocialUtil.INSTANCE.socialHelper, false, e.path);
        else
            ToastUtils.showShort("保存成功");
        isJoin = false;
    }
}
