/*
 * Runs one screen in one of several modes, picked by the int extra "ky_page_type": password
 * recovery (4, also the default), setting a password (5 or 51), or phone binding (7). initData
 * reads the extras and creates the presenter, which starts loading country codes; initView then
 * shapes the layout for the mode. Text watchers keep Next's selected state in line with input
 * length. Tapping Next re-validates the input and passes it to the presenter. Results come back
 * through the public callbacks, which open the SMS code screen, fill the country picker, or save
 * the password and close.
 */
package cc.velnomex.kymeditation.business.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseActivity;
import cc.velnomex.kymeditation.bean.profile.Country;
import cc.velnomex.kymeditation.bean.profile.CountryModel;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.business.login.presenter.PwdPresenter;
import cc.velnomex.kymeditation.caches.KYCache;
import cc.velnomex.kymeditation.caches.UserCache;
import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.utils.UMUtils;
import com.dalnotra.kotlin.commom.eventbus.EventType;
import com.dalnotra.kotlin.commom.eventbus.MessageEvent;
import cc.velnomex.kymeditation.fonts.KYFontApp;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.SizeUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;
import cc.velnomex.kymeditation.view.FontImageView;
import cc.velnomex.kymeditation.widgets.popups.KYPopUp;
import cc.velnomex.share.KYParams;

import com.mikepenz.iconics.IconicsDrawable;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class PwdResetActivity extends BaseActivity {

  /**
   * The default is used when the intent carries no page type, so the recovery layout shows.
   */
  private int mPageType = 4;
  private String mPhoneNum;
  private String mCountryCode;
  private String mType;//0-登录设置密码 1-绑定手机 2-重置密码

  private PwdPresenter pwdPresenter;

  /**
   * Updated by the text watchers and read by onCheckStatus to decide whether Next looks enabled.
   */
  private boolean isPwdValid = false;
  private boolean isPhoneValid = false;

  private CountryAdapter countryAdapter;
  /**
   * Holds the common countries first, followed by the full list, and is shown by countryAdapter.
   */
  private List<Country> mCountryList = new ArrayList<>();

  @Override
  protected void onSettingToolbar() {
    toolbarF8F8FA("设置密码");
  }

  @BindView(R.id.iv_pwd) ImageView mImgLock;
  @BindView(R.id.iv_login_phone) ImageView mImgPhone;

  @BindView(R.id.et_input_pwd) EditText mEtPwd;
  @BindView(R.id.et_input_phone) EditText mEtInputPhone;
  @BindView(R.id.ll_phone) LinearLayout mLayPhone;
  @BindView(R.id.ll_pwd_login) LinearLayout mLayPwd;
  @BindView(R.id.lay_hint_forget_pwd) RelativeLayout mLayHintForgetPwd;

  @BindView(R.id.tv_country_code) TextView mTxtCountryCode;
  @BindView(R.id.iv_down_pop) ImageView mImgDownPop;
  @BindView(R.id.tv_next) TextView mTxtNext;
  @BindView(R.id.tv_phone_title) TextView mTxtPhoneTitle;

  @Override public void initData(Bundle savedInstanceState) {

    Intent intent = getIntent();
    // Each extra is read only when present, so absent values keep their defaults: 4 for the page
    // type, null for the phone number and country code.
    if (intent.hasExtra("ky_page_type")) {
      mPageType = intent.getIntExtra("ky_page_type", 4);
    }
    if (intent.hasExtra("phone_num")) {
      mPhoneNum = getIntent().getStringExtra("phone_num");
    }
    if (intent.hasExtra("country_code")) {
      mCountryCode = getIntent().getStringExtra("country_code");
    }

    pwdPresenter = new PwdPresenter();
    pwdPresenter.init(this, mPageType);
    // Country codes are requested at start so the picker may already be filled when first opened.
    pwdPresenter.requestCountryCode();

    // Created here because initListener registers a click listener on it, so this must run first.
    countryAdapter = new CountryAdapter(mActivity, getLayoutInflater());
  }

  @Override public int bindLayout() {
    return R.layout.activity_pwd_reset;
  }

  @Override public void doBusiness() {

  }

  /**
   * With no toolbar, the whole mode setup is skipped and the inflated layout is left unchanged.
   */
  private void onSetBindPhoneUI() {
    if (mToolbar != null) {
      mToolbar.setMainTitle("绑定手机号");
      mTxtPhoneTitle.setText("手机号码");

      mLayPwd.setVisibility(View.GONE);
      mLayPhone.setVisibility(View.VISIBLE);

      mTxtNext.setText("发送验证码");
      checkPhoneValid();

      // Posting defers the hint until the view has been laid out, so the popup can anchor under
      // the phone field.
      mTxtNext.post(new Runnable() {
        @Override public void run() {
          showBindPhoneHintPopUp();
        }
      });
      // The hint closes itself after 6 × 1000 = 6000 ms; dismissBindPop does nothing if it is
      // already gone.
      mTxtNext.postDelayed(new Runnable() {
        @Override public void run() {
          dismissBindPop();
        }
      }, 6 * 1000);
    }
  }

  /**
   * 绑定手机弹窗
   */
  KYPopUp mBindPhonePopUp;

  public void showBindPhoneHintPopUp() {
    // Built once and reused; a call made while it is already showing returns without showing it
    // again.
    if (mBindPhonePopUp == null) {
      mBindPhonePopUp =
          new KYPopUp.Builder(mActivity).setView(R.layout.view_pop_bind_phone)
              .setOutsideTouchable(false)
              .setViewOnclickListener(new KYPopUp.ViewInterface() {
                @Override public void getChildView(View view, int layoutResId) {
                  FontImageView imageView = view.findViewById(R.id.iv_tick);
                  // Draws the tick icon at 17 × 12 dp.
                  imageView.setFontIcon(KYFontApp.Icon.ky_Tick)
                      .setSizeDp(17, 12)
                      .update();
                }
              })
              .setWidthAndHeight(SizeUtils.dp2px(200), ViewGroup.LayoutParams.WRAP_CONTENT)
              .create();
    }
    if (mBindPhonePopUp.isShowing()) {
      return;
    }
    mBindPhonePopUp.showAsDropDown(mEtInputPhone, 0, 0);
  }

  //消去popup
  private void dismissBindPop() {
    // Skips when the popup was never built or is already hidden; any exception from dismiss is
    // only printed.
    if (mBindPhonePopUp != null && mBindPhonePopUp.isShowing()) {
      try {
        mBindPhonePopUp.dismiss();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  private void onSetNewUI() {

    if (mToolbar != null) {
      LinearLayout.LayoutParams layoutParams =
          (LinearLayout.LayoutParams) mLayPwd.getLayoutParams();
      // The phone row is hidden in this mode, so the password row gets a 50 dp top margin instead.
      layoutParams.topMargin = SizeUtils.dp2px(50);
      mToolbar.setMainTitle("设置密码");

      mLayPhone.setVisibility(View.GONE);
      mTxtNext.setText("完成");
      mLayPwd.setVisibility(View.VISIBLE);
      mLayHintForgetPwd.setVisibility(View.GONE);
      checkPwdValid();
    }
  }

  private void onSetMissPwdUI() {

    if (mToolbar != null) {
      mToolbar.setMainTitle("找回密码");
      mTxtPhoneTitle.setText("手机号码");

      mLayPwd.setVisibility(View.GONE);
      mLayPhone.setVisibility(View.VISIBLE);

      mTxtNext.setText("发送验证码");
      checkPhoneValid();

      // The watcher attached just above runs on this setText. setSelected(true) then marks Next
      // selected even for a short number, until the next edit recomputes it.
      if (!StringUtils.isEmpty(mPhoneNum)) {
        mEtInputPhone.setText(mPhoneNum);
        mTxtNext.setSelected(true);
      }
      // A passed-in country code replaces the "+86" set in initView.
      if (!StringUtils.isEmpty(mCountryCode)) mTxtCountryCode.setText(mCountryCode);
    }
  }

  /**
   * Adds a new watcher on every call, so it should be called once per screen.
   */
  private void checkPhoneValid() {
    mEtInputPhone.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override public void afterTextChanged(Editable s) {

        String pwdText = s.toString();
        // Only length is checked: "138" (3 characters) counts as valid, while "13" does not.
        if (pwdText.length() > 2) {
          isPhoneValid = true;
        } else {
          isPhoneValid = false;
        }
        onCheckStatus();
      }
    });
  }

  @Override public void initView() {
    // Builds the 6 × 4 dp drop-down arrow shown beside the country code.
    IconicsDrawable drawable =
        new IconicsDrawable(mContext).icon(KYFontApp.Icon.ky_drop_down)
            .color(Color.parseColor("#33383E"))
            .sizeDpX(6)
            .sizeDpY(4);
    mImgDownPop.setImageDrawable(drawable);

    // Falls back to "+86" when no country code was passed in.
    mTxtCountryCode.setText(StringUtils.isEmpty(mCountryCode) ? "+86" : mCountryCode);

    // Modes 5 and 51 share one layout; any other value leaves the layout as inflated.
    switch (mPageType) {
      case 4:
        onSetMissPwdUI();
        break;
      case 5:
        onSetNewUI();
        break;
      case 51:
        onSetNewUI();
        break;
      case 7:
        onSetBindPhoneUI();
      default:
        break;
    }
  }

  @Override public void initListener() {
    mTxtNext.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        onClickNext();
      }
    });
    // Picking a country updates the code and closes the picker. The adapter is attached only
    // inside that popup, so the popup exists by the time an item can be tapped.
    countryAdapter.setOnItemClickListener(new CountryAdapter.OnItemClickListener() {
      @Override public void onItemClick(final Country item) {

        onChosenCountry(item);
        mPopupWindow.dismiss();
      }
    });
    mTxtCountryCode.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        showPopUp();
      }
    });
  }

  private void onChosenCountry(Country country) {
    if (country != null && mTxtCountryCode != null) {
      // The code is formatted through the country_code_formatter string resource; a null country
      // is ignored.
      mTxtCountryCode.setText(String.format(getString(R.string.country_code_formatter),
          country.getCode()));
    }
  }

  private void onClickNext() {
    // Sets mType for the mode and runs that mode's submit path; 5 and 51 share the set-password
    // path.
    switch (mPageType) {
      case 4://重置密码
        mType = "2";
        onMissPwd();
        break;
      case 5://设置密码
      case 51:
        mType = "0";
        onSetPwd();
        break;
      case 7://绑定手机
        mType = "1";
        onBindPhone();
        break;
      default:
        break;
    }
  }

  private void onBindPhone() {
    String phoneNum = mEtInputPhone.getText().toString().trim();
    String countryCode = mTxtCountryCode.getText().toString().trim();
    // Only emptiness is checked; after trimming, input of only spaces counts as empty.
    if (StringUtils.isEmpty(phoneNum)) {
      ToastUtils.showShort("手机号不合法");
      return;
    }
    if (StringUtils.isEmpty(countryCode)) {
      ToastUtils.showShort("国家码不合法");
      return;
    }
    onBindSendSms(phoneNum, countryCode);
  }

  private void onBindSendSms(String phoneNum, String countryCode) {
    if (pwdPresenter == null) return;
    // Passes "1", the same value set in mType for binding.
    pwdPresenter.onSendSmsCode(phoneNum, countryCode, "1");
  }

  private void onMissPwd() {

    String phoneNum = mEtInputPhone.getText().toString().trim();
    String countryCode = mTxtCountryCode.getText().toString().trim();

    if (StringUtils.isEmpty(phoneNum)) {
      ToastUtils.showShort("手机号不合法");
      return;
    }
    if (StringUtils.isEmpty(countryCode)) {
      ToastUtils.showShort("国家码不能为空");
      return;
    }
    onMissPwdSendSms(phoneNum, countryCode);
  }

  public void onMissPwdSendSms(String phoneNum, String countryCode) {
    if (pwdPresenter == null) return;
    // Passes "2", the same value set in mType for recovery.
    pwdPresenter.onSendSmsCode(phoneNum, countryCode, "2");
  }

  private void onSetPwd() {
    String pwd = mEtPwd.getText().toString().trim();
    // Whitespace is checked on the raw text and length on the trimmed text. For example, "abc
    // 12345" is rejected for its space, and "abcde" is rejected for having 5 characters.
    if (StringUtils.isEmpty(pwd) || StringUtils.containsWhitespace(mEtPwd.getText())
        || ((pwd.length() < 6) || (pwd.length() > 24))) {
      ToastUtils.showShort("6~24位字符，不包含空格");
      return;
    }
    pwdPresenter.onSetPwd(pwd);
  }

  private void checkPwdValid() {
    // This phone-field watcher has empty bodies; only the password watcher below affects state.
    mEtInputPhone.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override public void afterTextChanged(Editable s) {
      }
    });

    mEtPwd.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override public void afterTextChanged(Editable s) {
        String pwdText = s.toString();
        // Accepts 6 to 24 characters, counted on the untrimmed text. The selected state is only a
        // visual hint, because onSetPwd checks again on submit.
        if (pwdText.length() >= 6 && pwdText.length()
            < 25) {
          isPwdValid = true;
        } else {
          isPwdValid = false;
        }
        onCheckStatus();
      }
    });
  }

  /**
   * Only changes how Next looks; the click handler runs whatever its selected state.
   */
  private void onCheckStatus() {
    switch (mPageType) {
      case 5:
      case 51:
        mTxtNext.setSelected(isPwdValid);
        break;
      case 4:
        mTxtNext.setSelected(isPhoneValid);
        break;
      case 7:
        mTxtNext.setSelected(isPhoneValid);
        break;
      default:
        break;
    }
  }

  public void onResetPwdSucc(String pwd) {

    // Caches phone, country code and password under the current user id before reporting the
    // result.
    long userId = UserCache.getInstance().getCurrUserId();
    UserCache.getInstance().onCachePhonePwd(mPhoneNum, mCountryCode, pwd, userId);
    switch (mPageType) {
      case 51:
        // In mode 51 the result goes back to the caller through the activity result code.
        setResult(KYParams.RESULT_CODE_NEW_PWD_SUCC);
        break;
      case 5:
        MessageEvent msg = new MessageEvent();
        msg.eventType = EventType.RESET_PASSWORD_SUCCESS;
        // In mode 5, success is broadcast through EventBus so other subscribers can react.
        EventBus.getDefault().post(msg);
        break;
      default:
        break;
    }

    // Closes in every mode, including modes that neither set a result nor post an event.
    finish();
  }

  @Override public void onEventMainThread(MessageEvent messageEvent) {
    if (messageEvent == null) return;
    LogUtils.e("onEventMainThread >> ");
    // Closes this screen whenever a password-reset or login success event is delivered.
    switch (messageEvent.eventType) {
      case RESET_PASSWORD_SUCCESS:
      case LOGIN_SUCCESS:
        finish();
        break;
      default:
        break;
    }
  }

  public void onGetSmsCodeSuccess(String phoneNum, String countryCode) {
    KYCache.getInstance().setPhoneNum(phoneNum);
    KYCache.getInstance().setCountryCode(countryCode);
    // The same page type is forwarded, so the SMS code screen continues in this screen's mode.
    ActivityBridge.toSmsCodeActivity(mActivity, mPageType, countryCode, phoneNum);
  }

  public void onGetSmsCodeError() {
  }

  public void onRequestCountrySucc(CountryModel countryModel) {
    if (countryAdapter != null) {
      List<Country> countryCommonList = countryModel.getCommon();
      List<Country> countryList = countryModel.getList();

      // Each response is appended, so a second response would add its entries again.
      mCountryList.addAll(countryCommonList);
      mCountryList.addAll(countryList);
      countryAdapter.setData(mCountryList);
    }
  }

  private KYPopUp mPopupWindow;

  public void showPopUp() {
    if (mPopupWindow == null) {
      // Built lazily on first tap; the 200 dp wide list shares countryAdapter, so data set later
      // still appears.
      mPopupWindow = new KYPopUp.Builder(mContext).setView(R.layout.view_pop_country)
          .setViewOnclickListener(new KYPopUp.ViewInterface() {
            @Override public void getChildView(View view, int layoutResId) {

              LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
              layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

              RecyclerView recyclerView =
                  (RecyclerView) view.findViewById(R.id.recycler_view);
              recyclerView.setLayoutManager(layoutManager);
              recyclerView.setAdapter(countryAdapter);
            }
          })
          .setWidthAndHeight(SizeUtils.dp2px(200), ViewGroup.LayoutParams.WRAP_CONTENT)
          .create();
    }
    // Returns early while the picker is already open, so a second tap does nothing.
    if (mPopupWindow.isShowing()) {
      return;
    }
    mPopupWindow.showAsDropDown(mTxtCountryCode, 0, 0);
  }

  @Override protected void onResume() {
    super.onResume();
    // Page tracking starts here and ends in onPause, so it covers only the time the screen is
    // visible.
    UMUtils.onPageStart(UMParams.v1_pv_login_newcode);
  }

  @Override protected void onPause() {
    super.onPause();
    UMUtils.onPageEnd(UMParams.v1_pv_login_newcode);
  }

  @Override protected void onDestroy() {
    // Dismisses the bind-phone hint before the activity is destroyed, so the popup does not
    // outlive the window it is shown in.
    dismissBindPop();
    super.onDestroy();
  }
}
