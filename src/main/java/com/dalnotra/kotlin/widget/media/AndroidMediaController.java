/*
 * Fits the platform MediaController to IMediaController. Seven of the eight interface methods come
 * straight from MediaController, and showOnce ignores its view and calls show().
 */
package com.dalnotra.kotlin.widget.media;

import android.content.Context;
import android.view.View;
import android.widget.MediaController;

/**
 * The system MediaController as an IMediaController.
 */
public class AndroidMediaController extends MediaController implements IMediaController {

    public AndroidMediaController(Context context, boolean useFastForward) {
        super(context, useFastForward);
    }

    @Override
    public void showOnce(View view) {
        show();
    }
}
