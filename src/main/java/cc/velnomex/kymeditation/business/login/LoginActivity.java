/*
 * Sign-in screen whose layout and handlers depend on a mode number read from the launching intent:
 * 1 sends an SMS code for a phone number, 2 logs in with phone and password, 3 hides the password
 * and third-party rows. Text watchers on the phone and password fields keep two validity flags,
 * and onCheckStatus turns them into the selected state of the next button. Login requests go to a
 * LoginPresenter built with this activity and the mode, and the public onLoginSuccess,
 * onThirdLoginSuccess and onHandleError methods take the results. WX login runs through a shared
 * SocialHelper that answers through loginSuccess or socialError, and the screen closes through an
 * overridden finish that adds a slide-out animation.
 */
package cc.velnomex.kymeditation.business.login;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseActivity;
import cc.velnomex.kymeditation.bean.profile.Country;
import cc.velnomex.kymeditation.bean.profile.LoginResult;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.business.helper.LoginManager;
import cc.velnomex.kymeditation.business.login.presenter.LoginPresenter;
import cc.velnomex.kymeditation.caches.KYCache;
import cc.velnomex.kymeditation.caches.UserCache;
import com.dalnotra.kotlin.utils.StatusBarUtil;
import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.utils.UMUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.SocialHelper;
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.callback.SocialLoginCallback;
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.entities.ThirdInfoEntity;
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.social.SocialUtil;
import cc.velnomex.kymeditation.constants.SPConstants;
import cc.velnomex.kymeditation.enmus.LoginType;
import com.dalnotra.kotlin.commom.eventbus.MessageEvent;
import cc.velnomex.kymeditation.fonts.KYCommunityFont;
import cc.velnomex.kymeditation.fonts.KYFontApp;
import com.dalnotra.kotlin.utils.KYClickListener;
import cc.velnomex.kymeditation.network.ApiHelper;
import cc.velnomex.kymeditation.network.NetApi;
import cc.velnomex.kymeditation.utils.KeyboardUtils;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;
import cc.velnomex.kymeditation.widgets.popups.KYPopUp;

import com.mikepenz.iconics.IconicsDrawable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity implements SocialLoginCallback {

    @BindView(R.id.tv_cn_title)
    TextView mTxtLoginHint;
    @BindView(R.id.et_input_phone)
    EditText mEtInputPhone;
    @BindView(R.id.tv_country_code)
    TextView mTxtCountryCode;
    @BindView(R.id.tv_miss_pwd)
    TextView mTxtMissPwd;
    @BindView(R.id.tv_next)
    TextView mTxtNext;
    @BindView(R.id.tv_login_pwd)
    TextView mTxtToPwd;
    @BindView(R.id.tv_code_login)
    TextView mTxtToSmsCode;
    @BindView(R.id.iv_login_phone)
    ImageView mImgPhone;
    @BindView(R.id.ll_pwd_login)
    LinearLayout mLayPwdLogin;
    @BindView(R.id.ll_third_login)
    LinearLayout mLayThird;
    @BindView(R.id.et_input_pwd)
    EditText mEtPwd;
    @BindView(R.id.iv_down_pop)
    ImageView mImgDownPop;
    @BindView(R.id.tv_protocol)
    TextView mTxtProtocol;
    @BindView(R.id.tv_privacy)
    TextView mTxtPrivacy;
    @BindView(R.id.iv_wechat)
    ImageView mImgWeChat;
    @BindView(R.id.iv_qq)
    ImageView mImgQQ;
    @BindView(R.id.iv_sina)
    ImageView mImgSina;
    @BindView(R.id.ll_user_protocol)
    LinearLayout mLayUserProtocol;

    private List<Country> mCountryList = new ArrayList<>();

    /**
     * Defaults to 1 when the intent has no login_TYPE extra, and is read by initView,
     * onCheckStatus, the event handler, onResume and onPause.
     */
    private int mLoginType = 1; // 1:验证码 2:密码 3:第三方
    /**
     * Comes from the intent and prefills the phone field in mode 2; in mode 2, onCheckStatus also
     * overwrites it with the field's trimmed text after each edit.
     */
    private String mPhoneNum;
    /**
     * Country code from the intent, shown in the country code field only in mode 2.
     */
    private String mCountryCode;
    private LoginPresenter loginPresenter;
    private KYPopUp mPopupWindow;

    /**
     * Both flags are set by the text watchers; in mode 2, onCheckStatus recomputes isPhoneValid
     * with its own length rule, which replaces the watcher's value.
     */
    private boolean isPhoneValid = false;
    private boolean isPwdValid = false;


    @Override
    protected void onSettingToolbar() {
        // The status bar is white with dark content, and the toolbar shows only a title and a
        // close icon on the right that finishes the screen.
        StatusBarUtil.darkMode(mActivity, Color.WHITE, 1.0f);
        if (mToolbar != null) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
            mToolbar.showRightMenus(true);
            mToolbar.showLeftMenus(false);
            mToolbar.showMainTitle(true);
            mToolbar.setMainTitle("登录");
            mToolbar.setMainTitleSize(14.0f);
            mToolbar.setMainTitleColor(Color.parseColor("#2A2E43"));
            mToolbar.setRightIcon(KYCommunityFont.Icon.ky_icon_close, Color.parseColor("#33383E"));
            mToolbar.isShowToolbarLine(false);
            mToolbar.getRightLayout().setOnClickListener(new KYClickListener() {
                @Override
                public void dealClick(View view) {
                    finish();
                }
            });
        }
    }

    @Override
    public void initData(Bundle bundle) {
        // Centres the toasts shown through ToastUtils.
        ToastUtils.setGravity(Gravity.CENTER, 0, 0);
        Intent intent = getIntent();
        // Each extra is optional: a missing login_TYPE keeps mode 1, and a missing phone or
        // country code leaves that field null.
        if (intent.hasExtra("login_TYPE")) {
            mLoginType = intent.getIntExtra("login_TYPE", 1);
        }
        if (intent.hasExtra("phone_num")) {
            mPhoneNum = intent.getStringExtra("phone_num");
        }
        if (intent.hasExtra("country_code")) {
            mCountryCode = intent.getStringExtra("country_code");
        }

        // The presenter gets this activity and the mode here, before any click handler can call
        // it; initView then builds the layout for the same mLoginType.
        loginPresenter = new LoginPresenter();
        loginPresenter.init(this, mLoginType);
        // Uses the SocialHelper held by SocialUtil; onActivityResult forwards results to it and
        // onDestroy clears it.
        socialHelper = SocialUtil.INSTANCE.socialHelper;
        // Posts a SetFstEvent to EventBus subscribers, then asks ApiHelper to recheck the time
        // difference, which is checked again after each successful login.
        EventBus.getDefault().post(new Event.SetFstEvent());
        ApiHelper.getInstance().onCheckTimeDiff();

    }

    @Override
    public void initView() {
        // The three third-party icons are drawn from an icon font at 38dp; only the WX icon gets
        // its own colour, and the other two share a grey.
        IconicsDrawable qqDrawable = new IconicsDrawable(mContext).icon(KYFontApp.Icon.ky_QQ).color(Color.parseColor("#BABDC3")).sizeDpX(38).sizeDpY(38);
        mImgQQ.setImageDrawable(qqDrawable);

        IconicsDrawable wxDrawable = new IconicsDrawable(mContext).icon(KYFontApp.Icon.ky_wx).color(Color.parseColor("#62b900")).sizeDpX(38).sizeDpY(38);
        mImgWeChat.setImageDrawable(wxDrawable);

        IconicsDrawable sinaDrawable = new IconicsDrawable(mContext).icon(KYFontApp.Icon.ky_wb).color(Color.parseColor("#BABDC3")).sizeDpX(38).sizeDpY(38);
        mImgSina.setImageDrawable(sinaDrawable);
        IconicsDrawable downDrawable = new IconicsDrawable(mContext).icon(KYFontApp.Icon.ky_drop_down).color(Color.parseColor("#33383E")).sizeDpX(6).sizeDpY(4);
        mImgDownPop.setImageDrawable(downDrawable);
        // setFlags replaces all paint flags, which is why anti-aliasing is switched back on right
        // after it.
        mTxtProtocol.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        mTxtProtocol.getPaint().setAntiAlias(true);
        mTxtPrivacy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        mTxtPrivacy.getPaint().setAntiAlias(true);
        // Picks the layout for the mode; any other number leaves the layout as inflated, with no
        // handler attached to next here.
        switch (mLoginType) {
            case 1:
                onSetSmsUI();
                break;
            case 2:
                onSetPwdUI();
                break;
            case 3:
                onSetThirdPlatformUI();
                break;
            default:
                break;
        }
    }

    /**
     * Mode 3 hides the password switch, the password row and the third-party row; it adds no text
     * watchers, so nothing here updates the next button's selected state.
     */
    private void onSetThirdPlatformUI() {
        mTxtToPwd.setVisibility(View.GONE);
        mLayPwdLogin.setVisibility(View.GONE);
        mLayThird.setVisibility(View.GONE);
        mTxtNext.setOnClickListener(view -> {
        });
    }

    /**
     * In mode 1, next sends an SMS code for the trimmed phone and the country code text, and the
     * password link opens this screen again for a result, with mode 2 and the same phone and code.
     */
    private void onSetSmsUI() {
        mTxtLoginHint.setText("手机号码");
        mTxtToPwd.setVisibility(View.VISIBLE);
        mLayPwdLogin.setVisibility(View.GONE);
        mTxtNext.setText("发送验证码");
        mLayThird.setVisibility(View.VISIBLE);
        mTxtNext.setOnClickListener(view -> {
            UMUtils.getInstance().onEvent(this, UMParams.v1_clk_login_securitycode);
            String phone = mEtInputPhone.getText().toString().trim();
            String countryCode = mTxtCountryCode.getText().toString().trim();
            loginPresenter.onClickSendSmsCode(countryCode, phone);
        });

        mTxtToPwd.setOnClickListener(view -> {
            UMUtils.getInstance().onEvent(this, UMParams.v1_clk_login_code);
            String phone = mEtInputPhone.getText().toString().trim();
            String countryCode = mTxtCountryCode.getText().toString().trim();
            ActivityBridge.toLoginActivityForResult(this, 2, phone, countryCode);
        });
        // Only the phone watcher is added, since this mode has no password field to check.
        checkPhoneValid();
    }

    /**
     * Runs after each edit and turns the flags into the next button's selected state: modes 1 and
     * 3 need only a valid phone, while mode 2 needs both phone and password. For example, in mode
     * 2 a phone "12" passes the watcher (length over 1) but fails here (length under 3), so next
     * stays unselected.
     */
    private void onCheckStatus() {
        switch (mLoginType) {
            case 3:
                mTxtNext.setSelected(this.isPhoneValid);
                break;
            case 2:
                mPhoneNum = mEtInputPhone.getText().toString().trim();
                if (StringUtils.isEmpty(mPhoneNum) || mPhoneNum.length() < 3) {
                    this.isPhoneValid = false;
                } else {
                    this.isPhoneValid = true;
                }
                mTxtNext.setSelected(this.isPhoneValid && this.isPwdValid);
                break;
            case 1:
                mTxtNext.setSelected(this.isPhoneValid);
                break;
            default:
        }
    }

    /**
     * Mode 2 prefills the phone and country code from the intent, shows the back arrow, and hides
     * the protocol row, the password switch and the third-party row. Next starts unselected until
     * both watchers report valid input.
     */
    private void onSetPwdUI() {
        mTxtLoginHint.setText("手机号密码");
        mEtInputPhone.setText(mPhoneNum);
        mTxtCountryCode.setText(mCountryCode);
        if (mToolbar != null) {
            mToolbar.showLeftMenus(true);
        }
        mLayUserProtocol.setVisibility(View.GONE);
        mTxtToPwd.setVisibility(View.GONE);
        mLayPwdLogin.setVisibility(View.VISIBLE);
        mTxtNext.setText("登录");
        mTxtNext.setSelected(false);
        mLayThird.setVisibility(View.GONE);
        mTxtNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyboardUtils.hideSoftInput(mActivity);
                onLoginPwd();
            }
        });
        checkPhoneValid();
        checkPwdValid();
    }

    /**
     * Marks the password valid at 6 or more characters, counted before trimming, then rechecks the
     * button state. Six spaces pass this check but are rejected by onLoginPwd, whose trimmed
     * password is empty.
     */
    private void checkPwdValid() {
        mEtPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().length() >= 6) {
                    isPwdValid = true;
                } else {
                    isPwdValid = false;
                }
                onCheckStatus();
            }
        });
    }

    /**
     * The phone counts as valid once it has at least 2 characters, untrimmed. Each call adds
     * another watcher to the field.
     */
    private void checkPhoneValid() {
        mEtInputPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().length() > 1) {
                    isPhoneValid = true;
                } else {
                    isPhoneValid = false;
                }
                onCheckStatus();
            }
        });
    }

    /**
     * The click runs whether or not next is selected, so these checks decide whether a login is
     * sent. Both guards show the same toast: first the password flag, then an empty trimmed phone
     * or password. isPhoneValid is not consulted here, so any non-empty trimmed phone is enough.
     */
    private void onLoginPwd() {
        String phone = mEtInputPhone.getText().toString().trim();
        String pwd = mEtPwd.getText().toString().trim();
        if (!isPwdValid) {
            ToastUtils.showShort("请填写正确的手机号或者密码");
            return;
        }
        if (StringUtils.isEmpty(phone) || StringUtils.isEmpty(pwd)) {
            ToastUtils.showShort("请填写正确的手机号或者密码");
            return;
        }
        // The country code is read from the field, which a country choice in onActivityResult may
        // have changed.
        loginPresenter.doLoginPwd(phone, mTxtCountryCode.getText().toString().trim(), pwd);
    }

    /**
     * Reads the cached phone, country code and password only to log them. The password is logged
     * as asterisks when present and as an empty string when it is null or empty.
     */
    @Override
    public void doBusiness() {
        Map<String, String> userPhonePwd = UserCache.getInstance().getUserPhonePwd();
        String phone = userPhonePwd.get(SPConstants.CACHE_USER_PHONE);
        String countryCode = userPhonePwd.get(SPConstants.CACHE_USER_COUNTRY_CODE);
        String pwd = userPhonePwd.get(SPConstants.CACHE_USER_PWD);
        LogUtils.e("phone >> " + phone
                + "\ncountryCode >> " + countryCode
                + "\npwd >> " + (StringUtils.isEmpty(pwd) ? "" : "******"));
    }

    /**
     * Attaches the handlers shared by all modes: close and the back arrow both finish the screen,
     * and the protocol and privacy links open web pages.
     */
    @Override
    public void initListener() {
        if (mToolbar != null) {
            mToolbar.getRightLayout().setOnClickListener(new KYClickListener() {
                @Override
                public void dealClick(View view) {
                    finish();
                }
            });
            mToolbar.setOnBackClickListener(view -> {
                finish();
            });
        }
        mImgQQ.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
            }
        });
        mTxtPrivacy.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                ActivityBridge.toWebActivity(mActivity, NetApi.USER_PRIVACY);
            }
        });
        mImgWeChat.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                UMUtils.getInstance().onEvent(mContext, UMParams.v1_clk_login_wechat);
                onLoginWx();
            }
        });
        mImgSina.setOnClickListener(view -> {
        });
        // onActivityResult reads a chosen country when the result code is 123.
        mTxtCountryCode.setOnClickListener(view -> {
            ActivityBridge.toChooseCity(this);
        });
        mTxtMissPwd.setOnClickListener(view -> {
            String phone = mEtInputPhone.getText().toString().trim();
            String countryCode = mTxtCountryCode.getText().toString().trim();
            ActivityBridge.toPwdResetActivity(mActivity, 4, phone, countryCode);
        });
        mLayUserProtocol.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                ActivityBridge.toWebActivity(mActivity, NetApi.USERPACT);
            }
        });
    }

    /**
     * 微信登录
     */
    private void onLoginWx() {
        socialHelper.loginWX(this, this);
    }

    /**
     * Assigned in initData, and null-checked before use in onActivityResult and onDestroy.
     */
    private SocialHelper socialHelper;


    /**
     * Ignores a null country or an unbound view. Otherwise it shows only the code through
     * country_code_formatter, unlike the list rows, which also show the description.
     */
    private void onChosenCountry(Country country) {
        if (country != null && mTxtCountryCode != null) {
            mTxtCountryCode.setText(String.format(getString(R.string.country_code_formatter), country.getCode()));
        }
    }

    /**
     * LOGIN_SUCCESS always closes the screen, while RESET_PASSWORD_SUCCESS closes it only in mode
     * 2; in other modes that event leaves the screen open.
     */
    @Override
    public void onEventMainThread(MessageEvent event) {
        if (event == null) {
            return;
        }
        switch (event.eventType) {
            case LOGIN_SUCCESS:
                finish();
                break;
            case RESET_PASSWORD_SUCCESS:
                if (mLoginType != 2) {
                    return;
                }
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Result code 101 rechecks the time difference and closes the screen. Result code 123 reads a
     * Country from the "country" extra of data and shows its code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e("requestCode >> " + requestCode + "\nresultCode >> " + resultCode);
        if (resultCode == 101) {
            ApiHelper.getInstance().onCheckTimeDiff();
            finish();
        } else if (resultCode == 123) {
            Intent intent = data;
            Country country = intent.getParcelableExtra("country");
            onChosenCountry(country);
        }
        // Whatever the result code, any result with data is also passed to the SocialHelper, even
        // after finish was called above.
        if (data != null && socialHelper != null) {
            socialHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Clears the shared helper when the screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (socialHelper != null) {
            socialHelper.clear();
        }
    }

    /**
     * Called by SocialHelper after WX login. It stores the third-party info in UserCache before
     * the presenter continues the login with it.
     */
    @Override
    public void loginSuccess(ThirdInfoEntity info) {
        LogUtils.e("info.toString() >> " + info.toString());
        UserCache.getInstance().setThirdInfoEntity(info);

        loginPresenter.onThirdLoginSuccess(info);
    }

    /**
     * Falls back to a fixed failure text when the message is null or empty.
     */
    @Override
    public void socialError(String msg) {
        LogUtils.e("msg" + msg);
        ToastUtils.showShort(StringUtils.isEmpty(msg) ? "登录失败" : msg);
    }

    /**
     * Shared end of the password and third-party paths. A null result is ignored; otherwise the
     * time difference is rechecked, LoginManager stores the result and notifies listeners, and the
     * screen closes.
     */
    public void onLoginSuccess(LoginResult model) {
        if (model == null) {
            return;
        }

        ApiHelper.getInstance().onCheckTimeDiff();
        LoginManager.getInstance().onLoginSuccess(mActivity, model);
        LoginManager.getInstance().notifyLoginSuccess();
        finish();
    }

    /**
     * Password path: records PHONE_PWD as the login type and caches the phone, country code,
     * password and user id before the shared success steps run.
     */
    public void onLoginSuccess(LoginResult model, String phone, String pwd, String countryCode) {
        if (model == null) {
            return;
        }
        ApiHelper.getInstance().onCheckTimeDiff();
        UserCache.getInstance().setLoginType(LoginType.PHONE_PWD);
        long userId = model.getUser_id();
        UserCache.getInstance().onCachePhonePwd(phone, countryCode, pwd, userId);
        onLoginSuccess(model);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Every close, whether from the toolbar, an event or a login, slides this screen out to the
     * bottom, with no animation for the screen that appears.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.slide_out_to_bottom);
    }

    /**
     * The third-party path reuses the shared success steps without caching a phone or password.
     */
    public void onThirdLoginSuccess(LoginResult model) {
        onLoginSuccess(model);
    }

    /**
     * Null errors are ignored. With showToast false the error is dropped without feedback;
     * otherwise its message is toasted.
     */
    public void onHandleError(Throwable e, boolean showToast) {
        if (e == null) {
            return;
        }
        if (showToast) {
            ToastUtils.showShort(e.getMessage());
            return;
        }
    }

    /**
     * Records in KYCache that the login view has been shown, then starts page tracking for modes 1
     * and 2; mode 3 is not tracked.
     */
    @Override
    protected void onResume() {
        super.onResume();
        KYCache.getInstance().cacheHasShowLoginView(true);
        switch (mLoginType) {
            case 2:
                UMUtils.onPageStart(UMParams.v1_pv_login_entercode);
                break;
            case 1:
                UMUtils.onPageStart(UMParams.v1_pv_login);
                break;
            default:
                break;
        }
    }

    /**
     * Ends the same page name that onResume started for this mode, so each start has a matching
     * end.
     */
    @Override
    protected void onPause() {
        super.onPause();
        switch (mLoginType) {
            case 1:
                UMUtils.onPageEnd(UMParams.v1_pv_login);
                break;
            case 2:
                UMUtils.onPageEnd(UMParams.v1_pv_login_entercode);
                break;
            default:
                break;
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_login;
    }
}
