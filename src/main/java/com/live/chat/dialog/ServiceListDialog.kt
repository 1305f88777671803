/*
 * Shows a bottom sheet of purchasable services for a live chat room and sends a confirmed buy tap
 * to the registered UserServiceListener. The constructor inflates the layout, fills the inner
 * adapter with goodss, and chooses between the list and the empty view. changeCloseApplyText can
 * later redo that choice and set the host's toggle label from a fresh RoomInfoBean. The host sees
 * the toggle row but no buy buttons; other users see buy buttons. The constructor's roomInfoBean
 * feeds the service-closed check at confirm time and every analytics event.
 */
package com.live.chat.dialog

import android.content.Context
import android.view.View
import cc.velnomex.pay.utils.MoneyUtils
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.dalnotra.kotlin.commom.eventbus.Event
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder
import com.kotlin.net.NetToast
import com.kotlin.ui.widget.dialog.BottomDialog
import com.kotlin.ui.widget.recycleView.RecyclerItemIDDecoration
import com.kotlin.ui.widget.roundview.RoundLinearLayout
import com.live.chat.LiveUser
import com.live.chat.R
import com.live.chat.bean.RoomInfoBean
import com.live.chat.callback.UserServiceListener
import com.live.chat.databinding.LayoutServiceGoodsDialogBinding
import org.greenrobot.eventbus.EventBus
import unnamed.VoiceProduct

class ServiceListDialog(
    context: Context,
    val goodss: List<VoiceProduct>?,
    val liveUser: LiveUser,
    val roomInfoBean: RoomInfoBean?
) : BottomDialog(context) {
    val binding = LayoutServiceGoodsDialogBinding.inflate(layoutInflater)
    /**
     * Stays null unless addUserServiceListener is called; while null, a confirmed purchase does
     * nothing beyond dismissing the confirm dialog.
     */
    var userServiceListener: UserServiceListener? = null
    /**
     * Returns this so the call can be chained after construction, before show().
     */
    fun addUserServiceListener(userServiceListener: UserServiceListener?): ServiceListDialog {
        this.userServiceListener = userServiceListener
        return this
    }

    /**
     * Only this parameter drives the label and the visibility choice, while the buy path still
     * reads the constructor's roomInfoBean. Example: serviceStatus 1 gives the close label; 2
     * gives the open label and hides the list whatever goodss holds; null or any other value gives
     * the open label and falls through to the goodss check.
     */
    fun changeCloseApplyText(roomInfoBean: RoomInfoBean?): ServiceListDialog {
        binding.serviceText.text =
            if (roomInfoBean?.serviceStatus == 1) "关闭服务" else "开启服务"
        if (roomInfoBean?.serviceStatus == 2) {
            binding.goodsRecy.visibility = View.INVISIBLE
            binding.nullEmptyView.visibility = View.VISIBLE
        } else {
            binding.goodsRecy.visibility = View.VISIBLE
            binding.nullEmptyView.visibility = View.INVISIBLE

            if (goodss.isNullOrEmpty()) {
                binding.emptyText.visibility = View.VISIBLE
                binding.nullEmptyView.visibility = View.VISIBLE
                binding.emptyText.text = "暂无推荐服务"
                binding.goodsRecy.visibility = View.INVISIBLE
            } else {
                binding.nullEmptyView.visibility = View.INVISIBLE
                binding.goodsRecy.visibility = View.VISIBLE
            }
        }
        return this
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so binding is
     * already inflated when this block uses it.
     */
    init {
        setContentView(binding.root)
        binding.dismiss.setOnClickListener {
            dismiss()
        }
        // The adapter is filled once here; goodss is a read-only property, so the rows stay fixed
        // for the dialog's lifetime.
        val adapter = RecommedGoodsAdapter()
        binding.goodsRecy.adapter = adapter
        adapter.replaceList(goodss)
        binding.goodsRecy.addItemDecoration(RecyclerItemIDDecoration(0, 12, 0, 0))
        // Hidden by default and made visible only for the host, so listeners only get host taps.
        binding.closeApply.visibility = View.GONE
        if (liveUser.isHost) {
            binding.closeApply.visibility = View.VISIBLE
        }
        binding.title.text = "推荐服务"
        // A null or empty list shows the empty view with placeholder text instead of the recycler,
        // matching the branch in changeCloseApplyText.
        if (goodss.isNullOrEmpty()) {
            binding.emptyText.visibility = View.VISIBLE
            binding.nullEmptyView.visibility = View.VISIBLE
            binding.emptyText.text = "暂无推荐服务"
            binding.goodsRecy.visibility = View.INVISIBLE
        } else {
            binding.nullEmptyView.visibility = View.INVISIBLE
            binding.goodsRecy.visibility = View.VISIBLE
        }
        binding.closeApply.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View?) {
            }
        })

    }

    /**
     * Declared inner so row binding can read liveUser, roomInfoBean and userServiceListener from
     * the enclosing dialog.
     */
    inner class RecommedGoodsAdapter : BaseRecyclerAdapter<VoiceProduct>(
            this@ServiceListDialog.context
    ) {
        override fun onCreateViewLayoutID(viewType: Int): Int {
            return R.layout.layout_recommend_buy_goods_item
        }

        override fun onBindViewHolder(baseHolder: BaseViewHolder?, position: Int) {
            // mList comes from BaseRecyclerAdapter and holds what replaceList received in init.
            val product = mList[position]
            baseHolder?.apply {
                val selectBtnParent = get<RoundLinearLayout>(R.id.selectBtnParent)
                getText(R.id.goodsName).setText(product.productName)
                getText(R.id.goodsDesc).setText(product.desc)
                getText(R.id.goodsPrice).setText(MoneyUtils.parseMoney(product.money))
                ImageLoader.load(this@ServiceListDialog.context, product.productImage, getImage(R.id.goodsImg))
                // Visibility is reset to VISIBLE before the host check, so each row's state
                // depends only on liveUser.
                selectBtnParent.visibility = View.VISIBLE
                if (liveUser?.isHost == true) {
                    selectBtnParent.visibility = View.GONE
                }
                selectBtnParent.setOnClickListener(object : KYClickListener(true) {
                    override fun dealClick(v: View?) {
                        BuyServiceConfirmDialog(this@ServiceListDialog.context)
                            .addBuyServiceConfirmListener(object :
                                BuyServiceConfirmDialog.BuyServiceConfirmListener {
                                override fun onBuyClick(buyServiceConfirmDialog: BuyServiceConfirmDialog) {
                                    buyServiceConfirmDialog.dismiss()
                                    // Status is read when the purchase is confirmed, not when the
                                    // row was bound, and from the constructor's roomInfoBean, so a
                                    // status passed to changeCloseApplyText is not seen here.
                                    if (roomInfoBean?.serviceStatus == 2) {
                                        NetToast.showToast("主持人已关闭服务")
                                        return
                                    }
                                    userServiceListener?.onClickBuy(product)
                                }

                                // Posts a router event on the default EventBus carrying the room's
                                // agreement URL, which is null when roomInfoBean or its URL is
                                // null.
                                override fun onUrlLinkClick() {
                                    EventBus.getDefault()
                                        .post(Event.RouterEvent(
                                                roomInfoBean?.serviceAgreementUrl
                                        ))
                                }
                            })
                            .addDescText("是否花费" + MoneyUtils.parseMoney(product.money) + "月亮币，购买【" + product.productName + "】服务")
                            .show()
                        // The list closes right after the confirm dialog opens; the confirm
                        // callbacks still reach product and userServiceListener through the
                        // captured closure.
                        this@ServiceListDialog.dismiss()
                        // Each tap logs two events: a payment exposure that includes the formatted
                        // price, then a list item click with the same room and product fields.
                        UMUtils.event(
                            RecordUtils.ChatroomOrderPayExpo(
                                roomInfoBean?.roomId,
                                roomInfoBean?.roomTitle,
                                roomInfoBean?.mikeAdmin?.userId,
                                roomInfoBean?.mikeAdmin?.nickName,
                                roomInfoBean?.mainType,
                                "进行中",
                                "普通服务",
                                product.productId,
                                product.productName,
                                null,
                                MoneyUtils.parseMoney(product.money)
                            )
                        )
                        UMUtils.event(
                            RecordUtils.ChatroomProductListItemClick(
                                roomInfoBean?.roomId,
                                roomInfoBean?.roomTitle,
                                roomInfoBean?.mikeAdmin?.userId,
                                roomInfoBean?.mikeAdmin?.nickName,
                                roomInfoBean?.mainType,
                                "进行中",
                                "普通服务",
                                product.productId,
                                product.productName
                            )
                        )
                    }
                })
                // Logged on every bind, so a row that is scrolled out and back into view is
                // recorded again.
                UMUtils.event(
                    RecordUtils.ChatroomProductListItemExpo(
                        roomInfoBean?.roomId, roomInfoBean?.roomTitle,
                        roomInfoBean?.mikeAdmin?.userId, roomInfoBean?.mikeAdmin?.nickName,
                        roomInfoBean?.mainType, "进行中", "普通服务",
                        product.productId, product.productName
                    )
                )
            }
        }
    }
}
