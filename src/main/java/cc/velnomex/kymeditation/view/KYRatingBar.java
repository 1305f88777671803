/*
 * Lays out a horizontal row of icon_evaluate images inside a LinearLayout, one child per item,
 * built once at construction. The constructor reads the item count, gap and width from styled
 * attributes, and only then does init create the children from those fields. The count and gap
 * must therefore be set before init runs.
 */
package cc.velnomex.kymeditation.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.SizeUtils;

/**
 * 多功能评分Bar
 */
public class KYRatingBar extends LinearLayout {
    /**
     * Fallback for the item-width attribute, converted from dp to pixels once per instance.
     */
    private final float mDefaultWidth = SizeUtils.dp2px(16f);
    private float mItemMargin = SizeUtils.dp2px(10f);
    private float mItemWidth;
    private int mItemCount;
    private final int mDefaultCount = 5;
    private final Context mContext;

    public KYRatingBar(Context context) {
        this(context,null);
    }

    public KYRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public KYRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // Set before the attributes are read, so a layout without the count attribute still gets
        // five items.
        mItemCount = mDefaultCount;
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.KYInsetsFrameLayout, defStyleAttr, 0);
        int indexCount = attributes.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int attr = attributes.getIndex(i);
            // Cases compare the styleable index returned by getIndex. Values 0, 2 and 3 select
            // attributes by their position in the styleable array, not by resource id.
            switch (attr){
                case 0:
                    mItemCount = attributes.getInt(0, mDefaultCount);
                    break;
                case 2:
                    mItemMargin = attributes.getDimension(attr, 5.0f);
                    break;
                case 3:
                    mItemWidth = attributes.getDimension(attr, mDefaultWidth);
                    break;
            }
        }
        attributes.recycle();
        LogUtils.e("mItemWidth >> "+mItemWidth);
        LogUtils.e("mItemCount >> "+mItemCount);

        init();
    }

    private void init() {
        // With a count of 0 or less the loop adds nothing and the bar stays empty.
        for (int i = 0; i < mItemCount; i++) {
            AppCompatImageView imageView = new AppCompatImageView(mContext);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.width = SizeUtils.dp2px(32f);
            params.height = SizeUtils.dp2px(32f);
            imageView.setLayoutParams(params);
            imageView.setImageResource(R.drawable.icon_evaluate);
            // Only items after the first get a left margin, so gaps fall between icons: five items
            // with a 10 dp gap leave four gaps, 40 dp in all. The params object is already
            // attached to the view, so setting the margin after setLayoutParams still takes effect
            // when addView lays it out.
            if (i>0) {
                params.leftMargin = (int) mItemMargin;
            }
            addView(imageView);
        }
    }

    private int mDownX;
    private int mDownY;
    private int mMoveX;
    private int mMoveY;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action){
            case MotionEvent.ACTION_CANCEL:
                break;
            case MotionEvent.ACTION_DOWN:

                break;
            case MotionEvent.ACTION_MOVE:

                break;
            case MotionEvent.ACTION_UP:

                break;
        }
        return super.onTouchEvent(event);
    }
}
