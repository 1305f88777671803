/*
 * Full-screen audio player that starts one audio stream over a blurred backdrop. It keeps a seek
 * bar, elapsed and total time labels and a lyrics view in sync with playback. It also offers
 * play/pause, 15-second jumps and two ways to close. Sync flows through setPro, which the
 * once-a-second poll, the lyrics seek callback and both jump buttons call with a position in
 * milliseconds. The seek bar writes back to the player only on release. The poll subscription is
 * held so onDestroy can dispose it.
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.iview.IPlayAudioView;
import cc.velnomex.kymeditation.fennotra.presenter.PlayAudioPre;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.view.CBaseActivity;
import cc.velnomex.kymeditation.fennotra.widgets.CCircleBtn;
import com.dalnotra.kotlin.widget.media.IjkVideoView;

import com.blankj.utilcode.util.ConvertUtils;
import com.hw.lrcviewlib.ILrcViewSeekListener;
import com.hw.lrcviewlib.LrcDataBuilder;
import com.hw.lrcviewlib.LrcRow;
import com.hw.lrcviewlib.LrcView;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class PlayAudioAct extends CBaseActivity<IPlayAudioView, PlayAudioPre> implements IPlayAudioView {


    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.vMin)
    CCircleBtn vMin;
    @BindView(R.id.vClose)
    CCircleBtn vClose;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.llAudioPro)
    LinearLayout llAudioPro;
    @BindView(R.id.vNext)
    AppCompatImageView vNext;
    @BindView(R.id.vPlay)
    AppCompatImageView vPlay;
    @BindView(R.id.vPrev)
    AppCompatImageView vPrev;
    @BindView(R.id.vBack15)
    AppCompatImageView vBack15;
    @BindView(R.id.vGo15)
    AppCompatImageView vGo15;
    @BindView(R.id.vCollect)
    AppCompatImageView vCollect;
    @BindView(R.id.vShare)
    AppCompatImageView vShare;
    @BindView(R.id.audioView)
    IjkVideoView audioView;
    @BindView(R.id.bg)
    AppCompatImageView bg;
    @BindView(R.id.seekbar)
    IndicatorSeekBar seekbar;
    @BindView(R.id.tvTimePro)
    TextView tvTimePro;
    @BindView(R.id.tvTimeAll)
    TextView tvTimeAll;
    @BindView(R.id.lrcView)
    LrcView lrcView;
    private LrcDataBuilder lrcDataBuilder;
    private List<LrcRow> lrcRows;
    /**
     * Subscription for the once-a-second poll, kept so onDestroy can stop the ticks.
     */
    private Disposable pollDisposable;

    @Override
    protected void initView() {
        traToolbarWhite();
        tvTitle.setText("冥想禅修音频");
        tvTime.setText("1/3 · 5:30");
        // Top padding equal to the status bar height keeps the content below the status bar.
        ll.setPadding(0, CUtils.getStatusBarHeight(cxt), 0, 0);
        audioView.setVideoURI(Uri.parse("https://cdn.meditation.example/app/Peaceful_Piano_Music_120.mp3"));
        audioView.start();
        ImageLoader.loadBlurImage(this, "http://images.meditation.example//wechat-admin/2019/12/14/2dc01d48e4ac4daf90c431c4c0314f29.jpeg", bg);
        presnenter.setAudioPro(3, 1, llAudioPro);
        setLrcUI();
        ImageLoader.load(cxt, R.drawable.svg_next, vNext);
        ImageLoader.load(cxt, R.drawable.svg_play, vPlay);
        ImageLoader.load(cxt, R.drawable.svg_prev, vPrev);
        ImageLoader.load(cxt, R.drawable.svg_back_15, vBack15);
        ImageLoader.load(cxt, R.drawable.svg_go_15, vGo15);
        ImageLoader.load(cxt, R.drawable.svg_collection_ffffff, vCollect);
        ImageLoader.load(cxt, R.drawable.svg_share_ffffff, vShare);
        // The lyrics are loaded and styled by setLrcUI but start hidden.
        lrcView.setVisibility(View.GONE);
    }

    @Override
    protected void initData(Bundle bundle) {

    }

    @Override
    protected void initListener() {
        seekbar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                tvTimePro.setText(audioView.buildTimeMilli(seekParams.progress));
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                audioView.seekTo(seekBar.getProgress());
                lrcView.seekLrcToTime(seekBar.getProgress());
            }
        });
        // Completion shows the play icon. Preparation shows the pause icon, since initView already
        // called start().
        audioView.setOnCompletionListener(mp -> ImageLoader.load(cxt, R.drawable.svg_play, vPlay));
        audioView.setOnPreparedListener(mp -> ImageLoader.load(cxt, R.drawable.svg_pause_ffffff, vPlay));
        lrcView.setLrcViewSeekListener(new ILrcViewSeekListener() {
            @Override
            public void onSeek(LrcRow newSelectLrcRow, long time) {
                audioView.seekTo((int) time);
                setPro(time);
            }
        });
        // Poll playback once per second to refresh duration and progress
        pollDisposable = Observable.interval(1, TimeUnit.SECONDS).compose(CUtils.schedulersTransformer).subscribe(tick -> {
            // While duration is 0 or the total label is empty, the duration is re-read on each
            // tick. Once a nonzero value is shown, later ticks only refresh progress. Example: the
            // first tick reads 0 and retries; the next reads 120000, setting the seek bar max to
            // 120000 and filling the total label.
            if (duration == 0 || TextUtils.isEmpty(tvTimeAll.getText().toString())) {
                duration = audioView.getDuration();
                seekbar.setMax(duration);
                tvTimeAll.setText(audioView.buildTimeMilli(duration));
            }
            setPro(audioView.getCurrentPosition());
        });

    }

    /**
     * Pushes a position in milliseconds to the seek bar, the elapsed label and the lyrics
     * highlight. It does not move the player itself.
     */
    private void setPro(long time) {
        seekbar.setProgress(time);
        tvTimePro.setText(audioView.buildTimeMilli(time));
        lrcView.seekLrcToTime(time);
    }

    @Override
    protected void loadData() {

    }

    /**
     * Builds lyric rows from the asset test.lrc and applies text sizes and colours. The settings
     * are committed before the rows are handed to the view.
     */
    private void setLrcUI() {
        lrcDataBuilder = new LrcDataBuilder();
        lrcRows = lrcDataBuilder.BuiltFromAssets(this, "test.lrc");
        lrcView.getLrcSetting()
                .setTimeTextSize(40)
                .setSelectLineColor(Color.parseColor("#ffffff"))
                .setSelectLineTextSize(25)
                .setHeightRowColor(Color.parseColor("#aaffffff"))
                .setNormalRowTextSize(ConvertUtils.sp2px(17))
                .setHeightLightRowTextSize(ConvertUtils.sp2px(17))
                .setTrySelectRowTextSize(ConvertUtils.sp2px(17))
                .setTimeTextColor(Color.parseColor("#ffffff"))
                .setTrySelectRowColor(Color.parseColor("#55ffffff"));
        lrcView.commitLrcSettings();
        lrcView.setLrcData(lrcRows);
    }

    /**
     * Total length in milliseconds as last read from the player. A value of 0 means it is not yet
     * known, which makes the poll retry.
     */
    private long duration = 0;

    @Override
    protected PlayAudioPre createPresenter() {
        return new PlayAudioPre(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.vClose, R.id.vMin, R.id.vPlay, R.id.vPrev, R.id.vNext, R.id.vBack15, R.id.vGo15})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.vBack15:
                back15();
                break;
            case R.id.vClose:
                onBackPressed();
                break;
            case R.id.vGo15:
                to15();
                break;
            case R.id.vMin:
                finish();
                break;
            case R.id.vPlay:
                // Toggles on the player's current state and sets the icon to the action the next
                // tap will take.
                if (audioView.isPlaying()) {
                    audioView.pause();
                    ImageLoader.load(cxt, R.drawable.svg_play, vPlay);
                } else {
                    audioView.start();
                    ImageLoader.load(cxt, R.drawable.svg_pause_ffffff, vPlay);
                }
                break;
        }
    }

    /**
     * Seeks 15,000 ms ahead, then reads the position back from the player into setPro; for
     * example, 42,000 becomes 57,000.
     */
    public void to15() {
        if (audioView != null)
            audioView.seekTo(audioView.getCurrentPosition() + 15 * 1000);
        setPro(audioView.getCurrentPosition());
    }

    /**
     * Seeks 15,000 ms back, then syncs the UI from the player's reported position; for example,
     * 42,000 becomes 27,000.
     */
    public void back15() {
        if (audioView != null)
            audioView.seekTo(audioView.getCurrentPosition() - 15 * 1000);
        setPro(audioView.getCurrentPosition());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Playback stops here, so leaving through back or vClose ends the audio. The finish() call
        // behind vMin does not pass through this method.
        audioView.stopPlayback();
    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy() stops the poll from touching the views once the
        // activity is torn down.
        if (pollDisposable != null) {
            pollDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected int bindLayout() {
        return R.layout.act_play_audio;
    }
}
