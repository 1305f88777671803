/*
 * Shows one category's chat rooms as a list that loads more pages as the user scrolls. newInstance
 * puts the category id and name in the arguments and keeps a callback. onViewCreated reads them
 * back, attaches the adapter, observes the view model's mBodyLD and requests page 0. Each loadMore
 * raises mPageNo and requests again. A non-empty page is appended and reports false to the
 * callback; an empty page sets mNoMoreData, rebinds the last two rows and reports true. The
 * adapter binds each Talent to the living or break layout through the top-level bind functions.
 */
package com.live.chat.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import com.dalnotra.kotlin.base.BaseViewModel
import com.dalnotra.kotlin.commom.LoadMoreFragment
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.live.chat.R
import com.live.chat.bean.CHAT_BREAK
import com.live.chat.bean.CHAT_LIVING
import com.live.chat.bean.Talent
import com.live.chat.databinding.FragmentChatRoomChildBinding
import com.live.chat.databinding.ItemChatRoomBreakBinding
import com.live.chat.databinding.ItemChatRoomLivingBinding
import com.live.chat.vm.ChatRoomChildVM

class ChatRoomChildFragment : LoadMoreFragment<FragmentChatRoomChildBinding>() {

    companion object {
        /**
         * The id and name go into the arguments Bundle under "id" and "name", which onViewCreated
         * reads back; the callback is assigned straight to the field instead.
         */
        fun newInstance(id: String, name: String, block: (Boolean) -> Unit): ChatRoomChildFragment {
            val bundle = Bundle()
            bundle.putString("id", id)
            bundle.putString("name", name)
            val fragment = ChatRoomChildFragment()
            fragment.mNoMoreBlock = block
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The view model is built with viewLifecycleOwner, so it must first be touched only after the
     * view exists; here the first access is in onViewCreated.
     */
    private val mViewModel by viewModels<ChatRoomChildVM> { BaseViewModel.provideViewModel(ChatRoomChildVM(viewLifecycleOwner)) }

    private val mAdapter by lazy { Adapter() }
    /**
     * Page index for the next request: page 0 is fetched first, and every loadMore raises it by
     * one. Nothing here resets it.
     */
    private var mPageNo = 0
    private var mId: String = ""
    private var mName: String = ""
    /**
     * Called with true after an empty page and with false after a non-empty one.
     */
    private var mNoMoreBlock: ((noMore: Boolean) -> Unit)? = null

    override fun getViewBinding(inflater: LayoutInflater?, container: ViewGroup?): FragmentChatRoomChildBinding {
        // The inflater is required non-null here, and the result is not attached to the container.
        return FragmentChatRoomChildBinding.inflate(inflater!!, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Missing arguments fall back to an empty id and name.
        mId = arguments?.getString("id") ?: ""
        mName = arguments?.getString("name") ?: ""
        binding.recyclerView.adapter = mAdapter
        mViewModel.mBodyLD.observe(viewLifecycleOwner) { data ->
            if (data.isEmpty()) {
                // Once this flag is set, convert gives the last two rows position -1, which gets
                // the larger bottom margin. Example: with 10 rows, rows 8 and 9 are rebound.
                mNoMoreData = true
                mAdapter.notifyItemChanged(mAdapter.itemCount - 2)
                mAdapter.notifyItemChanged(mAdapter.itemCount - 1)
                mNoMoreBlock?.invoke(true)
            } else {
                mNoMoreData = false
                mNoMoreBlock?.invoke(false)
                mAdapter.addData(data)
            }
        }
        getChatRoomChild()
    }

    override fun canLoadMore(): Boolean {
        // More is loaded only when the list cannot scroll further down, which is also the case
        // when its content is shorter than the view.
        return !binding.recyclerView.canScrollVertically(1)
    }

    override fun loadMore() {
        // Raised before the request, so the first loadMore after the initial page 0 asks for page
        // 1.
        mPageNo ++
        getChatRoomChild()
    }

    private fun getChatRoomChild() {
        mViewModel.getChatRoomChild(mId, mPageNo)
    }

    //Adapter
    private inner class Adapter: BaseMultiItemQuickAdapter<Talent, BaseViewHolder>(ArrayList()) {
        /**
         * Maps each Talent item type to its row layout. Items of any other type get no layout
         * mapping here.
         */
        init {
            addItemType(CHAT_LIVING, R.layout.item_chat_room_living)
            addItemType(CHAT_BREAK, R.layout.item_chat_room_break)
        }

        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val baseViewHolder = super.onCreateDefViewHolder(parent, viewType)
            when (viewType) {
                CHAT_LIVING -> {
                    // Binds data binding to the row once, when it is created, so that convert can
                    // fetch it with getBinding. Both types bind the same way.
                    DataBindingUtil.bind<ViewDataBinding>(baseViewHolder.itemView)
                }
                CHAT_BREAK -> {
                    DataBindingUtil.bind<ViewDataBinding>(baseViewHolder.itemView)
                }
            }
            return baseViewHolder
        }

        /**
         * Rows without a binding are skipped. The position passed on is -1 for the last two rows
         * once mNoMoreData is set, and the real adapter position otherwise. Example: with 10 items
         * and no more data, row 9 gets -1 and row 7 gets 7.
         */
        override fun convert(helper: BaseViewHolder?, item: Talent?) {
            if (helper != null && item != null) {
                when (helper.itemViewType) {
                    CHAT_LIVING -> {
                        val binding = DataBindingUtil.getBinding<ItemChatRoomLivingBinding>(helper.itemView)
                        if (binding != null) {
                            setItemChatRoomLivingUI(
                                if (itemCount - 1 == helper.adapterPosition || itemCount - 2 == helper.adapterPosition) { if (mNoMoreData) -1 else helper.adapterPosition} else helper.adapterPosition,
                                mName,
                                requireActivity(),
                                binding,
                                item
                            )
                        }
                    }
                    CHAT_BREAK -> {
                        val binding = DataBindingUtil.getBinding<ItemChatRoomBreakBinding>(helper.itemView)
                        if (binding != null) {
                            setItemChatRoomBreakUI(
                                if (itemCount - 1 == helper.adapterPosition || itemCount - 2 == helper.adapterPosition) { if (mNoMoreData) -1 else helper.adapterPosition} else helper.adapterPosition,
                                mName,
                                binding,
                                item
                            )
                        }
                    }
                }
            }
        }
    }
}
