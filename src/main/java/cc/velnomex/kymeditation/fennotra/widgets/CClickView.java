/*
 * Shows a settings-style row: a title, a value text, a forward arrow icon and an optional divider
 * line, all taken from the cClickView attributes. The constructor reads the attributes, then init
 * inflates view_c_click, fills in the texts and hides the line when asked. setTitle replaces the
 * title. setText replaces the value only for non-empty input and also switches it to the c000102
 * color. getHint reads back whatever the value text currently shows.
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

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;

public class CClickView extends LinearLayout {

    private final Context cxt;
    private String str;
    private String title;
    private boolean isHideLine;
    private TextView tv, tvStr;
    private AppCompatImageView ivInto;

    public AppCompatImageView getIvInto() {
        return ivInto;
    }

    public CClickView(Context context) {
        this(context, null);
    }

    public CClickView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CClickView(Context cxt, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(cxt, attrs, defStyleAttr);
        this.cxt = cxt;

        if (attrs != null) {
            // The line shows by default.
            TypedArray array = cxt.obtainStyledAttributes(attrs, R.styleable.cClickView);
            // getString gives null for an unset attribute, and the TextView then shows empty text.
            str = array.getString(R.styleable.cClickView_cClickView_01_str);
            title = array.getString(R.styleable.cClickView_cClickView_02_title);
            isHideLine = array.getBoolean(R.styleable.cClickView_cClickView_00_isHideLine, false);
            array.recycle();
        }
        init();
    }

    private void init() {
        View v = LayoutInflater.from(cxt).inflate(R.layout.view_c_click, this, false);
        tv = v.findViewById(R.id.tvTxt);
        tvStr = v.findViewById(R.id.tvStr);
        ivInto = v.findViewById(R.id.ivInto);
        // The arrow icon is fixed here; getIvInto lets callers change or hide it.
        ImageLoader.load(cxt, R.drawable.svg_into_c1c3cc, ivInto);
        tv.setText(title);
        tvStr.setText(str);

        LinearLayout llLine = v.findViewById(R.id.llLine);
        if (isHideLine) {
            llLine.setVisibility(View.GONE);
        }
        addView(v);
    }

    public void setTitle(String title) {
        tv.setText(title);
    }

    /**
     * Null or empty input is ignored, so the value cannot be cleared this way. For example,
     * setText("") keeps the attribute text and its color, while setText("A") shows A in c000102.
     */
    public void setText(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        tvStr.setText(text);
        tvStr.setTextColor(ContextCompat.getColor(cxt, R.color.c000102));
    }

    /**
     * Returns the value text currently shown: the attribute str until setText succeeds, then the
     * last non-empty text.
     */
    public String getHint() {
        return tvStr.getText().toString();
    }
}
