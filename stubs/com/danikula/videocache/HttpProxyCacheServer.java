// Stand-in for AndroidVideoCache (com.danikula.videocache): a URL is fetched once through the served OkHttp into the cache directory; while it is not there yet the original URL plays, afterwards the cached file does.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpProxyCacheServer {
    private final File cacheRoot;
    private final int maxCacheFilesCount;
    private final OkHttpClient client = new OkHttpClient();
    private final Set<String> loading = Collections.synchronizedSet(new HashSet<>());

    private HttpProxyCacheServer(Builder builder) {
        cacheRoot = builder.cacheRoot;
        maxCacheFilesCount = builder.maxCacheFilesCount;
    }

    /**
     * Unlike the library, which returns a local proxy address that streams the video while caching
     * it, this stub returns the original URL and downloads the whole file in the background; only
     * a later call, after the download has finished, gets the cached file's URI.
     */
    public String getProxyUrl(String url) {
        if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) {
            return url;
        }
        File cached = new File(cacheRoot, name(url));
        if (cached.exists()) {
            cached.setLastModified(System.currentTimeMillis());
            return Uri.fromFile(cached).toString();
        }
        if (loading.add(url)) {
            fetch(url, cached);
        }
        return url;
    }

    private void fetch(final String url, final File target) {
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                loading.remove(url);
            }

            @Override
            public void onResponse(Call call, Response response) {
                File temp = new File(cacheRoot, target.getName() + ".download");
                try {
                    ResponseBody body = response.body();
                    if (response.isSuccessful() && body != null && (cacheRoot.exists() || cacheRoot.mkdirs())) {
                        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(temp)) {
                            byte[] buf = new byte[8192];
                            int n;
                            while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
                        }
                        if (temp.renameTo(target)) trim();
                    }
                } catch (IOException ignored) {
                    temp.delete();
                } finally {
                    response.close();
                    loading.remove(url);
                }
            }
        });
    }

    /** Keeps the most recently used files, at most maxCacheFilesCount of them. */
    private synchronized void trim() {
        File[] files = cacheRoot.listFiles(f -> f.isFile() && !f.getName().endsWith(".download"));
        if (files == null || files.length <= maxCacheFilesCount) return;
        Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        for (int i = maxCacheFilesCount; i < files.length; i++) files[i].delete();
    }

    private static String name(String url) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            String path = Uri.parse(url).getLastPathSegment();
            int dot = path == null ? -1 : path.lastIndexOf('.');
            return dot >= 0 && path.length() - dot <= 5 ? sb + path.substring(dot) : sb.toString();
        } catch (Exception e) {
            return String.valueOf(url.hashCode());
        }
    }

    public static final class Builder {
        private File cacheRoot;
        /**
         * With no maxCacheFilesCount set, trim never deletes anything here; the library's default
         * limits the cache to 512 MB in total size rather than by file count.
         */
        private int maxCacheFilesCount = Integer.MAX_VALUE;

        public Builder(Context context) {
            cacheRoot = new File(context.getCacheDir(), "video-cache");
        }

        public Builder cacheDirectory(File file) {
            cacheRoot = file;
            return this;
        }

        public Builder maxCacheFilesCount(int count) {
            maxCacheFilesCount = count;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(this);
        }
    }
}
