/*
 * Full-screen audio player for meditation lessons that drives playback mostly by posting EventBus
 * events (set source, start, pause, seek, background sound) and reacting to tagged events that
 * report the player's state. initData copies launch extras into fields, and initView and loadData
 * read them; loadData asks the presenter for the lesson. The presenter answers through
 * getLessonInfoData, which stores the lesson, builds the screen in setUI and then requests the
 * whole lesson list, delivered to getLessonAllInfoData. The lesson list, the index pos and the
 * track length duration are shared by the prev/next buttons, the resource-change event and the
 * progress display. Every lesson switch zeroes duration so the next PlayStatusEvent rebuilds the
 * seek bar.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.meditation;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.velnomex.ky.KYAudioManager;
import cc.velnomex.ky.mvp.ui.activity.audio.PlayAudioWindowManager;
import cc.velnomex.ky.mvp.ui.activity.audio.helper.PlayHelper;
import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.enums.EAudioMode;
import cc.velnomex.kymeditation.fennotra.enums.EAudioStatus;
import cc.velnomex.kymeditation.fennotra.iview.IPlayAudioView;
import cc.velnomex.kymeditation.fennotra.model.bean.LessonsBean;
import cc.velnomex.kymeditation.fennotra.model.bean.MeditationCourseBean;
import cc.velnomex.kymeditation.fennotra.presenter.PlayAudioPre;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.Params;
import cc.velnomex.kymeditation.fennotra.utils.SPreferencesUtils;
import cc.velnomex.kymeditation.fennotra.utils.ShareUtils;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import cc.velnomex.kymeditation.network.NetApi;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.ToastUtils;

import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.commom.enums.Records;
import com.dalnotra.kotlin.commom.eventbus.Event;
import com.dalnotra.kotlin.utils.SPUtils;
import com.dalnotra.kotlin.utils.UMUtils;
import com.dalnotra.kotlin.utils.record.RecordUtils;
import com.dalnotra.kotlin.widget.floatwindow.PlayWindowManager;
import com.dalnotra.kotlin.widget.media.IjkVideoViewUnSurface;
import com.kotlin.net.NetToast;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.blur.FastBlur;

/**
 * View side of a presenter pair: PlayAudioPre fetches lessons, stars and minimizing, and calls
 * back through the IPlayAudioView methods implemented here.
 */
public class PlayAudioAct extends CBaseAct<IPlayAudioView, PlayAudioPre> implements IPlayAudioView {


    @BindView(R.id.vPrev)
    AppCompatImageView vPrev;
    @BindView(R.id.vPlay)
    AppCompatImageView vPlay;
    @BindView(R.id.vNext)
    AppCompatImageView vNext;
    @BindView(R.id.playAudioNowProgress)
    TextView tvNowProgress;
    @BindView(R.id.playAudioTotalProgress)
    TextView tvTotalProgress;
    @BindView(R.id.playAudioRoot)
    View playAudioRoot;
    @BindView(R.id.tvPro)
    TextView tvPro;
    /**
     * Seek bar in the player's time units, which labels divide by 1000; PlayStatusEvent sets its
     * max to duration, and playEnd uses a max of 1 to mark a failed load.
     */
    @BindView(R.id.arcSeekBar)
    SeekBar arcSeekBar;
    @BindView(R.id.bgMusic)
    AppCompatImageView bgMusic;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvLrc)
    TextView tvLrc;
    @BindView(R.id.close)
    AppCompatImageView closeMusic;
    @BindView(R.id.vCollect)
    AppCompatImageView vCollect;
    @BindView(R.id.vShare)
    AppCompatImageView vShare;


    /**
     * Track length from the player; 0 means unknown and forces the next PlayStatusEvent to reset
     * the bar and the total label.
     */
    private long duration = 0;
    /**
     * Set by playEnd from the completion event; when true, play() sends the source again instead
     * of only updating the icon, and back press closes at once.
     */
    private boolean isErr = false;
    private IjkVideoViewUnSurface audioView;

    /**
     * Lessons used by prev/next; filled by the presenter's full list, by the sticky lessons event,
     * or by a one-item list built from the current lesson.
     */
    private List<LessonsBean> lessonsBeanList;
    private LessonsBean lessonsBean;
    private int sum;
    /**
     * Index of the current lesson, clamped to the list bounds by both buttons and by
     * AudioResourceChange; shown to the user as pos + 1 of sum.
     */
    private int pos;
    /**
     * isMin is true when the screen is reopened from the minimized state and is consumed once by
     * setUI; isCollectClick lets star() toast only right after a tap.
     */
    private boolean isCollect = false, isMin = false, isCollectClick = false;

    private boolean isLrc = false;
    /**
     * id carries the course id and lessonId the lesson id; both go to the presenter, to min() and
     * to the analytics records.
     */
    private String lessonId, id, title, pic, lrcUrl, lessonsTitle;
    /**
     * Launch flag, default true, written to preferences when a SaveIsShowCard event arrives.
     */
    private boolean isShowCard;

    private final boolean isFst = true;


    /**
     * Reads lessonId and id, which initData fills from the launch extras.
     */
    @Override
    protected void initView() {

        KYAudioManager.INSTANCE.setShowInPage(true);

        traToolbarBlackTxt();

        String play_id = SPUtils.INSTANCE.getString("play_id");

        // The flag is true only when the stored play_id differs from this course id; e.g. play_id
        // "12" and id "12" posts false.
        EventBus.getDefault().post(new Event.AudioStopPlayBackEvent(!TextUtils.equals(play_id, id)));

        // Removes the floating player window before the full-screen player takes over.
        PlayWindowManager.getInstance().destroyFloatWindow();

        // Without a lesson id there is no series to step through, so prev/next are hidden and the
        // type becomes meditation_single.
        if (TextUtils.isEmpty(lessonId)) {
            vPrev.setVisibility(View.GONE);
            vNext.setVisibility(View.GONE);
            KYAudioManager.INSTANCE.setType(KYAudioManager.AudioType.meditation_single);
        }


        presnenter.playEnd(false);

        initNewUI();
    }

    /**
     * One instance serves every share tap; its callback is replaced on each tap.
     */
    private final ShareUtils shareUtils = new ShareUtils();

    /**
     * Loads the cover picture asynchronously and shows it blurred with radius 40 as the
     * background; called again when the sticky lessons event brings a new picture.
     */
    protected void initNewUI() {

        traToolbarWhite();

        ImageLoader.getBitmap(this, pic, new ImageLoader.LoadImageCallBack() {
            @Override
            public void onBitmap(Bitmap bitmap) {
                ivBlurBG.setImageBitmap(FastBlur.doBlur(bitmap, 40, false));
            }
        });

    }

    @BindView(R.id.playAudioBlurBG)
    AppCompatImageView ivBlurBG;

    /**
     * Course title from the full lesson list, used only in the end-of-playback record for scene
     * courses.
     */
    private String titleLessons = "";

    /**
     * Missing extras leave lessonId and id null, pos 0, isMin false, isShowCard true and
     * isBgMusicPlay false.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        lessonId = getIntent().getStringExtra("lesson_id");
        id = getIntent().getStringExtra("id");
        pic = getIntent().getStringExtra(Params.IMAGE);
        isMin = getIntent().getBooleanExtra("isMin", false);
        pos = getIntent().getIntExtra("pos", 0);
        isShowCard = getIntent().getBooleanExtra(Params.IS_SHOW_CARD, true);
        isBgMusicPlay = getIntent().getBooleanExtra("IS_BGMUSIC_PLAY", false);

        // When background sound was not already on at launch, AudioStopPlayBgMusicEvent is posted
        // with an empty url.
        if (!isBgMusicPlay) {
            EventBus.getDefault().post(new Event.AudioStopPlayBgMusicEvent(""));
        }

        boolean isScene = getIntent().getBooleanExtra("isScene", true);
        int courseId = getIntent().getIntExtra("courseId", -1);
        // For a non-scene launch a positive courseId replaces the id extra; e.g. isScene false and
        // courseId 7 give id "7", while courseId -1 keeps the extra.
        if (!isScene && courseId > 0) {
            id = courseId + "";
        }

        // Reset to none here; getLessonInfoData sets the real type once the course mode is known.
        KYAudioManager.INSTANCE.setType(KYAudioManager.AudioType.none);

        // Failures while pausing other players are only logged, so the screen still opens.
        try {
            if (PlayHelper.INSTANCE.size() >= 0) {
                PlayHelper.INSTANCE.pauseAllAudio();
                PlayAudioWindowManager.getInstance().destroyFloatWindow();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Without a course id nothing is requested; otherwise the answer arrives in getLessonInfoData.
     */
    @Override
    protected void loadData() {
        if (TextUtils.isEmpty(id)) return;
        presnenter.getData(lessonId, id);
    }


    @Override
    protected void initListener() {

        // Steps back one lesson, clamped at 0, so at pos 0 lesson 0 is loaded again; duration is
        // zeroed so the next PlayStatusEvent rebuilds the bar for the new track.
        vPrev.setOnClickListener(v -> {
            if (CollectionUtil.isEmpty(lessonsBeanList)) return;
            duration = 0;
            pos--;
            if (pos < 0) pos = 0;
            this.lessonsBean = lessonsBeanList.get(pos);
            presnenter.getData(lessonsBean.getId() + "", lessonsBean.getCourse_id() + "");
            EventBus.getDefault().post(new Event.AudioStopPlayBgMusicEvent(""));

            // These locals shadow the fields and only feed analytics; the field lessonId is
            // updated later by setUI. The prev button records "1", the next button "2".
            String lessonId = lessonsBean.getId() + "";
            String title = lessonsBean.getCourse_id() + "";
            UMUtils.onEvent(act, UMParams.clk_medi_series_next,
                    UMUtils.getMap(UMParams.series_id, lessonId, UMParams.class_id, title));
            UMUtils.event(new RecordUtils.ClkMediSeriesNext(UMParams.series_id, UMParams.class_id, lessonId, "1"));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        });

        // Mirror of prev, clamped at size - 1; e.g. with 3 lessons and pos 2, pos becomes 3, is
        // pulled back to 2 and the last lesson reloads.
        vNext.setOnClickListener(v -> {
            if (CollectionUtil.isEmpty(lessonsBeanList)) return;
            duration = 0;
            pos++;
            if (pos > lessonsBeanList.size() - 1) {
                pos = lessonsBeanList.size() - 1;
            }
            this.lessonsBean = lessonsBeanList.get(pos);

            EventBus.getDefault().post(new Event.AudioStopPlayBgMusicEvent(""));
            presnenter.getData(lessonsBean.getId() + "", lessonsBean.getCourse_id() + "");

            String lessonId = lessonsBean.getId() + "";
            String title = lessonsBean.getCourse_id() + "";
            UMUtils.onEvent(act, UMParams.clk_medi_series_next,
                    UMUtils.getMap(UMParams.series_id, lessonId, UMParams.class_id, title));
            UMUtils.event(new RecordUtils.ClkMediSeriesNext(UMParams.series_id, UMParams.class_id, lessonId, "2"));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        });

        // While the user drags, isTouch stops setPro from moving the thumb, and mProgress keeps
        // the latest value for the release.
        arcSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mProgress = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isTouch = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // On release the labels are refreshed if paused, then a seek to mProgress, cut to
                // int, is posted before isTouch is cleared.
                setArcSeekBarProgress();
                EventBus.getDefault().post(new cc.velnomex.kymeditation.fennotra.utils.eventbus.Event.AudioSeekToEvent((int) mProgress));
                isTouch = false;
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
            }
        });

        // Stops playback and background sound before finishing; the record is wrapped in try
        // because lessonsBean or its course can still be null if the lesson never loaded.
        closeMusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new Event.AudioStopPlayBackEvent(true));
                EventBus.getDefault().post(new Event.AudioStopPlayBgMusicEvent(""));
                finish();

                try {
                    // Mode 1 records the course id alone; any other mode records id with lessonId.
                    if (lessonsBean.getCourse().getMode() == 1) {
                        //点击关闭按钮
                        UMUtils.event(new RecordUtils.ClkDiscoverMediPlayQuit(id, null, null));
                    } else {
                        //点击关闭按钮
                        UMUtils.event(new RecordUtils.ClkDiscoverMediPlayQuit(null, id, lessonId));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Posts the current background url; the icon changes only when
        // AudioStopPlayBgMusicStatusEvent arrives, not here.
        bgMusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new Event.AudioStopPlayBgMusicEvent(bgUrl));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Updates labels only while paused, and the now label shows time left, not elapsed: duration
     * 300000 and mProgress 120000 give 180 seconds.
     */
    private void setArcSeekBarProgress() {
        if (audioView == null) return;
        if (!audioView.isPlaying()) {
            tvTotalProgress.setText(CUtils.buildTimeMilli(duration / 1000));
            tvNowProgress.setText(CUtils.buildTimeMilli((long) ((duration - mProgress) / 1000f)));
        }
    }

    /**
     * Moves the thumb unless the user is dragging and shows elapsed time; progress is divided by
     * 1000 for the label.
     */
    private void setPro(long progress) {
        // a max of 1 marks the error state
        if (arcSeekBar.getMax() == 1) {
            return;
        }

        if (!isTouch) arcSeekBar.setProgress((int) progress);
        tvNowProgress.setText(CUtils.buildTimeMilli(progress / 1000));
    }


    /**
     * Last value from onProgressChanged, read on release and by setArcSeekBarProgress.
     */
    private float mProgress = 0;
    private boolean isTouch = false;

    /**
     * At progress 0 or below only the label is set to the full duration and nothing is posted;
     * otherwise AudioTo15Event is posted and the player position is read back 200 ms later so the
     * bar follows the jump.
     */
    public void to15() {
        if (arcSeekBar.getProgress() <= 0) {
            tvNowProgress.setText(CUtils.buildTimeMilli(duration / 1000));
            return;
        }
        EventBus.getDefault().post(new cc.velnomex.kymeditation.fennotra.utils.eventbus.Event.AudioTo15Event());

        // audioView is set only by PlayStatusEvent, so at least one status event must have arrived
        // before this runs.
        audioView.postDelayed(() ->
                setPro(audioView.getCurrentPosition()), 200);
    }

    /**
     * Mirror of to15: once progress reaches duration the label is set to 00:00 without posting;
     * otherwise AudioBack15Event is posted and the position is read back after 200 ms.
     */
    public void back15() {
        if (arcSeekBar.getProgress() >= duration) {
            tvNowProgress.setText("00:00");
            return;
        }
        EventBus.getDefault().post(new cc.velnomex.kymeditation.fennotra.utils.eventbus.Event.AudioBack15Event());

        audioView.postDelayed(() ->
                setPro(audioView.getCurrentPosition()), 200);
    }

    /**
     * After an error it shows the loading dialog, stops playback and sends the source again;
     * otherwise it only shows the pause icon. AudioStartEvent is posted in both cases with the
     * presenter's id for the lesson.
     */
    @Override
    public void play() {
        if (isErr) {
            showProgressDialog();
            EventBus.getDefault().post(new Event.AudioStopPlayBackEvent(true));
            EventBus.getDefault().post(new cc.velnomex.kymeditation.fennotra.utils.eventbus.Event.AudioURIEvent(lessonsBean.getSrc(), id));
        } else {
            startUI();
        }

        EventBus.getDefault().post(new Event.AudioStartEvent(presnenter.getId(lessonsBean)));
    }


    /**
     * The UI work waits 800 ms; the field keeps isErr for play() and back press, while the lambda
     * uses the captured argument.
     */
    private void playEnd(boolean isErr) {
        this.isErr = isErr;
        vPlay.postDelayed(() -> {
            dismissProgressDialog();
            if (isErr) {
                // Max 1 with progress 1 fills the bar and makes setPro ignore updates until a
                // PlayStatusEvent sets a new max.
                arcSeekBar.setMax(1);
                arcSeekBar.setProgress(1);
                ToastUtils.showShort(cxt.getResources().getString(R.string.VideoView_error_text_unknown));
                return;
            }
            ImageLoader.load(cxt, R.mipmap.ic_play_audio_play, vPlay);//恢复
            tvNowProgress.setText(CUtils.buildTimeMilli(duration / 1000));
            animPause();
            presnenter.playEnd(false);
            if (lessonsBean != null) {
                LessonsBean.CourseBean course = lessonsBean.getCourse();
                if (course != null) {
                    // Scene is checked before mode, so a scene course is recorded as
                    // XiLieMingXiang whatever its mode; a course matching none of the three
                    // records nothing.
                    if (course.getScene() == 1) {
                        UMUtils.event(new RecordUtils.PsychicsToolEnd(Records.PTSkuType.XiLieMingXiang, id, titleLessons, course.getId() + ""));
                    } else if (course.getMode() == EAudioMode.SERIES.getKey()) {
                        UMUtils.event(new RecordUtils.PsychicsToolEnd(Records.PTSkuType.XunLianYing, id, course.getTitle(), course.getId() + ""));
                    } else if (course.getMode() == EAudioMode.SINGLE.getKey()) {
                        UMUtils.event(new RecordUtils.PsychicsToolEnd(Records.PTSkuType.DanYinPinMingXiang, course.getId() + "", course.getTitle(), null));
                    }
                }
            }
        }, 800);
    }

    /**
     * Only resets the play icon; pauseUI calls it and then loads the same icon again.
     */
    private void animPause() {
        ImageLoader.load(cxt, R.mipmap.ic_play_audio_play, vPlay);//恢复
    }

    /**
     * Replaces the list with the course's full list and sets pos by matching lessonId against each
     * lesson id as text; with duplicates the last match wins, and with no match pos keeps its
     * value. An empty list hides prev/next.
     */
    @Override
    public void getLessonAllInfoData(MeditationCourseBean.ResultBean resultBean) {

        lessonsBeanList = resultBean.getLessons();

        titleLessons = resultBean.getTitle();

        if (!CollectionUtil.isEmpty(lessonsBeanList)) {
            sum = lessonsBeanList.size();
            for (int i = 0; i < lessonsBeanList.size(); i++) {
                LessonsBean lessonsBean = lessonsBeanList.get(i);
                if (lessonId.equals(lessonsBean.getId() + "")) {
                    pos = i;
                }
            }
        } else {
            vNext.setVisibility(View.GONE);
            vPrev.setVisibility(View.GONE);
        }

    }

    /**
     * A lesson that is neither paid nor free shows a toast and closes after 2 seconds without
     * changing any state.
     */
    @Override
    public void getLessonInfoData(LessonsBean lessonsBeans) {
        if (!lessonsBeans.isPaid() && !lessonsBeans.getIs_free()) {
            NetToast.Companion.showToast("你还没解锁本节系列课冥想哦，快去解锁吧！");
            Observable.timer(2, TimeUnit.SECONDS).subscribe(i -> finish());
            return;
        }

        lessonsBean = lessonsBeans;
        LessonsBean.CourseBean course = lessonsBean.getCourse();

        if (course != null) {

            // Single by default, changed to meditation_more for series mode, where lessonsTitle
            // also takes the course title passed on by min().
            KYAudioManager.INSTANCE.setType(KYAudioManager.AudioType.meditation_single);

            if (course.getMode() == EAudioMode.SERIES.getKey()) {
                lessonsTitle = course.getTitle();
                KYAudioManager.INSTANCE.setType(KYAudioManager.AudioType.meditation_more);
            }

            // The course background replaces the launch picture and is used by setUI and min().
            pic = course.getBg_image();

            if (course.getMode() == 1) {
                //单音频
                vNext.setVisibility(View.GONE);
                vPrev.setVisibility(View.GONE);
            }

        }

        // With no list yet, a one-item list keeps prev/next in range until getLessonAllData may
        // replace it.
        if (CollectionUtil.isEmpty(lessonsBeanList)) {
            lessonsBeanList = new ArrayList<>();
            lessonsBeanList.add(lessonsBean);
            sum = 1;
        }

        setUI(lessonsBeans, pic);

        // The full list is requested after setUI, so tvPro is first drawn with the sum known at
        // this point.
        presnenter.getLessonAllData(id);

    }

    /**
     * The icon follows oj every time; the toast appears only when the change came from a tap, and
     * the flag is cleared so the call from setUI stays silent.
     */
    @Override
    public void star(boolean oj) {
        isCollect = oj;
        if (isCollect) {
            ImageLoader.load(act, R.mipmap.ic_play_audio_star, vCollect);
            if (isCollectClick) ToastUtils.showShort("收藏成功");
        } else {
            ImageLoader.load(act, R.mipmap.ic_play_audio_unstar, vCollect);
            if (isCollectClick) ToastUtils.showShort("取消收藏成功");
        }

        isCollectClick = false;
    }

    @Override
    protected PlayAudioPre createPresenter() {
        return new PlayAudioPre(this, this);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected int bindLayout() {
        return R.layout.act_play_audio2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }

    /**
     * When shake.check() is true the tap is dropped for every button handled here.
     */
    @OnClick({R.id.vBack15, R.id.vPlay, R.id.vGo15, R.id.vMin, R.id.vShare, R.id.vCollect})
    public void onViewClicked(View view) {

        if (shake.check()) return;
        switch (view.getId()) {
            case R.id.vBack15:
                UMUtils.event(new RecordUtils.ClkPracticeMediSingleSkip(id, "快退"));
                back15();
                break;

            case R.id.vCollect:
                if (lessonsBean == null) return;
                isCollectClick = true;
                // Single-mode courses are starred by lesson id with no course id; others send both
                // ids. The request asks for the opposite of isCollect, and star() shows the
                // outcome.
                if (lessonsBean.getCourse().getMode() == EAudioMode.SINGLE.getKey()) {
                    presnenter.postMeditationStar(null, lessonsBean.getId() + "", !isCollect);
                } else {
                    presnenter.postMeditationStar(id, lessonId, !isCollect);
                }

                UMUtils.event(new RecordUtils.PsychicsMdtSingleDetailCollectClick(id, title, lessonsBean.getCourse().getId() + "", lessonsBean.getCourse().getTitle()));

                break;

            case R.id.vGo15:
                UMUtils.event(new RecordUtils.ClkPracticeMediSingleSkip(id, "快进"));
                to15();
                break;

            // The tap does not toggle playback here; the switch between pause and play happens in
            // GetAudioPlayBtnClickEvent.
            case R.id.vPlay:
                EventBus.getDefault().post(new cc.velnomex.kymeditation.fennotra.utils.eventbus.Event.RequestAudioPlayBtnClickEvent());
                break;

            case R.id.vMin:
                //最小化
                min();

                break;

            case R.id.vShare:

                if (lessonsBean == null) return;

                LessonsBean.CourseBean course = lessonsBean.getCourse();

                if (course == null) return;

                LessonsBean.CourseBean.ShareDataBean shareData = course.getShare_data();

                if (shareData != null) {

                    // The link is the share base plus course id and lesson id; title, summary and
                    // picture each fall back to the lesson's own value when the course share data
                    // has none.
                    String shareLink = NetApi.getInstance().SHARE_PLAY + lessonsBean.getCourse_id() + "&lesson_id=" + lessonsBean.getId();

                    String shareTitle = TextUtils.isEmpty(shareData.getTitle()) ? lessonsBean.getTitle() : shareData.getTitle();

                    String shareSummary = TextUtils.isEmpty(shareData.getSummary()) ? lessonsBean.getSummary() : shareData.getSummary();

                    String sharePic = TextUtils.isEmpty(shareData.getImage()) ? lessonsBean.getBg_image() : shareData.getImage();

                    // The callbacks record the chosen share target, keyed by mode like the close
                    // button.
                    shareUtils.setBack(new ShareUtils.Back() {
                        @Override
                        public void wxClick() {
                            if (lessonsBean.getCourse().getMode() == EAudioMode.SINGLE.getKey()) {
                                UMUtils.event(new RecordUtils.ClkDiscoverMediPlayShare(id, null, null, Records.PTShareButtonType.WeiXin));
                            } else {
                                UMUtils.event(new RecordUtils.ClkDiscoverMediPlayShare(null, id, lessonId, Records.PTShareButtonType.WeiXin));
                            }
                        }

                        @Override
                        public void pyqClick() {
                            if (lessonsBean.getCourse().getMode() == EAudioMode.SINGLE.getKey()) {
                                UMUtils.event(new RecordUtils.ClkDiscoverMediPlayShare(id, null, null, Records.PTShareButtonType.PengYouQuan));
                            } else {
                                UMUtils.event(new RecordUtils.ClkDiscoverMediPlayShare(null, id, lessonId, Records.PTShareButtonType.PengYouQuan));
                            }
                        }

                        @Override
                        public void cancelShare() {

                        }
                    });

                    shareUtils.onShowOperation(act, shareTitle, shareSummary, sharePic, shareLink);
                }


                // Recorded even when share data is missing and no share sheet is shown.
                UMUtils.event(new RecordUtils.PsychicsMdtSingleDetailShareClick(id, title, course.getId() + "", course.getTitle()));

                break;
            default:
                break;
        }
    }

    /**
     * After an error the screen just closes, disposing the disposable if one exists; while audio
     * plays, back minimizes instead of closing.
     */
    @Override
    public void onBackPressed() {

        if (isErr) {
            isErr = false;
            if (disposable != null) {
                disposable.dispose();
            }
            finish();
            return;
        }

        if (audioView != null && audioView.isPlaying()) {
            min();
            return;
        }

        finish();
    }

    /**
     * Hands titles, ids, picture, pos, duration and background state to the presenter's minimum().
     */
    private void min() {
        presnenter.minimum(title, lessonsTitle, id, lessonId, pic, pos, duration, isBgMusicPlay);
    }

    /**
     * Applies a lesson: records the page view, sets title, background button, position label and
     * star, then either restores a minimized session or sends the new source.
     */
    private void setUI(LessonsBean lessonsBeans, String pic) {

        record();

        isLrc = false;
        lessonsBean = lessonsBeans;
        lessonId = lessonsBean.getId() + "";
        title = lessonsBean.getTitle();
        isCollect = lessonsBean.isStar();

        // e.g. a 20-character title shows 15 characters, a line break, then the last 5.
        if (title.length() > 15) {
            //第一行显示15个字,然后换行
            String first = title.substring(0, 15);
            //第二行显示剩下的,这里没处理超过两行的情况
            String last = title.substring(15);
            tvName.setText(first + "\n" + last);
        } else {
            tvName.setText(lessonsBean.getTitle());
        }

        KYAudioManager.INSTANCE.setTitle(title);

        // bgUrl keeps its previous value when the new lesson has no background sound; only the
        // button is hidden.
        if (TextUtils.isEmpty(lessonsBean.getBackground_sound())) {
            bgMusic.setVisibility(View.GONE);
        } else {
            bgUrl = lessonsBean.getBackground_sound();
            bgMusic.setVisibility(View.VISIBLE);
            if (isBgMusicPlay) {
                bgMusic.setImageResource(R.drawable.bgm_svg_ffffff);
            } else {
                bgMusic.setImageResource(R.drawable.bgm_close_svg_ffffff);
            }
        }

        // e.g. pos 2 and sum 5 show "3/5"; a lone lesson shows "1/1", which hides the label.
        tvPro.setText(String.format("%s/%s", pos + 1, sum));
        if (TextUtils.equals(tvPro.getText().toString(), "1/1")) {
            tvPro.setVisibility(View.GONE);
        } else {
            tvPro.setVisibility(View.VISIBLE);
        }


        KYAudioManager.INSTANCE.setImageUrl(pic);

        // Reopened from minimized: if the saved flag says audio is playing only the pause icon is
        // shown; otherwise the bar is rebuilt from the duration extra and the saved position.
        if (isMin) {
            if (SPUtils.INSTANCE.getBoolean("audio_is_play", false)) {
                startUI();
            } else {
                duration = getIntent().getLongExtra("duration", 0);
                arcSeekBar.setMax((int) duration);
                long progress = SPUtils.INSTANCE.getLong("AUDIO_CUR_PlAY_TIME", 0L);
                setPro(progress);
                pauseUI();
            }
        } else {
            //非最小化打开 播放新课程
            if (lessonsBeans.getCourse() == null || lessonsBeans.getCourse().getStatus() == EAudioStatus.ONLINE.getKey()) {

                // A course with null or ONLINE status plays; the loading dialog appears after 300
                // ms and is closed by startUI or a status event with a position above 0.
                playAudioRoot.postDelayed(() -> {
                    showProgressDialog();
                }, 300);

                // The source is posted with the course id before the start request.
                EventBus.getDefault().post(new cc.velnomex.kymeditation.fennotra.utils.eventbus.Event.AudioURIEvent(lessonsBeans.getSrc(), id));
                EventBus.getDefault().post(new Event.AudioStartEvent(presnenter.getId(lessonsBean)));

            } else {
                ToastUtils.showShort("该冥想已下线，去听听别的吧！");
                Observable.timer(2, TimeUnit.SECONDS).compose(CUtils.schedulersTransformer).subscribe(o -> finish());
            }
        }

        // Cleared so lessons switched later in this screen take the new-course path.
        isMin = false;

        star(isCollect);

        // The summary fills tvLrc; an empty summary leaves the previous text in place.
        lrcUrl = lessonsBeans.getSummary();
        if (!TextUtils.isEmpty(lrcUrl)) {
            tvLrc.setText(lrcUrl);
        }

        // 记录
        if (lessonsBean != null) {
            LessonsBean.CourseBean course = lessonsBean.getCourse();
            if (course != null) {
                if (course.getMode() == EAudioMode.SERIES.getKey()) {
                    UMUtils.event(new RecordUtils.PsychicsToolEnter(Records.PTSkuType.XiLieMingXiang, lessonsBean.getId() + "", lessonsBean.getTitle()));
                } else if (course.getMode() == EAudioMode.SINGLE.getKey()) {
                    UMUtils.event(new RecordUtils.PsychicsToolEnter(Records.PTSkuType.DanYinPinMingXiang, lessonsBean.getId() + "", lessonsBean.getTitle()));
                }
                UMUtils.event(new RecordUtils.PsychicsMdtSingleDetailView(id, title, lessonsBean.getId() + "", lessonsBean.getTitle()));
            }
        }

    }

    /**
     * Background sound url of the last lesson that had one; sent by the bgMusic button.
     */
    private String bgUrl = "";
    private boolean isBgMusicPlay = false;


    /**
     * Shows the pause icon and closes any loading dialog.
     */
    private void startUI() {
        dismissProgressDialog();
        ImageLoader.load(cxt, R.mipmap.ic_play_audio_pause, vPlay);
    }

    /**
     * Shows the play icon for a paused player.
     */
    private void pauseUI() {

        animPause();

        ImageLoader.load(cxt, R.mipmap.ic_play_audio_play, vPlay);
    }


    //音频相关
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetLessonsDataEvent(cc.velnomex.kymeditation.fennotra.utils.eventbus.Event.GetLessonsDataEvent event) {

        // Handles only tag 141: it takes list, index and picture, then loads the selected lesson
        // when pos is in range; prev/next are shown even when the load is skipped. Being sticky,
        // the event can reach the screen on registration, and it is removed afterwards whatever
        // its tag, so it is used once.
        if (event != null && event.getTag() == 141) {

            lessonsBeanList = event.lessonsBeans;
            sum = lessonsBeanList.size();
            pos = event.pos;
            pic = event.pic;

            initNewUI();

            if (!CollectionUtil.isEmpty(lessonsBeanList) && lessonsBeanList.size() > event.pos) {
                lessonsBean = lessonsBeanList.get(pos);
                lessonId = lessonsBean.getId() + "";
                id = lessonsBean.getCourse_id() + "";

                presnenter.getData(lessonsBean.getId() + "", lessonsBean.getCourse_id() + "");
            }
            vPrev.setVisibility(View.VISIBLE);
            vNext.setVisibility(View.VISIBLE);
        }
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AudioCompletionListenerEvent(Event.AudioCompletionListenerEvent event) {

        // Only tag 144 counts; isErr chooses between the error and the normal end path.
        if (event == null || event.getTag() != 144) return;

        playEnd(event.isErr);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AudioPreparedListenerEvent(cc.velnomex.kymeditation.fennotra.utils.eventbus.Event.AudioPreparedListenerEvent event) {

        // Tag 145 shows the loading dialog and the pause icon; a later status event with a
        // position above 0 closes the dialog.
        if (event == null || event.getTag() != 145) return;
        showProgressDialog();
        ImageLoader.load(cxt, R.mipmap.ic_play_audio_pause, vPlay);

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GetAudioPlayBtnClickEvent(cc.velnomex.kymeditation.fennotra.utils.eventbus.Event.GetAudioPlayBtnClickEvent event) {

        // Tag 159 only; isPlay true pauses and posts AudioPauseEvent, false starts through play().
        if (event == null || event.getTag() != 159) return;

        boolean control = event.isPlay;

        if (control) {
            //暂停
            animPause();
            EventBus.getDefault().post(new Event.AudioPauseEvent());
            ImageLoader.load(cxt, R.mipmap.ic_play_audio_play, vPlay);
        } else {
            //播放
            play();
        }

    }

    /**
     * Tag 161 only: stores the player view and shares it with the audio manager, then syncs bar,
     * labels and icon to it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PlayStatusEvent(cc.velnomex.kymeditation.fennotra.utils.eventbus.Event.PlayStatusEvent event) {

        if (event == null || event.getTag() != 161) return;

        audioView = event.audioView;

        KYAudioManager.INSTANCE.setAudioView(audioView);

        String mTag = tvNowProgress.getText().toString();

        // Rebuilds when duration is 0, the now label is empty or the length changed; progress is
        // set to duration, so the thumb sits at the end until a positive position arrives. The
        // length is also saved to preferences.
        if (duration == 0 || TextUtils.isEmpty(mTag) || duration != audioView.getDuration()) {
            duration = audioView.getDuration();

            arcSeekBar.setMax((int) duration);
            arcSeekBar.setProgress((int) duration);

            tvTotalProgress.setText(CUtils.buildTimeMilli(duration / 1000));
            tvNowProgress.setText("00:00");

            SPreferencesUtils.putLong(Params.PLAY_TIME_ALL, duration);
        }


        // Only a position above 0 closes the loading dialog and moves the bar.
        if (audioView.getCurrentPosition() > 0) {
            dismissProgressDialog();
            setPro(audioView.getCurrentPosition());
        }

        if (audioView.isPlaying()) {
            startUI();
        } else {
            pauseUI();
        }

    }

    /**
     * Tag 157 only; switches to the play icon.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AudioPauseEvent(Event.AudioPauseEvent event) {
        if (event == null || event.getTag() != 157) return;

        pauseUI();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SaveIsShowCardEvent(cc.velnomex.kymeditation.fennotra.utils.eventbus.Event.SaveIsShowCard event) {

        // Tag 167 only; the launch isShowCard value is written to preferences 600 ms later.
        if (event == null || event.getTag() != 167) return;

        playAudioRoot.postDelayed(() -> {
            SPreferencesUtils.putBoolean(Params.IS_SHOW_CARD, isShowCard);
        }, 600);
    }

    /**
     * Applied with no tag filter; keeps isBgMusicPlay, which min() passes on, in step with the
     * icon.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AudioStopPlayBgMusicStatusEvent(Event.AudioStopPlayBgMusicStatusEvent event) {
        //背景音开启与关闭
        if (event.isPlay) {
            isBgMusicPlay = true;
            bgMusic.setImageResource(R.drawable.bgm_svg_ffffff);
        } else {
            isBgMusicPlay = false;
            bgMusic.setImageResource(R.drawable.bgm_close_svg_ffffff);
        }
    }

    /**
     * Same clamped stepping as the prev/next buttons, without the analytics records.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AudioResourceChange(Event.AudioResourceChange event) {
        if (event.back) {
            //上一条
            duration = 0;
            pos--;
            if (pos < 0) pos = 0;
            this.lessonsBean = lessonsBeanList.get(pos);
            presnenter.getData(lessonsBean.getId() + "", lessonsBean.getCourse_id() + "");
            EventBus.getDefault().post(new Event.AudioStopPlayBgMusicEvent(""));
        } else {
            //下一条
            duration = 0;
            pos++;
            if (pos > lessonsBeanList.size() - 1) {
                pos = lessonsBeanList.size() - 1;
            }
            this.lessonsBean = lessonsBeanList.get(pos);

            EventBus.getDefault().post(new Event.AudioStopPlayBgMusicEvent(""));
            presnenter.getData(lessonsBean.getId() + "", lessonsBean.getCourse_id() + "");
        }
    }


    /**
     * Clears the in-page flag set in initView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        KYAudioManager.INSTANCE.setShowInPage(false);
    }

    /**
     * A page view is recorded each time the screen returns to the front, besides the one in each
     * setUI.
     */
    @Override
    protected void onResume() {
        super.onResume();
        record();
    }

    /**
     * Scene is checked first, then series, then single; a course with scene not 1 and another mode
     * records nothing.
     */
    private void record() {
        // 记录
        if (lessonsBean != null) {
            LessonsBean.CourseBean course = lessonsBean.getCourse();
            if (course != null) {
                if (course.getScene() == 1) {
                    UMUtils.event(new RecordUtils.ViewPracticeMediScene());
                    UMUtils.event(new RecordUtils.PsychicsToolDetailPageView(Records.PTSkuType.ChangJingMingXiang, course.getId() + "", course.getTitle()));
                } else if (course.getMode() == EAudioMode.SERIES.getKey()) {
                    //整系列
                    UMUtils.event(new RecordUtils.ViewPracticeMediSeries(id));
                } else if (course.getMode() == EAudioMode.SINGLE.getKey()) {
                    //单音频
                    UMUtils.event(new RecordUtils.ViewPracticeMediSingle(id));
                    UMUtils.event(new RecordUtils.PsychicsToolDetailPageView(Records.PTSkuType.DanYinPinMingXiang, course.getId() + "", course.getTitle()));
                }
            }
        }
    }
}
