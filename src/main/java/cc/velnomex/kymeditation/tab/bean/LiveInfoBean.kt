/*
 * Immutable holder for one live entry; liveStatus, roomId and subscribeId are its only nullable
 * fields, so callers must null-check them.
 */
package cc.velnomex.kymeditation.tab.bean

data class LiveInfoBean(
    val avatar : String,
    val background : String,
    val count : Int,
    val isEnroll : Boolean,
    val isSubscribe : Boolean,
    val isSubscribeNum : Int,
    val liveStatus : Int?,
    val mainType : String,
    val mainTypeStr : String,
    val nickName : String,
    val roomId : String?,
    val startTime : Long,
    val subCount : Int,
    val subscribeId : String?,
    val talentId : String,
    val title : String,
    val privateChatStatus : Int,
    val publicChatStatus : Int
) {
    /**
     * Replaces the generated toString with the same name=value format, listing all eighteen
     * properties in declaration order; null values print as the text null.
     */
    override fun toString(): String {
        return "LiveInfoBean(avatar=$avatar, background=$background, count=$count, isEnroll=$isEnroll, isSubscribe=$isSubscribe, isSubscribeNum=$isSubscribeNum, liveStatus=$liveStatus, mainType=$mainType, mainTypeStr=$mainTypeStr, nickName=$nickName, roomId=$roomId, startTime=$startTime, subCount=$subCount, subscribeId=$subscribeId, talentId=$talentId, title=$title, privateChatStatus=$privateChatStatus, publicChatStatus=$publicChatStatus)"
    }
}
