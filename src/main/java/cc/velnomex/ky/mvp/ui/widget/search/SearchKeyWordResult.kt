package cc.velnomex.ky.mvp.ui.widget.search

/**
 * count is a string; list order matches the banner positions used on click.
 */
data class SearchKeyWordResult(val count: String, val list: List<SearchKeyWordResultItem>)
