/*
 * Lists collected meditation items. Each bind reads one collected entry, wraps the row in a
 * ButterKnife holder, and fills the title, summary, time text and background image. The item's
 * mode and whether it has a lesson decide the title, the source line, the time text and where a
 * tap on the content area leads. A separate delete area reports the item and its position to the
 * collection-cancel listener. Every click is also passed to the Sensors Data tracking helper after
 * the app's own handling.
 */
package cc.velnomex.kymeditation.business.exams.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseViewHolder;
import cc.velnomex.kymeditation.base.KYBaseRecyclerAdapter;
import cc.velnomex.kymeditation.bean.profile.MineExamList;
import cc.velnomex.kymeditation.fennotra.model.bean.MeditationCollectBean;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.view.activities.meditation.MeditationDetailAct;
import cc.velnomex.kymeditation.fennotra.widgets.TextViewEndStr;
import com.makeramen.roundedimageview.RoundedImageView;

import com.dalnotra.kotlin.utils.JumpTargetUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 收藏的正念列表适配器
 */
public class ExamMeditationAdapter extends KYBaseRecyclerAdapter<MeditationCollectBean.ResultBean.ListBean, ExamMeditationAdapter.ExamCollectionViewHolder> {

    private OnCollectionCancelListener onCollectionCancelListener;
    private OnItemClickListener onItemClickListener;
    /**
     * Kept for navigation. The course-detail branch casts it to Activity, so that path needs the
     * adapter to be built with an Activity context.
     */
    private final Context cxt;

    public ExamMeditationAdapter(Context context) {
        super(context);
        cxt = context;
    }

    @Override
    public ExamCollectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = mInflater.inflate(R.layout.item_box_collect, parent, false);

        return new ExamCollectionViewHolder(view);

    }

    @Override
    public void onBindViewHolder(ExamCollectionViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);


        // A new binding holder is created on each bind, so the views are looked up again every
        // time instead of being cached in the recycled holder.
        ViewHolder viewHolder = new ViewHolder(holder.itemView);
        MeditationCollectBean.ResultBean.ListBean bean = datas.get(position);
        viewHolder.tv.setText(bean.getTitle());
        // The summary and source-line visibility is reset on every bind, because a recycled row
        // may carry the state of a lesson row.
        viewHolder.tvSub.setVisibility(View.VISIBLE);
        viewHolder.tvSub.setText(bean.getSummary());
        viewHolder.tvFrom.setVisibility(View.GONE);
        viewHolder.iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        viewHolder.iv.setPadding(0, 0, 0, 0);

        String time = "";

        MeditationCollectBean.ResultBean.ListBean.LessonBean lesson = bean.getLesson();
        //音频 or 正念研习
        if (bean.getMode() == 1) {//音频
            viewHolder.tvSerials.setVisibility(View.GONE);
            time = CUtils.buildTimeMilli(bean.getDuration());
            viewHolder.ll.setOnClickListener(v -> {
                JumpTargetUtil.INSTANCE.toPlayAudioAct(cxt, bean.getId() + "", "", bean.getBg_image());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

        } else {
            viewHolder.tvSerials.setVisibility(View.VISIBLE);
            // A lesson inside a course shows the lesson title as the main text and the course
            // title as its source, and playback receives both ids.
            if (lesson != null) {
                time = CUtils.buildTimeMilli(bean.getDuration());
                viewHolder.tvFrom.setVisibility(View.VISIBLE);
                viewHolder.tvFrom.setText("来自：" + bean.getTitle());
                viewHolder.tv.setText(lesson.getTitle());
                viewHolder.ll.setOnClickListener(v -> {
                    JumpTargetUtil.INSTANCE.toPlayAudioAct(cxt, bean.getId() + "", lesson.getId() + "", bean.getBg_image());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

            } else {
                // A whole course shows its lesson count and duration; for example, a count of 5
                // gives "5节 · " followed by the duration text. A tap opens the course detail
                // screen.
                time = String.format("%s节 · %s", bean.getLesson_count(), CUtils.buildTimeMilli(bean.getDuration()));
                viewHolder.ll.setOnClickListener(v -> {
                    ToActUtils.toAct((Activity) cxt, MeditationDetailAct.class, bean.getId() + "");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
        }

        // Each branch assigns time, so the text always matches the current item.
        viewHolder.tvTime.setText(time);
        ImageLoader.load(cxt, bean.getBg_image(), viewHolder.iv, 2);

        // The delete area reports the item and its bound position to the cancel listener when one
        // is set, and the click is tracked either way.
        viewHolder.llDel.setOnClickListener(v -> {
            if (onCollectionCancelListener != null) {
                onCollectionCancelListener.onCancelCollection(bean, position);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void setOnCollectionCancelListener(OnCollectionCancelListener onCollectionCancelListener) {
        this.onCollectionCancelListener = onCollectionCancelListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnCollectionCancelListener {
        void onCancelCollection(MeditationCollectBean.ResultBean.ListBean bean, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(MineExamList exam, int position);

    }

    /**
     * This is the ButterKnife binding target: its annotated fields are filled by the matching
     * ViewBinding class when ButterKnife.bind runs in the constructor.
     */
    static class ViewHolder {
        @BindView(R.id.iv)
        AppCompatImageView iv;
        @BindView(R.id.label)
        TextView tv;
        @BindView(R.id.desc)
        TextView tvSub;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.content)
        LinearLayout ll;
        @BindView(R.id.tvSerials)
        TextView tvSerials;
        @BindView(R.id.llDel)
        LinearLayout llDel;
        @BindView(R.id.tvFrom)
        TextView tvFrom;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);

        }

    }

    /**
     * This is the adapter's holder type; binding reaches the row's views through its itemView via
     * the ButterKnife holder.
     */
    public class ExamCollectionViewHolder extends BaseViewHolder {
        ConstraintLayout mLayItem;
        RoundedImageView mRivImage;
        TextViewEndStr tvTitle;
        AppCompatTextView tvDesc;
        AppCompatTextView tvNumbers;
        AppCompatImageView ivCollect;
        LinearLayout llCollect;


        public ExamCollectionViewHolder(View itemView) {
            super(itemView);
            mLayItem = itemView.findViewById(R.id.cl_exam_item);
            mRivImage = itemView.findViewById(R.id.riv_image);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvDesc = itemView.findViewById(R.id.tv_desc);
            tvNumbers = itemView.findViewById(R.id.tv_numbers);
            ivCollect = itemView.findViewById(R.id.ivCollect);
            llCollect = itemView.findViewById(R.id.llCollect);

        }


    }

}
