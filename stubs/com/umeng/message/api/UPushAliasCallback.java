// Stand-in for Umeng Push SDK 6.x (com.umeng.message): the result of setting an alias.
package com.umeng.message.api;

public interface UPushAliasCallback {
    void onMessage(boolean isSuccess, String message);
}
