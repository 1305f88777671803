/*
 * Shows rows of grouped courses in a RecyclerView, with one PendantView per CourseContainer. Each
 * row's view type comes from the container's size, but every type is inflated into the same
 * pendant layout. Binding hands the container's course list to the PendantView. A course click
 * inside a row travels from the PendantView's own listener up to the one OnCourseClickListener set
 * through setOnCourseClickLister. That listener is read when the click happens, so it may be set
 * after rows are bound.
 */
package cc.velnomex.kymeditation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseViewHolder;
import cc.velnomex.kymeditation.base.KYBaseRecyclerAdapter;
import cc.velnomex.kymeditation.bean.courses.Course;
import cc.velnomex.kymeditation.bean.courses.CourseContainer;
import cc.velnomex.kymeditation.interfaces.OnCourseClickListener;
import cc.velnomex.kymeditation.view.PendantView;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class AudioSubRecyclerAdapter extends KYBaseRecyclerAdapter<CourseContainer, BaseViewHolder> {

    public static final int TYPE_THREE = 0;
    public static final int TYPE_FOUR = 1;

    public AudioSubRecyclerAdapter(Context context, LayoutInflater inflater) {
        super(context, inflater);
    }

    /**
     * Maps a container of 3 courses to TYPE_THREE (0) and one of 4 to TYPE_FOUR (1); any other
     * size, or a null list, falls back to the base class type.
     */
    @Override
    public int getItemViewType(int position) {
        if (datas != null) {
            CourseContainer courseContainer = datas.get(position);
            int size = courseContainer.getSize();
            switch (size) {
                case 3:
                    return TYPE_THREE;
                case 4:
                    return TYPE_FOUR;
            }
        }
        return super.getItemViewType(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so both types get the same layout, and inflating with a null parent
        // means the layout's root params are not resolved against the RecyclerView.
        return new PendantViewHolder(mInflater.inflate(R.layout.view_item_pendant, null));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        CourseContainer courseContainer = datas.get(position);
        // A null entry returns early and leaves the recycled holder showing what it was last bound
        // to.
        if (courseContainer == null) return;
        if (holder instanceof PendantViewHolder) {
            PendantViewHolder pendantViewHolder = (PendantViewHolder) holder;
            pendantViewHolder.mPendantView.setDatas(courseContainer.getCourseList());
            // A new listener on every bind replaces the one left from the holder's previous
            // position, so clicks report courses of the container currently bound.
            pendantViewHolder.mPendantView.setOnCourseClickListener(new OnCourseClickListener() {
                @Override
                public void onClickCourse(Course course) {
                    if (onCourseClickListener != null) {
                        onCourseClickListener.onClickCourse(course);
                    }
                }
            });
        }
    }

    /**
     * Fills one course cell with the title text and the commend image loaded by Glide. Its click
     * passes the course to the adapter listener and then reports the click to Sensors
     * auto-tracking.
     */
    private void setCourseData(Course courseOne, LinearLayout llPendant, ImageView ivCommendIcon, TextView tvDesc) {
        tvDesc.setText(courseOne.getTitle());
        Glide.with(mContext).load(courseOne.getCommend_img_show()).into(ivCommendIcon);
        llPendant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCourseClickListener != null) {
                    onCourseClickListener.onClickCourse(courseOne);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


    public static class PendantViewHolder extends BaseViewHolder {
        public PendantView mPendantView;

        public PendantViewHolder(View itemView) {
            super(itemView);
            mPendantView = (PendantView) itemView.findViewById(R.id.pendant_view);
        }
    }

    /**
     * Shared by every row; while it is null, course clicks are dropped.
     */
    private OnCourseClickListener onCourseClickListener;

    public void setOnCourseClickLister(OnCourseClickListener listener) {
        this.onCourseClickListener = listener;
    }
}
