/*
 * Compound title row with a colored marker, a title text, optional secondary text and a more
 * button, inflated from view_c_item_title into this LinearLayout. The three-argument constructor
 * reads the XML attributes into fields, and init then binds the child views and applies those
 * values. After that, the public setters write straight to the bound views. The overridden
 * setBackgroundResource and setOnClickListener act on the marker and the more button rather than
 * on the row itself.
 */
package cc.velnomex.kymeditation.fennotra.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;

public class CItemTitle extends LinearLayout {

    private final Context cxt;
    private String str;
    private String moreStr;
    private int bgColor;
    private boolean boolShowMore;
    private ViewHolder viewHolder;
    private final View contentView;

    public CItemTitle(Context context) {
        this(context, null);
    }

    public CItemTitle(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CItemTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.cxt = context;
        // attachToRoot is false, so inflate returns the layout's own root; it is kept in
        // contentView and added as the only child.
        contentView = LayoutInflater.from(context).inflate(R.layout.view_c_item_title, this, false);
        addView(contentView);
        if (null != attrs) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.cItemTitleView);
            // Without attrs, str and moreStr stay null, bgColor stays 0 (no marker background) and
            // the more button is hidden.
            str = typedArray.getString(R.styleable.cItemTitleView_cItemTitleView_05_str);
            moreStr = typedArray.getString(R.styleable.cItemTitleView_cItemTitleView_03_moreStr);
            // Stores a resource id, not a color value; when the attribute is absent, the cffffff
            // color resource is used.
            bgColor = typedArray.getResourceId(R.styleable.cItemTitleView_cItemTitleView_04_bgColor, R.color.cffffff);
            boolShowMore = typedArray.getBoolean(R.styleable.cItemTitleView_cItemTitleView_02_boolShowMore, false);
            // Released after all four reads; the TypedArray must not be read after this.
            typedArray.recycle();
        }
        init();
    }

    /**
     * Public, so it can run again: each call binds a new holder and reapplies the values read from
     * XML, which replaces text set earlier through setStr or setMoreStr.
     */
    public void init() {
        viewHolder = new ViewHolder(contentView);
        viewHolder.tvStr.setText(str);

        // A null or empty moreStr leaves tvMoreStr at whatever visibility the layout gives it.
        if (!TextUtils.isEmpty(moreStr)) {
            viewHolder.tvMoreStr.setText(moreStr);
            viewHolder.tvMoreStr.setVisibility(VISIBLE);
        }

        viewHolder.vColor.setBackgroundResource(bgColor);
        viewHolder.llMoreBtn.setVisibility(boolShowMore ? VISIBLE : GONE);
    }

    static class ViewHolder {
        @BindView(R.id.vColor)
        View vColor;
        @BindView(R.id.tvStr)
        TextView tvStr;
        @BindView(R.id.tvMoreStr)
        TextView tvMoreStr;
        @BindView(R.id.ivMore)
        AppCompatImageView ivMore;
        @BindView(R.id.llMoreBtn)
        LinearLayout llMoreBtn;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void setBackgroundResource(int resId) {
        // Only the marker view gets the resource; the row's own background is untouched.
        viewHolder.vColor.setBackgroundResource(resId);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // The listener goes on llMoreBtn alone, so taps elsewhere on the row do not reach it.
        viewHolder.llMoreBtn.setOnClickListener(l);
    }

    public void setStr(String str) {
        viewHolder.tvStr.setText(str);
    }

    /**
     * 设置更多的图标显示隐藏
     *
     * @param visible GONE:隐藏，VISIBLE:显示
     */
    public void setMoreIc(int visible) {
        viewHolder.ivMore.setVisibility(visible);
    }

    public void setMoreStr(String str) {
        // Shows the view even for an empty or null str, unlike init, which skips empty text.
        viewHolder.tvMoreStr.setText(str);
        viewHolder.tvMoreStr.setVisibility(VISIBLE);
    }

    /**
     * 显示隐藏更多
     *
     * @param visible VISIBLE,GONE
     */
    public void showMoreBtn(int visible) {
        viewHolder.llMoreBtn.setVisibility(visible);
    }
}
