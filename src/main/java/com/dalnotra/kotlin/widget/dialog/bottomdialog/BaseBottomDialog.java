/*
 * Shows a subclass's layout as a full-width sheet at the bottom of the screen. onCreate sets a
 * no-title style with the BottomDialog theme. onCreateView inflates getLayoutRes and then calls
 * bindView, doBusiness and initListener in that order. onStart then applies dim, width, height and
 * gravity to the dialog window. The four abstract methods must be supplied; the getters for
 * height, dim, cancel-outside and tag have defaults a subclass may override.
 */
package com.dalnotra.kotlin.widget.dialog.bottomdialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.dalnotra.kotlin.R;

/**
 * A sheet at the bottom of the screen, as wide as the screen. Subclasses give the layout, find
 * their views in bindView, fill the views in doBusiness and then set their listeners in initListener,
 * which may use what doBusiness made (the menus' adapters).
 */
public abstract class BaseBottomDialog extends DialogFragment {
    private static final String TAG = "base_bottom_dialog";
    private static final float DEFAULT_DIM = 0.2f;

    protected Context mContext;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, which happens after onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BottomDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // mContext is only set here, so it is null before onCreateView runs.
        mContext = getContext();
        Dialog dialog = getDialog();
        // getDialog is null when the fragment is not shown as a dialog; the view is still inflated
        // and bound.
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(getCancelOutside());
        }
        // attachToRoot is false because the fragment attaches the returned view itself.
        View v = inflater.inflate(getLayoutRes(), container, false);
        bindView(v);
        doBusiness();
        initListener();
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        // The window attributes are set on every onStart, once the dialog window exists.
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = getDimAmount();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // A positive getHeight is used as a pixel height, so 600 gives a 600 px sheet; 0 or less
        // wraps the content.
        params.height = getHeight() > 0 ? getHeight() : WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    public abstract int getLayoutRes();

    public abstract void bindView(View v);

    protected abstract void initListener();

    public abstract void doBusiness();

    /**
     * 0 or less: as high as the content.
     */
    public int getHeight() {
        return -1;
    }

    public float getDimAmount() {
        return DEFAULT_DIM;
    }

    public boolean getCancelOutside() {
        return true;
    }

    public String getFragmentTag() {
        // Every subclass shares this tag unless it overrides getFragmentTag.
        return TAG;
    }

    public void show(FragmentManager fragmentManager) {
        // This shows the sheet under the tag from getFragmentTag.
        show(fragmentManager, getFragmentTag());
    }

    public FragmentActivity getLifecycleActivity() {
        return getActivity();
    }
}
