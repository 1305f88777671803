/*
 * Base for modules: keeps a listener list of ModuleCallBack without duplicates and registers each
 * instance with ModuleManager as soon as it is constructed. release empties the listener list. get
 * lets subclasses return themselves with a narrower type.
 */
package com.velnomex.bridge.module

import com.velnomex.bridge.ModuleCallBack
import com.velnomex.bridge.ModuleManager

/**
 * 所有模块的超类，集合了模型的功能
 */
abstract class AbstractModule: Module {

    private val callBacks = mutableListOf<ModuleCallBack>()

    /**
     * Runs in the base constructor, so the instance is registered before any subclass property
     * initializers run.
     */
    init {
        register()
    }

    fun addModuleCallback(callBack: ModuleCallBack) {
        if (callBacks.contains(callBack)) {
            return
        }
        this.callBacks.add(callBack)
    }

    fun release() {
        this.callBacks.clear()
    }

    fun removeModuleCallback(callBack: ModuleCallBack) {
        if (!callBacks.contains(callBack)) {
            return
        }
        this.callBacks.remove(callBack)
    }

    private fun register() {
        ModuleManager.registerModule(this)
    }

    abstract fun get(): AbstractModule
}
