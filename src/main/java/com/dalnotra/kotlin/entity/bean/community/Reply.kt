/*
 * Reply with id, text and author, all nullable and reassignable.
 */
package com.dalnotra.kotlin.entity.bean.community

import com.dalnotra.kotlin.commom.bean.UserBean

data class Reply(var id: String? = null,
                var desc: String? = null,
                var user: UserBean? = null)
