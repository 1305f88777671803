/*
 * Describes the runtime type List<clz> as a top-level type with no owner, so Gson can parse a JSON
 * array into elements of clz.
 */
package cc.velnomex.ky.mvp.model.space.data

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class ParameterizedTypeImpl(val clz: Class<*>) : ParameterizedType {
    override fun getActualTypeArguments(): Array<Type> {
        return arrayOf(clz)
    }

    override fun getOwnerType(): Type? {
        return null
    }

    override fun getRawType(): Type {
        return List::class.java
    }
}
