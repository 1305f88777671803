// Stand-in for FloatWindow (com.yhao.floatwindow.ViewStateListener): told when the floating view moves, shows or hides.
package com.yhao.floatwindow;

public interface ViewStateListener {
    void onPositionUpdate(int x, int y);

    void onShow();

    void onHide();

    void onDismiss();

    void onMoveAnimStart();

    void onMoveAnimEnd();

    void onBackToDesktop();

    /** The floating view was tapped without being dragged; the project's fork adds it, with nothing to do by default. */
    default void onClick() {
    }
}
