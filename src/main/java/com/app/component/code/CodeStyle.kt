package com.app.component.code

/**
 *   desc   : 架构风格
 */
enum class CodeStyle {
    /**
     * Reordering these entries changes their ordinal values.
     */
    MVC,
    MVP,
    MVVM
}
