/*
 * An immutable title with a selected flag; changing the flag requires copy(selected = ...) to
 * create a new instance.
 */
package com.dalnotra.kotlin.entity.bean.plan

import java.io.Serializable

data class Option(val selected: Boolean, val title: String):Serializable
