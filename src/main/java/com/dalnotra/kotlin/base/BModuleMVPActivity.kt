/*
 * Adds a presenter to the base activity. Once content and loading exist, it creates and attaches
 * the presenter, then runs initData with the intent extras, initView and initListener in that
 * order. On destroy it detaches the presenter and posts a destroy event, and every activity result
 * is rebroadcast on the default EventBus.
 */
package com.dalnotra.kotlin.base

import android.content.Intent
import android.os.Bundle
import com.dalnotra.kotlin.commom.eventbus.Event
import org.greenrobot.eventbus.EventBus

abstract class BModuleMVPActivity<V, T : BPresenter<V>> : BModuleActivity() {
    /**
     * 泛型Presenter
     */
    var presnenter: T? = null

    /**
     * 创建Presenter
     */
    protected abstract fun createPresenter(): T?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presnenter = createPresenter()
        if (presnenter != null) presnenter!!.attachView(this as V, loading, this)
        initData(intent.extras)
        initView()
        initListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        presnenter?.detachView()
        EventBus.getDefault().post(Event.EditEventBusDestroyEvent())
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Posted for any request code, and data may be null.
        EventBus.getDefault().post(Event.SetImagePathEvent(data))
    }

    fun sizeValue(dimenId: Int): Float {
        return this.resources.getDimension(dimenId)
    }


}
