package cc.velnomex.kymeditation.fennotra.view.activities;

/**
 * H5 page of an agreement or notice (user agreement, privacy policy, consult notice); the url
 * comes in Params.URL, as for WebViewAct.
 */
public class WebAgreeAct extends WebViewAct {
}
