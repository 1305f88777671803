/*
 * Compound row widget with an image, a title, a subtitle and an arrow, filled from XML attributes.
 * The constructor reads the attributes before init inflates the layout, loads the fixed arrow
 * drawable and the background image, and attaches the view. Click listeners are redirected to the
 * inner container, and the two setSub overloads rewrite the subtitle and show it.
 */
package cc.velnomex.kymeditation.fennotra.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;

public class CPlanBtnView extends LinearLayout {
    private final Context cxt;
    private String str;
    private String sub;
    private AppCompatImageView ivArrow;
    private AppCompatImageView iv;
    private TextView tv;
    private TextView tvSub;
    private LinearLayout ll;
    private int bg;

    public CPlanBtnView(Context context) {
        this(context, null);
    }

    public CPlanBtnView(Context context,AttributeSet attrs) {
        this(context,attrs,0);
    }

    public CPlanBtnView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        this.cxt=context;

        if(attrs!=null){
            TypedArray typedArray=context.obtainStyledAttributes(attrs,R.styleable.cPlanView);

            str=typedArray.getString(R.styleable.cPlanView_cPlanView_01_str);
            sub=typedArray.getString(R.styleable.cPlanView_cPlanView_02_sub);
            // A missing bg attribute falls back to the launcher icon, which ImageLoader then loads
            // into iv.
            bg=typedArray.getResourceId(R.styleable.cPlanView_cPlanView_00_bg,R.mipmap.ic_launcher);


            typedArray.recycle();
        }
        init();
    }

    private void init(){
        View view= LayoutInflater.from(cxt).inflate(R.layout.view_plan,this,false);

        tv=view.findViewById(R.id.tv);
        tvSub=view.findViewById(R.id.tvSub);

        iv=view.findViewById(R.id.iv);
        ivArrow=view.findViewById(R.id.ivArrow);
        ll=view.findViewById(R.id.ll);

        tv.setText(str);
        tvSub.setText(sub);
        ImageLoader.load(cxt,R.drawable.svg_arrow_drop_right_line,ivArrow);
        ImageLoader.load(cxt,bg,iv);

        addView(view);
    }

    @Override
    public void setOnClickListener(OnClickListener onClickListener){
        ll.setOnClickListener(onClickListener);
    }

    public void setSub(int value,String str){
        // int plus String concatenates, so value 5 with str " min" gives "5 min". The subtitle is
        // made visible whatever its prior state.
        tvSub.setText(value +str);
        tvSub.setVisibility(VISIBLE);
    }

    public void setSub(String value,String str){
        tvSub.setText(value +str);
        tvSub.setVisibility(VISIBLE);
    }

}
