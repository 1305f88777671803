/*
 * Voice-room list screen with two pages, each a VoiceRoomListFragment. The presenter is asked for
 * list type position+1 on first setup, on each page selection and on each resume. Each response
 * fills the shared header, which holds the description and tag links, and is then handed to the
 * fragment of the page in view. A pinned copy of the tab indicator appears once the in-list
 * indicator scrolls up to it.
 */
package com.live.chat.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.dalnotra.kotlin.base.BModuleMVPActivity
import com.dalnotra.kotlin.commom.eventbus.Event
import com.dalnotra.kotlin.widget.MyScrollView
import com.velnomex.bridge.router.Router
import com.kotlin.ui.widget.FitTextView
import com.live.chat.IVoiceRoomListView
import com.live.chat.R
import com.live.chat.bean.VoiceRoomInfoBean
import com.live.chat.databinding.ActivityVoiceRoomListBinding
import com.live.chat.databinding.LayoutItemVoiceLinkBinding
import com.live.chat.fragment.VoiceRoomListFragment
import com.live.chat.present.VoiceRoomListPresent

import org.greenrobot.eventbus.EventBus

@Router(path = "voice/room/list")
class VoiceRoomListActivity : BModuleMVPActivity<IVoiceRoomListView, VoiceRoomListPresent>(), IVoiceRoomListView {

    lateinit var binding: ActivityVoiceRoomListBinding

    /**
     * Page titles; their count sets the adapter's page count, so it must match the size of the
     * fragments list.
     */
    val titles = mutableListOf(
        "为您推荐",
        "最新上线"
    )

    private val urlLinks: MutableList<String> = mutableListOf(
        "潜意识OH卡",
        "情感树洞",
        "国学",
        "星座合盘",
        "MBTI"
    )



    override fun initListener() {

    }

    val fragments = mutableListOf<VoiceRoomListFragment>()

    override fun initData(savedInstanceState: Bundle?) {

        // FragmentPagerAdapter tags each fragment it adds as android:switcher:<pager
        // id>:<position>, so after a recreation the restored fragment is reused instead of a
        // second, unattached one being made; page 0 lists type 1 and page 1 lists type 2.
        fragments.add(restoredFragment(0) ?: VoiceRoomListFragment(1))
        fragments.add(restoredFragment(1) ?: VoiceRoomListFragment(2))
    }

    private fun restoredFragment(position: Int): VoiceRoomListFragment? =
        supportFragmentManager.findFragmentByTag("android:switcher:${R.id.pager}:$position") as? VoiceRoomListFragment

    override fun initView() {
        findViewById<FitTextView>(R.id.titleText).apply {
            text = "月食聊聊"
        }
        findViewById<View>(R.id.backImg).apply {
            setOnClickListener {
                finish()
            }
        }


        // Both indicators show the same titles and are bound to the same pager, so a tab on either
        // one switches the page.
        binding.magicIndicator.setTitleList(titles)
        binding.magicIndicator2.setTitleList(titles)

        binding.pager.adapter = RoomListAdapter()
        binding.magicIndicator.bindTarget(binding.pager)
        binding.magicIndicator2.bindTarget(binding.pager)
        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Page index is zero-based and list type is one-based: selecting page 1 requests type
            // 2.
            override fun onPageSelected(position: Int) {
                presnenter?.requestVoiceRoomList(position+1)
            }

        })

        // These arrays are reused by every scroll callback instead of new ones being allocated.
        val listLocation = IntArray(2)
        val pinnedLocation = IntArray(2)
        // 列表指示器滚到吸顶指示器位置时显示吸顶指示器
        binding.myscroll.setListener(object : MyScrollView.MyScrollChangeListener {
            override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                binding.magicIndicator.getLocationInWindow(listLocation)
                binding.magicIndicator2.getLocationInWindow(pinnedLocation)
                // Index 1 is the window y coordinate; INVISIBLE rather than GONE keeps the pinned
                // bar's space in the layout.
                if(listLocation[1] <= pinnedLocation[1]){
                    binding.magicIndicator2.visibility = View.VISIBLE
                }else{
                    binding.magicIndicator2.visibility = View.INVISIBLE
                }
            }
        })

        presnenter?.requestVoiceRoomList(1)
    }

    inner class RoomListAdapter : FragmentPagerAdapter(supportFragmentManager) {
        override fun getCount(): Int {
            return titles.size
        }

        override fun getItem(position: Int): Fragment {
            return fragments.get(position)
        }

    }

    override fun onResume() {
        super.onResume()
        // Refreshes whichever page is showing each time the screen comes back to the foreground.
        presnenter?.requestVoiceRoomList(binding.pager.currentItem+1)
    }


    override fun obtainLayoutId(): View {
        // binding is lateinit and set only here, so this must run before initView or any response
        // touches it.
        binding = ActivityVoiceRoomListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun createPresenter(): VoiceRoomListPresent {
        return VoiceRoomListPresent()
    }

    override fun onResponseVoiceRoomList(result: VoiceRoomInfoBean) {
        binding.roomDesc.text = result.title
        if(!TextUtils.isEmpty(result.title)){
            binding.roomDesc.visibility = View.VISIBLE
        }else{
            binding.roomDesc.visibility = View.GONE
        }
        // Tags are rebuilt from scratch on each response; without this clearing, every refresh
        // would append a duplicate set.
        binding.flowLayout.removeAllViews()
        result.tags.forEach { item ->
            val itemBinding = LayoutItemVoiceLinkBinding.inflate(layoutInflater)
            itemBinding.linkTitle.text = item.text
            itemBinding.root.setOnClickListener {
                EventBus.getDefault().post(Event.RouterEvent(item.pagelink))
            }
            binding.flowLayout.addView(itemBinding.root)
        }

        // The same result goes to the page currently shown, so the header and that page stay in
        // step.
        fragments[binding.pager.currentItem].onResponseVoiceRoomList(result)
    }
}
