/*
 * An immutable pair of strings that is Serializable, so an instance can be passed through Java
 * serialization.
 */
package com.dalnotra.kotlin.entity.bean.plan

import java.io.Serializable

data class InputInfo(val text: String, val message: String):Serializable
