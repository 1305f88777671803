/*
 * Inflates a row layout with a color view, a text label and a clickable container, and configures
 * them from cItemTitleView attributes. The constructor adds the inflated view and reads the
 * attributes before init, which builds the ButterKnife-bound ViewHolder and applies the text,
 * background and line visibility. setBackgroundResource and setOnClickListener are redirected to
 * the color view and the inner container, so they depend on viewHolder, which init creates.
 */
package cc.velnomex.kymeditation.fennotra.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;

public class CItemBtn extends LinearLayout {
    private final View itemView;
    private final Context cxt;
    private ViewHolder viewHolder;
    private String str;
    private int bgColor;
    private boolean showLine;

    public CItemBtn(@NonNull Context context) {
        this(context, null);
    }

    public CItemBtn(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CItemBtn(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        cxt = context;
        itemView = LayoutInflater.from(cxt).inflate(R.layout.view_c_item_btn, this, false);
        addView(itemView);

        // Without attributes, str is null, bgColor is 0 and showLine is false. The label is then
        // blank, the color view's background is cleared and the color view is hidden.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.cItemTitleView);
            str = typedArray.getString(R.styleable.cItemTitleView_cItemTitleView_05_str);
            // If the attributes are present but unset, the background falls back to rect_r2_95b4e2
            // and the line is shown.
            bgColor = typedArray.getResourceId(R.styleable.cItemTitleView_cItemTitleView_04_bgColor, R.drawable.rect_r2_95b4e2);
            showLine = typedArray.getBoolean(R.styleable.cItemTitleView_cItemTitleView_01_showLine, true);
            typedArray.recycle();
        }

        init();
    }

    public void init() {
        viewHolder = new ViewHolder(itemView);
        viewHolder.tvStr.setText(str);
        viewHolder.vColor.setBackgroundResource(bgColor);
        if (!showLine) {
            viewHolder.vColor.setVisibility(GONE);
        }
    }

    /**
     * Expects a View visibility constant such as VISIBLE or GONE.
     */
    public void setShowLine(int vis) {
        viewHolder.vColor.setVisibility(vis);
    }

    @Override
    public void setBackgroundResource(int resid) {
        // Sets the color view's background, not this layout's.
        viewHolder.vColor.setBackgroundResource(resid);
    }


    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        // Clicks are handled by the inner container rather than by this outer layout.
        viewHolder.ll.setOnClickListener(onClickListener);
    }

    public void setStr(String str) {
        viewHolder.tvStr.setText(str);
    }

    static class ViewHolder {
        @BindView(R.id.vColor)
        View vColor;
        @BindView(R.id.tvStr)
        TextView tvStr;
        @BindView(R.id.ll)
        LinearLayout ll;

        /**
         * ButterKnife fills the annotated fields from view through the generated binding.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
