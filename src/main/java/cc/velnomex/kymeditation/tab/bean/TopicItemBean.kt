/*
 * Pairs a count with a TopicItemBeanItem list; nothing ties count to items.size.
 */
package cc.velnomex.kymeditation.tab.bean

data class TopicItemBean(
    val count : Int ,
    val items : List<TopicItemBeanItem>
)
