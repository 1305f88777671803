/*
 * Android bound service whose binder gives callers the service instance, through which they start
 * downloads that DownloadUtil runs asynchronously. Ad templates and the APK are written into the
 * app's files directory by DownloadUtil.download, after the Storage internal directory has been
 * created. Text files go through downloadCache into an external cache folder.
 */
package com.dalnotra.kotlin.http.download;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.dalnotra.kotlin.utils.Storage;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;

public class DownloadService extends Service {

    private static final String TAG = "DownloadService";

    private final IServiceBinder mIServiceBinder = new IServiceBinder();


    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
        Log.e(TAG,"H5GameDownloadService onRebind ");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Reports the start command to the analytics helper before the default handling.
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        Log.e(TAG, "onStartCommand");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.e(TAG,"DownloadService onBind");
        // Every bind receives the same binder instance.
        return mIServiceBinder;
    }



    /**
     * No separator is inserted, so the result depends on how FILE_DIR ends.
     */
    public String getAdsZipFile(){

        return Storage.FILE_DIR + "template.zip";

    }

    /**
     * 开始启动下载task
     */
    public void downloadAdsTemplate(String downloadUrl, DownloadUtil.OnDownloadListener listener, String name){

        // Makes sure the Storage internal directory exists; the result of mkdirs is not checked.
        String dirPath = Storage.getInstance().getInternalFileDir();

        File dir = new File(dirPath);

        if (!dir.exists()){
            dir.mkdirs();
        }


        // name is a file name inside the context's files directory, not a path.
        DownloadUtil.get().download(this, downloadUrl, name, listener);

    }

    /**
     * 开始下载Apk
     */
    public void downloadApkTemplate(String downloadUrl, DownloadUtil.OnDownloadListener onDownloadListener) {

        String dirPath = Storage.getInstance().getInternalFileDir();

        File dir = new File(dirPath);

        if (!dir.exists()){
            dir.mkdirs();
        }

        // The fixed file name means each APK download overwrites the previous one.
        DownloadUtil.get().download(this, downloadUrl, "calmapp.apk", onDownloadListener);
    }

    /**
     * 下载文本到缓存目录
     */
    public void downloadTextTemplate(String downloadUrl, String name, DownloadUtil.OnDownloadListener listener) {

        DownloadUtil.get().downloadCache(this, downloadUrl, name, listener);

    }

    /**
     * Lets a bound client reach the service instance directly, which works only within the same
     * process.
     */
    public class IServiceBinder extends Binder {

        public DownloadService getDownloadService(){
            return DownloadService.this;
        }

    }
}
