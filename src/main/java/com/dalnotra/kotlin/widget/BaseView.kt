/*
 * Open LinearLayout base whose overloaded constructors serve both code and XML inflation, with an
 * empty init hook subclasses may override.
 */
package com.dalnotra.kotlin.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * 公共View
 */
open class BaseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    open fun init() {

    }

}
