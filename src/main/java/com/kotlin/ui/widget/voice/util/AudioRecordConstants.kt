/*
 * Constants and helpers for voice recording: the permissions it asks for, their request code, the
 * output path and a colour span for time hints.
 */
package com.kotlin.ui.widget.voice.util

import android.Manifest
import android.content.Context
import android.graphics.Color
import android.text.style.ForegroundColorSpan
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

object AudioRecordConstants {

    private val fileNameSDF = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss")

    /**
     * A path relative to the app's private files directory, with separators on both ends so it can
     * be joined directly.
     */
    private val cacheDir = File.separator + "ky" + File.separator + "cache" + File.separator + "chatVoice" + File.separator

    val needPermissions = arrayOf(
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * Builds the name from the current time to the second, so two calls within the same second
     * give the same path.
     */
    fun obtainFileName(context: Context) =
        context.filesDir.absolutePath + cacheDir + fileNameSDF.format(Date()) + ".amr"

    val permissionList get() = needPermissions.toList()

    const val permissionRequestCode = 1001

    /**
     * A single shared span instance, reused wherever the time hint is coloured.
     */
    val timeHintSpan = ForegroundColorSpan(Color.parseColor("#E31D07"))

}
