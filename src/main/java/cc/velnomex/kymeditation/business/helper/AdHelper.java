/*
 * Decides whether advertisement data is out of date by comparing the ad version stored in KYCache
 * with a version the caller supplies, through one lazily created instance.
 */
package cc.velnomex.kymeditation.business.helper;

import cc.velnomex.kymeditation.caches.KYCache;
import cc.velnomex.kymeditation.utils.AppUtils;

/**
 * @describe 广告个助手类
 */
public class AdHelper {

    private static AdHelper mInstance;

    private AdHelper() {

    }

    public static AdHelper getInstance() {
        if (mInstance == null) {
            synchronized (AdHelper.class) {
                if (mInstance == null) {
                    mInstance = new AdHelper();
                }
            }
        }
        return mInstance;
    }

    /**
     * Returns true when no version is cached, when compareVersion ranks the cached version below
     * the given one, or when the comparison throws, so any doubt counts as new.
     */
    public boolean hasNewVersion(String version) {
        String adsVersion = KYCache.getInstance().getAdsVersion();
        if (adsVersion == null) {
            return true;
        }
        try {
            return AppUtils.compareVersion(adsVersion, version) < 0;
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }
}
