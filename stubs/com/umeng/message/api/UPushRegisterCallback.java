// Stand-in for Umeng Push SDK 6.x (com.umeng.message): the result of registering for pushes.
package com.umeng.message.api;

public interface UPushRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
