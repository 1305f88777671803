/*
 * A pager adapter that, for each position, builds a full-size ImageView, attaches a
 * PhotoViewAttacher for zoom and taps, and loads that position's path or URL with Glide. The view
 * itself is the page key, so isViewFromObject compares by identity and destroyItem removes that
 * view.
 */
package cc.velnomex.kymeditation.photopicker.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import cc.velnomex.kymeditation.photoview.PhotoViewAttacher;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * One zoomable page per photo path or URL; a tap on a page goes to the given listener.
 */
public class BGAPhotoPageAdapter extends PagerAdapter {

    private final PhotoViewAttacher.OnViewTapListener mOnViewTapListener;
    private final ArrayList<String> mPreviewPhotos;

    public BGAPhotoPageAdapter(PhotoViewAttacher.OnViewTapListener onViewTapListener, ArrayList<String> previewPhotos) {
        mOnViewTapListener = onViewTapListener;
        // A null list becomes an empty one, so getCount returns 0 and no page is built. A given
        // list is kept, not copied, so changes to it need notifyDataSetChanged.
        mPreviewPhotos = previewPhotos == null ? new ArrayList<>() : previewPhotos;
    }

    @Override
    public int getCount() {
        return mPreviewPhotos.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Each page gets a new attacher, and all pages share the one tap listener, which may be
        // null.
        PhotoViewAttacher attacher = new PhotoViewAttacher(imageView);
        attacher.setOnViewTapListener(mOnViewTapListener);
        Glide.with(container.getContext()).load(mPreviewPhotos.get(position)).into(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    public String getItem(int position) {
        return mPreviewPhotos.get(position);
    }
}
