/*
 * Base callback reporting an error message when a social action fails.
 */
package cc.velnomex.share.socialhelper.callback;

/**
 * 社会化操作回调基类
 */

public interface SocialCallback {
    void socialError(String errMsg);
}
