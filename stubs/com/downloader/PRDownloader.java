// Stand-in for PRDownloader (com.downloader): downloads go through the served OkHttp; cancel works by tag.
package com.downloader;

import android.content.Context;

import com.downloader.request.DownloadRequest;
import com.downloader.request.DownloadRequestBuilder;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;

public class PRDownloader {
    private static OkHttpClient client;
    private static final List<DownloadRequest> RUNNING = new CopyOnWriteArrayList<>();

    private PRDownloader() {
    }

    /**
     * The context is ignored in this stub, while the real PRDownloader passes it on to set up its
     * components.
     */
    public static void initialize(Context context) {
        client();
    }

    public static synchronized OkHttpClient client() {
        if (client == null) client = new OkHttpClient();
        return client;
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }

    public static void cancel(Object tag) {
        for (DownloadRequest r : RUNNING) {
            if (tag != null && tag.equals(r.getTag())) r.cancel();
        }
    }

    public static void track(DownloadRequest request) {
        RUNNING.add(request);
    }

    public static void untrack(DownloadRequest request) {
        RUNNING.remove(request);
    }
}
