/*
 * Shows a round, freely draggable overlay with a looping animation that leads back to the tea
 * party main activity. A singleton inflates the view once against the application context.
 * showFloatWindow builds the overlay under its own tag on the first call and raises a shown flag.
 * A click on the overlay writes a flag into the Bundle given through setBundle, opens the main
 * activity, and then destroys the overlay, which also clears the singleton.
 */
package cc.velnomex.ky.mvp.ui.widget.floatwindow.teaparty;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import cc.velnomex.ky.R;

import com.airbnb.lottie.LottieAnimationView;
import com.dalnotra.kotlin.base.BaseKotlinApp;
import com.dalnotra.kotlin.utils.CutilsKt;
import com.dalnotra.kotlin.utils.JLog;
import com.dalnotra.kotlin.utils.JumpUtil;
import com.google.android.material.imageview.ShapeableImageView;
import com.warkiz.widget.SizeUtils;
import com.yhao.floatwindow.FloatWindow;
import com.yhao.floatwindow.IFloatWindow;
import com.yhao.floatwindow.ViewStateListener;

//茶室 悬浮窗
public class TeaPartyFloatWindow {

    private final String TAG_TALK = "tag_teaparty_float";
    private static volatile TeaPartyFloatWindow manager;
    private Context mContext;
    private View view;
    private ShapeableImageView ivAvator;
    /**
     * This stays null until setBundle is called, and the overlay click writes into it, so a Bundle
     * has to be set before the window is clicked.
     */
    private Bundle mBundle;

    public boolean getHasShowFloat() {
        return hasFloatShow;
    }

    /**
     * Set by showFloatWindow and cleared only by destroyFloatWindow, so it tells whether the
     * overlay was requested, not whether it is visible.
     */
    private boolean hasFloatShow = false;

    public void setBundle(Bundle mBundle) {
        this.mBundle = mBundle;
    }

    public Bundle getBundle() {
        return mBundle;
    }


    public static TeaPartyFloatWindow getInstance(Context context) {
        if (manager == null) {
            synchronized (TeaPartyFloatWindow.class) {
                if (manager == null) {
                    manager = new TeaPartyFloatWindow(context.getApplicationContext());
                }
            }
        }
        return manager;
    }

    private TeaPartyFloatWindow(Context context) {
        mContext = context.getApplicationContext();
        view = LayoutInflater.from(mContext).inflate(R.layout.float_window_tea_party_view, null);
        ivAvator = view.findViewById(R.id.ivAvator);
        ivAvator.setImageResource(R.drawable.ic_temp_message_avator);
        LottieAnimationView lottie_anim = view.findViewById(R.id.lottie_anim);
        lottie_anim.setRepeatCount(ValueAnimator.INFINITE);
        lottie_anim.setAnimation(R.raw.teaparty_min_window);
        // The animation starts at construction and repeats without end, before any window is
        // shown.
        lottie_anim.playAnimation();
    }

    public void setImage(String url) {
    }


    //显示悬浮窗
    public void showFloatWindow() {
        // This local shadows the static singleton field and holds the library's window for the
        // tag, not an instance of this class.
        IFloatWindow manager = FloatWindow.get(TAG_TALK);
        // The flag is raised before the existence check, so repeated calls keep it true without
        // building a second window.
        hasFloatShow = true;
        if (null != manager) {
            JLog.e("悬浮窗已经显示");
            return;
        }
        // Positions are ratios of the screen size: on a 1080 by 2340 screen, x is 0.85 × 1080 =
        // 918 and y is 0.15 × 2340 = 351 pixels, applied with bottom gravity.
        FloatWindow.with(mContext)
                .setView(view) // 设置自定义悬浮窗view
                .setWidth(SizeUtils.dp2px(mContext, 50.0f)) // 设置悬浮窗宽高
                .setHeight(SizeUtils.dp2px(mContext, 50.0f))
                .setX(0, 0.85f) // 设置初始位置，按屏幕宽度比例
                .setY(1, 0.15f) // 按屏幕高度比例
                .setGravityBottom()
                .setMoveType(2) // 设置可自由拖动
                .setDesktopShow(false)
                .setFilter(false, CutilsKt.getLocalClass("cc.velnomex.ky.mvp.ui.activity.teaparty.TeaPartyMainActivity"))
                .setCountStartAct(BaseKotlinApp.Companion.getStartCount())
                .setResumeStartAct(BaseKotlinApp.Companion.getResumeCount())
                .setViewStateListener(new ViewStateListener() {
                    @Override
                    public void onPositionUpdate(int x, int y) {
                    }

                    @Override
                    public void onShow() {

                    }

                    @Override
                    public void onHide() {

                    }

                    @Override
                    public void onDismiss() {

                    }

                    @Override
                    public void onMoveAnimStart() {

                    }

                    @Override
                    public void onMoveAnimEnd() {

                    }

                    @Override
                    public void onBackToDesktop() {

                    }

                    @Override
                    public void onClick() {
                        // The flag is added to the shared Bundle before the jump, and the overlay
                        // is destroyed only after the jump has been issued.
                        mBundle.putBoolean("COME_FROM_MIN", true);
                        JumpUtil.jump(mContext, "cc.velnomex.ky.mvp.ui.activity.teaparty.TeaPartyMainActivity", mBundle);
                        destroyFloatWindow();
                    }
                })
                .setTag(TAG_TALK) // 设置悬浮窗tag区分多个悬浮窗
                .build();
    }


    //杀死悬浮窗时
    public void destroyFloatWindow() {
        try {
            FloatWindow.destroy(TAG_TALK);
            // Clearing the singleton and the flag together means the next getInstance builds a new
            // view with a null Bundle. If the library throws, both steps are skipped and the
            // exception is only printed.
            manager = null;
            hasFloatShow = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
