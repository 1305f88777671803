/*
 * Requests the calendar permissions from an activity and, once they are granted, writes the event
 * through CalendarUtil.addCalendarEvent, then reports the result to the one registered listener
 * and shows a toast on failure. One shared instance is created on the first getInstance call,
 * without locking, and keeps the listener between calls.
 */
package cc.velnomex.ky.common.utils.canlender;

import android.Manifest;
import android.app.Activity;
import android.widget.Toast;

import cc.velnomex.share.PermissionUtils;

/**
 * Description: 日历设置
 */

public class CanlenderHelper {

    /**
     * Holds one listener; setListener replaces any earlier one, and null means nobody is notified.
     */
    private OnEventInsertListener mListener;

    private static CanlenderHelper sInstance;

    public static CanlenderHelper getInstance() {
        if (sInstance == null) {
            sInstance = new CanlenderHelper();
        }
        return sInstance;
    }

    private CanlenderHelper() {

    }

    /**
     * Requests the calendar permissions; addEvent runs only from the granted callback.
     */
    public void setCanlenderTips(final Activity activity, final CalendarEvent event) {
        PermissionUtils.requestPermissions(activity, new PermissionUtils.PermissionGrant() {
            @Override
            public void onPermissionGranted(int requestCode) {
                addEvent(activity, event);
            }
        }, new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR}, PermissionUtils.CODE_CANLENDER);
    }

    public void setListener(OnEventInsertListener listener){
        this.mListener = listener;
    }

    // 0: success, -1: insert failed, -2: no permission
    private void addEvent(Activity activity, CalendarEvent event){
        // The application context is enough for the provider calls; the activity itself is still
        // needed for the toasts.
        int value = CalendarUtil.addCalendarEvent(activity.getApplicationContext(), event);
        if (value == 0) {
            if(mListener != null){
                mListener.onInsertSuccess();
            }
        } else if (value == -1) {
            // Codes -1 and -2 both reach onInsertFail; only the toast text tells them apart.
            if(mListener != null){
                mListener.onInsertFail();
            }
            Toast.makeText(activity, "插入失败", Toast.LENGTH_SHORT).show();
        } else if (value == -2) {
            if(mListener != null){
                mListener.onInsertFail();
            }
            Toast.makeText(activity, "没有权限", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Receives the outcome of addEvent; at most one callback fires per granted request.
     */
    public interface OnEventInsertListener{
        void onInsertSuccess();

        void onInsertFail();
    }

}
