/*
 * Immutable material record: content, title, integer type, unlock flag, plus creation and update
 * strings.
 */
package com.dalnotra.kotlin.entity.bean.teaparty

data class Material(val content: String,
                    val created_at: String,
                    val id: Int,
                    val is_unlock: Boolean,
                    val title: String,
                    val type: Int,
                    val updated_at: String)
