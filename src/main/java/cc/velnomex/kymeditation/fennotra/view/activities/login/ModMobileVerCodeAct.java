/*
 * Second step of changing a phone number: it takes the new number and its country code from the
 * intent, shows where the code went, runs a resend countdown, and submits the typed code to bind
 * the number. initView builds the hint from mobile and countryCode, so initData must fill those
 * fields before initView runs. A successful bind updates KYCache, posts two finish events so
 * earlier screens close, then finishes this screen. The running countdown's Disposable lives in
 * timerDisposable so onDestroy can stop it.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.caches.KYCache;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.listener.CTextWatcher;
import cc.velnomex.kymeditation.fennotra.model.Model;
import cc.velnomex.kymeditation.fennotra.model.bean.MResultBean;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.Params;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.CBaseActivity;
import cc.velnomex.kymeditation.network.NetApi;
import cc.velnomex.kymeditation.utils.KeyboardUtils;

import com.lljjcoder.style.citylist.Toast.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class ModMobileVerCodeAct extends CBaseActivity {


    @BindView(R.id.tvHint)
    TextView tvHint;
    @BindView(R.id.etMobile)
    EditText etMobile;
    @BindView(R.id.tvReSend)
    TextView tvReSend;
    @BindView(R.id.llMobile)
    LinearLayout llMobile;
    @BindView(R.id.tvCodeHint)
    TextView tvCodeHint;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.llReSend)
    LinearLayout llReSend;
    /**
     * timerDisposable holds the most recent countdown subscription; mobile and countryCode come
     * from intent extras, and countryCode arrives without a leading "+".
     */
    private Model model;
    private Disposable timerDisposable;
    private String mobile, countryCode;

    /**
     * Model is created in the constructor, so it exists before any lifecycle callback uses it.
     */
    public ModMobileVerCodeAct() {
        model = new Model();
    }

    @Override
    protected int bindLayout() {
        return R.layout.act_mod_mobile_ver_code;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Until bind runs, every @BindView field is null and no click goes to onViewClicked.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // It stays null if no countdown was ever subscribed; disposing stops ticks that would
        // otherwise write to views after the screen is gone.
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected void initView() {
        whiteToolbar("修改手机号");
        // With countryCode "1" and mobile "5550100" this shows "已发送验证码至 +1 5550100".
        tvHint.setText(String.format("已发送验证码至 +%s %s", countryCode, mobile));

        // The countdown starts at once because ModNewMobileAct opens this screen only after its
        // code request succeeded.
        timing();
        // The keyboard request is queued on the field's handler for 300 ms instead of running
        // inside initView.
        etMobile.postDelayed(() -> KeyboardUtils.showSoftInput(etMobile), 300);


    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The extra stored under Params.SMS_CODE carries the country code, which ModNewMobileAct
        // puts there.
        mobile = getIntent().getStringExtra(Params.MOBILE);
        countryCode = getIntent().getStringExtra(Params.SMS_CODE);


    }

    @Override
    protected void loadData() {
        model.getSmsCode(mobile, "1",CUtils.getUser().getCountryCode());
    }

    @Override
    protected void initListener() {
        CTextWatcher watcher = new CTextWatcher();
        watcher.setBack(new CTextWatcher.Back() {
            @Override
            public void getLength(int len) {
                // Only exactly five characters give the active background; 4 or 6 both show the
                // inactive one, matching the length check in onViewClicked.
                if (len == 5) {
                    tvNext.setBackgroundResource(R.drawable.rect_r_3c506e);
                } else {
                    tvNext.setBackgroundResource(R.drawable.rect_r_b5bac8);

                }
            }
        });
        etMobile.addTextChangedListener(watcher);
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }

    @OnClick({R.id.tvCodeHint, R.id.tvNext, R.id.llReSend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCodeHint:
                // tvCodeHint opens a web page at NetApi.NO_SMS_CODE.
                ActivityBridge.toWebActivity(this, NetApi.NO_SMS_CODE);
                break;
            case R.id.tvNext:
                String code = etMobile.getText().toString();
                // Only the length is checked, not whether the characters are digits.
                if (code.length() == 5) {
                    model.doBindMobile(mobile, code)
                            .subscribe(new NetObserver<MResultBean>(this) {
                                @Override
                                public void onComplete(MResultBean bean) {
                                    super.onComplete(bean);
                                    // Each link is checked before isUpdated, and nothing is cached
                                    // or closed unless the server reports the number updated.
                                    if (bean != null && bean.getResult() != null && bean.getResult().isUpdated()) {
                                        KYCache.getInstance().setPhoneNum(mobile);
                                        // The cache keeps the code with a "+" prefix, e.g. "86"
                                        // becomes "+86", the form ModNewMobileAct reads back into
                                        // its country button.
                                        KYCache.getInstance().setCountryCode("+" + countryCode);
                                        ToastUtils.showShortToast(cxt, "操作成功");
                                        EventBus.getDefault().post(new Event.ModMobileActFinishEvent());
                                        // ModNewMobileAct finishes itself on this event when the
                                        // event's tag is 81.
                                        EventBus.getDefault().post(new Event.ModNewMobileActFinishEvent());
                                        finish();
                                    }
                                }
                            });
                } else {
                    ToastUtils.showShortToast(cxt, "请输入5位验证码");
                }
                break;
            case R.id.llReSend:
                sendSmsCode();
                break;
        }
    }

    private void sendSmsCode() {
        model.getSmsCode(mobile, "1", countryCode)
                .subscribe(new NetObserver<MResultBean>(this) {
                    @Override
                    public void onComplete(MResultBean result) {
                        super.onComplete(result);
                        // The countdown restarts only after the request completes, so a failed
                        // request leaves the resend control enabled.
                        timing();
                    }
                });
    }

    // 60 second countdown; the resend button stays disabled until it ends
    private void timing() {
        // interval emits 0, 1, 2 … starting immediately; take(61) keeps ticks 0 to 60, so the
        // label runs from "60s" down to "0s" before onComplete.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long tick) throws Exception {
                        return 60 - tick;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Disabling happens on subscription, before the first tick, so the resend
                        // control cannot start a second overlapping countdown.
                        llReSend.setEnabled(false);
                    }
                })
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeping this lets onDestroy cancel the countdown; each call to timing
                        // replaces the previous one.
                        timerDisposable = d;
                    }

                    @Override
                    public void onNext(Long secondsLeft) {
                        tvReSend.setText(String.format("%ds 重新发送", secondsLeft));
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // After the final "0s" tick, the label drops the seconds and resend
                        // becomes clickable again.
                        tvReSend.setText("重新发送");
                        llReSend.setEnabled(true);
                    }
                });
    }
}
