/*
 * Base list item for AI chat, whose timestamp defaults to the construction time in milliseconds.
 */
package com.velnomex.imchat.bean

import com.velnomex.imchat.enum_.AIItemType
import com.kotlin.ui.widget.adapter.data.BaseListData

open class AIBean(val msgType: AIItemType, open val timestamp: Long = System.currentTimeMillis()) : BaseListData
