/*
 * Callbacks a dynamic detail screen gets from its presenter: the post, comment pages, likes,
 * follow and delete results, a setting status and the repost list. Most take a parsed bean that
 * may be null, because the presenter parses whatever body came back. Only the detail load has an
 * error callback, which carries the code and message.
 */
package cc.velnomex.ky.mvp.ui.activity.community.iview

import cc.velnomex.ky.mvp.ui.activity.community.adapter.CommentListAdapter
import cc.velnomex.ky.mvp.ui.activity.community.bean.DeleteCommentBean
import cc.velnomex.ky.mvp.ui.activity.community.bean.DynamicCommentBean
import cc.velnomex.ky.mvp.ui.activity.community.bean.DynamicLikeListBean
import cc.velnomex.ky.mvp.ui.activity.community.bean.ShareDynamicListBean
import com.dalnotra.kotlin.entity.bean.StatusStringBean
import com.dalnotra.kotlin.entity.bean.community.DynamicBean
import org.json.JSONException

interface IDynamicView {

    //详情数据
    fun onDetailResponsed(fromJson: DynamicBean?)

    //动态错误
    fun onDetailErrorResponsed(errorCode: Int, errorMsg: String)

    //评论
    fun onCommentResponsed(
        fromJson: DynamicCommentBean?,
        subCommentListAdapter: CommentListAdapter.SubCommentListAdapter?
    )

    //回复
    fun onReplyResponsed()

    //点赞列表
    fun onLikeListResponsed(fromJson: DynamicLikeListBean?)

    /**
     * 点赞整个话题
     */
    fun onlikeTopicChangedResponsed(fromJson: StatusStringBean?)

    /**
     * 点击关注用户 数据
     */
    @Throws(JSONException::class)
    fun onFollowUserResponsed(json: String?, follow: Boolean)

    /**
     * 删除评论
     */
    fun onCommentDeletedResponsed(fromJson: DeleteCommentBean?)

    /**
     * Receives the status parsed from the topic setting request, which is what the presenter uses
     * to tell whether the post is the viewer's own.
     */
    fun onSettingResponsed(fromJson: StatusStringBean?)

    //动态被转发次数列表
    fun onShareDynamicListResponsed(fromJson: ShareDynamicListBean?)
}
