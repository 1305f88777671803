/*
 * Base activity whose UI is built in code. onCreate runs beforeInflateUI, sets the view returned
 * by inflateView as the content, then calls afterInflateUI, so subclasses create their views
 * before initialising them. Back presses are ignored whenever abandonBackPressed returns true.
 */
package com.app.component.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity

/**
 * 纯代码UI实现，所以View的初始化直接在inflateView中进行赋予变量
 */
abstract class BaseCodeActivity : AppCompatActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        beforeInflateUI()
        setContentView(inflateView())
        afterInflateUI()
    }

    /**
     * 创建页面根View，由onCreate设置为内容视图
     */
    abstract fun inflateView(): View

    /**
     * 在inflate之后执行的操作
     * 初始化操作
     */
    abstract fun afterInflateUI()


    /**
     * 是否订阅消息
     */
    protected open fun registerMessage(): Boolean {
        return false
    }

    /**
     * 在inflate之前执行的操作
     */
    private fun beforeInflateUI() {

    }

    protected open fun abandonBackPressed(): Boolean = false

    override fun onBackPressed() {
        if (abandonBackPressed()) return
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
