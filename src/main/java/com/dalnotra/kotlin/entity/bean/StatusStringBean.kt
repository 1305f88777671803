/*
 * Pairs a status string with a result payload; isSuc is true only when status equals "success".
 */
package com.dalnotra.kotlin.entity.bean

import android.text.TextUtils
import com.dalnotra.kotlin.base.BaseBean

data class StatusStringBean(val status: String, val result: StatusStringResultBean) : BaseBean() {

    val isSuc: Boolean
        get() = TextUtils.equals(status, "success")
}
