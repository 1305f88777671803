/*
 * Toggles whether the current user follows the user shown on a detail page. switchFollowStatus is
 * the entry point: if the bean reports the user as already followed, it first asks for
 * confirmation in a two-button dialog; otherwise it follows at once. Both paths go through
 * updateFollowStatus. That method logs a click event, sends the request, and on success changes
 * the same ResultBean before calling the caller's callback. The caller can then redraw from the
 * updated bean.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.community.userDetail.utils

import android.app.Activity
import cc.velnomex.kymeditation.fennotra.model.bean.StringBean
import cc.velnomex.kymeditation.fennotra.model.bean.UserHomeBean
import cc.velnomex.kymeditation.fennotra.view.activities.community.userDetail.api.KYUserDetailApi
import com.dalnotra.kotlin.commom.enums.Records
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.dalnotra.kotlin.widget.dialog.common.DialogHelper
import com.dalnotra.kotlin.widget.dialog.common.OnOptionListener
import com.kotlin.net.NetToast
import com.kotlin.net.callback.HttpCallBack

object UserDetailApiUtil {
    //修改关注状态
    fun switchFollowStatus(
        activity : Activity,
        resultBean : UserHomeBean.ResultBean,
        onSwitchSuccess: () -> Unit
    ) {
        if (resultBean.isFollowed) {
            //取消
            DialogHelper.showIosDoubleButtonDialog(activity,"确定要取消关注？","","取消","确定",object : OnOptionListener {
                // Only onRight continues with the unfollow request. onLeft is empty, so that
                // button sends nothing and leaves the bean unchanged.
                override fun onRight() {
                    updateFollowStatus(resultBean,onSwitchSuccess,false)
                }

                override fun onLeft() {
                }

            })

        } else {
            //关注
            updateFollowStatus(resultBean,onSwitchSuccess,true)
        }
    }

    //修改关注
    private fun updateFollowStatus(resultBean: UserHomeBean.ResultBean,onCallBack : ()->Unit,isFollow : Boolean) {

        // Only the event label differs between follow and unfollow. Both events are recorded
        // against the personal home page with the target's id and nickname.
        if (isFollow) {
            UMUtils.event(RecordUtils.FollowClick("关注",  "个人", Records.PTCommunityPage.GeRenZhuYe, "${resultBean.id}", resultBean.nickname))
        } else {
            UMUtils.event(RecordUtils.FollowClick("取消关注",  "个人", Records.PTCommunityPage.GeRenZhuYe, "${resultBean.id}", resultBean.nickname))
        }
        // isFollow tells the request which direction to apply. The id is sent as a string.
        KYUserDetailApi.HttpUpdateUserFollowImpl(resultBean.id.toString(),isFollow)
                .request(object : HttpCallBack(){
                    override fun onRequestSuccess(json: String?) {
                        // If the body is null, or parsing yields null, the call ends silently:
                        // there is no toast and no callback. Only onRequestSuccess is overridden
                        // here.
                        json?.let {
                            gson.fromJson(json,StringBean::class.java)?.let {
                                if (it.isSuc) {
                                    if (isFollow) {
                                        //关注成功
                                        resultBean.apply {
                                            // The counts are adjusted locally rather than fetched
                                            // again. For example, fans_count 10 becomes 11 after a
                                            // follow and returns to 10 after the unfollow.
                                            is_stars = 1
                                            fans_count++
                                        }
                                    } else {
                                        //取消关注成功
                                        resultBean.apply {
                                            is_stars = 0
                                            fans_count--
                                        }
                                    }
                                    // This runs only after the bean fields are changed, so the
                                    // caller sees the new values.
                                    onCallBack.invoke()
                                } else {
                                    // When the server reports failure, the bean keeps its old
                                    // values.
                                    NetToast.showToast("操作失败")
                                }
                            }
                        }
                    }
                })


    }
}
