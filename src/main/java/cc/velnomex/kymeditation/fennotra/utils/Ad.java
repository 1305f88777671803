/*
 * Loads ad definitions and hands them to an AdLayout or to an AdBack callback. ad() first fetches
 * the ad template. When its version differs from the one saved under "AD_VERSION", it starts and
 * binds DownloadService, and the service connection downloads and unzips the template before
 * requesting the ad data. Otherwise it requests the data at once. getAdSingle and getAds both pass
 * each ADBean to getAdInfo, which shows or hides the layout and reports a height or an error
 * through adBack. setAD and removeAD add and remove one ad entry in a topic list, with hashMap
 * recording the positions already used.
 */
package cc.velnomex.kymeditation.fennotra.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;

import cc.velnomex.kymeditation.banners.AdLayout;
import cc.velnomex.kymeditation.bean.community.TopicDetailModel;
import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.model.Model;
import cc.velnomex.kymeditation.fennotra.model.bean.AdWindowBean;
import cc.velnomex.kymeditation.fennotra.model.bean.AdWindowsBean;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import cc.velnomex.kymeditation.services.DownloadController;
import cc.velnomex.kymeditation.services.DownloadService;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import com.dalnotra.kotlin.http.download.DownloadUtil;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.PrintUtils;
import cc.velnomex.kymeditation.utils.ScreenUtils;
import cc.velnomex.kymeditation.utils.SizeUtils;
import cc.velnomex.kymeditation.utils.ZipUtils;

import com.dalnotra.kotlin.entity.bean.AdTemplateBean;
import com.dalnotra.kotlin.entity.bean.ad.ADBean;
import com.dalnotra.kotlin.entity.bean.ad.AdInfoBean;
import com.dalnotra.kotlin.entity.bean.ad.AdTemplateResultBean;
import com.dalnotra.kotlin.utils.Storage;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import com.dalnotra.kotlin.utils.JLog;

/**
 * One instance serves one ad target, since adLayout, adBack and mScreenWidth are fields shared by
 * every request made on it.
 */
public class Ad {
    private static Ad instance;
    private final Model model = new Model();
    private final DownloadController mDownloadController;
    private final Context context;
    /**
     * Replaced by each initDownloadService call, and set again by the connection itself once
     * bound, so downloadAD always reads the connection that started the current download.
     */
    private IServiceConn mServiceConn;
    private AdBack adBack;

    public AdBack getAdBack() {
        return adBack;
    }

    public void setAdBack(AdBack adBack) {
        this.adBack = adBack;
    }

    private NetControl.TaskListener disposable;
    /**
     * Null until the first service connection, and left null if the service never binds.
     */
    private DownloadController.AdsDownloadEngine mAdsDownloadEngine;
    private AdLayout adLayout;
    /**
     * Available width in dp, used by getHeight. Only the adSingle overloads set it, so it stays 0
     * on an instance used only through ads().
     */
    private int mScreenWidth;

    public Ad(Context context) {
        this.context = context;
        mDownloadController = DownloadController.getInstance();
    }

    public void adSingle(String adId, AdLayout adLayout, int leftRightMargin) {
        this.adLayout = adLayout;
        // Subtracts the margins in pixels first and converts the result to dp afterwards, matching
        // the dp values of the template padding used in getHeight.
        this.mScreenWidth = SizeUtils.px2dp(ScreenUtils.getScreenWidth() - leftRightMargin);
        ad(true, adId);
    }

    public void adSingle(String adId, AdBack adBack, int leftRightMargin) {
        this.adBack = adBack;
        this.mScreenWidth = SizeUtils.px2dp(ScreenUtils.getScreenWidth() - leftRightMargin);
        ad(true, adId);
    }

    /**
     * Sets no target and no width; results go to whatever adBack or adLayout this instance already
     * holds.
     */
    public void ads(String adId) {
        ad(false, adId);
    }

    /**
     * The started service keeps running after the binding is released. The download itself begins
     * in IServiceConn.onServiceConnected, not here.
     */
    private void initDownloadService(String url, boolean single, String adId, String ver) {
        Intent intent = new Intent(context, DownloadService.class);
        context.startService(intent);
        mServiceConn = new IServiceConn(url, single, adId, ver);
        context.bindService(intent, mServiceConn, Context.BIND_AUTO_CREATE);
    }

    private void downloadAD(String url, String fileName, String path, boolean single, String adId, String ver) {
        // Captured now so the listener unbinds the connection that started this download, even if
        // mServiceConn is replaced by a later request.
        final IServiceConn conn = mServiceConn;
        DownloadUtil.OnDownloadListener onDownloadListener = new DownloadUtil.OnDownloadListener() {

            @Override
            public void onDownloadSuccess(File file) {
                try {
                    File destDir = new File(path);
                    // Unzips before the ad data is requested and before the version is saved. An
                    // IOException skips both, so the next ad() call sees an old version and
                    // downloads again.
                    List<File> files = ZipUtils.unzipInternalFile(file.getAbsolutePath(), destDir.getAbsolutePath());
                    LogUtils.e("result : " + files.size());
                    PrintUtils.printFileList(files);
                    if (single) {
                        getAdSingle(adId);
                    } else {
                        getAds(adId);
                    }

                    SPreferencesUtils.putString("AD_VERSION", ver);
                } catch (IOException e) {
                    e.printStackTrace();
                    if (adBack != null)
                        adBack.getErr();
                }

                // Unbinds on success and on an unzip IOException alike.
                context.unbindService(conn);
            }

            @Override
            public void onDownloading(int progress) {
                JLog.e("progress : " + progress);
            }

            @Override
            public void onDownloadFailed(Exception e) {
                // Unbinds before reporting, and the saved version stays unchanged, so a later ad()
                // call retries the download.
                context.unbindService(conn);
                if (adBack != null)
                    adBack.getErr();
            }

            @Override
            public void onMaxProgress(long max) {

            }
        };

        // With no engine nothing is downloaded and no listener callback ever fires.
        if (mAdsDownloadEngine != null)
            mAdsDownloadEngine.startDownload(url, onDownloadListener, fileName);

    }

    /**
     * Holds the request parameters until the service is bound, then runs the download from
     * onServiceConnected.
     */
    public class IServiceConn implements ServiceConnection {

        private final boolean single;
        private final String ver;
        private final String url;
        private final String adId;

        public IServiceConn(String url, boolean single, String adId, String ver) {
            this.url = url;
            this.single = single;
            this.adId = adId;
            this.ver = ver;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            DownloadService.IServiceBinder serviceBinder = (DownloadService.IServiceBinder) service;
            DownloadService downloadService = serviceBinder.getDownloadService();
            // The engine is stored on the outer Ad so that downloadAD can reach it.
            mAdsDownloadEngine = mDownloadController.initAdsDownloadEngine(downloadService);

            mServiceConn = this;
            // Always downloads to the fixed name "ad.zip" in the ads directory, which is also the
            // unzip target.
            downloadAD(url, "ad.zip", Storage.getInstance().getAdsDir(), single, adId, ver);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    }


    /**
     * Every request goes through the template check first, whether it is for a single ad or a
     * list.
     */
    public void ad(boolean single, String adId) {
        model.getAdTemplate().subscribe(new NetObserver<AdTemplateBean>(disposable) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);

                if (adBack != null) {
                    adBack.getErr();
                }
            }

            @Override
            public void onComplete(AdTemplateBean adTemplateBean) {
                super.onComplete(adTemplateBean);
                if (null == adTemplateBean) {
                    if (adBack != null)
                        adBack.getErr();

                    return;
                }

                AdTemplateResultBean resultBean = adTemplateBean.getResult();
                if (null == resultBean) {
                    if (adBack != null)
                        adBack.getErr();
                    return;
                }

                String ver = resultBean.getVersion();

                String savedVer = SPreferencesUtils.getString("AD_VERSION");
                // TextUtils.equals is null-safe: with nothing saved yet, a non-null server version
                // always downloads. For example, saved "3" against server "4" downloads, while "4"
                // against "4" loads the data directly.
                if (!TextUtils.equals(savedVer, ver)) {
                    initDownloadService(resultBean.getUrl(), single, adId, ver);
                } else {
                    if (single) {
                        getAdSingle(adId);
                    } else {
                        getAds(adId);
                    }
                }

            }
        });
    }

    private void getAdSingle(String adId) {
        // Only onComplete is overridden here, so request errors go only to NetObserver's own
        // onError handling and never reach adBack.
        model.getAdSingleData(adId).subscribe(new NetObserver<AdWindowBean>(disposable) {
            @Override
            public void onComplete(AdWindowBean adWindowBean) {
                super.onComplete(adWindowBean);
                if (null == adWindowBean) {
                    if (adBack != null) {
                        adBack.getErr();
                    }

                    return;
                }

                ADBean result = adWindowBean.getResult();
                if (null == result) {
                    if (adBack != null) {
                        adBack.getErr();
                    }

                    return;
                }

                getAdInfo(result);
            }
        });
    }

    private void getAds(String adId) {
        model.getAds(adId).subscribe(new NetObserver<AdWindowsBean>(disposable) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (adBack != null) {
                    adBack.getErr();
                }
            }

            @Override
            public void onComplete(AdWindowsBean adWindowsBean) {
                super.onComplete(adWindowsBean);
                // A null or empty result returns silently, without calling adBack.
                if (null == adWindowsBean) return;
                List<ADBean> result = adWindowsBean.getResult();
                if (CollectionUtil.isEmpty(result)) return;

                int size = result.size();
                // Each ad goes through getAdInfo separately. adBack gets one getADBean call per
                // ad, and an adLayout keeps only the last one set.
                for (int i = 0; i < size; i++) {
                    ADBean adBean = result.get(i);
                    getAdInfo(adBean);
                }
            }
        });
    }

    private void getAdInfo(ADBean adBean) {

        // Cleared so that setAD will place this ad again.
        adBean.setAdd(false);
        List<AdInfoBean> adsList = adBean.getAdsList();
        if (adsList != null && adsList.size() > 0) {
            adBean.setAdsList(adsList);

            if (adBack != null) {
                int height = getHeight(adBean);
                adBack.getADBean(adBean, height);
            }

            if (adLayout != null) {
                adLayout.setAdsInfo(adBean);
                adLayout.setVisibility(View.VISIBLE);
            }
        } else {
            if (adLayout != null)
                adLayout.setVisibility(View.GONE);

            if (adBack != null) {
                adBack.adNull();
                adBack.getErr();
            }
        }
    }

    /**
     * The height equals the inner width times the ad's height/width ratio, plus the top and bottom
     * padding. With mScreenWidth 360, left 10 and right 10, the width is 340. An ad of width 400
     * and height 200 gives a ratio of 0.5, so 170 plus top 5 and bottom 5 gives 180.
     */
    private int getHeight(ADBean adBean) {
        int width = mScreenWidth - (adBean.getTemplateOpts().getLeft() + adBean.getTemplateOpts().getRight());
        float ratio = adBean.getHeight() * 1f / adBean.getWidth();
        int height = (int) (width * ratio + adBean.getTemplateOpts().getTop() + adBean.getTemplateOpts().getBottom());

        return height;
    }

    /**
     * All callbacks default to no-ops, so subclasses override only the ones they need.
     */
    public static abstract class AdBack {
        public void getErr() {

        }

        public void getADBean(ADBean adBeans, int height) {

        }

        public void adNull() {

        }

        public void addAD(TopicDetailModel topicDetailModel, int position) {

        }
    }

    /**
     * Keys are 0-based ad positions that have already been handed out. Entries are never removed,
     * so each position gets at most one ad per Ad instance.
     */
    public HashMap<Integer, Boolean> hashMap = new HashMap<>();

    private int countAd;

    /**
     * Counts only non-ad items (topic_type other than 2). When the count reaches the ad's position
     * minus one, it builds a type-2 entry and passes it with index i to adBack.addAD, which does
     * the insertion. For position "3", items 0 and 1 raise the count to 2, so the entry is offered
     * at the index of the third non-ad item.
     */
    public void setAD(ADBean adBean, List<TopicDetailModel> list) {
        if (adBean == null || CollectionUtil.isEmpty(list)) return;

        countAd = 0;

        int size = list.size();
        for (int i = 0; i < size; i++) {

            if (list.get(i).getTopic_type() != 2) {

                int position = 0;
                try {
                    // A position that is not numeric leaves 0, which places the ad before the
                    // first non-ad item.
                    position = Integer.parseInt(adBean.getPosition()) - 1;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (countAd == position && hashMap.get(position) == null) {
                    if (!adBean.isAdd()) {
                        synchronized (this) {
                            adBean.setAdd(true);
                            TopicDetailModel topicDetailModel = new TopicDetailModel();
                            topicDetailModel.setListType("2");
                            topicDetailModel.setTopic_type(2);
                            topicDetailModel.setAdBean(adBean);
                            hashMap.put(position, true);

                            if (!list.contains(topicDetailModel)) {
                                if (adBack != null)
                                    adBack.addAD(topicDetailModel, i);
                            }
                        }
                    }

                    // Returns at the first matching item whether or not an entry was handed out,
                    // so one call offers at most one ad.
                    return;
                } else
                    countAd++;


            }
        }

    }

    /**
     * Removes only the first item whose ad id equals id; TextUtils.equals also matches two null
     * ids. hashMap keeps that position, so setAD will not fill it again.
     */
    public void removeAD(BaseRecyclerAdapter<TopicDetailModel> adapter, String id) {

        List<TopicDetailModel> list = adapter.getList();

        if (CollectionUtil.isEmpty(list)) return;

        int size = list.size();
        for (int i = 0; i < size; i++) {
            ADBean adBean = list.get(i).getAdBean();
            if (adBean != null && TextUtils.equals(adBean.getId(), id)) {
                adapter.remove(i);
                return;
            }
        }

    }

}
