/*
 * Presenter base pairing a view given at construction with a model that each subclass supplies
 * through getModel.
 */
package com.dalnotra.kotlin.base

abstract class BaseMVPPresenter<M, V : IBaseMVPView>(mView: V) {

    protected abstract fun getModel(): M

    //持有View层的引用
    var mView: V = mView
        protected set

    //持有Model层的引用
    protected var mModel: M = getModel()

}
