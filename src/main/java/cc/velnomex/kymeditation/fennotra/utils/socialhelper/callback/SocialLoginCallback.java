/*
 * Login callback: success delivers the ThirdInfoEntity, and failure uses the inherited error
 * method.
 */
package cc.velnomex.kymeditation.fennotra.utils.socialhelper.callback;

import cc.velnomex.kymeditation.fennotra.utils.socialhelper.entities.ThirdInfoEntity;

public interface SocialLoginCallback extends SocialCallback {
    void loginSuccess(ThirdInfoEntity data);
}
