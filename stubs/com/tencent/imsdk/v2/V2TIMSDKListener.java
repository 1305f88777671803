// Stand-in for Tencent IM SDK V2 (com.tencent.imsdk.v2): its engine is native code.
package com.tencent.imsdk.v2;

import java.util.List;

public abstract class V2TIMSDKListener {
    public void onKickedOffline() {
    }

    public void onUserStatusChanged(List<V2TIMUserStatus> userStatusList) {
    }
}
