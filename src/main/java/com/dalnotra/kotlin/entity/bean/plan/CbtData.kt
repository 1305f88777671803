/*
 * Serializable payload nested in Cbt; as a plain class it compares by identity.
 */
package com.dalnotra.kotlin.entity.bean.plan

import java.io.Serializable

class CbtData(
    val bg_img: String,
    val origin_price_show: String,
    val parts: List<Any>,
    val price_show: String,
    val share_img: String,
    val study_user_count: Int,
    val sub_plan_count: Int,
    val step: List<String>?,
    val study_time: Int,
    val type: Int
) : Serializable
