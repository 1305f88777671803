package cc.velnomex.ky.mvp.ui.widget.search

/**
 * Gson can leave result null despite its type, so callers null-check it.
 */
data class SearchKeyWordBean(val result: SearchKeyWordResult, val status: String)
