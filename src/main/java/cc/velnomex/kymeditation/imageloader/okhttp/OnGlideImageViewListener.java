package cc.velnomex.kymeditation.imageloader.okhttp;

import com.bumptech.glide.load.engine.GlideException;

/**
 * 监听Glide加载进度的监听类
 */
public interface OnGlideImageViewListener {
    /**
     * 加载进度回调
     *
     * @param percent    百分比，当前是多少百分比
     * @param isComplete 是否加载完成
     * @param exception  异常的回调，如果出现异常，就不去加载了，通知用户去处理异常（由于Glide需要当前可见才会进行加载图片，这里没有办法处理，只能
     *                   限制不去加载图片了）
     */
    void onProgress(int percent, boolean isComplete, GlideException exception);
}
