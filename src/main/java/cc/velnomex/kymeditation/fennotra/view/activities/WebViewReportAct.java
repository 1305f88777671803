package cc.velnomex.kymeditation.fennotra.view.activities;

/**
 * @Desc: 举报 H5 页面（url 含 "report/report"），与 WebViewAct 一样由 intent 的 Params.URL 传入
 */
public class WebViewReportAct extends WebViewAct {
}
