package com.dalnotra.kotlin.base.extend

import android.content.res.Resources
import android.view.View
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * A nullable value with its default: 0, false, "" or the one given.
 */
fun Int?.init(default: Int = 0): Int = this ?: default

fun Long?.init(default: Long = 0L): Long = this ?: default

fun Float?.init(default: Float = 0f): Float = this ?: default

fun Double?.init(default: Double = 0.0): Double = this ?: default

fun Boolean?.init(default: Boolean = false): Boolean = this ?: default

fun String?.init(default: String = ""): String = this ?: default

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun visible(vararg views: View?) {
    views.forEach { it?.visibility = View.VISIBLE }
}

fun invisible(vararg views: View?) {
    views.forEach { it?.visibility = View.INVISIBLE }
}

fun gone(vararg views: View?) {
    views.forEach { it?.visibility = View.GONE }
}

/**
 * At most max characters; a longer text is cut and ends with "...".
 */
fun String?.maxLength(max: Int): String {
    val text = this ?: ""
    return if (text.length > max) text.substring(0, max) + "..." else text
}

/**
 * The drawable (a resource id, 0 for none) left of the text, in its own size.
 */
fun TextView.leftDrawable(res: Int) {
    setCompoundDrawablesWithIntrinsicBounds(res, 0, 0, 0)
}

/**
 * The drawable (a resource id, 0 for none) above the text, in its own size.
 */
fun TextView.topDrawable(res: Int) {
    setCompoundDrawablesWithIntrinsicBounds(0, res, 0, 0)
}

/**
 * dp in pixels, as Float or Int.
 */
inline fun <reified T : Number> getDp(value: Number): T {
    val px = value.toFloat() * Resources.getSystem().displayMetrics.density
    return when (T::class) {
        Int::class -> px.toInt() as T
        Long::class -> px.toLong() as T
        Double::class -> px.toDouble() as T
        else -> px as T
    }
}

/**
 * A JSON object read as a map; empty when the text is no JSON object.
 */
fun <K, V> String.toMap(keyClass: Class<K>, valueClass: Class<V>): Map<K, V> {
    return try {
        val type = TypeToken.getParameterized(Map::class.java, keyClass, valueClass).type
        Gson().fromJson<Map<K, V>>(this, type) ?: emptyMap()
    } catch (e: Exception) {
        emptyMap()
    }
}
