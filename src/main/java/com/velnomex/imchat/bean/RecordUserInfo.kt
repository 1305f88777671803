/*
 * Holds a user's display name and avatar URL, both possibly null.
 */
package com.velnomex.imchat.bean

data class RecordUserInfo(val name:String?,val headUrl:String?)
