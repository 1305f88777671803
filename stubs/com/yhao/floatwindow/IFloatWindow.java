// Stand-in for FloatWindow (com.yhao.floatwindow.IFloatWindow): one floating window.
package com.yhao.floatwindow;

import android.view.View;

/**
 * Library also has getX, getY, updateX.
 */
public abstract class IFloatWindow {
    public abstract void show();

    public abstract void hide();

    public abstract boolean isShowing();

    public abstract View getView();

    public abstract void updateY(int y);

    abstract void dismiss();
}
