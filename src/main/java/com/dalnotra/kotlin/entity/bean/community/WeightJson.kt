/*
 * Wraps a single boolean flag, star, which callers can change in place.
 */
package com.dalnotra.kotlin.entity.bean.community

data class WeightJson(var star:Boolean)
