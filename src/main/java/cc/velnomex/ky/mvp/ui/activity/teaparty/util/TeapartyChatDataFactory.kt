/*
 * Builds locally made chat system messages as `ReceiveMsgScoketDataData`. Every method calls the
 * same ten-argument constructor with two leading nulls, a constant 1, a timestamp, and the room id
 * in both the fifth and seventh positions. It then fills in a person id or 0, a
 * `TeapartyChatHandler` type constant, a fresh random UUID string, and optional
 * `OnlinePeopleData`. Only the type constant, the id source, the time source and the attached
 * person differ between methods.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.util

import cc.velnomex.ky.mvp.ui.activity.teaparty.data.OnlinePeopleData
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.TeapartyChatHandler
import cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata.ReceiveMsgScoketDataData
import java.util.UUID

object TeapartyChatDataFactory {

    /**
     * String room ids go through `toInt()`, which throws `NumberFormatException` for non-numeric
     * or out-of-range text. The removed person's id and data are attached.
     */
    fun createonPeopleKickoutData(roomdId: String, onlinePeopleData: OnlinePeopleData): ReceiveMsgScoketDataData {
        return ReceiveMsgScoketDataData(
            null,
            null,
            1,
            System.currentTimeMillis(),
            roomdId.toInt(),
            onlinePeopleData.id,
            roomdId.toInt(),
            TeapartyChatHandler.SYSTEM_NOTICE_KICK_OUT,
            UUID.randomUUID().toString(),
            onlinePeopleData
        )
    }

    /**
     * 全员自由发言提示
     */
    fun createWholeFreeTalkMsg(roomdId: String, ban: Boolean): ReceiveMsgScoketDataData {
        // `ban` picks the whole-room ban notice and `false` the whole-room free-talk notice;
        // neither names a person, so the id is 0 and the data null.
        return ReceiveMsgScoketDataData(
            null,
            null,
            1,
            System.currentTimeMillis(),
            roomdId.toInt(),
            0L,
            roomdId.toInt(),
            if (!ban) TeapartyChatHandler.SYSTEM_NOTICE_WHOLE_FREETALK else TeapartyChatHandler.SYSTEM_NOTICE_WHOLE_BAN,
            UUID.randomUUID().toString(),
            null
        )
    }

    /**
     * 离场
     */
    fun createOutOnlineFreeTalkReceiveData(roomdId: String, onlinePeopleData: OnlinePeopleData): ReceiveMsgScoketDataData {
        // Notice for a person leaving; it differs from the exit and join builders only in its type
        // constant.
        return ReceiveMsgScoketDataData(
            null,
            null,
            1,
            System.currentTimeMillis(),
            roomdId.toInt(),
            onlinePeopleData.id,
            roomdId.toInt(),
            TeapartyChatHandler.SYSTEM_NOTICE_OUT_ONLINE,
            UUID.randomUUID().toString(),
            onlinePeopleData
        )
    }

    /**
     * Exit notice carrying the departing person's id and data.
     */
    fun createExitSystemReceiveData(roomdId: String, onlinePeopleData: OnlinePeopleData): ReceiveMsgScoketDataData {
        return ReceiveMsgScoketDataData(
            null,
            null,
            1,
            System.currentTimeMillis(),
            roomdId.toInt(),
            onlinePeopleData.id,
            roomdId.toInt(),
            TeapartyChatHandler.SYSTEM_NOTICE_EXIT,
            UUID.randomUUID().toString(),
            onlinePeopleData
        )
    }

    /**
     * Join notice carrying the arriving person's id and data.
     */
    fun createJoinSystemReceiveData(roomdId: String, onlinePeopleData: OnlinePeopleData): ReceiveMsgScoketDataData {
        return ReceiveMsgScoketDataData(
            null,
            null,
            1,
            System.currentTimeMillis(),
            roomdId.toInt(),
            onlinePeopleData.id,
            roomdId.toInt(),
            TeapartyChatHandler.SYSTEM_NOTICE_JOIN,
            UUID.randomUUID().toString(),
            onlinePeopleData
        )
    }

    /**
     * Takes a `Long` room id. `Long.toInt()` keeps only the low 32 bits, so ids above
     * `Int.MAX_VALUE` change value.
     */
    fun createAllowOnlineMsgData(roomId: Long, changedPeopleData: OnlinePeopleData): ReceiveMsgScoketDataData {
        return ReceiveMsgScoketDataData(
            null,
            null,
            1,
            System.currentTimeMillis(),
            roomId.toInt(),
            changedPeopleData.id,
            roomId.toInt(),
            TeapartyChatHandler.SYSTEM_ALLOW_FRERTALK,
            UUID.randomUUID().toString(),
            changedPeopleData
        )
    }

    /**
     * Exchange notice tied to the given person.
     */
    fun createExchangeMsgData(roomdId: String, onlinePeopleData: OnlinePeopleData): ReceiveMsgScoketDataData {
        return ReceiveMsgScoketDataData(
            null,
            null,
            1,
            System.currentTimeMillis(),
            roomdId.toInt(),
            onlinePeopleData.id,
            roomdId.toInt(),
            TeapartyChatHandler.SYSTEM_EXCHANGE_MSG,
            UUID.randomUUID().toString(),
            onlinePeopleData
        )
    }

    /**
     * Free-talk request notice carrying the requesting person.
     */
    fun createApplyFreeTalkMsg(roomdId: String, onlinePeopleData: OnlinePeopleData): ReceiveMsgScoketDataData {
        return ReceiveMsgScoketDataData(
            null,
            null,
            1,
            System.currentTimeMillis(),
            roomdId.toInt(),
            onlinePeopleData.id,
            roomdId.toInt(),
            TeapartyChatHandler.SYSTEM_APPLY_FREETALK,
            UUID.randomUUID().toString(),
            onlinePeopleData
        )
    }

    /**
     * Uses id 0 in the person slot but still attaches `onlinePeopleData`.
     */
    fun createFreeTalkChatMsg(roomId: Long, onlinePeopleData: OnlinePeopleData): ReceiveMsgScoketDataData {
        return ReceiveMsgScoketDataData(
            null,
            null,
            1,
            System.currentTimeMillis(),
            roomId.toInt(),
            0L,
            roomId.toInt(),
            TeapartyChatHandler.SYSTEM_NOTICE_FREE_TALK,
            UUID.randomUUID().toString(),
            onlinePeopleData
        )
    }

    /**
     * Time divider stamped with the caller's `messageTime` instead of the current clock; it has no
     * person and null data.
     */
    fun createTimeChatMsg(roomId: Long, messageTime: Long): ReceiveMsgScoketDataData {
        return ReceiveMsgScoketDataData(
            null,
            null,
            1,
            messageTime,
            roomId.toInt(),
            0L,
            roomId.toInt(),
            TeapartyChatHandler.SYSTEM_MSG_TIME,
            UUID.randomUUID().toString(),
            null
        )
    }

    /**
     * Built exactly like `createTimeChatMsg`, with the same type and layout. Each call still gets
     * a different UUID, so two dividers with equal times are distinct values.
     */
    fun createHistoryTimeChatMsg(roomId: Long, historyTime: Long): ReceiveMsgScoketDataData {
        return ReceiveMsgScoketDataData(
            null,
            null,
            1,
            historyTime,
            roomId.toInt(),
            0L,
            roomId.toInt(),
            TeapartyChatHandler.SYSTEM_MSG_TIME,
            UUID.randomUUID().toString(),
            null
        )
    }
}
