/*
 * Helpers that accept null: null counts as empty, and a null list converts to a new empty array
 * instead of failing.
 */
package cc.velnomex.kymeditation.utils

object CollectionUtil {

    @JvmStatic
    fun isEmpty(collection: Collection<*>?): Boolean {
        return collection == null || collection.isEmpty()
    }

    @JvmStatic
    fun isEmpty(map: Map<*, *>?): Boolean {
        return map == null || map.isEmpty()
    }

    @JvmStatic
    fun listToStringArray(list: List<String>?): Array<String> {
        if (list == null) {
            return arrayOf()
        }
        return list.toTypedArray()
    }
}
