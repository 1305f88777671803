/*
 * Lays out a course list that mixes section headers, course cards and empty placeholder rows,
 * picking each row's holder from the Course's ui type. Types 1, 0 and 2 map to TitleViewHolder,
 * CourseViewHolder and NullViewHolder. onBindViewHolder then dispatches on the holder class: a
 * header gets the parent title, and a card gets its title, duration, learner count and cover
 * image. Card widths come from the screen width read once in the constructor. Card clicks go to
 * the OnCourseClickListener, which is looked up at click time.
 */
package cc.velnomex.kymeditation.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseViewHolder;
import cc.velnomex.kymeditation.base.KYBaseRecyclerAdapter;
import cc.velnomex.kymeditation.bean.courses.Course;
import cc.velnomex.kymeditation.fonts.KYFont;
import cc.velnomex.kymeditation.interfaces.OnCourseClickListener;
import cc.velnomex.kymeditation.utils.KYTimeUtils;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.ScreenUtils;
import cc.velnomex.kymeditation.utils.SizeUtils;
import com.blankj.utilcode.util.Utils;

import com.bumptech.glide.Glide;
import com.dalnotra.kotlin.utils.KYClickListener;
import com.mikepenz.iconics.IconicsDrawable;

public class CourseRecyclerAdapter extends KYBaseRecyclerAdapter<Course, BaseViewHolder> {


    /**
     * Screen width in pixels, read once at construction and used to size every card's cover image.
     */
    private final int mScreenWidth;

    public CourseRecyclerAdapter(Context context, LayoutInflater inflater) {
        super(context, inflater);
        mScreenWidth = ScreenUtils.getScreenWidth();
    }


    /**
     * The view type is the Course's own ui type value, unchanged; a null list falls back to the
     * base class type.
     */
    @Override
    public int getItemViewType(int position) {
        if (datas != null) {
            Course course = datas.get(position);
            return course.getUiType();
        }
        return super.getItemViewType(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LogUtils.e("viewType >> " + viewType);
        BaseViewHolder holder = null;
        // Only ui types 0, 1 and 2 produce a holder; any other value leaves holder null.
        switch (viewType) {

            case 0:
                CourseViewHolder courseViewHolder = new CourseViewHolder(mInflater.inflate(R.layout.view_item_vertical, parent, false));
                // The params object is changed in place, once per created holder, so recycled card
                // holders keep this size.
                ViewGroup.LayoutParams layoutParams = courseViewHolder.ivBgLeft.getLayoutParams();
                // Two cards share a row, so the cover takes half of the screen width less 55dp,
                // and its height keeps a 35:32 ratio. For example, a 1080px screen at 3x density
                // gives (1080 - 165) / 2 = 457px wide and 457 * 35 / 32 = 499px high, after
                // integer division.
                int imageViewWidth = (mScreenWidth - SizeUtils.dp2px(55)) / 2;
                layoutParams.width = imageViewWidth;
                layoutParams.height = imageViewWidth * 35 / 32;
                holder = courseViewHolder;
                break;
            case 2:
                holder = new NullViewHolder(mInflater.inflate(R.layout.view_item_nullt, parent, false));
                break;
            case 1:
                holder = new TitleViewHolder(mInflater.inflate(R.layout.view_item_vertical_header, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Dispatch goes by holder class, not by viewType, so every holder that is neither a title
        // nor a card goes to setNullData.
        if (holder instanceof TitleViewHolder) {
            setTitleData((TitleViewHolder) holder, position);
        } else if (holder instanceof CourseViewHolder) {
            setItemData((CourseViewHolder) holder, position);
        } else {
            setNullData(holder, position);
        }
    }


    /**
     * Placeholder rows carry no data, so nothing is bound.
     */
    private void setNullData(BaseViewHolder holder, int position) {
    }


    /**
     * A null course skips binding and leaves the holder's previous content and click listener in
     * place.
     */
    private void setItemData(CourseViewHolder viewHolder, int position) {
        Course course = datas.get(position);
        if (course == null) {
            return;
        }
        viewHolder.tvCourseTitleLeft.setText(course.getTitle());
        // Duration is stored in seconds and formatted by KYTimeUtils.secToTime; the learner count
        // is filled into the learn_num_formatter string resource.
        viewHolder.tvDurationLeft.setText(KYTimeUtils.secToTime(course.getLesson_time_count()));
        viewHolder.tvLearnNumLeft.setText(String.format(mContext.getString(R.string.learn_num_formatter), course.getLearn_num()));
        Glide.with(mContext).load(course.getCommend_img_show()).into(viewHolder.ivBgLeft);
        // The listener captures this course, so each bind replaces the one from the holder's
        // previous position; taps arrive through KYClickListener.dealClick.
        viewHolder.rlContainer.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (onCourseClickListener != null) {
                    onCourseClickListener.onClickCourse(course);
                }
            }
        });
    }


    private void setTitleData(TitleViewHolder viewHolder, int position) {
        Course course = datas.get(position);
        if (course == null) {
            return;
        }
        // Header rows show the course's parent title, not its own title.
        viewHolder.tvTitle.setText(course.getParentTitle());
    }

    public class CourseViewHolder extends BaseViewHolder {

        public RelativeLayout rlContainer;
        public ImageView ivBgLeft;
        public ImageView ivClockLeft;
        public TextView tvCourseTitleLeft;
        public TextView tvDurationLeft;
        public TextView tvLearnNumLeft;

        public CourseViewHolder(View view) {
            super(view);
            rlContainer = view.findViewById(R.id.rl_course_container);
            ivBgLeft = view.findViewById(R.id.rounded_image_view_left);
            ivClockLeft = view.findViewById(R.id.iv_clock_left);
            tvCourseTitleLeft = view.findViewById(R.id.tv_course_title_left);
            tvDurationLeft = view.findViewById(R.id.tv_duration_left);
            tvLearnNumLeft = view.findViewById(R.id.tv_learn_num_left);

            // The clock icon is a tinted font glyph drawn at 10dp by 18dp, built once when the
            // holder is created and kept across binds.
            IconicsDrawable drawable = new IconicsDrawable(Utils.getApp())
                    .icon(KYFont.Icon.ky_course_clock)
                    .color(Color.parseColor("#F1F6F7"))
                    .sizeDpX(10)
                    .sizeDpY(18);


            ivClockLeft.setImageDrawable(drawable);
        }
    }

    public class NullViewHolder extends BaseViewHolder {

        public NullViewHolder(View view) {
            super(view);
        }
    }

    public class TitleViewHolder extends BaseViewHolder {

        public TextView tvTitle;

        public TitleViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_header_vertical);
        }
    }

    /**
     * Null until set; until then card clicks are ignored.
     */
    private OnCourseClickListener onCourseClickListener;

    public void setOnCourseClickListener(OnCourseClickListener listener) {
        this.onCourseClickListener = listener;
    }
}
