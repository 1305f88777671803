/*
 * Holds the process-wide Application and a registry of modules, resolving numeric ids through
 * ModuleFactory. Call initApp first, because reading the lateinit app before it is set throws.
 * Each id lookup constructs a new module, and its AbstractModule constructor registers it here. So
 * the id-based registerModule finds that instance already present and adds nothing.
 */
package com.velnomex.bridge

import android.app.Application
import com.velnomex.bridge.factory.ModuleFactory
import com.velnomex.bridge.module.Module
import com.velnomex.bridge.router.RouterUtils

object ModuleManager {

    lateinit var app: Application

    @Suppress("UNCHECKED_CAST")
    fun <T: Module> getModule(moduleId: Int): T {
        return ModuleFactory.findModule(moduleId) as T
    }

    private val modules = mutableListOf<Module>()

    fun initApp(app: Application) {
        this.app = app
        RouterUtils.init(app)
    }

    /**
     * 注册module
     */
    fun registerModule(module: Module) {
        if (modules.contains(module)) {
            return
        }
        this.modules.add(module)
    }

    fun registerModule(moduleId: Int) {
        registerModule(getModule<Module>(moduleId))
    }

    fun unRegisterModule(module: Module) {
        if (!modules.contains(module)) {
            return
        }
        this.modules.remove(module)
    }

    fun unRegisterModule(moduleId: Int) {
        val module = ModuleFactory.findModule(moduleId) ?: return
        // Matching by class also removes the instance that the lookup just constructed and
        // registered, along with any earlier instance of the same class.
        this.modules.removeAll { it.javaClass == module.javaClass }
    }
}
