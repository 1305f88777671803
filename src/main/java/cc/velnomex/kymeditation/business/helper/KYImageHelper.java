/*
 * Loads images through Glide, measures image bounds, builds display parameters that fit a
 * downloaded image to the screen width, and blurs the part of an image that lies behind overlay
 * views. downloadImageWithParams chains a blocking Glide file fetch on the io scheduler into a
 * main-thread step that decodes the file and fills ImageParams with a scale, a long-image flag and
 * a matching ImageViewState. The blur methods wait for the image view's next pre-draw, copy its
 * drawing cache under each mask view, blur it with EasyBlur and set the result as that mask's
 * background. A lazily created singleton holds the instance.
 */
package cc.velnomex.kymeditation.business.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import cc.velnomex.kymeditation.imageloader.subscaleview.ImageSource;
import cc.velnomex.kymeditation.imageloader.subscaleview.ImageViewState;
import cc.velnomex.kymeditation.imageloader.subscaleview.helper.ImageParams;
import cc.velnomex.kymeditation.utils.EasyBlur;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.ScreenUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class KYImageHelper {
    private final RequestOptions requestOptions = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

    private KYImageHelper() {
    }

    private static KYImageHelper mInstance = null;

    /**
     * Same double-checked creation as the other helpers: only the first caller to get the class
     * lock builds the instance.
     */
    public static KYImageHelper getInstance() {
        if (mInstance == null) {
            synchronized (KYImageHelper.class) {
                if (mInstance == null) {
                    mInstance = new KYImageHelper();
                }
            }
        }
        return mInstance;
    }

    /**
     * Bounds-only decode returning {width, height} without loading pixels; an unreadable path
     * yields values of zero or below rather than an exception.
     */
    public static int[] getImageSize(String path) {
        int[] widthAndHeight = new int[2];
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inSampleSize = 1;
        BitmapFactory.decodeFile(path, options);
        widthAndHeight[0] = options.outWidth;
        widthAndHeight[1] = options.outHeight;
        return widthAndHeight;
    }

    /**
     * Starts a Glide fetch with no view target, so the downloaded file is delivered only through
     * the listener.
     */
    public void downloadImage(Context context, String url, RequestListener<File> listener) {
        RequestBuilder<File> requestBuilder = Glide.with(context).downloadOnly();
        requestBuilder.load(url);
        requestBuilder.listener(listener);
        requestBuilder.preload();
    }

    /**
     * Same as downloadImage but decodes to a Drawable, which the listener receives.
     */
    public void downloadImage2Drawable(Context context, String url, RequestListener<Drawable> listener) {
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).asDrawable();
        requestBuilder.load(url);
        requestBuilder.listener(listener);
        requestBuilder.preload();
    }

    /**
     * futureTarget.get() blocks until Glide finishes and no scheduler is applied here, so the
     * caller has to subscribe off the main thread; download failures arrive as onError.
     */
    public Observable<File> downloadImageOnly(Context context, String url) {
        return Observable.create(new ObservableOnSubscribe<File>() {
            @Override
            public void subscribe(ObservableEmitter<File> emitter) throws Exception {
                FutureTarget<File> futureTarget =
                        Glide.with(context)
                                .asFile()
                                .load(url)
                                .submit();
                try {
                    emitter.onNext(futureTarget.get());
                    emitter.onComplete();
                } catch (ExecutionException e) {
                    emitter.onError(e);
                } catch (InterruptedException e) {
                    emitter.onError(e);
                }
            }
        });
    }

    public Observable<ImageParams> downloadImageWithParams(Context context, String url) {
        return Observable.create(new ObservableOnSubscribe<File>() {
            @Override
            public void subscribe(ObservableEmitter<File> emitter) throws Exception {
                FutureTarget<File> futureTarget =
                        Glide.with(context)
                                .asFile()
                                .load(url)
                                .submit();
                try {
                    emitter.onNext(futureTarget.get());
                    emitter.onComplete();
                } catch (ExecutionException e) {
                    emitter.onError(e);
                } catch (InterruptedException e) {
                    emitter.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(file -> Observable.create(emitter -> {
                    ImageParams imageParams = new ImageParams();
                    //高宽比不小于3倍的按长图处理
                    ImageSource imageSource = ImageSource.uri(Uri.fromFile(file));
                    // Each line decodes the full file; a file BitmapFactory can't decode returns
                    // null here, and the resulting exception surfaces as onError.
                    int width = BitmapFactory.decodeFile(file.getAbsolutePath()).getWidth();
                    int height = BitmapFactory.decodeFile(file.getAbsolutePath()).getHeight();
                    // Default scale fits the image width to the screen: a 720-pixel-wide image on
                    // a 1080-pixel screen gives 1.5.
                    BigDecimal mScale = BigDecimal.valueOf((double) ScreenUtils.getScreenWidth() / width);

                    // height / width is integer division, truncated before widening: 1000×2999
                    // gives 2 and is not long, while 1000×3000 gives 3 and is.
                    float scaleMultiple = height / width;
                    if (scaleMultiple >= 3) {
                        imageParams.setLongImage(true);
                        // Long images recompute the scale with the width from getImageSize,
                        // rounded to two decimals half-down: 1080/700 = 1.542857… becomes 1.54.
                        mScale = new BigDecimal(ScreenUtils.getScreenWidth()).divide(new BigDecimal(KYImageHelper.getInstance().getImageSize(file.getPath())[0]), 2, BigDecimal.ROUND_HALF_DOWN);
                        LogUtils.e("scale >> " + mScale);
                    } else {
                        imageParams.setLongImage(false);
                    }

                    imageParams.setImageSource(imageSource);
                    imageParams.setScale(mScale);
                    // The view state carries the same scale as the params, so the image opens at
                    // the fitted width.
                    ImageViewState imageViewState = new ImageViewState(mScale.floatValue(), new PointF(0, 0), 0);
                    imageParams.setImageViewState(imageViewState);

                    emitter.onNext(imageParams);
                    emitter.onComplete();
                }));
    }

    /**
     * Waits for pre-draw so the image and mask are laid out and measured, then blurs the slice of
     * the image under viewMask at radius 25. Translating by the mask's left and top lines the
     * slice up only when both views share a parent origin and the image sits at 0,0.
     */
    public void blueImage(AppCompatActivity activity, AppCompatImageView imageSource, View viewMask) {
        imageSource.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removing the listener first makes the blur run once instead of on every frame.
                imageSource.getViewTreeObserver().removeOnPreDrawListener(this);
                imageSource.buildDrawingCache();
                Bitmap bitmap = imageSource.getDrawingCache();

                Bitmap overlay = Bitmap.createBitmap(viewMask.getMeasuredWidth(), viewMask.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(overlay);
                canvas.translate(-viewMask.getLeft(), -viewMask.getTop());
                canvas.drawBitmap(bitmap, 0f, 0f, null);

                Bitmap b = EasyBlur.with(activity).bitmap(overlay).radius(25).blur();
                viewMask.setBackground(new BitmapDrawable(activity.getResources(), b));
                // Returning true lets the current frame draw.
                return true;
            }
        });
    }

    /**
     * One drawing cache is shared by all masks, each blurred separately at radius 20; an empty
     * list still builds the cache but changes no background.
     */
    public void blueImageMulti(AppCompatActivity activity, AppCompatImageView imageSource, List<View> viewMaskList) {
        imageSource.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                imageSource.getViewTreeObserver().removeOnPreDrawListener(this);
                imageSource.buildDrawingCache();
                Bitmap bitmap = imageSource.getDrawingCache();
                for (int i = 0; i < viewMaskList.size(); i++) {
                    View viewMask = viewMaskList.get(i);
                    Bitmap overlay = Bitmap.createBitmap(viewMask.getMeasuredWidth(), viewMask.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(overlay);
                    canvas.translate(-viewMask.getLeft(), -viewMask.getTop());
                    canvas.drawBitmap(bitmap, 0f, 0f, null);

                    Bitmap b = EasyBlur.with(activity).bitmap(overlay).radius(20).blur();
                    viewMask.setBackground(new BitmapDrawable(activity.getResources(), b));
                }
                return true;
            }
        });
    }
}
