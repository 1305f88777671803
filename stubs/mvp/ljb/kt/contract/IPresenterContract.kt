// Stand-in for KotlinMVP (mvp.ljb.kt): what every MVP presenter is: bound to its view, released with it.
package mvp.ljb.kt.contract

interface IPresenterContract {
    fun registerMvpView(mvpView: IViewContract)

    fun onDestroy()
}
