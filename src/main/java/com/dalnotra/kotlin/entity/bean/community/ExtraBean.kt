/*
 * Holds an optional HotTopicBean, null by default, so it can be built without arguments.
 */
package com.dalnotra.kotlin.entity.bean.community

data class ExtraBean(val hot_topic: HotTopicBean? = null)
