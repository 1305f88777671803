/*
 * Callbacks for a community home screen: a voice room result, a feed page flagged by isRefresh,
 * and a further page.
 */
package cc.velnomex.ky.mvp.ui.activity.community.iview

import com.dalnotra.kotlin.entity.bean.community.TopicDetailItemBean
import com.live.chat.bean.VoiceRoomInfoBean

interface IKYCommunityHomeView {

    fun onResponseRoomList(result: VoiceRoomInfoBean)

    fun refreshAdapterUI(list: List<TopicDetailItemBean>, isRefresh: Boolean)

    fun moreAdapterUI(list: List<TopicDetailItemBean>)
}
