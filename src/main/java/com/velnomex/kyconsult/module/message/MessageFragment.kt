package com.velnomex.kyconsult.module.message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.dalnotra.kotlin.base.BaseFragmentWithViewBinding
import com.velnomex.kyconsult.R
import com.velnomex.kyconsult.api.NewDomainMessageUnReadNumApiImpl
import com.velnomex.kyconsult.bean.UnReadMsgNumBean
import com.velnomex.kyconsult.common.util.KYConsultUtil
import com.velnomex.kyconsult.databinding.FragmentConsultMessageBinding
import com.velnomex.kyconsult.module.message.data.IMessage
import com.bralevex.biz_kit.common.utils.KYNotificationUtil
import com.kotlin.login.LoginModule
import com.kotlin.net.callback.NewDomainHttpCallBack
import com.message.im.IMManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The message tab of the home screen: "我的咨询" (index 0) and "我的消息" (index 1), each with
 * its red point, a push-permission hint and an IM connection banner.
 */
class MessageFragment : BaseFragmentWithViewBinding<FragmentConsultMessageBinding>() {

    /**
     * Tab models in index order: 0 is my consults, 1 is my messages.
     */
    private val mMessages: List<IMessage> = listOf(IMessage.MyMessage(false), IMessage.SysMessage(false))

    private var mCurrentIndex = 0

    // The push hint stays closed for the life of this fragment once the user closes it.
    private var mPushClosed = false

    override fun getViewBinding(inflater: LayoutInflater?, container: ViewGroup?): FragmentConsultMessageBinding {
        return FragmentConsultMessageBinding.inflate(inflater!!, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)

        binding.rlMyConsult.setOnClickListener { selectTab(0) }
        binding.rlMyMsg.setOnClickListener { selectTab(1) }

        binding.tvSetPush.setOnClickListener {
            KYConsultUtil.toPushSetting(requireContext())
        }
        binding.pushCloseImg.setOnClickListener {
            mPushClosed = true
            binding.layoutPushSetting.visibility = View.GONE
        }
        binding.imStatusClose.setOnClickListener {
            binding.llStatus.visibility = View.GONE
        }

        // Paired with the unregister in onDestroyView, so the callback never touches a destroyed
        // binding.
        KYNotificationUtil.instance.register("websocket_connect_status", this) {
            updateIMStatusView()
        }

        selectTab(mCurrentIndex)
    }

    override fun onResume() {
        super.onResume()
        updatePushView()
        updateIMStatusView()
        loadUnReadNum(null)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) return
        updatePushView()
        updateIMStatusView()
        loadUnReadNum(null)
    }

    override fun onDestroyView() {
        KYNotificationUtil.instance.unregister("websocket_connect_status", this)
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /**
     * Shows the tab's fragment, created on first use and found again by its tag afterwards; the
     * other tab's fragment is hidden.
     */
    private fun selectTab(index: Int) {
        mCurrentIndex = index
        binding.tvMyconsult.isSelected = index == 0
        binding.tvMyMsg.isSelected = index == 1
        binding.line0.visibility = if (index == 0) View.VISIBLE else View.INVISIBLE
        binding.line1.visibility = if (index == 1) View.VISIBLE else View.INVISIBLE
        binding.tvMyconsult.setTextColor(ContextCompat.getColor(requireContext(), if (index == 0) R.color.kyconsult_message_tab_selected else R.color.kyconsult_message_tab_normal))
        binding.tvMyMsg.setTextColor(ContextCompat.getColor(requireContext(), if (index == 1) R.color.kyconsult_message_tab_selected else R.color.kyconsult_message_tab_normal))

        val transaction = childFragmentManager.beginTransaction()
        mMessages.forEachIndexed { i, message ->
            val fragment = childFragmentManager.findFragmentByTag(message.getTag())
            if (i == index) {
                if (fragment == null) {
                    transaction.add(binding.flContainer.id, message.getFragment(), message.getTag())
                } else {
                    transaction.show(fragment)
                }
            } else if (fragment != null) {
                transaction.hide(fragment)
            }
        }
        transaction.commitAllowingStateLoss()
        hideTopRed(index)
    }

    /**
     * 隐藏顶部tab的红点，index 0 为我的咨询，1 为我的消息
     */
    fun hideTopRed(index: Int) {
        if (view == null) return
        when (index) {
            0 -> binding.redPoint0.visibility = View.GONE
            1 -> binding.redPoint1.visibility = View.GONE
        }
    }

    private fun showTopRed(index: Int) {
        // The tab being looked at needs no red point.
        if (view == null || index == mCurrentIndex) return
        when (index) {
            0 -> binding.redPoint0.visibility = View.VISIBLE
            1 -> binding.redPoint1.visibility = View.VISIBLE
        }
    }

    /**
     * The hint shows while the system blocks notifications and the user has not closed it.
     */
    private fun updatePushView() {
        val enabled = NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
        binding.layoutPushSetting.visibility = if (enabled || mPushClosed) View.GONE else View.VISIBLE
    }

    /**
     * The banner shows whenever IM is not logged in.
     */
    private fun updateIMStatusView() {
        if (view == null) return
        val status = !LoginModule.isLogin() || IMManager.imStatusLogined()
        binding.llStatus.visibility = if (status) View.GONE else View.VISIBLE
    }

    /**
     * Reloads the unread counts, sets the red points and hands the result to refresh when given:
     * 1 when either tab has something unread, otherwise 0.
     */
    private fun loadUnReadNum(refresh: Refresh?) {
        if (!LoginModule.isLogin()) {
            hideTopRed(0)
            hideTopRed(1)
            refresh?.refresh(0)
            return
        }
        NewDomainMessageUnReadNumApiImpl().requestBindFragmentNewDomain(object :
            NewDomainHttpCallBack<UnReadMsgNumBean>(UnReadMsgNumBean::class.java, null) {
            override fun onRequestSuccess(data: UnReadMsgNumBean) {
                var num = 0
                if (data.myAsk) {
                    showTopRed(0)
                    num = 1
                }
                if (data.unreadData.hasUnReadData()) {
                    showTopRed(1)
                    num = 1
                }
                refresh?.refresh(num)
            }
        }, this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(event: Refresh) {
        loadUnReadNum(event)
    }
}
