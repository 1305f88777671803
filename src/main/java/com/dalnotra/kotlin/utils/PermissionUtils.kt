package com.dalnotra.kotlin.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Runtime permissions. checkPermission answers at once: true when granted; otherwise, from an activity,
 * it asks the system for the permission and answers false without waiting for the user.
 */
object PermissionUtils {

    const val REQUEST_CODE = 0x1001

    fun checkPermission(context: Context, permission: String): Boolean {
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            return true
        }
        if (context is Activity) {
            ActivityCompat.requestPermissions(context, arrayOf(permission), REQUEST_CODE)
        }
        return false
    }

    /**
     * Tells the user why the permission is needed and offers the app's settings page.
     */
    fun openSettingActivity(context: Context, message: String) {
        AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton("去设置") { _, _ ->
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.fromParts("package", context.packageName, null)
                if (context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            }
            .setNegativeButton("取消", null)
            .show()
    }

    /**
     * Whether every permission of our own request was granted.
     */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray): Boolean {
        if (requestCode != REQUEST_CODE) {
            return false
        }
        return grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
    }
}
