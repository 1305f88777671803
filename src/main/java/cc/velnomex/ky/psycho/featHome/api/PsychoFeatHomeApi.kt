/*
 * Describes the meditation home feature's HTTP endpoints as small request objects. Each nested
 * class supplies only a path segment, which the interface joins under a shared module prefix.
 * Paged requests turn a page number into offset and limit parameters. The star-delete request also
 * switches the method to POST.
 */
package cc.velnomex.ky.psycho.featHome.api

import com.kotlin.net.HttpApi
import com.kotlin.net.HttpMethod

/**
 * Describe: 基架首页api
 */
interface PsychoFeatHomeApi : HttpApi {

    /**
     * api模块名称
     */
    override fun obtainAPiModule(): String {
        return "ky_meditation/"
    }

    /**
     * 以api结尾
     */
    override fun obtainApi(): String {
        // For example, "ky_meditation/" plus "category-new" gives "ky_meditation/category-new", so
        // the prefix's trailing slash separates the two parts.
        return obtainAPiModule() + apiName()
    }

    /**
     * Every implementation must supply this segment, because obtainApi builds the full path from
     * it.
     */
    fun apiName(): String

    /**
     * 冥想分类
     */
    class HttpGetMeditationCategoryImpl : PsychoFeatHomeApi {
        override fun apiName(): String {
            return "category-new"
        }
    }

    /**
     * 冥想课程
     */
    class HttpGetMeditationPageDataImpl(
        private val tabId: String,
        private val page: Int
    ) : PsychoFeatHomeApi {
        override fun apiName(): String {
            // The tab id becomes part of the path rather than a parameter.
            return "category-new/$tabId/course"
        }

        override fun obtainHttpParam(): Map<String, *> {
            val params = mutableMapOf<String, Any>()
            // The page here counts from zero with a fixed size of 10, so page 0 gives offset 0 and
            // page 2 gives offset 20.
            params["offset"] = page * 10
            params["limit"] = 10
            return params
        }
    }

    /**
     * 我的课程
     */
    class HttpGetUserCoursesImpl(
        var currentPage: Int
    ) : PsychoFeatHomeApi {
        override fun apiName(): String {
            return "user/courses"
        }

        override fun obtainHttpParam(): Map<String, *> {
            val param = mutableMapOf<String, Any>()
            // The page counts from one, so page 1 gives offset 0 and page 3 gives offset 40.
            param["offset"] = (currentPage - 1) * limit
            param["limit"] = limit
            return param
        }

        companion object {
            /**
             * One constant sets both the limit and the offset step, which keeps pages from
             * overlapping.
             */
            const val limit = 20
        }
    }

    class HttpGetNoiseCategoriesImpl : PsychoFeatHomeApi {
        override fun apiName(): String {
            return "sound-tools/categories"
        }
    }

    /**
     * 噪音
     */
    class HttpGetNoisePageDataImpl(private val categoryId: String) :
        PsychoFeatHomeApi {
        override fun apiName(): String {
            return "sound-tools/sound"
        }

        override fun obtainHttpParam(): Map<String, *> {
            val params = mutableMapOf<String, Any>()
            params["category_id"] = categoryId
            return params
        }
    }

    /**
     * 收藏的
     */
    class HttpGetSoundStarImpl(
        var currentPage: Int
    ) : PsychoFeatHomeApi {
        override fun apiName(): String {
            return "sound-tools/star"
        }

        override fun obtainHttpParam(): Map<String, *> {
            val param = mutableMapOf<String, Any>()
            // This uses the same one-based paging as the user courses request.
            param["offset"] = (currentPage - 1) * limit
            param["limit"] = limit
            return param
        }

        companion object {
            const val limit = 20
        }
    }

    /**
     * 取消收藏
     */
    class HttpSoundStarDelImpl(
        var id: Int
    ) : PsychoFeatHomeApi {
        override fun apiName(): String {
            // The starred item's id is placed in the path.
            return "sound-tools/star/${id}/delete"
        }

        override fun obtainMethod(): HttpMethod {
            return HttpMethod.POST
        }

        override fun obtainHttpParam(): Map<String, *>? {
            // No parameter map is supplied, so the id travels only in the path.
            return null
        }
    }
}
