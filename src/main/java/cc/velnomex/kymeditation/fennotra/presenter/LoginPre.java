/*
 * Runs a step-by-step login and onboarding conversation. Each step is a LoginBody whose numeric
 * type picks a layout; setLayout inflates that layout, wires its buttons and slides it in. Button
 * handlers build the next body and pass it to the view from pre.get() through addItem, so the flow
 * moves one card at a time through phone entry, SMS code or password, WeChat login with phone
 * binding, new-user cards and an end card. Fields carry state between cards: the phone number and
 * country code, the registered and WeChat flags, the countdown handle and its label, and the
 * option row hidden after WeChat login.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.profile.LoginResult;
import cc.velnomex.kymeditation.bean.users.PubUser;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.business.helper.LoginManager;
import cc.velnomex.kymeditation.business.home.presenter.HomePresenter;
import cc.velnomex.kymeditation.business.profile.ModifyProfileActivity;
import cc.velnomex.kymeditation.caches.KYCache;
import cc.velnomex.kymeditation.caches.UserCache;
import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.iview.ILoginView;
import cc.velnomex.kymeditation.fennotra.model.Model;
import cc.velnomex.kymeditation.fennotra.model.bean.BaseBean;
import cc.velnomex.kymeditation.fennotra.model.bean.MResultBean;
import cc.velnomex.kymeditation.fennotra.model.body.LoginBody;
import cc.velnomex.kymeditation.fennotra.utils.BirthdayToAgeUtil;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import com.dalnotra.kotlin.utils.JLog;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.utils.UMUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.SocialHelper;
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.entities.ThirdInfoEntity;
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.entities.WXInfoEntity;
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.social.SocialUtil;
import cc.velnomex.kymeditation.fennotra.view.CBaseActivity;
import cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct;
import cc.velnomex.kymeditation.fennotra.view.activities.community.AddDynamicAct;
import cc.velnomex.kymeditation.fennotra.view.activities.login.FixNameHeaderAct;
import cc.velnomex.kymeditation.fennotra.widgets.ChangeTextViewSpace;
import cc.velnomex.kymeditation.enmus.LoginType;
import cc.velnomex.kymeditation.interfaces.EditInputListener;
import cc.velnomex.kymeditation.network.ApiHelper;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.network.NetApi;
import cc.velnomex.kymeditation.network.ServiceGenerator;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;
import cc.velnomex.kymeditation.utils.KYEncryptUtils;
import cc.velnomex.kymeditation.utils.KeyboardUtils;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;
import cc.velnomex.kymeditation.widgets.CodeEditView;

import com.lljjcoder.citywheel.LocationParser;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * Built around one CBaseActivity. Because the fields below carry state from card to card, a card's
 * handler often depends on another card having been built or clicked first; setCode, timing and
 * onLoginServerSuccess show this.
 */
public class LoginPre extends BasePresenter<ILoginView> {


    /**
     * Modes for setUserCardUI. The mode decides whether the assistant header is drawn and which
     * body type the Next button adds: 0 adds 12, 1 adds 13 and 2 adds 15.
     */
    private final int TYPE_CARD_DEF = 0;
    private final int TYPE_CARD_FIX_NAME_PIC = 1;
    private final int TYPE_CARD_OTHER = 2;

    /**
     * Every body passed to setLayout is appended here in call order. This includes bodies whose
     * type has no layout, since the append happens before the layout check.
     */
    private ArrayList<LoginBody> arrayList = new ArrayList<>();
    /**
     * Handle of the running resend countdown. It is set in onSubscribe and cleared by onComplete
     * or setUnClick, and timing() uses it to refuse a second countdown.
     */
    private Disposable timeDisposable;
    /**
     * tvTime is the resend button of the most recently built code card, and timing() writes to it.
     * tvCode is the country-code label of the most recently built phone card, and setCode writes
     * to it.
     */
    private TextView tvTime, tvCode;
    /**
     * Option row of the card that started WeChat login or opened an external edit screen.
     * onLoginServerSuccess hides it, so it must be set before that callback arrives.
     */
    private LinearLayout llOption;
    /**
     * Phone number last passed to SendVerCode. Password login, SMS login, the forgot-password
     * resend and the reset result all use this value.
     */
    String mobile;
    /**
     * isOld holds the registered flag from the last phone-card code request, and onLoginSms uses
     * it to choose between the login and registration branches. isWX is true only while a number
     * is being bound after WeChat login.
     */
    private boolean isOld = false;
    private boolean isWX = false;
    /**
     * Modes passed to verCodeClick and setGetVerCodeUI; they also pick the SMS request type, "0"
     * for VERCODE and "4" otherwise. PASSWORD (2) is also used as a body type by
     * getMobileBody(PASSWORD), which produces the phone-entry card.
     */
    private static final int VERCODE = 1;
    private static final int PASSWORD = 2;
    private static final int WX = 3;
    /**
     * Country dialing code sent with every code request and login. It starts at 86 and changes
     * only through setCode.
     */
    private int code = 86;
    private CBaseActivity act;
    private Model model = new Model();
    private LocationParser locationParser;
    private HomePresenter homePresenter;
    private NetControl.TaskListener listener;
    private SocialHelper socialHelper;


    /**
     * Needs a live activity. LocationParser is initialised with it here, and it is reused later
     * for inflation, navigation, analytics and progress dialogs. The listener is handed to every
     * NetObserver created for Model calls.
     */
    public LoginPre(CBaseActivity act, NetControl.TaskListener listener) {
        this.act = act;
        this.listener = listener;
        socialHelper = SocialUtil.INSTANCE.socialHelper;
        locationParser = LocationParser.getInstance();
        locationParser.initData(act);
        homePresenter = new HomePresenter();
    }

    /**
     * Plain accessors over the shared state. getTimeDisposable returns the running countdown, or
     * null when none is running.
     */
    public LinearLayout getLlOption() {
        return llOption;
    }

    public int getCode() {
        return code;
    }

    public String getMobile() {
        return mobile;
    }

    public Disposable getTimeDisposable() {
        return timeDisposable;
    }

    public ArrayList<LoginBody> getArrayList() {
        return arrayList;
    }

    /**
     * Sends the cached device id and the current user id through HomePresenter. onLoginSms calls
     * it after a new user logs in by SMS, once UserCache already holds the login.
     */
    public void doPhoneRegister() {
        String id = KYCache.getInstance().getCacheDeviceId();
        String registerId = UserCache.getInstance().getCurrUid();
        if (homePresenter != null) {
            homePresenter.doPhoneRegister(id, registerId);
        }
    }

    /**
     * Uses two switches. The first maps body.getType() to a layout and returns null for unknown
     * types such as 0; the second wires that layout's widgets. Types 4 and 7 share a layout, as do
     * 3 and 6, 14 and 17, and 18 and 20; the wiring tells them apart by type. Every layout must
     * contain R.id.ll, which BaseHolder binds for the slide-in.
     */
    public View setLayout(LoginBody body) {
        arrayList.add(body);
        int layout = 0;
        switch (body.getType()) {
            //登录布局
            case 1:
                layout = R.layout.item_login_login;
                break;
            //手机号布局
            case 2:
                layout = R.layout.item_login_mobile;
                break;
            //验证码布局
            case 4:
            case 7:
                layout = R.layout.item_login_ver_code;
                break;
            //密码布局
            case 5:
                layout = R.layout.item_login_password;
                break;
            //左边文本框(有头像)
            case 3:
                layout = R.layout.item_login_str_left;
                break;
            //左边文本框(单条)
            case 6:
                layout = R.layout.item_login_str_left_single;
                break;
            //设置新密码
            case 8:
                layout = R.layout.item_login_fix_password;
                break;
            //欢迎你,新人布局
            case 9:
                layout = R.layout.item_login_new_user;
                break;
            //月食公约
            case 10:
                layout = R.layout.item_login_yue_shi_convention;
                break;
            //我的名片布局
            case 11:
                layout = R.layout.item_login_user_card;
                break;
            //修改昵称
            case 12:
                layout = R.layout.item_login_fix_name;
                break;
            //补充其他个人信息
            case 13:
                layout = R.layout.item_login_fill_other_info;
                break;
            case 14:
            case 17:
                layout = R.layout.item_login_user_card_2;
                break;
            case 15:
                layout = R.layout.item_login_add_topic;
                break;
            case 16:
                layout = R.layout.item_login_end;
                break;
            //获取验证码布局
            case 20:
            case 18:
                layout = R.layout.item_login_get_ver_code;
                break;
            //获取验证码左边提示布局
            case 19:
                layout = R.layout.item_login_get_ver_code_left;
                break;
            default:
                break;
        }

        if (layout == 0) return null;
        // Inflated with a null parent, so the root's layout params from the XML are not applied
        // here.
        View view = LayoutInflater.from(act).inflate(layout, null);
        BaseHolder holder = new BaseHolder(view);
        switch (body.getType()) {
            //登录布局
            case 1:
                setLoginUI(view, body);
                break;
            //手机号布局
            case 2:
                setMobileUI(view, body);
                break;
            //验证码布局
            case 4:
            case 7:
                // The third argument is the SMS type used when the code is resent, so resends from
                // these cards always request type "0".
                setVerCodeUI(view, body.getType(), 0);
                break;
            //密码布局
            case 5:
                setPasswordUI(view);
                break;
            //左边文本框
            case 3:
            case 6:
                // Text bubbles (types 3 and 6) always show the assistant header. Padding is
                // overridden only when the four-argument getStrBody set a positive top or bottom
                // value, such as the 12dp top on the new-user hint.
                StrLeftHolder strLeftHolder = new StrLeftHolder(view);
                strLeftHolder.tvStr.setText(body.getStr());
                ImageLoader.loadHeader(act, R.mipmap.login_yueshijun, strLeftHolder.ivHeader);
                if (body.getBottomPadding() > 0 || body.getTopPadding() > 0) {
                    strLeftHolder.ll.setPadding(0, body.getTopPadding(), 0, body.getBottomPadding());
                }
                break;
            //设置新密码
            case 8:
                setFixPasswordUI(view);
                break;
            //欢迎你,新人布局
            case 9:
                setNewUserUI(view);
                break;
            //月食公约
            case 10:
                setYueShiConventionUI(view);
                break;
            //我的名片布局
            case 11:
                setUserCardUI(view, TYPE_CARD_DEF);
                break;
            case 12:
                setFixNameUI(view);
                break;
            //补充个人信息
            case 13:
                setFillOtherInfoUI(view);
                break;
            case 14:
            case 17:
                // Type 17 opens the card in TYPE_CARD_OTHER mode, so Next jumps straight to the
                // topic step. Type 14 follows the nickname step, and its Next leads to filling in
                // other info.
                if (body.getType() == 17) {
                    setUserCardUI(view, TYPE_CARD_OTHER);

                } else {
                    setUserCardUI(view, TYPE_CARD_FIX_NAME_PIC);
                }
                break;
            case 15:
                setAddTopicUI(view);
                break;
            case 16:
                setEndUI(view);
                break;
            //去获取验证码布局
            case 20:
                // Type 20 asks for a phone number to bind after WeChat login (WX mode). Type 18
                // asks for a phone number for SMS login (VERCODE mode).
                setGetVerCodeUI(view, body, WX);
                break;
            case 18:
                setGetVerCodeUI(view, body, VERCODE);
                break;
            case 19:
                setGetVerCodeLeftUI(view);
                break;
        }
        // Runs after wiring so the finished card is what slides. runAnim clears the flag, so
        // rebuilding the same body later shows it without sliding.
        runAnim(body, holder.ll);
        return view;
    }

    //登录布局
    private void setLoginUI(View view, LoginBody body) {
        // First card of the flow. Choosing phone opens the phone-entry card; choosing WeChat
        // starts the SDK login, and its result feeds doThirdLoginServerWX.
        LoginHolder holder = new LoginHolder(view);
        ImageLoader.loadHeader(act, R.mipmap.login_yueshijun, holder.ivHeader);
        ImageLoader.load(act, R.drawable.svg_wx_000102, holder.ivWX);
        ImageLoader.load(act, R.drawable.svg_mobile, holder.ivMobile);

        holder.llMobile.setOnClickListener(v -> {
            holder.llOption.setVisibility(View.GONE);
            // getMobileBody(PASSWORD) builds body type 2, the phone-entry card showing +86. The
            // code-or-password choice is made later by that card's own buttons.
            pre.get().addItem(getMobileBody(PASSWORD));
        });
        holder.llWX.setOnClickListener(v -> {
            // Saved before the SDK call because onLoginServerSuccess hides this row when the
            // server answers.
            llOption = holder.llOption;
            UMUtils.getInstance().onEvent(act, UMParams.v1_clk_login_wechat);
            socialHelper.loginWX(act, new SocialHelper.LoginListener() {
                @Override
                public void onBack(WXInfoEntity dat) {
                    doThirdLoginServerWX(dat);
                }

                @Override
                public void onFail(String error) {
                    // On SDK failure the helper processes the auth error and no card is added.
                    if (socialHelper == null) return;
                    socialHelper.processAuthError();
                }
            });

        });
    }

    private void setMobileUI(View view, LoginBody body) {
        MobileHolder mobileHolder = new MobileHolder(view);
        // The prefix comes from the body (86 via getMobileBody), not from the code field. A later
        // country pick updates the label through setCode, using the tvCode assigned below.
        mobileHolder.tvCode.setText(String.format("+%s", body.getCode()));

        ImageLoader.load(act, R.drawable.svg_arrow_down_ffffff, mobileHolder.ivArrow);
        ImageLoader.loadHeader(act, R.mipmap.login_def_head, mobileHolder.ivHeader);
        //选择城市
        LinearLayout llCode = mobileHolder.llCode;
        // Stored so setCode can update this label; the latest phone card built replaces any
        // earlier one.
        tvCode = llCode.findViewById(R.id.tvCode);
        llCode.setOnClickListener(v -> {
            ActivityBridge.toChooseCity(act);
        });

        //验证码
        mobileHolder.tvVerCode.setOnClickListener(v -> {
            // Both buttons read the same number field. VERCODE requests SMS type "0"; PASSWORD
            // requests type "4" and then branches on whether the number is registered.
            verCodeClick(mobileHolder.edit, mobileHolder.llCode, mobileHolder.llOption, VERCODE);
        });
        //密码
        mobileHolder.tvPassword.setOnClickListener(v -> {
            verCodeClick(mobileHolder.edit, mobileHolder.llCode, mobileHolder.llOption, PASSWORD);
        });
        //延迟弹出输入法
        mobileHolder.llCode.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showSoftInput(mobileHolder.edit);
            }
        }, 500);
    }

    //去获取验证码布局
    private void setGetVerCodeUI(View view, LoginBody body, int type) {
        // Same shape as the phone card but with one button, whose mode comes from setLayout: WX
        // for type 20 and VERCODE for type 18.
        GetVerCodeHolder getVerCodeHolder = new GetVerCodeHolder(view);
        getVerCodeHolder.tvCode.setText(String.format("+%s", body.getCode()));


        ImageLoader.load(act, R.drawable.svg_arrow_down_ffffff, getVerCodeHolder.ivArrow);
        ImageLoader.loadHeader(act, R.mipmap.login_def_head, getVerCodeHolder.ivHeader);
        //选择城市
        LinearLayout llCode = getVerCodeHolder.llCode;
        tvCode = llCode.findViewById(R.id.tvCode);
        llCode.setOnClickListener(v -> {
            ActivityBridge.toChooseCity(act);
        });

        getVerCodeHolder.tvVerCode.setOnClickListener(v -> {
            verCodeClick(getVerCodeHolder.edit, getVerCodeHolder.llCode, getVerCodeHolder.llOption, type);
        });
        //延迟弹出输入法
        getVerCodeHolder.llCode.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showSoftInput(getVerCodeHolder.edit);
            }
        }, 500);

    }

    private void setGetVerCodeLeftUI(View view) {
        // Forgot-password card. It reuses the number already in mobile instead of asking again,
        // requests SMS type "0", then adds the type 7 code card, whose success path leads to
        // setting a new password.
        GetVerCodeLeftHolder getVerCodeHolder = new GetVerCodeLeftHolder(view);
        ImageLoader.loadHeader(act, R.mipmap.login_yueshijun, getVerCodeHolder.ivHeader);
        getVerCodeHolder.tvStr.setText("月食居委会已收到你的申请，让月食君帮你找回密码吧！请点击获取验证码。");
        getVerCodeHolder.tvVerCode.setOnClickListener(v -> {
            SendVerCode(mobile, "0", exist -> {
                // The exist flag is ignored here, so isOld keeps the value set by the earlier
                // phone-card request. onLoginSms needs it true for type 7 to reach the
                // new-password step.
                addVerCodeBody(7, false);
            });

        });

    }

    private void setVerCodeUI(View view, int type, int smsCode) {
        // tvTime is repointed to this card's resend button, so the countdown always drives the
        // most recently built code card.
        VerCodeHolder verCodeHolder = new VerCodeHolder(view);
        tvTime = verCodeHolder.tvGetVerCode;
        ImageLoader.loadHeader(act, R.mipmap.login_def_head, verCodeHolder.ivHeader);

        verCodeHolder.tvGetVerCode.setOnClickListener((view1) -> {
            // A resend restarts the countdown, though timing() does nothing while one still runs.
            // It also clears the entered digits and re-enables the controls that setUnClick
            // disabled.
            SendVerCode(mobile, smsCode + "", exist -> {
                timing();
                verCodeHolder.codeEditView.clear();
                verCodeHolder.codeEditView.isClick();
                verCodeHolder.tvGetVerCode.setClickable(true);
                verCodeHolder.tvInputMobile.setClickable(true);
                verCodeHolder.tvNoVerCode.setClickable(true);
            });

        });

        // Fires when the code view reports that input is complete. onLoginSms checks the length
        // again and needs at least 5 characters.
        verCodeHolder.codeEditView.setOnInputEndCallBack(new EditInputListener() {
            @Override
            public void input(String result) {
                onLoginSms(result, type, verCodeHolder);

            }

            @Override
            public void afterTextChanged(String s) {

            }
        });

        // Going back to phone entry first stops the countdown and locks this card so it cannot be
        // used again.
        verCodeHolder.tvInputMobile.setOnClickListener((view1) -> {
            setUnClick(verCodeHolder);
            pre.get().addItem(getMobileBody(PASSWORD));
        });

        verCodeHolder.tvNoVerCode.setOnClickListener((view1) -> {
            ActivityBridge.toWebActivity(act, NetApi.NO_SMS_CODE);
        });
    }

    /**
     * 设置新密码
     */
    private void setFixPasswordUI(View view) {
        // New-password card after an SMS reset. login(holder.ll) attaches a password-login handler
        // to tvLogin, but the setOnClickListener below replaces it, because a view keeps only one
        // click listener. The reset handler must therefore be set second.
        FixPasswordHolder holder = new FixPasswordHolder(view);
        ImageLoader.loadHeader(act, R.mipmap.login_def_head, holder.ivHeader);
        ImageLoader.load(act, R.drawable.svg_eye_close, holder.ivEye);

        setEyeUI(holder.llEye, holder.ll);
        showKeyboard(holder.edit);

        login(holder.ll);
        holder.tvLogin.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(holder.edit);
            // Submits 400 ms after hiding the keyboard, reading the field only at that point.
            holder.edit.postDelayed(() -> {
                onSetPwd(holder.edit.getText().toString());
            }, 400);
        });

    }

    /**
     * 欢迎你,新人布局
     */
    private void setNewUserUI(View view) {

        // Welcome card for a newly registered user. Next hides its options and adds the convention
        // card (type 10).
        NewUserHolder holder = new NewUserHolder(view);
        ImageLoader.loadHeader(act, R.mipmap.login_yueshijun, holder.ivHeader);
        holder.llNext.setOnClickListener(v -> {
            holder.llOption.setVisibility(View.GONE);
            pre.get().addItem(getLoginBody(10));
        });

    }

    /**
     * 月食公约
     */
    private void setYueShiConventionUI(View view) {
        YueShiConventionHolder holder = new YueShiConventionHolder(view);
        ImageLoader.loadHeader(act, R.mipmap.login_yueshijun, holder.ivHeader);

        // Indices 53 to 59, end exclusive, colour a fixed stretch of this exact string, so
        // changing the text requires new indices. Tapping anywhere on the text opens the
        // convention web page.
        SpannableString spannableString = new SpannableString("月食是一款自我关怀工具应用，你可以通过每日练习和聊愈关照身心健康，同时可以在社区里分享心情寻找共鸣！(了解《月食公约》)");
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#95B4E2")), 53, 59, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tv.setText(spannableString);
        holder.tv.setOnClickListener(v -> {
            ToActUtils.toWebAct(act, WebViewAct.class, NetApi.APPPACT);
        });
        // Next leads to the user card in default mode (type 11).
        holder.llNext.setOnClickListener(v -> {
            holder.llOption.setVisibility(View.GONE);
            pre.get().addItem(getLoginBody(11));
        });
    }

    /**
     * 我的名片
     */
    private void setUserCardUI(View view, int type) {
        // All content comes from UserCache, so it must hold a user. When the user skips every
        // offer, the cards run 11, 12, then a type 3 bubble with 14, then 13, 15 and 16; type 17
        // jumps to 15.
        PubUser user = UserCache.getInstance().getCacheUserInfo();
        UserCardHolder holder = new UserCardHolder(view);
        // The font is loaded from assets on every card build. The id is drawn as "KY" plus the
        // user id, with 10f extra spacing.
        Typeface typeFace = Typeface.createFromAsset(act.getAssets(), "font/font_georgia.ttf");

        holder.tvId.setTypeface(typeFace);
        holder.tvId.setSpacing(10f);
        holder.tvId.setText(String.format("KY%s", user.getId()));

        // Only the default card shows the assistant header; the other modes load just the user's
        // own avatar.
        if (type == TYPE_CARD_DEF) {
            ImageLoader.loadHeader(act, R.mipmap.login_yueshijun, holder.ivHeader);
        }

        ImageLoader.loadHeader(act, user.getAvatar(), holder.ivMyHeader);
        holder.tvName.setText(user.getNickname());
        ImageLoader.load(act, R.mipmap.yueshi_txt_icon_white, holder.ivTxtIcon);
        ImageLoader.load(act, R.mipmap.bg_card, holder.bg, 10);
        holder.llNext.setOnClickListener(v -> {
            holder.llOption.setVisibility(View.GONE);
            switch (type) {
                case TYPE_CARD_DEF:
                    pre.get().addItem(getLoginBody(12));
                    break;
                case TYPE_CARD_FIX_NAME_PIC:
                    pre.get().addItem(getLoginBody(13));
                    break;
                case TYPE_CARD_OTHER:
                    pre.get().addItem(getLoginBody(15));
                    break;
            }
        });
        // Each optional detail is null-checked and starts hidden. It is shown only when the cached
        // value is non-empty.
        if (holder.tvAge != null) {
            holder.tvAge.setVisibility(View.GONE);
            String birthday = user.getBirthday();
            if (!TextUtils.isEmpty(birthday)) {
                holder.tvAge.setVisibility(View.VISIBLE);
                // The birthday is split on "-", and parts 2 and 3 are parsed as month and day for
                // CUtils.star. For example, "1995-07-21" gives the age from BirthdayToAgeUtil and
                // CUtils.star(7, 21). A value without three parts, or with non-numeric parts,
                // throws here.
                String[] split = birthday.split("-");
                holder.tvAge.setText(String.format("%s岁 · %s",
                        BirthdayToAgeUtil.BirthdayToAge(birthday), CUtils.star(Integer.valueOf(split[1]), Integer.valueOf(split[2]))));
            }
        }
        if (holder.tvSub != null) {
            holder.tvSub.setVisibility(View.GONE);
            String signature = user.getSignature();
            if (!TextUtils.isEmpty(signature)) {
                holder.tvSub.setVisibility(View.VISIBLE);
                holder.tvSub.setText(signature);
            }
        }


        if (holder.tvAddress != null) {
            holder.tvAddress.setVisibility(View.GONE);
            String area_name = user.getArea_name();
            if (!TextUtils.isEmpty(area_name)) {
                holder.tvAddress.setVisibility(View.VISIBLE);
                holder.tvAddress.setText(area_name);
            }
        }
        if (holder.llSex != null) {
            // Sex code 1 shows the male icon, 2 the female icon, and 5 or 6 the other icon. Any
            // other value hides the whole row.
            int sex = user.getSex();
            if (sex == 1) {
                ImageLoader.load(act, R.drawable.svg_man, holder.ivSex);
            } else if (sex == 2) {
                ImageLoader.load(act, R.drawable.svg_woman, holder.ivSex);
            } else if (sex == 5 || sex == 6) {
                ImageLoader.load(act, R.drawable.svg_sex_other, holder.ivSex);
            } else {
                holder.llSex.setVisibility(View.GONE);
            }
        }

    }

    /**
     * 修改昵称
     */
    private void setFixNameUI(View view) {
        // tvFix remembers this option row and opens FixNameHeaderAct. tvNo adds the resident-card
        // bubble, then the user card in type 14 mode.
        FixNameHolder holder = new FixNameHolder(view);
        ImageLoader.loadHeader(act, R.mipmap.login_yueshijun, holder.ivHeader);
        holder.tvFix.setOnClickListener(v -> {
            llOption = holder.llOption;
            ToActUtils.toAct(act, FixNameHeaderAct.class);
        });
        holder.tvNo.setOnClickListener(v -> {
            holder.llOption.setVisibility(View.GONE);
            pre.get().addItem(getStrBody("噔噔！这是你的月食居民证，欢迎\n正式成为月食居民。", 3));
            pre.get().addItem(getLoginBody(14));
        });
    }

    /**
     * 补充个人信息
     */
    private void setFillOtherInfoUI(View view) {
        // Uses AddTopicHolder, which binds the same ids as FillOtherInfoHolder. tvFix opens
        // ModifyProfileActivity with a title; tvNo moves on to the topic card (15).
        AddTopicHolder holder = new AddTopicHolder(view);
        ImageLoader.loadHeader(act, R.mipmap.login_yueshijun, holder.ivHeader);
        holder.tvFix.setOnClickListener(v -> {
            llOption = holder.llOption;
            ToActUtils.toActTitle(act, ModifyProfileActivity.class, "完善个人信息");
        });
        holder.tvNo.setOnClickListener(v -> {
            holder.llOption.setVisibility(View.GONE);
            pre.get().addItem(getLoginBody(15));
        });
    }

    /**
     * 发布新人报道
     */
    private void setAddTopicUI(View view) {
        // Posting opens AddDynamicAct with fixed extras (addType 1, subjectId "9", isNewUser true)
        // and finishes the conversation. Skipping adds the end card (16).
        FillOtherInfoHolder holder = new FillOtherInfoHolder(view);
        ImageLoader.loadHeader(act, R.mipmap.login_yueshijun, holder.ivHeader);
        holder.tvFix.setOnClickListener(v -> {
            holder.llOption.setVisibility(View.GONE);
            //跳转发布动态页面
            Intent intent = new Intent(act, AddDynamicAct.class);
            intent.putExtra("addType", 1);
            intent.putExtra("subjectId", "9");
            intent.putExtra("name", "新人报道");
            intent.putExtra("isNewUser", true);
            ToActUtils.toAct(act, intent);
            pre.get().onFinish();
        });
        holder.tvNo.setOnClickListener(v -> {
            holder.llOption.setVisibility(View.GONE);
            pre.get().addItem(getLoginBody(16));
        });
    }

    /**
     * 结束页面
     */
    private void setEndUI(View view) {
        // Last card: opens the home plan screen and finishes the view.
        EndHolder holder = new EndHolder(view);
        ImageLoader.loadHeader(act, R.mipmap.login_yueshijun, holder.ivHeader);
        holder.tvLogin.setOnClickListener(v -> {
            ToActUtils.toHomePlanAct(act);
            pre.get().onFinish();
        });
    }

    /**
     * 密码登录布局
     */
    private void setPasswordUI(View view) {

        // Password card. Forget-password adds type 19 through getMobileBody, and login(holder.ll)
        // submits using the stored mobile and code.
        PasswordHolder holder = new PasswordHolder(view);
        ImageLoader.loadHeader(act, R.mipmap.login_def_head, holder.ivHeader);
        ImageLoader.load(act, R.drawable.svg_eye_close, holder.ivEye);

        setEyeUI(holder.llEye, holder.ll);

        holder.tvForgetPassword.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(v);
            pre.get().addItem(getMobileBody(19));
        });
        login(holder.ll);
        showKeyboard(holder.edit);
    }

    private void runAnim(LoginBody body, LinearLayout ll) {
        // Slides the card in from one full screen width off-screen to 0 over 400 ms. Left bodies
        // (types 1 and 3) start at minus the width, the rest at plus the width; on a 1080 px
        // screen, a type 3 bubble starts at -1080.
        if (body.isAnim()) {
            if (body.isLeft()) {
                ll.setTranslationX(-CUtils.getScreenWidth(act));
            } else {
                ll.setTranslationX(CUtils.getScreenWidth(act));
            }
            ll.animate().translationX(0).setDuration(400).start();
            body.setAnim(false);
        }
    }

    /**
     * Binds only R.id.ll, the container runAnim moves. setLayout builds one for every card,
     * whatever its type.
     */
    static class BaseHolder {
        @BindView(R.id.ll)
        LinearLayout ll;

        BaseHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * One holder per layout, created anew each time a card is built. Listeners capture the holder,
     * so it lives as long as the card's views.
     */
    static class LoginHolder extends BaseHolder {
        @BindView(R.id.ivHeader)
        AppCompatImageView ivHeader;
        @BindView(R.id.llWX)
        LinearLayout llWX;
        @BindView(R.id.llMobile)
        LinearLayout llMobile;
        @BindView(R.id.ivWX)
        ImageView ivWX;
        @BindView(R.id.ivMobile)
        ImageView ivMobile;
        @BindView(R.id.llOption)
        LinearLayout llOption;

        LoginHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    static class MobileHolder extends BaseHolder {
        @BindView(R.id.ivHeader)
        AppCompatImageView ivHeader;
        @BindView(R.id.tvCode)
        TextView tvCode;
        @BindView(R.id.ivArrow)
        AppCompatImageView ivArrow;
        @BindView(R.id.tvVerCode)
        TextView tvVerCode;
        @BindView(R.id.tvPassword)
        TextView tvPassword;
        @BindView(R.id.llCode)
        LinearLayout llCode;
        @BindView(R.id.edit)
        EditText edit;
        @BindView(R.id.llOption)
        LinearLayout llOption;

        MobileHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    static class StrLeftHolder extends BaseHolder {
        @BindView(R.id.ivHeader)
        AppCompatImageView ivHeader;
        @BindView(R.id.tvStr)
        TextView tvStr;

        StrLeftHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * setUnClick and the resend handler toggle these fields together.
     */
    static class VerCodeHolder extends BaseHolder {
        @BindView(R.id.ivHeader)
        AppCompatImageView ivHeader;
        @BindView(R.id.tvGetVerCode)
        TextView tvGetVerCode;
        @BindView(R.id.tvInputMobile)
        TextView tvInputMobile;
        @BindView(R.id.tvNoVerCode)
        TextView tvNoVerCode;
        @BindView(R.id.code_edit_view)
        CodeEditView codeEditView;

        VerCodeHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * The holders from here on do not extend BaseHolder; each binds R.id.ll and its option row
     * itself.
     */
    static class PasswordHolder {
        @BindView(R.id.ivHeader)
        AppCompatImageView ivHeader;
        @BindView(R.id.edit)
        EditText edit;
        @BindView(R.id.ivEye)
        AppCompatImageView ivEye;
        @BindView(R.id.llEye)
        LinearLayout llEye;
        @BindView(R.id.ll)
        LinearLayout ll;
        @BindView(R.id.tvForgetPassword)
        TextView tvForgetPassword;
        @BindView(R.id.tvLogin)
        TextView tvLogin;
        @BindView(R.id.llOption)
        LinearLayout llOption;

        PasswordHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    static class FixPasswordHolder {
        @BindView(R.id.ivHeader)
        AppCompatImageView ivHeader;
        @BindView(R.id.edit)
        EditText edit;
        @BindView(R.id.ivEye)
        AppCompatImageView ivEye;
        @BindView(R.id.llEye)
        LinearLayout llEye;
        @BindView(R.id.ll)
        LinearLayout ll;
        @BindView(R.id.tvLogin)
        TextView tvLogin;
        @BindView(R.id.llOption)
        LinearLayout llOption;

        FixPasswordHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    static class NewUserHolder {
        @BindView(R.id.ivHeader)
        AppCompatImageView ivHeader;
        @BindView(R.id.ll)
        LinearLayout ll;
        @BindView(R.id.llNext)
        LinearLayout llNext;
        @BindView(R.id.llOption)
        LinearLayout llOption;

        NewUserHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    static class YueShiConventionHolder {
        @BindView(R.id.ivHeader)
        AppCompatImageView ivHeader;
        @BindView(R.id.tv)
        TextView tv;
        @BindView(R.id.llNext)
        LinearLayout llNext;
        @BindView(R.id.ll)
        LinearLayout ll;
        @BindView(R.id.llOption)
        LinearLayout llOption;

        YueShiConventionHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Serves card types 11, 14 and 17.
     */
    static class UserCardHolder {
        @BindView(R.id.ivHeader)
        AppCompatImageView ivHeader;

        @BindView(R.id.ivMyHeader)
        AppCompatImageView ivMyHeader;

        @BindView(R.id.ivSex)
        AppCompatImageView ivSex;
        @BindView(R.id.ivTxtIcon)
        AppCompatImageView ivTxtIcon;
        @BindView(R.id.bg)
        AppCompatImageView bg;

        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvSub)
        TextView tvSub;
        @BindView(R.id.tvId)
        ChangeTextViewSpace tvId;
        @BindView(R.id.tvAge)
        TextView tvAge;
        @BindView(R.id.tvAddress)
        TextView tvAddress;

        @BindView(R.id.llSex)
        LinearLayout llSex;
        @BindView(R.id.ll)
        LinearLayout ll;
        @BindView(R.id.llNext)
        LinearLayout llNext;
        @BindView(R.id.llOption)
        LinearLayout llOption;

        UserCardHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    static class FixNameHolder {
        @BindView(R.id.ivHeader)
        AppCompatImageView ivHeader;
        @BindView(R.id.tvStr)
        TextView tvStr;
        @BindView(R.id.tvFix)
        TextView tvFix;
        @BindView(R.id.ll)
        LinearLayout ll;
        @BindView(R.id.tvNo)
        TextView tvNo;
        @BindView(R.id.llOption)
        LinearLayout llOption;

        FixNameHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Shares its ids with AddTopicHolder. setAddTopicUI uses this holder and setFillOtherInfoUI
     * uses the other.
     */
    static class FillOtherInfoHolder {
        @BindView(R.id.ivHeader)
        AppCompatImageView ivHeader;
        @BindView(R.id.tvStr)
        TextView tvStr;
        @BindView(R.id.tvFix)
        TextView tvFix;
        @BindView(R.id.ll)
        LinearLayout ll;
        @BindView(R.id.tvNo)
        TextView tvNo;
        @BindView(R.id.llOption)
        LinearLayout llOption;

        FillOtherInfoHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    static class AddTopicHolder {
        @BindView(R.id.ivHeader)
        AppCompatImageView ivHeader;
        @BindView(R.id.tvStr)
        TextView tvStr;
        @BindView(R.id.tvFix)
        TextView tvFix;
        @BindView(R.id.ll)
        LinearLayout ll;
        @BindView(R.id.tvNo)
        TextView tvNo;
        @BindView(R.id.llOption)
        LinearLayout llOption;

        AddTopicHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    static class EndHolder {
        @BindView(R.id.ivHeader)
        AppCompatImageView ivHeader;
        @BindView(R.id.tvStr)
        TextView tvStr;
        @BindView(R.id.tvLogin)
        TextView tvLogin;
        @BindView(R.id.ll)
        LinearLayout ll;
        @BindView(R.id.llOption)
        LinearLayout llOption;

        EndHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Serves types 18 and 20.
     */
    static class GetVerCodeHolder {
        @BindView(R.id.ivHeader)
        AppCompatImageView ivHeader;
        @BindView(R.id.tvCode)
        TextView tvCode;
        @BindView(R.id.ivArrow)
        AppCompatImageView ivArrow;

        @BindView(R.id.tvVerCode)
        TextView tvVerCode;

        @BindView(R.id.llCode)
        LinearLayout llCode;
        @BindView(R.id.edit)
        EditText edit;
        @BindView(R.id.ll)
        LinearLayout ll;
        @BindView(R.id.llOption)
        LinearLayout llOption;

        GetVerCodeHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    static class GetVerCodeLeftHolder {
        @BindView(R.id.ivHeader)
        AppCompatImageView ivHeader;
        @BindView(R.id.tvStr)
        TextView tvStr;

        @BindView(R.id.tvVerCode)
        TextView tvVerCode;

        @BindView(R.id.ll)
        LinearLayout ll;
        @BindView(R.id.llOption)
        LinearLayout llOption;

        GetVerCodeLeftHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    //取消点击
    final void setUnClick(VerCodeHolder holder) {
        // Locks a code card once it is done. It disposes the countdown and clears the handle so a
        // later timing() call can start fresh. The label is reset here because a disposed
        // countdown never reaches its onComplete.
        if (timeDisposable != null) {
            timeDisposable.dispose();
        }
        timeDisposable = null;
        holder.codeEditView.noClick();
        holder.tvGetVerCode.setClickable(false);
        holder.tvInputMobile.setClickable(false);
        holder.tvNoVerCode.setClickable(false);
        holder.tvGetVerCode.setText("重新获得");
    }

    /**
     * 验证码和密码的切换
     *
     * @param type 1 验证码登录, 2 密码登录, 3 微信登录绑定手机号
     */
    private void verCodeClick(final EditText editText, final LinearLayout llCode, final LinearLayout llOption, int type) {
        // The keyboard is hidden first and the number is read 300 ms later. Every mode requests a
        // code before choosing the next card. The exist flag is stored in isOld for onLoginSms,
        // and isWX is cleared unless this is the WeChat binding path.
        KeyboardUtils.hideSoftInput(editText);
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                String mobileStr = editText.getText().toString();
                if (TextUtils.isEmpty(mobileStr)) {
                    ToastUtils.showShort("请输入手机号");
                } else {
                    // "0" for VERCODE; "4" for PASSWORD and WX.
                    SendVerCode(mobileStr, type == VERCODE ? "0" : "4", exist -> {
                        boolean showKeyboard = true;
                        if (exist) {
                            isOld = true;
                        } else {
                            isOld = false;
                        }
                        isWX = false;
                        switch (type) {
                            //验证码登录
                            case VERCODE:
                                // Code login always adds the type 4 card without the new-user
                                // hint, even for unregistered numbers.
                                addVerCodeBody(4, false);

                                break;
                            //密码登录
                            case PASSWORD:
                                // A registered number in PASSWORD mode adds the password card (5).
                                // An unregistered one falls back to the code card with the
                                // new-user hint.
                                if (exist) {
                                    //已注册,去登录
                                    pre.get().addItem(getLoginBody(5));
                                } else {
                                    //未注册,跳转验证码
                                    addVerCodeBody(4, true);
                                }
                                break;
                            case WX:
                                // A number already registered is refused for WeChat binding: a
                                // toast is shown and the phone card stays editable.
                                if (exist) {
                                    ToastUtils.showShort("手机号码已被注册");
                                    showKeyboard = false;
                                } else {
                                    isWX = true;
                                    addVerCodeBody(4, true);
                                }
                                break;
                        }
                        // Locks the number row and hides the options so the same card cannot
                        // submit again.
                        if (showKeyboard) {
                            CUtils.cancelFocusable(llCode);
                            editText.setFocusable(false);
                            llOption.setVisibility(View.GONE);
                        }

                    });
                }

            }
        }, 300);

    }

    /**
     * Callback for SendVerCode; exist is the registered flag the server returned for the number.
     */
    public interface Back {
        void onComplete(boolean exist);
    }

    private void SendVerCode(String phone, String type, Back back) {
        // The number is stored before the request, so mobile changes even when the request fails.
        mobile = phone;
        // Sends the current country code. The callback runs only when the response reports
        // success, so a failure leaves the conversation unchanged.
        model.getSmsCode(phone, type, code + "").subscribe(new NetObserver<MResultBean>(listener) {
            @Override
            public void onComplete(MResultBean bean) {
                super.onComplete(bean);
                if (bean.isSuc()) {
                    back.onComplete(bean.getResult().isExist());
                }
            }
        });
    }

    /**
     * 添加输入验证码布局
     *
     * @param flag  验证码布局类型
     * @param isNew 判断是否需要输出提示文本
     */
    final void addVerCodeBody(int flag, boolean isNew) {
        // The new-user hint, with a 12dp top padding, appears only for unregistered numbers
        // outside WeChat binding. Then the confirmation text naming mobile and the code card of
        // the given type (4 or 7) are added.
        if (isNew && !isWX)
            pre.get().addItem(getStrBody("Hi，新朋友，你还没有注册月食哟！第一次登录需要验证码确认身份哦。", 3, act.getResources().getDimensionPixelOffset(R.dimen.dp_12), 0));
        pre.get().addItem(getStrBody(String.format("验证码已发送至 %s，\n请填写收到的5位数验证码。", mobile), 3));
        pre.get().addItem(getLoginBody(flag));

        // The countdown starts 300 ms later. timing() writes to tvTime, which only setVerCodeUI
        // assigns, so that card must be built by the time the timer fires.
        Observable.timer(300, TimeUnit.MILLISECONDS).compose(CUtils.schedulersTransformer)
                .subscribe(tick -> {
                    timing();
                });
    }

    /**
     * Text bubble of the given type (3 with header, 6 single line) with default padding.
     */
    public LoginBody getStrBody(String str, int type) {
        LoginBody body = getLoginBody(type);
        body.setStr(str);
        return body;
    }

    /**
     * Same, with explicit padding in pixels; setLayout applies it only if either value is
     * positive.
     */
    public LoginBody getStrBody(String str, int type, int paddingTop, int paddingBottom) {
        LoginBody body = getLoginBody(type);
        body.setBottomPadding(paddingBottom);
        body.setTopPadding(paddingTop);
        body.setStr(str);
        return body;
    }

    /**
     * Every new body animates once. Only types 1 and 3 slide in from the left, so type 6 bubbles
     * and input cards come from the right.
     */
    public LoginBody getLoginBody(int type) {
        LoginBody body = new LoginBody();
        body.setAnim(true);
        body.setType(type);
        body.setLeft(false);
        if (type == 1 || type == 3) {
            body.setLeft(true);
        }
        return body;
    }

    /**
     * Phone-related bodies carry 86 as their displayed prefix, independent of the code field.
     */
    public LoginBody getMobileBody(int type) {
        LoginBody body = getLoginBody(type);
        body.setCode(86);
        return body;
    }

    /**
     * Needs tvCode, so a phone card (type 2, 18 or 20) must already be built. Updates both the
     * value sent to the server and the latest label.
     */
    public void setCode(int code) {
        this.code = code;
        tvCode.setText("+" + code);
    }


    final void timing() {
        // Only one countdown runs at a time; while timeDisposable is set, calls are ignored.
        // interval(0, 1 s) with take(61) emits ticks 0 to 60, mapped to 60 - tick, so the label
        // counts 60s down to 0s over about a minute and then completes.
        if (timeDisposable != null) return;
        Observable.interval(0, 1, TimeUnit.SECONDS).compose(CUtils.schedulersTransformer)
                .take(61)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long tick) throws Exception {
                        return 60 - tick;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // The handle is stored before the first tick so setUnClick can stop the
                        // countdown. The resend button stays disabled throughout.
                        timeDisposable = disposable;
                        tvTime.setEnabled(false);
                    }

                    @Override
                    public void onNext(Long secondsLeft) {
                        JLog.d(secondsLeft + "");
                        tvTime.setText(String.format("重新获得 %ds", secondsLeft));
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        JLog.d(">>>>>>>>>>>重新获得>>>>>>>>>");
                        // On completion the button is re-enabled and the handle cleared, so the
                        // next resend can start a new countdown.
                        tvTime.setText("重新获得");
                        tvTime.setEnabled(true);
                        timeDisposable.dispose();
                        timeDisposable = null;
                    }
                });
    }

    /**
     * Same 500 ms keyboard delay as the phone cards.
     */
    private void showKeyboard(EditText et) {
        et.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showSoftInput(et);
            }
        }, 500);
    }

    /**
     * The parameter is a card's root container, not an option row; tvLogin and edit are looked up
     * inside it. Submits with the shared mobile and code fields, so a code request must have set
     * mobile first.
     */
    private void login(LinearLayout llOption) {
        llOption.findViewById(R.id.tvLogin).setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(llOption.findViewById(R.id.edit));
            //登录
            String password = ((EditText) llOption.findViewById(R.id.edit)).getText().toString();
            // Only emptiness is checked here; doLoginPwd hashes whatever was typed.
            if (TextUtils.isEmpty(password)) {
                ToastUtils.showShort("请输入密码");
            } else {
                doLoginPwd(mobile, code + "", password);
            }
        });
    }

    /**
     * 眼睛点击后看得到密码
     */
    private void setEyeUI(LinearLayout llEye, LinearLayout ll) {
        // A one-element array, because the lambda can capture only effectively final locals. Each
        // card gets its own state, starting hidden.
        final boolean[] see = {false};
        llEye.setOnClickListener(v -> {
            EditText editText = ll.findViewById(R.id.edit);
            see[0] = !see[0];
            if (see[0]) {
                editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                // Keeps the cursor at the end of the text after switching the transformation, and
                // swaps the eye icon to match the new state.
                editText.setSelection(editText.getText().toString().length());
                ImageLoader.load(act, R.drawable.svg_eye_open, (ImageView) llEye.findViewById(R.id.ivEye));
            } else {
                editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                editText.setSelection(editText.getText().toString().length());
                ImageLoader.load(act, R.drawable.svg_eye_close, (ImageView) llEye.findViewById(R.id.ivEye));
            }
        });
    }

    /**
     * 验证码登录
     */
    public void onLoginSms(String code, int type, VerCodeHolder verCodeHolder) {
        // The parameter code is the typed SMS code and shadows the country-code field, which is
        // read as this.code below. A request goes out only with a known number and at least 5
        // characters; "1234", for example, falls to the else branch.
        if (!StringUtils.isEmpty(mobile) && !StringUtils.isEmpty(code) && code.length() >= 5) {
            Map<String, Object> params = new HashMap<>();
            params.put("code", code);
            params.put("country_code", this.code);
            params.put("mobile", mobile);
            ApiTransformer.doLoginSms(params, LoginResult.class)
                    .subscribe(new KYBaseObserver<BaseEntity<LoginResult>>() {
                        @Override
                        public void onHandleError(Throwable e, boolean callback) {
                            if (act != null) {
                                act.dismissProgressDialog();
                            }
                            if (callback) {
                                ToastUtils.showShort(e.getMessage() + "");
                            }
                        }

                        @Override
                        public void onNext(BaseEntity<LoginResult> entity) {
                            if (entity != null) {
                                // Success locks the card and stops the countdown, then caches the
                                // login and logs analytics with type "3" when binding after
                                // WeChat, "1" otherwise.
                                setUnClick(verCodeHolder);
                                LoginResult loginResult = entity.getEntity();
                                UserCache.getInstance().onLoginSuccess(loginResult);
                                LogUtils.e("entity isNewUser >> " + loginResult.isNewUser());
                                Map<String, String> loginMap = UMUtils.getInstance().getMap(UMParams.is_new,
                                        loginResult.isNewUser() ? "是" : "否");

                                if (isWX) {
                                    loginMap.put("type", "3");
                                } else {
                                    loginMap.put("type", "1");
                                }
                                UMUtils.getInstance().onEvent(act, UMParams.v1_clk_login_login, loginMap);

                                // The new token reaches ServiceGenerator before the branch below,
                                // which may issue further requests.
                                ServiceGenerator.getInstance().updateToken(loginResult.getToken());

                                // Everything after this needs the activity. Without one, the cache
                                // and token updates above still stand.
                                if (act == null) return;
                                act.dismissProgressDialog();
                                KeyboardUtils.hideSoftInput(act);
                                // For a registered number, type 4 hands the result to the view.
                                // Type 7, the forgot-password path, adds the single-line prompt
                                // and the new-password card (8).
                                if (isOld) {
                                    switch (type) {
                                        case 4:
                                            pre.get().onLoginVerCodeSuccess(loginResult);
                                            break;
                                        case 7:
                                            pre.get().addItem(getStrBody("下面设置你的新密码吧！", 6));
                                            pre.get().addItem(getLoginBody(8));
                                            break;
                                    }

                                } else {

                                    // New user: reported through HomePresenter, LoginManager
                                    // notified, user cached if present, then the welcome card (9).
                                    // When binding after WeChat, the wxInfoEntity saved by
                                    // doThirdLoginServerWX is bound and cached.
                                    doPhoneRegister();
                                    LoginManager.getInstance().notifyLoginSuccess();
                                    PubUser user = loginResult.getUser();
                                    if (user != null) {
                                        UserCache.getInstance().cacheLoginUser(user);
                                    }

                                    pre.get().addItem(getLoginBody(9));
                                    if (isWX) {
                                        UserCache.getInstance().setLoginType(LoginType.WX);
                                        WXInfoEntity wxInfo = wxInfoEntity;
                                        doThirdBindServerWX(wxInfo);
                                        UserCache.getInstance().cacheWxInfoEntity(wxInfo);

                                    }

                                }
                            }
                        }
                    });

        } else {
            // Invalid input only dismisses the dialog and shows a toast; no request is made.
            if (act != null) {
                act.dismissProgressDialog();
            }
            ToastUtils.showShort("请填写验证码");
        }
    }

    /**
     * 密码登录
     */
    public void doLoginPwd(String phone, String areaCode, String password) {
        // The password is sent as the MD5 hex string from KYEncryptUtils, while the plain password
        // is still passed on to onLoginPasswordSuccess.
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("country_code", areaCode);
        params.put("password", KYEncryptUtils.encryptMD5ToString(password));
        ApiTransformer.doLoginPwd(params, LoginResult.class)
                .subscribe(new KYBaseObserver<BaseEntity<LoginResult>>() {
                    @Override
                    public void onHandleError(Throwable e, boolean callback) {
                        if (act != null) {
                            act.dismissProgressDialog();
                        }
                        if (callback) {
                            ToastUtils.showShort(e.getMessage() + "");
                        }
                    }

                    @Override
                    public void onNext(BaseEntity<LoginResult> entity) {
                        if (entity != null) {
                            LoginResult loginResult = entity.getEntity();
                            Map<String, String> loginMap = UMUtils.getInstance().getMap(UMParams.is_new,
                                    loginResult.isNewUser() ? "是" : "否");
                            // Analytics type "2" marks password login.
                            loginMap.put("type", "2");
                            UMUtils.getInstance().onEvent(act, UMParams.v1_clk_login_login, loginMap);
                            LogUtils.e("entity isNewUser >> " + loginResult.isNewUser());
                            ToastUtils.showShort("登录成功");
                            pre.get().onLoginPasswordSuccess(loginResult, phone, areaCode, password);
                            // After the view gets the result, the token is updated and two
                            // EventBus events ask other screens to refresh.
                            ServiceGenerator.getInstance().updateToken(loginResult.getToken());
                            EventBus.getDefault().post(new Event.RefreshPlanEvent());
                            EventBus.getDefault().post(new Event.RefreshFollowFragment());
                        }
                    }
                });

    }

    /**
     * 重置密码
     */
    public void onSetPwd(String password) {
        // Length must be 6 to 24 inclusive: "12345" is rejected and a 24-character password
        // passes.
        if (StringUtils.isEmpty(password) || password.length() < 6 || password.length() > 24) {
            ToastUtils.showShort("6~24位字符，不包含空格");
        } else {
            // resetPwd receives only the password. On success the view gets mobile, the country
            // code as a string and the plain password.
            model.resetPwd(password).subscribe(new NetObserver<BaseBean>(listener) {
                @Override
                public void onComplete(BaseBean bean) {
                    super.onComplete(bean);
                    if (bean.isSuc()) {
                        pre.get().onPwdSettingSuc(mobile, code + "", password);
                    }
                }
            });
        }
    }

/****************************************微信第三方登录***************************/

    ThirdInfoEntity thirdInfoEntity;
    /**
     * Kept from doThirdLoginServerWX so onLoginSms can bind the same WeChat account once the phone
     * number is registered.
     */
    private WXInfoEntity wxInfoEntity;

    /**
     * 第三方登录->微信
     */
    final void doThirdLoginServerWX(WXInfoEntity dat) {
        // A null SDK result is ignored. Otherwise the profile is saved, then openid, unionid and
        // type "0" are sent to the third-party login endpoint.
        if (dat == null) return;
        wxInfoEntity = dat;
        String opendId = dat.getOpenid();
        String unionId = dat.getUnionid();
        Map<String, Object> map = new HashMap<>();

        map.put("openid", opendId);
        map.put("unionid", unionId);
        map.put("type", "0");
        ApiTransformer.doLoginThird(map, LoginResult.class)
                .subscribe(new KYBaseObserver<BaseEntity<LoginResult>>() {
                    @Override
                    public void onHandleError(Throwable e, boolean callback) {
                        if (callback) {
                            ToastUtils.showShort(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(BaseEntity<LoginResult> entity) {
                        if (entity != null) {
                            // onLoginServerSuccess runs first and picks the next card. The token
                            // update and analytics (type "3") follow only when the result is
                            // present.
                            onLoginServerSuccess(entity);
                            LoginResult loginResult = entity.getEntity();
                            if (loginResult != null) {

                                ServiceGenerator.getInstance().updateToken(loginResult.getToken());
                                Map<String, String> loginMap = UMUtils.getInstance().getMap(UMParams.is_new,
                                        loginResult.isNewUser() ? "是" : "否");
                                loginMap.put("type", "3");
                                UMUtils.getInstance().onEvent(act, UMParams.v1_clk_login_login, loginMap);

                            }

                        }
                    }
                });
    }

    /**
     * 第三方绑定->微信
     */
    private void doThirdBindServerWX(WXInfoEntity dat) {
        // Binding adds the WeChat nickname to the same openid, unionid and type map. A successful
        // response is not used.
        if (dat == null) return;
        String opendId = dat.getOpenid();
        String unionId = dat.getUnionid();
        Map<String, Object> map = new HashMap<>();

        map.put("openid", opendId);
        map.put("unionid", unionId);
        map.put("type", "0");
        map.put("nickname", dat.getNickname());
        ApiTransformer.doThirdBind(map, LoginResult.class)
                .subscribe(new KYBaseObserver<BaseEntity<LoginResult>>() {
                    @Override
                    public void onHandleError(Throwable e, boolean callback) {
                        if (callback) {
                            ToastUtils.showShort(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(BaseEntity<LoginResult> entity) {

                    }
                });
    }

    private void onLoginServerSuccess(BaseEntity<LoginResult> entity) {
        // Hides the row saved by the WeChat click, so llOption must already be set.
        llOption.setVisibility(View.GONE);
        LoginResult loginResult = entity.getEntity();
        LogUtils.e("loginResult >> " + (loginResult != null));
        // An empty token means the WeChat account has no phone number yet. The need-bind flag is
        // set and a prompt plus the type 20 card are added, leading to verCodeClick in WX mode.
        if (StringUtils.isEmpty(loginResult.getToken())) {
            LogUtils.e("还没有绑定手机号 >> ");
            KYCache.getInstance().setNeedBindPhone(true);
            //第三方登录,还没有绑定手机号
            pre.get().addItem(getStrBody("Hi，新朋友！根据国家对于账号的实名要求，登录前需要完成绑定手机号。请输入你的手机号吧！", 3));
            pre.get().addItem(getMobileBody(20));
        } else {
            // A token means login is complete: the view is finished and the flag cleared. With an
            // activity present, the server time check runs before LoginManager records the login
            // and notifies listeners.
            pre.get().onFinish();
            KYCache.getInstance().setNeedBindPhone(false);
            if (act == null) return;
            //进行服务器时间校对
            ApiHelper.getInstance().onCheckTimeDiff();
            LoginManager.getInstance().onLoginSuccess(act, loginResult);
            LoginManager.getInstance().notifyLoginSuccess();
        }
    }


}
