package com.dalnotra.kotlin.utils.record

import com.dalnotra.kotlin.commom.enums.Records

// Nested record classes: each one sets its event id and name on the RecordBean base
// and puts its non-null arguments into the record's map.
class RecordUtils {
    /**
     * A null argument leaves its key out of the map entirely rather than storing a null value. The
     * same rule holds for every optional argument below.
     */
    class ClkComCollectpageTab(tabname: Records.PTCollectTabname?) : RecordBean() {
        init {
            // Each id is a string literal fixed per class, and nothing here checks that two
            // classes do not share one. A new event needs an id not already used in this file.
            setId("270")
            setName("clk_com_collectpage_tab")
            // The enum's value is what gets recorded, not the enum constant itself.
            tabname?.let { hashMap.put("tabname", it.value) }
        }
    }

    /**
     * Shares its signature and keys with ClkComCollectpageCell, so only the id and name tell the
     * exposure apart from the click.
     */
    class ExpoComCollectpageCell(type: Records.PTPostType?, content_id: String?) : RecordBean() {
        init {
            setId("271")
            setName("expo_com_collectpage_cell")
            type?.let { hashMap.put("type", it.value) }
            content_id?.let { hashMap.put("content_id", it) }
        }
    }

    class ClkComCollectpageCell(type: Records.PTPostType?, content_id: String?) : RecordBean() {
        init {
            setId("272")
            setName("clk_com_collectpage_cell")
            type?.let { hashMap.put("type", it.value) }
            content_id?.let { hashMap.put("content_id", it) }
        }
    }

    /**
     * Classes without arguments add nothing to the map and carry only an id and name.
     */
    class ViewComCollectpage : RecordBean() {
        init {
            setId("273")
            setName("view_com_collectpage")
        }
    }

    class ViewMineCollectpage : RecordBean() {
        init {
            setId("279")
            setName("view_mine_collectpage")
        }
    }

    class ClkMineMineMoments : RecordBean() {
        init {
            setId("280")
            setName("clk_mine_mine_moments")
        }
    }

    class ClkMineMineFollow : RecordBean() {
        init {
            setId("281")
            setName("clk_mine_mine_follow")
        }
    }

    class ClkMineMineFans : RecordBean() {
        init {
            setId("282")
            setName("clk_mine_mine_fans")
        }
    }

    class ClkMineMineLike : RecordBean() {
        init {
            setId("283")
            setName("clk_mine_mine_like")
        }
    }

    class ClkMineMineCollect : RecordBean() {
        init {
            setId("284")
            setName("clk_mine_mine_collect")
        }
    }

    class ClkMinePractice : RecordBean() {
        init {
            setId("285")
            setName("clk_mine_practice")
        }
    }

    class ViewMinePractice : RecordBean() {
        init {
            setId("286")
            setName("view_mine_practice")
        }
    }

    class ClkMineBusinessclient : RecordBean() {
        init {
            setId("287")
            setName("clk_mine_businessclient")
        }
    }

    class ClkMineHelp : RecordBean() {
        init {
            setId("288")
            setName("clk_mine_help")
        }
    }

    class ClkTeaMainMytea : RecordBean() {
        init {
            setId("289")
            setName("clk_tea_main_mytea")
        }
    }

    class ClkTeaDetailTheme(tea_id: String?, topic_id: String?) : RecordBean() {
        init {
            setId("290")
            setName("clk_tea_detail_theme")
            tea_id?.let { hashMap.put("tea_id", it) }
            topic_id?.let { hashMap.put("topic_id", it) }
        }
    }

    class ViewTeaPlay(tea_id: String?) : RecordBean() {
        init {
            setId("292")
            setName("view_tea_play")
            // Inside let the parameter is smart-cast to String, so passing tea_id puts the same
            // value that passing it would.
            tea_id?.let { hashMap.put("tea_id", tea_id) }
        }
    }

    class ClkTeaPlayOpen(tea_id: String?) : RecordBean() {
        init {
            setId("293")
            setName("clk_tea_play_open")
            tea_id?.let { hashMap.put("tea_id", it) }
        }
    }

    class ClkTeaPlayQuit(tea_id: String?) : RecordBean() {
        init {
            setId("294")
            setName("clk_tea_play_quit")
            tea_id?.let { hashMap.put("tea_id", it) }
        }
    }

    class ClkTeaPlaySharewishes(tea_id: String?) : RecordBean() {
        init {
            setId("295")
            setName("clk_tea_play_sharewishes")
            tea_id?.let { hashMap.put("tea_id", it) }
        }
    }

    class ClkMineTea : RecordBean() {
        init {
            setId("296")
            setName("clk_mine_tea")
        }
    }

    class ClkMineConseling : RecordBean() {
        init {
            setId("297")
            setName("clk_mine_conseling")
        }
    }

    class ViewMineTeaMyteaRegistered : RecordBean() {
        init {
            setId("298")
            setName("view_mine_tea_mytea_registered")
        }
    }

    class ViewMineTeaMyteaOver : RecordBean() {
        init {
            setId("299")
            setName("view_mine_tea_mytea_over")
        }
    }

    class ViewMineConselingUnderway : RecordBean() {
        init {
            setId("300")
            setName("view_mine_conseling_underway")
        }
    }

    class ViewMineConselingCompleted : RecordBean() {
        init {
            setId("301")
            setName("view_mine_conseling_completed")
        }
    }

    /**
     * Takes the same PTPostType enum as the com collect page cells but writes it under
     * "post_type", not "type". The two event families therefore report the post kind under
     * different keys.
     */
    class ExpoMineCollectpageCell(post_type: Records.PTPostType?) : RecordBean() {
        init {
            setId("302")
            setName("expo_mine_collectpage_cell")
            post_type?.let { hashMap.put("post_type", it.value) }
        }
    }

    class ClkMineCollectpageCell(post_type: Records.PTPostType?) : RecordBean() {
        init {
            setId("303")
            setName("clk_mine_collectpage_cell")
            post_type?.let { hashMap.put("post_type", it.value) }
        }
    }

    class ClkMineCollectpageTab(collectpage_type: Records.PTCollectpageType?) : RecordBean() {
        init {
            setId("304")
            setName("clk_mine_collectpage_tab")
            collectpage_type?.let { hashMap.put("collectpage_type", it.value) }
        }
    }

    class ViewMineCollectpageDynamic(collectpage_type: Records.PTCollectpageType?) : RecordBean() {
        init {
            setId("305")
            setName("view_mine_collectpage_dynamic")
            collectpage_type?.let { hashMap.put("collectpage_type", it.value) }
        }
    }

    class ClkMineTeaTab(tea_state: Records.PTTeaState?) : RecordBean() {
        init {
            setId("306")
            setName("clk_mine_tea_tab")
            tea_state?.let { hashMap.put("tea_state", it.value) }
        }
    }

    class ClkComMainCellMoreReport(content_id: String?, tabname: Records.PTMainTabname?) :
        RecordBean() {
        init {
            setId("307")
            setName("clk_com_main_cell_more_report")
            content_id?.let { hashMap.put("content_id", it) }
            tabname?.let { hashMap.put("tabname", it.value) }
        }
    }

    /**
     * content_id and user_id are both String?, so their positions are not type-checked against
     * each other.
     */
    class ClkComMainCellMoreDontseehim(content_id: String?, tabname: Records.PTMainTabname?, user_id: String?) :
        RecordBean() {
        init {
            setId("308")
            setName("clk_com_main_cell_more_dontseehim")
            content_id?.let { hashMap.put("content_id", it) }
            tabname?.let { hashMap.put("tabname", it.value) }
            user_id?.let { hashMap.put("user_id", it) }
        }
    }

    /**
     * Parameters run content_id, topic_id, tabname, while the puts run content_id, tabname,
     * topic_id. Both ids are String?, so swapped arguments still compile and land under the wrong
     * keys.
     */
    class ClkComMainCellTopic(content_id: String?, topic_id: String?, tabname: Records.PTMainTabname?) :
        RecordBean() {
        init {
            setId("309")
            setName("clk_com_main_cell_topic")
            content_id?.let { hashMap.put("content_id", it) }
            tabname?.let { hashMap.put("tabname", it.value) }
            topic_id?.let { hashMap.put("topic_id", it) }
        }
    }

    class ClkComMainCellImage(content_id: String?, tabname: Records.PTMainTabname?) : RecordBean() {
        init {
            setId("310")
            setName("clk_com_main_cell_image")
            content_id?.let { hashMap.put("content_id", it) }
            tabname?.let { hashMap.put("tabname", it.value) }
        }
    }

    /**
     * topic_id comes before content_id here, the reverse of ClkComMainCellTopic. Both are String?,
     * so the compiler does not catch a mix-up.
     */
    class ClkComMainCellLink(topic_id: String?, content_id: String?, type: Records.PTComToolsType?, tabname: Records.PTMainTabname?) : RecordBean() {
        init {
            setId("311")
            setName("clk_com_main_cell_link")
            topic_id?.let { hashMap.put("topic_id", it) }
            content_id?.let { hashMap.put("content_id", it) }
            type?.let { hashMap.put("type", it.value) }
            tabname?.let { hashMap.put("tabname", it.value) }
        }
    }

    class ClkDiscoverFlipPlayFavor(flip_id: String?) : RecordBean() {
        init {
            setId("346")
            setName("clk_discover_flip_play_favor")
            flip_id?.let { hashMap.put("flip_id", it) }
        }
    }

    class ViewNewopenguide(page_id: String?) : RecordBean() {
        init {
            setId("347")
            setName("view_newopenguide")
            page_id?.let { hashMap.put("page_id", it) }
        }
    }

    class ClkNewopenguideSkip(page_id: String?) : RecordBean() {
        init {
            setId("348")
            setName("clk_newopenguide_skip")
            page_id?.let { hashMap.put("page_id", it) }
        }
    }

    class ViewSearchresult(prepage_id: String?) : RecordBean() {
        init {
            setId("349")
            setName("view_searchresult")
            prepage_id?.let { hashMap.put("prepage_id", it) }
        }
    }

    /**
     * search_type is a free String rather than one of the Records enums, so nothing here
     * constrains its values.
     */
    class ClkSearchresult(search_type: String?, prepage_id: String?) : RecordBean() {
        init {
            setId("350")
            setName("clk_searchresult")
            search_type?.let { hashMap.put("search_type", it) }
            prepage_id?.let { hashMap.put("prepage_id", it) }
        }
    }

    class ClkComMainCellHeadportrait(content_id: String?, tabname: Records.PTMainTabname?, user_id: String?) : RecordBean() {
        init {
            setId("351")
            setName("clk_com_main_cell_headportrait")
            content_id?.let { hashMap.put("content_id", it) }
            tabname?.let { hashMap.put("tabname", it.value) }
            user_id?.let { hashMap.put("user_id", it) }
        }
    }

    class ClkComMainCellAt(content_id: String?, tabname: Records.PTMainTabname?) : RecordBean() {
        init {
            setId("352")
            setName("clk_com_main_cell_at")
            content_id?.let { hashMap.put("content_id", it) }
            tabname?.let { hashMap.put("tabname", it.value) }
        }
    }

    /**
     * Two different tab enums are kept apart under "tabname" and "tabname_com", and either or both
     * may be absent.
     */
    class ClkComMainPublish(tabname: Records.PTMainTabname?, tabname_com: Records.PTComTabname?) : RecordBean() {
        init {
            setId("353")
            setName("clk_com_main_publish")
            tabname?.let { hashMap.put("tabname", it.value) }
            tabname_com?.let { hashMap.put("tabname_com", it.value) }
        }
    }

    class ClkComMainPublishMoments : RecordBean() {
        init {
            setId("354")
            setName("clk_com_main_publish_moments")
        }
    }

    class ClkComMainPublishDiary : RecordBean() {
        init {
            setId("355")
            setName("clk_com_main_publish_diary")
        }
    }

    class ClkComTab(tabname: Records.PTMainTabname?) : RecordBean() {
        init {
            setId("356")
            setName("clk_com_tab")
            tabname?.let { hashMap.put("tabname", it.value) }
        }
    }

    class ClkComMessages : RecordBean() {
        init {
            setId("357")
            setName("clk_com_messages")
        }
    }

    class ClkSearchresultCom(post_type: Records.PTPostType?, prepage_id: String?, content_id: String?, topic_id: String?) : RecordBean() {
        init {
            setId("358")
            setName("clk_searchresult_com")
            post_type?.let { hashMap.put("post_type", it.value) }
            prepage_id?.let { hashMap.put("prepage_id", it) }
            content_id?.let { hashMap.put("content_id", it) }
            topic_id?.let { hashMap.put("topic_id", it) }
        }
    }

    /**
     * recommend_user_id is the one key shared by the recommended-user exposure, click and follow
     * events.
     */
    class ExpoComFollowingRecommendedusers(recommend_user_id: String?) : RecordBean() {
        init {
            setId("359")
            setName("expo_com_following_recommendedusers")
            recommend_user_id?.let { hashMap.put("recommend_user_id", it) }
        }
    }

    class ClkComFollowingRecommendedusersRefresh : RecordBean() {
        init {
            setId("361")
            setName("clk_com_following_recommendedusers_refresh")
        }
    }

    class ClkComFollowingRecommendedusersMore : RecordBean() {
        init {
            setId("362")
            setName("clk_com_following_recommendedusers_more")
        }
    }

    class ClkComFollowingRecommendedusers(recommend_user_id: String?) : RecordBean() {
        init {
            setId("363")
            setName("clk_com_following_recommendedusers")
            recommend_user_id?.let { hashMap.put("recommend_user_id", it) }
        }
    }

    class ClkComFollowingRecommendedusersFollow(recommend_user_id: String?) : RecordBean() {
        init {
            setId("364")
            setName("clk_com_following_recommendedusers_follow")
            recommend_user_id?.let { hashMap.put("recommend_user_id", it) }
        }
    }

    class ClkComFollowingCellLike(type: Records.PTPostType?, content_id: String?) : RecordBean() {
        init {
            setId("365")
            setName("clk_com_following_cell_like")
            type?.let { hashMap.put("type", it.value) }
            content_id?.let { hashMap.put("content_id", it) }
        }
    }

    class ClkComFollowingCellComment(type: Records.PTPostType?, content_id: String?) : RecordBean() {
        init {
            setId("366")
            setName("clk_com_following_cell_comment")
            type?.let { hashMap.put("type", it.value) }
            content_id?.let { hashMap.put("content_id", it) }
        }
    }

    class ClkComFollowingCellShare(type: Records.PTPostType?, content_id: String?) : RecordBean() {
        init {
            setId("367")
            setName("clk_com_following_cell_share")
            type?.let { hashMap.put("type", it.value) }
            content_id?.let { hashMap.put("content_id", it) }
        }
    }

    class ClkComFollowingCellShareWechat(type: Records.PTPostType?, content_id: String?) : RecordBean() {
        init {
            setId("368")
            setName("clk_com_following_cell_share_wechat")
            type?.let { hashMap.put("type", it.value) }
            content_id?.let { hashMap.put("content_id", it) }
        }
    }

    class ClkComFollowingCellSharePyq(type: Records.PTPostType?, content_id: String?) : RecordBean() {
        init {
            setId("369")
            setName("clk_com_following_cell_share_pyq")
            type?.let { hashMap.put("type", it.value) }
            content_id?.let { hashMap.put("content_id", it) }
        }
    }

    /**
     * Unlike every other class here, type is non-null, so the "type" key is always present in this
     * event and callers cannot leave it out.
     */
    class ClkComFollowingCell(type: Records.PTPostType, topic_id: String?, content_id: String?) : RecordBean() {
        init {
            setId("370")
            setName("clk_com_following_cell")
            // Put without a null check, because the parameter type already rules out null.
            hashMap.put("type", type.value)
            topic_id?.let { hashMap.put("topic_id", it) }
            content_id?.let { hashMap.put("content_id", it) }
        }
    }

    /**
     * Same three keys as ExpoSearchresultPractice, which differs only by id and name.
     */
    class ClkSearchresultPractice(prepage_id: String?, sku_type: Records.PTSkuType?, sku_id: String?) : RecordBean() {
        init {
            setId("371")
            setName("clk_searchresult_practice")
            prepage_id?.let { hashMap.put("prepage_id", it) }
            sku_type?.let { hashMap.put("sku_type", it.value) }
            sku_id?.let { hashMap.put("sku_id", it) }
        }
    }

    class ClkComFollowingCellTopic(topic_id: String?, content_id: String?) : RecordBean() {
        init {
            setId("372")
            setName("clk_com_following_cell_topic")
            topic_id?.let { hashMap.put("topic_id", it) }
            content_id?.let { hashMap.put("content_id", it) }
        }
    }

    class ClkComFollowingCellImage(content_id: String?) : RecordBean() {
        init {
            setId("373")
            setName("clk_com_following_cell_image")
            content_id?.let { hashMap.put("content_id", it) }
        }
    }

    class ExpoSearchresultPractice(prepage_id: String?, sku_type: Records.PTSkuType?, sku_id: String?) : RecordBean() {
        init {
            setId("374")
            setName("expo_searchresult_practice")
            prepage_id?.let { hashMap.put("prepage_id", it) }
            sku_type?.let { hashMap.put("sku_type", it.value) }
            sku_id?.let { hashMap.put("sku_id", it) }
        }
    }

    class ClkDiscoverPartnerMainMatch(enter_type: Records.PTEnterType?) : RecordBean() {
        init {
            setId("375")
            setName("clk_discover_partner_main_match")
            enter_type?.let { hashMap.put("enter_type", it.value) }
        }
    }

    class ClkDiscoverPartnerMainMatchConnect(connect_id: String?, enter_type: Records.PTEnterType?) : RecordBean() {
        init {
            setId("377")
            setName("clk_discover_partner_main_match_connect")
            connect_id?.let { hashMap.put("connect_id", it) }
            enter_type?.let { hashMap.put("enter_type", it.value) }
        }
    }

    class ClkDiscoverPartnerMainCard(enter_type: Records.PTEnterType?) : RecordBean() {
        init {
            setId("378")
            setName("clk_discover_partner_main_card")
            enter_type?.let { hashMap.put("enter_type", it.value) }
        }
    }

    class ClkDiscoverPartnerMainIntro(enter_type: Records.PTEnterType?) : RecordBean() {
        init {
            setId("379")
            setName("clk_discover_partner_main_intro")
            enter_type?.let { hashMap.put("enter_type", it.value) }
        }
    }

    /**
     * listenstate_type and enter_type are distinct enum types, so the compiler rejects swapped
     * arguments, unlike the String pairs elsewhere.
     */
    class ClkDiscoverPartnerMainListenstate(listenstate_type: Records.PTListenstateType?, enter_type: Records.PTEnterType?) : RecordBean() {
        init {
            setId("380")
            setName("clk_discover_partner_main_listenstate")
            listenstate_type?.let { hashMap.put("listenstate_type", it.value) }
            enter_type?.let { hashMap.put("enter_type", it.value) }
        }
    }

    class ClkDiscoverPartnerCallHotline : RecordBean() {
        init {
            setId("381")
            setName("clk_discover_partner_call_hotline")
        }
    }

    class ClkDiscoverPartnerCallExtend : RecordBean() {
        init {
            setId("382")
            setName("clk_discover_partner_call_extend")
        }
    }
}
