/*
 * Handles the audio lesson screen's network, saving and sharing work on behalf of an
 * AudioActivity. Callers attach the activity and SocialHelper with init, then set the lesson id
 * with initData; without an id, requestData returns without making a request. Results go back
 * through activity callbacks: onRequestFinish for the loaded lesson, onStarCourseSuccess after
 * starring or unstarring, and onReportSuccess after a progress report. Other paths record the
 * lesson as the controller's currently playing Music, save a rendered punch-card layout to the
 * gallery once storage permission is held, and share a fixed web page to WeChat.
 */
package cc.velnomex.kymeditation.business.meditation.presenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.Result;
import cc.velnomex.kymeditation.bean.courses.Course;
import cc.velnomex.kymeditation.bean.courses.LessonModel;
import cc.velnomex.kymeditation.bean.courses.Music;
import cc.velnomex.kymeditation.business.helper.DialogHelper;
import cc.velnomex.kymeditation.business.meditation.AudioActivity;
import cc.velnomex.kymeditation.business.meditation.MusicController;
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.SocialHelper;
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.WXShareEntity;
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.callback.SocialShareCallback;
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.entities.ShareEntity;
import cc.velnomex.kymeditation.dialogs.ShareDialog;
import cc.velnomex.kymeditation.interfaces.OnShareListener;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.network.NetApi;
import com.blankj.utilcode.util.ImageUtils;
import cc.velnomex.kymeditation.utils.KYFileHelper;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;
import com.dalnotra.kotlin.widget.dialog.common.IDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import pub.devrel.easypermissions.EasyPermissions;

public class AudioPresenter {

    private AudioActivity audioActivity;
    private SocialHelper socialHelper;
    /**
     * Starts empty, so requestData does nothing until initData supplies an id.
     */
    private String mLessonId = "";

    /**
     * Sent with every lesson-detail request; this class never puts entries into it.
     */
    HashMap<String,String> paramsMap = new HashMap<>();

    /**
     * Both storage permissions must be granted, as checked by EasyPermissions.hasPermissions,
     * before the punch-card image is saved.
     */
    String[] perms = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

    /**
     * Call this before the other methods; several entry points return early while the activity is
     * null.
     */
    public void init(AudioActivity activity, SocialHelper socialHelper) {
        this.audioActivity = activity;
        this.socialHelper = socialHelper;
    }

    public void initData(String lessonId) {
        this.mLessonId = lessonId;
    }

    public void requestData() {
        // StringUtils.isEmpty treats both null and "" as empty, so neither value leads to a
        // request.
        if (StringUtils.isEmpty(mLessonId)) {
            return;
        }

        ApiTransformer.getLessonDetail(mLessonId,paramsMap, LessonModel.class)
                .subscribe(new Observer<BaseEntity<LessonModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity<LessonModel> modelBaseEntity) {
                        // A null envelope is only logged and the activity gets no callback; a
                        // non-null envelope's entity is forwarded as returned, without its own
                        // null check.
                        if (modelBaseEntity == null) {
                            LogUtils.e("请求数据为null");
                            return;
                        }
                        LessonModel lessonModel = modelBaseEntity.getEntity();
                        audioActivity.onRequestFinish(lessonModel);

                        LogUtils.e("请求成功 >>> " + lessonModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // The empty-string prefix turns a null message into the text "null", so
                        // the toast call always receives a string.
                        ToastUtils.showShort("" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    public void onCacheMusic(LessonModel lessonModel) {
        if (lessonModel == null) {
            return;
        }

        // Fills the Music record from the lesson id, the course id and the course's
        // lesson_time_count as max, then makes it the controller's current track.
        // lessonModel.getCourse() must be non-null, because its fields are read directly.
        Music music = new Music();
        music.setLessonId(lessonModel.getId());
        Course item = lessonModel.getCourse();
        music.setCourseId(item.getId());
        music.setMax(item.getLesson_time_count());
        MusicController.getInstance().setCurrPlaying(music);
    }

    public void onShowPunchCardDialog(int second) {
        if (audioActivity == null) {
            return;
        }
        // The seconds value is passed through to the dialog helper; the callback below fires when
        // the user chooses to save the image.
        DialogHelper.showPunchCardDialogRequestPermission(audioActivity, second, new DialogHelper.OnDialogCallBack() {
            @Override
            public void onSaveImageOption(IDialog dialog, LinearLayout layout) {
                if (audioActivity==null)return;
                // With permission, the layout is captured and the dialog dismissed; without it,
                // the activity is asked to request storage permission and the dialog is left open.
                boolean has = EasyPermissions.hasPermissions(audioActivity, perms);
                if (has) {
                    saveImage(layout);
                    dialog.dismiss();
                } else {
                    audioActivity.onRequestSdCardPermission();
                }
            }
        });
    }

    public void onSaveImage() {


    }

    /**
     * 保存图片
     */
    public void saveImage(View layout) {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                Bitmap bitmap = ImageUtils.view2Bitmap(layout);
                String path = KYFileHelper.getSaveImagePath();
                File file = new File(path);
                ImageUtils.save(bitmap,path, Bitmap.CompressFormat.JPEG);

                try {
                    MediaStore.Images.Media.insertImage(audioActivity.getContentResolver(), file.getAbsolutePath(), file.getName(), null);
                    audioActivity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));
                    emitter.onNext(path);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        ToastUtils.showShort("图片已保存");
                    }
                });
    }

    /**
     * 收藏
     */
    public void onClickFavorite(final Course course) {
        if (course == null) {
            return;
        }

        // The course id becomes a string by concatenation; for example, id 42 is sent as "42".
        ApiTransformer.starCourse("" + course.getId(), Result.class)
                .subscribe(new Observer<BaseEntity<Result>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity<Result> resultBaseEntity) {
                        LogUtils.e("onNext >> " + resultBaseEntity);
                        // The local Course is marked as starred (1) before it is handed back, so
                        // the activity sees the new state without fetching it again.
                        course.setUser_stars(1);
                        audioActivity.onStarCourseSuccess(course);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures only show the exception message as a toast; the course's star
                        // value is left unchanged.
                        if (e != null) {
                            ToastUtils.showShort(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    /**
     * 取消收藏
     */
    public void onClickUnFavorite(final Course course) {
        if (course == null) {
            return;
        }

        ApiTransformer.unStarCourse(""+course.getId(), Result.class)
                .subscribe(new Observer<BaseEntity<Result>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity<Result> resultBaseEntity) {
                        LogUtils.e("onNext >> " + resultBaseEntity);
                        // The same flow as starring, except that user_stars is set to 0 before the
                        // same onStarCourseSuccess callback is called.
                        course.setUser_stars(0);
                        audioActivity.onStarCourseSuccess(course);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e != null) {
                            ToastUtils.showShort(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 上报课程学习进度
     * @param lessionId 小节id
     */
    public void onStudyReport(String lessionId, long courseId, String type, long learnSeconds, boolean isBegin) {
        // A course id of 0 or a negative duration is dropped without a request. A learnSeconds
        // value of 0 is still reported; for example, (courseId 5, learnSeconds 0) goes through.
        if (courseId == 0 || learnSeconds < 0) {
            // 数据有误
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("course_id", courseId);
        params.put("learn_seconds", learnSeconds);
        // is_begin is sent as the string "1" or "0", while course_id and learn_seconds keep their
        // numeric values in the map.
        if (isBegin) {
            params.put("is_begin", "1");
        } else {
            params.put("is_begin", "0");
        }

        // The lesson id travels as its own argument beside the params map, so it is never a map
        // entry.
        ApiTransformer.onLessonStudy(lessionId, params,Result.class)
                .subscribe(new Observer<BaseEntity<Result>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity<Result> resultBaseEntity) {
                        // Any non-null envelope counts as success. The entity is read but not
                        // used, and errors are dropped silently here, unlike in the star calls.
                        if (resultBaseEntity != null) {
                            Result entity = resultBaseEntity.getEntity();

                            LogUtils.e("上报成功～");
                            if (audioActivity != null) {
                                audioActivity.onReportSuccess();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    /**
     * The dialog closes on an outside tap; its chat choice maps to doShare(false) and its timeline
     * choice to doShare(true).
     */
    public void onShowShareDialog() {
        if (audioActivity == null) {
            return;
        }

        ShareDialog.create(audioActivity.getSupportFragmentManager())
                .setCancelOutside(true)
                .setOnShareListener(new OnShareListener() {
                    @Override
                    public void onShareWeChat() {
                        doShare(false);
                    }

                    @Override
                    public void onShareTimeLine() {
                        doShare(true);
                    }
                })
                .show();
    }

    private void doShare(boolean isTimeLine) {
        // Both the activity and the SocialHelper from init are needed, because the activity
        // supplies resources and is the context for shareWX.
        if (audioActivity == null || socialHelper == null) {
            return;
        }

        // Every share uses the same web page: the common share URL, the app icon, and fixed title
        // and description strings, whatever lesson is playing.
        ShareEntity shareEntity = WXShareEntity.createWebPageInfo(isTimeLine,
                NetApi.getInstance().SHARE_COMMON_URL,
                R.mipmap.icon_ky,
                audioActivity.getResources().getString(R.string.txt_common_share_title),
                audioActivity.getResources().getString(R.string.txt_common_share_desc));

        socialHelper.shareWX(audioActivity, shareEntity, new SocialShareCallback() {
            @Override
            public void socialError(String msg) {
                // Only failures reach the user, as a toast; a successful share produces no
                // feedback.
                ToastUtils.showShort("分享失败");
            }

            @Override
            public void shareSuccess(int type) {

            }
        });
    }


}
