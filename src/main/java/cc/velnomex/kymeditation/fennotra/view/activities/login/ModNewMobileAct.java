/*
 * First step of changing a phone number: the user types a new number, may pick a country code, and
 * taps Next to request an SMS code. Only when that request reports success does it open
 * ModMobileVerCodeAct, passing the number and the country code without its "+". The screen
 * receives EventBus events and closes itself when the verification screen posts its finish event.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.profile.Country;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.caches.KYCache;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.listener.CTextWatcher;
import cc.velnomex.kymeditation.fennotra.model.Model;
import cc.velnomex.kymeditation.fennotra.model.bean.MResultBean;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.Params;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.CBaseActivity;
import cc.velnomex.kymeditation.utils.KeyboardUtils;

import com.lljjcoder.style.citylist.Toast.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ModNewMobileAct extends CBaseActivity {


    @BindView(R.id.tvCodeBtn)
    TextView tvCodeBtn;
    @BindView(R.id.etMobile)
    EditText etMobile;
    @BindView(R.id.tvNext)
    TextView tvNext;

    private Model model;
    /**
     * Set from the logged-in user's country code in initData and used only to decide whether
     * initView fills the country button.
     */
    private String code;

    public ModNewMobileAct() {
        model = new Model();
    }

    @Override
    protected int bindLayout() {
        return R.layout.act_mod_new_mobile;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        toolbarF8F8FA("修改手机号");
    // The test uses the user's code, but the label shown is the KYCache value, which carries a "+"
    // prefix.
    if(!TextUtils.isEmpty(code)){
        tvCodeBtn.setText(KYCache.getInstance().getCountryCode());
    }
        etMobile.postDelayed(() -> KeyboardUtils.showSoftInput(etMobile), 300);
        // Back hides the keyboard before finishing so it does not stay up over the previous
        // screen.
        mToolbar.mLayBack.setOnClickListener(v-> {
            KeyboardUtils.hideSoftInput(etMobile);
            finish();
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        code = CUtils.getUser().getCountryCode();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initListener() {
        CTextWatcher watcher = new CTextWatcher();
        watcher.setBack(new CTextWatcher.Back() {
            @Override
            public void getLength(int len) {
                // Any non-empty input makes Next active, unlike the five-character rule on the
                // verification screen.
                if (len > 0) {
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

    @Override
    public boolean useEventBus() {
        return true;
    }

    @OnClick({R.id.tvCodeBtn, R.id.tvNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCodeBtn:
                // Opens the country picker; its choice arrives in onActivityResult.
                ActivityBridge.toChooseCity(ModNewMobileAct.this);
                break;
            case R.id.tvNext:
                if (etMobile.getText().toString().length() > 0) {
                    String mobile = etMobile.getText().toString();
                    // Every "+" is removed, so "+86" becomes "86", the bare form the next screen
                    // expects.
                    String countryCode = tvCodeBtn.getText().toString().replace("+", "");
                    model.getSmsCode(mobile, "1", countryCode)
                            .subscribe(new NetObserver<MResultBean>(this) {
                                @Override
                                public void onComplete(MResultBean bean) {
                                    super.onComplete(bean);
                                    // Navigation happens only on success; on failure the user
                                    // stays here with the number still typed.
                                    if (bean.isSuc()) {
                                        Intent intent = new Intent(cxt, ModMobileVerCodeAct.class);
                                        intent.putExtra(Params.SMS_CODE, countryCode);
                                        intent.putExtra(Params.MOBILE, mobile);
                                        ToActUtils.toAct(act, intent);
                                    }
                                }
                            });
                } else {
                    ToastUtils.showShortToast(cxt, "请输入手机号");
                }
                break;
        }
    }

    // Result of the country picker opened by tvCodeBtn
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 123 is handled, whatever the request code; the chosen country's code is
        // shown with a "+", e.g. 44 becomes "+44".
        if (resultCode == 123) {
            Country country = data.getParcelableExtra("country");
            tvCodeBtn.setText("+"+country.getCode());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onModNewMobileActFinishEvent(Event.ModNewMobileActFinishEvent event) {
        // Events whose tag is not 81 are ignored and the screen stays open.
        if (event != null && event.getTag() == 81) {
            finish();
        }
    }
}
