/*
 * A Toolbar that inflates a head layout into itself and exposes its rows, title and left, right
 * and line views. Its helpers set the title text, replace the left side with a back button that
 * finishes the host Activity, append left or right buttons, and style the status bar. Everything
 * that touches the Activity goes through the constructor's context and does nothing when that
 * context is not an Activity instance, such as a wrapped context.
 */
package com.dalnotra.kotlin.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.dalnotra.kotlin.R;
import com.dalnotra.kotlin.utils.StatusBarUtil;
import com.dalnotra.kotlin.widget.img.ImageLoader;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class BToolbar extends Toolbar {
    public LinearLayout getLlLeftHead() {
        return llLeftHead;
    }

    public TextView getTvTitleHead() {
        return tvTitleHead;
    }

    public LinearLayout getLlRightHead() {
        return llRightHead;
    }

    public RelativeLayout getRlHead() {
        return rlHead;
    }

    public LinearLayout getLlHead() {
        return llHead;
    }

    public View getvHeadLine() {
        return vHeadLine;
    }

    /**
     * Assigned once by init in the constructor, and null if the layout lacks the matching id.
     */
    private LinearLayout llHead;
    private RelativeLayout rlHead;
    private LinearLayout llLeftHead;
    private TextView tvTitleHead;
    private LinearLayout llRightHead;

    private View vHeadLine;
    /**
     * Context given to the constructor. It is used for inflation, image loading and the Activity
     * checks.
     */
    private Context cxt;

    public BToolbar(Context context) {
        this(context, null);
    }

    public BToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        cxt = context;
        init();
    }

    private void init() {
        // Inflating with this toolbar as the root attaches the layout as its children and returns
        // the toolbar itself, so the lookups below search this toolbar.
        View rootView = LayoutInflater.from(cxt).inflate(R.layout.layout_head, this);
        llHead = rootView.findViewById(R.id.llHead);
        rlHead = rootView.findViewById(R.id.rlHead);
        llLeftHead = rootView.findViewById(R.id.llLeftHead);
        tvTitleHead = rootView.findViewById(R.id.tvTitleHead);
        llRightHead = rootView.findViewById(R.id.llRightHead);
        vHeadLine = rootView.findViewById(R.id.vHeadLine);

    }

    /**
     * The three presets differ only in the status bar call. All of them show the same back icon.
     */
    public void setTraBackHead(String title) {
        setTitle(title);
        traStatusBarUtil();
        setBackView(R.mipmap.ic_back_black);
    }

    public void setWhiteBackHead(String title) {
        setTitle(title);
        whiteStatusBarUtil();
        setBackView(R.mipmap.ic_back_black);
    }

    public void setBlackBackHead(String title) {
        setTitle(title);
        blackStatusBarUtil();
        setBackView(R.mipmap.ic_back_black);
    }

    public void addLeftTxt(String txt, int res, View.OnClickListener listener) {
        // Inflated with no parent, so the layout root's own layout parameters are not applied. The
        // result is appended after any existing left views.
        View rootView = LayoutInflater.from(cxt).inflate(R.layout.base_head_left_txt_btn, null);
        LinearLayout llLeftTxt = ((LinearLayout) rootView.findViewById(R.id.llLeftTxt));
        TextView tvTxt = ((TextView) rootView.findViewById(R.id.tvTxt));
        // res must be a colour resource id, not a colour value.
        tvTxt.setTextColor(ContextCompat.getColor(cxt, res));
        tvTxt.setText(txt);
        llLeftTxt.setOnClickListener(listener);
        addLeftView(rootView);
    }

    /**
     * Overloads Toolbar's setTitle for String arguments and writes to the custom title view. A
     * call with any other CharSequence still goes to Toolbar's own title.
     */
    public void setTitle(String title) {
        tvTitleHead.setText(title);
    }

    public void setBackView(int backPic) {
        // Clears the left container first, so repeated calls keep a single back button. This also
        // removes views added by addLeftTxt or addLeftView.
        llLeftHead.removeAllViews();
        View rootView = LayoutInflater.from(cxt).inflate(R.layout.base_head_back_btn, null);
        LinearLayout llHeadBack = rootView.findViewById(R.id.llHeadBack);
        llHeadBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap finishes the screen only when the context is an Activity. Otherwise it is
                // just tracked.
                if (cxt instanceof Activity) {
                    ((Activity) cxt).finish();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        AppCompatImageView ivHeadBack = rootView.findViewById(R.id.ivHeadBack);
        ImageLoader.INSTANCE.load(cxt, backPic, ivHeadBack);
        llLeftHead.addView(rootView);
    }

    /**
     * Same as setBackView, but inflates the base_head_back_btn2 layout.
     */
    public void setBackView2(int backPic) {
        llLeftHead.removeAllViews();
        View rootView = LayoutInflater.from(cxt).inflate(R.layout.base_head_back_btn2, null);
        LinearLayout llHeadBack = rootView.findViewById(R.id.llHeadBack);
        llHeadBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cxt instanceof Activity) {
                    ((Activity) cxt).finish();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        AppCompatImageView ivHeadBack = rootView.findViewById(R.id.ivHeadBack);
        ImageLoader.INSTANCE.load(cxt, backPic, ivHeadBack);
        llLeftHead.addView(rootView);
    }


    /**
     * Each call appends another right button. The icon view is returned so the caller can change
     * it later.
     */
    public AppCompatImageView addRightView(int res, View.OnClickListener listener) {
        View rootView = LayoutInflater.from(cxt).inflate(R.layout.base_head_right_btn, null);
        ((LinearLayout) rootView.findViewById(R.id.ll)).setOnClickListener(listener);
        AppCompatImageView iv = ((AppCompatImageView) rootView.findViewById(R.id.iv));
        ImageLoader.INSTANCE.load(cxt, res, iv);
        llRightHead.addView(rootView);
        return iv;
    }

    public void addLeftView(View rootView) {
        llLeftHead.addView(rootView);
    }

    public void addRightView(View rootView) {
        llRightHead.addView(rootView);
    }

    public void whiteStatusBarUtil() {
        if (cxt instanceof Activity) {
            StatusBarUtil.darkMode(((Activity) cxt), Color.WHITE, 1);
        }
    }

    public void blackStatusBarUtil() {
        if (cxt instanceof Activity) {
            // Applies the immersive transparent bar, then the translucent status bar, then dark
            // mode, in that order.
            StatusBarUtil.immersive(((Activity) cxt), Color.TRANSPARENT, 0);
            StatusBarUtil.translucentStatus(((Activity) cxt));
            StatusBarUtil.darkMode(((Activity) cxt));
        }
    }

    public void traStatusBarUtil() {
        if (cxt instanceof Activity) {
            StatusBarUtil.translucentStatus(((Activity) cxt));
        }
    }

    public void statusBarUtil(int color) {
        if (cxt instanceof Activity) {
            StatusBarUtil.darkMode(((Activity) cxt), color, 1);
        }
    }

    private void setStatusBarHeight() {
        int statusBarHeight = com.dalnotra.kotlin.utils.StatusBarUtil.getStatusBarHeight(cxt);
        llHead.setPadding(0, statusBarHeight, 0, 0);
    }
}
