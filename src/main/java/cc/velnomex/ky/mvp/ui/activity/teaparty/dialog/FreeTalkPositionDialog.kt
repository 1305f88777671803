/*
 * Shows a bottom sheet listing the users in a FreeTalkPositionListData result. Each row shows the
 * user's avatar, nickname and answer state. Each row's two buttons send a request through
 * HttpTeapartyControlFreeTalkImpl for this party and that row's user, allowing or refusing them.
 * The dialog closes once that request succeeds. The bottom button only calls openTalkCallback,
 * which the caller must assign. The close icon and a cancel both just dismiss. The list is filled
 * once in init, so changed data needs a new dialog.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import cc.velnomex.ky.R
import cc.velnomex.ky.mvp.ui.activity.teaparty.api.HttpTeapartyControlFreeTalkImpl
import cc.velnomex.ky.mvp.ui.activity.teaparty.data.FreeTalkPositionListData
import cc.velnomex.ky.mvp.ui.activity.teaparty.data.FreeTalkPositionListDataResult

import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView
import com.kotlin.net.callback.HttpCallBack
import com.kotlin.ui.widget.dialog.BottomDialog
import com.noober.background.view.BLTextView

class FreeTalkPositionDialog(context: Context, val tepartyId: Int , dataList:FreeTalkPositionListData) : BottomDialog(context, R.style.fitWindow), DialogInterface.OnCancelListener {


    /**
     * Status codes compared with to_partner_status: 0 means no answer yet, 1 agreed, 2 refused.
     */
    var WAIT = 0 //未回应
        private set
    val YES = 1 //同意
    val NO = 2 //不同意

    /**
     * Stays null until the caller sets it, and then the bottom button does nothing.
     */
    var openTalkCallback: (() -> Unit)? =null

    inner class MyAdapter: BaseRecyclerAdapter<FreeTalkPositionListDataResult>(context) {

        override fun onCreateViewLayoutID(viewType: Int): Int {
            return R.layout.layout_item_free_talk_position
        }

        override fun onBindViewHolder(baseHolder: BaseViewHolder?, position: Int) {
            val result = mList[position]
            baseHolder?.let {
                val headerView = it.get<AppCompatImageView>(R.id.headerView)
                val nickNameView = it.get<TextView>(R.id.nickName)
                val waitView = it.get<View>(R.id.waitView)
                val completeView = it.get<TextView>(R.id.completeView)
                val okFreeTalkView = it.get<View>(R.id.okFreeTalkView)
                val noFreeTalkView = it.get<View>(R.id.noFreeTalkView)
                ImageLoader.loadHeader(context, result.avatar, headerView)
                nickNameView.text = result.nickname
                // Only an exact WAIT shows the waiting view. Any other code shows the finished
                // label, and every code except YES reads as refused, so a status of 3 would show
                // 已拒绝.
                if(result.to_partner_status == WAIT){
                    waitView.visibility = View.VISIBLE
                    completeView.visibility = View.GONE
                }else{
                    waitView.visibility = View.GONE
                    completeView.visibility = View.VISIBLE
                    completeView.text ="${if (result.to_partner_status == YES) "已同意" else "已拒绝"}"
                }
                noFreeTalkView.setOnClickListener(object : KYClickListener(){
                    override fun dealClick(v: View?) {
                        // The row's id is widened to Long for the request, and the button is wired
                        // on every bind, so a recycled row always targets its current user.
                        handleFreeTalk(canSitAndFreeTalk = false,toUserId = result.id.toLong())
                    }
                })
                okFreeTalkView.setOnClickListener(object : KYClickListener(){
                    override fun dealClick(v: View?) {
                        handleFreeTalk(canSitAndFreeTalk = true,toUserId = result.id.toLong())
                    }
                })
            }
        }

    }

    /**
     * Only success is handled here: on success the dialog dismisses, and no failure handling is
     * defined in this callback, so a failed request leaves the dialog open.
     */
    fun handleFreeTalk(canSitAndFreeTalk: Boolean , toUserId :Long){
        val httpTeapartyControlFreeTalkImpl = HttpTeapartyControlFreeTalkImpl(tepartyId, to_user_id = toUserId, canFreeTalk = canSitAndFreeTalk)
        httpTeapartyControlFreeTalkImpl.request(object : HttpCallBack(){
            override fun onRequestSuccess(json: String?) {
                dismiss()
            }

        })
    }

    init {
        setOnCancelListener(this)
        setContentView(R.layout.layout_dialog_free_talk_position)

        val adapter = MyAdapter()
        findViewById<MRecyclerView>(R.id.recylerView).adapter = adapter

        findViewById<AppCompatImageView>(R.id.ivClose).setOnClickListener(object : KYClickListener(){
            override fun dealClick(v: View?) {
                dismiss()
            }
        })

        // Uses a plain click listener, unlike the other buttons, and does not dismiss the dialog
        // itself.
        findViewById<BLTextView>(R.id.tvBottomBtn).setOnClickListener {
            openTalkCallback?.invoke()
        }

        // Runs after the adapter is attached to the recycler view, so the rows bind from this
        // list.
        adapter.replaceList(dataList.result)

    }

    /**
     * Dismisses on cancel, so a back press or outside tap closes the dialog the same way the close
     * icon does.
     */
    override fun onCancel(dialog: DialogInterface?) {
        dismiss()
    }
}
