/*
 * Message list entry whose helpers walk the nested card chain in data to find the card a comment
 * or like belongs to. Comment helpers look two extra levels deep, like helpers one level. A zero
 * or negative sender id marks a system message.
 */
package cc.velnomex.message.bean

import com.google.gson.annotations.SerializedName

data class MessageItem(var id:Long,
                       @SerializedName("user_id") val userId:Long,
                       @SerializedName("created_at") var createAt:String,
                       var data: Content,
                       var sender:Sender,
                       @SerializedName("content_id") var contentId:Long){

    fun isSystem():Boolean{
        return sender!!.id<=0
    }

    /** 带目标用户的评论*/
    fun isSecondReply():Boolean{
        return data!!.card.extra!=null&&data!!.card.extra.card.extra!=null
    }

    /**目标用户名称*/
    fun getCardTargetName():String{
        val nickname=data?.card?.extra?.card?.user?.nickname?:""
        // With no target nickname this returns an empty string; a name "A" yields "A：" with a
        // full-width colon.
        if (nickname.length==0) return ""
        return "$nickname："
    }


    fun getVipIcon():String{
        return sender?.vip?.icon?:""
    }


    /** 评论所在的卡片*/
    fun getTopic():Card{
        if (isSecondReply()){
            return data.card.extra.card.extra.card
        }else{
            // When data.card.extra is null, card is data itself and data.card is returned;
            // otherwise the extra's card is returned.
            var card= if (data.card.extra==null) data else data.card.extra
            return card.card
        }
    }

    fun isMood():Boolean{
        return getTopic().data?.style=="time" ?: false
    }


    fun isSecondReplyLike():Boolean{
        return data!!.card.extra!=null
    }

    fun getTopicForLike():Card{
        if (isSecondReplyLike()){
            return data.card.extra!!.card
        }else{
            return data.card
        }
    }

    fun isMoodForLike():Boolean{
       return getTopicForLike().data?.style=="time"
    }
}
