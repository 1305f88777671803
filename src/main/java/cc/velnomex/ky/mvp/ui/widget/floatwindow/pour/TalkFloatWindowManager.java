/*
 * Shows a small draggable overlay for a match call, switching between a waiting layout and a
 * connected layout with a duration label. One lazily created singleton holds a view inflated
 * against the application context. showConnectedStatus or showUnConnectedStatus builds the overlay
 * under the tag "tag_talk" on the first call, and later calls only refresh which layout is
 * visible. A shared Bundle set by setBundle goes with every screen jump. destroyFloatWindow
 * removes the overlay and clears the singleton, so the next getInstance starts over with a fresh
 * view and an empty Bundle.
 */
package cc.velnomex.ky.mvp.ui.widget.floatwindow.pour;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnotra.kotlin.R;
import com.dalnotra.kotlin.base.BaseKotlinApp;
import com.dalnotra.kotlin.commom.eventbus.Event;
import com.dalnotra.kotlin.utils.JLog;
import com.dalnotra.kotlin.utils.JumpUtil;
import com.dalnotra.kotlin.utils.MatchCallManger;
import com.dalnotra.kotlin.utils.UIUtils;
import com.dalnotra.kotlin.widget.floatwindow.PlayWindowManager;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.warkiz.widget.SizeUtils;
import com.yhao.floatwindow.FloatWindow;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class TalkFloatWindowManager implements View.OnClickListener {

    /**
     * setBundle replaces this Bundle outright, while startActivity writes into it, so a flag added
     * there stays on whichever Bundle is current.
     */
    private Bundle mBundle = new Bundle();
    private static volatile TalkFloatWindowManager manager;
    private Context mContext;
    private View view;
    private boolean isConnected = false;
    private MatchCallManger matchCallManger;
    private LinearLayout llMatchContainer;
    private LinearLayout llCountdownContainer;
    private ImageView ivHangUp;

    private TextView tvCountDown;

    public void setBundle(Bundle bundle){
        mBundle = bundle;
    }

    /**
     * Double-checked locking on the volatile field makes concurrent first calls create one
     * instance, and the context passed on later calls is ignored.
     */
    public static TalkFloatWindowManager getInstance(Context context) {
        if (manager == null) {
            synchronized (TalkFloatWindowManager.class) {
                if (manager == null) {
                    manager = new TalkFloatWindowManager(context);
                }
            }
        }
        return manager;
    }

    private TalkFloatWindowManager(Context context) {
        // Holding the application context lets the singleton outlive the activity that first asked
        // for it.
        mContext = context.getApplicationContext();
        matchCallManger = new MatchCallManger();
        initView();
    }

    private void initView() {
        view = LayoutInflater.from(mContext).inflate(R.layout.float_window_talk_view, null);
        llMatchContainer = view.findViewById(R.id.llMatchContainer);
        llCountdownContainer = view.findViewById(R.id.llCountdownContainer);
        ivHangUp = view.findViewById(R.id.ivHangUp);
        ivHangUp.setOnClickListener(this);
        tvCountDown = view.findViewById(R.id.tv_count_down);
        // The root view and the hang-up button both route to onClick, which tells them apart by
        // view id.
        view.setOnClickListener(this);
    }


    public void showUnConnectedStatus() {
        showTalkFloatWindow(false);
    }

    public void showConnectedStatus() {
        showTalkFloatWindow(true);
    }

    private void showTalkFloatWindow(boolean isConnect) {
        this.isConnected = isConnect;
        // Visibility is refreshed before the existence check, so a window that is already built
        // still switches layouts.
        initViewStatus();
        if (null != FloatWindow.get("tag_talk")) {
            JLog.e("悬浮窗已经显示");
            initShowTime();
            return;
        }
        // The vertical offset is chosen only here, at build time, and later changes to the play
        // window have to go through updateY.
        boolean isPlayWindowShow = PlayWindowManager.getInstance().isShow();
        int setY = setY(isPlayWindowShow);
        // X centres the 92dp window: on a 1080px wide screen at density 3 the width is 276px,
        // which gives (1080 - 276) / 2 = 402.
        FloatWindow.with(mContext)
                .setView(view) // 设置自定义悬浮窗view
                .setWidth(SizeUtils.dp2px(mContext, 92.0f)) // 设置悬浮窗宽高
                .setHeight(SizeUtils.dp2px(mContext, 33.0f))
                .setX((UIUtils.INSTANCE.getScreenWidth(mContext) - SizeUtils.dp2px(mContext, 92.0f))/2)
                .setY(setY)
                .setGravityBottom()
                .setMoveType(2) // 设置可自由拖动
                .setFilter(false)
                .setDesktopShow(false)
                .setCountStartAct(BaseKotlinApp.Companion.getStartCount())
                .setResumeStartAct(BaseKotlinApp.Companion.getResumeCount())
                .setTag("tag_talk")
                .build(); // 设置悬浮窗tag区分多个悬浮窗
        initShowTime();


    }

    /**
     * Returns the dp_52 pixel size, or the larger dp_100 when the play window is on screen, as the
     * Y offset used with bottom gravity.
     */
    private int setY(boolean isPlayWindowShow) {
        int dimensionPixelSize = mContext.getResources().getDimensionPixelSize(R.dimen.dp_52);
        if (isPlayWindowShow) {
            //播放悬浮窗显示时，位置上移
            dimensionPixelSize = mContext.getResources().getDimensionPixelSize(R.dimen.dp_100);
        }
        return dimensionPixelSize;
    }

    public void updateY(boolean isPlayWindowShow) {
        // The window must already be built, because the result of get is used here without the
        // null check that the other methods make.
        FloatWindow.get("tag_talk").updateY(setY(isPlayWindowShow));
    }

    private Class<?> getLocalClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    private void initViewStatus() {
        llCountdownContainer.setVisibility(isConnected ? View.VISIBLE : View.GONE);
        llMatchContainer.setVisibility(isConnected ? View.GONE : View.VISIBLE);
    }

    //格式化通话时长
    public void setTime(long time) {
        long hour = time / 60 / 60;
        long min = (time - hour * 60 * 60) / 60;
        long second = time % 60;
        tvCountDown.setText(String.format("%s%s:%s", (hour > 0) ? ((hour < 10) ? "0" + hour : hour) + ":" : "", (min < 10) ? "0" + min : min, (second < 10) ? "0" + second : second));
    }

    private void initShowTime() {
    }

    public void updateConnectStatus(boolean isConnect, long time) {
        this.isConnected = isConnect;
        // curTime is what getCurShowTime returns, and setTime does not change it, so only this
        // method keeps it current.
        this.curTime = time;
        initViewStatus();
        initShowTime();
    }

    private long curTime = 0;

    //当前时间
    public long getCurShowTime() {
        return curTime;
    }




    @Override
    public void onClick(View v) {
        // A view with id llContainer only disposes the held Disposable if there is one, and the
        // hang-up button ends the call. Every click is reported to tracking after the branch.
        if (v.getId() == R.id.llContainer) {
            if (null != disposable) disposable.dispose();
        } else if (v.getId() == R.id.ivHangUp) {
            endCall();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void endCall() {
        //取消时
        EventBus.getDefault().post(new Event.RTCOperationEvent(1));
        destroyFloatWindow();
        JumpUtil.jump(mContext,"cc.velnomex.ky.mvp.ui.activity.match.MatchCallEndActivity", mBundle);
    }

    private Disposable disposable;



    public void startActivity(String name) {
        // Only a connected call adds the isMin flag, and the flag then stays in the Bundle for
        // later jumps, including the one from endCall.
        if (isConnected) {
            mBundle.putBoolean("isMin", true);
        }
        JumpUtil.jump(mContext, name, mBundle);
    }

    private void show() {
        if (null != FloatWindow.get("tag_talk")) {
            FloatWindow.get("tag_talk").show();
        }
    }

    public void hide() {
        if (null != FloatWindow.get("tag_talk")) {
            FloatWindow.get("tag_talk").hide();
        }
    }

    public boolean isShow() {
        // Reports false when no window with this tag exists.
        return null != FloatWindow.get("tag_talk") ? FloatWindow.get("tag_talk").isShowing() : false;
    }

    //杀死悬浮窗时
    public void destroyFloatWindow() {
        if (null != disposable) disposable.dispose();
        try {
            FloatWindow.destroy("tag_talk");
            // Clearing the singleton drops the view and state held here on the next getInstance.
            // If the library throws, this assignment is skipped and the exception is only printed.
            manager = null;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
