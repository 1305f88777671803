/*
 * Downloads an image URL through Glide as a local file, renames it to the caller's file name and
 * publishes it into the shared image collection through MediaStore. The download callback passes
 * the renamed file's path to insertImage. insertImage creates a MediaStore row, fills it through
 * copyFile and copyFileWithStream, and then either deletes the row or marks it finished. On Q and
 * later the row stays pending until its bytes are written. getPhotoMimeType picks the MIME type
 * from the file's suffix.
 */
package cc.velnomex.share

import android.app.Activity
import android.content.ContentResolver
import android.content.ContentValues
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.kotlin.net.NetToast
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

object ImageDownLoadUtils {

    /**
     * Size in bytes of each read and write chunk in copyFileWithStream.
     */
    private const val BUFFER_SIZE = 2048

    /**
     * Returning false from both listener callbacks leaves Glide to carry on with its normal
     * handling; the save itself happens inside onResourceReady.
     */
    fun downloadGifFile(url: String, context: Activity,fileName:String) {
        Glide.with(context).asFile().load(url).listener(object :
            com.bumptech.glide.request.RequestListener<File> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: com.bumptech.glide.request.target.Target<File>?,
                isFirstResource: Boolean
            ): Boolean {
                return false
            }

            override fun onResourceReady(
                resource: File?,
                model: Any?,
                target: com.bumptech.glide.request.target.Target<File>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                if (resource != null) {
                    // The renamed file stays in the downloaded file's directory, and its name (for
                    // example "a.gif") later sets both the display name and the MIME type.
                    val file = File(
                        resource.parentFile,
                        fileName
                    )
                    resource.renameTo(file)
                    insertImage(context, file.path)
                }
                return false
            }
        }).submit()
    }


    /**
     * Matches the suffix of the lowercased path, so "x.PNG" gives "image/png"; no dot is required,
     * and an unknown suffix or no suffix falls back to "image/jpeg".
     */
    private fun getPhotoMimeType(path: String): String {
        val lowerPath = path.lowercase()
        if (lowerPath.endsWith("jpg") || lowerPath.endsWith("jpeg")) {
            return "image/jpeg"
        } else if (lowerPath.endsWith("png")) {
            return "image/png"
        } else if (lowerPath.endsWith("webp")) {
            return "image/webp"
        } else if (lowerPath.endsWith("gif")) {
            return "image/gif"
        }
        return "image/jpeg"
    }

    fun insertImage(context: Activity, filePath: String) {
        //contentResolver
        val contentResolver = context.contentResolver


        //生成不同Uri
        val uriExternalImage = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY) else MediaStore.Images.Media.EXTERNAL_CONTENT_URI

        //构建ContentValues
        val values = ContentValues()
        //文件名字
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "${File(filePath).nameWithoutExtension}${System.currentTimeMillis()}")
        //文件类型
        values.put(MediaStore.Images.Media.MIME_TYPE, getPhotoMimeType(filePath))

        //添加时间
        val currentTimeSeconds = System.currentTimeMillis() / 1000
        // MediaStore date columns are in seconds, hence the division above; for example 12,345 ms
        // becomes 12.
        values.put(MediaStore.Images.Media.DATE_ADDED, currentTimeSeconds)

        values.put(MediaStore.Images.Media.DATE_MODIFIED, currentTimeSeconds)

        // RELATIVE_PATH and IS_PENDING are only set from Q on; older versions insert the row
        // without them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The app name becomes a subfolder, so the image lands under Pictures/<app name>/.
            val folderName = context.resources.getString(R.string.app_name)
            values.put(
                MediaStore.MediaColumns.RELATIVE_PATH,
                Environment.DIRECTORY_PICTURES + File.separator + folderName + File.separator
            )
            // A pending row stays hidden from other apps until the flag is reset to 0 after a
            // successful copy.
            values.put(MediaStore.MediaColumns.IS_PENDING, 1)
        }

        // If insert returns null, nothing is copied and no toast is shown.
        val insertUri = contentResolver.insert(uriExternalImage, values)
        //写到disk
        if (insertUri != null) {
            val copySuccess = copyFile(context, contentResolver, filePath, insertUri)
            // A failed copy removes the inserted row; otherwise the pending flag is cleared.
            if (!copySuccess) {
                // Deleting keeps an empty entry out of the gallery.
                contentResolver.delete(insertUri, null, null)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Clearing first means the update touches only IS_PENDING and rewrites no other
                // column.
                values.clear()
                values.put(MediaStore.MediaColumns.IS_PENDING, 0)
                contentResolver.update(insertUri, values, null, null)
            }
            if (copySuccess) {
                // Posted with runOnUiThread so the toast is shown on the main thread whatever
                // thread insertImage runs on.
                context.runOnUiThread {
                    NetToast.showToast("保存成功")
                }

            }
        }
    }

    /**
     * Returns false when the output stream is null, the source file is missing or any exception is
     * thrown; insertImage then deletes the row.
     */
    private fun copyFile(
        context: Activity,
        contentResolver: ContentResolver,
        sourceFilePath: String,
        insertUri: Uri
    ): Boolean {
        var inputStream: FileInputStream? = null
        var os: OutputStream? = null
        val sourceFile: File
        var copySuccess = false
        try {
            os = contentResolver.openOutputStream(insertUri)
            if (os != null) {
                sourceFile = File(sourceFilePath)
                if (sourceFile.exists()) {
                    inputStream = FileInputStream(sourceFile)
                    copySuccess = copyFileWithStream(os, inputStream)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                // Closing here also covers the paths where copyFileWithStream never ran.
                inputStream?.close()
                os?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        return copySuccess
    }

    /**
     * Copies in BUFFER_SIZE chunks until read returns -1; a 5000-byte file is read as 2048, 2048
     * and 904 bytes. The result is true only if the loop and the flush finish without an
     * IOException.
     */
    private fun copyFileWithStream(outputStream: OutputStream, inputStream: InputStream): Boolean {
        var copySuccess = false
        try {
            inputStream.use { it ->
                val buffer = ByteArray(BUFFER_SIZE)
                var n = it.read(buffer)
                while (n != -1) {
                    outputStream.write(buffer, 0, n)
                    n = it.read(buffer)
                }
                outputStream.flush()
            }
            copySuccess = true
        } catch (e: IOException) {
            // a failed copy is reported through the return value
            copySuccess = false
        } finally {
            try {
                // Both streams are closed whatever the outcome, before copyFile's own finally
                // block runs.
                outputStream.close()
                inputStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        return copySuccess
    }
}
