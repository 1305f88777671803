package cc.velnomex.kymeditation.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限管理工具类
 * Description: Android 6.0 版本或者以上的权限处理
 */
public class PermissionUtil {

	/**
	 * 是否需要检查权限
	 * @return 判断结果
	 */
	private static boolean needCheckPermission() {
		// Runtime permissions exist only from API 23; below that, install-time grants are assumed.
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
	}

	/**
	 * 读写SD卡权限请求
	 * @param activity activity
	 * @param requestCode 请求码
	 */
	public static boolean getExternalStoragePermissions(Activity activity, int requestCode) {
		return requestPerssions(activity, requestCode, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
	}

	/**
	 * 相机权限请求
	 * @param activity activity
	 * @param requestCode 请求码
	 */
	public static boolean getCameraPermissions(Activity activity, int requestCode) {
		// Camera also asks for storage, so the result can list up to three permissions.
		return requestPerssions(activity, requestCode, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
	}

	/**
	 * 录音权限请求
	 * @param activity activity
	 * @param requestCode 请求码
	 */
	public static boolean getAudioPermissions(Activity activity, int requestCode) {
		return requestPerssions(activity, requestCode, Manifest.permission.RECORD_AUDIO);
	}

	/**
	 * 定位权限请求
	 * @param activity activity
	 * @param requestCode 请求码
	 */
	public static boolean getLocationPermissions(Activity activity, int requestCode) {
		return requestPerssions(activity, requestCode, Manifest.permission.ACCESS_COARSE_LOCATION);
	}

	/**
	 * 联系人获取权限请求
	 * @param activity activity
	 * @param requestCode 请求码
	 */
	public static boolean getContactsPermissions(Activity activity, int requestCode){
		return requestPerssions(activity, requestCode, Manifest.permission.READ_CONTACTS);
	}

	/**
	 * 发送短信权限请求
	 * @param activity activity
	 * @param requestCode 请求码
	 */
	public static boolean getSendSMSPermissions(Activity activity, int requestCode){
		return requestPerssions(activity, requestCode, Manifest.permission.SEND_SMS);
	}

	/**
	 * 拔打电话权限请求
	 * @param activity activity
	 * @param requestCode 请求码
	 */
	public static boolean getCallPhonePermissions(Activity activity, int requestCode){
		return requestPerssions(activity,requestCode, Manifest.permission.CALL_PHONE);
	}

	/**
	 * 获取被拒绝的权限集合
	 * @param activity activity
	 * @param perms 要判断的权限列表
	 * @return 被拒绝的权限集合
	 */
	public static List<String> getDeniedPermissions(Activity activity, String... perms) {
		// Returns null, never an empty list, both below API 23 and when nothing is denied. Callers
		// must check for null.
		if (!PermissionUtil.needCheckPermission()) {
			return null;
		}

		final List<String> deniedPermissions = new ArrayList<>();

		for (String perm : perms) {
			if (ContextCompat.checkSelfPermission(activity, perm)
					!= PackageManager.PERMISSION_GRANTED) {
				deniedPermissions.add(perm);
			}
		}

		return !deniedPermissions.isEmpty() ? deniedPermissions : null;
	}

	/**
	 * Check if all permissions were granted.
	 * @param activity activity
	 * @param perms the permissions to check
	 * @return returns {@code true} if all permissions provided were granted, {@code false} otherwise
	 */
	public static boolean hasPermissons(Activity activity, String... perms) {
		// Always return true for SDK < M, let the system deal with the permissions
		if (!PermissionUtil.needCheckPermission()) {
			return true;
		}

		// An empty perms array counts as granted.
		for (String perm : perms) {
			if (ContextCompat.checkSelfPermission(activity, perm) != PackageManager.PERMISSION_GRANTED) {
				return false;
			}
		}

		return true;
	}

	/**
	 * 再次请求权限被禁用
	 * Returns true if the permission was explicitly denied requested again. Efficiently detects
	 * the case where permission acquisition may have been prompted from the system
	 * @param activity activity
	 * @param perms 要检查的权限信息
	 * @return 返回的结果
	 */
	public static boolean deniedRequestPermissonsAgain(Activity activity, String... perms) {
		if (!PermissionUtil.needCheckPermission()) {
			return false;
		}

		List<String> deniedPermissions = getDeniedPermissions(activity, perms);
		if (deniedPermissions == null) {
			return false;
		}
		for (String deniedPermission : deniedPermissions) {
			if (ContextCompat.checkSelfPermission(activity, deniedPermission) == PackageManager.PERMISSION_DENIED
					&& !ActivityCompat.shouldShowRequestPermissionRationale(activity, deniedPermission)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 启动应用权限设置界面
	 */
	public static void startApplicationDetailsSettings(Activity activity, int requestCode) {
		Toast.makeText(activity, "点击权限，并打开全部权限", Toast.LENGTH_SHORT).show();
		// Opens this app's own system settings page; the package URI selects the app. The result
		// comes back through onActivityResult with requestCode.
		Intent intentSettings = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
		intentSettings.setData(Uri.fromParts(
				"package", activity.getPackageName(), null));
		activity.startActivityForResult(intentSettings, requestCode);
	}

	/**
	 * 请求权限入口
	 * @param activity activity
	 * @param requestCode 请求码
	 * @param perms 请求权限
	 */
	public static boolean requestPerssions(Activity activity, int requestCode, String... perms) {
		// Returns true only when every permission is already held or the device is below API 23.
		// False means a dialog or the settings page was started, and the answer arrives later
		// under requestCode.
		if (PermissionUtil.needCheckPermission()) {
			boolean isHavePermission = hasPermissons(activity, perms);
			if (!isHavePermission) {
				boolean isAgain = deniedRequestPermissonsAgain(activity, perms);
				if (isAgain) {
					// 用户选择拒绝并且不提醒, 跳转到应用权限设置界面
					startApplicationDetailsSettings(activity, requestCode);
				} else {
					// Only permissions that are still denied are requested, so granted ones are
					// not asked again.
					List<String> deniedList = getDeniedPermissions(activity, perms);
					if (deniedList != null) {
						ActivityCompat.requestPermissions(activity, deniedList.toArray(new String[deniedList.size()]), requestCode);
					}
				}
				return false;
			}
		}
		return true;
	}

	public static void onRequestPermissionsResult(int requestCode, String[] permissions,
												  int[] grantResults, OnRequestPermissionsResultCallbacks callbacks) {
		List<String> granted = new ArrayList<>();
		List<String> denied = new ArrayList<>();
		// Assumes grantResults lines up index by index with permissions and is at least as long.
		// An empty result, as after an interrupted request, triggers no callback.
		for (int i = 0; i < permissions.length; i++) {
			String perm = permissions[i];
			if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
				granted.add(perm);
			} else {
				denied.add(perm);
			}
		}

		// Report granted permissions, if any.
		if (callbacks != null) {
			// Both callbacks can fire for one request, granted first. isAll is true only when the
			// other list is empty.
			if (!granted.isEmpty()) {
				callbacks.onPermissionsGranted(requestCode, granted, denied.isEmpty());
			}

			// Report denied permissions, if any.
			if (!denied.isEmpty()) {
				callbacks.onPermissionsDenied(requestCode, denied, granted.isEmpty());
			}
		}

    }

	/**
	 * Interface for handling result from Dispatching request permissions result.
	 */
	public interface OnRequestPermissionsResultCallbacks {

		/**
		 * Called when Some permissions have been granted.
		 *
		 * @param requestCode the request code passed into
		 * @param perms       被允许的权限
		 * @param isAll       是否所有权限都被允许
		 */
		void onPermissionsGranted(int requestCode, List<String> perms, boolean isAll);

		/**
		 * Called when Some permissions have been denied.
		 *
		 * @param requestCode the request code passed into
		 * @param perms       被拒绝的权限
		 * @param isAll       是否所有权限都被拒绝
		 */
		void onPermissionsDenied(int requestCode, List<String> perms, boolean isAll);

	}
}
