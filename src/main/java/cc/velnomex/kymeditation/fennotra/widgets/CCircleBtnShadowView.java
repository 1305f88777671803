/*
 * Wraps the view_c_circle_shadow layout and exposes its button container, icon, point text and
 * ShadowLayout through getters, so callers can configure them directly. No attributes are read,
 * and the view adds no behavior of its own beyond inflating and looking up these children.
 */
package cc.velnomex.kymeditation.fennotra.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import cc.velnomex.kymeditation.R;

import com.dd.ShadowLayout;

public class CCircleBtnShadowView extends LinearLayout {

    private Context cxt;
    private LinearLayout llBtn;
    private AppCompatImageView iv;
    private TextView point;

    public ShadowLayout getSl() {
        return sl;
    }

    private ShadowLayout sl;

    public LinearLayout getLlBtn() {
        return llBtn;
    }

    public AppCompatImageView getIv() {
        return iv;
    }

    public TextView getPoint() {
        return point;
    }

    public CCircleBtnShadowView(Context context) {
        this(context, null);
    }

    public CCircleBtnShadowView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CCircleBtnShadowView(Context cxt, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(cxt, attrs, defStyleAttr);
        this.cxt = cxt;

        if (attrs != null) {
            // The styleable is obtained but nothing is read from it before recycling.
            TypedArray array = cxt.obtainStyledAttributes(attrs, R.styleable.cCircleBtnShadowView);

            array.recycle();
        }
        init();

    }

    private void init() {
        // The children are looked up before the inflated view is added; the getters return them
        // once the constructor finishes.
        View v = LayoutInflater.from(cxt).inflate(R.layout.view_c_circle_shadow, this, false);
        llBtn = v.findViewById(R.id.llBtn);
        iv = v.findViewById(R.id.iv);
        point = v.findViewById(R.id.point);
        sl = v.findViewById(R.id.sl);
        addView(v);
    }


}
