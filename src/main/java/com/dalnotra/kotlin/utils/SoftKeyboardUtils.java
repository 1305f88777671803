/*
 * Shows and hides the soft keyboard through the system InputMethodManager. Each method does
 * nothing when handed a null context, view, EditText or activity. closeInoutDecorView hands the
 * activity's decor view to hideSoftKeyboard, which does the work.
 */
package com.dalnotra.kotlin.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class SoftKeyboardUtils {

    public static void hideSoftKeyboard(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Hiding goes by the window token, so any view attached to the same window closes the
            // keyboard, whichever view has focus.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Focuses editText and opens the keyboard on it.
     */
    public static void showInput(EditText editText, Context context) {
        if (context == null || editText == null) {
            return;
        }
        // Makes the field focusable first, so that requestFocus can take effect on a field that
        // was not focusable.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Closes the keyboard of whatever view of the activity holds it.
     */
    public static void closeInoutDecorView(Activity activity) {
        if (activity == null) {
            return;
        }
        // peekDecorView returns null while the decor view has not been created, and
        // hideSoftKeyboard then returns without doing anything.
        View view = activity.getWindow().peekDecorView();
        hideSoftKeyboard(activity, view);
    }

    private SoftKeyboardUtils() {
    }
}
