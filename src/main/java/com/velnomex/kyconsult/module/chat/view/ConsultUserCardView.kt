/*
 * A card view for a conversation that inflates view_user_card into itself. The two-argument
 * inflate attaches the layout and returns this view as the root, so contentView is this.
 */
package com.velnomex.kyconsult.module.chat.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.velnomex.kyconsult.R

/**
 *  会话相关名片view
 */
class ConsultUserCardView constructor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    private val contentView: View

    init {
        val mInflate = LayoutInflater.from(context)
        contentView = mInflate.inflate(R.layout.view_user_card, this)

    }


}
