package com.app.component.span

/**
 * An abstract class, not an interface, so callers must pass an object expression, not a lambda.
 */
abstract class SpanClickListener {
    abstract fun onClickSpan()
}
