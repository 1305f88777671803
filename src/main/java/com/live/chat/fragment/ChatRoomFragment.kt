/*
 * Shows a chat room screen: a pull-to-refresh layout wraps a two-column header list and a tabbed
 * pager of child pages. A refresh asks ChatRoomVM to reload, and its two LiveData streams fill the
 * header adapter and rebuild the pager tabs. Load-more is handed to whichever child page is on
 * screen, found through the fragment tag the pager gives it, and that page also decides whether
 * more can load. Login, logout, profile and ChatRoomRefresh events arrive through EventBus between
 * onCreate and onDestroy and reload the avatar or the data.
 */
package com.live.chat.fragment

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.BarUtils
import com.bumptech.glide.Glide
import com.dalnotra.kotlin.base.BaseFragmentWithViewBinding
import com.dalnotra.kotlin.base.BaseViewModel
import com.dalnotra.kotlin.base.extend.init
import com.dalnotra.kotlin.base.extend.maxLength
import com.dalnotra.kotlin.base.extend.gone
import com.dalnotra.kotlin.base.extend.visible
import com.dalnotra.kotlin.commom.LoadMoreFragment
import com.dalnotra.kotlin.commom.MultiItem
import com.dalnotra.kotlin.commom.eventbus.EventType
import com.dalnotra.kotlin.commom.eventbus.MessageEvent
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.simple.SimpleBoundaryDecider as ScrollBoundaryDeciderAdapter
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.tabs.TabLayoutMediator
import com.kotlin.login.LoginModule
import com.kotlin.login.ProfileUpdatedEvent
import com.kotlin.net.Urls
import com.live.chat.R
import com.live.chat.adapter.ChatRoomRefresh
import com.live.chat.adapter.TalentChatListAdapter
import com.live.chat.bean.CHAT_LIVING
import com.live.chat.bean.CHAT_PRENOTICES
import com.live.chat.bean.CHAT_TALENTS
import com.live.chat.bean.CHAT_TITLE
import com.live.chat.bean.ChatSubscribes
import com.live.chat.bean.ChatTalents
import com.live.chat.bean.ChatTitle
import com.live.chat.bean.Talent
import com.live.chat.databinding.FragmentChatBinding
import com.live.chat.databinding.ItemChatNoticesBinding
import com.live.chat.databinding.ItemChatRoomBreakBinding
import com.live.chat.databinding.ItemChatRoomLivingBinding
import com.live.chat.databinding.ItemChatSubscribeBinding
import com.live.chat.databinding.ItemChatSubscribesBinding
import com.live.chat.databinding.ItemChatTitleBinding
import com.live.chat.vm.ChatRoomVM
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChatRoomFragment : BaseFragmentWithViewBinding<FragmentChatBinding>() {
    /**
     * Built lazily with the view lifecycle owner, so it must first be read after the view exists,
     * as onViewCreated does.
     */
    private val mChatRoomVM: ChatRoomVM by viewModels { BaseViewModel.provideViewModel(ChatRoomVM(viewLifecycleOwner)) }
    /**
     * Starts empty and is filled only by the mHeadLD observer.
     */
    private val mAdapter by lazy { Adapter(mutableListOf()) }
    /**
     * Rebuilt on each mTabLD emission and read by both the pager adapter and the tab mediator, so
     * all three must stay in step.
     */
    internal val mChildTabs = mutableListOf<ChatRoomChildTab>()
    /**
     * Kept so the previous mediator can be detached before a new one replaces it.
     */
    private var mTabMediator: TabLayoutMediator? = null

    override fun getViewBinding(inflater: LayoutInflater?, container: ViewGroup?) =
        FragmentChatBinding.inflate(inflater!!, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = this.binding

        // Logs an analytics event each time the view is created, not once per fragment.
        UMUtils.event(RecordUtils.ChatroomTabView())

        binding.srl.run {
            // Starts the first load; onRefresh below reloads the header and tabs through the view
            // model.
            autoRefresh()
            setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    refresh()
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // Paging belongs to the visible child page; when no page is found, nothing
                    // happens.
                    getCurrentFragment()?.loadMore()
                }
            })
            // The refresh layout asks this decider before paging, so load-more is allowed only
            // when the current child page says it can load more.
            setScrollBoundaryDecider(object : ScrollBoundaryDeciderAdapter() {
                override fun canLoadMore(content: View): Boolean {
                    return getCurrentFragment()?.canLoadMore().init()
                }
            })
        }

        binding.vp.run {
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Syncs the footer state with the new page: with no page found, null == false
                    // is false, so the footer is not marked finished.
                    binding.srl.loadMoreFinished(getCurrentFragment()?.canLoadMore() == false)
                }
            })
            // Keeps one neighbouring page alive on each side.
            offscreenPageLimit = 1
        }

        binding.rvHead.run {
            adapter = mAdapter
            // Two columns: talent rows, subscription rows and titles fill a whole row, and every
            // other item takes half, so two fit side by side.
            layoutManager = GridLayoutManager(this@ChatRoomFragment.context, 2).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // A position outside the list gives null and so a span of 1.
                        val item = mAdapter.data.getOrNull(position)
                        return if (item is ChatTalents || item is ChatSubscribes || item is ChatTitle) 2 else 1
                    }
                }
            }
        }

        mChatRoomVM.mHeadLD.observe(viewLifecycleOwner) { list ->
            binding.srl.finishRefreshMore()
            // An empty result marks paging finished and returns before the old items are cleared,
            // so the previous header stays on screen.
            if (list.isEmpty()) {
                binding.srl.loadMoreFinished(true)
                return@observe
            }
            mAdapter.run {
                // Clearing and notifying before addData redraws the whole list instead of
                // appending to the old one.
                data.clear()
                notifyDataSetChanged()
                addData(list)
            }
        }

        mChatRoomVM.mTabLD.observe(viewLifecycleOwner) { list ->
            mChildTabs.clear()
            // Each tab gets a callback that lets its page mark the shared footer finished or not.
            mChildTabs.addAll(list.map { ChatRoomChildTab(it) { b -> binding.srl.loadMoreFinished(b) } })
            // A new adapter is set on every emission, so the pager recreates its pages for the new
            // tab list.
            binding.vp.adapter = object : FragmentStateAdapter(this) {
                override fun getItemCount() = mChildTabs.size

                override fun createFragment(position: Int): Fragment = mChildTabs[position].createFragment()
            }
            // The previous mediator's listeners are removed first, so only the new mediator drives
            // the tab titles.
            mTabMediator?.detach()
            mTabMediator = TabLayoutMediator(binding.tl, binding.vp) { tab, position ->
                if (position == 0) {
                    tab.view.run {
                        setPadding(
                            this@ChatRoomFragment.resources.getDimensionPixelSize(R.dimen.dp_18),
                            paddingTop,
                            paddingRight,
                            paddingBottom
                        )
                    }
                }
                tab.text = mChildTabs[position].getTabTitle()
            }
            mTabMediator?.attach()
        }

        binding.ivChat.setOnClickListener {
            JumpUtil.jumpWeb(
                context,
                "cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct",
                Urls.PRODUCT_CHAT
            )
        }

        ImageLoader.loadAvatar(requireContext(), LoginModule.currentAccount()?.avatar ?: "", binding.ivIcon)
        binding.ivIcon.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                JumpUtil.jumpMine(v.context)
            }
        })
        binding.ivSearch.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                JumpUtil.jumpSearch(v.context)
            }
        })
    }

    /**
     * Returns null while the page is not yet created or is not a LoadMoreFragment.
     */
    internal fun getCurrentFragment(): LoadMoreFragment<*>? {
        val binding = this.binding
        // ViewPager2's FragmentStateAdapter tags its fragments as "f" + item id
        return childFragmentManager.findFragmentByTag("f${binding.vp.currentItem}") as? LoadMoreFragment<*>
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate; the activity is already attached at this point, so
        // requireActivity does not throw.
        BarUtils.setStatusBarLightMode(requireActivity(), false)
        BarUtils.setStatusBarColor(
            requireActivity(),
            resources.getColor(android.R.color.transparent)
        )
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy, so events reach this fragment for its whole
        // life, not only while the view exists.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun refresh() {
        mChatRoomVM.getChatRoom()
    }

    @Subscribe
    fun onEventRefresh(ref: ChatRoomRefresh) {
        refresh()
    }

    @Subscribe
    fun onEventLogin(event: MessageEvent) {
        // Other MessageEvent types are ignored; on login or logout the avatar is reloaded and the
        // data fetched again for the new account.
        if (event.eventType == EventType.LOGIN_SUCCESS || event.eventType == EventType.LOG_OUT) {
            ImageLoader.loadAvatar(requireContext(), LoginModule.currentAccount()?.avatar ?: "", binding.ivIcon)
            refresh()
        }
    }

    /**
     * Delivered on the main thread, so the image view can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventProfileUpdated(ref: ProfileUpdatedEvent) {
        ImageLoader.loadAvatar(requireContext(), LoginModule.currentAccount()?.avatar ?: "", binding.ivIcon)
    }

    /**
     * Each view type gets its own binding class, and convert picks the branch by that binding,
     * then casts the item; if the item does not have the expected type, that row stays unbound.
     */
    inner class Adapter(chatList: List<MultiItem>) :
        BaseMultiItemQuickAdapter<MultiItem, Adapter.ViewHolder<ViewDataBinding>>(chatList) {

        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<ViewDataBinding> {
            // Any view type not listed falls back to the break layout.
            val binding = when (viewType) {
                CHAT_TALENTS -> ItemChatSubscribesBinding.inflate(
                    mLayoutInflater,
                    parent,
                    false
                )
                CHAT_PRENOTICES -> ItemChatNoticesBinding.inflate(mLayoutInflater, parent, false)
                CHAT_TITLE -> ItemChatTitleBinding.inflate(mLayoutInflater, parent, false)
                CHAT_LIVING -> ItemChatRoomLivingBinding.inflate(mLayoutInflater, parent, false)
                else -> ItemChatRoomBreakBinding.inflate(mLayoutInflater, parent, false)
            }
            return ViewHolder(binding.root, binding)
        }

        override fun convert(helper: ViewHolder<ViewDataBinding>?, item: MultiItem?) {
            if (helper == null || item == null) {
                return
            }
            val binding = helper.binding
            // Each talent row holds a nested list; tapping one of its entries stops that nested
            // list from scrolling.
            if (binding is ItemChatSubscribesBinding) {
                (item as? ChatTalents)?.let { subs ->
                    binding.recyclerView.adapter = TalentSubscribeAdapter(subs.talents) { binding.recyclerView.stopScroll() }
                }
            } else if (binding is ItemChatNoticesBinding) {
                (item as? ChatSubscribes)?.let { subs ->
                    binding.recyclerView.adapter = TalentChatListAdapter(
                        requireActivity(), viewLifecycleOwner, childFragmentManager, mChatRoomVM,
                        2, LoginModule.mUserAliasId ?: "", subs.subscribes.toMutableList()
                    )
                }
            } else if (binding is ItemChatTitleBinding) {
                (item as? ChatTitle)?.let {
                    // The fixed title string gets a dp_15 top margin and every other title dp_20.
                    binding.tvTitle.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        topMargin =
                            resources.getDimensionPixelSize(if (it.title == "推荐聊聊") R.dimen.dp_15 else R.dimen.dp_20)
                    }
                    binding.tvTitle.text = it.title
                }
            } else if (binding is ItemChatRoomLivingBinding) {
                (item as? Talent)?.let {
                    // Both talent layouts pass the adapter position and the same fixed source
                    // string to their shared binding helpers.
                    setItemChatRoomLivingUI(helper.adapterPosition, "推荐聊聊", requireActivity(), binding, it)
                }
            } else if (binding is ItemChatRoomBreakBinding) {
                (item as? Talent)?.let {
                    setItemChatRoomBreakUI(helper.adapterPosition, "推荐聊聊", binding, it)
                }
            }
        }

        /**
         * Holds the typed binding so convert can tell the layouts apart without looking up views.
         */
        inner class ViewHolder<T : ViewDataBinding>(view: View, val binding: T) : BaseViewHolder(view)
    }

    /**
     * The scroll callback runs first on every tap, before the click is filtered.
     */
    inner class TalentSubscribeAdapter(talentList: List<Talent>, val scroll: () -> Unit) :
        BaseQuickAdapter<Talent, TalentSubscribeAdapter.ViewHolder>(talentList) {

        /**
         * Inflates its own binding and ignores layoutResId, so every row uses the subscription
         * layout.
         */
        override fun createBaseViewHolder(parent: ViewGroup, layoutResId: Int): ViewHolder {
            val binding = ItemChatSubscribeBinding.inflate(mLayoutInflater, parent, false)
            return ViewHolder(binding.root, binding)
        }

        override fun convert(helper: ViewHolder?, item: Talent?) {
            val binding = helper?.binding
            if (binding == null || item == null) {
                return
            }
            Glide.with(binding.root).load(item.avatar).into(binding.civ)
            binding.tvName.text = item.nickName.maxLength(4)
            // Priority is private, then public, then live: an item with privateChatStatus 1 and
            // liveStatus 1 shows the private animation and ring.
            if (item.privateChatStatus == 1) {
                binding.lottie.visible()
                binding.lottie.run {
                    setAnimation(R.raw.private_live)
                    repeatCount = ValueAnimator.INFINITE
                    playAnimation()
                    setBackgroundResource(R.mipmap.ic_bg_private_living)
                }
                binding.civ.setBackgroundResource(R.drawable.bg_circle_stroke_a4a7ff_1)
            } else if (item.publicChatStatus == 1) {
                binding.lottie.visible()
                binding.lottie.run {
                    setAnimation(R.raw.public_live)
                    repeatCount = ValueAnimator.INFINITE
                    playAnimation()
                    setBackgroundResource(R.mipmap.ic_bg_public_living)
                }
                binding.civ.setBackgroundResource(R.drawable.bg_circle_stroke_99cb0f_1)
            } else if (item.liveStatus == 1) {
                binding.lottie.visible()
                binding.lottie.run {
                    setAnimation(R.raw.talent_live)
                    repeatCount = ValueAnimator.INFINITE
                    playAnimation()
                    setBackgroundResource(R.mipmap.ic_bg_chat_living)
                }
                binding.civ.setBackgroundResource(R.drawable.bg_circle_stroke_ff82ab_1)
            } else {
                // Rows are recycled, so an idle talent must stop and hide the animation and clear
                // the ring, or the previous item's would show.
                binding.lottie.apply {
                    cancelAnimation()
                    gone()
                }
                binding.civ.setBackgroundResource(0)
            }

            binding.root.setOnClickListener { view ->
                scroll.invoke()
                // The tap is dropped only when all three statuses are exactly 0; the scroll is
                // still stopped first.
                if (item.publicChatStatus == 0 && item.privateChatStatus == 0 && item.liveStatus == 0) {
                    return@setOnClickListener
                }
                // Sets level on the shared Talent object itself before handing it to ItemClick.
                item.level = 1
                ItemClick(
                    helper,
                    "推荐聊聊",
                    item,
                    requireActivity(),
                    mChatRoomVM,
                    "chatsubscribeid",
                    "chatsubscribename"
                )?.onItemClick(view)
            }
        }

        inner class ViewHolder(view: View, val binding: ItemChatSubscribeBinding) : BaseViewHolder(view)
    }
}
