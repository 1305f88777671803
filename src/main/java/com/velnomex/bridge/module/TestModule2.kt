/*
 * Module bound to MODULE_ID_TEST_2; get narrows its return type to itself.
 */
package com.velnomex.bridge.module

import com.velnomex.bridge.ModuleMapping

/**
 * 测试2Module
 */
class TestModule2 : AbstractModule()  {

    override fun moduleId(): Int = ModuleMapping.MODULE_ID_TEST_2

    override fun get(): TestModule2 {
        return this
    }
}
