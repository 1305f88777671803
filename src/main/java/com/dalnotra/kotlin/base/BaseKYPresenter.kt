/*
 * Base presenter that keeps its view and a preferences instance. At construction it derives a
 * context and a lifecycle provider from the view, using the fragment's activity or the view itself
 * as an Activity.
 */
package com.dalnotra.kotlin.base

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.SPUtils
import com.dalnotra.kotlin.utils.CommonLibrary
import com.trello.rxlifecycle2.LifecycleProvider

/**
 * 描述　: BasePresenter类
 * 必要条件：实现IBaseView接口的View层要是实现了LifecycleProvider的Activity（如RxAppCompatActivity），或者所在Activity实现了LifecycleProvider的Fragment
 */
abstract class BaseKYPresenter<V: IBaseView<*>>(mView: V) {

    protected var mContext: Context?=null

    protected var mView: V

    protected lateinit var mLifecycleProvider: LifecycleProvider<*>

    protected var mSPUtils: SPUtils? = null

    init {
        this.mView = mView
        mSPUtils = SPUtils.getInstance(CommonLibrary.instance.spName)
        initContext()
    }

    private fun initContext() {
        try {
            // For a fragment not yet attached, activity is null, so mContext stays null.
            mContext = if (mView is Fragment){
                (mView as Fragment).activity
            }else{
                mView as Activity
            }
            // Any failed cast is caught silently, so mContext may stay null and mLifecycleProvider
            // unset; reading the lateinit field then throws.
            mLifecycleProvider= mContext as LifecycleProvider<*>
        }catch (e:Exception){
        }
    }


    fun initData(dataMap:Map<String,String>){

    }

}
