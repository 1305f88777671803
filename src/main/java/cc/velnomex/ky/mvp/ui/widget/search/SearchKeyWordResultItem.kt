/*
 * Holds one search keyword result: plain string fields plus an AdsContent value, with data-class
 * equality and copying.
 */
package cc.velnomex.ky.mvp.ui.widget.search

data class SearchKeyWordResultItem(
    val admin_id: String,
    val admin_name: String,
    val ads_content: AdsContent,
    val content: String,
    val create_time: String,
    val id: String,
    val is_ads: String,
    val search_keyword: String,
    val sort: String,
    val status: String,
    val update_time: String
)
