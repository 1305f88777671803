/*
 * Custom Toolbar that inflates layout_head into itself and offers preset methods for the title
 * text and colour, the header background, a back button, extra left text, right buttons and
 * status-bar styling. Most presets call the same building blocks in turn: initBack to rebuild the
 * left button, setStatusBarHeight to pad the header below the status bar, a status-bar mode, then
 * the title and background. The status-bar helpers act only when the context is an Activity, and
 * the back button finishes that Activity. slBg is set only by initBack_, so showCircleBgLeft has
 * an effect only after a back button has been built.
 */
package cc.velnomex.kymeditation.fennotra.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.KeyboardUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dalnotra.kotlin.utils.StatusBarUtil;
import com.dalnotra.kotlin.utils.UIUtils;
import com.fennotra.R;
import com.dd.ShadowLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class CToolbar extends Toolbar {

    private LinearLayout llHead;
    private RelativeLayout rlHead;
    private LinearLayout llLeftHead;
    private TextView tvTitleHead;
    private TextView tvLeftTips;
    private TextView tvLeftTime;
    /**
     * Set only by addLeftTxt_, so getTvLeft returns null before the first call and the newest text
     * view after several calls.
     */
    private TextView tvLeft;
    private LinearLayout llRightHead;
    private View vHeadLine;
    /**
     * Shadow frame of the most recent back button built by initBack_; null until then.
     */
    private ShadowLayout slBg;
    private Context cxt;
    private LinearLayout llSubTitleContent;
    private ImageView ivTitle;

    public TextView getTvTitleHead() {
        return tvTitleHead;
    }

    public LinearLayout getLlLeftHead() {
        return llLeftHead;
    }

    public CToolbar(Context cxt) {
        this(cxt, null);
    }

    public CToolbar(Context cxt, AttributeSet attrs) {
        this(cxt, attrs,0);
    }

    public CToolbar(Context cxt, AttributeSet attrs, int def) {
        super(cxt, attrs, def);
        this.cxt = cxt;
        // init runs after the super constructor, so every header view is found before any public
        // setter can be called.
        init();
    }

    private void init() {
        // Passing this as the root attaches the layout to the toolbar, and the returned view is
        // the toolbar itself, so the lookups below search the whole header.
        View view = LayoutInflater.from(cxt).inflate(R.layout.layout_head, this);
        llHead = view.findViewById(R.id.llHead);
        rlHead = view.findViewById(R.id.rlHead);
        llLeftHead = view.findViewById(R.id.llLeftHead);
        tvTitleHead = view.findViewById(R.id.tvTitleHead);
        llRightHead = view.findViewById(R.id.llRightHead);
        vHeadLine = view.findViewById(R.id.vHeadLine);
        llSubTitleContent = view.findViewById(R.id.llSubTitleContent);
        ivTitle = view.findViewById(R.id.iv_title);
        tvLeftTime = view.findViewById(R.id.tv_left_time);
        tvLeftTips = view.findViewById(R.id.tv_left_tips);
    }

    public RelativeLayout getRlHead() {
        return rlHead;
    }

    public TextView getTvLeft() {
        return tvLeft;
    }

    public void setLeftPadding(int leftPadding) {
        // Only the left inset is set; the other three sides are forced to 0 on each call.
        // setRightPadding does the same for the right side.
        llLeftHead.setPadding(leftPadding,0,0,0);
    }

    public void setRightPadding(int rightPadding) {
        llRightHead.setPadding(0,0,rightPadding,0);
    }

    public void removeRightHeadViews() {
        llRightHead.removeAllViews();
    }

    public void removeLeftHeadViews() {
        llLeftHead.removeAllViews();
    }

    /**
     * Changes only the title text and its cffffff colour; the background, back button and status
     * bar are left as they are.
     */
    public void initTraHead() {
        initTraHead_("");
    }

    public void initTraHead(String str) {
        initTraHead_(str);
    }

    private void initTraHead_(String str) {
        tvTitleHead.setText(str);
        tvTitleHead.setTextColor(ContextCompat.getColor(cxt,R.color.cffffff));
    }

    /**
     * Unlike initWhiteHead(String), this sets only the cffffff background and an empty title, with
     * no back button and no status-bar change.
     */
    public void initWhiteHead() {
        initWhiteHead_("");
    }

    /**
     * Runs the same steps as initWhiteHead(String).
     */
    public void initNewHead(String str) {
        initWhiteHead_(str);
        initBack(R.mipmap.ic_back_black);
        setStatusBarHeight();
        setBlackTxtBar();
    }

    public void initWhiteHead(String str) {
        initWhiteHead_(str);
        initBack(R.mipmap.ic_back_black);
        setStatusBarHeight();
        setBlackTxtBar();
    }

    private void initWhiteHead_(String str) {
        rlHead.setBackgroundColor(ContextCompat.getColor(cxt,R.color.cffffff));
        tvTitleHead.setText(str);
    }

    public void initTitleColor(@ColorRes int color) {
        tvTitleHead.setTextColor(ContextCompat.getColor(cxt,color));
    }

    public void initBgColorHead(@ColorRes int color) {
        rlHead.setBackgroundColor(ContextCompat.getColor(cxt,color));
    }

    public void initBackBgHead(String str) {
        initBackBgHead(str,R.drawable.svg_back_000102);
    }

    /**
     * Order: back button, status-bar padding, dark status-bar mode, then the bg background colour
     * and the title.
     */
    public void initBackBgHead(String str, int img) {
        initBack(img);
        setStatusBarHeight();
        setBlackTxtBar();
        initBgHead(str);
    }

    /**
     * Uses the given back icon, a tra background and a cffffff title, and calls setWhiteTxtBar,
     * which skips darkMode.
     */
    public void initBackSSHead(String str) {
        initBack(R.drawable.svg_back_new);
        setStatusBarHeight();
        setWhiteTxtBar();
        tvTitleHead.setText(str);
        tvTitleHead.setTextColor(ContextCompat.getColor(cxt,R.color.cffffff));
        rlHead.setBackgroundColor(ContextCompat.getColor(cxt,R.color.tra));
    }

    /**
     * isSet chooses setWhiteTxtBar when true and setBlackTxtBar when false; the title and
     * background match initBackSSHead(String).
     */
    public void initBackSSHead(String str, int resId, boolean isSet) {
        initBack(resId);
        setStatusBarHeight();
        if (isSet)
            setWhiteTxtBar();
        else
            setBlackTxtBar();
        tvTitleHead.setText(str);
        tvTitleHead.setTextColor(ContextCompat.getColor(cxt,R.color.cffffff));
        rlHead.setBackgroundColor(ContextCompat.getColor(cxt,R.color.tra));
    }

    /**
     * showTitleIcon switches ivTitle between VISIBLE and GONE; the rest matches
     * initBackSSHead(String) with the given back icon.
     */
    public void initBackSSHead(String str, boolean showTitleIcon, int resId) {
        initBack(resId);
        setStatusBarHeight();
        setWhiteTxtBar();
        if (showTitleIcon)
            ivTitle.setVisibility(View.VISIBLE);
        else
            ivTitle.setVisibility(View.GONE);
        tvTitleHead.setText(str);
        tvTitleHead.setTextColor(ContextCompat.getColor(cxt,R.color.cffffff));
        rlHead.setBackgroundColor(ContextCompat.getColor(cxt,R.color.tra));
    }

    public void initCircleBackBgHead(String str) {
        initBack(R.drawable.svg_back_000102);
        // The left inset comes from the dp_12 dimension. showCircleBgLeft runs after initBack
        // below, so slBg already points at the new button's shadow.
        setLeftPadding(cxt.getResources().getDimensionPixelOffset(R.dimen.dp_12));
        setStatusBarHeight();
        showCircleBgLeft();
        setBlackTxtBar();
        initBgHead(str);
    }

    public void initCircleBackTraHead(String str) {
        initBack(R.drawable.svg_back_000102);
        setLeftPadding(cxt.getResources().getDimensionPixelOffset(R.dimen.dp_12));
        setStatusBarHeight();
        showCircleBgLeft();
        setBlackTxtBar();
        initTraHead(str);
    }

    public void initBgHead() {
        initBgHead_("");
    }

    public void initBgHead(String str) {
        initBgHead_(str);
    }

    private void initBgHead_(String str) {
        rlHead.setBackgroundColor(ContextCompat.getColor(cxt,R.color.bg));
        tvTitleHead.setText(str);
    }

    public void setWhiteTxtBar(){
        // Has no effect for a context that is not an Activity, such as an application context.
        if(cxt instanceof Activity) {
            Activity activity = (Activity)cxt;
            StatusBarUtil.immersive(activity,0,0);
            StatusBarUtil.translucentStatus(activity);
        }
    }

    public void setBlackTxtBar(){
        if(cxt instanceof Activity) {
            Activity activity = (Activity)cxt;
            StatusBarUtil.immersive(activity,0,0);
            StatusBarUtil.translucentStatus(activity);
            // Differs from setWhiteTxtBar only by this extra darkMode call.
            StatusBarUtil.darkMode(activity,0,0);
        }
    }

    public void setBlackTxtBar(int color){
        if(cxt instanceof Activity) {
            Activity activity = (Activity)cxt;
        }
    }

    public void showLine() {
        vHeadLine.setVisibility(View.VISIBLE);
    }

    public void setLineColor(@ColorRes int color) {
        vHeadLine.setBackgroundColor(ContextCompat.getColor(cxt,color));
    }

    public void setStatusBarHeight() {
        // Pads the header top by the system status-bar height so its content sits below the status
        // bar; repeated calls set the same value again.
        llHead.setPadding(0, getStatusBarHeight(cxt),0,0);
    }

    public void initBack() {
        initBack_(R.drawable.svg_back_000102);
    }

    public void initBack(int img) {
        initBack_(img);
    }

    public void initBack(View v) {
        // Appends v without clearing, unlike initBack(int), which replaces whatever llLeftHead
        // held.
        llLeftHead.addView(v);
    }

    private void initBack_(int img) {
        // Clearing first makes a repeated call replace the previous back button instead of
        // stacking a second one.
        llLeftHead.removeAllViews();
        View rl = LayoutInflater.from(cxt).inflate(R.layout.layout_head_back,null);
        slBg = rl.findViewById(R.id.slBg);
        RelativeLayout relativeLayout = rl.findViewById(R.id.rlHeadBack);
        relativeLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an Activity context is finished, after the soft keyboard is hidden; the
                // click is tracked in every case.
                if(cxt instanceof Activity) {
                    KeyboardUtils.hideSoftInput(view);
                    ((Activity)cxt).finish();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        setGlide(img,rl.findViewById(R.id.ivHeadBack));
        llLeftHead.addView(rl);
    }

    /**
     * Appends to the right header, so each call adds one more button until removeRightHeadViews
     * clears them. A null listener leaves the button with no click handler.
     */
    public void addRightBtn(int img, OnClickListener onClickListener) {
        View rl = LayoutInflater.from(cxt).inflate(R.layout.layout_head_right,null);
        RelativeLayout relativeLayout = rl.findViewById(R.id.rlHeadBack);
        if(onClickListener!=null) {
            relativeLayout.setOnClickListener(onClickListener);
        }
        setGlide(img,rl.findViewById(R.id.ivHeadBack));
        llRightHead.addView(rl);
    }

    //新增左标题
    public void addLeftTxt(String txt, OnClickListener onClickListener) {
        addLeftTxt_(txt,-1,onClickListener);
    }

    public void addLeftTxt(String txt, int color, OnClickListener onClickListener) {
        addLeftTxt_(txt,color,onClickListener);
    }

    /**
     * A color above 0 is treated as a colour resource id; the -1 passed by the shorter overload
     * keeps the layout's own text colour.
     */
    public void addLeftTxt_(String txt, int color, OnClickListener onClickListener) {
        View rl = LayoutInflater.from(cxt).inflate(R.layout.layout_head_left_txt,null);
        LinearLayout llLeftTxt = rl.findViewById(R.id.llLeftTxt);
        // The container spans the full screen width with right and vertically centred gravity,
        // which puts the text at the right edge of rlHead.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(UIUtils.INSTANCE.getScreenWidth(cxt), ViewGroup.LayoutParams.WRAP_CONTENT);
        llLeftTxt.setLayoutParams(lp);
        llLeftTxt.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
        tvLeft = rl.findViewById(R.id.tvTxt);
        if(onClickListener!=null) {
            tvLeft.setOnClickListener(onClickListener);
        }
        if(color>0) {
            tvLeft.setTextColor(ContextCompat.getColor(rl.getContext(),color));
        }
        tvLeft.setText(txt);
        // Added to rlHead, not llLeftHead, so removeLeftHeadViews does not remove it.
        rlHead.addView(rl);
    }

    /**
     * Like addRightBtn, but the shadow frame is shown and the listener is set even when null; the
     * image view is returned so the caller can change the icon later.
     */
    public AppCompatImageView addRightCircleBgBtn(int img, OnClickListener onClickListener) {
        View rl = LayoutInflater.from(cxt).inflate(R.layout.layout_head_right,null);
        ShadowLayout slBg = rl.findViewById(R.id.slBg);
        slBg.setVisibility(View.VISIBLE);
        RelativeLayout relativeLayout = rl.findViewById(R.id.rlHeadBack);
        relativeLayout.setOnClickListener(onClickListener);
        AppCompatImageView imageView = rl.findViewById(R.id.ivHeadBack);
        setGlide(img,imageView);
        llRightHead.addView(rl);
        return imageView;
    }

    public AppCompatImageView addRightCircleBgBtn(int img,int w,int h, OnClickListener onClickListener) {
        View rl = LayoutInflater.from(cxt).inflate(R.layout.layout_head_right,null);
        ShadowLayout slBg = rl.findViewById(R.id.slBg);
        slBg.setVisibility(View.VISIBLE);
        RelativeLayout relativeLayout = rl.findViewById(R.id.rlHeadBack);
        relativeLayout.setOnClickListener(onClickListener);
        AppCompatImageView imageView = rl.findViewById(R.id.ivHeadBack);
        setGlide(img,imageView);
        // w and h are pixel sizes, and the image is centred in its parent RelativeLayout.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(w, h);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        imageView.setLayoutParams(lp);
        llRightHead.addView(rl);
        return imageView;
    }

    public void showCircleBgLeft() {
        if(null!=slBg) {
            slBg.setVisibility(View.VISIBLE);
        }
    }

    private int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // getIdentifier returns 0 when no such dimension exists, and getDimensionPixelSize then
        // throws Resources.NotFoundException.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    private void setGlide(int img, ImageView imageView) {
        RequestOptions options = new RequestOptions();
        // The same resource serves as placeholder and error image, so the icon still shows if the
        // load fails.
        options.placeholder(img).error(img);
        try {
            Glide.with(cxt).load(img).apply(options).into(imageView);
        } catch (Exception e) {
            // Exceptions from Glide are printed and swallowed, so the header keeps building
            // without this icon.
            e.printStackTrace();
        }
    }

    /**
     * Title modes accepted by showTitleType.
     */
    public static final int MAIN = 0;
    public static final int SUB = 1;

    public TextView getTitleHead() {
        return tvTitleHead;
    }

    /**
     * MAIN shows tvTitleHead and hides the subtitle container, SUB does the reverse, and any other
     * value changes nothing.
     */
    public void showTitleType(int titletype) {
        if (titletype==MAIN){
            llSubTitleContent.setVisibility(View.GONE);
            tvTitleHead.setVisibility(View.VISIBLE);
        }else if (titletype==SUB){
            llSubTitleContent.setVisibility(View.VISIBLE);
            tvTitleHead.setVisibility(View.GONE);
        }
    }

    public void setLeftTime(String leftTime){
        // Returns early when the inflated layout has no tv_left_time view, because findViewById
        // then returned null.
        if(null== tvLeftTime){
            return;
        }
        tvLeftTime.setText(leftTime);
    }

    public void setLeftTips(String leftTips){
        // Requires the inflated layout to contain tv_left_tips.
        tvLeftTips.setText(leftTips);
    }
}
