/*
 * Derives a success flag from a string status on every read; matching is case-sensitive, so
 * "Success" gives false.
 */
package com.dalnotra.kotlin.entity.bean

import android.text.TextUtils
import com.dalnotra.kotlin.base.BaseBean

data class StatusAnyBean(val status: String) : BaseBean() {
    // 状态为 "success" 时表示成功
    val isSuc: Boolean
        get() = TextUtils.equals(status, "success")
}
