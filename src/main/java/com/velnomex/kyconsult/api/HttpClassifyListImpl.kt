/*
 * Names the getClassifyList endpoint; the method and parameters come from interface defaults.
 */
package com.velnomex.kyconsult.api

import com.kotlin.net.module.HttpCounsellingApi

class HttpClassifyListImpl:HttpCounsellingApi{

    override fun apiName(): String = "getClassifyList"
}
