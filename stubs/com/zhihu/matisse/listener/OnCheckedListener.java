// Stand-in for Matisse (com.zhihu.matisse.listener.OnCheckedListener): told when "original picture" is switched.
package com.zhihu.matisse.listener;

public interface OnCheckedListener {
    void onCheck(boolean isChecked);
}
