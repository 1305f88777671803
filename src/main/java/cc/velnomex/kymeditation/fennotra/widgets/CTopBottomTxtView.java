/*
 * Inflates a layout with a count text and a label text into this LinearLayout, taking the label's
 * text and colour from the XML attributes read in the constructor. setCount then updates the
 * number, and getText exposes the label view for further changes.
 */
package cc.velnomex.kymeditation.fennotra.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cc.velnomex.kymeditation.R;

public class CTopBottomTxtView extends LinearLayout {
    private final Context cxt;
    private TextView tv;
    private TextView tvStr;
    private String str;
    private int strColor;

    public CTopBottomTxtView(@NonNull Context context) {
        this(context,null);
    }

    public CTopBottomTxtView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CTopBottomTxtView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        cxt = context;
        // With no attributes, str stays null and strColor stays 0, so init() sets a fully
        // transparent colour and no label text.
        if(null!=attrs){
            TypedArray typedArray = cxt.obtainStyledAttributes(attrs, R.styleable.cTopBottomTxtView);
            // The label's colour defaults to cffffff.
            str = typedArray.getString(R.styleable.cTopBottomTxtView_cTopBottomTxtView_01_str);
            strColor = typedArray.getColor(R.styleable.cTopBottomTxtView_cTopBottomTxtView_00_strColor, ContextCompat.getColor(context,R.color.cffffff));
            typedArray.recycle();
        }
        init();
    }

    private void init() {
        // Inflated with attachToRoot false so the layout's own params are kept, then attached
        // explicitly by addView.
        View view = LayoutInflater.from(cxt).inflate(R.layout.view_top_bottom_txt,this,false);
        tv = view.findViewById(R.id.tvCount);
        tvStr = view.findViewById(R.id.tvStr);
        tvStr.setTextColor(strColor);
        tvStr.setText(str);
        addView(view);
    }

    public void setCount(int count) {
        // Concatenating with "" turns the int into its decimal text, for example 42 becomes "42";
        // setText(int) would instead treat the number as a string resource id.
        tv.setText(count+"");
    }

    public TextView getText() {
        return tvStr;
    }
}
