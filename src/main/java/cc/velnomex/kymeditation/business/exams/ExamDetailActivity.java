package cc.velnomex.kymeditation.business.exams;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cc.velnomex.ky.base.KYFragmentStatePaderAdapater;
import cc.velnomex.ky.psycho.examHome.KYPriceUtil;
import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity;
import cc.velnomex.kymeditation.bean.exam.ExamOrder;
import cc.velnomex.kymeditation.bean.home.ExamDetail;
import cc.velnomex.kymeditation.business.exams.dialog.OrderDialog;
import cc.velnomex.kymeditation.business.exams.presenter.ExamDetailPresenter;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.business.helper.OperationHelper;
import cc.velnomex.kymeditation.business.helper.RxCommunityHelper;
import cc.velnomex.kymeditation.business.helper.WebHelper;
import cc.velnomex.kymeditation.business.pagers.other.ExamHelper;
import cc.velnomex.kymeditation.caches.UserCache;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.model.PlanModel;
import cc.velnomex.kymeditation.fennotra.model.bean.ActEffectiveBean;
import cc.velnomex.kymeditation.fennotra.model.bean.ExamCommentBean;
import cc.velnomex.kymeditation.fennotra.model.bean.ExamFinishUserListBean;
import cc.velnomex.kymeditation.fennotra.model.bean.UserBean;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.Params;
import cc.velnomex.kymeditation.fennotra.utils.RoundBackgroundColorSpan;
import cc.velnomex.kymeditation.fennotra.utils.SPreferencesUtils;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.social.SocialUtil;
import cc.velnomex.kymeditation.fennotra.view.activities.RechargeAct;
import cc.velnomex.kymeditation.fennotra.view.activities.plan.KYPsychicHelper;
import cc.velnomex.kymeditation.fennotra.widgets.CHeaderView;
import cc.velnomex.kymeditation.fennotra.widgets.MyImageSpan;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import cc.velnomex.kymeditation.dialogs.BottomOpeDialog;
import cc.velnomex.kymeditation.dialogs.ReportListBottomDialog;
import cc.velnomex.kymeditation.enmus.ProductType;
import cc.velnomex.kymeditation.fonts.KYFontApp;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.KYNumerUtils;
import cc.velnomex.kymeditation.utils.KYStringUtils;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.ScreenUtils;
import cc.velnomex.kymeditation.utils.SizeUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;
import cc.velnomex.kymeditation.view.FontImageView;

import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.commom.enums.Records;
import com.dalnotra.kotlin.commom.eventbus.MessageEvent;
import com.dalnotra.kotlin.utils.BarUtils;
import com.dalnotra.kotlin.utils.GsonUtils;
import com.dalnotra.kotlin.utils.JumpTargetUtil;
import com.dalnotra.kotlin.utils.KYClickListener;
import com.dalnotra.kotlin.utils.SPUtils;
import com.dalnotra.kotlin.utils.StatusBarUtil;
import com.dalnotra.kotlin.utils.TimeUtil;
import com.dalnotra.kotlin.utils.UIUtils;
import com.dalnotra.kotlin.utils.UMUtils;
import com.dalnotra.kotlin.utils.more.Operation;
import com.dalnotra.kotlin.utils.record.RecordUtils;
import com.dalnotra.kotlin.widget.ExpandableTextView;
import com.dalnotra.kotlin.widget.TimeTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.bralevex.biz_kit.common.utils.AppUtil;
import com.bralevex.biz_kit.pay.KYPayModule;
import com.bralevex.biz_kit.pay.KYPsychoPayDialog;
import com.bralevex.biz_kit.pay.bean.KYPayBeanForPsycho;
import com.bralevex.biz_kit.pay.bean.VBBean;
import com.kotlin.tools.ColorTools;
import com.kotlin.ui.widget.common.number.KYNumberView;
import com.kotlin.ui.widget.common.text.expandabletextview.app.StatusType;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity owns the comment adapter, the paging offset and the loaded detail. The fragments in
 * the pager, the presenter and several dialogs all read or change that state through the public
 * methods below.
 */
public class ExamDetailActivity extends BaseToolbarActivity {
    @BindView(R.id.backImg)
    AppCompatImageView backImg;
    @BindView(R.id.shareImgBtn)
    AppCompatImageView shareImgBtn;

    /**
     * Stays true until the first onResume has run, so only the first detail request passes
     * isNeedReload as true.
     */
    private boolean isFst = true;
    @BindView(R.id.ivCollect)
    AppCompatImageView ivCollect;
    @BindView(2131300642)
    MRecyclerView rvComment;
    @BindView(R.id.llMoreBtn)
    View llMoreBtn;
    @BindView(R.id.layoutReport)
    ConstraintLayout layoutReport;
    @BindView(R.id.tvReport)
    TextView tvReport;
    @BindView(R.id.tvTime)
    TimeTextView tvTime;
    @BindView(R.id.ivTime)
    AppCompatImageView ivTime;
    @BindView(R.id.tvNextAct)
    TextView tvNextAct;
    @BindView(R.id.tvPriceUnit)
    TextView tvPriceUnit;
    @BindView(R.id.llNextAct)
    LinearLayout llNextAct;
    @BindView(R.id.tvNextSub)
    TextView tvNextSub;
    @BindView(R.id.tvNextOriginal)
    TextView tvNextOriginal;
    @BindView(R.id.llNextOriginal)
    LinearLayout llNextOriginal;
    @BindView(R.id.llPriceGroup)
    LinearLayout llPriceGroup;
    @BindView(R.id.rlIntroduce)
    View rlIntroduce;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tvNext)
    AppCompatTextView tvToExam;
    @BindView(R.id.llIntroduction)
    LinearLayout llIntroduction;
    @BindView(R.id.commentGroup)
    LinearLayout commentGroup;
    @BindView(R.id.rlFeeling)
    View rlFeeling;
    @BindView(R.id.tvFeelingNull)
    TextView tvFeelingNull;
    @BindView(R.id.llFeeling)
    LinearLayout llFeeling;

    @BindView(R.id.tvIntroduce)
    TextView tvIntroduce;
    @BindView(R.id.tvFeeling)
    TextView tvFeeling;
    /**
     * offset is the comment paging offset: a pull refresh resets it to 0, and each non-empty page
     * moves it on by 10. status comes from the intent (-1 when absent) and is forwarded unchanged
     * when the exam process page opens.
     */
    private int offset = 0, status;
    /**
     * Makes onRequestDetailFinish call record() only once, for the first detail it receives; later
     * analytics come from onResume.
     */
    private boolean boolRecordFst = true;
    /**
     * Built lazily on the first non-empty comment page, so it stays null until then.
     */
    private BaseRecyclerAdapter adapterComment;
    private CUtils cUtils;
    /**
     * Serves the finished-user list for reports and the paged comment requests.
     */
    private final PlanModel planModel = new PlanModel();

    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;

    @BindView(R.id.llTime)
    LinearLayout llTime;
    @BindView(R.id.llBtn)
    LinearLayout llBtn;

    @BindView(R.id.iv_mask)
    AppCompatImageView mIvMask;
    @BindView(R.id.tv_desc)
    AppCompatTextView mTvDesc;
    @BindView(R.id.tv_numbers)
    AppCompatTextView mTvNumber;
    @BindView(R.id.tv_title)
    TextView tvName;
    @BindView(R.id.fl_exam_exist)
    FrameLayout mLayExist;
    @BindView(R.id.cl_exam_gone_top)
    ConstraintLayout mLayExamGoneTop;
    @BindView(R.id.cl_exam_gone_like)
    ConstraintLayout mLayLikeTitle;
    @BindView(R.id.tv_exam_gone)
    AppCompatTextView mTvExamGone;
    @BindView(R.id.ll_exam_exist_bottom)
    ConstraintLayout mLayExistBottom;
    @BindView(R.id.appbar)
    AppBarLayout mAppBarLayout;

    /**
     * Both fragments are created with the activity; a restored activity takes the ones the system
     * rebuilds instead (onAttachFragment). Their order in the pager list fixes the page indices
     * used by onPageSelected and by the tab clicks.
     */
    private ExamInfoFragment examInfoFragment = new ExamInfoFragment();
    private ExamCommentFragment examCommentFragment = new ExamCommentFragment(this);


    /**
     * Taken from the "exam_id" extra, or from "id" when that is missing or empty; it keys every
     * request and analytics event.
     */
    private String mExamId;
    /**
     * Starts as the intent's order id and is replaced by the detail's order id each time a detail
     * arrives. The more button reuses it for later comment pages.
     */
    private String orderId;
    private ExamDetailPresenter examDetailPresenter;
    /**
     * Set only by onRequestDetailFinish. The collect click and record() return early while it is
     * still null.
     */
    public ExamDetail mExamDetail;
    /**
     * Holds the last coin payment dialog, so the recharge callback can read its dot value and a
     * TOKEN_ERROR event can dismiss it.
     */
    private OrderDialog paymentDialog;
    /**
     * The last non-null activity given to setActUI. showPaymentDialog takes the activity type and
     * shop id from it, and falls back to type -1 when it is null.
     */
    private ActEffectiveBean.ResultBean actEResultBean;

    @BindView(R.id.vPrice)
    KYNumberView vPrice;
    @BindView(cc.velnomex.kymeditation.R.id.font_like_right)
    FontImageView fontLikeRight;
    /**
     * Read only by getExpandText, which turns it into the collapse or expand label.
     */
    private boolean isIntroduceOpen = true;


    /**
     * Besides the dark status bar, this creates the cUtils instance that comment rows later use to
     * draw their praise state.
     */
    @Override
    protected void onSettingToolbar() {
        StatusBarUtil.darkMode(this);
        // Must exist before the first comment row binds, because onBindViewHolder calls
        // cUtils.setPraiseUI without a check.
        cUtils = new CUtils();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_exam_detail;
    }

    /**
     * The pager shows the fragments the system restores, so the screen fills those.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof ExamInfoFragment) {
            examInfoFragment = (ExamInfoFragment) fragment;
        } else if (fragment instanceof ExamCommentFragment) {
            examCommentFragment = (ExamCommentFragment) fragment;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Missing extra gives -1, which is then passed on as is to the exam process page.
        status = getIntent().getIntExtra("status", -1);
        examDetailPresenter = ExamDetailPresenter.newInstance(this, this);
        examDetailPresenter.init(SocialUtil.INSTANCE.socialHelper);
        Intent intent = getIntent();
        // "exam_id" wins when present; the next check falls back to "id" when it is absent or
        // empty, since TextUtils.isEmpty covers both null and "".
        if (intent.hasExtra("exam_id")) {
            mExamId = intent.getStringExtra("exam_id");
        }
        if (TextUtils.isEmpty(mExamId)) {
            mExamId = intent.getStringExtra("id");
        }
        orderId = intent.getStringExtra(Params.ORDER_ID);
    }

    @Override
    public void initView() {

        toolbarTitle.setText("测评详情");

        //为最外层ll设置margin
        View layoutNav = findViewById(R.id.layoutNav);
        // The params object is changed in place, so the nav layout gets a top margin equal to the
        // status bar height and sits below the status bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layoutNav.getLayoutParams();
        layoutParams.topMargin = StatusBarUtil.getStatusBarHeight(this);

        // List order fixes the page indices: 0 is the info page and 1 the comment page, which
        // matches onPageSelected and the two tab clicks.
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(examInfoFragment);
        fragmentList.add(examCommentFragment);
        KYFragmentStatePaderAdapater hcAdapter = new KYFragmentStatePaderAdapater(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(hcAdapter);

        // The back click finishes first and then logs the back event with the exam id.
        backImg.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                finish();
                UMUtils.event(new RecordUtils.V3ClkPsycTestDetailBack(mExamId));
            }
        });

        // The share button goes through the presenter, which is expected to lead back to
        // onClickTopMenu; the share event is logged even when the presenter is null.
        shareImgBtn.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                if (examDetailPresenter != null) {
                    examDetailPresenter.onClickTopMenu();
                }
                UMUtils.event(new RecordUtils.V3ClkPsycTestDetailShare(mExamId));
            }
        });

        UMUtils.event(new RecordUtils.V3ViewPsycTestDetail(mExamId));
        LogUtils.e("statusBarHeight >> " + StatusBarUtil.getStatusBarHeight(mActivity));
        // mWebView is inherited from the base activity; initWebView applies the shared web
        // settings to it, including the base class's cache choice.
        initWebView();

        // Draws the right arrow icon in grey at 14 by 12 dp; update() applies the font, color and
        // size set before it.
        fontLikeRight.setFontIcon(KYFontApp.Icon.ky_right).setFontColor(mActivity.getResources().getColor(R.color.c_B5BCCA)).setSizeDp(14, 12).update();
    }


    /**
     * Pushes the offline header below the status bar plus 60 dp. For example, a 72 px status bar
     * at density 3 gives 72 + 180 = 252 px of top margin.
     */
    private void initCollapsingHeader() {
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(mActivity);
        // Runs each time onShowExamGone runs.
        BarUtils.addMarginTop(mLayExamGoneTop, statusBarHeight + SizeUtils.dp2px(60f));
    }

    private void initWebView() {
        WebHelper.newInstance().onSetWebViewSettings(mWebView, isUseWebCache());
    }

    /**
     * Builds the bottom sheet items, two share targets and a copy-address entry, in that order,
     * and hands them to onShowOperation.
     */
    public void onClickTopMenu() {
        OperationHelper operationHelper = OperationHelper.newInstance();
        operationHelper.add(Operation.SHARE_WX);
        operationHelper.add(Operation.SHARE_TIMELINE);
        operationHelper.addCopyAddress();

        onShowOperation(operationHelper);
    }

    /**
     * The share URL is built from mExamDetail's id, so this needs a loaded detail. In the listener
     * a null operation means the sheet closed with no choice and only logs a cancel event. Both
     * collection cases toggle by the current isStar flag, and each share case passes true for
     * timeline sharing and false for the chat target.
     */
    private void onShowOperation(OperationHelper operationHelper) {
        BottomOpeDialog.create(getSupportFragmentManager())
                .setShareItems(operationHelper.getOperationItemsShare())
                .setShareUrl(KYStringUtils.getExamShareUrl("" + mExamDetail.getId()))
                .setOnOperationListener(operation -> {
                    if (operation != null) {
                        switch (operation) {
                            case UN_COLLECTION:
                            case COLLECTION:
                                if (mExamDetail.isStar()) {
                                    examDetailPresenter.onClickUnStar(mExamDetail);
                                } else {
                                    examDetailPresenter.onClickStar(mExamDetail);
                                }
                                break;
                            case SHARE_WX:
                                if (examDetailPresenter != null) {
                                    examDetailPresenter.doShare(ExamDetailActivity.this, false, mExamDetail);
                                }
                                UMUtils.event(new RecordUtils.V3ClkPsycTestDetailShareSharewechat(mExamDetail.getId(), Records.PTShareType.WeiXin));
                                break;
                            case SHARE_TIMELINE:
                                if (examDetailPresenter != null) {
                                    examDetailPresenter.doShare(ExamDetailActivity.this, true, mExamDetail);
                                }
                                UMUtils.event(new RecordUtils.V3ClkPsycTestDetailShareSharewechat(mExamDetail.getId(), Records.PTShareType.PengYouQuan));
                                break;
                        }
                    } else {
                        UMUtils.event(new RecordUtils.V3ClkPsycTestDetailShareCancelshare(mExamId));
                    }
                }).show();
    }

    /**
     * Updates the local star flag to match the presenter's result, shows a toast and redraws the
     * collect icon. The UnStarEvent carrying the exam id is posted for both starring and
     * unstarring.
     */
    public void onExamOperateSuccess(boolean isCollected) {
        if (isCollected) {
            UMUtils.onEvent(mActivity, UMParams.v1_clk_testdetail_collect);
            mExamDetail.setIs_star(1);
            ToastUtils.showShort("收藏成功");
        } else {
            mExamDetail.setIs_star(0);
            ToastUtils.showShort("取消收藏");
        }
        EventBus.getDefault().post(new Event.UnStarEvent(mExamId));
        onUpdateUI(isCollected);
    }


    /**
     * Only swaps the collect icon between its on and off images; the star flag itself lives in
     * mExamDetail.
     */
    private void onUpdateUI(boolean isStar) {
        if (isStar) {  //已经收藏
            ImageLoader.load(cxt, R.mipmap.xqy_icon_collect_on, ivCollect);
        } else {
            ImageLoader.load(cxt, R.mipmap.xqy_icon_collect_off, ivCollect);
        }
    }

    /**
     * After a sku payment, shows the success toast unless the company-free check passes, then asks
     * the presenter for the order status; onGetOrderStatusSuccess opens the exam once that status
     * arrives. The button gets the test label and sku styling, and the activity price options and
     * timer are hidden.
     */
    public void onPaySuccess(String orderId) {
        String finalOrderId = orderId;
        if (!CUtils.isCompanyFree(35)) {
            ToastUtils.showShort("购买成功！");
        }
        if (examDetailPresenter != null) {
            examDetailPresenter.onGetOrderStatus(finalOrderId);
        }
        tvToExam.setText("立即测试");
        // Needs mExamDetail and its sku info to be loaded; the vb value decides how the shared
        // helper styles the status tip, the button and its container.
        KYPriceUtil.INSTANCE.updateBuyBtnView(mExamDetail.getSku_info().getVb(),
                findViewById(R.id.tvStatusTip),
                tvToExam,
                findViewById(R.id.layoutBtn));

        tvToExam.setVisibility(View.VISIBLE);
        llNextAct.setVisibility(View.GONE);
        llNextOriginal.setVisibility(View.GONE);
        llTime.setVisibility(View.GONE);
    }


    /**
     * Stores the confirmed order id so a later onClickDoExam reads it through
     * getLast_pay_order_id. A non-empty id opens the exam process page with this screen's status;
     * an empty or null one only toasts it.
     */
    public void onGetOrderStatusSuccess(String orderId2) {
        mExamDetail.setLast_pay_order_id(orderId2);

        if (!StringUtils.isEmpty(orderId2)) {
            //付款成功之后，返回的订单号有效的
            ActivityBridge.toExamProcessActivityWithPageType(mActivity, orderId2, 48, mExamDetail.getTitle(), status);
        } else {
            ToastUtils.showShort("orderId : " + orderId2);
        }
    }

    @Override
    protected void onReloadData() {
    }

    /**
     * Forwards to the presenter with the current exam and order ids; isNeedReload is true on the
     * first resume and on UPDATE_EXAM_DETAIL events.
     */
    public void onRequestData(boolean isShowAnim, boolean isNeedReload) {
        if (examDetailPresenter != null) {
            examDetailPresenter.onRequestExamDetail(isShowAnim, mExamId, orderId, isNeedReload);
        }
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void initListener() {
        // The like event is logged even before a detail has loaded; only the star toggle waits for
        // mExamDetail.
        ivCollect.setOnClickListener(v -> {
            UMUtils.event(new RecordUtils.V3ClkPsycTestDetailLike(mExamId, null));
            if (mExamDetail == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (mExamDetail.isStar()) {  //原来已经收藏-------取消收藏
                examDetailPresenter.onClickUnStar(mExamDetail);
            } else {
                examDetailPresenter.onClickStar(mExamDetail);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Runs once, 300 ms after the listeners are set, and stretches both tab groups to the full
        // screen width.
        llIntroduction.postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = llIntroduction.getLayoutParams();
                layoutParams.width = ScreenUtils.getScreenWidth();
                llIntroduction.setLayoutParams(layoutParams);

                ViewGroup.LayoutParams layoutParams2 = commentGroup.getLayoutParams();
                layoutParams2.width = ScreenUtils.getScreenWidth();
                commentGroup.setLayoutParams(layoutParams2);
            }
        }, 300);
        // Keeps the tab text styles in step with the page. Indices outside 0 and 1 change nothing.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    selectIntroduct();
                } else if (position == 1) {
                    selectComment();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Each tap fetches the list of this user's finished runs for the exam, then showReportList
        // decides between opening one report and showing a chooser.
        layoutReport.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                planModel.getExamFinishList(mExamId)
                        .subscribe(new NetObserver<ExamFinishUserListBean>(ExamDetailActivity.this) {
                            @Override
                            public void onComplete(ExamFinishUserListBean userListBean) {
                                super.onComplete(userListBean);
                                ExamFinishUserListBean result = userListBean;
                                showReportList(result.getResult());
                            }
                        });
            }
        });
        // Selecting the page fires onPageSelected when the page actually changes, and that is
        // where the tab style is switched.
        rlIntroduce.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                viewPager.setCurrentItem(0);
                UMUtils.event(new RecordUtils.V3ClkPsycTestDetailDetailtab(mExamId, Records.PTDetailtabType.JieShao));
            }
        });
        rlFeeling.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                viewPager.setCurrentItem(1);
                UMUtils.event(new RecordUtils.V3ClkPsycTestDetailDetailtab(mExamId, Records.PTDetailtabType.GanWu));

            }
        });
    }

    /**
     * Marks the comment tab as active with bold 16 sp black text, and dims the intro tab to 14 sp
     * black at 40% alpha; selectIntroduct is its mirror.
     */
    private void selectComment() {

        tvIntroduce.setTextColor(ColorTools.INSTANCE.parseColor("#000000",0.4f));
        tvIntroduce.setTypeface(Typeface.DEFAULT);
        tvIntroduce.setTextSize(14f);

        tvFeeling.setTextColor(Color.BLACK);
        tvFeeling.setTypeface(Typeface.DEFAULT_BOLD);
        tvFeeling.setTextSize(16f);
    }

    /**
     * Mirror of selectComment: the intro tab turns bold 16 sp black and the comment tab is dimmed
     * to 14 sp at 40% alpha.
     */
    private void selectIntroduct(){
        tvIntroduce.setTextColor(Color.BLACK);
        tvIntroduce.setTypeface(Typeface.DEFAULT_BOLD);
        tvIntroduce.setTextSize(16f);

        tvFeeling.setTextColor(ColorTools.INSTANCE.parseColor("#000000",0.4f));
        tvFeeling.setTypeface(Typeface.DEFAULT);
        tvFeeling.setTextSize(14f);
    }


    /**
     * 查看测评报告
     */
    private void showReportList(List<ExamFinishUserListBean.ResultBean> beanList) {
        if (CollectionUtil.isEmpty(beanList)) return;
        if (beanList.size() == 1) {
            String url = KYStringUtils.getExamReportUrl("" + beanList.get(0).getOrder_id());
            ActivityBridge.toWebExamActivity(mActivity, url, 49);
        } else {
            new ReportListBottomDialog().showDialog(getSupportFragmentManager(), beanList);
        }
    }

    /**
     * Returns the collapse label while isIntroduceOpen is true and the expand label otherwise.
     */
    private String getExpandText() {
        return isIntroduceOpen ? "收起介绍" : "展开介绍";
    }


    /**
     * Caps the web view at the smaller of 590 dp and its current height. At density 2 the cap is
     * 1180 px, so a 900 px view stays 900 and a 1500 px view becomes 1180.
     */
    private void packUp() {
        //原来显示的高度
        int maxH = UIUtils.INSTANCE.dip2px(getApplicationContext(), 590);
        int showH = mWebView.getHeight();
        if (showH < maxH) {  //webViewi已经不满原来了
            maxH = showH;
        }
        // A new LinearLayout params object replaces the old one, with full width and the capped
        // height.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, maxH);
        mWebView.setLayoutParams(layoutParams);
    }

    /**
     * A pull refresh restarts paging at offset 0 and replaces the list; otherwise the next page is
     * appended. The empty hint is hidden before each request and shown again only for an empty
     * first page.
     */
    public void getComment(String examId, String orderId, boolean isPullRefresh) {
        if (isPullRefresh) offset = 0;  //下拉刷新
        tvFeelingNull.setVisibility(View.GONE);
        planModel.getExamComment(offset, orderId, examId)
                .subscribe(new NetObserver<ExamCommentBean>(this, false) {
                    @Override
                    public void onComplete(ExamCommentBean res) {
                        super.onComplete(res);

                        // A null body or a null result ends the callback with offset and views
                        // untouched.
                        if (res == null) return;

                        ExamCommentBean.ResultBean result = res.getResult();
                        if (result == null) return;

                        List<ExamCommentBean.ResultBean.ListBean> list = result.getList();
                        // An empty page returns before offset moves. An empty later page only hides
                        // the more button. An empty first page also hides the comment tab.
                        if (CollectionUtil.isEmpty(list)) {
                            if (!isPullRefresh) {
                                setMoreEndBtn();
                                return;
                            }
                            rlFeeling.setVisibility(View.GONE);
                            llMoreBtn.setVisibility(View.GONE);
                            tvFeelingNull.setVisibility(View.VISIBLE);
                            return;
                        }
                        // Offset moves by 10 for every non-empty page, whatever its size. A full
                        // page of 10 shows the more button; a shorter page hides it. For example,
                        // 10 items give offset 10 with the button shown, and a next page of 4
                        // gives offset 20 with it hidden.
                        offset += 10;
                        llMoreBtn.setVisibility(View.VISIBLE);
                        if (list.size() >= 10) {
                            setMoreShowBtn();
                        } else {
                            setMoreEndBtn();
                        }
                        // The adapter and its row binding are set up on the first non-empty page
                        // only; later pages reuse it.
                        if (adapterComment == null) {
                            adapterComment = new BaseRecyclerAdapter<ExamCommentBean.ResultBean.ListBean>(cxt) {

                                @Override
                                public int onCreateViewLayoutID(int viewType) {
                                    return R.layout.item_meditation_detail_comment;
                                }

                                @Override
                                public void onBindViewHolder(BaseViewHolder holder, int position) {
                                    ExamCommentBean.ResultBean.ListBean listBean = mList.get(position);

                                    // Avatar and name are bound only when the comment has a user;
                                    // rows without one keep whatever the recycled holder showed.
                                    UserBean user = listBean.getUser();
                                    if (user != null) {
                                        CHeaderView cHeaderView = holder.get(R.id.ivHeader);
                                        cHeaderView.setData(user.getAvatar(), user.getVip(), user.getPicture_frame());
                                        holder.setEllipseTextView(R.id.tvName, user.getNickname());
                                        // Opens the author's detail page only when the login check
                                        // passes and the user has a non-empty user id.
                                        holder.get(R.id.ivHeader).setOnClickListener(view -> {
                                            if (CUtils.toLogin(act) && !TextUtils.isEmpty(user.getUser_id())) {
                                                JumpTargetUtil.INSTANCE.toUserDetailAct(act, "" + user.getId());
                                            }
                                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                        });
                                    }
                                    ExpandableTextView expandableTextView = holder.get(R.id.tvDesc);
                                    expandableTextView.setContent(listBean.getComment());
                                    expandableTextView.setExpandOrContractClickListener(new ExpandableTextView.OnExpandOrContractClickListener() {
                                        @Override
                                        public void onClick(StatusType state) {
                                            if (state == StatusType.STATUS_EXPAND) {
                                                UMUtils.event(new RecordUtils.V3ClkPsycTestDetailCommentUnfold(mExamId));
                                            }
                                        }
                                    },true);

                                    // create_time is in seconds; multiplying by 1000 gives the
                                    // milliseconds the formatter takes.
                                    holder.setText(R.id.tvDate, (TimeUtil.getTimeString(listBean.getCreate_time() * 1000l, "yyyy-MM-dd HH:mm")));

                                    cUtils.setPraiseUI(listBean.isIs_praise(), holder.get(R.id.ivPraise), holder.get(R.id.tvPraise), holder.get(R.id.ivPraiseLot), 1, null);
                                    // A zero count shows empty text, not "0".
                                    holder.setText(R.id.tvPraise, listBean.getPraise_count() == 0 ? "" : "" + listBean.getPraise_count());

                                    // Needs a login. The row position is passed on so
                                    // setListPraiseUI can update that row once the presenter
                                    // answers.
                                    holder.get(R.id.llPraise).setOnClickListener(view -> {
                                        if (!CUtils.toLogin(act)) {
                                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                            return;
                                        }
                                        examDetailPresenter.commentStar(view, listBean.getId(), listBean.isIs_praise(), position);
                                        UMUtils.event(new RecordUtils.ClkPracticeTestDetailCommentLike(mExamId, listBean.getId()));
                                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                    });

                                    // reply.getUser() must be non-null here, because its nickname
                                    // is read right away.
                                    ExamCommentBean.ResultBean.ListBean.ReplyBean reply = listBean.getReply();
                                    if (reply != null) {
                                        String text = reply.getComment();
                                        String nickName = reply.getUser().getNickname();
                                        // The text is two spaces followed by the label, a space,
                                        // the nickname, the colon and the reply. The image span
                                        // covers index 0, the round label covers indexes 2 to 4,
                                        // and the nickname starts at 5. For the nickname "Ann" the
                                        // color span runs from 5 to 8.
                                        SpannableString ss = new SpannableString("  " + String.format("官方 %s：%s", nickName, text));

                                        ss.setSpan(new RoundBackgroundColorSpan(Color.parseColor("#FFFFFFFF"), Color.parseColor("#FF1A1A1A")), 2, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        Drawable drawable = act.getResources().getDrawable(R.mipmap.vip_diamond);
                                        // Gives the diamond drawable a 12 dp square size, which
                                        // ImageSpan-style spans need before they can draw.
                                        drawable.setBounds(0, 0, act.getResources().getDimensionPixelOffset(R.dimen.dp_12), act.getResources().getDimensionPixelOffset(R.dimen.dp_12));
                                        ss.setSpan(new MyImageSpan(drawable, "#FFFFFFFF"), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3B3B3B")), 5, 5 + nickName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                                        holder.setText(R.id.tvReply, ss);
                                        holder.setVisible(R.id.llReply, View.VISIBLE);
                                    } else {
                                        holder.setVisible(R.id.llReply, View.GONE);
                                    }
                                }
                            };
                            rvComment.setAdapter(adapterComment);
                        }
                        // Replace on refresh, append otherwise. The comment fragment gets only the
                        // page just loaded.
                        if (isPullRefresh) { //是否下拉刷新
                            adapterComment.replaceList(list);
                        } else {
                            adapterComment.addListAtEnd(list);
                        }
                        examCommentFragment.updateList(list);
                    }
                });
    }

    public void setActUI(ActEffectiveBean.ResultBean resultBean) {
        llTime.setVisibility(View.GONE);
        if (resultBean != null) {
            actEResultBean = resultBean;
            boolean showTime = false;
            if (resultBean.getType() == 1) {   //赠送好友
                showTime = true;
                tvNextAct.setText("0");
                tvNextSub.setText(String.format("赠%s个好友免费领", resultBean.getHelp_num()));
                llNextAct.setOnClickListener(v -> {
                    UMUtils.onEvent(act, UMParams.clk_sale_test_app_present_buy_2);
                    examDetailPresenter.getOrderInfoAct();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            } else if (mExamDetail != null) {  //限时钻{int discountType; // 1 折扣打折 2直接钻石}
                showTime = true;
                DecimalFormat df = new DecimalFormat("#0.00");
                try {
                    // With discount_type 1 the price is app_price / 100 times the discount;
                    // otherwise the discount itself is the price. For example, app_price 1990 with
                    // discount 0.8 gives 19.9 × 0.8 = 15.92, shown as "¥15.92".
                    float price = resultBean.getDiscount_type() == 1 ? mExamDetail.getApp_price() / 100f * resultBean.getDiscount() : (float) resultBean.getDiscount();
                    tvNextAct.setText("¥" + df.format(price));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The rate is printed as discount × 10 through %s, so 0.8 shows as 8.0.
                tvNextSub.setText(resultBean.getDiscount_type() == 1 ? String.format("限时%s折", (resultBean.getDiscount() * 10f)) : "限时活动");
                llNextAct.setOnClickListener(v -> {
                    UMUtils.onEvent(act, UMParams.clk_sale_test_app_discount_buy_2);
                    toDoExam(true);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
            llNextOriginal.setOnClickListener(v -> {
                toDoExam(false);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            llNextAct.setVisibility(View.VISIBLE);
            llNextOriginal.setVisibility(View.VISIBLE);
            if (mExamDetail != null) {
                tvNextOriginal.setText(mExamDetail.getApp_price_show() + "");
            }
            tvToExam.setVisibility(View.GONE);
            if (resultBean.getType() == 2) {
                llNextOriginal.setVisibility(View.GONE);
            }
            if (showTime) {
                llTime.setVisibility(View.VISIBLE);
                ImageLoader.load(act, R.drawable.svg_time_95b4e2, ivTime);
                // A running countdown is left alone, so repeated calls do not restart it; end_time
                // is in seconds and is scaled to milliseconds.
                if (!tvTime.isRun()) {
                    tvTime.setTimes(TimeUtil.getTimes(System.currentTimeMillis(), resultBean.getEnd_time() * 1000l));
                    tvTime.run();
                }
            }
        }
    }

    /**
     * Shows or hides the rebuy price next to the button. With a vb sku the price is dot / 100 in
     * the cash unit, so a dot of 990 shows 9.9. Without one, app_price_show is used in the coin
     * unit. A price of 0 or less hides both views even when isShow is true.
     */
    public void updateAgainBuyPrice(ExamDetail examDetail, Boolean isShow) {
        // These locals shadow the bound fields of the same ids and point to the same views.
        KYNumberView vPrice = findViewById(R.id.vPrice);
        TextView tvPriceUnit = findViewById(R.id.tvPriceUnit);

        if (isShow) {  //显示
            vPrice.setVisibility(View.VISIBLE);
            tvPriceUnit.setVisibility(View.VISIBLE);
            VBBean vb = examDetail.getSku_info().getVb();
            float price;
            if (vb != null) {
                price = vb.getDot() / 100f;
                tvPriceUnit.setText("元");
                vPrice.setNumValue(AppUtil.INSTANCE.formatNumber(price));
            } else {
                price = examDetail.getApp_price_show();
                vPrice.setNumValue(AppUtil.INSTANCE.formatNumber(price));
                tvPriceUnit.setText("月亮币");
            }
            if (price <= 0) {
                vPrice.setVisibility(View.GONE);
                tvPriceUnit.setVisibility(View.GONE);
            }
        } else {  //隐藏
            vPrice.setVisibility(View.GONE);
            tvPriceUnit.setVisibility(View.GONE);
        }
    }

    public void onRequestDetailFinish(boolean isSuccess, ExamDetail detail) {
        // A null detail leaves the screen as it was. The order id taken here also keys the
        // comment reload on the next line.
        if (detail == null) return;
        // The order id is turned into a string, so a numeric 0 becomes "0";
        // onRequestDetailFinish's own comment explains why it is set first.
        orderId = "" + detail.getOrder_id();
        getComment(mExamId, orderId, true);   //下拉刷新评论
        mExamDetail = detail;
        if (mExamDetail != null) {
            // The first detail triggers record() here; later resumes call it from onResume.
            if (boolRecordFst) {
                boolRecordFst = false;
                record();
            }
            // All price views start hidden; only the unbought branch below shows the price group
            // again.
            llPriceGroup.setVisibility(View.GONE);
            vPrice.setVisibility(View.GONE);
            tvPriceUnit.setVisibility(View.GONE);
            //结束评价条
            KYPsychicHelper.INSTANCE.showEvaluteViewForExam(this, viewPager.getCurrentItem(), orderId, mExamId, mExamDetail);
            //已经支付的
            if (mExamDetail.isOrderPay()) {

                if (detail.orderStatus() == -1) {
                    tvToExam.setText("开始测试");
                    updateAgainBuyPrice(detail, false);
                } else if (detail.orderStatus() == 1) { //已经退单
                    tvToExam.setText("再次购买");
                    updateAgainBuyPrice(detail, true);
                } else {
                    tvToExam.setText("继续测试");
                    updateAgainBuyPrice(detail, false);
                }
            } else {
                //还没购买的
                if (mExamDetail.getOrder_id() > 0 && !mExamDetail.isOrderPay()) { //退单的
                    tvToExam.setText("再次购买");
                    updateAgainBuyPrice(detail, true);
                } else {
                    tvToExam.setText("立即购买");
                    updateAgainBuyPrice(detail, false);
                    findViewById(R.id.layoutEvaluate).setVisibility(View.GONE);
                    llPriceGroup.setVisibility(View.VISIBLE);
                }
            }
            // Runs after the label is chosen, so the sku styling applies to the final text.
            KYPriceUtil.INSTANCE.updateBuyBtnView(detail.getSku_info().getVb(),
                    findViewById(R.id.tvStatusTip),
                    tvToExam,
                    findViewById(R.id.layoutBtn));

            // The view event records the button text, so it has to come after every branch that
            // sets the label.
            UMUtils.event(new RecordUtils.PsychicsExamDetailView(
                    mExamId,
                    mExamDetail.getTitle(),
                    "" + mExamDetail.getApp_price_show(),
                    mExamDetail.getCategory_id(),
                    tvToExam.getText().toString()));


            ExamHelper.setPrice((LinearLayout) findViewById(R.id.layoutPrice),
                    detail.getApp_price_show(),
                    detail.getSku_info().getVb());

            ExamHelper.setOriginPrice(detail.getApp_origin_price_show(),
                    findViewById(R.id.cancelPrice),
                    detail.getSku_info().getVb());

            // An online exam shows the full layout and loads its HTML into the info fragment; an
            // offline one shows the removed-exam header and the link to more exams.
            if (mExamDetail.isOnLine()) {
                onShowExamExist();
                com.dalnotra.kotlin.widget.img.ImageLoader.INSTANCE.load(this, mExamDetail.getCommend_img_show(), mIvMask, 8f);
                mTvDesc.setText(mExamDetail.getSummary());
                mTvNumber.setText(String.format("%s人测过", mExamDetail.getOrder_count()));
                onLoadUrl();
            } else {
                onShowExamGone();
                onSetExamGoneText(mTvExamGone);
            }

            tvName.setText(mExamDetail.getTitle());

            // For company members a non-free exam is overridden to the test label with the price
            // hidden. It runs after the branches above, so it wins over them.
            if (SPreferencesUtils.getBoolean(Params.IS_COMPANY_MEMBER, false)) {  //企业用户免费
                if (!KYNumerUtils.isFree(detail.getApp_price())) {
                    tvToExam.setText("立即测试");
                    updateAgainBuyPrice(detail, false);
                    KYPriceUtil.INSTANCE.updateBuyBtnView(detail.getSku_info().getVb(),
                            findViewById(R.id.tvStatusTip),
                            tvToExam,
                            findViewById(R.id.layoutBtn));
                }
            }

            detail.getSkus();

            // Redraws the collect icon and the report entry from the fresh detail.
            onUpdateUI(mExamDetail.isStar());   //设置收藏
            showReportView();
        }
    }


    /**
     * A finish_count of 0 hides the report entry; 1 shows it without a number; more shows the
     * count. For example, 3 finishes show "3".
     */
    private void showReportView() {
        if (mExamDetail.getFinish_count() > 0) {
            layoutReport.setVisibility(View.VISIBLE);
            if (mExamDetail.getFinish_count() > 1) {
                tvReport.setVisibility(View.VISIBLE);
                tvReport.setText("" + mExamDetail.getFinish_count());
            } else {
                tvReport.setVisibility(View.GONE);
            }
        } else {
            layoutReport.setVisibility(View.GONE);
        }
    }


    /**
     * Only the second part is colored. The first part is 7 characters and the second 9, so the
     * span runs from 7 to 16; EXCLUSIVE_INCLUSIVE also colors any text appended right after it.
     */
    public void onSetExamGoneText(AppCompatTextView tvGone) {
        SpannableStringBuilder ssBuilder = new SpannableStringBuilder();
        ssBuilder.append("该测试已下架，");

        int star = ssBuilder.length();
        ssBuilder.append("查看更多测试 > ");
        int end = ssBuilder.length();

        ssBuilder.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.c95B4E2)), star, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        tvGone.setText(ssBuilder);
    }

    /**
     * Hides the buttons and the online layouts and shows the offline header, whose top margin is
     * reset each time. Both the removed-exam text and the like title open the main exam list.
     */
    private void onShowExamGone() {
        llBtn.setVisibility(View.GONE);
        mLayExamGoneTop.setVisibility(View.VISIBLE);
        mLayLikeTitle.setVisibility(View.VISIBLE);
        mLayExist.setVisibility(View.GONE);
        mLayExistBottom.setVisibility(View.GONE);
        initCollapsingHeader();

        mTvExamGone.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                onClickExamMore();
            }
        });
        mLayLikeTitle.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                onClickExamMore();
            }
        });
    }

    private void onClickExamMore() {
        ActivityBridge.toMainExamActivity(mActivity);
    }

    /**
     * Reverse of onShowExamGone; it leaves the offline header's margin as it was.
     */
    private void onShowExamExist() {
        llBtn.setVisibility(View.VISIBLE);
        mLayExamGoneTop.setVisibility(View.GONE);
        mLayExistBottom.setVisibility(View.VISIBLE);
        mLayExist.setVisibility(View.VISIBLE);
        mLayLikeTitle.setVisibility(View.GONE);
    }

    private void onLoadUrl() {
        if (mExamDetail == null) return;
        String detail = mExamDetail.getDetail();
        examInfoFragment.loadHtml(detail);
        tvToExam.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                UMUtils.event(new RecordUtils.PsychicsExamDetailButtonClick(
                        mExamId,
                        mExamDetail.getTitle(),
                        "" + mExamDetail.getApp_price_show(),
                        mExamDetail.getCategory_id(),
                        tvToExam.getText().toString()));

                toDoExam(false);
            }
        });
    }

    /**
     * onNext continues whatever the login flag says. Errors only close the progress dialog, and
     * only errors not handled centrally show their message.
     */
    private void toDoExam(boolean isAct) {
        // The progress dialog covers the login check; onNext and the error path both dismiss it,
        // and isAct reaches onClickDoExam unchanged.
        showProgressDialog();
        RxCommunityHelper.hasLogin(this)
                .subscribe(new KYBaseObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean isLogin) {
                        dismissProgressDialog();
                        onClickDoExam(mExamDetail, isAct);
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean callback) {
                        dismissProgressDialog();
                        if (callback) {
                            ToastUtils.showShort(e.getMessage());
                        }
                    }
                });
    }

    /**
     * A paid order opens the exam process page with the last paid order id. When unpaid, a vb sku
     * opens the sku pay dialog. Without one, a free exam or a passing company-free check creates
     * the order directly, and anything else opens the coin payment dialog.
     */
    private void onClickDoExam(ExamDetail detail, boolean isAct) {
        if (detail.isOrderPay()) {
            UMUtils.event(new RecordUtils.ClkPracticeTestDetailBegin(detail.getId(), detail.getCategory_id()));
            UMUtils.event(new RecordUtils.V3ClkPsycTestDetailBuy(mExamId, Records.PTDetailbuyType.KaiShiLianXi));

            ActivityBridge.toExamProcessActivityWithPageType(mActivity, detail.getLast_pay_order_id(), 47, mExamDetail.getTitle(), status);
        } else {
            VBBean vb = detail.getSku_info().getVb();  //vb
            if (vb != null) {
                // The success callback is registered on the shared pay module before the dialog
                // opens, so the next successful payment calls onPaySuccess on this activity with
                // the order id as a string.
                KYPayModule.INSTANCE.setPaySuccess(new Function1<Long, Unit>() {
                    @Override
                    public Unit invoke(Long aLong) {
                        String orderId = String.valueOf(aLong);
                        onPaySuccess(orderId);
                        return Unit.INSTANCE;
                    }
                });
                KYPayBeanForPsycho kyPayBeanForPsycho = new KYPayBeanForPsycho();
                kyPayBeanForPsycho.setPhoto(detail.getCommend_img_show());
                kyPayBeanForPsycho.setTitle(detail.getTitle());
                kyPayBeanForPsycho.setVBid(vb.getId());
                // Needs getSku_info().getSku() to be non-null, as both the vb id and the sku id go
                // into the pay bean.
                kyPayBeanForPsycho.setSkuId(detail.getSku_info().getSku().getId());
                new KYPsychoPayDialog(this).showForPsycho(this, kyPayBeanForPsycho);
            } else {
                UMUtils.event(new RecordUtils.V3ClkPsycTestDetailBuy(mExamId, Records.PTDetailbuyType.JieSuo));
                if (detail.isFree() || CUtils.isCompanyFree(35)) {
                    //直接创建订单
                    onCreateOrer(detail);
                    UMUtils.onEvent(mActivity, UMParams.v1_clk_testdetail_test);
                } else {
                    showPaymentDialog(detail, isAct);
                    UMUtils.onEvent(mActivity, UMParams.v1_clk_testdetail_buy);
                }
            }
        }
    }

    /**
     * Asks the presenter for order info using the exam id and the EXAM product key.
     */
    private void onCreateOrer(ExamDetail detail) {
        if (examDetailPresenter != null) {
            examDetailPresenter.getOrderInfo(detail.getId(), ProductType.EXAM.getKey());
        }
    }

    /**
     * The new dialog is stored in the field before show() returns, so onRecharge can read its dot
     * value. The user's coins are compared with app_origin_price to pick the event. setData gets
     * type -1 and a null shop id when there is no activity; otherwise it gets the activity type,
     * with the shop id only when isAct is true and "" when it is false.
     */
    public void showPaymentDialog(ExamDetail examDetail, boolean isAct) {
        paymentDialog = OrderDialog.create(getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_pay_confirm)
                .setOnPayRechargeListener(new OrderDialog.OnPayRechargeListener() {
                    @Override
                    public void onRecharge() {
                        Intent intent = new Intent(getCxt(), RechargeAct.class);
                        intent.putExtra("PRICE", paymentDialog.getDot());
                        ToActUtils.toAct(ExamDetailActivity.this, intent);
                    }

                    @Override
                    public void onPay(ExamOrder examOrder) {
                        if (examDetailPresenter != null) {
                            examDetailPresenter.onPayOrder(examOrder);
                        }
                        UMUtils.event(new RecordUtils.V3ClkPsycTestDetailBuyConfirm(mExamId, Records.PTDetailbuyType.JieSuo));
                    }
                })
                .setTag("PaymentDialog")
                .setProductId(examDetail.getId())
                .setProductType(ProductType.EXAM)
                .show();

        if (UserCache.getInstance().getCoin() < examDetail.getApp_origin_price()) {  // 余额不足
            RecordUtils.ViewCharge viewCharge = new RecordUtils.ViewCharge(Records.PTSkuType.CeShi, examDetail.getId());
            UMUtils.event(viewCharge);
            // The chosen charge event is also saved as JSON under "PTSku", overwriting any earlier
            // value.
            SPUtils.INSTANCE.putString("PTSku", GsonUtils.getInstance().gson().toJson(viewCharge));
        } else {
            RecordUtils.ViewChargeBuynow viewChargeBuynow = new RecordUtils.ViewChargeBuynow(Records.PTSkuType.CeShi, examDetail.getId());
            UMUtils.event(viewChargeBuynow);

            SPUtils.INSTANCE.putString("PTSku", GsonUtils.getInstance().gson().toJson(viewChargeBuynow));
        }

        if (actEResultBean == null) {
            paymentDialog.setData(-1, null, this, "" + examDetail.getApp_origin_price_show());
        } else {
            paymentDialog.setData(actEResultBean.getType(), isAct ? actEResultBean.getActivity_shop_id() : "", this, "" + examDetail.getApp_origin_price_show());
        }
    }


    /**
     * UPDATE_EXAM_DETAIL reloads the detail with the reload flag set. TOKEN_ERROR closes an open
     * payment dialog. Other event types change nothing here.
     */
    @Override
    public void onEventMainThread(MessageEvent eventBus) {
        super.onEventMainThread(eventBus);
        if (eventBus != null) {
            switch (eventBus.eventType) {
                case UPDATE_EXAM_DETAIL:
                    //刷新测评详情页面
                    onRequestData(true, true);
                    break;
                case TOKEN_ERROR:  //账户别顶了
                    if (paymentDialog != null) {
                        paymentDialog.dismiss();
                    }
                    break;
            }
        }
    }

    /**
     * Only a finish event tagged 5 is handled: it logs the submit event and closes this screen;
     * any other tag is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExamFinishEvent(Event.ExamFinishEvent bean) {
        if (bean != null && bean.getTag() == 5) {
            UMUtils.onEvent(mActivity, UMParams.v1_clk_testdetail_submit);
            finish();
        }
    }


    /**
     * Every resume requests the detail again, but only the first passes reload as true. The
     * record() call here does nothing until a detail has loaded, so the first view is recorded by
     * onRequestDetailFinish.
     */
    @Override
    public void onResume() {
        super.onResume();
        dismissProgressDialog();
        UMUtils.onPageStart(UMParams.v1_pv_testdetail);
        onRequestData(true, isFst);
        isFst = false;
        record();
    }

    /**
     * Logs two view events for the loaded detail; returns at once while mExamDetail is null.
     */
    private void record() {
        if (mExamDetail == null) {
            return;
        }
        UMUtils.event(new RecordUtils.ViewPracticeTestDetail(mExamDetail.getId(), mExamDetail.getCategory_id()));
        //工具详情进入
        UMUtils.event(new RecordUtils.PsychicsToolDetailPageView(Records.PTSkuType.CBTXunLian, mExamDetail.getId(), mExamDetail.getTitle()));
    }

    @Override
    public void onPause() {
        super.onPause();
        UMUtils.onPageEnd(UMParams.v1_pv_testdetail);
    }

    /**
     * A position past the end of the list is ignored. Otherwise the flag is set and the count
     * moves by one, for example 4 becomes 5 on praise and 3 on unpraise. The row refresh is posted
     * 200 ms later.
     */
    public void setListPraiseUI(int position, boolean isPraise) {
        if (position < adapterComment.getList().size()) {
            ExamCommentBean.ResultBean.ListBean listBean = (ExamCommentBean.ResultBean.ListBean) adapterComment.getList().get(position);
            listBean.setIs_praise(isPraise);
            int cCount = listBean.getPraise_count();
            if (isPraise) {
                listBean.setPraise_count(++cCount);
            } else {
                listBean.setPraise_count(--cCount);
            }
            rvComment.postDelayed(() -> adapterComment.notifyItemChanged(position), 200);
        }
    }

    /**
     * 刷新评论
     */
    public void adapterNotifyItemChanged(String id) {
        List<ExamCommentBean.ResultBean.ListBean> listBeans = adapterComment.getList();

        if (!CollectionUtil.isEmpty(listBeans)) {
            int count = listBeans.size();
            for (int i = 0; i < count; i++) {
                ExamCommentBean.ResultBean.ListBean listBean = listBeans.get(i);
                if (TextUtils.equals(listBean.getId(), id)) {
                    adapterComment.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    /**
     * 更多
     */
    public void setMoreShowBtn() {
        llMoreBtn.setVisibility(View.VISIBLE);
        llMoreBtn.setOnClickListener(moreClickListener);
    }

    /**
     * 加载完毕，隐藏“查看全部评论”
     */
    public void setMoreEndBtn() {
        llMoreBtn.setVisibility(View.GONE);
    }

    @Override
    protected void onNotifyLogin(String s) {
    }

    @Override
    protected void onWebProgressChanged(WebView view, int progress) {
    }

    /**
     * Loads the next comment page from the current offset and order id and appends it; getComment
     * then decides whether the button stays visible.
     */
    private final KYClickListener moreClickListener = new KYClickListener() {
        @Override
        public void dealClick(View v) {
            UMUtils.event(new RecordUtils.V3ClkPsycTestDetailCommentMore(mExamId));
            getComment(mExamId, orderId, false);
        }
    };

}
