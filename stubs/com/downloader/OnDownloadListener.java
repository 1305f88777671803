// Stand-in for PRDownloader (com.downloader), downloading through OkHttp: hears a download end.
package com.downloader;

public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Error error);
}
