/*
 * Uploads report images to object storage and sends reports on topics, replies, article replies
 * and users to the API, passing each outcome back to the owning ReportActivity. initOssService
 * must run first: it builds the storage service on a background single-thread executor, and
 * onUploadImages gives up, dismissing the progress dialog, until that service exists. Each
 * uploaded object key is turned into a full CDN URL and collected in mUploadKeys, and the whole
 * list goes to the activity when the batch completes. Each of the four report methods builds a
 * request map of type, message and optional images, then subscribes, toasting success and calling
 * onReportSuccess, or passing the error to onReportError.
 */
package cc.velnomex.kymeditation.business.community.presenter;

import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.Result;
import cc.velnomex.kymeditation.business.community.ReportActivity;
import cc.velnomex.kymeditation.business.helper.UploadImgHelper;
import cc.velnomex.kymeditation.business.oss.KyOssService;
import cc.velnomex.kymeditation.business.oss.OssUploadHelper;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.commons.lang3.StringUtils;

public class ReportPresenter {
    /**
     * Runs only the one-off storage-service setup, and is shut down right after that task is
     * queued. A second initOssService call on the same presenter would therefore have its task
     * rejected by the executor.
     */
    ExecutorService executorService = Executors.newSingleThreadExecutor();
    private final ReportActivity reportActivity;
    private UploadImgHelper uploadImgHelper;
    private KyOssService ossService;
    /**
     * Upload results for the current batch. It is cleared at the start of each onUploadImages call
     * and then handed to the activity by reference on completion.
     */
    private final List<String> mUploadKeys = new ArrayList<>();

    private ReportPresenter(ReportActivity reportActivity) {
        this.reportActivity = reportActivity;
    }

    /**
     * Despite the name, this returns a fresh presenter on every call rather than a shared
     * instance.
     */
    public static ReportPresenter getInsance(ReportActivity reportActivity) {
        return new ReportPresenter(reportActivity);
    }

    public void initOssService() {
        this.uploadImgHelper = UploadImgHelper.getInstance();
        // ossService is assigned on the executor thread, so for a short time after this method
        // returns it can still be null.
        this.executorService.execute(() -> {
            ossService = OssUploadHelper.getInstance().init(reportActivity.getApplicationContext()).initOSS("https://oss-cn-shanghai.aliyuncs.com", "YOUR_OSS_BUCKET");
        });
        // shutdown lets the queued setup task finish but blocks any new submissions.
        this.executorService.shutdown();
    }


    /**
     * Expects initOssService to have run and finished. If either the helper or the storage service
     * is still null, nothing is uploaded and only the dialog is dismissed.
     */
    public void onUploadImages(List<String> imgList) {
        if (this.uploadImgHelper == null || ossService == null) {
            if (reportActivity != null) reportActivity.dismissProgressDialog();
            return;
        }
        // Clearing here keeps URLs from a previous batch out of this one, because the same list is
        // reused for every call.
        mUploadKeys.clear();
        this.uploadImgHelper.setImgList(imgList);
        this.uploadImgHelper.init(this.ossService, new UploadImgHelper.OnUploadListener() {
            @Override
            public void onSingleSucc(String objectKey, String filePath, boolean isUpload) {
                // Results with an empty key are skipped, so the URL list can be shorter than
                // imgList.
                if (StringUtils.isEmpty(objectKey)) return;
                LogUtils.e("objectKey >> " + objectKey);
                // Stores a full URL made from a fixed CDN base plus the object key. For a key
                // "a/b.jpg", the stored string is that base followed by "a/b.jpg".
                mUploadKeys.add("https://cdn.app.example/" + objectKey);
            }

            @Override
            public void onComplete() {
                // The activity receives the live mUploadKeys list, so a later onUploadImages call
                // will clear and refill the same object.
                if (reportActivity != null) reportActivity.onUploadImgSuccess(mUploadKeys);
            }

            @Override
            public void onError(String msg) {
                if (reportActivity != null) reportActivity.dismissProgressDialog();
                // Falls back to a fixed Chinese prompt when the helper supplies no message.
                ToastUtils.showShort(StringUtils.isEmpty(msg) ? "上传失败,请重新发布" : msg);
            }
        });
        // Starts the upload only after the image list and listener are set, because init and
        // setImgList configure the shared helper instance.
        this.uploadImgHelper.doImgUpload(this.reportActivity);
    }

    /**
     * 回复举报
     *
     * @param msg     举报消息
     * @param imgList 举报图像
     */
    public void onReplyReport(String topic_id, int type, String msg, List<String> imgList) {
        LogUtils.e("举报 onReplyReport ");
        // A missing topic id stops the method before any request is made, and no callback or toast
        // reaches the activity.
        if (StringUtils.isEmpty(topic_id)) return;
        Map<String, Object> map = new HashMap<>();
        // The type is sent as a string, so type 3 becomes "3".
        map.put("type", String.valueOf(type));
        map.put("message", msg);
        // The images key is left out entirely when imgList is null or empty, not sent as an empty
        // list.
        if (!CollectionUtil.isEmpty(imgList)) map.put("images", imgList);
        ApiTransformer.doReplyReport(topic_id, map, String.class)
                .subscribe(new KYBaseObserver<BaseEntity<String>>() {
                    @Override
                    public void onNext(BaseEntity<String> stringBaseEntity) {
                        // A null body is ignored, so neither success nor error reaches the
                        // activity in that case.
                        if (stringBaseEntity == null) return;
                        ToastUtils.showShort("举报成功");
                        if (reportActivity != null) reportActivity.onReportSuccess();
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean callback) {
                        if (reportActivity != null) reportActivity.onReportError(e);
                        if (callback) ToastUtils.showShort(e.getMessage() + "");
                    }
                });
    }

    /**
     * Same flow as onReplyReport, but it posts to the topic-report endpoint and parses the body as
     * Result.
     */
    public void doTopicReport(String topic_id, int type, String msg, List<String> imgList) {
        if (StringUtils.isEmpty(topic_id)) return;
        Map<String, Object> map = new HashMap<>();
        map.put("type", String.valueOf(type));
        map.put("message", msg);
        if (!CollectionUtil.isEmpty(imgList)) map.put("images", imgList);
        ApiTransformer.doTopicReport(topic_id, map, Result.class)
                .subscribe(new KYBaseObserver<BaseEntity<Result>>() {
                    @Override
                    public void onNext(BaseEntity<Result> stringBaseEntity) {
                        if (stringBaseEntity == null) return;
                        ToastUtils.showShort("举报成功");
                        if (reportActivity != null) reportActivity.onReportSuccess();
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean callback) {
                        if (reportActivity != null) reportActivity.onReportError(e);
                        if (callback) ToastUtils.showShort(e.getMessage() + "");
                    }
                });
    }

    /**
     * Reports an article reply keyed by replyId. The request and callbacks match doTopicReport.
     */
    public void doArticleReplyReport(String replyId, int type, String msg, List<String> imgList) {
        if (StringUtils.isEmpty(replyId)) return;
        Map<String, Object> map = new HashMap<>();
        map.put("type", String.valueOf(type));
        map.put("message", msg);
        if (!CollectionUtil.isEmpty(imgList)) map.put("images", imgList);
        ApiTransformer.doArticleReplyReport(replyId, map, Result.class)
                .subscribe(new KYBaseObserver<BaseEntity<Result>>() {
                    @Override
                    public void onNext(BaseEntity<Result> stringBaseEntity) {
                        if (stringBaseEntity == null) return;
                        ToastUtils.showShort("举报成功");
                        if (reportActivity != null) reportActivity.onReportSuccess();
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean callback) {
                        if (reportActivity != null) reportActivity.onReportError(e);
                        if (callback) ToastUtils.showShort(e.getMessage() + "");
                    }
                });
    }

    /**
     * Unlike the other reports, the target id travels inside the map as user_id rather than as a
     * separate argument.
     */
    public void doUserReport(String user_id, int type, String msg, List<String> imgList) {
        if (StringUtils.isEmpty(user_id)) return;
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", user_id);
        map.put("type", String.valueOf(type));
        map.put("message", msg);
        if (!CollectionUtil.isEmpty(imgList)) map.put("images", imgList);
        ApiTransformer.doUserReport(map, Result.class)
                .subscribe(new KYBaseObserver<BaseEntity<Result>>() {
                    @Override
                    public void onNext(BaseEntity<Result> stringBaseEntity) {
                        if (stringBaseEntity == null) return;
                        ToastUtils.showShort("举报成功");
                        if (reportActivity != null) reportActivity.onReportSuccess();
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean callback) {
                        if (reportActivity != null) reportActivity.onReportError(e);
                        if (callback) ToastUtils.showShort(e.getMessage() + "");
                    }
                });
    }
}
