/*
 * Holds a count and two MyTeapartyItem lists, read from the list and items keys.
 */
package cc.velnomex.ky.mvp.model.teaparty.data

data class MyTeapartyListData(
    val count: Int,
    val list: List<MyTeapartyItem>,
    val items:List<MyTeapartyItem>
)
