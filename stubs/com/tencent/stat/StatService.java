// Stand-in for Tencent MTA analytics (com.tencent.stat): page statistics are not sent anywhere.
package com.tencent.stat;

import android.content.Context;

public class StatService {
    private StatService() {
    }

    public static void onPause(Context context) {
    }
}
