/*
 * Sends the network requests behind a dynamic detail screen and hands each result to an
 * IDynamicView. Each method builds a request object, binds it to the inherited act with
 * requestBindActivity, parses the body with the inherited gson on success, and forwards it through
 * pre?.get(), so nothing is delivered when that yields null. Only the detail request forwards
 * errors; the others report successes alone. Comment likes differ: they update the given item and
 * adapter directly and never call the view.
 */
package cc.velnomex.ky.mvp.ui.activity.community.presenter

import cc.velnomex.ky.mvp.ui.activity.community.adapter.CommentListAdapter
import cc.velnomex.ky.mvp.ui.activity.community.api.DynamicCommentDeleteImpl
import cc.velnomex.ky.mvp.ui.activity.community.api.DynamicCommentListImpl
import cc.velnomex.ky.mvp.ui.activity.community.api.DynamicDetailImpl
import cc.velnomex.ky.mvp.ui.activity.community.api.DynamicLikeCommentImpl
import cc.velnomex.ky.mvp.ui.activity.community.api.DynamicLikeListImpl
import cc.velnomex.ky.mvp.ui.activity.community.api.DynamicReplyPublishImpl
import cc.velnomex.ky.mvp.ui.activity.community.api.KYCommunityApi
import cc.velnomex.ky.mvp.ui.activity.community.api.ShareDynamicListImpl
import cc.velnomex.ky.mvp.ui.activity.community.bean.CommentItem
import cc.velnomex.ky.mvp.ui.activity.community.bean.DeleteCommentBean
import cc.velnomex.ky.mvp.ui.activity.community.bean.DynamicCommentBean
import cc.velnomex.ky.mvp.ui.activity.community.bean.DynamicLikeListBean
import cc.velnomex.ky.mvp.ui.activity.community.bean.ShareDynamicListBean
import cc.velnomex.ky.mvp.ui.activity.community.iview.IDynamicView
import com.dalnotra.kotlin.base.BPresenter
import com.dalnotra.kotlin.entity.bean.StatusStringBean
import com.dalnotra.kotlin.entity.bean.community.DynamicBean
import com.dalnotra.kotlin.http.api.KYCommunityApi.HttpHomeApi.HttpSetting
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter
import com.kotlin.net.HttpConfig
import com.kotlin.net.callback.HttpCallBack
import org.json.JSONException

class DynamicPre : BPresenter<IDynamicView>() {


    /**
     * 动态详情
     */
    fun getDetail(
        id: Int,
        showLoading: Boolean = true
    ) {
        // With showLoading true the callback gets HttpConfig.currentLoading(); with false it gets
        // null. Most requests below repeat this pattern.
        DynamicDetailImpl(id).requestBindActivity(object : HttpCallBack(if (showLoading) HttpConfig.currentLoading() else null) {
            override fun onRequestSuccess(json: String?) {
                val fromJson = gson.fromJson(json, DynamicBean::class.java)
                pre?.get()?.onDetailResponsed(fromJson)
            }

            // Base handling runs first, then the code and message go to the view so the screen can
            // react to the failure.
            override fun onRequestError(errorCode: Int, errorMsg: String) {
                super.onRequestError(errorCode, errorMsg)
                pre?.get()?.onDetailErrorResponsed(errorCode, errorMsg)
            }
        }, act)

    }

    /**
     * 评论
     */
    fun getCommentList(
        topic_id: Int,
        sort: Int = 0,
        offset: Int = 0,
        limit: Int = 10,
        reply_id: Int? = null,//楼中楼回复
        subCommentListAdapter: CommentListAdapter.SubCommentListAdapter? = null,
        showLoading: Boolean = true
    ) {
        // One call serves top-level comments or, with reply_id set, the replies inside one
        // comment; offset and limit page them, 10 at a time by default.
        DynamicCommentListImpl(topic_id, sort, offset, limit, reply_id).requestBindActivity(
            object : HttpCallBack(if (showLoading) HttpConfig.currentLoading() else null) {
                override fun onRequestSuccess(json: String?) {
                    val fromJson = gson.fromJson(json, DynamicCommentBean::class.java)
                    // subCommentListAdapter is returned untouched so the view knows which nested
                    // list the page belongs to; it is null unless the caller passed one.
                    pre?.get()?.onCommentResponsed(fromJson, subCommentListAdapter)
                }
            }, act
        )

    }

    /**
     * 回复
     */
    fun reply(
        topic_id: Int,
        desc: String? = null,
        image: String? = null,
        reply_id: Int? = null,//楼中楼回复
        is_forward: Boolean = false,
        at_user_id: Long? = null,
        id: Int? = null,
        showLoading: Boolean = true
    ) {
        // The constructor takes reply_id second, ahead of desc and image, so its argument order
        // differs from this method's parameters.
        DynamicReplyPublishImpl(
            topic_id,
            reply_id,
            desc,
            image,
            is_forward,
            at_user_id,
            id
        ).requestBindActivity(
            object : HttpCallBack(if (showLoading) HttpConfig.currentLoading() else null) {
                // The body is not parsed; the view only learns that the reply succeeded.
                override fun onRequestSuccess(json: String?) {
                    pre?.get()?.onReplyResponsed()
                }
            }, act
        )
    }

    /**
     * 点赞列表
     */
    fun getLikeList(
        topic_id: Int,
        offset: Int = 0,
        limit: Int = 10,
        showLoading: Boolean = true
    ) {
        DynamicLikeListImpl(topic_id, offset, limit).requestBindActivity(
            object : HttpCallBack(if (showLoading) HttpConfig.currentLoading() else null) {
                override fun onRequestSuccess(json: String?) {
                    val fromJson = gson.fromJson(json, DynamicLikeListBean::class.java)
                    pre?.get()?.onLikeListResponsed(fromJson)
                }
            }, act
        )
    }


    /**
     * 点击关注用户
     */
    fun followUser(
        userId: String,
        isFollow: Boolean = true,
        showLoading: Boolean = true
    ) {
        KYCommunityApi.HttpHomeApi.FollowUserImpl(
            userId,
            operate = if (isFollow) "star" else "unstar",
        ).requestBindActivity(
            object : HttpCallBack(if (showLoading) HttpConfig.currentLoading() else null) {
                @Throws(JSONException::class)
                override fun onRequestSuccess(json: String?) {
                    // The raw body goes on unparsed with isFollow, so the view parses it itself
                    // and knows which way the toggle went; hence the JSONException declaration.
                    pre?.get()?.onFollowUserResponsed(json, isFollow)
                }
            }, act
        )
    }

    /**
     * 点赞整个话题
     */
    fun likeTopicChange(
        topic_id: Int,
        isPraise: Boolean,
        showLoading: Boolean = true
    ) {
        // The topic id is sent as a string, and isPraise picks praise or unpraise.
        KYCommunityApi.HttpHomeApi.PraiseImpl(
            topic_id.toString(),
            type = if (isPraise) "praise" else "unpraise",
        ).requestBindActivity(
            object : HttpCallBack(if (showLoading) HttpConfig.currentLoading() else null) {
                override fun onRequestSuccess(json: String?) {
                    val gsonFrom = gson.fromJson(json, StatusStringBean::class.java)
                    pre?.get()?.onlikeTopicChangedResponsed(gsonFrom)
                }
            }, act
        )
    }

    /**
     * 点赞评论
     */
    fun likeComent(
        reply_id: Int,
        isPraise: Boolean,
        itemData: CommentItem,
        adapter: BaseRecyclerAdapter<CommentItem>,
        loading: Boolean = true,
    ) {
        DynamicLikeCommentImpl(
            reply_id,
            isPraise,
        ).requestBindActivity(
            object : HttpCallBack(null) {
                override fun onRequestSuccess(json: String?) {
                    // The flag flips from its current value rather than from isPraise, and the
                    // count follows it: is_praise 0 and praise_count 5 become 1 and 6, while
                    // is_praise 1 and count 6 become 0 and 5. Any nonzero flag is handled like 1.
                    itemData.is_praise = if (itemData.is_praise == 0) 1 else 0//改变状态
                    itemData.praise_count = if (itemData.is_praise == 0)
                        itemData.praise_count - 1
                    else itemData.praise_count + 1
                    itemData.praise_count
                    // The whole adapter is redrawn so the new like state and count appear.
                    adapter.notifyDataSetChanged()
                }
            }, act
        )
    }

    /**
     * 删除评论
     */
    fun deleteComment(
        replyId: Int,
        showLoading: Boolean = true
    ) {
        DynamicCommentDeleteImpl(replyId)
            .requestBindActivity(
                object : HttpCallBack(if (showLoading) HttpConfig.currentLoading() else null) {
                    override fun onRequestSuccess(json: String?) {
                        val fromJson = gson.fromJson(json, DeleteCommentBean::class.java)
                        pre?.get()?.onCommentDeletedResponsed(fromJson)
                    }
                }, act
            )
    }

    /**
     * 判断是否为自己的动态
     */
    fun getTopicSetting(topicId: Int, userId: String, spaceId: String?) {
        // The topic id is sent as a string, spaceId may be null, and the callback is built with no
        // argument since this request has no showLoading switch.
        HttpSetting(
            topicId = topicId.toString(),
            userId = userId,
            spaceId
        ).requestBindActivity(
            object : HttpCallBack() {
                override fun onRequestSuccess(json: String?) {
                    pre?.get()?.onSettingResponsed(gson.fromJson(json, StatusStringBean::class.java))
                }
            }, act
        )
    }

    /**
     * 动态被转发列表
     */
    fun getShareDynamicList(
        link_topic_id: Int,
        topic_type: Int = 6,
        offset: Int = 0,
        limit: Int = 10,
        showLoading: Boolean = true
    ) {
        // The constructor takes offset and limit first, ahead of link_topic_id; topic_type
        // defaults to 6 and is forwarded as given.
        ShareDynamicListImpl(offset, limit, link_topic_id, topic_type).requestBindActivity(
            object : HttpCallBack(if (showLoading) HttpConfig.currentLoading() else null) {
                override fun onRequestSuccess(json: String?) {
                    val fromJson = gson.fromJson(json, ShareDynamicListBean::class.java)
                    pre?.get()?.onShareDynamicListResponsed(fromJson)
                }
            }, act
        )
    }


}
