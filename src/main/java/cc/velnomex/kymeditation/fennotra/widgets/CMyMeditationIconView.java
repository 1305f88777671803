/*
 * Compound widget showing an icon, a label and a count, each taken from XML attributes and written
 * into an inflated layout once, in the constructor. The attributes are read first so init can
 * apply them. init keeps references to the text and image views so setCount can later replace the
 * count text.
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

public class CMyMeditationIconView extends LinearLayout {
    private final Context cxt;
    private TextView tv;
    private String str;
    private String count;
    private TextView tvCount;
    private int icon;
    private AppCompatImageView iv;

    public CMyMeditationIconView(Context context) {
        this(context, null);
    }

    public CMyMeditationIconView(Context context,AttributeSet attrs) {
        this(context,attrs,0);
    }

    public CMyMeditationIconView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        this.cxt=context;

        if(attrs!=null){
            TypedArray typedArray=context.obtainStyledAttributes(attrs,R.styleable.cMyMeditationIcon);

            str=typedArray.getString(R.styleable.cMyMeditationIcon_cMyMeditationIcon_02_str);
            count=typedArray.getString(R.styleable.cMyMeditationIcon_cMyMeditationIcon_01_count);
            // A missing icon attribute defaults to def_pic, and init hands the id to ImageLoader
            // instead of setting it on the view itself.
            icon=typedArray.getResourceId(R.styleable.cMyMeditationIcon_cMyMeditationIcon_00_icon,R.mipmap.def_pic);


            typedArray.recycle();
        }
        init();
    }
    private void init(){
        // Inflated against this for layout params but attached only at the end, after all three
        // views are filled.
        View view= LayoutInflater.from(cxt).inflate(R.layout.view_my_meditation_icon,this,false);

        tv=view.findViewById(R.id.tv);
        tv.setText(str);

        tvCount=view.findViewById(R.id.tvCount);
        tvCount.setText(count);

        iv=view.findViewById(R.id.iv);
        ImageLoader.load(cxt,icon,iv);

        addView(view);
    }
    public void setCount(int count) {
        // The int is boxed and formatted with %s, so a count of 3 becomes "共 3 条", replacing
        // whatever text the count attribute gave.
        tvCount.setText(String.format("共 %s 条",count));
    }
}
