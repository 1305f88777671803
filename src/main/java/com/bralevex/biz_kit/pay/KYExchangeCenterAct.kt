/*
 * Shows a paged list of coupons that can be bought with the user's coin balance, and runs the
 * exchange for one of them. Each load runs inside one coroutine: it fetches the balance first,
 * then one page of the list, stores the rows in dataList and pushes them into the adapter through
 * updateView. Pull-to-refresh and load-more change mCurrentPage before they call loadData, so the
 * page number decides whether rows are replaced or appended. For each row, updateBtnView picks the
 * button state. Only an available row leads to exchangeAction, then the confirm dialog, then
 * doExchange, which starts over from page 1 when it succeeds.
 */
package com.bralevex.biz_kit.pay

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import com.dalnotra.kotlin.base.BaseModuleActivity
import com.dalnotra.kotlin.http.net.toData
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.widget.TagView.CenterImageSpan
import com.dalnotra.kotlin.widget.dialog.common.IDialog
import com.dalnotra.kotlin.widget.dialog.common.KYCommonDialog
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder
import com.bralevex.biz_kit.R
import com.bralevex.biz_kit.bean.UserDotBean
import com.bralevex.biz_kit.common.extentions.setBgCorner
import com.bralevex.biz_kit.common.utils.AppUtil
import com.bralevex.biz_kit.databinding.ActExchangeCenterBinding
import com.bralevex.biz_kit.define.KYApiDefine
import com.bralevex.biz_kit.pay.bean.KYExchangeCounponBean
import com.bralevex.biz_kit.pay.bean.KYExchangeCounponResponseData
import com.bralevex.biz_kit.pay.coupon.KYCounponDialog
import com.bralevex.biz_kit.request.KYRequestUtil
import com.bralevex.biz_kit.request.RequestTask
import com.bralevex.biz_kit.request.ResponseData
import com.kotlin.net.NetToast
import com.kotlin.tools.device.DeviceTools
import com.kotlin.ui.widget.common.number.KYNumberView
import kotlinx.coroutines.launch
import java.math.BigInteger

class KYExchangeCenterAct : BaseModuleActivity() {

    /**
     * Assigned in obtainContentView, so the base class must call that before initView and
     * initData, which reach every view through this binding.
     */
    lateinit var databinding: ActExchangeCenterBinding
    /**
     * Holds the balance from the most recent loadData; it stays null until the first balance
     * response arrives, and while it is null exchangeAction skips its balance check.
     */
    private var mUserDotBean: UserDotBean? = null
    lateinit var recyclerAdapter: BaseRecyclerAdapter<KYExchangeCounponBean>
    /**
     * Rows gathered across pages: a first-page load swaps in a new list, and later pages append to
     * it.
     */
    var dataList: MutableList<KYExchangeCounponBean> = ArrayList<KYExchangeCounponBean>()
    /**
     * One-based page number passed to getRequestListParams.
     */
    private var mCurrentPage = 1

    override fun obtainContentView(): View {
        databinding = ActExchangeCenterBinding.inflate(LayoutInflater.from(this))
        return databinding.root
    }

    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    override fun initView() {
        databinding.ivBack.setOnClickListener {
            finish()
        }

        // Both entries open the same screen and differ only in the index extra, 0 here and 1
        // below.
        databinding.tvRecordAndRule.setOnClickListener {
            val intent = Intent(this, KYCounponDialog::class.java)
            intent.putExtra("index", 0)
            startActivity(intent)
        }
        databinding.tvRule.setOnClickListener {
            val intent = Intent(this, KYCounponDialog::class.java)
            intent.putExtra("index", 1)
            startActivity(intent)
        }

        recyclerAdapter = object : BaseRecyclerAdapter<KYExchangeCounponBean>(this) {
            override fun onCreateViewLayoutID(viewType: Int): Int {
                return R.layout.item_exchange_view
            }

            override fun onBindViewHolder(holder: BaseViewHolder?, position: Int) {
                val item = mList[position]
                holder?.apply {
                    val amountView = get<KYNumberView>(R.id.numberViewPrice)
                    val tvMoonCoin = get<TextView>(R.id.tvMoonCoin)
                    // The price goes through KYPayUtil.formatPrice and gets a yuan sign in front.
                    amountView.numValue = ("￥${KYPayUtil.formatPrice(item.coupon.money_show)}")
                    get<TextView>(R.id.tvDes).text = item.coupon.name
                    // The item's dot value is divided by 100 for display, so a dot of 1500 is
                    // passed to formatNumber as 15.0.
                    tvMoonCoin.text =
                        AppUtil.formatNumber(item.dot / 100.0f) + "月亮币"
                    // Runs on every bind because holders are recycled; each branch sets the text,
                    // color, background and click listener again so no state from an earlier row
                    // is left behind.
                    updateBtnView(holder, item)
                }

            }
        }
        databinding.mRecyclerView.setAdapter(recyclerAdapter)

        databinding.layoutRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Going back to page 1 makes loadData replace dataList rather than append to it.
                mCurrentPage = 1
                loadData(false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page goes up before the request; a page that comes back empty leaves
                // dataList as it was, but the counter stays raised.
                mCurrentPage++
                loadData(false)
            }

        })
    }

    /**
     * Checks run in order, so stock wins: a row with stock 0 reads as sold out even when
     * is_user_receive is true.
     */
    fun updateBtnView(holder: BaseViewHolder, item: KYExchangeCounponBean) {
        val tvExchangeBtn = holder.get<TextView>(R.id.tvExchangeBtn)
        // Stock is a BigInteger, so it is compared with BigInteger.ZERO rather than with an Int
        // literal.
        if (item.coupon.stock <= BigInteger.ZERO) {
            tvExchangeBtn.text = "该券已抢完"
            tvExchangeBtn.setTextColor(AppUtil.getColor(R.color.c30))
            tvExchangeBtn.setBgCorner(
                1,
                AppUtil.getColor("#E1E2E6", 0.7f)
            )
            tvExchangeBtn.setOnClickListener {
                NetToast.showToast("该优惠已抢完，兑换其他优惠吧")
            }
        } else if (!item.is_user_receive) {
            tvExchangeBtn.text = "已达兑换上限"
            tvExchangeBtn.setTextColor(AppUtil.getColor(R.color.c30))
            tvExchangeBtn.setBgCorner(
                1,
                AppUtil.getColor("#E1E2E6", 0.7f)
            )
            // An empty listener replaces any listener a recycled holder still had from an
            // available row.
            tvExchangeBtn.setOnClickListener {

            }
        } else {
            tvExchangeBtn.text = "立即兑换"
            tvExchangeBtn.setTextColor(Color.WHITE)
            tvExchangeBtn.setBgCorner(
                1,
                Color.parseColor("#6C76DB")
            )

            tvExchangeBtn.setOnClickListener {
                exchangeAction(item)
            }
        }
    }

    override fun initData() {
        // Only this first load shows the loading dialog; refresh and load-more pass false and use
        // the refresh layout's own indicator.
        loadData(true)

    }

    private fun loadData(showLoading: Boolean) {
        if (showLoading) {
            KYRequestUtil.showLoading(this)
        }
        // The two requests run one after the other, so the list request starts only once the
        // balance response has arrived.
        lifecycleScope.launch {
            val request = RequestTask()
            request.api = KYApiDefine.User.pathUserDot
            request.target = request
            request.method = RequestTask.GET
            val result = KYRequestUtil.doRequest(
                request
            ) as ResponseData
            mUserDotBean = result.result.toData(UserDotBean::class.java)
            val params = KYRequestUtil.getRequestListParams(mCurrentPage)
            val msgRequest = RequestTask()
            msgRequest.api = KYApiDefine.Sku.exchangeList
            msgRequest.params = params
            msgRequest.target = msgRequest
            msgRequest.method = RequestTask.GET
            val msgResult = KYRequestUtil.doRequest(
                msgRequest
            ) as ResponseData

            val dataBean = msgResult.result.toData(KYExchangeCounponResponseData::class.java)
            val list = dataBean.list.toMutableList()
            // An empty response changes nothing, even on page 1, so a refresh that returns no rows
            // keeps the rows already shown.
            if (list.isEmpty().not()) {
                if (mCurrentPage == 1) {
                    dataList = list
                } else {
                    dataList.addAll(list)
                }

            }
            // Runs for every load, and then both the refresh and the load-more indicators are
            // finished whichever one started the load.
            updateView()
            KYRequestUtil.dismissLoading()
            databinding.layoutRefresh.finishRefresh()
            databinding.layoutRefresh.finishLoadMore()
        }

    }

    @SuppressLint("SetTextI18n")
    private fun updateView() {
        recyclerAdapter.replaceList(dataList)
        // The empty placeholder shows only when no rows are stored at all.
        if (dataList.size <= 0) {
            databinding.layoutEmpty.visibility = View.VISIBLE
        } else {
            databinding.layoutEmpty.visibility = View.GONE
        }
    }

    private fun exchangeAction(item: KYExchangeCounponBean) {
        // Balance and item cost are compared in the same raw units: a balance of 500 against a
        // cost of 1500 shows the low-balance alert and opens no dialog.
        mUserDotBean?.let {
            if (it.dot < item.dot) {
                KYPayModule.showUserMoonCoinLessAlert(this)
                return
            }
        }
        // A two-button confirm dialog; only the right button goes on to doExchange.
        KYCommonDialog.Builder(this)
            .setDialogView(com.dalnotra.kotlin.R.layout.view_dialog_ios_double_button)
            .setWindowBackgroundP(0.5f)
            .setAnimStyle(com.dalnotra.kotlin.R.style.KYAnimFade)
            .setGravity(Gravity.CENTER)
            .setCancelableOutSide(true)
            .setWidth(resources?.getDimensionPixelOffset(com.dalnotra.kotlin.R.dimen.dp_290) ?: 0)
            .setBuildChildListener { dialog: IDialog, layoutView: View, layoutRes: Int ->
                val right = layoutView.findViewById<AppCompatTextView>(com.dalnotra.kotlin.R.id.iosDoubleButtonRight)
                val left = layoutView.findViewById<AppCompatTextView>(com.dalnotra.kotlin.R.id.iosDoubleButtonLeft)
                val title = layoutView.findViewById<AppCompatTextView>(com.dalnotra.kotlin.R.id.iosDoubleButtonTitle)
                val subtitle =
                    layoutView.findViewById<AppCompatTextView>(com.dalnotra.kotlin.R.id.iosDoubleButtonSubtitle)
                left.text = "取消"
                right.text = "确定"
                // Uses the same divide-by-100 display as the list rows.
                title.text = "确定使用${AppUtil.formatNumber(item.dot / 100.0f)}月亮币兑换权益？"
                // This reads the balance loaded by loadData; it is left blank when mUserDotBean is
                // not set yet.
                val content = "月亮币余额：  ${mUserDotBean?.dot_show ?: ""}"
                val spannableString = SpannableString(content)
                val imageDrawable =
                    resources.getDrawable(R.mipmap.account_icon_coin)
                // The 16dp icon size is turned into pixels before the bounds are set.
                val size = DeviceTools.dip2px(16f)
                imageDrawable.setBounds(0, 0, size, size)
                // The span covers index 6 up to 7 (end excluded) of the content string, which is
                // the first of the two spaces after the colon, so the icon sits right before the
                // amount.
                spannableString.setSpan(
                    CenterImageSpan(imageDrawable),
                    6, //请注意第二个参数，想要在第几个数字之后放置什么图标，这参数就填几
                    7, //第二个参数加1
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                subtitle.text = spannableString
                subtitle.visibility = View.VISIBLE
                right.setOnClickListener(object : KYClickListener() {
                    override fun dealClick(v: View) {
                        dialog.dismiss()
                        // The dialog is dismissed before the request starts, so a second tap
                        // cannot reach this listener again.
                        doExchange(this@KYExchangeCenterAct, item)
                    }

                })
                left.setOnClickListener(object : KYClickListener() {
                    override fun dealClick(v: View) {
                        dialog.dismiss()
                    }

                })
            }.show()
    }

    /**
     * Runs in the activity's lifecycleScope, so the coroutine is cancelled with the activity.
     */
    private fun doExchange(activity: KYExchangeCenterAct, bean: KYExchangeCounponBean) {
        activity.lifecycleScope.launch {
            val request = RequestTask()
            request.api = KYApiDefine.Sku.couponExchange
            request.method = RequestTask.POST
            request.params = mutableMapOf("coupon_exchange_id" to bean.id)
            request.target = request
            val result = KYRequestUtil.doRequest(
                request
            ) as ResponseData
            // A failed response ends here without any message from this method.
            if (result.isSuccess().not()) {
                return@launch
            }
            val data = result.result.toBoolean()
            if (data) {
                NetToast.showToast("兑换成功")
                // Resetting the page first makes initData reload the balance and replace the list
                // with page 1, so stock and button states show the exchange that just happened.
                mCurrentPage = 1
                activity.initData()
                KYPayModule.getUserMaxCounpon {

                }
            } else {
                NetToast.showToast("兑换失败")
            }
        }
    }

}
