package com.dalnotra.kotlin.utils.record

import com.dalnotra.kotlin.commom.enums.Records

// Nested record classes for teacher call and turn events, counseling events
// and related H5 and heartbeat events.
class RecordUtils {

    /**
     * Every class here follows one pattern. The init block fixes an id and a name, then puts each
     * argument into hashMap only when it is non-null, so an absent argument leaves its key out
     * rather than storing null. An empty string is not null and is still put. Enum arguments are
     * stored through getValue(), not as the enum itself.
     */
    class V3ClkTeaTurnsHostend(tea_id: String?, tea_type: Records.PTTeaType?) :
        RecordBean() {
        init {
            // The ids in this file are all distinct, and they do not follow the order of the
            // classes (1251 here, 1239 further down). A new event needs an id not already used in
            // this file.
            setId("1251")
            setName("v3_clk_tea_turns_hostend")
            if (tea_id != null) {
                hashMap.put("tea_id", tea_id)
            }
            if (tea_type != null) {
                hashMap.put("tea_type", tea_type.getValue())
            }
        }

    }


    class V3ClkTeaTurnsContinue(continue_type: String?) :
        RecordBean() {
        init {
            setId("1252")
            setName("v3_clk_tea_turns_continue")
            if (continue_type != null) {
                hashMap.put("continue_type", continue_type)
            }
        }

    }

    class V3ClkTeaTurnsChoose(choose_type: String?) :
        RecordBean() {
        init {
            setId("1253")
            setName("v3_clk_tea_turns_choose")
            if (choose_type != null) {
                hashMap.put("choose_type", choose_type)
            }
        }

    }

    class V3ClkTeaTurnsAssure(Suspend_type: String?) :
        RecordBean() {
        init {
            setId("1254")
            setName("v3_clk_tea_turns_assure")
            if (Suspend_type != null) {
                // The key keeps the capital S of the parameter name. Map keys are case-sensitive,
                // so "suspend_type" would be a separate entry.
                hashMap.put("Suspend_type", Suspend_type)
            }
        }

    }

    /**
     * Beyond the two keys shared with the other turn events, speak_type is put first. It is stored
     * as the plain String passed in.
     */
    class V3ClkTeaTurnsImmediate(
        speak_type: String?,
        tea_id: String?,
        tea_type: Records.PTTeaType?
    ) :
        RecordBean() {
        init {
            setId("1255")
            setName("v3_clk_tea_turns_immediate")
            if (speak_type != null) {
                hashMap.put("speak_type", speak_type)
            }
            if (tea_id != null) {
                hashMap.put("tea_id", tea_id)
            }
            if (tea_type != null) {
                hashMap.put("tea_type", tea_type.getValue())
            }
        }

    }


    class V3ClkTeaTurnsUserend(tea_id: String?, tea_type: Records.PTTeaType?, turns_act_time: String?) :
        RecordBean() {
        init {
            setId("1256")
            setName("v3_clk_tea_turns_userend")
            if (tea_id != null) {
                hashMap.put("tea_id", tea_id)
            }
            if (tea_type != null) {
                hashMap.put("tea_type", tea_type.getValue())
            }
            if (turns_act_time != null) {
                // turns_act_time is taken as a String, so no number formatting or unit conversion
                // happens here. The stored value is exactly what the caller passed.
                hashMap.put("turns_act_time", turns_act_time)
            }
        }

    }


    class V3ClkTeaTurnsEarlyend(tea_id: String?, tea_type: Records.PTTeaType?, end_type: String?) :
        RecordBean() {
        init {
            setId("1257")
            setName("v3_clk_tea_turns_earlyend")
            if (tea_id != null) {
                hashMap.put("tea_id", tea_id)
            }
            if (tea_type != null) {
                hashMap.put("tea_type", tea_type.getValue())
            }
            if (end_type != null) {
                hashMap.put("end_type", end_type)
            }
        }

    }


    /**
     * This class puts the same three keys as V3ClkTeaCallListId and differs from it only in id and
     * name (1239 vs 1244).
     */
    class V3ClkTeaCallId(tea_id: String?, tea_type: Records.PTTeaType?, teauser_id: String?) :
        RecordBean() {
        init {
            setId("1239")
            setName("v3_clk_tea_call_id")
            if (tea_id != null) {
                hashMap.put("tea_id", tea_id)
            }
            if (tea_type != null) {
                hashMap.put("tea_type", tea_type.getValue())
            }
            if (teauser_id != null) {
                hashMap.put("teauser_id", teauser_id)
            }
        }

    }


    /**
     * This class puts the same two keys as V3ClkTeaTurnsHostend and V3ClkTeaCallChatRespondButton.
     * Only the id and name tell these events apart.
     */
    class V3ClkTeaCallList(tea_id: String?, tea_type: Records.PTTeaType?) :
        RecordBean() {
        init {
            setId("1242")
            setName("v3_clk_tea_call_list")
            if (tea_id != null) {
                hashMap.put("tea_id", tea_id)
            }
            if (tea_type != null) {
                hashMap.put("tea_type", tea_type.getValue())
            }
        }

    }


    class V3ClkTeaCallListDisclose(
        tea_id: String?,
        tea_type: Records.PTTeaType?,
        judge_type: Records.PTJudgeType?
    ) :
        RecordBean() {
        init {
            setId("1243")
            setName("v3_clk_tea_call_list_disclose")
            if (tea_id != null) {
                hashMap.put("tea_id", tea_id)
            }
            if (tea_type != null) {
                hashMap.put("tea_type", tea_type.getValue())
            }
            if (judge_type != null) {
                hashMap.put("judge_type", judge_type.getValue())
            }
        }

    }


    class V3ClkTeaCallListId(
        tea_id: String?,
        tea_type: Records.PTTeaType?,
        teauser_id: String?
    ) :
        RecordBean() {
        init {
            setId("1244")
            setName("v3_clk_tea_call_list_id")
            if (tea_id != null) {
                hashMap.put("tea_id", tea_id)
            }
            if (tea_type != null) {
                hashMap.put("tea_type", tea_type.getValue())
            }
            if (teauser_id != null) {
                hashMap.put("teauser_id", teauser_id)
            }
        }

    }


    /**
     * The five keys are put in argument order. Each is skipped on its own when null, so any subset
     * of them may end up in hashMap.
     */
    class V3ClkTeaCallIdIdcard(
        tea_id: String?,
        tea_type: Records.PTTeaType?,
        teauser_id: String?,
        teaidcard_type: Records.PTTeaidcardType?,
        teaidentity_type: String?
    ) :
        RecordBean() {
        init {
            setId("1245")
            setName("v3_clk_tea_call_id_idcard")
            if (tea_id != null) {
                hashMap.put("tea_id", tea_id)
            }
            if (tea_type != null) {
                hashMap.put("tea_type", tea_type.getValue())
            }
            if (teauser_id != null) {
                hashMap.put("teauser_id", teauser_id)
            }
            if (teaidcard_type != null) {
                hashMap.put("teaidcard_type", teaidcard_type.getValue())
            }
            if (teaidentity_type != null) {
                hashMap.put("teaidentity_type", teaidentity_type)
            }
        }

    }


    /**
     * The name differs from V3ClkTeaCallIdIdcard only in "expo" versus "clk", and the id is 1246
     * versus 1245.
     */
    class V3ExpoTeaCallIdIdcard(
        tea_id: String?,
        tea_type: Records.PTTeaType?,
        teauser_id: String?,
        teaidcard_type: String?,
        teaidentity_type: Records.PTTeaidentityType?
    ) :
        RecordBean() {
        init {
            setId("1246")
            setName("v3_expo_tea_call_id_idcard")
            if (tea_id != null) {
                hashMap.put("tea_id", tea_id)
            }
            if (tea_type != null) {
                hashMap.put("tea_type", tea_type.getValue())
            }
            if (teauser_id != null) {
                hashMap.put("teauser_id", teauser_id)
            }
            if (teaidcard_type != null) {
                // Here teaidcard_type is a plain String stored as given, while
                // V3ClkTeaCallIdIdcard fills the same key from Records.PTTeaidcardType.getValue().
                // For teaidentity_type it is the other way round: a String there, an enum here.
                hashMap.put("teaidcard_type", teaidcard_type)
            }
            if (teaidentity_type != null) {
                hashMap.put("teaidentity_type", teaidentity_type.getValue())
            }
        }

    }


    class V3ClkTeaCallChatRespondButton(tea_id: String?, tea_type: Records.PTTeaType?) :
        RecordBean() {
        init {
            setId("1227")
            // This name starts with an upper-case V, unlike most names in the file. The same
            // applies to the names at 290, 339, 374, 416 and 439, and each string is set exactly
            // as written.
            setName("V3_clk_tea_call_chat_respond_button")
            if (tea_id != null) {
                hashMap.put("tea_id", tea_id)
            }
            if (tea_type != null) {
                hashMap.put("tea_type", tea_type.getValue())
            }
        }

    }


    class V3ClkTeaCallChatRespond(
        tea_id: String?,
        tea_type: Records.PTTeaType?,
        respond_options: String?
    ) :
        RecordBean() {
        init {
            setId("1228")
            setName("V3_clk_tea_call_chat_respond")
            if (tea_id != null) {
                hashMap.put("tea_id", tea_id)
            }
            if (tea_type != null) {
                hashMap.put("tea_type", tea_type.getValue())
            }
            if (respond_options != null) {
                hashMap.put("respond_options", respond_options)
            }
        }

    }


    class V3ClkTeaCallNotice(
        tea_id: String?,
        tea_type: Records.PTTeaType?,
        filter_type: Records.PTFilterType?
    ) :
        RecordBean() {
        init {
            setId("1240")
            setName("v3_clk_tea_call_notice")
            if (tea_id != null) {
                hashMap.put("tea_id", tea_id)
            }
            if (tea_type != null) {
                hashMap.put("tea_type", tea_type.getValue())
            }
            if (filter_type != null) {
                hashMap.put("filter_type", filter_type.getValue())
            }
        }

    }


    class V3ClkTeaCallIdcardHost(
        tea_id: String?,
        tea_type: Records.PTTeaType?,
        teaidentity_type: Records.PTTeaidentityType?,
        roommic_status: Records.PTRoommicStatus?,
        host_teadidcard_type: Records.PTHostTeadidcardType?,
        teaidcard_type: Records.PTTeaidcardType?
    ) :
        RecordBean() {
        init {
            setId("1241")
            setName("V3_clk_tea_call_idcard_host")
            if (tea_id != null) {
                hashMap.put("tea_id", tea_id)
            }
            if (tea_type != null) {
                hashMap.put("tea_type", tea_type.getValue())
            }
            if (teaidentity_type != null) {
                hashMap.put("teaidentity_type", teaidentity_type.getValue())
            }
            if (roommic_status != null) {
                hashMap.put("roommic_status", roommic_status.getValue())
            }
            if (host_teadidcard_type != null) {
                hashMap.put("host_teadidcard_type", host_teadidcard_type.getValue())
            }
            if (teaidcard_type != null) {
                hashMap.put("teaidcard_type", teaidcard_type.getValue())
            }
        }

    }


    /**
     * The id here is 1238, lower than the 1241 of the matching click event V3ClkTeaCallIdcardHost.
     */
    class V3ExpoTeaCallIdcardHost(
        tea_id: String?,
        tea_type: Records.PTTeaType?,
        teaidentity_type: Records.PTTeaidentityType?,
        roommic_status: Records.PTRoommicStatus?,
        host_teadidcard_type: String?,
        teaidcard_type: String?
    ) :
        RecordBean() {
        init {
            setId("1238")
            setName("V3_expo_tea_call_idcard_host")
            if (tea_id != null) {
                hashMap.put("tea_id", tea_id)
            }
            if (tea_type != null) {
                hashMap.put("tea_type", tea_type.getValue())
            }
            if (teaidentity_type != null) {
                hashMap.put("teaidentity_type", teaidentity_type.getValue())
            }
            if (roommic_status != null) {
                hashMap.put("roommic_status", roommic_status.getValue())
            }
            // host_teadidcard_type and teaidcard_type are Strings in this class but enums in
            // V3ClkTeaCallIdcardHost, so here both keys hold exactly what the caller passes.
            if (host_teadidcard_type != null) {
                hashMap.put("host_teadidcard_type", host_teadidcard_type)
            }
            if (teaidcard_type != null) {
                hashMap.put("teaidcard_type", teaidcard_type)
            }
        }

    }


    /**
     * Events without arguments put nothing into hashMap; only the id and name are set. The same
     * holds for the other no-argument classes in this file.
     */
    class V3ClkReportSubmit() :
        RecordBean() {
        init {
            setId("1237")
            setName("v3_clk_report_submit")
        }

    }


    class V3ClkTeaCallOpenmicPopup(
        tea_id: String?,
        tea_type: Records.PTTeaType?,
        teaidentity_type: Records.PTTeaidentityType?
    ) :
        RecordBean() {
        init {
            setId("1226")
            setName("V3_clk_tea_call_openmic_popup")
            if (tea_id != null) {
                hashMap.put("tea_id", tea_id)
            }
            if (tea_type != null) {
                hashMap.put("tea_type", tea_type.getValue())
            }
            if (teaidentity_type != null) {
                hashMap.put("teaidentity_type", teaidentity_type.getValue())
            }
        }

    }


    class V3ClkTeaCallRightbuttonEnding(
        tea_id: String?,
        tea_type: Records.PTTeaType?,
        ending_type: Records.PTEndingType?
    ) :
        RecordBean() {
        init {
            setId("1231")
            setName("V3_clk_tea_call_rightbutton_ending")
            if (tea_id != null) {
                hashMap.put("tea_id", tea_id)
            }
            if (tea_type != null) {
                hashMap.put("tea_type", tea_type.getValue())
            }
            if (ending_type != null) {
                hashMap.put("ending_type", ending_type.getValue())
            }
        }

    }

    class V3ExpoH5Popup(user_ID: String?) :
        RecordBean() {
        init {
            setId("1299")
            setName("v3_expo_h5_popup")
            if (user_ID != null) {
                // The key is user_ID with an upper-case ID, the same as in the two H5 popup
                // classes below.
                hashMap.put("user_ID", user_ID)
            }
        }

    }


    class V3ClkH5Popup(user_ID: String?) :
        RecordBean() {
        init {
            setId("1300")
            setName("v3_clk_h5_popup")
            if (user_ID != null) {
                hashMap.put("user_ID", user_ID)
            }
        }

    }


    class V3ClkH5PopupClose(user_ID: String?) :
        RecordBean() {
        init {
            setId("1301")
            setName("v3_clk_h5_popup_close")
            if (user_ID != null) {
                hashMap.put("user_ID", user_ID)
            }
        }

    }


    /**
     * All three arguments are optional, so a heartbeat event may be recorded with no keys beyond
     * its id and name.
     */
    class ListenHeartbeat(
        heartbeat: String?,
        sku_id: String?,
        sku_type: Records.PTSkuType?
    ) :
        RecordBean() {
        init {
            setId("1302")
            setName("listen_heartbeat")
            if (heartbeat != null) {
                hashMap.put("heartbeat", heartbeat)
            }
            if (sku_id != null) {
                hashMap.put("sku_id", sku_id)
            }
            if (sku_type != null) {
                hashMap.put("sku_type", sku_type.getValue())
            }
        }

    }


    class V3ClkCounselor() :
        RecordBean() {
        init {
            setId("1287")
            setName("v3_clk_counselor")

        }
    }



    class V3ViewCounselor() :
        RecordBean() {
        init {
            setId("1288")
            setName("v3_view_counselor")

        }
    }



    class V3ClkCounselorPhrase() :
        RecordBean() {
        init {
            setId("1289")
            setName("v3_clk_counselor_phrase")

        }
    }



    class V3ClkCounselorSearch() :
        RecordBean() {
        init {
            setId("1290")
            setName("v3_clk_counselor_search")

        }
    }



    class V3ClkCounselorMessage() :
        RecordBean() {
        init {
            setId("1291")
            setName("v3_clk_counselor_message")

        }
    }



    class V3ClkCounselorService() :
        RecordBean() {
        init {
            setId("1292")
            setName("v3_clk_counselor_service")

        }
    }



    class V3ClkCounselorCondition() :
        RecordBean() {
        init {
            setId("1293")
            setName("v3_clk_counselor_condition")

        }
    }



    class V3ClkCounselorConditionSavebutton(switch_type: Int?) :
        RecordBean() {
        init {
            setId("1294")
            setName("v3_clk_counselor_condition_savebutton")
            // This key is always put with the value 1, whatever switch_type is. It is the only
            // value in this file not taken from a constructor argument, so it is present even when
            // switch_type is null.
            hashMap.put("savebutton_type", 1)
            if (switch_type != null) {
                // After the null check, switch_type is already narrowed to Int, so this cast never
                // throws. The same holds for every "as Int" further down.
                hashMap.put("switch_type", switch_type as Int)
            }
        }

    }



    class V3ClkCounselorOrders() :
        RecordBean() {
        init {
            setId("1295")
            setName("v3_clk_counselor_orders")

        }
    }



    class V3ClkCounselorEarning() :
        RecordBean() {
        init {
            setId("1296")
            setName("v3_clk_counselor_earning")

        }
    }



    class V3ClkCounselorData() :
        RecordBean() {
        init {
            setId("1297")
            setName("v3_clk_counselor_data")

        }
    }



    class V3ClkCounselorType(counselor_type: Int?) :
        RecordBean() {
        init {
            setId("1298")
            setName("v3_clk_counselor_type")
            if (counselor_type != null) {
                hashMap.put("counselor_type", counselor_type as Int)
            }
        }

    }


    class V3ClkCounseling() :
        RecordBean() {
        init {
            setId("1259")
            setName("v3_clk_counseling")

        }
    }



    class V3ViewCounseling() :
        RecordBean() {
        init {
            setId("1260")
            setName("v3_view_counseling")

        }
    }



    class V3ClkCounselingService() :
        RecordBean() {
        init {
            setId("1261")
            setName("v3_clk_counseling_service")

        }
    }



    class V3ClkCounselingUserdata() :
        RecordBean() {
        init {
            setId("1262")
            setName("v3_clk_counseling_userdata")

        }
    }



    class V3ClkCounselingUserdataSave() :
        RecordBean() {
        init {
            setId("1263")
            setName("v3_clk_counseling_userdata_save")

        }
    }



    class V3ClkCounselingExplanation() :
        RecordBean() {
        init {
            setId("1264")
            setName("v3_clk_counseling_explanation")

        }
    }



    class V3ClkCounselingInformation() :
        RecordBean() {
        init {
            setId("1265")
            setName("v3_clk_counseling_information")

        }
    }



    class V3ClkCounselingInformationInformationpageChatenter(counselor_id: Int?) :
        RecordBean() {
        init {
            setId("1266")
            setName("v3_clk_counseling_information_informationpage_chatenter")
            if (counselor_id != null) {
                hashMap.put("counselor_id", counselor_id as Int)
            }
        }

    }


    /**
     * All four arguments are nullable Ints, and each one is left out independently when null. For
     * example, passing only counselor_id = 7 yields a single entry, counselor_id to 7.
     */
    class V3ExpoCounselingCounselor(
        counselor_id: Int?,
        index: Int?,
        condition_type: Int?,
        counseling_type: Int?
    ) :
        RecordBean() {
        init {
            setId("1267")
            setName("v3_expo_counseling_counselor")
            if (counselor_id != null) {
                hashMap.put("counselor_id", counselor_id as Int)
            }
            if (index != null) {
                hashMap.put("index", index as Int)
            }
            if (condition_type != null) {
                hashMap.put("condition_type", condition_type as Int)
            }
            if (counseling_type != null) {
                hashMap.put("counseling_type", counseling_type as Int)
            }
        }

    }


    class V3ClkCounselingCounselor(
        counselor_id: Int?,
        counselor_index: Int?,
        counseling_type: Int?
    ) :
        RecordBean() {
        init {
            setId("1268")
            setName("v3_clk_counseling_counselor")
            if (counselor_id != null) {
                hashMap.put("counselor_id", counselor_id as Int)
            }
            if (counselor_index != null) {
                // The click event stores the position under counselor_index, while
                // V3ExpoCounselingCounselor stores it under the key index. A reader of both events
                // has to look under the two different keys.
                hashMap.put("counselor_index", counselor_index as Int)
            }
            if (counseling_type != null) {
                hashMap.put("counseling_type", counseling_type as Int)
            }
        }

    }


    class V3ClkCounselingFilter(counseling_filter: Int?) :
        RecordBean() {
        init {
            setId("1269")
            setName("v3_clk_counseling_filter")
            if (counseling_filter != null) {
                hashMap.put("counseling_filter", counseling_filter as Int)
            }
        }

    }


    class V3ClkCounselingInstantmatch() :
        RecordBean() {
        init {
            setId("1270")
            setName("v3_clk_counseling_instantmatch")
        }
    }



    class V3ViewCounselingMatchTagpage() :
        RecordBean() {
        init {
            setId("1271")
            setName("v3_view_counseling_match_tagpage")
        }
    }



    class V3ClkCounselingMatchTagStartmatch(tag_type: String?) :
        RecordBean() {
        init {
            setId("1272")
            setName("v3_clk_counseling_match_tag_startmatch")
            if (tag_type != null) {
                hashMap.put("tag_type", tag_type)
            }
        }

    }


    class V3ViewCounselingMatchloading(duration: Int?) :
        RecordBean() {
        init {
            setId("1273")
            setName("v3_view_counseling_matchloading")
            if (duration != null) {
                // duration is stored as a bare Int with no unit attached.
                hashMap.put("duration", duration as Int)
            }
        }

    }


    class V3ClkCounselingMatchloadingMatchpopup(matchpopup_type: Int?) :
        RecordBean() {
        init {
            setId("1274")
            setName("v3_clk_counseling_matchloading_matchpopup")
            if (matchpopup_type != null) {
                hashMap.put("matchpopup_type", matchpopup_type as Int)
            }
        }

    }


    /**
     * counselor_id and chatpage_from are checked separately, so either one can be present without
     * the other.
     */
    class V3ViewCounselingChatpage(counselor_id: Int?, chatpage_from: Int?) :
        RecordBean() {
        init {
            setId("1275")
            setName("v3_view_counseling_chatpage")
            if (counselor_id != null) {
                hashMap.put("counselor_id", counselor_id as Int)
            }
            if (chatpage_from != null) {
                hashMap.put("chatpage_from", chatpage_from as Int)
            }
        }

    }


}
