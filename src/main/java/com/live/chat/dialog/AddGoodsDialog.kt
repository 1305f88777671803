/*
 * Bottom sheet that lists goods and lets the user toggle each one into or out of a selection list.
 * The caller passes in both the mutable selection and the full goods list. The adapter reads the
 * selection to style each row and writes to it on tap, so the caller's own list object changes
 * directly. After each toggle every row is redrawn, and goodsListener, if set, is told through
 * changeGoods.
 */
package com.live.chat.dialog

import android.content.Context
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import cc.velnomex.pay.utils.MoneyUtils

import com.dalnotra.kotlin.widget.img.ImageLoader
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder
import com.kotlin.ui.widget.FitTextView
import com.kotlin.ui.widget.dialog.BottomDialog
import com.kotlin.ui.widget.recycleView.RecyclerItemIDDecoration
import com.kotlin.ui.widget.roundview.RoundLinearLayout
import com.live.chat.R
import com.live.chat.bean.ItemSkillBean

class AddGoodsDialog : BottomDialog {

    /**
     * This is the list object the caller passed in, so edits here show up in the caller's list.
     * Membership is decided by contains, which means by the bean's equals.
     */
    val selectGoods: MutableList<ItemSkillBean>
    val goodss: List<ItemSkillBean>?
    var goodsListener: GoodsListener? = null

    constructor(
        context: Context,
        selectGoods: MutableList<ItemSkillBean>,
        goodss: List<ItemSkillBean>?

    ) : super(context) {
        this.selectGoods = selectGoods
        this.goodss = goodss
        setContentView(R.layout.layout_dialog_goods)
        findViewById<View>(R.id.dismiss).setOnClickListener {
            dismiss()
        }
        val adapter = RecommedGoodsAdapter()
        val recommendGoodsRecy = findViewById<RecyclerView>(R.id.goodsRecy)
        recommendGoodsRecy.adapter = adapter
        recommendGoodsRecy.addItemDecoration(RecyclerItemIDDecoration(0, 12, 0, 0))
        adapter.replaceList(goodss)

    }


    inner class RecommedGoodsAdapter :
        BaseRecyclerAdapter<ItemSkillBean>(this@AddGoodsDialog.context) {

        /**
         * Index 0 of each paired array styles an unselected row (an add label, white text, filled
         * background). Index 1 styles a selected row (a remove label, transparent fill). All five
         * arrays must stay aligned.
         */
        val textValue = arrayOf("添加", "移除")
        val actionImgs = arrayOf(R.mipmap.create_icon_add_white, R.mipmap.create_icon_delete_purple)
        val textColor = arrayOf(R.color.white, R.color.c3B3FBD)
        val soildColor = arrayOf(R.color.color_646ED9, R.color.transparent)
        val strokeColor = arrayOf(R.color.color_646ED9, R.color.c3B3FBD)
        override fun onCreateViewLayoutID(viewType: Int): Int {
            return R.layout.layout_recommend_goods_item
        }

        override fun onBindViewHolder(baseHolder: BaseViewHolder?, position: Int) {
            val bean = mList[position]
            baseHolder?.run {

                val selectBtn = get(R.id.selectBtn) as FitTextView
                val selectBtnParent = get(R.id.selectBtnParent) as RoundLinearLayout
                getText(R.id.goodsName).text = bean.productName
                getText(R.id.goodsDesc).text = bean.desc
                getText(R.id.goodsPrice).text = MoneyUtils.parseMoney(bean.money)
                ImageLoader.load(context, bean.productImage, getImage(R.id.goodsImg))
                val actionImg = getImage(R.id.actionImg);
                // Rows are styled from the current selection on every bind because holders are
                // reused. Both branches must set every property, or a recycled row keeps the
                // previous row's look.
                if (selectGoods.contains(bean)) {
                    selectBtn.text = textValue[1]
                    actionImg.setImageResource(actionImgs[1])
                    selectBtn.setTextColor(ContextCompat.getColor(context, textColor[1]))
                    selectBtnParent.delegate.strokeColor = ContextCompat.getColor(
                        context,
                        strokeColor[1]
                    )
                    selectBtnParent.delegate.backgroundColor = ContextCompat.getColor(
                        context,
                        soildColor[1]
                    )
                } else {
                    selectBtn.text = textValue[0]
                    actionImg.setImageResource(actionImgs[0])
                    selectBtn.setTextColor(ContextCompat.getColor(context, textColor[0]))
                    selectBtnParent.delegate.strokeColor = ContextCompat.getColor(
                        context,
                        strokeColor[0]
                    )
                    selectBtnParent.delegate.backgroundColor =
                        ContextCompat.getColor(context, soildColor[0])
                }
                // A bean already in the list is removed, otherwise it is added. This path cannot
                // add duplicates, since add only runs when contains is false.
                selectBtn.setOnClickListener {
                    if (selectGoods.contains(bean)) {
                        selectGoods.remove(bean)
                    } else {
                        selectGoods.add(bean)
                    }
                    // Redraws all rows rather than just this one. The listener is notified only
                    // after the selection list has been updated.
                    notifyDataSetChanged()
                    goodsListener?.changeGoods()
                }
            }
        }

    }

    /**
     * Implemented by the caller to learn that selectGoods changed. It carries no data, so the
     * caller reads the list itself.
     */
    interface GoodsListener {
        fun changeGoods()
    }
}
