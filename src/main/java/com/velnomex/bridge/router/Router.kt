package com.velnomex.bridge.router

/**
 * 路由注解
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class Router (val path: String)
