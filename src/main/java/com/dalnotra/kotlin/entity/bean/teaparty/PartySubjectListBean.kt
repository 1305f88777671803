/*
 * Wraps a list of subject records in the shared BaseBean type.
 */
package com.dalnotra.kotlin.entity.bean.teaparty

import com.dalnotra.kotlin.base.BaseBean

data class PartySubjectListBean(
    val list: ArrayList<PartySubjectBean>
) : BaseBean()
