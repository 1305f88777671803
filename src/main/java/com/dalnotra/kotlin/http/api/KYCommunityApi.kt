/*
 * Describes the community module's endpoints as request objects. Each nested class supplies only a
 * path segment through apiName. The shared default obtainApi prefixes that segment with
 * "community/", so HttpTopicDelete("42") resolves to "community/topic/42/delete". Request
 * parameters come from obtainHttpParam as a fresh map keyed by the server's snake_case names. Most
 * action classes override obtainMethod to POST, while the rest keep HttpApi's default method.
 */
package com.dalnotra.kotlin.http.api

import com.kotlin.net.HttpApi
import com.kotlin.net.HttpMethod

class KYCommunityApi {
    /**
     * Implementers only have to provide apiName; the module prefix and the full path come from the
     * default methods below, so changing the prefix here moves every endpoint in this interface at
     * once.
     */
    interface HttpHomeApi : HttpApi {
        /**
         * 对应的Api
         */
        fun apiName(): String

        /**
         * The trailing slash is what separates the module from apiName when obtainApi joins them,
         * so apiName values must not start with a slash or the path would contain "community//".
         */
        override fun obtainAPiModule(): String {
            return "community/"
        }

        /**
         * Plain concatenation with no separator handling. For example, HttpTopicTop("7", 3) yields
         * "community/topic/7/top", and its status goes in the parameters rather than the path.
         */
        override fun obtainApi(): String {
            return obtainAPiModule() + apiName()
        }

        /**
         * 话题设置列表
         * topic_id	string	是	话题ID
        user_id	string	是	用户ID
        space_id	string		所在空间ID
         */
        class HttpSetting(
            val topicId: String,
            val userId: String,
            val spaceId: String? = null,
        ) : HttpHomeApi {

            override fun apiName(): String {
                return "setting"
            }

            /**
             * space_id is added only when spaceId is non-null, so an absent space sends no key at
             * all; the map's value type is non-null Any, so a null could not be stored anyway.
             */
            override fun obtainHttpParam(): MutableMap<String, Any> {
                return mutableMapOf<String, Any>().also { param ->
                    param["topic_id"] = topicId
                    param["user_id"] = userId
                    spaceId?.let { param["space_id"] = it }
                }
            }
        }

        /**
         * 修改话题封禁状态
        topic_id	string	是	话题ID
        type	int	是
         */
        class HttpTopicChangeBanStatus(
            val topicId: String,
            val type: Int
        ) : HttpHomeApi {

            override fun apiName(): String {
                return "topic/change-ban-status"
            }

            /**
             * type is stored as an Int and sent with no range check; the comment above gives no
             * allowed values for it.
             */
            override fun obtainHttpParam(): MutableMap<String, Any> {
                return mutableMapOf<String, Any>().also { param ->
                    param.put("topic_id", topicId)
                    param.put("type", type)
                }
            }

            override fun obtainMethod(): HttpMethod {
                return HttpMethod.POST
            }
        }

        /**
         * 删除话题
         */
        class HttpTopicDelete(
            val id: String
        ) : HttpHomeApi {

            /**
             * The topic ID travels only in the path, built by string interpolation. With no
             * obtainHttpParam override, the request carries whatever parameters HttpApi provides
             * by default.
             */
            override fun apiName(): String {
                return "topic/$id/delete"
            }

            override fun obtainMethod(): HttpMethod {
                return HttpMethod.POST
            }
        }

        /**
         * 取消/重新 禁言
        user_id	uint	是	用户ID
        status	string	是	allow 解除禁言 banned 禁言
         */
        class HttpUserAllowSay(
            val userId: String,
            val status: String
        ) : HttpHomeApi {

            override fun apiName(): String {
                return "user/allow-say"
            }

            /**
             * status is passed through unchecked, so callers must use one of the two strings
             * listed in the comment above, allow or banned.
             */
            override fun obtainHttpParam(): MutableMap<String, Any> {
                return mutableMapOf<String, Any>().also { param ->
                    param.put("user_id", userId)
                    param.put("status", status)
                }
            }

            override fun obtainMethod(): HttpMethod {
                return HttpMethod.POST
            }
        }

        /**
         * 取消屏蔽用户
         */
        class HttpShieldRemove(
            val id: String
        ) : HttpHomeApi {

            /**
             * Differs from HttpShieldAdd only in the final path segment; the user ID is in the
             * path and no parameters are overridden.
             */
            override fun apiName(): String {
                return "shield/$id/remove"
            }

            override fun obtainMethod(): HttpMethod {
                return HttpMethod.POST
            }
        }

        /**
         * 屏蔽用户
         */
        class HttpShieldAdd(
            val id: String
        ) : HttpHomeApi {

            /**
             * Mirrors HttpShieldRemove, ending in "add"; the ID is the only input and it goes into
             * the path.
             */
            override fun apiName(): String {
                return "shield/$id/add"
            }

            override fun obtainMethod(): HttpMethod {
                return HttpMethod.POST
            }
        }

        /**
         * 精选帖设置
        参数	类型	必传	说明
        top_selected	string	是
         */
        class HttpTopicTopSelected(
            val id: String,
            val topSelected: String
        ) : HttpHomeApi {

            override fun apiName(): String {
                return "topic/$id/top-selected"
            }

            /**
             * topSelected is a String and is sent as given; the comment above lists no accepted
             * values.
             */
            override fun obtainHttpParam(): MutableMap<String, Any> {
                return mutableMapOf<String, Any>().also { param ->
                    param.put("top_selected", topSelected)
                }
            }

            override fun obtainMethod(): HttpMethod {
                return HttpMethod.POST
            }
        }

        /**
         * 修改公告状态
         */
        class HttpSpaceChangeNotice(
            val topicId: String,
            val status: String
        ) : HttpHomeApi {

            override fun apiName(): String {
                return "space/change-notice"
            }

            /**
             * Although the endpoint is under "space/", the first value is sent under the key
             * topic_id, taken from topicId.
             */
            override fun obtainHttpParam(): MutableMap<String, Any> {
                return mutableMapOf<String, Any>().also { param ->
                    param.put("topic_id", topicId)
                    param.put("status", status)
                }
            }

            override fun obtainMethod(): HttpMethod {
                return HttpMethod.POST
            }
        }

        /**
         * 话题置顶/取消置顶
        参数	类型	必传	说明
        status	int	是	0 取消置顶 3 置顶到全版块
         */
        class HttpTopicTop(
            val id: String,
            val status: Int
        ) : HttpHomeApi {

            override fun apiName(): String {
                return "topic/$id/top"
            }

            /**
             * Per the comment above, 0 clears the pin and 3 pins the topic to all sections; other
             * Int values are not rejected here.
             */
            override fun obtainHttpParam(): MutableMap<String, Any> {
                return mutableMapOf<String, Any>().also { param ->
                    param["status"] = status
                }
            }

            override fun obtainMethod(): HttpMethod {
                return HttpMethod.POST
            }
        }

        /**
         * 话题显示/隐藏
        is_show	int	是	1 显示 0隐藏
         */
        class HttpTopicShow(
            val id: String,
            val isShow: Int
        ) : HttpHomeApi {

            override fun apiName(): String {
                return "topic/$id/show"
            }

            /**
             * Visibility is an Int flag, 1 to show and 0 to hide, rather than a Boolean. The value
             * reaches the server unvalidated.
             */
            override fun obtainHttpParam(): MutableMap<String, Any> {
                return mutableMapOf<String, Any>().also { param ->
                    param["is_show"] = isShow
                }
            }

            override fun obtainMethod(): HttpMethod {
                return HttpMethod.POST
            }
        }

        /****
         *
         * 动态详情   */
        class DynamicDetailImpl(val id: Int) : HttpHomeApi {
            /**
             * Takes an Int id where the other classes take String. It overrides neither parameters
             * nor method, so the detail fetch uses HttpApi's defaults with the ID only in the
             * path.
             */
            override fun apiName(): String {
                return "topic/$id"
            }
        }

        /**
         * 取消投票
         * 参数	类型	必传	说明
        id	int	是	投票ID
         */
        class CancelVoteImpl(
            val id: String
        ) : HttpHomeApi {
            /**
             * The vote ID sits in the path as "vote/{id}/cancel", and no body parameters are
             * added.
             */
            override fun apiName(): String {
                return "vote/$id/cancel"
            }

            override fun obtainMethod(): HttpMethod {
                return HttpMethod.POST
            }
        }

        /**
         * 投票
        参数	类型	必传	说明
        option_index	array	是	投票选项
        vote_id	string	是	投票ID
         */
        class VoteImpl(
            val option: List<String>,
            val vote: String
        ) : HttpHomeApi {
            override fun apiName(): String {
                return "vote"
            }

            /**
             * option_index holds the List object itself, so how the array is encoded on the wire
             * depends on whatever consumes this map.
             */
            override fun obtainHttpParam(): MutableMap<String, Any> {
                return mutableMapOf<String, Any>().also { param ->
                    param.put("option_index", option)
                    param.put("vote_id", vote)
                }
            }

            override fun obtainMethod(): HttpMethod {
                return HttpMethod.POST
            }
        }

        /**
         * 话题分享
        参数	类型	必传	说明
        id	int	是	帖子ID
         */
        class TopicShareImpl(
            val id: String
        ) : HttpHomeApi {

            /**
             * Share is recorded by POSTing to the topic's path with no extra parameters.
             */
            override fun apiName(): String {
                return "topic/$id/share"
            }

            override fun obtainMethod(): HttpMethod {
                return HttpMethod.POST
            }

        }

        /**空间关注、取消关注
        参数	类型	必传	说明
        id	int	是	空间ID
        status	int	是	1 关注  0 取消关注   */
        class SpaceStarImpl(
            val id: String,
            val status: Int
        ) : HttpHomeApi {
            override fun apiName(): String {
                return "space/$id/star"
            }

            /**
             * status follows the comment above, 1 to follow and 0 to unfollow. Unlike the topic
             * classes below, both actions share one endpoint.
             */
            override fun obtainHttpParam(): MutableMap<String, Any> {
                return mutableMapOf<String, Any>().also { param ->
                    param.put("status", status)
                }
            }

            override fun obtainMethod(): HttpMethod {
                return HttpMethod.POST
            }
        }

        /****
         * 话题关注
        参数	类型	必传	说明
        id	int	是	帖子ID   */
        class HttpTopicStar(
            val id: String
        ) : HttpHomeApi {
            /**
             * Following a topic uses its own "star" endpoint, with no status parameter;
             * HttpTopicUnStar handles the reverse.
             */
            override fun apiName(): String {
                return "topic/$id/star"
            }

            override fun obtainMethod(): HttpMethod {
                return HttpMethod.POST
            }
        }

        /****
         * 话题取消关注
        参数	类型	必传	说明
        id	int	是	帖子ID   */
        class HttpTopicUnStar(
            val id: String
        ) : HttpHomeApi {

            /**
             * The counterpart of HttpTopicStar, differing only in the "unstar" segment.
             */
            override fun apiName(): String {
                return "topic/$id/unstar"
            }

            override fun obtainMethod(): HttpMethod {
                return HttpMethod.POST
            }
        }

    }
}
