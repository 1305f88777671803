/*
 * Bottom sheet showing users who applied for a microphone slot, with a count title, a clear-all
 * button and a button that toggles whether applications are accepted. The dialog does not act on
 * clicks itself. Clear, toggle and agree are forwarded to applyMicrophoneListener together with
 * the dialog, and the handler calls back clearMikeApply, removeUser or changeApplyStatus to update
 * applyDatas and the view. If no listener is set through addApplyMicrophoneListener, these clicks
 * do nothing.
 */
package com.live.chat.dialog

import android.content.Context
import android.view.View

import com.dalnotra.kotlin.base.RecyclerItemDecoration
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder
import com.kotlin.ui.widget.dialog.BottomDialog
import com.live.chat.LiveUser
import com.live.chat.R
import com.live.chat.bean.RoomInfoBean
import com.live.chat.callback.ApplyMicrophoneListener
import com.live.chat.databinding.LayoutLivePersonListBinding
import com.live.chat.enum_.MikeState

class ApplyMicrophoneListDialog : BottomDialog {

    /**
     * This is the list object the caller passed in, so removing or clearing here also changes the
     * caller's list.
     */
    val applyDatas: MutableList<LiveUser>
    internal var applyMicrophoneListener: ApplyMicrophoneListener? = null

    private lateinit var binding: LayoutLivePersonListBinding

    constructor(context: Context, applyDatas: MutableList<LiveUser>, roomInfoBean: RoomInfoBean?) : super(context) {
        this.applyDatas = applyDatas
        binding = LayoutLivePersonListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.dismiss.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View) {
                dismiss()
            }
        })
        val adapter = ApplyLivePersonAdapter()
        binding.livePersonRecy.adapter = adapter
        adapter.replaceList(applyDatas)
        binding.livePersonRecy.addItemDecoration(RecyclerItemDecoration(0, 10, 0, 0))
        // The title shows the number of applicants. It is set here and rewritten by every method
        // that changes applyDatas.
        binding.title.setText("申请上麦用户${applyDatas.size}人")
        // With no room info, the toggle button keeps its layout text, and its click handler below
        // does nothing.
        if (roomInfoBean != null) {
            if (roomInfoBean.applyStatus == MikeState.OPEN.state) {
                binding.closeApply.setText("关闭上麦申请")
            } else {
                binding.closeApply.setText("开启上麦申请")
            }
        }
        binding.clearApply.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View) {
                applyMicrophoneListener?.onClickClear(this@ApplyMicrophoneListDialog)
            }
        })
        binding.closeApply.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View) {
                // Sends the opposite of the room's current applyStatus as the requested status;
                // for example, OPEN yields CLOSE. This dialog never writes applyStatus, so
                // repeated taps send the same request until something else changes it.
                roomInfoBean?.run {
                    applyMicrophoneListener?.onClickClose(
                        if (applyStatus == MikeState.OPEN.state) {
                            MikeState.CLOSE.state
                        } else {
                            MikeState.OPEN.state
                        },
                        this@ApplyMicrophoneListDialog
                    )
                }
            }
        })
    }


    /**
     * Returns this so the call can be chained after the constructor.
     */
    fun addApplyMicrophoneListener(applyMicrophoneListener: ApplyMicrophoneListener?): ApplyMicrophoneListDialog {
        this.applyMicrophoneListener = applyMicrophoneListener
        return this
    }

    fun clearMikeApply() {
        applyDatas.clear()
        binding.title.setText("申请上麦用户${applyDatas.size}人")
        binding.livePersonRecy.adapter?.notifyDataSetChanged()
    }

    fun removeUser(user: LiveUser) {
        applyDatas.remove(user)
        binding.title.setText("申请上麦用户${applyDatas.size}人")
        binding.livePersonRecy.adapter?.notifyDataSetChanged()
    }

    /**
     * Only updates the button label. Any status other than OPEN shows the open-applications text.
     */
    fun changeApplyStatus(status: Int) {
        if (status == MikeState.OPEN.state) {
            binding.closeApply.setText("关闭上麦申请")
        } else {
            binding.closeApply.setText("开启上麦申请")
        }
    }

    inner class ApplyLivePersonAdapter : BaseRecyclerAdapter<LiveUser>(context) {
        override fun onCreateViewLayoutID(viewType: Int): Int {
            return R.layout.layout_live_person_apply_item
        }

        override fun onBindViewHolder(baseHolder: BaseViewHolder?, position: Int) {
            val user = mList.get(position)
            baseHolder?.run {
                // The rank shown is one-based, so the first row shows 1.
                getText(R.id.positionText).setText((position + 1).toString() + "")
                getText(R.id.nickNameText).setText(user.nickName)
                ImageLoader.loadHeader(context, user.avatar, getImage(R.id.livePersonAvatar))
                // The click handler is re-set on each bind so that a recycled row agrees to the
                // user now bound at its position.
                get<View>(R.id.agreeParent).setOnClickListener(object : KYClickListener() {
                    override fun dealClick(v: View) {
                        applyMicrophoneListener?.onClickAgree(user, this@ApplyMicrophoneListDialog)
                    }
                })
            }
        }

    }
}
