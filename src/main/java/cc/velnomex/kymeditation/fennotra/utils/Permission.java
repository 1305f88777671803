/*
 * Checks audio recording permissions and a notification setting. onAudioPermission collects the
 * listed permissions that are not yet granted. It calls onSuccess only when none are missing and
 * CheckAudioPermission also passes, and calls toPermissions otherwise. onAlertNotification offers
 * the system settings dialog once while notifications are off.
 */
package cc.velnomex.kymeditation.fennotra.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import cc.velnomex.kymeditation.caches.KYCache;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.NotificationsUtils;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;

public class Permission {

    public String[] permissions = new String[]{Manifest.permission.RECORD_AUDIO,
            Manifest.permission.MODIFY_AUDIO_SETTINGS,
            Manifest.permission.INTERNET};
    /**
     * Cleared at the start of each call and refilled with the missing permissions; it is never
     * returned to the caller.
     */
    private final List<String> mPermissionList = new ArrayList<>();

    public void onAudioPermission(Activity act, PermissionListener permissionListener){

        mPermissionList.clear();

        // Below Android M neither callback runs, so callers on those versions get no answer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (int i = 0; i < permissions.length; i++) {
                if (act.checkSelfPermission(permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                    mPermissionList.add(permissions[i]);
                }
            }

            if(CollectionUtil.isEmpty(mPermissionList)&&CheckAudioPermission.isHasPermission(act)){
                if (permissionListener != null)
                permissionListener.onSuccess();
            }
            else{
                if (permissionListener != null)
                permissionListener.toPermissions();
            }
        }
    }


    /**
     * Both callbacks default to doing nothing, so a subclass overrides only the ones it needs.
     */
    public abstract static class PermissionListener{
        public void onSuccess(){}
        public void toPermissions(){}
    }

    //更改通知权限
    public static void onAlertNotification(Activity mContext){

        if (!NotificationsUtils.areNotificationsEnabled(mContext)){
            if (!KYCache.getInstance().getHasShowNotifyDialogView()){
                // The flag is stored before the dialog is shown, so it appears at most once while
                // the cache keeps the flag, even if the user dismisses it.
                KYCache.getInstance().hasShowNotifyDialog(true);
                new AppSettingsDialog.Builder(mContext).setTitle("系统通知").setRationale("检测到通知权限未打开，是否要打开通知？").build().show();
            }
        }
    }
}
