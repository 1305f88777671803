/*
 * Compound widget showing an optional icon with a label, whose inner container is sized from XML
 * width and height attributes. The constructor reads the attributes, then init inflates the
 * layout, binds the holder, applies the size with centre gravity, sets the text and icon, and
 * attaches the view. setPointVisibility toggles the extra point view afterwards.
 */
package cc.velnomex.kymeditation.fennotra.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;

public class CPicTxtBtn extends LinearLayout {
    private final Context cxt;
    private String str;
    private int w;
    private int h;
    private int icon;

    public CPicTxtBtn(Context context) {
        this(context, null);
    }

    public CPicTxtBtn(Context context,AttributeSet attrs) {
        this(context,attrs,0);
    }

    public CPicTxtBtn(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        this.cxt=context;

        if(attrs!=null){
            TypedArray typedArray=context.obtainStyledAttributes(attrs,R.styleable.cPicTxtBtn);

            str=typedArray.getString(R.styleable.cPicTxtBtn_cPicTxtBtn_02_str);

            // A missing width or height defaults to -1, the value of LayoutParams.MATCH_PARENT, so
            // the container fills its parent in that direction. getDimensionPixelOffset truncates
            // the pixel size to an integer.
            w=typedArray.getDimensionPixelOffset(R.styleable.cPicTxtBtn_cPicTxtBtn_03_w,-1);
            h=typedArray.getDimensionPixelOffset(R.styleable.cPicTxtBtn_cPicTxtBtn_00_h,-1);

            icon=typedArray.getResourceId(R.styleable.cPicTxtBtn_cPicTxtBtn_01_icon,-1);


            typedArray.recycle();
        }
        init();
    }
    private void init(){
        View view= LayoutInflater.from(cxt).inflate(R.layout.btn_pic_txt,this,false);
        viewHolder=new ViewHolder(view);
        // These params replace any the layout gave ll. For example, w of 120 px and h of -1 give a
        // container 120 px wide that matches its parent's height.
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(w,h);
        layoutParams.gravity= Gravity.CENTER;
        viewHolder.ll.setLayoutParams(layoutParams);

        viewHolder.tv.setText(str);
        // With no icon attribute, the image view keeps whatever the layout provides.
        if(icon!=-1){
            ImageLoader.load(cxt,icon,viewHolder.iv);
        }

        addView(view);
    }
    private ViewHolder viewHolder;

    public void setPointVisibility(int visibility){
        viewHolder.point.setVisibility(visibility);
    }
    //button样式
    static class ViewHolder {
        @BindView(R.id.iv)
        AppCompatImageView iv;
        @BindView(R.id.tv)
        TextView tv;
        @BindView(R.id.ll)
        LinearLayout ll;
        @BindView(R.id.point)
        View point;

        ViewHolder(View root) {
            ButterKnife.bind(this, root);
        }
    }
}
