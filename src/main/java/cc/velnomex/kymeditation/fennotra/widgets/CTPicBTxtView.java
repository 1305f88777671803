/*
 * An icon-and-caption tile built from view_c_top_pic_bottom_txt, with its icon and caption taken
 * from cTPicBTxtView attributes. init shows them once, and the inner image and text views are
 * exposed so callers can change them afterwards.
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

public class CTPicBTxtView extends LinearLayout {
    private final Context cxt;
    private String title ;              //文字
    private TextView tv;
    private AppCompatImageView iv;
    /**
     * Drawable resource id that init loads into iv; it is set only from attributes.
     */
    private int iconRes;

    public CTPicBTxtView(Context context) {
        this(context , null);
    }

    public CTPicBTxtView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attributes are read before init, which uses title and iconRes.
     */
    public CTPicBTxtView(Context cxt, AttributeSet attrs, int defStyleAttr) {
        super(cxt, attrs, defStyleAttr);
        this.cxt = cxt;
        if (attrs != null) {
            TypedArray typedArray = cxt.obtainStyledAttributes(attrs, R.styleable.cTPicBTxtView);
            title = typedArray.getString(R.styleable.cTPicBTxtView_cTPicBTxtView_01_title);
            // The icon falls back to R.mipmap.icon_ky when unset. A view built in code
            // (attrs null) keeps iconRes at 0 and title null instead.
            iconRes = typedArray.getResourceId(R.styleable.cTPicBTxtView_cTPicBTxtView_00_iconRes, R.mipmap.icon_ky);
            typedArray.recycle();
        }
        init();
    }

    /**
     * Inflated with attachToRoot false and added by addView after the caption and icon are filled
     * in.
     */
    private void init() {
        View view = LayoutInflater.from(cxt).inflate(R.layout.view_c_top_pic_bottom_txt, this, false);
        tv = view.findViewById(R.id.tv);
        iv = view.findViewById(R.id.iv);
        tv.setText(title);

        ImageLoader.load(cxt, iconRes, iv);
        addView(view);
    }

    /**
     * Gives callers the image view so they can load another picture; iconRes has no setter.
     */
    public AppCompatImageView getImageView(){
        return iv;
    }

    /**
     * Gives callers the caption view; changing its text there does not update the title field.
     */
    public TextView getTextView(){
        return tv;
    }

}
