/*
 * Lays out a row of tarot cards inside the inflated cardListView, one TarotCardView per entry.
 * Each fill method clears the row first, so a repeated call replaces the cards rather than
 * appending to them. A null list leaves the row empty and skips the spacing pass.
 */
package com.velnomex.imchat.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.velnomex.imchat.bean.TarotInfo
import com.velnomex.imchat.databinding.LayoutImTarotQuestionInfoViewBinding
import com.kotlin.ui.widget.utils.UITools

class IMTarotQuestionInfoView @JvmOverloads constructor(context:Context, attrs: AttributeSet? = null) :FrameLayout(context,attrs) {

    val inflate = LayoutImTarotQuestionInfoViewBinding.inflate(LayoutInflater.from(context))

    init {
        addView(inflate.root)
    }

    fun addCardDataList(data:List<TarotInfo>?){
        inflate.cardListView.removeAllViews()
        if(data != null){
            for (cardData in data){
                inflate.cardListView.addView(
                    TarotCardView(context).apply {
                        addCardData(cardData)
                    }
                )
            }
            UITools.changeItemViewSpaceRL(inflate.cardListView,9,9)
        }
    }

    /**
     * This question variant also gives the row 12dp top and bottom padding, set even when data is
     * null. It calls the spacing helper with 0 and 6*3 = 18 instead of 9 and 9.
     */
    fun addQuestionCardDataList(data:List<TarotInfo>?){
        inflate.cardListView.removeAllViews()
        inflate.cardListView.setPadding(0,UITools.dpNumValue2dpIdPxValue(12,context),0, UITools.dpNumValue2dpIdPxValue(12,context))
        if(data != null){
            for (cardData in data){
                inflate.cardListView.addView(
                    TarotCardView(context).apply {
                        addCardData(cardData)
                    }
                )
            }
            UITools.changeItemViewSpaceRL(inflate.cardListView,0,(6*3))
        }
    }

}
