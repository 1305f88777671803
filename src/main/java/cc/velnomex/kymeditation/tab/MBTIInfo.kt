/*
 * One MBTI test section: entry image, exam id, report state, type and target url.
 */
package cc.velnomex.kymeditation.tab

data class MBTIInfo(
    val entranceImage: String,
    val examId: String,
    val hasReport: Boolean,
    val report: Report,
    val url: String,
    val type:String,
    val isChecked:Boolean
)
