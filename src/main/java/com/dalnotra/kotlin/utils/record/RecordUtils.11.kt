package com.dalnotra.kotlin.utils.record

import com.dalnotra.kotlin.commom.enums.Records

/**
 * Each nested class is one analytics event. Its init sets the id and name inherited from
 * RecordBean and copies the arguments into hashMap. A null argument leaves its key out of the map
 * entirely rather than storing null, so a missing key means "not given". Ids do not follow file
 * order: they run from 677 to 865 with jumps, so search the whole file for a number before using
 * it for a new event.
 */
object RecordUtils {
    //v3 粘性评论输入页推荐话题曝光
    class V3ExpoComAddtopic(
            topic_id: String?,
            topic_type: String?,
    ) : RecordBean() {
        init {
            // Change the id and name together, since each pair stands for one event across this
            // file.
            this.id = "769"
            this.name = "v3_expo_com_addtopic"
            // Each key is written only when its argument is non-null, so a record may carry
            // topic_id, topic_type, both or neither.
            topic_id?.let { hashMap["topic_id"] = it }
            topic_type?.let { hashMap["topic_type"] = it }
        }
    }

    //v3 粘性评论输入页推荐话题点击事件
    class V3ClkComAddtopic(
            topic_id: String?,
            topic_type: String?,
    ) : RecordBean() {
        init {
            this.id = "770"
            this.name = "v3_clk_com_addtopic"
            topic_id?.let { hashMap["topic_id"] = it }
            topic_type?.let { hashMap["topic_type"] = it }
        }
    }

    //v3 com_addtopic_search
    class V3ClkComAddtopicSearch(
            topic_id: String?,
            search: String?,
    ) : RecordBean() {
        init {
            this.id = "771"
            this.name = "v3_clk_com_addtopic_search"
            topic_id?.let { hashMap["topic_id"] = it }
            search?.let { hashMap["search"] = it }
        }
    }

    //v3 粘性评论输入页添加话题搜索结果曝光
    class V3ExpoComAddtopicSearch(
            topic_id: String?,
            search: String?,
    ) : RecordBean() {
        init {
            this.id = "772"
            this.name = "v3_expo_com_addtopic_search"
            topic_id?.let { hashMap["topic_id"] = it }
            search?.let { hashMap["search"] = it }
        }
    }

    //v3
    class V3ClkSearchResultHistory(search: String?) : RecordBean() {
        init {
            this.id = "773"
            this.name = "v3_clk_search_result_history"
            search?.let { hashMap["search"] = it }
        }
    }

    //v3 tab_name
    class V3ClkSearchResultTab(search_tabname: Int?) : RecordBean() {
        init {
            this.id = "774"
            this.name = "v3_clk_search_result_tab"
            // search_tabname is stored as a number, not a string, and toInt() on an Int returns
            // the same value. The key is search_tabname even though the comment above says
            // tab_name.
            search_tabname?.let { hashMap["search_tabname"] = it.toInt() }
        }
    }

    //v3
    class V3ClkSearchResultPost(content_id: String?) : RecordBean() {
        init {
            this.id = "775"
            this.name = "v3_clk_search_result_post"
            content_id?.let { hashMap["content_id"] = it }
        }
    }


    /**
     * content_id and user_id are independent, so a record may hold either one alone.
     */
    class V3ClkSearchResultPostUser(content_id: String?, user_id: String?) : RecordBean() {
        init {
            this.id = "776"
            this.name = "v3_clk_search_result_post_user"
            content_id?.let { hashMap["content_id"] = it }
            user_id?.let { hashMap["user_id"] = it }
        }
    }

    class V3ExpoSearchResultPost(content_id: String?) : RecordBean() {
        init {
            this.id = "777"
            this.name = "v3_expo_search_result_post"
            content_id?.let { hashMap["content_id"] = it }
        }
    }

    class V3ViewSearchResultPost(search_tabname: Int?) : RecordBean() {
        init {
            this.id = "778"
            this.name = "v3_view_search_result_post"
            // This view event reuses the search_tabname key and numeric form of
            // V3ClkSearchResultTab, so both events report tabs with the same values.
            search_tabname?.let { hashMap["search_tabname"] = it.toInt() }
        }
    }

    //v3
    class V3ClkSearchResultSpace(space_id: String?) : RecordBean() {
        init {
            this.id = "779"
            this.name = "v3_clk_search_result_space"
            space_id?.let { hashMap["space_id"] = it }
        }
    }


    class V3ClkSearchResultSpaceFollow(space_id: String?) : RecordBean() {
        init {
            this.id = "780"
            this.name = "v3_clk_search_result_space_follow"
            space_id?.let { hashMap["space_id"] = it }
        }
    }


    class V3ExpoSearchResultSpace(space_id: String?) : RecordBean() {
        init {
            this.id = "781"
            this.name = "v3_expo_search_result_space"
            space_id?.let { hashMap["space_id"] = it }
        }
    }

    //v3
    class V3ClkSearchResultTopic(topic_id: String?) : RecordBean() {
        init {
            this.id = "782"
            this.name = "v3_clk_search_result_topic"
            topic_id?.let { hashMap["topic_id"] = it }
        }
    }


    class V3ExpoSearchResultTopic(topic_id: String?) : RecordBean() {
        init {
            this.id = "783"
            this.name = "v3_expo_search_result_topic"
            topic_id?.let { hashMap["topic_id"] = it }
        }
    }

    class V3ClkSearchResultTool(tool_id: String?) : RecordBean() {
        init {
            this.id = "784"
            this.name = "v3_clk_search_result_tool"
            tool_id?.let { hashMap["tool_id"] = it }
        }
    }

    class V3ExpoSearchResultTool(tool_id: String?) : RecordBean() {
        init {
            this.id = "785"
            this.name = "v3_expo_search_result_tool"
            tool_id?.let { hashMap["tool_id"] = it }
        }
    }

    //v3
    class V3ClkSearchResultUser(user_id: String?) : RecordBean() {
        init {
            this.id = "786"
            this.name = "v3_clk_search_result_user"
            user_id?.let { hashMap["user_id"] = it }
        }
    }

    class V3ClkSearchResultUserFollow(user_id: String?) : RecordBean() {
        init {
            this.id = "787"
            this.name = "v3_clk_search_result_user_follow"
            user_id?.let { hashMap["user_id"] = it }
        }
    }

    class V3ExpoSearchResultUser(user_id: String?) : RecordBean() {
        init {
            this.id = "788"
            this.name = "v3_expo_search_result_user"
            user_id?.let { hashMap["user_id"] = it }
        }
    }


    /*Mine_tab*/

    class V3ClkMineFollow() : RecordBean() {
        /**
         * Takes no arguments, so the record holds only the id and name and hashMap stays empty.
         */
        init {
            this.id = "789"
            this.name = "v3_clk_mine_follow"
        }
    }

    class V3ClkMineFollowUser(user_id: String?) : RecordBean() {
        init {
            this.id = "790"
            this.name = "v3_clk_mine_follow_user"
            user_id?.let { hashMap["user_id"] = it }
        }
    }

    class V3ClkMineFollowSpace(space_id: String?) : RecordBean() {
        init {
            this.id = "791"
            this.name = "v3_clk_mine_follow_space"
            space_id?.let { hashMap["space_id"] = it }
        }
    }

    class V3ClkMineFollowTopic(topic_id: String?) : RecordBean() {
        init {
            this.id = "792"
            this.name = "v3_clk_mine_follow_topic"
            topic_id?.let { hashMap["topic_id"] = it }
        }
    }

    class V3ClkMineFollowTab(me_tabname: Records.PTMeTabname?) : RecordBean() {
        init {
            this.id = "793"
            this.name = "v3_clk_mine_follow_tab"
            // Enum arguments are recorded through their value property, not the constant's name.
            // Renaming a constant leaves what is sent unchanged, but changing value changes it.
            me_tabname?.let { hashMap["me_tabname"] = it.value }
        }
    }

    class V3ExpoMineFollowUser(
            me_tabname: Records.PTMeTabname?,
            userID: String?,
            spaceID: String?,
            topicID: String?
    ) : RecordBean() {
        init {
            this.id = "794"
            this.name = "v3_expo_mine_follow_user"
            // Unlike the snake_case keys used elsewhere, the three id keys here are camelCase
            // (userID, spaceID, topicID), and the receiver sees exactly these spellings. Any mix
            // of the four fields, including all or none, can appear in one record.
            me_tabname?.let { hashMap["me_tabname"] = it.value }
            userID?.let { hashMap["userID"] = it }
            spaceID?.let { hashMap["spaceID"] = it }
            topicID?.let { hashMap["topicID"] = it }
        }
    }

    class V3ViewMineFollowUser(me_tabname: Records.PTMeTabname?) : RecordBean() {
        init {
            this.id = "795"
            this.name = "v3_view_mine_follow_user"
            me_tabname?.let { hashMap["me_tabname"] = it.value }
        }
    }

    class V3ClkMineFollowUserFind() : RecordBean() {
        init {
            this.id = "796"
            this.name = "v3_clk_mine_follow_user_find"
        }
    }

    class V3ClkMineFollowSpaceFind() : RecordBean() {
        init {
            this.id = "797"
            this.name = "v3_clk_mine_follow_space_find"
        }
    }

    class V3ClkMineFollowTopicFind() : RecordBean() {
        init {
            this.id = "798"
            this.name = "v3_clk_mine_follow_topic_find"
        }
    }


    /*Mine_message*/
    class V3ClkMineMessage(page: Int?) : RecordBean() {
        init {
            this.id = "799"
            this.name = "v3_clk_mine_message"
            // page is stored as a number. The same key and form are used by V3ClkClosebutton
            // below.
            page?.let { hashMap["page"] = it.toInt() }
        }
    }


    class V3ClkClosebutton(page: Int?) : RecordBean() {
        init {
            this.id = "800"
            this.name = "v3_clk_closebutton"
            page?.let { hashMap["page"] = it.toInt() }
        }
    }

    /*login*/
    class V3ViewApplogLogin() : RecordBean() {
        init {
            this.id = "801"
            this.name = "v3_view_applog_login"
        }
    }

    class V3ClkApplogLogin() : RecordBean() {
        init {
            this.id = "802"
            this.name = "v3_clk_applog_login"
        }
    }

    class V3ClkApplogOther() : RecordBean() {
        init {
            this.id = "803"
            this.name = "v3_clk_applog_other"
        }
    }

    class V3ClkCodelogVerify() : RecordBean() {
        init {
            this.id = "804"
            this.name = "v3_clk_codelog_verify"
        }
    }

    class V3ClkCodelogWechat() : RecordBean() {
        init {
            this.id = "805"
            this.name = "v3_clk_codelog_wechat"
        }
    }

    class V3ClkCodelogApple() : RecordBean() {
        init {
            this.id = "806"
            this.name = "v3_clk_codelog_apple"
        }
    }

    class V3ClkCodelogPassword() : RecordBean() {
        init {
            this.id = "807"
            this.name = "v3_clk_codelog_password"
        }
    }

    class V3ClkImputcodeHelp() : RecordBean() {
        init {
            this.id = "808"
            this.name = "v3_clk_imputcode_help"
        }
    }

    class V3ViewWechatuser() : RecordBean() {
        init {
            this.id = "809"
            this.name = "v3_view_wechatuser"
        }
    }

    class V3ClkWechatuserCreate() : RecordBean() {
        init {
            this.id = "810"
            this.name = "v3_clk_wechatuser_create"
        }
    }

    class V3ViewAccpass() : RecordBean() {
        init {
            this.id = "811"
            this.name = "v3_view_accpass"
        }
    }

    class V3ClkAccpassForget() : RecordBean() {
        init {
            this.id = "812"
            this.name = "v3_clk_accpass_forget"
        }
    }

    class V3ClkAccpassSee() : RecordBean() {
        init {
            this.id = "813"
            this.name = "v3_clk_accpass_see"
        }
    }

    class V3ViewNewuser() : RecordBean() {
        init {
            this.id = "814"
            this.name = "v3_view_newuser"
        }
    }

    class V3ClkNewuserAfter() : RecordBean() {
        init {
            this.id = "815"
            this.name = "v3_clk_newuser_after"
        }
    }

    class V3ClkMineAccountWechat() : RecordBean() {
        init {
            this.id = "816"
            this.name = "v3_clk_mine_account_wechat"
        }
    }

    class V3ClkMineAccountApple() : RecordBean() {
        init {
            this.id = "817"
            this.name = "v3_clk_mine_account_apple"
        }
    }


    /**
     * 当前是否允许推送0 不允许，1 允许
     */
    class V3ClkPush(isAllow: Int?) : RecordBean() {
        init {
            this.id = "818"
            this.name = "v3_clk_push"
            // Stored as a number. Per the doc comment, 0 means not allowed and 1 means allowed.
            // Other integers are not rejected here and are sent as given.
            isAllow?.let { hashMap["isAllow"] = it.toInt() }
        }
    }

    /**
     * 当前是否允许个性化
     * 0 不允许，1 允许
     */
    class V3ClkTrack(isAllow: Int?) : RecordBean() {
        init {
            this.id = "819"
            this.name = "v3_clk_track"
            // Same key name, isAllow, as V3ClkPush; only the id and name tell the two records
            // apart.
            isAllow?.let { hashMap["isAllow"] = it.toInt() }
        }
    }

    class V3ClkComMainTopAll() : RecordBean() {
        init {
            // Id 677 sits well below the 769 to 865 range used by the rest of this file, although
            // this class is placed among the 818 to 820 events.
            this.id = "677"
            this.name = "v3_clk_com_main_top_all"
        }
    }

    /**
     * v3_clk_tea
     */
    class V3ClkTea() : RecordBean() {
        init {
            this.id = "820"
            this.name = "v3_clk_tea"
        }
    }


    class V3ViewMineMyTeaRegisted() : RecordBean() {
        init {
            // The "my tea" ids do not follow their order here: the view events use 863 to 865,
            // while the click events between them use 857 to 862.
            this.id = "863"
            this.name = "v3_view_mine_mytea_registed"
        }
    }


    class V3ClkMineMyTeaRegistedEnter(tea_id: String?) : RecordBean() {
        init {
            this.id = "857"
            this.name = "v3_clk_mine_mytea_registed_enter"
            tea_id?.let { hashMap["tea_id"] = it }
        }
    }

    class V3ClkMineMyTeaRegistedDrawback(tea_id: String?) : RecordBean() {
        init {
            this.id = "858"
            this.name = "v3_clk_mine_mytea_registed_drawback"
            tea_id?.let { hashMap["tea_id"] = it }
        }
    }

    class V3ViewMineMyTeaReserved() : RecordBean() {
        init {
            this.id = "864"
            this.name = "v3_view_mine_mytea_reserved"
        }
    }


    /**
     * The class name is spelled "Resevered", but the event name uses "reserved". This class sends
     * the same id, 859, and the same name as V3ClkMineMyteaReservedEnter at the end of the file,
     * so the two produce identical records. A change to one that is not made to the other would
     * split a single event into two.
     */
    class V3ClkMineMyTeaReseveredEnter(tea_id: String?) : RecordBean() {
        init {
            this.id = "859"
            this.name = "v3_clk_mine_mytea_reserved_enter"
            tea_id?.let { hashMap["tea_id"] = it }
        }
    }

    class V3ClkMineMyTeaReseveredCancel(tea_id: String?) : RecordBean() {
        init {
            this.id = "860"
            this.name = "v3_clk_mine_mytea_reserved_cancel"
            tea_id?.let { hashMap["tea_id"] = it }
        }
    }

    class V3ViewMineMyTeaEnd() : RecordBean() {
        init {
            this.id = "865"
            this.name = "v3_view_mine_mytea_end"
        }
    }


    class V3ClkMineMyTeaEndEvalu(tea_id: String?) : RecordBean() {
        init {
            this.id = "861"
            this.name = "v3_clk_mine_mytea_end_evalu"
            tea_id?.let { hashMap["tea_id"] = it }
        }
    }

    class V3ClkMineMyTeaEndRead(tea_id: String?) : RecordBean() {
        init {
            this.id = "862"
            this.name = "v3_clk_mine_mytea_end_read"
            tea_id?.let { hashMap["tea_id"] = it }
        }
    }

    class V3ClkTeaCallPoint(tea_id: String?, point_type: Records.PTPointType?) : RecordBean() {
        init {
            // The call-page ids start at 844 and go up to 856, interleaved with the "my tea" ids
            // above.
            this.id = "844"
            this.name = "v3_clk_tea_call_point"
            tea_id?.let { hashMap["tea_id"] = it }
            point_type?.let { hashMap["point_type"] = it.value }
        }
    }


    class V3ClkTeaCallStepoutPopup(tea_id: String?, popup_type: Records.PTPopupType?) : RecordBean() {
        init {
            this.id = "845"
            this.name = "v3_clk_tea_call_stepout_popup"
            tea_id?.let { hashMap["tea_id"] = it }
            popup_type?.let { hashMap["popup_type"] = it.value }
        }
    }

    class V3ClkTeaCallExitPopup(tea_id: String?, popup_type: Records.PTPopupType?) : RecordBean() {
        init {
            this.id = "846"
            this.name = "v3_clk_tea_call_exit_popup"
            tea_id?.let { hashMap["tea_id"] = it }
            popup_type?.let { hashMap["popup_type"] = it.value }
        }
    }


    class V3ClkTeaCallReturnPopup(tea_id: String?, popup_type: Records.PTPopupType?) : RecordBean() {
        init {
            this.id = "847"
            this.name = "v3_clk_tea_call_return_popup"
            tea_id?.let { hashMap["tea_id"] = it }
            popup_type?.let { hashMap["popup_type"] = it.value }
        }
    }


    class V3ClkTeaCallButton(tea_id: String?, tea_type: Records.PTTeaType?, callbutton_type: Records.PTCallbuttonType?) : RecordBean() {
        init {
            // tea_type arrives here as a Records.PTTeaType and is sent as its value, while
            // V3ClkTeaCallInteract takes tea_type as a plain Int. Both records use the same key.
            this.id = "849"
            this.name = "v3_clk_tea_call_button"
            tea_id?.let { hashMap["tea_id"] = it }
            tea_type?.let { hashMap["tea_type"] = it.value }
            callbutton_type?.let { hashMap["callbutton_type"] = it.value }
        }
    }

    class V3ClkTeaCallClose(tea_id: String?) : RecordBean() {
        init {
            this.id = "850"
            this.name = "v3_clk_tea_call_close"
            tea_id?.let { hashMap["tea_id"] = it }
        }
    }


    /**
     * 茶宴点击互动
     */
    class V3ClkTeaCallInteract(tea_id: String?, interact_type: Records.PTInteractType?, teauser_id: String?, tea_type: Int) : RecordBean() {
        init {
            this.id = "851"
            this.name = "v3_clk_tea_call_interact"
            tea_id?.let { hashMap["tea_id"] = it }
            teauser_id?.let { hashMap["teauser_id"] = it }
            // tea_type is the one non-null parameter in this file, so this key is always present
            // even when every other field is null. Its value is the Int as passed, with no range
            // check.
            hashMap["tea_type"] = tea_type.toInt()
            interact_type?.let { hashMap["interact_type"] = it.value }
        }
    }


    class V3ClkTeaCallDisclosePopup(tea_id: String?, popup_type: Records.PTPopupType?) : RecordBean() {
        init {
            this.id = "852"
            // The popup events 845 to 847, 852 and 853 share one shape: tea_id plus popup_type,
            // sent as its value. Only the id and name tell them apart.
            this.name = "v3_clk_tea_call_disclose_popup"
            tea_id?.let { hashMap["tea_id"] = it }
            popup_type?.let { hashMap["popup_type"] = it.value }
        }
    }


    class V3ClkTeaCallMicrophonePopup(tea_id: String?, popup_type: Records.PTPopupType?) : RecordBean() {
        init {
            this.id = "853"
            this.name = "v3_clk_tea_call_microphone_popup"
            tea_id?.let { hashMap["tea_id"] = it }
            popup_type?.let { hashMap["popup_type"] = it.value }
        }
    }


    class V3ViewTeaCallSharewishes(tea_id: String?) : RecordBean() {
        init {
            this.id = "854"
            this.name = "v3_view_tea_call_sharewishes"
            tea_id?.let { hashMap["tea_id"] = it }
        }
    }

    class V3ClkTeaCallSharewishesSubmit(tea_id: String?) : RecordBean() {
        init {
            this.id = "855"
            this.name = "v3_clk_tea_call_sharewishes_submit"
            tea_id?.let { hashMap["tea_id"] = it }
        }
    }

    class V3ViewTeaCallEvalu(tea_id: String?) : RecordBean() {
        init {
            this.id = "856"
            this.name = "v3_view_tea_call_evalu"
            tea_id?.let { hashMap["tea_id"] = it }
        }
    }


    /**
     * 点击我的茶话页tab中已预约tab进入茶宴
     */
    class V3ClkMineMyteaReservedEnter(tea_id: String?) : RecordBean() {
        init {
            // Same id, 859, and same name as V3ClkMineMyTeaReseveredEnter. Either class yields the
            // same record, so keep the two in step.
            this.id = "859"
            this.name = "v3_clk_mine_mytea_reserved_enter"
            tea_id?.let { hashMap["tea_id"] = it }
        }
    }

}
