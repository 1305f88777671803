/*
 * Single no-argument listener that AbstractModule keeps in its callback list.
 */
package com.velnomex.bridge

interface ModuleCallBack {

    fun callBack()
}
