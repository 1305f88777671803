/*
 * A selectable card that shows one ConsultProduct's title and a recommend badge, and reports
 * selections to onSelectChangeListener. setProduct binds the data and hides the card without
 * removing its space when there is no product. setStatus decides whether the card can be selected
 * and restyles it through updateViewStatus. A click can only select, and only selections are
 * reported, so the owner has to clear the other cards itself.
 */
package com.velnomex.kyconsult.module.order.widget

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.dalnotra.kotlin.widget.MediumBoldTextView
import com.velnomex.kyconsult.R
import com.velnomex.kyconsult.module.order.data.ConsultProduct

class KYConsultProductItemView : FrameLayout {

    /**
     * Mirrors contentView.isSelected, and only setItemSelected and setStatus write it.
     */
    var itemIsSelect: Boolean = false
        private set

    var onSelectChangeListener: ((isSelect: Boolean, product: ConsultProduct?) -> Unit)? = null

    private val contentView : View
    /**
     * Starts as None, which allows both selecting and ordering.
     */
    private var nowStatus: StatusType = StatusType.None
    private var product: ConsultProduct? = null
    constructor(context: Context, attr: AttributeSet?): super(context, attr) {
        val inflater = LayoutInflater.from(context)
        // Inflating with this view as root returns the root, so contentView is this FrameLayout
        // itself.
        contentView = inflater.inflate(R.layout.view_consult_product_item, this)
        nowStatus = StatusType.None
        initListener()
    }

    private fun initListener() {
        contentView.setOnClickListener {
            // Re-tapping a card that is already selected is ignored, so deselecting only happens
            // through setItemSelected(false) or setStatus.
            if (contentView.isSelected) {
                return@setOnClickListener
            }
            setItemSelected(!contentView.isSelected)
        }
    }

    fun canOrder(): Boolean {
        return nowStatus.canOrder
    }

    fun canSelect(): Boolean {
        return nowStatus.canSelect
    }

    fun setItemSelected(select: Boolean) {
        // Ignored for statuses that cannot be selected.
        if (!nowStatus.canSelect) {
            return
        }
        contentView.isSelected = select
        this.itemIsSelect = select
        // Only a selection is reported. setItemSelected(false) changes state without calling the
        // listener.
        if (select) {
            this.onSelectChangeListener?.invoke(select, product)
        }
    }

    /**
     * Paints the icon in blue or black through an SRC_IN color filter, so the icon keeps its shape
     * and alpha.
     */
    fun changeIcon(blueColor: Boolean) {
        if (blueColor) {
            findViewById<AppCompatImageView>(R.id.itemConsultIcon).drawable?.let {
                it.colorFilter = PorterDuffColorFilter(
                    "#646ED9".toColorInt(),
                    PorterDuff.Mode.SRC_IN
                )
            }

        } else {
            findViewById<AppCompatImageView>(R.id.itemConsultIcon).drawable?.let {
                it.colorFilter = PorterDuffColorFilter(
                    Color.BLACK,
                    PorterDuff.Mode.SRC_IN
                )
            }
        }

    }

    /**
     * The product passed here is the one handed to the listener. A recommend value of 1 shows the
     * badge.
     */
    fun setProduct(product: ConsultProduct?) {
        this.product = product
        product?.let {
            findViewById<MediumBoldTextView>(R.id.consultChooseItemText).text = it.title
            findViewById<AppCompatImageView>(R.id.ivRecommend).isVisible = (it.recommend == 1)

        }
        // A null product leaves the previous title and badge in place but makes the card invisible
        // while it still takes layout space.
        isInvisible = product == null
    }

    fun setStatus(statusType: StatusType) {
        nowStatus = statusType
        // For example, a selected card moved to WeiKaiTong becomes unselected without a callback,
        // while one moved to Suggest keeps its selection.
        this.itemIsSelect = (statusType.canSelect && this.itemIsSelect)
        contentView.isSelected = this.itemIsSelect
        updateViewStatus()
    }

    private fun updateViewStatus() {
        findViewById<View>(R.id.consultChooseItemBG).setBackgroundResource(
            if (nowStatus.canSelect) R.drawable.bg_consult_match_choose_item else R.drawable.bg_consult_match_choose_item_unuse
        )
        if (nowStatus.canSelect) {
            findViewById<MediumBoldTextView>(R.id.consultChooseItemText).setTextColor(
                ContextCompat.getColorStateList(
                    context,
                    R.color.sel_color_1a1a1a_646ed9
                )
            )
        } else {
            findViewById<MediumBoldTextView>(R.id.consultChooseItemText).setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.c40
                )
            );
        }

        // The tint color is always c40. DST leaves the icon as drawn for statuses that can be
        // selected, and SRC_IN paints it in c40 otherwise.
        findViewById<AppCompatImageView>(R.id.itemConsultIcon).drawable?.let {
            it.setTint(
                ContextCompat.getColor(
                    context,
                    R.color.c40
                )
            )
            it.setTintMode(if (nowStatus.canSelect) {
                PorterDuff.Mode.DST
            } else {
                PorterDuff.Mode.SRC_IN
            })
        }
    }

    /**
     * canSelect defaults to true and canOrder to false, so only None and Suggest allow ordering
     * and only WeiKaiTong blocks selection.
     */
    enum class StatusType(
        @DrawableRes val iconBgRes: Int,
        val canSelect: Boolean  = true,
        val canOrder: Boolean = false
    ) {
        None(0, true, true),
        Suggest(R.mipmap.ic_consult_instant_item_status_suggest, canOrder = true),
        WeiKaiTong(R.mipmap.ic_consult_instant_item_status_not_open, false),
        XiuXiZhong(R.mipmap.ic_consult_instant_item_status_rest),
        XinXiangYiMan(R.mipmap.ic_consult_instant_item_status_mail_full),
        BeiZhanYong(R.mipmap.ic_consult_instant_item_status_on_use),
    }
}
