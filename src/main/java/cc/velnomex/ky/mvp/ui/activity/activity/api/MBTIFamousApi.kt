/*
 * Describes one HttpCommunityApi request to the subject/famous/info endpoint, whose only parameter
 * is the subject_id passed to the constructor.
 */
package cc.velnomex.ky.mvp.ui.activity.activity.api

import com.dalnotra.kotlin.api.HttpCommunityApi

class MBTIFamousApi(private val subject_id:String): HttpCommunityApi {

    override fun apiName(): String {
        return "subject/famous/info"
    }

    override fun obtainHttpParam(): Map<String, *> {
        return mutableMapOf<String, String>().apply {
            this["subject_id"] = subject_id
        }
    }
}
