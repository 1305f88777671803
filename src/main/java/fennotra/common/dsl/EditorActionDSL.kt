package fennotra.common.dsl

/**
 * Stores one search callback registered with onSearch(block); a later registration replaces the
 * earlier one.
 */
class EditorActionDSL {
    private var onSearchBlock: ((String) -> Unit)? = null

    /**
     * Stays null until a block is registered, so callers must handle the unset case.
     */
    internal val onSearch: ((String) -> Unit)?
        get() = onSearchBlock

    fun onSearch(block: (String) -> Unit) {
        onSearchBlock = block
    }
}
