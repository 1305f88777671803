/*
 * Holds one shared SocialHelper, built when the enum's single constant first loads, carrying the
 * WeChat, QQ and Weibo app settings.
 */
package cc.velnomex.share.socialhelper.social;

import cc.velnomex.share.socialhelper.SocialHelper;

/**
 * 封装helper，提前初始化SocialHelper
 */

public enum SocialUtil {
    INSTANCE;

    /**
     * 微信appId
     */
    public static final String id = "YOUR_WX_APP_ID";

    public SocialHelper socialHelper = new SocialHelper.Builder()
            .setQqAppId("qqAppId")
            .setWxAppId(id)
            .setWxAppSecret("YOUR_WX_APP_SECRET")
            .setQqAppId("YOUR_QQ_APP_ID")
            .setWbAppId("wbAppId")
            .setWbRedirectUrl("wbRedirectUrl")
            .build();

}
