/*
 * Drives the plan home screen: it builds a coordinator layout with a fading title bar, a
 * pull-to-refresh list of recommended plans and a header with the current plan card, an ad web
 * view and introduction banners, then fills them as PlanPagerPre calls back through
 * IPlanPagerView. Data reloads on init, on every resume and on pull-to-refresh, and the
 * presenter's plan state callbacks switch the header between its states. The id and title kept by
 * planCreateUI are read later by click handlers that open the current plan. On resume a two-step
 * guide may appear, and the ad carousel is paused while its second step is up. Stored user flags
 * drive the marker dots on the calendar and banner.
 */
package cc.velnomex.kymeditation.business.pagers;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.banners.AdLayout;
import cc.velnomex.kymeditation.base.BaseActivity;
import cc.velnomex.kymeditation.business.other.WebActivity;
import cc.velnomex.kymeditation.fennotra.iview.IPlanPagerView;
import com.dalnotra.kotlin.entity.bean.ad.ADBean;
import com.dalnotra.kotlin.entity.bean.ad.AdInfoBean;
import cc.velnomex.kymeditation.fennotra.model.bean.PlanHomeBean;
import cc.velnomex.kymeditation.fennotra.model.bean.PlanTargetListBean;
import cc.velnomex.kymeditation.fennotra.presenter.PlanPagerPre;
import cc.velnomex.kymeditation.fennotra.utils.AppBarStateChangeListener;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import com.dalnotra.kotlin.utils.JLog;
import cc.velnomex.kymeditation.fennotra.utils.Params;
import cc.velnomex.kymeditation.fennotra.utils.SPreferencesUtils;
import cc.velnomex.kymeditation.fennotra.utils.ShareUtils;
import com.dalnotra.kotlin.utils.StatusBarUtil;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.view.CBasePager;
import cc.velnomex.kymeditation.fennotra.view.activities.LottieAnimAct;
import cc.velnomex.kymeditation.fennotra.view.activities.plan.PlanCalendarAct;
import cc.velnomex.kymeditation.fennotra.view.activities.plan.PlanMyListAct;
import cc.velnomex.kymeditation.fennotra.view.activities.plan.PlanQuestionAct;
import cc.velnomex.kymeditation.fennotra.widgets.CCircleShadowBtn;
import com.dalnotra.kotlin.widget.guide.GuiderView;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;
import cc.velnomex.kymeditation.fennotra.widgets.wraprecyclerview.WrapRecyclerView;
import cc.velnomex.kymeditation.network.NetApi;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.view.KYCoordinatorLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.dd.ShadowLayout;
import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

public class PlanPager extends CBasePager<IPlanPagerView, PlanPagerPre> implements View.OnClickListener, IPlanPagerView {
    private Context cxt;
    /**
     * Id and title of the current plan, set by planCreateUI and read by the plan click handlers at
     * click time.
     */
    private String id, title;
    private WrapRecyclerView wrv;
    private View header, titleBg, adView;
    private AppBarLayout appBar;
    private LinearLayout llPro, llCalendar, llCurPlan, llRecTitle, llToPlan, llIntroductionS;
    private RelativeLayout rlIntroductionS, rlIntroduction, rlToPlan;
    private CCircleShadowBtn vShare;
    private ImageView ivCalendar, ivCollect, ivIntroduction, ivPlan;
    private TextView day;
    private TextView tvPlanName, tvPlanHint, tvPro, tvDay, tvDayHint;
    private MRefreshLayout reLayout;
    private ProgressBar pro;
    private BaseRecyclerAdapter adapter;
    /**
     * Last result passed to setUI; planFinishUI and planIngUI read its plan from here.
     */
    private PlanHomeBean.Result planBean;
    private LottieAnimationView animHint;
    private ShadowLayout vCalendar;
    /**
     * Guide overlays, built on first show and reused after that.
     */
    private GuiderView mGVOne, mGVTwo;
    private AdLayout adLayout;
    private String adUrl;
    private boolean curPlanFinish = false, isWebPageFinished = false;
    /**
     * Marker dots backed by the POINT_1_6 user flags; each stays visible until its target is
     * opened.
     */
    private View pointCalendar, pointAd;
    private KYCoordinatorLayout mLayCoordinator;
    protected View mPagerView;
    private BaseActivity act;

    /**
     * Keeps the activity typed as BaseActivity in act, which the calendar, login and presenter
     * navigation calls receive.
     */
    public PlanPager(BaseActivity activity) {
        super(activity);
        this.act = activity;
    }

    public void onPreviewImageFinish() {

    }

    /**
     * Ends the pull-to-refresh spinner; reLayout is only assigned in initPagerView, hence the null
     * check.
     */
    @Override
    public void hideLoading() {
        if(reLayout != null) {
            reLayout.finishRefresh();
        }
    }

    @Override
    protected PlanPagerPre createPresenter() {
        return new PlanPagerPre();
    }

    @Override
    protected void initPagerView() {
        // With attachToRoot true, inflate returns mContainer itself, so mPagerView is the
        // container and the lookups below search all of it.
        mPagerView = LayoutInflater.from(mActivity).inflate(R.layout.ky_pager_plan, mContainer, true);
        cxt = mPagerView.getContext();
        pointCalendar = mPagerView.findViewById(R.id.pointCalendar);
        day = (TextView) mPagerView.findViewById(R.id.day);
        appBar = (AppBarLayout) mPagerView.findViewById(R.id.appBar);
        titleBg = mPagerView.findViewById(R.id.titleBg);
        reLayout = (MRefreshLayout) mPagerView.findViewById(R.id.reLayout);
        tvDayHint = (TextView) mPagerView.findViewById(R.id.tvDayHint);
        vCalendar = (ShadowLayout) mPagerView.findViewById(R.id.vCalendar);
        tvDay = (TextView) mPagerView.findViewById(R.id.tvDay);
        llCalendar = (LinearLayout) mPagerView.findViewById(R.id.llCalendar);
        ivCalendar = (ImageView) mPagerView.findViewById(R.id.ivCalendar);
        ivCollect = (ImageView) mPagerView.findViewById(R.id.ivCollect);
        mLayCoordinator = (KYCoordinatorLayout) mPagerView.findViewById(R.id.ky_coordinator_layout);

        wrv = (WrapRecyclerView) mPagerView.findViewById(R.id.rv);
        wrv.setLayoutManager(new LinearLayoutManager(cxt));
        // Inflated without a parent, so the root's XML layout params are dropped; the next line
        // supplies screen-width RecyclerView params instead.
        header = LayoutInflater.from(mActivity).inflate(R.layout.layout_plan_home_head, null, false);
        header.setLayoutParams(new RecyclerView.LayoutParams(CUtils.getScreenWidth(cxt), RecyclerView.LayoutParams.WRAP_CONTENT));
        pointAd = header.findViewById(R.id.pointAd);
        wrv.addHeaderView(header);

        // A plain 20dp spacer after the last list item.
        View footer = new View(cxt);
        footer.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, cxt.getResources().getDimensionPixelOffset(R.dimen.dp_20)));
        wrv.addFooterView(footer);

        adView = header.findViewById(R.id.adView);
        ivIntroduction = (ImageView) header.findViewById(R.id.ivIntroduction);
        rlIntroduction = (RelativeLayout) header.findViewById(R.id.rlIntroduction);
        ivPlan = (ImageView) header.findViewById(R.id.ivPlan);
        tvPlanName = (TextView) header.findViewById(R.id.tvPlanName);
        tvPlanHint = (TextView) header.findViewById(R.id.tvPlanHint);
        llToPlan = (LinearLayout) header.findViewById(R.id.llToPlan);
        llRecTitle = (LinearLayout) header.findViewById(R.id.llRecTitle);
        llPro = (LinearLayout) header.findViewById(R.id.llPro);
        pro = (ProgressBar) header.findViewById(R.id.pro);
        tvPro = (TextView) header.findViewById(R.id.tvPro);
        rlIntroductionS = (RelativeLayout) header.findViewById(R.id.rlIntroductionS);
        llIntroductionS = (LinearLayout) header.findViewById(R.id.llIntroductionS);
        llCurPlan = (LinearLayout) header.findViewById(R.id.llCurPlan);
        adLayout = (AdLayout) header.findViewById(R.id.adLayout);
        vShare = (CCircleShadowBtn) mPagerView.findViewById(R.id.vShare);
        animHint = (LottieAnimationView) mPagerView.findViewById(R.id.animHint);
        // Loops forever once played; planUnCreateUI starts it and planIngUI hides it.
        animHint.setAnimation(R.raw.plan_hint);
        animHint.setRepeatCount(ValueAnimator.INFINITE);

        StatusBarUtil.setNotchParams(mLayCoordinator, mActivity);

        reLayout.setEnableLoadMore(false);
        initAdapter();

        ImageLoader.load(cxt, R.mipmap.pic_plan_intr, ivIntroduction, 5);
        ImageLoader.load(cxt, R.drawable.svg_calendar, ivCalendar);
        ImageLoader.load(cxt, R.mipmap.collect, ivCollect);
        // The title background starts transparent and the app bar listener fades it in.
        titleBg.setAlpha(0);

        // Dots are shown from the stored flags before any guide runs.
        showPoint();
        getAd();
    }

    @Override
    public void initData() {
        // Each call asks the presenter for a fresh load; resume, pull-to-refresh and
        // refreshCurPlan all come through here.
        presnenter.loadData();
    }

    /**
     * Hands the ad id to AdLayout; repeated on each pull-to-refresh.
     */
    private void getAd() {
        if(adLayout != null) {
            adLayout.setAdId("YOUR_AD_ID");
        }
    }

    @Override
    protected void initListener() {
        vShare.setOnClickListener(this);
        ivCollect.setOnClickListener(this);
        rlIntroduction.setOnClickListener(this);
        llIntroductionS.setOnClickListener(this);
        llCalendar.setOnClickListener(this);
        // Pull-to-refresh reloads both plan data and the ad; hideLoading stops the spinner.
        reLayout.setOnRefreshListener(refreshLayout -> {
            initData();
            getAd();
        });
        appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, AppBarStateChangeListener.State state, float alpha) {
                // Alpha above 0.4 snaps the title background fully opaque, lower values pass
                // straight through: 0.3 gives 0.3, 0.5 gives 1.
                if(alpha > 0.4) {
                    titleBg.setAlpha(1);
                }else {
                    titleBg.setAlpha(alpha);
                }
            }
        });
        animHint.setOnClickListener(v -> ToActUtils.toAct(mActivity, PlanQuestionAct.class));
    }

    @Override
    public void onClick(View v) {
        // Returns without acting when shake.check reports true for this view id.
        if(shake.check(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.ivCollect:
                ToActUtils.toAct(mActivity, PlanMyListAct.class);
                break;
            case R.id.llCalendar:
                // The calendar needs a login; opening it also hides the calendar dot and stores
                // its flag as false so showPoint keeps it hidden.
                if(CUtils.isLogin()) {
                    ToActUtils.toAct(act, PlanCalendarAct.class);
                    pointCalendar.setVisibility(View.GONE);
                    SPreferencesUtils.putUserBoolean(Params.POINT_1_6_CALENDAR, false);
                }else {
                    CUtils.toLogin(act);
                }
                break;
            case R.id.rlIntroduction:
            case R.id.llIntroductionS:
                // Stores the banner dot flag as false before opening the recommendation page, so
                // showPoint will not show that dot again.
                SPreferencesUtils.putUserBoolean(Params.POINT_1_6_BANNER, false);
                ToActUtils.toWebAct(mActivity, WebActivity.class, NetApi.PLAN_RECOMMEND);
                hidePoint();
                break;
            case R.id.vShare:
                ShareUtils.onPlanShowOperation(mActivity, NetApi.getInstance().SHARE_PLAN_HOME);
                break;
        }
    }

    @Override
    public void onResume() {
        // Dark status bar mode is reapplied on every resume, then umResume reloads data and may
        // show a guide.
        super.onResume();
        if(mActivity != null) {
            StatusBarUtil.darkMode(mActivity);
        }
        umResume();
    }

    /**
     * Reloads data, then after 300 ms shows at most one guide step: step one while PLAN_GUIDE_ONE
     * is unset or true, otherwise step two while PLAN_GUIDE_TWO is; both default to true, so a new
     * user sees step one first.
     */
    public void umResume() {
        initData();

        wrv.postDelayed(() -> {
            if (SPreferencesUtils.getUserBoolean(Params.PLAN_GUIDE_ONE, true)) {
                guideOneShow();
            } else if (SPreferencesUtils.getUserBoolean(Params.PLAN_GUIDE_TWO, true)) {
                guideTwoShow();
            }
        }, 300);
    }

    /**
     * Spotlights the calendar with the history hint; clicking the overlay stores PLAN_GUIDE_ONE as
     * false and goes straight on to step two.
     */
    private void guideOneShow() {
        showPoint();

        View hintView = LayoutInflater.from(mActivity).inflate(R.layout.item_guide_history, null);
        RelativeLayout rl = hintView.findViewById(R.id.rl);
        rl.setLayoutParams(new LinearLayout.LayoutParams(CUtils.getScreenWidth(mActivity), ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView ivHint = hintView.findViewById(R.id.iv);
        ImageLoader.load(mActivity, R.mipmap.guide_history, ivHint);

        // Built only once; later calls reshow the same overlay, which keeps the hint view from its
        // first build.
        if(mGVOne == null) {
            mGVOne = new GuiderView.Builder(mActivity)
                    .setStyle(1)
                    .setTargetView(vCalendar)
                    .setHintView(hintView)
                    .setHintViewDirection(40)
                    .setHintViewMarginTop(mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_10))
                    .setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SPreferencesUtils.putUserBoolean(Params.PLAN_GUIDE_ONE, false);
                    mGVOne.hide();
                    guideTwoShow();
                }
            }).create();
        }
        mGVOne.show(wrv, appBar);
    }

    /**
     * Stops the ad carousel before spotlighting adView with rounded corners; hideGuide starts it
     * again.
     */
    private void guideTwoShow() {
        adStop();

        View hintView = LayoutInflater.from(mActivity).inflate(R.layout.item_guide_ad, null);
        RelativeLayout rl = hintView.findViewById(R.id.rl);
        rl.setLayoutParams(new LinearLayout.LayoutParams(CUtils.getScreenWidth(mActivity), ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView ivAd = hintView.findViewById(R.id.iv);
        ImageLoader.load(mActivity, R.mipmap.guide_ad, ivAd);

        if(mGVTwo == null) {
            mGVTwo = new GuiderView.Builder(mActivity)
                    .setStyle(0)
                    .setCorner(mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_8))
                    .setTargetView(adView)
                    .setHintView(hintView)
                    .setHintViewDirection(40)
                    .setHintViewMarginTop(mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_10))
                    .setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideGuide();
                }
            }).create();

            // Tapping the highlighted ad opens LottieAnimAct, hides the ad dot and closes the
            // guide, which also marks step two done.
            mGVTwo.setADClick(v -> {
                ToActUtils.toAct(act, LottieAnimAct.class);
                hidePoint();
                hideGuide();
            });
        }
        mGVTwo.show(wrv, appBar);
    }

    /**
     * Marks step two done so umResume stops showing it, restarts the carousel paused by
     * guideTwoShow, then removes the overlay; mGVTwo is set by then because only its own listeners
     * call this.
     */
    private void hideGuide() {
        SPreferencesUtils.putUserBoolean(Params.PLAN_GUIDE_TWO, false);
        adStart();
        mGVTwo.hide();
    }

    /**
     * Stores the result for planFinishUI and planIngUI and resets the header to a hidden
     * introduction and progress row; planCreateUI shows the progress row again.
     */
    @Override
    public void setUI(PlanHomeBean.Result planBean) {
        this.planBean = planBean;

        rlIntroduction.setVisibility(View.GONE);
        tvPlanHint.setVisibility(View.VISIBLE);
        llPro.setVisibility(View.GONE);
    }

    @Override
    public void unLogin() {
        if(!CUtils.isLogin()) {
            String hint = "你还未登录哟~";
            SpannableString spannableString = new SpannableString(hint);
            ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(cxt, R.color.c98B6E4));
            // Colors characters 3 and 4 of the hint, the word for log in; the end index 5 is
            // exclusive.
            spannableString.setSpan(span, 3, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvDayHint.setText(spannableString);
            tvDayHint.setOnClickListener(v -> CUtils.toLogin(cxt));
        }else {
            // When logged in only the click-to-login is removed; the text is left for planStart or
            // planUnStart to set.
            tvDayHint.setOnClickListener(null);
        }
    }

    @Override
    public void setAdapter(List<PlanHomeBean.Result.RecommendsBean> recommends) {
        adapter.replaceList(recommends);
    }

    @Override
    public void setTarget(List<PlanTargetListBean.ResultBean.ListBean> list) {
    }

    @Override
    public void hideRecommendTitle() {
        llRecTitle.setVisibility(View.GONE);
    }

    @Override
    public void showRecommendTitle() {
        llRecTitle.setVisibility(View.VISIBLE);
    }

    @Override
    public void planStart(String plan_day) {
        String txtHint = String.format("你已练习 %s 天", plan_day);
        tvDay.setBackgroundResource(R.drawable.bg_plan_txt_top);
        tvDay.setText(plan_day);
        tvDayHint.setText(txtHint);
        // Starts singular and switches to days when the count parses above 1: "1" stays day, "3"
        // becomes days, and a non-numeric value is caught and keeps day.
        day.setText("day");
        try {
            if (Integer.valueOf(plan_day) > 1) {
                day.setText("days");
            }
        }catch (Exception e) {

        }
    }

    @Override
    public void planUnStart() {
        tvDay.setText("");
        // An empty count is shown on a frame image rather than the text background used by
        // planStart.
        tvDay.setBackgroundResource(R.mipmap.plan_day_frame);
        tvDayHint.setText("你还未开始练习");
        day.setText("day");
    }

    @Override
    public void planCreateUI(PlanHomeBean.Result.PlanBean plan) {
        // Saved here so the click handlers set in planFinishUI and planIngUI open this plan; those
        // lambdas read the fields when clicked, not when set.
        this.id = plan.getId();
        this.title = plan.getTitle();
        int count = plan.getSub_plan_count();
        int index = plan.getSub_plan_index();
        tvPlanHint.setVisibility(View.VISIBLE);
        llPro.setVisibility(View.VISIBLE);
        // Max is the sub-plan count and progress the current index; index 3 of count 7 fills three
        // sevenths and the label reads 继续练习 3/7.
        pro.setMax(count);
        pro.setProgress(index);
        tvPro.setText(String.format("继续练习 %s/%s", index, count));
        tvPlanName.setText(plan.getTitle());
        tvPlanHint.setText(plan.getSummary());
    }

    @Override
    public void planFinishUI() {
        // Needs setUI to have stored a result with a plan, since planBean and its plan are
        // dereferenced directly here.
        curPlanFinish = true;
        PlanHomeBean.Result.PlanBean plan = planBean.getPlan();
        int count = plan.getSub_plan_count();
        int index = plan.getSub_plan_index();
        ImageLoader.loadTopR(cxt, planBean.getPlan().getImage(), ivPlan, 5, R.mipmap.def_pic);
        tvPro.setText(String.format("重新练习 %s/%s", index, count));
        // The restart label passes true to toPlanAct, while tapping the plan card passes false.
        tvPro.setOnClickListener(v -> presnenter.toPlanAct(act, id, title, true));
        llCurPlan.setOnClickListener(v -> presnenter.toPlanAct(act, id, title, false));
    }

    @Override
    public void planIngUI() {
        llToPlan.setVisibility(View.VISIBLE);
        animHint.setVisibility(View.GONE);
        curPlanFinish = false;
        // The image loads only when the stored result, its plan and the image URL are all present.
        if(planBean != null && planBean.getPlan() != null && planBean.getPlan().getImage() != null) {
            ImageLoader.loadTopR(cxt, planBean.getPlan().getImage(), ivPlan, 5, R.mipmap.def_pic);
        }
        // For a plan in progress the label opens the start flow instead of the restart set by
        // planFinishUI.
        tvPro.setOnClickListener(v -> presnenter.toStartPlanAct(act, id, title));
        llCurPlan.setOnClickListener(v -> presnenter.toPlanAct(act, id, title, false));
    }

    @Override
    public void planUnCreateUI() {
        // With no plan created the card is hidden, and for logged-in users the looping hint
        // animation restarts from its first frame.
        llToPlan.setVisibility(View.GONE);
        curPlanFinish = false;
        if(CUtils.isLogin()) {
            animHint.setVisibility(View.VISIBLE);
            animHint.setProgress(0f);
            animHint.playAnimation();
        }
    }

    public void refreshCurPlan() {
        initData();
    }

    private void initAdapter() {
        // Binds each recommendation row; its position is stored as a string tag so the row click
        // handler can read it back.
        adapter = new BaseRecyclerAdapter<PlanHomeBean.Result.RecommendsBean>(cxt) {
            @Override
            public int onCreateViewLayoutID(int viewType) {
                return R.layout.item_plan_recommend;
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                PlanHomeBean.Result.RecommendsBean p = mList.get(position);
                holder.setTag(R.id.ll, "" + position);
                holder.setText(R.id.tvPlanName, p.getTitle());
                holder.setText(R.id.tvPlanHint, p.getSummary());
                holder.setText(R.id.tvDayCount, p.getSub_plan_count() + "天");
                holder.setText(R.id.tvUserCount, p.getStudy_user_count() + "人练习");
                ImageLoader.load(cxt, R.mipmap.ic_user_count, (ImageView) holder.get(R.id.ivUserCount));
                ImageLoader.loadTopR(cxt, p.getImage(), (ImageView) holder.get(R.id.ivPlan), 4, R.mipmap.def_pic);
                holder.get(R.id.ll).setOnClickListener(v -> {
                    if(shake.check(v.getId()))  {
                        return;
                    }
                    // Parses the tag set at bind time back to a list position to pick the plan to
                    // open.
                    int clickedPosition = Integer.valueOf("" + v.getTag());
                    PlanHomeBean.Result.RecommendsBean plan = mList.get(clickedPosition);
                    presnenter.toPlanAct(act, plan.getId(), plan.getTitle(), false);
                    // Clears the new flag on the bound item so the rebind below hides ivNew.
                    p.setIs_new(false);
                    // +1 skips the header view of the wrapping recycler view
                    adapter.notifyItemChanged(clickedPosition + 1);
                });
                // ivNew is set on every bind, both ways, so a recycled row never keeps a stale
                // badge.
                if (p.getIs_new()) {
                    holder.setVisible(R.id.ivNew, View.VISIBLE);
                } else {
                    holder.setVisible(R.id.ivNew, View.GONE);
                }
            }
        };
        wrv.setAdapter(adapter);
    }

    @Override
    public void setNoMoreData(boolean noMoreData) {

    }

    @Override
    public void finishLoadMoreWithNoMoreData() {

    }

    @Override
    public void finishLoadMore() {

    }

    @Override
    public void finishRefresh() {

    }

    public void onWebPageFinishedEvent() {
        JLog.d("onWebPageFinishedEvent");
        // Only records that the ad page finished and logs it.
        isWebPageFinished = true;
    }

    /**
     * Showing restarts the carousel, reveals adView and keeps the first ad's URL when the list is
     * not empty; hiding only hides adView and leaves the carousel and adUrl as they were.
     */
    public void ShowHideAd(boolean show, ADBean adBean) {
        if(show) {
            adStart();
            adView.setVisibility(View.VISIBLE);
            List<AdInfoBean> adsList = adBean.getAdsList();
            if(!CollectionUtil.isEmpty(adsList)) {
                adUrl = adsList.get(0).getUrl();
            }
        }else {
            adView.setVisibility(View.GONE);
        }
    }

    /**
     * Skips when shake.check() reports true; otherwise registers a callback with adLayout that,
     * when called, waits 1000 ms and runs AppSwiper.start() in the ad web view, logging the result
     * through AdStartCallback.
     */
    private void adStart() {
        if(shake.check()) {
            return;
        }

        adLayout.setBack(() -> {
            adLayout.postDelayed(() -> {
                adLayout.getmWebView().evaluateJavascript("javascript:AppSwiper.start()", new AdStartCallback(this));
            }, 1000);
        });
    }

    /**
     * Removes the callback registered by adStart, then runs AppSwiper.stop() in the ad web view at
     * once and logs the result.
     */
    private void adStop() {
        adLayout.setBack(null);
        adLayout.getmWebView().evaluateJavascript("javascript:AppSwiper.stop()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                JLog.d("onWebPageFinishedEvent:" + s);
            }
        });
    }

    /**
     * Only hides the view; POINT_1_6_BANNER is left as is, so a later showPoint shows the dot
     * again unless onClick stored it as false.
     */
    public void hidePoint() {
        pointAd.setVisibility(View.GONE);
    }

    /**
     * Only ever turns dots on: each shows while its flag is unset or true, and a false flag leaves
     * the current visibility unchanged.
     */
    public void showPoint() {
        if(SPreferencesUtils.getUserBoolean(Params.POINT_1_6_BANNER, true)) {
            pointAd.setVisibility(View.VISIBLE);
        }
        if(SPreferencesUtils.getUserBoolean(Params.POINT_1_6_CALENDAR, true)) {
            pointCalendar.setVisibility(View.VISIBLE);
        }
    }
}
