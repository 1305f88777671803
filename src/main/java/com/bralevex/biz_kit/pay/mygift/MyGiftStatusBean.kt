/*
 * Response bean extending BaseBean whose replaceable result field carries a status string.
 */
package com.bralevex.biz_kit.pay.mygift

import com.dalnotra.kotlin.base.BaseBean

data class MyGiftStatusBean(
    var result: resultBean,
) : BaseBean()
