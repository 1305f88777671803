/*
 * Hosts several card layouts, each a child of cardContainerView tagged with one name from tags,
 * and shows the one chosen by a CardArrayType index. The same index picks the title image from
 * imgTitle. randomCardAndStartAnim draws card numbers and keeps them as strings for getCardArray.
 * It then parses the card list from DataConstant.cardJson, fills the layout's cards tagged "0",
 * "1" and so on with the matching entries and image URLs, and flips card "0"; each finished flip
 * starts the next card. initShow only reveals the layout and title, without drawing or filling
 * cards. A rotation animation runs on yuanpan from construction on.
 */
package com.velnomex.imchat.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import com.app.component.algorithm.AlgorithmUtils
import com.app.component.constant.DataConstant
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velnomex.imchat.R
import com.velnomex.imchat.bean.CardInfoBean
import com.velnomex.imchat.databinding.LayoutAiCardGroupViewBinding
import com.velnomex.imchat.enum_.CardArrayType
import com.kotlin.ui.widget.utils.DeviceTools
import com.kotlin.ui.widget.utils.UITools

/**
 * @Description 玩家的ai牌
 */
class AICardGroupView : FrameLayout {
    val binding = LayoutAiCardGroupViewBinding.inflate(LayoutInflater.from(context))
    private var cardIDArray : Array<String>? = null

    /**
     * A name's position in this list must equal CardArrayType.index, and the same holds for
     * imgTitle below; an index past 5 throws.
     */
    private val tags =  listOf("时间之流三牌阵", "爱情维纳斯牌阵（高阶）", "桃花预测牌阵（高阶）", "关系六芒星牌阵（高阶）", "事业/学业路径牌阵（高阶）", "财富金字塔牌阵（高阶）")
    private val imgTitle = listOf(R.mipmap.card_array_title0, R.mipmap.card_array_title1, R.mipmap.card_array_title2, R.mipmap.card_array_title3, R.mipmap.card_array_title4, R.mipmap.card_array_title5)
    private val preCardImgUrl = "https://cdn-public.cards.example/0000new-icon/xingpanicon/taluocark/taluo_"
    private val endCardImgUrl = ".jpg"

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        addView(binding.root)

        // The top padding is the top-bar height plus 54 dp converted to px.
        var marginTop = DeviceTools.onlyTopBarHeight + UITools.dpNumValue2dpIdPxValue(54, context)
        binding.titleImage.setPadding(0, marginTop, 0, 0)

        animYuan()
    }

    /**
     * tarot 塔罗的抽到的数字
     */
    fun getCardArray(): Array<String>?{
        // Returns null until randomCardAndStartAnim has run.
        return cardIDArray
    }

    private fun animYuan(){
        val animation = AnimationUtils.loadAnimation(context, R.anim.rotation_yuan)
        binding.yuanpan.animation = animation
        animation.start()
    }

    fun randomCardAndStartAnim(arrayType: CardArrayType){

        // Draws arrayType.cardNum numbers with the arguments 0 and 155. Each number is later used
        // as a position in the parsed card list, so each must be below that list's size.
        var nums = AlgorithmUtils.selectAICardNums(arrayType.cardNum, 0, 155)
        cardIDArray = nums?.map { it.toString() }?.toTypedArray()

        startAnim(arrayType.index, nums!!)
    }

    private fun getImgUrl(cardId: String): String{
        // The card's id from the card list goes into the URL, not the drawn number.
        return preCardImgUrl + cardId + endCardImgUrl
    }

    private fun startAnim(index: Int, selectEvenNums: List<Int>){

        var cardJson = DataConstant.cardJson
        // The whole card JSON is parsed again on every call; nothing is cached.
        var dataList: List<CardInfoBean> = Gson().fromJson(cardJson, object: TypeToken<List<CardInfoBean>>(){}.type)
        animCode(index, dataList, selectEvenNums)
    }

    private fun animCode(cardTypeIndex: Int, dataList: List<CardInfoBean>, selectEvenNums: List<Int>){

        var targetView: View? = null
        var container: ViewGroup = binding.cardContainerView

        for(i in 0 until container.childCount){
            val child = container.getChildAt(i)
            if(child.tag == tags[cardTypeIndex]){
                targetView = child
                break
            }
        }


        val setCnt = selectEvenNums.size

        for(i in 0 until setCnt){
            // Card slot i gets the dataList entry at the i-th drawn number. Drawing [12, 40, 7]
            // fills slots "0", "1" and "2" with entries 12, 40 and 7.
            val cardInfoBean = dataList[selectEvenNums[i]]
            val imgUrl = getImgUrl(cardInfoBean.id)

            if(targetView is ViewGroup){
                var realView: View? = null
                var container = targetView as ViewGroup

                for(k in 0 until container.childCount){
                    val child = container.getChildAt(k)
                    if(child.tag == i.toString()){
                        realView = child
                        break
                    }
                }

                // Each filled card keeps binding.scrollView so that its own startFlipAnim can
                // scroll it.
                if(realView is AIAnimCardWithTextView){
                    (realView as? AIAnimCardWithTextView)?.addCardInfoAndScroll(cardInfoBean, imgUrl, binding.scrollView)
                }
            }

        }

        // If no layout carries the matching tag, targetView is null, and nothing is shown or
        // flipped.
        targetView?.visibility = View.VISIBLE

        if(targetView is ViewGroup){
            var realView: View? = null
            var container = targetView as ViewGroup

            for(k in 0 until container.childCount){
                val child = container.getChildAt(k)
                if(child.tag == "0"){
                    realView = child
                    break
                }
            }

            // Only card "0" is started here. With 3 cards, its flip end starts "1", that one
            // starts "2", and because no card is tagged "3" the chain ends.
            if(realView is AIAnimCardWithTextView){
                (realView as? AIAnimCardWithTextView)?.startFlipAnim()
            }
        }
    }

    fun initShow(arrayType: CardArrayType){
        binding.titleImage.setImageResource(imgTitle[arrayType.index])

        var targetView: View? = null
        var container: ViewGroup = binding.cardContainerView

        for(i in 0 until container.childCount){
            val child = container.getChildAt(i)
            if(child.tag == tags[arrayType.index]){
                targetView = child
                break
            }
        }

        // If no child has the matching tag, nothing becomes visible, but the title image has
        // already been set.
        targetView?.let {
            it.visibility = View.VISIBLE
        }
    }
}
