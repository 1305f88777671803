package com.dalnotra.kotlin.utils.record

import com.dalnotra.kotlin.commom.enums.Records

// Record classes for topic, user page, emotion, party and consultant events. Each sets its
// event id, name and gateway, then puts its non-null fields into the record's hash map.
object RecordUtils {

    /**
     * Every init in this object follows the same shape. It sets id, name and gateway, then writes
     * one key per non-null argument. A null argument leaves its key out entirely rather than
     * storing null. An empty string, an empty list, false or 0 is still written.
     */
    class TopicEntranceClick(
        page_name: Records.PTCommunityPage?,
        topic_id: String?,
        topic_name: String?,
        community_tab_name:String?
    ) : RecordBean() {
        init {
            id = "1334"
            name = "TopicEntranceClick"
            gateway = 3
            // An enum-typed parameter is stored as its value property, never as the enum object
            // itself. The same applies to every Records.PT* argument in this object.
            page_name?.let {
                hashMap["community_page"] = it.value
            }
            topic_id?.let {
                hashMap["topic_id"] = it
            }
            topic_name?.let {
                hashMap["topic_name"] = it
            }
            community_tab_name?.let {
                hashMap["community_tab_name"] = it
            }

        }
    }
    class TopicDetailPageView(
        topic_id: String?,
        topic_name: String?
    ) : RecordBean() {
        init {
            id = "1335"
            name = "TopicDetailPageView"
            gateway = 3
            topic_id?.let {
                hashMap["topic_id"] = it
            }
            topic_name?.let {
                hashMap["topic_name"] = it
            }
        }
    }
    /**
     * With eleven nullable parameters, several of the same type sit next to each other. Positional
     * calls can swap topic_id and topic_name, or the three List<String> SKU arguments, without a
     * compile error. Named arguments avoid that.
     */
    class ToolServiceEntranceClick(
        topic_id: String?,
        topic_name: String?,
        community_page: Records.PTCommunityPage?,
        plog_id: String?,
        space_id: String?,
        space_name: String?,
        sku_uni_id: List<String>?,
        is_forward: Boolean?,
        sku_type: List<String>?,
        sku_id: List<String>?,
        community_tab_name: String?
    ) : RecordBean() {
        init {
            id = "1336"
            name = "ToolServiceEntranceClick"
            gateway = 3
            topic_id?.let {
                hashMap["topic_id"] = it
            }
            topic_name?.let {
                hashMap["topic_name"] = it
            }
            community_page?.let {
                hashMap["community_page"] = it.value
            }
            plog_id?.let {
                hashMap["plog_id"] = it
            }

            space_id?.let {
                hashMap["space_id"] = it
            }
            space_name?.let {
                hashMap["space_name"] = it
            }

            // List arguments go into the map as the list object itself, not joined into one
            // string. An empty list is still written.
            sku_uni_id?.let {
                hashMap["sku_uni_id"] = it
            }
            // Only null is skipped. A false flag is recorded as false, so an absent key and false
            // mean different things.
            is_forward?.let {
                hashMap["is_forward"] = it
            }
            sku_type?.let {
                hashMap["sku_type"] = it
            }
            sku_id?.let {
                hashMap["sku_id"] = it
            }
            community_tab_name?.let {
                hashMap["community_tab_name"] = it
            }
        }
    }
    class UserPageEntranceClick(
        userpage_entrance_in_page: Records.PTUserpageEntranceInPage?,
        the_other_id: String?,
        the_other_name: String?
    ) : RecordBean() {
        init {
            id = "1338"
            name = "UserPageEntranceClick"
            gateway = 3
            userpage_entrance_in_page?.let {
                hashMap["userpage_entrance_in_page"] = it.value
            }
            the_other_id?.let {
                hashMap["the_other_id"] = it
            }
            the_other_name?.let {
                hashMap["the_other_name"] = it
            }
        }
    }
    class UserPageView(
        the_other_id: String?,
        the_other_name: String?
    ) : RecordBean() {
        init {
            id = "1339"
            name = "UserPageView"
            gateway = 3
            the_other_id?.let {
                hashMap["the_other_id"] = it
            }
            the_other_name?.let {
                hashMap["the_other_name"] = it
            }
        }
    }
    class EmotionPageSwitch(
        button_name: String?
    ) : RecordBean() {
        init {
            id = "1340"
            name = "EmotionPageSwitch"
            gateway = 3
            button_name?.let {
                hashMap["button_name"] = it
            }
        }
    }

    class PrivateTalkPageView(
        referal_page: String?,
        the_other_id: String?,
        the_other_name: String?
    ) : RecordBean() {
        init {
            id = "1341"
            name = "PrivateTalkPageView"
            gateway = 3
            // The map key is "private_talk_referal_page", not the parameter name.
            // ConsultantDetailPageView writes the plain "referal_page" key instead.
            referal_page?.let {
                hashMap["private_talk_referal_page"] = it
            }
            the_other_id?.let {
                hashMap["the_other_id"] = it
            }
            the_other_name?.let {
                hashMap["the_other_name"] = it
            }
        }
    }

    /**
     * PartyClick uses id 1382. Ids here are not in declaration order, but no two classes in this
     * object share one. A new event class should take an id not already used here.
     */
    class PartyClick(
        start_time: String?,
        party_id: String?,
        party_state: String?,
        party_type: Records.PTTeaType?,
        party_name: String?,
        join_number: Int?,
        party_home_button:String?
    ) : RecordBean() {
        init {
            id = "1382"
            name = "PartyClick"
            gateway = 3
            start_time?.let {
                hashMap["start_time"] = it
            }

            party_id?.let {
                hashMap["party_id"] = it
            }
            party_state?.let {
                hashMap["party_state"] = it
            }
            party_type?.let {
                hashMap["party_type"] = it.value
            }
            party_name?.let {
                hashMap["party_name"] = it
            }
            // join_number of 0 is still recorded; only a null count leaves the key out.
            join_number?.let {
                hashMap["join_number"] = it
            }
            party_home_button?.let {
                hashMap["party_home_button"] = it
            }

        }
    }


    class PartyDetailPageView(
        start_time: String?,
        party_id: String?,
        party_state: String?,
        party_type: Records.PTTeaType?,
        party_name: String?,
        join_number: Int?
    ) : RecordBean() {
        init {
            id = "1383"
            name = "PartyDetailPageView"
            gateway = 3

            start_time?.let {
                hashMap["start_time"] = it
            }

            party_id?.let {
                hashMap["party_id"] = it
            }
            party_state?.let {
                hashMap["party_state"] = it
            }
            party_type?.let {
                hashMap["party_type"] = it.value
            }
            party_name?.let {
                hashMap["party_name"] = it
            }
            join_number?.let {
                hashMap["join_number"] = it
            }

        }
    }
    class PartyDetailPageClick(
        start_time: String?,
        party_id: String?,
        party_state: String?,
        party_type: Records.PTTeaType?,
        party_name: String?,
        button_name: String?
    ) : RecordBean() {
        init {
            id = "1384"
            name = "PartyDetailPageClick"
            gateway = 3

            start_time?.let {
                hashMap["start_time"] = it
            }

            party_id?.let {
                hashMap["party_id"] = it
            }
            party_state?.let {
                hashMap["party_state"] = it
            }
            party_type?.let {
                hashMap["party_type"] = it.value
            }
            party_name?.let {
                hashMap["party_name"] = it
            }
            button_name?.let {
                hashMap["button_name"] = it
            }

        }
    }
    /**
     * is_success and fail_reason are independent arguments. The code writes fail_reason whenever
     * it is non-null, whatever is_success holds.
     */
    class PartyJoinResult(
        start_time: String?,
        party_id: String?,
        party_type: Records.PTTeaType?,
        party_name: String?,
        join_type: String?,
        is_success: Boolean?,
        fail_reason: String?
    ) : RecordBean() {
        init {
            id = "1345"
            name = "PartyJoinResult"
            gateway = 3
            start_time?.let {
                hashMap["start_time"] = it
            }
            party_id?.let {
                hashMap["party_id"] = it
            }
            party_type?.let {
                hashMap["party_type"] = it.value
            }
            party_name?.let {
                hashMap["party_name"] = it
            }
            join_type?.let {
                hashMap["join_type"] = it
            }
            is_success?.let {
                hashMap["is_success"] = it
            }
            fail_reason?.let {
                hashMap["fail_reason"] = it
            }
        }
    }

    class OperationModeClick(
        page_name: Records.PTOperationInPage?,
        mode_type: String?,
        term_id: String?,
        term_name: String?
    ) : RecordBean() {
        init {
            id = "1346"
            name = "OperationModeClick"
            gateway = 3
            // This event uses the key "page_name". TopicEntranceClick takes a parameter of the
            // same name but stores it under "community_page".
            page_name?.let {
                hashMap["page_name"] = it.value
            }
            mode_type?.let {
                hashMap["mode_type"] = it
            }
            term_id?.let {
                hashMap["term_id"] = it
            }
            term_name?.let {
                hashMap["term_name"] = it
            }
        }
    }

    /**
     * This event takes no arguments, so nothing is added to hashMap here beyond what RecordBean
     * itself holds.
     */
    class PartyHomePageView() : RecordBean() {
        init {
            id = "1347"
            name = "PartyHomePageView"
            gateway = 3
        }
    }

    class PartyJoinCancel(
        start_time: String?,
        party_id: String?,
        party_type: Records.PTTeaType?,
        party_name: String?,
        join_type: String?
    ) : RecordBean() {
        init {
            id = "1348"
            name = "PartyJoinCancel"
            gateway = 3
            start_time?.let {
                hashMap["start_time"] = it
            }
            party_id?.let {
                hashMap["party_id"] = it
            }
            party_type?.let {
                hashMap["party_type"] = it.value
            }
            party_name?.let {
                hashMap["party_name"] = it
            }
            join_type?.let {
                hashMap["join_type"] = it
            }
        }
    }

    class PartyEnter(
        start_time: String?,
        party_id: String?,
        party_type: Records.PTTeaType?,
        party_name: String?,
        host_id: String?,
        is_first_time: Boolean?
    ) : RecordBean() {
        init {
            id = "1349"
            name = "PartyEnter"
            gateway = 3
            start_time?.let {
                hashMap["start_time"] = it
            }
            party_id?.let {
                hashMap["party_id"] = it
            }
            party_type?.let {
                hashMap["party_type"] = it.value
            }
            party_name?.let {
                hashMap["party_name"] = it
            }
            host_id?.let {
                hashMap["host_id"] = it
            }
            is_first_time?.let {
                // The backslash keeps "$is_first_time" a literal key that starts with a dollar
                // sign. Without it, Kotlin would read a string template and put in the value of
                // the is_first_time constructor parameter, so the key would become "true" or
                // "false".
                hashMap["\$is_first_time"] = it
            }
        }
    }


    class PartyLeave(
        start_time: String?,
        party_id: String?,
        party_type: Records.PTTeaType?,
        party_name: String?,
        host_id: String?,
        stay_time: Int?
    ) : RecordBean() {
        init {
            id = "1350"
            name = "PartyLeave"
            gateway = 3
            start_time?.let {
                hashMap["start_time"] = it
            }
            party_id?.let {
                hashMap["party_id"] = it
            }
            party_type?.let {
                hashMap["party_type"] = it.value
            }
            party_name?.let {
                hashMap["party_name"] = it
            }
            host_id?.let {
                hashMap["host_id"] = it
            }
            // stay_time is written as the Int it is given. No unit conversion or range check
            // happens here, so a negative value is stored as is.
            stay_time?.let {
                hashMap["stay_time"] = it
            }
        }
    }

    class MicrophoneOn(
        party_id: String?,
        party_type: Records.PTTeaType?,
        party_name: String?,
        host_id: String?,
        is_first_time: Boolean?
    ) : RecordBean() {
        init {
            id = "1351"
            name = "MicrophoneOn"
            gateway = 3

            party_id?.let {
                hashMap["party_id"] = it
            }
            party_type?.let {
                hashMap["party_type"] = it.value
            }
            party_name?.let {
                hashMap["party_name"] = it
            }
            host_id?.let {
                hashMap["host_id"] = it
            }
            // The key is the same escaped literal as in PartyEnter, not a template.
            is_first_time?.let {
                hashMap["\$is_first_time"] = it
            }
        }
    }


    class MicrophoneOff(
        party_id: String?,
        party_type: Records.PTTeaType?,
        party_name: String?,
        host_id: List<String>?
    ) : RecordBean() {
        init {
            id = "1352"
            name = "MicrophoneOff"
            gateway = 3

            party_id?.let {
                hashMap["party_id"] = it
            }
            party_type?.let {
                hashMap["party_type"] = it.value
            }
            party_name?.let {
                hashMap["party_name"] = it
            }
            // host_id is a List<String> here and in MessageFirstSend, while PartyEnter,
            // PartyLeave, MicrophoneOn and PartyInteract store a String under the same key.
            // Readers of "host_id" must accept both shapes.
            host_id?.let {
                hashMap["host_id"] = it
            }
        }
    }

    class MessageFirstSend(
        party_id: String?,
        party_type: Records.PTTeaType?,
        party_name: String?,
        host_id: List<String>?,
        is_first_time: Boolean?
    ) : RecordBean() {
        init {
            id = "1353"
            name = "MessageFirstSend"
            gateway = 3

            party_id?.let {
                hashMap["party_id"] = it
            }
            party_type?.let {
                hashMap["party_type"] = it.value
            }
            party_name?.let {
                hashMap["party_name"] = it
            }
            host_id?.let {
                hashMap["host_id"] = it
            }
            is_first_time?.let {
                // The key is the same escaped literal, so a dollar sign is the first character of
                // the key.
                hashMap["\$is_first_time"] = it
            }
        }
    }

    class PartyInteract(
        party_id: String?,
        party_type: Records.PTTeaType?,
        party_name: String?,
        host_id: String?,
        is_first_time: Boolean?,
        interact_type: String?,
        the_other_id: String?
    ) : RecordBean() {
        init {
            id = "1354"
            name = "PartyInteract"
            gateway = 3

            party_id?.let {
                hashMap["party_id"] = it
            }
            party_type?.let {
                hashMap["party_type"] = it.value
            }
            party_name?.let {
                hashMap["party_name"] = it
            }
            host_id?.let {
                hashMap["host_id"] = it
            }
            is_first_time?.let {
                // The key is the same escaped literal, written only when is_first_time is
                // non-null.
                hashMap["\$is_first_time"] = it
            }
            interact_type?.let {
                hashMap["interact_type"] = it
            }
            the_other_id?.let {
                hashMap["the_other_id"] = it
            }

        }
    }

    /**
     * This event also takes no arguments, so only id, name and gateway are set.
     */
    class ConsultHomePageView() : RecordBean() {

        init {
            id = "1355"
            name = "ConsultHomePageView"
            gateway = 3
        }
    }

    class ConsultantDetailPageView(
        consultant_type: List<String>?,
        consultant_id: String?,
        consultant_name: String?,
        consultant_tag: List<String>?,
        consultant_state: Records.PTConsultantState?,
        referal_page: String?
    ) : RecordBean() {
        init {
            id = "1357"
            name = "ConsultantDetailPageView"
            gateway = 3

            consultant_type?.let {
                hashMap["consultant_type"] = it
            }
            consultant_id?.let {
                hashMap["consultant_id"] = it
            }
            consultant_name?.let {
                hashMap["consultant_name"] = it
            }
            consultant_tag?.let {
                hashMap["consultant_tag"] = it
            }
            consultant_state?.let {
                hashMap["consultant_state"] = it.value
            }

            referal_page?.let {
                hashMap["referal_page"] = it
            }

        }
    }

    /**
     * order_id is written between consultant_id and consultant_name. Because hashMap is keyed by
     * name, this order does not change which keys the record holds.
     */
    class PreTalkEnter(
        consultant_id: String?,
        consultant_name: String?,
        order_id: String?,
        consultant_tag: List<String>?,
        consultant_state: Records.PTConsultantState?
    ) : RecordBean() {
        init {
            id = "1359"
            name = "PreTalkEnter"
            gateway = 3

            consultant_id?.let {
                hashMap["consultant_id"] = it
            }

            order_id?.let {
                hashMap["order_id"] = it
            }

            consultant_name?.let {
                hashMap["consultant_name"] = it
            }
            consultant_tag?.let {
                hashMap["consultant_tag"] = it
            }
            consultant_state?.let {
                hashMap["consultant_state"] = it.value
            }

        }
    }


    class PreTalkMessage(
        consultant_id: String?,
        consultant_name: String?,
        consultant_tag: List<String>?,
        consultant_state: Records.PTConsultantState?
    ) : RecordBean() {
        init {
            id = "1380"
            name = "PreTalkMessage"
            gateway = 3

            consultant_id?.let {
                hashMap["consultant_id"] = it
            }

            consultant_name?.let {
                hashMap["consultant_name"] = it
            }
            consultant_tag?.let {
                hashMap["consultant_tag"] = it
            }
            consultant_state?.let {
                hashMap["consultant_state"] = it.value
            }

        }
    }


    class ConsultantPreOrderButtonClick(
        consultant_id: String?,
        consultant_name: String?,
        consultant_tag: List<String>?,
        consultant_state: Records.PTConsultantState?
    ) : RecordBean() {
        init {
            id = "1361"
            name = "ConsultantPreOrderButtonClick"
            gateway = 3
            consultant_id?.let {
                hashMap["consultant_id"] = it
            }

            consultant_name?.let {
                hashMap["consultant_name"] = it
            }
            consultant_tag?.let {
                hashMap["consultant_tag"] = it
            }
            consultant_state?.let {
                hashMap["consultant_state"] = it.value
            }

        }
    }

    class ConsultantOrderPageView(
        consultant_id: String?,
        consultant_name: String?,
        consultant_state: String?
    ) : RecordBean() {
        init {
            id = "1362"
            name = "ConsultantOrderPageView"
            gateway = 3
            consultant_id?.let {
                hashMap["consultant_id"] = it
            }

            consultant_name?.let {
                hashMap["consultant_name"] = it
            }
            // consultant_state is a plain String here and is stored as given. The other consultant
            // events take Records.PTConsultantState and store its value.
            consultant_state?.let {
                hashMap["consultant_state"] = it
            }
        }
    }

    class ConsultantOrderPageNoticeClick(
        choose_term: String?
    ) : RecordBean() {
        init {
            id = "1363"
            name = "ConsultantOrderPageNoticeClick"
            gateway = 3
            choose_term?.let {
                hashMap["choose_term"] = it
            }
        }
    }

    class ConsultantOrderPageButtonClick(
        consultant_id: String?,
        consultant_name: String?,
        order_type: String?,
        order_duration: Int?
    ) : RecordBean() {
        init {
            id = "1364"
            name = "ConsultantOrderPageButtonClick"
            gateway = 3
            consultant_id?.let {
                hashMap["consultant_id"] = it
            }
            consultant_name?.let {
                hashMap["consultant_name"] = it
            }
            order_type?.let {
                hashMap["order_type"] = it
            }
            // order_duration is written unchanged, including 0 or a negative number; only null is
            // dropped.
            order_duration?.let {
                hashMap["order_duration"] = it
            }
        }
    }

    /**
     * is_first_time defaults to true, so a caller who leaves it out still records "$is_first_time"
     * = true. Pass null explicitly to leave the key out. fail_reason defaults to null, so it is
     * absent unless given.
     */
    class ConsultantOrderPayResult(
        order_type: String?,
        order_id: String?,
        order_price: Int?,
        coupon_discount_amount: Int?,
        coupon_id: String?,
        coupon_name: String?,
        coupon_amount: Int?,
        consultant_id: String?,
        consultant_name: String?,
        is_success: Boolean?,
        is_first_time: Boolean? = true,
        fail_reason: String?= null,


    ) : RecordBean() {
        init {
            id = "1365"
            name = "ConsultantOrderPayResult"
            gateway = 3
            consultant_id?.let { hashMap["consultant_id"] = it }
            consultant_name?.let { hashMap["consultant_name"] = it }
            // Same escaped literal key as in PartyEnter. The map is keyed by name, so the order of
            // these one-line puts does not affect the result.
            is_first_time?.let { hashMap["\$is_first_time"] = it }
            order_type?.let { hashMap["order_type"] = it }
            order_price?.let { hashMap["order_price"] = it }
            order_id?.let { hashMap["order_id"] = it }
            is_success?.let { hashMap["is_success"] = it }
            fail_reason?.let { hashMap["fail_reason"] = it }
            coupon_discount_amount?.let { hashMap["coupon_discount_amount"] = it }
            coupon_id?.let { hashMap["coupon_id"] = it }
            coupon_name?.let { hashMap["coupon_name"] = it }
            coupon_amount?.let { hashMap["coupon_amount"] = it }
        }
    }

}
