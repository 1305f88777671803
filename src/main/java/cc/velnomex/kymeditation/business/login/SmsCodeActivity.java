/*
 * Drives the SMS verification-code screen for four flows chosen by the ky_page_type extra:
 * checking a phone number (4), resetting a password (5), logging in by code (6) and binding a
 * phone to a WX login (7). initData reads the phone and country code and sets up SmsCodePresenter.
 * It then either starts the resend countdown or requests a code. The code typed into CodeEditView
 * goes to the presenter. The public onLoginSuccess and onBindPhoneSuccess handle the outcomes,
 * routing each flow to caching, the reset screen or finish. The isEnable flag, flipped by the
 * countdown callbacks, gates the resend button.
 */
package cc.velnomex.kymeditation.business.login;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseActivity;
import cc.velnomex.kymeditation.bean.profile.LoginResult;
import cc.velnomex.kymeditation.bean.profile.SmsCode;
import cc.velnomex.kymeditation.bean.users.PubUser;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.business.helper.LoginManager;
import cc.velnomex.kymeditation.business.login.presenter.SmsCodePresenter;
import cc.velnomex.kymeditation.caches.KYCache;
import cc.velnomex.kymeditation.caches.UserCache;
import com.dalnotra.kotlin.utils.StatusBarUtil;
import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.utils.UMUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.entities.ThirdInfoEntity;
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.entities.WXInfoEntity;
import cc.velnomex.kymeditation.enmus.LoginType;
import cc.velnomex.kymeditation.enmus.Sex;
import com.dalnotra.kotlin.commom.eventbus.MessageEvent;
import cc.velnomex.kymeditation.interfaces.EditInputListener;
import com.dalnotra.kotlin.utils.KYClickListener;
import cc.velnomex.kymeditation.network.NetApi;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.RxCountDownHelper;
import cc.velnomex.kymeditation.utils.ToastUtils;
import cc.velnomex.kymeditation.widgets.CodeEditView;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * Sms
 */
public class SmsCodeActivity extends BaseActivity {

    @BindView(R.id.tv_phone_desc)
    TextView mTxtPhoneDesc;
    @BindView(R.id.tv_next)
    TextView mTxtNext;
    @BindView(R.id.tv_not_receive)
    TextView mTxtReceive;

    @BindView(R.id.code_edit_view)
    CodeEditView mCodeEditView;
    @BindView(R.id.iv_login_phone)
    ImageView mImgPhone;

    /**
     * Gate for the resend button: false while a countdown runs and after doBusiness, and true only
     * once onCountDownFinish runs.
     */
    private boolean isEnable = false;

    /**
     * Stays 0 when the ky_page_type extra is absent, and 0 matches no case below, so nothing is
     * sent or counted down.
     */
    private int mPageType;

    private String mPhoneNum;
    private String mCountryCode;

    private RxCountDownHelper rxCountDownHelper;
    private SmsCodePresenter smsCodePresenter;
    /**
     * Code type sent with each request. onSendSmsCode maps pages 4 and 5 to "2", page 6 to "0" and
     * page 7 to "1". Any other page keeps the last value.
     */
    private String mType = "0";

    @Override
    protected void onSettingToolbar() {
        StatusBarUtil.darkMode(mActivity, false);
        if (mToolbar != null) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
            mToolbar.showRightMenus(false);

            mToolbar.showLeftMenus(true);

            mToolbar.showMainTitle(true);
            mToolbar.setMainTitle("登录");
            mToolbar.setMainTitleSize(13);
            mToolbar.setMainTitleColor(Color.parseColor("#2A2E43"));
            mToolbar.showLeftMenus(true);
            mToolbar.isShowToolbarLine(false);
        }
        StatusBarUtil.darkMode(mActivity, 0, 0);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent.hasExtra("ky_page_type")) {
            mPageType = intent.getIntExtra("ky_page_type", 6);
        }

        if (intent.hasExtra("phone_num")) {
            mPhoneNum = intent.getStringExtra("phone_num");
        }

        if (intent.hasExtra("country_code")) {
            mCountryCode = intent.getStringExtra("country_code");
        }

        // The cached number must be filled in before the presenter is initialised, because init
        // receives mPhoneNum as it stands here.
        if (StringUtils.isEmpty(mPhoneNum)) {
            mPhoneNum = KYCache.getInstance().getPhoneNum();
        }

        rxCountDownHelper = RxCountDownHelper.getInstance();

        smsCodePresenter = new SmsCodePresenter();
        smsCodePresenter.init(this, mPhoneNum, mCountryCode);

        // Pages 4, 5 and 7 only start the countdown and send no request here. Page 6 asks the
        // presenter to send a code but does not start a countdown in this method.
        switch (mPageType) {
            case 4://验证电话号码是否存在
            case 5://重设密码
            case 7://绑定手机
                onSendSmsCodeSucc();
                break;
            case 6: //验证码登录
                onSendSmsCode();
                break;
            default:
                break;
        }
    }

    private void onSendSmsCode() {
        // Guards calls made before initData has created the presenter.
        if (smsCodePresenter == null) {
            return;
        }
        switch (mPageType) {
            case 4://验证电话号码是否存在
            case 5://重设密码
                mType = "2";
                break;
            case 6: //验证码登录
                mType = "0";
                break;
            case 7://绑定手机
                mType = "1";
                break;
            default:
                break;
        }

        // When NetApi.DEBUG is set, the test send is used and the regular send is skipped.
        if (NetApi.DEBUG) {
            smsCodePresenter.onSendSmsCodeTest(mType);
            return;
        }

        smsCodePresenter.onSendSmsCode(mType);
    }

    @Override
    public void initView() {
        /**
         * 以下两句修改后，TextView下面的下划线才会出来
         */
        mTxtReceive.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mTxtReceive.getPaint().setAntiAlias(true);
    }

    public void onSendSmsCodeSucc() {
        // The phone number fills the sms_dest_formatter string resource.
        mTxtPhoneDesc.setText(String.format(getString(R.string.sms_dest_formatter), mPhoneNum));

        // Runs a countdown of 60 with step 1 through the helper. Each tick value a becomes the
        // number shown as 60 - a, so a tick of 15 shows 45. The completion action unlocks
        // resending.
        rxCountDownHelper.countDown(60L, 1L, new Consumer<Long>() {
            @Override
            public void accept(Long a) throws Exception {
                LogUtils.e("倒计时");
                onCountDown(60L - a);
            }
        }, new Action() {
            @Override
            public void run() {
                LogUtils.e("重新发送");
                onCountDownFinish();
            }
        });
    }

    private void onCountDown(Long counts) {
        // Updates are skipped once mActivity is null. runOnUiThread keeps the view changes on the
        // main thread, whichever thread the helper ticks on.
        if (mActivity == null) {
            return;
        }
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mTxtNext.setEnabled(false);
                mTxtNext.setSelected(true);
                isEnable = false;
                mTxtNext.setText(String.format(getString(R.string.send_sms_code_formatter), counts));
            }
        });
    }

    public void onCountDownFinish() {
        if (mActivity == null) {
            return;
        }
        mActivity.runOnUiThread(() -> {
            isEnable = true;
            mTxtNext.setEnabled(true);
            mTxtNext.setSelected(false);
            mTxtNext.setText("重新发送");
        });
    }

    @Override
    public void doBusiness() {
        // Starting state: the button is locked and carries the resend label. While a countdown
        // runs, its ticks replace this text.
        mTxtNext.setSelected(false);
        isEnable = false;
        mTxtNext.setText("重新发送");

    }

    @Override
    public void initListener() {
        // When CodeEditView reports the entry complete, the full code goes to onSmsCodeValid.
        mCodeEditView.setOnInputEndCallBack(new EditInputListener() {
            @Override
            public void input(String text) {
                LogUtils.e("text >> " + text);

                onSmsCodeValid(text);
            }

            @Override
            public void afterTextChanged(String text) {
            }
        });

        mTxtNext.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                // Taps are ignored while isEnable is false, that is, until the countdown finishes.
                if (isEnable) {
                    onSendSmsCode();
                }
            }
        });

        /**
         * 收不到短信
         */
        mTxtReceive.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                // Records the analytics event before opening the web page at NetApi.NO_SMS_CODE.
                UMUtils.getInstance().onEvent(SmsCodeActivity.this, UMParams.v1_clk_login_securitycode_fail);
                ActivityBridge.toWebActivity(mActivity, NetApi.NO_SMS_CODE);
            }
        });
    }

    private void onSmsCodeValid(String code) {
        // Pages 4 to 6 verify the code through the presenter's SMS login behind a progress dialog.
        // Page 7 binds the phone instead, and other pages ignore the code.
        switch (mPageType) {
            case 4://验证电话号码是否存在
            case 5://重设密码
            case 6: //验证码登录
                showProgressDialog();
                smsCodePresenter.onLoginSms(mPhoneNum, mCountryCode, code);
                break;

            case 7://绑定手机
                onBindPhone(code);
                break;
            default:
                break;
        }
    }

    private void onBindPhone(String code) {
        // Only a WX login type leads to a request. A null or any other type does nothing.
        LoginType loginType = UserCache.getInstance().getMemoryLoginType();
        if (loginType != null) {
            LogUtils.e("loginType >> " + loginType.getValue());
            switch (loginType) {
                case WX:
                    ThirdInfoEntity thirdInfoEntity = UserCache.getInstance().getThirdInfoEntity();
                    bindPhoneWx(loginType, thirdInfoEntity, code);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 绑定手机号和第三方
     *
     * @param loginType
     * @param thirdInfoEntity
     */
    private void bindPhoneWx(LoginType loginType, ThirdInfoEntity thirdInfoEntity, String code) {
        WXInfoEntity info = thirdInfoEntity.getWxInfo();
        // Without WX info, no update request is made.
        if (info != null) {

            // Maps the WX sex value to Sex: 1 gives BOY, 2 gives GIRL, and anything else stays
            // NONE. An empty string fills the argument after the nickname.
            int genderType = info.getSex();
            Sex sex = Sex.NONE;
            if (genderType == 1) {
                sex = Sex.BOY;
            } else if (genderType == 2) {
                sex = Sex.GIRL;
            }
            if (smsCodePresenter != null) {
                smsCodePresenter.doAuthUpdate(mPhoneNum, code, info.getNickname(),
                        "", sex.getKey(), loginType);
            }
        }
    }

    /**
     * Dispatches a verified code by page type. Each branch starts from a PubUser carrying only the
     * user id.
     */
    public void onLoginSuccess(LoginResult loginResult) {
        PubUser pubUser = new PubUser();
        pubUser.setId(loginResult.getUser_id());
        switch (mPageType) {
            //验证电话号码是否存在
            case 4:
                // Page 4 keeps this screen open. It updates only the token and opens the reset
                // screen as type 5 with request code 102. This screen closes later on a
                // RESET_PASSWORD_SUCCESS event.
                ActivityBridge.toPwdResetActivityForResult(mActivity, mPhoneNum, mCountryCode,
                        5, 102);

                LoginManager.getInstance().updateToken(loginResult);
                break;
            //验证码登录
            case 6:
                LogUtils.e("验证码登录成功");
                // The login type is stored in UserCache and on the PubUser before the private
                // overload caches the user.
                UserCache.getInstance().setLoginType(LoginType.PHONE_SMS);
                pubUser.setLoginType(LoginType.PHONE_SMS.getKey());

                onLoginSuccess(loginResult, pubUser);
                ToastUtils.showShort("登录成功");

                //登录成功，刷新计划与关注页面
                EventBus.getDefault().post(new Event.RefreshPlanEvent());
                EventBus.getDefault().post(new Event.RefreshFollowFragment());
                break;
            //重设密码
            case 5:
                // Pages 5 and 7 first run the shared success steps, which call finish(). They then
                // open the reset screen with their own type and request code 102.
                onLoginSuccess(loginResult, pubUser);
                ActivityBridge.toPwdResetActivityForResult(mActivity, mPhoneNum, mCountryCode,
                        5, 102);
                break;
            //绑定手机
            case 7:
                onLoginSuccess(loginResult, pubUser);
                ActivityBridge.toPwdResetActivityForResult(mActivity, mPhoneNum, mCountryCode,
                        7, 102);
                break;

            default:
                break;
        }

    }

    /**
     * Shared success steps: cache the phone and country code with an empty password and the user
     * id, cache the user, hand the result to LoginManager, call notifyLoginSuccess, then finish
     * this screen.
     */
    private void onLoginSuccess(LoginResult loginResult, PubUser pubUser) {
        UserCache.getInstance().onCachePhonePwd(mPhoneNum, mCountryCode, "", loginResult.getUser_id());
        UserCache.getInstance().cacheLoginUser(pubUser);

        LoginManager.getInstance().onLoginSuccess(mActivity, loginResult);
        LoginManager.getInstance().notifyLoginSuccess();

        finish();
    }

    @Override
    public void onEventMainThread(MessageEvent event) {
        // Null events are ignored. Either listed event type finishes this screen, which covers
        // page 4, where onLoginSuccess leaves it open.
        if (event == null) {
            return;
        }

        switch (event.eventType) {
            //重设密码
            case RESET_PASSWORD_SUCCESS:
                //设置密码成功后，关闭当前页面
                finish();
                break;
            case LOGIN_SUCCESS:
                //登录成功后，关闭当前页面
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Disposes the countdown helper before the base teardown. The helper is null only if
        // initData never ran.
        if (rxCountDownHelper != null) {
            rxCountDownHelper.dispose();
        }
        super.onDestroy();
    }

    ////////////////////////////////////////////////////////////////////////////
    public void onTestSendSmsCodeSucc(SmsCode smsCode) {
        // A null result is ignored; otherwise toasts are set to show centred.
        if (smsCode == null) {
            return;
        }
        ToastUtils.setGravity(Gravity.CENTER, 0, 0);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_sms_code;
    }


    public void onBindPhoneSuccess(LoginResult loginResult) {
        // A null result is ignored. Otherwise login is completed through LoginManager and result
        // code 101 is set, but this method does not call finish().
        if (loginResult != null) {
            LoginManager.getInstance().onLoginSuccess(mActivity, loginResult);
            LoginManager.getInstance().notifyLoginSuccess();

            setResult(101);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page analytics start here and end in onPause under the same key, so the two calls must
        // stay paired.
        UMUtils.onPageStart(UMParams.v1_pv_login_securitycode);
    }

    @Override
    protected void onPause() {
        super.onPause();
        UMUtils.onPageEnd(UMParams.v1_pv_login_securitycode);
    }
}
