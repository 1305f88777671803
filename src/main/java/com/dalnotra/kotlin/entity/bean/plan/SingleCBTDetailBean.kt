/*
 * Wraps a progress result with a status string; both are non-null.
 */
package com.dalnotra.kotlin.entity.bean.plan

data class SingleCBTDetailBean(
    val result: SingleCBTDetailBeanResult,
    val status: String
)
