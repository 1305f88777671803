// Stand-in for BackgroundLibrary (com.noober.background.common.ResourceUtils): looks a drawable up by its resource name.
package com.noober.background.common;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public class ResourceUtils {

    /** The drawable with this name in the app's resources, or null if there is none. */
    public static Drawable getDrawable(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        return id == 0 ? null : ContextCompat.getDrawable(context, id);
    }
}
