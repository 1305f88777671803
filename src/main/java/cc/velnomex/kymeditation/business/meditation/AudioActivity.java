/*
 * Plays one meditation lesson's audio through a bound MusicService and keeps the play and pause
 * buttons, seek bar, breathing animation and favourite icon in step with it. initData starts and
 * binds the service and has AudioPresenter load the lesson named by the intent's id. Playback
 * needs both the lesson and the service, so whichever arrives last starts it: onRequestFinish
 * through refreshUI, or the connection callback. While playing, a 500 ms interval copies the
 * player position onto the seek bar. Study time between play, pause, completion and destroy is
 * reported through the presenter, using the mStartTime and mEndTime timestamps. The last position
 * per lesson is kept in UserCache so a later visit can resume, and a finished lesson shows a
 * punch-card dialog once.
 */
package cc.velnomex.kymeditation.business.meditation;

import android.Manifest;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity;
import cc.velnomex.kymeditation.bean.courses.Course;
import cc.velnomex.kymeditation.bean.courses.LessonModel;
import cc.velnomex.kymeditation.business.meditation.presenter.AudioPresenter;
import cc.velnomex.kymeditation.caches.UserCache;
import com.dalnotra.kotlin.utils.StatusBarUtil;
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.SocialHelper;
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.social.SocialUtil;
import cc.velnomex.kymeditation.fonts.KYFont;
import com.dalnotra.kotlin.utils.KYClickListener;
import cc.velnomex.kymeditation.services.MusicService;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.RxScheduledHelper;
import cc.velnomex.kymeditation.utils.ScreenUtils;
import cc.velnomex.kymeditation.utils.TimeUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;
import cc.velnomex.kymeditation.view.KYBreathContainer;
import cc.velnomex.kymeditation.view.KyFontImageView;

import com.mikepenz.iconics.IconicsDrawable;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class AudioActivity extends BaseToolbarActivity implements EasyPermissions.PermissionCallbacks {
    private AudioPresenter audioPresenter;
    /**
     * Stays empty unless the intent carries "lesson_id"; initData closes the screen while it is
     * still empty.
     */
    private String mLessonId = "";
    /**
     * Null until the presenter calls onRequestFinish; onClickPlay and onClickFavorite do nothing
     * before then.
     */
    private LessonModel mLessonModel;
    private MusicService mMusicService;
    private SocialHelper socialHelper;
    /**
     * Set and cleared by IServiceConn; onClickPlay returns early while it is false.
     */
    private boolean isMusicServiceConnected = false;
    private IServiceConn mServiceConn;
    /**
     * Maps a lesson id to its last playback position; doBusiness reads it from UserCache and
     * onDestroy writes it back.
     */
    private Map<String, Long> mCourseProgressMap;

    private long currPosition;
    /**
     * onStudyReport overwrites this on every call from its argument, and a completed lesson
     * reports "3".
     */
    private String mStudyType = "2"; //默认为时长上报
    /**
     * Duration from the player, through onPrepared or getMax, used to scale the buffering
     * percentage onto the seek bar.
     */
    private long mMax;
    /**
     * Cached position for this lesson; onAudioPrepared seeks to it only when it is above zero.
     */
    private long mCourseProgress;
    /**
     * onReportSuccess clears it, so every report sent before the first success carries true.
     */
    private boolean isFirstReport = true; //是否是第一次上报
    /**
     * Set on completion. It keeps onAudioEnd from running twice and makes the next play start
     * again from zero; play and releasing the seek bar clear it.
     */
    private boolean isAudioEnd = false;
    private RxScheduledHelper rxScheduledHelper;
    /**
     * Whole seconds counted by the latest report; the punch-card dialog is given this value.
     */
    private long mStudyTime = 0;
    /**
     * Start of the interval the next report will count, in wall-clock milliseconds; each report
     * moves it forward.
     */
    private long mStartTime = 0;
    private long mEndTime = 0;

    private boolean hasPunchCard = false; //是否已显示打卡。

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * The service is started as well as bound. mMusicService is filled in later by IServiceConn,
     * not by this call.
     */
    private void startMusicService() {
        Intent intent = new Intent(this, MusicService.class);
        startService(intent);
        mServiceConn = new IServiceConn();
        bindService(intent, mServiceConn, Service.BIND_AUTO_CREATE);
    }

    /**
     * Presenter callback after a favourite change; a null course leaves the icon as it was.
     */
    public void onStarCourseSuccess(Course course) {
        if (course == null) {
            return;
        }
        updateStarStatus(course);
    }

    @Override
    protected void onSettingToolbar() {
        if (mToolbar != null) {
            mToolbar.setMainTitle("冥想练习");
            mToolbar.setBackgroundColor(getResources().getColor(R.color.main_bg));
            mToolbar.setMainTitleColor(getResources().getColor(R.color.white));
            mToolbar.showLeftMenus(true);
            mToolbar.showRightMenus(false);
            mToolbar.isShowToolbarLine(false);
            StatusBarUtil.immersive(mActivity, Color.TRANSPARENT, 0);
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_audio;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        socialHelper = SocialUtil.INSTANCE.socialHelper;
        startMusicService();

        Intent intent = getIntent();
        if (intent.hasExtra("lesson_id")) {
            mLessonId = intent.getStringExtra("lesson_id");
        }

        // StringUtils.isEmpty is true for both null and "", so a missing extra and an empty one
        // both close the screen.
        if (StringUtils.isEmpty(mLessonId)) {
            finish();
            return;
        }
        audioPresenter = new AudioPresenter();
        audioPresenter.init(this, socialHelper);
        audioPresenter.initData(mLessonId);

        // Only reached when a lesson id exists, and every later use of rxScheduledHelper checks it
        // for null.
        rxScheduledHelper = RxScheduledHelper.getInstance();
    }

    @Override
    public void initView() {

        // The dialog stays up until onAudioPrepared or the player's onError dismisses it.
        showProgressDialog();
        mIvLove.setFontIcon(KYFont.Icon.ky_course_follow).setSizeDp(25, 25).update();

        IconicsDrawable playDrawable = new IconicsDrawable(mContext)
                .icon(KYFont.Icon.ky_audio_play)
                .color(getResources().getColor(R.color.c_91ABFE)).sizeDpX(60).sizeDpY(60);
        mIvPlay.setImageDrawable(playDrawable);

        IconicsDrawable pauseDrawable = new IconicsDrawable(mContext)
                .icon(KYFont.Icon.ky_audio_pause)
                .color(getResources().getColor(R.color.c_91ABFE)).sizeDpX(60).sizeDpY(60);
        mIvPause.setImageDrawable(pauseDrawable);


        IconicsDrawable shareDrawable = new IconicsDrawable(mContext)
                .icon(KYFont.Icon.ky_course_share)
                .color(getResources().getColor(R.color.c_F1F6F7)).sizeDpX(25).sizeDpY(25);
        mIvShare.setImageDrawable(shareDrawable);

        IconicsDrawable lockDrawable = new IconicsDrawable(mContext)
                .icon(KYFont.Icon.ky_audio_lock)
                .color(getResources().getColor(R.color.c_91ABFE)).sizeDpX(60).sizeDpY(60);
        mIvLocks.setImageDrawable(lockDrawable);
        // Only the play button shows at first; changeControlBtn swaps the two buttons later.
        mIvPause.setVisibility(View.GONE);

        if (mSeekBar != null) mSeekBar.setProgress(0);
        mStartTime = System.currentTimeMillis();

        // The breathing view is made square at 5/3 of the screen width: a 1080 px wide screen
        // gives 1800 by 1800.
        ViewGroup.LayoutParams layoutParams = mBreatheContainer.getLayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth() * 5 / 3;
        layoutParams.height = ScreenUtils.getScreenWidth() * 5 / 3;
    }


    @Override
    public void doBusiness() {
        mCourseProgressMap = UserCache.getInstance().getCourseProgressMap();
        // A lesson with no entry starts at 0, which onAudioPrepared treats as no resume.
        Long progress = mCourseProgressMap.get(mLessonId);
        if (progress == null) {
            mCourseProgress = 0L;
        } else {
            mCourseProgress = progress;
        }
        // The presenter exists only when initData found a lesson id.
        if (audioPresenter == null) return;
        audioPresenter.requestData();
    }

    @Override
    public void initListener() {
        mIvPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickPlay();
            }
        });
        mIvLocks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (audioPresenter == null) return;
            }
        });
        mIvPause.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                onClickPause();
            }
        });
        mIvShare.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (audioPresenter == null) {
                    return;
                }
                audioPresenter.onShowShareDialog();
            }
        });
        mIvLove.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (audioPresenter == null) {
                    return;
                }
                onClickFavorite();
            }
        });
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek the player. The setProgress calls in updateProgress arrive
                // with fromUser false, so they do not loop back into seekTo.
                if (fromUser && mMusicService != null) {
                    mMusicService.seekTo(progress);
                    updateProgress();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Clearing the end flag on release means a seek made after completion is not
                // restarted from zero by onClickPlay.
                isAudioEnd = false;
            }
        });
    }


    private void onClickFavorite() {
        if (mLessonModel == null) return;
        // The current star flag picks which request to send; the icon changes only when the
        // presenter calls onStarCourseSuccess.
        Course course = mLessonModel.getCourse();
        if (course.isStar()) {
            audioPresenter.onClickUnFavorite(course);
        } else {
            audioPresenter.onClickFavorite(course);
        }
    }


    private void onServiceConnectSuccess() {
        // Runs on every connection and clears the stop flag that onDestroy sets. If the lesson is
        // already loaded, playback starts here; otherwise refreshUI starts it.
        if (mMusicService == null) return;
        mMusicService.setShouldStop(false);

        if (mLessonModel != null) {
            onClickPlay();
        }
        mMusicService.setOnMediaPlayerListener(new MusicService.OnMediaPlayerListener() {
            @Override
            public void onPrepared(long max) {
                LogUtils.e("max >> " + max);
                onAudioPrepared(max);
            }

            @Override
            public void onBufferingUpdate(int percent) {
                if (mSeekBar != null) {
                    // Turns the buffering percentage into player units: with mMax 300000 and 40
                    // percent, the secondary progress is 120000.
                    mSeekBar.setSecondaryProgress((int) (percent * mMax / 100));
                }
            }

            @Override
            public void onError() {
                dismissProgressDialog();
                // The end time is recorded and the controls reset, but no study report is sent
                // from this callback.
                mEndTime = System.currentTimeMillis();
                mBreatheContainer.stopBreathAnim();
                ToastUtils.showShort("播放错误");
                changeControlBtn(false);
            }

            @Override
            public void onCompletion() {
                LogUtils.e("播放结束");
                onAudioEnd();
            }
        });
    }

    private void onAudioPrepared(long max) {
        dismissProgressDialog();
        if (mBreatheContainer != null) mBreatheContainer.startBreathAnim();
        if (mSeekBar != null) {
            LogUtils.e("max >>  " + max);
            // The player's duration replaces the estimate refreshUI set from resource_time. A
            // cached position of 90000 then seeks both the player and the bar to that point.
            mMax = max;
            mSeekBar.setMax((int) max);
            if (mCourseProgress > 0) {
                mMusicService.seekTo((int) mCourseProgress);
                mSeekBar.setProgress((int) mCourseProgress);
            }
        }
        // Resetting the start here keeps time spent preparing out of the next report.
        mStartTime = System.currentTimeMillis();
    }

    private void onAudioEnd() {
        // isAudioEnd makes this run once per completion. The ticker is disposed first so a late
        // tick cannot overwrite the final time text, then the completion report is sent.
        if (!isAudioEnd) {
            if (rxScheduledHelper != null) rxScheduledHelper.dispose();
            isAudioEnd = true;
            mStudyType = "3";
            mEndTime = System.currentTimeMillis();
            mBreatheContainer.stopBreathAnim();
            changeControlBtn(false);
            onStudyReport(true);
            mTvProgress.setText(TimeUtils.seconds2Minute(mLessonModel.getResource_time()));
        }

    }

    private void onSetPlayingUI() {
        if (mMusicService == null || mLessonModel == null) {
            return;
        }

        // Does nothing unless the service is already playing; then it restores the maximum, the
        // buttons, the animation and the ticker.
        if (mMusicService.isPlaying()) {
            mMax = mMusicService.getMax();
            LogUtils.e("mMax  >>>>>>  " + mMax);
            mSeekBar.setMax((int) mMax);
            changeControlBtn(true);
            mBreatheContainer.startBreathAnim();
            scheduleUpdateProgress();
        }
    }

    /**
     * 点击暂停键
     */
    private void onClickPause() {
        // The ticker is disposed only when the animation was running, but the buttons, the pause
        // and a duration report happen in every case.
        if (mBreatheContainer.isAnimRunning()) {
            mBreatheContainer.stopBreathAnim();
            if (rxScheduledHelper != null) rxScheduledHelper.dispose();
        }
        changeControlBtn(false);
        if (mMusicService != null) mMusicService.pause();
        onStudyReport(false);
    }

    private synchronized void onStudyReport(boolean isAudioEnd) {
        if (audioPresenter == null) return;
        // The argument decides the type: true sends "3" and false sends "2".
        mStudyType = isAudioEnd ? "3" : "2";

        mEndTime = System.currentTimeMillis();
        // Whole seconds by integer division: a start of 10000 and an end of 75500 give 65. Moving
        // mStartTime to mEndTime afterwards means the next report counts only new time.
        mStudyTime = (mEndTime - mStartTime) / 1000;
        Course course = mLessonModel.getCourse();
        audioPresenter.onStudyReport(mLessonId, course.getId(), mStudyType, mStudyTime, isFirstReport);
        mStartTime = mEndTime;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Covers completion while the screen was locked: onReportSuccess then left hasPunchCard
        // false, so the dialog appears on return, once.
        if (shouldShowPunchCard()) {
            if (audioPresenter != null) {
                audioPresenter.onShowPunchCardDialog((int) mStudyTime);
                hasPunchCard = true;
            }
        }
    }

    public boolean shouldShowPunchCard() {
        return isAudioEnd && (!hasPunchCard);
    }

    public void onReportSuccess() {
        // Called by the presenter once a report succeeds. After completion it shows the punch card
        // now, or leaves it for onResume when the screen is locked.
        isFirstReport = false;
        if (isAudioEnd) {
            if (ScreenUtils.isScreenLock()) {
                hasPunchCard = false;
            } else {
                audioPresenter.onShowPunchCardDialog((int) mStudyTime);
                hasPunchCard = true;
            }
        }
    }


    private void onClickPlay() {
        // The running animation stands for playing, so a second call while playing does nothing.
        // Both refreshUI and onServiceConnectSuccess call this, and only the later one gets past
        // these checks.
        if (mLessonModel == null) return;

        if (mBreatheContainer.isAnimRunning()) {
            return;
        }

        if (!isMusicServiceConnected) {
            return;
        }

        if (mMusicService == null) {
            return;
        }


        // A prepared player resumes. After completion it is also rewound to zero and resumed
        // again; an unprepared player loads the lesson URL instead.
        if (mMusicService.isPrepared()) {
            mMusicService.resume();
            if (isAudioEnd) {
                LogUtils.e("重新播放");
                mMusicService.seekTo(0);
                mMusicService.resume();
            }
        } else {
            mMusicService.seekTo(0);
            mMusicService.play(mLessonModel.getResource_url());
        }

        // When the player is not prepared yet, the animation starts later in onAudioPrepared
        // instead.
        if (mMusicService.isPrepared()) {
            mBreatheContainer.startBreathAnim();
        }
        isAudioEnd = false;
        audioPresenter.onCacheMusic(mLessonModel);
        changeControlBtn(true);
        mStartTime = System.currentTimeMillis();
        scheduleUpdateProgress();
        // mStartTime was set just above, so this report nearly always counts 0 seconds.
        onStudyReport(false);
    }


    private void scheduleUpdateProgress() {
        if (rxScheduledHelper != null) {
            // Every 500 ms the position is refreshed; onUpdateProgress posts each tick to the UI
            // thread before touching views.
            rxScheduledHelper.interval(500, tick -> onUpdateProgress());
        }

    }

    private void onUpdateProgress() {
        mActivity.runOnUiThread(() -> updateProgress());
    }

    private void updateProgress() {
        if (mMusicService != null) {
            // The same position feeds both the seek bar and the elapsed-time label.
            currPosition = mMusicService.getCurrPosition();
            mSeekBar.setProgress((int) currPosition);
            mTvProgress.setText(TimeUtils.mills2Minute(currPosition));
        }
    }

    private void changeControlBtn(boolean isPlaying) {
        // Exactly one of the play and pause buttons is visible at a time.
        if (isPlaying) {
            mIvPlay.setVisibility(View.GONE);
            mIvPause.setVisibility(View.VISIBLE);
        } else {
            mIvPlay.setVisibility(View.VISIBLE);
            mIvPause.setVisibility(View.GONE);
        }
    }

    public void onRequestFinish(LessonModel lessonModel) {
        mLessonModel = lessonModel;
        refreshUI();
    }

    /**
     * Shows the loaded lesson and then tries to start playback.
     */
    private synchronized void refreshUI() {
        if (mLessonModel == null) return;

        mTvLessonTitle.setText(mLessonModel.getTitle());
        mTvLessonDesc.setText(mLessonModel.getSummary());

        Course course = mLessonModel.getCourse();

        // A null course ends the refresh after the title and description, so no playback starts
        // from here.
        if (course == null) {
            return;
        }

        updateStarStatus(course);

        // An estimate in milliseconds from resource_time in seconds: 600 gives 600000, until
        // onAudioPrepared sets the player's own duration.
        mSeekBar.setMax(mLessonModel.getResource_time() * 1000);
        mSeekBar.setProgress(0);
        mTvDuration.setText(TimeUtils.seconds2Minute(mLessonModel.getResource_time()));
        mTvProgress.setText(TimeUtils.seconds2Minute(0));
        // Only type 2 courses show the lesson number and the course lesson count; every other type
        // hides the label.
        if (course.getType() == 2) {
            mTvLessonCurr.setText(String.format(getString(R.string.txt_curr_lesson_formatter),
                    mLessonModel.getLesson(),
                    course.getLesson_count()));
        } else {
            mTvLessonCurr.setVisibility(View.GONE);
        }

        onClickPlay();
    }

    private void updateStarStatus(Course course) {
        if (course == null) return;
        // A starred course shows the filled icon at 0.95 scale; the selected state mirrors the
        // star flag.
        if (course.isStar()) {
            mIvLove.setFontIcon(KYFont.Icon.ky_course_followed).setSizeDp(25, 25).update();
            mIvLove.setScaleX(0.95f);
            mIvLove.setScaleY(0.95f);
        } else {
            mIvLove.setFontIcon(KYFont.Icon.ky_course_follow).setSizeDp(25, 25).update();
            mIvLove.setScaleX(1.0f);
            mIvLove.setScaleY(1.0f);
        }
        mIvLove.setSelected(course.isStar());
    }


    /**
     * 请求sdcard权限
     */
    private final int REQUEST_PERMISSION_STORAGE = 12;

    /**
     * With both storage permissions held, the image is saved through the presenter. Otherwise they
     * are requested, and the annotation runs this method again once all are granted.
     */
    @AfterPermissionGranted(REQUEST_PERMISSION_STORAGE)
    public void onRequestSdCardPermission() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            LogUtils.e("已经获取权限");
            if (audioPresenter != null) {
                audioPresenter.onSaveImage();
            }
        } else {
            EasyPermissions.requestPermissions(this, "月食app需要获取您的存储权限",
                    REQUEST_PERMISSION_STORAGE, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets EasyPermissions call the callbacks below and the annotated
        // method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // The image is saved by onRequestSdCardPermission, which EasyPermissions runs again once
        // every permission in the request is granted.
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial opens the app settings dialog; an ordinary denial does nothing
        // further.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {

        if (mMusicService != null) {
            // After completion a position of 0 is saved, so the next visit starts from the
            // beginning; otherwise the current position is kept.
            mCourseProgressMap.put(mLessonId, isAudioEnd ? 0L : mMusicService.getCurrPosition());
            UserCache.getInstance().cacheCourseProgress(mCourseProgressMap);
            // Time before a pause was already reported by onClickPause, so only time that is still
            // playing is reported here.
            if (mMusicService.isPlaying()) {
                onStudyReport(false);
            }
            // Sets the stop flag that onServiceConnectSuccess clears on the next connection, then
            // the connection is unbound.
            mMusicService.setShouldStop(true);
        }

        if (mServiceConn != null) {
            unbindService(mServiceConn);
        }
        if (rxScheduledHelper != null) {
            rxScheduledHelper.dispose();
        }

        super.onDestroy();
    }

    public class IServiceConn implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            MusicService.IServiceBinder binder = (MusicService.IServiceBinder) service;
            // The flag is set before onServiceConnectSuccess because the onClickPlay call inside
            // it checks this flag.
            isMusicServiceConnected = true;
            mMusicService = binder.getMusicService();
            onServiceConnectSuccess();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only the flag is cleared; mMusicService keeps its reference.
            isMusicServiceConnected = false;
        }
    }


    @BindView(R.id.rl_breath_view)
    RelativeLayout mLayBreathView;
    @BindView(R.id.ky_breath_container)
    KYBreathContainer mBreatheContainer;
    @BindView(R.id.song_progress)
    SeekBar mSeekBar;
    @BindView(R.id.tv_progress)
    TextView mTvProgress;
    @BindView(R.id.tv_duration)
    TextView mTvDuration;
    @BindView(R.id.iv_audio_locks)
    ImageView mIvLocks;
    @BindView(R.id.iv_audio_play)
    ImageView mIvPlay;
    @BindView(R.id.iv_audio_pause)
    ImageView mIvPause;
    @BindView(R.id.iv_share)
    ImageView mIvShare;
    @BindView(R.id.tv_lesson_title)
    TextView mTvLessonTitle;
    @BindView(R.id.tv_lesson_desc)
    TextView mTvLessonDesc;
    @BindView(R.id.tv_lesson_curr)
    TextView mTvLessonCurr;
    @BindView(R.id.iv_love)
    KyFontImageView mIvLove;
}
