/*
 * Shows the members of one space in an expandable list, with an admin group and a member group,
 * and lets the user follow members, open their profiles, refresh, load more and invite others. The
 * space id comes from the launching intent and is used for every page request to the presenter.
 * The presenter calls back into onSpacePeopleResponsed, which fills adminData and peopleData. It
 * then rebuilds groupList, which the inner adapter reads directly for its counts and rows. A
 * refresh clears both lists before a page is added, while load-more appends and uses the combined
 * list size as the next offset.
 */
package cc.velnomex.ky.mvp.ui.activity.space.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.TextView

import cc.velnomex.ky.R
import cc.velnomex.ky.databinding.LayoutSpacePeopleListBinding
import cc.velnomex.ky.mvp.ui.activity.my.UserUtils
import cc.velnomex.ky.mvp.ui.activity.space.bean.GroupData
import cc.velnomex.ky.mvp.ui.activity.space.bean.SpacePeopleBean
import cc.velnomex.ky.mvp.ui.activity.space.presenter.SPeoplePresent
import cc.velnomex.ky.mvp.ui.activity.space.view.ISpacePeopleView

import com.dalnotra.kotlin.base.BModuleMVPActivity
import com.dalnotra.kotlin.commom.bean.UserBean
import com.dalnotra.kotlin.commom.enums.Records
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.dalnotra.kotlin.view.CHeaderView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.kotlin.login.AppCache
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * @description 空间成员列表
 */
class SpacePeopleListActivity : BModuleMVPActivity<ISpacePeopleView, SPeoplePresent>(), ISpacePeopleView {
    private lateinit var binding: LayoutSpacePeopleListBinding
    var adapter: SpacePeopleListAdapter? = null

    /**
     * Set before each request and read when the response arrives, so it decides whether that page
     * replaces the lists or is appended to them.
     */
    var isRefresh = true

    /**
     * Shared with the adapter, which reads it directly; it only ever holds the groups that
     * currently have rows.
     */
    val groupList: MutableList<GroupData> = ArrayList()
    val adminData: MutableList<UserBean> = mutableListOf()
    val peopleData: MutableList<UserBean> = mutableListOf()

    /**
     * Keys under which the caller puts the space id and title into the intent; spaceId and
     * spaceTitle read them back.
     */
    companion object {
        val KEY_SPACE_ID = "KEY_SPACE_ID"
        val KEY_SPACE_TITLE = "KEY_SPACE_TITLE"
    }

    override fun initData(bundle: Bundle?) {
        request(0)
    }

    /**
     * Starts with both groups, even though they are empty, so the adapter has its two headers
     * before the first page arrives.
     */
    override fun initView() {
        //添加数据
        groupList.add(GroupData(true, adminData))
        groupList.add(GroupData(false, peopleData))

        adapter = SpacePeopleListAdapter()
        binding.expandListView.setAdapter(adapter)
        // Returning true consumes the tap, so a header can't be used to collapse its group and
        // every group stays expanded.
        binding.expandListView.setOnGroupClickListener { parent, v, groupPosition, _ ->
            SensorsDataAutoTrackHelper.trackExpandableListViewOnGroupClick(parent, v, groupPosition)
            true
        }
        var position = 0
        groupList.forEach { _ ->
            val index = position++
            binding.expandListView.expandGroup(index)
        }
    }

    override fun initListener() {
        binding.backImg.setOnClickListener {
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        binding.refreshView.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshlayout: RefreshLayout) {
                isRefresh = true
                request(0)
            }

            // The next page starts after every row already loaded, counted across both groups; for
            // example, 3 admins and 17 members give an offset of 20.
            override fun onLoadMore(refreshlayout: RefreshLayout) {
                isRefresh = false
                var offset = 0
                groupList.forEach {
                    offset += it.list.size
                }
                request(offset)
            }
        })

        binding.inviteIntoSpace.setOnClickListener(object : KYClickListener(true) {
            override fun dealClick(v: View) {
                val bundle = Bundle()
                // The space is passed on under the keys "spaceId" and "spaceTitle", not the KEY_
                // constants this screen reads, and the target screen is named by a class-name
                // string.
                bundle.putString("spaceId", spaceId!!)
                bundle.putString("spaceTitle", spaceTitle)
                JumpUtil.jump(this@SpacePeopleListActivity.applicationContext,
                    "cc.velnomex.kymeditation.fennotra.view.activities.community.AddDynamicAct",
                    bundle
                )
                UMUtils.event(RecordUtils.SpaceDetailMemberListPubInviteClick())
            }
        })
    }

    val spaceId: String?
        get() = intent.getStringExtra(KEY_SPACE_ID)

    val spaceTitle: String?
        get() = intent.getStringExtra(KEY_SPACE_TITLE)

    /**
     * Pages are fixed at 20 rows; the non-null assertion and toInt throw if the intent has no id
     * or an id that isn't a number.
     */
    private fun request(offset: Int) {
        presnenter?.requestSpacePeopleList(spaceId!!.toInt(), offset, 20)
    }

    override fun obtainLayoutId(): View {
        binding = LayoutSpacePeopleListBinding.inflate(LayoutInflater.from(this))
        return binding.root
    }

    override fun createPresenter(): SPeoplePresent {
        return SPeoplePresent()
    }

    /**
     * A null bean or null result leaves the lists as they are, but the load-more indicator is
     * still finished.
     */
    override fun onSpacePeopleResponsed(fromJson: SpacePeopleBean?) {
        fromJson?.result?.apply {
            if (isRefresh) {
                adminData.clear()
                peopleData.clear()
            }
            // Each row goes to the admin or the member list by its is_admin flag.
            list.forEach {
                if (it.is_admin) {
                    adminData.add(it)
                } else {
                    peopleData.add(it)
                }
            }
            // Empty groups are dropped, so group positions move; with no admins, group 0 is the
            // member group and gets the "成员" header.
            groupList.clear()
            if (adminData.isNotEmpty()) {
                groupList.add(GroupData(true, adminData))
            }
            if (peopleData.isNotEmpty()) {
                groupList.add(GroupData(false, peopleData))
            }
            adapter?.notifyDataSetChanged()
            // Groups are re-expanded after the data changes because rebuilding groupList can add
            // groups that were never expanded before.
            for (i in 0 until groupList.size) {
                binding.expandListView.expandGroup(i)
            }
        }
        binding.refreshView.finishRefreshMore()
    }

    inner class SpacePeopleListAdapter : BaseExpandableListAdapter() {

        override fun getGroupCount(): Int {
            return groupList.size
        }

        override fun getChildrenCount(groupPosition: Int): Int {
            return groupList[groupPosition].list.size
        }

        override fun getGroupView(
            groupPosition: Int,
            isExpanded: Boolean,
            convertView: View?,
            parent: ViewGroup
        ): View {

            // The header's TextView is kept in the view tag, so a recycled header skips
            // findViewById.
            var typeView: TextView
            val view: View
            if (null == convertView) {
                view = android.view.View.inflate(
                    this@SpacePeopleListActivity,
                    cc.velnomex.ky.R.layout.layout_space_people_type, null
                )
                typeView = view.findViewById(R.id.peopleType)
                view.setTag(typeView)
            } else {
                view = convertView
                typeView = view.tag as TextView
            }

            typeView.text = if (groupList[groupPosition].isAdmin) "管理员" else "成员"

            return view
        }

        override fun getChildView(
            groupPosition: Int,
            childPosition: Int,
            isLastChild: Boolean,
            convertView: View?,
            parent: ViewGroup
        ): View {
            // Unlike the header, a child row has no cached holder, so every sub-view is looked up
            // again each time it is bound.
            val bean = groupList[groupPosition].list[childPosition]
            val view: View
            if (null == convertView) {
                view = android.view.View.inflate(
                    this@SpacePeopleListActivity,
                    cc.velnomex.ky.R.layout.layout_item_space_people, null
                )
            } else {
                view = convertView
            }
            val cheadImg: CHeaderView = view.findViewById(R.id.cheaderImg)
            val followView = view.findViewById<View>(R.id.followView)
            val spaceStartIcon = view.findViewById<View>(R.id.spaceStartIcon)
            val togetherFollowView = view.findViewById<View>(R.id.togetherfollowView)
            val lineDivide = view.findViewById<View>(R.id.lineDivide)
            cheadImg.setData(bean)
            val tvName = view.findViewById<TextView>(cc.velnomex.ky.R.id.nickName)
            val togetherFollowViewText =
                view.findViewById<TextView>(cc.velnomex.ky.R.id.togetherfollowViewText)

            tvName.text = bean.nickname

            // Hides the divider under the last row of a group; INVISIBLE keeps the row's height
            // the same as the others.
            if (childPosition >= groupList[groupPosition].list.size - 1) {
                lineDivide.visibility = View.INVISIBLE
            } else {
                lineDivide.visibility = View.VISIBLE
            }

            if (bean.is_initiator) {
                spaceStartIcon.visibility = View.VISIBLE
            } else {
                spaceStartIcon.visibility = View.GONE
            }
            //是否关注(是否关注取消关注)
            when (bean.is_stars) {
                0 -> {
                    followView.visibility = View.VISIBLE
                    togetherFollowView.visibility = View.GONE
                    togetherFollowViewText.text = "互相关注"
                }
                1 -> {
                    followView.visibility = View.GONE
                    togetherFollowView.visibility = View.VISIBLE
                    togetherFollowViewText.text = if (bean.is_fans == 1) "互相关注" else "已关注"
                }
            }

            // A new listener is attached on each bind, so a recycled row always opens the profile
            // of the bean it is bound to now.
            view.setOnClickListener(object : KYClickListener() {
                override fun dealClick(v: View) {
                    UserUtils.toUserDetail(bean.id)
                }
            })

            followView.setOnClickListener(object : KYClickListener(true) {
                override fun dealClick(v: View) {

                    presnenter?.apply {
                        changeFollow(bean)
                    }
                    // The label is read after changeFollow(bean) has been called, so it depends on
                    // whether that call has already changed is_stars on the bean.
                    val eventStar = if (bean.is_stars == 1) "取消关注" else "关注"
                    UMUtils.event(
                        RecordUtils.FollowClick(
                            eventStar, "个人",
                            Records.PTCommunityPage.SpaceChengYuanLieBiaoYe,
                            bean.id, bean.nickname
                        )
                    )
                }
            })

            togetherFollowView.setOnClickListener(object : KYClickListener(true) {
                override fun dealClick(v: View) {
                    presnenter?.apply {
                        changeFollow(bean)
                    }
                }
            })

            // Checked last so it overrides the follow state set above; INVISIBLE hides both
            // buttons on the user's own row but keeps their space in the layout.
            if (bean.id == AppCache.getInstance().userId) {
                followView.visibility = View.INVISIBLE
                togetherFollowView.visibility = View.INVISIBLE
            }

            return view
        }

        override fun getGroup(groupPosition: Int): Any? {
            return groupList[groupPosition]
        }

        override fun getChild(groupPosition: Int, childPosition: Int): Any? {
            return groupList[groupPosition].list[childPosition]
        }

        /**
         * Ids are plain positions and hasStableIds is false, so the list doesn't track a row
         * across data changes.
         */
        override fun getChildId(groupPosition: Int, childPosition: Int): Long {
            return childPosition.toLong()
        }

        override fun getGroupId(groupPosition: Int): Long {
            return groupPosition.toLong()
        }

        override fun hasStableIds(): Boolean {
            return false
        }

        override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
            return true
        }
    }

    /**
     * Callback for the presenter to redraw the rows, for example after a follow change, without
     * rebuilding the groups.
     */
    override fun notifyDataAndChange() {
        adapter?.notifyDataSetChanged()
    }
}
