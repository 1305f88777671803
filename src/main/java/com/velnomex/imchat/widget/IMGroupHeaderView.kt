/*
 * Shows a conversation header with one or two avatars and a title joining both names. The public
 * inflate binding exposes the views to callers.
 */
package com.velnomex.imchat.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.velnomex.imchat.databinding.LayoutImGroupHeaderViewBinding

class IMGroupHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    val inflate = LayoutImGroupHeaderViewBinding.inflate(LayoutInflater.from(context))

    init {
        addView(inflate.root)
    }

    fun addHeaderAndTitle(headerLeftUrl: String?, headerRightUrl: String?, leftName: String?, rightName: String?) {

        ImageLoader.load(context, headerLeftUrl, inflate.headImg1)

        // The second avatar is hidden when its URL is null or empty, so a one-to-one header shows
        // a single picture.
        if (TextUtils.isEmpty(headerRightUrl)) {
            inflate.headImg2.visibility = View.GONE
        } else {
            inflate.headImg2.visibility = View.VISIBLE
            ImageLoader.load(context, headerRightUrl, inflate.headImg2)
        }

        // When rightName is present the title joins both names, so "Ann" and "Bo" give "Ann X Bo";
        // otherwise it is leftName alone.
        if (!TextUtils.isEmpty(rightName)) {
            inflate.headerTitleText.text = "$leftName X $rightName"
        } else {
            inflate.headerTitleText.text = leftName
        }
    }

}
