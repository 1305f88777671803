/*
 * Immutable BaseBean record that nests a Box alongside box_id, creation time, user id and two
 * flags.
 */
package com.dalnotra.kotlin.entity.bean.box

import com.dalnotra.kotlin.base.BaseBean

data class BoxRandomBean(
    val box: Box,
    val box_id: Int,    //	盲盒id
    val create_time: Int,   //创建时间
    val id: Int,            //心灵盲盒id
    val is_follow: Boolean,     //是否关注
    val user_id: Long,      //用户弹幕id
    val is_finish: Boolean  //是否完成
): BaseBean()
