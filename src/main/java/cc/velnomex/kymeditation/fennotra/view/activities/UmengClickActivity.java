/*
 * Handles a tap on a push notification. onMessage reads the "body" extra as JSON into
 * UmengClickBean. If the payload has a non-empty custom url, it stores that url under "push_url"
 * in SPUtils. In every case where parsing gives a bean, it opens SplashActivity by class name and
 * passes the bean's extra plus tag 1. The activity finishes once the message is handled, and
 * onResume finishes it on any resume after the first.
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import android.content.Intent;
import android.text.TextUtils;

import com.dalnotra.kotlin.utils.JumpUtil;
import com.dalnotra.kotlin.utils.SPUtils;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.umeng.message.UmengNotifyClickActivity;

import main.java.com.umeng.ExtraBean;
import main.java.com.umeng.UmengClickBean;

/**
 * 友盟消息处理
 */
public class UmengClickActivity extends UmengNotifyClickActivity {
    /**
     * Stays false through the first onResume and becomes true after it.
     */
    private boolean canFinish;

    @Override
    public void onMessage(Intent intent) {
        // The push tracking hook sees the intent before the parent class handles the message.
        PushAutoTrackHelper.onUMengActivityMessage(intent);
        super.onMessage(intent);
        String message = intent.getStringExtra("body"); //消息的内容
        // If there is no "body" extra, Gson returns null and nothing is launched; the activity
        // only finishes.
        UmengClickBean umengClickBean = new Gson().fromJson(message, UmengClickBean.class);
        if (umengClickBean != null) {
            UmengClickBean.BodyBean body = umengClickBean.getBody();
            umengClickBean.getExtra();
            UmengClickBean.BodyBean.CustomBean custom = body.getCustom();
            if (custom != null) {
                String url = custom.getUrl();
                if (!TextUtils.isEmpty(url)) {
                    // The url is only saved here, for code elsewhere that reads "push_url". All
                    // three branches open the splash screen in the same way.
                    SPUtils.INSTANCE.putString("push_url", url);
                    toSplashAct(umengClickBean.getExtra());
                } else {
                    toSplashAct(umengClickBean.getExtra());
                }
            } else {
                toSplashAct(umengClickBean.getExtra());
            }
        }
        finish();
    }

    private void toSplashAct(ExtraBean extraBean) {
        //跳转到splash页面
        Intent i = new Intent();
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Only the extras Bundle of this intent is used: "bean" and "tag" are passed on through
        // getExtras().
        i.putExtra("bean", extraBean);
        i.putExtra("tag", 1);
        JumpUtil.jump(UmengClickActivity.this, "cc.velnomex.kymeditation.business.home.SplashActivity", i.getExtras());
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume only sets the flag. Any later resume, such as coming back to this
        // screen, finishes it.
        if (canFinish) {  //再次回到前台时关闭本页面
            finish();
        }
        canFinish = true;
    }
}
