/*
 * Shows a fixed web page in an AgentWeb view placed inside ll, and keeps the underlying WebView in
 * step with the activity lifecycle. initView creates the view and loads the page. onPause,
 * onResume and onDestroy forward to the WebView only once it exists.
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;

import com.just.agentweb.AgentWeb;

public class AgentWebAct extends CBaseAct {


    @BindView(R.id.ll)
    LinearLayout ll;

    /**
     * Null until initView runs, which the lifecycle methods guard against.
     */
    private AgentWeb agentWeb;

    /**
     * The web view fills ll in both directions and starts loading the fixed address as soon as it
     * is built.
     */
    @Override
    protected void initView() {
        // The default progress indicator is used.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(ll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go("http://203.0.113.218:8901/recalling/index");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    protected int bindLayout() {
        return R.layout.act_agent_web;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void loadData() {

    }

    /**
     * The WebView is paused before the superclass pauses, mirroring onResume, which resumes it
     * after.
     */
    @Override
    protected void onPause() {
        if (agentWeb != null) {
            agentWeb.getWebView().onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (agentWeb != null) {
            agentWeb.getWebView().onResume();
        }
    }

    /**
     * The WebView is destroyed along with the activity, before super.onDestroy runs.
     */
    @Override
    protected void onDestroy() {
        if (agentWeb != null) {
            agentWeb.getWebView().destroy();
        }
        super.onDestroy();
    }
}
