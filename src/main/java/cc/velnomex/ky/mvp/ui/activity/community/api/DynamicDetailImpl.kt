/*
 * Requests one topic, with its id placed in the path.
 */
package cc.velnomex.ky.mvp.ui.activity.community.api

/**
 * 帖子详情
 */
class DynamicDetailImpl(val id: Int) : KYCommunityApi.HttpHomeApi {

    override fun apiName(): String {
        return "topic/$id"
    }
}
