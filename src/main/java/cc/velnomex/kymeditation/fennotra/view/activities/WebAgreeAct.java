package cc.velnomex.kymeditation.fennotra.view.activities;

/**
 * @Desc: 协议 H5 页面（用户协议、隐私政策、咨询须知），url 由 intent 的 Params.URL 传入；页面同意后由
 * RegisterHandler 的 "agreement" 关闭本页
 */
public class WebAgreeAct extends WebViewAct {
}
