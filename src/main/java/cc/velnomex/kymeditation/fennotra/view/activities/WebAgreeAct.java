package cc.velnomex.kymeditation.fennotra.view.activities;

/**
 * @Desc: 协议与须知的 H5 页面（用户协议、隐私政策、咨询须知），url 由 intent 的 Params.URL 传入
 */
public class WebAgreeAct extends WebViewAct {
}
