// Stand-in for Aliyun one-tap phone auth (com.mobile.auth.gatewayauth): the carrier is never reached, so the environment check and every token request fail, reported to the TokenResultListener as the SDK reports them.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class PhoneNumberAuthHelper {
    private static final String CODE_NO_MOBILE_NETWORK = "600008";
    private static final String CODE_GET_TOKEN_FAIL = "600011";
    private static PhoneNumberAuthHelper instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final TokenResultListener listener;
    private final List<AuthRegisterXmlConfig> xmlConfigs = new ArrayList<>();
    private String sdkInfo;
    private AuthUIConfig uiConfig;
    private AuthUIControlClickListener uiClickListener;

    private PhoneNumberAuthHelper(TokenResultListener listener) {
        this.listener = listener;
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null || instance.listener != listener) {
            instance = new PhoneNumberAuthHelper(listener);
        }
        return instance;
    }

    public void setAuthSDKInfo(String info) {
        sdkInfo = info;
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        uiConfig = config;
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
        xmlConfigs.add(config);
    }

    public void removeAuthRegisterXmlConfig() {
        xmlConfigs.clear();
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
        uiClickListener = listener;
    }

    /**
     * Always empty here, whereas the SDK returns the SIM carrier's name.
     */
    public String getCurrentCarrierName() {
        return "";
    }

    public void checkEnvAvailable(int type) {
        fail(CODE_NO_MOBILE_NETWORK, "mobile network unavailable");
    }

    /**
     * Context and timeout are ignored and no page opens; only a failure is posted, whereas the SDK
     * shows its auth page and delivers a token through onTokenSuccess.
     */
    public void getLoginToken(Context context, int timeout) {
        fail(CODE_GET_TOKEN_FAIL, "get token failed");
    }

    public void quitLoginPage() {
    }

    private void fail(String code, String msg) {
        final JSONObject ret = new JSONObject();
        try {
            ret.put("code", code).put("msg", msg).put("requestCode", 0).put("vendorName", "")
                    .put("carrierFailedResultData", "").put("requestId", "").put("token", "");
        } catch (JSONException ignored) {
        }
        main.post(() -> {
            if (listener != null) listener.onTokenFailed(ret.toString());
        });
    }
}
