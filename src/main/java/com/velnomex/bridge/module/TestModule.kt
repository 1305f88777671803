/*
 * Module bound to MODULE_ID_TEST; get hands back this same instance.
 */
package com.velnomex.bridge.module

import com.velnomex.bridge.ModuleMapping

/**
 * 测试Module
 */
class TestModule : AbstractModule()  {

    override fun moduleId(): Int = ModuleMapping.MODULE_ID_TEST

    override fun get(): AbstractModule {
        return this
    }

}
