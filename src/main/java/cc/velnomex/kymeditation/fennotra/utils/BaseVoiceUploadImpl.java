/*
 * Uploads audio, images and other files to OSS through the shared UploadAudioHelper.
 * initOssService must run first, as it sets the helper and builds the OSS file service on a
 * single-thread executor, keeping the Future. Each upload method calls awaitOssService, which
 * blocks until that setup finishes. It then registers its listener with the helper and starts the
 * upload. Successful object keys are turned into URLs by KYStringUtils.getImageByObjectKey, and
 * onTaskCreate reports each key as soon as the helper creates its task.
 */
package cc.velnomex.kymeditation.fennotra.utils;

import cc.velnomex.kymeditation.App;
import cc.velnomex.kymeditation.business.helper.UploadAudioHelper;
import cc.velnomex.kymeditation.business.oss.KyOssFileService;
import cc.velnomex.kymeditation.business.oss.OssUploadFileHelper;
import cc.velnomex.kymeditation.utils.KYStringUtils;

import com.dalnotra.kotlin.utils.voiceupload.BaseUploadVoiceListener;
import com.dalnotra.kotlin.utils.voiceupload.BaseVoiceUpload;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class BaseVoiceUploadImpl extends BaseVoiceUpload {
    private UploadAudioHelper uploadVoiceHelper;
    /**
     * Volatile because it is written on the executor thread and read on the upload caller's
     * thread.
     */
    private volatile KyOssFileService ossFileService;
    /**
     * Replaced on each initOssService call, so uploads wait for the latest setup.
     */
    private volatile Future<?> initTask;
    ExecutorService executorService = Executors.newSingleThreadExecutor();

    @Override
    public void initOssService() {
        uploadVoiceHelper = UploadAudioHelper.getInstance();
        // ossFileService stays null until this task has run. The upload methods wait for this task
        // before reading the field.
        initTask = executorService.submit(() -> {
            ossFileService = OssUploadFileHelper.getInstance()
                    .init(App.getApplication())
                    .initOSS("https://oss-cn-shanghai.aliyuncs.com", "kypublic", 1);
        });
    }

    /**
     * Blocks the calling thread until setup completes. An interrupt restores the thread's
     * interrupt flag and returns whatever the field holds, possibly null. A failed setup is
     * ignored the same way.
     */
    private KyOssFileService awaitOssService() {
        Future<?> task = initTask;
        if (task != null) {
            try {
                task.get();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            } catch (ExecutionException ignored) {
            }
        }
        return ossFileService;
    }

    @Override
    public void uploadVoice(String localPath, BaseUploadVoiceListener uploadListener) {
        // The helper is shared, so this listener replaces the one from any earlier upload.
        uploadVoiceHelper.init(awaitOssService(), new UploadAudioHelper.OnUploadListener() {

            @Override
            public void onSingleSucc(String objectKey, String extra, boolean success) {
                String urlApi = KYStringUtils.getImageByObjectKey(objectKey);
                uploadListener.onComplete(urlApi);
            }

            @Override
            public void onError(String msg) {
                uploadListener.onError(msg);
            }

            @Override
            public void onComplete() {

            }
        });
        // onTaskCreate reports the object key once the task exists, before the upload finishes.
        uploadVoiceHelper.doImgUploadSingle(localPath, objectKey -> {

            uploadListener.onTaskCreate(objectKey);
        });
    }

    @Override
    public void uploadImage(String origin, BaseUploadVoiceListener uploadListener) {
        uploadVoiceHelper.init(awaitOssService(), new UploadAudioHelper.OnUploadListener() {

            @Override
            public void onSingleSucc(String objectKey, String extra, boolean success) {
                String urlApi = KYStringUtils.getImageByObjectKey(objectKey);
                uploadListener.onComplete(urlApi);
            }

            @Override
            public void onError(String msg) {
                uploadListener.onError(msg);
            }

            @Override
            public void onComplete() {

            }
        });
        // Same flow as uploadVoice, but starts doImgUpload with the given origin.
        uploadVoiceHelper.doImgUpload(origin, objectKey -> {

            uploadListener.onTaskCreate(objectKey);
        });
    }

    @Override
    public void uploadFile(String localPath, String objectKeySuffix, BaseUploadVoiceListener uploadListener) {
        uploadVoiceHelper.init(awaitOssService(), new UploadAudioHelper.OnUploadListener() {

            @Override
            public void onSingleSucc(String objectKey, String extra, boolean success) {
                String videoApi = KYStringUtils.getImageByObjectKey(objectKey);
                uploadListener.onComplete(videoApi);
            }

            @Override
            public void onError(String msg) {
                uploadListener.onError(msg);
            }

            @Override
            public void onComplete() {

            }
        });
        // The suffix is handed on to the helper along with the path; the result comes back through
        // onSingleSucc, as in the other methods.
        uploadVoiceHelper.doFileUpload(localPath, objectKeySuffix, objectKey -> {
            uploadListener.onTaskCreate(objectKey);
        });
    }
}
