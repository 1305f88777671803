/*
 * A FrameLayout filled by one FIT_CENTER ImageView, into which displayImage loads a URL with
 * Glide. getImageView exposes that ImageView so callers can change it directly.
 */
package cc.velnomex.kymeditation.diooto;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 预览页里显示一张大图的视图
 */
public class DragDiootoView extends FrameLayout {

    private final ImageView mImageView;

    public DragDiootoView(Context context) {
        super(context);
        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(mImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ImageView getImageView() {
        return mImageView;
    }

    public void displayImage(String url) {
        // The Glide request is tied to this view's context. The image arrives later, not within
        // this call.
        Glide.with(getContext()).load(url).into(mImageView);
    }
}
