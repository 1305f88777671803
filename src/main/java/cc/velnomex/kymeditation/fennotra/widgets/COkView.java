/*
 * Button-like widget with a label inside a clickable container, styled from XML attributes and
 * able to switch between a selected and an unselected look. The constructor reads the text, the
 * text colour and two backgrounds, then init inflates the layout, wires the click handler and
 * applies them. Clicks go to an optional Back callback. selected and unSelect change the label's
 * background and record the state that isSelect reports.
 */
package cc.velnomex.kymeditation.fennotra.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cc.velnomex.kymeditation.R;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class COkView extends LinearLayout {
    private final Context cxt;
    private String str;
    private int txtColor;
    private int btnBg;
    private TextView tv;
    private int bg;

    private Back back;
    /**
     * Reflects only the last selected or unSelect call; clicks do not change it.
     */
    private boolean isSelect=false;

    public boolean isSelect() {
        return isSelect;
    }

    public void setBack(Back back) {
        this.back = back;
    }

    public COkView(Context context) {
        this(context, null);
    }

    public COkView(Context context,AttributeSet attrs) {
        this(context,attrs,0);
    }

    public COkView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        this.cxt=context;

        if(attrs!=null){
            TypedArray typedArray=context.obtainStyledAttributes(attrs,R.styleable.cOkView);

            str=typedArray.getString(R.styleable.cOkView_cOkView_02_str);
            txtColor = typedArray.getColor(R.styleable.cOkView_cOkView_03_txtColor, ContextCompat.getColor(context, R.color.cffffff));

            // bg falls back to a colour resource and btnBg to -1. init reads -1 as a signal to
            // keep the layout's own label background.
            bg=typedArray.getResourceId(R.styleable.cOkView_cOkView_00_bg, R.color.c3D4259);
                    btnBg=typedArray.getResourceId(R.styleable.cOkView_cOkView_01_btnBg,-1);


            typedArray.recycle();
        }
        init();
    }

    private void init(){
        View view= LayoutInflater.from(cxt).inflate(R.layout.view_ok_btn,this,false);

        tv=view.findViewById(R.id.tvStr);
        LinearLayout ll=view.findViewById(R.id.ll);
        // The callback is read at click time, so setBack can be called after construction. The
        // analytics tracker is told of each click even when no callback is set.
        ll.setOnClickListener(v -> {
            if(back!=null){
                back.click();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        tv.setText(str);
        tv.setTextColor(txtColor);
        if (btnBg != -1) {
            tv.setBackgroundResource(btnBg);
        }
        ll.setBackgroundResource(bg);

        addView(view);
    }

    public void selected(){
        isSelect=true;
        tv.setTextColor(ContextCompat.getColor(cxt,R.color.cffffff));
        tv.setBackgroundResource(R.drawable.rect_r_b6d3ff_91b1e3);

    }
    public void unSelect(){
        isSelect=false;
        tv.setTextColor(ContextCompat.getColor(cxt,R.color.cffffff));
        tv.setBackgroundResource(R.drawable.rect_r_c1c3cc);

    }
    public interface Back{
        void click();
    }
}
