/*
 * Shows a draggable overlay while tea party audio plays, and a tap on it leads to the music play
 * activity. A singleton inflates the view once with a looping animation and a default audio image,
 * and setImage swaps in a loaded picture. showFloatWindow builds and then explicitly shows the
 * overlay under its own tag. hideFloatWindow and showExistFloatWindow toggle only the view's
 * visibility. A tap jumps with the Bundle from setBundle, then destroys the overlay and clears the
 * singleton.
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
import com.dalnotra.kotlin.utils.JLog;
import com.dalnotra.kotlin.utils.JumpUtil;
import com.dalnotra.kotlin.widget.img.ImageLoader;
import com.google.android.material.imageview.ShapeableImageView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.warkiz.widget.SizeUtils;
import com.yhao.floatwindow.FloatWindow;
import com.yhao.floatwindow.IFloatWindow;

//茶室中播放音频最小化的悬浮窗
public class TeaPartyMusicFloatWindow {

    private Bundle mBundle;
    private final String TAG_TALK = "tag_teaparty_music_float";
    private Context mContext;
    private View view;
    private ShapeableImageView ivAvator;
    private boolean hasFloatShow = false;


    public void setBundle(Bundle mBundle) {
        this.mBundle = mBundle;
    }

    private static volatile TeaPartyMusicFloatWindow manager;

    public void setImage(String url) {
        // This replaces the default image set in the constructor, and the loaded image is lost
        // once destroyFloatWindow clears the singleton and a new view is inflated.
        ImageLoader.INSTANCE.load(mContext, url, ivAvator);

    }

    public static TeaPartyMusicFloatWindow getInstance(Context context) {
        if (manager == null) {
            synchronized (TeaPartyMusicFloatWindow.class) {
                if (manager == null) {
                    manager = new TeaPartyMusicFloatWindow(context);
                }
            }
        }
        return manager;
    }

    private TeaPartyMusicFloatWindow(Context context) {
        mContext = context.getApplicationContext();
        view = LayoutInflater.from(mContext).inflate(R.layout.float_window_tea_party_view, null);
        ivAvator = view.findViewById(R.id.ivAvator);
        LottieAnimationView lottie_anim = view.findViewById(R.id.lottie_anim);
        lottie_anim.setRepeatCount(ValueAnimator.INFINITE);
        lottie_anim.setAnimation(R.raw.teaparty_min_window);
        lottie_anim.playAnimation();
        ivAvator.setImageResource(R.mipmap.teaparty_audio);
        // The listener sits on the root view, so a tap anywhere on the overlay jumps with whatever
        // mBundle holds at that moment and only then destroys the overlay.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到对应的页面
                JumpUtil.jump(mContext, "cc.velnomex.kymeditation.fennotra.view.activities.teaparty.TeaPartyMusicPlayActivity", mBundle);
                //同时 销毁悬浮窗
                destroyFloatWindow();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


    //显示悬浮窗
    public void showFloatWindow() {
        IFloatWindow manager = FloatWindow.get(TAG_TALK);
        // The flag goes up before the existence check, and the local variable shadows the static
        // singleton field.
        hasFloatShow = true;
        if (null != manager) {
            JLog.e("悬浮窗已经显示");
            return;
        }
        // With the width and height ratios of 0.85 and 0.15, a 1080 by 2340 screen places the
        // overlay at 918 and 351 pixels.
        FloatWindow.with(mContext)
                .setView(view) // 设置自定义悬浮窗view
                .setWidth(SizeUtils.dp2px(mContext, 50.0f)) // 设置悬浮窗宽高
                .setHeight(SizeUtils.dp2px(mContext, 50.0f))
                .setX(0, 0.85f) // 设置初始位置，按屏幕宽度比例
                .setY(1, 0.15f) // 按屏幕高度比例
                .setGravityBottom()
                .setMoveType(2) // 设置可自由拖动
                .setDesktopShow(false)
                .setCountStartAct(BaseKotlinApp.Companion.getStartCount())
                .setResumeStartAct(BaseKotlinApp.Companion.getResumeCount())
                .setTag(TAG_TALK) // 设置悬浮窗tag区分多个悬浮窗
                .build();
        // The window is shown explicitly right after it is built.
        show();
    }


    private void show() {
        if (null != FloatWindow.get(TAG_TALK)) {
            FloatWindow.get(TAG_TALK).show();
        }
    }

    public boolean getHasShowFloat() {
        return hasFloatShow;
    }

    //杀死悬浮窗时
    public void destroyFloatWindow() {
        try {
            FloatWindow.destroy(TAG_TALK);
            manager = null;
            // If the library throws, clearing the singleton and the flag is skipped and the
            // exception is only printed.
            hasFloatShow = false;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //隐藏
    public void hideFloatWindow() {
        // Only the view inside the overlay is hidden, while the window itself and the shown flag
        // stay as they are.
        view.setVisibility(View.GONE);
    }

    //显示
    public void showExistFloatWindow() {
        // Does nothing until setBundle has supplied a non-null Bundle.
        if (null != mBundle) {
            view.setVisibility(View.VISIBLE);
        }
    }
}
