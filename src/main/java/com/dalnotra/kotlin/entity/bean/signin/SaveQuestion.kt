/*
 * Immutable pair of a question's text and its answer text.
 */
package com.dalnotra.kotlin.entity.bean.signin

data class SaveQuestion(val answer: String,
                        val question: String)
