package cc.velnomex.kymeditation.fennotra.widgets.jsbridge;

/**
 * Hands an answer back across the bridge: to the page for a handler the page called, or to the
 * app for a handler of the page the app called.
 */
public interface CallBackFunction {

    void onCallBack(String data);
}
