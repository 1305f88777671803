/*
 * A bottom sheet that lets the host manage the turn-taking mic queue: one tab lists the waiting
 * user ids and the other lists finished speaking records, and both lists are shared with the
 * caller and changed in place. Stop, pause, continue and next actions each open a confirmation
 * TeapartyDialog and, on confirm, go out through OnClickControlListener. Ending a user or moving a
 * user to the back of the queue goes straight to HttpTeapartyHostOrderVoiceImpl. The owner keeps
 * the sheet current by calling refreshStatus, refreshData, refreshTime and anim as socket, timer
 * and audio-volume events arrive.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cc.velnomex.ky.R
import cc.velnomex.ky.mvp.ui.activity.teaparty.TeapartyDialog
import cc.velnomex.ky.mvp.ui.activity.teaparty.adapter.OrderVoiceAdapter
import cc.velnomex.ky.mvp.ui.activity.teaparty.api.HttpTeapartyHostOrderVoiceImpl
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.OnlinePeopleHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.OrderVoiceHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.VoiceOrderSocketDataDataContent
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.VoiceRecordItem
import cc.velnomex.ky.mvp.ui.activity.teaparty.util.TeapartyUtils

import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.kotlin.net.NetToast
import com.kotlin.net.callback.HttpCallBack
import com.kotlin.ui.widget.dialog.BottomDialog

import io.agora.rtc2.IRtcEngineEventHandler

/**
 * orderVoiceUserIds and orderVoiceRecords are the caller's own mutable lists. Reordering and
 * filtering here change them for the caller too.
 */
class OrderVoicePeopleListDialog(
    context: Context,
    val orderVoiceUserIds: MutableList<Long>, val orderVoiceRecords: MutableList<VoiceRecordItem>,
    teaPartyId: Int, configOrderVoiceTime: Int
) :
    BottomDialog(context, R.style.fitWindow), DialogInterface.OnCancelListener {

    /**
     * Created in init and attached to the RecyclerView; its showType decides which of the two
     * lists it is meant to show.
     */
    var adapter: OrderVoiceAdapter?=null
    var onClickControlListener: OnClickControlListener? = null
    /**
     * Stays null until refreshData is first called, and is passed on unchanged, possibly null, to
     * the listener callbacks.
     */
    var currentVoiceData: VoiceOrderSocketDataDataContent? = null
    var showType = OrderVoiceAdapter.ING
    /**
     * Drives both the pause/start button's behaviour and its label; only refreshStatus changes it
     * after construction.
     */
    var currentStatus = OrderVoiceHandler.HOST_WAIT
    init {
        setContentView(R.layout.layout_order_voice_people_dialog)
        setOnCancelListener(this)
        findViewById<AppCompatImageView>(R.id.closeIcon).setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View?) {
                dismiss()
            }
        })
        findViewById<TextView>(R.id.stopVoiceOrder).setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View?) {
                showStopDialog()
                UMUtils.event(RecordUtils.V3ClkTeaTurnsHostend(OnlinePeopleHandler.teapartyId.toString(), TeapartyUtils.getRecordType()))
            }
        })
        // The dialog opened depends on currentStatus: PAUSE opens continue, ING and USER_WAIT open
        // pause, and HOST_WAIT opens next. END, or any other value, makes the click do nothing.
        findViewById<TextView>(R.id.pauseOrStartVoiceOrder).setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View?) {
                if (currentStatus==OrderVoiceHandler.PAUSE){
                    showContinueDialog(currentVoiceData)
                    return
                }
                if (currentStatus==OrderVoiceHandler.ING){
                    showPauseDialog(currentVoiceData)
                    return
                }
                if (currentStatus==OrderVoiceHandler.HOST_WAIT){
                    showNextDialog(currentVoiceData)
                    return
                }
                if (currentStatus==OrderVoiceHandler.USER_WAIT){
                    showPauseDialog(currentVoiceData)
                    return
                }
            }
        })
        // The property initializer above has just set adapter to null, so this branch runs on
        // every construction.
        if (adapter==null){
            adapter = OrderVoiceAdapter(context)
            findViewById<RecyclerView>(R.id.voiceOrderRecycler).adapter = adapter
        }
        adapter?.showType=OrderVoiceAdapter.ING
        adapter?.onClickControlListener = object : OrderVoiceAdapter.OnClickControlListener{
            // The request is built from the whole current queue and records with the ENDUSER
            // status; the clicked userId is not passed into it.
            override fun onClickEndUserOrderVoice(userId: Long) {
                requestHostControl(teaPartyId,configOrderVoiceTime,orderVoiceUserIds,orderVoiceRecords,HttpTeapartyHostOrderVoiceImpl.ENDUSER,null)
            }

            // Moves the user to the back of the queue: for [5, 7, 9] and userId 7 the list becomes
            // [5, 9, 7]. Every copy of the id is dropped before one is appended, so [7, 5, 7]
            // becomes [5, 7].
            override fun onClickRefreshUserOrderVoiceToEnd(userId: Long) {
                val newList=ArrayList<Long>()
                for (ls in orderVoiceUserIds){
                    if (ls!=userId) newList.add(ls)
                }
                newList.add(userId)
                // The list is rebuilt in place rather than reassigned, so the caller's reference
                // sees the new order.
                orderVoiceUserIds.clear()
                orderVoiceUserIds.addAll(newList)
                adapter?.replaceList(orderVoiceUserIds)
                requestHostControl(teaPartyId,configOrderVoiceTime,orderVoiceUserIds,orderVoiceRecords,HttpTeapartyHostOrderVoiceImpl.REFRESH,HttpTeapartyHostOrderVoiceImpl.TO_END_ACTION)
            }
        }

        // showType was set to ING just above, so on construction the waiting-id list is the one
        // loaded.
        if (adapter?.showType==OrderVoiceAdapter.ING)
        adapter?.replaceList(orderVoiceUserIds) else adapter?.replaceList(orderVoiceRecords)
        findViewById<RelativeLayout>(R.id.ingTab).setOnClickListener(object : KYClickListener(){
            override fun dealClick(v: View?) {
                adapter?.showType = OrderVoiceAdapter.ING
                selectorTab(0)
                adapter?.replaceList(orderVoiceUserIds)
                UMUtils.event(RecordUtils.V3ClkTeaTurnsChoose("1"))

            }
        })
        findViewById<RelativeLayout>(R.id.endTab).setOnClickListener(object : KYClickListener(){
            override fun dealClick(v: View?) {
                adapter?.showType = OrderVoiceAdapter.END
                selectorTab(1)
                adapter?.replaceList(orderVoiceRecords)
                UMUtils.event(RecordUtils.V3ClkTeaTurnsChoose("2"))
            }
        })
    }

    /**
     * Confirming calls stopVoiceOrder with STOP; cancelling does nothing.
     */
    private fun showStopDialog(){
        val dialog = TeapartyDialog(context)
        dialog.setTitle("是否终止轮麦")
        dialog.setContent("终止轮麦后将清空轮麦列表和发言列表，可重新发起轮麦")
        dialog.leftView.text = "终止轮麦"
        dialog.rightView.text = "取消"
        dialog.setOnClickBtn(object : TeapartyDialog.OnClickBtn{
            override fun onLeftClick() {
                onClickControlListener?.stopVoiceOrder(currentVoiceData, HttpTeapartyHostOrderVoiceImpl.STOP)
            }

            override fun onRightClick() {

            }
        })
        dialog.show()
    }

    private fun showNextDialog(currentVoiceData: VoiceOrderSocketDataDataContent?){
        // With an empty queue there is no first speaker to name, so no dialog is shown.
        if (orderVoiceUserIds.isEmpty()) return
        // The first id in the queue is taken as the next speaker; if no online person is found,
        // the message shows "null" in place of the number.
        val currentOnlinePeople = TeapartyUtils.findOnlinePeople(orderVoiceUserIds[0])
        val dialog = TeapartyDialog(context)
        dialog.setTitle("是否继续轮麦")

        dialog.setContent("继续轮麦后将从${currentOnlinePeople?.number}号发言，时长为暂停轮麦前的剩余时长")
        dialog.leftView.text = "取消"
        dialog.rightView.text = "继续轮麦"
        dialog.setOnClickBtn(object : TeapartyDialog.OnClickBtn{
            override fun onLeftClick() {

            }

            override fun onRightClick() {
                onClickControlListener?.pauseOrStartVoiceOrder(currentVoiceData, HttpTeapartyHostOrderVoiceImpl.NEXT)
            }
        })
        dialog.show()
    }

    private fun showPauseDialog(currentVoiceData: VoiceOrderSocketDataDataContent?){
        // Reads the first queued id without the empty check that showNextDialog has.
        val currentOnlinePeople = TeapartyUtils.findOnlinePeople(orderVoiceUserIds[0])
        val dialog = TeapartyDialog(context)
        dialog.setTitle("是否暂停轮麦")
        dialog.setContent("当前${currentOnlinePeople?.number}号发言中；" +
                "暂停轮麦后将暂停当前用户发言时间，可继续轮麦；" +
                "终止轮麦后立即结束本次轮麦")
        dialog.leftView.text = "取消"
        dialog.rightView.text = "暂停轮麦"
        dialog.setOnClickBtn(object : TeapartyDialog.OnClickBtn{
            override fun onLeftClick() {
                // The analytics event records "2" for cancel and "1" for confirm.
                UMUtils.event(RecordUtils.V3ClkTeaTurnsAssure("2"))
            }

            override fun onRightClick() {
                onClickControlListener?.pauseOrStartVoiceOrder(currentVoiceData, HttpTeapartyHostOrderVoiceImpl.PAUSE)
                UMUtils.event(RecordUtils.V3ClkTeaTurnsAssure("1"))
            }
        })
        dialog.show()
    }

    private fun showContinueDialog(currentVoiceData: VoiceOrderSocketDataDataContent?){
        val currentOnlinePeople = TeapartyUtils.findOnlinePeople(orderVoiceUserIds[0])
        val dialog = TeapartyDialog(context)
        dialog.setTitle("是否继续轮麦")
        dialog.setContent("继续轮麦后将从${currentOnlinePeople?.number}号发言，时长为暂停轮麦前的剩余时长")
        dialog.leftView.text = "取消"
        dialog.rightView.text = "继续轮麦"
        dialog.setOnClickBtn(object : TeapartyDialog.OnClickBtn{
            override fun onLeftClick() {
                UMUtils.event(RecordUtils.V3ClkTeaTurnsContinue("2"))
            }

            override fun onRightClick() {
                onClickControlListener?.pauseOrStartVoiceOrder(currentVoiceData, HttpTeapartyHostOrderVoiceImpl.CONTINUE)
                UMUtils.event(RecordUtils.V3ClkTeaTurnsContinue("1"))
            }
        })
        dialog.show()
    }

    /**
     * Cancelling by back press or an outside touch dismisses the sheet.
     */
    override fun onCancel(dialog: DialogInterface?) {
        this.dismiss()
    }

    

    /**
     * Index 0 highlights the in-progress tab, and any other value highlights the ended tab. Each
     * tab layout is expected to hold its label TextView at child 0 and its indicator view at child
     * 1.
     */
    fun selectorTab(index: Int) {
        if (index == 0) {
            (findViewById<RelativeLayout>(R.id.ingTab).getChildAt(0) as TextView).setTextColor(Color.parseColor("#1a1a1a"))
            findViewById<RelativeLayout>(R.id.ingTab).getChildAt(1).visibility = View.VISIBLE
            (findViewById<RelativeLayout>(R.id.endTab).getChildAt(0) as TextView).setTextColor(Color.parseColor("#9d9d9d"))
            findViewById<RelativeLayout>(R.id.endTab).getChildAt(1).visibility = View.GONE
        } else {
            (findViewById<RelativeLayout>(R.id.endTab).getChildAt(0) as TextView).setTextColor(Color.parseColor("#1a1a1a"))
            findViewById<RelativeLayout>(R.id.endTab).getChildAt(1).visibility = View.VISIBLE
            (findViewById<RelativeLayout>(R.id.ingTab).getChildAt(0) as TextView).setTextColor(Color.parseColor("#9d9d9d"))
            findViewById<RelativeLayout>(R.id.ingTab).getChildAt(1).visibility = View.GONE
        }
    }

    /**
     * Only the button label changes here: ING, END and USER_WAIT show the pause text, and
     * HOST_WAIT and PAUSE show the continue text. An unknown status leaves the label as it was but
     * is still stored.
     */
    fun refreshStatus(status: Int) {
        currentStatus = status
        if (currentStatus==OrderVoiceHandler.ING){
            findViewById<TextView>(R.id.pauseOrStartVoiceOrder).text="暂停轮麦"
        }else if (currentStatus==OrderVoiceHandler.HOST_WAIT){
            findViewById<TextView>(R.id.pauseOrStartVoiceOrder).text="继续轮麦"
        }else if (currentStatus==OrderVoiceHandler.END){
            findViewById<TextView>(R.id.pauseOrStartVoiceOrder).text="暂停轮麦"
        }else if (currentStatus==OrderVoiceHandler.USER_WAIT){
            findViewById<TextView>(R.id.pauseOrStartVoiceOrder).text="暂停轮麦"
        }else if (currentStatus==OrderVoiceHandler.PAUSE){
            findViewById<TextView>(R.id.pauseOrStartVoiceOrder).text="继续轮麦"
        }
    }

    /**
     * Stores the latest socket payload for later callbacks, then re-filters and redraws both
     * lists.
     */
    fun refreshData(data: VoiceOrderSocketDataDataContent) {
        currentVoiceData = data
        refreshUser()
    }

    /**
     * Updates only the row at adapter position 0, and only while the in-progress tab is shown.
     */
    fun refreshTime(s: String?) {
        if (!(adapter != null && adapter?.showType == OrderVoiceAdapter.ING)) return
        //更新第一条数据的时间显示

        val layoutManager =
            findViewById<RecyclerView>(R.id.voiceOrderRecycler).layoutManager as LinearLayoutManager
        // findViewByPosition returns null when row 0 is not laid out or has scrolled away, and in
        // that case the update is skipped.
        val childAt = layoutManager.findViewByPosition(0)
        //更新第一条的数据
        val timeText: TextView? = childAt?.findViewById(R.id.voiceTimeText)
        // A null text hides the countdown; an already-hidden view returns early so the visibility
        // is not set again.
        if (s == null) {
            //结束
            if (timeText != null && timeText.visibility == View.GONE) return
            timeText?.visibility = View.GONE
        } else {
            if (timeText != null && timeText.visibility != View.VISIBLE) timeText.visibility = View.VISIBLE
            timeText?.text = s
        }

    }

    /**
     * Refreshing before super.show means the sheet opens with freshly filtered lists.
     */
    override fun show() {
        refreshUser()
        super.show()
    }

    /**
     * Both shared lists are filtered in place by TeapartyUtils. Animations are then cleared before
     * a full notifyDataSetChanged; replaceList is not called here.
     */
    fun refreshUser() {
        TeapartyUtils.filterNextUser(orderVoiceUserIds)
        TeapartyUtils.filterRecordUser(orderVoiceRecords)
        adapter?.clearAnim()
        adapter?.notifyDataSetChanged()
    }

    /**
     * The lists are copied into arrays when the request is built, so later edits do not change a
     * request already in flight.
     */
    private fun requestHostControl(teaPartyId:Int,configOrderVoiceTime:Int,orderVoiceUserIds:MutableList<Long>,orderVoiceRecords:MutableList<VoiceRecordItem>,status:Int,action:Int?){
        HttpTeapartyHostOrderVoiceImpl(teaPartyId, configOrderVoiceTime,
            orderVoiceUserIds.toLongArray(),status,orderVoiceRecords.toTypedArray(),action)
            .request(object : HttpCallBack(){
                override fun onRequestSuccess(json: String?) {
                    // Only the move-to-end action shows a toast on success; ENDUSER requests
                    // succeed silently here, and no failure handler is overridden.
                    if (action!=null&&action == HttpTeapartyHostOrderVoiceImpl.TO_END_ACTION)
                    NetToast.showToast(OrderVoiceHandler.HOST_DO_ACTION_TO_END)
                }
            })
    }

    /**
     * Implemented by the owner, which carries out stop, pause, continue and next.
     */
    interface OnClickControlListener{

        fun stopVoiceOrder(currentVoiceData: VoiceOrderSocketDataDataContent?, stop: Int)
        
        fun pauseOrStartVoiceOrder(currentVoiceData: VoiceOrderSocketDataDataContent?, status: Int)
    }

    /**
     * Passes the volume info from the audio engine's callback straight to the adapter; null is
     * forwarded as-is.
     */
    fun anim(infos: Array<IRtcEngineEventHandler.AudioVolumeInfo>?) {
        adapter?.anim(infos)
    }
}
