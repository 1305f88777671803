/*
 * Two community pager tabs, each pairing a display label with an integer key.
 */
package cc.velnomex.ky.mvp.ui.activity.community.common.enums

enum class ECommunityPagerType(var value: String, var key:  Int) {
    FOLLOW("关注", 0), HOME("广场", 1)
}
