/*
 * Holds a reply's type, optional content and optional card layout.
 */
package com.velnomex.imchat.bean

data class ReplyBean(val type:String,val content:String?,val cardLayout:String?)
