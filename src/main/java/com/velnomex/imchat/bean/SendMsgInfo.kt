/*
 * Holds sender details and message content, all with defaults, so a bare SendMsgInfo() is a
 * complete instance.
 */
package com.velnomex.imchat.bean

/**
 * sendImage and sendFilePath default to null, while sendText and refSendContent default to
 * non-null text, so callers must pass null to clear them.
 */
data class SendMsgInfo(val userId:String = "",
                       val name:String = "这个是名字",
                       val headUrl:String = "https://avatar.example/default_avatar.jpg",
                       val sendText:String? = "这个是发送的Text，这个是发送的Text，这个是发送的Text，这个是发送的Text，这个是发送的Text",
                       val sendImage:String? = null,
                       val refSendContent:String? = "这个是发送的引用Text,这个是发送的引用Text，这个是发送的引用Text，这个是发送的引用Text，这个是发送的引用Text",
                       val sendFilePath:String? = null)
