/*
 * Describes the space/apply request, which sends the five constructor values as parameters using
 * POST.
 */
package cc.velnomex.ky.mvp.ui.activity.spacecreate.api

import com.dalnotra.kotlin.api.HttpCommunityApi
import com.kotlin.net.HttpMethod

class HttpSpaceCreateImpl(val title: String, //空间名称
                          val summary: String, //空间描述
                          val member_name: String, //姓名
                          val category_id: Long, //分类
                          val head_image: String) : HttpCommunityApi {

    /**
     * Each key is the name of its constructor property, and the linked map keeps the keys in
     * insertion order. category_id goes in as a Long, while the others are strings.
     */
    override fun obtainHttpParam(): MutableMap<String, *> =
        linkedMapOf<String, Any>().apply {
            put("title", title)
            put("summary", summary)
            put("member_name", member_name)
            put("category_id", category_id)
            put("head_image", head_image)
        }

    override fun obtainMethod(): HttpMethod = HttpMethod.POST

    override fun apiName(): String = "space/apply"
}
