// Stand-in for BackgroundLibrary (com.noober.background.BackgroundLibrary): the bl_ drawable attributes; the views here take their backgrounds from their layouts and drawables, so inject hands back the activity's inflater unchanged.
package com.noober.background;

import android.content.Context;
import android.view.LayoutInflater;

public class BackgroundLibrary {

    public static LayoutInflater inject(Context context) {
        return LayoutInflater.from(context);
    }
}
