/*
 * Serializing an instance also writes parts, which is typed List<Any>, so every element must be
 * serializable at runtime.
 */
package com.dalnotra.kotlin.entity.bean.plan

import java.io.Serializable

class PlanData(val bg_img: String, val origin_price_show: String, val parts: List<Any>, val price_show: String, val share_img: String, val study_user_count: Int, val sub_plan_count: Int, val type: Int):Serializable
