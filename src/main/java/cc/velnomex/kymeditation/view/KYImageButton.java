/*
 * Builds a horizontal button from an inflated layout that pairs an icon view with a text label.
 * Label text and label color are applied at once. Icon, icon color and icon size are only stored
 * by the fluent setters. update then builds an IconicsDrawable from the stored values and puts it
 * on the icon view. Callers chain the setters and finish with update, and any later icon, color or
 * size change needs another update. setImageResourse skips this path and sets a resource directly.
 */
package cc.velnomex.kymeditation.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cc.velnomex.kymeditation.R;

import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.IIcon;

public class KYImageButton extends LinearLayout {
    private FontImageView mFontButton;
    private TextView mTvButton;
    private IconicsDrawable mIcon;
    private final Context mContext;
    private View mContentView;
    private final int mDefaultColor = Color.GRAY;
    private IIcon iIcon;
    private final int DEFAULT_FONT_SIZE = 18;
    private int mFontColor = mDefaultColor;
    /**
     * Icon width and height in dp, both 18 until setSizeDp is called.
     */
    private int dpX = DEFAULT_FONT_SIZE;
    private int dpY = DEFAULT_FONT_SIZE;

    public KYImageButton(@NonNull Context context) {
        this(context, null);
    }

    public KYImageButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KYImageButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    private void init() {
        // Passing true attaches the inflated views to this layout and returns this same view, so
        // the lookups below search its subtree.
        mContentView = LayoutInflater.from(mContext).inflate(R.layout.view_image_button, this, true);
        LinearLayout center = mContentView.findViewById(R.id.lay_item);
        setOrientation(HORIZONTAL);
        mFontButton = mContentView.findViewById(R.id.font_icon);
        mTvButton = mContentView.findViewById(R.id.tv_button);
    }

    public KYImageButton setDesc(CharSequence text) {
        mTvButton.setText(text);
        return this;
    }

    /**
     * Colors only the label text; the icon color is set separately through setFontColor.
     */
    public KYImageButton setColor(@ColorInt int id) {
        mTvButton.setTextColor(id);
        return this;
    }

    /**
     * Negative sizes are clamped to zero, so setSizeDp(-4, 24) stores 0 by 24. The new size
     * reaches the icon only on the next update.
     */
    public KYImageButton setSizeDp(int sizeDpX, int sizeDpY) {
        if (sizeDpX < 0)
            sizeDpX = 0;
        if (sizeDpY < 0)
            sizeDpY = 0;

        this.dpX = sizeDpX;
        this.dpY = sizeDpY;
        return this;
    }

    /**
     * A null icon is ignored and the previous one is kept.
     */
    public KYImageButton setFontIcon(IIcon icon) {
        if (icon == null)
            return this;
        this.iIcon = icon;
        return this;
    }

    /**
     * If setFontIcon was never called, the null iIcon is passed to the drawable.
     */
    public void update() {
        updateIconDrawable();
    }

    private void updateIconDrawable() {
        // A new drawable is built on every call and replaces the earlier one instead of changing
        // it in place.
        mIcon = new IconicsDrawable(mContext)
                .icon(iIcon)
                .color(mFontColor)
                .sizeDpX(dpX)
                .sizeDpY(dpY);
        switchDrawable();
    }

    private void switchDrawable() {
        if (mIcon == null)
            return;
        mFontButton.setImageDrawable(mIcon);
    }


    public KYImageButton setFontColor(int color) {
        // Stores the icon color only; it shows after the next update.
        if (color == mFontColor)
            return this;
        this.mFontColor = color;

        return this;
    }

    /**
     * -1 means no image. Any other id replaces the drawable set by update until the next update.
     */
    public void setImageResourse(int id) {
        if (id == -1)
            return;
        if (mFontButton != null) {
            mFontButton.setImageResource(id);
        }
    }
}
