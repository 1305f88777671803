/*
 * Describes several backend endpoints as subclasses of one sealed request type, each overriding
 * the CoroutineHttpApi hooks for path, HTTP method and parameters. The path is the module from
 * obtainAPiModule followed by apiName. The base defaults to module "plan/" and GET, and subclasses
 * change the module, the method or the parameter map as needed.
 */
package cc.velnomex.ky.psycho.examHome.api

import com.dalnotra.kotlin.http.CoroutineHttpApi
import com.kotlin.net.HttpMethod

sealed class KYExamHomeApi : CoroutineHttpApi() {
    override fun obtainApi(): String {
        // The full path is module plus name: for Restart it is "sku/" followed by
        // "user-plan/other/restart".
        return obtainAPiModule() + apiName;
    }

    override fun obtainMethod(): HttpMethod {
        return HttpMethod.GET
    }

    //具体的对应的api地址
    abstract var apiName: String;

    override fun obtainAPiModule(): String {
        return "plan/"
    }


    class SkuPlan : KYExamHomeApi() {
        override var apiName: String = "plan/sku-plan"

        override fun obtainMethod(): HttpMethod {
            return HttpMethod.GET
        }

        override fun obtainHttpParam(): Map<String, *>? {
            return null
        }
    }

    class AutoMulti(var currentPage: Int, var sort: Int) : KYExamHomeApi() {
        companion object {
            const val limit = 10
        }

        override var apiName: String = "plan/auto-multi"

        override fun obtainHttpParam(): Map<String, *>? {
            val map = mutableMapOf<String, Any?>();
            map.put("sort", sort)
            // Pages start at 1, so page 1 gives offset 0 and page 3 gives (3 - 1) * 10 = 20.
            map.put("offset", (currentPage - 1) * limit)
            map.put("limit", limit)
            return map
        }

        override fun obtainMethod(): HttpMethod {
            return HttpMethod.GET
        }
    }

    class SubPlan(var id: Long) : KYExamHomeApi() {
        /**
         * The id is put into the string once, at construction, so changing id afterwards leaves
         * the path unchanged.
         */
        override var apiName: String = "user-plan/${id}/study-to-day"

        override fun obtainMethod(): HttpMethod {
            return HttpMethod.GET
        }

        override fun obtainAPiModule(): String {
            return "sku/"
        }

        override fun obtainHttpParam(): Map<String, *>? {
            return null
        }
    }

    class Restart(var user_plan_id: Long) : KYExamHomeApi() {
        override var apiName: String = "user-plan/other/restart"

        override fun obtainHttpParam(): Map<String, *>? {
            val map = mutableMapOf<String, Any>()
            map.put("user_plan_id", user_plan_id)
            return map
        }

        override fun obtainMethod(): HttpMethod {
            return HttpMethod.POST
        }

        override fun obtainAPiModule(): String {
            return "sku/"
        }
    }

    class StudyChange(var pid: String) : KYExamHomeApi() {
        /**
         * The pid is written into the path at construction and is also sent in the parameter map.
         */
        override var apiName: String = "user_plan/studychange?pid=$pid"

        override fun obtainHttpParam(): Map<String, *>? {
            val map = mutableMapOf<String, Any>()
            map.put("pid", pid.toString())
            return map
        }

        override fun obtainMethod(): HttpMethod {
            return HttpMethod.POST
        }


    }
}
