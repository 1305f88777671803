/*
 * Runs the account and security screen, which shows the phone number, whether a password is set,
 * and the third-party binding states, and lets the user change them. doBusiness asks
 * SecurityPresenter for the bind status. A non-null result comes back through
 * onGetBindStatusSuccess, is stored in mBindStatus and is drawn by updateBindStatus. Later changes
 * update that same object in place: a password-reset result, a third-party bind, or a WeChat
 * unbinding event. Tapping the WeChat row starts a login through SocialHelper when WeChat is
 * unbound, and loginSuccess passes the returned entity to the presenter.
 */
package cc.velnomex.kymeditation.business.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity;
import cc.velnomex.kymeditation.bean.other.BindStatus;
import cc.velnomex.kymeditation.bean.profile.LoginResult;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.business.profile.presenter.SecurityPresenter;
import cc.velnomex.kymeditation.caches.KYCache;
import cc.velnomex.kymeditation.caches.UserCache;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.SocialHelper;
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.callback.SocialLoginCallback;
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.entities.QQInfoEntity;
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.entities.ThirdInfoEntity;
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.social.SocialUtil;
import cc.velnomex.kymeditation.fennotra.view.activities.LogoutHintAct;
import cc.velnomex.kymeditation.fennotra.view.activities.login.ModMobileAct;
import cc.velnomex.kymeditation.constants.SPConstants;
import com.dalnotra.kotlin.utils.KYClickListener;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;
import cc.velnomex.share.KYParams;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SecurityActivity extends BaseToolbarActivity implements SocialLoginCallback {
    @BindView(R.id.tv_phone)
    TextView mTVPhone;
    @BindView(R.id.tv_pwd)
    TextView mTVPwd;
    @BindView(R.id.tv_wx)
    TextView mTVWx;
    @BindView(R.id.tv_wb)
    TextView mTVWb;
    @BindView(R.id.tv_qq)
    TextView mTVQq;
    @BindView(R.id.rl_phone)
    RelativeLayout mLayPhone;
    @BindView(R.id.rl_pwd)
    RelativeLayout mLayPwd;
    @BindView(R.id.rl_wx)
    RelativeLayout mLayWx;
    @BindView(R.id.rl_wb)
    RelativeLayout mLayWb;
    @BindView(R.id.rl_qq)
    RelativeLayout mLayQq;
    @BindView(R.id.rlLogout)
    RelativeLayout rlLogout;

    /**
     * Country code and phone come from UserCache in onSetPhonePwd; updateBindStatus later
     * overwrites mPhoneNum from KYCache. onSetPwd does nothing while mPhoneNum is empty.
     */
    private String mCountryCode;
    private String mPhoneNum;
    /**
     * Stays null until the first non-null status arrives, so WeChat taps are ignored until then.
     * Local updates change this object in place.
     */
    private BindStatus mBindStatus;
    private SecurityPresenter securityPresenter;

    /**
     * Shared helper from SocialUtil, set in initData and cleared in onDestroy.
     */
    private SocialHelper socialHelper;

    @Override
    protected void onSettingToolbar() {
        toolbarF8F8FA("账号与安全");
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_security;
    }

    @Override
    public void initData(Bundle bundle) {
        // Toasts shown through ToastUtils are centred with no x or y offset.
        ToastUtils.setGravity(Gravity.CENTER, 0, 0);
        securityPresenter = SecurityPresenter.getInstance(this);
        socialHelper = SocialUtil.INSTANCE.socialHelper;
    }

    /**
     * Only reports whether the password is empty, so its value never reaches the log. If the
     * cached phone is empty, the phone label keeps its previous text.
     */
    private void onSetPhonePwd() {
        final Map<String, String> userPhonePwd = UserCache.getInstance().getUserPhonePwd();
        mPhoneNum = userPhonePwd.get(SPConstants.CACHE_USER_PHONE);
        String pwd = userPhonePwd.get(SPConstants.CACHE_USER_PWD);
        mCountryCode = userPhonePwd.get(SPConstants.CACHE_USER_COUNTRY_CODE);

        LogUtils.e("phone >> " + mPhoneNum + "\npwd >> " + (StringUtils.isEmpty(pwd) ? "empty" : "***"));
        if (!StringUtils.isEmpty(mPhoneNum))
            mTVPhone.setText(mPhoneNum);
    }

    /**
     * Reloads the cached phone first, then asks the presenter for a fresh status.
     */
    public void onUpdateBindStatus() {
        onSetPhonePwd();
        if (securityPresenter != null)
            securityPresenter.onGetBindStatus();
    }

    private void onLoginWx() {
        if (socialHelper != null)
            socialHelper.loginWX(this, this);
    }

    @Override
    public void initView() {
    }

    @Override
    public void doBusiness() {
        onRequestData();
    }

    /**
     * The null check covers a call made before initData has set the presenter.
     */
    private void onRequestData() {
        if (securityPresenter != null)
            securityPresenter.onGetBindStatus();
    }

    /**
     * Changes nothing unless WeChat info is cached. It also marks mBindStatus as bound, so a later
     * tap on the WeChat row opens the account page instead of a new login.
     */
    private void onUpdateWX() {
        if (UserCache.getInstance().getCachedWxInfo() != null) {
            mTVWx.setText("已绑定");
            if (mBindStatus != null) {
                mBindStatus.setWeixin(1);
            }
        }
    }

    /**
     * Same as onUpdateWX, using the cached QQ info and the QQ flag.
     */
    private void onUpdateQQ() {
        if (UserCache.getInstance().getCachedQQInfo() != null) {
            mTVQq.setText("已绑定");
            if (mBindStatus != null) {
                mBindStatus.setQq(1);
            }
        }
    }

    private void onUpdateWB() {
        QQInfoEntity info = UserCache.getInstance().getCachedWBInfo();
        if (info != null)
            mTVQq.setText(String.format("%s%s", getString(R.string.has_bind_wx), info.getNickname()));
    }

    @Override
    public void initListener() {
        rlLogout.setOnClickListener(v -> ToActUtils.toAct(mActivity, LogoutHintAct.class));
        mLayPhone.setOnClickListener(new KYClickListener() {

            @Override
            public void dealClick(View view) {
                ToActUtils.toAct(mActivity, ModMobileAct.class);
            }
        });
        mLayPwd.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                onSetPwd();
            }
        });
        mLayWx.setOnClickListener(new KYClickListener() {

            @Override
            public void dealClick(View view) {
                onClickBindWx();
            }
        });
        mLayWb.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {

            }
        });
        mLayQq.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {

            }
        });
    }

    /**
     * Opens the password reset screen for a result. The outcome is handled in onActivityResult
     * through RESULT_CODE_NEW_PWD_SUCC.
     */
    private void onSetPwd() {
        if (StringUtils.isEmpty(mPhoneNum)) return;
        ActivityBridge.toPwdResetActivityForResult(
                mActivity,
                mPhoneNum,
                mCountryCode,
                51,
                102
        );
    }

    /**
     * A bound account opens ThirdAccountBindActivity with the WECHAT flag set. An unbound one
     * starts the WeChat login, which ends in loginSuccess or socialError.
     */
    private void onClickBindWx() {
        if (mBindStatus == null) return;
        if (mBindStatus.isBindWx()) {
            ToActUtils.toAct(mActivity, new Intent(mActivity, ThirdAccountBindActivity.class).putExtra("WECHAT", true));
        } else
            onLoginWx();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is checked before the request code, so a new-password success is
        // recognised whatever request produced it.
        if (resultCode == KYParams.RESULT_CODE_NEW_PWD_SUCC) {
            onSetPhonePwdSuccess();
        } else {
            LogUtils.e("requestCode >> " + requestCode + "\nresultCode >> " + resultCode);
            // Any other result goes to SocialHelper, but only when an Intent came back.
            if (data != null && socialHelper != null)
                socialHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * When a status is known, its password flag is set to 1 and the whole screen is redrawn, which
     * also refreshes the phone label. Without a status, only the password label changes.
     */
    private void onSetPhonePwdSuccess() {
        if (mBindStatus != null) {
            mBindStatus.setPwd(1);
            updateBindStatus(mBindStatus);
        } else
            mTVPwd.setText("已设置");
    }

    @Override
    public void loginSuccess(ThirdInfoEntity info) {
        LogUtils.e("info.toString() >> " + info.toString());
        UserCache.getInstance().setThirdInfoEntity(info);
        if (securityPresenter != null)
            securityPresenter.onThirdLoginSuccess(info);
    }

    @Override
    public void socialError(String error) {
        // Prefixing an empty string turns a null message into the text "null" instead of throwing.
        ToastUtils.showShort("" + error);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and releases the shared helper.
        if (socialHelper != null)
            socialHelper.clear();
    }

    /**
     * Type "3" updates QQ, "2" updates WB and "0" updates WeChat. Any other type changes nothing.
     */
    public void onThirdBindSuccess(LoginResult result, String type) {
            switch (type) {
                case "3":
                    onUpdateQQ();
                    break;
                case "2":
                    onUpdateWB();
                    break;
                case "0":
                    onUpdateWX();
                    break;
            }
    }

    public void onGetBindStatusSuccess(BindStatus status) {
        // A null status is ignored, so the previous mBindStatus and labels stay.
        if (status == null)
            return;
        mBindStatus = status;
        updateBindStatus(status);
    }

    /**
     * Each of the four labels follows its flag. The phone is then read from KYCache and formatted
     * with its country code; an empty phone leaves the label as it was.
     */
    private void updateBindStatus(BindStatus status) {
        mTVPwd.setText(status.isBindPwd() ? "已设置" : "未设置");
        mTVWx.setText(status.isBindWx() ? "已绑定" : "未绑定");
        mTVWb.setText(status.isBindWB() ? "已绑定" : "未绑定");
        mTVQq.setText(!status.isBindQQ() ? "未绑定" : "已绑定");
        mPhoneNum = KYCache.getInstance().getPhoneNum();
        if (!StringUtils.isEmpty(mPhoneNum))
            CUtils.setPhone(mTVPhone, mPhoneNum, KYCache.getInstance().getCountryCode());
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Redraws the phone from the current user every time the screen resumes, for example
            // after ModMobileAct. Any exception is printed and ignored, leaving the old text.
            CUtils.setPhone(mTVPhone, CUtils.getUserPhone(), CUtils.getUser().getCountryCode());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Delivered on the main thread because it changes a view. Only events tagged 84 reset the
     * WeChat flag to 0 and the label to unbound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnBindingSuccessEvent(Event.UnBindingSuccessEvent event) {
        if (null != event && event.getTag() == 84) {
            mBindStatus.setWeixin(0);
            mTVWx.setText("未绑定");
        }
    }
}
