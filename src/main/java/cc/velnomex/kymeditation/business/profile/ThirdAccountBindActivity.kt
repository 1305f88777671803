/*
 * Lets the user bind or unbind a WeChat account from one screen. The starting state comes from the
 * boolean intent extra "WECHAT", and mBindWechat tracks it from then on: bindUI and unBindUI each
 * set both the flag and the status label, and the single tap target reads the flag to pick the
 * action. Binding runs a WeChat login through the social helper, then sends the returned openId
 * and unionId to the bind request. Unbinding asks for confirmation in a dialog first, and either
 * change shows on screen only after its request succeeds.
 */
package cc.velnomex.kymeditation.business.profile

import android.os.Bundle
import cc.velnomex.kymeditation.R
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.callback.SocialLoginCallback
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.entities.ThirdInfoEntity
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.social.SocialUtil
import cc.velnomex.kymeditation.databinding.ActivityThirdAccountBindBinding
import cc.velnomex.kymeditation.utils.ToastUtils
import com.dalnotra.kotlin.base.BaseActivityWithViewBinding
import com.velnomex.bridge.router.Router
import com.velnomex.lib_base.extentions.setTextColorRes
import com.kotlin.login.api.HttpBindWechatImpl
import com.kotlin.login.api.HttpUnBindWechatImpl
import com.kotlin.net.callback.NewDomainHttpCallBack
import com.kotlin.ui.widget.dialog.CommonDialog

@Router(path = "bind/third")
class ThirdAccountBindActivity : BaseActivityWithViewBinding<ActivityThirdAccountBindBinding>() {

    /**
     * Holds the current bound state; only the intent read, bindUI and unBindUI assign it.
     */
    private var mBindWechat = false

    override fun getViewBinding(): ActivityThirdAccountBindBinding {
        return ActivityThirdAccountBindBinding.inflate(layoutInflater)
    }

    override fun init(savedInstanceState: Bundle?) {
        // The field's own value is the default, so the flag stays false when the extra is absent.
        mBindWechat = intent.getBooleanExtra("WECHAT",mBindWechat)
        if (mBindWechat) {
            bindUI()
        } else {
            unBindUI()
        }
        // One handler serves both actions and checks the flag at click time, so after a successful
        // bind the next tap offers unbinding.
        binding.layer.setOnClickListener {
            if (mBindWechat) {
                unBindWechat()
            } else {
                bindWechat()
            }
        }
        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    fun bindUI() {
        mBindWechat = true
        binding.tvWechatBind.text = "已绑定"
        binding.tvWechatBind.setTextColorRes(android.R.color.black)
    }

    fun unBindUI() {
        mBindWechat = false
        binding.tvWechatBind.text = "去绑定"
        binding.tvWechatBind.setTextColorRes(R.color.c40)
    }

    private fun bindWechat() {
        SocialUtil.INSTANCE.socialHelper.loginWX(
            this,
            object : SocialLoginCallback {
                override fun socialError(msg: String?) {
                    ToastUtils.showShort(msg)
                }

                override fun loginSuccess(info: ThirdInfoEntity?) {
                    // Missing ids are sent as empty strings rather than stopping the request.
                    HttpBindWechatImpl(
                        info?.openId ?: "",
                        info?.unionId ?: "",
                    ).requestBindActivityNewDomain(
                        object : NewDomainHttpCallBack<Unit?>(Unit::class.java as Class<Unit?>) {
                            // Only success is handled here, so the label and flag change only
                            // after the bind request succeeds.
                            override fun onRequestSuccess(data: Unit?) {
                                ToastUtils.showShort("微信绑定成功")
                                bindUI()
                            }
                        },
                        this@ThirdAccountBindActivity,
                    )
                }
            })
    }

    private fun unBindWechat() {
        CommonDialog(this)
            .setTitle("是否确认解绑当前微信号?")
            .setDesc("解绑后心理测试数据只能在知我心理测评小程序中获取")
            .leftText("取消", resources.getColor(R.color.c3B3FBD))
            .rightText("确认", resources.getColor(R.color.c3B3FBD))
            .setClickListener(object : CommonDialog.ClickListener {
                // Cancelling only closes the dialog and sends nothing.
                override fun onLeftClick(dialog: CommonDialog?) {
                    dialog?.dismiss()
                }

                override fun onRightClick(dialog: CommonDialog?) {
                    HttpUnBindWechatImpl()
                        .requestBindActivityNewDomain(
                            object : NewDomainHttpCallBack<Unit?>(Unit::class.java as Class<Unit?>) {
                                // The dialog stays open until the unbind succeeds, then closes,
                                // and the screen switches to unbound.
                                override fun onRequestSuccess(data: Unit?) {
                                    dialog?.dismiss()
                                    ToastUtils.showShort("微信解绑成功")
                                    unBindUI()
                                }

                            }, this@ThirdAccountBindActivity)
                }

            }).show()
    }
}
