/*
 * Application subclass whose creation runs the base app's setup first, then initializes shared
 * preferences, the database manager and the network library, in that order. The network setup
 * hands over the base URL, API and cache service interfaces, the debug flag and handlers keyed by
 * status code.
 */
package cc.velnomex.ky.base

import cc.velnomex.ky.common.http.utils.BASE_URL
import cc.velnomex.ky.dao.Protocol.ProtocolConfig
import cc.velnomex.ky.dao.db.DatabaseHelperImpl
import com.dalnotra.kotlin.base.BaseKotlinApp
import com.dalnotra.kotlin.dao.DBManager
import com.dalnotra.kotlin.http.CacheService
import com.dalnotra.kotlin.http.api.ApiService
import com.dalnotra.kotlin.http.net.IApiException
import com.dalnotra.kotlin.utils.CommonLibrary
import com.dalnotra.kotlin.utils.SPUtils
import com.dalnotra.kotlin.utils.ServerUtil
import dao.ljb.kt.DaoConfig

open class MyApp : BaseKotlinApp() {
    override fun onCreate() {
        super.onCreate()
        SPUtils.init(this)
        DBManager.get().init(this)
        initNet()
        initCommon()
    }
    private fun initNet(){
        // Keys 401, 402 and 403 choose which handler receives the IApiException, and the debug
        // flag is read from ServerUtil once at startup.
        CommonLibrary.instance.initLibrary(this, BASE_URL, ApiService::class.java, CacheService::class.java, "caiKotlin",
            ServerUtil.isDebug(), 0, 0, null,
            hashMapOf( 401 to{ exception: IApiException ->
                }
                ,402 to{ exception: IApiException ->

                }
                ,403 to{ exception: IApiException ->
                }
            )
        )
    }
    private fun initDB(){
        DaoConfig.init(DatabaseHelperImpl(this), ProtocolConfig())
    }

    private fun initCommon() {
    }
}
