/*
 * A selectable card for a consultation option, built from a layout and set up from XML attributes
 * for its icon, label and initial selected state. A StatusType decides whether the card can be
 * selected or ordered. setStatus swaps the status, drops the selection when the new status forbids
 * it, and restyles the background, text color and icon tint through updateViewStatus. A click can
 * only select, never deselect, so code holding a group of these cards must clear the others
 * itself. onSelectChangeListener hears every change that setItemSelected accepts.
 */
package com.velnomex.kyconsult.module.order.widget

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import com.dalnotra.kotlin.widget.MediumBoldTextView
import com.velnomex.kyconsult.R
import com.velnomex.kyconsult.module.order.data.ConsultProduct
import com.bralevex.biz_kit.common.extentions.setStrokeCorner

class KYConsultChooseItemView : FrameLayout {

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
        // Inflating with this view as root attaches the layout and returns the root itself.
        // contentView is therefore this FrameLayout, and its selected state is what the selector
        // resources read.
        contentView = inflater.inflate(R.layout.view_consult_choose_item, this)
        nowStatus = StatusType.None

        // Gives tvStatus a bordered outline, and setStatus hides it whenever the status is None.
        findViewById<TextView>(R.id.tvStatus).setStrokeCorner(
            0,
            "#F58B00".toColorInt(),
        )

        val typedArray = context.obtainStyledAttributes(attr, R.styleable.KYConsultChooseItemView)
        // A resource id of 0 means the attribute was not set, so the icon is hidden.
        val icon = typedArray.getResourceId(R.styleable.KYConsultChooseItemView_chooseItemIcon, 0);
        if (icon != 0) {
            findViewById<AppCompatImageView>(R.id.itemConsultIcon).visibility = View.VISIBLE
            findViewById<AppCompatImageView>(R.id.itemConsultIcon).setImageResource(icon)
        } else {
            findViewById<AppCompatImageView>(R.id.itemConsultIcon).visibility = View.GONE
        }
        val text = typedArray.getString(R.styleable.KYConsultChooseItemView_chooseItemText);
        if (TextUtils.isEmpty(text)) {
            findViewById<TextView>(R.id.consultChooseItemText).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.consultChooseItemText).visibility = View.VISIBLE
            findViewById<TextView>(R.id.consultChooseItemText).text = text
        }
        // Runs while the status is still None, so the XML selected state is always accepted. The
        // listener is still null here, so no callback fires.
        setItemSelected(typedArray.getBoolean(R.styleable.KYConsultChooseItemView_android_state_selected, false))
        // Applies the None styling and hides tvStatus. This must come after setItemSelected,
        // because setStatus derives itemIsSelect again from the value already stored.
        setStatus(nowStatus)
        typedArray.recycle()
        initListener()
    }

    private fun initListener() {
        contentView.setOnClickListener {
            // Tapping an item that is already selected does nothing, so clicks can only turn
            // selection on.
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
        // For a status that cannot be selected, the call is dropped with no state change and no
        // callback.
        if (!nowStatus.canSelect) {
            return
        }
        contentView.isSelected = select
        this.itemIsSelect = select
        this.onSelectChangeListener?.invoke(select, product)
    }

    /**
     * Paints the icon drawable in blue or black with SRC_IN, so the icon keeps its shape and alpha
     * but takes the single given color.
     */
    fun changeIcon(blueColor: Boolean) {
        if (blueColor) {
            findViewById<AppCompatImageView>(R.id.itemConsultIcon).drawable?.let {
                it.colorFilter = PorterDuffColorFilter(
                    "#646ED9".toColorInt(),PorterDuff.Mode.SRC_IN
                )
            }

        } else {
            findViewById<AppCompatImageView>(R.id.itemConsultIcon).drawable?.let {
                it.colorFilter = PorterDuffColorFilter(
                    Color.BLACK,PorterDuff.Mode.SRC_IN
                )
            }
        }

    }

    fun setStatus(statusType: StatusType) {
        nowStatus = statusType
        // For example, a selected item moved to WeiKaiTong, where canSelect is false, becomes
        // unselected, while one moved to Suggest stays selected. This change does not call the
        // listener.
        this.itemIsSelect = (statusType.canSelect && this.itemIsSelect)
        contentView.isSelected = this.itemIsSelect
        updateViewStatus()

        if (nowStatus == StatusType.None) {
            findViewById<TextView>(R.id.tvStatus).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tvStatus).visibility = View.VISIBLE
        }
    }

    private fun updateViewStatus() {
        findViewById<View>(R.id.consultChooseItemBG).setBackgroundResource(
            if (nowStatus.canSelect) R.drawable.bg_consult_match_choose_item else R.drawable.bg_consult_match_choose_item_unuse
        )
        if (nowStatus.canSelect) {
            findViewById<MediumBoldTextView>(R.id.consultChooseItemText).setTextColor(
                ContextCompat.getColorStateList(
                    context, R.color.sel_color_1a1a1a_646ed9
                )
            )
        } else {
            findViewById<MediumBoldTextView>(R.id.consultChooseItemText).setTextColor(
                ContextCompat.getColor(
                    context, R.color.c40
                )
            );
        }

        // The tint color is always c40. Under DST the tint has no effect and the icon draws as it
        // is, while SRC_IN paints it in c40 for statuses that cannot be selected.
        findViewById<AppCompatImageView>(R.id.itemConsultIcon).drawable?.let {
            it.setTint(
                ContextCompat.getColor(
                    context, R.color.c40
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
     * canSelect defaults to true and canOrder to false. So only None and Suggest allow ordering,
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
