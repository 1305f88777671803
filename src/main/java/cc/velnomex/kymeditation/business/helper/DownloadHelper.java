/*
 * Holds one shared dialog, progress bar and download URL in a lazily created singleton so that
 * separate parts of the download flow can reach them. The setters chain by returning the
 * singleton, the getters return null until a value is set, and clear() resets all three to null.
 */
package cc.velnomex.kymeditation.business.helper;

import cc.velnomex.kymeditation.widgets.progressbar.NumberProgressBar;

import com.dalnotra.kotlin.widget.dialog.common.IDialog;

public class DownloadHelper {

    private static DownloadHelper mInstance = null;

    private IDialog iDialog;
    private NumberProgressBar progressBar;
    private String downloadUrl;

    private DownloadHelper() {
    }

    /**
     * Double-checked locking: the lock is taken only while no instance exists, and the second
     * check inside it stops two threads from each creating one.
     */
    public static DownloadHelper getInstance() {
        if (mInstance == null) {
            synchronized (DownloadHelper.class) {
                if (mInstance == null) {
                    mInstance = new DownloadHelper();
                }
            }
        }
        return mInstance;
    }

    /**
     * Returns mInstance, which is the same object as this, because the private constructor is
     * called only from getInstance.
     */
    public DownloadHelper dialog(IDialog iDialog) {
        this.iDialog = iDialog;
        return mInstance;
    }

    public DownloadHelper progressBar(NumberProgressBar progressBar) {
        this.progressBar = progressBar;
        return mInstance;
    }

    public DownloadHelper downloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return mInstance;
    }

    public IDialog getiDialog() {
        return iDialog;
    }

    public NumberProgressBar getProgressBar() {
        return progressBar;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void clear(){
        iDialog = null;
        progressBar = null;
        downloadUrl = null;
    }
}
