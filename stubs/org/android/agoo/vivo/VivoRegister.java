// Stand-in for the Umeng push vendor channel of vivo (org.android.agoo.vivo): it registers only on vivo phones with its vendor service, and there is none here.
package org.android.agoo.vivo;

import android.content.Context;

public class VivoRegister {
    public static void register(Context context) {
    }
}
