/*
 * Base screen that ties a presenter to a MultiStateView and an analytics hook. onCreate locks
 * portrait orientation, reports page creation to CommonLibrary's listeners, then runs initView,
 * initData and initListener in that order. initView sets the layout, reads intent extras, creates
 * the presenter and wires the retry buttons on the empty and error views back to
 * mPresenter.initData(mDataMap). The IBaseView methods switch the MultiStateView between content,
 * empty, error and loading. When useEventBus() is true, the screen registers on the bus in onStart
 * and unregisters in onDestroy.
 */
package com.dalnotra.kotlin.base

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import com.blankj.utilcode.util.SPUtils
import com.dalnotra.kotlin.R
import com.dalnotra.kotlin.commom.eventbus.BusFactory
import com.dalnotra.kotlin.http.HttpProvider
import com.dalnotra.kotlin.utils.CommonLibrary
import com.dalnotra.kotlin.utils.JLog
import com.dalnotra.kotlin.utils.StatusBarUtil
import com.dalnotra.kotlin.widget.BToolbar
import com.dalnotra.kotlin.widget.dialog.DialogLoading
import com.dalnotra.kotlin.widget.multistateview.MultiStateView
import com.dalnotra.kotlin.widget.multistateview.MultiStateView.ViewState
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity

/**
 * A and C are the types the API and cache services are cast to, P is the presenter type, and D is
 * the data type that showSuccessView hands to showContentView.
 */
abstract class BaseActivity<A, C, P : IBasePresenter, D> : RxAppCompatActivity(), IBaseView<D> {

    /**
     * This is created on first access and uses the preferences file named by
     * CommonLibrary.instance.spName.
     */
    protected val mSPUtils: SPUtils by lazy {
        SPUtils.getInstance(CommonLibrary.instance.spName)
    }
    /**
     * The cast is unchecked, so A must match what provideApiService returns; a mismatch fails only
     * where the value is used as A.
     */
    protected val mApiService: A by lazy {
        HttpProvider.instance.provideApiService() as A
    }
    protected val mCacheService: C by lazy {
        HttpProvider.instance.provideCacheService() as C
    }
    /**
     * The empty and error retry buttons pass this map to the presenter, so a retry sends whatever
     * the subclass has put into it.
     */
    protected val mDataMap: HashMap<String, String> by lazy { HashMap() }
    protected var cxt: Context? = null
    /**
     * It is assigned in initView from getPresenter(), so reading it earlier throws.
     */
    protected lateinit var mPresenter: P

    protected var mBundle: Bundle? = null
    protected var mMultiStateView: MultiStateView? = null
    protected var mEmptyView: View? = null
    protected var mErrorView: View? = null
    protected var mTvEmptyMsg: TextView? = null
    protected var mTvErrorMsg: TextView? = null
    protected var mBtEmptyRetry: Button? = null
    protected var mBtErrorRetry: Button? = null
    protected var dialogLoading: DialogLoading? = null
    protected var reLayout : MRefreshLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        JLog.i(this.javaClass.name)
        //------------------页面创建时字段赋值
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        //AOP 统计间谍
        CommonLibrary.instance.onPageCreateListener?.onPageCreate(this)
        // This is set before initView so that subclass initView, initData and initListener can use
        // it.
        cxt = this
        //------------------页面创建时字段赋值
        initView()
        initData()
        initListener()
    }


    /**
     * set layout view
     */
    @LayoutRes
    protected abstract fun getLayoutResId(): Int
    /**
     * multi state view
     */
    protected abstract fun getMultiStateView(): MultiStateView?
    /**
     * presenter
     */
    protected abstract fun getPresenter(): P
    /**
     * toolbar
     */
    protected abstract fun getBToolbar(): BToolbar?
    /**
     * parser bundle extras data
     */
    protected open fun onExtraBundleReceived(bundle: Bundle) {}
    /**
     * init view
     */
    @CallSuper
    protected open fun initView() {
        // The layout is set first so getMultiStateView() and later view lookups can find views in
        // it.
        setContentView(getLayoutResId())
        mBundle = intent.extras
        // This runs only when extras exist, and before getPresenter(), so presenter creation can
        // use values parsed from the bundle.
        mBundle?.also {
            onExtraBundleReceived(it) }
        mPresenter = getPresenter()
        mMultiStateView = getMultiStateView()
        // Without a MultiStateView, the show*View state calls only do their non-view work:
        // showSuccessView still delivers data, and the others do nothing.
        if (mMultiStateView != null) {
            mEmptyView = mMultiStateView!!.getView(ViewState.EMPTY)
            // The empty layout must contain tv_empty_msg and bt_retry, because a missing id makes
            // this cast throw.
            mTvEmptyMsg = mEmptyView?.let { it.findViewById<View>(R.id.tv_empty_msg) as TextView }
            mBtEmptyRetry = mEmptyView?.let { it.findViewById<View>(R.id.bt_retry) as Button }
            // A retry shows LOADING and then repeats the request with the same mDataMap.
            mBtEmptyRetry?.setOnClickListener {
                mMultiStateView?.viewState = ViewState.LOADING
                mPresenter.initData(mDataMap)
            }
            mErrorView = mMultiStateView!!.getView(ViewState.ERROR)
            mTvErrorMsg = mErrorView?.let { it.findViewById<View>(R.id.tv_error_msg) as TextView }
            // Both layouts use the id bt_retry, but each lookup is scoped to its own view, so the
            // two buttons stay distinct.
            mBtErrorRetry = mErrorView?.let { it.findViewById<View>(R.id.bt_retry) as Button }
            mBtErrorRetry?.setOnClickListener {
                mMultiStateView?.viewState = ViewState.LOADING
                mPresenter.initData(mDataMap)
            }
        }

        // One dialog is created per activity and reused by showLoading and dismissLoading.
        dialogLoading = DialogLoading(this)
    }

    /**
     * if use eventbus overwrite the method and return "true" and init it
     */
    open fun useEventBus(): Boolean {
        return false
    }

    /**
     * init data
     */
    protected abstract fun initData()

    /**
     * init listener
     */
    protected open fun initListener() {}

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later reads of intent return the new one; mBundle becomes null when it
        // has no extras, and the callback runs only for a non-null bundle.
        setIntent(intent)
        mBundle = intent.extras
        if (mBundle != null) {
            onExtraBundleReceived(mBundle!!)
        }
    }

    /**
     * 页面显示
     */
    override fun onResume() {
        super.onResume()
        //AOP 统计间谍
        CommonLibrary.instance.onPageResumeListener?.onPageResume(this)
    }

    override fun onStart() {
        super.onStart()
        if (useEventBus()) {
            BusFactory.getBus().register(this)
        }
    }

    /**
     * 页面不显示
     */
    override fun onPause() {
        super.onPause()
        //AOP 统计间谍
        CommonLibrary.instance.onPagePauseListener?.onPagePause(this)
    }

    /**
     * 页面销毁
     */
    override fun onDestroy() {
        super.onDestroy()
        //AOP 统计间谍
        CommonLibrary.instance.onPageDestroyListener?.onPageDestroy(this)
        if (useEventBus()) {
            BusFactory.getBus().unregister(this)
        }
    }

    /**
     * start activity
     *
     * @param claz target activity clazz
     * @param bundle extras data
     */
    override fun startActivity(claz: Class<*>, bundle: Bundle?) {
        val intent = Intent(this, claz)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivity(intent)
    }

    /**
     * finish activity
     */
    override fun finishActivity() {
        finish()
    }

    /**
     * show tip
     */
    override fun showTip(tipMsg: String) {
        val toast = Toast.makeText(this, tipMsg, Toast.LENGTH_SHORT)
        toast.show()
    }

    override fun showLoading() {
        // The dialog is null only before initView has run.
        if (dialogLoading != null) {
            dialogLoading!!.show()
        }
    }

    override fun dismissLoading() {
        if (dialogLoading != null) {
            dialogLoading!!.dismiss()
        }
    }

    override fun showSuccessView(data: D) {
        // The view switches to CONTENT before showContentView(data) runs.
        mMultiStateView?.viewState = ViewState.CONTENT
        showContentView(data)
    }

    override fun showEmptyView() {
        mMultiStateView?.viewState = ViewState.EMPTY
    }

    override fun showErrorView(errorMsg: String) {
        mMultiStateView?.viewState = ViewState.ERROR
        // The message goes only to the error view's text and is left unchanged when that view has
        // no tv_error_msg.
        mTvErrorMsg?.text = errorMsg
    }

    /**
     * show content
     */
    protected abstract fun showContentView(data: D?)

    /**
     * 隐藏返回按钮
     */
    open fun hideBackBtn() {
        val layout = findViewById<RelativeLayout>(R.id.rlLeft)
        layout?.visibility = View.GONE
    }

    override fun onBackPressed() {
        // Back while LOADING drops to CONTENT and stays on the screen; for example, two presses
        // during loading first show the content and then leave.
        if (mMultiStateView?.viewState == ViewState.LOADING) {
            mMultiStateView?.viewState = ViewState.CONTENT
        } else {
            super.onBackPressed()
        }
    }

    fun setTraWhiteTxtBar() {
        // This gives a transparent immersive status bar; setTraBlackTxtBar makes the same calls
        // and then adds darkMode.
        StatusBarUtil.immersive(this, Color.TRANSPARENT, 0f)
        StatusBarUtil.translucentStatus(this)
    }

    fun setTraBlackTxtBar() {
        StatusBarUtil.immersive(this, Color.TRANSPARENT, 0f)
        StatusBarUtil.translucentStatus(this)
        StatusBarUtil.darkMode(this, Color.TRANSPARENT, 0f)
    }
}
