/*
 * Clickable label widget built on the same layout and the same cOkView attributes as COkView, but
 * without selection state. The constructor reads the text, the colour and two backgrounds, or sets
 * the same defaults itself when no attributes are given. init then inflates the layout, wires the
 * click to the optional Back callback and applies the styling.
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

public class CRechargeItemView extends LinearLayout {
    private final Context cxt;
    private String str;
    private int txtColor;
    private int btnBg;
    private int bg;

    private Back back;

    public void setBack(Back back) {
        this.back = back;
    }

    public CRechargeItemView(Context context) {
        this(context, null);
    }

    public CRechargeItemView(Context context,AttributeSet attrs) {
        this(context,attrs,0);
    }

    public CRechargeItemView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        this.cxt=context;

        if(attrs!=null){
            TypedArray typedArray=context.obtainStyledAttributes(attrs,R.styleable.cOkView);

            str=typedArray.getString(R.styleable.cOkView_cOkView_02_str);
            txtColor = typedArray.getColor(R.styleable.cOkView_cOkView_03_txtColor, ContextCompat.getColor(context, R.color.cffffff));

            bg=typedArray.getResourceId(R.styleable.cOkView_cOkView_00_bg, R.color.c3D4259);
                    btnBg=typedArray.getResourceId(R.styleable.cOkView_cOkView_01_btnBg,-1);


            typedArray.recycle();
        }else{
            txtColor = ContextCompat.getColor(context, R.color.cffffff);
            bg = R.color.c3D4259;
            btnBg = -1;
        }
        init();
    }

    private void init(){
        View view= LayoutInflater.from(cxt).inflate(R.layout.view_ok_btn,this,false);

        TextView tv = view.findViewById(R.id.tvStr);
        LinearLayout ll=view.findViewById(R.id.ll);
        // Back is read when the click happens, so setBack may come after construction; the
        // analytics tracker sees every click.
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

    public interface Back{
        void click();
    }
}
