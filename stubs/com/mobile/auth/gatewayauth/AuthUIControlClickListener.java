// Stand-in for Aliyun one-tap phone auth (com.mobile.auth.gatewayauth): hears clicks on the auth page.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface AuthUIControlClickListener {
    void onClick(String code, Context context, String jsonString);
}
