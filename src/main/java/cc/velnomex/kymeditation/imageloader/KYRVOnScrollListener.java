/*
 * Pauses image loading through KYImage while a RecyclerView is dragged, and resumes it once
 * scrolling goes idle, for the Activity given at construction.
 */
package cc.velnomex.kymeditation.imageloader;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

public class KYRVOnScrollListener extends RecyclerView.OnScrollListener {
    private final Activity mActivity;
    public KYRVOnScrollListener(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            KYImage.resume(mActivity);
        } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                // Settling changes nothing, so loading stays paused until idle.
                KYImage.pause(mActivity);
        }

    }

}
