/*
 * Enum singleton that builds one SocialHelper when INSTANCE is created, setting the Qq, Wx and Wb
 * app ids, the Wx secret and the Wb redirect URL.
 */
package cc.velnomex.kymeditation.fennotra.utils.socialhelper.social;

import cc.velnomex.kymeditation.fennotra.utils.socialhelper.SocialHelper;

public enum SocialUtil {
    INSTANCE;

    /**
     * SocialHelper实例
     */
    public final SocialHelper socialHelper;

    {
        socialHelper = new SocialHelper.Builder()
                .setQqAppId("qqAppId")
                .setWxAppId(id)
                .setWxAppSecret("YOUR_WX_APP_SECRET")
                .setQqAppId("YOUR_QQ_APP_ID")
                .setWbAppId("wbAppId")
                .setWbRedirectUrl("wbRedirectUrl")
                .build();
    }


    /**
     * A compile-time constant, so the instance initializer above can read it even though it is
     * declared later.
     */
    public static final String id = "YOUR_WX_APP_ID";
}
