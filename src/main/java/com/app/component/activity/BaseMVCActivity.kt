/*
 * Minimal BaseCodeActivity whose content is one empty View, with no initialisation and no message
 * subscription.
 */
package com.app.component.activity

import android.view.View

/**
 * 单纯java版本MVC实现
 */
class BaseMVCActivity : BaseCodeActivity() {

    override fun inflateView(): View {
        return View(this)
    }

    override fun afterInflateUI() {
    }

    override fun registerMessage(): Boolean {
        return false
    }

}
