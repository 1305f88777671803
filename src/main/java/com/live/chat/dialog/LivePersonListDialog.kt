/*
 * Shows a room's online users in a bottom sheet, built entirely from one LivePeopleListBean passed
 * to the constructor. The title shows the bean's count, and its user list goes straight into the
 * adapter. Each row shows rank, nickname, avatar, an identity label and self markers. Taps go to
 * whichever UserClickListener is set at the time of the tap, so addUserClickListener can be
 * chained right after construction.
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
import com.live.chat.bean.LivePeopleListBean
import com.live.chat.callback.UserClickListener
import com.live.chat.databinding.LayoutLivePersonListBinding
import com.live.chat.enum_.Identity

class LivePersonListDialog(context: Context, result: LivePeopleListBean) : BottomDialog(context) {
    private val binding = LayoutLivePersonListBinding.inflate(layoutInflater)
    /**
     * Read when a row is tapped, not when it is bound, so setting it after the rows exist still
     * works.
     */
    var userClickListener: UserClickListener? = null

    init {
        setContentView(binding.root)
        binding.dismiss.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View?) {
                dismiss()
            }
        })
        // The total comes from result.count, not from the size of userList.
        binding.title.text = "在线列表(共${result.count}人)"
        // The apply view in the shared layout is always hidden in this sheet.
        binding.apply.visibility = View.GONE
        val adapter = LivePersonAdapter()
        binding.livePersonRecy.adapter = adapter
        adapter.replaceList(result.userList)
        binding.livePersonRecy.addItemDecoration(RecyclerItemDecoration(0, 10, 0, 0))
    }

    inner class LivePersonAdapter : BaseRecyclerAdapter<LiveUser>(this@LivePersonListDialog.context) {

        override fun onCreateViewLayoutID(viewType: Int): Int {
            return R.layout.layout_live_person_list_item
        }

        override fun onBindViewHolder(baseHolder: BaseViewHolder?, position: Int) {
            val user = mList[position]
            baseHolder?.apply {
                // The rank is 1-based: position 0 shows 1.
                getText(R.id.positionText).text = (position + 1).toString()
                getText(R.id.nickNameText).text = user.nickName
                ImageLoader.loadHeader(this@LivePersonListDialog.context, user.avatar, getImage(R.id.livePersonAvatar))
                get<View>(R.id.identityParent).apply {
                    // Each branch sets visibility, so a recycled row never keeps a label from a
                    // host or VIP row. MICROPHONE hides the label just like an unknown value.
                    when (user.identity) {
                        Identity.HOST.idValue -> {
                            visibility = View.VISIBLE
                            getText(R.id.identityText).text = "主持人"
                        }
                        Identity.VIPMICROPHONE.idValue -> {
                            visibility = View.VISIBLE
                            getText(R.id.identityText).text = "贵宾"
                        }
                        Identity.MICROPHONE.idValue -> {
                            visibility = View.GONE
                        }
                        else -> {
                            visibility = View.GONE
                        }
                    }
                }
                // The self label and line are shown or hidden together and only for the current
                // user.
                get<View>(R.id.selfTextParent).visibility = if (user.isSelf) View.VISIBLE else View.GONE
                get<View>(R.id.lineView).visibility = if (user.isSelf) View.VISIBLE else View.GONE
                // The end marker shows only on the last row of a list of 50 or more. For example,
                // with 50 users row 50 shows it, but with 49 users no row does.
                get<View>(R.id.livePesonEnd).visibility =
                    if (position == itemCount - 1 && itemCount >= 50) View.VISIBLE else View.GONE
                convertView.setOnClickListener(object : KYClickListener() {
                    override fun dealClick(v: View?) {
                        userClickListener?.onUserClick(user)
                    }
                })
            }
        }
    }

    /**
     * Returns the dialog so the listener can be set in the same expression as the constructor.
     */
    fun addUserClickListener(userClickListener: UserClickListener): LivePersonListDialog {
        this.userClickListener = userClickListener
        return this
    }
}
