/*
 * Moon tab payload; moreExamUrl and imageInfo are nullable, so readers must handle their absence.
 */
package cc.velnomex.kymeditation.tab.bean

data class HomeMoonTabBean(
    val asks: List<String>,
    val cyberCard: List<CyberCard>,
    val image: String,
    val timeStamp: Long,
    val topInfo: TopInfo,
    val moreExamUrl: String?,
    val imageInfo: ImageInfo?,
)
