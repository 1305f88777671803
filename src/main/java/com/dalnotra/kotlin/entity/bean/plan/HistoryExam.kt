/*
 * An immutable record of five values; as a data class, it compares by value and supports copy.
 */
package com.dalnotra.kotlin.entity.bean.plan

data class HistoryExam(val head_img_show: String, val id: Int, val order_id: String, val summary: String, val title: String)
