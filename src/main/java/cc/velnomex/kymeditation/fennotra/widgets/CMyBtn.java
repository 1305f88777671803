/*
 * Compound widget that inflates a vertical image-over-text layout into itself, reads an optional
 * background drawable and label from XML attributes, and applies them to the bound views. The
 * constructor chain ends in the three-argument constructor. That constructor must read the
 * attributes before calling init, because init pushes src and str into the holder's views. setRes
 * later swaps only the background.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;

public class CMyBtn extends LinearLayout {
    private final Context cxt;
    private final View v;

    private int src;
    private String str;

    public CMyBtn(Context context) {
        this(context, null);
    }

    public CMyBtn(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CMyBtn(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        this.cxt = context;
        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflating against this with attachToRoot false gives v its layout params, and addView
        // then attaches it as a single child.
        v = inflater.inflate(R.layout.layout_iv_bg_txt_vertical, this, false);
        addView(v);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.cMyIvBgTxtVer);
            // Falls back to oval_78849e when the attribute is absent. Without attrs at all, src
            // stays 0, which setBackgroundResource treats as removing the background.
            src = typedArray.getResourceId(R.styleable.cMyIvBgTxtVer_cMyIvBgTxtVer_00_src, R.drawable.oval_78849e);
            str = typedArray.getString(R.styleable.cMyIvBgTxtVer_cMyIvBgTxtVer_01_str);

            typedArray.recycle();
        }
        init();
    }


    public void init() {
        viewHolder = new ViewHolder(v);

        viewHolder.iv.setBackgroundResource(src);
        viewHolder.tv.setText(str);
    }

    private ViewHolder viewHolder;

    //button样式
    static class ViewHolder {
        @BindView(R.id.iv)
        AppCompatImageView iv;
        @BindView(R.id.tv)
        TextView tv;

        ViewHolder(View root) {
            ButterKnife.bind(this, root);
        }
    }

    public void setRes(int res) {
        viewHolder.iv.setBackgroundResource(res);
    }

}
