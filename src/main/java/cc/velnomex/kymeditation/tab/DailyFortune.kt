/*
 * Holds one fortune reading: integer scores for several areas, plus text and profile fields.
 */
package cc.velnomex.kymeditation.tab

data class DailyFortune(
    val archiveId: String,
    val average: Int,
    val avtar: String,
    val career: Int,
    val content: String,
    val love: Int,
    val mbti: String,
    val nickName: String,
    val planet: String,
    val study: Int,
    val wealth: Int
)
