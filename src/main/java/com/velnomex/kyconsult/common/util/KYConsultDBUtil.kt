/*
 * Keeps the consult module's local greenDAO tables, reached through DBManager: cached user
 * profiles, chat message rows and text or letter drafts. Most message queries are limited to rows
 * whose CURRENT_USER_ID is the logged-in user taken from AppCache or KYConsultUtil, so each
 * account sees only its own copies. An outgoing message is inserted as LOADING by saveSendChatDB.
 * setChatSendSuccess then marks it SEND, checkSendMessage turns it to FAIL once it is too old, and
 * setChatSendLoading puts it back to LOADING for a retry. Incoming and offline messages are
 * inserted only when their uuid is not yet stored. Stored rows become UI beans through toChatBean,
 * which parses the saved JSON content.
 */
package com.velnomex.kyconsult.common.util

import android.text.TextUtils
import com.dalnotra.kotlin.dao.DBManager
import com.dalnotra.kotlin.dao.db.ChatMsgDB
import com.dalnotra.kotlin.dao.db.ChatMsgDBDao
import com.dalnotra.kotlin.dao.db.ConsultChatDB
import com.dalnotra.kotlin.dao.db.ConsultChatDBDao
import com.dalnotra.kotlin.dao.db.ConsultUserDB
import com.dalnotra.kotlin.dao.db.ConsultUserDBDao
import com.dalnotra.kotlin.dao.db.KYDraftDB
import com.dalnotra.kotlin.dao.db.KYDraftDBDao
import com.dalnotra.kotlin.http.net.toData
import com.dalnotra.kotlin.utils.CollectionUtil
import com.dalnotra.kotlin.utils.GsonUtils
import com.dalnotra.kotlin.utils.Utils
import com.velnomex.kyconsult.common.data.ConsultMessageDirection
import com.velnomex.kyconsult.common.data.ConsultMessageOfflineData
import com.velnomex.kyconsult.common.data.ConsultMessageOfflineItem
import com.velnomex.kyconsult.common.data.ConsultSendType
import com.velnomex.kyconsult.common.data.ConsultSocketEventMsg
import com.velnomex.kyconsult.common.data.ConsultSocketReceiveMsg
import com.velnomex.kyconsult.common.data.ConsultUserData
import com.velnomex.kyconsult.module.chat.data.ChatMessageType
import com.velnomex.kyconsult.module.chat.data.ConsultChatBean
import com.velnomex.kyconsult.module.mailbox.data.ConsultDoctorMail
import com.velnomex.kyconsult.module.search.data.ConsultChatSearchResultData
import com.kotlin.login.AppCache
import com.kotlin.login.data.UserAlias
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.greendao.query.WhereCondition
import org.json.JSONException

object KYConsultDBUtil {

    /**
     * Prefix of draft ids that are keyed by doctor id. getUserDraftId builds these ids and
     * getAllUserLetterDraft matches the prefix with LIKE.
     */
    private const val TAG_USER_DRAFT = "USER"//用户草稿标签

    /**
     * Prefix of draft ids that are keyed by letter id. getDoctorDraftId builds these ids.
     */
    private const val TAG_DOCTOR_DRAFT ="DOCTOR"//医生草稿标签

    // ----------------通用数据---------------
    fun saveUser(user: ConsultUserData) {
        // Inserts or updates the profile keyed by user id, so each id has at most one row.
        // greenDAO's unique() throws if the table already holds two rows with the same id.
        val consultUserDao = DBManager.get().consultUserDBDao
        val useDB = consultUserDao.queryBuilder().where(ConsultUserDBDao.Properties.User_id.eq("${user.userId}")).unique()
        if (useDB == null) {
            val ua = ConsultUserDB()
            ua.fillUser(user)
            consultUserDao.insert(ua)
        } else {
            useDB.fillUser(user)
            consultUserDao.update(useDB)
        }
    }

    /**
     * Returns null when no profile is cached for the id. Otherwise it copies avatar, name and id
     * into a ConsultUserData in that argument order.
     */
    fun findUser(userID: String): ConsultUserData? {
        val ua = DBManager.get().consultUserDBDao
        val user = ua.queryBuilder().where(ConsultUserDBDao.Properties.User_id.eq(userID)).unique() ?: return null
        return ConsultUserData(user.user_avatar, user.user_name, user.user_id)
    }

    fun getChatData(): List<ChatMsgDB>{
        var result: List<ChatMsgDB>
        // Any failure in building or running the query gives an empty list, so callers never see
        // an exception from here.
        try {
            val db = DBManager.get().chatMsgDBDao
            // The subquery keeps only the current user's row with the highest _id for each ID,
            // giving one latest row per conversation. Rows with IS_VIP set, rows whose ID is the current user, and
            // rows owned by other users are left out.
            val whereCond = "_id IN " +
                    "(SELECT max(_id) FROM CHAT_MSG_DB WHERE CUR_ID = ? " +
                    "GROUP BY ID)" +
                    " AND IS_VIP = 0 AND ID != " +
                    AppCache.getInstance().userId +
                    " AND CUR_ID = " +
                    AppCache.getInstance().userId
            // The single "?" placeholder in the subquery is bound to the current user id. The
            // outer user-id checks are joined into the SQL text.
            result = db.queryBuilder()
                    .where(WhereCondition.StringCondition(whereCond, AppCache.getInstance().userId))
                    .orderDesc(ChatMsgDBDao.Properties.Time)
                    .list()
        }catch (e: Exception){
            e.printStackTrace()
            result = emptyList()
        }
        return result
    }

    /**
     * Counts rows that the current device sent into the room since the start of today, as given by
     * KYConsultChatUtil.getWeeOfToday(), limited to message types 0 and 1. Ordering does not
     * change the count. Any exception returns 0.
     */
    fun getSendDataToday(roomID: Long): Long{
        val weeOfToday = KYConsultChatUtil.getWeeOfToday()
        try {
            val db = DBManager.get().consultChatDBDao
            return db.queryBuilder()
                    .where(WhereCondition.StringCondition(" ROOM_ID = $roomID AND MESSAGE_TYPE in(0,1) AND DIRECTION = ${ConsultMessageDirection.send} AND TIME >=$weeOfToday"))
                    .orderDesc(ConsultChatDBDao.Properties.Time)
                    .count()
        }catch (e: Exception){
            e.printStackTrace()
            return 0L
        }
    }

    /**
     * All of the current user's rows in one room, oldest first, for rebuilding the room's history.
     */
    fun getChatMsgWithRoomId(id: String): List<ConsultChatDB>{
        val db = DBManager.get().consultChatDBDao
        return db.queryBuilder()
                .where(ConsultChatDBDao.Properties.CurrentUserId.eq(AppCache.getInstance().userId), ConsultChatDBDao.Properties.RoomId.eq(id))
                .orderAsc(ConsultChatDBDao.Properties.Time)
                .list()
    }

    /**
     * True when the current user has at least one row of this message type in the room. All
     * matching rows are loaded before the size check.
     */
    fun findChatMsg(roomId: Long, messageType: Int): Boolean{
        val db = DBManager.get().consultChatDBDao
        val list = db.queryBuilder()
                .where(ConsultChatDBDao.Properties.CurrentUserId.eq(AppCache.getInstance().userId)
                        ,ConsultChatDBDao.Properties.RoomId.eq(roomId)
                        ,ConsultChatDBDao.Properties.MessageType.eq(messageType))
                .list()
        return list.size > 0
    }

    /**
     * Runs the query on Dispatchers.IO, so it must be called from a coroutine. It returns the
     * friend's rows oldest first.
     */
    suspend fun getChatMsgWithFriendId(id: String): List<ConsultChatDB>{
        return withContext(Dispatchers.IO){
            val db = DBManager.get().consultChatDBDao
            db.queryBuilder()
                    .where(ConsultChatDBDao.Properties.CurrentUserId.eq(AppCache.getInstance().userId), ConsultChatDBDao.Properties.FriendId.eq(id))
                    .orderAsc(ConsultChatDBDao.Properties.Time)
                    .list()
        }
    }

    /**
     * Marks every successfully sent outgoing message to this friend as read and writes the whole
     * list back in one transaction. Rows that are still LOADING or FAIL are not touched.
     */
    fun setSendMsgRead(id: String) {
        val db = DBManager.get().consultChatDBDao
        val list = db.queryBuilder()
                .where(
                        ConsultChatDBDao.Properties.CurrentUserId.eq(AppCache.getInstance().userId),
                        ConsultChatDBDao.Properties.FriendId.eq(id),
                        ConsultChatDBDao.Properties.SendType.eq(ConsultSendType.SEND),
                        ConsultChatDBDao.Properties.Direction.eq(ConsultMessageDirection.send)
                )
                .orderAsc(ConsultChatDBDao.Properties.Time)
                .list()
        list.forEach {
            it.isRead = true
        }
        db.updateInTx(list)

    }

    /**
     * Looks at the room's unread incoming rows, oldest first, and marks all but the newest `count`
     * as read. Only rows whose sendType is SEND change. Example: 5 unread rows with count 2 give
     * indexes 0 to 2, so the three oldest become read and the two newest stay unread. When count
     * is at least the list size, nothing is written.
     */
    fun setReceviceMsgReadWithCount(id: String, count: Int) {
        val db = DBManager.get().consultChatDBDao
        val list = db.queryBuilder()
                .where(
                        ConsultChatDBDao.Properties.CurrentUserId.eq(AppCache.getInstance().userId),
                        ConsultChatDBDao.Properties.RoomId.eq(id),
                        ConsultChatDBDao.Properties.IsRead.eq(false),
                        ConsultChatDBDao.Properties.Direction.eq(ConsultMessageDirection.receive)
                )
                .orderAsc(ConsultChatDBDao.Properties.Time)
                .list()
        if (list.size - count > 0) {
            for (i in 0 until list.size - count) {
                val consultChatDB = list[i]
                if (consultChatDB.sendType == ConsultSendType.SEND) {
                    consultChatDB.isRead = true
                }
            }
            db.updateInTx(list)
        }

    }

    /**
     * Sets the read flag on sent messages to this friend so that only the newest `count` stay
     * unread. reversed() gives a new list holding the same entity objects, so the flags set
     * through it are saved by updateInTx(list). Example: 4 sent rows with count 1 leave the newest
     * unread and mark the other three read.
     */
    fun setSendMsgReadLessCount(id: String, count: Int) {
        val db = DBManager.get().consultChatDBDao
        val list = db.queryBuilder()
                .where(
                        ConsultChatDBDao.Properties.CurrentUserId.eq(AppCache.getInstance().userId),
                        ConsultChatDBDao.Properties.FriendId.eq(id),
                        ConsultChatDBDao.Properties.SendType.eq(ConsultSendType.SEND),
                        ConsultChatDBDao.Properties.Direction.eq(ConsultMessageDirection.send)
                )
                .orderAsc(ConsultChatDBDao.Properties.Time)
                .list()
        list.reversed().forEachIndexed { index, consultChatDB ->
            consultChatDB.isRead = index >= count
        }
        db.updateInTx(list)
    }

    /**
     * Marks received messages from this friend as read, but only those whose sendType is SEND.
     * Every fetched row is still written back.
     */
    fun setReceviceMsgRead(id: String) {
        val db = DBManager.get().consultChatDBDao
        val list = db.queryBuilder()
                .where(
                        ConsultChatDBDao.Properties.CurrentUserId.eq(AppCache.getInstance().userId),
                        ConsultChatDBDao.Properties.FriendId.eq(id),
                        ConsultChatDBDao.Properties.Direction.eq(ConsultMessageDirection.receive)
                )
                .orderAsc(ConsultChatDBDao.Properties.Time)
                .list()
        list.forEach {
            if (it.sendType == ConsultSendType.SEND) {
                it.isRead = true
            }
        }
        db.updateInTx(list)
    }

    /**
     * Finds outgoing rows still in LOADING and returns those that are now FAIL, so the caller can
     * refresh them.
     */
    fun checkSendMessage() :List<ConsultChatDB>{
        val db = DBManager.get().consultChatDBDao
        val list = db.queryBuilder()
                .where(
                        ConsultChatDBDao.Properties.CurrentUserId.eq(AppCache.getInstance().userId),
                        ConsultChatDBDao.Properties.Direction.eq(ConsultMessageDirection.send),
                        ConsultChatDBDao.Properties.SendType.eq(ConsultSendType.LOADING)
                )
                .orderAsc(ConsultChatDBDao.Properties.Time)
                .list()
        val failedChats = ArrayList<ConsultChatDB>()
        list.forEach {chat->
            val time = chat.time
            val currentTimeMillis = System.currentTimeMillis()
            // The gap is in whole seconds through integer division, so 5999 ms gives 5 and is not
            // failed yet. At least 6000 ms is needed. Example: time 10000, now 16500 gives 6, so
            // the row fails.
            val subtract = (currentTimeMillis - time) / 1000
            // messages still loading after more than 5 seconds are marked as failed
            if(subtract > 5L){
                chat.sendType = ConsultSendType.FAIL
                failedChats.add(chat)
            }
        }
        // The transaction runs only when at least one row changed state.
        if(failedChats.size > 0){
            try {
                db.updateInTx(failedChats)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        return failedChats
    }

    /**
     * Every row of the current user with this uuid becomes SEND. There is no direction or room
     * filter, and a uuid with no row does nothing.
     */
    fun setChatSendSuccess(uuid: String) {
        val db = DBManager.get().consultChatDBDao
        val list = db.queryBuilder()
                .where(
                        ConsultChatDBDao.Properties.CurrentUserId.eq(AppCache.getInstance().userId),
                        ConsultChatDBDao.Properties.Uuid.eq(uuid)
                )
                .orderAsc(ConsultChatDBDao.Properties.Time)
                .list()
        list.forEach {
            it.sendType = ConsultSendType.SEND
        }
        db.updateInTx(list)
    }

    /**
     * Prepares a retry. Resetting time to now restarts the timeout that checkSendMessage measures
     * from `time`, and the row is marked unread again. greenDAO's unique() throws if the uuid
     * matches more than one row.
     */
    fun setChatSendLoading(uuid: String) {
        val db = DBManager.get().consultChatDBDao
        val consultChatDB = db.queryBuilder()
                .where(
                        ConsultChatDBDao.Properties.CurrentUserId.eq(AppCache.getInstance().userId),
                        ConsultChatDBDao.Properties.Uuid.eq(uuid)
                )
                .unique()
        consultChatDB?.let {
            it.sendType = ConsultSendType.LOADING
            it.isRead = false
            it.time = System.currentTimeMillis()
            db.update(it)
        }
    }

    /**
     * Same rule as setReceviceMsgRead, but across every room and friend of the current user.
     */
    fun setAllReceviceMsgRead() {
        val db = DBManager.get().consultChatDBDao
        val list = db.queryBuilder()
                .where(
                        ConsultChatDBDao.Properties.CurrentUserId.eq(AppCache.getInstance().userId),
                        ConsultChatDBDao.Properties.Direction.eq(ConsultMessageDirection.receive)
                )
                .orderAsc(ConsultChatDBDao.Properties.Time)
                .list()
        list.forEach {
            if (it.sendType == ConsultSendType.SEND) {
                it.isRead = true
            }
        }
        db.updateInTx(list)
    }

    /**
     * Returns the newest row that counts as a visible message for a friend: message types 0 to 2,
     * or one of the listed event ids. For a doctor the request-comment event is left out of the
     * list. Returns null when nothing matches.
     */
    fun getChatMsgNewest(id: String): ConsultChatDB? {
        val db = DBManager.get().consultChatDBDao
        val userId = AppCache.getInstance().userId
        // eventString ends with "))", which closes both the EVENT_ID in( list and the parenthesis
        // opened before MESSAGE_TYPE. That keeps the OR apart from the user and friend conditions
        // that follow.
        val eventString = if(KYConsultModule.isDoctor()) "${ChatMessageType.EventCommentDetail.value}))" else
            "${ChatMessageType.EventCommentDetail.value},${ChatMessageType.EventRequestComment.value}))"
        val list = db.queryBuilder()
                .where(
                        WhereCondition.StringCondition(" (MESSAGE_TYPE in(0,1,2) OR EVENT_ID in(${ChatMessageType.EventAddTime.value},$eventString  AND CURRENT_USER_ID = ? AND FRIEND_ID = ?",
                                userId, id
                        )
                )
                .orderDesc(ConsultChatDBDao.Properties.Time)
                .list()
        if (list.size > 0) {
            return list.first()
        }
        return null
    }

    /**
     * Same selection as getChatMsgNewest, but scoped by room id instead of friend id.
     */
    fun getChatMsgNewestWithRoomId(id: String): ConsultChatDB? {
        val db = DBManager.get().consultChatDBDao
        val userId = AppCache.getInstance().userId
        val eventString = if(KYConsultModule.isDoctor()) "${ChatMessageType.EventCommentDetail.value}))" else
            "${ChatMessageType.EventCommentDetail.value},${ChatMessageType.EventRequestComment.value}))"
        val list = db.queryBuilder()
                .where(
                        WhereCondition.StringCondition(" (MESSAGE_TYPE in(0,1,2) OR EVENT_ID in(${ChatMessageType.EventAddTime.value},$eventString  AND CURRENT_USER_ID = ? AND ROOM_ID = ?",
                                userId, id
                        )
                )
                .orderDesc(ConsultChatDBDao.Properties.Time)
                .list()
        if (list.size > 0) {
            return list.first()
        }
        return null
    }

    /**
     * Counts unread incoming rows in the room that are strictly newer than `time` in milliseconds.
     * A row whose time equals `time` is not counted.
     */
    fun getChatUnReadCountWithRoomIdAndTime(id: String, time: Long): Long {
        val db = DBManager.get().consultChatDBDao
        return db.queryBuilder()
                .where(
                        ConsultChatDBDao.Properties.CurrentUserId.eq(AppCache.getInstance().userId),
                        ConsultChatDBDao.Properties.RoomId.eq(id),
                        ConsultChatDBDao.Properties.Direction.eq(ConsultMessageDirection.receive),
                        ConsultChatDBDao.Properties.IsRead.eq(false),
                        ConsultChatDBDao.Properties.Time.gt(time)
                )
                .count()
    }

    /**
     * Unread incoming rows in one room for the current user.
     */
    fun getChatUnReadCountWithRoomId(id: String): Long {
        val db = DBManager.get().consultChatDBDao
        return db.queryBuilder()
                .where(
                        ConsultChatDBDao.Properties.CurrentUserId.eq(AppCache.getInstance().userId),
                        ConsultChatDBDao.Properties.RoomId.eq(id),
                        ConsultChatDBDao.Properties.Direction.eq(ConsultMessageDirection.receive),
                        ConsultChatDBDao.Properties.IsRead.eq(false)
                )
                .count()
    }

    /**
     * Unread incoming rows from one friend, across all of that friend's rooms.
     */
    fun getChatUnReadCount(id: String): Long {
        val db = DBManager.get().consultChatDBDao
        return db.queryBuilder()
                .where(
                        ConsultChatDBDao.Properties.CurrentUserId.eq(AppCache.getInstance().userId),
                        ConsultChatDBDao.Properties.FriendId.eq(id),
                        ConsultChatDBDao.Properties.Direction.eq(ConsultMessageDirection.receive),
                        ConsultChatDBDao.Properties.IsRead.eq(false)
                )
                .count()
    }

    /**
     * Like getChatUnReadCount, but only text, image and voice messages are counted, so system and
     * custom rows do not add to the badge.
     */
    fun getChatUnReadCountOnlyMessage(id: String): Long {
        val db = DBManager.get().consultChatDBDao
        return db.queryBuilder()
                .where(
                        ConsultChatDBDao.Properties.CurrentUserId.eq(AppCache.getInstance().userId),
                        ConsultChatDBDao.Properties.FriendId.eq(id),
                        ConsultChatDBDao.Properties.MessageType.`in`(ChatMessageType.Text.value, ChatMessageType.Img.value, ChatMessageType.Voice.value),
                        ConsultChatDBDao.Properties.Direction.eq(ConsultMessageDirection.receive),
                        ConsultChatDBDao.Properties.IsRead.eq(false)
                )
                .count()
    }

    /**
     * Total unread incoming rows for the current user across every room.
     */
    fun getAllChatUnReadCount(): Long {
        val db = DBManager.get().consultChatDBDao
        return db.queryBuilder()
                .where(
                        ConsultChatDBDao.Properties.CurrentUserId.eq(AppCache.getInstance().userId),
                        ConsultChatDBDao.Properties.Direction.eq(ConsultMessageDirection.receive),
                        ConsultChatDBDao.Properties.IsRead.eq(false)
                )
                .count()
    }

    fun saveCustomMessageToDB(roomID: Long, text: String, messageType: Int, direction: Int, callback: (chatDB: ConsultChatDB) -> Unit) {
        // The row is built and inserted inside the callback that KYConsultUtil.getFriendId
        // receives, using the friend id it supplies. `callback` runs only after the insert, with
        // the saved entity. Content stays empty, the text column holds the message, the row starts
        // as read and gets a fresh UUID.
        KYConsultUtil.getFriendId(roomID.toString()){

            val db = DBManager.get().consultChatDBDao
            val consultChatDB = ConsultChatDB()
            consultChatDB.currentUserId = AppCache.getInstance().userId
            consultChatDB.roomId = roomID
            consultChatDB.content = ""
            consultChatDB.messageType = messageType
            consultChatDB.direction = direction
            consultChatDB.time = System.currentTimeMillis()
            consultChatDB.setRead(true)
            consultChatDB.uuid = Utils.getUUID()
            consultChatDB.friendId = it.toLong()
            consultChatDB.text = text
            db.insert(consultChatDB)
            callback.invoke(consultChatDB)
        }
    }

    fun containUser(fromUserId: String, users: List<UserAlias>): Boolean {
        // Linear scan by id. An empty user list always yields false.
        users.forEach {
            if (it.id == fromUserId)
                return true
        }
        return false
    }

    /**
     * Stores a page of offline history. The result pairs the rows inserted here with a flag. The
     * flag is false when any item was already stored with fromHistory set. It is null, with
     * nothing written, when there is no logged-in user id.
     */
    fun saveOfflineBeanToDB(offlineData: ConsultMessageOfflineData, friendId: String, users: List<UserAlias>, isRead: Boolean = false): Pair<List<ConsultChatDB>, Boolean>?{

        if(TextUtils.isEmpty(KYConsultUtil.getUserId())){
            return null
        }
        val db = DBManager.get().consultChatDBDao

        val list = ArrayList<ConsultChatDB>()
        var needUpdate = true
        offlineData.list.forEach {
            // A new item is wrapped in a message.history envelope so its content has the same JSON
            // shape the socket parsers read later.
            if(!isChatExit(it.uuid)){
                val response = String.format("{\"protocol\":\"message.history\",\"version\":1,\"data\":%s}", GsonUtils.getInstance().gson().toJson(it))
                val consultChatDB = ConsultChatDB()
                consultChatDB.uuid = it.uuid
                consultChatDB.currentUserId = AppCache.getInstance().userId
                consultChatDB.roomId = offlineData.room.id
                consultChatDB.content = response
                consultChatDB.messageType = it.type
                consultChatDB.fromHistory = true
                consultChatDB.friendId = friendId.toLong()
                if(it.type == ChatMessageType.Text.value){
                    consultChatDB.text = it.content.message
                }
                // System items have no direction and take their event id and text from the parsed
                // event. Other items count as sent when the sender is one of `users` and as
                // received otherwise.
                if(it.type == ChatMessageType.System.value){
                    consultChatDB.direction = ConsultMessageDirection.none
                    val event = response.toData(ConsultSocketEventMsg::class.java)
                    if(event.data.content.event != null){
                        consultChatDB.eventId = event.data.content.event_id
                        consultChatDB.text = event.data.content.event.message
                    }
                }else{
                    if(containUser(it.from_user_id.toString(), users)){
                        consultChatDB.direction = ConsultMessageDirection.send
                    }else{
                        consultChatDB.direction = ConsultMessageDirection.receive
                    }
                }
                consultChatDB.time = it.create_time
                consultChatDB.setRead(isRead)
                db.insert(consultChatDB)
                list.add(consultChatDB)
                // Moves on to the next item. The history check below applies only to items that
                // were already stored.
                return@forEach
            }
            // An existing row is flagged as history the first time. If it was already flagged,
            // needUpdate drops to false. Example: three items, two new and one already flagged,
            // return the two new rows and false.
            if(isChatFromHistory(it.uuid)){
                needUpdate = false
            }else{
                setChatFromHistory(it)
            }
        }
        return Pair(list, needUpdate)
    }

    /**
     * Always inserts a new row with sendType LOADING, with no duplicate check, so each call adds
     * one row. For system messages, the event id comes from the parsed content when an event is
     * present.
     */
    fun saveSendChatDB(id: String, messageContent: String, uuid: String?, messageType: Int, direction: Int, isRead: Boolean, time: Long, friendId: Long, text: String = ""): ConsultChatDB {

        val db = DBManager.get().consultChatDBDao
        val consultChatDB = ConsultChatDB()
        consultChatDB.currentUserId = AppCache.getInstance().userId
        consultChatDB.roomId = id.toLong()
        consultChatDB.content = messageContent
        consultChatDB.messageType = messageType
        if(messageType == ChatMessageType.System.value){
            val event = messageContent.toData(ConsultSocketEventMsg::class.java)
            if(event.data.content.event != null){
                consultChatDB.eventId = event.data.content.event_id
            }
        }
        consultChatDB.sendType = ConsultSendType.LOADING
        consultChatDB.direction = direction
        consultChatDB.time = time
        consultChatDB.setRead(isRead)
        consultChatDB.uuid = uuid
        consultChatDB.friendId = friendId
        consultChatDB.text= text
        db.insert(consultChatDB)
        return consultChatDB
    }

    /**
     * Inserts the given entity only when no row with the same room id and uuid exists. Returns
     * null for a duplicate. The lookup does not filter by current user.
     */
    fun saveChatDB(chat: ConsultChatDB): ConsultChatDB?{
        val db = DBManager.get().consultChatDBDao
        val list = db.queryBuilder().where(ConsultChatDBDao.Properties.RoomId.eq(chat.roomId), ConsultChatDBDao.Properties.Uuid.eq(chat.uuid)).list()
        if(CollectionUtil.isEmpty(list)) {
            db.insert(chat)
            return chat
        }
        return null
    }

    /**
     * Adds an incoming or restored message unless its room and uuid are already stored, and
     * returns null in that case.
     */
    fun saveMsgToDB(id: String, messageContent: String, uuid: String?, messageType: Int, direction: Int, isRead: Boolean, time: Long, friendId: Long, text: String? = "", sendType: Int = 0): ConsultChatDB? {

        var db = DBManager.get().consultChatDBDao
        val list = db.queryBuilder().where(ConsultChatDBDao.Properties.RoomId.eq(id), ConsultChatDBDao.Properties.Uuid.eq(uuid)).list()
        if (CollectionUtil.isEmpty(list)) {
            val consultChatDB = ConsultChatDB()
            consultChatDB.currentUserId = AppCache.getInstance().userId
            consultChatDB.roomId = id.toLong()
            consultChatDB.content = messageContent
            consultChatDB.messageType = messageType
            consultChatDB.text = text
            if(messageType == ChatMessageType.System.value){
                val event = messageContent.toData(ConsultSocketEventMsg::class.java)
                if(event.data.content.event != null){
                    consultChatDB.eventId = event.data.content.event_id
                    // For the two auto-reply events, the event message replaces `text`, so keyword
                    // search over the TEXT column can find them.
                    if(consultChatDB.eventId == ChatMessageType.EventMessageAutoReplyFirstMessage.value || consultChatDB.eventId == ChatMessageType.EventMessageAutoReplyRest.value){
                        consultChatDB.text = event.data.content.event.message
                    }
                }
            }
            consultChatDB.direction = direction
            consultChatDB.time = time
            consultChatDB.setRead(isRead)
            consultChatDB.uuid = uuid
            consultChatDB.friendId = friendId
            consultChatDB.sendType = sendType
            db.insert(consultChatDB)
            return consultChatDB
        } else {
            return null
        }
    }

    /**
     * Turns a stored row into the bean the chat list renders, parsing `content` according to the
     * stored message type.
     */
    fun toChatBean(db: ConsultChatDB): ConsultChatBean{
        val consultChatBean = ConsultChatBean()
        consultChatBean.direction = db.direction
        consultChatBean.time = db.time
        consultChatBean.isRead = db.isRead

        consultChatBean.messageType = db.messageType
        consultChatBean.roomId = db.roomId
        consultChatBean.uuid = db.uuid
        consultChatBean.friendId = db.friendId
        consultChatBean.sendType = db.sendType
        consultChatBean.isPlayed = db.isPlayed

        if (db.messageType == ChatMessageType.System.value) {
            val msg = db.content.toData(ConsultSocketEventMsg::class.java)

            // For system rows the bean's messageType becomes the event id, so the UI switches on
            // event ids rather than on the stored system type.
            consultChatBean.messageType = msg.data.content.event_id

            consultChatBean.fromUserId = msg.data.from_user_id.toString()
            if(msg.data.content.event != null) {
                consultChatBean.eventData = msg.data.content.event
                consultChatBean.extra = msg.data.content.event.extra
            }
        } else {
            if (consultChatBean.messageType == ChatMessageType.Text.value) {
                // A text row whose content fails to parse is kept with the bean's default text.
                // Image and voice parsing below is not guarded, so their errors reach the caller.
                try {
                    val msg = db.content.toData(ConsultSocketReceiveMsg::class.java)
                    consultChatBean.text = msg.data.content?.message ?: ""
                    consultChatBean.extra = msg.data.content?.extra
                } catch (e: Exception) {
                }
            } else if (consultChatBean.messageType == ChatMessageType.Img.value) {
                val msg = db.content.toData(ConsultSocketReceiveMsg::class.java)
                consultChatBean.imagePath = msg.data.content?.image ?: ""
                consultChatBean.nickname = msg.data.content?.nickname ?: ""
            } else if (consultChatBean.messageType == ChatMessageType.Voice.value) {
                val msg = db.content.toData(ConsultSocketReceiveMsg::class.java)
                consultChatBean.voiceUrl = msg.data.content?.src ?: ""
                consultChatBean.voiceDuration = msg.data.content?.duration ?: 0
                consultChatBean.nickname = msg.data.content?.nickname ?: ""
            } else if (consultChatBean.messageType == ChatMessageType.CustomDocotorAutoReply.value) {
                // This type reads the plain `text` column instead of parsing JSON, matching rows
                // written with empty content.
                consultChatBean.text = db.text
            }
        }
        return consultChatBean
    }

    //设置医生信件草稿
    fun saveDoctorLetterDraft(doctorMail: ConsultDoctorMail) {
        //此处注意：ConsultDoctorMail.id就是信件ID
        val draftId = getDoctorDraftId(doctorMail.id)
        // The draft key uses the mail's id as the letter id, and the whole mail is stored as Gson
        // JSON.
        val json = GsonUtils.getInstance().gson().toJson(doctorMail)
        saveLetterDraft(draftId, json)
    }

    //获取当前用户，指定医生的草稿ID
    private fun getUserDraftId(doctorId: String): String {
        // Example: user 12 and doctor 7 give "USER_12_7".
        return "${TAG_USER_DRAFT}_${AppCache.getInstance().userId}_$doctorId"
    }

    //获取当前用户，指定信件的草稿ID
    private fun getDoctorDraftId(letterId: String): String {
        // Example: user 12 and letter 30 give "DOCTOR_12_30".
        return "${TAG_DOCTOR_DRAFT}_${AppCache.getInstance().userId}_$letterId"
    }

    // 保存信件草稿
    private fun saveLetterDraft(draftId: String, json: String) {
        // Inserts or updates the draft with type 1. Because the id already contains the user id,
        // drafts never mix across accounts.
        val db = DBManager.get().draftDBDao
        val ua = db.queryBuilder().where(KYDraftDBDao.Properties.Id.eq(draftId)).unique()
        if (ua == null) {
            val ud = KYDraftDB()
            ud.id = draftId
            ud.text = json
            ud.type = 1
            db.insert(ud)
        } else {
            ua.id = draftId
            ua.text = json
            ua.type = 1
            db.update(ua)
        }
    }

    //获取当前用户，指定信件的草稿
    fun getDoctorLetterDraft(letterId: String?): ConsultDoctorMail? {
        // A null letter id returns null without touching the database.
        return letterId?.let {
            getLetterDraft(getDoctorDraftId(it), ConsultDoctorMail::class.java)
        }
    }

    /**
     * Only rows of type 1 match, so a chat draft with the same id is never parsed as a letter.
     * Gson turns the stored text back into `clz`.
     */
    private fun <T> getLetterDraft(draftId: String, clz: Class<T>): T? {
        val doctorDraft = DBManager.get().draftDBDao
                .queryBuilder()
                .where(KYDraftDBDao.Properties.Id.eq(draftId), KYDraftDBDao.Properties.Type.eq(1))//1是信件
                .unique()
        return doctorDraft?.let {
            GsonUtils.getInstance().gson().fromJson(it.text, clz)
        }
    }

    /**
     * Null or empty ids are ignored. Otherwise the matching letter draft, if any, is removed.
     */
    fun deleteDoctorLetterDraft(letterId: String?) {
        if (!TextUtils.isEmpty(letterId)) {
            letterId?.let {
                deleteLetterDraft(getDoctorDraftId(it))
            }

        }
    }

    /**
     * Same as deleteDoctorLetterDraft, but for the draft keyed by doctor id.
     */
    fun deleteUserLetterDraft(doctorId: String?) {
        if (!TextUtils.isEmpty(doctorId)) {
            doctorId?.let {
                deleteLetterDraft(getUserDraftId(it))
            }
        }
    }

    /**
     * Deletes only a type 1 row, so a chat draft stored under the same id is left alone.
     */
    private fun deleteLetterDraft(draftId: String) {
        val doctorDraftDao = DBManager.get().draftDBDao
        val draftDb = doctorDraftDao
                .queryBuilder()
                .where(KYDraftDBDao.Properties.Id.eq(draftId), KYDraftDBDao.Properties.Type.eq(1))
                .unique()
        draftDb?.let {
            doctorDraftDao.delete(it)
        }
    }


    /**
     * Every draft whose id starts with the current user's USER prefix. The type column is not
     * checked.
     */
    fun getAllUserLetterDraft(): List<KYDraftDB> {
        return DBManager.get().draftDBDao
                .queryBuilder()
                .where(
                        KYDraftDBDao.Properties
                                .Id
                                .like("${TAG_USER_DRAFT}_${AppCache.getInstance().userId}_%")
                )
                .list()
    }


    /**
     * Inserts or updates a type 0 chat draft under the caller's id. The lookup is by id alone, so
     * an existing row with that id is overwritten and retyped.
     */
    fun saveChatDraft(id: String, text: String) {
        val db = DBManager.get().draftDBDao
        val ua = db.queryBuilder().where(KYDraftDBDao.Properties.Id.eq(id)).unique()
        if (ua == null) {
            val ud = KYDraftDB()
            ud.text = text
            ud.id = id
            ud.type = 0
            db.insert(ud)
        } else {
            ua.text = text
            ua.type = 0
            ua.id = id
            db.update(ua)
        }
    }

    /**
     * Returns an empty string when no type 0 draft exists for the id.
     */
    fun getChatDraft(id: String): String {
        val db = DBManager.get().draftDBDao
        val ua = db.queryBuilder().where(KYDraftDBDao.Properties.Id.eq(id), KYDraftDBDao.Properties.Type.eq(0)).unique()
        return ua?.text ?: ""
    }

    /**
     * Builds one search hit per friend. The raw GROUP BY query gives one row per FRIEND_ID for the
     * current user, then each friend's rows whose TEXT contains the keyword are fetched newest
     * first.
     */
    fun getChatListWithKeyword(keywords: String): List<ConsultChatSearchResultData>{
        val db = DBManager.get().consultChatDBDao
        val curUser = KYConsultUtil.getUserId()

        val list = db.queryRaw("where CURRENT_USER_ID = '$curUser' GROUP BY FRIEND_ID")

        val arr = ArrayList<ConsultChatSearchResultData>()
        list.forEach { chat->
            val list = db.queryBuilder()
                    .where(
                            WhereCondition.StringCondition(
                                    " TEXT LIKE ? AND CURRENT_USER_ID = '$curUser' AND FRIEND_ID = '${chat.friendId}'",
                                    "%$keywords%"
                            )
                    )
                    .orderDesc(ConsultChatDBDao.Properties.Time)
                    .list()
            // Friends without a cached profile are skipped entirely, even if they have matches.
            val user = findUser(chat.friendId.toString()) ?: return@forEach
            if(list.size > 0){
                // With several matches, the hit shows a count summary and is flagged as multiple.
                // With one match, it shows that message's text. Because of orderDesc, list.last()
                // is the oldest match, and it supplies time, room and uuid.
                val text = if(list.size > 1) "${list.size}条相关记录" else list.first().text
                arr.add(ConsultChatSearchResultData(
                        chat.friendId.toString(),
                        user.avatar,
                        user.nickname,
                        text,
                        list.last().time,
                        list.last().roomId,
                        list.last().uuid,
                        list.size > 1
                )
                )
            }
        }
        // The hits are sorted by that time, newest first.
        if(arr.size > 1){
            arr.sortByDescending { it.time }
        }
        return arr
    }

    /**
     * Returns one result per matching message in one friend's chat, newest first. Sent rows use
     * the current user's name and avatar. Received rows use the cached friend profile, or empty
     * strings when none is cached.
     */
    fun getChatList(keywords: String, id: String): List<ConsultChatSearchResultData>{
        val db = DBManager.get().consultChatDBDao
        val curUser = KYConsultUtil.getUserId()
        val curUserInfo = AppCache.getInstance().curUser

        val list = db.queryBuilder()
                .where(
                        WhereCondition.StringCondition(
                                " TEXT LIKE ? AND CURRENT_USER_ID = ? AND FRIEND_ID = ?",
                                "%$keywords%", curUser, id
                        )
                )
                .orderDesc(ConsultChatDBDao.Properties.Time)
                .list()

        val arr = ArrayList<ConsultChatSearchResultData>()

        list.forEach { chat->

            var nickname = ""
            var avatar = ""
            if(chat.direction == ConsultMessageDirection.send){
                nickname = curUserInfo.name ?: ""
                avatar = curUserInfo.avatar ?: ""
            }else{
                val user = findUser(id)
                if(user != null){
                    nickname = user.nickname
                    avatar = user.avatar
                }
            }
            arr.add(ConsultChatSearchResultData(
                    chat.friendId.toString(),
                    avatar,
                    nickname,
                    chat.text,
                    chat.time,
                    chat.roomId,
                    chat.uuid
            ))
        }
        return arr
    }

    /**
     * True when the room holds a message of type 7 whose parsed event id is EventCommentDetail.
     * Every matching row's content is parsed until one fits.
     */
    fun isChatComment(roomId: Long): Boolean {
        val db = DBManager.get().consultChatDBDao
        val curUser = KYConsultUtil.getUserId()
        return db.queryBuilder()
                .where(
                        WhereCondition.StringCondition(
                                " MESSAGE_TYPE = 7 AND CURRENT_USER_ID = '$curUser' AND ROOM_ID = '${roomId}'"
                        )
                )
                .list()
                .let {
                    return@let if (it.size > 0) {
                        it.find {
                            val msg = it.content.toData(ConsultSocketEventMsg::class.java)
                            msg.data.content.event_id == ChatMessageType.EventCommentDetail.value
                        } != null
                    } else {
                        false
                    }
                }
    }

    /**
     * True when the current user already has any row with this uuid. Used to skip duplicates from
     * offline history.
     */
    fun isChatExit(uuid: String): Boolean {
        val db = DBManager.get().consultChatDBDao
        val curUser = KYConsultUtil.getUserId()
        return db.queryBuilder()
                .where(
                        WhereCondition.StringCondition(
                                " CURRENT_USER_ID = ? AND UUID = ?",
                                curUser, uuid
                        )
                )
                .list()
                .let {
                    return@let it.size > 0
                }
    }

    /**
     * Reads fromHistory from the first matching row. Returns false when the uuid is not stored.
     */
    fun isChatFromHistory(uuid: String): Boolean {
        val db = DBManager.get().consultChatDBDao
        val curUser = KYConsultUtil.getUserId()
        return db.queryBuilder()
                .where(
                        WhereCondition.StringCondition(
                                " CURRENT_USER_ID = ? AND UUID = ?",
                                curUser, uuid
                        )
                )
                .list()
                .let {
                    return@let if (it.size > 0) {
                        it.first().fromHistory
                    } else {
                        false
                    }
                }
    }

    /**
     * Flags every stored copy of the item as history and replaces its time with the item's
     * create_time, so the row sorts by the server's timestamp.
     */
    fun setChatFromHistory(item: ConsultMessageOfflineItem){
        val db = DBManager.get().consultChatDBDao
        val curUser = KYConsultUtil.getUserId()
        val list = db.queryBuilder()
                .where(
                        WhereCondition.StringCondition(
                                " CURRENT_USER_ID = ? AND UUID = ?",
                                curUser, item.uuid
                        )
                ).list()
        list.forEach { it->
            it.fromHistory = true
            it.time = item.create_time
        }
        db.updateInTx(list)
    }

    /**
     * Marks received rows with this uuid as played. Rows the current device sent are not changed.
     */
    fun setVoicePlayed(uuid: String) {
        val db = DBManager.get().consultChatDBDao
        val list = db.queryBuilder()
                .where(
                        ConsultChatDBDao.Properties.CurrentUserId.eq(AppCache.getInstance().userId),
                        ConsultChatDBDao.Properties.Uuid.eq(uuid),
                        ConsultChatDBDao.Properties.Direction.eq(ConsultMessageDirection.receive)
                )
                .orderAsc(ConsultChatDBDao.Properties.Time)
                .list()
        list.forEach {
            it.setPlayed(true)
        }
        db.updateInTx(list)
    }

    /**
     * Replaces the stored JSON of every row with this uuid. toChatBean reads this JSON, so later
     * beans show the new content.
     */
    fun updateContent(uuid: String, str: String) {
        val db = DBManager.get().consultChatDBDao
        val list = db.queryBuilder()
                .where(
                        ConsultChatDBDao.Properties.CurrentUserId.eq(AppCache.getInstance().userId),
                        ConsultChatDBDao.Properties.Uuid.eq(uuid)
                )
                .orderAsc(ConsultChatDBDao.Properties.Time)
                .list()
        list.forEach {
            it.content = str
        }
        db.updateInTx(list)
    }

    /**
     * Expects at least one row with the uuid. first() throws NoSuchElementException otherwise. The
     * Boolean is true when the parsed voice URL contains "http".
     */
    fun getVoiceUrl(uuid: String): Pair<Boolean, String>{
        val db = DBManager.get().consultChatDBDao
        val list = db.queryBuilder()
                .where(
                        ConsultChatDBDao.Properties.CurrentUserId.eq(AppCache.getInstance().userId),
                        ConsultChatDBDao.Properties.Uuid.eq(uuid)
                )
                .orderAsc(ConsultChatDBDao.Properties.Time)
                .list()
        val chat = list.first()
        val bean = KYConsultDBUtil.toChatBean(chat)
        return Pair(bean.voiceUrl.contains("http"), bean.voiceUrl)
    }

    /**
     * Same lookup as getVoiceUrl, but it reports the image path and whether that path contains
     * "http".
     */
    fun getImageUrl(uuid: String): Pair<Boolean, String>{
        val db = DBManager.get().consultChatDBDao
        val list = db.queryBuilder()
                .where(
                        ConsultChatDBDao.Properties.CurrentUserId.eq(AppCache.getInstance().userId),
                        ConsultChatDBDao.Properties.Uuid.eq(uuid)
                )
                .orderAsc(ConsultChatDBDao.Properties.Time)
                .list()
        val chat = list.first()
        val bean = KYConsultDBUtil.toChatBean(chat)
        return Pair(bean.imagePath.contains("http"), bean.imagePath)
    }

    /**
     * Same check as findChatMsg, built as a string condition with the user id taken from
     * KYConsultUtil.
     */
    fun hasMessage(roomId: Long, messageType: Int): Boolean{
        val db = DBManager.get().consultChatDBDao
        val curUser = KYConsultUtil.getUserId()
        return db.queryBuilder()
                .where(
                        WhereCondition.StringCondition(
                                " CURRENT_USER_ID = '$curUser' AND ROOM_ID = '${roomId}' AND MESSAGE_TYPE = $messageType"
                        )
                )
                .list().isNullOrEmpty().not()
    }
}
