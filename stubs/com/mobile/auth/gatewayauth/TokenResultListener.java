// Stand-in for Aliyun one-tap phone auth (com.mobile.auth.gatewayauth): hears the outcome of the environment check and the token request, as JSON.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
