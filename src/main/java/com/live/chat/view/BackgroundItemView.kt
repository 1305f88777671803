/*
 * Selectable background tile that loads an image thumbnail and shows a selected or unselected
 * mark. It reports taps on the image or on the mark to one listener, and each tap is also recorded
 * by the analytics auto-track helper after the listener runs.
 */
package com.live.chat.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.dalnotra.kotlin.widget.img.ImageLoader
import com.live.chat.R
import com.live.chat.databinding.LayoutBackgroundItemViewBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class BackgroundItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * Inflated without a parent and attached in init, so the layout's own root sits inside this
     * FrameLayout.
     */
    private val backgroundItemViewBinding = LayoutBackgroundItemViewBinding.inflate(LayoutInflater.from(context))
    /**
     * Stays null until set, and taps before that are ignored apart from tracking.
     */
    private var mListener: OnClickViewListener?  = null

    init {
        addView(backgroundItemViewBinding.getRoot())

        backgroundItemViewBinding.imgSelected.setOnClickListener {
            mListener?.onClickImgSelected()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        backgroundItemViewBinding.bgImg.setOnClickListener {
            mListener?.onClickImg()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    fun setOnClickViewListener(l :OnClickViewListener) {
        mListener = l
    }


    fun addImageAndState(url: String, isChecked: Boolean) {
        ImageLoader.load(context, url, backgroundItemViewBinding.bgImg, 4f)

        // The view keeps no selection state of its own, so callers must call this again with the
        // new flag to change the mark.
        if(isChecked) {
            backgroundItemViewBinding.imgSelected.setImageResource(R.mipmap.publish_icon_select)
        } else {
            backgroundItemViewBinding.imgSelected.setImageResource(R.mipmap.publish_icon_unselect)
        }

    }

    interface OnClickViewListener {
        fun onClickImg()

        fun onClickImgSelected()
    }
}
