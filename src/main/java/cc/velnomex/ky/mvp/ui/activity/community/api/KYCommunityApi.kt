/*
 * Describes community HTTP requests as small objects, one class per request, all nested in the
 * HttpHomeApi interface that extends HttpCommunityApi. Each class supplies a path through apiName
 * and may also supply a parameter map through obtainHttpParam and an HTTP method through
 * obtainMethod. Classes that skip an override take whatever HttpCommunityApi provides. Several
 * classes share the "topic/list" path and differ only in the map they build, so keys such as
 * search_page, sort, follow and pick select the feed. An instance holds nothing beyond its
 * constructor values and builds its map when asked.
 */
package cc.velnomex.ky.mvp.ui.activity.community.api

import android.text.TextUtils
import com.dalnotra.kotlin.api.HttpCommunityApi
import com.kotlin.net.HttpMethod

/**
 * Has no members of its own and serves only as the enclosing namespace, so callers refer to
 * requests as KYCommunityApi.HttpHomeApi followed by the class name.
 */
class KYCommunityApi {


    /**
     *  Community home page
     */
    interface HttpHomeApi : HttpCommunityApi {

        /**
         * Redeclared abstract so every implementing class must give its own path; some paths embed
         * caller ids, as in FollowUserImpl and PraiseImpl.
         */
        override fun apiName(): String

        /**
         * Home topic list
         * 首页话题列表
         */
        class TopicListImpl(val scrollId: String, val sort: Int) : HttpHomeApi {

            override fun apiName() = "topic/list"

            /**
             * Builds a new map on every call. The page size is fixed at 10, and scroll_id is sent
             * even when empty, unlike in FollowUserListImpl. Example: scrollId "" and sort 2 give
             * {scroll_id="", limit=10, sort=2, search_page="home"}.
             */
            override fun obtainHttpParam(): MutableMap<String, Any> {
                val param = mutableMapOf<String, Any>()
                param["scroll_id"] = scrollId
                param["limit"] = 10
                param["sort"] = sort
                param["search_page"] = "home"
                return param
            }

            override fun obtainMethod() = HttpMethod.POST
        }

        /**
         * Allow users to customize topic classification
         * 允许用户自定义话题分类
         */
        class LabelNavigationImpl : HttpHomeApi {
            /**
             * Overrides only the path, so the parameters and method come from HttpCommunityApi.
             */
            override fun apiName() = "label-navigation"
        }

        /**
         * Customize topic classification
         * 允许用户自定义话题分类
         */
        class LabelNavigationSaveImpl(val navIds: ArrayList<Int>?) : HttpHomeApi {

            override fun obtainMethod() = HttpMethod.POST

            override fun apiName() = "label-navigation/save"

            override fun obtainHttpParam(): MutableMap<String, Any> {
                val param = mutableMapOf<String, Any>()
                // When navIds is null the key is left out and an empty map is returned; an empty
                // list is still sent as nav_ids.
                navIds?.let {
                    param["nav_ids"] = it
                }
                return param
            }

        }

        /**
         * Publish a reply
         * 发布回复
         */
        class DynamicReplyPublishImpl(
            val topic_id: Int?,
            val desc: String? = null,
            val image: String? = null
        ) : HttpHomeApi {

            override fun obtainMethod() = HttpMethod.POST

            override fun obtainHttpParam(): MutableMap<String, Any> {
                val param = mutableMapOf<String, Any>()
                // Each optional field is added only when it is non-null, so a text-only reply with
                // a null image omits the image key; the map's Any value type cannot hold null
                // anyway.
                topic_id?.let {
                    param["topic_id"] = it.toInt()
                }
                image?.let {
                    param["image"] = image
                }
                desc?.let {
                    param["desc"] = it
                }
                return param
            }

            override fun apiName() = "reply/publish"
        }


        /**
         * Follow or unfollow a user
         * 关注/取消关注用户
         */
        class FollowUserImpl(val id: String, val operate: String) : HttpHomeApi {

            /**
             * The id and operate values appear in the path and again in the body. Example: id "42"
             * and operate "follow" give the path user/42/follow and the params id=42 and
             * operate=follow.
             */
            override fun apiName() = "user/${id}/${operate}"

            override fun obtainHttpParam(): MutableMap<String, Any> {
                val param = mutableMapOf<String, Any>()
                param["id"] = id
                param["operate"] = operate
                return param
            }

            override fun obtainMethod() = HttpMethod.POST
        }

        /**
         * 收藏板块
         */
        class FollowSpaceImpl(val id: String, val status: String) : HttpHomeApi {

            /**
             * Only status goes in the body; the space id is carried by the path alone.
             */
            override fun apiName() = "space/${id}/star"

            override fun obtainHttpParam(): MutableMap<String, Any> {
                val param = mutableMapOf<String, Any>()
                param["status"] = status
                return param
            }

            override fun obtainMethod() = HttpMethod.POST
        }

        /**
         * no-follow topic list
         */
        class NoFollowListImpl(val scrollId: String) : HttpHomeApi {

            /**
             * Has no obtainMethod override, so the method comes from the inherited definition,
             * unlike the POST topic/list requests.
             */
            override fun apiName() = "topic/no-follow-list"

            override fun obtainHttpParam(): MutableMap<String, Any> {
                val param = mutableMapOf<String, Any>()
                param["scroll_id"] = scrollId
                param["limit"] = 10
                return param
            }
        }

        /**
         * 收藏的话题
         */
        class DynamicCollectImpl(val offset: Int) : HttpHomeApi {

            override fun apiName() = "topic/stars"

            /**
             * Pages by offset rather than by scroll_id. topic_type is sent as one comma-joined
             * string, not as a list.
             */
            override fun obtainHttpParam(): MutableMap<String, Any> {
                val param = mutableMapOf<String, Any>()
                param["offset"] = offset
                param["limit"] = 10
                param["topic_type"] = "0,6"
                return param
            }
        }


        /**
         * 推荐用户
         */
        class UserRecommendImpl : HttpHomeApi {
            override fun apiName() = "user_recommend/home"
        }

        /**
         * 用户动态
         */
        class UserDynamicImpl(val offset: Int, val userId: String) : HttpHomeApi {

            override fun apiName() = "user-dynamic/topic"

            /**
             * Sends the same search_page value as FollowUserListImpl, but on a different path and
             * with offset paging.
             */
            override fun obtainHttpParam(): MutableMap<String, Any> {
                val param = mutableMapOf<String, Any>()
                param["offset"] = offset
                param["limit"] = 10
                param["user_id"] = userId
                param["search_page"] = "follow_user"
                return param
            }
        }

        /**
         * 题目配置
         */
        class Setting(val topicId: String, val userId: String, val spaceId: String) :
            HttpHomeApi {

            override fun apiName() = "setting"

            /**
             * All three ids are sent as given, including empty strings, since nothing here checks
             * them.
             */
            override fun obtainHttpParam(): MutableMap<String, Any> {
                val param = mutableMapOf<String, Any>()
                param["topic_id"] = topicId
                param["user_id"] = userId
                param["space_id"] = spaceId
                return param
            }
        }

        /**
         * 所有话题板块
         */
        class SubjectListImpl(val offset: Int, val id: String) :
            HttpHomeApi {

            override fun apiName() = "subject-select"

            /**
             * The page size here is 20, double that of the topic lists.
             */
            override fun obtainHttpParam(): MutableMap<String, Any> {
                val param = mutableMapOf<String, Any>()
                param["offset"] = offset
                param["limit"] = 20
                param["space_id"] = id
                return param
            }
        }

        /**
         * 所有话题
         */
        class CommunityTopicListImpl(val map: MutableMap<String, Any>) : HttpHomeApi {

            override fun apiName() = "topic/list"

            /**
             * Returns the caller's own map, not a copy, so any later change the caller makes to
             * that map changes what this request sends.
             */
            override fun obtainHttpParam(): MutableMap<String, Any> {
                return map
            }

            override fun obtainMethod() = HttpMethod.POST
        }

        /**
         * 热门话题
         */
        class HotTopicListImpl(val scrollId: String) : HttpHomeApi {

            override fun apiName() = "topic/list"

            override fun obtainHttpParam(): MutableMap<String, Any> {
                val param = mutableMapOf<String, Any>()
                param["scroll_id"] = scrollId
                param["search_page"] = "hot"
                param["limit"] = 10
                // Reuses topic/list with a fixed sort of 6 and search_page "hot". Only these
                // values tell this request apart from TopicListImpl.
                param["sort"] = 6
                return param
            }

            override fun obtainMethod() = HttpMethod.POST
        }

        /**
         * 关注话题列表（是关注人发的话题，不是关注的"话题"）
         */
        class FollowUserListImpl(val scrollId: String) : HttpHomeApi {

            override fun apiName() = "topic/list"

            override fun obtainHttpParam(): MutableMap<String, Any> {
                val param = mutableMapOf<String, Any>()
                param["follow"] = true
                // TextUtils.isEmpty treats an empty scrollId as absent, so a call with "" sends no
                // scroll_id key at all.
                if (!TextUtils.isEmpty(scrollId)) param["scroll_id"] = scrollId
                param["limit"] = 10
                param["pick"] = false
                param["search_page"] = "follow_user"
                return param
            }

            override fun obtainMethod() = HttpMethod.POST

        }

        /**
         * 关注板块
         */
        class FollowSpaceListImpl(val scrollId: String) : HttpHomeApi {

            override fun apiName() = "topic/list"

            override fun obtainHttpParam(): MutableMap<String, Any> {
                val param = mutableMapOf<String, Any>()
                param["follow"] = true
                // Matches FollowUserListImpl except that search_page is "follow_space"; that value
                // alone separates the two requests.
                if (!TextUtils.isEmpty(scrollId)) param["scroll_id"] = scrollId
                param["limit"] = 10
                param["pick"] = false
                param["search_page"] = "follow_space"
                return param
            }

            override fun obtainMethod() = HttpMethod.POST

        }

        /**
         * 关注话题列表
         */
        class FollowTopicListImpl(val scrollId: String) : HttpHomeApi {

            override fun apiName() = "topic/list"

            override fun obtainHttpParam(): MutableMap<String, Any> {
                val param = mutableMapOf<String, Any>()
                // Here follow is the integer 1 rather than true, and no search_page key is sent.
                // scroll_id is always included, even when empty.
                param["follow"] = 1
                param["scroll_id"] = scrollId
                param["limit"] = 10
                param["pick"] = false
                return param
            }

            override fun obtainMethod() = HttpMethod.POST

        }

        /**
         * Recommended topic
         * 推荐置顶话题
         */
        class SubjectHotListImpl : HttpHomeApi {

            override fun apiName() = "subject/hot-list"

            override fun obtainHttpParam(): MutableMap<String, Any> {
                val param = mutableMapOf<String, Any>()
                // Always asks for the first page, offset 0 with limit 20, so this request takes no
                // paging input.
                param["offset"] = 0
                param["limit"] = 20
                param["is_home"] = 1
                return param
            }
        }

        /**
         * community`s space home
         * 社区板块首页
         */
        class SpaceHomeImpl : HttpHomeApi {
            override fun apiName() = "space/home"
        }

        /**
         * praise or spit
         * 点赞/踩
         */
        class PraiseImpl(val id: String, val type: String) : HttpHomeApi {

            /**
             * Both path segments come from the caller and no parameter map is overridden. Example:
             * id "7" and type "x" give topic/7/x.
             */
            override fun apiName() = "topic/${id}/${type}"
            override fun obtainMethod() = HttpMethod.POST
        }


    }


}
