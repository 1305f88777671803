/*
 * Gives activities a shared setup and lifecycle routine. onCreate reports the page to
 * CommonLibrary's create listener, then runs initView before initListener, so the back view read
 * in initView exists when its click handler is attached. Extras from the launching intent, or from
 * a later onNewIntent, reach subclasses through onExtraBundleReceived. Resume, pause and destroy
 * go to the matching CommonLibrary listener when one is set. A back press first clears a loading
 * state of the multi-state view.
 */
package com.dalnotra.kotlin.base

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import com.dalnotra.kotlin.R
import com.dalnotra.kotlin.utils.CommonLibrary
import com.dalnotra.kotlin.utils.setStatusBarUtil
import com.dalnotra.kotlin.widget.multistateview.MultiStateView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity

/**
 * @description : 去掉Base和MVP，只进行UI基础功能
 */
abstract class BaseSimpleActivity : RxAppCompatActivity() {
    /**
     * Set from getMultiStateView in initView; while it is null, onBackPressed always goes back.
     */
    protected var mMultiStateView: MultiStateView? = null
    protected var mBackView: RelativeLayout? = null
    private var mBundle: Bundle? = null
    /**
     * 加载页面最外层父布局ID
     */
    protected abstract val layoutResId: Int

    protected abstract val backView: RelativeLayout?

    protected abstract fun getMultiStateView() : MultiStateView?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CommonLibrary.getInstance().onPageCreateListener?.onPageCreate(this)
        initView()
        initListener()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Stores the new intent, so later getIntent calls see its extras instead of those from the
        // first launch.
        setIntent(intent)
        mBundle = intent.extras
        if (mBundle != null) {
            onExtraBundleReceived(mBundle!!)
        }
    }

    override fun onResume() {
        super.onResume()
        CommonLibrary.getInstance().onPageResumeListener?.onPageResume(this)
    }

    override fun onPause() {
        super.onPause()
        CommonLibrary.getInstance().onPagePauseListener?.onPagePause(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        CommonLibrary.getInstance().onPageDestroyListener?.onPageDestroy(this)
    }

    /**
     * 数据来源于通知栏或者其他Activity时，在此方法做相关操作
     *
     * @param bundle 数据包
     */
    protected open fun onExtraBundleReceived(bundle: Bundle) {
    }


    /**
     * 初始化视图
     */
    protected open fun initView() {
        setContentView(layoutResId)
        setStatusBarUtil(this)
        mBundle = intent.extras
        if (mBundle != null) {
            onExtraBundleReceived(mBundle!!)
        }
        mMultiStateView = getMultiStateView()
        mBackView = backView
    }

    open fun startActivity(claz: Class<*>, bundle: Bundle?) {
        val intent = Intent(this, claz)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivity(intent)
    }

    open fun startActivity(claz: Class<*>) {
        val intent = Intent(this, claz)
        startActivity(intent)
    }

    /**
     * 初始化监听
     */
    protected open fun initListener() {

        // Calls the superclass onBackPressed directly, so clicking the back view leaves the page
        // even while the loading state shows.
        mBackView?.setOnClickListener { challenge ->
            super@BaseSimpleActivity.onBackPressed()
            SensorsDataAutoTrackHelper.trackViewOnClick(challenge)
        }
    }

    override fun onBackPressed() {
        // While loading, back only switches to content: LOADING becomes CONTENT, the activity
        // stays, and a second press goes back.
        if (mMultiStateView?.viewState === MultiStateView.ViewState.LOADING) {
            mMultiStateView?.setViewState(MultiStateView.ViewState.CONTENT)
        } else {
            super.onBackPressed()
        }
    }

    open fun hideBackBtn() {
        // Looks up rlLeft in the current content view; if it is absent, nothing changes.
        val layout = findViewById<View>(R.id.rlLeft) as RelativeLayout?
        if (layout != null) {
            layout.visibility = View.GONE
        }
    }

}
