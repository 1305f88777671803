/*
 * Wraps Glide in a singleton of overloaded helpers that load remote URLs, local paths, bitmaps and
 * resource IDs into image views, or fetch bitmaps for callbacks. Most view loaders first call
 * checkContext, which skips the request off the main thread or when the Activity is finishing or
 * destroyed. Many URL loaders also go through nvlUrl, which adds an http: prefix to values that do
 * not start with http. Shared RequestOptions set disk caching, placeholders and circle cropping,
 * while per-call options add rounded corners, and two helpers append an OSS resize query sized to
 * a sixth of the screen. The callback loaders hand back a Bitmap, null, or a failure hook through
 * SimpleTarget.
 */
package com.dalnotra.kotlin.widget.img

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Looper
import android.text.TextUtils
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.dalnotra.kotlin.R
import com.dalnotra.kotlin.utils.GlideRoundedCornersTransform
import com.dalnotra.kotlin.utils.UIUtils
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/**
 * 图片加载
 */
object ImageLoader {
    /**
     * Default options used by the URL, bitmap and resource overloads that take no request
     * argument. They cache both source and transformed data on disk and show a transparent color
     * while loading and on error.
     */
    private val mDefRequestOptions = RequestOptions()
        .diskCacheStrategy(DiskCacheStrategy.ALL) //设置硬盘缓存策略
        .placeholder(R.color.tra) //设置占位图
        .error(R.color.tra)

    /**
     * Shared circle-crop options with a white oval placeholder and error image. They are reused by
     * loadCircle, circleRequest and downCircleImage.
     */
    private val mCircleRequestOptions = RequestOptions.circleCropTransform()
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .placeholder(R.drawable.oval_ffffff)
        .error(R.drawable.oval_ffffff)

    /**
     * Builds fresh options for each call, rounding only the corners chosen by type by radius with
     * a zero margin. The page background color is used as placeholder and error image.
     */
    fun getRoundRequest(radius: Int, type: RoundedCornersTransformation.CornerType): RequestOptions {
        return RequestOptions.bitmapTransform(RoundedCornersTransformation(radius, 0, type))
            .diskCacheStrategy(DiskCacheStrategy.ALL) // 设置硬盘缓存策略
            .placeholder(R.color.bg_page) // 设置占位图
            .error(R.color.bg_page)
    }

    /**
     * Returns the shared circle options instance itself, not a new copy.
     */
    val circleRequest: RequestOptions
        get() = mCircleRequestOptions

    /**
     * A null url loads nothing and leaves the view as it is. Other strings are normalised by
     * nvlUrl before loading.
     */
    fun load(context: Context, url: String?, img: AppCompatImageView, request: RequestOptions = mDefRequestOptions) {
        if (url == null) return
        if (checkContext(context)) return
        Glide.with(context).load(nvlUrl(url)).apply(request).into(img)
    }

    /**
     * A null bitmap is still handed to Glide, which then shows the error image from request.
     */
    fun load(context: Context, bitmap: Bitmap?, img: AppCompatImageView, request: RequestOptions = mDefRequestOptions) {
        if (checkContext(context)) return
        Glide.with(context).load(bitmap).apply(request).into(img)
    }

    /**
     * Delegates to the isPath overload with false, so the url is normalised by nvlUrl.
     */
    fun load(context: Context, url: String?, img: AppCompatImageView) {
        load(context, url, img, false)
    }

    /**
     * With isPath true the string is passed to Glide unchanged, so a local file path does not get
     * the http: prefix.
     */
    fun load(context: Context, url: String?, img: AppCompatImageView, isPath: Boolean = false) {
        if (url == null) return
        if (checkContext(context)) return
        Glide.with(context).load(if (!isPath) nvlUrl(url) else url).apply(mDefRequestOptions).into(img)
    }

    /**
     * Zero is treated like null and skips loading, because it is not a valid resource ID.
     */
    fun load(context: Context, resId: Int?, img: AppCompatImageView, request: RequestOptions = mDefRequestOptions) {
        if (resId == null || resId == 0) return
        if (checkContext(context)) return
        Glide.with(context).load(resId).apply(request).into(img)
    }

    fun load(context: Context, resId: Int?, img: AppCompatImageView) {
        if (resId == null || resId == 0) return
        if (checkContext(context)) return
        Glide.with(context).load(resId).apply(mDefRequestOptions).into(img)
    }

    /**
     * The shared circle options are cloned before the def_pic placeholder and error are set, so
     * the shared instance keeps its oval placeholder for other callers.
     */
    fun loadCircle(context: Context, url: String?, img: AppCompatImageView) {
        if (url == null) return
        if (checkContext(context)) return
        val options = mCircleRequestOptions.clone().placeholder(R.mipmap.def_pic).error(R.mipmap.def_pic)
        Glide.with(context).load(nvlUrl(url)).apply(options).into(img)
    }

    /**
     * Uses the shared circle options unchanged, so the oval placeholder appears here rather than
     * def_pic.
     */
    fun loadCircle(context: Context, resId: Int?, img: AppCompatImageView) {
        if (resId == null || resId == 0) return
        if (checkContext(context)) return
        Glide.with(context).load(resId).apply(mCircleRequestOptions).into(img)
    }

    /**
     * Rounded-corner resource load with def_pic as placeholder and error. There is no checkContext
     * call here. A null context or view throws at !! and is caught below, so nothing loads.
     */
    fun load(act: Context?, resId: Int, imageView: AppCompatImageView?, r: Float) {
        val options = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .error(R.mipmap.def_pic)
            .placeholder(R.mipmap.def_pic)
        options.optionalTransform(GlideRoundedCornersTransform(r, GlideRoundedCornersTransform.CornerType.ALL))

        try {
            Glide.with(act!!)
                .load(resId)
                .apply(options)
                .into(imageView!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 加载圆角头像
     */
    fun load(act: Context?, url: String?, imageView: AppCompatImageView?, r: Float) {
        // The url is passed without nvlUrl, so a null url goes to Glide as is. A null context or
        // view ends in the catch.
        try {
            Glide.with(act!!)
                .load(url)
                .apply(obtainCircleOption(r))
                .into(imageView!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 获取圆角头像加载option
     */
    fun obtainCircleOption(r: Float): RequestOptions {
        // Builds new options on each call, caching only the transformed resource and rounding all
        // four corners by r.
        return RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .error(R.mipmap.def_pic)
            .placeholder(R.mipmap.def_pic)
            .optionalTransform(GlideRoundedCornersTransform(r, GlideRoundedCornersTransform.CornerType.ALL))
    }

    /**
     * 加载头像  支持圆形
     */
    fun loadHeader(
        context: Context, url: String, img: ImageView,
        isLocalPath: Boolean = false
    ) {
        // Circle crop with the login default head as placeholder and error. isLocalPath decides
        // whether nvlUrl runs.
        val options = RequestOptions().circleCrop()
        options.error(R.mipmap.login_def_head)
        options.placeholder(R.mipmap.login_def_head)
        if (checkContext(context)) return
        try {
            Glide.with(context).load(if (!isLocalPath) nvlUrl(url) else url).apply(options).into(img)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * @param r 圆角半径
     */
    fun loadHeadImage(context: Context, url: String, imageView: AppCompatImageView, r: Int = 0) {
        // nvlUrl runs before the context check, so a string without a scheme gains http: even if
        // the load is then skipped.
        val str = nvlUrl(url)
        if (checkContext(context)) return
        val options = RequestOptions().circleCrop()
        options.error(R.mipmap.login_def_head)
        options.placeholder(R.mipmap.login_def_head)
        // When r is above zero, rounded corners are added on top of the circle crop. When r is
        // zero or less, only the circle crop applies.
        if (r > 0)
            options.optionalTransform(GlideRoundedCornersTransform(r.toFloat(), GlideRoundedCornersTransform.CornerType.ALL))

        // Appends a resize query sized to a sixth of the screen using integer division. On a 1920
        // by 1080 screen this gives h_320,w_180.
        val fullUrl = String.format(
            "%s?x-oss-process=image/resize,m_mfit,h_%d,w_%d",
            str,
            UIUtils.getScreenHeight(context) / 6,
            UIUtils.getScreenWidth(context) / 6
        )
        try {
            Glide.with(context).load(fullUrl).apply(options).into(imageView)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 加载用户头像
     */
    fun loadAvatar(context: Context, url: String, view: ImageView) {
        // Loads as a bitmap with no context check, no nvlUrl and no cropping. The unlogged avatar
        // drawable is the placeholder and error image.
        Glide.with(context)
            .asBitmap()
            .load(url)
            .placeholder(R.drawable.ic_unlogin_avatar)
            .error(R.drawable.ic_unlogin_avatar)
            .into(view)

    }


    /**
     * 加载头像  支持圆形
     */
    fun loadHeader(context: Context, url: String, img: ImageView) {
        // Delegates with isLocalPath false, so the url always goes through nvlUrl.
        loadHeader(context, url, img, false)
    }

    /**
     * @param r 圆角半径
     */
    fun loadListImage(context: Context, url: String?, imageView: AppCompatImageView, r: Int = 0) {
        val str = nvlUrl(url)
        if (checkContext(context)) return
        val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        options.error(R.mipmap.def_pic)
        options.placeholder(R.mipmap.def_pic)
        if (r > 0)
            options.optionalTransform(GlideRoundedCornersTransform(r.toFloat(), GlideRoundedCornersTransform.CornerType.ALL))
        // 按屏幕尺寸的六分之一请求 OSS 缩放图
        val fullUrl = String.format(
            "%s?x-oss-process=image/resize,m_mfit,h_%d,w_%d",
            str,
            UIUtils.getScreenHeight(context) / 6,
            UIUtils.getScreenWidth(context) / 6
        )
        try {
            Glide.with(context).load(fullUrl).apply(options).into(imageView)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Zero skips loading. No placeholder or error image is set, so the view keeps its current
     * content while loading or on failure.
     */
    fun loadHeader(context: Context, resId: Int, img: ImageView) {
        if (resId == 0) return
        if (checkContext(context)) return
        val options = RequestOptions().circleCrop()
        try {
            Glide.with(context).load(resId).apply(options).into(img)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 不在主线程或 Activity 已结束时返回 true，此时不加载
     */
    private fun checkContext(context: Context): Boolean {
        // Any call from a background thread returns true, so the caller silently skips loading.
        if (Thread.currentThread() != Looper.getMainLooper().thread) return true
        var finished = false
        if (context is Activity) {
            val act = context as Activity
            finished = act.isFinishing
            // isDestroyed is only checked on API 17 and above. Older devices rely on isFinishing
            // alone, and non-Activity contexts never count as finished.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
                finished = finished || act.isDestroyed
        }
        return finished
    }

    private fun nvlUrl(url: String?): String {
        return if (url != null) {
            if (url.startsWith("http", true) || url.startsWith("https", true))
                url
            else "http:$url"
        } else "http://"
    }

    /***************带回调或异步加载图片****** */
    fun downCircleImage(context: Context, url: String?, callBack: (Bitmap?) -> Unit) {
        // A null or empty url reports null at once on the calling thread and starts no request.
        if (TextUtils.isEmpty(url)) {
            callBack.invoke(null)
            return
        }
        // The circle crop and oval placeholder come from apply() on this request only.
        Glide.with(context)
            .asBitmap()
            .apply(mCircleRequestOptions)
            .load(nvlUrl(url)).into(object : SimpleTarget<Bitmap>() {
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    callBack.invoke(null)
                }

                override fun onResourceReady(
                    bitmap: Bitmap, transition: Transition<in Bitmap>?
                ) {
                    callBack.invoke(bitmap)
                }
            }
            )
    }

    /**
     * Same flow as downCircleImage without any transform or placeholder. A load failure also
     * reports null, so callers cannot tell an empty url from a failed load.
     */
    fun downImage(context: Context, url: String?, callBack: (Bitmap?) -> Unit) {
        if (TextUtils.isEmpty(url)) {
            callBack.invoke(null)
            return
        }
        Glide.with(context)
            .asBitmap()
            .load(nvlUrl(url)).into(object : SimpleTarget<Bitmap>() {
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    callBack.invoke(null)
                }

                override fun onResourceReady(
                    bitmap: Bitmap, transition: Transition<in Bitmap>?
                ) {
                    callBack.invoke(bitmap)
                }
            }
            )
    }

    /**
     * The targets in getBitmap forward failures to this onLoadFailed, which callers may override.
     */
    abstract class LoadImageCallBack {
        /**
         * 成功 回调函数
         */
        abstract fun onBitmap(resource: Bitmap)

        /**
         * The default does nothing, so failures are silent unless a subclass overrides this.
         */
        open fun onLoadFailed(errorDrawable: Drawable?) {}
    }

    /**
     * 图片获取回调
     */
    fun getBitmap(act: Activity, url: String?, back: LoadImageCallBack) {
        // Returns without calling back when off the main thread, when the Activity has ended, or
        // when the url is empty. The callback is then never invoked.
        if (checkContext(act)) return
        if (TextUtils.isEmpty(url)) {
            return
        }
        val target = object : SimpleTarget<Bitmap>() {

            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                back.onBitmap(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                back.onLoadFailed(errorDrawable)
            }

        }
        val options = RequestOptions()
        try {
            // checkContext has already ensured the main thread here, so runOnUiThread runs the
            // request straight away.
            act.runOnUiThread {
                Glide.with(act).asBitmap().apply(options).load(url).into(target)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 图片获取回调
     */
    fun getBitmap(act: Context, url: String?, back: LoadImageCallBack) {
        // Unlike the Activity overload, this one has no thread or lifecycle check. An empty url
        // still returns without any callback.
        if (TextUtils.isEmpty(url)) {
            return
        }
        val target = object : SimpleTarget<Bitmap>() {

            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                back.onBitmap(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                back.onLoadFailed(errorDrawable)
            }

        }
        val options = RequestOptions()
        try {
            Glide.with(act).asBitmap().apply(options).load(url).into(target)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
