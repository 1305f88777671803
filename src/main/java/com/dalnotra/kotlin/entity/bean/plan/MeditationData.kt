/*
 * Java serialization of an instance also writes share_data and unlock_lessons, so their runtime
 * objects must be serializable as well.
 */
package com.dalnotra.kotlin.entity.bean.plan

import java.io.Serializable

class MeditationData(val duration: Int, val lesson_count: Int, val mode: Int,
                          val origin_price_show: String, val play_count: Int,
                          val price_show: String, val share_data: ShareData,val type:Int,val unlock_lessons:List<Int>):Serializable
