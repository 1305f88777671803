/*
 * Holds one vote's question, timestamps, selections and options; data, count, user_select,
 * vote_count and options are var so holders can update them in place.
 */
package com.dalnotra.kotlin.commom.bean

data class VoteBean(
        val id:Int,
        val question:String,
        var data:String,
        var count:Int,
        val end_time:Long,
        val type:Int,
        val create_time:Long,
        val update_time:Long,
        var user_select:MutableList<String>,
        var vote_count:Int,
        val timeStr:String,
        val def_select:MutableList<String>,
        var options:MutableList<OptionsBean>
) {
}
