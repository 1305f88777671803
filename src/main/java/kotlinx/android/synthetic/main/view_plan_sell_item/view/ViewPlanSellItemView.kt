/*
 * Lets code holding one inflated item reach its views through View getters, each calling
 * findViewById on that item, so lookups stay inside it when many items on screen share the same
 * ids.
 */
@file:JvmName("ViewPlanSellItemViewKt")

package kotlinx.android.synthetic.main.view_plan_sell_item.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import cc.velnomex.ky.R
import com.kotlin.ui.widget.common.number.KYNumberView

// Views of layout view_plan_sell_item, looked up by id.

val View.itemTrainCampBackMoney: TextView
    get() = findViewById(R.id.itemTrainCampBackMoney)

val View.itemTrainCampBuy: TextView
    get() = findViewById(R.id.itemTrainCampBuy)

val View.itemTrainCampHasBuyContainer: LinearLayout
    get() = findViewById(R.id.itemTrainCampHasBuyContainer)

val View.itemTrainCampHasBuyNum: TextView
    get() = findViewById(R.id.itemTrainCampHasBuyNum)

/**
 * Three separate image ids, not a list; code that fills them has to address each getter by its
 * number.
 */
val View.itemTrainCampHasBuyUser1: AppCompatImageView
    get() = findViewById(R.id.itemTrainCampHasBuyUser1)

val View.itemTrainCampHasBuyUser2: AppCompatImageView
    get() = findViewById(R.id.itemTrainCampHasBuyUser2)

val View.itemTrainCampHasBuyUser3: AppCompatImageView
    get() = findViewById(R.id.itemTrainCampHasBuyUser3)

val View.itemTrainCampImg: AppCompatImageView
    get() = findViewById(R.id.itemTrainCampImg)

/**
 * Typed as KYNumberView, as is itemTrainCampTime; a view of another class under either id fails
 * the cast.
 */
val View.itemTrainCampMoney: KYNumberView
    get() = findViewById(R.id.itemTrainCampMoney)

val View.itemTrainCampOriginMoney: TextView
    get() = findViewById(R.id.itemTrainCampOriginMoney)

val View.itemTrainCampTime: KYNumberView
    get() = findViewById(R.id.itemTrainCampTime)

val View.itemTrainCampTitle: TextView
    get() = findViewById(R.id.itemTrainCampTitle)
