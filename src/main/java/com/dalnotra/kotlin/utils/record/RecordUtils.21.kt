package com.dalnotra.kotlin.utils.record

import com.dalnotra.kotlin.commom.enums.Records

// Nested record classes: each one extends RecordBean, sets its event id, name and gateway,
// and stores its non-null fields in the record's hash map.
object RecordUtils  {

    /**
     * order_time goes in as an Int, not text. A time of 0 is kept, because only null is left out.
     */
    class ConsultantOrderEnd(consultant_id: String?, consultant_name: String?, order_id: String?, order_time: Int?): RecordBean() {
        init {
            // id is a String. Every id in this object is different, and the class order does not
            // follow the ids, so a new record has to be checked against all of them rather than
            // the last one.
            this.id = "1366"
            this.name = "ConsultantOrderEnd"
            this.gateway = 3
            consultant_id?.let { this.hashMap["consultant_id"] = it }
            consultant_name?.let { this.hashMap["consultant_name"] = it }
            order_id?.let { this.hashMap["order_id"] = it }
            order_time?.let { this.hashMap["order_time"] = it }
        }
    }

    class ReplyLetterReceived(consultant_id: String?, consultant_name: String?, order_id: String?): RecordBean() {
        init {
            this.id = "1367"
            this.name = "ReplyLetterReceived"
            this.gateway = 3
            consultant_id?.let { this.hashMap["consultant_id"] = it }
            consultant_name?.let { this.hashMap["consultant_name"] = it }
            order_id?.let { this.hashMap["order_id"] = it }
        }
    }

    /**
     * The map receives the enum's value, not the enum constant, so readers of hashMap see the type
     * of that property.
     */
    class ConsultantMatchClick(consultant_math_entrance_pg: Records.PTConsultantMathEntrancePg?): RecordBean() {
        init {
            this.id = "1368"
            this.name = "ConsultantMatchClick"
            this.gateway = 3
            consultant_math_entrance_pg?.let { this.hashMap["consultant_math_entrance_pg"] = it.value }
        }
    }

    /**
     * Only null is skipped, so leaving out consultant_id or consultant_name stores "" under that
     * key, while passing null leaves the key out. For example, ConsultantMatchResultReturn(tags,
     * false) carries four keys, but passing null for both names carries only two.
     */
    class ConsultantMatchResultReturn(
        consultant_tag: List<String>?,
        is_success: Boolean?,
        consultant_id: String? = "",
        consultant_name: String? = ""
    ): RecordBean() {
        init {
            this.id = "1369"
            this.name = "ConsultantMatchResultReturn"
            this.gateway = 3
            consultant_tag?.let { this.hashMap["consultant_tag"] = it }
            is_success?.let { this.hashMap["is_success"] = it }
            consultant_id?.let { this.hashMap["consultant_id"] = it }
            consultant_name?.let { this.hashMap["consultant_name"] = it }
        }
    }

    /**
     * Every field is optional. comment_rate stays an Int and comment_tag a list, and an order with
     * all nulls records only id, name and gateway.
     */
    class CommentOrder(
        order_type: String?,
        order_id: String?,
        consultant_id: String?,
        consultant_name: String?,
        comment_rate: Int?,
        comment_tag: List<String>?
    ): RecordBean() {
        init {
            this.id = "1370"
            this.name = "CommentOrder"
            this.gateway = 3
            order_type?.let { this.hashMap["order_type"] = it }
            order_id?.let { this.hashMap["order_id"] = it }
            consultant_id?.let { this.hashMap["consultant_id"] = it }
            consultant_name?.let { this.hashMap["consultant_name"] = it }
            comment_rate?.let { this.hashMap["comment_rate"] = it }
            comment_tag?.let { this.hashMap["comment_tag"] = it }
        }
    }

    /**
     * This record has no fields. It sets only id, name and gateway and adds nothing to the map.
     */
    class PsychicsHomeView: RecordBean() {
        init {
            this.id = "1371"
            this.name = "PsychicsHomeView"
            this.gateway = 3
        }
    }

    class PsychicsButtonClick(button_name: Records.PTPsychicsType?): RecordBean() {
        init {
            this.id = "1372"
            this.name = "PsychicsButtonClick"
            this.gateway = 3
            button_name?.let { this.hashMap["button_name"] = it.value }
        }
    }

    /**
     * sku_type is stored through its value, and index stays an Int, so an index of 0 is recorded.
     */
    class PsychicsExerciseClick(sku_type: Records.PTSkuType?, sku_id: String?, sku_name: String?, index: Int?): RecordBean() {
        init {
            this.id = "1373"
            this.name = "PsychicsExerciseClick"
            this.gateway = 3
            sku_type?.let { this.hashMap["sku_type"] = it.value }
            sku_id?.let { this.hashMap["sku_id"] = it }
            sku_name?.let { this.hashMap["sku_name"] = it }
            index?.let { this.hashMap["index"] = it }
        }
    }

    class PsychicsToolDetailPageView(sku_type: Records.PTSkuType?, sku_id: String?, sku_name: String?): RecordBean() {
        init {
            this.id = "1374"
            this.name = "PsychicsToolDetailPageView"
            this.gateway = 3
            sku_type?.let { this.hashMap["sku_type"] = it.value }
            sku_id?.let { this.hashMap["sku_id"] = it }
            sku_name?.let { this.hashMap["sku_name"] = it }
        }
    }

    class PsychicsToolEnter(sku_type: Records.PTSkuType?, sku_id: String?, sku_name: String?): RecordBean() {
        init {
            this.id = "1375"
            this.name = "PsychicsToolEnter"
            this.gateway = 3
            sku_type?.let { this.hashMap["sku_type"] = it.value }
            sku_id?.let { this.hashMap["sku_id"] = it }
            sku_name?.let { this.hashMap["sku_name"] = it }
        }
    }

    /**
     * Of the Psychics tool records, only this end record carries sku_sub_id. The other three
     * fields match PsychicsToolEnter.
     */
    class PsychicsToolEnd(sku_type: Records.PTSkuType?, sku_id: String?, sku_name: String?, sku_sub_id: String?): RecordBean() {
        init {
            this.id = "1376"
            this.name = "PsychicsToolEnd"
            this.gateway = 3
            sku_type?.let { this.hashMap["sku_type"] = it.value }
            sku_id?.let { this.hashMap["sku_id"] = it }
            sku_name?.let { this.hashMap["sku_name"] = it }
            sku_sub_id?.let { this.hashMap["sku_sub_id"] = it }
        }
    }

    class MineHomeView: RecordBean() {
        init {
            this.id = "1377"
            this.name = "MineHomeView"
            this.gateway = 3
        }
    }

    /**
     * The list is stored as the value itself. An empty list is still recorded; only null is left
     * out.
     */
    class ConsultantMatchStartClick(choose_tag: List<String>?): RecordBean() {
        init {
            this.id = "1381"
            this.name = "ConsultantMatchStartClick"
            this.gateway = 3
            choose_tag?.let { this.hashMap["choose_tag"] = it }
        }
    }

    class CommunityComplaintDetailView: RecordBean() {
        init {
            this.id = "1388"
            this.name = "CommunityComplaintDetailView"
            this.gateway = 3
        }
    }

    /**
     * Same rule as choose_tag: an empty selection still puts the key in the map.
     */
    class CommunityComplaintConfirmButtonClick(community_complaint_item: List<String>?): RecordBean() {
        init {
            this.id = "1389"
            this.name = "CommunityComplaintConfirmButtonClick"
            this.gateway = 3
            community_complaint_item?.let { this.hashMap["community_complaint_item"] = it }
        }
    }

    /**
     * Shares its fields with HotTopicExpo but has its own id and gateway 3, so a click and an
     * exposure of the same topic arrive as separate events.
     */
    class HotTopicTermClic(topic_id: String, topic_name: String, index: Int): RecordBean() {
        init {
            this.id = "1392"
            this.name = "HotTopicTermClic"
            this.gateway = 3
            this.hashMap["topic_id"] = topic_id
            this.hashMap["topic_name"] = topic_name
            this.hashMap["index"] = index
        }
    }

    /**
     * Unlike most records here, all parameters are non-null, so topic_id, topic_name and index are
     * always present. An empty name or an index of 0 is still stored.
     */
    class HotTopicExpo(topic_id: String, topic_name: String, index: Int): RecordBean() {
        init {
            this.id = "1391"
            this.name = "HotTopicExpo"
            // Exposure records (this one, CommunityPlogAdExpo, PsychicsHomeToolsExpo and
            // PsychicsMdtHomeMeditationExpo) use gateway 1; every other record in this object uses
            // 3.
            this.gateway = 1
            this.hashMap["topic_id"] = topic_id
            this.hashMap["topic_name"] = topic_name
            this.hashMap["index"] = index
        }
    }

    /**
     * button_name here is a plain String, unlike PsychicsButtonClick, which takes an enum and
     * stores its value.
     */
    class FollowClick(
        button_name: String?,
        follow_subject: String?,
        community_page: Records.PTCommunityPage?,
        subject_id: String?,
        subject_name: String?
    ): RecordBean() {
        init {
            this.id = "1337"
            this.name = "FollowClick"
            this.gateway = 3
            button_name?.let { this.hashMap["button_name"] = it }
            follow_subject?.let { this.hashMap["follow_subject"] = it }
            community_page?.let { this.hashMap["community_page"] = it.value }
            subject_id?.let { this.hashMap["subject_id"] = it }
            subject_name?.let { this.hashMap["subject_name"] = it }
        }
    }

    /**
     * The entrance page is stored through the enum's value, and the tab name as given.
     */
    class CommunityComplaintEntranceClick(
        community_complaint_entrance_page: Records.PTCommunityComplaintEntrancePag?,
        community_tab_name: String?
    ): RecordBean() {
        init {
            this.id = "1387"
            this.name = "CommunityComplaintEntranceClick"
            this.gateway = 3
            community_complaint_entrance_page?.let { this.hashMap["community_complaint_entrance_page"] = it.value }
            community_tab_name?.let { this.hashMap["community_tab_name"] = it }
        }
    }

    class PlogSendDraft(sku_type: Records.PTSkuType?): RecordBean() {
        init {
            this.id = "1390"
            this.name = "PlogSendDraft"
            this.gateway = 3
            sku_type?.let { this.hashMap["sku_type"] = it.value }
        }
    }

    class HotTopicSlideSwitch: RecordBean() {
        init {
            this.id = "1393"
            this.name = "HotTopicSlideSwitch"
            this.gateway = 3
        }
    }

    class HotTopicMoreClick: RecordBean() {
        init {
            this.id = "1394"
            this.name = "HotTopicMoreClick"
            this.gateway = 3
        }
    }

    class CommunityPlogAdExpo(community_page: Records.PTCommunityPage?, community_ad_id: String?): RecordBean() {
        init {
            this.id = "1466"
            this.name = "CommunityPlogAdExpo"
            this.gateway = 1
            community_page?.let { this.hashMap["community_page "] = it.value }
            community_ad_id?.let { this.hashMap["community_ad_id"] = it }
        }
    }

    class CommunityPlogAdClick(community_page: Records.PTCommunityPage?, community_ad_id: String?): RecordBean() {
        init {
            this.id = "1467"
            this.name = "CommunityPlogAdClick"
            this.gateway = 3
            community_page?.let { this.hashMap["community_page "] = it.value }
            community_ad_id?.let { this.hashMap["community_ad_id"] = it }
        }
    }

    class CommunityNavEditClick(community_nav_edit_button_name: String?): RecordBean() {
        init {
            this.id = "1464"
            this.name = "CommunityNavEditClick"
            this.gateway = 3
            community_nav_edit_button_name?.let { this.hashMap["community_nav_edit_button_name"] = it }
        }
    }

    class CommunityNavEditTabClick(community_nav_tab_name: String?, community_nav_action_type: String?): RecordBean() {
        init {
            this.id = "1465"
            this.name = "CommunityNavEditTabClick"
            this.gateway = 3
            community_nav_tab_name?.let { this.hashMap["community_nav_tab_name"] = it }
            community_nav_action_type?.let { this.hashMap["community_nav_action_type"] = it }
        }
    }

    class SpaceListCreateSpaceClick: RecordBean() {
        init {
            this.id = "1556"
            this.name = "SpaceListCreateSpaceClick"
            this.gateway = 3
        }
    }

    class PsychicsHomeIconClick(psychics_icon_name: String?): RecordBean() {
        init {
            this.id = "1471"
            this.name = "PsychicsHomeIconClick"
            this.gateway = 3
            psychics_icon_name?.let { this.hashMap["psychics_icon_name"] = it }
        }
    }

    /**
     * The tool type arrives as a plain String, unlike the earlier Psychics tool records that take
     * Records.PTSkuType.
     */
    class PsychicsHomeToolsExpo(psychics_tools_type: String?, psychics_tools_id: String?, psychics_tools_name: String?): RecordBean() {
        init {
            this.id = "1472"
            this.name = "PsychicsHomeToolsExpo"
            this.gateway = 1
            psychics_tools_type?.let { this.hashMap["psychics_tools_type"] = it }
            psychics_tools_id?.let { this.hashMap["psychics_tools_id"] = it }
            psychics_tools_name?.let { this.hashMap["psychics_tools_name"] = it }
        }
    }

    /**
     * Same fields as PsychicsHomeToolsExpo, but with a different id and gateway 3, so exposure and
     * click stay distinguishable.
     */
    class PsychicsHomeToolsClick(psychics_tools_type: String?, psychics_tools_id: String?, psychics_tools_name: String?): RecordBean() {
        init {
            this.id = "1524"
            this.name = "PsychicsHomeToolsClick"
            this.gateway = 3
            psychics_tools_type?.let { this.hashMap["psychics_tools_type"] = it }
            psychics_tools_id?.let { this.hashMap["psychics_tools_id"] = it }
            psychics_tools_name?.let { this.hashMap["psychics_tools_name"] = it }
        }
    }

    class MinePracticeEntranceClick(mine_psychics_entrance_name: String?): RecordBean() {
        init {
            this.id = "1493"
            this.name = "MinePracticeEntranceClick"
            this.gateway = 3
            mine_psychics_entrance_name?.let { this.hashMap["mine_psychics_entrance_name"] = it }
        }
    }

    class PsychicsMergeHomeView(psychics_merge_tab_name: String?): RecordBean() {
        init {
            this.id = "1494"
            this.name = "PsychicsMergeHomeView"
            this.gateway = 3
            psychics_merge_tab_name?.let { this.hashMap["psychics_merge_tab_name"] = it }
        }
    }

    class PsychicsMdtHomeCategoryClick(mdt_category_name: String?): RecordBean() {
        init {
            this.id = "1495"
            this.name = "PsychicsMdtHomeCategoryClick"
            this.gateway = 3
            mdt_category_name?.let { this.hashMap["mdt_category_name"] = it }
        }
    }

    /**
     * The Expo and Click records below take identical arguments and differ only in id and gateway.
     */
    class PsychicsMdtHomeMeditationExpo(
        mdt_id: String?,
        mdt_name: String?,
        mdt_type: String?,
        mdt_category_id: String?,
        mdt_category_name: String?
    ): RecordBean() {
        init {
            this.id = "1496"
            this.name = "PsychicsMdtHomeMeditationExpo"
            this.gateway = 1
            mdt_id?.let { this.hashMap["mdt_id"] = it }
            mdt_name?.let { this.hashMap["mdt_name"] = it }
            mdt_type?.let { this.hashMap["mdt_type"] = it }
            mdt_category_id?.let { this.hashMap["mdt_category_id"] = it }
            mdt_category_name?.let { this.hashMap["mdt_category_name"] = it }
        }
    }

    class PsychicsMdtHomeMeditationClick(
        mdt_id: String?,
        mdt_name: String?,
        mdt_type: String?,
        mdt_category_id: String?,
        mdt_category_name: String?
    ): RecordBean() {
        init {
            this.id = "1497"
            this.name = "PsychicsMdtHomeMeditationClick"
            this.gateway = 3
            mdt_id?.let { this.hashMap["mdt_id"] = it }
            mdt_name?.let { this.hashMap["mdt_name"] = it }
            mdt_type?.let { this.hashMap["mdt_type"] = it }
            mdt_category_id?.let { this.hashMap["mdt_category_id"] = it }
            mdt_category_name?.let { this.hashMap["mdt_category_name"] = it }
        }
    }

    /**
     * The detail view, collect and share records share one field set. Only the id and name change
     * between them.
     */
    class PsychicsMdtSingleDetailView(
        mdt_single_id: String?,
        mdt_single_name: String?,
        mdt_series_id: String?,
        mdt_series_name: String?
    ): RecordBean() {
        init {
            this.id = "1502"
            this.name = "PsychicsMdtSingleDetailView"
            this.gateway = 3
            mdt_single_id?.let { this.hashMap["mdt_single_id"] = it }
            mdt_single_name?.let { this.hashMap["mdt_single_name"] = it }
            mdt_series_id?.let { this.hashMap["mdt_series_id"] = it }
            mdt_series_name?.let { this.hashMap["mdt_series_name"] = it }
        }
    }

    class PsychicsMdtSingleDetailCollectClick(
        mdt_single_id: String?,
        mdt_single_name: String?,
        mdt_series_id: String?,
        mdt_series_name: String?
    ): RecordBean() {
        init {
            this.id = "1503"
            this.name = "PsychicsMdtSingleDetailCollectClick"
            this.gateway = 3
            mdt_single_id?.let { this.hashMap["mdt_single_id"] = it }
            mdt_single_name?.let { this.hashMap["mdt_single_name"] = it }
            mdt_series_id?.let { this.hashMap["mdt_series_id"] = it }
            mdt_series_name?.let { this.hashMap["mdt_series_name"] = it }
        }
    }

    class PsychicsMdtSingleDetailShareClick(
        mdt_single_id: String?,
        mdt_single_name: String?,
        mdt_series_id: String?,
        mdt_series_name: String?
    ): RecordBean() {
        init {
            this.id = "1504"
            this.name = "PsychicsMdtSingleDetailShareClick"
            this.gateway = 3
            mdt_single_id?.let { this.hashMap["mdt_single_id"] = it }
            mdt_single_name?.let { this.hashMap["mdt_single_name"] = it }
            mdt_series_id?.let { this.hashMap["mdt_series_id"] = it }
            mdt_series_name?.let { this.hashMap["mdt_series_name"] = it }
        }
    }

    /**
     * Both fields are optional, and a category with neither recorded still sends the event.
     */
    class PsychicsNoiseCategoryClick(noise_category_id: String?, noise_category_name: String?): RecordBean() {
        init {
            this.id = "1505"
            this.name = "PsychicsNoiseCategoryClick"
            this.gateway = 3
            noise_category_id?.let { this.hashMap["noise_category_id"] = it }
            noise_category_name?.let { this.hashMap["noise_category_name"] = it }
        }
    }

    /**
     * Every argument defaults to "", so PsychicsNoiseClick() records all four keys with empty
     * values. Only an explicit null drops a key.
     */
    class PsychicsNoiseClick(
        noise_id: String? = "",
        noise_name: String? = "",
        noise_conbined_id: String? = "",
        noise_conbined_name: String? = ""
    ): RecordBean() {
        init {
            this.id = "1506"
            this.name = "PsychicsNoiseClick"
            this.gateway = 3
            noise_id?.let { this.hashMap["noise_id"] = it }
            noise_name?.let { this.hashMap["noise_name"] = it }
            noise_conbined_id?.let { this.hashMap["noise_conbined_id"] = it }
            noise_conbined_name?.let { this.hashMap["noise_conbined_name"] = it }
        }
    }
}
