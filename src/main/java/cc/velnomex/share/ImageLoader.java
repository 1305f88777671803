/*
 * Thin static wrappers around Glide that load a bitmap, a resource, a GIF or a URL into an
 * ImageView, each with its own placeholder, error image, rounded-corner, circle-crop or blur
 * options. Every entry point first returns early when the context is an Activity that CUtils
 * reports as destroyed, and most also wrap the Glide call in try/catch that only prints the stack
 * trace. URL loads mostly funnel through setGlide, which may append an OSS resize query, and the
 * setOptions helpers build the placeholder and error settings. Callers get results back through
 * LoadImageCallBack, GifListener and GifBack.
 */
package cc.velnomex.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.dalnotra.kotlin.utils.GlideRoundedCornersTransform;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * 加载图片工具类
 **/

public class ImageLoader {

    /**
     * Keeps whatever the view already shows as the placeholder, so a reloaded list cell keeps its
     * old picture until the new one arrives; only when the view is null or empty does def become
     * both placeholder and error image, and def == -1 means neither is set. The options passed in
     * may already have an error image, which a non-empty view leaves in place.
     */
    private static RequestOptions setOptions(RequestOptions options, ImageView mImageView, int def) {
        Drawable drawable = null;
        if (mImageView != null) {
            drawable = mImageView.getDrawable();
        }
        if (drawable != null) {
            options = options.placeholder(drawable);
        } else if (def != -1) {
            options = options.placeholder(def).error(def);
        }
        return options;
    }

    /**
     * Default options for plain URL loads: the disk cache keeps the decoded resource, and def_pic
     * is the error image, with no placeholder.
     */
    private static RequestOptions setOptions() {
        RequestOptions options = new RequestOptions();
        // The returned options are not reassigned here, so these calls rely on RequestOptions
        // changing in place.
        options.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        options.error(R.mipmap.def_pic);
        return options;
    }


    /**
     * The bitmap is already in memory, so only the caching strategy is configured and no
     * placeholder or error image is set.
     */
    public static void load(Context context, Bitmap bitmap, ImageView imageView) {
        // Glide refuses to start a load for a destroyed Activity, so this check skips the request
        // instead; a non-Activity context always passes.
        if (context instanceof Activity && CUtils.isDestroy((Activity) context))
            return;
        RequestOptions options = new RequestOptions();
        options.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        try {
            Glide.with(context).load(bitmap).apply(options).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The same resource is used as the placeholder, the error image and the model, so the view
     * shows that image even if decoding fails.
     */
    public static void load(Context context, int resourceId, ImageView imageView) {
        if (context instanceof Activity && CUtils.isDestroy((Activity) context))
            return;
        RequestOptions options = new RequestOptions();
        options.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        options.placeholder(resourceId);
        options.error(resourceId);
        try {
            Glide.with(context).load(resourceId).apply(options).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * asGif makes Glide decode the resource as an animated GifDrawable rather than a static
     * bitmap.
     */
    public static void loadGif(Context context, int gifRes, ImageView imageView) {
        if (context instanceof Activity && CUtils.isDestroy((Activity) context))
            return;
        RequestOptions options = new RequestOptions();
        options.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        try {
            Glide.with(context).asGif().load(gifRes).apply(options).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 加载普通图片
     *
     * @param context
     * @param imageUrl
     * @param imageView
     */
    public static void load(Context context, String imageUrl, ImageView imageView) {
        if (context instanceof Activity && CUtils.isDestroy((Activity) context))
            return;
        // An empty or null URL is swapped for a bare scheme so that Glide still runs a request and
        // the configured error image is shown.
        if (TextUtils.isEmpty(imageUrl)) {
            imageUrl = "http://";
        }
        // isQINIU is false, so setGlide adds the resize query only when the URL contains ".gif".
        setGlide(context, imageUrl, setOptions(), imageView, false);
    }


    /**
     * 模糊图片
     *
     * @param context
     * @param imageUrl
     * @param imageView
     */
    public static void loadBlurImage(Context context, String imageUrl, ImageView imageView) {
        if (context instanceof Activity && CUtils.isDestroy((Activity) context))
            return;
        if (TextUtils.isEmpty(imageUrl)) {
            imageUrl = "http://";
        }
        // Fresh options with no placeholder or error image; setGlideBlurImage adds the blur
        // transform to them.
        RequestOptions options = new RequestOptions();
        setGlideBlurImage(context, imageUrl, options, imageView);
    }

    /**
     * 列表图，加载占位符
     *
     * @param context
     * @param imageUrl
     * @param imageView
     */
    public static void loadList(Context context, String imageUrl, ImageView imageView) {
        if (context instanceof Activity && CUtils.isDestroy((Activity) context))
            return;
        if (TextUtils.isEmpty(imageUrl)) {
            imageUrl = "http://";
        }
        // Passing true makes setGlide always append the resize query for remote URLs, shrinking
        // list thumbnails to a sixth of the screen size.
        setGlide(context, imageUrl, setOptions(new RequestOptions(), imageView, R.mipmap.def_pic), imageView, true);
    }

    /**
     * 加载图片，使用指定的默认占位符
     *
     * @param context
     * @param imageUrl
     * @param imageView
     */
    public static void loadDef(Context context, String imageUrl, ImageView imageView, int def) {
        if (context instanceof Activity && CUtils.isDestroy((Activity) context))
            return;
        if (TextUtils.isEmpty(imageUrl)) {
            imageUrl = "http://";
        }
        // Same as loadList but with a caller-chosen default; with def == -1 and an empty view
        // there is no placeholder or error image.
        setGlide(context, imageUrl, setOptions(new RequestOptions(), imageView, def), imageView, true);
    }

    /**
     * 接口回调获取 bitmap
     *
     * @param activity
     * @param imageUrl
     */
    public static void getBitmap(Activity activity, String imageUrl, int size, LoadImageCallBack back) {
        // Unlike the view loaders, an empty URL returns without calling back, so the callback gets
        // neither onBitmap nor onLoadFailed.
        if (CUtils.isDestroy(activity))
            return;
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        SimpleTarget simpleTarget = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                back.onBitmap(resource);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                back.onLoadFailed(errorDrawable);
            }
        };
        RequestOptions options = new RequestOptions();
        // size -1 keeps the source dimensions; any other value asks Glide for a square size×size
        // bitmap, e.g. 200 gives 200×200.
        if (size != -1) {
            options.override(size, size);
        }
        try {
            // The Glide request is started on the main thread, so callers may call getBitmap from
            // any thread.
            activity.runOnUiThread(() -> {
                // The activity can be destroyed between posting and running the lambda, so the
                // destroyed check is repeated here.
                if (CUtils.isDestroy(activity))
                    return;
                Glide.with(activity).asBitmap().apply(options).load(imageUrl).into(simpleTarget);
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Receives the result of getBitmap; only onBitmap has to be overridden.
     */
    public static abstract class LoadImageCallBack {
        public abstract void onBitmap(Bitmap bitmap);

        /**
         * Empty by default, so load failures are silently ignored unless a subclass overrides
         * this.
         */
        public void onLoadFailed(Drawable drawable) {

        }
    }

    /**
     * 加载图片，带圆角处理, 默认全角
     *
     * @param context
     * @param resourceId
     * @param imageView
     */

    public static void load(Context context, int resourceId, ImageView imageView, int roundSize) {

        if (context instanceof Activity && CUtils.isDestroy((Activity) context))
            return;
        RequestOptions options = new RequestOptions();

        options.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        options.error(R.mipmap.def_pic).placeholder(R.mipmap.def_pic);

        GlideRoundedCornersTransform transform = new GlideRoundedCornersTransform(roundSize, GlideRoundedCornersTransform.CornerType.ALL);
        // optionalTransform lets resource types the rounded-corner transform can't handle load
        // untransformed instead of failing.
        options.optionalTransform(transform);

        try {
            Glide.with(context).load(resourceId).apply(options).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载顶部图片，带圆角处理, 默认上角
     *
     * @param context
     * @param url
     * @param imageView
     */

    public static void loadTopR(Context context, String url, ImageView imageView, int roundSize, int default_img) {
        // Unlike the other URL loaders, an empty url is passed to Glide as it is, and default_img
        // serves as both placeholder and error image.
        if (context instanceof Activity && CUtils.isDestroy((Activity) context))
            return;
        RequestOptions options = new RequestOptions();

        options.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        options.error(default_img).placeholder(default_img);

        GlideRoundedCornersTransform transform = new GlideRoundedCornersTransform(roundSize, GlideRoundedCornersTransform.CornerType.TOP);
        options.optionalTransform(transform);
        try {
            Glide.with(context).load(url).apply(options).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载顶部图片，带圆角处理, 默认上角
     *
     * @param context
     * @param resourceId
     * @param imageView
     */

    public static void loadTopR(Context context, int resourceId, ImageView imageView, int roundSize) {
        if (context instanceof Activity && CUtils.isDestroy((Activity) context))
            return;
        RequestOptions options = new RequestOptions();

        options.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        options.error(R.mipmap.def_pic).placeholder(R.mipmap.def_pic);

        GlideRoundedCornersTransform transform = new GlideRoundedCornersTransform(roundSize, GlideRoundedCornersTransform.CornerType.TOP);
        options.optionalTransform(transform);

        try {
            Glide.with(context).load(resourceId).apply(options).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载顶部图片，带圆角处理, 默认上角
     *
     * @param context
     * @param imageUrl
     * @param imageView
     */
    public static void loadTopR(Context context, String imageUrl, ImageView imageView, int roundSize) {
        if (context instanceof Activity && CUtils.isDestroy((Activity) context))
            return;

        RequestOptions options = new RequestOptions();
        options.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        options.error(R.mipmap.def_pic).placeholder(R.mipmap.def_pic);

        GlideRoundedCornersTransform transform = new GlideRoundedCornersTransform(roundSize, GlideRoundedCornersTransform.CornerType.TOP);
        options.optionalTransform(transform);
        try {
            Glide.with(context).load(imageUrl).apply(options).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 加载图片，带圆角处理, 默认全角
     *
     * @param context
     * @param imageUrl
     * @param imageView
     */
    public static void load(Context context, String imageUrl, ImageView imageView, int roundSize) {
        if (context instanceof Activity && CUtils.isDestroy((Activity) context))
            return;
        if (TextUtils.isEmpty(imageUrl)) {
            imageUrl = "http://";
        }
        RequestOptions options = new RequestOptions();
        options.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        options.error(R.mipmap.def_pic).placeholder(R.mipmap.def_pic);
        GlideRoundedCornersTransform transform = new GlideRoundedCornersTransform(roundSize, GlideRoundedCornersTransform.CornerType.ALL);
        options.optionalTransform(transform);
        setGlide(context, imageUrl, options, imageView, false);
    }

    /**
     * 列表图，加载占位符, 带圆角处理
     *
     * @param context
     * @param imageUrl
     * @param imageView
     */
    public static void loadList(Context context, String imageUrl, ImageView imageView, int roundSize) {
        if (context instanceof Activity && CUtils.isDestroy((Activity) context))
            return;

        if (TextUtils.isEmpty(imageUrl)) {
            imageUrl = "http://";
        }
        RequestOptions options = new RequestOptions();
        options.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        options.error(R.mipmap.def_pic);

        // Overwrites the error image set just above with def_pic again and picks the placeholder
        // from the view's current drawable or def_pic.
        options = setOptions(options, imageView, R.mipmap.def_pic);

        GlideRoundedCornersTransform transform = new GlideRoundedCornersTransform(roundSize, GlideRoundedCornersTransform.CornerType.ALL);
        options.optionalTransform(transform);

        setGlide(context, imageUrl, options, imageView, true);
    }


    /**
     * 加载用户头像图片，默认
     *
     * @param context
     * @param imageUrl
     * @param imageView
     */
    public static void loadHeader(Context context, String imageUrl, ImageView imageView) {
        if (context instanceof Activity && CUtils.isDestroy((Activity) context))
            return;
        if (TextUtils.isEmpty(imageUrl)) {
            imageUrl = "http://";
        }
        RequestOptions options = new RequestOptions();
        // The circle-crop options replace the object created on the line above; setOptions then
        // adds the avatar placeholder and error image.
        options = RequestOptions.circleCropTransform();
        options = setOptions(options, imageView, R.mipmap.icon_avatar_null);

        try {
            Glide.with(context).load(imageUrl).apply(options).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载用户头像图片，默认
     *
     * @param context
     * @param rid
     * @param imageView
     */
    public static void loadHeader(Context context, int rid, ImageView imageView) {
        if (context instanceof Activity && CUtils.isDestroy((Activity) context))
            return;

        RequestOptions options = new RequestOptions();
        options = RequestOptions.circleCropTransform();
        options = setOptions(options, imageView, R.mipmap.icon_avatar_null);

        try {
            Glide.with(context).load(rid).apply(options).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //------------GIF 的加载----------------------------
    public interface GifListener {
        void gifPlayComplete();
    }

    /**
     * Plays a GIF once and calls gifListener after the summed frame delays have elapsed. The model
     * can be anything Glide accepts, such as a URL or resource id. A null view returns at once.
     */
    public static void loadOneTimeGif(Context context, Object mdel, final ImageView imageView, final GifListener gifListener) {
        if (imageView == null) return;
        if (context instanceof Activity && CUtils.isDestroy((Activity) context))
            return;
        RequestOptions options = new RequestOptions();
        options.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(context).asGif().apply(options).load(mdel).listener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                try {
                    // GifDrawable does not expose per-frame delays, so reflection walks state →
                    // frameLoader → gifDecoder and fetches the decoder's getDelay(int). If any
                    // lookup throws, the catch blocks below skip setLoopCount and the listener is
                    // never called.
                    Field stateField = GifDrawable.class.getDeclaredField("state");
                    stateField.setAccessible(true);
                    Class gifStateClass = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState");
                    Field gifFrameLoaderField = gifStateClass.getDeclaredField("frameLoader");
                    gifFrameLoaderField.setAccessible(true);
                    Class gifFrameLoaderClass = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader");
                    Field gifDecoderField = gifFrameLoaderClass.getDeclaredField("gifDecoder");
                    gifDecoderField.setAccessible(true);
                    Class gifDecoderClass = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                    Object gifDecoder = gifDecoderField.get(gifFrameLoaderField.get(stateField.get(resource)));
                    Method getDelay = gifDecoderClass.getDeclaredMethod("getDelay", int.class);
                    getDelay.setAccessible(true);
                    // Limits playback to a single pass, so the summed delays below match the time
                    // until the animation stops.
                    resource.setLoopCount(1);//播放一次
                    //总帧数
                    int frameCount = resource.getFrameCount();
                    int delay = 0;
                    // Delays are summed and one Runnable is posted on the last frame; for example,
                    // frames of 100, 100 and 200 ms post the callback after 400 ms. With a frame
                    // count of 0 nothing is posted.
                    for (int i = 0; i < frameCount; i++) {
                        //计算每一帧的延迟，只有在播放最后一帧的时候才进行回调
                        int frameDelay = (int) getDelay.invoke(gifDecoder, i);
                        delay += frameDelay;
                        if (i == frameCount - 1) {
                            imageView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (gifListener != null) {
                                        gifListener.gifPlayComplete();
                                    }
                                }
                            }, delay);
                        }
                    }

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
                // Returning false lets Glide still place the drawable into the view.
                return false;
            }
        }).into(imageView);
    }


    public interface GifBack {
        void getGifDrawable(GifDrawable gifDrawable);
    }

    /**
     * Hands the decoded GifDrawable to gifBack, for example to control playback, while Glide still
     * displays it in the view.
     */
    public static void loadGif(Context context, Object mdel, final ImageView imageView, GifBack gifBack) {
        if (context instanceof Activity && CUtils.isDestroy((Activity) context))
            return;

        Glide.with(context).asGif().load(mdel).listener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                gifBack.getGifDrawable(resource);
                // false means the callback does not consume the result, so Glide sets the drawable
                // on imageView after gifBack has run.
                return false;
            }
        }).into(imageView);

    }


    /**
     * Glide 加载图片
     *
     * @param imageUrl  图片资源
     * @param imageView 加载到对象
     * @param options   配置参数
     */
    private static void setGlide(Context context, String imageUrl, RequestOptions options, ImageView imageView, boolean isQINIU) {

        // Shared end point of the URL loaders: it may rewrite the URL with an OSS resize query and
        // then starts the Glide request with the given options.
        if (context instanceof Activity && CUtils.isDestroy((Activity) context))
            return;

        // Paths under external storage are local files, so no query string is added to them.
        if (!imageUrl.contains(Environment.getExternalStorageDirectory().getPath())) {

            if (isQINIU || imageUrl.contains(".gif")) {
                // Appends an OSS resize in mfit mode at a sixth of the screen; a 1080×1920 screen
                // gives h_320,w_180.
                imageUrl = String.format("%s?x-oss-process=image/resize,m_mfit,h_%d,w_%d", imageUrl, (CUtils.getScreenHeight(context) / 6), (CUtils.getScreenWidth(context) / 6));
            }

        }
        try {
            Glide.with(context).load(imageUrl).apply(options).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 模糊高斯图片
     *
     * @param imageUrl
     * @param imageView
     * @param options
     */
    private static void setGlideBlurImage(Context context, String imageUrl, RequestOptions options, ImageView imageView) {
        if (context instanceof Activity && CUtils.isDestroy((Activity) context))
            return;
        try {
            // Adds a blur of radius 50 as a bitmap transformation on top of the options passed in.
            options.apply(RequestOptions.bitmapTransform(new BlurTransformation(50)));
            Glide.with(context).load(imageUrl).apply(options).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
