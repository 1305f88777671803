/*
 * Share callback adding a success method with the platform as an int.
 */
package cc.velnomex.share.socialhelper.callback;

/**
 * 社会化分享回调
 */

public interface SocialShareCallback extends SocialCallback {
    void shareSuccess(int sharePlatForm);
}
