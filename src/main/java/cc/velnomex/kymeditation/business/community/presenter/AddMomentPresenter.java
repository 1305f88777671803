/*
 * Drives the publish-moment screen: it checks whether the current user is banned, loads a topic's
 * details, and publishes a post, uploading any chosen images first. Publishing runs in two stages.
 * onPublishTopic either goes straight to finishDoPublish or hands the image paths to
 * UploadImgHelper. Its per-image callbacks collect object keys into mUploadKeys, and its
 * completion callback then sends the post with those keys. init and initOssService must run before
 * a publish with images, because the upload service is built on a background thread. Results go
 * back to AddMomentActivity and to the shared publishing flag in KYCache.
 */
package cc.velnomex.kymeditation.business.community.presenter;

import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.Result;
import cc.velnomex.kymeditation.bean.community.TopicDetailModel;
import cc.velnomex.kymeditation.business.community.AddMomentActivity;
import cc.velnomex.kymeditation.business.helper.UploadImgHelper;
import cc.velnomex.kymeditation.business.oss.KyOssService;
import cc.velnomex.kymeditation.business.oss.OssUploadHelper;
import cc.velnomex.kymeditation.caches.KYCache;
import cc.velnomex.kymeditation.caches.UserCache;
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

public class AddMomentPresenter {

    /**
     * Used for a single task: initOssService queues the OSS setup here and then shuts the executor
     * down. The queued task still finishes, but any later task is refused, so initOssService is
     * meant to be called once per presenter.
     */
    ExecutorService executorService = Executors.newSingleThreadExecutor();
    /**
     * Written on the executor thread and read on the caller's thread in onUploadImages; volatile
     * makes the finished assignment visible there. It stays null until the background setup
     * returns.
     */
    private volatile KyOssService ossService;
    private AddMomentActivity addMomentActivity;

    //用来保存上传之后的objectKey
    private final List<String> mUploadKeys = new ArrayList<>();

    private UploadImgHelper uploadImgHelper;

    public void init(AddMomentActivity mAddMomentActivity){
        this.addMomentActivity = mAddMomentActivity;
    }

    public void initOssService() {
        uploadImgHelper = UploadImgHelper.getInstance();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                // Builds the upload service off the calling thread with two fixed string
                // arguments. Until this assignment happens, a publish with images takes the
                // failure branch in onUploadImages.
                ossService = OssUploadHelper.getInstance().init(addMomentActivity.getApplicationContext())
                        .initOSS("https://oss-cn-shanghai.aliyuncs.com", "kypublic");
            }
        });
        executorService.shutdown();
    }

    /**
     * Asks the server whether the current user id is banned. Only when the response entity says so
     * does it switch the activity into its banned state; a not-banned answer leaves the activity
     * untouched.
     */
    public void requestData() {
        ApiTransformer.isBan(String.valueOf(UserCache.getInstance().getCurrUserId()), Result.class)
                .subscribe(new KYBaseObserver<BaseEntity<Result>>() {
                    @Override
                    public void onNext(BaseEntity<Result> stringBaseEntity) {
                        if (stringBaseEntity != null && stringBaseEntity.getEntity().isBan()) {
                            addMomentActivity.setIsBan(true);
                        }
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean needtoShowError) {
                        if (needtoShowError) {
                            ToastUtils.showShort(e.getMessage());
                        }
                    }
                });
    }

    /**
     * Only desc is validated: when it is null or empty, the method stops with a toast and closes
     * the progress dialog. An empty image list posts text only; otherwise images are uploaded
     * first and the post is sent from the upload-complete callback.
     */
    public void onPublishTopic(String group_id, String topic_id, String subject_id, String title,
                               String desc, List<String> imgList) {
        if (StringUtils.isEmpty(desc)) {
            ToastUtils.showShort("请输入标题或者内容");
            addMomentActivity.dismissProgressDialog();
            return;
        }
        if (CollectionUtil.isEmpty(imgList)) {
            //直接发布内容,不需要图片
            mUploadKeys.clear();
            finishDoPublish(group_id, topic_id, subject_id, title, desc);
        } else {
            //需要先上传图片
            onUploadImages(group_id, topic_id, subject_id, title, desc, imgList);
        }
    }

    private void onUploadImages(String group_id, String topic_id, String subject_id, String title,
                                String desc, List<String> imgList) {
        // If either helper is still null, nothing is uploaded: the dialog closes and the user is
        // asked to publish again.
        if (uploadImgHelper != null && ossService != null) {
            // Reset before each batch, so the images field carries only this batch's keys, in the
            // order their success callbacks arrive.
            mUploadKeys.clear();
            uploadImgHelper.setImgList(imgList);
            uploadImgHelper.init(ossService, new UploadImgHelper.OnUploadListener() {
                @Override
                public void onSingleSucc(String objectKey, String localFilePath, boolean showProgress) {
                    // A blank key is skipped rather than stored, so the images list never holds
                    // empty entries.
                    if (StringUtils.isEmpty(objectKey)) {
                        return;
                    }
                    LogUtils.e("objectKey >> " + objectKey);
                    mUploadKeys.add(objectKey);
                }

                @Override
                public void onComplete() {
                    //所有图片上传完毕,完成发布
                    finishDoPublish(group_id, topic_id, subject_id, title, desc);
                }

                @Override
                public void onError(String message) {
                    if (addMomentActivity != null) {
                        addMomentActivity.dismissProgressDialog();
                    }
                    ToastUtils.showShort(StringUtils.isEmpty(message) ? "上传失败,请重新发布" : message);
                }
            });
            // Starts the uploads. Publishing continues only through onComplete; onError instead
            // closes the dialog and shows the given message, or a default text when it is empty.
            uploadImgHelper.doImgUpload(addMomentActivity);
        } else {
            if (addMomentActivity != null) {
                addMomentActivity.dismissProgressDialog();
            }
            KYCache.getInstance().setPublishing(false);
            ToastUtils.showShort("上传失败,请重新发布");
        }
    }

    /**
     * desc, topic_id and title are always put, even when null. group_id and subject_id are put
     * only when non-empty, and images only when at least one key was collected. For example, with
     * a group id, no subject id and two keys, the body holds group_id, desc, topic_id, images and
     * title.
     */
    private void finishDoPublish(String group_id, String topic_id, String subject_id,
                                 String title, String desc) {
        Map<String, Object> body = new HashMap<>();
        if (!StringUtils.isEmpty(group_id)) {
            body.put("group_id", group_id);//圈子id
        }
        body.put("desc", desc);//描述
        body.put("topic_id", topic_id);
        if (!StringUtils.isEmpty(subject_id)) {
            body.put("subject_id", subject_id);//功课id,非必传字段
        }
        if (mUploadKeys != null && mUploadKeys.size() > 0) {
            // The map holds the mUploadKeys list object itself rather than a copy.
            body.put("images", mUploadKeys);
        }
        body.put("title", title);//标题
        ApiTransformer.publishMoment(body, Result.class).subscribe(new KYBaseObserver<BaseEntity<Result>>() {
            @Override
            public void onNext(BaseEntity<Result> resultBaseEntity) {
                // On a response, the activity receives the topic id from the returned entity. The
                // flag is reset here only while the activity reference is set, and onComplete
                // resets it as well.
                if (resultBaseEntity != null) {
                    Result entity = resultBaseEntity.getEntity();
                    LogUtils.e("entity >> " + entity.toString());
                    //发布成功，刷新数据
                    if (addMomentActivity != null) {
                        //发布成功-重置发布状态
                        KYCache.getInstance().setPublishing(false);
                        addMomentActivity.onPublishMomentSuccess(entity.getTopic_id());
                    }
                }
            }

            @Override
            public void onHandleError(Throwable e, boolean needtoShowError) {
                if (addMomentActivity != null) {
                    addMomentActivity.dismissProgressDialog();
                }
                // onComplete does not run after an error, so on the error path this is the only
                // place the publishing flag is reset.
                //发布失败-重置发布状态
                KYCache.getInstance().setPublishing(false);
                ToastUtils.showShort("发布动态失败" + e.getMessage());
            }

            @Override
            public void onComplete() {
                //发布完成-重置发布状态
                KYCache.getInstance().setPublishing(false);
            }
        });
    }

    /**
     * An empty id does nothing and a null response is ignored. The progress dialog closes only
     * when the stream completes.
     */
    public void requestTopic(String mTopicId) {
        if (StringUtils.isEmpty(mTopicId)) {
            return;
        }
        ApiTransformer.getTopicDetail(mTopicId, TopicDetailModel.class)
                .subscribe(new KYBaseObserver<BaseEntity<TopicDetailModel>>() {
                    @Override
                    public void onNext(BaseEntity<TopicDetailModel> baseModel) {
                        if (baseModel == null) {
                            return;
                        }
                        TopicDetailModel detail = baseModel.getEntity();
                        addMomentActivity.onRequestTopicFinish(detail);
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean needtoShowError) {
                        if (needtoShowError && addMomentActivity!=null) {
                            addMomentActivity.onRequestTopicError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (addMomentActivity!=null){
                            addMomentActivity.dismissProgressDialog();
                        }
                    }
                });
    }
}
