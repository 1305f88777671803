/*
 * Buffers incoming pop messages and hands them to listeners one at a time on a timer.
 * handleMessage adds each batch to both the full history and the pending-animation queue, raises
 * the unread count, and starts the timed loop if it is idle. Each run gives the head of the queue
 * to every listener, removes it, trims a backlog and schedules the next run after delayTime.
 * releaseData resets every list and counter and cancels any pending run.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.handler

import android.os.Handler

import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.PopMessageSocketDataData
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.PopMessageSocketDataDataListData

object TeapartyPopMsgHandler : BaseHandler<TeapartyPopMsgHandler.OnReceivePopMsgListener, PopMessageSocketDataData>(), Runnable {
    val allPopMsgs: MutableList<PopMessageSocketDataDataListData> = ArrayList()
    val showAnimPopMsgs: MutableList<PopMessageSocketDataDataListData> = ArrayList()
    /**
     * Counts messages received since the last clear; run never lowers it, only clearUnReadPopMsg
     * and releaseData reset it.
     */
    var unReadSize = 0
    private var timeHandler:Handler? = null
    private var running = false
    /**
     * Delay in milliseconds before each run; a change applies from the next post.
     */
    var delayTime = 500L

    override fun handleMessage(msg: Message<PopMessageSocketDataData>) {
        msg.t?.also {
            allPopMsgs.addAll(it.list)
            showAnimPopMsgs.addAll(it.list)
            unReadSize+=it.list.size
        }
        if (timeHandler == null){
            // The no-argument Handler binds to the calling thread's Looper, so the first message
            // must arrive on a Looper thread, and every run executes there.
            timeHandler = Handler()
        }
        // Only one delayed run is pending at a time; each run reposts itself until
        // showAnimPopMsgs is empty.
        if (!running){
            running = true
            timeHandler?.postDelayed(this,delayTime)
        }
    }

    private fun postToListener(showAnimItem:PopMessageSocketDataDataListData, showAnimPopMsgs:MutableList<PopMessageSocketDataDataListData>, unReadNum:Int, allPopMsgs:MutableList<PopMessageSocketDataDataListData>){
        listeners.forEach {
            it.onReceivePopMsg(showAnimItem,showAnimPopMsgs, unReadNum,allPopMsgs)
        }
    }

    override fun releaseData() {
        super.releaseData()
        allPopMsgs.clear()
        showAnimPopMsgs.clear()
        unReadSize = 0
        timeHandler?.removeCallbacks(this)
        timeHandler = null
        running = false
    }

    override fun run() {
        // Once releaseData has nulled the handler, a run that still fires does nothing and does
        // not reschedule.
        if (timeHandler == null){
            return
        }
        if (showAnimPopMsgs.isEmpty()){
            // Clearing the flag lets the next handleMessage restart the loop.
            running = false
            return
        }
        val showAnimItem = showAnimPopMsgs[0]
        // Listeners get the live lists rather than copies, with the shown item still at index 0
        // during the callback.
        postToListener(showAnimItem,showAnimPopMsgs, unReadSize,allPopMsgs)
        showAnimPopMsgs.remove(showAnimItem)
        // 待播放的消息达到 50 条时，丢弃最早的 31 条
        if (showAnimPopMsgs.size >= 50){
            // The range 0..30 is inclusive, so 31 items go: with 50 pending, 19 remain.
            for (index in 0..30){
                showAnimPopMsgs.removeAt(0)
            }
        }
        timeHandler?.postDelayed(this,delayTime)
    }

    /**
     * Drops pending animations and the unread count but keeps allPopMsgs; the loop stops by itself
     * on its next run.
     */
    fun clearUnReadPopMsg(){
        showAnimPopMsgs.clear()
        unReadSize = 0
    }

    interface OnReceivePopMsgListener {
        fun onReceivePopMsg(popMsgs:PopMessageSocketDataDataListData,showAnimPopMsgs:MutableList<PopMessageSocketDataDataListData>, unReadNum:Int,allPopMsgs:MutableList<PopMessageSocketDataDataListData>)
    }

}
