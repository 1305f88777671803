// Stand-in for the Umeng push vendor channel of Xiaomi (org.android.agoo.xiaomi): it registers only on Xiaomi phones with its vendor service, and there is none here.
package org.android.agoo.xiaomi;

import android.content.Context;

public class MiPushRegistar {
    public static void register(Context context, String appId, String appKey) {
    }
}
