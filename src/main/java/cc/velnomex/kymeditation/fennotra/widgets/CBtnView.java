/*
 * A button-like view whose text, text color and background come from styled attributes when the
 * view is built. The setters change the same children later. init inflates the layout and fills it
 * from those three fields. The setters and getTxtView all act on the children found in init, so
 * calling them is only valid after construction.
 */
package cc.velnomex.kymeditation.fennotra.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import cc.velnomex.kymeditation.R;

/**
 * 带背景样式btn
 */
public class CBtnView extends LinearLayout {

    private final Context cxt;
    private String str;
    private int bg;
    private int txtColor;
    private LinearLayout ll;
    private AppCompatTextView tv;

    public CBtnView(Context context) {
        this(context, null, 0);
    }

    public CBtnView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Without attrs, str is null, txtColor is 0 and bg is 0. That gives an empty text, fully
     * transparent text, and no background, because setBackgroundResource(0) clears the background.
     */
    public CBtnView(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);
        cxt = context;
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.cOkView);
            str = array.getString(R.styleable.cOkView_cOkView_02_str);
            txtColor = array.getColor(R.styleable.cOkView_cOkView_03_txtColor, ContextCompat.getColor(cxt, R.color.cffffff));
            bg = array.getResourceId(R.styleable.cOkView_cOkView_00_bg, R.color.c3D4259);
            array.recycle();
        }
        init();
    }


    private void init() {
        View v = LayoutInflater.from(cxt).inflate(R.layout.view_ok_btn, this, false);
        tv = v.findViewById(R.id.tvStr);
        ll = v.findViewById(R.id.ll);

        tv.setText(str);
        tv.setTextColor(txtColor);

        ll.setBackgroundResource(bg);
        this.addView(v);
    }

    /**
     * bg is a drawable or color resource id, not a color value; it replaces the container's
     * background.
     */
    public void setBg(int bg){
        ll.setBackgroundResource(bg);
    }

    /**
     * Takes an ARGB color int, not a resource id. Passing an R.color id would be read as a color
     * value.
     */
    public void setTxtColor(int txtColor){
        tv.setTextColor(txtColor);
    }

    public void setTxt(String str){
        tv.setText(str);
    }

    /**
     * Returns the inner text view itself, so callers can set properties the three setters do not
     * cover.
     */
    public AppCompatTextView getTxtView(){
        return tv;
    }


}
