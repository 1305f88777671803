/*
 * Runs when a call notification is opened. It dismisses the notification with id 1, then reads the
 * NotificationMsg parcel from the launching intent. With no message attached, it starts
 * KYConsultCallActivity and finishes itself. With a message present, it stays open on the
 * ky_activity_push layout.
 */
package cc.velnomex.kymeditation.business.push.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentActivity;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.push.NotificationMsg;

import com.velnomex.kyconsult.module.chat.activity.KYConsultCallActivity;

/**
 * @describe: 点击事件 Activity
 *
 **/
public class KYCallNotificationActivity extends FragmentActivity {

    /**
     * Intent extra key under which the launcher puts the NotificationMsg parcelable.
     */
    public static final String NOTIFICATION_INFO = "NOTIFICATION_INFO";
    private Context ctx;
    private NotificationMsg notificationMsg;
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ky_activity_push);
        ctx = this;
        // 关闭系统的消息通知
        NotificationManagerCompat manager = NotificationManagerCompat.from(KYCallNotificationActivity.this);
        manager.cancel(1);
        intData();
    }

    private void intData() {
        intent = getIntent();
        notificationMsg = intent.getParcelableExtra(NOTIFICATION_INFO);
        if (notificationMsg == null) {
            startActivity(new Intent(this, KYConsultCallActivity.class));
            finish();
        }
    }
}
