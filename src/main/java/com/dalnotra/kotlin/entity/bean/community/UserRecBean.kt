/*
 * Holds a user, their home, a tip text, ids and create and update times as one record.
 */
package com.dalnotra.kotlin.entity.bean.community

import com.dalnotra.kotlin.commom.bean.Home
import com.dalnotra.kotlin.commom.bean.UserBean

/**
 * isFollow is the only mutable field and defaults to false, so it can change after the record is
 * built.
 */
data class UserRecBean(val create_time: Int,
                       val id: Int,
                       val tip: String,
                       val update_time: Int,
                       val user: UserBean,
                       val user_id: Long,
                       var isFollow: Boolean = false,
                       val home: Home
                       )
{

}
