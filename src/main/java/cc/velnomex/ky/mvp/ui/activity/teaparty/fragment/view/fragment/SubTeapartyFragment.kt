/*
 * Each instance is one day's page of tea parties. addFragment and addPosition supply the parent
 * fragment and the day index before onResume, which loads the list. Loading runs on resume, and
 * again on a RefreshPartyList event whose index matches this day. The request carries the filters
 * held by the parent TeapartyFragment. A result refills allPartyList, resizes the parent's
 * ViewPager to fit the grid and rebuilds the adapter. Joining a party first checks for other
 * active rooms and for microphone permission. A public party that has not been bought first goes
 * through a purchase check, which ends either in creating a watcher and entering the party or in
 * opening the Flutter detail page.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.fragment.view.fragment

import android.Manifest
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.GridLayoutManager

import cc.velnomex.ky.R
import cc.velnomex.ky.databinding.SubFragmentHomeTeapartyBinding
import cc.velnomex.ky.flutter.FlutterJumpUtil
import cc.velnomex.ky.mvp.ui.activity.teaparty.TeaPartyMainActivity
import cc.velnomex.ky.mvp.ui.activity.teaparty.fragment.adapter.TeapartyRoomListAdapter
import cc.velnomex.ky.mvp.ui.activity.teaparty.fragment.bean.PartyChatPopBean
import cc.velnomex.ky.mvp.ui.activity.teaparty.fragment.bean.PartyListBean
import cc.velnomex.ky.mvp.ui.activity.teaparty.fragment.bean.PartyListItem
import cc.velnomex.ky.mvp.ui.activity.teaparty.fragment.enum_.PartyRoomTypeSort
import cc.velnomex.ky.mvp.ui.activity.teaparty.fragment.iview.ITeapartyHomeFragmentView
import cc.velnomex.ky.mvp.ui.activity.teaparty.fragment.presenter.TeapartyHomeFragmentPre
import cc.velnomex.ky.mvp.ui.activity.teaparty.widget.TeaAnimView
import cc.velnomex.ky.mvp.ui.widget.floatwindow.teaparty.TeaPartyFloatWindow

import com.dalnotra.kotlin.base.BModuleMVPFragment
import com.dalnotra.kotlin.base.RecyclerItemDecoration
import com.dalnotra.kotlin.commom.eventbus.Event
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.PermissionUtils
import com.kotlin.net.NetToast
import com.kotlin.tools.device.DeviceTools
import com.live.chat.RoomMinUtils

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SubTeapartyFragment :
    BModuleMVPFragment<ITeapartyHomeFragmentView, TeapartyHomeFragmentPre>(),
    ITeapartyHomeFragmentView {
    private lateinit var binding: SubFragmentHomeTeapartyBinding
    var dayIndex = 0
    var inflate: View? = null
    lateinit var parentTeaFragment: TeapartyFragment
    private var partyListAdapter: TeapartyRoomListAdapter? = null
    var times = 0
    var sortDays : List<String> = ArrayList()
    val allPartyList: MutableList<PartyListItem> = ArrayList()


    fun addFragment(teapartyFragment: TeapartyFragment){
        parentTeaFragment = teapartyFragment
    }

    override fun obtainLayoutId(): View {
        binding = SubFragmentHomeTeapartyBinding.inflate(LayoutInflater.from(lifecycleActivity))
        return binding.root
    }

    override fun initView() {
        binding.teapartyRoomRecycler.addItemDecoration(RecyclerItemDecoration(0,14,8,8))
    }

    override fun initData() {

    }

    override fun initListener() {

    }
    /**
     * A new adapter is built on every load, and it receives the shared allPartyList.
     */
    private fun inflateAdapter() {
        partyListAdapter = TeapartyRoomListAdapter(
            requireActivity(),
            this
        )
        binding.teapartyRoomRecycler.adapter = partyListAdapter
        partyListAdapter?.replaceList(allPartyList)
    }

    override fun onGetPartyList(fromJson: PartyListBean?) {
        // A null response changes nothing, and the parent's refresh indicators are left running.
        fromJson?.run {
            val list = result.list
            allPartyList.clear()
            allPartyList.addAll(list)

            // Counts rows of two cards, rounding up. For example, 5 parties give 3 rows and a
            // height of 3 × 190dp + 3 × 14dp in pixels. An empty list gives a height of 0.
            var lines = (allPartyList.size + 1) / 2
            val rvTotalHeight = lines * DeviceTools.dip2px(190f) + DeviceTools.dip2px(14f) * lines

            // Assigning layoutParams back to the view makes the parent's pager lay out again at
            // the new height.
            val layoutParams = parentTeaFragment.binding.partyViewPager.layoutParams
            layoutParams.height = rvTotalHeight
            parentTeaFragment.binding.partyViewPager.layoutParams = layoutParams

            parentTeaFragment.stopRefreshAndLoad()
            inflateAdapter()
        }
    }

    override fun onResume() {
        super.onResume()
        getPartyList()
    }

    fun addPosition(index: Int, sortAllDates: List<String>) {
        this.dayIndex = index
        this.sortDays = sortAllDates
    }

    override fun createPresenter(): TeapartyHomeFragmentPre {
        return TeapartyHomeFragmentPre()
    }
    override fun useEventBus(): Boolean {
        return true
    }
    private fun getPartyList() {
        // While sortDays is still empty, loading retries after 800ms. Because times stops the
        // chain at 3, there are at most two retries. times goes back to 0 only after a request is
        // actually sent.
        if(sortDays.isEmpty()){
            binding.root.postDelayed({
                times++
                if(times < 3){
                    getPartyList()
                }
            },800)
            return
        }
        // dayIndex must be a valid index into sortDays, or this call throws.
        presnenter?.getPartyList(sortDays[dayIndex],
            parentTeaFragment.sortRoomType,parentTeaFragment.sortRoomStatus,parentTeaFragment.sortCategoryIds)
        times = 0
    }

    fun toMain(partyId: Int) {
        // Enters directly without the purchase check that toMainAndCreateUser performs.
        if(!canJoinParty(partyId)){
            return
        }

        if(!PermissionUtils.checkPermission(requireActivity(), Manifest.permission.RECORD_AUDIO)){
            PermissionUtils.openSettingActivity(requireActivity(),"茶话会功能需要麦克风权限")
            return
        }
        toTeapartyMain(partyId)
    }

    private fun toTeapartyMain(partyId: Int){
        val intent = Intent(requireActivity(), TeaPartyMainActivity::class.java)
        // Stored as a string, which is why canJoinParty compares the string form of the id.
        intent.putExtra("teaparty_id",partyId.toString())
        JumpUtil.jump(requireActivity(),intent)
    }

    fun toMainAndCreateUser(itemData: PartyListItem) {
        if(!canJoinParty(itemData.id)){
            return
        }

        if(!PermissionUtils.checkPermission(requireActivity(), Manifest.permission.RECORD_AUDIO)){
            PermissionUtils.openSettingActivity(requireActivity(),"茶话会功能需要麦克风权限")
            return
        }

        // Only an unbought public party goes through hasBuy. Its answer arrives later in
        // onGetHasBuy.
        if(itemData.type == PartyRoomTypeSort.GONG_KAI.value){//公开类型
            if(!itemData.has_order){//没有买
                hasBuy(itemData.id)
            }else{
                toTeapartyMain(itemData.id)
            }
        }else{
            toTeapartyMain(itemData.id)
        }
    }

    /**
     * Refuses when a minimized voice room is showing, or when the float window belongs to a
     * different party. Reopening the party already shown in the float window is allowed.
     */
    private fun canJoinParty(partyId: Int): Boolean {
        if(RoomMinUtils.isShow()){
            NetToast.showToast("你已参加其他语音房")
            return false
        }
        var instance = TeaPartyFloatWindow.getInstance(requireActivity())
        if(instance.hasShowFloat){
            val bundle = instance.bundle
            if(partyId.toString() != bundle.getString("teaparty_id")){
                NetToast.showToast("你已参加其他茶话会")
                return false
            }
        }
        return true
    }

    private fun hasBuy(partyId: Int) {
        presnenter?.hasBuyParty(partyId)
    }

    override fun onCreateWatcher(success: Boolean,partyId: Int) {
        if(success){
            toTeapartyMain(partyId)
        }
    }

    /**
     * A bought party gets a watcher created, and success arrives in onCreateWatcher. An unbought
     * one opens the detail page. A null partyId throws here.
     */
    override fun onGetHasBuy(hasBuy: Boolean,partyId: Int?) {
        if(hasBuy){
            presnenter?.createWatcher(partyId!!)
        }else{
            toDetail(partyId!!)
        }
    }

    /**
     * Opens the Flutter detail route, passing the party id under the key "id".
     */
    fun toDetail(i: Int) {
        val map = HashMap<String,Any>()
        map.put("id",i)
        FlutterJumpUtil.jump(requireContext(), "fl/teaParty/detail", map)
    }

    fun getChatPopView(partyId: Int) {
        presnenter?.getChatPop(partyId)
    }

    /**
     * Returns early unless there are at least 5 entries and the first grid item is visible. The
     * first card's centerView contents are then replaced by a TeaAnimView fed with those entries.
     */
    override fun onGetChatPop(fromJson: PartyChatPopBean?) {
        if(fromJson == null){
            return
        }
        val list = fromJson.result.list
        if(list.size < 5){
            return
        }
        if((binding.teapartyRoomRecycler.layoutManager as GridLayoutManager)
                .findFirstVisibleItemPosition() != 0){
            return
        }

        val viewByPosition = binding.teapartyRoomRecycler
            .layoutManager?.findViewByPosition(0)
        val centerView = viewByPosition?.findViewById<LinearLayout>(R.id.centerView)
        context?.let { cxt ->
            val teaAnimView = TeaAnimView(cxt)
            centerView?.gravity = Gravity.CENTER
            centerView?.removeAllViews()
            centerView?.addView(teaAnimView)
            teaAnimView.initData(list)
        }
    }

    /**
     * Runs on the main thread. Every day page receives the event, but only the page whose dayIndex
     * equals event.index reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event : Event.RefreshPartyList) {
        if(dayIndex == event.index){
            getPartyList()
        }
    }

}
