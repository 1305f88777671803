/*
 * Wraps a HotTopic under the hot_topic field.
 */
package cc.velnomex.kymeditation.tab.bean

data class Extra(
    val hot_topic: HotTopic
)
