/*
 * A compound row of a text label and a trailing arrow drawn by a font-icon view. The label comes
 * from one string attribute, read once in the constructor. init applies that label together with a
 * fixed arrow size, color and glyph. Nothing can change the row after it is built.
 */
package cc.velnomex.kymeditation.fennotra.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fonts.KYFontApp;
import cc.velnomex.kymeditation.view.FontImageView;

/**
 * 自定义有字体Icon+txt组件
 */
public class CArrowTxtView extends LinearLayout {

    private final Context cxt;

    private String str;


    public CArrowTxtView(Context context) {
        this(context, null);
    }

    public CArrowTxtView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CArrowTxtView(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);
        cxt = context;
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.cArrowTxtView);
            // str stays null when attrs is null or the attribute is missing, so the label is then
            // empty.
            str = array.getString(R.styleable.cArrowTxtView_cArrowTxtView_00_str);
            array.recycle();
        }
        init();
    }

    private void init() {
        View v = LayoutInflater.from(cxt).inflate(R.layout.view_arrow_txt, this, false);
        TextView tvTxt = v.findViewById(R.id.tvTxt);
        FontImageView ivArrow = v.findViewById(R.id.ivArrow);
        ivArrow.setSizeDp(10, 10);
        ivArrow.setFontColor(Color.parseColor("#CDD1D9"));
        // Size, color and glyph are set first, and update() is called last, after the other three
        // calls.
        ivArrow.setFontIcon(KYFontApp.Icon.ky_right).update();

        tvTxt.setText(str);
        this.addView(v);
    }

}
