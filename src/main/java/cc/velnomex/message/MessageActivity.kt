package cc.velnomex.message

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import cc.velnomex.message.fragment.MessageReplyFragment
import cc.velnomex.message.fragment.interactive.InterfactiveSubFragment1
import cc.velnomex.message.fragment.interactive.InterfactiveSubFragment2
import cc.velnomex.message.fragment.like.MessageListLikeFragment
import com.dalnotra.kotlin.base.BaseModuleActivity
import com.google.android.material.tabs.TabLayout
import android.os.Bundle
import android.view.View

/**
 * 消息页：通知、评论、赞、关注、@我 五个 tab，intent 的 index 为默认打开的 tab
 */
class MessageActivity : BaseModuleActivity() {

    private val titles = arrayOf("通知", "评论", "赞", "关注", "@我")

    private val fragments = mutableListOf<Fragment>()

    override fun obtainLayoutId(): Int = R.layout.activity_message

    override fun initView() {
        fragments.add(MessageReplyFragment().apply { arguments = Bundle().apply { putInt("type", 0) } })
        fragments.add(InterfactiveSubFragment1())
        fragments.add(MessageListLikeFragment())
        fragments.add(InterfactiveSubFragment2())
        fragments.add(MessageReplyFragment().apply { arguments = Bundle().apply { putInt("type", 1) } })

        val viewPager = findViewById<ViewPager>(R.id.messageViewPager)
        viewPager.offscreenPageLimit = fragments.size
        viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getCount(): Int = fragments.size

            override fun getItem(position: Int): Fragment = fragments[position]

            override fun getPageTitle(position: Int): CharSequence = titles[position]
        }
        findViewById<TabLayout>(R.id.messageTabLayout).setupWithViewPager(viewPager)
        findViewById<View>(R.id.messageBack).setOnClickListener { onBackPressed() }

        val index = intent.getStringExtra("index")?.toIntOrNull() ?: 0
        if (index in fragments.indices) {
            viewPager.currentItem = index
        }
    }

    override fun initData() {
        // 通知 tab 的系统消息头部和未读数
        MessageModule.getMessageCount { data ->
            data?.let {
                val notification = fragments[0] as MessageReplyFragment
                notification.latest_message = it.latest_message
                notification.unReadNum = it.unread_data.sys
                // 页面已创建时刷新头部
                notification.view?.let { notification.mRecyclerAdapter.notifyDataSetChanged() }
            }
        }
    }
}
