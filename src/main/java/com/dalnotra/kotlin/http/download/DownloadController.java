/*
 * Process-wide singleton that lazily creates one AdsDownloadEngine around a DownloadService and
 * forwards ad-template, APK and text download requests to that service. initAdsDownloadEngine has
 * to run before the engine is used. Once the engine exists, later calls return it and ignore the
 * service they pass.
 */
package com.dalnotra.kotlin.http.download;

import com.dalnotra.kotlin.utils.JLog;

public class DownloadController {

   private static DownloadController mInstance;
   private AdsDownloadEngine mAdsDownloadEngine;

   private DownloadController() {

   }

   public static DownloadController getInstance() {

      // The outer check skips locking once the instance exists; the inner check under the class
      // lock keeps two threads that both saw null from each creating one.
      if (mInstance == null){
          synchronized (DownloadController.class){
              if (mInstance == null){
                  mInstance = new DownloadController();
              }
          }
      }
      return mInstance;
   }


   public AdsDownloadEngine initAdsDownloadEngine(DownloadService downloadService){

       // Only the first service passed is kept.
       if (mAdsDownloadEngine == null){
           mAdsDownloadEngine = new AdsDownloadEngine(downloadService);
       }
       return mAdsDownloadEngine;

   }


    public class AdsDownloadEngine{

        private DownloadService mService;

        public AdsDownloadEngine(DownloadService service){
            this.mService = service;
        }

        public void startDownload(String url, DownloadUtil.OnDownloadListener listener,String name){

            JLog.e("downloadUrl : " + url);

            // With a null service the request is dropped and the listener is never called.
            if (mService != null){
                mService.downloadAdsTemplate(url,listener,name);
            }
        }


        /**
         * apk下载
         */
        public void startApkDownload(String downloadUrl, DownloadUtil.OnDownloadListener onDownloadListener) {
            JLog.e("downloadUrl : " + downloadUrl);

            if (mService != null){
                mService.downloadApkTemplate(downloadUrl,onDownloadListener);
            }
        }

        /**
         * 自定义文本下载到缓存目录
         */
        public void startTxtDownload(String downloadUrl, DownloadUtil.OnDownloadListener listener, String name) {
            JLog.e("downloadUrl : " + downloadUrl);

            if (mService != null){
                // The service takes name before listener here, the reverse of this method's
                // parameter order.
                mService.downloadTextTemplate(downloadUrl,name,listener);
            }
        }
    }


}
