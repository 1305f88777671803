// Stand-in for FloatWindow (com.yhao.floatwindow.PermissionListener): whether the window may be drawn over other apps.
package com.yhao.floatwindow;

public interface PermissionListener {
    void onSuccess();

    void onFail();
}
