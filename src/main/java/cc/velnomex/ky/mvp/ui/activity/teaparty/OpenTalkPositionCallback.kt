/*
 * Parses the free-talk position list from the response, builds a position dialog kept on the
 * activity, and shows it. When the dialog reports a slot opened, the activity refreshes online
 * people status.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty

import cc.velnomex.ky.mvp.ui.activity.teaparty.data.FreeTalkPositionListData
import cc.velnomex.ky.mvp.ui.activity.teaparty.dialog.FreeTalkPositionDialog

import com.kotlin.net.callback.HttpCallBack

class OpenTalkPositionCallback(private val activity: TeaPartyMainActivity) : HttpCallBack() {
    override fun onRequestSuccess(json: String?) {
        // A null json body makes Gson return null here.
        val data = gson.fromJson(json, FreeTalkPositionListData::class.java)
        // Assigning the field replaces any earlier dialog reference.
        activity.freeTalkPositionDialog = FreeTalkPositionDialog(activity, activity.teaPartyId.toInt(), data);
        activity.freeTalkPositionDialog!!.apply {
            openTalkCallback = {
                if (activity.mOnlinePeopleAdapter != null) {
                    activity.obtainOnlinePeopleStatusForFreeTalk()
                }
            }
            show()
        }
    }
}
