/*
 * Immutable daily record tying a user id and date string to one Question and one Store.
 */
package com.dalnotra.kotlin.entity.bean.signin

import com.dalnotra.kotlin.base.BaseBean

data class UserDaily(val id: String,
                     val user_id: String,
                     val date: String,
                     val question: Question,
                     val store: Store) : BaseBean()
