package cc.velnomex.kymeditation.fennotra.utils.socialhelper.entities;

import android.os.Bundle;

/**
 * 一次分享的内容：分享到哪里（type）和分享的参数（params）
 */
public class ShareEntity {
    /**
     * 微信好友
     */
    public static final int TYPE_WX = 2;
    /**
     * 微信朋友圈
     */
    public static final int TYPE_WX_TIMELINE = 3;

    public int type;
    public Bundle params;

    public ShareEntity(int type) {
        this.type = type;
        this.params = new Bundle();
    }

    /**
     * Integers and booleans keep their type; anything else is stored as its string. A null key or
     * value is skipped.
     */
    public static void addParams(Bundle params, String key, Object value) {
        if (params == null || key == null || value == null) {
            return;
        }
        if (value instanceof Integer) {
            params.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            params.putBoolean(key, (Boolean) value);
        } else {
            params.putString(key, value.toString());
        }
    }
}
