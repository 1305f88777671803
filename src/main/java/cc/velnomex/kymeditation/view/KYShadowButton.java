/*
 * Builds a button from an inflated layout: a foreground layer holding text and an optional font
 * icon sits over a separate shadow layer. Four offsets, read from XML attributes or later from a
 * Rect, become margins on both layers. The shadow layer's margins are mirrored, so the two layers
 * are displaced in opposite directions. The shadow image comes from the shadowView attribute or
 * setImageResource, and text and icon are set through the public setters after construction.
 */
package cc.velnomex.kymeditation.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatImageView;

import cc.velnomex.kymeditation.R;

import com.mikepenz.iconics.typeface.IIcon;

/**
 * 自定义按钮
 *
 * 有阴影等UI效果
 */
public class KYShadowButton extends FrameLayout {
    private LinearLayout mLayDesc;
    private TextView mTvDEsc;
    private FrameLayout mLayShadow;
    private AppCompatImageView ivShadow;
    private static final String TAG = "KYShadowButton";
    /**
     * Pixel margins for the foreground layer; onSetOffsets applies them mirrored to the shadow
     * layer.
     */
    private int mStartOffset, mEndOffset, mTopOffset, mBottomOffset;

    private final Context mContext;
    private int mShadowViewId;
    private FontImageView mImgFont;

    public KYShadowButton(Context context) {
        this(context, null);
    }

    public KYShadowButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KYShadowButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        mContext = context;

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.KYShadowButton);

        final int N = a.getIndexCount();
        for (int i = 0; i < N; ++i) {
            int attr = a.getIndex(i);
            if (attr == R.styleable.KYShadowButton_topOffset) {
                mTopOffset = a.getDimensionPixelSize(R.styleable.KYShadowButton_topOffset, 0);

            } else if (attr == R.styleable.KYShadowButton_bottomOffset) {
                mBottomOffset = a.getDimensionPixelSize(R.styleable.KYShadowButton_bottomOffset, 0);

            } else if (attr == R.styleable.KYShadowButton_startOffset) {
                mStartOffset = a.getDimensionPixelSize(R.styleable.KYShadowButton_startOffset, 0);

            } else if (attr == R.styleable.KYShadowButton_endOffset) {
                mEndOffset = a.getDimensionPixelSize(R.styleable.KYShadowButton_endOffset, 0);

            } else if (attr == R.styleable.KYShadowButton_shadowView) {
                // The -1 fallback marks a value that is not a resource, which init turns into an
                // empty shadow image.
                mShadowViewId = a.getResourceId(R.styleable.KYShadowButton_shadowView, -1);
            }
        }
        a.recycle();

        init();
    }

    private void init() {

        // Attaches the inflated views to this FrameLayout; every findViewById below depends on
        // this happening first.
        LayoutInflater.from(mContext).inflate(R.layout.view_ky_shadow_btn, this, true);
        mLayDesc = findViewById(R.id.ll_foreground);
        mTvDEsc = findViewById(R.id.tv_desc);
        ivShadow = findViewById(R.id.iv_shadow);
        mLayShadow = findViewById(R.id.fl_shadow);
        mImgFont = findViewById(R.id.iv_font);
        if (mShadowViewId != -1) {
            ivShadow.setImageResource(mShadowViewId);
        } else {
            ivShadow.setImageDrawable(null);
        }

        onSetOffsets();
    }

    public void setText(@StringRes int strRes) {

        mTvDEsc.setText(strRes);
    }

    public void setText(CharSequence text) {

        mTvDEsc.setText(text);
    }

    public void setFontImage(IIcon iIcon, int dpX, int dpY, int color) {
        // Does nothing when the layout has no iv_font view. Otherwise it shows the icon and
        // applies colour, size and glyph through chained setters ending in update().
        if (mImgFont == null) {
            return;
        }
        mImgFont.setVisibility(VISIBLE);
        mImgFont.setFontColor(color)
                .setSizeDp(dpX, dpY)
                .setFontIcon(iIcon)
                .update();
    }

    public void showFont(boolean visible) {

        mImgFont.setVisibility(visible? VISIBLE:GONE);
    }

    private void onSetOffsets() {
        // The cast needs the foreground and shadow views' parent to hand out FrameLayout params;
        // otherwise construction fails with a ClassCastException. The params objects are changed
        // in place.
        LayoutParams frontParams = (LayoutParams) mLayDesc.getLayoutParams();
        Log.i(TAG, "mTopOffset >> " + mTopOffset +
                "\nmBottomOffset >> " + mBottomOffset +
                "\nmStartOffset >> " + mStartOffset +
                "\nmEndOffset >> " + mEndOffset);

        frontParams.leftMargin = mStartOffset;
        frontParams.topMargin = mTopOffset;
        frontParams.rightMargin = mEndOffset;
        frontParams.bottomMargin = mBottomOffset;

        LayoutParams shadowParams = (LayoutParams) mLayShadow.getLayoutParams();
        // Vertical and horizontal offsets are swapped for the shadow. With start 4, end 0, top 2
        // and bottom 6, the foreground gets left 4, top 2, right 0, bottom 6, and the shadow gets
        // left 0, top 6, right 4, bottom 2.
        shadowParams.topMargin = mBottomOffset;
        shadowParams.bottomMargin = mTopOffset;

        shadowParams.leftMargin = mEndOffset;
        shadowParams.rightMargin = mStartOffset;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {

        super.onLayout(changed, left, top, right, bottom);

    }

    public void setImageResource(int iconShadowView) {

        if (ivShadow != null) {
            ivShadow.setImageResource(iconShadowView);
        }
    }

    public void setOffsets(Rect mContentPadding) {
        // A null Rect leaves the current offsets untouched. Otherwise left and right map to start
        // and end, and the margins are applied again.
        if (mContentPadding == null) {
            return;
        }
        this.mStartOffset = mContentPadding.left;
        this.mEndOffset = mContentPadding.right;
        this.mTopOffset = mContentPadding.top;
        this.mBottomOffset = mContentPadding.bottom;

        onSetOffsets();
    }
}
