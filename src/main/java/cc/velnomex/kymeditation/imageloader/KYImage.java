package cc.velnomex.kymeditation.imageloader;

import android.app.Activity;

import com.bumptech.glide.Glide;

/**
 * Static entry to the image loading of a screen: requests are paused while a list is dragged and
 * resumed when it comes to rest.
 */
public class KYImage {

    private KYImage() {
    }

    public static void pause(Activity activity) {
        Glide.with(activity).pauseRequests();
    }

    public static void resume(Activity activity) {
        Glide.with(activity).resumeRequests();
    }
}
