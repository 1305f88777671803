/*
 * Lays out a vertical column of course items and draws a thin vertical line in each gap above
 * them. setDatas inflates one small or big item per course, binds its title, image and click, and
 * adds it at a fixed size. onMeasure sums the children's heights. On every draw pass, preDraw uses
 * that sum to re-lay the children with even gaps and records each gap in mPoints. dispatchDraw
 * then draws a line through each gap.
 */
package cc.velnomex.kymeditation.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.courses.Course;
import cc.velnomex.kymeditation.interfaces.OnCourseClickListener;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.SizeUtils;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class PendantView extends LinearLayout {


    private static final String TAG = "PendantView";
    private LayoutInflater mInflater;
    private final List<Course> mCourseList = new ArrayList<>();
    private final Context mContext;
    private OnCourseClickListener listener;
    private boolean isFirstOneSmall;
    private int mWidth;
    private int mHeight;
    private int mStart;
    private int mEnd;
    /**
     * Each point holds one gap as a pair of vertical offsets. x is the gap's top and y its bottom;
     * neither is a screen coordinate.
     */
    List<Point> mPoints = new ArrayList<>();
    Paint mPaint;

    /**
     * Recomputed on every measure pass; preDraw subtracts it from the view height to share the
     * free space out as gaps.
     */
    private int mChildTotalHeight;
    private float childHeight = 0;
    private int mSegmentLength;

    public PendantView(Context context) {
        this(context, null);
    }

    public PendantView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PendantView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    public void init() {
        mInflater = LayoutInflater.from(mContext);
        setOrientation(LinearLayout.VERTICAL);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.parseColor("#33FFFFFF"));
        mPaint.setStrokeWidth(3);
    }


    @Override
    protected void dispatchDraw(Canvas canvas) {

        super.dispatchDraw(canvas);

        LogUtils.e("dispatchDraw >> ");

            // Runs after super has drawn the children, on every draw pass. It rebuilds mPoints
            // each time, so the adjustments below never accumulate across frames.
            preDraw();
            for (int i = 0; i < mPoints.size(); i++) {
                Point point = mPoints.get(i);
                if (point.x > 80) {
                    point.x -=  80;
                }
                if (point.y > 0) {
                    point.y = point.y + 50;
                }
                // The line runs at the horizontal centre, where the children sit because of
                // CENTER_HORIZONTAL gravity.
                canvas.drawLine(mWidth / 2, point.x, mWidth / 2, point.y, mPaint);
            }


    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int childCount = this.getChildCount();
        // The reset keeps repeated measure passes from adding up. A child measured at zero height
        // counts as 100 dp, matching the fallback in preDraw.
        mChildTotalHeight = 0;
        for (int i = 0; i < childCount; i++) {
            childHeight = getChildAt(i).getMeasuredHeight();

            if (childHeight == 0) {
                childHeight = SizeUtils.dp2px(100);
            }
            mChildTotalHeight += (int) childHeight;
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

    }



    private void preDraw() {

        mWidth = getWidth();
        mHeight = getHeight();
        if (mHeight == 0) {
            mHeight = SizeUtils.sp2px(400);
        }
        if (mPoints != null) mPoints.clear();
        mStart = 0;
        mEnd = 0;
        int childCount = getChildCount();

        // With one or two children the gap is a fixed 80 dp. Otherwise the free height is split
        // into childCount + 1 parts. For example, a height of 1200 px, children totalling 900 px
        // and 5 children give 300 / 6 = 50 px per gap. The result goes negative if the children
        // are taller than the view.
        if (childCount <= 2) {

            mSegmentLength = SizeUtils.dp2px(80);

        } else {
            mSegmentLength = (mHeight - mChildTotalHeight) / (childCount + 1);
        }
        mStart = 0;
        mEnd = mSegmentLength;
        LogUtils.e("mWidth >> " + mWidth + "\n" +
                "mHeight >> " + mHeight);
        // Child i is placed below its gap. Its point spans from the previous child's bottom, or 0
        // for the first child, to that child's top.
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            Point point = new Point(mStart, mEnd);
            mPoints.add(point);
            int childWidth = childView.getMeasuredWidth();
            int childHeight = childView.getMeasuredHeight();

            if (childHeight == 0) {
                childHeight = SizeUtils.dp2px(100);
            }
            childView.layout(0, mEnd, childWidth, mEnd + childHeight);
            // The next gap starts at the measured height, not at the 100 dp fallback used for
            // layout just above.
            mStart = mEnd + childView.getMeasuredHeight();
            mEnd = mStart + mSegmentLength;
        }

    }


    public void setDatas(List<Course> courseList) {
        if (CollectionUtil.isEmpty(courseList)) return;
        // The data list and the views added by earlier calls are both replaced.
        mCourseList.clear();
        mCourseList.addAll(courseList);
        removeAllViews();

        // The small and big layouts alternate so that the last item is always small. Three courses
        // give small, big, small; four give big, small, big, small.
        isFirstOneSmall = (courseList.size() % 2) == 1;

        for (int i = 0; i < mCourseList.size(); i++) {
            View view = null;

            if (isFirstOneSmall) {
                if (i % 2 == 0) {
                    view = mInflater.inflate(R.layout.view_audio_small, null);

                } else {
                    view = mInflater.inflate(R.layout.view_audio_big, null);

                }
            } else {
                if (i % 2 == 1) {
                    view = mInflater.inflate(R.layout.view_audio_small, null);
                } else {
                    view = mInflater.inflate(R.layout.view_audio_big, null);

                }
            }



            setItemData(view, mCourseList.get(i));
            addChildItem(view);
        }

    }


    private void addChildItem(View view) {
        LogUtils.e("mHeight >>>>>>>>>>>> " + getHeight());
        // Every item gets the same fixed size, whatever the inflated layout declares.
        LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.width = SizeUtils.sp2px(140);
        params.height = SizeUtils.dp2px(95);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        addView(view, params);
    }

    private void setItemData(View view, Course course) {
        LinearLayout linearLayout = view.findViewById(R.id.ll_grid_item);
        ImageView imageView = view.findViewById(R.id.iv_grid);
        TextView textView = view.findViewById(R.id.tv_course_title);
        textView.setText(course.getTitle());
        Glide.with(mContext).load(course.getCommend_img_show()).into(imageView);
        // The listener is read at click time, so it can be set before or after setDatas. The click
        // is also reported to the SensorsData tracking helper.
        linearLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onClickCourse(course);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void setOnCourseClickListener(OnCourseClickListener listener) {
        this.listener = listener;
    }


    public interface OnCoursePendantClickListener {
        void onCourseClick(Course course);
    }


}
