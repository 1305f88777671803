/*
 * Shows a small floating timer window, keeps its time label updated, and opens CallAct when it is
 * tapped. One shared instance holds the context given to init, the details from setData and a
 * shown flag. showFloatWindow needs init first and reads the setData values only when the window
 * is clicked. While the window exists, updateFloatView reschedules itself, re-reading the stored
 * time in seconds on each pass. It stops once hideFloatWindow has destroyed the window for that
 * tag.
 */
package cc.velnomex.kymeditation.business.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.BounceInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.business.chats.CallActivity;
import cc.velnomex.kymeditation.fennotra.utils.SPreferencesUtils;
import cc.velnomex.kymeditation.fennotra.view.activities.match.CallAct;
import cc.velnomex.kymeditation.fonts.KYFontApp;
import cc.velnomex.kymeditation.utils.KYTimeUtils;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.SizeUtils;
import cc.velnomex.kymeditation.view.KyFontImageView;

import com.yhao.floatwindow.FloatWindow;
import com.yhao.floatwindow.IFloatWindow;
import com.yhao.floatwindow.PermissionListener;
import com.yhao.floatwindow.ViewStateListener;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

public class FloatWindowManager {
    private static final String TAG = FloatWindowManager.class.getSimpleName();
    /**
     * Set by init and used to inflate the view, build the window and start activities; while it is
     * null, showFloatWindow does nothing.
     */
    private Context mContext;
    /**
     * Set true by showFloatWindow after building and false by hideFloatWindow, independent of the
     * window library's own registry.
     */
    private boolean show = false;

    private FloatWindowManager() {

    }

    private static FloatWindowManager mInstance;

    public static FloatWindowManager getInstance() {
        if (mInstance == null) {
            synchronized (FloatWindowManager.class) {
                if (mInstance == null) {
                    mInstance = new FloatWindowManager();
                }
            }
        }
        return mInstance;
    }

    public void init(Context context) {
        mContext = context;
    }

    //动态更新时间
    public void updateFloatView(String tag) {
        // Each pass checks the registry first, so the 800 ms chain ends on the first pass after
        // the window for this tag is destroyed.
        IFloatWindow iFloatWindow = FloatWindow.get(tag);
        if (iFloatWindow == null) {
            return;
        }
        View view = iFloatWindow.getView();
        view.postDelayed(() -> {
            AppCompatTextView tv_time = view.findViewById(R.id.tv_time);
            // Reads the length in seconds saved under timeCall, defaulting to 0, and formats it
            // with secToTime.
            tv_time.setText(KYTimeUtils.secToTime(SPreferencesUtils.getInteger("timeCall", 0)));
            updateFloatView(tag);
        }, 800L);
    }

    private String title;
    private String content;
    private String subjectId;
    /**
     * Filled by setData and read only when the float is clicked, so a later setData call changes
     * what the reopened screen receives.
     */
    private ArrayList<String> arrayQuestion;

    //设置数据
    public void setData(String title, String content, String subjectId, ArrayList<String> arr) {
        this.title = title;
        this.content = content;
        this.subjectId = subjectId;
        this.arrayQuestion = arr;
    }

    //显示
    public void showFloatWindow(String tag) {
        // A second show for a tag already on screen is logged and ignored, so repeated calls
        // neither stack windows nor start another update chain.
        if (FloatWindow.get(tag) != null) {
            LogUtils.e("悬浮窗已经显示");
            return;
        }
        if (mContext == null) return;
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_float_view, null);

        AppCompatTextView tv_time = view.findViewById(R.id.tv_time);
        tv_time.setText(KYTimeUtils.secToTime(SPreferencesUtils.getInteger("timeCall", 0)));
        KyFontImageView fontImageView = view.findViewById(R.id.font_float);
        fontImageView.setFontIcon(KYFontApp.Icon.ky_Hangup).
                setSizeDp(12, 12).update();
        FloatWindow
                .with(mContext)
                .setView(view)
                .setWidth(SizeUtils.dp2px(80))                               //设置控件宽高
                .setHeight(SizeUtils.dp2px(32))
                .setX(0, 0.8f)                      //设置控件初始位置
                .setY(1, 0.3f)
                .setMoveType(3, 100, -100)
                .setMoveStyle(500, new BounceInterpolator())
                .setFilter(false, CallActivity.class)         //设置过滤显示的Activity,如果是过滤模式,需要设置隐藏的Activity
                .setViewStateListener(mViewStateListener)    //监听浮窗的拖动状态
                .setPermissionListener(mPermissionListener)  //监听权限申请结果
                .setDesktopShow(true)                        //桌面显示
                .setTag(tag)
                .build();

        // Tapping the float rebuilds the CallAct launch from stored data. targetInfo must hold at
        // least five comma-separated values, in the order id, name, avatar, VIP icon, VIP level.
        view.setOnClickListener(v -> {
            String targetInfoStr = SPreferencesUtils.getString("targetInfo");
            String[] targetInfos = targetInfoStr.split(",");
            Intent intent = new Intent(mContext, CallAct.class);
            intent.putStringArrayListExtra("arr", arrayQuestion);
            intent.putExtra("subjectId", subjectId);
            intent.putExtra("title", title);
            intent.putExtra("content", content);
            intent.putExtra("id", targetInfos[0]);
            intent.putExtra("name", targetInfos[1]);
            intent.putExtra("avatar", targetInfos[2]);
            intent.putExtra("vipIcon", targetInfos[3]);
            intent.putExtra("vipLevel", targetInfos[4]);
            intent.putExtra("isMinimumInto", true);

            // 启动activity必备
            if (!(mContext instanceof Activity)) {
                // A context that is not an activity, such as the application context, can only
                // start an activity in a new task; without this flag startActivity throws.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            mContext.startActivity(intent);
        });
        show = true;
        updateFloatView(tag);
    }

    public boolean isShow() {
        return show;
    }

    public void hideFloatWindow(String tag) {
        show = false;
        try {
            // StringUtils.isEmpty is true for both null and an empty string, so either one falls
            // back to the untagged destroy. Any exception from the library is printed and
            // swallowed, so hiding never passes an error to the caller.
            if (StringUtils.isEmpty(tag)) {
                FloatWindow.destroy();
            } else {
                FloatWindow.destroy(tag);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void toCallActivity() {
        Class<?> targetClass;
        try {
            // Resolves the call screen by name at runtime; if the class is not found, the error is
            // logged and no activity starts.
            targetClass = Class.forName("cc.velnomex.kymeditation.business.chats.CallActivity");
            Intent intent = new Intent(mContext, targetClass);
            mContext.startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            Log.d("error", e.toString());
        }
    }

    /**
     * Receives the window library's permission result; both outcomes are only logged.
     */
    private PermissionListener mPermissionListener = new PermissionListener() {
        @Override
        public void onSuccess() {
            Log.d(TAG, "onSuccess");
        }

        @Override
        public void onFail() {
            Log.d(TAG, "onFail");
        }
    };

    /**
     * Drag and visibility callbacks only log; no state in this class changes on them.
     */
    private ViewStateListener mViewStateListener = new ViewStateListener() {

        @Override
        public void onPositionUpdate(int x, int y) {
            Log.d(TAG, "onPositionUpdate: x=" + x + " y=" + y);
        }

        @Override
        public void onShow() {
            Log.d(TAG, "onShow");
        }

        @Override
        public void onHide() {
            Log.d(TAG, "onHide");
        }

        @Override
        public void onDismiss() {
            Log.d(TAG, "onDismiss");
        }

        @Override
        public void onMoveAnimStart() {
            Log.d(TAG, "onMoveAnimStart");
        }

        @Override
        public void onMoveAnimEnd() {
            Log.d(TAG, "onMoveAnimEnd");
        }

        @Override
        public void onBackToDesktop() {
            Log.d(TAG, "onBackToDesktop");
        }
    };
}
