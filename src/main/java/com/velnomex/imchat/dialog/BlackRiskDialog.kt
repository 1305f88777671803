/*
 * Bottom dialog offering a report action and, for talent users, an anti-harassment block action on
 * userAliasId. Report opens a routed page directly. Block first dismisses this dialog and asks for
 * confirmation in a CommonDialog. On confirm, it sends AddToBlackListRequest, and only a
 * successful response notifies the listener and shows a toast.
 */
package com.velnomex.imchat.dialog

import android.content.Context
import android.view.View

import com.velnomex.bridge.router.RouterUtils
import com.velnomex.imchat.api.AddToBlackListRequest
import com.velnomex.imchat.databinding.LayoutBlackRiskDialogBinding
import com.kotlin.net.NetToast
import com.kotlin.net.callback.NewDomainHttpCallBack
import com.kotlin.ui.widget.dialog.BottomDialog
import com.kotlin.ui.widget.dialog.CommonDialog

class BlackRiskDialog(val cxt: Context, val userAliasId: String, private val isTalent: Boolean, val addToBlackListener: AddToBlackListener) : BottomDialog(cxt){
    init {
        val binding = LayoutBlackRiskDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.dismissImg.setOnClickListener {
            dismiss()
        }

        // The block row is only ever made visible here; otherwise it keeps its layout visibility.
        if (isTalent) {
            binding.blackListView.visibility = View.VISIBLE
        }
        binding.riskView.setOnClickListener {
            // The id is placed inside literal braces in the route, with type=0.
            RouterUtils.route("common/report?id={" +userAliasId + "}&type=0")
        }

        binding.blackListView.setOnClickListener {
            // This sheet closes before the confirmation dialog opens, so the two never stack.
            dismiss()
            showComfirmDialog()
        }
    }

    /**
     * The response body is ignored. The listener and toast run only on success, and nothing runs
     * on failure.
     */
    fun addToBlackList(){
        val addToBlackListRequest = AddToBlackListRequest(userAliasId)
        addToBlackListRequest.requestNewDomain(object : NewDomainHttpCallBack<Any?>(Any::class.java){
           override fun onRequestSuccess(data: Any?) {
               addToBlackListener.onAddToBlackList()
               NetToast.showToast("设置成功")
           }
        })
    }

    private fun showComfirmDialog(){
        CommonDialog(cxt).setTitle("").setDesc("是否对该用户进行防骚扰设置，" +
                "设置后该用户及其所有分身将无法向您发送消息和给你下单，" +
                "且无法进入您的语音房和评论动态").leftText("取消").rightText("确定").setClickListener(object : CommonDialog.ClickListener{
                    override fun onLeftClick(dialog: CommonDialog?) {
                        dialog?.dismiss()
                    }

                    override fun onRightClick(dialog: CommonDialog?) {
                        dialog?.dismiss()
                        // The confirmation closes first, then the request is sent.
                        addToBlackList()
                    }
                }).show()
    }

    interface AddToBlackListener{
        fun onAddToBlackList()
    }
}
