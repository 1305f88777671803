// Stand-in for KotlinMVP (mvp.ljb.kt): a presenter holding its view and the model its registerModel names.
package mvp.ljb.kt.presenter

import mvp.ljb.kt.contract.IModelContract
import mvp.ljb.kt.contract.IPresenterContract
import mvp.ljb.kt.contract.IViewContract

abstract class BaseMvpPresenter<V : IViewContract, M : IModelContract> : IPresenterContract {
    private var mvpView: V? = null
    private var model: M? = null

    abstract fun registerModel(): Class<out M>

    @Suppress("UNCHECKED_CAST")
    override fun registerMvpView(mvpView: IViewContract) {
        this.mvpView = mvpView as V
    }

    fun getMvpView(): V = mvpView!!

    fun getModel(): M {
        return model ?: registerModel().newInstance().also { model = it }
    }

    override fun onDestroy() {
        mvpView = null
        model = null
    }
}
