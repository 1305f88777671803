package cc.velnomex.kymeditation.utils;

import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.Utils;

public final class AppStoreUtils {

    private AppStoreUtils() {
    }

    /**
     * Opens this app's page in the installed app store (the market:// link).
     */
    public static Intent getAppStoreIntent() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + Utils.getApp().getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
