package com.dalnotra.kotlin.utils.record

import com.dalnotra.kotlin.commom.enums.Records

/**
 * Event records for the counseling, login, search, information, community and
 * space pages. Each nested class sets its event id and name, then stores its
 * non-null arguments in the record's map.
 */
class RecordUtils {

//************************************************/
// 轻松聊天分类
//************************************************/


    class V3ClkCounselingChatpageMore(
            more_type:Int?
    ) : RecordBean() {
        init {
            // The counseling records never call setGateway, so they keep whatever gateway
            // RecordBean starts with. This is unlike the login, search and community records
            // below, which set 3.
            setId("1276")
            setName("v3_clk_counseling_chatpage_more")

            // A null argument leaves its key out of the map entirely rather than storing null.
            // Every optional argument in this file follows this pattern, so a reader of the map
            // must treat a missing key as "not given".
            if (more_type != null) {
                hashMap["more_type"] = more_type
            }
        }
    }

    class V3ExpoCounselingChatpageSysteminformation(
            systeminformation_type:Int?
    ) : RecordBean() {
        init {
            setId("1277")
            setName("v3_expo_counseling_chatpage_systeminformation")

            if (systeminformation_type != null) {
                hashMap["systeminformation_type"] = systeminformation_type
            }
        }
    }

    class V3ClkCounselingChatpageInstantcounseling(
            counselor_id:Int?
    ) : RecordBean() {
        init {
            setId("1278")
            setName("v3_clk_counseling_chatpage_instantcounseling")

            if (counselor_id != null) {
                hashMap["counselor_id"] = counselor_id
            }
        }
    }

    class V3ClkCounselingChatpagePaypageStartcounseling(
            counselor_id:Int?,
            pay_type:String?
    ) : RecordBean() {
        init {
            // Ids are literal strings and are not taken from declaration order. This record uses
            // "1280" even though it is declared before the page view that uses "1279". Keep each
            // id paired with its name when moving classes.
            setId("1280")
            setName("v3_clk_counseling_chatpage_paypage_startcounseling")

            if (counselor_id != null) {
                hashMap["counselor_id"] = counselor_id
            }

            if (pay_type != null) {
                hashMap["pay_type"] = pay_type
            }
        }
    }

    class V3ViewCounselingChatpagePaypage(
            counselor_id:Int?
    ) : RecordBean() {
        init {
            setId("1279")
            setName("v3_view_counseling_chatpage_paypage")

            if (counselor_id != null) {
                hashMap["counselor_id"] = counselor_id
            }
        }
    }

    class V3ClkCounselingChatpageContinuecounseling(
            counselor_id:Int?
    ) : RecordBean() {
        init {
            setId("1281")
            setName("v3_clk_counseling_chatpage_continuecounseling")

            if (counselor_id != null) {
                hashMap["counselor_id"] = counselor_id
            }
        }
    }

    class V3ClkCounselingChatpageAddtimePay(
            counselor_id:Int?,
            addtimepay_type:Int?
    ) : RecordBean() {
        init {
            setId("1282")
            setName("v3_clk_counseling_chatpage_addtime_pay")

            if (counselor_id != null) {
                hashMap["counselor_id"] = counselor_id
            }

            if (addtimepay_type != null) {
                hashMap["addtimepay_type"] = addtimepay_type
            }
        }
    }

    class V3ViewCounselingWritepage(
            counselor_id:Int?
    ) : RecordBean() {
        init {
            setId("1283")
            setName("v3_view_counseling_writepage")

            if (counselor_id != null) {
                hashMap["counselor_id"] = counselor_id
            }
        }
    }

    class V3ClkCounselingWritepageDone(
            counselor_id:Int?
    ) : RecordBean() {
        init {
            setId("1284")
            setName("v3_clk_counseling_writepage_done")

            if (counselor_id != null) {
                hashMap["counselor_id"] = counselor_id
            }
        }
    }

    class V3ClkCounselingWritepageCountpageSend(
            counselor_id:Int?
    ) : RecordBean() {
        init {
            setId("1285")
            setName("v3_clk_counseling_writepage_countpage_send")

            if (counselor_id != null) {
                hashMap["counselor_id"] = counselor_id
            }
        }
    }

    class V3ViewCounselingCounselorpage(
            counselor_id:String?,
            counselorpage_from:Int?
    ) : RecordBean() {
        init {
            setId("1286")
            setName("v3_view_counseling_counselorpage")

            if (counselor_id != null) {
                // counselor_id is a String in this record, while the other counseling records take
                // an Int. The value under this key therefore has a different type depending on
                // which record put it there.
                hashMap["counselor_id"] = counselor_id
            }

            if (counselorpage_from != null) {
                // counselorpage_from is an Int that is stored only when given; zero counts as
                // given.
                hashMap["counselorpage_from"] = counselorpage_from
            }
        }
    }



//************************************************/
// 轻松聊天分类
//************************************************/

    class V3ViewCounselingInformationInformationpage(
            counseling_type:Int?
    ) : RecordBean() {
        init {
            setId("1258")
            setName("v3_view_counseling_information_informationpage")

            if (counseling_type != null) {
                hashMap["counseling_type"] = counseling_type
            }
        }
    }



//************************************************/
// 登陆前曝光点击事件Begin
//************************************************/

    class OpenPageView(
            advertisement_id:String?,
            advertisement_name:String?
    ) : RecordBean() {
        init {
            setId("1303")
            setName("OpenPageView")
            // All records from here to the end of the file call setGateway after setName. Each
            // then adds its keys, and only PlogSendResult differs in the gateway number.
            setGateway(3);

            if (advertisement_id != null) {
                hashMap["advertisement_id"] = advertisement_id
            }

            // advertisement_id and advertisement_name are checked separately, so one can be
            // recorded without the other.
            if (advertisement_name != null) {
                hashMap["advertisement_name"] = advertisement_name
            }
        }
    }

    class OpenPageClick(
            advertisement_id:String?,
            advertisement_name:String?,
            button_name:String?
    ) : RecordBean() {
        init {
            setId("1304")
            setName("OpenPageClick")
            setGateway(3);

            if (advertisement_id != null) {
                hashMap["advertisement_id"] = advertisement_id
            }

            if (advertisement_name != null) {
                hashMap["advertisement_name"] = advertisement_name
            }

            // button_name is a free String here. In BottomTabClick the same key is filled from an
            // enum value.
            if (button_name != null) {
                hashMap["button_name"] = button_name
            }
        }
    }

    class QuickLoginClick(
    ) : RecordBean() {
        init {
            setId("1305")
            setName("QuickLoginClick")
            setGateway(3);
        }
    }

    class ThirdPartyLoginClick(
            button_name:String?
    ) : RecordBean() {
        init {
            setId("1306")
            setName("ThirdPartyLoginClick")
            setGateway(3);

            if (button_name != null) {
                hashMap["button_name"] = button_name
            }
        }
    }

    class LoginButtonClick(
    ) : RecordBean() {
        init {
            setId("1307")
            setName("LoginButtonClick")
            setGateway(3);
        }
    }

    class InputCheckLoginClick(
    ) : RecordBean() {
        init {
            setId("1308")
            setName("InputCheckLoginClick")
            setGateway(3);
        }
    }

    class GetCodeResult(
            is_success:Boolean?,
            fail_reason:String?
    ) : RecordBean() {
        init {
            setId("1309")
            setName("GetCodeResult")
            setGateway(3);

            // is_success and fail_reason are stored independently. Nothing here prevents a
            // fail_reason from being recorded alongside is_success = true, or requires one when it
            // is false.
            if (is_success != null) {
                hashMap["is_success"] = is_success
            }

            if (fail_reason != null) {
                hashMap["fail_reason"] = fail_reason
            }
        }
    }

    class LoginResult(
            login_type:String?,
            is_register:Boolean?,
            is_success:Boolean?,
            fail_reason:String?
    ) : RecordBean() {
        init {
            setId("1310")
            setName("LoginResult")
            setGateway(3);

            // Each of the four login fields is stored on its own. Any mix of present and absent
            // keys can reach the map, from none of them to all four.
            if (login_type != null) {
                hashMap["login_type"] = login_type
            }

            if (is_register != null) {
                hashMap["is_register"] = is_register
            }

            if (is_success != null) {
                hashMap["is_success"] = is_success
            }

            if (fail_reason != null) {
                hashMap["fail_reason"] = fail_reason
            }
        }
    }



//************************************************/
// 登陆前曝光点击事件End
//************************************************/


//************************************************/
// 首页搜索Begin
//************************************************/

    class SearchEntranceClick(
            page_name:Records.PTSearchPageName?
    ) : RecordBean() {
        init {
            setId("1311")
            setName("SearchEntranceClick")
            setGateway(3);

            if (page_name != null) {
                // Enum arguments are stored through their value property, so the map holds that
                // value and never the enum constant itself. The same holds for every Records enum
                // in this file.
                hashMap["page_name"] = page_name.value
            }
        }
    }

    class SearchResultReturn(
            is_history_key:Boolean?,
            key_word:String?,
            plog_result_number:Int?,
            space_result_number:Int?,
            topic_result_number:Int?,
            tool_result_number:Int?,
            user_result_number:Int?
    ) : RecordBean() {
        init {
            setId("1312")
            setName("SearchResultReturn")
            setGateway(3);

            if (is_history_key != null) {
                hashMap["is_history_key"] = is_history_key
            }

            if (key_word != null) {
                hashMap["key_word"] = key_word
            }

            if (plog_result_number != null) {
                // Only null is skipped, so a count of zero is still recorded. A search with no
                // plog hits therefore gives plog_result_number = 0, while an unknown count gives
                // no key.
                hashMap["plog_result_number"] = plog_result_number
            }

            if (space_result_number != null) {
                hashMap["space_result_number"] = space_result_number
            }

            if (topic_result_number != null) {
                hashMap["topic_result_number"] = topic_result_number
            }

            if (tool_result_number != null) {
                hashMap["tool_result_number"] = tool_result_number
            }

            if (user_result_number != null) {
                hashMap["user_result_number"] = user_result_number
            }
        }
    }

    class SearchResultClick(
            content_type:String?,
            content_id:String?,
            content_name:String?,
            index:Int?,
            key_word:String?
    ) : RecordBean() {
        init {
            setId("1313")
            setName("SearchResultClick")
            setGateway(3);

            if (content_type != null) {
                hashMap["content_type"] = content_type
            }

            if (content_id != null) {
                hashMap["content_id"] = content_id
            }

            if (content_name != null) {
                hashMap["content_name"] = content_name
            }

            if (index != null) {
                // index is stored as passed, and no offset is applied here. Zero is kept because
                // only null is skipped.
                hashMap["index"] = index
            }

            if (key_word != null) {
                hashMap["key_word"] = key_word
            }
        }
    }


//************************************************/
// 通知相关Begin
//************************************************/

    class InformEntranceClick(
            page_name:Records.PTInformationEntrancePageName?
    ) : RecordBean() {
        init {
            setId("1314")
            setName("InformEntranceClick")
            setGateway(3);

            if (page_name != null) {
                // This stores the enum value under "page_name". SearchEntranceClick and
                // BannerClick use the same key for different enum types.
                hashMap["page_name"] = page_name.value
            }
        }
    }

    class InformListView(
            tab_name:Records.PTInformationListTabName?
    ) : RecordBean() {
        init {
            setId("1315")
            setName("InformListView")
            setGateway(3);

            if (tab_name != null) {
                hashMap["tab_name"] = tab_name.value
            }
        }
    }

    class NotificationClick(
            inform_type:String?,
            inform_title:String?,
            jump_url:String?
    ) : RecordBean() {
        init {
            setId("1316")
            setName("NotificationClick")
            setGateway(3);

            if (inform_type != null) {
                hashMap["inform_type"] = inform_type
            }

            if (inform_title != null) {
                hashMap["inform_title"] = inform_title
            }

            // jump_url is stored as the raw string passed in, with no parsing or checking.
            if (jump_url != null) {
                hashMap["jump_url"] = jump_url
            }
        }
    }

    class PrivateTalkClick(
            the_other_id:String?,
            the_other_name:String?
    ) : RecordBean() {
        init {
            setId("1317")
            setName("PrivateTalkClick")
            setGateway(3);

            if (the_other_id != null) {
                hashMap["the_other_id"] = the_other_id
            }

            if (the_other_name != null) {
                hashMap["the_other_name"] = the_other_name
            }
        }
    }

//************************************************/
// 通知相关End
//************************************************/

    class BannerClick(
            page_name:Records.PTBannerInPage?,
            banner_content:String?,
            index:Int?,
            jump_url:String?
    ) : RecordBean() {
        init {
            setId("1318")
            setName("BannerClick")
            setGateway(3);

            if (page_name != null) {
                hashMap["page_name"] = page_name.value
            }

            if (banner_content != null) {
                hashMap["banner_content"] = banner_content
            }

            if (index != null) {
                hashMap["index"] = index
            }

            if (jump_url != null) {
                // As in NotificationClick, jump_url is recorded verbatim when it is not null.
                hashMap["jump_url"] = jump_url
            }
        }
    }

    class BottomTabClick(
            button_name:Records.PTBottomNaviButtonName?
    ) : RecordBean() {
        init {
            setId("1319")
            setName("BottomTabClick")
            setGateway(3);

            if (button_name != null) {
                hashMap["button_name"] = button_name.value
            }
        }
    }



//************************************************/
// 首页搜索End
//************************************************/


//************************************************/
// 社区Begin
//************************************************/

    class CommunityPageView(
            community_tab_name:String?
    ) : RecordBean() {
        init {
            setId("1320")
            setName("CommunityPageView")
            setGateway(3);

            if (community_tab_name != null) {
                hashMap["community_tab_name"] = community_tab_name
            }
        }
    }


    class DailySignClick(
    ) : RecordBean() {
        init {
            setId("1321")
            setName("DailySignClick")
            setGateway(3);
        }
    }

    class PlogSendEntranceClick(
        page_name:Records.PTPlogSendEntranceInPage?,
        community_tab_name:String
    ) : RecordBean() {
        init {
            setId("1323")
            setName("PlogSendEntranceClick")
            setGateway(3)

            if (page_name != null) {
                // The page_name argument is stored under "plog_send_entrance_in_page", not under
                // the parameter's own name. Renaming the parameter does not change the key.
                hashMap["plog_send_entrance_in_page"] = page_name.value
            }
            // community_tab_name is non-null here, so this key is always present. Callers must
            // pass a value even when no tab applies.
            hashMap["community_tab_name"] = community_tab_name
        }
    }

    class PlogSendResult(
        plog_id:String?,
        plog_type:Records.PTPostType?,
        space_id:String?,
        space_name:String?,
        topic_id:String?,
        topic_name:String?,
        is_public:Boolean?,
        is_vote:Boolean?
    ) : RecordBean() {
        init {
            setId("1324")
            setName("PlogSendResult")
            // This record is the only one here that passes gateway 2. Every other record in this
            // file that sets a gateway passes 3.
            setGateway(2)

            if (plog_id != null) {
                hashMap["plog_id"] = plog_id
            }
            if (plog_type != null) {
                hashMap["plog_type"] = plog_type.value
            }
            if (space_id != null) {
                hashMap["space_id"] = space_id
            }
            if (space_name != null) {
                hashMap["space_name"] = space_name
            }
            if (topic_id != null) {
                hashMap["topic_id"] = topic_id
            }
            if (topic_name != null) {
                hashMap["topic_name"] = topic_name
            }
            if (is_public != null) {
                hashMap["is_public"] = is_public
            }
            if (is_vote != null) {
                hashMap["is_vote"] = is_vote
            }
        }
    }

    class PlogWordsClick(
        community_page:Records.PTCommunityPage?,
        plog_id:String?,
        space_id:String?,
        space_name:String?,
        topic_id:String?,
        topic_name:String?,
        sku_uni_id:List<String>?,
        community_tab_name: String
    ) : RecordBean() {
        init {
            setId("1325")
            setName("PlogWordsClick")
            setGateway(3)

            if (community_page != null) {
                hashMap["community_page"] = community_page.value
            }
            if (plog_id != null) {
                hashMap["plog_id"] = plog_id
            }
            if (space_id != null) {
                hashMap["space_id"] = space_id
            }
            if (space_name != null) {
                hashMap["space_name"] = space_name
            }
            if (topic_id != null) {
                hashMap["topic_id"] = topic_id
            }
            if (topic_name != null) {
                hashMap["topic_name"] = topic_name
            }
            if (sku_uni_id != null) {
                // The list is put under this key as given. An empty list still produces the key;
                // only a null list omits it.
                hashMap["sku_uni_id"] = sku_uni_id
            }
            // This tab name is also non-null and always stored. In PlogInteract, ShareTypeClick
            // and SpaceEntranceClick the same key is optional.
            hashMap["community_tab_name"] = community_tab_name
        }
    }

    class PlogInteract(
        is_first_time:Boolean?,
        plog_id:String?,
        space_id:String?,
        space_name:String?,
        topic_id:String?,
        topic_name:String?,
        sku_uni_id:List<String>?,
        community_page:Records.PTCommunityPage?,
        interact_type:Records.PTShequInteractType?,
        is_forward:Boolean?,
        community_tab_name: String?
    ) : RecordBean() {
        init {
            setId("1326")
            setName("PlogInteract")
            setGateway(3)

            if (is_first_time != null) {
                // The backslash escapes the dollar sign, so the key is the literal text
                // "$is_first_time". Without it Kotlin would read $is_first_time as a string
                // template naming the parameter, and the key would become "true" or "false". No
                // other key in this file carries the prefix.
                hashMap["\$is_first_time"] = is_first_time
            }
            if (plog_id != null) {
                hashMap["plog_id"] = plog_id
            }
            if (space_id != null) {
                hashMap["space_id"] = space_id
            }
            if (space_name != null) {
                hashMap["space_name"] = space_name
            }
            if (topic_id != null) {
                hashMap["topic_id"] = topic_id
            }
            if (topic_name != null) {
                hashMap["topic_name"] = topic_name
            }
            if (sku_uni_id != null) {
                // As in PlogWordsClick, an empty sku_uni_id list is stored and only null is left
                // out.
                hashMap["sku_uni_id"] = sku_uni_id
            }
            if (community_page != null) {
                hashMap["community_page"] = community_page.value
            }
            if (interact_type != null) {
                hashMap["interact_type"] = interact_type.value
            }
            if (is_forward != null) {
                hashMap["is_forward"] = is_forward
            }
            // The tab name is optional in this record, unlike PlogSendEntranceClick and
            // PlogWordsClick.
            if (community_tab_name != null) {
                hashMap["community_tab_name"] = community_tab_name
            }
        }
    }


    class ShareTypeClick(
        plog_id:String?,
        share_button_type:Records.PTShareButtonType?,
        is_forward:Boolean?,
        community_page:Records.PTCommunityPage?,
        community_tab_name: String?
    ) : RecordBean() {
        init {
            setId("1327")
            setName("ShareTypeClick")
            setGateway(3)

            if (plog_id != null) {
                hashMap["plog_id"] = plog_id
            }
            // Both enums in this record are stored through their value, and is_forward is stored
            // as a Boolean.
            if (share_button_type != null) {
                hashMap["share_button_type"] = share_button_type.value
            }
            if (is_forward != null) {
                hashMap["is_forward"] = is_forward
            }
            if (community_page != null) {
                hashMap["community_page"] = community_page.value
            }
            if (community_tab_name != null) {
                hashMap["community_tab_name"] = community_tab_name
            }
        }
    }


    class CommentSend(
        is_reply_comment:Boolean?,
        is_first_time:Boolean?,
        comment_id:String?,
        plog_id:String?,
        space_id:String?,
        space_name:String?,
        topic_id:String?,
        topic_name:String?,
        sku_uni_id:List<String>?
    ) : RecordBean() {
        init {
            setId("1328")
            setName("CommentSend")
            setGateway(3)

            if (is_reply_comment != null) {
                hashMap["is_reply_comment"] = is_reply_comment
            }
            if (is_first_time != null) {
                // This is the same literal "$is_first_time" key as in PlogInteract, and the
                // backslash is needed for the same reason. If it were removed, a first-time
                // comment would be filed under the key "true".
                hashMap["\$is_first_time"] = is_first_time
            }
            if (comment_id != null) {
                hashMap["comment_id"] = comment_id
            }
            if (plog_id != null) {
                hashMap["plog_id"] = plog_id
            }
            if (space_id != null) {
                hashMap["space_id"] = space_id
            }
            if (space_name != null) {
                hashMap["space_name"] = space_name
            }
            if (topic_id != null) {
                hashMap["topic_id"] = topic_id
            }
            if (topic_name != null) {
                hashMap["topic_name"] = topic_name
            }
            if (sku_uni_id != null) {
                // The same rule applies as for the other sku_uni_id lists: empty is stored and
                // null is omitted.
                hashMap["sku_uni_id"] = sku_uni_id
            }
        }
    }

    class SpaceListPageView(
    ) : RecordBean() {
        init {
            setId("1329")
            setName("SpaceListPageView")
            setGateway(3)
        }
    }

    class SpaceTypeClick(
        space_type_name:String?
    ) : RecordBean() {
        init {
            setId("1330")
            setName("SpaceTypeClick")
            setGateway(3)

            if (space_type_name != null) {
                hashMap["space_type_name"] = space_type_name
            }
        }
    }

    class SpaceEntranceClick(
        page_name:Records.PTCommunityPage?,
        space_id:String?,
        space_name:String?,
        community_tab_name: String?
    ) : RecordBean() {
        init {
            setId("1331")
            setName("SpaceEntranceClick")
            setGateway(3)

            if (page_name != null) {
                // The page_name argument is stored under "community_page", the key the other
                // community records use for PTCommunityPage. The key "page_name" is not used here.
                hashMap["community_page"] = page_name.value
            }
            if (space_id != null) {
                hashMap["space_id"] = space_id
            }
            if (space_name != null) {
                hashMap["space_name"] = space_name
            }
            if (community_tab_name != null) {
                hashMap["community_tab_name"] = community_tab_name
            }
        }
    }

    class SpaceDetailPageView(
        space_id:String?,
        space_name:String?
    ) : RecordBean() {
        init {
            setId("1332")
            setName("SpaceDetailPageView")
            setGateway(3)

            if (space_id != null) {
                hashMap["space_id"] = space_id
            }
            if (space_name != null) {
                hashMap["space_name"] = space_name
            }
        }
    }

    class TopicListPageView(
    ) : RecordBean() {
        init {
            setId("1333")
            setName("TopicListPageView")
            setGateway(3)
        }
    }


//************************************************/
// 社区End
//************************************************/

}
