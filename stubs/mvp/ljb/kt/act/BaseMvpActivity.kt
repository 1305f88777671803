// Stand-in for KotlinMVP (mvp.ljb.kt): an activity that shows getLayoutId, makes the presenter registerPresenter names, binds it and calls initView.
package mvp.ljb.kt.act

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import mvp.ljb.kt.contract.IPresenterContract
import mvp.ljb.kt.contract.IViewContract

abstract class BaseMvpActivity<P : IPresenterContract> : AppCompatActivity() {
    private var presenter: P? = null

    abstract fun registerPresenter(): Class<out P>

    abstract fun getLayoutId(): Int

    open fun initView() {
    }

    fun getPresenter(): P = presenter!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        presenter = registerPresenter().newInstance().also {
            if (this is IViewContract) it.registerMvpView(this)
        }
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.onDestroy()
    }
}
