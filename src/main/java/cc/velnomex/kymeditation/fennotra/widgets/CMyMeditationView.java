/*
 * Compound widget with three text views, a label, a day value and a unit, filled from XML
 * attributes when the view is built. The constructor reads the attributes before init inflates the
 * layout and writes them. setDayCount afterwards overwrites only the day text.
 */
package cc.velnomex.kymeditation.fennotra.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.velnomex.kymeditation.R;

public class CMyMeditationView extends LinearLayout {
    private final Context cxt;
    private TextView tv;
    private String str;
    private String day;
    private TextView tvDay;
    private TextView tvUnit;
    private String unit;

    public CMyMeditationView(Context context) {
        this(context, null);
    }

    public CMyMeditationView(Context context,AttributeSet attrs) {
        this(context,attrs,0);
    }

    public CMyMeditationView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        this.cxt=context;

        if(attrs!=null){
            TypedArray typedArray=context.obtainStyledAttributes(attrs,R.styleable.cMyMeditation);

            str=typedArray.getString(R.styleable.cMyMeditation_cMyMeditation_01_str);
            // These are plain strings, so an absent attribute leaves its field null and the
            // matching TextView shows empty text.
            day=typedArray.getString(R.styleable.cMyMeditation_cMyMeditation_00_day);
            unit=typedArray.getString(R.styleable.cMyMeditation_cMyMeditation_02_unit);


            typedArray.recycle();
        }
        init();
    }
    private void init(){
        View view= LayoutInflater.from(cxt).inflate(R.layout.view_my_meditation,this,false);

        tv=view.findViewById(R.id.tvStr);
        tv.setText(str);

        tvDay=view.findViewById(R.id.tvDay);
        tvDay.setText(day);

        tvUnit=view.findViewById(R.id.tvUnit);
        tvUnit.setText(unit);

        addView(view);
    }

    public void setDayCount(int count) {
        // Concatenation with the empty string turns the int into its decimal text, for example 7
        // becomes "7".
        tvDay.setText(count+"");
    }
}
