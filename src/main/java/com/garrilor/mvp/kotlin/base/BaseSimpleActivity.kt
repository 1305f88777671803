/*
 * Base activity that builds its screen from hooks subclasses supply and reports create, resume,
 * pause and destroy to optional listeners held by CommonLibrary. onCreate runs initView before
 * initListener. initView sets the layout, the status bar and the extras, and fetches the state and
 * back views. initListener needs mBackView to be set already. Intent extras reach
 * onExtraBundleReceived both at creation and on each new intent.
 */
package com.garrilor.mvp.kotlin.base

import android.content.Intent
import android.os.Bundle
import android.widget.RelativeLayout
import com.kennyc.view.MultiStateView
import com.garrilor.mvp.kotlin.utils.CommonLibrary
import com.garrilor.mvp.kotlin.utils.setStatusBarTra
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity

abstract class BaseSimpleActivity : RxAppCompatActivity() {

    private var mBundle: Bundle? = null

    protected var mMultiStateView: MultiStateView? = null

    protected var mBackView: RelativeLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CommonLibrary.getInstance().onPageCreateListener?.onPageCreate(this)
        initView()
        initListener()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent, so later intent reads return this new one rather than the
        // launching intent.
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

    protected open fun initView() {
        // The layout is set first, so the views returned by the getters below can come from it.
        setContentView(getLayoutResId())
        setStatusBarTra(this@BaseSimpleActivity)
        mBundle = intent.extras
        if (mBundle != null) {
            onExtraBundleReceived(mBundle!!)
        }

        mMultiStateView = getMultiStateView()
        mBackView = getBackView()
    }

    protected open fun onExtraBundleReceived(bundle: Bundle) {

    }

    protected abstract fun getMultiStateView(): MultiStateView?

    protected abstract fun getBackView(): RelativeLayout?

    protected abstract fun getLayoutResId(): Int


    open fun startActivity(claz: Class<*>, bundle: Bundle?) {
        val intent = Intent(this@BaseSimpleActivity, claz)
        // A null bundle starts the activity with no extras.
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivity(intent)
    }

    open fun startActivity(claz: Class<*>) {
        startActivity(Intent(this@BaseSimpleActivity, claz))
    }

    open fun hideBackBtn() {

    }

    protected open fun initListener() {
        // Goes straight to the default back handling, skipping the loading-state check below
        mBackView?.setOnClickListener { super@BaseSimpleActivity.onBackPressed() }
    }

    override fun onBackPressed() {

        // While the state view shows loading, back switches it to content instead of leaving. A
        // null state view gives a null state, which falls through to the default back handling.
        if (mMultiStateView?.viewState == MultiStateView.ViewState.LOADING) {
            mMultiStateView?.viewState = MultiStateView.ViewState.CONTENT
        } else {
            super.onBackPressed()
        }
    }
}
