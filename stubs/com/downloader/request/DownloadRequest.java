// Stand-in for PRDownloader (com.downloader), downloading through OkHttp: one download, written to a temporary file and renamed when complete; progress and the end come on the main thread.
package com.downloader.request;

import android.os.Handler;
import android.os.Looper;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.OnProgressListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadRequest {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String url;
    private final String dirPath;
    private final String fileName;
    private final Object tag;
    private final int downloadId;
    private OnProgressListener onProgressListener;
    private Call call;

    DownloadRequest(String url, String dirPath, String fileName, Object tag) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
        this.tag = tag;
        // The id is the plain String hashCode of url, folder and file name joined by
        // File.separator, whereas the library hashes the hex MD5 digest of that same string, so
        // the ids here differ from the library's for equal input.
        this.downloadId = (url + File.separator + dirPath + File.separator + fileName).hashCode();
    }

    public Object getTag() {
        return tag;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        onProgressListener = listener;
        return this;
    }

    public int start(final OnDownloadListener listener) {
        Request.Builder rb = new Request.Builder().url(url);
        if (tag != null) rb.tag(Object.class, tag);
        call = PRDownloader.client().newCall(rb.build());
        PRDownloader.track(this);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                PRDownloader.untrack(DownloadRequest.this);
                if (!c.isCanceled()) MAIN.post(() -> listener.onError(new Error(false, true, e.getMessage())));
            }

            @Override
            public void onResponse(Call c, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        final String msg = response.code() + " " + response.message();
                        MAIN.post(() -> listener.onError(new Error(true, false, msg)));
                        return;
                    }
                    save(response.body());
                    MAIN.post(listener::onDownloadComplete);
                } catch (IOException e) {
                    if (!c.isCanceled()) MAIN.post(() -> listener.onError(new Error(false, true, e.getMessage())));
                } finally {
                    response.close();
                    PRDownloader.untrack(DownloadRequest.this);
                }
            }
        });
        return downloadId;
    }

    private void save(ResponseBody body) throws IOException {
        File dir = new File(dirPath);
        if (!dir.exists() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        File temp = new File(dir, fileName + ".temp");
        final long total = body.contentLength();
        long done = 0;
        long lastReport = 0;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(temp)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
                done += n;
                if (onProgressListener != null && (done - lastReport >= 64 * 1024 || done == total)) {
                    lastReport = done;
                    final Progress p = new Progress(done, total);
                    final OnProgressListener l = onProgressListener;
                    MAIN.post(() -> l.onProgress(p));
                }
            }
        }
        File target = new File(dir, fileName);
        if (target.exists() && !target.delete()) throw new IOException("cannot replace " + target);
        if (!temp.renameTo(target)) throw new IOException("cannot rename " + temp);
    }

    public void cancel() {
        if (call != null) call.cancel();
    }
}
