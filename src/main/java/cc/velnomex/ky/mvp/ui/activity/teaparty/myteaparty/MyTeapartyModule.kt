/*
 * Opens MyTeapartyActivity through JumpUtil by its full class name, so moving or renaming that
 * class breaks this call.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.myteaparty

import android.content.Context

import com.dalnotra.kotlin.utils.JumpUtil

object MyTeapartyModule {

    fun toMyTeapartyActivity(context: Context){
        JumpUtil.jump(context,"cc.velnomex.ky.mvp.ui.activity.teaparty.myteaparty.MyTeapartyActivity")
    }
}
