/*
 * Splits product items into separate Apple and Android lists.
 */
package cc.velnomex.pay.bean

data class YYFYLBProductBean(
    val appleList: List<YLBProductItemBean>,
    val androidList: List<YLBProductItemBean>
)
