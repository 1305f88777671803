/*
 * Immutable holder of five String fields: score, tip text and colour, and archive.
 */
package cc.velnomex.kymeditation.tab.bean

data class TopInfo(
    val averageScore: String,
    val tip: String,
    val tipColor: String,
    val archiveId: String,
    val archiveName : String
)
