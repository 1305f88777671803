package cc.velnomex.kymeditation.imageloader.okhttp;

import com.bumptech.glide.load.engine.GlideException;

/**
 * 监听进度类
 */
public interface OnProgressListener {
    /**
     * 加载进度回调
     *
     * @param url        当前的url，表示哪一个图片加载进度
     * @param progress   已经加载的
     * @param total      全部的
     * @param done       是否完成（true：是）
     * @param e          异常的回调，如果出现异常，就不去加载了，通知用户去处理异常（由于Glide需要当前可见才会进行加载图片，这里没有办法处理，只能
     *                   限制不去加载图片了）
     */
    void onProgress(String url, long progress, long total, boolean done, GlideException e);
}
