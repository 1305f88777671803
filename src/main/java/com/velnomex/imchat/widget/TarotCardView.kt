/*
 * Shows one tarot card: its image loaded through ImageLoader, its name, and a reversed marker. A
 * TarotInfo comes in through addCardData, which IMTarotQuestionInfoView calls once per card right
 * after construction.
 */
package com.velnomex.imchat.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.dalnotra.kotlin.widget.img.ImageLoader
import com.velnomex.imchat.bean.TarotInfo
import com.velnomex.imchat.databinding.LayoutTarotCardViewBinding

/**
 * 塔罗牌的view
 */
class TarotCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? =null):FrameLayout(context,attrs){

    val inflate = LayoutTarotCardViewBinding.inflate(LayoutInflater.from(context))

    init {
        addView(inflate.root)
    }

    fun addCardData(cardData:TarotInfo){
        ImageLoader.load(context,cardData.cardUrl,inflate.cardImg)
        inflate.cardName.text = cardData.cardName
        // GONE rather than INVISIBLE frees the marker's space for upright cards. Both branches set
        // the visibility explicitly, so no earlier state carries over.
        if(cardData.isRevert){
            inflate.cardRevert.visibility = View.VISIBLE
        }else{
            inflate.cardRevert.visibility = View.GONE
        }
    }

}
