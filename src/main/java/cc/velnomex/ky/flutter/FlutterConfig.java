/*
 * Sets up FlutterBoost for the app and holds the route names and request codes used to open
 * Flutter pages. init hands FlutterBoost the application, MyFlutterBoostDelegate and a callback
 * that pushes start-up values to Flutter through FlutterNotification.
 */
package cc.velnomex.ky.flutter;

import android.app.Application;

import cc.velnomex.ky.common.utils.CUtils;

import com.dalnotra.kotlin.utils.ServerUtil;
import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostSetupOptions;
import com.kotlin.login.AppCache;

public class FlutterConfig {
    private static FlutterConfig sInstance;

    /**
     * Lazy singleton; the private constructor leaves this as the only way to get an instance.
     */
    public static FlutterConfig getInstance() {
        if (sInstance == null) {
            sInstance = new FlutterConfig();
        }
        return sInstance;
    }

    private FlutterConfig() {
    }

    public void init(Application context) {
        FlutterBoostSetupOptions options =
                new FlutterBoostSetupOptions.Builder()
                        .build();

        FlutterBoost.instance().setup(context, new MyFlutterBoostDelegate(), engine ->
        {
            // Sends the status bar height from SmartUtil.px2dp truncated to int, then server type
            // 1 for debug or 0 otherwise. The token is pushed only when logged in.
            FlutterNotification.INSTANCE.postToFlutter("getStatusBarHeight", (int) SmartUtil.px2dp(CUtils.INSTANCE.getStatusBarHeight(context)));
            FlutterNotification.INSTANCE.postToFlutter("getServerType", ServerUtil.INSTANCE.isDebug() ? 1 : 0);
            if (AppCache.getInstance().isLogin()) {
                FlutterNotification.INSTANCE.postToFlutter("getAuthToken", AppCache.getInstance().getToken());
            }
        }, options);
    }


    private final String NTF_FL_NATIVE_TO_TALKPARTNER = "NTF_FL_NATIVE_TO_TALKPARTNER";


    public void register() {

    }

    private void unregister(final String key) {

    }

    public void release() {

    }


    /**
     * Route names for Flutter pages; a leading "/", as in the order detail route, is stripped by
     * FlutterRouter before launch.
     */
    public static class FlutterRouterName {
        public static final String FL_CBT_SINGLE = "fl/cbt/single";
        public static final String FL_CONSULT_ORDER_DETAIL_USER = "/fl/my/order/chat/detail";
        public static final String FL_HOME_CBT = "fl/home/cbt";
        public static final String FL_HOME_EVALUATION = "fl/home/evaluation";
        public static final String FL_HOME_train = "fl/tab/train";
        public static final String FL_HOME_MEDITATION = "fl/home/meditation";
        public static final String FL_EXAM_EASILY = "fl/exam/easily";
        public static final String FL_POST_EDIT = "fl/post/edit";
        public static final String APP_ABOUT = "app/about";
        public static final String HOME_DP = "home/dp";
        public static final String FL_POST = "fl/post";
        public static final String FL_POST_REPLY = "fl/post/reply";
        public static final String FL_REPLY_EDIT = "fl/reply/edit";
        public static final String FL_POST_CREATE = "fl/reply/create";
    }
    /**
     * Distinct request codes, so results from separate launches can be told apart.
     */
    public static class RequestCode {
        public static final int FL_POST_EDIT_CODE = 10001;
        public static final int FL_POST_CREATE_CODE = 10002;
    }
    private final String TALK_PARTNER_HOME = "/talkpartner/home";
}
