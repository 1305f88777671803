/*
 * Checks runtime permissions for an Activity and either asks the system for the missing ones or
 * reports that all are held. Each public request method builds two disjoint lists from one
 * permission set, splitting on ActivityCompat.shouldShowRequestPermissionRationale: permissions
 * never asked for or blocked from asking again, and permissions the user denied once. It passes
 * the first non-empty list to ActivityCompat.requestPermissions, or calls PermissionGrant
 * synchronously when both lists are empty. The system's answer goes to the activity's own result
 * callback under the same request code, not back to these methods. The only shared state is the
 * static final permission arrays.
 */
package cc.velnomex.share;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PermissionUtils {
    private static final String TAG = PermissionUtils.class.getSimpleName();

    /**
     * The public methods call this synchronously, with the caller's request code, only when
     * nothing is missing. requestMultiResult calls it with CODE_MULTI_PERMISSION after every
     * result comes back granted.
     */
    public interface PermissionGrant {
        void onPermissionGranted(int requestCode);
    }

    public final static String PERMISSION_CAMERA = Manifest.permission.CAMERA;
    public final static String PERMISSION_READ_EXTERNAL_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;
    public final static String PERMISSION_WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    public static final String PERMISSION_CALL_PHONE = android.Manifest.permission.CALL_PHONE;
    public final static String PERMISSION_READ_PHONE_STATE = Manifest.permission.READ_PHONE_STATE;
    public final static String PERMISSION_GET_ACCOUNTS = Manifest.permission.GET_ACCOUNTS;
    public final static String PERMISSION_RECORD_AUDIO = Manifest.permission.RECORD_AUDIO;
    public static final String PERMISSION_ACCESS_FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;
    public static final String PERMISSION_ACCESS_COARSE_LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION;

    /**
     * Codes 0 to 8 name single permissions for callers to pass in as requestCodes. Inside this
     * class only CODE_MULTI_PERMISSION is read.
     */
    public static final int CODE_RECORD_AUDIO = 0;
    public static final int CODE_GET_ACCOUNTS = 1;
    public static final int CODE_READ_PHONE_STATE = 2;
    public static final int CODE_CALL_PHONE = 3;
    public static final int CODE_CAMERA = 4;
    public static final int CODE_ACCESS_FINE_LOCATION = 5;
    public static final int CODE_ACCESS_COARSE_LOCATION = 6;
    public static final int CODE_READ_EXTERNAL_STORAGE = 7;
    public static final int CODE_WRITE_EXTERNAL_STORAGE = 8;
    public static final int CODE_MULTI_PERMISSION = 100;
    public static final int CODE_TO_CHOOSE_PIC = 101;
    public static final int CODE_CANLENDER = 102;


    /**
     * This is the fixed set scanned by the two-argument getNoGrantedPermission, and through it by
     * choosePicPermissions: camera plus both storage permissions.
     */
    private static final String[] requestPermissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * This storage-only set is read by getStoragePermission, on which both storagePermissions
     * overloads rely.
     */
    private static final String[] EXTERNAL_STORAGE_PERMS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * The fixed set is scanned twice, once for each list. Example: if camera was never asked for
     * and storage was denied once, permissionsList is [CAMERA] and the rationale list holds both
     * storage permissions. Only CAMERA is requested now, and storage waits for a later call.
     */
    public static void choosePicPermissions(Activity activity, PermissionGrant permissionGrant,int requestCodes){
        // 将要被授权的权限集合
        ArrayList<String> permissionsList = getNoGrantedPermission(activity, false);

        //有些权限用户逻辑上不想让其授权
        ArrayList<String> shouldRationalePermissionsList = getNoGrantedPermission(activity, true);

        // A null list means a permission check threw inside the helper, which has already shown a
        // toast. Nothing is requested and the callback does not run.
        if (permissionsList == null || shouldRationalePermissionsList == null) {
            return;
        }

        Log.d(TAG, "requestMultiPermissions permissionsList:" + permissionsList.size()
                + ",shouldRationalePermissionsList:" + shouldRationalePermissionsList.size());

        // Permissions that were never asked for, or that were denied with "don't ask again", come
        // first. At most one system request is made per call. For "don't ask again" entries the
        // system returns a denial without showing any dialog.
        if (permissionsList.size() > 0) {
            ActivityCompat.requestPermissions(activity, permissionsList.toArray(new String[permissionsList.size()]), requestCodes);//自定义常量,任意整型
        } else if (shouldRationalePermissionsList.size() > 0) {
            //用户选择了拒绝，并没有选择禁止再次询问
            ActivityCompat.requestPermissions(activity, shouldRationalePermissionsList.toArray(new String[shouldRationalePermissionsList.size()]), requestCodes);//自定义常量,任意整型
        } else {
            // 全部权限都已获取
            permissionGrant.onPermissionGranted(requestCodes);
        }
    }

    /**
     * Returns true only when both storage permissions are already held, after running the callback
     * synchronously. Every other path returns false, whether or not a request was sent. With
     * requestNow false the method only reports state, so a caller can test access without showing
     * a dialog.
     */
    public static boolean storagePermissions(Activity activity, PermissionGrant permissionGrant,int requestCodes, boolean requestNow) {
        // 将要被授权的权限集合
        ArrayList<String> permissionsList = getStoragePermission(activity, false);

        //有些权限用户逻辑上不想让其授权
        ArrayList<String> shouldRationalePermissionsList = getStoragePermission(activity, true);

        // A failed check gives false, and the callback does not run.
        if (permissionsList == null || shouldRationalePermissionsList == null) {
            return false;
        }

        if (permissionsList.size() > 0) {
            if(requestNow){
                ActivityCompat.requestPermissions(activity, permissionsList.toArray(new String[permissionsList.size()]), requestCodes);//自定义常量,任意整型
            }
        } else if (shouldRationalePermissionsList.size() > 0) {
            //用户选择了拒绝，并没有选择禁止再次询问
            if(requestNow) {
                ActivityCompat.requestPermissions(activity, shouldRationalePermissionsList.toArray(new String[shouldRationalePermissionsList.size()]), requestCodes);//自定义常量,任意整型
            }
        } else {
            // 全部权限都已获取
            permissionGrant.onPermissionGranted(requestCodes);
            return true;
        }

        return false;
    }

    /**
     * Behaves like the four-argument overload with requestNow true, but its body is a separate
     * copy, so a change to either overload has to be made in both.
     */
    public static boolean storagePermissions(Activity activity, PermissionGrant permissionGrant,int requestCodes) {
        // 将要被授权的权限集合
        ArrayList<String> permissionsList = getStoragePermission(activity, false);

        //有些权限用户逻辑上不想让其授权
        ArrayList<String> shouldRationalePermissionsList = getStoragePermission(activity, true);

        if (permissionsList == null || shouldRationalePermissionsList == null) {
            return false;
        }

        if (permissionsList.size() > 0) {
            ActivityCompat.requestPermissions(activity, permissionsList.toArray(new String[permissionsList.size()]), requestCodes);//自定义常量,任意整型
        } else if (shouldRationalePermissionsList.size() > 0) {
            //用户选择了拒绝，并没有选择禁止再次询问
            ActivityCompat.requestPermissions(activity, shouldRationalePermissionsList.toArray(new String[shouldRationalePermissionsList.size()]), requestCodes);//自定义常量,任意整型
        } else {
            // 全部权限都已获取
            permissionGrant.onPermissionGranted(requestCodes);
            return true;
        }

        return false;
    }

    

    /**
     * 循环检测所有权限
     *
     * @param requestCodes request 权限值
     */
    public static void requestPermissions(Activity activity, PermissionGrant permissionGrant, String permissions[], int requestCodes) {

        // 将要被授权的权限集合
        ArrayList<String> permissionsList = getNoGrantedPermission(activity, false,permissions);

        //有些权限用户逻辑上不想让其授权
        ArrayList<String> shouldRationalePermissionsList = getNoGrantedPermission(activity, true,permissions);

        // The lists are null only when a check threw. A null permissions array instead yields two
        // empty lists, so the call reaches the last branch and runs the callback as if every
        // permission were held.
        if (permissionsList == null || shouldRationalePermissionsList == null) {
            return;
        }

        Log.d(TAG, "requestMultiPermissions permissionsList:" + permissionsList.size()
                + ",shouldRationalePermissionsList:" + shouldRationalePermissionsList.size());

        // Same order as choosePicPermissions: the rationale list is requested only when the first
        // list is empty.
        if (permissionsList.size() > 0) {
            ActivityCompat.requestPermissions(activity, permissionsList.toArray(new String[permissionsList.size()]), requestCodes);//自定义常量,任意整型
        } else if (shouldRationalePermissionsList.size() > 0) {
            //用户选择了拒绝，并没有选择禁止再次询问
            ActivityCompat.requestPermissions(activity, shouldRationalePermissionsList.toArray(new String[shouldRationalePermissionsList.size()]), requestCodes);//自定义常量,任意整型
        } else {
            // 全部权限都已获取
            permissionGrant.onPermissionGranted(requestCodes);
        }
    }


    /**
     * Pairs each permission with its result by index, so grantResults must be at least as long as
     * permissions or the loop throws ArrayIndexOutOfBoundsException. The callback always receives
     * CODE_MULTI_PERMISSION, whatever code was first requested.
     */
    private static void requestMultiResult(Activity activity, String[] permissions, int[] grantResults, PermissionGrant permissionGrant) {
        if (activity == null) {
            return;
        }

        Log.d(TAG, "onRequestPermissionsResult permissions length:" + permissions.length);
        Map<String, Integer> perms = new HashMap<String, Integer>();
        ArrayList<String> noGrantedPerms = new ArrayList<String>();

        for (int i = 0; i < permissions.length; i++) {
            Log.d(TAG, "permissions: [i]:" + i + ", permissions[i]" + permissions[i] + ",grantResults[i]:" + grantResults[i]);
            perms.put(permissions[i], grantResults[i]);
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                noGrantedPerms.add(permissions[i]);
            }
        }

        // An empty permissions array also counts as all held: the loop adds nothing, so the toast
        // reads "all permission success[]" and the callback runs.
        if (noGrantedPerms.size() == 0) {
            // 全部授权
            Toast.makeText(activity, "all permission success" + noGrantedPerms, Toast.LENGTH_SHORT).show();
            permissionGrant.onPermissionGranted(CODE_MULTI_PERMISSION);
        } else {
            // 在设置-应用-权限 中开启权限
            openSettingActivity(activity, "those permission need granted!");
        }
    }

    /**
     * 不再提示权限时的展示对话框
     */
    private static void showMessageOKCancel(Activity activity, String message, DialogInterface.OnClickListener okListener) {
        // The cancel button has no listener, so it only dismisses the dialog; only the positive
        // button runs okListener.
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton("确定", okListener)
                .setNegativeButton("取消", null)
                .create()
                .show();
    }

    /**
     * 跳转到权限设置界面
     */
    public static void openSettingActivity(final Activity activity, String message) {
        // Nothing leaves the app until the user taps the positive button. The activity is final so
        // that the listener can still use it after this method has returned.
        showMessageOKCancel(activity, message, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Log.d(TAG, "getPackageName(): " + activity.getPackageName());
                // A "package" URI carrying the app's own package name opens this app's details
                // page in system settings, where the user can turn permissions on.
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                activity.startActivity(intent);
                // The click is reported to the Sensors Data auto-track helper only after the
                // settings screen has been started.
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
    }

    /**
     * 获取权限集中需要申请权限的列表
     *
     * @param isRequherPermission true 返回曾被拒绝但仍可再次询问的权限, false 返回其余未授权的权限
     * @return 权限列表, 检查出错时为 null
     */
    public static ArrayList<String> getNoGrantedPermission(Activity activity, boolean isRequherPermission) {
        // Each missing permission goes into exactly one of the two possible lists, depending on
        // the rationale check. Calls with true and with false therefore split the missing set with
        // no overlap, and held permissions appear in neither.
        ArrayList<String> permissionList = new ArrayList<>();
        for (int i = 0; i < requestPermissions.length; i++) {
            String permission = requestPermissions[i];
            // The 0 start value is only a placeholder: either the try overwrites it or the catch
            // returns.
            int result = 0;
            try {
                result = ActivityCompat.checkSelfPermission(activity, permission);
            } catch (RuntimeException e) {
                Toast.makeText(activity, "please open those permission", Toast.LENGTH_SHORT).show();
                Log.e(TAG, "RuntimeException:" + e.getMessage());
                // One failing check abandons the whole scan and returns null, discarding entries
                // already collected. Callers treat null as a signal to stop.
                return null;
            }

            //权限是否已经 授权 GRANTED---授权  DINIED---拒绝
            if (result != PackageManager.PERMISSION_GRANTED) {
                Log.i(TAG, "getNoGrantedPermission ActivityCompat.checkSelfPermission != PackageManager.PERMISSION_GRANTED:" + permission);
                // 用户曾拒绝但没有选择禁止再次询问时返回true
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    Log.d(TAG, "shouldShowRequestPermissionRationale if");
                    if (isRequherPermission) {
                        permissionList.add(permission);
                    }
                } else {
                    // 从未申请过,或者用户选择了拒绝并禁止再次询问
                    if (!isRequherPermission) {
                        permissionList.add(permission);
                    }
                    Log.d(TAG, "shouldShowRequestPermissionRationale else");
                }

            }
        }
        return permissionList;
    }
    
    public static ArrayList<String> getNoGrantedPermission(Activity activity, boolean isRequherPermission,String[] permissions) {
        ArrayList<String> permissionList = new ArrayList<>();
        // Unlike a failed check, a null array gives an empty list, so callers go on as if nothing
        // were missing.
        if(permissions == null){
            return permissionList;
        }
        for (int i = 0; i < permissions.length; i++) {
            String permission = permissions[i];
            int result = 0;
            try {
                result = ActivityCompat.checkSelfPermission(activity, permission);
            } catch (RuntimeException e) {
                Toast.makeText(activity, "please open those permission", Toast.LENGTH_SHORT).show();
                Log.e(TAG, "RuntimeException:" + e.getMessage());
                return null;
            }

            //权限是否已经 授权 GRANTED---授权  DINIED---拒绝
            if (result != PackageManager.PERMISSION_GRANTED) {
                Log.i(TAG, "getNoGrantedPermission ActivityCompat.checkSelfPermission != PackageManager.PERMISSION_GRANTED:" + permission);
                // 用户曾拒绝但没有选择禁止再次询问时返回true
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    Log.d(TAG, "shouldShowRequestPermissionRationale if");
                    if (isRequherPermission) {
                        permissionList.add(permission);
                    }
                } else {
                    // 从未申请过,或者用户选择了拒绝并禁止再次询问
                    if (!isRequherPermission) {
                        permissionList.add(permission);
                    }
                    Log.d(TAG, "shouldShowRequestPermissionRationale else");
                }

            }
        }
        return permissionList;
    }

    /**
     * Uses the same rule for splitting into two lists, applied to the two storage permissions,
     * with no logging and with its own toast text when a check fails.
     */
    public static ArrayList<String> getStoragePermission(Activity activity, boolean isRequherPermission) {
        ArrayList<String> permissionList = new ArrayList<>();
        for (int i = 0; i < EXTERNAL_STORAGE_PERMS.length; i++) {
            String permission = EXTERNAL_STORAGE_PERMS[i];

            int result = 0;
            try {
                result = ActivityCompat.checkSelfPermission(activity, permission);
            } catch (RuntimeException e) {
                Toast.makeText(activity, "请打开所需权限", Toast.LENGTH_SHORT).show();
                return null;
            }

            if (result != PackageManager.PERMISSION_GRANTED) {

                // 用户曾拒绝但没有选择禁止再次询问时返回true
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {

                    if (isRequherPermission) {
                        permissionList.add(permission);
                    }
                } else {
                    // 从未申请过,或者用户选择了拒绝并禁止再次询问
                    if (!isRequherPermission) {
                        permissionList.add(permission);
                    }
                }
            }
        }
        return permissionList;
    }
}
