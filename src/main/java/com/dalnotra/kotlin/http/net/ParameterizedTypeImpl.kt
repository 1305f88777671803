/*
 * Describes the type List of clz with no owner type, so Gson, given it by String.toList, builds
 * lists of clz elements.
 */
package com.dalnotra.kotlin.http.net

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class ParameterizedTypeImpl(val clz: Class<*>) : ParameterizedType {
    override fun getActualTypeArguments(): Array<Type> {
        return arrayOf<Type>(clz)
    }

    override fun getOwnerType(): Type? {
        return null
    }

    override fun getRawType(): Type {
        return List::class.java
    }
}
