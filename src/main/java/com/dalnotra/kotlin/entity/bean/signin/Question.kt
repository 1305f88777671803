/*
 * Immutable record pairing a question's id and text with its options list.
 */
package com.dalnotra.kotlin.entity.bean.signin

data class Question(val id: Int,
                    val options: List<Option>,
                    val question: String)
