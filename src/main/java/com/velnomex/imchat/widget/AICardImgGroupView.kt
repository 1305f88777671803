/*
 * Builds a card-spread picture and hands it back as a bitmap. getImg matches the bean's cardLayout
 * to a CardArrayType. initShow then shows only the spread container whose tag matches, and
 * showCardArrayInfo fills that container's card views from the parsed card catalogue. After 800 ms
 * a scroll screenshot of the root goes to CacheImgListener. The tags and imgTitle lists are both
 * indexed by CardArrayType.index, so their order must stay in step with that enum.
 */
package com.velnomex.imchat.widget

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.app.component.constant.DataConstant
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velnomex.imchat.R
import com.velnomex.imchat.bean.CardArrayBean
import com.velnomex.imchat.bean.CardInfoBean
import com.velnomex.imchat.databinding.LayoutAiCardGroupForImgBinding
import com.velnomex.imchat.enum_.CardArrayType
import com.kotlin.ui.widget.ImageUtils
import com.kotlin.ui.widget.utils.DeviceTools
import com.kotlin.ui.widget.utils.UITools

class AICardImgGroupView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    val binding = LayoutAiCardGroupForImgBinding.inflate(LayoutInflater.from(context))

    /**
     * Each entry must equal the tag set on one spread container in the layout, at the position
     * given by CardArrayType.index.
     */
    private val tags = mutableListOf("时间之流三牌阵", "爱情维纳斯牌阵（高阶）", "桃花预测牌阵（高阶）", "关系六芒星牌阵（高阶）", "事业/学业路径牌阵（高阶）", "财富金字塔牌阵（高阶）")

    private val imgTitle = mutableListOf(R.mipmap.card_array_title0, R.mipmap.card_array_title1, R.mipmap.card_array_title2, R.mipmap.card_array_title3, R.mipmap.card_array_title4, R.mipmap.card_array_title5)

    init {
        addView(binding.root)
        val topHeight = DeviceTools.onlyTopBarHeight
        val bottomHeight = UITools.dpNumValue2dpIdPxValue(54, context)

        val margin = topHeight + bottomHeight

        // The top padding is the top bar height plus 54dp converted to pixels, so the title image
        // sits below both.
        binding.titleImage.setPadding(0, margin, 0, 0)
    }

    /**
     *卡牌内容图片地址
     */
    private val preCardImgUrl = "https://cdn.example/0000new-icon/xingpanicon/taluocark/taluo_"
    private val endCardImgUrl = ".jpg"

    /**
     * The URL is prefix + id + ".jpg", so an id of "12" ends in "taluo_12.jpg".
     */
    private fun getImgUrl(cardId: String): String {
        return preCardImgUrl + cardId + endCardImgUrl
    }

    /**
     * Entries of selectEvenNums are decimal positions into list, not card ids. The n-th entry
     * fills the child tagged "n" inside the matched container. If no container matches, childAt
     * stays null and nothing is filled.
     */
    private fun showCardArrayInfo(cardTypeIndex: Int, list: List<CardInfoBean>, selectEvenNums: MutableList<String>) {
        var childAt: View? = null
        for (index in 0..binding.cardContainerView.childCount - 1) {
            val view = binding.cardContainerView.getChildAt(index)
            if (view.tag == tags[cardTypeIndex]) {
                childAt = view
                break
            }
        }
        for (eveIndex in 0..selectEvenNums.size - 1) {

            // Each entry must parse as an Int and be a valid index of list, or this line throws.
            val cardInfoBean = list[selectEvenNums[eveIndex].toInt()]

            val cardUrl = getImgUrl(cardInfoBean.id)

            if (childAt is ViewGroup) {

                var cardView: View? = null
                for (index in 0..childAt.childCount - 1) {
                    val view = childAt.getChildAt(index)
                    if (view.tag == eveIndex.toString()) {
                        cardView = view
                        break
                    }
                }
                // Children that are not AIAnimCardWithTextView are skipped without error.
                if (cardView is AIAnimCardWithTextView) {
                    cardView.addCardInfoAndShowBack(cardInfoBean, cardUrl)
                }
            }
        }
    }

    fun initShow(arrayType: CardArrayType) {

        binding.titleImage.setImageResource(imgTitle[arrayType.index])

        // Every container is hidden first, so at most one spread is visible afterwards.
        for (index in 0..binding.cardContainerView.childCount - 1) {
            binding.cardContainerView.getChildAt(index).visibility = View.GONE
        }

        var cardArray: View? = null
        for (index in 0..binding.cardContainerView.childCount - 1) {
            val view = binding.cardContainerView.getChildAt(index)
            if (view.tag == tags[arrayType.index]) {
                cardArray = view
                break
            }
        }
        // If no container has the matching tag, all stay hidden.
        cardArray?.visibility = View.VISIBLE
    }

    /**
     * If no CardArrayType matches cardLayout, the content step is skipped but the delayed
     * screenshot still runs.
     */
    fun getImg(cardArrayType: CardArrayBean, onImgBack: CacheImgListener) {
        var cType: CardArrayType? = null

        for (cardArr in CardArrayType.entries) {
            if (cardArr.cardLayout == cardArrayType.cardLayout) {
                cType = cardArr
                break
            }
        }

        if (cType != null) {
            initShow(cType)

            // The whole card catalogue is parsed from the JSON constant on every call.
            val cardList = Gson().fromJson<List<CardInfoBean>>(DataConstant.cardJson, object : TypeToken<List<CardInfoBean>>() {}.type)

            showCardArrayInfo(cType.index, cardList, cardArrayType.cardIds.toMutableList())
        }
        // screenshot the whole scroll content after a short delay
        postDelayed(
            {
                // This runs on the view's message queue. A null bitmap means onImgCached is never
                // called.
                val bitmap = ImageUtils.getScrollScreenShot(binding.rootView, DeviceTools.windowHeight)
                bitmap?.let { onImgBack.onImgCached(it) }
            },
            800
        )
    }

    interface CacheImgListener {
        fun onImgCached(bitmap: Bitmap)
    }
}
