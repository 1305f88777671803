// Stand-in for the Umeng push vendor channel of Honor (org.android.agoo.honor): it registers only on Honor phones with its vendor service, and there is none here.
package org.android.agoo.honor;

import android.content.Context;

public class HonorRegister {
    public static void register(Context context) {
    }
}
