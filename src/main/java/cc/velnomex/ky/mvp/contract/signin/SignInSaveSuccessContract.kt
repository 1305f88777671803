/*
 * Empty view, presenter and model markers for the sign-in save success screen, adding no members.
 */
package cc.velnomex.ky.mvp.contract.signin

import com.dalnotra.kotlin.base.IBasePresenter
import com.dalnotra.kotlin.base.IBaseView

interface SignInSaveSuccessContract {

    interface ISignInSaveSuccessView : IBaseView<Any>

    interface ISignInSaveSuccessPresenter : IBasePresenter

    interface ISignInSaveSuccessModel
}
