/*
 * Describes the request for one exam's detail, which always sends an empty parameter map.
 */
package com.dalnotra.kotlin.http.api.examapi

class HttpExamDetailImpl(private val examId:Long,private val order_id:Long?):HttpExamApi{
    override fun apiName(): String {
        // For example, examId 42 gives the full path "exam_api/exam/42".
        return "exam/$examId"
    }

    override fun obtainHttpParam(): MutableMap<String, *> {
        return mutableMapOf<String,Any>()
    }

}
