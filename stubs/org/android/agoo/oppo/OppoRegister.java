// Stand-in for the Umeng push vendor channel of OPPO (org.android.agoo.oppo): it registers only on OPPO phones with its vendor service, and there is none here.
package org.android.agoo.oppo;

import android.content.Context;

public class OppoRegister {
    public static void register(Context context, String appId, String appKey) {
    }
}
