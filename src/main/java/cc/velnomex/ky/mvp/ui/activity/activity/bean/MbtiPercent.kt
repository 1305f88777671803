/*
 * Pairs a list of Data percent entries with a list of Dimension descriptions.
 */
package cc.velnomex.ky.mvp.ui.activity.activity.bean

data class MbtiPercent(
        val data: List<Data>,
        val dimension: List<Dimension>
)
