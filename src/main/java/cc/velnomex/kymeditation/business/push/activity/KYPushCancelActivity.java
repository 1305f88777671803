/*
 * Handles the cancel action of a push notification: it reads the NotificationMsg extra from the
 * launching intent and finishes whether or not a message is present, so the ky_activity_push
 * layout appears only briefly.
 */
package cc.velnomex.kymeditation.business.push.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.push.NotificationMsg;

/**
 * @describe: 取消事件
 *
 **/
public class KYPushCancelActivity extends FragmentActivity {

    /**
     * Extra key for the NotificationMsg parcelable; it matches the key used by the other push
     * activities.
     */
    public static final String NOTIFICATION_INFO = "NOTIFICATION_INFO";
    private Context ctx;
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
        NotificationMsg notificationMsg = intent.getParcelableExtra(NOTIFICATION_INFO);
        if (notificationMsg == null) {
            finish();
        }
        finish();
    }
}
