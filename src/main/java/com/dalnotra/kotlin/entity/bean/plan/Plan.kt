/*
 * Has the same shape as Meditation but holds PlanData; as a plain class, its equality is by
 * identity.
 */
package com.dalnotra.kotlin.entity.bean.plan

import java.io.Serializable

class Plan(val data: PlanData, val id: Int, val image: String, val product_type: Int, val status: Int, val summary: String, val target_id: Int, val title: String,val type: Int):Serializable
