/*
 * Creates Retrofit service proxies and caches one per interface class, in two separate caches for
 * the string client and the default client.
 */
package cc.velnomex.ky.common.http.client

import java.util.WeakHashMap

object HttpFactory {

	private val mProtocolMap = WeakHashMap<Class<*>, Any>()
	private val mStrProtocolMap = WeakHashMap<Class<*>, Any>()

	@JvmOverloads
	fun <T> getProtocol(clazz: Class<T>, isStrClient: Boolean = false): T {
		val map = if (isStrClient) mStrProtocolMap else mProtocolMap
		@Suppress("UNCHECKED_CAST")
		return map.getOrPut(clazz) {
			if (isStrClient) HttpClient.getStrRetrofit().create(clazz)!!
			else HttpClient.getRetrofit().create(clazz)!!
		} as T
	}
}
