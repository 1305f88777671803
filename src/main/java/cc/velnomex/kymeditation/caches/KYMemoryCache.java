/*
 * Keeps process-only state in a lazily created singleton: MD5 hashes of image URLs already seen,
 * the current network type, a reload flag, a pay cache, a first-push string, and whether the
 * consult screen is on top. Nothing here is written to storage, so all of it resets when the
 * process restarts.
 */
package cc.velnomex.kymeditation.caches;

import cc.velnomex.kymeditation.netstatus.NetType;
import cc.velnomex.kymeditation.pay.model.PayCache;
import cc.velnomex.kymeditation.utils.KYEncryptUtils;
import cc.velnomex.kymeditation.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 内存数据类
 */
public class KYMemoryCache {

    private static KYMemoryCache mInstance;
    // 内存
    private final List<String> mCacheImageList = new ArrayList<>();
    /**
     * Starts as WiFi until setNetType reports otherwise.
     */
    private NetType mNetType = NetType.NET_WIFI;
    private boolean shouldReloadData = false;
    private PayCache payCache;
    private String mFirstPush;
    private boolean isConsultActivityTop;

    private KYMemoryCache() {
    }

    public static KYMemoryCache getInstance() {
        if (mInstance == null) {
            synchronized (KYMemoryCache.class) {
                if (mInstance == null) {
                    mInstance = new KYMemoryCache();
                }
            }
        }
        return mInstance;
    }

    /**
     * 添加缓存
     *
     * @param iamgeUrl 相关图片
     */
    public void addImage(String iamgeUrl) {
        // A null or empty URL is not recorded.
        if (mCacheImageList == null || StringUtils.isEmpty(iamgeUrl)) {
            return;
        }
        // URLs are stored as MD5 hashes, so the same URL always maps to the same entry.
        // hasImageSave hashes again, so each add computes the hash twice.
        String imageHash = KYEncryptUtils.encryptMD5ToString(iamgeUrl);
        LogUtils.e("imageHash >> " + imageHash);
        // The duplicate check keeps each hash in the list at most once. contains on an ArrayList
        // scans every entry.
        if (!hasImageSave(iamgeUrl)) {
            mCacheImageList.add(imageHash);
        }
    }

    /**
     * 是否含有某一张图片
     *
     * @param iamgeUrl 相关图片
     * @return 是否已缓存
     */
    public boolean hasImageSave(String iamgeUrl) {
        // A null or empty URL reports true, the same answer as for a stored image.
        if (StringUtils.isEmpty(iamgeUrl)) {
            return true;
        }
        String imageHash = KYEncryptUtils.encryptMD5ToString(iamgeUrl);
        LogUtils.e("imageHash >> " + imageHash);
        return mCacheImageList.contains(imageHash);
    }


    public void setPayCache(PayCache payCache) {
        this.payCache = payCache;
    }

    public PayCache getPayCache() {
        return payCache;
    }

    /**
     * 咨询页是否位于栈顶
     *
     * @param isConsultActivityTop 是否位于栈顶
     */
    public void setConsultActivityTop(boolean isConsultActivityTop) {
        this.isConsultActivityTop = isConsultActivityTop;
    }

    /**
     * True unless the consult page was last reported as on top. The flag starts false, so this
     * returns true before any report.
     */
    public boolean shouldShowConsultNotification() {
        return !isConsultActivityTop;
    }


    public NetType getNetType() {
        return mNetType;
    }

    public void setNetType(NetType netType) {
        this.mNetType = netType;
    }

    public boolean isShouldReloadData() {
        return shouldReloadData;
    }

    public void setShouldReloadData(boolean shouldReloadData) {
        this.shouldReloadData = shouldReloadData;
    }

    public void setFirstPush(String firstPush) {
        this.mFirstPush = firstPush;
    }

    public String getFirstPush() {
        return mFirstPush;
    }
}
