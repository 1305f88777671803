/*
 * Displays a header image with an optional tag image: the view binding is inflated once and
 * attached as the only child in init, and addTagImgUrl shows or hides the tag, loads it when
 * present, then always loads the header image.
 */
package com.velnomex.imchat.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.dalnotra.kotlin.widget.img.ImageLoader
import com.velnomex.imchat.databinding.LayoutImHeaderViewBinding

class IMHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null): FrameLayout(context,attrs) {

    val inflate = LayoutImHeaderViewBinding.inflate(LayoutInflater.from(context))


    init {
        addView(inflate.root)
    }


    fun addTagImgUrl(headUrl:String,tagUrl:String?){
        // A null or zero-length tagUrl hides the tag view and skips its load entirely.
        if (TextUtils.isEmpty(tagUrl)) {
            inflate.idTagImg.visibility = View.GONE
        }else{
            inflate.idTagImg.visibility = View.VISIBLE
            tagUrl?.let {
                ImageLoader.loadHeader(context,it,inflate.idTagImg)
            }
        }
        ImageLoader.loadHeader(context,headUrl,inflate.headImg)
    }


}
