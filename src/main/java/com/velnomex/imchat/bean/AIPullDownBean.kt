/*
 * PULL_DOWN chat item whose hint text and pull-enabled flag are both mutable.
 */
package com.velnomex.imchat.bean

import com.velnomex.imchat.enum_.AIItemType

data class AIPullDownBean(
    var pulltext: String = "下拉查看历史记录",
    var canPullDown:Boolean = true
): AIBean(AIItemType.PULL_DOWN)
