/*
 * Drives the in-app update flow. It fetches version info from the model; a status of 1 (forced) or
 * 2 (suggested) shows an update dialog, and 0 ends quietly. Starting the update asks for storage
 * permission, downloads the package into the app's files directory as velnomex.apk while the open
 * dialog shows progress, and then hands that file to the system installer. For a forced update,
 * closing the first dialog opens a confirm dialog, and refusing there calls finishAllActivity. For
 * a suggested update, closing the dialog stores a marker that suppresses it on later home-screen
 * checks.
 */
package cc.velnomex.kymeditation.fennotra.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.content.FileProvider;

import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.model.Model;
import cc.velnomex.kymeditation.fennotra.model.bean.VersionBean;
import cc.velnomex.share.PermissionUtils;

import com.dalnotra.kotlin.utils.ActivityManager;
import com.dalnotra.kotlin.utils.CommonToastUtils;
import com.dalnotra.kotlin.utils.SPUtils;
import com.dalnotra.kotlin.utils.UMUtils;
import com.dalnotra.kotlin.utils.record.RecordUtils;
import com.dalnotra.kotlin.widget.dialog.update.MustConfirmDialog;
import com.dalnotra.kotlin.widget.dialog.update.UpdateDialog;
import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;

import java.io.File;
import com.dalnotra.kotlin.utils.JLog;

public class InstallApkUtil {
    private final Model model = new Model();

    private final Activity act;
    /**
     * These codes are compared against the long status in the server result; any other status
     * value reaches no dialog at all.
     */
    private final int MUST_UPDATE = 1;
    private final int SUGGEST_UPDATE = 2;
    private final int NOT_UPDATE = 0;
    /**
     * Only affects suggested updates: when true, a dialog already closed for the same version and
     * id is skipped; when false it is shown again.
     */
    private boolean isFromHome = true;

    /**
     * Preference key whose value is the installed versionName concatenated with the update id,
     * written when a suggested-update dialog is closed.
     */
    private final String KEY_UPDATE_SHOW = "KEY_UPDATE_SHOW";

    public void setFromHome(boolean fromHome) {
        isFromHome = fromHome;
    }

    public InstallApkUtil(Activity act) {
        this.act = act;
    }

    /**
     * The listener is handed to NetObserver for request callbacks; a successful response goes
     * straight into checkUpdateVersion, which may show dialogs.
     */
    public void onCheckNewVersion(NetControl.TaskListener listener) {
        model.onCheckNewVersion().subscribe(new NetObserver<VersionBean>(listener) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onComplete(VersionBean bean) {
                super.onComplete(bean);
                checkUpdateVersion(bean);
            }
        });
    }

    /**
     * 带返回的版本检测
     */
    public void onCheckNewVersionWithoutUpdate(NetControl.TaskListener listener, CheckVersionListener checkVersionListener) {
        // Same request as onCheckNewVersion, but the bean is passed to the caller's callback and
        // no dialog or download is started here.
        model.onCheckNewVersion().subscribe(new NetObserver<VersionBean>(listener) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onComplete(VersionBean bean) {
                super.onComplete(bean);
                checkVersionListener.onCheckComplete(bean);
            }
        });
    }

    /**
     * All dialog fields are read from data before the status is branched on, so a non-zero status
     * needs a non-null data block.
     */
    private void checkUpdateVersion(VersionBean update) {
        VersionBean.ResultBean result = update.getResult();
        long status = result.getStatus();
        if (status == NOT_UPDATE) {
            return;
        }
        VersionBean.ResultBean.DataBean data = result.getData();
        String download_url = data.getDownload_url();
        String image = data.getImage();
        String title = data.getTitle();
        String tip = data.getTip();
        String stay_title = data.getStay_title();
        String stay_tip = data.getStay_tip();
        long id = data.getId();
        // Statuses other than 1 and 2 fall through here without showing anything.
        if (status == SUGGEST_UPDATE || status == MUST_UPDATE) {
            if (status  == SUGGEST_UPDATE) {
                PackageManager packageManager = act.getPackageManager();
                String versionName = "";
                try {
                    versionName = packageManager.getPackageInfo(act.getPackageName(), 0).versionName;
                    // The marker is versionName + id as a string, e.g. versionName 1.2.0 and id 7
                    // give 1.2.07, so a new id or a new installed version makes the dialog show
                    // again.
                    String last_show_dialog = SPUtils.INSTANCE.getString(KEY_UPDATE_SHOW, "");
                    if (isFromHome && last_show_dialog.equals(versionName + id)) {
                        return;
                    }
                    showUpdateDialog(id, status, download_url, image, title, tip, stay_title, stay_tip);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                showUpdateDialog(id, status, download_url, image, title, tip, stay_title, stay_tip);
            }
        }
    }

    /**
     * Second-step dialog for forced updates, reached only when the first dialog is closed.
     * Refusing dismisses it, records the event and finishes all activities through
     * ActivityManager; confirming starts the download with this dialog left open to show progress.
     */
    private void showMustConfirmDialog(long id, String download_url, String image, String stay_title, String stay_tip) {
        MustConfirmDialog mustConfirmDialog = new MustConfirmDialog(act);
        mustConfirmDialog.setTitle(stay_title);
        mustConfirmDialog.setHtmlContent(stay_tip);
        mustConfirmDialog.setListener(new MustConfirmDialog.UpdateConfirmDialogListener() {
            @Override
            public void refuseUpdate() {
                mustConfirmDialog.dismiss();
                UMUtils.event(new RecordUtils.ClkSecpopQuit(id + ""));
                ActivityManager.getInstance().finishAllActivity();
            }
            @Override
            public void updateConfirm() {
                downLoadAPK(download_url, mustConfirmDialog);
                UMUtils.event(new RecordUtils.ClkSecpopUpdate(id + ""));
            }
        });
        mustConfirmDialog.show();
    }

    /**
     * The dialog stays open after startUpdate so it can display download progress; only
     * updateClose dismisses it here.
     */
    private void showUpdateDialog(long id, long status, String download_url, String image, String title, String tip, String stay_title, String stay_tip) {
        UpdateDialog updateDialog = new UpdateDialog(act);
        updateDialog.setTitle(title);
        updateDialog.setHtmlContent(tip);
        updateDialog.changeImage(image);
        updateDialog.setListener(new UpdateDialog.UpdateClickListener() {
            @Override
            public void updateClose() {
                updateDialog.dismiss();
                // Closing a forced update does not end the flow: it immediately opens the
                // must-confirm dialog with the stay texts.
                if (status == MUST_UPDATE) {
                    showMustConfirmDialog(id, download_url, image, stay_title, stay_tip);
                }
                // The second event field is 1 for a forced update and 2 otherwise.
                UMUtils.event(new RecordUtils.ClkUpdatepopClose(id + "", status == MUST_UPDATE? "1" : "2"));
                if (status == SUGGEST_UPDATE) {
                    PackageManager packageManager = act.getPackageManager();
                    String versionName = "";
                    try {
                        versionName = packageManager.getPackageInfo(act.getPackageName(), 0).versionName;
                        // Saving this marker is what lets checkUpdateVersion skip the same
                        // suggested update on the next home-screen check; if the package lookup
                        // fails nothing is stored and the dialog will return.
                        SPUtils.INSTANCE.putString(KEY_UPDATE_SHOW, versionName + id);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void startUpdate() {
                downLoadAPK(download_url, updateDialog);
                UMUtils.event(new RecordUtils.ClkUpdatepopUpdate(id + "", status == MUST_UPDATE? "1" : "2"));
            }
        });
        updateDialog.show();
    }

    /**
     * The download starts only from the granted callback, with request code 1 and flag true passed
     * to the permission helper; this class does not handle a denial.
     */
    private void downLoadAPK(String download_url, UpdateDialog updateDialog) {
        PermissionUtils.storagePermissions(act, new PermissionUtils.PermissionGrant() {
            @Override
            public void onPermissionGranted(int requestCode) {
                startDownloadApk(updateDialog, download_url);
            }
        }, 1, true);
    }

    /**
     * Overload of the permission step for the must-confirm dialog; the flow is the same apart from
     * the dialog type that will show progress.
     */
    private void downLoadAPK(String download_url, MustConfirmDialog updateDialog) {
        PermissionUtils.storagePermissions(act, new PermissionUtils.PermissionGrant() {
            @Override
            public void onPermissionGranted(int requestCode) {
                startDownloadApk(updateDialog, download_url);
            }
        }, 1, true);
    }

    /**
     * Switches the dialog into its download state, then saves the file under getFilesDir() as
     * velnomex.apk with tag apk. Progress bytes are logged and forwarded to the dialog.
     */
    private void startDownloadApk(MustConfirmDialog updateDialog, String download_url) {
        updateDialog.showDownLoad();
        // 下载
        PRDownloader.download(download_url, act.getFilesDir().getAbsolutePath(), "velnomex.apk")
                .setTag("apk")
                .build()
                .setOnProgressListener(progress -> {
                    JLog.i("progress.currentBytes / progress.totalBytes : " + progress.currentBytes + " / " + progress.totalBytes);
                    updateDialog.updateProgress(progress.currentBytes, progress.totalBytes);
                })
                .start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        // installApk opens the same path this download writes to, so the directory
                        // and file name here must stay in step with it.
                        installApk();
                        updateDialog.dismiss();
                    }

                    @Override
                    public void onError(com.downloader.Error error) {
                        CommonToastUtils.showToast(act, "下载应用包失败，稍后再试");
                        // On failure the dialog is left open with its download state hidden again
                        // after the toast.
                        updateDialog.hideDownLoad();
                    }
                });
    }

    /**
     * Same download flow as the MustConfirmDialog overload, driving an UpdateDialog instead.
     */
    private void startDownloadApk(UpdateDialog updateDialog, String download_url) {
        updateDialog.showDownLoad();
        // 下载
        PRDownloader.download(download_url, act.getFilesDir().getAbsolutePath(), "velnomex.apk")
                .setTag("apk")
                .build()
                .setOnProgressListener(progress -> {
                    JLog.i("progress.currentBytes / progress.totalBytes : " + progress.currentBytes + " / " + progress.totalBytes);
                    updateDialog.updateProgress(progress.currentBytes, progress.totalBytes);
                })
                .start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        // The installer is launched before the dialog is dismissed.
                        installApk();
                        updateDialog.dismiss();
                    }

                    @Override
                    public void onError(com.downloader.Error error) {
                        CommonToastUtils.showToast(act, "下载应用包失败，稍后再试");
                        updateDialog.hideDownLoad();
                    }
                });
    }



    /**
     * 安装apk
     */
    public void installApk() {
        // Must point at the file written by startDownloadApk: files directory plus velnomex.apk.
        File filename = new File(act.getFilesDir().getAbsolutePath() + "/velnomex.apk");
        // Clears the stored SHOW_NOTICE_SETTING entry before the installer is launched.
        SPreferencesUtils.removeByKey(Params.SHOW_NOTICE_SETTING);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets the installer start as its own task outside the current activity's stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Log.d("installApk", "版本大于 N ，开始使用 fileProvider 进行安装");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(act, act.getPackageName() + ".ky_photo_picker.file_provider", filename);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            Log.d("installApk", "正常进行安装");
            // Before N a plain file Uri is used, so the file in the private files directory is
            // made readable by all users so the installer process can open it.
            filename.setReadable(true, false);
            intent.setDataAndType(Uri.fromFile(filename), "application/vnd.android.package-archive");
        }
        act.startActivity(intent);
    }

    /**
     * 版本检测回调
     */
    public interface CheckVersionListener {
        /**
         * Receives the raw version bean; deciding whether to update is left to the implementer.
         */
        void onCheckComplete(VersionBean bean);
    }
}
