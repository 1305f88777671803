/*
 * Callback with separate, argument-free hooks for login success and login failure.
 */
package cc.velnomex.kymeditation.interfaces;

public interface OnLoginResultCallback {

    void onLoginSuccess();

    void onLoginFail();
}
