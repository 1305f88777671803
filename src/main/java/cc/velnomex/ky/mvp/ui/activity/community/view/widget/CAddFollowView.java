/*
 * A follow button built as a compound view: it inflates a row holding an icon and a label, sizes
 * it from styled attributes, and switches its look between followed, unfollowed and mutual states.
 * The height and text size are read as pixel values before init runs, because init applies them to
 * the inflated row. Each state method sets the icon visibility, the label, the background drawable
 * and the text color together, so the button never shows a mix of two states.
 */
package cc.velnomex.ky.mvp.ui.activity.community.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import cc.velnomex.ky.R;

public class CAddFollowView extends LinearLayout {

    private final Context cxt;
    private LinearLayout llFollow;
    private AppCompatImageView ivFollow;
    private TextView tvFollow;

    private int h = 24;
    private int size = 11;
    private int sel = R.drawable.rect_r1_e6e6e6_tra;
    private int unSel = R.drawable.rect_r1_1a1a1a;

    private String follow = "已关注";
    private String unFollow = "关注";

    public CAddFollowView(Context context) {
        this(context, null);
    }

    public CAddFollowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CAddFollowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.cxt = context;

        // Without attrs, h, size, sel and unSel keep the same defaults as the styled ones below.
        if (attrs != null) {
            // The TypedArray has to be released through recycle below once all four values are
            // read; reading from it after that is not allowed.
            TypedArray ta = cxt.obtainStyledAttributes(attrs, R.styleable.cFollowView);

            h = ta.getDimensionPixelOffset(R.styleable.cFollowView_c_follow_view_h, 24);
            size = ta.getDimensionPixelOffset(R.styleable.cFollowView_c_follow_view_txt_size, 11);

            sel = ta.getResourceId(R.styleable.cFollowView_c_follow_view_sel_bg, R.drawable.rect_r1_e6e6e6_tra);
            unSel = ta.getResourceId(R.styleable.cFollowView_c_follow_view_un_sel_bg, R.drawable.rect_r1_1a1a1a);
            ta.recycle();
        }
        init();
    }

    private void init() {
        // The row is inflated without attaching so that its height can be fixed before addView
        // places it inside this layout.
        View view = LayoutInflater.from(cxt).inflate(R.layout.view_c_add_follow, this, false);
        llFollow = view.findViewById(R.id.llFollow);
        ivFollow = view.findViewById(R.id.ivFollow);
        tvFollow = view.findViewById(R.id.tvFollow);

        // The width wraps the icon and label, and the height is h pixels, which is 24 unless the
        // attribute sets it.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, h);
        llFollow.setLayoutParams(layoutParams);

        // The size is already in pixels, so PX is used; the default unit, sp, would scale the
        // value a second time.
        tvFollow.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        addView(view);
    }

    /**
     * The no-argument forms pass 4 when following and 0 when unfollowing.
     */
    public void follow() {
        _follow(4);
    }

    public void unFollow() {
        _unFollow(0);
    }

    public void follow(int paddingStart) {
        _follow(paddingStart);
    }

    public void unFollow(int paddingStart) {
        _unFollow(paddingStart);
    }

    /**
     * The followed look hides the add icon and uses the sel background with a muted label color.
     */
    private void _follow(int paddingStart) {
        ivFollow.setVisibility(GONE);
        tvFollow.setText(follow);
        llFollow.setBackgroundResource(sel);
        tvFollow.setTextColor(ContextCompat.getColor(cxt, R.color.c40));
    }

    /**
     * The unfollowed look shows the add icon and uses the unSel background with a white label.
     */
    private void _unFollow(int paddingStart) {
        ivFollow.setVisibility(VISIBLE);
        tvFollow.setText(unFollow);
        llFollow.setBackgroundResource(unSel);
        tvFollow.setTextColor(ContextCompat.getColor(cxt, R.color.cffffff));
    }

    /**
     * Looks the same as the followed state but uses a fixed mutual-follow label, so setFollowStr
     * has no effect here.
     */
    public void followTogether() {
        ivFollow.setVisibility(GONE);
        tvFollow.setText("相互关注");
        llFollow.setBackgroundResource(sel);
        tvFollow.setTextColor(ContextCompat.getColor(cxt, R.color.c40));
    }

    /**
     * Only changes the text used by the next follow call; whatever label is showing stays until a
     * state method runs.
     */
    public void setFollowStr(String followStr){
        this.follow = followStr;
    }

    public void setUnFollowStr(String unFollowStr){
        this.unFollow = unFollowStr;
    }
}
