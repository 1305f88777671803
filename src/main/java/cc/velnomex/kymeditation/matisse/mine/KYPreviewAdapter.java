/*
 * Shows a list of image paths as swipeable pages, each holding a zoomable subsampling image view.
 * For each page, instantiateItem inflates the layout, attaches it, shows an animated loader and
 * subscribes to an image download. The download result chooses long-image or normal display
 * settings. Each page's root view is itself the pager key, which isViewFromObject and destroyItem
 * rely on. Taps on an image go to an optional listener and are reported to analytics.
 */
package cc.velnomex.kymeditation.matisse.mine;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.business.helper.KYImageHelper;
import cc.velnomex.kymeditation.imageloader.subscaleview.ImageSource;
import cc.velnomex.kymeditation.imageloader.subscaleview.ImageViewState;
import cc.velnomex.kymeditation.imageloader.subscaleview.SubsamplingScaleImageView;
import cc.velnomex.kymeditation.imageloader.subscaleview.helper.ImageParams;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;
import cc.velnomex.kymeditation.utils.ToastUtils;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.math.BigDecimal;
import java.util.ArrayList;

public class KYPreviewAdapter extends PagerAdapter {

  private final Context mContext;
  /**
   * The adapter's own copy of the paths; page positions index straight into it.
   */
  private final ArrayList<String> mPreviewPhotos = new ArrayList<>();
  public OnViewTabListener onViewTabListener;

  public KYPreviewAdapter(Context context) {
    mContext = context;
  }

  /**
   * Clears then copies, so later edits to the caller's list don't change the pages; a null
   * argument throws from addAll.
   */
  public void setPreviewImages(ArrayList<String> previewImages) {
    mPreviewPhotos.clear();
    mPreviewPhotos.addAll(previewImages);
  }

  @Override
  public int getCount() {
    return mPreviewPhotos == null ? 0 : mPreviewPhotos.size();
  }

  /**
   * Throws IndexOutOfBoundsException for a position outside 0 to size minus 1.
   */
  public String getItem(int position) {
    return mPreviewPhotos == null ? "" : mPreviewPhotos.get(position);
  }

  @NonNull
  @Override
  public Object instantiateItem(@NonNull ViewGroup container, int position) {
    View view = LayoutInflater.from(mContext).inflate(R.layout.view_item_preview, container, false);
    SubsamplingScaleImageView subsamplingScaleImageView =
        view.findViewById(R.id.sub_scale_image_view);
    ImageView loadingImage = view.findViewById(R.id.loadingImageView);
    String imagePath = mPreviewPhotos.get(position);

    subsamplingScaleImageView.setMinimumScaleType(3);
    container.addView(view, new ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    // Posted so the loader animation starts on the UI thread after the page is attached; the
    // loader's background must be an AnimationDrawable or the cast fails.
    container.post(() -> {
      loadingImage.setVisibility(View.VISIBLE);
      ((AnimationDrawable) loadingImage.getBackground()).start();
    });
    subsamplingScaleImageView.setOnClickListener(v -> {
      if (onViewTabListener != null) {
        onViewTabListener.onViewTab(v);
      }
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
    });
    // Default zoom cap, which a long image raises to 30 once the download result arrives.
    subsamplingScaleImageView.setMaxScale(25.0f);
    KYImageHelper.getInstance()
        .downloadImageWithParams(container.getContext(),imagePath)
        .subscribe(new KYBaseObserver<ImageParams>() {
          @Override
          public void onNext(@Nullable ImageParams imageParams) {
            loadingImage.setVisibility(View.GONE);
            if (imageParams != null) {
              ImageSource imageSource = imageParams.getImageSource();
              // Long images take their minimum scale and starting view state from the helper's
              // result; a scale of 0.5, for example, lets the user zoom out to half size.
              if (imageParams.isLongImage()) {
                subsamplingScaleImageView.setMaxScale(30.0f);
                BigDecimal scale = imageParams.getScale();
                subsamplingScaleImageView.setMinScale(scale.floatValue());
                ImageViewState imageViewState = imageParams.getImageViewState();
                subsamplingScaleImageView.setImage(imageSource, imageViewState);
              } else {
                //正常图片
                subsamplingScaleImageView.setMinimumScaleType(3);
                subsamplingScaleImageView.setImage(imageSource);
                subsamplingScaleImageView.setDoubleTapZoomStyle(3);
              }
            }
          }

          // A toast appears only when the helper passes callback as true; otherwise the error ends
          // here.
          @Override public void onHandleError(Throwable e, boolean callback) {
            if (callback) {
              ToastUtils.showShort("" + e.getMessage());
            }
          }
        });
    return view;
  }

  @Override
  public void destroyItem(@NonNull ViewGroup container, int position,
      @NonNull Object object) {
    // The key returned by instantiateItem is the page view itself, so it can be removed directly.
    container.removeView((View) object);
  }

  public void setOnViewTabListener(OnViewTabListener listener) {
    onViewTabListener = listener;
  }

  @Override
  public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
    // An identity check is enough because instantiateItem returns the inflated view as the key.
    return view == object;
  }

  public interface OnViewTabListener {
    void onViewTab(View view);
  }
}
