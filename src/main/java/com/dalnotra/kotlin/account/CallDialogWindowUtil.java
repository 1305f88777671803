/*
 * Shows a small draggable floating window at the bottom right of the screen and passes taps on it
 * to one registered listener. A single shared instance holds the Application, the listener and
 * every window shown. initApplication must run before showMessage, because each window is inflated
 * from that Application. dismissFloat closes all the windows at once.
 */
package com.dalnotra.kotlin.account;

import android.app.Application;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import com.dalnotra.kotlin.R;
import com.hjq.xtoast.XToast;

import java.util.HashMap;

public class CallDialogWindowUtil {

    private static CallDialogWindowUtil sInstance;
    private Application application;

    private CallDialogWindowUtil() {

    }

    /**
     * The first call creates the instance, and later calls return the same one.
     */
    public static CallDialogWindowUtil getInstance() {
        if (sInstance == null) {
            sInstance = new CallDialogWindowUtil();
        }
        return sInstance;
    }

    public void initApplication(Application application) {
        this.application = application;
    }


    private OnclickFloatLister mOnclickFloatLister;

    /**
     * setListener and setOnclickFloatLister both replace the same single listener field.
     */
    public void setListener(OnclickFloatLister lister) {
        this.mOnclickFloatLister = lister;
    }

    public void showMessage() {
        newToast();
    }


    private XToast currentToast;
    public HashMap<Object, XToast> map = new HashMap<>();

    /**
     * Each window is stored as both key and value, so cancelling every value closes every window
     * shown since the last dismiss; currentToast is cancelled again but is not reset.
     */
    public void dismissFloat() {
        for (Object key : map.keySet()) {
            map.get(key).cancel();
        }
        map.clear();
        if (currentToast != null) {
            currentToast.cancel();
        }
    }

    public OnclickFloatLister getOnclickFloatLister() {
        return mOnclickFloatLister;
    }

    public void setOnclickFloatLister(OnclickFloatLister onclickFloatLister) {
        mOnclickFloatLister = onclickFloatLister;
    }

    public interface OnclickFloatLister {
        void onClickFloat();
    }

    private void newToast() {

        // Each call adds a new window, and earlier windows are not cancelled here.
        View toastView = View.inflate(application, R.layout.view_window_call, null);
        XToast<?> toast = new XToast<>(application)
                .setContentView(toastView)
                .setDraggable()
                .setAnimStyle(R.style.KYAnimFade)
                .setGravity(Gravity.BOTTOM | Gravity.RIGHT)
                .setYOffset(application.getResources().getDimensionPixelSize(R.dimen.dp_200))
                .setOnTouchListener(new XToast.OnTouchListener<View>() {
                    @Override
                    public boolean onTouch(XToast<?> toast, View view, MotionEvent event) {
                        // Taps are reported by the click listener. Returning false leaves the event
                        // unconsumed.
                        return false;
                    }
                })
                .setOnClickListener(new XToast.OnClickListener<View>() {
                    @Override
                    public void onClick(XToast<?> toast, View view) {

                        // The listener is read when the tap happens, so one set after the window
                        // appears still gets the tap.
                        if (mOnclickFloatLister != null) {
                            mOnclickFloatLister.onClickFloat();
                        }
                    }
                });

        toast.show();

        map.put(toast, toast);
        currentToast = toast;
    }
}
