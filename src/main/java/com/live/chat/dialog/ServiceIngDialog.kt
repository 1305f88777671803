/*
 * Shows a bottom sheet listing a live room's service queue and hands each row's actions to an
 * optional SericeIngCallBack. The constructor inflates the layout, attaches the inner adapter and
 * renders the initial list through notifyData, which requestData also uses after a network fetch.
 * For each row, the adapter picks which action buttons to show from three things: whether
 * selfLiveUser is the host, whether the item is the viewer's own, and the item status. Cancel and
 * complete ask for confirmation in a CommonDialog first, while start and move-to-end call the
 * callback directly.
 */
package com.live.chat.dialog

import android.content.Context
import android.view.View
import com.app.component.constant.ColorConstant
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder
import com.kotlin.net.callback.NewDomainArrayHttpCallBack
import com.kotlin.ui.widget.dialog.BottomDialog
import com.kotlin.ui.widget.dialog.CommonDialog
import com.kotlin.ui.widget.recycleView.RecyclerItemIDDecoration
import com.kotlin.ui.widget.roundview.RoundLinearLayout
import com.live.chat.LiveUser
import com.live.chat.R
import com.live.chat.StringTypeValue
import com.live.chat.bean.ServiceIngListBean
import com.live.chat.callback.SericeIngCallBack
import com.live.chat.databinding.LayoutServiceGoodsDialogBinding
import com.live.chat.enum_.ServiceState
import com.live.chat.http.HttpServiceIngListImpl

/**
 * Bottom sheet whose list starts from goodss; selfLiveUser decides host or viewer behaviour in
 * every row.
 */
class ServiceIngDialog(context: Context, goodss: MutableList<ServiceIngListBean>, val selfLiveUser: LiveUser) : BottomDialog(context) {
    val binding =LayoutServiceGoodsDialogBinding.inflate(layoutInflater)
    /**
     * Stays null until addSericeIngCallBack is called; every action checks it first, so without it
     * a click only closes dialogs.
     */
    private var sericeIngCallBack: SericeIngCallBack?=null
    val recommedGoodsAdapter: ServiceGoodsAdapter = ServiceGoodsAdapter()
    init {
        setContentView(binding.root);
        binding.dismiss.setOnClickListener {
            dismiss()
        }
        binding.title.text="服务队列"
        binding.emptyText.text="暂无用户购买服务"
        binding.goodsRecy.adapter=recommedGoodsAdapter
        binding.goodsRecy.addItemDecoration(RecyclerItemIDDecoration(0,12,0,0))
        // Runs last in init, after the adapter is attached, so the initial list goes into the
        // adapter the RecyclerView already uses.
        notifyData(goodss)
    }
    /**
     * Returns this so it can be chained after construction; passing null clears the callback.
     */
    fun addSericeIngCallBack(call: SericeIngCallBack?) :ServiceIngDialog{
        sericeIngCallBack=call
        return this
    }
    /**
     * An empty list only swaps the RecyclerView for the empty view and returns, leaving the
     * adapter's old rows in place; a non-empty list replaces the adapter contents.
     */
    fun notifyData(datas: MutableList<ServiceIngListBean>){
        if(datas.isEmpty()){
            binding.goodsRecy.visibility=View.GONE
            binding.nullEmptyView.visibility=View.VISIBLE
            return;
        }
        binding.nullEmptyView.visibility=View.GONE
        binding.goodsRecy.visibility=View.VISIBLE
        recommedGoodsAdapter.replaceList(datas)

    }
    /**
     * Fetches the queue for roomId and the optional talentId, then re-renders through notifyData;
     * only the success override is given, so on failure the list stays as it was.
     */
    fun requestData(roomId:String,talentId:String?) {
        HttpServiceIngListImpl(roomId,talentId).requestNewDomain(object : NewDomainArrayHttpCallBack<ServiceIngListBean>(ServiceIngListBean::class.java) {
            override fun onRequestSuccess(datas: List<ServiceIngListBean>) {
                notifyData(datas.toMutableList())
            }
        })
    }
    /**
     * The right button confirms ending the service; the callback gets the row and this dialog, so
     * it can dismiss or refresh the dialog.
     */
    private fun showCompleteDialog(itemData:ServiceIngListBean){
        CommonDialog(context).setTitle("是否结束服务")
            .setDesc("")
            .leftText("取消")
            .rightText("确认")
            .setClickListener(object : CommonDialog.ClickListener {
                override fun onRightClick(dialog: CommonDialog?) {
                    dialog?.dismiss()
                    if(sericeIngCallBack!=null){
                        sericeIngCallBack?.completeService(itemData, this@ServiceIngDialog)
                    }
                }
                override fun onLeftClick(dialog: CommonDialog?) {
                    dialog?.dismiss()
                }
            }).show()
    }
    /**
     * Button roles are swapped compared with the complete dialog: the left button performs the
     * cancel and the right one only closes. isOrderStart is passed unchanged to cancelService.
     */
    private fun showCancelDialog(itemData: ServiceIngListBean,isOrderStart:Boolean){
        CommonDialog(context).setTitle("取消服务")
            .setDesc("您是否取消服务（取消服务后购买服务需要重新排队）")
            .leftText("取消服务")
            .rightText("再想想")
            .setClickListener(object : CommonDialog.ClickListener {
                override fun onRightClick(dialog: CommonDialog?) {
                   dialog?.dismiss()
                }
                override fun onLeftClick(dialog: CommonDialog?) {
                    dialog?.dismiss()
                    if(sericeIngCallBack!=null){
                        sericeIngCallBack?.cancelService(itemData, this@ServiceIngDialog,isOrderStart)
                    }

                }
            }).show()
    }
    /**
     * Declared inner so it can read selfLiveUser, the callback and the dialog's context and
     * methods.
     */
    inner class ServiceGoodsAdapter : BaseRecyclerAdapter<ServiceIngListBean>(context) {

        override fun onCreateViewLayoutID(viewType: Int): Int {
            return R.layout.layout_service_goods_item
        }



        override fun onBindViewHolder(baseHolder: BaseViewHolder?, position: Int) {
            val itemData=mList[position]
           baseHolder?.let {
               //移至队末或取消服务
               val closeApplyParent = baseHolder.get<RoundLinearLayout>(R.id.closeApplyParent)
               //申请服务
               val applyServiceParent= baseHolder.get<RoundLinearLayout>(R.id.applyServiceParent)
               //完成服务
               val completeService = baseHolder.get<RoundLinearLayout>(R.id.completeService)
               //商品名称
               baseHolder.getText(R.id.goodsName).text=itemData.productTitle
               //商品描述
               baseHolder.getText(R.id.goodsDesc).text=itemData.productDesc
               //服务订单状态
               val statusText = baseHolder.getText(R.id.statusText)
               //下单时间
                baseHolder.getText(R.id.orderTimeText).text=itemData.paidTime
               //队列序号
               baseHolder.getText(R.id.positionText).text="${position+1}、"
                baseHolder.getText(R.id.nickName).text=itemData.userNickName
               //移至队末或取消服务文案
               val closeApplyText = baseHolder.getText(R.id.closeApplyText)
               //商品图片
               val goodsImg = baseHolder.getImage(R.id.goodsImg)
               //用户头像
               val avatar = baseHolder.getImage(R.id.avatar)
               //当前订单状态
               val iconState = baseHolder.getImage(R.id.iconState)
               ImageLoader.load(this@ServiceIngDialog.context,itemData.productImage, goodsImg)
               ImageLoader.loadHeader(this@ServiceIngDialog.context,itemData.userAvatar, avatar)
               // Rows are recycled, so both buttons are reset to GONE before the role checks;
               // otherwise a reused row could keep buttons from a previous item.
               closeApplyParent.visibility=View.GONE
               applyServiceParent.visibility=View.GONE

               // The host sees move-to-end and start on every row. A non-host sees only cancel,
               // and only on their own item. Every other row shows neither button.
               if(selfLiveUser.isHost){
                   closeApplyParent.visibility=View.VISIBLE
                   applyServiceParent.visibility=View.VISIBLE
                   closeApplyText.text="移至队末"
               }else if(itemData.isSelf()){
                   closeApplyParent.visibility=View.VISIBLE
                   closeApplyText.text="取消服务"
               }
               applyServiceParent.setOnClickListener(object :KYClickListener(){
                   override fun dealClick(v: View) {
                       if(sericeIngCallBack!=null){
                           sericeIngCallBack?.startService(itemData)
                       }
                       // Dismisses the sheet even when no callback is set.
                       dismiss()
                   }
               })
               // Colour and icon are reset first because only WAIT and ING set an icon and only
               // ING changes the colour. For example, a recycled row that showed ING in orange
               // goes back to the default colour when it is bound to an END item.
               statusText.setTextColor(ColorConstant._3B3FBD)
               iconState.setImageDrawable(null)
               val status = itemData.status
               if(status==ServiceState.WAIT.value){
                   statusText.text=ServiceState.WAIT.desc
                   iconState.setImageResource(R.mipmap.icon_state_wait)
               }else if(status==ServiceState.ING.value){
                   statusText.text=ServiceState.ING.desc
                   statusText.setTextColor(ColorConstant._F58B00)
                   iconState.setImageResource(R.mipmap.icon_state_ing)
               }else if(status==ServiceState.END.value){
                   statusText.text=ServiceState.END.desc
               }else{
                   statusText.text=ServiceState.UNKNOW.desc
               }
               completeService.visibility=View.GONE
               // For the host, an item in progress hides move-to-end and start and shows only
               // complete, overriding the visibility set above.
               if(itemData.status==ServiceState.ING.value&&selfLiveUser.isHost){
                   //服务进行中，且当前登录在主播端
                   completeService.visibility=View.VISIBLE
                   closeApplyParent.visibility=View.GONE
                   applyServiceParent.visibility=View.GONE
               }
               closeApplyParent.setOnClickListener(object :KYClickListener(){
                   override fun dealClick(v: View) {
                       // The host branch acts at once with no confirmation. A non-host goes
                       // through showCancelDialog, with isOrderStart true when the status is ING.
                       if(selfLiveUser.isHost){
                           //移至队末

                           if(sericeIngCallBack!=null){
                               sericeIngCallBack?.moveToServiceEnd(this@ServiceIngDialog,itemData)
                           }
                       }else{
                           showCancelDialog(itemData,itemData.status==ServiceState.ING.value)
                       }
                   }

               })
               val serviceTagText = baseHolder.getText(R.id.serviceTagText)
               // Only two productType values get a visible tag; any other value clears and hides
               // it, so a recycled row does not keep a stale tag.
               if(itemData.productType == StringTypeValue.skillType_jssf_private){
                   serviceTagText.text = "私密"
                   serviceTagText.visibility=View.VISIBLE
               }else if(itemData.productType == StringTypeValue.skillType_jssf_public){
                   serviceTagText.text = "公开"
                   serviceTagText.visibility=View.VISIBLE
               }else{
                   serviceTagText.text = ""
                   serviceTagText.visibility=View.GONE
               }
               // The listener is set on every bind, even when the button is hidden; it opens a
               // confirmation instead of completing directly.
               completeService.setOnClickListener(object :KYClickListener(){
                   override fun dealClick(v: View) {
                       showCompleteDialog(itemData)
                   }

               })
           }
        }

    }
}
