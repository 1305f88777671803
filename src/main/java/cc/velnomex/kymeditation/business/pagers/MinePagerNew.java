/*
 * Shows the logged-in user's profile page: it inflates the layout, sets up a toolbar with notice
 * and settings shortcuts, fills counters and practice statistics from a UserInfoModel, and routes
 * row taps to other screens. initPagerView must run first, because onSettingToolBar inside it
 * creates the ViewHolder that initListener, setDefValueUI and updateUserInfo write to; initData
 * creates the MineControllerNew that every load and several taps go through. A load runs from
 * onRequestData, the pull-to-refresh listener or umResume into onGetUserInfo, and then into the
 * controller when the user is logged in. It ends through updateUserInfo or onRequestComplete,
 * which stop the refresh indicator. hasRequestData records whether the first load has happened and
 * is reset by onLoginOut, and the plan figures are mirrored into shared preferences.
 */
package cc.velnomex.kymeditation.business.pagers;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.banners.AdLayout;
import cc.velnomex.kymeditation.base.BaseActivity;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.business.pagers.controllers.MineControllerNew;
import cc.velnomex.kymeditation.business.pagers.model.UserInfoModel;
import cc.velnomex.kymeditation.caches.KYCache;
import cc.velnomex.kymeditation.caches.UserCache;
import com.dalnotra.kotlin.entity.bean.ad.ADBean;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import com.dalnotra.kotlin.utils.JLog;
import com.dalnotra.kotlin.utils.MeasureUtil;
import cc.velnomex.kymeditation.fennotra.utils.Params;
import cc.velnomex.kymeditation.fennotra.utils.SPreferencesUtils;
import com.dalnotra.kotlin.utils.StatusBarUtil;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.utils.UMUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.activities.RechargeAct;
import cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct;
import cc.velnomex.kymeditation.fennotra.view.activities.chat.MyChatListAct;
import cc.velnomex.kymeditation.fennotra.view.activities.community.NoticeAct;
import cc.velnomex.kymeditation.fennotra.view.activities.community.UserDetailAct;
import cc.velnomex.kymeditation.fennotra.view.activities.plan.PlanMyListAct;
import cc.velnomex.kymeditation.fennotra.widgets.CHeaderView;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.utils.KYClickListener;
import cc.velnomex.kymeditation.network.NetApi;
import cc.velnomex.kymeditation.widgets.KYToolbar;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class MinePagerNew extends BasePager {

    private AdLayout adLayout;

    private LinearLayout llAnimLoading;

    private LottieAnimationView animLoading;

    private RelativeLayout rlHead;

    private KYToolbar mToolbar;

    private MRefreshLayout reLayout;

    private UserInfoModel mUserInfoModel;

    private LinearLayout llUserInfo;

    private CHeaderView ivHeader;

    private MineControllerNew mineControllerNew;

    private CUtils cUtils;

    /**
     * Created only in onSettingToolBar and null until then, so any method that touches its views
     * needs initPagerView to have run past that method's null check.
     */
    private ViewHolder viewHolder;

    /**
     * Set by the first load from onRequestData() or umResume and cleared only by onLoginOut; while
     * it is true, onRequestData() does nothing.
     */
    private boolean hasRequestData = false; //是否已经请求过数据

    public MinePagerNew(BaseActivity mActivity){
        super(mActivity);
    }

    @Override
    protected void initPagerView() {
        // With attachToRoot true, inflate returns mContainer itself rather than the layout's root,
        // so mPagerView is the container and the findViewById calls below search everything inside
        // it.
        mPagerView = LayoutInflater.from(mActivity).inflate(R.layout.pager_mine_new, mContainer, true);
        rlHead = (RelativeLayout) mPagerView.findViewById(R.id.rlHead);
        mToolbar = (KYToolbar) mPagerView.findViewById(R.id.toolbar);
        adLayout  = (AdLayout) mPagerView.findViewById(R.id.adLayout);
        reLayout  = (MRefreshLayout ) mPagerView.findViewById(R.id.reLayout);
        llUserInfo = (LinearLayout) mPagerView.findViewById(R.id.llUserInfo);
        ivHeader = (CHeaderView) mPagerView.findViewById(R.id.ivHeader);
        llAnimLoading = (LinearLayout) mPagerView.findViewById(R.id.llAnimLoading);
        // Top padding is the status bar height plus the dp_9 dimension, e.g. a 24 px status bar
        // and a 27 px dimension give 51 px, which keeps the invite animation below the status bar.
        llAnimLoading.setPadding(0, CUtils.getStatusBarHeight(mActivity) + mActivity.getResources().getDimensionPixelSize(R.dimen.dp_9), 0 ,0);
        animLoading = (LottieAnimationView) mPagerView.findViewById(R.id.animLoading);
        animLoading.setAnimation(R.raw.activity_invite);
        // Loops without end once started; setActivityInviteBtn is what rewinds and plays it.
        animLoading.setRepeatCount(LottieDrawable.INFINITE);
        // Must come before the measuring below and before initListener, because besides styling
        // the toolbar it builds viewHolder and sets the default values.
        onSettingToolBar();
        MeasureUtil.getMeasuredHeight(mToolbar);
        // rlHead height is the toolbar's measured height plus the status bar height, e.g. 168 + 72
        // = 240 px; the height is read after the MeasureUtil call on mToolbar.
        LinearLayout.LayoutParams rlMsgHead = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                mToolbar.getMeasuredHeight() + CUtils.getStatusBarHeight(mActivity));
        rlHead.setLayoutParams(rlMsgHead);
        reLayout.loadMoreFinished(true); //禁止加载更多
    }


    /**
     * Delegates to the ad layout, so it needs initPagerView to have assigned adLayout first.
     */
    public ADBean getAdInfo(){
        return adLayout.getAdInfo();
    }

    private void onSettingToolBar(){
        // Returning here leaves cUtils and viewHolder null as well, because both are created
        // further down in this method.
        if(mToolbar == null || mActivity == null) {
            return;
        }
        ((BaseActivity) mActivity).onSettingToolBar(mToolbar);
        StatusBarUtil.setNotchParams(mToolbar, mActivity);
        mToolbar.setMainTitle("");
        mToolbar.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.cF8F8FA));
        mToolbar.showLeftMenus(false);
        mToolbar.showRightMenus(true);
        mToolbar.setRightIcon(mActivity, R.drawable.svg_email_000102);
        mToolbar.ivMsgBg.setVisibility(View.VISIBLE);
        mToolbar.ivLeftBg.setVisibility(View.VISIBLE);
        mToolbar.rlMsg.setOnClickListener(view -> {
            ToActUtils.toActTitle(mActivity, NoticeAct.class, "通知");
        });
        mToolbar.rlLeft.setVisibility(View.VISIBLE);
        ImageLoader.load(mActivity, R.drawable.svg_setting_000102, mToolbar.ivLeft);
        mToolbar.rlLeft.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                UMUtils.getInstance().onEvent(mActivity, UMParams.v1_clk_mine_setting);
                ActivityBridge.toSettingActivity(mActivity);
            }
        });
        // cUtils shortens the nickname in updateUserInfo; viewHolder is written by every method
        // that fills or listens to the rows.
        cUtils = new CUtils();
        viewHolder = new ViewHolder(mPagerView);
        ImageLoader.load(mActivity, R.mipmap.iv_my_collect, viewHolder.ivCollect);
        ImageLoader.load(mActivity, R.mipmap.iv_my_money, viewHolder.ivMoney);
        ImageLoader.load(mActivity, R.mipmap.iv_my_help, viewHolder.ivHelp);
        ImageLoader.load(mActivity, R.drawable.svg_into_909299, viewHolder.ivUserInto);
        ImageLoader.load(mActivity, R.drawable.svg_into_909299, viewHolder.ivChatInto);
        ImageLoader.load(mActivity, R.drawable.svg_into_909299, viewHolder.ivDayExeInto);
        ImageLoader.load(mActivity, R.drawable.svg_into_909299, viewHolder.ivTestInto);
        ImageLoader.load(mActivity, R.drawable.svg_into_909299, viewHolder.ivCollectInto);
        ImageLoader.load(mActivity, R.drawable.svg_into_909299, viewHolder.ivHelpInto);
        ImageLoader.load(mActivity, R.drawable.svg_into_909299, viewHolder.ivMoneyInto);
        // Starts the counters and the stored plan values at 0 until updateUserInfo writes real
        // ones.
        setDefValueUI();
    }

    /**
     * A positive count shows the badge with that number, e.g. 5 shows "5"; zero or a negative
     * count hides it, and getCount then reports -1.
     */
    public void showMsg(int num){
        if(num > 0){
            mToolbar.tvCount.setVisibility(View.VISIBLE);
            mToolbar.tvCount.setText(""+num);
        }else{
            mToolbar.tvCount.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the number back from the badge text. It returns the number only while the badge is
     * visible on screen and its text is non-empty, and -1 otherwise. isShown is also false when an
     * ancestor such as the toolbar is hidden.
     */
    public int getCount(){
        if(mToolbar.tvCount.isShown()){
            String s = mToolbar.tvCount.getText().toString();
            if(!TextUtils.isEmpty(s))
                return Integer.valueOf(s);
        }
        return -1;
    }

    /**
     * Hides the badge but keeps its text, so getCount returns -1 until showMsg shows it again.
     */
    public void hidePoint(){
        mToolbar.tvCount.setVisibility(View.GONE);
    }


    @Override
    public void onStart(){
        super.onStart();
    }



    @Override
    public void initData() {
        // Must run before any data request, because onGetUserInfo and the exam, collection and
        // help taps all call through mineControllerNew.
        mineControllerNew = MineControllerNew.newInstance(this);
        // The refresh listener sets this same id again on each pull-to-refresh.
        if(adLayout != null)
            adLayout.setAdId("c123457ded3446b3a78846de4dc09e43");
    }

    /**请求数据*/
    @Override
    public void onRequestData() {
        // Only the first call loads. The flag is set before the load starts, so a call made while
        // it runs does not start a second one.
        if(!hasRequestData){
            hasRequestData = true;
            onRequestData(true);
        }
    }

    @Override
    public void setNoMoreData(boolean noMoreData) {

    }

    /**
     * Bypasses hasRequestData, so every call loads; the refresh listener and umResume use it
     * directly.
     */
    public void onRequestData(boolean showLoading){
        onGetUserInfo();
    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void finishLoadMore() {

    }

    @Override
    public void finishLoadMoreWithNoMoreData() {

    }


    private void onGetUserInfo(){
        // When logged out no request is made, so the refresh is ended here at once; otherwise it
        // keeps running until updateUserInfo or onRequestComplete is called.
        if(UserCache.getInstance().isLogin()){
            mineControllerNew.onReQuestInfo();
        }else{
            onRequestComplete();
        }
    }

    public void setActivityInviteBtn(boolean isShow){
        // The guard checks animLoading but the next line uses llAnimLoading; initPagerView assigns
        // both, so after it neither is null.
        if(animLoading != null){
            llAnimLoading.setVisibility(isShow ? View.VISIBLE : View.GONE);
            if(isShow){
                // Rewinding to 0 makes each show start the looping animation from its first frame.
                animLoading.setProgress(0);
                animLoading.playAnimation();
            }
        }
    }

    @Override
    protected void initListener() {
        // Opens the invitation page in the web view screen, using the URL held by NetApi.
        llAnimLoading.setOnClickListener(view -> {
            ToActUtils.toWebAct(mActivity, WebViewAct.class, NetApi.getInstance().INVITATION);
        });
        // Pull-to-refresh reloads the user info by the same path as onRequestData(true), ignoring
        // hasRequestData, and sets the ad id again.
        reLayout.setOnRefreshListener(refreshLayout -> {
            onRequestData(true);
            if(adLayout != null)
                adLayout.setAdId("c123457ded3446b3a78846de4dc09e43");
        });

        llUserInfo.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                // Opens the detail screen for the current user's own id.
                ToActUtils.toAct(mActivity, UserDetailAct.class, CUtils.getUserId());
            }
        });

        //帖子
        viewHolder.llDynamic.setOnClickListener(view -> {});
        //关注
        viewHolder.llFollow.setOnClickListener(view -> {
            // The follow and fan rows open the same list screen for the current user; only the
            // mode string, star or fan, differs.
            ToActUtils.toFollowAct(mActivity,  CUtils.getUserId(), "star");
        });
        //粉丝
        viewHolder.llFans.setOnClickListener(view -> {
            ToActUtils.toFollowAct(mActivity,  CUtils.getUserId(), "fan");
        });
        //点赞
        viewHolder.llPraise.setOnClickListener(view -> {});
        //我的计划
        viewHolder.llDayExeInto.setOnClickListener(view -> {
            ToActUtils.toAct(mActivity, PlanMyListAct.class);
        });
        //在线咨询
        viewHolder.llChatInto.setOnClickListener(view -> {
            ToActUtils.toAct(mActivity, MyChatListAct.class);
        });
        //常见测试
        viewHolder.llTestInto.setOnClickListener(view -> {
            // Exam, collection and help navigation go through the controller, so initData must
            // have run before these rows are tapped.
            mineControllerNew.onToExam(mActivity);
        });
        //我的收藏
        viewHolder.llCollect.setOnClickListener(view -> {
            mineControllerNew.onToCollection(mActivity);
        });
        //账户余额
        viewHolder.llMoney.setOnClickListener(view -> {
            UMUtils.getInstance().onEvent(mActivity, UMParams.v1_clk_mine_myaccount);
            Intent intent = new Intent(mActivity, RechargeAct.class);
            // Opened for a result, so the recharge screen can report back to the hosting activity.
            ToActUtils.toResultAct(mActivity, intent);
        });
        //问题反馈
        viewHolder.llHelp.setOnClickListener(view -> {
            UMUtils.getInstance().onEvent(mActivity, UMParams.v1_clk_mine_help);
            mineControllerNew.onToHelpFeedback(mActivity);
        });
    }

    /**
     * Does nothing if reLayout is not yet set; otherwise it stops the refresh indicator without
     * touching any data.
     */
    public void onRequestComplete(){
        if(reLayout != null){
            reLayout.finishRefresh();
        }
    }

    public void updateUserInfo(UserInfoModel mUserInfoModel){
        // A null model returns before anything changes, including finishRefresh.
        if(mUserInfoModel == null){
            return;
        }
        // The cached phone number is replaced only by a non-empty value, while the country code is
        // written whatever it holds, null included.
        if(!StringUtils.isEmpty(mUserInfoModel.getMobile())){
            KYCache.getInstance().setPhoneNum(mUserInfoModel.getMobile());
        }
        KYCache.getInstance().setCountryCode(mUserInfoModel.getCountry_code());
        reLayout.finishRefresh();
        this.mUserInfoModel = mUserInfoModel;
        ivHeader.setData(mUserInfoModel.getAvatar(), mUserInfoModel.getVip());
        viewHolder.tvName.setText(cUtils.nameEllipsis(mUserInfoModel.getNickname()));
        viewHolder.tvDay.setVisibility(View.VISIBLE);
        // Values are inserted through %s, e.g. 12 days gives 已登陆12天.
        viewHolder.tvDay.setText(String.format("已登陆%s天", mUserInfoModel.getFirst_login_days()));
        viewHolder.tvId.setText(String.format("居住证：%s", mUserInfoModel.getId()));
        // An empty or null signature hides the subtitle row instead of showing a blank line.
        if(TextUtils.isEmpty(mUserInfoModel.getSignature())){
            viewHolder.tvSub.setVisibility(View.GONE);
        }else{
            viewHolder.tvSub.setVisibility(View.VISIBLE);
            viewHolder.tvSub.setText(mUserInfoModel.getSignature());
        }
        viewHolder.tvDynamic.setText(""+mUserInfoModel.getTopic_count());
        viewHolder.tvFollow.setText(""+mUserInfoModel.getStars_count());
        viewHolder.tvFans.setText(""+mUserInfoModel.getFans_count());
        viewHolder.tvPraise.setText(""+mUserInfoModel.getZan_count());
        UserInfoModel.Home home = mUserInfoModel.getHome();
        // Without home data, the five plan and usage texts and the stored plan values keep what
        // was set before, e.g. the zeros from setDefValueUI.
        if(home != null){
            viewHolder.tvAllDay.setText(String.format("%s 天", home.getPlan_days()));
            // Seconds become whole minutes, rounded up: 125 s gives 125/60f ≈ 2.08, then ceil
            // gives 3, so 3 分钟; 60 s gives exactly 1, and 0 s gives 0.
            viewHolder.tvAllMinutes.setText(String.format("%s 分钟", (int) Math.ceil(home.getPlan_seconds() / 60f)));
            viewHolder.tvAllFinish.setText(String.format("%s 个", home.getPlan_finish_count()));
            viewHolder.tvChat.setText(String.format("%s 次", home.getConsult_count()));
            viewHolder.tvTest.setText(String.format("%s 个", home.getExam_count()));
            SPreferencesUtils.putString(Params.PLAN_DAYS, ""+home.getPlan_days());
            // PLAN_SECOND receives the same rounded-up minute count shown above, not the raw
            // seconds, e.g. "3" for 125 s.
            SPreferencesUtils.putString(Params.PLAN_SECOND, ""+((int) Math.ceil(home.getPlan_seconds() / 60f)));
            SPreferencesUtils.putString(Params.PLAN_FINISH_COUNT, ""+home.getPlan_finish_count());
        }
        // Posted last, after the caches, the preferences and the views are updated, so subscribers
        // see the new values.
        EventBus.getDefault().post(new Event.UploadUserInfoUIEvent());
    }

    /**
     * Resets the nine displayed counters and the three stored plan values to 0; it is called only
     * from onSettingToolBar, not on logout.
     */
    private void setDefValueUI(){
        viewHolder.tvDynamic.setText("0");
        viewHolder.tvFollow.setText("0");
        viewHolder.tvFans.setText("0");
        viewHolder.tvPraise.setText("0");
        viewHolder.tvAllDay.setText(String.format("%s 天", 0));
        viewHolder.tvAllMinutes.setText(String.format("%s 分钟", 0));
        viewHolder.tvAllFinish.setText(String.format("%s 个", 0));
        viewHolder.tvChat.setText(String.format("%s 次", 0));
        viewHolder.tvTest.setText(String.format("%s 个", 0));
        SPreferencesUtils.putString(Params.PLAN_DAYS, "0");
        SPreferencesUtils.putString(Params.PLAN_SECOND, "0");
        SPreferencesUtils.putString(Params.PLAN_FINISH_COUNT, "0");

    }

    public void onLoginOut(){
        // Only the name is cleared, so the counters and statistics keep the previous user's values
        // until the next update. Clearing the flag lets the next onRequestData() or umResume load
        // again.
        viewHolder.tvName.setText("");
        hasRequestData = false;
    }

    public void onPreviewImageFinish() {

    }

    public void umResume() {
        // The badge is hidden on each resume while the user is logged out.
        if(!CUtils.isLogin()){
            hidePoint();
        }
        UMUtils.onPageStart(UMParams.v1_pv_mine);
        JLog.d(Params.UMExposure, "onPageStart:"+UMParams.v1_pv_mine);
        if(mActivity != null)
            StatusBarUtil.darkMode(mActivity, mActivity.getResources().getColor(R.color.cF8F8FA), 1);

        // Each logged-in resume loads: the first one also sets hasRequestData after the call, and
        // later ones reload with showLoading false. Logged-out resumes load nothing.
        if(CUtils.isLogin()){
            if(!hasRequestData){
                onRequestData(true);
                hasRequestData = true;
            }else{
                onRequestData(false);
            }
        }
    }

    public void umPause() {
        // Ends the page view that umResume started with onPageStart, using the same page key.
        UMUtils.onPageEnd(UMParams.v1_pv_mine);
        JLog.d(Params.UMExposure, "onPageEnd:"+UMParams.v1_pv_mine);
    }

    /**
     * Holds the rows found under mPagerView. ButterKnife.bind in the constructor fills every
     * annotated field through MinePagerNew$ViewHolder_ViewBinding, and a missing id throws there,
     * while the holder is being built.
     */
    static class ViewHolder{

        @BindView(R.id.tvSub)
        TextView tvSub;
        @BindView(R.id.llUserInfo)
        LinearLayout llUserInfo;
        @BindView(R.id.ivDayExeInto)
        ImageView ivDayExeInto;
        @BindView(R.id.llDayExeInto)
        LinearLayout llDayExeInto;
        @BindView(R.id.tvAllMinutes)
        TextView tvAllMinutes;
        @BindView(R.id.tvAllDay)
        TextView tvAllDay;
        @BindView(R.id.tvAllFinish)
        TextView tvAllFinish;
        @BindView(R.id.ivChatInto)
        ImageView ivChatInto;
        @BindView(R.id.llChatInto)
        LinearLayout llChatInto;
        @BindView(R.id.tvChat)
        TextView tvChat;
        @BindView(R.id.tvTest)
        TextView tvTest;
        @BindView(R.id.ivTestInto)
        ImageView ivTestInto;
        @BindView(R.id.llTestInto)
        LinearLayout llTestInto;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvDay)
        TextView tvDay;
        @BindView(R.id.tvId)
        TextView tvId;
        @BindView(R.id.ivUserInto)
        ImageView ivUserInto;
        @BindView(R.id.tvDynamic)
        TextView tvDynamic;
        @BindView(R.id.llDynamic)
        LinearLayout llDynamic;
        @BindView(R.id.tvFollow)
        TextView tvFollow;
        @BindView(R.id.llFollow)
        LinearLayout llFollow;
        @BindView(R.id.tvFans)
        TextView tvFans;
        @BindView(R.id.llFans)
        LinearLayout llFans;
        @BindView(R.id.tvPraise)
        TextView tvPraise;
        @BindView(R.id.llPraise)
        LinearLayout llPraise;

        @BindView(R.id.ivCollect)
        AppCompatImageView ivCollect;
        @BindView(R.id.ivCollectInto)
        AppCompatImageView ivCollectInto;
        @BindView(R.id.llCollect)
        LinearLayout llCollect;
        @BindView(R.id.ivMoney)
        AppCompatImageView ivMoney;
        @BindView(R.id.ivMoneyInto)
        AppCompatImageView ivMoneyInto;
        @BindView(R.id.llMoney)
        LinearLayout llMoney;
        @BindView(R.id.ivHelp)
        AppCompatImageView ivHelp;
        @BindView(R.id.ivHelpInto)
        AppCompatImageView ivHelpInto;
        @BindView(R.id.llHelp)
        LinearLayout llHelp;

        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }



}
