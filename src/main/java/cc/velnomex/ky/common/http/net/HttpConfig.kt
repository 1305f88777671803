package cc.velnomex.ky.common.http.net

/**
 * Query parameters and headers that AddGlobalParamInterceptor adds to every request; both start
 * empty and are filled through these maps.
 */
object HttpConfig {
    val param: MutableMap<String, String> = HashMap()
    val header: MutableMap<String, String> = HashMap()
}
