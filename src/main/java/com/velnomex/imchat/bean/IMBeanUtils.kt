/*
 * Turns raw instant-messaging records (MsgBean) into the module's IMBean display types: plain
 * text, image and sound messages, question and answer cards, archive cards, topic data and system
 * notices. pasrseToIMBeans maps a whole list through parseMsgBean, and parseMsgBeanToIMBean maps a
 * single message; both branch on msgType and call the same builder functions. Text, image and
 * sound beans are filled straight from MsgBean fields, with an optional quoted reply read through
 * parseCloudCustomJson. The other kinds decode msgBean.customData with Gson into
 * IMCustomDataBean<T> and read their payload from its event. Most of these builders need
 * customData that decodes to a non-null event and throw a NullPointerException otherwise, while
 * the system-notice builders build a bean without it.
 */
package com.velnomex.imchat.bean

import android.text.TextUtils

import com.app.component.constant.ColorConstant
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velnomex.imchat.enum_.QuestionType
import com.velnomex.imchat.enum_.RecordType
import com.velnomex.imchat.imbean.Combining
import com.velnomex.imchat.imbean.EventQuestionAnswerBean
import com.velnomex.imchat.imbean.Event_4001_Bean
import com.velnomex.imchat.imbean.Event_5010_Bean
import com.velnomex.imchat.imbean.Event_5011_Bean
import com.velnomex.imchat.imbean.Tarot
import com.velnomex.imchat.imbean.VoiceData
import com.kotlin.ui.widget.im.SendStatus
import com.message.im.bean.IMCustomDataBean
import com.message.im.bean.MsgBean
import com.message.im.enums.IMMsgType
import com.message.im.enums.MsgSendStatus

import java.util.ArrayList

/**
 * Holds no state: each builder creates its own Gson instance and depends only on the MsgBean it is
 * given, so calls can be made in any order.
 */
object IMBeanUtils {

    /**
     * Builds the card for a newly posted tarot question. customData must decode to an event; if it
     * is empty or not valid JSON, imDataBean is null and the !! below throws a
     * NullPointerException.
     */
    fun makeTarotQuestionBean(
        msgBean: MsgBean
    ): QuestionIMBean {
        // An empty customData and a Gson parse failure both end up here as null, so from this
        // point the two cases cannot be told apart.
        val imDataBean: IMCustomDataBean<EventQuestionAnswerBean>? =
            if (TextUtils.isEmpty(msgBean.customData)) {
                null
            } else {
                try {
                    // The anonymous TypeToken subclass keeps the generic argument
                    // EventQuestionAnswerBean at runtime, so Gson builds the nested event as that
                    // type rather than as a plain map.
                    Gson().fromJson<IMCustomDataBean<EventQuestionAnswerBean>>(msgBean.customData,
                        object :
                            TypeToken<IMCustomDataBean<EventQuestionAnswerBean>>() {}.type)
                } catch (e: Exception) {
                    null
                }
            }
        // event.title is used twice, once as the card's description and once as the question text
        // in QuestionInfo; the drawn cards come from event.data.tarot, and orderId is copied from
        // the event.
        return QuestionIMBean(
            isSelfSend = msgBean.isSelfSend,
            timestamp = msgBean.timestamp,
            sendMsgInfo = SendMsgInfo(
                msgBean.senderUserId,
                msgBean.senderNickName, msgBean.senderFaceURL,
                null, null
            ),
            questionType = QuestionType.TAROT,
            questionDescText = imDataBean!!.event!!.title,
            questionInfo = QuestionInfo(
                RecordUserInfo(msgBean.senderNickName, msgBean.senderFaceURL),
                imDataBean!!.event!!.title, null, tarotInfo =
                makeTarotInfoBean(imDataBean!!.event!!.data.tarot)
            ),
            msgId = msgBean.msgId,
            sendStatus = parseSendStatus(msgBean),
            isOtherRead = msgBean.isAnotherRead,
            orderId = imDataBean.event!!.orderId,
            msgBean = msgBean
        )

    }

    /**
     * Maps each Tarot entry to a TarotInfo and keeps the input order. A null list and an empty
     * list both give null rather than an empty list, so callers see no tarot section in either
     * case.
     */
    fun makeTarotInfoBean(tarots: List<Tarot>?): List<TarotInfo>? {
        if (tarots == null || tarots.isEmpty()) {
            return null
        }
        val tarotInfos: ArrayList<TarotInfo> = ArrayList()
        for (tarot in tarots) {
            // The third argument is true only when negative is exactly 0; for example negative = 0
            // gives true, while 1 or any other value gives false.
            tarotInfos.add(TarotInfo(tarot.img, tarot.title, tarot.negative == 0))
        }
        return tarotInfos
    }

    /**
     * Runs every message through parseMsgBean, which appends only for recognised msgType values.
     * Unrecognised messages are dropped, so the result can be shorter than the input, and input
     * order is kept for the messages that remain.
     */
    fun pasrseToIMBeans(msgBeans: List<MsgBean>): List<IMBean> {
        val imBeans: ArrayList<IMBean> = ArrayList()
        for (msgBean in msgBeans) {
            parseMsgBean(msgBean, imBeans)
        }
        return imBeans
    }

    /**
     * Appends a bean to imBeans for every branch whose msgType matches. The checks are separate
     * ifs rather than an else chain, and no placeholder is added when nothing matches. Any
     * exception thrown by a builder propagates and stops the loop in pasrseToIMBeans.
     */
    private fun parseMsgBean(
        msgBean: MsgBean,
        imBeans: MutableList<IMBean>
    ) {
        // The quoted reply is taken from the cloud custom JSON instead of the text content. When
        // ref is null or empty, refSendContent stays null and no quote is shown.
        if (msgBean.msgType == IMMsgType.TEXT) {
            val cloudBean = msgBean.parseCloudCustomJson()
            //兼容自定义文本消息
            val ref = cloudBean?.ref?.content?.message
            // The quote is formatted as nickname, a colon, then the quoted message. For example,
            // nickname "Ann" and message "hi" give "Ann:hi". A null nickname is rendered by the
            // string template as "null:hi".
            imBeans.add(
                TextIMBean(
                    isSelfSend = msgBean.isSelfSend,
                    timestamp = msgBean.timestamp,
                    sendMsgInfo = SendMsgInfo(
                        msgBean.senderUserId,
                        msgBean.senderNickName,
                        msgBean.senderFaceURL,
                        sendText = msgBean.textMsgContent,
                        refSendContent = if (TextUtils.isEmpty(ref)) null else "${cloudBean?.ref?.content?.nickname}:$ref"
                    ),
                    isOtherRead = msgBean.isAnotherRead,
                    sendStatus = parseSendStatus(msgBean),
                    msgId = msgBean.msgId,
                    msgBean = msgBean
                )
            )
        }
        // Image beans carry two sources: the remote original image URL and the local file path
        // imgFilePath, for messages that have not finished uploading yet.
        if (msgBean.msgType == IMMsgType.IMAGE) {
            val cloudBean = msgBean.parseCloudCustomJson()
            //兼容自定义文本消息
            val ref = cloudBean?.ref?.content?.message
            imBeans.add(
                ImageIMBean(
                    isSelfSend = msgBean.isSelfSend,
                    timestamp = msgBean.timestamp,
                    sendMsgInfo = SendMsgInfo(
                        msgBean.senderUserId,
                        msgBean.senderNickName,
                        msgBean.senderFaceURL,
                        msgBean.textMsgContent,
                        sendImage = msgBean.imageMsgOriginURL,
                        refSendContent = if (TextUtils.isEmpty(ref)) null else "${cloudBean?.ref?.content?.nickname}:$ref",
                        sendFilePath = msgBean.imgFilePath
                    ),
                    isOtherRead = msgBean.isAnotherRead,
                    sendStatus = parseSendStatus(msgBean),
                    msgId = msgBean.msgId,
                    msgBean = msgBean
                )
            )
        }
        // Sound beans are filled from the same fields as images, that is imageMsgOriginURL and
        // imgFilePath, plus the same quote logic as text messages.
        if (msgBean.msgType == IMMsgType.SOUND) {
            val cloudBean = msgBean.parseCloudCustomJson()
            //兼容自定义文本消息
            val ref = cloudBean?.ref?.content?.message
            imBeans.add(
                SoundIMBean(
                    isSelfSend = msgBean.isSelfSend,
                    timestamp = msgBean.timestamp,
                    sendMsgInfo = SendMsgInfo(
                        msgBean.senderUserId,
                        msgBean.senderNickName,
                        msgBean.senderFaceURL,
                        msgBean.textMsgContent,
                        msgBean.imageMsgOriginURL,
                        sendFilePath = msgBean.imgFilePath,
                        refSendContent = if (TextUtils.isEmpty(ref)) null else "${cloudBean?.ref?.content?.nickname}:$ref"
                    ),
                    isOtherRead = msgBean.isAnotherRead,
                    sendStatus = parseSendStatus(msgBean),
                    msgId = msgBean.msgId,
                    msgBean = msgBean
                )
            )
        }
        // Sensitive-word tips and reply timeouts are both shown as SystemNoticeBean. The first
        // takes its text from the payload, and the second uses a fixed text.
        if (msgBean.msgType == IMMsgType.TalentSensitiveWordTip) {
            //系统提示
            imBeans.add(
                makeSystemInfoBean_5011(msgBean)
            )
        }
        if (msgBean.msgType == IMMsgType.TimeoutReply) {
            //超时无回复
            imBeans.add(makeTimeOutReplyBean(msgBean))
        }
        // Astrology questions and pair-compatibility questions share one builder, which tells them
        // apart by whether the payload carries astrology data.
        if (msgBean.msgType == IMMsgType.sendAstrologyQuestion) {
            //星座问题 主理人  消息
            imBeans.add(
                makeStarOrHepanQuestionBean(msgBean)
            )
        }
        if (msgBean.msgType == IMMsgType.sendAstrologyHepanQuestion) {
            //星座 合拍 问题 主理人  消息
            imBeans.add(
                makeStarOrHepanQuestionBean(msgBean)
            )
        }
        if (msgBean.msgType == IMMsgType.talentArchive) {
            //档案卡 消息
            imBeans.add(makeRecordIMBean(msgBean))
        }

        if (msgBean.msgType == IMMsgType.sendTarrotQuestion) {
            //塔罗用户新问题发布消息
            imBeans.add(
                makeTarotQuestionBean(msgBean)
            )
        }
        if (msgBean.msgType == IMMsgType.replyTarrotQuestion) {
            //塔罗问题 主理人  回复消息
            imBeans.add(makeTarotQuestionAnswerBean(msgBean))
        }


        if (msgBean.msgType == IMMsgType.replyAstrologyQuestion) {
            //星座问题 主理人  回复消息
            imBeans.add(
                makeReplyStarQuestionBean(msgBean)
            )
        }
        if (msgBean.msgType == IMMsgType.replyAstrologyHePanQuestion) {
            //星座合拍问题 主理人  回复消息
            imBeans.add(
                makeReplyStarHepanQuestionBean(msgBean)
            )
        }
        if (msgBean.msgType == IMMsgType.replyPsychologyMbti) {
            //MBTI 问题 回复
            imBeans.add(
                makePsychologyMbtiAnswerBean(msgBean)
            )
        }
        // Topic data messages become a TopicDataIMBean wrapping the decoded event; see
        // makeLastestTopicDataBean.
        if (msgBean.msgType == IMMsgType.lastestTopicData) {
            imBeans.add(
                makeLastestTopicDataBean(msgBean)
            )
        }
    }

    /**
     * Builds the answered tarot card from the same payload type as the question card, with an
     * AnswerInfo added from event.answer.
     */
    fun makeTarotQuestionAnswerBean(msgBean: MsgBean): QuestionIMBean {
        val imDataBean: IMCustomDataBean<EventQuestionAnswerBean>? =
            if (TextUtils.isEmpty(msgBean.customData)) {
                null
            } else {
                try {
                    Gson().fromJson<IMCustomDataBean<EventQuestionAnswerBean>>(msgBean.customData,
                        object :
                            TypeToken<IMCustomDataBean<EventQuestionAnswerBean>>() {}.type)
                } catch (e: Exception) {
                    null
                }
            }
        // The precondition is the same as for the question card: an empty or undecodable
        // customData, or a missing event, throws here before any bean is built.
        val event = imDataBean!!.event!!
        // The first AnswerInfo argument is event.answer?.answerType != "voice", so a missing
        // answer or a null answerType counts as true. This differs from the astrology and MBTI
        // replies, which test "text" == answerType, where null gives false.
        return QuestionIMBean(
            isSelfSend = msgBean.isSelfSend,
            timestamp = msgBean.timestamp,
            sendMsgInfo = SendMsgInfo(
                msgBean.senderUserId,
                msgBean.senderNickName, msgBean.senderFaceURL,
                null, null
            ),
            questionType = QuestionType.TAROT_ANSWERED,
            questionDescText = event.title,
            questionInfo = QuestionInfo(
                RecordUserInfo(msgBean.senderNickName, msgBean.senderFaceURL),
                event.title,
                null,
                tarotInfo = makeTarotInfoBean(event.data.tarot),
                answerInfo = AnswerInfo(
                    event.answer?.answerType != "voice",
                    event.answer?.content,
                    parseVoiceInfos(event.answer?.voiceData),
                    event.appItemKey
                )
            ),
            msgId = msgBean.msgId,
            sendStatus = parseSendStatus(msgBean),
            isOtherRead = msgBean.isAnotherRead,
            orderId = event.orderId,
            msgBean = msgBean
        )
    }

    /**
     * A null list gives null, but unlike makeTarotInfoBean an empty list gives an empty list. Each
     * VoiceData becomes a VoiceInfo built from its voice and duration, in the original order.
     */
    private fun parseVoiceInfos(voiceData: List<VoiceData>?): List<VoiceInfo>? {
        if (voiceData == null) {
            return null
        }
        val voiceInfos: ArrayList<VoiceInfo> = ArrayList()
        for (voiceDatum in voiceData) {
            voiceInfos.add(VoiceInfo(voiceDatum.voice, voiceDatum.duration))
        }
        return voiceInfos
    }

    /**
     * Returns the bean for the first branch whose msgType matches, or null when none does. The
     * type coverage and the builders are the same as in parseMsgBean, so changes to one dispatch
     * list need matching changes in the other.
     */
    fun parseMsgBeanToIMBean(msgBean: MsgBean): IMBean? {
        if (msgBean.msgType == IMMsgType.TEXT) {
            val cloudBean = msgBean.parseCloudCustomJson()
            //兼容自定义文本消息
            val ref = cloudBean?.ref?.content?.message
            // Arguments are passed by name here, whereas parseMsgBean passes some of the image and
            // sound fields by position; both read the same MsgBean fields.
            return TextIMBean(
                isSelfSend = msgBean.isSelfSend,
                timestamp = msgBean.timestamp,
                sendMsgInfo = SendMsgInfo(
                    msgBean.senderUserId,
                    msgBean.senderNickName,
                    msgBean.senderFaceURL,
                    sendText = msgBean.textMsgContent,
                    refSendContent = if (TextUtils.isEmpty(ref)) null else "${cloudBean?.ref?.content?.nickname}:$ref"
                ),
                isOtherRead = msgBean.isAnotherRead,
                sendStatus = parseSendStatus(msgBean),
                msgId = msgBean.msgId,
                msgBean = msgBean
            )
        }
        if (msgBean.msgType == IMMsgType.IMAGE) {
            val cloudBean = msgBean.parseCloudCustomJson()
            //兼容自定义文本消息
            val ref = cloudBean?.ref?.content?.message
            return ImageIMBean(
                isSelfSend = msgBean.isSelfSend,
                timestamp = msgBean.timestamp,
                sendMsgInfo = SendMsgInfo(
                    msgBean.senderUserId,
                    msgBean.senderNickName,
                    msgBean.senderFaceURL,
                    sendText = msgBean.textMsgContent,
                    sendImage = msgBean.imageMsgOriginURL,
                    refSendContent = if (TextUtils.isEmpty(ref)) null else "${cloudBean?.ref?.content?.nickname}:$ref",
                    sendFilePath = msgBean.imgFilePath
                ),
                isOtherRead = msgBean.isAnotherRead,
                sendStatus = parseSendStatus(msgBean),
                msgId = msgBean.msgId,
                msgBean = msgBean
            )
        }
        if (msgBean.msgType == IMMsgType.SOUND) {
            val cloudBean = msgBean.parseCloudCustomJson()
            //兼容自定义文本消息
            val ref = cloudBean?.ref?.content?.message
            return SoundIMBean(
                isSelfSend = msgBean.isSelfSend,
                timestamp = msgBean.timestamp,
                sendMsgInfo = SendMsgInfo(
                    msgBean.senderUserId,
                    msgBean.senderNickName,
                    msgBean.senderFaceURL,
                    sendText = msgBean.textMsgContent,
                    sendImage = msgBean.imageMsgOriginURL,
                    refSendContent = if (TextUtils.isEmpty(ref)) null else "${cloudBean?.ref?.content?.nickname}:$ref",
                    sendFilePath = msgBean.imgFilePath
                ),
                isOtherRead = msgBean.isAnotherRead,
                sendStatus = parseSendStatus(msgBean),
                msgId = msgBean.msgId,
                msgBean = msgBean
            )
        }
        if (msgBean.msgType == IMMsgType.talentArchive) {
            //档案卡 消息
            return makeRecordIMBean(msgBean)
        }
        if (msgBean.msgType == IMMsgType.sendAstrologyQuestion) {
            //星座问题 主理人  消息
            return makeStarOrHepanQuestionBean(msgBean)
        }

        if (msgBean.msgType == IMMsgType.sendAstrologyHepanQuestion) {
            //星座 合拍 问题 主理人  消息
            return makeStarOrHepanQuestionBean(msgBean)
        }

        if (msgBean.msgType == IMMsgType.sendTarrotQuestion) {
            //塔罗用户新问题发布消息
            return makeTarotQuestionBean(msgBean)
        }
        if (msgBean.msgType == IMMsgType.replyTarrotQuestion) {
            //塔罗问题 主理人  回复消息
            return makeTarotQuestionAnswerBean(msgBean)
        }
        //系统提示
        if (msgBean.msgType == IMMsgType.TalentSensitiveWordTip) {
            return makeSystemInfoBean_5011(msgBean)
        }
        //助手回复超时
        if (msgBean.msgType == IMMsgType.TimeoutReply) {
            return makeTimeOutReplyBean(msgBean)
        }
        if (msgBean.msgType == IMMsgType.replyAstrologyQuestion) {
            //星座问题 回复
            return makeReplyStarQuestionBean(msgBean)
        }
        if (msgBean.msgType == IMMsgType.replyAstrologyHePanQuestion) {
            //星座合拍问题 回复
            return makeReplyStarHepanQuestionBean(msgBean)
        }
        if (msgBean.msgType == IMMsgType.replyPsychologyMbti) {
            //MBTI 问题 回复
            return makePsychologyMbtiAnswerBean(msgBean)
        }
        if (msgBean.msgType == IMMsgType.lastestTopicData) {
            return makeLastestTopicDataBean(msgBean)
        }
        // null marks an unrecognised type; makeUnKnowSystemBean can build a notice for such a
        // message.
        return null
    }


    /**
     * Builds an archive card from customData decoded as Event_4001_Bean. event.type selects the
     * subtitle, the self user and the RecordType, and the other user always comes from
     * archive.customer.
     */
    fun makeRecordIMBean(msgBean: MsgBean): RecordIMBean {
        val imDataBean: IMCustomDataBean<Event_4001_Bean>? =
            if (TextUtils.isEmpty(msgBean.customData)) {
                null
            } else {
                try {
                    Gson().fromJson<IMCustomDataBean<Event_4001_Bean>>(msgBean.customData,
                        object : TypeToken<IMCustomDataBean<Event_4001_Bean>>() {}.type)
                } catch (e: Exception) {
                    null
                }
            }
        // All three helpers receive the same event.type string, so a type outside the four known
        // values gives an empty subtitle, empty self user strings and RecordType.NONE together.
        // recordInfo is archive.addType(type).
        return RecordIMBean(
            isSelfSend = msgBean.isSelfSend,
            timestamp = msgBean.timestamp,
            sendStatus = parseSendStatus(msgBean),
            sendMsgInfo = SendMsgInfo(
                msgBean.senderUserId,
                msgBean.senderNickName,
                msgBean.senderFaceURL,
                null, null, null
            ),
            recordContentText = getRecordContent(imDataBean!!.event!!.type, imDataBean!!.event!!),
            selfUser = getSelfUser(imDataBean!!.event!!.type, imDataBean!!.event!!.archive),
            recordType = getRecordType(imDataBean!!.event!!.type),
            anotherUser = RecordUserInfo(
                imDataBean.event!!.archive.customer?.nickName,
                imDataBean.event!!.archive.customer?.avatar
            ),
            msgId = msgBean.msgId,
            isOtherRead = msgBean.isAnotherRead,
            msgBean = msgBean,
            recordInfo = imDataBean!!.event!!.archive.addType(imDataBean.event!!.type)
        )
    }

    /**
     * Formats the subtitle for the four known archive types; any other type, including null,
     * returns the empty string. Null fields inside the templates are rendered as "null".
     */
    private fun getRecordContent(type: String?, itemData: Event_4001_Bean): String {
        var recordSubTitle = ""
        when (type) {
            "mbti" -> {
                // mbti gives the archive's mbti value followed by classMean in parentheses; for
                // example mbti "INTJ" and classMean "X" give "INTJ (X)".
                recordSubTitle =
                    "${itemData.archive.mbti} (${itemData.archive.classMean})"
            }
            "mbtiCombination" -> {
                // mbtiCombination gives the advocate's and the customer's mbti joined by 与, then
                // the score; for example "(INTJ与ENFP) : 85".
                recordSubTitle =
                    "(${itemData.archive.advocate?.mbti}与${itemData.archive.customer?.mbti}) : ${itemData.archive.score}"
            }
            "fateCombination" -> {
                // fateCombination shows only the score after the literal prefix; for example score
                // 85 gives "合拍指数：85".
                recordSubTitle =
                    "合拍指数：${itemData.archive.score}"
            }
            "astrology" -> {
                // astrology gives birthday, a slash, then province and city separated by a space;
                // for example "1990-01-01 / P C".
                recordSubTitle =
                    "${itemData.archive.birthday} / ${itemData.archive.province} ${itemData.archive.city}"
            }
            else -> return recordSubTitle
        }
        return recordSubTitle
    }

    /**
     * Maps the four type strings to RecordType; any other value, including null, maps to
     * RecordType.NONE.
     */
    private fun getRecordType(type: String?): RecordType {
        when (type) {
            "mbti" -> return RecordType.MBTI
            "mbtiCombination" -> return RecordType.MBTI_HEPAN
            "fateCombination" -> return RecordType.HEPAN
            "astrology" -> return RecordType.STAR
            else -> return RecordType.NONE
        }
    }

    /**
     * For the single-person types (mbti, astrology) the self user is the archive's own name and
     * avatar. For the pair types (mbtiCombination, fateCombination) it is the advocate. Unknown
     * types fall through to empty strings.
     */
    private fun getSelfUser(type: String?, event: RecordItemBean): RecordUserInfo {
        when (type) {
            "mbti" -> return RecordUserInfo(
                event.name,
                event.avatar
            )
            "mbtiCombination" -> return RecordUserInfo(
                event.advocate?.nickName,
                event.advocate?.avatar
            )
            "fateCombination" -> return RecordUserInfo(
                event.advocate?.nickName,
                event.advocate?.avatar
            )
            "astrology" -> return RecordUserInfo(
                event.name,
                event.avatar
            )
            else -> {
                // Empty strings rather than nulls are used, matching the fallback in
                // getSelfUserStarOrHepan.
                return RecordUserInfo("", "")
            }
        }
    }


    /**
     * Handles both the astrology question and the pair-compatibility question. Which one it is
     * depends only on whether event.data.astrology is null, not on msgType.
     */
    fun makeStarOrHepanQuestionBean(
        msgBean: MsgBean
    ): IMBean {
        val imDataBean: IMCustomDataBean<EventQuestionAnswerBean>? =
            if (TextUtils.isEmpty(msgBean.customData)) {
                null
            } else {
                try {
                    Gson().fromJson<IMCustomDataBean<EventQuestionAnswerBean>>(msgBean.customData,
                        object :
                            TypeToken<IMCustomDataBean<EventQuestionAnswerBean>>() {}.type)
                } catch (e: Exception) {
                    null
                }
            }
        // A null astrology gives STAR_HEPAN, and any non-null astrology gives STAR, even if
        // combining is also present.
        return QuestionIMBean(
            isSelfSend = msgBean.isSelfSend,
            timestamp = msgBean.timestamp,
            sendMsgInfo = SendMsgInfo(
                msgBean.senderUserId,
                msgBean.senderNickName, msgBean.senderFaceURL,
                null, null
            ),
            questionType = if (imDataBean!!.event!!.data.astrology == null) QuestionType.STAR_HEPAN else QuestionType.STAR,
            questionDescText = imDataBean.event!!.title,
            questionInfo = QuestionInfo(
                getSelfUserStarOrHepan(
                    imDataBean.event!!.data.astrology,
                    imDataBean.event!!.data.combining
                ),
                if (imDataBean.event!!.data.astrology != null) StringBuilder().apply {
                    // StringBuilder.append of a null value appends the text "null", so a missing
                    // birthday, province or city shows up literally in the subtitle.
                    append(imDataBean.event!!.data.astrology?.birthday)
                    append(" / ")
                    append(imDataBean.event!!.data.astrology?.province)
                    append(" ")
                    append(imDataBean.event!!.data.astrology?.city)
                }.toString() else StringBuilder().apply {
                    // This pair subtitle is used whenever astrology is null. The third
                    // QuestionInfo argument, the customer, is only filled when combining is
                    // non-null, so with both null the subtitle reads the prefix followed by
                    // "null".
                    append("合拍指数：")
                    append(imDataBean.event!!.data.combining?.score)
                }.toString(),
                if (imDataBean.event!!.data.combining != null) RecordUserInfo(
                    imDataBean.event!!.data.combining.customer.name,
                    imDataBean.event!!.data.combining.customer.avatar
                ) else null,
                null
            ),
            msgId = msgBean.msgId,
            isOtherRead = msgBean.isAnotherRead,
            orderId = imDataBean.event!!.orderId,
            msgBean = msgBean
        )
    }

    /**
     * Picks the self user from whichever of the two payloads is present: combining's advocate when
     * only combining exists, and the astrology person when only astrology exists.
     */
    private fun getSelfUserStarOrHepan(
        astrology: com.velnomex.imchat.imbean.Astrology?,
        combining: Combining?
    ): RecordUserInfo {
        // With neither payload present there is no one to show, so empty strings are returned.
        if (astrology == null && combining == null) {
            return RecordUserInfo("", "")
        }
        if (astrology == null) {
            return RecordUserInfo(
                combining?.advocate?.name,
                combining?.advocate?.avatar
            )
        }
        if (combining == null) {
            return RecordUserInfo(
                astrology.name,
                astrology.avatar
            )
        }
        // When both payloads are present neither is preferred, and empty strings are returned as
        // well.
        return RecordUserInfo("", "")
    }


    /**
     * Builds the answered astrology card. Its left user and subtitle come from
     * event.data.astrology in the same format as the question card, and it has no second user and
     * no tarot list.
     */
    fun makeReplyStarQuestionBean(
        msgBean: MsgBean
    ): IMBean {
        val imDataBean: IMCustomDataBean<EventQuestionAnswerBean>? =
            if (TextUtils.isEmpty(msgBean.customData)) {
                null
            } else {
                try {
                    Gson().fromJson<IMCustomDataBean<EventQuestionAnswerBean>>(msgBean.customData,
                        object :
                            TypeToken<IMCustomDataBean<EventQuestionAnswerBean>>() {}.type)
                } catch (e: Exception) {
                    null
                }
            }
        val event = imDataBean!!.event!!
        // answerType must equal "text" exactly for the text flag to be true; "voice", null or any
        // other value gives false, and the voice list comes from parseVoiceInfos.
        return QuestionIMBean(
            isSelfSend = msgBean.isSelfSend,
            timestamp = msgBean.timestamp,
            sendMsgInfo = SendMsgInfo(
                msgBean.senderUserId,
                msgBean.senderNickName, msgBean.senderFaceURL,
                null, null
            ),
            questionType = QuestionType.STAR_ANSWERED,
            questionDescText = event.title,
            questionInfo = QuestionInfo(
                RecordUserInfo(
                    event.data.astrology?.name,
                    event.data.astrology?.avatar
                ),
                StringBuilder().apply {
                    append(event.data.astrology?.birthday)
                    append(" / ")
                    append(event.data.astrology?.province)
                    append(" ")
                    append(event.data.astrology?.city)
                }.toString(),
                null,
                null,
                answerInfo = AnswerInfo(
                    "text" == event.answer?.answerType,
                    event.answer?.content,
                    parseVoiceInfos(event.answer?.voiceData),
                    event.appItemKey
                )
            ),
            msgId = msgBean.msgId,
            isOtherRead = msgBean.isAnotherRead,
            orderId = event.orderId,
            msgBean = msgBean
        )
    }

    /**
     * Maps the SDK's send states to the widget's SendStatus. SENDING, SUCCESS and SEND_FAILED have
     * their own values, and every other state becomes UNKNOWED.
     */
    private fun parseSendStatus(msgBean: MsgBean): SendStatus {
        return when (msgBean.sendStatus) {
            MsgSendStatus.MSG_STATUS_SENDING -> SendStatus.SENDING
            MsgSendStatus.MSG_STATUS_SUCCESS -> SendStatus.SUCCESS
            MsgSendStatus.MSG_STATUS_SEND_FAILED -> SendStatus.ERROR
            else -> SendStatus.UNKNOWED
        }
    }

    /**
     * Unlike the question builders, this one uses safe calls throughout, so an empty or
     * undecodable customData still gives a notice, only with null text.
     */
    fun makeSystemInfoBean_5011(msgBean: MsgBean): IMBean {
        val imDataBean: IMCustomDataBean<Event_5011_Bean>? =
            if (TextUtils.isEmpty(msgBean.customData)) {
                null
            } else {
                try {
                    Gson().fromJson<IMCustomDataBean<Event_5011_Bean>>(msgBean.customData,
                        object : TypeToken<IMCustomDataBean<Event_5011_Bean>>() {}.type)
                } catch (e: Exception) {
                    null
                }
            }
        // The notice colour is always ColorConstant.BLACK_50. isSelfSend is passed positionally
        // and followed by named arguments.
        return SystemNoticeBean(
            isSelfSend = msgBean.isSelfSend,
            NoticeDataInfo(
                imDataBean?.event?.text,
                ColorConstant.BLACK_50
            ),
            timestamp = msgBean.timestamp,
            msgId = msgBean.msgId,
            msgBean = msgBean
        )
    }

    /**
     * Wraps the whole decoded event as the topic data. A missing or undecodable payload throws at
     * the !! below.
     */
    fun makeLastestTopicDataBean(msgBean: MsgBean): IMBean {
        val imDataBean: IMCustomDataBean<TopicInfoBean>? =
            if (TextUtils.isEmpty(msgBean.customData)) {
                null
            } else {
                try {
                    Gson().fromJson<IMCustomDataBean<TopicInfoBean>>(msgBean.customData,
                        object : TypeToken<IMCustomDataBean<TopicInfoBean>>() {}.type)
                } catch (e: Exception) {
                    null
                }
            }
        // isSelfSend is fixed to false whatever the message says, and no send status or read flag
        // is passed.
        return TopicDataIMBean(
            imDataBean!!.event!!,
            isSelfSend = false,
            timestamp = msgBean.timestamp,
            msgBean = msgBean
        )

    }

    /**
     * Returns a notice whose text and colour are constants, so the result depends on msgBean only
     * through isSelfSend, timestamp and msgId.
     */
    fun makeTimeOutReplyBean(msgBean: MsgBean): IMBean {
        if (!TextUtils.isEmpty(msgBean.customData)) {
            try {
                val bean: IMCustomDataBean<Event_5010_Bean> =
                    Gson().fromJson(
                        msgBean.customData,
                        object : TypeToken<IMCustomDataBean<Event_5010_Bean>>() {}.type
                    )
            } catch (e: Exception) {
            }
        }

        // The notice uses the fixed text below and the colour ColorConstant._E31D07.
        return SystemNoticeBean(
            isSelfSend = msgBean.isSelfSend,
            NoticeDataInfo("主理人回复超时，本单已为你自动退款，请查收", ColorConstant._E31D07),
            timestamp = msgBean.timestamp,
            msgBean = msgBean,
            msgId = msgBean.msgId
        )
    }

    /**
     * Builds a fixed-text notice for message kinds this code does not recognise, in the same
     * colour as the timeout notice.
     */
    fun makeUnKnowSystemBean(msgBean: MsgBean): IMBean {

        return SystemNoticeBean(
            isSelfSend = msgBean.isSelfSend,
            NoticeDataInfo("当前版本暂不支持此类消息，更新APP后可查看", ColorConstant._E31D07),
            timestamp = msgBean.timestamp,
            msgBean = msgBean,
            msgId = msgBean.msgId,
        )
    }

    /**
     * Builds the answered pair-compatibility card. The advocate goes on the left and the customer
     * on the right, with the score as subtitle. Every combining access is null-safe, so a missing
     * combining gives null names and the "null" score text.
     */
    fun makeReplyStarHepanQuestionBean(msgBean: MsgBean): IMBean {
        val imDataBean: IMCustomDataBean<EventQuestionAnswerBean>? =
            if (TextUtils.isEmpty(msgBean.customData)) {
                null
            } else {
                try {
                    Gson().fromJson<IMCustomDataBean<EventQuestionAnswerBean>>(msgBean.customData,
                        object :
                            TypeToken<IMCustomDataBean<EventQuestionAnswerBean>>() {}.type)
                } catch (e: Exception) {
                    null
                }
            }
        val event = imDataBean!!.event!!
        // The answer flag follows the same "text" equality rule as makeReplyStarQuestionBean.
        return QuestionIMBean(
            isSelfSend = msgBean.isSelfSend,
            timestamp = msgBean.timestamp,
            sendMsgInfo = SendMsgInfo(
                msgBean.senderUserId,
                msgBean.senderNickName, msgBean.senderFaceURL,
                null, null
            ),
            questionType = QuestionType.STAR_HEPAN_ANSWERED,
            questionDescText = event.title,
            questionInfo = QuestionInfo(
                RecordUserInfo(
                    event.data.combining?.advocate?.name,
                    event.data.combining?.advocate?.avatar
                ),
                StringBuilder().apply {
                    append("合拍指数：")
                    append(event.data.combining?.score)
                }.toString(),
                RecordUserInfo(
                    event.data.combining?.customer?.name,
                    event.data.combining?.customer?.avatar
                ),
                null,
                AnswerInfo(
                    "text" == event.answer?.answerType,
                    event.answer?.content,
                    parseVoiceInfos(event.answer?.voiceData),
                    event.appItemKey
                )
            ),
            msgId = msgBean.msgId,
            isOtherRead = msgBean.isAnotherRead,
            orderId = event.orderId,
            msgBean = msgBean
        )
    }

    /**
     * Builds the answered MBTI card. The people and title depend on event.mbtiInfo.bindType; any
     * value other than "exam" or "consolidation" leaves an empty left user, no right user and an
     * empty title.
     */
    fun makePsychologyMbtiAnswerBean(
        msgBean: MsgBean
    ): IMBean {
        val imDataBean: IMCustomDataBean<EventQuestionAnswerBean>? =
            if (TextUtils.isEmpty(msgBean.customData)) {
                null
            } else {
                try {
                    Gson().fromJson<IMCustomDataBean<EventQuestionAnswerBean>>(msgBean.customData,
                        object :
                            TypeToken<IMCustomDataBean<EventQuestionAnswerBean>>() {}.type)
                } catch (e: Exception) {
                    null
                }
            }
        // As in the other question builders, a missing payload or event throws here before
        // anything else is read.
        val event = imDataBean!!.event!!
        var leftInfo = RecordUserInfo("", "")
        var rightInfo: RecordUserInfo? = null
        var title = ""
        // The equality test against a non-null string is true only when mbtiInfo is non-null, so
        // Kotlin's smart cast allows mbtiInfo to be used without ?. inside the block.
        if (event.mbtiInfo?.bindType == "exam") {
            // exam reads only uList[0]; an empty uList throws IndexOutOfBoundsException here.
            val bindInfo = event.mbtiInfo.uList[0].bindInfo
            leftInfo = RecordUserInfo(
                event.mbtiInfo.uList[0].nickName,
                event.mbtiInfo.uList[0].avatar
            )
            // The title is the mbti value followed by classMean and MBTI in parentheses; for
            // example mbti "INTJ" and classMean "X" give "INTJ(XMBTI)".
            title = "${bindInfo.mbti}(${bindInfo.classMean}MBTI)"
        }
        // consolidation needs at least two entries in uList: entry 0 becomes the left user and
        // entry 1 the right user. A shorter list throws IndexOutOfBoundsException.
        if (event.mbtiInfo?.bindType == "consolidation") {
            val leftBindInfo = event.mbtiInfo.uList[0].bindInfo

            val rightBindInfo = event.mbtiInfo.uList[1].bindInfo

            leftInfo = RecordUserInfo(
                event.mbtiInfo.uList[0].nickName,
                event.mbtiInfo.uList[0].avatar
            )

            rightInfo = RecordUserInfo(
                event.mbtiInfo.uList[1].nickName,
                event.mbtiInfo.uList[1].avatar
            )

            // For example, mbti values "INTJ" and "ENFP" give the title "INTJ与ENFP".
            title = "${leftBindInfo.mbti}与${rightBindInfo.mbti}"
        }
        // Only this builder sets questionSubTitle, taken from event.content; the MBTI title above
        // goes into QuestionInfo instead.
        return QuestionIMBean(
            isSelfSend = msgBean.isSelfSend,
            timestamp = msgBean.timestamp,
            sendMsgInfo = SendMsgInfo(
                msgBean.senderUserId,
                msgBean.senderNickName, msgBean.senderFaceURL,
                null, null
            ),
            questionType = QuestionType.PSYCHOLOGYMBTI_ANSWERED,
            questionDescText = event.title,
            questionInfo = QuestionInfo(
                leftInfo,
                title,
                rightInfo,
                null,
                AnswerInfo(
                    "text" == event.answer?.answerType,
                    event.answer?.content,
                    parseVoiceInfos(event.answer?.voiceData),
                    event.appItemKey
                )
            ),
            msgId = msgBean.msgId,
            isOtherRead = msgBean.isAnotherRead,
            orderId = event.orderId,
            questionSubTitle = event.content,
            msgBean = msgBean
        )
    }
}
