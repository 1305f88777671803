/*
 * Runs a chat-style login screen: the presenter LoginPre turns LoginBody items into views, and
 * each view is appended to llContent while the scroll view is moved to the bottom. The presenter
 * calls back through ILoginView (addItem, the success callbacks, onFinish), and EventBus handlers
 * append extra bubbles after profile steps. Both login paths end in onLoginSuccess, which caches
 * the user, informs LoginManager and closes the screen after a short delay through finishAct.
 * onBackPressed disposes the presenter's timer before the normal back handling.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.profile.Country;
import cc.velnomex.kymeditation.bean.profile.LoginResult;
import cc.velnomex.kymeditation.bean.users.PubUser;
import cc.velnomex.kymeditation.business.helper.LoginManager;
import cc.velnomex.kymeditation.caches.UserCache;
import cc.velnomex.kymeditation.fennotra.iview.ILoginView;
import cc.velnomex.kymeditation.fennotra.model.body.LoginBody;
import cc.velnomex.kymeditation.fennotra.presenter.LoginPre;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import com.dalnotra.kotlin.utils.MeasureUtil;
import cc.velnomex.kymeditation.fennotra.utils.SoftKeyBoardListener;
import com.dalnotra.kotlin.utils.StatusBarUtil;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.CBaseActivity;
import cc.velnomex.kymeditation.fennotra.widgets.MScrollView;
import cc.velnomex.kymeditation.enmus.LoginType;
import cc.velnomex.kymeditation.network.ApiHelper;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @描述： 登录
 */
public class LoginAct extends CBaseActivity<ILoginView, LoginPre> implements ILoginView {


    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.ivIcon)
    ImageView ivIcon;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.sv)
    MScrollView sv;

    @Override
    protected void initView() {
        // Passes the cF8F8FA colour at alpha 1.0 to StatusBarUtil.darkMode, then loads the title
        // icon and the close button image.
        StatusBarUtil.darkMode(act, getResources().getColor(R.color.cF8F8FA), 1.0f);
        ImageLoader.load(act, R.mipmap.yueshi_txt_icon, ivIcon);
        ImageLoader.load(act, R.mipmap.back_cricle, ivClose);
    }




    @Override
    protected void initData(Bundle savedInstanceState) {
        // The presenter's list is cleared first so the conversation restarts from body 1 instead
        // of stacking on entries already held there.
        presnenter.getArrayList().clear();
        LoginBody loginBody = presnenter.getLoginBody(1);
        addView(presnenter.setLayout(loginBody), true);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initListener() {
        // The close icon goes through onBackPressed, so the timer disposal there also runs.
        ivClose.setOnClickListener(view -> onBackPressed());

        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // Scrolls to the bottom 500 ms after the soft keyboard appears, keeping the newest
                // item in view.
                toScrollDown(500);
            }

            @Override
            public void keyBoardHide(int height) {

            }
        });
    }

    @Override
    public void addItem(LoginBody item) {
        // Called by the presenter for each new step, and the item is always added with the scroll.
        View view = presnenter.setLayout(item);
        addView(view, true);
    }

    /**
     * Step2 设置\更改密码
     * 设置密码成功，登录成功
     *
     * @param mobile   手机
     * @param code     验证码
     * @param password 密码
     */
    @Override
    public void onPwdSettingSuc(String mobile, String code, String password) {
        // The user id comes from UserCache, not from a login result, because this callback
        // receives none; the three credentials are cached against that id.
        long currUserId = UserCache.getInstance().getCurrUserId();
        UserCache.getInstance().onCachePhonePwd(mobile, code, password, currUserId);
        ToastUtils.showShort("密码设置成功");
        finishAct();
    }

    @Override
    public void onLoginVerCodeSuccess(LoginResult result) {
        // Only the id and login type are set on this user; passing it non-null makes
        // onLoginSuccess cache the presenter's mobile and code with it.
        PubUser loginUser = new PubUser();
        loginUser.setId(result.getUser_id());
        LogUtils.e("验证码登录成功");
        UserCache.getInstance().setLoginType(LoginType.PHONE_SMS);
        loginUser.setLoginType(LoginType.PHONE_SMS.getKey());

        // The refresh events go out before onLoginSuccess, so subscribers get them before the
        // login screen starts closing.
        EventBus.getDefault().post(new Event.RefreshPlanEvent());
        EventBus.getDefault().post(new Event.RefreshFollowFragment());
        ToastUtils.showShort("登录成功");
        onLoginSuccess(result, loginUser);
    }


    /**
     * Order matters: hide the keyboard, cache credentials and user, notify LoginManager, sync the
     * time difference, then close. loginUser is null for password login, so the credential and
     * user caches are skipped then.
     */
    private void onLoginSuccess(LoginResult result, PubUser loginUser) {
        CUtils.hideKeyboard(ll, act);

        if (loginUser != null) {
            // The code is turned into a string with + "", and the password is stored empty because
            // only the verification-code path reaches this branch.
            UserCache.getInstance().onCachePhonePwd(presnenter.getMobile(), presnenter.getCode() + "", "", result.getUser_id());
            UserCache.getInstance().cacheLoginUser(loginUser);
        }
        LoginManager.getInstance().onLoginSuccess(act, result);
        LoginManager.getInstance().notifyLoginSuccess();
        ApiHelper.getInstance().onCheckTimeDiff();
        finishAct();
    }

    /**
     * 完成
     */
    private void finishAct() {
        // Waits 300 ms on the schedulers set by CUtils.schedulersTransformer, then finishes this
        // activity and posts FinishLoginActEvent, which LoginHomeAct handles when the tag matches.
        // The success paths and onFinish all close the screen through here.
        Observable.timer(300, TimeUnit.MILLISECONDS)
                .compose(CUtils.schedulersTransformer)
                .subscribe(tick -> {
                    finish();
                    EventBus.getDefault().post(new Event.FinishLoginActEvent());
                });
    }

    @Override
    public void onFinish() {
        finishAct();
    }

    /**
     * 密码登录成功
     *
     * @param result   登录结果
     * @param mobile   手机
     * @param code     验证码
     * @param password 密码
     */
    @Override
    public void onLoginPasswordSuccess(LoginResult result, String mobile, String code, String password) {
        // A null result returns with no message and leaves the screen open.
        if (result == null) return;
        // onCheckTimeDiff runs again inside onLoginSuccess, so this path calls it twice.
        ApiHelper.getInstance().onCheckTimeDiff();
        UserCache.getInstance().setLoginType(LoginType.PHONE_PWD);
        long userId = result.getUser_id();
        UserCache.getInstance().onCachePhonePwd(mobile, code, password, userId);

        // Passing null skips the credential and user caching in onLoginSuccess; the credentials
        // were already cached just above.
        onLoginSuccess(result,null);
    }

    /**
     * 添加View
     *
     * @param view    要添加的view
     * @param animate 是否动画
     */
    private void addView(View view, boolean animate) {
        // Views are only appended, never removed, so the conversation grows with each step.
        // animate=false lets a caller add several views and scroll once, as the event handlers
        // below do.
        llContent.addView(view);
        if (animate) {
            toScrollDown(500);
        }
    }

    /**
     * 滚动至底部
     *
     * @param delay 延时
     */
    private void toScrollDown(int delay) {
        // Skips the scroll unless this class's simple name equals the name CUtils reports for the
        // running activity, for example when another screen is on top.
        if (!TextUtils.equals(getClass().getSimpleName(), CUtils.getRunningActivityName(this))) {
            return;
        }
        llContent.postDelayed(new Runnable() {
            @Override
            public void run() {
                MeasureUtil.getHeight(sv);
                // Scrolling to the measured height of sv reaches the bottom; delay 0, which
                // onResume passes, jumps there, and any other delay scrolls smoothly.
                if (delay == 0) {
                    sv.scrollTo(0, sv.getMeasuredHeight());
                } else {
                    sv.smoothScrollTo(0, sv.getMeasuredHeight());
                }
            }
        }, delay);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFixInfoSucEvent(Event.FixInfoSucEvent event) {
        // Only a tag of 110 is handled: the option row is hidden, a text bubble is added without
        // scrolling, then body 14 is added with scrolling, so the screen scrolls once.
        if (event == null || event.getTag() != 110) return;
        presnenter.getLlOption().setVisibility(View.GONE);
        addView(presnenter.setLayout(presnenter.getStrBody("噔噔！这是你的月食居民证，欢迎\n正式成为月食居民。", 3)), false);
        addView(presnenter.setLayout(presnenter.getLoginBody(14)), true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFillOtherInfoSucEvent(Event.FillOtherInfoSucEvent event) {
        // Same sequence for tag 111, ending with body 17.
        if (event == null || event.getTag() != 111) return;
        presnenter.getLlOption().setVisibility(View.GONE);
        addView(presnenter.setLayout(presnenter.getStrBody("感谢你填写信息，月食居委会已经为你" +
                "更新了居民证，请查收！", 3)), false);
        addView(presnenter.setLayout(presnenter.getLoginBody(17)), true);
    }

    @Override
    protected LoginPre createPresenter() {
        return new LoginPre(this, this);
    }

    @Override
    public void finishRefreshMore() {

    }

    public boolean useEventBus() {
        return true;
    }

    @Override
    protected int bindLayout() {
        return R.layout.act_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @BindView fields through LoginAct_ViewBinding, looking them
        // up under the window's decor view after super.onCreate.
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 123 is handled, and the returned Intent must then carry a Country under
        // "country". Its code is written to the last entry of the presenter's list, which must not
        // be empty, and to the presenter itself.
        if (resultCode == 123) {
            Country country = (Country) data.getParcelableExtra("country");
            presnenter.getArrayList().get(presnenter.getArrayList().size() - 1).setCode(country.getCode());
            presnenter.setCode(country.getCode());
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each press, hides the keyboard when CUtils.isShouldHideInput returns true for the
        // focused view and this touch. The event is always passed on to super, so normal touch
        // handling still runs.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View
            View v = getCurrentFocus();
            if (CUtils.isShouldHideInput(v, ev)) {
                CUtils.hideKeyboard(ll, this);
            }
        }
        return super.dispatchTouchEvent(ev);

    }

    @Override
    protected void onResume() {
        super.onResume();
        //滚动至底部
        toScrollDown(0);
    }

    @Override
    public void onBackPressed() {
        // Disposes the presenter's timer when one exists, so it stops before the screen goes; the
        // normal back handling then runs.
        if (presnenter.getTimeDisposable() != null) presnenter.getTimeDisposable().dispose();
        super.onBackPressed();
    }


}
