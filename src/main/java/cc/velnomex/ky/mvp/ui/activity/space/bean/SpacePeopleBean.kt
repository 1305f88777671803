/*
 * Top-level reply that SPeoplePresent parses the user-list JSON into.
 */
package cc.velnomex.ky.mvp.ui.activity.space.bean

data class SpacePeopleBean(
        val result: SpacePeopleResult,
        val status: String
)
