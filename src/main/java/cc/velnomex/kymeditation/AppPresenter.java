/*
 * A lazily created singleton runs one-time app startup through onAppInit, which stores the context
 * and then sets up the image and voice uploaders, storage, networking, network-status listening,
 * downloads, the database and icon fonts. It then passes a saved token and the app version name to
 * the request generator. Call it once with a context before anything relies on these helpers.
 */
package cc.velnomex.kymeditation;

import android.content.Context;

import cc.velnomex.kymeditation.fennotra.utils.BaseImageLoadImpl;
import cc.velnomex.kymeditation.fennotra.utils.BaseVoiceUploadImpl;
import cc.velnomex.kymeditation.datebases.DBManager;
import cc.velnomex.kymeditation.fonts.KYFont;
import cc.velnomex.kymeditation.manager.DownloadManager;
import cc.velnomex.kymeditation.netstatus.KYNetStatusHelper;
import cc.velnomex.kymeditation.network.NetApi;
import cc.velnomex.kymeditation.network.NetHelper;
import cc.velnomex.kymeditation.network.ServiceGenerator;
import cc.velnomex.kymeditation.utils.AppUtils;
import cc.velnomex.kymeditation.utils.LogUtils;

import com.dalnotra.kotlin.utils.Storage;
import com.dalnotra.kotlin.utils.imageselector.ImageSelectorUtils;
import com.dalnotra.kotlin.utils.voiceupload.VoiceUploadHelper;
import com.downloader.PRDownloader;
import com.kotlin.login.AppCache;
import com.mikepenz.iconics.Iconics;

import org.apache.commons.lang3.StringUtils;

public class AppPresenter {

    private final boolean spaceReceMsg = false;
    private final boolean addTime = true;
    /**
     * Set by onAppInit and read later by initDownloadManager, so it is null until onAppInit runs.
     */
    private Context cxt;

    private AppPresenter() {
    }

    public void onAppInit(Context context) {
        this.cxt = context;

        BaseImageLoadImpl baseImageLoad = new BaseImageLoadImpl();
        // The loader's service is started before the image selector gets it as its uploader.
        baseImageLoad.initOssService();
        ImageSelectorUtils.getInstance().setUpload(baseImageLoad);


        VoiceUploadHelper.Companion.getHelper().init(new BaseVoiceUploadImpl());

        Storage.getInstance().init(context);//storage
        NetHelper.getInstance().init(context);//network
        KYNetStatusHelper.getInstance().registerGlobalNetStatusListener(context);//网络状态检测
        PRDownloader.initialize(context);//下载工具类

        DBManager.getInstance().init(context);

        Iconics.init(context);
        Iconics.registerFont(new KYFont());

        String oldToken = AppCache.getInstance().getOldToken();

        // Logging is switched on or off to match NetApi.DEBUG.
        LogUtils.getConfig().setLogSwitch(NetApi.DEBUG);

        // A null or empty saved token is skipped, so a fresh install starts with no token set.
        if (!StringUtils.isEmpty(oldToken)) {
            // init(context) returns the generator, so the token update can be chained onto it.
            ServiceGenerator.getInstance().init(context).updateToken(oldToken);
        }

        String versionName = AppUtils.getAppVersionName(context);
        if (!StringUtils.isEmpty(versionName)) {
            ServiceGenerator.getInstance().init(context).addVersionName(versionName);
        }

        // This relies on cxt, which was assigned at the start of this method.
        initDownloadManager();
        onTrackStartUp();
    }

    private static AppPresenter mInstance;

    public static AppPresenter getInstance() {
        if (null == mInstance) {
            // The null check is repeated inside the lock so that two racing threads build only one
            // instance.
            synchronized (AppPresenter.class) {
                if (null == mInstance) {
                    mInstance = new AppPresenter();
                }
            }
        }
        return mInstance;
    }

    private void initDownloadManager() {
        DownloadManager.getInstance().init(cxt);
    }

    private void onTrackStartUp() {

    }

}
