package cc.velnomex.ky.common.http.utils

/**
 * Query parameters and headers that AddGlobalParamInterceptor adds to every request; both start
 * empty and are filled through the maps the getters hand back.
 */
object HttpConfig {
    private val param: MutableMap<String, String> = HashMap()
    private val header: MutableMap<String, String> = HashMap()

    fun getParam(): MutableMap<String, String>? = param

    fun getHeader(): MutableMap<String, String>? = header
}
