/*
 * Drives a tea party detail screen. It loads the party, its subjects and recommended parties,
 * handles sign-up and the paid join flow, and computes scroll offsets for the page sections. Each
 * request goes through a model, is bound to mLifecycleProvider, and reports to mView through a
 * ProgressObserver. Payment starts in pay, which passes control to PayPresenter through three
 * callbacks. toPay may first call getUserDot, which caches userDot and then calls postCreateOrder.
 * A non-free order needs that cached userDot when it is handed to the view. postPayOrder is
 * followed by getOrderStatus and then the success screen.
 */
package cc.velnomex.ky.mvp.presenter.teaparty

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import cc.velnomex.ky.R
import cc.velnomex.ky.mvp.contract.teaparty.TeaPartyDetailContract
import cc.velnomex.ky.mvp.model.OrderModel
import cc.velnomex.ky.mvp.model.UserModel
import cc.velnomex.ky.mvp.model.teaparty.TeaPartyDetailModel
import cc.velnomex.ky.mvp.presenter.PayPresenter

import com.dalnotra.kotlin.base.BaseBean
import com.dalnotra.kotlin.base.BasePresenter
import com.dalnotra.kotlin.commom.enums.EMatchIdentity
import com.dalnotra.kotlin.commom.enums.EOrderProduceType
import com.dalnotra.kotlin.entity.bean.OrderBean
import com.dalnotra.kotlin.entity.bean.ResultBean
import com.dalnotra.kotlin.entity.bean.teaparty.PartySubjectListBean
import com.dalnotra.kotlin.entity.bean.teaparty.RecommendPartyBean
import com.dalnotra.kotlin.entity.bean.teaparty.TeaPartyDetailBean
import com.dalnotra.kotlin.http.net.Optional
import com.dalnotra.kotlin.http.subscribers.ObserverCallBack
import com.dalnotra.kotlin.http.subscribers.ProgressObserver
import com.dalnotra.kotlin.utils.CommonLibrary
import com.dalnotra.kotlin.widget.TextViewEndStr
import com.trello.rxlifecycle2.kotlin.bindToLifecycle

class TeaPartyDetailPresenter(iTeaPartyDetailView: TeaPartyDetailContract.ITeaPartyDetailView) : BasePresenter<TeaPartyDetailContract.ITeaPartyDetailModel, TeaPartyDetailContract.ITeaPartyDetailView>(iTeaPartyDetailView), TeaPartyDetailContract.ITeaPartyDetailPresenter {

    override fun getModel(): TeaPartyDetailContract.ITeaPartyDetailModel {
        return TeaPartyDetailModel()
    }

    override fun initData(dataMap: Map<String, String>) {
        // Delegates to the paged overload, starting from the library's start page.
        initData(dataMap, CommonLibrary.instance.getStartPage())
    }

    override fun initData(dataMap: Map<String, String>, pageNo: Int) {
    }

    fun moreData() {
    }

    fun refreshData() {
    }

    /**
     * The getter builds a new OrderModel on every access, so each request uses a fresh instance.
     */
    private val orderModel: OrderModel
        get() = OrderModel()

    /**
     * Also builds a new instance on each access.
     */
    private val userModel: UserModel
        get() = UserModel()

    /**
     * A single PayPresenter is created with this presenter and reused by every pay call.
     */
    private val payPresenter = PayPresenter()

    fun getPartyDetail(id: String, showLoading: Boolean) {
        // showLoading is passed to ProgressObserver, so callers choose whether a progress
        // indicator is shown.
        getModel().getPartyDetail(id).bindToLifecycle(mLifecycleProvider).subscribeWith(
                ProgressObserver(mView, object : ObserverCallBack<Optional<TeaPartyDetailBean>> {
                    override fun onNext(result: Optional<TeaPartyDetailBean>) {
                        // The detail UI is filled before the role-specific layout is chosen.
                        mView?.setPartyDetailUI(result.data)
                        // Only the NORMAL identity key gets the normal layout. Every other
                        // identity value falls through to the host layout.
                        if (result.data.identity == EMatchIdentity.NORMAL.key) {
                            mView?.setNormal()
                        } else {
                            mView?.setHost()
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }
                }, showLoading))
    }

    fun postPartySignUp(id: String) {
        getModel().postPartySignUp(id).bindToLifecycle(mLifecycleProvider).subscribeWith(
                ProgressObserver(mView, object : ObserverCallBack<Optional<BaseBean>> {
                    override fun onNext(result: Optional<BaseBean>) {
                        // The response body is not read. Any success moves on to the clock screen.
                        mView?.toTeaPartyClockAct()
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }
                }, true))
    }

    fun postPayOrder(id: String) {
        orderModel.postPayOrder(id).bindToLifecycle(mLifecycleProvider).subscribeWith(
                ProgressObserver(mView, object : ObserverCallBack<Optional<Boolean>> {
                    override fun onNext(result: Optional<Boolean>) {
                        // The Boolean result is not inspected. On success the same id is used to
                        // query the order status.
                        getOrderStatus(id)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }
                }, true))
    }

    fun getPartySubject(id: String) {
        // This uses the ProgressObserver constructor without a loading flag, so the indicator
        // follows that constructor's default.
        getModel().getPartySubjects(id).bindToLifecycle(mLifecycleProvider).subscribeWith(
                ProgressObserver(mView, object : ObserverCallBack<Optional<PartySubjectListBean>> {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }

                    override fun onNext(result: Optional<PartySubjectListBean>) {
                        mView?.setPublicList(result.data.list)
                    }
                }))
    }

    fun getRecommedParty(id: String) {
        getModel().getRecommedParty(id).bindToLifecycle(mLifecycleProvider).subscribeWith(
                ProgressObserver(mView, object : ObserverCallBack<Optional<RecommendPartyBean>> {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }

                    override fun onNext(result: Optional<RecommendPartyBean>) {
                        mView?.onGetRecommedParty(result.data.list)
                    }
                }))
    }

    fun pay(id: String, bean: TeaPartyDetailBean, cxt: Context) {
        payPresenter.pay(cxt, bean.is_me, bean.dot, object : PayPresenter.CallBack{
            // Which of these callbacks PayPresenter invokes depends on bean.is_me and bean.dot.
            override fun toPay() {
                // The user's dot balance is fetched first when it is not loaded yet
                if (userDot == null) {
                    getUserDot(id, true)
                } else {
                    // The cached balance is already present, so a non-free order is created
                    // directly.
                    postCreateOrder(id, false)
                }
            }

            override fun createOrder() {
                // The free path passes true, so postCreateOrder goes straight to the success
                // screen.
                postCreateOrder(id, true)
            }

            override fun isPaid() {
                mView?.toTeaPartyClockAct()
            }
        })
    }

    /**
     * Set only by getUserDot's success handler and never cleared here. Later pay calls therefore
     * reuse the balance that was loaded first.
     */
    var userDot: ResultBean?=null
    /**
     * A null id only refreshes the balance without creating an order. A non-null id creates a
     * non-free order once the balance arrives.
     */
    fun getUserDot(id: String?, showLoading: Boolean) {
        userModel.getUserDot().bindToLifecycle(mLifecycleProvider).subscribeWith(
                ProgressObserver(mView, object : ObserverCallBack<Optional<ResultBean>>{
            override fun onError(e: Throwable) {
                super.onError(e)
            }

            override fun onNext(result: Optional<ResultBean>) {
                userDot = result.data
                id?.let { postCreateOrder(it,false) }
            }
        }, showLoading))
    }
    fun postCreateOrder(id: String, isFree: Boolean) {
        // The product type is the TEA_PARTY enum key converted to a string.
        orderModel.postCreateOrder(id, EOrderProduceType.TEA_PARTY.key.toString()).bindToLifecycle(mLifecycleProvider).subscribeWith(
                ProgressObserver(mView, object : ObserverCallBack<Optional<OrderBean>>{
                    override fun onError(e: Throwable) {

                        super.onError(e)
                    }

                    override fun onNext(result: Optional<OrderBean>) {
                        // Free orders go to the success screen with the new order's id. Paid
                        // orders hand the order and balance back to the view so payment can
                        // continue.
                        if(isFree){
                            mView?.toSucAct(result.data.id.toString())
                        }else{
                            // userDot must be loaded before this point. The toPay path ensures
                            // that by fetching it first when it is null.
                            mView?.postCreateOrderSuc(id,result.data, userDot!!)
                        }
                    }
                }, true)
        )
    }

    /*支付*/
    fun getOrderStatus(id: String) {
        orderModel.getOrderStatus(id).bindToLifecycle(mLifecycleProvider).subscribeWith(
                ProgressObserver(mView, object : ObserverCallBack<Optional<BaseBean>> {
                    override fun onNext(result: Optional<BaseBean>) {
                        // Navigates with the id that was passed in, not with any value from the
                        // response.
                        mView?.toSucAct(id)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }
                }, true))
    }


    /**
     * Returns the scroll offset of the introduction section. It adds the current heights of the
     * header text, picture and time row to the dp_90 dimension in pixels. Heights are 0 before
     * layout. For example, heights 200, 300 and 50 with dp_90 resolving to 270 px give 820.
     */
    fun toIntroduction(tvTxt: TextViewEndStr, ivPic: AppCompatImageView, llHeadTime: LinearLayout): Int {
        var h1 = tvTxt.height
        var h2 = ivPic.height
        var h3 = llHeadTime.height
        var h4 = tvTxt.context.resources.getDimensionPixelOffset(R.dimen.dp_90)
        return h1 + h2 + h3 + h4
    }

    /**
     * Same sum as toIntroduction, plus the introduction's height and the larger dp_120 offset, so
     * this offset lies below the introduction section.
     */
    fun toNotice(tvTxt: TextViewEndStr, ivPic: AppCompatImageView, llHeadTime: LinearLayout, tvIntroduction: TextView): Int {
        var h1 = tvTxt.height
        var h2 = ivPic.height
        var h3 = llHeadTime.height
        var h4 = tvTxt.context.resources.getDimensionPixelOffset(R.dimen.dp_120)
        var h5 = tvIntroduction.height
        return h1 + h2 + h3 + h4 + h5
    }

    /**
     * Adds the notice's height and the dp_180 offset on top of the toNotice inputs. Each later
     * section's offset therefore includes every section above it.
     */
    fun toTopic(tvTxt: TextViewEndStr, ivPic: AppCompatImageView, llHeadTime: LinearLayout, tvIntroduction: TextView, tvNotice: TextView): Int {
        var h1 = tvTxt.height
        var h2 = ivPic.height
        var h3 = llHeadTime.height
        var h4 = tvTxt.context.resources.getDimensionPixelOffset(R.dimen.dp_180)
        var h5 = tvIntroduction.height
        var h6 = tvNotice.height
        return h1 + h2 + h3 + h4 + h5 + h6
    }


}
