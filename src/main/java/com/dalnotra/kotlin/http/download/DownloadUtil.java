/*
 * Downloads a URL with OkHttp and streams the body to a file, reporting total size, percentage
 * progress and success or failure through OnDownloadListener. download writes into the app's
 * private files directory, and downloadCache writes into the "cache" folder of the external files
 * directory. Requests are enqueued, so the listener is called on OkHttp's background threads, not
 * the main thread.
 */
package com.dalnotra.kotlin.http.download;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadUtil {
    /**
     * Lazily created shared instance; the constructor is public, so other instances with their own
     * client can also be made.
     */
    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient;

    public static DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    public DownloadUtil() {
        okHttpClient = new OkHttpClient();
    }

    /**
     * @param url      下载连接
     * @param saveDir  储存到应用内部目录的文件名
     * @param listener 下载监听
     */
    public void download(final Context context, final String url, final String saveDir, final OnDownloadListener listener) {

        // A null or empty URL returns at once without calling the listener.
        if (TextUtils.isEmpty(url)){
            return;
        }
        
        // Request.Builder.url throws IllegalArgumentException for a malformed URL, on the caller's
        // thread and before anything is enqueued.
        Request request = new Request.Builder().url(url).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            // Called for connection and I/O failures; HTTP error statuses arrive in onResponse
            // instead.
            @Override
            public void onFailure(Call call, IOException e) {
                // 下载失败
                listener.onDownloadFailed(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                // 储存下载文件的目录

                File savePath = new File(((context).getFilesDir().getAbsolutePath()));

                if (!savePath.exists()) {
                    savePath.mkdirs();
                }
                String savePathStr = savePath.getAbsolutePath();
                String name = saveDir;
                // Matches where openFileOutput writes, so the File passed to onDownloadSuccess
                // points at the saved data.
                String path = savePathStr + File.separator + name;
                File file = new File(path);
                try {
                    is = response.body().byteStream();
                    // A non-2xx status becomes an IOException and so reaches onDownloadFailed; the
                    // already opened stream is closed in finally.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // contentLength is -1 when the size is unknown; onMaxProgress still gets it,
                    // and no progress updates follow.
                    long total = response.body().contentLength();

                    listener.onMaxProgress(total);
                    // MODE_PRIVATE truncates any existing file with that name.
                    fos = context.openFileOutput(saveDir, Context.MODE_PRIVATE);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        if (total > 0) {
                            // For example, 1500 of 6000 bytes gives 1500 / 6000 * 100 = 25.
                            int progress = (int) (sum * 1.0f / total * 100);
                            // 下载中
                            listener.onDownloading(progress);
                        }
                    }
                    // Success is reported only after the whole body is read; an exception from the
                    // loop or from a listener call goes to onDownloadFailed.
                    fos.flush();
                    // 下载完成
                    listener.onDownloadSuccess(file);
                } catch (Exception e) {
                    listener.onDownloadFailed(e);
                } finally {
                    // Close errors are swallowed so they do not replace the result already
                    // reported.
                    try {
                        if (is != null)
                            is.close();
                        if (fos != null)
                            fos.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        });
    }

    /**
     * Same flow as download, but it writes through a FileOutputStream into
     * getExternalFilesDir("cache").
     */
    public void downloadCache(final Context context, final String url, final String saveDir, final OnDownloadListener listener){

        if (TextUtils.isEmpty(url)){
            return;
        }
        Request request = new Request.Builder().url(url).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // 下载失败
                listener.onDownloadFailed(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                // 储存下载文件的目录

                File savePath = context.getExternalFilesDir("cache");
                // getExternalFilesDir can return null when external storage is unavailable;
                // savePath.getPath() then throws inside the try and the listener gets
                // onDownloadFailed.
                if (savePath != null && !savePath.exists()) {
                    savePath.mkdirs();
                }
                try {
                    // saveDir is used as the file name inside that folder.
                    File file = new File(savePath.getPath(),saveDir);
                    is = response.body().byteStream();
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    long total = response.body().contentLength();
                    listener.onMaxProgress(total);
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        if (total > 0) {
                            int progress = (int) (sum * 1.0f / total * 100);
                            // 下载中
                            listener.onDownloading(progress);
                        }
                    }
                    fos.flush();
                    // 下载完成
                    listener.onDownloadSuccess(file);
                } catch (Exception e) {
                    listener.onDownloadFailed(e);
                } finally {
                    try {
                        if (is != null)
                            is.close();
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                    }
                }
            }
        });
    }

    /**
     * On success the calls come in order: onMaxProgress once, onDownloading per chunk when the
     * size is known, then onDownloadSuccess; on an error, onDownloadFailed comes instead of
     * success.
     */
    public interface OnDownloadListener {
        /**
         * 下载成功
         */
        void onDownloadSuccess(File file);

        /**
         * 下载进度
         */
        void onDownloading(int progress);

        /**
         * 下载总大小
         */
        void onMaxProgress(long total);

        /**
         * 下载失败
         */
        void onDownloadFailed(Exception e);
    }
}
