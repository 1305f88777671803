/*
 * Static helpers for tea party screens: a time-range formatter, navigation to a party's detail
 * page, and an entry gate to a party room. The gate checks microphone permission, any open voice
 * room and the tea party floating window, in that order, before starting TeaPartyMainActivity. The
 * companion also holds a nullable identity-verification callback.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.myteaparty

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent

import cc.velnomex.ky.mvp.ui.activity.teaparty.TeaPartyMainActivity
import cc.velnomex.ky.mvp.ui.widget.floatwindow.teaparty.TeaPartyFloatWindow

import com.dalnotra.kotlin.utils.CommonToastUtils
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.PermissionUtils
import com.dalnotra.kotlin.utils.kJumpLocal
import com.kotlin.net.NetToast
import com.live.chat.RoomMinUtils

import java.text.SimpleDateFormat
import java.util.Date

class MyTeapartyUtil {
    companion object{
        /**
         * start and end are in seconds and are multiplied by 1000 for Date; the default time zone
         * and locale apply. The end shows only HH:mm, so a range past midnight gives no end date.
         */
        fun formatTime(start: Long, end: Long): String {
            val dateFormat = SimpleDateFormat("MM月dd日 HH:mm")
            val dateFormat1 = SimpleDateFormat("HH:mm")
            return dateFormat.format(Date(start * 1000)) + "-" +dateFormat1.format(Date(end * 1000))
        }

        /**
         * 跳转至茶话详情页
         */
        fun goTeaPartyDetailActivity(context: Context, id: Int) {
            val id = id
            val bundle = Intent()
            // The Intent serves only to build the extras bundle passed to JumpUtil, with the id
            // stored as an Int under "id".
            bundle.putExtra("id", id)
            JumpUtil.jump(context,"cc.velnomex.ky.mvp.ui.activity.teaparty.TeaPartyDetailActivity",bundle.extras)
        }

        fun goTeaPartyConversation(context: Activity, partyId: String) {
            if (!PermissionUtils.checkPermission(context, Manifest.permission.RECORD_AUDIO)) {
                PermissionUtils.openSettingActivity(context,"茶话会功能需要麦克风权限")
            }else if(RoomMinUtils.isShow()){
                NetToast.showToast("你已参加其他语音房")
            }else{
                val floatInstance = TeaPartyFloatWindow.getInstance(context)
                // An open floating window for the same party lets the user back in; a different
                // party id blocks entry.
                if (floatInstance.hasShowFloat && partyId != floatInstance.bundle.getString("teaparty_id")) {
                    CommonToastUtils.showToast(context,"你已参加其他茶话会")
                    return
                }
                val tPId = partyId
                val bundle = Intent()
                bundle.putExtra("teaparty_id", tPId)
                bundle.putExtra("COME_FROM_MIN", floatInstance.hasShowFloat) // 是否是从茶话会小窗进入茶话会
                context.kJumpLocal(TeaPartyMainActivity::class.java,bundle.extras)
                // Closes the calling activity after starting the room.
                context.finish()
            }
        }

        //身份认证
        var createIdentitySuccess:((activity:Activity,partyId: String)->Unit)? = null
    }
}
