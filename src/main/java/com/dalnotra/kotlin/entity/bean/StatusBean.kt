/*
 * Holds a single boolean status, on top of BaseBean.
 */
package com.dalnotra.kotlin.entity.bean

import com.dalnotra.kotlin.base.BaseBean

data class StatusBean(val status: Boolean) : BaseBean()
