/*
 * A lazily created singleton that keeps the application context passed to init, so the stored
 * context is not tied to any activity's lifetime.
 */
package cc.velnomex.kymeditation.manager;

import android.content.Context;

/**
 * Holds the application context for downloads; init runs once at app start.
 */
public class DownloadManager {

    private static DownloadManager mInstance;

    private Context mContext;

    private DownloadManager() {

    }

    public static DownloadManager getInstance() {
        if (mInstance == null) {
            synchronized (DownloadManager.class) {
                if (mInstance == null) {
                    mInstance = new DownloadManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * A later call replaces the stored context.
     */
    public void init(Context context) {
        mContext = context.getApplicationContext();
    }
}
