package com.velnomex.kyconsult.bean

/**
 * @property hasOrder user是否已买单 true-买单 false-不买
 * @property isReceived Doctor是否已接单 true-接单 false-不接
 */
data class HasOrderBean(
    val hasOrder: Boolean,
    val isReceived: Boolean
)
