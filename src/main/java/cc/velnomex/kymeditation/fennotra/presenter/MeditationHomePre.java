/*
 * Loads the meditation home data and builds the item views for its lists. getData subscribes to
 * the model's home request, ends the view's refresh state in both the error and success paths, and
 * then passes the operating and scene sections to the view held in pre. vMeditation and vSingle
 * each inflate a layout, bind it through a ButterKnife holder, fill text and images from a
 * MeditationBean, and attach a click handler. The click handler logs an event and then opens the
 * series detail screen or the audio player. vSingle sizes its item with itemWidth, which the
 * constructor works out once from the screen width.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.business.pagers.other.ExamHelper;
import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.iview.IMeditationHomeView;
import cc.velnomex.kymeditation.fennotra.model.MeditationModel;
import cc.velnomex.kymeditation.fennotra.model.bean.MeditationBean;
import cc.velnomex.kymeditation.fennotra.model.bean.MeditationHomeBean;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.view.activities.meditation.MeditationDetailAct;
import cc.velnomex.kymeditation.fennotra.widgets.TextViewEndStr;

import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.utils.JumpTargetUtil;
import com.dalnotra.kotlin.utils.UMUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class MeditationHomePre extends BasePresenter<IMeditationHomeView> {

    private final Activity act;
    private final NetControl.TaskListener listener;
    private final MeditationModel model = new MeditationModel();

    private final CUtils cUtils;
    /**
     * Width of one single-audio item, in pixels. It is computed once in the constructor, so later
     * screen-size changes do not update it.
     */
    private int itemWidth;
    private final ExamHelper examHelper;

    public MeditationHomePre(Activity act, NetControl.TaskListener listener) {
        this.act = act;
        this.listener = listener;
        int dp24 = act.getResources().getDimensionPixelSize(R.dimen.dp_24);
        int dp32 = act.getResources().getDimensionPixelSize(R.dimen.dp_32);
        int screenWidth = CUtils.getScreenWidth(act);
        // Three items share the screen width minus 32dp and 24dp. For example, on a 1080px screen
        // at density 3 this gives (1080 − 96 − 72) / 3 = 304px. The 24dp matches the two 12dp
        // right margins that vSingle adds between the three items.
        itemWidth = (int) ((screenWidth - dp32 - dp24) / 3.0);
        examHelper = new ExamHelper();
        cUtils = new CUtils();
    }

    /**
     * show is passed to NetObserver together with the task listener.
     */
    public void getData(boolean show) {
        model.getHome().subscribe(new NetObserver<MeditationHomeBean>(listener, show) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Ends the refresh or load-more state on failure so that the view does not stay
                // stuck in loading.
                MeditationHomePre.this.pre.get().finishRefreshMore();
            }

            @Override
            public void onComplete(MeditationHomeBean data) {
                super.onComplete(data);
                // Ends the refresh state before the null checks, so the view is reset even when
                // the response carries no data.
                MeditationHomePre.this.pre.get().finishRefreshMore();
                if (data == null) return;
                MeditationHomeBean.ResultBean result = data.getResult();
                // A null result skips both view callbacks. The view keeps whatever sections it
                // already shows.
                if (result != null) {
                    MeditationHomePre.this.pre.get().getOperating(result.getOperating());
                    MeditationHomePre.this.pre.get().getScent(result.getScene());
                }
            }
        });
    }

    /**
     * Inflates with no parent, so the caller must add the returned view to its container. The
     * layout's root attributes are not applied until the view has a parent.
     */
    public View vMeditation(MeditationBean bean) {
        View view = LayoutInflater.from(act).inflate(R.layout.item_meditation, null);
        HolderMeditation holder = new HolderMeditation(view);
        ImageLoader.load(act, bean.getBg_image(), holder.iv, 1);
        ImageLoader.load(act, R.drawable.svg_audio, holder.ivAudio);
        holder.tvName.setText(bean.getTitle());
        holder.tvSub.setText(bean.getSummary());
        // Shows the lesson count and the total duration, formatted by CUtils.buildTimeMilli,
        // joined by a separator.
        holder.tvTime.setText(String.format("%s节 · %s", bean.getLesson_count(), CUtils.buildTimeMilli(bean.getDuration())));
        holder.tvAudioCount.setText(bean.getPlay_count() + "");
        // The series id is sent as a string both to the analytics event and to the detail screen.
        holder.ll.setOnClickListener(v -> {
            String id = bean.getId() + "";
            UMUtils.onEvent(act, UMParams.clk_medi_main_series, UMUtils.getMap(UMParams.series_id, id));
            ToActUtils.toAct(act, MeditationDetailAct.class, id);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Price text is chosen from the current and original dot amounts and their show flags. The
        // last argument is the label used for the free case.
        ExamHelper.onSetMeditationPrice(holder.tvPrice, bean.getDot(), bean.getOrigin_dot(), bean.getDot_show(), bean.getOrigin_dot_show(), "免费");
        cUtils.setCompanyLabel(holder.tvCompanyLabel, 34);
        return view;
    }

    //普通单音频
    public View vSingle(MeditationBean bean, int pos) {
        View view = LayoutInflater.from(act).inflate(R.layout.item_audio_content_single, null);
        HolderAudioSingle holder = new HolderAudioSingle(view);
        ImageLoader.loadTopR(act, bean.getBg_image(), holder.iv, 1);
        ImageLoader.load(act, R.drawable.svg_audio, holder.ivAudio);
        // TextViewEndStr takes the title plus the suffix to append when the text is cut short.
        holder.tvTitle.setText(bean.getTitle(), "...");
        holder.tvTime.setText(CUtils.buildTimeMilli(bean.getDuration()));
        // Unlike vMeditation, the play count goes through cUtils.formatNum here instead of being
        // shown raw.
        holder.tvAudioCount.setText(cUtils.formatNum(Integer.valueOf(bean.getPlay_count())));
        holder.ll.setOnClickListener(v -> {
            UMUtils.onEvent(act, UMParams.clk_medi_main_single, UMUtils.getMap(UMParams.single_id, bean.getId() + ""));
            // Opens the audio player with the track id and its background image. An empty string
            // is passed as the second parameter.
            JumpTargetUtil.INSTANCE.toPlayAudioAct(act, bean.getId() + "", "", bean.getBg_image());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Fixed size: itemWidth wide and 167dp high, set in code because the inflated view had no
        // parent to take layout params from.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemWidth, act.getResources().getDimensionPixelOffset(R.dimen.dp_167));
        // Indexes 0 and 1 get a 12dp right margin and index 2 none, so three items fill the width
        // used in the itemWidth formula exactly.
        if (pos != 2) {
            layoutParams.rightMargin = (act.getResources().getDimensionPixelOffset(R.dimen.dp_12));
        }
        holder.ll.setLayoutParams(layoutParams);
        return view;
    }

    /**
     * Binds its annotated fields through ButterKnife.bind when constructed. The ids must match the
     * views in item_audio_content_single.
     */
    static class HolderAudioSingle {
        @BindView(R.id.iv)
        AppCompatImageView iv;
        @BindView(R.id.tvTitle)
        TextViewEndStr tvTitle;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.ivAudio)
        AppCompatImageView ivAudio;
        @BindView(R.id.tvAudioCount)
        TextView tvAudioCount;
        @BindView(R.id.ll)
        LinearLayout ll;

        HolderAudioSingle(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for item_meditation. Every annotated id must exist in that layout, or binding throws
     * when the holder is constructed.
     */
    static class HolderMeditation {
        @BindView(R.id.iv)
        AppCompatImageView iv;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvSub)
        TextView tvSub;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.ivAudio)
        AppCompatImageView ivAudio;
        @BindView(R.id.tvAudioCount)
        TextView tvAudioCount;
        @BindView(R.id.tvPrice)
        AppCompatTextView tvPrice;
        @BindView(R.id.ll)
        LinearLayout ll;
        @BindView(R.id.tvCompanyLabel)
        TextView tvCompanyLabel;

        HolderMeditation(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
