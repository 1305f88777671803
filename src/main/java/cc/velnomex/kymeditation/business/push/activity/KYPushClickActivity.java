/*
 * Handles a push notification click. It reads the NotificationMsg extra from the launching intent,
 * hands it with this context to the NotificationHelper singleton's goActivity for navigation, and
 * then finishes, so this screen acts only as a pass-through.
 */
package cc.velnomex.kymeditation.business.push.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.push.NotificationMsg;
import cc.velnomex.kymeditation.business.push.NotificationHelper;

/**
 * @describe: 点击事件 Activity
 *
 **/
public class KYPushClickActivity extends FragmentActivity {

    public static final String NOTIFICATION_INFO = "NOTIFICATION_INFO";
    private Context ctx;
    private NotificationMsg notificationMsg;
    private Intent intent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ky_activity_push);
        ctx = this;
        intData();
    }

    private void intData() {
        intent = getIntent();
        notificationMsg = intent.getParcelableExtra(NOTIFICATION_INFO);
        if (notificationMsg == null) {
            finish();
        }
        // ctx is assigned in onCreate before intData runs, so the context passed here is this
        // activity.
        NotificationHelper.getInstance().goActivity(ctx, notificationMsg);
        finish();
    }
}
