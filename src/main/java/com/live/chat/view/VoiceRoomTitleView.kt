/*
 * Title bar of a voice room that forwards clicks on back, more, the title and the online-people
 * area to a TitleViewCallBack, passing along the clicked view or the current title text.
 * addOnlinePeople shows the online total and rebuilds a row of small round avatars that overlap
 * one another.
 */
package com.live.chat.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.kotlin.ui.widget.roundview.RoundedImageView
import com.live.chat.LiveUser
import com.live.chat.R
import com.live.chat.callback.TitleViewCallBack
import com.live.chat.databinding.LayoutVoiceLiveTitleBinding

class VoiceRoomTitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private var callback: TitleViewCallBack? = null

    private val binding = LayoutVoiceLiveTitleBinding.inflate(LayoutInflater.from(context))

    init {
        addView(binding.root)

        binding.backBtn.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View?) {
                callback?.onClickBackBtn(binding.backBtn)
            }
        })
        binding.moreBtn.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View?) {
                callback?.onClickMoreBtn(binding.moreBtn)
            }
        })
        binding.livePersonParent.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View?) {
                callback?.onClickLivePersonParent()
            }
        })
        binding.titleText.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View?) {
                callback?.onClickTitle(binding.titleText.text.toString())
            }
        })
    }

    fun addViewCallBack(callBack: TitleViewCallBack) {
        this.callback = callBack
    }

    fun addTitleText(title: String) {
        binding.titleText.text = title
    }

    fun addOnlinePeople(livePeoples: MutableList<LiveUser>, totalNum: Int) {
        binding.livePersonParent.visibility = View.VISIBLE
        // totalNum is shown as given, followed by a unit suffix; it need not match the number of
        // avatars passed in.
        binding.totalNumText.setText("${totalNum}人")
        // Clearing first makes repeated calls replace the row instead of appending to it; an empty
        // list leaves only the count.
        binding.avatars.removeAllViews()
        livePeoples.forEach {
            val image = RoundedImageView(context)
            binding.avatars.addView(image)

            // The cast works only if avatars is a LinearLayout, because then the added image
            // receives LinearLayout params.
            val layoutParams = image.layoutParams as LinearLayout.LayoutParams
            layoutParams.height = context.resources.getDimension(R.dimen.dp_20).toInt()
            layoutParams.width = context.resources.getDimension(R.dimen.dp_20).toInt()
            image.borderColor = Color.WHITE
            image.isOval = true
            image.borderWidth = context.resources.getDimension(R.dimen.dp_1)
            image.setLayoutParams(layoutParams)

            // The first avatar brings childCount to 1 and keeps a zero margin, and each later one
            // shifts left by dp_6 to overlap. With three users, the second and third each overlap
            // their left neighbour.
            if (binding.avatars.childCount != 1) {
                layoutParams.leftMargin = -(context.resources.getDimension(R.dimen.dp_6).toInt())
            }
            ImageLoader.loadHeader(context, it.avatar, image)
        }
    }
}
