/*
 * Loads a fixed remote web page into a BridgeWebView with agree and cancel buttons below it. Agree
 * opens LogoutVerCodeAct and finishes this screen, while cancel only finishes it. Clicks reach
 * onViewClicked through the debounced listeners set up in LogoutHintAct_ViewBinding.
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import cc.velnomex.kymeditation.fennotra.view.activities.login.LogoutVerCodeAct;
import cc.velnomex.kymeditation.fennotra.widgets.jsbridge.BridgeWebView;

import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

public class LogoutHintAct extends CBaseAct {

    @BindView(R.id.wv)
    BridgeWebView wv;
    @BindView(R.id.tvAgree)
    TextView tvAgree;
    @BindView(R.id.tvCancel)
    TextView tvCancel;

    @Override
    protected void initView() {
        toolbarF8F8FA("");

        String url = "https://cdn.meditation-app.example/static-web/prod/src/logout.html";
        wv.loadUrl(url);
        // The analytics JavaScript hook receives the same URL right after the web view starts
        // loading it.
        JSHookAop.loadUrl(wv, url);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int bindLayout() {
        return R.layout.act_logout_hint;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }

    @OnClick({R.id.tvAgree, R.id.tvCancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvAgree:
                ToActUtils.toAct(this, LogoutVerCodeAct.class);
                // finish runs after the start request, so the verification screen opens and this
                // screen leaves the back stack.
                finish();
                break;
            case R.id.tvCancel:
                finish();
                break;
        }
    }
}
