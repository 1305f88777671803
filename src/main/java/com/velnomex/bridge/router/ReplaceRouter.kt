/*
 * Runtime-retained annotation carrying an array of route path strings, readable through
 * reflection.
 */
package com.velnomex.bridge.router

@Retention(AnnotationRetention.RUNTIME)
annotation class ReplaceRouter(val path: Array<String>)
