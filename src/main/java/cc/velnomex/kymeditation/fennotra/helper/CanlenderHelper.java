/*
 * Adds calendar events through CalendarUtil, either after requesting the calendar permission group
 * at runtime or from permission results the caller already has. It reports the outcome with a
 * toast and an optional listener. One lazily created instance holds that listener, so setListener
 * should be called before setCanlenderTips or toSetEvent, and the most recently set listener
 * receives every later result.
 */
package cc.velnomex.kymeditation.fennotra.helper;

import android.app.Activity;
import android.widget.Toast;

import cc.velnomex.share.PermissionUtils;
import cc.velnomex.ky.common.utils.canlender.CalendarEvent;
import cc.velnomex.ky.common.utils.canlender.CalendarUtil;
import com.blankj.utilcode.constant.PermissionConstants;
import cc.velnomex.kymeditation.utils.ToastUtils;

/**
 * Description: 日历设置
 */

public class CanlenderHelper {

    private OnEventInsertListener mListener;

    private static CanlenderHelper sInstance;

    /**
     * The instance is created on the first call with no locking, and every later call returns that
     * same object.
     */
    public static CanlenderHelper getInstance() {
        if (sInstance == null) {
            sInstance = new CanlenderHelper();
        }
        return sInstance;
    }

    private CanlenderHelper() {

    }

    public void setCanlenderTips(final Activity activity, final CalendarEvent event) {
        // Uses request code 102; only the granted case is handled here, and in that case the event
        // is inserted.
        PermissionUtils.requestPermissions(activity, new PermissionUtils.PermissionGrant() {
            @Override
            public void onPermissionGranted(int requestCode) {
                addEvent(activity, event);
            }
        }, PermissionConstants.getPermissions("android.permission-group.CALENDAR"), 102);
    }

    public void toSetEvent(Activity activity, int[] params, CalendarEvent event) {
        // Any -1 entry, the value Android uses for a denied permission, stops with a toast and
        // inserts nothing; an empty array goes straight to insertion.
        for (int param : params) {
            if (param == -1) {
                ToastUtils.showShort("选择图片需要存储权限和相机权限,请前往设置页面打开");
                return;
            }
        }
        addEvent(activity, event);
    }

    public void setListener(OnEventInsertListener listener){
        this.mListener = listener;
    }

    // 0: success, -1: insert failed, -2: no permission
    private void addEvent(Activity activity, CalendarEvent event){
        // Inserts through the application context but shows toasts on the activity; a result other
        // than 0, -1 or -2 triggers neither a callback nor a toast.
        int value = CalendarUtil.addCalendarEvent(activity.getApplicationContext(), event);
        if (value == 0) {
            if(mListener != null){
                mListener.onInsertSuccess();
            }
        } else if (value == -1) {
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


    public interface OnEventInsertListener{
        void onInsertSuccess();

        void onInsertFail();


    }

}
