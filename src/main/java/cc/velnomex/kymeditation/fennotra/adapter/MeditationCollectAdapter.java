/*
 * Renders a list of collected meditation entries into rows of item_meditation_collect, choosing
 * one of three layouts per entry: a single audio (mode 1), a lesson inside a course, or a whole
 * course. onBindData fills the row through a ViewHolder and wires the row click to either the
 * audio player or the course detail screen, and reports each click to SensorsDataAutoTrackHelper.
 * The delete button forwards its row position to whatever listener was last passed to
 * setOnDeleteClickListener.
 */
package cc.velnomex.kymeditation.fennotra.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.model.bean.MeditationCollectBean;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.view.activities.meditation.MeditationDetailAct;

import com.dalnotra.kotlin.utils.JumpTargetUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class MeditationCollectAdapter extends BaseRecyclerViewAdapter<MeditationCollectBean.ResultBean.ListBean> {

    static
    class ViewHolder {
        @BindView(R.id.iv)
        AppCompatImageView iv;
        @BindView(R.id.tv)
        TextView tv;
        @BindView(R.id.tvSub)
        TextView tvSub;
        @BindView(R.id.ivType)
        AppCompatImageView ivType;
        @BindView(R.id.tvType)
        TextView tvType;
        @BindView(R.id.llType)
        LinearLayout llType;
        @BindView(R.id.ivTime)
        AppCompatImageView ivTime;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.ll)
        LinearLayout ll;
        @BindView(R.id.ivDel)
        AppCompatImageView ivDel;
        @BindView(R.id.llDel)
        LinearLayout llDel;
        @BindView(R.id.topPadding)
        View topPadding;

        ViewHolder(View rootView) {
            ButterKnife.bind(this, rootView);
        }
    }

    /**
     * Also cast to Activity when opening the detail screen, so callers must pass an Activity or
     * those clicks fail with a cast error.
     */
    private final Context cxt;
    /**
     * Null until setOnDeleteClickListener is called; delete clicks before that are only tracked,
     * not forwarded.
     */
    private OnDeleteClickLister mDeleteClickListener;

    public MeditationCollectAdapter(Context cxt, List<MeditationCollectBean.ResultBean.ListBean> mDatas) {
        super(cxt, mDatas, R.layout.item_meditation_collect);
        this.cxt = cxt;
    }

    @Override
    protected void onBindData(RecyclerViewHolder holder, MeditationCollectBean.ResultBean.ListBean beanList, int position) {
        // A fresh ViewHolder is built on every bind, so Butter Knife resolves all twelve views
        // again each time instead of keeping them per row.
        ViewHolder vh = new ViewHolder(holder.itemView);
        View llDel = holder.getView(R.id.llDel);
        // The position is kept in the tag rather than captured by the listener, because the
        // listener is attached only once per view; reading the tag at click time gives the
        // position of the latest bind even after the row is recycled.
        llDel.setTag(position);
        if (!llDel.hasOnClickListeners()) {
            llDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDeleteClickListener != null) {
                        mDeleteClickListener.onDeleteClick(v, (int) v.getTag());
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        // Mode 1 is a single audio entry: no type label or subtitle, and the player opens with an
        // empty lesson id.
        if (beanList.getMode() == 1) {
            vh.tv.setText(beanList.getTitle());
            vh.llType.setVisibility(View.GONE);
            vh.tvSub.setVisibility(View.GONE);
            vh.ivTime.setVisibility(View.VISIBLE);
            ImageLoader.load(cxt, R.drawable.svg_time_909299, vh.ivTime);
            vh.tvTime.setText(CUtils.buildTimeMilli(beanList.getDuration()));
            vh.ll.setOnClickListener((view) -> {
                JumpTargetUtil.INSTANCE.toPlayAudioAct(cxt,  "" + beanList.getId(), "", beanList.getBg_image());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });

        } else {
            //冥想课程
            MeditationCollectBean.ResultBean.ListBean.LessonBean lesson = beanList.getLesson();
            // A lesson inside a course: the lesson title is the main text, the course title sits
            // in the type label that opens the course detail, and the row opens the player for
            // that lesson.
            if (lesson != null) {
                vh.tv.setText(lesson.getTitle());
                vh.tvSub.setVisibility(View.GONE);
                vh.llType.setVisibility(View.VISIBLE);
                vh.tvType.setText(beanList.getTitle());
                ImageLoader.load(cxt, R.mipmap.ic_moon, vh.ivType);
                //时间
                vh.ivTime.setVisibility(View.VISIBLE);
                ImageLoader.load(cxt, R.drawable.svg_time_909299, vh.ivTime);
                vh.tvTime.setText(CUtils.buildTimeMilli(lesson.getDuration()));
                vh.ll.setOnClickListener((view) -> {
                    JumpTargetUtil.INSTANCE.toPlayAudioAct(cxt,  "" + beanList.getId(), "" + lesson.getId(), beanList.getBg_image());
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
                vh.llType.setOnClickListener(v -> {
                    ToActUtils.toAct((Activity) cxt, MeditationDetailAct.class, beanList.getId() + "");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            } else {
                //冥想课程
                vh.tv.setText(beanList.getTitle());
                // Each branch sets tvSub, llType and ivTime visibility itself, since a recycled
                // row may still carry another branch's state.
                vh.tvSub.setVisibility(View.VISIBLE);
                vh.tvSub.setText(beanList.getSummary());
                vh.ivTime.setVisibility(View.GONE);
                vh.llType.setVisibility(View.GONE);
                // Joins lesson count and total duration, e.g. a lesson count of 5 gives "5节 · "
                // followed by the duration text from CUtils.buildTimeMilli.
                vh.tvTime.setText(String.format("%s节 · %s", beanList.getLesson_count(), CUtils.buildTimeMilli(beanList.getDuration())));
                vh.ll.setOnClickListener((view) -> {
                    ToActUtils.toAct((Activity) cxt, MeditationDetailAct.class, beanList.getId() + "");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
            }
        }
        // Reset before the position check because recycled rows keep their earlier visibility;
        // only the first row shows the top spacer.
        vh.topPadding.setVisibility(View.GONE);
        if (position == 0) {
            vh.topPadding.setVisibility(View.VISIBLE);
        }
        ImageLoader.load(cxt, R.drawable.svg_del_c74635, vh.ivDel);
        ImageLoader.load(cxt, beanList.getBg_image(), vh.iv, 1);

    }

    public void setOnDeleteClickListener(OnDeleteClickLister listener) {
        this.mDeleteClickListener = listener;
    }

    public interface OnDeleteClickLister {
        void onDeleteClick(View v, int position);
    }
}
