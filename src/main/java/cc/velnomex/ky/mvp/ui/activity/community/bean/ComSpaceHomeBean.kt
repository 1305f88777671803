/*
 * Wraps the space-home response as a status string plus its ComSpaceHomeResult payload.
 */
package cc.velnomex.ky.mvp.ui.activity.community.bean

data class ComSpaceHomeBean(
        val result: ComSpaceHomeResult,
        val status: String
)
