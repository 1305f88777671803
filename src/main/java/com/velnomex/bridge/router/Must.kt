/*
 * Runtime-retained annotation for properties and fields that carries a parameter key, readable
 * through reflection.
 */
package com.velnomex.bridge.router

@Target(AnnotationTarget.PROPERTY, AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class Must (val paramKey: String)
