/*
 * Response shape with a nullable AllUserInfoBean result and a status string, built on BaseBean.
 */
package com.velnomex.kyconsult.module.introduce.bean

import com.dalnotra.kotlin.base.BaseBean

data class KYIntroduceBean(
        val result: AllUserInfoBean?,
        val status: String
) : BaseBean()
