/*
 * Describes the HTTP requests for gift activities and group document status as small HttpApi
 * objects. Each nested interface fixes a module prefix and builds the request path as that prefix
 * plus the apiName of its implementing class. The concrete classes supply the path name and
 * parameter map, plus the HTTP method where they override it. The HTTP client behind HttpApi reads
 * these values.
 */
package com.bralevex.biz_kit.pay.mygift

import com.kotlin.net.HttpApi
import com.kotlin.net.HttpMethod

class GiftApi {

    interface HttpGiftApi :HttpApi{
        fun apiName():String

        override fun obtainAPiModule(): String {
           return "gift/"
        }

        override fun obtainApi(): String {
            // The path is the module prefix joined to the name: "gift/" plus "activity/submit"
            // gives "gift/activity/submit".
            return obtainAPiModule()+apiName()
        }

        class HttpGiftSubmitImpl(val number:String):HttpGiftApi{
            override fun apiName(): String {
                return "activity/submit"
            }

            override fun obtainMethod(): HttpMethod {
                return HttpMethod.POST
            }

            override fun obtainHttpParam(): MutableMap<String, Any>? {
                return linkedMapOf<String, Any>().also {
                    it["number"] = number
                }
            }

        }

        class HttpGiftListImpl(val offset:Int):HttpGiftApi{
            override fun apiName(): String {
               return "activity/index"
            }

            /**
             * The page size is fixed at 10. The caller supplies offset, so the second page needs
             * offset 10.
             */
            override fun obtainHttpParam(): MutableMap<String, Any>? {
                return linkedMapOf<String, Any>().also {
                    it["offset"] = offset
                    it["limit"] = 10
                }
            }

        }
    }

  interface HttpTogetherApi :HttpApi{
      fun apiName():String
      override fun obtainAPiModule(): String {
          return "together/"
      }

      override fun obtainApi(): String {
          return obtainAPiModule()+ apiName()
      }

      class HttpGiftStatusImpl(val id:String):HttpTogetherApi{
          override fun apiName(): String {
              // The id goes straight into the path: id "42" gives "together/document/42/status".
              return "document/${id}/status"
          }

          /**
           * There are no parameters because the id already travels in the path.
           */
          override fun obtainHttpParam(): MutableMap<String, Any>? {
              return null
          }

      }
  }
}
