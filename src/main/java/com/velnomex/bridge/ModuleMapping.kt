/*
 * Numeric ids that ModuleFactory maps to concrete module classes.
 */
package com.velnomex.bridge

/**
 * 各个组件的moduleId
 */
object ModuleMapping {
    const val MODULE_ID_TEST =  -1
    const val MODULE_ID_TEST_2  = -2
}
