package cc.velnomex.kymeditation.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cc.velnomex.kymeditation.business.helper.AudioHelper;

/**
 * Registered for ACTION_HEADSET_PLUG: when a wired headset is plugged in or out, the speakerphone
 * is switched to follow it (off with a headset, on without).
 */
public class HeadsetPlugReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_HEADSET_PLUG.equals(intent.getAction())) {
            AudioHelper.getInstance().init(context).initHeadPhoneMode(false);
        }
    }
}
