/*
 * Shows coupons in a RecyclerView in one of two modes, chosen by the "type" argument: selectable
 * usable coupons, or faded unusable ones with a status icon. Data arrives through addData, which
 * stores the preselected id, builds the adapter on the first call, refills dataList and refreshes
 * the empty page. In usable mode, tapping a row toggles its select icon and posts either the
 * coupon as JSON or null to the route callback found for the host activity. The confirm button
 * only finishes the activity, and the lifecycle overrides forward events to the analytics fragment
 * tracker.
 */
package com.bralevex.biz_kit.pay.coupon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import cc.velnomex.pay.bean.CouponDetailBean
import cc.velnomex.pay.utils.MoneyUtils

import com.dalnotra.kotlin.utils.GsonUtils
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder
import com.velnomex.bridge.router.RouteResult
import com.velnomex.bridge.router.RouterUtils
import com.bralevex.biz_kit.R
import com.bralevex.biz_kit.databinding.FragmentSelectCounponBinding
import com.kotlin.ui.widget.common.empty.EmptyPageView
import com.kotlin.ui.widget.common.number.KYNumberView
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class KYSelectCounponFragment : Fragment() {

  /**
   * Only TYPE_USE has its own branch in binding and updateView, so any type other than 0 is
   * handled as unusable.
   */
  companion object {
    val TYPE_USE = 0
    val TYPE_NOT_USE = 1
  }

  lateinit var databinding: FragmentSelectCounponBinding
  /**
   * Holds the userCouponId of the selected coupon, or null for none. It is set by addData and by
   * row taps, and each bind compares it with the bean to draw the select icon.
   */
  var mCurrentSelectCounponId: String? = null
  /**
   * addData clears and refills this same list instance before notifying the adapter that received
   * it through replaceList.
   */
  var dataList: MutableList<CouponDetailBean> = mutableListOf()
  private var recyclerAdapter: BaseRecyclerAdapter<CouponDetailBean>? = null
  /**
   * Read from the "type" argument in onCreateView. It stays 0, which is TYPE_USE, when there are
   * no arguments, because Bundle.getInt returns 0 for a missing key.
   */
  var type = 0

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    databinding = DataBindingUtil.inflate(
      inflater, R.layout.fragment_select_counpon,
      container, false
    )
    arguments?.let {
      type = it.getInt("type")
    }

    return databinding.root
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(
      view,
      savedInstanceState
    )
    initView()
    // initView runs first to wire the confirm button, and then the view-created event is reported
    // to the analytics helper.
    FragmentTrackHelper.onFragmentViewCreated(
      this,
      view,
      savedInstanceState
    )
  }

  fun initView() {
    // Finishing is the only confirm action, because the chosen coupon was already posted to the
    // route callback when its row was tapped or bound.
    databinding.tvOkBtn.setOnClickListener {
      activity?.finish()
      SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }
  }

  /**
   * Uses view!!, so call it only once the view exists. The empty page is shown only when dataList
   * is empty, and its text depends on type.
   */
  fun updateView() {
    if (dataList.isNotEmpty()) {
      view!!.findViewById<EmptyPageView>(R.id.layoutEmpty).visibility = View.GONE
    } else {
      view!!.findViewById<EmptyPageView>(R.id.layoutEmpty).visibility = View.VISIBLE
    }
    when (type) {
      TYPE_USE -> view!!.findViewById<EmptyPageView>(R.id.layoutEmpty).setDesc("暂无可用优惠券…")
      else -> view!!.findViewById<EmptyPageView>(R.id.layoutEmpty).setDesc("暂无不可用优惠券…")
    }
  }

  /**
   * Call this only after the view is created, because newAdapter uses the binding's RecyclerView
   * and updateView reads view. In usable mode, userCouponCode preselects the coupon with the same
   * userCouponId.
   */
  fun addData(
    datas: List<CouponDetailBean>,
    userCouponCode: String?
  ) {
    mCurrentSelectCounponId = userCouponCode
    // The adapter is created once; later calls reuse it and only replace the contents.
    if (recyclerAdapter == null) {
      newAdapter()
    }
    dataList.clear()
    dataList.addAll(datas)
    recyclerAdapter?.notifyDataSetChanged()
    updateView()
  }

  private fun newAdapter() {
    recyclerAdapter = object : BaseRecyclerAdapter<CouponDetailBean>(requireContext()) {
      override fun onCreateViewLayoutID(viewType: Int): Int =
        R.layout.item_select_counpon

      override fun onBindViewHolder(
        holder: BaseViewHolder?,
        position: Int
      ) {
        val bean = mList[position]
        holder?.apply {
          val layoutContent = get<View>(R.id.layoutContent)
          val tvTitle = get<TextView>(R.id.tvTitle)
          tvTitle.text = bean.couponName
          val ivCounponStatus = get<ImageView>(R.id.ivCounponStatus)
          val layoutShowUseDetail = get<View>(R.id.layoutShowUseDetail)
          val tvUseIntroDetail = get<TextView>(R.id.tvUseIntroDetail)
          tvUseIntroDetail.text = bean.useRuleDesc
          val layoutNotUseReason = get<View>(R.id.layoutNotUseReason)
          val layoutExtent = get<View>(R.id.layoutExtent)
          val ivArrow = get<ImageView>(R.id.ivArrow)
          val numberViewPrice = get<KYNumberView>(R.id.numberViewPrice)
          numberViewPrice.numValue = (
            "￥" + MoneyUtils.parseMoney(bean.amount)
          )
          CounponHolder.holderItem(
            this,
            bean,
            ""
          )
          val ivSelectBtn = get<ImageView>(R.id.ivSelectBtn)
          // In usable mode the toggle targets layoutExtent, which binding has hidden. The first
          // tap shows it and turns the arrow to 180, and a second tap hides it and sets the arrow
          // back to 0.
          layoutShowUseDetail.setOnClickListener {
            // usable coupons expand the extent area, others the usage description
            val extentView = if (type == TYPE_USE) layoutExtent else tvUseIntroDetail
            val isExtent = extentView.visibility == View.VISIBLE
            if (isExtent) {
              ivArrow.rotation = 0F
              extentView.visibility = View.GONE
            } else {
              ivArrow.rotation = 180F
              extentView.visibility = View.VISIBLE
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
          }
          if (type == TYPE_USE) {// 可使用
            tvUseIntroDetail.visibility = View.VISIBLE
            layoutExtent.visibility = View.GONE
            ivArrow.rotation = 0F
            // A tap either selects the row, posting result code 0 with the bean's JSON and storing
            // its id, or deselects it, posting null and clearing the id. notifyDataSetChanged then
            // rebinds every row, so only the row whose userCouponId matches stays selected.
            layoutContent.setOnClickListener {
              ivSelectBtn.isSelected = !ivSelectBtn.isSelected
              if (ivSelectBtn.isSelected) {
                activity?.apply {
                  RouterUtils.findRouteCallBack(this)
                      ?.addResult(
                        RouteResult(0,
                            GsonUtils.getInstance().gson()
                                .toJson(bean)
                        )
                      )
                }
                mCurrentSelectCounponId = bean.userCouponId
              } else {
                activity?.apply {
                  RouterUtils.findRouteCallBack(this)
                      ?.addResult(null)
                }
                mCurrentSelectCounponId = null
              }
              notifyDataSetChanged()
              SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }

            ivCounponStatus.visibility = View.GONE
            ivSelectBtn.visibility = View.VISIBLE
            layoutNotUseReason.visibility = View.GONE
            // A row bound as selected posts its bean again, so a coupon preselected through
            // addData is reported as soon as its row is bound.
            ivSelectBtn.isSelected = mCurrentSelectCounponId == bean.userCouponId
            if (ivSelectBtn.isSelected) {
              activity?.apply {
                RouterUtils.findRouteCallBack(this)
                    ?.addResult(
                      RouteResult(0,
                          GsonUtils.getInstance().gson()
                              .toJson(bean)
                      )
                    )
              }
            }
            // 找到了的话 才有回调，setSelected方法，
          } else {// 不可使用
            // Unusable rows start with layoutExtent shown and are drawn at 0.4 alpha, with no
            // select icon and no tap handler on layoutContent.
            layoutExtent.visibility = View.VISIBLE
            ivCounponStatus.visibility = View.VISIBLE
            val statusList = mutableListOf(
              R.mipmap.counpon_status_1,
              R.mipmap.counpon_status_2,
              R.mipmap.counpon_status_3,
              R.mipmap.counpon_status_4,
              R.mipmap.counpon_status_5
            )
            // useStatus is read as one-based from 1 to 5. For example, status 1 maps to index 0
            // (counpon_status_1) and status 5 maps to index 4 (counpon_status_5).
            ivCounponStatus.setImageResource(statusList[bean.useStatus - 1])
            layoutContent.alpha = 0.4F
            ivSelectBtn.visibility = View.GONE
          }
        }
      }
    }
    // The adapter is attached to the RecyclerView before it is given dataList.
    databinding.recylerView.adapter = recyclerAdapter
    recyclerAdapter?.replaceList(dataList)
  }

  /**
   * Each lifecycle override below calls super first and then reports the event to
   * FragmentTrackHelper.
   */
  override fun onHiddenChanged(hidden: Boolean) {
    super.onHiddenChanged(hidden)
    FragmentTrackHelper.trackOnHiddenChanged(
      this,
      hidden
    )
  }

  override fun onPause() {
    super.onPause()
    FragmentTrackHelper.trackFragmentPause(this)
  }

  override fun onResume() {
    super.onResume()
    FragmentTrackHelper.trackFragmentResume(this)
  }

  override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    super.setUserVisibleHint(isVisibleToUser)
    FragmentTrackHelper.trackFragmentSetUserVisibleHint(
      this,
      isVisibleToUser
    )
  }

}
