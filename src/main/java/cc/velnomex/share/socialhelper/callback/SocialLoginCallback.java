/*
 * Login callback adding a success method that carries the third-party account info.
 */
package cc.velnomex.share.socialhelper.callback;

import cc.velnomex.share.socialhelper.entities.ThirdInfoEntity;

/**
 * 社会化第三方登陆回调
 */

public interface SocialLoginCallback extends SocialCallback {
    void loginSuccess(ThirdInfoEntity info);
}
