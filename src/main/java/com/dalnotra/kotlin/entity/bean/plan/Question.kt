/*
 * Holds a question title and its options; serializing it also requires Option to be Serializable.
 */
package com.dalnotra.kotlin.entity.bean.plan

import java.io.Serializable

data class Question(val options: List<Option>, val title: String
) : Serializable
