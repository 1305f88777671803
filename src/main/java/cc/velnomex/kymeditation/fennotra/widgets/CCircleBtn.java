/*
 * Draws a circular button: a background view with an icon centered on it, sized and skinned from
 * the cCircleView attributes. The constructor inflates view_c_circle_btn, reads the icon resource,
 * the background drawable and both sizes, then calls init. init binds a ViewHolder through
 * ButterKnife, loads the icon with ImageLoader and gives both views centered layout params. setRes
 * later swaps only the icon through the kept holder.
 */
package cc.velnomex.kymeditation.fennotra.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;

public class CCircleBtn extends LinearLayout {

    private Context cxt;
    private View v;
    private ViewHolder viewHolder;
    /**
     * Pixel sizes from getDimension; init truncates them to int for the layout params.
     */
    private float h, w, ich, icw;
    private int bg, src;

    public CCircleBtn(Context context) {
        this(context, null);
    }

    public CCircleBtn(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CCircleBtn(Context cxt, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(cxt, attrs, defStyleAttr);
        this.cxt = cxt;

        // Inflated and added before the attributes are read, because init needs v to bind the
        // holder.
        v = LayoutInflater.from(cxt).inflate(R.layout.view_c_circle_btn, this, false);
        addView(v);

        // Without attrs, src, bg and all sizes stay 0.
        if (attrs != null) {
            TypedArray array = cxt.obtainStyledAttributes(attrs, R.styleable.cCircleView);
            src = array.getResourceId(R.styleable.cCircleView_cCircleView_04_src, R.drawable.oval_78849e);
            bg = array.getResourceId(R.styleable.cCircleView_cCircleView_00_bg, R.drawable.oval_ffffff);
            // Defaults are whole-pixel offsets of the 32dp and 20dp dimension resources.
            w = array.getDimension(R.styleable.cCircleView_cCircleView_05_w, cxt.getResources().getDimensionPixelOffset(R.dimen.dp_32));
            h = array.getDimension(R.styleable.cCircleView_cCircleView_01_h, cxt.getResources().getDimensionPixelOffset(R.dimen.dp_32));
            icw = array.getDimension(R.styleable.cCircleView_cCircleView_03_icw, cxt.getResources().getDimensionPixelOffset(R.dimen.dp_20));
            ich = array.getDimension(R.styleable.cCircleView_cCircleView_02_ich, cxt.getResources().getDimensionPixelOffset(R.dimen.dp_20));
            array.recycle();
        }
        init();
    }

    /**
     * Public and repeatable: each call binds a new ViewHolder and reapplies the icon, background
     * and sizes from the stored fields.
     */
    public void init() {
        viewHolder = new ViewHolder(v);
        ImageLoader.load(cxt, src, viewHolder.iv);
        viewHolder.bg.setBackgroundResource(bg);
        // With the defaults, a 32dp circle and a 20dp icon, both centered, leave (32 - 20) / 2 =
        // 6dp of background around the icon on each side.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) w, (int) h);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        viewHolder.bg.setLayoutParams(layoutParams);
        RelativeLayout.LayoutParams iconLayoutParams = new RelativeLayout.LayoutParams((int) icw, (int) ich);
        iconLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        viewHolder.iv.setLayoutParams(iconLayoutParams);
    }

    /**
     * Uses the holder from init, so it only works after construction; the background and sizes are
     * unchanged.
     */
    public void setRes(int resId) {
        ImageLoader.load(cxt, resId, viewHolder.iv);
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
