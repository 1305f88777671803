/*
 * Builds a shadowed circular button from the same cCircleView attributes that CCircleBtn reads,
 * but with a 24dp default icon. The constructor inflates view_c_circle_shadow_btn, reads the
 * attributes and calls init, which binds a throwaway ViewHolder. The icon is applied as a
 * background resource rather than through ImageLoader. The holder is not kept, so there is no way
 * to change the icon after construction.
 */
package cc.velnomex.kymeditation.fennotra.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;

public class CCircleShadowBtn extends LinearLayout {

    private Context cxt;
    private View v;
    /**
     * Pixel sizes read from the attributes; when there are no attributes they stay 0, and init
     * then gives both views zero size.
     */
    private float h, w, ich, icw;
    private int bg, src;

    public CCircleShadowBtn(Context context) {
        this(context, null);
    }

    public CCircleShadowBtn(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CCircleShadowBtn(Context cxt, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(cxt, attrs, defStyleAttr);
        this.cxt = cxt;

        v = LayoutInflater.from(cxt).inflate(R.layout.view_c_circle_shadow_btn, this, false);
        addView(v);

        if (attrs != null) {
            // R.styleable.cCircleView is the same array CCircleBtn reads.
            TypedArray array = cxt.obtainStyledAttributes(attrs, R.styleable.cCircleView);
            src = array.getResourceId(R.styleable.cCircleView_cCircleView_04_src, R.drawable.oval_78849e);
            bg = array.getResourceId(R.styleable.cCircleView_cCircleView_00_bg, R.drawable.oval_ffffff);
            w = array.getDimension(R.styleable.cCircleView_cCircleView_05_w, cxt.getResources().getDimensionPixelOffset(R.dimen.dp_32));
            h = array.getDimension(R.styleable.cCircleView_cCircleView_01_h, cxt.getResources().getDimensionPixelOffset(R.dimen.dp_32));
            icw = array.getDimension(R.styleable.cCircleView_cCircleView_03_icw, cxt.getResources().getDimensionPixelOffset(R.dimen.dp_24));
            ich = array.getDimension(R.styleable.cCircleView_cCircleView_02_ich, cxt.getResources().getDimensionPixelOffset(R.dimen.dp_24));
            array.recycle();
        }
        init();
    }

    public void init() {
        ViewHolder viewHolder = new ViewHolder(v);
        // The icon goes in as a background resource; with src 0, when there are no attributes,
        // this removes any background.
        viewHolder.iv.setBackgroundResource(src);
        viewHolder.bg.setBackgroundResource(bg);
        // The background gets FrameLayout params with no gravity or centering rule, so its
        // position depends on its parent in the layout.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) w, (int) h);
        viewHolder.bg.setLayoutParams(layoutParams);
        // With the defaults, a 32dp background and a 24dp centered icon leave (32 - 24) / 2 = 4dp
        // on each side.
        RelativeLayout.LayoutParams iconLayoutParams = new RelativeLayout.LayoutParams((int) icw, (int) ich);
        iconLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        viewHolder.iv.setLayoutParams(iconLayoutParams);
    }

    static class ViewHolder {
        @BindView(R.id.iv)
        AppCompatImageView iv;
        @BindView(R.id.bg)
        View bg;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
