/*
 * Called by a guide component when its dismiss view is clicked.
 */
package cc.velnomex.kymeditation.business.guide;

/**
 * 隐藏新手引导提示View
 */
public interface OnGuideViewDismissListener {

    void onDismiss();
}
