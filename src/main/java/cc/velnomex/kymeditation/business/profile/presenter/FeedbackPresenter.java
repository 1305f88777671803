/*
 * Submits user feedback with optional images, and uploads a log file, both through object-storage
 * services. initOssService must run before onFeedback or uploadAgoraSDKLog, because the upload
 * services are built on a background thread and stay null until then. onFeedback shows progress
 * and uploads any images, collecting their URLs in mUploadKeys. doFinalFeedback then posts
 * contact, content, type, device and OS details, plus those URLs. OS detection reads system
 * properties and a vendor build class by reflection.
 */
package cc.velnomex.kymeditation.business.profile.presenter;

import android.os.Handler;
import android.text.TextUtils;

import cc.velnomex.kymeditation.App;
import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.Result;
import cc.velnomex.kymeditation.business.helper.UploadImgHelper;
import cc.velnomex.kymeditation.business.helper.UploadLogHelper;
import cc.velnomex.kymeditation.business.oss.KyOssFileService;
import cc.velnomex.kymeditation.business.oss.KyOssService;
import cc.velnomex.kymeditation.business.oss.OssUploadFileHelper;
import cc.velnomex.kymeditation.business.oss.OssUploadHelper;
import cc.velnomex.kymeditation.business.profile.FeedbackActivity;
import cc.velnomex.kymeditation.fennotra.utils.SystemUtil;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.commons.lang3.StringUtils;

public class FeedbackPresenter {

    private FeedbackActivity feedbackActivity;
    private KyOssService ossService;
    private KyOssFileService ossFileService;
    private UploadImgHelper uploadImgHelper;

    private UploadLogHelper mUploadLogHelper;
    /**
     * One thread runs the two service setups one after the other, off the caller's thread.
     */
    ExecutorService executorService = Executors.newSingleThreadExecutor();
    /**
     * Holds the full URLs of uploaded images. onSingleSucc fills it, doFinalFeedback reads it, and
     * each submission clears it first.
     */
    private final List<String> mUploadKeys = new ArrayList<>();
    /**
     * Fixed path of the log file that uploadAgoraSDKLog sends. If the file is absent, the listener
     * gets null.
     */
    private final String agoraLogPath = "/data/user/0/cc.velnomex.kymeditation/files/agorasdk.log";
    /**
     * A Handler built with no Looper argument binds to the looper of the thread that creates the
     * presenter. onFeedback posts its work to it.
     */
    private final Handler handler = new Handler();

    public void init(FeedbackActivity feedbackActivity) {

        this.feedbackActivity = feedbackActivity;

    }

    /**
     * Fetches the two upload helpers at once, but the two services are assigned later on the
     * executor thread. A submission made before those tasks finish finds them null and stops
     * early.
     */
    public void initOssService() {

        uploadImgHelper = UploadImgHelper.getInstance();
        mUploadLogHelper = UploadLogHelper.getInstance();

        String endpoint = "https://oss-cn-shanghai.aliyuncs.com";
        String bucketName = "YOUR_OSS_BUCKET";

        executorService.execute(() -> {

            ossService = OssUploadHelper.getInstance()
                    .init(App.getApplication())
                    .initOSS(endpoint, bucketName);

        });

        executorService.execute(() -> {

            ossFileService = OssUploadFileHelper.getInstance()
                    .init(App.getApplication())
                    .initOSS(endpoint, bucketName);

        });

    }



    public void onFeedback(int type, String contact, String content, List<String> imgList) {

        // The work runs later on the handler's thread, so the progress dialog is shown before any
        // upload or request starts.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (feedbackActivity != null) {
                    feedbackActivity.showProgressDialog();
                }

                // With no images, URLs from an earlier submission are cleared, so none are sent.
                if (CollectionUtil.isEmpty(imgList)) {
                    mUploadKeys.clear();
                    doFinalFeedback(type, contact, content);
                } else {
                    onUploadImages(type, contact, content, imgList);
                }
            }
        });

    }

    private void onUploadImages(int type, String contact, String content, List<String> imgList) {

        // If setup has not finished (helper or service still null), the dialog is closed and
        // nothing is sent. No message tells the user why.
        if (uploadImgHelper == null || ossService == null) {

            if (feedbackActivity != null) {
                feedbackActivity.dismissProgressDialog();
            }

            return;
        }

        mUploadKeys.clear();
        // The image list and the listener are both handed over before doImgUpload, so the helper
        // has the files and the callbacks when uploading starts.
        uploadImgHelper.setImgList(imgList);
        uploadImgHelper.init(ossService, new UploadImgHelper.OnUploadListener() {
            @Override
            public void onComplete() {
                // Runs after the helper finishes, and sends the feedback with whatever URLs were
                // collected by then.
                doFinalFeedback(type, contact, content);
            }

            @Override
            public void onSingleSucc(String objectKey, String filePath, boolean isCompress) {

                // Empty keys are skipped, so mUploadKeys can hold fewer URLs than imgList had
                // images.
                if (StringUtils.isEmpty(objectKey)) {
                    return;
                }

                LogUtils.e("objectKey >> " + objectKey);
                // Each key is appended to the fixed CDN base to form a full URL.
                mUploadKeys.add("https://cdn.meditation-app.example/" + objectKey);

            }

            @Override
            public void onError(String msg) {

                if (feedbackActivity != null) {
                    feedbackActivity.dismissProgressDialog();
                }
                // Falls back to a fixed message ("upload failed, please post again") when the
                // helper gives no text.
                ToastUtils.showShort(StringUtils.isEmpty(msg) ? "上传失败,请重新发布" : msg);

            }
        });
        uploadImgHelper.doImgUpload(feedbackActivity);

    }


    /**
     * Reads the "ro.build.version.emui" system property by reflection on SystemProperties.get. Any
     * exception prints the stack trace and returns null.
     */
    public static String getEMUI() {
        String emui = null;

        try {
            Class<?> clz = Class.forName("android.os.SystemProperties");
            Method get = clz.getDeclaredMethod("get", String.class);
            emui = (String) get.invoke(clz, "ro.build.version.emui");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return emui;
    }


    private void doFinalFeedback(int type, String contact, String content) {

        Map<String, Object> map = new HashMap<>();
        map.put("contact", contact);
        map.put("content", content);
        // Brand and model are joined with a single space.
        map.put("phone_tip", SystemUtil.getDeviceBrand() + " " + SystemUtil.getSystemModel());
        // phone_system is chosen in order. First comes the reflected OS-brand check. Next, a brand
        // containing the lowercase literal below (matched case-sensitively) uses getEMUI, which
        // can return null. Otherwise it is "Android" plus the system version.
        if (FeedbackPresenter.isHarmonyOs()) {
            map.put("phone_system", "HarmonyOS" + FeedbackPresenter.getHarmonyVersion());
        } else {
            if (SystemUtil.getDeviceBrand().contains("huawei")) {
                map.put("phone_system", FeedbackPresenter.getEMUI());
            } else {
                map.put("phone_system", "Android" + SystemUtil.getSystemVersion());
            }
        }
        // type goes in as an Integer, which is why the map holds Object values rather than only
        // strings.
        map.put("type", type);

        // The images key is left out entirely when no URLs were collected.
        if (mUploadKeys != null && mUploadKeys.size() > 0) {
            map.put("images", mUploadKeys);
        }

        ApiTransformer.doFeedBack(map, Result.class)
                .subscribe(new Observer<BaseEntity<Result>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity<Result> entity) {

                        // Any non-null entity counts as success; the Result payload is not
                        // inspected.
                        if (entity != null) {
                            Result entity1 = entity.getEntity();
                            onFeedbackSucc();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                        // On failure the dialog closes and the message is logged. The user sees no
                        // toast from here.
                        if (feedbackActivity != null) {
                            feedbackActivity.dismissProgressDialog();
                        }


                        LogUtils.e(e.getMessage());

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    private void onFeedbackSucc() {

        // With no activity set, success is silently dropped.
        if (feedbackActivity == null) {
            return;
        }

        feedbackActivity.onFeedbackSuccess();

    }


    /**
     * 上传 Agora SDK LOG
     */
    public void uploadAgoraSDKLog(OnBackListener onBackListener) {

        // The listener gets null when setup has not finished, when the file is missing or when the
        // upload reports an error. Otherwise it gets a full URL from onSingleSucc.
        if (mUploadLogHelper == null || ossFileService == null) {

            if (feedbackActivity != null) {
                feedbackActivity.dismissProgressDialog();
            }
            onBackListener.onComplete(null);
            return;
        }

        File file = new File(agoraLogPath);
        if (!file.exists()) {
            onBackListener.onComplete(null);
            return;
        }

        mUploadLogHelper.init(ossFileService, new UploadLogHelper.OnUploadListener() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onSingleSucc(String objectKey, String filePath, boolean isCompress) {
                // The object key is appended to the same CDN base used for feedback images.
                onBackListener.onComplete("https://cdn.meditation-app.example/" + objectKey);
            }

            @Override
            public void onError(String msg) {
                onBackListener.onComplete(null);
            }
        });
        mUploadLogHelper.doImgUploadSingle(agoraLogPath);

    }


    /**
     * 是否为鸿蒙系统
     */
    public static boolean isHarmonyOs() {
        try {
            // Calls a static getOsBrand on the BuildEx class by reflection and compares the result
            // case-insensitively. A missing class, a missing method or a null result ends in the
            // catch and gives false.
            Class<?> buildExClass = Class.forName("com.huawei.system.BuildEx");
            Object osBrand = buildExClass.getMethod("getOsBrand").invoke(buildExClass);
            return "Harmony".equalsIgnoreCase(osBrand.toString());
        } catch (Throwable e) {
            return false;
        }
    }

    public static String getHarmonyVersion() {
        // Returns "" when the property is empty or cannot be read.
        return getProp("hw_sc.build.platform.version", "");
    }

    /**
     * Calls SystemProperties.get(String) by reflection. A null or empty result, or any Throwable,
     * yields defaultValue; for example, getProp("x", "") for an unset property returns "".
     */
    private static String getProp(String property, String defaultValue) {
        String value = defaultValue;
        try {
            Class<?> clz = Class.forName("android.os.SystemProperties");
            Method get = clz.getDeclaredMethod("get", String.class);
            value = (String) get.invoke(clz, property);
            if (TextUtils.isEmpty(value)) {
                value = defaultValue;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            value = defaultValue;
        }
        return value;
    }

    /**
     * Callback for uploadAgoraSDKLog. url is null on every failure path.
     */
    public interface OnBackListener {
        void onComplete(String url);
    }
}
