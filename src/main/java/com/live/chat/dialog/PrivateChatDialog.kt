/*
 * Lets the user choose which mic users join a private chat. Every user starts in chatUsers and is
 * shown checked. Tapping a row moves that user to notChatUsers or back again, then redraws the
 * list, so each checkbox reflects membership in notChatUsers. Confirm passes both lists to the
 * listener registered through addPrivateChatListener, if one is set, and then closes the dialog;
 * cancel closes it without notifying anyone. With no users, only the empty view is shown.
 */
package com.live.chat.dialog

import android.content.Context
import android.view.View
import com.dalnotra.kotlin.base.RecyclerItemDecoration
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder
import com.kotlin.ui.widget.dialog.BottomDialog
import com.live.chat.LiveUser
import com.live.chat.R
import com.live.chat.callback.PrivateChatListener
import com.live.chat.databinding.LayoutPrivateChatDialogBinding

class PrivateChatDialog(context: Context, allMikeUsers: List<LiveUser>) : BottomDialog(context) {
    private var binding: LayoutPrivateChatDialogBinding? = null
    /**
     * These two lists split the users between them: each tap removes a user from one list and adds
     * it to the other.
     */
    private val chatUsers = mutableListOf<LiveUser>()
    private val notChatUsers = mutableListOf<LiveUser>()
    private var privateChatListener: PrivateChatListener? = null

    init {
        binding = LayoutPrivateChatDialogBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        chatUsers.addAll(allMikeUsers)
        if (allMikeUsers.isEmpty()) {
            binding!!.emptyView.visibility = View.VISIBLE
            binding!!.notEmptyView.visibility = View.GONE
        } else {
            binding!!.emptyView.visibility = View.GONE
            binding!!.notEmptyView.visibility = View.VISIBLE
        }
        binding!!.cancel.setOnClickListener {
            dismiss()
        }
        binding!!.confirm.setOnClickListener {
            if (privateChatListener != null) {
                // The listener receives the same list objects that the dialog edits, not snapshots
                // of them.
                privateChatListener!!.onStartPrivateChat(chatUsers, notChatUsers)
            }
            dismiss()
        }
        val adapter = PrivateChatItemAdapter()
        binding!!.recyclerView.adapter = adapter
        binding!!.recyclerView.addItemDecoration(RecyclerItemDecoration(24, 0, 0, 0))
        adapter.replaceList(allMikeUsers)
    }

    /**
     * Returns this so registration can be chained after construction, for example
     * PrivateChatDialog(ctx, users).addPrivateChatListener(l).show().
     */
    fun addPrivateChatListener(privateChatListener: PrivateChatListener?): PrivateChatDialog {
        this.privateChatListener = privateChatListener
        return this
    }

    private inner class PrivateChatItemAdapter : BaseRecyclerAdapter<LiveUser>(context) {
        override fun onCreateViewLayoutID(viewType: Int): Int {
            return R.layout.layout_private_chat_item
        }

        override fun onBindViewHolder(baseHolder: BaseViewHolder?, position: Int) {
            val user = mList[position]
            if (baseHolder != null) {
                val avatar = baseHolder.getImage(R.id.avatar)
                val checkbox = baseHolder.getImage(R.id.checkbox)
                ImageLoader.loadHeader(this@PrivateChatDialog.context, user.avatar, avatar)
                baseHolder.getText(R.id.nickName).text = user.nickName
                // A row is checked unless its user is in notChatUsers; membership is tested with
                // equals.
                if (notChatUsers.contains(user)) {
                    checkbox.setImageResource(R.mipmap.private_chat_unchecked)
                } else {
                    checkbox.setImageResource(R.mipmap.private_chat_checked)
                }
                // Tapping an item moves the user between the chat and not-chat lists
                baseHolder.convertView.setOnClickListener {
                    if (notChatUsers.contains(user)) {
                        chatUsers.add(user)
                        notChatUsers.remove(user)
                    } else {
                        notChatUsers.add(user)
                        chatUsers.remove(user)
                    }
                    // Rebinding every row redraws all checkboxes from the updated lists.
                    notifyDataSetChanged()
                }
            }
        }
    }
}
