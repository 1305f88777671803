/*
 * On success, shows a short toast saying that joining the mic is open.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty

import com.dalnotra.kotlin.utils.ToastUtils
import com.kotlin.net.callback.HttpCallBack

class TalkPositionCallback: HttpCallBack(){
    override fun onRequestSuccess(json: String?) {
        ToastUtils.showShort("已开放上麦")
    }
}
