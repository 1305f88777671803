/*
 * Bound service that runs file downloads through DownloadUtil. Clients get the instance through
 * IServiceBinder.getDownloadService. Ads archives are saved under a caller-given file name and
 * APKs under one fixed name, both through download. Text files are saved to a caller path through
 * downloadCache. The ads and APK paths first make sure the internal file directory exists.
 */
package cc.velnomex.kymeditation.services;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import cc.velnomex.kymeditation.datebases.DBManager;
import com.dalnotra.kotlin.http.download.DownloadUtil;

import com.app.component.service.BaseService;
import com.dalnotra.kotlin.utils.Storage;

import java.io.File;

public class DownloadService extends BaseService {

    private static final String TAG = "DownloadService";
    /**
     * Every onBind returns this same binder instance.
     */
    private final IServiceBinder mIServiceBinder = new IServiceBinder();
    private DBManager mDbManager;

    @Override
    public void onCreate() {

        super.onCreate();
    }

    @Override
    public void onRebind(Intent intent) {

        super.onRebind(intent);
        Log.e(TAG, "H5GameDownloadService onRebind ");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        Log.e(TAG, "onStartCommand");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {

        Log.e(TAG, "DownloadService onBind");
        return mIServiceBinder;
    }


    public class IServiceBinder extends Binder {

        public DownloadService getDownloadService() {

            return DownloadService.this;
        }
    }


    /**
     * 广告资源zip包路径
     *
     * @return
     */

    public String getAdsZipFile() {

        // The download methods below don't read this path; ads downloads take their file name from
        // the caller instead.
        return Storage.FILE_DIR + "template.zip";
    }

    /**
     * 下载zip资源包
     *
     * @param downloadUrl
     * @param listener
     */
    public void downloadAdsTemplate(final String downloadUrl,
                                    final DownloadUtil.OnDownloadListener listener, String fileFullName) {

        String path = Storage.getInstance().getInternalFileDir();
        File targetDir = new File(path);
        if (!targetDir.exists()) {
            targetDir.mkdirs();
        }
        // The directory created above matters only if fileFullName points inside it, because the
        // two are not tied together here.
        DownloadUtil.get().download(this, downloadUrl, fileFullName, listener);
    }

    /**
     * 从服务器上下载apk包
     *
     * @param
     */
    public void downloadApkTemplate(final String downloadUrl,
                                    final DownloadUtil.OnDownloadListener listener
    ) {

        String path = Storage.getInstance().getInternalFileDir();
        File targetDir = new File(path);
        if (!targetDir.exists()) {
            targetDir.mkdirs();
        }
        // The name is fixed, so every APK download targets the same file name.
        DownloadUtil.get().download(this, downloadUrl, "velnomex.apk", listener);
    }

    /**
     * 从服务器上下载字典文件
     *
     * @param downloadUrl
     * @param listener
     */
    public void downloadTextTemplate(final String downloadUrl, final String fullPath,
                                     final DownloadUtil.OnDownloadListener listener
    ) {
        // Unlike the other two downloads, this one creates no directory before it starts.
        DownloadUtil.get().downloadCache(this, downloadUrl, fullPath, listener);
    }

}
