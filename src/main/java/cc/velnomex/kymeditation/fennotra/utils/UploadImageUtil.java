/*
 * Uploads one local image to object storage and hands the resulting string to a registered Back
 * callback. One shared instance keeps the latest CBaseAct. init() must run first, because it gets
 * UploadImgHelper and builds the storage service on a one-thread executor. onUploadImageSingle
 * then passes that service to UploadImgHelper, shows and dismisses the caller's progress dialog,
 * and shows a toast on errors.
 */
package cc.velnomex.kymeditation.fennotra.utils;

import cc.velnomex.kymeditation.business.helper.UploadImgHelper;
import cc.velnomex.kymeditation.business.oss.KyOssService;
import cc.velnomex.kymeditation.business.oss.OssUploadHelper;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import cc.velnomex.kymeditation.utils.ToastUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.commons.lang3.StringUtils;

/**
 * 上传图片的工具类
 */

public class UploadImageUtil {
    /**
     * Single-thread executor used only by init().
     */
    private ExecutorService executorService;
    /**
     * Assigned on the executor thread in init() and read in onUploadImageSingle.
     */
    private KyOssService ossService;
    private UploadImgHelper uploadImgHelper;
    private CBaseAct act;
    private static UploadImageUtil instance;
    /**
     * Optional receiver of the upload result; while it is null, results are not passed on.
     */
    private Back back;

    public void setBack(Back back) {
        this.back = back;
    }

    private UploadImageUtil(CBaseAct act) {
        this.act = act;
    }

    /**
     * Lazy singleton without synchronization. The act from the latest call replaces the one
     * kept before.
     */
    public static UploadImageUtil getInstance(CBaseAct act) {
        if (instance == null) {
            instance = new UploadImageUtil(act);
        } else {
            instance.act = act;
        }
        return instance;
    }

    public void init() {
        executorService = Executors.newSingleThreadExecutor();
        uploadImgHelper = UploadImgHelper.getInstance();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                ossService = OssUploadHelper.getInstance()
                        .init(act)
                        .initOSS("https://oss-cn-shanghai.aliyuncs.com", "kypublic");
            }
        });
        // shutdown lets the already queued task finish but accepts no new tasks; a later init()
        // creates a fresh executor.
        executorService.shutdown();
    }

    /**
     * actDialog may be null, in which case no dialog is shown or dismissed. Returns this instance.
     */
    public UploadImageUtil onUploadImageSingle(String imagePath, CBaseAct actDialog) {
        if (actDialog != null) {
            actDialog.showProgressDialog();
        }
        uploadImgHelper.init(ossService, new UploadImgHelper.OnUploadListener() {
            @Override
            public void onSingleSucc(String imgSzie, String url, boolean isFirst) {
                // An empty first argument ends the callback at once. Otherwise the dialog is
                // dismissed and that string is passed to back.
                if (StringUtils.isEmpty(imgSzie)) {
                    return;
                }
                if (actDialog != null) {
                    actDialog.dismissProgressDialog();
                }
                if (back != null)
                back.getImageUrl(imgSzie);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(String errMsg) {
                if (actDialog != null) {
                    actDialog.dismissProgressDialog();
                }
                // Falls back to a fixed retry message when errMsg is empty.
                ToastUtils.showShort(StringUtils.isEmpty(errMsg) ? "上传失败,请重新发布" : errMsg);
            }
        });
        uploadImgHelper.doImgUploadSingle(imagePath);

        return this;
    }

    public interface Back {
        void getImageUrl(String url);
    }
}
