/*
 * Compound widget that stacks a label above a value, both optionally supplied as XML attributes.
 * The three-argument constructor inflates and attaches the layout, reads str and value, then calls
 * init, which binds the holder and writes them. setValue is the path for changing the value later,
 * and it relies on init having created the holder.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;

public class CMyTxt extends LinearLayout {
    private final Context cxt;
    private final View v;

    private String str;
    private String value;

    public CMyTxt(Context context) {
        this(context, null);
    }

    public CMyTxt(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CMyTxt(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        this.cxt = context;
        LayoutInflater inflater = LayoutInflater.from(context);

        v = inflater.inflate(R.layout.layout_txt_txt_vertical, this, false);
        addView(v);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.cMyTxtTxtVer);
            str = typedArray.getString(R.styleable.cMyTxtTxtVer_cMyTxtTxtVer_00_str);

            value = typedArray.getString(R.styleable.cMyTxtTxtVer_cMyTxtTxtVer_01_value);

            typedArray.recycle();
        }
        init();
    }


    public void init() {
        viewHolder = new ViewHolder(v);

        viewHolder.tv.setText(str);

        // An empty or missing value attribute is skipped, leaving whatever text the layout itself
        // gives tvValue.
        if (!TextUtils.isEmpty(value)) {
            setValue(value);
        }

    }

    private ViewHolder viewHolder;

    /**
     * Writes straight to the bound value view; the label set from str is untouched.
     */
    public void setValue(String value) {
        viewHolder.tvValue.setText(value);
    }

    static class ViewHolder {
        @BindView(R.id.tvValue)
        TextView tvValue;
        @BindView(R.id.tv)
        TextView tv;

        ViewHolder(View root) {
            ButterKnife.bind(this, root);
        }
    }

}
