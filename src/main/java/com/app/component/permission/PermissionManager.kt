/*
 * Checks Android runtime permissions for an Activity and, when one is missing, shows a dialog
 * giving the caller's reason and offering to open this app's system settings page. The three
 * wrappers only pick a fixed permission set and delegate to checkPermissionWithDialog. That method
 * returns at once, without waiting for the user to answer the dialog.
 */
package com.app.component.permission

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings

import androidx.core.content.ContextCompat

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

object PermissionManager {

    fun checkPermissionWithDialog(
        activity: Activity,
        reasonForUse: String,
        vararg permissions: String
    ): Boolean {
        // Starts as true, so an empty permission list returns true and shows no dialog.
        var isGranted = true
        for (perm in permissions) {
            isGranted = ContextCompat.checkSelfPermission(
                activity,
                perm
            ) == PackageManager.PERMISSION_GRANTED
            // Stops at the first denied permission: with CAMERA granted and WRITE_EXTERNAL_STORAGE
            // denied, READ_EXTERNAL_STORAGE is never checked and the result is false.
            if (!isGranted) break
        }
        if (!isGranted) AlertDialog.Builder(activity)
            .setMessage(reasonForUse)
            .setPositiveButton("确定") { dialog, which ->
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                val uri =
                    Uri.fromParts("package", activity.packageName, null)
                intent.data = uri
                // The positive button opens this package's details page in system settings; the
                // negative button only closes the dialog.
                activity.startActivity(intent)
                SensorsDataAutoTrackHelper.trackDialog(dialog, which)
            }
            .setNegativeButton("取消", null)
            .create().show()
        // The result reflects permission state before the dialog, so grants made later in settings
        // are not seen by this call.
        return isGranted
    }

    fun checkCameraAndFilePermissionWithDialog(
        activity: Activity,
        reasonForUse: String
    ): Boolean {
        return checkPermissionWithDialog(
            activity,
            reasonForUse,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
    }

    fun checkFilePermissionWithDialog(
        activity: Activity,
        reasonForUse: String
    ): Boolean {
        return checkPermissionWithDialog(
            activity,
            reasonForUse,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
    }

    fun checkRecordVoicePermissionWithDialog(
        activity: Activity,
        reasonForUse: String
    ): Boolean {
        return checkPermissionWithDialog(
            activity,
            reasonForUse,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }
}
