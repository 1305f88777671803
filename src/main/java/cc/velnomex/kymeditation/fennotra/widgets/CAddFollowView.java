/*
 * A follow-status label made of an icon, a text and a background container, with three display
 * states: following, not following and mutual follow. The constructor takes the height, the text
 * size and the two background drawables from the styled attributes when they are given, then
 * builds the child views once in init. The public methods only restyle those existing children.
 * Only the overloads that take a visibility argument change the container's visibility.
 */
package cc.velnomex.kymeditation.fennotra.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import cc.velnomex.kymeditation.R;

/**
 * 关注状态label
 */
public class CAddFollowView extends LinearLayout {

    private final Context cxt;

    private LinearLayout llFollow;
    private AppCompatImageView ivFollow;
    private TextView tvFollow;
    //view height
    private int h = 28;
    //txt size
    private int size = 11;
    private int sel = R.drawable.rect_r1_c10_tra;
    private int unSel = R.drawable.rect_r1_000000;

    public CAddFollowView(Context context) {
        this(context, null);
    }

    public CAddFollowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * getDimensionPixelOffset returns the default as given, without conversion, so an unset height
     * means 28 raw pixels, not 28 dp.
     */
    public CAddFollowView(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);
        cxt = context;
        // Without attrs, h, size, sel and unSel keep the same defaults as the styled ones below.
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.cFollowView);
            h = array.getDimensionPixelOffset(R.styleable.cFollowView_cFollowView_00_h, 28);
            size = array.getDimensionPixelOffset(R.styleable.cFollowView_cFollowView_02_size, 11);
            sel = array.getResourceId(R.styleable.cFollowView_cFollowView_01_sel, R.drawable.rect_r1_c10_tra);
            unSel = array.getResourceId(R.styleable.cFollowView_cFollowView_03_unSel, R.drawable.rect_r1_000000);
            array.recycle();
        }
        init();
    }

    private void init() {
        // The layout is inflated with attachToRoot false so it gets parsed layout params; it is
        // added to this view only after its sizes are set.
        View v = LayoutInflater.from(cxt).inflate(R.layout.view_c_add_follow, this, false);
        llFollow = v.findViewById(R.id.llFollow);
        ivFollow = v.findViewById(R.id.ivFollow);
        tvFollow = v.findViewById(R.id.tvFollow);

        // The container keeps its natural width, and its height is h pixels.
        llFollow.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, h));
        // COMPLEX_UNIT_PX keeps the attribute value in pixels. Without it, setTextSize would read
        // the value as sp and scale it a second time.
        tvFollow.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);

        this.addView(v);
    }


    /**
     * This applies the followed styling only (icon hidden, text, sel background, color); the
     * container's visibility stays as it was.
     */
    public void follow() {
        _follow(INVISIBLE);
    }

    /**
     * This applies the not-followed styling only (icon shown, unSel background, white text);
     * visibility does not change.
     */
    public void unFollow() {
        _unFollow(0);
    }
    /**
     * Restyles the view, then sets the container to the given visibility, for example GONE to hide
     * the label once it is followed.
     */
    public void follow(int visibility) {
        _follow(visibility);
        llFollow.setVisibility(visibility);
    }
    public void unFollow(int visibility) {
        _unFollow(visibility);
        llFollow.setVisibility(visibility);
    }

    private void _follow(int visibility) {
        ivFollow.setVisibility(GONE);
        tvFollow.setText("已关注");
        llFollow.setBackgroundResource(sel);
        tvFollow.setTextColor(ContextCompat.getColor(cxt, R.color.c40));
    }

    private void _unFollow(int visibility) {
        ivFollow.setVisibility(VISIBLE);
        tvFollow.setText("关注");
        llFollow.setBackgroundResource(unSel);
        tvFollow.setTextColor(ContextCompat.getColor(cxt, R.color.cffffff));
    }

    //互相关注
    public void followTogether() {
        ivFollow.setVisibility(GONE);
        tvFollow.setText("相互关注");
        llFollow.setBackgroundResource(sel);
        tvFollow.setTextColor(ContextCompat.getColor(cxt, R.color.c40));
    }

}
