/*
 * Holds one response page whose result wraps the list of topics; result and list may each be null.
 */
package com.dalnotra.kotlin.entity.bean

import com.dalnotra.kotlin.base.BaseBean
import com.dalnotra.kotlin.commom.bean.TopicBean

/**
 * One page of topics.
 */
class TopicListBean : BaseBean() {
    var result: Result? = null

    class Result {
        var list: List<TopicBean>? = null
    }
}
