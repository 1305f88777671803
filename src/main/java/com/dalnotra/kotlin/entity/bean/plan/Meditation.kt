/*
 * Wraps a MeditationData together with eight scalar fields. It is a plain class rather than a data
 * class, so equals compares identity.
 */
package com.dalnotra.kotlin.entity.bean.plan

import java.io.Serializable

class Meditation(val data: MeditationData, val id: Int, val image: String, val product_type: Int, val status: Int, val summary: String, val target_id: Int, val title: String, val type: Int):Serializable
