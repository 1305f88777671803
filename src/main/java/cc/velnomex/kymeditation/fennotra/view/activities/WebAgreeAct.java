package cc.velnomex.kymeditation.fennotra.view.activities;

import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Desc: 协议 H5 页（url 由 Params.URL 传入）；页面里同意协议后（JSBridge.agreement 发出
 * AgreementEvent）以结果码 222 关闭，打开它的页面据此记下已同意
 */
public class WebAgreeAct extends WebViewAct {

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAgreementEvent(Event.AgreementEvent event) {
        setResult(222);
        finish();
    }
}
