/*
 * Shows an icon-font glyph as this ImageView's drawable, built with IconicsDrawable. XML
 * attributes may set a colour and a font size; the size is converted to dp and used for both width
 * and height. The setters only store the icon, colour and size and return this for chaining.
 * Nothing is built until update() rebuilds the drawable, so callers set the icon first and call
 * update() last.
 */
package cc.velnomex.kymeditation.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatImageView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.utils.SizeUtils;

import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.IIcon;

public class FontImageView extends AppCompatImageView {

    private final Context mContext;

    private final int mDefaultColor = Color.GRAY;
    private IIcon iIcon;
    private final int DEFAULT_FONT_SIZE = 18;
    private float mFontSize = SizeUtils.dp2px(DEFAULT_FONT_SIZE); //字体默认18dp
    private int mFontColor = Color.GRAY;
    private int dpX = DEFAULT_FONT_SIZE;
    private int dpY = DEFAULT_FONT_SIZE;
    private IconicsDrawable mIcon;

    public FontImageView(Context context) {
        this(context, null);
    }

    public FontImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FontImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

        // Attributes are matched by their index in R.styleable.FontImageView. Index 0 is read as a
        // colour and index 1 as a dimension in px, any other index is ignored, and attributes that
        // are absent keep the field defaults.
        TypedArray a = mContext.getTheme().obtainStyledAttributes(attrs, R.styleable.FontImageView, defStyleAttr, 0);
        int indexCount = a.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int attr = a.getIndex(i);
            switch (attr) {
                case 0:
                    mFontColor = a.getColor(attr, mDefaultColor);
                    break;
                case 1:
                    mFontSize = a.getDimension(attr, SizeUtils.dp2px(DEFAULT_FONT_SIZE));
                    break;
                default:
            }
        }
        a.recycle();


        this.init();
    }


    private void init() {


        // A size that is not positive leaves dpX and dpY at 18. Otherwise the px size is converted
        // back to dp for both axes, so the glyph is square.
        if (mFontSize > 0) {
            this.dpX = SizeUtils.px2dp(mFontSize);
            this.dpY = SizeUtils.px2dp(mFontSize);
        }

        // During construction iIcon is still null, so this returns without building a drawable.
        // Nothing shows until setFontIcon is followed by update().
        updateIconDrawable();


    }


    public FontImageView setFontIcon(IIcon iIcon) {
        // A null icon is ignored and any icon set earlier is kept.
        if (iIcon == null) {
            return this;
        }
        this.iIcon = iIcon;
        return this;
    }

    /**
     * 设置字体尺寸
     *
     * @param dpx dpx
     * @param dpy dpy
     * @return FontImageView
     */
    public FontImageView setSizeDp(int dpx, int dpy) {
        // Negative sizes are clamped to 0, so setSizeDp(-4, 16) stores 0 and 16. The new size
        // takes effect only after update().
        if (dpy < 0) {
            dpy = 0;
        }
        if (dpx < 0) {
            dpx = 0;
        }
        this.dpX = dpx;
        this.dpY = dpy;
        return this;
    }

    public void update() {
        updateIconDrawable();
    }

    private void updateIconDrawable() {

        if (iIcon == null) {
            return;
        }

        // A new drawable is built on every call from the current icon, colour and dp size. This is
        // the only place where the earlier setters take effect.
        mIcon = new IconicsDrawable(mContext)
                .icon(iIcon)
                .color(mFontColor)
                .sizeDpX(dpX)
                .sizeDpY(dpY);

        switchDrawable();
    }

    private void switchDrawable() {

        if (mIcon == null) {
            return;
        }
        setImageDrawable(mIcon);
    }

    /**
     * Only stores the colour; the icon on screen keeps its old colour until update().
     */
    public FontImageView setFontColor(@ColorInt int fontColor) {
        mFontColor = fontColor;
        return this;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
