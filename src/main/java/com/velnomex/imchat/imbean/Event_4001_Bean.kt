/*
 * Pairs a required RecordItemBean archive with a type string, both non-null.
 */
package com.velnomex.imchat.imbean

import com.velnomex.imchat.bean.RecordItemBean

data class Event_4001_Bean(
    val archive: RecordItemBean,
    val type: String
)
