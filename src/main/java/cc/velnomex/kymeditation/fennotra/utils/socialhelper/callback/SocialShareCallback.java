/*
 * Share callback; success reports the int social type that was shared to.
 */
package cc.velnomex.kymeditation.fennotra.utils.socialhelper.callback;

/**
 * 分享成功回调
 */
public interface SocialShareCallback extends SocialCallback {

    void shareSuccess(int socialType);
}
