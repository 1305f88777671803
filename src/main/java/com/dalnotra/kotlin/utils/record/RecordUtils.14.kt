package com.dalnotra.kotlin.utils.record

import com.dalnotra.kotlin.commom.enums.Records

/**
 * <p>
 *     自定义埋点 事件key
 *     参数命名转大驼峰即为自定义事件对象
 */
class RecordUtils {


    /**
     * Each event's id and name are assigned in init, which runs after RecordBean's own
     * initializers, so hashMap already exists here. Ids in this file run from 1015 to 1075, each
     * used once, and every id is paired with a single name string.
     */
    class V3ViewMooddetail() : RecordBean() {
        init {
            id = "1015"
            name = "v3_view_mooddetail"
        }
    }

    /**
     * A null argument leaves the key out of hashMap completely, so no null value is ever stored.
     * An empty string is not null and is stored as given.
     */
    class V3ClkMooddetail(content_id: String?) : RecordBean() {
        init {
            id = "1016"
            name = "v3_clk_mooddetail"
            content_id?.let {
                hashMap["content_id"] = it
            }
        }
    }

    class V3ViewPsycCbtcamp() : RecordBean() {
        init {
            id = "1017"
            name = "v3_view_psyc_cbtcamp"
        }
    }

    class V3ViewPsycSleep() : RecordBean() {
        init {
            id = "1018"
            name = "v3_view_psyc_sleep"
        }
    }

    class V3ViewPsycMedi() : RecordBean() {
        init {
            id = "1019"
            name = "v3_view_psyc_medi"
        }
    }

    class V3ViewPsycTest() : RecordBean() {
        init {
            id = "1020"
            name = "v3_view_psyc_test"
        }
    }

    class V3ViewPsycCbt() : RecordBean() {
        init {
            id = "1021"
            name = "v3_view_psyc_cbt"
        }
    }

    class V3ViewPsycVoice() : RecordBean() {
        init {
            id = "1022"
            name = "v3_view_psyc_voice"
        }
    }

    class V3ViewPsycBrea() : RecordBean() {
        init {
            id = "1023"
            name = "v3_view_psyc_brea"
        }
    }

    class V3ViewPsycEasytest() : RecordBean() {
        init {
            id = "1024"
            name = "v3_view_psyc_easytest"
        }
    }

    /**
     * For enum parameters, the enum's value property is stored, not the enum itself. Each of the
     * three parameters is checked on its own, so any subset of keys can be present, including
     * none.
     */
    class V3ExpoPsycPostsku(recommend_type: Records.PTRecommendType?, sku_id: String?, recommend_id: String?) : RecordBean() {
        init {
            id = "1025"
            name = "v3_expo_psyc_postsku"
            recommend_type?.let {
                hashMap["recommend_type"] = it.value
            }
            sku_id?.let {
                hashMap["sku_id"] = it
            }
            recommend_id?.let {
                hashMap["recommend_id"] = it
            }
        }
    }

    class V3ClkPsycPostsku(recommend_type: Records.PTRecommendType?, sku_id: String?, recommend_id: String?) : RecordBean() {
        init {
            id = "1026"
            name = "v3_clk_psyc_postsku"
            recommend_type?.let {
                hashMap["recommend_type"] = it.value
            }
            sku_id?.let {
                hashMap["sku_id"] = it
            }
            recommend_id?.let {
                hashMap["recommend_id"] = it
            }
        }
    }

    /**
     * This event has the same recommend keys as 1025 and 1026 but takes no sku_id.
     */
    class V3ClkPsycPostskuAll(recommend_type: Records.PTRecommendType?, recommend_id: String?) : RecordBean() {
        init {
            id = "1027"
            name = "v3_clk_psyc_postsku_all"
            recommend_type?.let {
                hashMap["recommend_type"] = it.value
            }
            recommend_id?.let {
                hashMap["recommend_id"] = it
            }
        }
    }

    class V3ClkPsycCbtcampMainHist() : RecordBean() {
        init {
            id = "1028"
            name = "v3_clk_psyc_cbtcamp_main_hist"
        }
    }

    class V3ClkPsycCbtcampMainCamping() : RecordBean() {
        init {
            id = "1029"
            name = "v3_clk_psyc_cbtcamp_main_camping"
        }
    }

    /**
     * With both arguments null, the event carries no parameters, only its id and name.
     */
    class V3ClkMooddetailEdit(content_id: String?, edit_type: Records.PTEditType?) : RecordBean() {
        init {
            id = "1030"
            name = "v3_clk_mooddetail_edit"
            content_id?.let {
                hashMap["content_id"] = it
            }
            edit_type?.let {
                hashMap["edit_type"] = it.value
            }
        }
    }

    class V3ClkMooddetailDelete(content_id: String?) : RecordBean() {
        init {
            id = "1031"
            name = "v3_clk_mooddetail_delete"
            content_id?.let {
                hashMap["content_id"] = it
            }
        }
    }

    class V3ClkMooddetailReport(content_id: String?) : RecordBean() {
        init {
            id = "1032"
            name = "v3_clk_mooddetail_report"
            content_id?.let {
                hashMap["content_id"] = it
            }
        }
    }

    /**
     * prabutton_type is stored through its value property, and camp_id is stored as passed.
     */
    class V3ClkPsycCbtcampMainDetail(prabutton_type: Records.PTPrabuttonType?, camp_id: String?) : RecordBean() {
        init {
            id = "1033"
            name = "v3_clk_psyc_cbtcamp_main_detail"
            prabutton_type?.let {
                hashMap["prabutton_type"] = it.value
            }
            camp_id?.let {
                hashMap["camp_id"] = it
            }
        }
    }

    /**
     * tab_type uses PTTabType2, the same type the comment event 1038 uses for its tab_type key.
     */
    class V3ClkMooddetailHot(tab_type: Records.PTTabType2?) : RecordBean() {
        init {
            id = "1034"
            name = "v3_clk_mooddetail_hot"
            tab_type?.let {
                hashMap["tab_type"] = it.value
            }
        }
    }

    class V3ClkMooddetailShare(content_id: String?) : RecordBean() {
        init {
            id = "1035"
            name = "v3_clk_mooddetail_share"
            content_id?.let {
                hashMap["content_id"] = it
            }
        }
    }

    /**
     * The event name is spelled moodetail here, and the class name follows that spelling, as the
     * class doc says class names are the event name in upper camel case. Changing either one
     * breaks that match.
     */
    class V3ClkMoodetailLike(content_id: String?) : RecordBean() {
        init {
            id = "1036"
            name = "v3_clk_moodetail_like"
            content_id?.let {
                hashMap["content_id"] = it
            }
        }
    }

    /**
     * This click event stores the completion value under the key complete_type, while the exposure
     * and filter flow events store the same PTCompleteTag value under complete_tag. Anything
     * reading both events has to look for both keys.
     */
    class V3ClkPsycCbtcampMainFlow(camp_id: String?, lock_tag: Records.PTLockTag?, complete_type: Records.PTCompleteTag?) : RecordBean() {
        init {
            id = "1037"
            name = "v3_clk_psyc_cbtcamp_main_flow"
            camp_id?.let {
                hashMap["camp_id"] = it
            }
            lock_tag?.let {
                hashMap["lock_tag"] = it.value
            }
            complete_type?.let {
                hashMap["complete_type"] = it.value
            }
        }
    }

    class V3ClkMooddetailComment(content_id: String?, tab_type: Records.PTTabType2?) : RecordBean() {
        init {
            id = "1038"
            name = "v3_clk_mooddetail_comment"
            content_id?.let {
                hashMap["content_id"] = it
            }
            tab_type?.let {
                hashMap["tab_type"] = it.value
            }
        }
    }

    class V3ClkMooddetailFrame(content_id: String?) : RecordBean() {
        init {
            id = "1039"
            name = "v3_clk_mooddetail_frame"
            content_id?.let {
                hashMap["content_id"] = it
            }
        }
    }

    class V3ClkMooddetailCommentSku(content_id: String?, comment_id: String?) : RecordBean() {
        init {
            id = "1040"
            name = "v3_clk_mooddetail_comment_sku"
            content_id?.let {
                hashMap["content_id"] = it
            }
            comment_id?.let {
                hashMap["comment_id"] = it
            }
        }
    }

    /**
     * Events 1041 to 1046 all carry the same two optional keys, content_id and comment_id, and
     * differ only in id and name.
     */
    class V3ClkMoodetailPopup(content_id: String?, comment_id: String?) : RecordBean() {
        init {
            id = "1041"
            name = "v3_clk_moodetail_popup"
            content_id?.let {
                hashMap["content_id"] = it
            }
            comment_id?.let {
                hashMap["comment_id"] = it
            }
        }
    }

    class V3ClkMoodetailPopupProfile(content_id: String?, comment_id: String?) : RecordBean() {
        init {
            id = "1042"
            name = "v3_clk_moodetail_popup_profile"
            content_id?.let {
                hashMap["content_id"] = it
            }
            comment_id?.let {
                hashMap["comment_id"] = it
            }
        }
    }

    class V3ClkMoodetailPopupFrame(content_id: String?, comment_id: String?) : RecordBean() {
        init {
            id = "1043"
            name = "v3_clk_moodetail_popup_frame"
            content_id?.let {
                hashMap["content_id"] = it
            }
            comment_id?.let {
                hashMap["comment_id"] = it
            }
        }
    }

    class V3ClkMoodetailPopupSingle(content_id: String?, comment_id: String?) : RecordBean() {
        init {
            id = "1044"
            name = "v3_clk_moodetail_popup_single"
            content_id?.let {
                hashMap["content_id"] = it
            }
            comment_id?.let {
                hashMap["comment_id"] = it
            }
        }
    }

    class V3ClkMoodetailPopupPic(content_id: String?, comment_id: String?) : RecordBean() {
        init {
            id = "1045"
            name = "v3_clk_moodetail_popup_pic"
            content_id?.let {
                hashMap["content_id"] = it
            }
            comment_id?.let {
                hashMap["comment_id"] = it
            }
        }
    }

    class V3ClkMoodetailPopupSend(content_id: String?, comment_id: String?) : RecordBean() {
        init {
            id = "1046"
            name = "v3_clk_moodetail_popup_send"
            content_id?.let {
                hashMap["content_id"] = it
            }
            comment_id?.let {
                hashMap["comment_id"] = it
            }
        }
    }

    /**
     * This event takes no parameters, so hashMap holds only what RecordBean puts there.
     */
    class V3ClkMooddetailFollow() : RecordBean() {
        init {
            id = "1047"
            name = "v3_clk_mooddetail_follow"
        }
    }

    class V3ClkMooddetailAll() : RecordBean() {
        init {
            id = "1048"
            name = "v3_clk_mooddetail_all"
        }
    }

    class V3ClkComMainMood() : RecordBean() {
        init {
            id = "1049"
            name = "v3_clk_com_main_mood"
        }
    }

    class V3ClkComFollowMood() : RecordBean() {
        init {
            id = "1050"
            name = "v3_clk_com_follow_mood"
        }
    }

    class V3ClkMoodetailLikecomment(content_id: String?, comment_id: String?) : RecordBean() {
        init {
            id = "1051"
            name = "v3_clk_moodetail_likecomment"
            content_id?.let {
                hashMap["content_id"] = it
            }
            comment_id?.let {
                hashMap["comment_id"] = it
            }
        }
    }

    class V3ClkMoodetailPopupCommentframe(content_id: String?, comment_id: String?) : RecordBean() {
        init {
            id = "1052"
            name = "v3_clk_moodetail_popup_commentframe"
            content_id?.let {
                hashMap["content_id"] = it
            }
            comment_id?.let {
                hashMap["comment_id"] = it
            }
        }
    }

    class V3ClkComFollowCard(content_id: String?) : RecordBean() {
        init {
            id = "1053"
            name = "v3_clk_com_follow_card"
            content_id?.let {
                hashMap["content_id"] = it
            }
        }
    }

    class V3ClkComFollowNoncard(content_id: String?) : RecordBean() {
        init {
            id = "1054"
            name = "v3_clk_com_follow_noncard"
            content_id?.let {
                hashMap["content_id"] = it
            }
        }
    }

    class V3ExpoComFollowNoncard(content_id: String?) : RecordBean() {
        init {
            id = "1055"
            name = "v3_expo_com_follow_noncard"
            content_id?.let {
                hashMap["content_id"] = it
            }
        }
    }

    /**
     * mood_type goes into hashMap as an Int, not as a String or an enum value. Values in this map
     * are therefore not all of one type.
     */
    class V3ClkComHomepageMood(mood_type: Int?, emoji_id: String?) : RecordBean() {
        init {
            id = "1056"
            name = "v3_clk_com_homepage_mood"
            mood_type?.let {
                hashMap["mood_type"] = it
            }
            emoji_id?.let {
                hashMap["emoji_id"] = it
            }
        }
    }

    class V3ClkComHomepageQr() : RecordBean() {
        init {
            id = "1057"
            name = "v3_clk_com_homepage_qr"
        }
    }

    class V3ClkComHomepageEdit() : RecordBean() {
        init {
            id = "1058"
            name = "v3_clk_com_homepage_edit"
        }
    }

    /**
     * user_id is stored as given when not null. button_type is stored through its value property.
     */
    class V3ClkComHomepageFollow(button_type: Records.PTButtonType?, user_id: String?) : RecordBean() {
        init {
            id = "1059"
            name = "v3_clk_com_homepage_follow"
            button_type?.let {
                hashMap["button_type"] = it.value
            }
            user_id?.let {
                hashMap["user_id"] = it
            }
        }
    }

    /**
     * The parameter order here (lock_tag, camp_id, complete_tag) differs from the click event
     * V3ClkPsycCbtcampMainFlow (camp_id, lock_tag, complete_type). Positional callers have to
     * follow each constructor's own order.
     */
    class V3ExpoPsycCbtcampMainFlow(lock_tag: Records.PTLockTag?, camp_id: String?, complete_tag: Records.PTCompleteTag?) : RecordBean() {
        init {
            id = "1060"
            name = "v3_expo_psyc_cbtcamp_main_flow"
            lock_tag?.let {
                hashMap["lock_tag"] = it.value
            }
            camp_id?.let {
                hashMap["camp_id"] = it
            }
            complete_tag?.let {
                hashMap["complete_tag"] = it.value
            }
        }
    }

    class V3ClkPsycCbtcampMainFlowRecommend(filter_type: Records.PTFilterType?) : RecordBean() {
        init {
            id = "1061"
            name = "v3_clk_psyc_cbtcamp_main_flow_recommend"
            filter_type?.let {
                hashMap["filter_type"] = it.value
            }
        }
    }

    /**
     * The click filter event and the exposure filter event (1063) take the same five parameters
     * and write the same keys. Only their id and name differ.
     */
    class V3ClkPsycCbtcampMainFlowFilter(filter_type: Records.PTFilterType?, camp_id: String?, lock_tag: Records.PTLockTag?, complete_tag: Records.PTCompleteTag?, cbtfilter_type: Records.PTCbtfilterType?) : RecordBean() {
        init {
            id = "1062"
            name = "v3_clk_psyc_cbtcamp_main_flow_filter"
            filter_type?.let {
                hashMap["filter_type"] = it.value
            }
            camp_id?.let {
                hashMap["camp_id"] = it
            }
            lock_tag?.let {
                hashMap["lock_tag"] = it.value
            }
            complete_tag?.let {
                hashMap["complete_tag"] = it.value
            }
            cbtfilter_type?.let {
                hashMap["cbtfilter_type"] = it.value
            }
        }
    }

    /**
     * Same keys and null handling as 1062. A key added to one of these two events is not added to
     * the other.
     */
    class V3ExpoPsycCbtcampMainFlowFilter(filter_type: Records.PTFilterType?, camp_id: String?, lock_tag: Records.PTLockTag?, complete_tag: Records.PTCompleteTag?, cbtfilter_type: Records.PTCbtfilterType?) : RecordBean() {
        init {
            id = "1063"
            name = "v3_expo_psyc_cbtcamp_main_flow_filter"
            filter_type?.let {
                hashMap["filter_type"] = it.value
            }
            camp_id?.let {
                hashMap["camp_id"] = it
            }
            lock_tag?.let {
                hashMap["lock_tag"] = it.value
            }
            complete_tag?.let {
                hashMap["complete_tag"] = it.value
            }
            cbtfilter_type?.let {
                hashMap["cbtfilter_type"] = it.value
            }
        }
    }

    class V3ClkPsycCbtcampMainBack() : RecordBean() {
        init {
            id = "1064"
            name = "v3_clk_psyc_cbtcamp_main_back"
        }
    }

    class V3ViewPsycCbtcampCamping(camp_id: String?) : RecordBean() {
        init {
            id = "1065"
            name = "v3_view_psyc_cbtcamp_camping"
            camp_id?.let {
                hashMap["camp_id"] = it
            }
        }
    }

    class V3ClkPsycCbtcampCampingHist(camp_id: String?) : RecordBean() {
        init {
            id = "1066"
            name = "v3_clk_psyc_cbtcamp_camping_hist"
            camp_id?.let {
                hashMap["camp_id"] = it
            }
        }
    }

    class V3ClkPsycCbtcampCampingFlow(camp_id: String?, complete_tag: Records.PTCompleteTag?) : RecordBean() {
        init {
            id = "1067"
            name = "v3_clk_psyc_cbtcamp_camping_flow"
            camp_id?.let {
                hashMap["camp_id"] = it
            }
            complete_tag?.let {
                hashMap["complete_tag"] = it.value
            }
        }
    }

    class V3ExpoPsycCbtcampCampingFlow(camp_id: String?, complete_tag: Records.PTCompleteTag?) : RecordBean() {
        init {
            id = "1068"
            name = "v3_expo_psyc_cbtcamp_camping_flow"
            camp_id?.let {
                hashMap["camp_id"] = it
            }
            complete_tag?.let {
                hashMap["complete_tag"] = it.value
            }
        }
    }

    class V3ClkPsycCbtcampCampingBack() : RecordBean() {
        init {
            id = "1069"
            name = "v3_clk_psyc_cbtcamp_camping_back"
        }
    }

    class V3ViewPsycCbtcampDetail(camp_id: String?) : RecordBean() {
        init {
            id = "1070"
            name = "v3_view_psyc_cbtcamp_detail"
            camp_id?.let {
                hashMap["camp_id"] = it
            }
        }
    }

    class V3ClkPsycCbtcampDetailBack(camp_id: String?) : RecordBean() {
        init {
            id = "1071"
            name = "v3_clk_psyc_cbtcamp_detail_back"
            camp_id?.let {
                hashMap["camp_id"] = it
            }
        }
    }

    class V3ClkPsycCbtcampDetailShare(camp_id: String?) : RecordBean() {
        init {
            id = "1072"
            name = "v3_clk_psyc_cbtcamp_detail_share"
            camp_id?.let {
                hashMap["camp_id"] = it
            }
        }
    }

    /**
     * share_type is recorded beside camp_id. The cancel event 1074 records only camp_id.
     */
    class V3ClkPsycCbtcampDetailShareSharewechat(camp_id: String?, share_type: Records.PTShareType?) : RecordBean() {
        init {
            id = "1073"
            name = "v3_clk_psyc_cbtcamp_detail_share_sharewechat"
            camp_id?.let {
                hashMap["camp_id"] = it
            }
            share_type?.let {
                hashMap["share_type"] = it.value
            }
        }
    }

    class V3ClkPsycCbtcampDetailShareCancelshare(camp_id: String?) : RecordBean() {
        init {
            id = "1074"
            name = "v3_clk_psyc_cbtcamp_detail_share_cancelshare"
            camp_id?.let {
                hashMap["camp_id"] = it
            }
        }
    }

    class V3ClkPsycCbtcampDetailDetailtab(camp_id: String?, detailtab_type: Records.PTDetailtabType?) : RecordBean() {
        init {
            id = "1075"
            name = "v3_clk_psyc_cbtcamp_detail_detailtab"
            camp_id?.let {
                hashMap["camp_id"] = it
            }
            detailtab_type?.let {
                hashMap["detailtab_type"] = it.value
            }
        }
    }

}
