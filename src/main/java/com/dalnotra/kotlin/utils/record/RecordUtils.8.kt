package com.dalnotra.kotlin.utils.record

import com.dalnotra.kotlin.commom.enums.Records

/**
 * Record beans: each nested class sets its record id and name and then fills its hash map with the
 * values it was given.
 */
object RecordUtils {
    /**
     * Each nested class follows one pattern. It sets a fixed id string and event name, then adds
     * one map entry per non-null argument, keyed by the parameter's own name.
     */
    class ClkPracticeCbtcampDetailGuidetab constructor(detailtab_type: Records.PTDetailtabType?, pra_type: String?, cbt_id: String?, camp_id: String?): RecordBean() {
        init {
            setId("546")
            setName("clk_practice_cbtcamp_detail_guidetab")
            // A null argument leaves its key out of the map entirely rather than storing a null.
            // For example, passing null for detailtab_type and cbt_id records only pra_type and
            // camp_id next to id 546 and the name. Enum arguments are stored as their value, not
            // as the enum object.
            detailtab_type?.let { hashMap.put("detailtab_type", it.value) }
            pra_type?.let { hashMap.put("pra_type", it) }
            cbt_id?.let { hashMap.put("cbt_id", it) }
            camp_id?.let { hashMap.put("camp_id", it) }
        }
    }

    /**
     * Classes with no parameters record only their id and name. Nothing is added to the map here.
     */
    class ClkComMomentsCommentForward constructor() : RecordBean() {
        init {
            setId("547")
            setName("clk_com_moments_comment_forward")
        }
    }

    class ClkComMomentsTopicSingle constructor() : RecordBean() {
        init {
            setId("548")
            setName("clk_com_moments_topic_single")
        }
    }

    class ClkComMomentsTopicDelete constructor() : RecordBean() {
        init {
            setId("549")
            setName("clk_com_moments_topic_delete")
        }
    }

    class ClkComMainCellForwardForward constructor(tabname: Records.PTAllTabname?): RecordBean() {
        init {
            setId("553")
            setName("clk_com_main_cell_forward_forward")
            tabname?.let { hashMap.put("tabname", it.value) }
        }
    }

    class ClkPracticeCbtcampDetailEditcomment constructor(camp_id: String?, cbt_id: String?, pra_type: String?): RecordBean() {
        init {
            setId("554")
            setName("clk_practice_cbtcamp_detail_editcomment")
            camp_id?.let { hashMap.put("camp_id", it) }
            cbt_id?.let { hashMap.put("cbt_id", it) }
            pra_type?.let { hashMap.put("pra_type", it) }
        }
    }

    /**
     * share_type is a plain String here, not one of the Records enums used for the sharebuttontype
     * fields.
     */
    class ClkPracticeCbtcampDetailEditcommentFinish constructor(camp_id: String?, share_type: String?, cbt_id: String?, pra_type: String?): RecordBean() {
        init {
            setId("555")
            setName("clk_practice_cbtcamp_detail_editcomment_finish")
            camp_id?.let { hashMap.put("camp_id", it) }
            share_type?.let { hashMap.put("share_type", it) }
            cbt_id?.let { hashMap.put("cbt_id", it) }
            pra_type?.let { hashMap.put("pra_type", it) }
        }
    }

    class ClkComMainCellForwardShare constructor(tabname: Records.PTAllTabname?): RecordBean() {
        init {
            setId("556")
            setName("clk_com_main_cell_forward_share")
            tabname?.let { hashMap.put("tabname", it.value) }
        }
    }

    /**
     * With a null content_id this records only id 557 and the name. The same holds for the other
     * clk_com_post_more events that take content_id.
     */
    class ClkComPostMore constructor(content_id: String?): RecordBean() {
        init {
            setId("557")
            setName("clk_com_post_more")
            content_id?.let { hashMap.put("content_id", it) }
        }
    }

    class ClkComPostMorePyq constructor(content_id: String?): RecordBean() {
        init {
            setId("558")
            setName("clk_com_post_more_pyq")
            content_id?.let { hashMap.put("content_id", it) }
        }
    }

    class ClkComPostMoreCollect constructor(content_id: String?): RecordBean() {
        init {
            setId("560")
            setName("clk_com_post_more_collect")
            content_id?.let { hashMap.put("content_id", it) }
        }
    }

    class ClkComPostMoreCopylink constructor(content_id: String?): RecordBean() {
        init {
            setId("561")
            setName("clk_com_post_more_copylink")
            content_id?.let { hashMap.put("content_id", it) }
        }
    }

    class ClkComPostMoreReport constructor(content_id: String?): RecordBean() {
        init {
            setId("562")
            setName("clk_com_post_more_report")
            content_id?.let { hashMap.put("content_id", it) }
        }
    }

    /**
     * Unlike the other clk_com_post_more events, this one takes no content_id. Only id 563 and the
     * name are recorded.
     */
    class ClkComPostMoreBlock constructor(): RecordBean() {
        init {
            setId("563")
            setName("clk_com_post_more_block")
        }
    }

    class ClkComPostMoreWechat constructor(content_id: String?): RecordBean() {
        init {
            setId("564")
            setName("clk_com_post_more_wechat")
            content_id?.let { hashMap.put("content_id", it) }
        }
    }

    class ClkComPostForward constructor() : RecordBean() {
        init {
            setId("565")
            setName("clk_com_post_forward")
        }
    }

    class ClkComPostCommentForward constructor() : RecordBean() {
        init {
            setId("566")
            setName("clk_com_post_comment_forward")
        }
    }

    class ClkComOriginal constructor(content_id: String?, original_id: String?, tabname: Records.PTAllTabname?): RecordBean() {
        init {
            setId("567")
            setName("clk_com_original")
            content_id?.let { hashMap.put("content_id", it) }
            original_id?.let { hashMap.put("original_id", it) }
            tabname?.let { hashMap.put("tabname", it.value) }
        }
    }

    class ClkAt constructor(tabname: Records.PTAllTabname?): RecordBean() {
        init {
            setId("568")
            setName("clk_at")
            tabname?.let { hashMap.put("tabname", it.value) }
        }
    }

    /**
     * Takes the same four fields as ClkPracticeTalkPraagain. Only the id and name separate the two
     * events.
     */
    class ClkPracticeTalkFavor constructor(camp_id: String?, cbt_id: String?, camplesson_id: String?, pra_type: String?): RecordBean() {
        init {
            setId("569")
            setName("clk_practice_talk_favor")
            camp_id?.let { hashMap.put("camp_id", it) }
            cbt_id?.let { hashMap.put("cbt_id", it) }
            camplesson_id?.let { hashMap.put("camplesson_id", it) }
            pra_type?.let { hashMap.put("pra_type", it) }
        }
    }

    class ClkPracticeTalkPraagain constructor(camp_id: String?, cbt_id: String?, camplesson_id: String?, pra_type: String?): RecordBean() {
        init {
            setId("570")
            setName("clk_practice_talk_praagain")
            camp_id?.let { hashMap.put("camp_id", it) }
            cbt_id?.let { hashMap.put("cbt_id", it) }
            camplesson_id?.let { hashMap.put("camplesson_id", it) }
            pra_type?.let { hashMap.put("pra_type", it) }
        }
    }

    class ExpoComAt constructor() : RecordBean() {
        init {
            setId("571")
            setName("expo_com_at")
        }
    }

    class ViewPracticeCampCertificate constructor(camp_id: String?): RecordBean() {
        init {
            setId("572")
            setName("view_practice_camp_certificate")
            camp_id?.let { hashMap.put("camp_id", it) }
        }
    }

    class ClkPracticeCampCertificate constructor(camp_id: String?, sharebuttontype: Records.PTShareButtonType?): RecordBean() {
        init {
            setId("573")
            setName("clk_practice_camp_certificate")
            camp_id?.let { hashMap.put("camp_id", it) }
            sharebuttontype?.let { hashMap.put("sharebuttontype", it.value) }
        }
    }

    class ClkComAtResult constructor(): RecordBean() {
        init {
            setId("574")
            setName("clk_com_at_result")
        }
    }

    /**
     * Takes the same three fields as ExpoPracticeCbtListSku. Only the id (575 vs 576) and the name
     * tell the two apart.
     */
    class ExpoPracticeCbtSku constructor(cbt_id: String?, complete_tag: String?, lock_tag: String?): RecordBean() {
        init {
            setId("575")
            setName("expo_practice_cbt_sku")
            cbt_id?.let { hashMap.put("cbt_id", it) }
            complete_tag?.let { hashMap.put("complete_tag", it) }
            lock_tag?.let { hashMap.put("lock_tag", it) }
        }
    }

    class ExpoPracticeCbtListSku constructor(cbt_id: String?, complete_tag: String?, lock_tag: String?): RecordBean() {
        init {
            setId("576")
            setName("expo_practice_cbt_list_sku")
            cbt_id?.let { hashMap.put("cbt_id", it) }
            complete_tag?.let { hashMap.put("complete_tag", it) }
            lock_tag?.let { hashMap.put("lock_tag", it) }
        }
    }

    class ViewPracticeCbtList constructor(): RecordBean() {
        init {
            setId("577")
            setName("view_practice_cbt_list")
        }
    }

    class ClkPracticeMainCbtCbting constructor(cbt_id: String?, complete_tag: String?): RecordBean() {
        init {
            setId("583")
            setName("clk_practice_main_cbt_cbting")
            cbt_id?.let { hashMap.put("cbt_id", it) }
            complete_tag?.let { hashMap.put("complete_tag", it) }
        }
    }

    /**
     * Here tabname is a plain String stored as given. ClkComMainCellForwardForward, ClkAt and
     * ClkComOriginal instead take Records.PTAllTabname and store its value.
     */
    class ClkMessage constructor(tabname: String?): RecordBean() {
        init {
            setId("584")
            setName("clk_message")
            tabname?.let { hashMap.put("tabname", it) }
        }
    }

    /**
     * Each of the six fields is put independently, so any subset may be present. If all are null,
     * only id 585 and the name remain.
     */
    class ClkPracticePrachangepop constructor(cbt_id: String?, camp_id: String?, camplesson_id: String?, prachangepop_button: String?, prachangepop_page: String?, pra_type: String?): RecordBean() {
        init {
            setId("585")
            setName("clk_practice_prachangepop")
            cbt_id?.let { hashMap.put("cbt_id", it) }
            camp_id?.let { hashMap.put("camp_id", it) }
            camplesson_id?.let { hashMap.put("camplesson_id", it) }
            prachangepop_button?.let { hashMap.put("prachangepop_button", it) }
            prachangepop_page?.let { hashMap.put("prachangepop_page", it) }
            pra_type?.let { hashMap.put("pra_type", it) }
        }
    }

    class ViewPracticeCbtFinishcard constructor(cbt_id: String?, page_type: String?): RecordBean() {
        init {
            setId("586")
            setName("view_practice_cbt_finishcard")
            cbt_id?.let { hashMap.put("cbt_id", it) }
            page_type?.let { hashMap.put("page_type", it) }
        }
    }

    class ClkPracticeCbtFinishcardButton constructor(cbt_id: String?, sharebuttontype: Records.PTShareButtonType?): RecordBean() {
        init {
            setId("587")
            setName("clk_practice_cbt_finishcard_button")
            cbt_id?.let { hashMap.put("cbt_id", it) }
            sharebuttontype?.let { hashMap.put("sharebuttontype", it.value) }
        }
    }

    class ClkPracticeCampFinishcardButton constructor(camp_id: String?, camplesson_id: String?, sharebuttontype: Records.PTShareButtonType?): RecordBean() {
        init {
            setId("588")
            setName("clk_practice_camp_finishcard_button")
            camp_id?.let { hashMap.put("camp_id", it) }
            camplesson_id?.let { hashMap.put("camplesson_id", it) }
            sharebuttontype?.let { hashMap.put("sharebuttontype", it.value) }
        }
    }

    class ViewPracticeCampFinishcard constructor(camp_id: String?, camplesson_id: String?, page_type: String?): RecordBean() {
        init {
            setId("589")
            setName("view_practice_camp_finishcard")
            camp_id?.let { hashMap.put("camp_id", it) }
            camplesson_id?.let { hashMap.put("camplesson_id", it) }
            page_type?.let { hashMap.put("page_type", it) }
        }
    }

    /**
     * This tabname is typed as Records.PTComTabname, a different enum from the PTAllTabname used
     * by the forward, original and at events.
     */
    class ClkMessagePost constructor(tabname: Records.PTComTabname?): RecordBean() {
        init {
            setId("590")
            setName("clk_message_post")
            tabname?.let { hashMap.put("tabname", it.value) }
        }
    }

    /**
     * single_id, series_id and singleseries_id are each optional. None of them is derived from the
     * others here.
     */
    class ViewPracticeMediFinishcard constructor(single_id: String?, series_id: String?, singleseries_id: String?): RecordBean() {
        init {
            setId("591")
            setName("view_practice_medi_finishcard")
            single_id?.let { hashMap.put("single_id", it) }
            series_id?.let { hashMap.put("series_id", it) }
            singleseries_id?.let { hashMap.put("singleseries_id", it) }
        }
    }

    class ClkMessageComment constructor(): RecordBean() {
        init {
            setId("592")
            setName("clk_message_comment")
        }
    }

    class ClkPracticeMediFinishcardButton constructor(single_id: String?, series_id: String?, singleseries_id: String?, sharebuttontype: Records.PTShareButtonType?): RecordBean() {
        init {
            setId("593")
            setName("clk_practice_medi_finishcard_button")
            single_id?.let { hashMap.put("single_id", it) }
            series_id?.let { hashMap.put("series_id", it) }
            singleseries_id?.let { hashMap.put("singleseries_id", it) }
            sharebuttontype?.let { hashMap.put("sharebuttontype", it.value) }
        }
    }

    class ViewPracticeMediMymedi constructor(): RecordBean() {
        init {
            setId("594")
            setName("view_practice_medi_mymedi")
        }
    }

    class ClkPracticeCbtcampDetailUser constructor(cbt_id: String?, camp_id: String?, pra_type: String?): RecordBean() {
        init {
            setId("596")
            setName("clk_practice_cbtcamp_detail_user")
            cbt_id?.let { hashMap.put("cbt_id", it) }
            camp_id?.let { hashMap.put("camp_id", it) }
            pra_type?.let { hashMap.put("pra_type", it) }
        }
    }

    class ClkPracticeMypracticeMytestUnfinished constructor(): RecordBean() {
        init {
            setId("597")
            setName("clk_practice_mypractice_mytest_unfinished")
        }
    }

    /**
     * The IM events take non-null parameters. Their keys are always put, so userid and the other
     * field appear in every record these classes build.
     */
    class ClkMessageImFollow constructor(userid: String, follow_type: Records.PTFollowType): RecordBean() {
        init {
            setId("608")
            setName("clk_message_im_follow")
            hashMap.put("userid", userid)
            hashMap.put("follow_type", follow_type.value)
        }
    }

    class ClkMessageImAlertUp constructor(userid: String): RecordBean() {
        init {
            setId("609")
            setName("clk_message_im_alert_up")
            hashMap.put("userid", userid)
        }
    }

    class ClkMessageImAlertDown constructor(userid: String): RecordBean() {
        init {
            setId("610")
            setName("clk_message_im_alert_down")
            hashMap.put("userid", userid)
        }
    }

    /**
     * time is stored as the caller's string, with no formatting or unit conversion in this class.
     */
    class ClkMessageImCallOff constructor(userid: String, time: String): RecordBean() {
        init {
            setId("611")
            setName("clk_message_im_call_off")
            hashMap.put("userid", userid)
            hashMap.put("time", time)
        }
    }

    /**
     * This class is declared after 611 but carries id 607. Ids in this file do not run in
     * declaration order (599 to 606 also come later), so check every class before giving out a
     * number.
     */
    class ClkMessageImCall constructor(userid: String, answer_type: Records.PTAnswerType): RecordBean() {
        init {
            setId("607")
            setName("clk_message_im_call")
            hashMap.put("userid", userid)
            hashMap.put("answer_type", answer_type.value)
        }
    }

    /**
     * When play_type is null, only id 599 and the name are recorded.
     */
    class ClkTeaDetailMp4 constructor(play_type: Records.PTJudgeType?): RecordBean() {
        init {
            setId("599")
            setName("clk_tea_detail_mp4")
            play_type?.let { hashMap.put("play_type", it.value) }
        }
    }

    class ExpoTeaDetailMinimp4 constructor(): RecordBean() {
        init {
            setId("600")
            setName("expo_tea_detail_minimp4")
        }
    }

    class ClkTeaDetailMinimp4Close constructor(): RecordBean() {
        init {
            setId("601")
            setName("clk_tea_detail_minimp4_close")
        }
    }

    class ClkTeaDetailShare constructor(tea_id: String?, tea_detail_type: Records.PTTeaDetailState?): RecordBean() {
        init {
            setId("602")
            setName("clk_tea_detail_share")
            tea_id?.let { hashMap.put("tea_id", it) }
            tea_detail_type?.let { hashMap.put("tea_detail_type", it.value) }
        }
    }

    /**
     * The share choice here uses Records.PTShareType. The certificate, finish-card and sharewishes
     * events use PTShareButtonType for their share fields.
     */
    class ClkTeaDetailShareSharePopup constructor(tea_id: String?, tea_detail_type: Records.PTTeaDetailState?, tea_detail_type_share: Records.PTShareType?): RecordBean() {
        init {
            setId("603")
            setName("clk_tea_detail_share_share_popup")
            tea_id?.let { hashMap.put("tea_id", it) }
            tea_detail_type?.let { hashMap.put("tea_detail_type", it.value) }
            tea_detail_type_share?.let { hashMap.put("tea_detail_type_share", it.value) }
        }
    }

    class ClkTeaCallSharewishesShare constructor(tea_id: String?): RecordBean() {
        init {
            setId("605")
            setName("clk_tea_call_sharewishes_share")
            tea_id?.let { hashMap.put("tea_id", it) }
        }
    }

    /**
     * The key "tea_call_sharewishs_type_share" is sent exactly as written, independent of the
     * class name. Changing either string changes what is recorded.
     */
    class ClkTeaCallSharewishesSharePupup constructor(tea_id: String?, tea_call_sharewishs_type_share: Records.PTShareButtonType?): RecordBean() {
        init {
            setId("606")
            setName("clk_tea_call_sharewishes_share_pupup")
            tea_id?.let { hashMap.put("tea_id", it) }
            tea_call_sharewishs_type_share?.let { hashMap.put("tea_call_sharewishs_type_share", it.value) }
        }
    }

    class ExpoDiscoverVoiceMainTypeNoise constructor(voice_id: String?, voicegroup_id: String?) : RecordBean() {
        init {
            setId("614")
            setName("expo_discover_voice_main_type_noise")
            voice_id?.let { hashMap.put("voice_id", it) }
            voicegroup_id?.let { hashMap.put("voicegroup_id", it) }
        }
    }

    /**
     * Takes the same tool_id and topic_id as ClkComTopicdetailTool. The expo/clk prefix and ids
     * 640 and 641 distinguish them.
     */
    class ExpoComTopicdetailTool(tool_id: String?, topic_id: String?) : RecordBean() {
        init {
            setId("640")
            setName("expo_com_topicdetail_tool")
            tool_id?.let { hashMap.put("tool_id", it) }
            topic_id?.let { hashMap.put("topic_id", it) }
        }
    }

    class ClkComTopicdetailTool(tool_id: String?, topic_id: String?) : RecordBean() {
        init {
            setId("641")
            setName("clk_com_topicdetail_tool")
            tool_id?.let { hashMap.put("tool_id", it) }
            topic_id?.let { hashMap.put("topic_id", it) }
        }
    }

}
