/*
 * Routes a pay action to one callback: isPaid when already paid; otherwise, only for a user logged
 * in to home, createOrder when dot is 0 and toPay for any other dot; an unpaid, logged-out user
 * triggers none.
 */
package cc.velnomex.ky.mvp.presenter

import android.content.Context

import com.kotlin.login.AppCache

class PayPresenter {


    fun pay(cxt: Context, isPaid: Boolean, dot: Int, callBack: CallBack) {
        if (isPaid) {
            callBack.isPaid()
        } else {
            if (AppCache.getInstance().isLoginToHome) {
                if (dot == 0) {
                    callBack.createOrder()
                } else {
                    callBack.toPay()
                }
            }
        }
    }


    interface CallBack {

        fun isPaid()
        fun createOrder()
        fun toPay()
    }
}
