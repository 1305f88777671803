// Stand-in for Matisse (com.zhihu.matisse.engine.impl.GlideEngine): loads the picker's pictures with Glide.
package com.zhihu.matisse.engine.impl;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zhihu.matisse.engine.ImageEngine;

public class GlideEngine implements ImageEngine {

    @Override
    public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        // Matisse also sets high priority and fitCenter here.
        Glide.with(context).load(uri).override(resizeX, resizeY).into(imageView);
    }
}
