/*
 * Contract for every module: report the numeric id it is mapped under.
 */
package com.velnomex.bridge.module

/**
 * 通过协议修饰Module，让Module实现协议，组件对外
 */
interface Module {

    fun moduleId(): Int
}
