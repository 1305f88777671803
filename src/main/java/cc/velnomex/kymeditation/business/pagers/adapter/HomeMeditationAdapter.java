/*
 * Shows a list of Course items as rows from ky_item_home_meditation. Each row has a title in a
 * MarqueeTextview and an image loaded through the ImageLoaderV4 singleton. Binding reads the
 * course at the position. Tapping the row's course layout forwards the course to the
 * OnCourseClickListener registered through setOnCourseClickLister, and then reports the click to
 * Sensors analytics.
 */
package cc.velnomex.kymeditation.business.pagers.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseViewHolder;
import cc.velnomex.kymeditation.base.KYBaseRecyclerAdapter;
import cc.velnomex.kymeditation.bean.courses.Course;
import cc.velnomex.kymeditation.imageloader.ImageLoaderV4;
import cc.velnomex.kymeditation.interfaces.OnCourseClickListener;
import com.makeramen.roundedimageview.RoundedImageView;
import cc.velnomex.ky.mvp.ui.activity.teaparty.widget.MarqueeTextview;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * describe: 首页冥想课程栏目的recycleview
 */
public class HomeMeditationAdapter extends KYBaseRecyclerAdapter<Course, HomeMeditationAdapter.HomeMeditationViewHolder> {

    private OnCourseClickListener onCourseClickListener;

    public HomeMeditationAdapter(Context context) {
        super(context);
    }

    @Override
    public HomeMeditationViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new HomeMeditationViewHolder(mInflater.inflate(R.layout.ky_item_home_meditation, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(HomeMeditationViewHolder viewHolder, final int position) {
        super.onBindViewHolder(viewHolder, position);
        final Course course = datas.get(position);
        viewHolder.mTvTitle.setText(course.getTitle());
        ImageLoaderV4.getInstance().displayImage(mContext, course.getCommend_img_show(), viewHolder.mImgMeditation);
        // The listener is looked up at click time, so it may be set after binding. The analytics
        // call runs after it whether or not a listener is set.
        viewHolder.mLayCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCourseClickListener != null) {
                    onCourseClickListener.onClickCourse(course);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Passing null leaves clicks reaching only the analytics call.
     */
    public void setOnCourseClickLister(OnCourseClickListener onCourseClickLister) {
        this.onCourseClickListener = onCourseClickLister;
    }

    /**
     * The fields are public so the adapter reads them directly. The casts must match the view
     * types declared in ky_item_home_meditation, or construction throws ClassCastException.
     */
    public static class HomeMeditationViewHolder extends BaseViewHolder {

        public RoundedImageView mImgMeditation;
        public MarqueeTextview mTvTitle;
        public LinearLayout mLayCourse;

        public HomeMeditationViewHolder(View view) {
            super(view);
            mImgMeditation = (RoundedImageView) view.findViewById(R.id.riv_meditation);
            mTvTitle = (MarqueeTextview) view.findViewById(R.id.tv_meditation_title);
            mLayCourse = (LinearLayout) view.findViewById(R.id.ll_course);
        }

    }

}
