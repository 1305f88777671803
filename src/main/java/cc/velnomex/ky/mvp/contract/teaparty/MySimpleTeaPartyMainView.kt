/*
 * Implements TeaPartyMainContract.ITeaPartyMainView with an empty body for every callback. This
 * includes the loading, tip, success, error, empty and activity-start callbacks from IBaseView. An
 * instance can be passed wherever the main tea party view is required but no reaction to presenter
 * results is wanted, because each argument handed in is dropped.
 */
package cc.velnomex.ky.mvp.contract.teaparty

import android.os.Bundle

import com.dalnotra.kotlin.entity.bean.teaparty.TeaPartyJoinInfoBean
import com.dalnotra.kotlin.entity.bean.teaparty.TeaPartyListBean
import com.dalnotra.kotlin.entity.bean.teaparty.TeaPartyMaterialBean
import com.dalnotra.kotlin.entity.bean.teaparty.TeaPartyOnlineUserBean
import com.dalnotra.kotlin.entity.bean.teaparty.TeaPartyResBean
import com.dalnotra.kotlin.entity.bean.teaparty.TeapartyNoticeBean
import com.dalnotra.kotlin.entity.bean.teaparty.msgchange.MsgChangeUserInfoBean
import com.dalnotra.kotlin.entity.bean.teaparty.msgchange.MsgDetailInfoBean
import com.dalnotra.kotlin.http.net.Optional

class MySimpleTeaPartyMainView : TeaPartyMainContract.ITeaPartyMainView {
    override fun getOnlineTeaPartyUserResult(data: Optional<TeaPartyListBean<TeaPartyOnlineUserBean>>){

    }

    override fun leaveTeaPartyResult() {

    }

    override fun getJoinPartyInfoResult(data: Optional<TeaPartyJoinInfoBean>) {

    }

    override fun unlockMaterialResult() {

    }

    override fun getTeaPartyResResult(data: Optional<TeaPartyResBean>) {

    }

    override fun getTeaPartyMaterialListResult(data: Optional<TeaPartyListBean<TeaPartyMaterialBean>>) {

    }

    override fun addMessageCardResult() {
    }

    override fun changeMessageCardResult() {
    }

    override fun finishActivity() {
    }

    override fun onGetNoticeInfo(t: Optional<TeapartyNoticeBean>) {
    }

    override fun onApplyMicrophoneToHost(t: Optional<Boolean>) {
    }


    /**
     * The nickName argument is ignored here, like every other argument in this class.
     */
    override fun onkickOut(t: Optional<Boolean>, nickName: String) {
    }

    override fun onGetExchangeMsgInfo(t: Optional<MsgDetailInfoBean>) {
    }

    override fun onGetExchangeMsgUserInfo(t: Optional<MsgChangeUserInfoBean>) {
    }

    override fun showLoading() {

    }

    override fun dismissLoading() {

    }

    /**
     * Tips, error messages and empty states are never shown through this view.
     */
    override fun showTip(tipMsg: String) {
    }

    override fun showSuccessView(data: Any) {
    }

    override fun showErrorView(errorMsg: String) {
    }

    override fun showEmptyView() {
    }

    /**
     * Starting an activity does nothing here, so no navigation happens through this view even if a
     * presenter asks for it.
     */
    override fun startActivity(claz: Class<*>, bundle: Bundle?) {
    }

}
