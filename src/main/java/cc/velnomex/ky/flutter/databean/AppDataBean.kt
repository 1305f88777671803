/*
 * Immutable data class carrying three strings, compared and copied by value.
 */
package cc.velnomex.ky.flutter.databean

data class AppDataBean(
    val name: String,
    val notname: String,
    val data: String
)
