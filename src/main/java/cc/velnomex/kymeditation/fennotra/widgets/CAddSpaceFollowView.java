/*
 * A join-status label with a single text and a background container. The constructor reads the
 * width, height, text size and two background drawables from styled attributes, and init builds
 * the child views once. The joined state always uses a fixed color resource, while the not-joined
 * state takes its text color from a color string supplied by the caller. Both states set the
 * container's visibility.
 */
package cc.velnomex.kymeditation.fennotra.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cc.velnomex.kymeditation.R;

/**
 * 加入状态label
 */
public class CAddSpaceFollowView extends LinearLayout {

    private final Context cxt;

    private LinearLayout llFollow;
    private TextView tvFollow;
    //view width
    private int w;
    //view height
    private int h;
    //txt size
    private int size;
    private int sel;
    private int unSel;

    public CAddSpaceFollowView(Context context) {
        this(context, null);
    }

    public CAddSpaceFollowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CAddSpaceFollowView(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);
        cxt = context;

        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.cFollowView);
            // The width defaults to 57 raw pixels, since the default of getDimensionPixelOffset is
            // not converted.
            w = array.getDimensionPixelOffset(R.styleable.cFollowView_cFollowView_04_w, 57);
            h = array.getDimensionPixelOffset(R.styleable.cFollowView_cFollowView_00_h, 28);
            size = array.getDimensionPixelOffset(R.styleable.cFollowView_cFollowView_02_size, 11);
            sel = array.getResourceId(R.styleable.cFollowView_cFollowView_01_sel, R.drawable.rect_r1_40ffffff_tra);
            unSel = array.getResourceId(R.styleable.cFollowView_cFollowView_03_unSel, R.drawable.rect_r1_ffffff);
            array.recycle();
        }
        init();
    }

    private void init() {
        View v = LayoutInflater.from(cxt).inflate(R.layout.view_c_add_space_follow, this, false);
        llFollow = v.findViewById(R.id.llFollow);
        tvFollow = v.findViewById(R.id.tvFollow);

        // Unlike CAddFollowView, both dimensions are fixed here, so the label does not grow with
        // its text.
        llFollow.setLayoutParams(new LinearLayout.LayoutParams(w, h));
        tvFollow.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);

        this.addView(v);
    }

    /**
     * The no-argument form also hides the container with INVISIBLE, so it keeps its space in the
     * layout but is not drawn.
     */
    public void follow() {
        _follow(INVISIBLE);
    }

    public void follow(int visibility) {
        _follow(visibility);
    }

    /**
     * Only an empty string selects the fallback color "#E79B4F"; any other string goes to
     * Color.parseColor unchanged.
     */
    public void unFollow(int visibility,String txtColor) {
        _unFollow(visibility,txtColor.isEmpty()?"#E79B4F":txtColor);
    }

    private void _follow(int visibility) {
        tvFollow.setText("已加入");
        llFollow.setBackgroundResource(sel);
        tvFollow.setTextColor(ContextCompat.getColor(cxt, R.color.c70f));
        llFollow.setVisibility(visibility);
    }

    private void _unFollow(int visibility,String txtColor) {
        tvFollow.setText("加入");
        llFollow.setBackgroundResource(unSel);
        // Color.parseColor throws on a string it cannot parse, such as "not-a-color". The catch
        // then falls back to black, so a bad color string never breaks the state change.
        try {
            tvFollow.setTextColor(Color.parseColor(txtColor));
        }catch (Exception e){
            tvFollow.setTextColor(ContextCompat.getColor(getContext(), android.R.color.black));
        }
        llFollow.setVisibility(visibility);
    }
}
