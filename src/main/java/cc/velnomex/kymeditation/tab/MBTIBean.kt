/*
 * MBTI screen data: three test sections plus a love question list that may be null.
 */
package cc.velnomex.kymeditation.tab

data class MBTIBean(
    val asks: List<String>,
    val love: MBTIInfo,
    val personal: MBTIInfo,
    val profession: MBTIInfo,
    val loveQuestion : List<LoveQuestion>?
)
