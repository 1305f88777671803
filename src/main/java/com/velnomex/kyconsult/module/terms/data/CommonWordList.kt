/*
 * Phrase groups paired with a user alias id.
 */
package com.velnomex.kyconsult.module.terms.data

data class CommonWordList(
    val commonWord: List<CommonWordItem>,
    val userAliasId: String
) {
    companion object {
        /**
         * Copies each group, so reordering or editing phrases in the result leaves the source
         * lists unchanged.
         */
        fun deepCopy(termList: List<CommonWordItem>): ArrayList<CommonWordItem> {
            val list = arrayListOf<CommonWordItem>()
            termList.forEach {
                list.add(it.deepCopy())
            }

            return list
        }
    }
}
