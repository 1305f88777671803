/*
 * Routes string paths to this app's activities and starts them with extras. init registers the
 * object for activity lifecycle events and scans the activities declared in the package. Router
 * annotations fill routerPathMap and ReplaceRouter annotations fill replaceRouterMap, and
 * formatRouter normalizes every key first. The two route entry points resolve a path through the
 * alias map first and then the direct map, check Must-annotated fields against the parameters,
 * build an Intent and start it from ModuleManager.app. A callback given with a route is bound to
 * the target class, then to the created instance in onActivityCreated, and is invoked when that
 * instance is destroyed. init must run before any route call, because both maps stay empty until
 * then.
 */
package com.velnomex.bridge.router

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import com.velnomex.bridge.ModuleManager
import com.velnomex.bridge.exception.ErrorRouterPathException
import java.io.Serializable

object RouterUtils : Application.ActivityLifecycleCallbacks{

    private val TAG = RouterUtils::class.java.name

    /**
     * Maps a normalized route to its activity class. A later class registering the same normalized
     * path overwrites the earlier one.
     */
    private val routerPathMap: MutableMap<String,Class<Activity>> = mutableMapOf()

    /**
     * Maps a normalized alias path to a normalized target path. Lookups resolve the alias through
     * routerPathMap in a second step.
     */
    private val replaceRouterMap: MutableMap<String,String> = mutableMapOf()

    /**
     * Filled in onActivityCreated and cleared per activity in onActivityDestroyed, holding the
     * activity instance as key until then.
     */
    private val activityBindRouteCallBack : MutableMap<Activity,RouteCallBack> = mutableMapOf()

    /**
     * Holds pending callbacks keyed by the callback, valued by the class they wait for. Each one
     * is dropped when a matching activity is destroyed.
     */
    private val routeCallBackBindClass: MutableMap<RouteCallBack,Class<Activity>> = mutableMapOf()

    fun init(app:Application){
        // Lifecycle registration lets onActivityCreated attach pending route callbacks to new
        // instances.
        app.registerActivityLifecycleCallbacks(this)
        findAllActivityClass(app)
    }

    private fun registerRouter(clazz: Class<Activity>){
        clazz.declaredAnnotations.forEach { it ->
            if (it is Router){
                putFormatRouter(it.path,clazz)
            }
            // ReplaceRouter only takes effect when the same class also carries Router. Its paths
            // become aliases of that Router path.
            if (it is ReplaceRouter){
                val router = clazz.getAnnotation<Router>(Router::class.java)
                if (router != null){
                    replaceRouter(it.path,router.path)
                }
            }
        }
    }

    private fun replaceRouter(path : Array<String>,router:String){
        path.forEach {
            replaceRouterMap[formatRouter(it)] = formatRouter(router)
        }
    }

    private fun putFormatRouter(path:String,clazz: Class<Activity>) {
        routerPathMap[formatRouter(path)] = clazz
    }

    private fun formatRouter(path:String):String{
        var route = path
        if (route.contains("kycc://app.example").not()){
            if (route.startsWith("/").not()){
                route = "/$route"
            }
            route = "kycc://app.example${route}"
        }
        return route
    }

    /**
     * Only the piece between the first and second '?' is read. A pair without '=' maps to "", and
     * a repeated key keeps its last value. For example, "a?x=1&y" gives {x=1, y=""}, and "x=a=b"
     * keeps only "a". Values are not URL-decoded.
     */
    fun parseRouterParamToMap(routerWithParams:String): Map<String, String> {
        val pathWithParams = routerWithParams.split("?")
        val params:MutableMap<String,String> = mutableMapOf()
        if (pathWithParams.size > 1){
            val ps = pathWithParams[1]
            ps.split("&").forEach {
                val keyValuePair = it.split("=")
                if (keyValuePair.size > 1){
                    params[keyValuePair[0]] = keyValuePair[1]
                }else{
                    params[keyValuePair[0]] = ""
                }
            }
        }
        return params
    }

    /**
     * A call with only a path resolves to the single-parameter overload below, so this overload is
     * reached only when params is passed.
     */
    fun route(router: String, params: Map<String, Any?>? = null){
        routeWithCallback(router,params)
    }

    fun route(router: String){
        routeUrlWithCallback(router)
        Log.e("RouterUtils", "router = $router")
    }

    fun routeUrlWithCallback(
        routerWithParams: String,
        routeCallBack: RouteCallBack? = null
    ){
        // Everything after the first '?' is dropped for lookup, while parameters are parsed from
        // the full string later.
        val cleanRouter = routerWithParams.split("?")[0]
        // An alias wins over a direct route with the same path. An alias whose target is
        // unregistered, or an unknown path, throws ErrorRouterPathException.
        val targetClass :Class<Activity> = if (replaceRouterMap.containsKey(formatRouter(cleanRouter))){
            if (routerPathMap.containsKey(formatRouter(replaceRouterMap[formatRouter(cleanRouter)]!!))){
                routerPathMap[formatRouter(replaceRouterMap[formatRouter(cleanRouter)]!!)]!!
            }else{
                throw ErrorRouterPathException()
            }
        }else if (routerPathMap.containsKey(formatRouter(cleanRouter))){
            routerPathMap[formatRouter(cleanRouter)]!!
        }else{
            throw ErrorRouterPathException()
        }
        val params = parseRouterParamToMap(routerWithParams)
        // Returns without starting anything or signalling the caller when a Must key is absent.
        // Parsed values are never null, so only missing keys fail here.
        if (findMustParams(params,targetClass).not()){
            return //Route路由参数不全
        }
        val intent = Intent(ModuleManager.app, targetClass)
        params.forEach {
            run {
                val key = it.key
                val value = it.value
                // Numeric text is classified in the order Int range, then Long, then Double. For
                // example, "3000000000" fails isIntNum but passes isLongNum.
                if (value.isNum()){
                    if (value.isIntNum()!=null){
                        intent.putExtra(key,value.isIntNum()!!)
                        intent.putExtra(key,value)
                    }else if(value.isLongNum()!=null){
                        intent.putExtra(key,value.isLongNum()!!)
                        intent.putExtra(key,value)
                    }else{
                        intent.putExtra(key,value.isDoubleNum()!!)
                        intent.putExtra(key,value)
                    }
                }else if (value.isBoolean()){
                    intent.putExtra(key,value.parseBoolean())
                }else if (value.startsWith("{") && value.endsWith("}")){
                    val content = value.substring(1,value.length-1)
                    intent.putExtra(key,content)
                }else{
                    intent.putExtra(key,value)
                }
            }
        }
        // The route without its prefix goes in as the "path" extra, overwriting any query
        // parameter named path.
        intent.putExtra("path",cleanRouter.rebaseRouter())
        // Required because startActivity is called on the Application context rather than on an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        addRouterCallback(routeCallBack,targetClass)
        ModuleManager.app.startActivity(intent)
    }

    fun routeWithCallback(
        router: String,
        params: Map<String, Any?>? = null,
        callBack: RouteCallBack? = null
    ){
        // Resolution is the same as in routeUrlWithCallback, but the path is used whole, so a '?'
        // here becomes part of the lookup key.
        val targetClass : Class<Activity> = if (replaceRouterMap.containsKey(formatRouter(router))){
            if (routerPathMap.containsKey(formatRouter(replaceRouterMap[formatRouter(router)]!!))){
                routerPathMap[formatRouter(replaceRouterMap[formatRouter(router)]!!)]!!
            }else{
                throw ErrorRouterPathException()
            }
        }else if (routerPathMap.containsKey(formatRouter(router))){
            routerPathMap[formatRouter(router)]!!
        }else{
            throw ErrorRouterPathException()
        }
        val intent = Intent(ModuleManager.app, targetClass)
        if (params != null){
            // The Must check runs only for non-null params, so null params start the activity
            // unchecked. A key mapped to null counts as missing.
            if (findMustParams(params,targetClass).not()){
                return //Route路由参数不全
            }
            params.forEach {
                run {
                    val key = it.key
                    val value = it.value
                    // Types are tested in order and the first match stops the tests. Nulls and
                    // values of any other type are skipped without notice.
                    if (value is Int) {
                        intent.putExtra(it.key, value)
                        return@run
                    }
                    if (value is Long) {
                        intent.putExtra(it.key, value)
                        return@run
                    }
                    if (value is Boolean) {
                        intent.putExtra(it.key, value)
                        return@run
                    }
                    if (value is Double) {
                        intent.putExtra(it.key, value)
                        return@run
                    }
                    if (value is String) {
                        intent.putExtra(key,value)
                        return@run
                    }
                    if (value is Serializable) {
                        intent.putExtra(key, value)
                        return@run
                    }
                    if (value is Parcelable){
                        intent.putExtra(key, value)
                    }
                }
            }
        }
        intent.putExtra("path",router.rebaseRouter())
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        addRouterCallback(callBack,targetClass)
        ModuleManager.app.startActivity(intent)
    }

    /**
     * Checks only the target class's own declared fields, not inherited ones. One missing or null
     * paramKey fails the whole check.
     */
    private fun findMustParams(params: Map<String, Any?>,activityClass: Class<Activity>): Boolean {
        activityClass.declaredFields.forEach {
            field->
            if (field.isAnnotationPresent(Must::class.java)){
                val ano = field.getAnnotation(Must::class.java)
                if (params[ano.paramKey] ==null){
                    return false
                }
            }
        }
        return true
    }

    /**
     * A null callback leaves the maps untouched. Otherwise the callback stays pending until an
     * instance of activityClass is created and then destroyed.
     */
    private fun addRouterCallback(routeCallBack: RouteCallBack?,activityClass: Class<Activity>){
        if (routeCallBack != null){
            routeCallBackBindClass[routeCallBack] = activityClass
        }
    }

    private fun findAllActivityClass(app: Application){
        // GET_ACTIVITIES lists the activities declared in the manifest, so only those can become
        // routes.
        val packageInfo = app.packageManager.getPackageInfo(app.packageName,
            PackageManager.GET_ACTIVITIES)
        packageInfo.activities.forEach {
            try{
                Log.w(TAG,it.name.toString())
                // A class that fails to load is logged and skipped, so registration of the
                // remaining activities continues.
                @Suppress("UNCHECKED_CAST") val activityClass = Class.forName(it.name) as Class<Activity>
                registerRouter(activityClass)
            } catch (exception: Exception) {
                Log.e(TAG, "findAllActivityClass error " + it.name, exception)
            }
        }
    }

    fun String.rebaseRouter():String{
        return this.replace("kycc://app.example","")
    }

    fun findRouteCallBack(activity: Activity):RouteCallBack?{
        return activityBindRouteCallBack[activity]
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Matches the exact runtime class, so subclasses of a routed class receive no callback.
        routeCallBackBindClass.forEach { (key, value) ->
           if (value == activity::class.java){
                activityBindRouteCallBack[activity] = key
            }
        }
    }

    override fun onActivityStarted(activity: Activity) {
        /**
         * Nothing to do
         */
    }

    override fun onActivityResumed(activity: Activity) {
        /**
         * Nothing to do
         */
    }

    override fun onActivityPaused(activity: Activity) {
        /**
         * Nothing to do
         */
    }

    override fun onActivityStopped(activity: Activity) {
        /**
         * Nothing to do
         */
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        /**
         * Nothing to do
         */
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Invokes the callback once, then clears both bindings, so a later instance of the same
        // class gets no callback.
        val callBack = activityBindRouteCallBack[activity]
        callBack?.apply {
            this.onRouteBack(result)
            activityBindRouteCallBack.remove(activity)
            routeCallBackBindClass.remove(this)
        }
    }

    private fun String.isLongNum():Long?{
        return this.toLongOrNull()
    }

    /**
     * Returns null for non-integers and for values outside Int range, such as "2147483648".
     */
    private fun String.isIntNum():Int?{
        val isLong = this.isLongNum()?:return null
        return if (isLong > Integer.MAX_VALUE ||
            isLong < Integer.MIN_VALUE){
            null
        }else{
            this.toIntOrNull()
        }
    }

    private fun String.isDoubleNum():Double?{
        return this.toDoubleOrNull()
    }

    /**
     * Any string accepted by Long or Double parsing counts, including forms such as "1e3" or
     * "NaN".
     */
    private fun String.isNum():Boolean{
        if (this.isLongNum() != null ||
            this.isDoubleNum() != null){
            return true
        }
        return false
    }

    /**
     * Wraps the number in braces, the form the URL route turns back into a plain String extra.
     */
    fun Number.numToStr():String{
        return "{$this}"
    }

    /**
     * Strips one leading slash before formatting, and formatRouter adds it back, so "/a" and "a"
     * check the same key. This only tests that a key exists, not that an alias target is
     * registered.
     */
    fun canRoute(linkUrl: String): Boolean {
        val cleanRouter = linkUrl.split("?")[0]
        var router = cleanRouter
        if (router.startsWith("/")){
            router = router.substring(1,router.length)
        }
        return routerPathMap.containsKey(formatRouter(router)) ||
                replaceRouterMap.containsKey(formatRouter(router))
    }

    fun String.isBoolean():Boolean{
        return this.parseBoolean() != null
    }

    /**
     * Case-sensitive, so only "true" and "false" parse, and "True" or "1" give null.
     */
    fun String.parseBoolean():Boolean?{
        return this.toBooleanStrictOrNull()

    }

}
