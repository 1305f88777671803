/*
 * Predicate over soft references that matches those already cleared or pointing to the given
 * listener, so one filtering pass selects stale entries together with that listener.
 */
package com.velnomex.kyconsult.module.chat.helper

import java.lang.ref.SoftReference

/**
 * @Description 移除过滤器
 *
 */
internal class ReleaseListenerFilter(private val listener: CallListenerImpl): (SoftReference<CallListenerImpl>) -> Boolean {

    override fun invoke(reference: SoftReference<CallListenerImpl>): Boolean {
        return reference.get() == null || reference.get() == listener
    }


}
