// Stand-in for PRDownloader (com.downloader), downloading through OkHttp: hears a download's progress.
package com.downloader;

public interface OnProgressListener {
    void onProgress(Progress progress);
}
