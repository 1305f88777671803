/*
 * Handles a tapped push notification by parsing the JSON in the "body" extra. A non-empty custom
 * URL is saved and announced with a sticky event; otherwise the splash screen is opened with the
 * parsed extra data. The activity finishes in every case.
 */
package main.java.com.umeng;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.dalnotra.kotlin.commom.eventbus.Event;
import com.dalnotra.kotlin.utils.JumpUtil;
import com.dalnotra.kotlin.utils.SPUtils;
import com.google.gson.Gson;
import com.umeng.message.UmengNotifyClickActivity;

import org.greenrobot.eventbus.EventBus;

public class MyCustomNotificationClickActivity extends UmengNotifyClickActivity {
    public static final String EXTRA_BODY = "body";

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Intent intent = getIntent();
        String body = intent.getStringExtra(EXTRA_BODY);
        Gson gson = new Gson();
        // Gson returns null for a null or empty body, and that skips all handling.
        UmengClickBean bean = gson.fromJson(body, UmengClickBean.class);
        if (bean != null) {
            UmengClickBean.BodyBean bodyBean = bean.getBody();
            ExtraBean extraBean = bean.getExtra();
            UmengClickBean.BodyBean.CustomBean customBean = bodyBean.getCustom();
            if(customBean!=null){
                String url = customBean.getUrl();
                if(!TextUtils.isEmpty(url)){
                    // The URL is saved before the event is posted, and the sticky post keeps the
                    // event for subscribers that register later.
                    SPUtils.INSTANCE.putString("push_url", url);
                    EventBus.getDefault().postSticky(new Event.PushEvent());
                }else{
                    toSplashAct(bean.getExtra());
                }
            }else {
                toSplashAct(bean.getExtra());
            }
        }
        finish();
    }

    private void toSplashAct(ExtraBean extraBean) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("bean", extraBean);
        intent.putExtra("tag",1);
        // This bundle carries "bean" and "tag" = 1 to the splash screen, which JumpUtil opens by
        // class name.
        Bundle extras = intent.getExtras();
        JumpUtil
                .jump(MyCustomNotificationClickActivity.this, "cc.velnomex.kymeditation.business.home.SplashActivity", extras);

    }
}
