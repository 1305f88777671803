/*
 * Application class that stores itself in the static mInstance on creation, then sets up the dev
 * helper, the shared Gson helper, both preference helpers and the Glide tag id, in that order.
 */
package cc.velnomex.kymeditation.fennotra;

import cc.velnomex.ky.base.MyApp;
import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.utils.SPreferencesH5Utils;
import cc.velnomex.kymeditation.fennotra.utils.SPreferencesUtils;

import com.bumptech.glide.request.target.ImageViewTarget;
import com.dalnotra.kotlin.utils.DevUtil;
import com.dalnotra.kotlin.utils.GsonUtils;

public class BaseApp extends MyApp {
    public static BaseApp mInstance;

    @Override public void onCreate() {
        super.onCreate();
        mInstance = this;
        DevUtil.initialize(this);

        //初始化Gson
        GsonUtils.getInstance().init(this);

        /* 初始化SharedPreferences */
        SPreferencesUtils.getInstance(this);
        SPreferencesH5Utils.getInstance(this);

        // Glide keeps its request on an ImageView under this id instead of the view's plain tag,
        // so setTag on image views stays free for the app's own use.
        ImageViewTarget.setTagId(R.id.glide_tag);
    }
}
