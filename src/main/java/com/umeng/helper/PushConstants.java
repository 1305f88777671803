package com.umeng.helper;

/**
 * Each key and secret pair here must belong to the same registered app, because PushAgent.setup
 * receives APP_KEY together with APP_PUSH_SECRET.
 */
public class PushConstants {

    /**
     * The Umeng push secret used by PushHelper (same value as the release secret).
     */
    public static final String APP_PUSH_SECRET = "YOUR_UMENG_PUSH_SECRET";

    /**
     * Debug counterpart of the push secret; PushHelper reads only APP_PUSH_SECRET, so a debug
     * build takes effect only by changing that constant.
     */
    public static final String APP_PUSH_SECRET_DEBUG = "YOUR_UMENG_PUSH_SECRET_DEBUG";

    public static final String APP_PUSH_SECRET_RELEASE = "YOUR_UMENG_PUSH_SECRET";

    /**
     * The Umeng App Key used by PushHelper (same value as the release key).
     * Refer to UMConfigure.init(Context context, String appkey, String channel, int deviceType, String pushSecret)
     *
     * @see PushHelper#init(android.content.Context)
     */
    public static final String APP_KEY = "YOUR_UMENG_APP_KEY";

    /**
     * Debug app key; PushHelper passes APP_KEY to both setup and preInit, so one edit there
     * changes both calls.
     */
    public static final String APP_KEY_DEBUG = "YOUR_UMENG_APP_KEY_DEBUG";

    public static final String APP_KEY_RELEASE = "YOUR_UMENG_APP_KEY";

    /**
     * The Umeng App Master Secret.
     */
    public static final String APP_MASTER_SECRET = "YOUR_UMENG_MASTER_SECRET";

    /**
     * 小米推送的AppID
     */
    public static final String MI_ID = "YOUR_MI_APP_ID";

    /**
     * 小米推送的AppKey
     */
    public static final String MI_KEY = "YOUR_MI_APP_KEY";

    /**
     * OPPO推送的AppKey
     */
    public static final String OPPO_KEY = "YOUR_OPPO_APP_KEY";

    /**
     * OPPO推送的AppSecret
     */
    public static final String OPPO_SECRET = "YOUR_OPPO_APP_SECRET";

    /**
     * 魅族推送的AppID
     */
    public static final String MEI_ZU_ID = "YOUR_MEIZU_APP_ID";

    /**
     * 魅族推送的AppKey
     */
    public static final String MEI_ZU_KEY = "YOUR_MEIZU_APP_KEY";

    /**
     * The Umeng channel name.
     */
    public static final String CHANNEL = "Umeng";
}
