// Stand-in for the Umeng push vendor channel of Meizu (org.android.agoo.mezu): the receiver of Meizu's push service, which does not run here.
package org.android.agoo.mezu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MeizuPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
