/*
 * Draft response carrying a top-level status and a nested result object.
 */
package com.velnomex.kyconsult.module.draft.bean

import com.dalnotra.kotlin.base.BaseBean

data class KYDraftBean(val result: KYDraftResultBean,
                       val status: String) : BaseBean()
