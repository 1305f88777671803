/*
 * Broadcast receiver that takes no action on any broadcast; its only statement reads the intent's
 * action and does no other work.
 */
package cc.velnomex.kymeditation.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class KYNotifyReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // 没有需要处理的 action，仅在 action 为空时抛出异常
        intent.getAction().getClass();
    }
}
