package cc.velnomex.kymeditation.fennotra.utils;

import com.dalnotra.kotlin.utils.GlideRoundedCornersTransform;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import cc.velnomex.kymeditation.R;
import com.scwang.smart.refresh.header.material.MaterialProgressDrawable;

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
 * Holds no fields and every member is static, so calls share no state beyond what Glide itself
 * keeps.
 */
public class ImageLoader {

    /**
     * Called by loadOneTimeGif once the summed frame delays of a single play have elapsed; it is
     * never called when the load fails.
     */
    public interface GifListener {
        void gifPlayComplete();
    }

    /**
     * Receives the decoded GifDrawable from the four-argument loadGif; Glide still sets the
     * drawable on the view afterwards because the listener returns false.
     */
    public interface GifBack {
        void getGifDrawable(GifDrawable drawable);
    }

    /**
     * Uses the options returned by each call rather than the original object. If the view already
     * shows a drawable, that drawable becomes the placeholder so the old image stays visible while
     * loading, and no error image is set. Otherwise first becomes both placeholder and error,
     * unless it is -1, which leaves options unchanged. Example: loadList on an empty view yields
     * def_pic for both.
     */
    private static RequestOptions setOptions(RequestOptions options, ImageView vv, int first) {
        Drawable drawable = null;
        if (null != vv) {
            drawable = vv.getDrawable();
        }
        if (null != drawable) {
            options = options.placeholder(drawable);
        } else {
            if (first != -1) {
                options = options.placeholder(first);
                options = options.error(first);
            }
        }
        return options;
    }

    /**
     * The return values of placeholder and error are discarded, so the settings take effect only
     * through the passed-in options object. Example: loadErr on an empty view with err = X gives
     * error X and placeholder def_pic; on a view with a drawable, that drawable is the placeholder
     * and no error image is set.
     */
    private static RequestOptions setOptionsErr(RequestOptions options, ImageView vv, int first) {
        Drawable drawable = null;
        if (null != vv) {
            drawable = vv.getDrawable();
        }
        if (null != drawable) {
            options.placeholder(drawable);
        } else {
            if (first != -1) {
                options.error(first);
            }
        }
        // With no drawable in the view, the placeholder is def_pic.
        if (null == drawable) options.placeholder(R.mipmap.def_pic);
        return options;
    }

    /**
     * Defaults for the plain URL loaders: disk cache of the decoded resource, with def_pic as both
     * placeholder and error. Like setOptionsErr, it relies on the calls changing the new object in
     * place.
     */
    private static RequestOptions setOptions() {
        RequestOptions options = new RequestOptions();
        options.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        options.placeholder(R.mipmap.def_pic);
        options.error(R.mipmap.def_pic);
        return options;
    }

    /**
     * No placeholder or error image is set, so a failed load leaves whatever Glide shows for a
     * failure with no fallback drawables.
     */
    public static void load(final Context context, Bitmap bitmap, ImageView iv) {
        // Only Activity contexts are checked; an application or other Context goes straight to
        // Glide.
        if (context instanceof Activity) {
            boolean destroy = CUtils.isDestroy((Activity) context);
            if (destroy) {
                return;
            }
        }
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        try {
            // Any exception thrown while starting the request is printed and swallowed, leaving
            // the view unchanged.
            Glide.with(context).load(bitmap).apply(options).into(iv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The same resource id serves as model, placeholder and error, so the view shows that image
     * whether or not decoding succeeds.
     */
    public static void load(final Context context, int resId, ImageView iv) {
        if (context instanceof Activity) {
            boolean destroy = CUtils.isDestroy((Activity) context);
            if (destroy) {
                return;
            }
        }
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(resId).error(resId);
        try {
            Glide.with(context)
                    .load(resId)
                    .apply(options)
                    .into(iv);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * asGif makes Glide decode the resource as an animated GIF; no placeholder or error image is
     * set.
     */
    public static void loadGif(final Context context, int resId, ImageView iv) {
        if (context instanceof Activity) {
            boolean destroy = CUtils.isDestroy((Activity) context);
            if (destroy) {
                return;
            }
        }
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        try {
            Glide.with(context)
                    .asGif()
                    .load(resId)
                    .apply(options)
                    .into(iv);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Goes through setGlide with isOss false, so only URLs containing ".gif" get the OSS resize
     * query.
     */
    public static void load(final Context context, String imgUrl, ImageView iv) {
        if (context instanceof Activity) {
            boolean destroy = CUtils.isDestroy((Activity) context);
            if (destroy) {
                return;
            }
        }
        if (TextUtils.isEmpty(imgUrl)) {
            imgUrl = "http://";
        }
        setGlide(context, imgUrl, setOptions(), iv, false);
    }


    /**
     * The drawable is handed to Glide as the model of a GIF request with no placeholder or error;
     * unlike most loaders, this call has no try/catch, so exceptions reach the caller.
     */
    public static void load(final Context context, MaterialProgressDrawable imgUrl, AppCompatImageView iv) {
        if (context instanceof Activity) {
            boolean destroy = CUtils.isDestroy((Activity) context);
            if (destroy) {
                return;
            }
        }
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(context)
                .asGif()
                .apply(options)
                .load(imgUrl)
                .into(iv);
    }

    /**
     * Bypasses setGlide, so the URL is never rewritten with a resize query; the fresh options
     * carry no placeholder, error or disk-cache setting before the blur is added.
     */
    public static void loadBlurImage(final Context context, String imgUrl, ImageView iv) {
        if (context instanceof Activity) {
            boolean destroy = CUtils.isDestroy((Activity) context);
            if (destroy) {
                return;
            }
        }
        if (TextUtils.isEmpty(imgUrl)) {
            imgUrl = "http://";
        }
        RequestOptions options = new RequestOptions();
        setGlideBlurImage(context, imgUrl, options, iv);
    }

    /**
     * Keeps the view's current drawable as placeholder, falling back to def_pic, and passes isOss
     * true so any URL without a "?" gets the screen-sized resize query.
     */
    public static void loadList(final Context context, String imgUrl, ImageView iv) {
        if (context instanceof Activity) {
            boolean destroy = CUtils.isDestroy((Activity) context);
            if (destroy) {
                return;
            }
        }
        if (TextUtils.isEmpty(imgUrl)) {
            imgUrl = "http://";
        }
        setGlide(context, imgUrl, setOptions(new RequestOptions(), iv, R.mipmap.def_pic), iv, true);
    }

    /**
     * Same as load(Context, String, ImageView) but with isOss true, so non-GIF URLs are resized as
     * well.
     */
    public static void loadS(final Context context, String imgUrl, ImageView iv) {
        if (context instanceof Activity) {
            boolean destroy = CUtils.isDestroy((Activity) context);
            if (destroy) {
                return;
            }
        }
        if (TextUtils.isEmpty(imgUrl)) {
            imgUrl = "http://";
        }
        setGlide(context, imgUrl, setOptions(), iv, true);
    }

    /**
     * def is used as placeholder and error only when the view is empty; passing -1 leaves both
     * unset in that case.
     */
    public static void loadDef(final Context context, String imgUrl, ImageView iv, int def) {
        if (context instanceof Activity) {
            boolean destroy = CUtils.isDestroy((Activity) context);
            if (destroy) {
                return;
            }
        }
        if (TextUtils.isEmpty(imgUrl)) {
            imgUrl = "http://";
        }
        setGlide(context, imgUrl, setOptions(new RequestOptions(), iv, def), iv, true);
    }

    /**
     * Unlike loadDef, the placeholder for an empty view is always def_pic and only the error image
     * comes from err.
     */
    public static void loadErr(final Context context, String imgUrl, ImageView iv, int err) {
        if (context instanceof Activity) {
            boolean destroy = CUtils.isDestroy((Activity) context);
            if (destroy) {
                return;
            }
        }
        if (TextUtils.isEmpty(imgUrl)) {
            imgUrl = "http://";
        }
        setGlide(context, imgUrl, setOptionsErr(new RequestOptions(), iv, err), iv, true);
    }

    /**
     * Delivers the decoded Bitmap to back.onBitmap on success and a failed load to
     * back.onLoadFailed. An empty URL or a destroyed Activity returns without calling back.
     */
    public static void getBitmap(final Activity context, final String portraitUrl, final int overrideSize, final LoadImageCallBack back) {
        if (CUtils.isDestroy(context)) {
            return;
        }
        if (TextUtils.isEmpty(portraitUrl))
            return;
        SimpleTarget simpleTarget = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                back.onBitmap(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                back.onLoadFailed(errorDrawable);
            }
        };
        // An override of -1 keeps the Bitmap at the size Glide would choose; any other value
        // requests a square of overrideSize by overrideSize, e.g. 200 gives 200x200.
        RequestOptions options = new RequestOptions();
        if (overrideSize != -1)
            options.override(overrideSize, overrideSize);
        try {
            // Starting the request on the UI thread lets callers invoke this from any thread; the
            // destroy check is repeated inside because the Activity can be destroyed before the
            // posted Runnable runs.
            context.runOnUiThread(() -> {
                if (CUtils.isDestroy(context))
                    return;
                Glide.with(context).asBitmap()
                        .apply(options)
                        .load(portraitUrl).into(simpleTarget);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Behaves like the four-argument getBitmap with overrideSize -1: same early returns on a
     * destroyed Activity or empty URL, same UI-thread hop and the same callbacks.
     */
    public static void getBitmap(final Activity context, final String url, final LoadImageCallBack back) {
        if (CUtils.isDestroy(context)) {
            return;
        }
        if (TextUtils.isEmpty(url))
            return;
        SimpleTarget simpleTarget = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                back.onBitmap(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                back.onLoadFailed(errorDrawable);
            }
        };
        RequestOptions options = new RequestOptions();
        try {
            context.runOnUiThread(() -> {
                if (CUtils.isDestroy(context))
                    return;
                Glide.with(context).asBitmap()
                        .apply(options)
                        .load(url).into(simpleTarget);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only onBitmap must be implemented; onLoadFailed defaults to doing nothing, so a failure is
     * silently ignored unless overridden.
     */
    public static abstract class LoadImageCallBack {
        public abstract void onBitmap(Bitmap bitmap);

        public void onLoadFailed(Drawable drawable) {
        }

    }


    /**
     * Rounds all four corners by round; optionalTransform skips resource types the transformation
     * cannot handle instead of failing the load.
     */
    public static void load(Context context, int resId, ImageView iv, int round) {
        if (context instanceof Activity) {
            boolean destroy = CUtils.isDestroy((Activity) context);
            if (destroy) {
                return;
            }
        }
        RequestOptions options0 = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).error(R.mipmap.def_pic).placeholder(R.mipmap.def_pic);
        RequestOptions options = options0.optionalTransform(new GlideRoundedCornersTransform(round, GlideRoundedCornersTransform.CornerType.ALL));
        try {
            Glide.with(context).
                    load(resId)
                    .apply(options)
                    .into(iv);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Rounds only the top corners and uses error as both placeholder and error. The URL is passed
     * to Glide as given: no empty-URL substitution and no resize query.
     */
    public static void loadTopR(Context context, String url, ImageView iv, int round, int error) {
        if (context instanceof Activity) {
            boolean destroy = CUtils.isDestroy((Activity) context);
            if (destroy) {
                return;
            }
        }
        RequestOptions options0 = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).error(error).placeholder(error);
        RequestOptions options = options0.optionalTransform(new GlideRoundedCornersTransform(round, GlideRoundedCornersTransform.CornerType.TOP));
        try {
            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .into(iv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resource-id variant of top-corner rounding with def_pic as placeholder and error.
     */
    public static void loadTopR(Context context, int resId, ImageView iv, int round) {
        if (context instanceof Activity) {
            boolean destroy = CUtils.isDestroy((Activity) context);
            if (destroy) {
                return;
            }
        }
        RequestOptions options0 = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).error(R.mipmap.def_pic).placeholder(R.mipmap.def_pic);
        RequestOptions options = options0.optionalTransform(new GlideRoundedCornersTransform(round, GlideRoundedCornersTransform.CornerType.TOP));
        try {
            Glide.with(context).
                    load(resId)
                    .apply(options)
                    .into(iv);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same as the five-argument loadTopR with def_pic as the fallback; the URL is loaded
     * unchanged, without going through setGlide.
     */
    public static void loadTopR(Context context, String imgUrl, ImageView iv, int round) {
        if (context instanceof Activity) {
            boolean destroy = CUtils.isDestroy((Activity) context);
            if (destroy) {
                return;
            }
        }
        RequestOptions options0 = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).error(R.mipmap.def_pic).placeholder(R.mipmap.def_pic);
        RequestOptions options = options0.optionalTransform(new GlideRoundedCornersTransform(round, GlideRoundedCornersTransform.CornerType.TOP));
        try {
            Glide.with(context)
                    .load(imgUrl)
                    .apply(options)
                    .into(iv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rounds only the bottom corners and sets no placeholder or error image, so nothing is shown
     * while loading or on failure beyond Glide's own handling.
     */
    public static void loadBottomR(Context context,String imgUrl, ImageView iv, int round) {
        if (context instanceof Activity) {
            boolean destroy = CUtils.isDestroy((Activity) context);
            if (destroy) {
                return;
            }
        }
        RequestOptions options0 = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        RequestOptions options = options0.optionalTransform(new GlideRoundedCornersTransform(round, GlideRoundedCornersTransform.CornerType.BOTTOM));
        try {
            Glide.with(context)
                    .load(imgUrl)
                    .apply(options)
                    .into(iv);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Fixed def_pic placeholder and error, ignoring the view's current drawable; isOss false means
     * only ".gif" URLs get the resize query.
     */
    public static void load(final Context context, String imgUrl, ImageView iv, int round) {
        if (context instanceof Activity) {
            boolean destroy = CUtils.isDestroy((Activity) context);
            if (destroy) {
                return;
            }
        }
        if (TextUtils.isEmpty(imgUrl)) {
            imgUrl = "http://";
        }
        RequestOptions options0 = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).error(R.mipmap.def_pic).placeholder(R.mipmap.def_pic);
        RequestOptions options = options0.optionalTransform(new GlideRoundedCornersTransform(round, GlideRoundedCornersTransform.CornerType.ALL));
        setGlide(context, imgUrl, options, iv, false);
    }

    /**
     * Here error is fixed to def_pic before setOptions runs, so even when the view already has a
     * drawable (which becomes the placeholder) a failed load still shows def_pic, unlike the
     * three-argument loadList.
     */
    public static void loadList(final Context context, String imgUrl, ImageView iv, int round) {
        if (context instanceof Activity) {
            boolean destroy = CUtils.isDestroy((Activity) context);
            if (destroy) {
                return;
            }
        }
        if (TextUtils.isEmpty(imgUrl)) {
            imgUrl = "http://";
        }
        RequestOptions options0 = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).error(R.mipmap.def_pic);
        RequestOptions def = setOptions(options0, iv, R.mipmap.def_pic);
        RequestOptions options = def.optionalTransform(new GlideRoundedCornersTransform(round, GlideRoundedCornersTransform.CornerType.ALL));
        setGlide(context, imgUrl, options, iv, true);
    }

    /**
     * Circle-crops the image; the view's current drawable is the placeholder, otherwise
     * icon_avatar_null serves as both placeholder and error. The URL is loaded directly without a
     * resize query.
     */
    public static void loadHeader(Context context, String url, ImageView view) {
        if (context instanceof Activity) {
            boolean destroy = CUtils.isDestroy((Activity) context);
            if (destroy) {
                return;
            }
        }
        if (TextUtils.isEmpty(url))
            url = "http://";
        RequestOptions options = new RequestOptions();
        RequestOptions circleCropTransform = RequestOptions.circleCropTransform();
        // setOptions builds on the circle-crop options and its result replaces the earlier new
        // RequestOptions, so the crop and fallbacks are what reach Glide.
        options = setOptions(circleCropTransform, view, R.mipmap.icon_avatar_null);
        try {
            Glide.with(context).load(url).apply(options).into(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resource-id variant of loadHeader with the same circle crop and icon_avatar_null fallback.
     */
    public static void loadHeader(Context context, int resId, ImageView view) {
        if (context instanceof Activity) {
            boolean destroy = CUtils.isDestroy((Activity) context);
            if (destroy) {
                return;
            }
        }
        RequestOptions options = new RequestOptions();
        RequestOptions circleCropTransform = RequestOptions.circleCropTransform();
        options = setOptions(circleCropTransform, view, R.mipmap.icon_avatar_null);
        try {
            Glide.with(context).load(resId).apply(options).into(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null imageView returns before the destroy check, since the view is needed both as target
     * and for postDelayed; url may be any model Glide accepts.
     */
    public static void loadOneTimeGif(final Context context, final Object url, final ImageView imageView,
                                      final GifListener gifListener) {
        if (null == imageView) {
            return;
        }

        if (context instanceof Activity) {
            boolean destroy = CUtils.isDestroy((Activity) context);
            if (destroy) {
                return;
            }
        }

        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(context)
                .asGif()
                .apply(options)
                .load(url)
                .listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                Target<GifDrawable> target, boolean isFirstResource) {
                        // Returning false lets Glide handle the failure normally; gifListener is
                        // not called on failure.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model,
                                                   Target<GifDrawable> target, DataSource dataSource,
                                                   boolean isFirstResource) {
                        // Sum the frame delays through Glide internals to notify once the single loop finishes
                        try {
                            // Walks GifDrawable.state, then GifState.frameLoader, then
                            // GifFrameLoader.gifDecoder to reach the decoder, whose getDelay(i)
                            // gives the delay of frame i.
                            Field frameStateFiled = GifDrawable.class.getDeclaredField("state");
                            frameStateFiled.setAccessible(true);
                            Class gifState = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState");
                            Field gifFrameLoaderField = gifState.getDeclaredField("frameLoader");
                            gifFrameLoaderField.setAccessible(true);
                            Class gifFrameLoaderClass = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader");
                            Field gifDecoderField = gifFrameLoaderClass.getDeclaredField("gifDecoder");
                            gifDecoderField.setAccessible(true);
                            Class gifDecoderClass = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");

                            Object gifDecoder = gifDecoderField.get(gifFrameLoaderField.get(frameStateFiled.get(resource)));
                            Method getDelay = gifDecoderClass.getDeclaredMethod("getDelay", int.class);
                            getDelay.setAccessible(true);
                            // Limits playback to one loop so that the summed delays match the time
                            // until the animation stops; if any reflective lookup above throws,
                            // this line is never reached and the loop count stays unchanged.
                            resource.setLoopCount(1);
                            int duration = 0;
                            int frameCount = resource.getFrameCount();

                            // Example: three frames with delays 100, 100 and 200 ms post
                            // gifPlayComplete 400 ms after this point. A GIF with zero frames
                            // never posts, so the listener is never called.
                            for (int i = 0; i < frameCount; i++) {
                                duration += (int) getDelay.invoke(gifDecoder, i);
                                if (i == frameCount - 1) {
                                    imageView.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (null != gifListener) {
                                                gifListener.gifPlayComplete();
                                            }
                                        }
                                    }, duration);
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
                        // Returning false lets Glide still set the GifDrawable on the view and
                        // start it.
                        return false;
                    }
                })
                .into(imageView);
    }


    /**
     * No disk-cache setting, placeholder or try/catch; the listener only forwards the ready
     * drawable to gifBack.
     */
    public static void loadGif(Context context, Object obj, ImageView v, GifBack gifBack) {
        if (context instanceof Activity && CUtils.isDestroy((Activity) context))
            return;
        Glide.with(context).asGif()
                .load(obj)
                .listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        gifBack.getGifDrawable(resource);
                        return false;
                    }
                })
                .into(v);
    }


    /**
     * Repeats the destroy check so it holds for every caller, including those that skip it. Paths
     * containing the external storage directory are treated as local files and never rewritten.
     */
    private static void setGlide(Context context, String imgUrl, RequestOptions options, ImageView iv, boolean isOss) {
        if (context instanceof Activity) {
            boolean destroy = CUtils.isDestroy((Activity) context);
            if (destroy) {
                return;
            }
        }
        // Remote images without a query get an OSS resize to a sixth of the screen
        String cutUrl = imgUrl;
        if (!imgUrl.contains(Environment.getExternalStorageDirectory().getPath())) {
            // ".gif" URLs are resized even when isOss is false.
            if (isOss || imgUrl.contains(".gif")) {
                // Example: on a 1920x1080 screen this gives h_320 and w_180, producing
                // "url?x-oss-process=image/resize,m_mfit,h_320,w_180".
                int ihh = CUtils.getScreenHeight(context) / 6;
                int iww = CUtils.getScreenWidth(context) / 6;
                // Any URL that already has a query string is left as is, so an existing query is
                // never extended.
                if (imgUrl.contains("x-oss-process=image/blur") || imgUrl.contains("?"))
                    cutUrl = imgUrl;
                else
                    cutUrl = String.format("%s?x-oss-process=image/resize,m_mfit,h_%d,w_%d", imgUrl, ihh, iww);
            }
        }
        try {
            Glide.with(context).load(cutUrl).apply(options).into(iv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Skips the destroyed-Activity check and sets no placeholder or error; the caller's listener
     * sees the load result and decides through its return value whether Glide still sets the
     * image.
     */
    public static void loadGlide(final Activity context, String url, ImageView imageView, RequestListener requestListener) {
        try {
            RequestOptions options = new RequestOptions();
            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .listener(requestListener)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Adds a blur with radius 50 to the passed options through apply, whose return value is
     * discarded, so the blur takes effect through the options object itself; the URL is loaded
     * without any resize query.
     */
    private static void setGlideBlurImage(Context context, String imgUrl, RequestOptions options, ImageView iv) {
        if (context instanceof Activity) {
            boolean destroy = CUtils.isDestroy((Activity) context);
            if (destroy) {
                return;
            }
        }
        try {
            options.apply(RequestOptions.bitmapTransform(new BlurTransformation(50)));
            Glide.with(context).load(imgUrl).apply(options).into(iv);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
