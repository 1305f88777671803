/*
 * Describes the community-module requests for space categories and spaces. Each nested class fixes
 * an apiName, its parameters and, for writes, POST, while the base class prefixes "community/" to
 * form the path and defaults to GET. Models build a fresh instance per call and run doRequest on
 * it, and obtainHttpParam reads the instance's fields when it is called.
 */
package cc.velnomex.ky.mvp.model.space

import cc.velnomex.ky.common.utils.CoroutineHttpApi
import com.dalnotra.kotlin.utils.SPUtils
import com.kotlin.net.HttpMethod

abstract class HttpSpaceCategoryApi private constructor():CoroutineHttpApi(){

    override fun obtainApi(): String {
        return obtainAPiModule()+apiName
    }

    override fun obtainMethod(): HttpMethod {
        return HttpMethod.GET
    }

    override fun obtainAPiModule(): String {
        return "community/"
    }

    abstract var apiName:String

    /**
     * Asks for categories with only_category=1 and must_recommend=0, which is its only difference
     * from ListLeft.
     */
    class Recommend:HttpSpaceCategoryApi(){
        override var apiName: String = "space-category"
        override fun obtainHttpParam(): Map<String, *>? {
            val params = mutableMapOf<String, Any>()
            params["only_category"] = 1
            params["must_recommend"] = 0
            return params
        }
    }

    /**
     * Requests "community/user/info" for the current user, reading the id from SPUtils when the
     * parameters are built; the map is typed Any? so the value is accepted even if it is null.
     */
    class IsStar:HttpSpaceCategoryApi(){
        override var apiName: String = "user/info"
        override fun obtainHttpParam(): Map<String, *>? {
            val params = mutableMapOf<String, Any?>()
            params["user_id"] = SPUtils.getString("user_id")
            return params
        }
    }

    /**
     * Sends the chosen category ids as one list value under space_category_ids, leaving its
     * encoding to CoroutineHttpApi.
     */
    class Collect(val ids:List<Int>):HttpSpaceCategoryApi(){
        override var apiName: String = "space-category-collect"
        override fun obtainHttpParam(): Map<String, *>? {
            val params = mutableMapOf<String, Any>()
            params["space_category_ids"] = ids
            return params
        }

        override fun obtainMethod(): HttpMethod {
            return HttpMethod.POST
        }

    }

    class IsBlock(var spaceId: Int):HttpSpaceCategoryApi(){
        /**
         * The path is computed once when the object is created, so reassigning spaceId afterwards
         * does not change the URL; for spaceId 7 it is "community/space/7/is-black".
         */
        override var apiName: String = "space/${spaceId}/is-black"
        override fun obtainHttpParam(): Map<String, *>? {
            return null
        }
    }

    /**
     * Shares the star path with Follow but always posts status 0, so it behaves like
     * Follow(spaceId, 0).
     */
    class UnStar(var spaceId: Int):HttpSpaceCategoryApi(){
        override var apiName: String = "space/${spaceId}/star"
        override fun obtainHttpParam(): Map<String, *>? {
            val params = mutableMapOf<String, Any>()
            params["status"] = 0
            return params
        }

        override fun obtainMethod(): HttpMethod {
            return HttpMethod.POST
        }
    }

    class ListLeft:HttpSpaceCategoryApi(){
        override var apiName: String = "space-category"

        override fun obtainHttpParam(): Map<String, *>? {
            val params = mutableMapOf<String, Any>()
            params["only_category"] = 1
            params["must_recommend"] = 1
            return params
        }
    }

    /**
     * Differs from ListLeft by sending only_category=0 and no must_recommend key.
     */
    class ListLeft2:HttpSpaceCategoryApi(){
        override var apiName: String = "space-category"

        override fun obtainHttpParam(): Map<String, *>? {
            val params = mutableMapOf<String, Any>()
            params["only_category"] = 0
            return params
        }
    }

    class ListRight(var categoryId:Int,var currentPage:Int):HttpSpaceCategoryApi(){
        /**
         * The page size is fixed at 20, and lazy only delays creating that constant.
         */
        val limit by lazy {
            20
        }
        override var apiName: String = "space"
        override fun obtainHttpParam(): Map<String, *>? {
            val params = mutableMapOf<String, Any>()
            params["space_category_id"] = categoryId
            // Pages are 1-based: page 1 gives offset 0, and page 3 gives (3-1)*20 = 40.
            params["offset"] = (currentPage-1)*limit
            params["limit"] = limit
            return params
        }
    }


    class Search(var keyword: String,var currentPage:Int):HttpSpaceCategoryApi(){
        val limit by lazy {
            20
        }
        override var apiName: String = "space/search-title"
        override fun obtainHttpParam(): Map<String, *>? {
            val params = mutableMapOf<String, Any>()
            params["title"] = keyword
            params["offset"] = (currentPage-1)*limit
            params["limit"] = limit
            return params
        }

    }

    class Follow(var spaceId:Int,var status:Int):HttpSpaceCategoryApi(){
        override var apiName: String = "space/${spaceId}/star"
        override fun obtainHttpParam(): Map<String, *>? {
            val params = mutableMapOf<String, Any>()
            params["status"] = status
            return params
        }

        override fun obtainMethod(): HttpMethod {
            return HttpMethod.POST
        }
    }
}
