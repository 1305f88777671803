/*
 * Lists lessons one row each, showing number, title and duration, and passes row taps and
 * play-button taps to an OnUserOperationListener. Each bind sets the selected state of five views
 * from hasStudy. canStudy decides whether the row is clickable with a play icon or shows a lock
 * with no row click. The listener is read when a tap happens, and both callbacks receive the
 * lesson and the position it had when bound.
 */
package cc.velnomex.kymeditation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.KYBaseRecyclerAdapter;
import cc.velnomex.kymeditation.bean.courses.Lesson;
import cc.velnomex.kymeditation.fonts.KYFont;
import cc.velnomex.kymeditation.utils.KYTimeUtils;
import cc.velnomex.kymeditation.view.KyFontImageView;

import com.dalnotra.kotlin.utils.KYClickListener;

/**
 * 课程窗口
 */
public class LessonsAdapter extends KYBaseRecyclerAdapter<Lesson, LessonsAdapter.CourseViewHolder> {

    public LessonsAdapter(Context context, LayoutInflater inflater) {
        super(context, inflater);
    }


    @Override
    public CourseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder gets the adapter context along with the inflated row.
        return new CourseViewHolder(mContext, mInflater.inflate(R.layout.view_item_meditation_test, parent, false));
    }

    @Override
    public void onBindViewHolder(final CourseViewHolder holder, final int position) {
        final Lesson lesson = datas.get(position);
        holder.mTvCourseTitle.setText(lesson.getTitle());
        // resource_time is in seconds and is formatted by KYTimeUtils.secToTime. The lesson number
        // goes through String.valueOf so that setText does not take the int as a resource id.
        holder.mTvDuration.setText(KYTimeUtils.secToTime(lesson.getResource_time()));
        holder.mTvCourseNum.setText(String.valueOf(lesson.getLesson()));
        // The play listener is set on every bind, even for locked lessons, where the play icon is
        // hidden.
        holder.mIvPlay.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (listener != null) {
                    listener.onClickPlay(lesson, position);
                }
            }
        });
        // All five views share the studied flag, so the whole row switches together; false clears
        // the selected state left on a recycled row.
        boolean hasStudy = lesson.hasStudy();
        holder.mTvCourseTitle.setSelected(hasStudy);
        holder.mTvCourseNum.setSelected(hasStudy);
        holder.mTvDuration.setSelected(hasStudy);
        holder.mIvPlay.setSelected(hasStudy);
        holder.mIvClock.setSelected(hasStudy);
        if (lesson.canStudy()) {
            holder.rlItem.setOnClickListener(new KYClickListener() {

                @Override
                public void dealClick(View v) {
                    if (listener != null) {
                        listener.onClickItem(lesson, position);
                    }
                }
            });
            holder.mIvLock.setVisibility(View.GONE);
            holder.mIvPlay.setVisibility(View.VISIBLE);
        } else {
            // Holders are reused, so clearing the listener stops a row once bound to an unlocked
            // lesson from keeping its click.
            holder.rlItem.setOnClickListener(null);
            holder.mIvLock.setVisibility(View.VISIBLE);
            holder.mIvPlay.setVisibility(View.GONE);
        }
    }

    public static class CourseViewHolder extends RecyclerView.ViewHolder {

        public TextView mTvCourseNum;
        public TextView mTvCourseTitle;
        public KyFontImageView mIvPlay;
        public KyFontImageView mIvLock;
        public KyFontImageView mIvClock;
        public TextView mTvDuration;
        public RelativeLayout rlItem;

        public CourseViewHolder(Context context, @NonNull View itemView) {
            super(itemView);
            mTvCourseNum = itemView.findViewById(R.id.tv_course_num);
            mTvCourseTitle = itemView.findViewById(R.id.tv_course_title);
            mIvClock = itemView.findViewById(R.id.iv_clock);
            mIvPlay = itemView.findViewById(R.id.iv_play);
            mIvLock = itemView.findViewById(R.id.iv_pause);
            mTvDuration = itemView.findViewById(R.id.tv_duration);
            rlItem = itemView.findViewById(R.id.rl_item);
            initView(context);
        }

        /**
         * Sets three glyphs at 19 by 19 dp: play on mIvPlay, the clock on mIvClock and the lock on
         * mIvLock.
         */
        private void initView(Context context) {

            mIvPlay.setFontIcon(KYFont.Icon.ky_course_list_play)
                    .setSizeDp(19, 19)
                    .update();

            mIvClock.setFontIcon(KYFont.Icon.ky_course_clock)
                    .setSizeDp(19, 19)
                    .update();

            mIvLock.setFontIcon(KYFont.Icon.ky_audio_lock)
                    .setSizeDp(19, 19)
                    .update();

        }
    }

    /**
     * The single receiver for both kinds of tap; while it is null, taps are dropped.
     */
    private OnUserOperationListener listener;

    public void setOnUserOperationListener(OnUserOperationListener listener) {
        this.listener = listener;
    }

    /**
     * onClickPlay fires from the play icon and onClickItem from the whole row, the latter only for
     * lessons that can be studied.
     */
    public interface OnUserOperationListener {
        void onClickPlay(Lesson course, int position);

        void onClickItem(Lesson course, int position);
    }
}
