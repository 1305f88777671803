/*
 * Runs the account deletion step. A six-digit SMS code is requested for the stored country code
 * and mobile, typed into etMobile, and confirmed in a dialog before model.userFlush deletes the
 * account. The server may refuse a send with code 1510; a drag check dialog is then shown, and its
 * token is used to resend. Each successful send starts a 60-second countdown that keeps the resend
 * row disabled, and the subscription is kept so onDestroy can stop it. After a successful deletion
 * the user is logged out and sent to HomeActivity.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.business.friends.helper.FriendsDialogHelper;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.business.home.HomeActivity;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.listener.CTextWatcher;
import cc.velnomex.kymeditation.fennotra.model.UserModel;
import cc.velnomex.kymeditation.fennotra.model.bean.BaseBean;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import cc.velnomex.kymeditation.network.NetApi;
import cc.velnomex.kymeditation.utils.KeyboardUtils;

import com.kotlin.login.api.HttpDragCodeImpl;
import com.kotlin.login.api.HttpSendMsgApiImpl;
import com.kotlin.login.data.DragCodeData;
import com.kotlin.login.dialog.DragCheckPhoneDialog;
import com.kotlin.net.callback.HttpCallBack;
import com.lljjcoder.style.citylist.Toast.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class LogoutVerCodeAct extends CBaseAct {

    @BindView(R.id.tvReSend)
    TextView tvReSend;
    @BindView(R.id.tvCodeHint)
    TextView tvCodeHint;
    @BindView(R.id.llMobile)
    LinearLayout llMobile;
    @BindView(R.id.llReSend)
    LinearLayout llReSend;
    /**
     * Despite its name, this field holds the SMS verification code, not a phone number.
     */
    @BindView(R.id.etMobile)
    EditText etMobile;
    private String countryCode;
    /**
     * Send target for the SMS code; sendSmsCode does nothing while it is null.
     */
    private String mobile;
    private final UserModel model = new UserModel();
    /**
     * Handle of the running countdown, kept so onDestroy can dispose of it.
     */
    private Disposable timingDisposable;
    @BindView(R.id.tvHint)
    TextView tvHint;
    @BindView(R.id.tvNext)
    TextView tvNext;

    @Override
    protected void initView() {
        toolbarF8F8FA("账号注销");
        // The hint reads countryCode and mobile as they are at this moment; later changes to
        // either are not reflected.
        tvHint.setText(String.format("已发送验证码至 %s %s", countryCode, mobile));
        // Posting with a 300 ms delay opens the keyboard after initView returns rather than during
        // it.
        etMobile.postDelayed(()-> KeyboardUtils.showSoftInput(etMobile),300);
    }

    @Override
    protected void initData(Bundle bd) {
        countryCode = CUtils.getUser().getCountryCode();
    }

    @Override
    protected void loadData() {
        // The first code is requested as soon as data loads, without a drag token.
        sendSmsCode(null);
    }

    @Override
    protected void initListener() {
        CTextWatcher ctw = new CTextWatcher();
        ctw.setBack(new CTextWatcher.Back() {
            @Override
            public void getLength(int length) {
                // The Next button looks active only at exactly six characters; five or seven both
                // show the inactive background.
                if(length == 6){
                    tvNext.setBackgroundResource(R.drawable.rect_r_3c506e);
                }else {
                    tvNext.setBackgroundResource(R.drawable.rect_r_b5bac8);
                }
            }
        });
        etMobile.addTextChangedListener(ctw);
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /*** 资源与View 做赋值绑定 */
        ButterKnife.bind(this);
    }

    @OnClick({R.id.llReSend, R.id.tvCodeHint,R.id.tvNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The resend row is disabled during the countdown, so this branch only fires after the
            // countdown ends.
            case R.id.llReSend://重新发送验证码
                sendSmsCode(null);
                break;
            case R.id.tvCodeHint://收不到验证码说明页
                ActivityBridge.toWebActivity(this, NetApi.NO_SMS_CODE);
                break;
            case R.id.tvNext://下一步
                // The keyboard is hidden before the length check, so it also closes when the code
                // is rejected.
                KeyboardUtils.hideSoftInput(act);
                String code = etMobile.getText().toString();
                // Only a six-character code reaches the confirmation dialog; anything else just
                // shows a toast.
                if(code.length() == 6){
                    FriendsDialogHelper.showDialog(act, "是否确认注销当前帐号？", "确认", "放弃注销", new FriendsDialogHelper.OnListener() {
                        @Override
                        public void onClickLeft() {//确定
                            model.userFlush(code).subscribe(new NetObserver<BaseBean>(LogoutVerCodeAct.this){
                                @Override
                                public void onComplete(BaseBean baseBean) {
                                    super.onComplete(baseBean);
                                    if(baseBean.isSuc()){
                                        ToastUtils.showShortToast(cxt,"你已成功注销当前帐号");
                                        CUtils.logout(cxt);
                                        Intent intent = new Intent(cxt,HomeActivity.class);
                                        ToActUtils.toAct(act,intent);
                                    }
                                }
                            });
                        }
                        @Override
                        public void onClickRight() {//取消
                            // Declining the deletion closes this whole screen, not just the
                            // dialog.
                            finish();
                        }
                    });
                }else{
                    ToastUtils.showShortToast(cxt,"请输入6位验证码");
                }
                break;
        }
    }

    private void sendSmsCode(String dragToken) {
        // With no mobile set, no request is made and no countdown starts.
        if (mobile != null) {
            new HttpSendMsgApiImpl(mobile, HttpSendMsgApiImpl.Type.destroyUser, countryCode,dragToken).requestBindActivity(new HttpCallBack() {
                @Override
                public void onRequestSuccess(String result) {
                    timing();
                }

                @Override
                public void onRequestError(int code, String msg) {
                    // Error 1510 opens the drag check instead of the default error handling; every
                    // other code goes to the parent handler.
                    if (code == 1510) {
                        showDragDialog();
                    } else
                        super.onRequestError(code, msg);
                }
            }, this);
        }
    }

    private void showDragDialog() {
        HttpDragCodeImpl httpDragCodeApi = new HttpDragCodeImpl();
        httpDragCodeApi.requestBindActivity(new HttpCallBack() {
            @Override
            public void onRequestSuccess(String result) {
                // The raw result is parsed with the activity's Gson into DragCodeData for the
                // dialog.
                DragCodeData dragCodeData = getGson().fromJson(result, DragCodeData.class);
                DragCheckPhoneDialog dialog = new DragCheckPhoneDialog(LogoutVerCodeAct.this, dragCodeData);
                dialog.addOnDragStopListener(new DragCheckPhoneDialog.OnDragStopListener() {
                    @Override
                    public void onDragSucessDissmiss(String dragToken) {
                        // A passed drag check retries the send with its token, and a success there
                        // starts the countdown as usual.
                        sendSmsCode(dragToken);
                    }
                });
                dialog.show();
            }
        }, this);
    }

    private void timing() {
        // interval emits 0, 1, 2 and so on, one second apart and starting at once. take(61) keeps
        // ticks 0 to 60, and the map turns them into 60 down to 0. The label therefore reads 60s
        // first and 0s about sixty seconds later, after which onComplete restores it.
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
                        // Disabling happens at subscribe time, so the row is already off when the
                        // first tick shows 60s.
                        llReSend.setEnabled(false);
                    }
                })
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored so onDestroy can stop the ticks; without it, they would keep
                        // writing to the views after the screen is gone.
                        timingDisposable = d;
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
                        // Completion restores the plain label and lets the user request a new
                        // code.
                        tvReSend.setText("重新发送");
                        llReSend.setEnabled(true);
                    }
                });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The keyboard is hidden only after the default back handling has run.
        KeyboardUtils.hideSoftInput(etMobile);
    }

    @Override
    protected void onDestroy() {
        if (timingDisposable != null) {
            timingDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected int bindLayout() {
        return R.layout.act_logout_ver_code;
    }
}
