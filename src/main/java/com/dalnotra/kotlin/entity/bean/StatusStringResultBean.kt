/*
 * Holds a status response's result as nullable flags and identifiers, each with a default except
 * topic, so callers pass only the fields they need.
 */
package com.dalnotra.kotlin.entity.bean

/**
 * Only changed, is_ban, is_top_selected, is_shield, is_notice_in_space and user_id are var and can
 * be reassigned after construction; every other property is read-only.
 */
data class StatusStringResultBean(var changed: Boolean = false,
                                  val title: String? = null,
                                  val id: String? = null,
                                  val status: Boolean? = false,
                                  val exist: Boolean? = false,
                                  val is_admin: Boolean? = false,
                                  var is_ban: Boolean? = null,
                                  var is_top_selected: Boolean? = false,
                                  var is_shield: Boolean? = false,
                                  var is_notice_in_space: Boolean? = false,
                                  val is_space_admin: Boolean? = false,
                                  val topic: Praise?,
                                  var user_id: String? = null,
                                  val order_id: String? = null,
                                  val updated: Boolean? = false,
                                  val deleted: Boolean? = false,
                                  val mock: String? = null,
                                  val send: Boolean? = false,
                                  val share_key: String? = null,
                                  val reload_count: Int? = 0
) {

}
