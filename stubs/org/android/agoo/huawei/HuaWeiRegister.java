// Stand-in for the Umeng push vendor channel of Huawei (org.android.agoo.huawei): it registers only on Huawei phones with its vendor service, and there is none here.
package org.android.agoo.huawei;

import android.content.Context;

public class HuaWeiRegister {
    public static void register(Context context) {
    }
}
