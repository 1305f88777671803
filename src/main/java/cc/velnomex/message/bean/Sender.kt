/*
 * Parcelable message sender; nickName shows a fixed system label when the id is zero or negative,
 * the same test isSystem uses.
 */
package cc.velnomex.message.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Sender(var id:Long,
                  var nickname:String,
                  var avatar:String,
                  var follow:Int,
                  var vip:Vip?):Parcelable{
    fun nickName():String{
        return if (id<=0) "系统消息" else nickname
    }
}
