/*
 * Turns a module id into a newly constructed module on every call. That construction also
 * registers the instance with ModuleManager through AbstractModule's initializer. Ids other than
 * the two mapped ones return null.
 */
package com.velnomex.bridge.factory

import com.velnomex.bridge.ModuleMapping
import com.velnomex.bridge.module.Module
import com.velnomex.bridge.module.TestModule
import com.velnomex.bridge.module.TestModule2

/**
 * 根据moduleId创建对应的组件
 */
object ModuleFactory {

    fun findModule(moduleId: Int): Module? {
        when(moduleId) {
            ModuleMapping.MODULE_ID_TEST -> {
                return TestModule().get()
            }
            ModuleMapping.MODULE_ID_TEST_2 -> {
                return TestModule2().get()
            }
            else -> {
                return null
            }
        }
    }
}
