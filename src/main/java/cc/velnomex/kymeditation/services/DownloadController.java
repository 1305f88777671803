/*
 * Process-wide singleton that holds one AdsDownloadEngine, which forwards download requests to a
 * DownloadService. Callers must call initAdsDownloadEngine with a service before downloading. The
 * engine is created only once, so later calls return the first engine and ignore the service they
 * pass. Each start method logs the URL and does nothing when the engine's service is null.
 */
package cc.velnomex.kymeditation.services;

import com.dalnotra.kotlin.http.download.DownloadUtil;
import cc.velnomex.kymeditation.utils.LogUtils;

public class DownloadController {

    private static DownloadController mInstance;
    private AdsDownloadEngine mAdsDownloadEngine;

    private DownloadController() {

    }

    public static DownloadController getInstance() {

        if (mInstance == null) {
            // The second null check inside the lock keeps two threads that both saw null from each
            // creating an instance.
            synchronized (DownloadController.class) {
                if (mInstance == null) {
                    mInstance = new DownloadController();
                }
            }
        }
        return mInstance;
    }

    public AdsDownloadEngine initAdsDownloadEngine(DownloadService service) {

        // A later call with a different service still returns the engine bound to the first
        // service.
        if (mAdsDownloadEngine == null) {
            mAdsDownloadEngine = new AdsDownloadEngine(service);
        }

        return mAdsDownloadEngine;
    }

    /**
     * Inner, non-static class, so each engine also keeps a reference to the enclosing controller.
     */
    public class AdsDownloadEngine {

        private final DownloadService mService;

        public AdsDownloadEngine(DownloadService service) {

            this.mService = service;
        }

        /**
         * 广告资源下载
         *
         * @param downloadUrl
         * @param listener
         */
        public void startDownload(final String downloadUrl, final DownloadUtil.OnDownloadListener listener, final String filePath) {

            LogUtils.e("downloadUrl : " + downloadUrl);
            if (mService != null) {
                // filePath is handed on as the service's full target file name.
                mService.downloadAdsTemplate(downloadUrl, listener, filePath);
            }
        }

        /**
         * 更新下载
         *
         * @param downloadUrl
         * @param listener
         */
        public void startApkDownload(final String downloadUrl, final DownloadUtil.OnDownloadListener listener) {

            LogUtils.e("downloadUrl : " + downloadUrl);
            if (mService != null) {
                mService.downloadApkTemplate(downloadUrl, listener);
            }
        }

        /**
         * 文本下载
         *
         * @param url
         * @param listener
         */
        public void startTxtDownload(final String url, final DownloadUtil.OnDownloadListener listener, final String cachePathName) {

            LogUtils.e("downloadUrl : " + url);
            if (mService != null) {
                // The argument order differs from this method's own: the cache path comes before
                // the listener.
                mService.downloadTextTemplate(url, cachePathName, listener);
            }
        }


    }


}
