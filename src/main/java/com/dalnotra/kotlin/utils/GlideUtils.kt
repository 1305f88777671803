/*
 * Adds ImageView extension overloads that load a drawable resource or a URL through Glide into the
 * receiving view, differing only in the caching and placeholder options applied.
 */
package com.dalnotra.kotlin.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

fun ImageView.loadImage(cxt: Context, id: Int) {
    val options = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .placeholder(id)
    Glide.with(cxt).load(id).apply(options).into(this)
}
fun ImageView.loadImage(context: Context, url: String) {
    Glide.with(context).load(url).into(this)
}
/**
 * The same drawable shows while loading and if the load fails.
 */
fun ImageView.loadImage(context: Context, url: String, error: Int) {
    val options = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .placeholder(error)
            .error(error)
    Glide.with(context).load(url).apply(options).into(this)
}
