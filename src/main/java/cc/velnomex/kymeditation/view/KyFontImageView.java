/*
 * Image view that draws a font glyph with Iconics, keeping one drawable for the normal state and
 * one for the selected state at the same dp size. Setters for icons and size only store values and
 * return this for chaining. update() or setFontColor rebuilds both drawables, and setSelected
 * swaps between them without rebuilding. Colours come from XML attributes, with built-in defaults.
 */
package cc.velnomex.kymeditation.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fonts.KYFont;

import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.IIcon;

public class KyFontImageView extends AppCompatImageView {
    private final Context mContext;

    public KyFontImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;
        // Field initializers run before this body, so the default colours below are already set
        // when an attribute is missing.
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.KyFontImageView, defStyleAttr, 0);
        int indexCount = attributes.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int attr = attributes.getIndex(i);
            // The cases match styleable positions 0 and 1 as returned by getIndex, not resource
            // ids.
            switch (attr){
                case 0:
                    mNormalColor = attributes.getColor(attr, mDefaultNormalColor);
                    break;
                case 1:
                    mSelectedColor = attributes.getColor(attr, mDefaultSelectedColor);
                    break;
            }
        }
        attributes.recycle();
        init();
    }

    private void init() {
        updateIconDrawable();
    }

    public KyFontImageView(Context context) {
        this(context, null);
    }

    public KyFontImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private IIcon iIcon = KYFont.Icon.ky_comment_praise;
    /**
     * Sets the glyph for both states; a null icon is ignored. The drawables keep the old glyph
     * until update() runs.
     */
    public KyFontImageView setFontIcon(IIcon icon){
        if (icon == null) {
            return this;
        }
        iIcon = icon;
        iIconNormal = icon;
        iIconSelected = icon;
        return this;
    }

    private IIcon iIconNormal = KYFont.Icon.ky_comment_praise;
    public KyFontImageView setFontIconNormal(IIcon icon){
        if (icon == null) {
            return this;
        }
        iIconNormal = icon;
        return this;
    }
    private IIcon iIconSelected = KYFont.Icon.ky_comment_praise;
    public KyFontImageView setFontIconSelected(IIcon icon){
        if (icon == null) {
            return this;
        }
        iIconSelected = icon;
        return this;
    }

    private int dpX = 21, dpY = 21; 
    public KyFontImageView setSizeDp(int dpX, int dpY) {
        // Negative sizes are clamped to zero: (-4, 30) is stored as (0, 30). Nothing is redrawn
        // until update().
        if (dpY < 0) {
            dpY = 0;
        }
        if (dpX < 0) {
            dpX = 0;
        }
        this.dpX = dpX;
        this.dpY = dpY;
        return this;
    }

    public void update() {
        updateIconDrawable();
    }

    private final int mDefaultSelectedColor = Color.parseColor("#5498C5");
    private final int mDefaultNormalColor = Color.GRAY;
    private int mNormalColor = mDefaultNormalColor;
    private int mSelectedColor = mDefaultSelectedColor;
    private IconicsDrawable mIconNormal;
    private IconicsDrawable mIconSelected;
    private void updateIconDrawable() {
        // Each call creates two new drawables, so any colour, icon or size set earlier is applied
        // here together.
        mIconNormal = new IconicsDrawable(mContext)
                        .icon(iIconNormal)
                        .color(mNormalColor)
                        .sizeDpX(dpX)
                        .sizeDpY(dpY);
        mIconSelected = new IconicsDrawable(mContext)
                .icon(iIconSelected)
                .color(mSelectedColor)
                .sizeDpX(dpX)
                .sizeDpY(dpY);
        switchDrawable();
    }

    private void switchDrawable() {
        // Covers setSelected calls made before the first updateIconDrawable has built the
        // drawables.
        if (mIconNormal == null || mIconSelected == null) {
            return;
        }
        if (isSelected()) {
            setImageDrawable(mIconSelected);
        } else {
            setImageDrawable(mIconNormal);
        }
    }

    /**
     * Unlike the other setters, this rebuilds both drawables at once.
     */
    public KyFontImageView setFontColor(int normal, int selected) {
        this.mNormalColor = normal;
        this.mSelectedColor = selected;
        updateIconDrawable();
        return this;
    }

    @Override
    public void setSelected(boolean selected) {
        // The base state is updated first, so isSelected in switchDrawable reads the new value.
        super.setSelected(selected);
        switchDrawable();
    }
}
