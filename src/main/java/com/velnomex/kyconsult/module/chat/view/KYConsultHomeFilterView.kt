/*
 * Inflates the home filter layout into this container and holds selectedIndex, which starts at 0;
 * nothing in this class reads or changes that index.
 */
package com.velnomex.kyconsult.module.chat.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.velnomex.kyconsult.R

class KYConsultHomeFilterView constructor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context,attrs) {

    private val contentView = LayoutInflater.from(context).inflate(R.layout.view_consult_home_filter,this)

    var selectedIndex: Int = 0
}
