/*
 * Abstract upload contract: a subclass sends one Bitmap or a list of image paths and reports the
 * outcome through a BaseUploadImageListener, with initOssService as a separate setup hook.
 */
package com.dalnotra.kotlin.utils.imageselector;

import android.app.Activity;
import android.graphics.Bitmap;

import java.util.List;

public abstract class BaseImageUpload {
    /**
     * 上传单张图片
     * */
    public abstract void uploadSingle(Bitmap bitmap, BaseUploadImageListener baseUploadImageListener);
    /**
     * 上传图片集合
     * */
    public abstract void uploadImage(List<String> paths, Activity context, BaseUploadImageListener baseUploadImageListener);
    public abstract void initOssService();
}
