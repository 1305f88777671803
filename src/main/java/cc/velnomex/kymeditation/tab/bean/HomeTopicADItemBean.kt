/*
 * Topic ad record that implements TopicBean, so it can go wherever TopicBean items are expected.
 */
package cc.velnomex.kymeditation.tab.bean

data class HomeTopicADItemBean(
    val adId: String,
    val adNumber: Int,
    val content: String,
    val createTime: Long,
    val createdAt: String,
    val image: String,
    val isDelete: Int,
    val linkUrl: String,
    val title: String,
    val topicAliasId: String,
    val topicAvatar: String,
    val topicIcon: String,
    val topicIdentity: String,
    val topicName: String,
    val type: String,
    val updateTime: Long,
    val updatedAt: String
):TopicBean{

}
