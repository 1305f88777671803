package com.dalnotra.kotlin.utils.record

import com.dalnotra.kotlin.commom.enums.Records

/**
 * Each nested class is one event. Its init sets a fixed id and name, then copies only the non-null
 * arguments into hashMap. The constructor parameters are plain parameters, not properties, so they
 * are read during init and never kept on the instance.
 */
object RecordUtils {

    class V3ClkMineMyteaReservedCancel(
        tea_id: String?
    ) : RecordBean() {
        init {
            // No two classes here share an id. 860 stands alone; the rest run from 866 to 933, one
            // per class, with 871 not used.
            id = "860"
            name = "v3_clk_mine_mytea_reserved_cancel"
            // A null tea_id leaves the key out of hashMap rather than storing null. Every optional
            // argument in this file follows the same rule, so a receiver finds a missing key,
            // never a null value.
            tea_id?.let { hashMap["tea_id"] = it }
        }
    }

    class V3AppLogLoginsucess(
        prepage_id: String?,//引导页id
    ) : RecordBean() {
        init {
            id = "866"
            name = "v3_appLog_loginsucess"
            // The same key, prepage_id, is written by 866, 867 and 868. Each writes it only when
            // the argument is non-null.
            prepage_id?.let { hashMap["prepage_id"] = it }
        }
    }

    class V3AppLogRegistloginsucess(
        prepage_id: String?,//引导页id
    ) : RecordBean() {
        init {
            id = "867"
            name = "v3_appLog_registloginsucess"
            prepage_id?.let { hashMap["prepage_id"] = it }
        }
    }

    class V3ViewAppLogPrepage(
        prepage_id: String?,//引导页id
    ) : RecordBean() {
        init {
            id = "868"
            name = "v3_view_appLog_prepage"
            prepage_id?.let { hashMap["prepage_id"] = it }
        }
    }

    class V3ClkTeaMainTypeOptions(
        type_id: String?,
    ) : RecordBean() {
        init {
            id = "869"
            name = "v3_clk_tea_main_type_options"
            // type_id is written under its own name only when non-null. With a null argument the
            // event carries no extra key.
            type_id?.let { hashMap["type_id"] = it }
        }
    }

    /**
     * 首页icon、banner、金刚位曝光
     */
    class ViewBannerShow() : RecordBean() {
        init {
            // Takes no arguments, so this event carries only id and name, and its init adds
            // nothing to hashMap.
            id = "870"
            name = "view_banner_show"
        }
    }

    /**
     * 曝光
     */
    class ExpoBannerShowTest(
        test_id: String?,//曝光/点击对象id
    ) : RecordBean() {
        init {
            id = "872"
            // The exposure and click events for this object (872 and 873) write the same key,
            // test_id, from the same kind of argument.
            name = "expo_banner_show_test"
            test_id?.let { hashMap["test_id"] = it }
        }
    }

    /**
     * 点击
     */
    class ClkBannerShowTest(
        test_id: String?,//曝光/点击对象id
    ) : RecordBean() {
        init {
            id = "873"
            name = "clk_banner_show_test"
            test_id?.let { hashMap["test_id"] = it }
        }
    }

    /**
     * 曝光
     */
    class ExpoBannerShowCbt(
        cbt_id: String?,//曝光/点击对象id
    ) : RecordBean() {
        init {
            // 874 and 875 form the same exposure and click pair keyed on cbt_id. 876 and 877 do
            // the same with medi_id.
            id = "874"
            name = "expo_banner_show_cbt"
            cbt_id?.let { hashMap["cbt_id"] = it }
        }
    }

    /**
     * 点击
     */
    class ClkBannerShowCbt(
        cbt_id: String?,//曝光/点击对象id
    ) : RecordBean() {
        init {
            id = "875"
            name = "clk_banner_show_cbt"
            cbt_id?.let { hashMap["cbt_id"] = it }
        }
    }

    /**
     * 曝光
     */
    class ExpoBannerShowMedi(
        medi_id: String?,//曝光/点击对象id
    ) : RecordBean() {
        init {
            id = "876"
            name = "expo_banner_show_medi"
            medi_id?.let { hashMap["medi_id"] = it }
        }
    }

    /**
     * 点击
     */
    class ClkBannerShowMedi(
        medi_id: String?,//曝光/点击对象id
    ) : RecordBean() {
        init {
            id = "877"
            name = "clk_banner_show_medi"
            medi_id?.let { hashMap["medi_id"] = it }
        }
    }

    /**
     * Same as the other argument-free classes: only id and name are set.
     */
    class V3ClkMine() : RecordBean() {
        init {
            id = "878"
            name = "v3_clk_mine"
        }
    }

    class V3ViewMine() : RecordBean() {
        init {
            id = "879"
            name = "v3_view_mine"
        }
    }

    class V3ClkMineMoon() : RecordBean() {
        init {
            id = "880"
            name = "v3_clk_mine_moon"
        }
    }

    class V3ClkMineSet() : RecordBean() {
        init {
            id = "881"
            name = "v3_clk_mine_set"
        }
    }

    class V3ClkMinePortrait() : RecordBean() {
        init {
            id = "882"
            name = "v3_clk_mine_portrait"
        }
    }

    class V3ClkMineEdit() : RecordBean() {
        init {
            id = "883"
            name = "v3_clk_mine_edit"
        }
    }

    class V3ClkMineMood(
        mood_type: Int?,
    ) : RecordBean() {
        init {
            id = "884"
            name = "v3_clk_mine_mood"
            // mood_type is stored as an Int, not a String, so hashMap's value type accepts both.
            // Converting it here would change the type the receiver gets.
            mood_type?.let { hashMap["mood_type"] = it }
        }
    }

    class V3ClkMinePost() : RecordBean() {
        init {
            id = "885"
            name = "v3_clk_mine_post"
        }
    }

    class V3ClkMineFans() : RecordBean() {
        init {
            id = "886"
            name = "v3_clk_mine_fans"
        }
    }

    class V3ClkMineCollect() : RecordBean() {
        init {
            id = "887"
            name = "v3_clk_mine_collect"
        }
    }

    class V3ClkMinePractice() : RecordBean() {
        init {
            id = "888"
            name = "v3_clk_mine_practice"
        }
    }

    class V3ClkMineFlip() : RecordBean() {
        init {
            id = "889"
            name = "v3_clk_mine_flip"
        }
    }

    class V3ClkMineBubble() : RecordBean() {
        init {
            id = "890"
            name = "v3_clk_mine_bubble"
        }
    }

    class V3ClkMineCounseling() : RecordBean() {
        init {
            id = "891"
            name = "v3_clk_mine_counseling"
        }
    }

    class V3ClkMineCharge() : RecordBean() {
        init {
            id = "892"
            name = "v3_clk_mine_charge"
        }
    }

    class V3ClkMineWallet() : RecordBean() {
        init {
            id = "893"
            name = "v3_clk_mine_wallet"
        }
    }

    class V3ClkMineBusiness() : RecordBean() {
        init {
            id = "894"
            name = "v3_clk_mine_business"
        }
    }

    class V3ClkMineAdvice() : RecordBean() {
        init {
            id = "895"
            name = "v3_clk_mine_advice"
        }
    }

    class V3ViewMineCollect() : RecordBean() {
        init {
            id = "896"
            name = "v3_view_mine_collect"
        }
    }

    class V3ViewMineCollectCamp() : RecordBean() {
        init {
            id = "897"
            name = "v3_view_mine_collect_camp"
        }
    }

    /**
     * 曝光
     */
    class V3ExpoMineCollectCampSku(
        camp_id: String?,//曝光/点击对象id
    ) : RecordBean() {
        init {
            // Exposure writes camp_id alone. The matching click event, 899, adds collectsku_type
            // on top of the same key.
            id = "898"
            name = "v3_expo_mine_collect_camp_sku"
            camp_id?.let { hashMap["camp_id"] = it }
        }
    }

    /**
     * 点击
     */
    class V3ClkMineCollectCampSku(
        camp_id: String?,//曝光/点击对象id
        collectsku_type: Records.PTCollectskuType?,
    ) : RecordBean() {
        init {
            id = "899"
            name = "v3_clk_mine_collect_camp_sku"
            camp_id?.let { hashMap["camp_id"] = it }
            // Only the enum's value goes into the map, not the constant itself. Renaming a
            // constant leaves the recorded data unchanged, while changing its value changes what
            // is sent.
            collectsku_type?.let { hashMap["collectsku_type"] = it.value }
        }
    }

    /**
     * 点击
     */
    class V3ClkMineCollectCbtSku(
        cbt_id: String?,//曝光/点击对象id
        collectsku_type: Records.PTCollectskuType?,
    ) : RecordBean() {
        init {
            // Events 900 to 906 all pair one object id with collectsku_type. Only the key for the
            // object id and the event id and name change between them.
            id = "900"
            name = "v3_clk_mine_collect_cbt_sku"
            cbt_id?.let { hashMap["cbt_id"] = it }
            collectsku_type?.let { hashMap["collectsku_type"] = it.value }
        }
    }

    /**
     * 点击
     */
    class V3ClkMineCollectTestSku(
        test_id: String?,//曝光/点击对象id
        collectsku_type: Records.PTCollectskuType?,
    ) : RecordBean() {
        init {
            id = "901"
            name = "v3_clk_mine_collect_test_sku"
            test_id?.let { hashMap["test_id"] = it }
            collectsku_type?.let { hashMap["collectsku_type"] = it.value }
        }
    }

    /**
     * 点击
     */
    class V3ClkMineCollectMediSku(
        medi_id: String?,//曝光/点击对象id
        collectsku_type: Records.PTCollectskuType?,
    ) : RecordBean() {
        init {
            id = "902"
            name = "v3_clk_mine_collect_medi_sku"
            medi_id?.let { hashMap["medi_id"] = it }
            collectsku_type?.let { hashMap["collectsku_type"] = it.value }
        }
    }

    /**
     * 点击
     */
    class V3ClkMineCollectFlipSku(
        flip_id: String?,//曝光/点击对象id
        collectsku_type: Records.PTCollectskuType?,
    ) : RecordBean() {
        init {
            id = "903"
            name = "v3_clk_mine_collect_flip_sku"
            flip_id?.let { hashMap["flip_id"] = it }
            collectsku_type?.let { hashMap["collectsku_type"] = it.value }
        }
    }

    /**
     * 点击
     */
    class V3ClkMineCollectVoiceSku(
        voice_id: String?,//曝光/点击对象id
        collectsku_type: Records.PTCollectskuType?,
    ) : RecordBean() {
        init {
            id = "904"
            name = "v3_clk_mine_collect_voice_sku"
            voice_id?.let { hashMap["voice_id"] = it }
            collectsku_type?.let { hashMap["collectsku_type"] = it.value }
        }
    }


    /**
     * 点击
     */
    class V3ClkMinePracticeCampSku(
        camp_id: String?,//曝光/点击对象id
        collectsku_type: Records.PTCollectskuType?,
    ) : RecordBean() {
        init {
            id = "905"
            name = "v3_clk_mine_practice_camp_sku"
            camp_id?.let { hashMap["camp_id"] = it }
            collectsku_type?.let { hashMap["collectsku_type"] = it.value }
        }
    }

    /**
     * 点击
     */
    class V3ClkMinePracticeMediSku(
        medi_id: String?,//曝光/点击对象id
        collectsku_type: Records.PTCollectskuType?,
    ) : RecordBean() {
        init {
            id = "906"
            name = "v3_clk_mine_practice_medi_sku"
            medi_id?.let { hashMap["medi_id"] = it }
            collectsku_type?.let { hashMap["collectsku_type"] = it.value }
        }
    }

    /**
     * 点击
     */
    class V3ClkMinePracticeTestCell(
        test_id: String?,//曝光/点击对象id
        collectsku_type: Records.PTCollectskuType?,
        test_tabname_type: Records.PTTestTabnameType?,
        test_buttontype: Records.PTTestButtontype?,
    ) : RecordBean() {
        /**
         * Four optional fields, each added on its own, so any subset of keys can appear. With all
         * four null, only id and name remain.
         */
        init {
            id = "907"
            name = "v3_clk_mine_practice_test_cell"
            test_id?.let { hashMap["test_id"] = it }
            collectsku_type?.let { hashMap["collectsku_type"] = it.value }
            test_tabname_type?.let { hashMap["test_tabname_type"] = it.value }
            test_buttontype?.let { hashMap["test_buttontype"] = it.value }
        }
    }

    /**
     * 点击
     */
    class V3ClkMinePracticeTestSku(
        test_id: String?,//曝光/点击对象id
        collectsku_type: Records.PTCollectskuType?,
        test_tabname_type: Records.PTTestTabnameType?,
        test_buttontype: Records.PTTestButtontype?,
    ) : RecordBean() {
        /**
         * Takes the same arguments and writes the same keys as V3ClkMinePracticeTestCell; the two
         * differ only in id and name.
         */
        init {
            id = "908"
            name = "v3_clk_mine_practice_test_sku"
            test_id?.let { hashMap["test_id"] = it }
            collectsku_type?.let { hashMap["collectsku_type"] = it.value }
            test_tabname_type?.let { hashMap["test_tabname_type"] = it.value }
            test_buttontype?.let { hashMap["test_buttontype"] = it.value }
        }
    }

    /**
     * 曝光
     */
    class V3ExpoMineCollectCbt(
        cbt_id: String?,//曝光/点击对象id
    ) : RecordBean() {
        init {
            // Events 909 to 914 are exposures and write only their object id. None of them takes
            // collectsku_type, unlike the collect and practice clicks.
            id = "909"
            name = "v3_expo_mine_collect_cbt"
            cbt_id?.let { hashMap["cbt_id"] = it }
        }
    }

    /**
     * 曝光
     */
    class V3ExpoMineCollectTest(
        test_id: String?,//曝光/点击对象id
    ) : RecordBean() {
        init {
            id = "910"
            name = "v3_expo_mine_collect_test"
            test_id?.let { hashMap["test_id"] = it }
        }
    }

    /**
     * 曝光
     */
    class V3ExpoMineCollectMedi(
        medi_id: String?,//曝光/点击对象id
    ) : RecordBean() {
        init {
            id = "911"
            name = "v3_expo_mine_collect_medi"
            medi_id?.let { hashMap["medi_id"] = it }
        }
    }

    /**
     * 曝光
     */
    class V3ExpoMineCollectFlip(
        flip_id: String?,//曝光/点击对象id
    ) : RecordBean() {
        init {
            id = "912"
            name = "v3_expo_mine_collect_flip"
            flip_id?.let { hashMap["flip_id"] = it }
        }
    }

    /**
     * 曝光
     */
    class V3ExpoMineCollectVoice(
        voice_id: String?,//曝光/点击对象id
    ) : RecordBean() {
        init {
            id = "913"
            name = "v3_expo_mine_collect_voice"
            voice_id?.let { hashMap["voice_id"] = it }
        }
    }

    /**
     * 曝光
     */
    class V3ExpoMinePracticeCampSku(
        camp_id: String?,//曝光/点击对象id
    ) : RecordBean() {
        init {
            id = "914"
            name = "v3_expo_mine_practice_camp_sku"
            camp_id?.let { hashMap["camp_id"] = it }
        }
    }

    class V3ClkMinePracticeCampDetail(
        cbt_id: String?,
        cbttime_type: Records.PTCbttimeType?,
        cbttype_type: Records.PTCbttypeType?,
    ) : RecordBean() {
        /**
         * Events 915 to 918 take the same three arguments and write the same three keys, differing
         * only in id and name. cbt_id is stored as given; the two enum arguments are stored as
         * their values.
         */
        init {
            id = "915"
            name = "v3_clk_mine_practice_camp_detail"
            cbt_id?.let { hashMap["cbt_id"] = it }
            cbttime_type?.let { hashMap["cbttime_type"] = it.value }
            cbttype_type?.let { hashMap["cbttype_type"] = it.value }
        }
    }

    class V3ViewMinePracticeCampDetail(
        cbt_id: String?,
        cbttime_type: Records.PTCbttimeType?,
        cbttype_type: Records.PTCbttypeType?,
    ) : RecordBean() {
        init {
            id = "916"
            name = "v3_view_mine_practice_camp_detail"
            cbt_id?.let { hashMap["cbt_id"] = it }
            cbttime_type?.let { hashMap["cbttime_type"] = it.value }
            cbttype_type?.let { hashMap["cbttype_type"] = it.value }
        }
    }

    class V3ViewMinePracticeCbtDetail(
        cbt_id: String?,
        cbttime_type: Records.PTCbttimeType?,
        cbttype_type: Records.PTCbttypeType?,
    ) : RecordBean() {
        init {
            id = "917"
            name = "v3_view_mine_practice_cbt_detail"
            cbt_id?.let { hashMap["cbt_id"] = it }
            cbttime_type?.let { hashMap["cbttime_type"] = it.value }
            cbttype_type?.let { hashMap["cbttype_type"] = it.value }
        }
    }

    class V3ClkMinePracticeCbtDetail(
        cbt_id: String?,
        cbttime_type: Records.PTCbttimeType?,
        cbttype_type: Records.PTCbttypeType?,
    ) : RecordBean() {
        init {
            id = "918"
            name = "v3_clk_mine_practice_cbt_detail"
            cbt_id?.let { hashMap["cbt_id"] = it }
            cbttime_type?.let { hashMap["cbttime_type"] = it.value }
            cbttype_type?.let { hashMap["cbttype_type"] = it.value }
        }
    }

    /**
     * 曝光
     */
    class V3ExpoMinePracticeTestSku(
        test_id: String?,//曝光/点击对象id
        test_tabname_type: Records.PTTestTabnameType?,
        test_buttontype: Records.PTTestButtontype?,
    ) : RecordBean() {
        /**
         * Unlike the click event 908, this exposure event takes no collectsku_type, so that key
         * never appears under 919.
         */
        init {
            id = "919"
            name = "v3_expo_mine_practice_test_sku"
            test_id?.let { hashMap["test_id"] = it }
            test_tabname_type?.let { hashMap["test_tabname_type"] = it.value }
            test_buttontype?.let { hashMap["test_buttontype"] = it.value }
        }
    }

    class V3ViewMinePracticeTest(
        test_tabname_type: Records.PTTestTabnameType?,
    ) : RecordBean() {
        /**
         * Only the tab name is recorded. Omitting it leaves an event with no extra keys, the same
         * as the argument-free classes.
         */
        init {
            id = "920"
            name = "v3_view_mine_practice_test"
            test_tabname_type?.let { hashMap["test_tabname_type"] = it.value }
        }
    }

    class V3ViewMinePracticeMedi() : RecordBean() {
        init {
            id = "921"
            name = "v3_view_mine_practice_medi"
        }
    }

    class V3ViewMineCollectCbt() : RecordBean() {
        init {
            id = "922"
            name = "v3_view_mine_collect_cbt"
        }
    }

    class V3ViewMineCollectTest() : RecordBean() {
        init {
            id = "923"
            name = "v3_view_mine_collect_test"
        }
    }

    class V3ViewMineCollectMedi() : RecordBean() {
        init {
            id = "924"
            name = "v3_view_mine_collect_medi"
        }
    }

    class V3ViewMineCollectFlip() : RecordBean() {
        init {
            id = "925"
            name = "v3_view_mine_collect_flip"
        }
    }

    class V3ViewMineCollectVoice() : RecordBean() {
        init {
            id = "926"
            name = "v3_view_mine_collect_voice"
        }
    }

    class V3ViewMinePractice() : RecordBean() {
        init {
            id = "927"
            name = "v3_view_mine_practice"
        }
    }

    class V3ViewMinePracticeCamp() : RecordBean() {
        init {
            id = "928"
            name = "v3_view_mine_practice_camp"
        }
    }

    class V3ViewMinePracticeCbt() : RecordBean() {
        init {
            id = "929"
            name = "v3_view_mine_practice_cbt"
        }
    }

    class V3ClkMinePracticeCbtSku() : RecordBean() {
        init {
            // This click takes no arguments, unlike 917 and 918, so no cbt_id is recorded for it.
            id = "930"
            name = "v3_clk_mine_practice_cbt_sku"
        }
    }

    class V3ViewMineCharge(
        sku_id:String?,//id
        chargesku_type:Records.PTChargeskuType?,
        business_id:String?,
    ):RecordBean(){
        /**
         * Events 931 to 933 share sku_id, chargesku_type and business_id. The two String ids are
         * stored as given and the enum as its value.
         */
        init {
            id = "931"
            name = "v3_view_mine_charge"
            sku_id?.let { hashMap["sku_id"] = it }
            chargesku_type?.let { hashMap["chargesku_type"] = it.value }
            business_id?.let { hashMap["business_id"] = it }
        }
    }
    class V3ExpoMineChargeSku(
        sku_id:String?,//id
        chargesku_type:Records.PTChargeskuType?,
        business_id:String?,
    ):RecordBean(){
        init {
            id = "932"
            name = "v3_expo_mine_charge_sku"
            sku_id?.let { hashMap["sku_id"] = it }
            chargesku_type?.let { hashMap["chargesku_type"] = it.value }
            business_id?.let { hashMap["business_id"] = it }
        }
    }
    class V3ClkMineChargeSku(
        sku_id:String?,//id
        chargesku_type:Records.PTChargeskuType?,
        business_id:String?,
    ):RecordBean(){
        init {
            id = "933"
            name = "v3_clk_mine_charge_sku"
            sku_id?.let { hashMap["sku_id"] = it }
            chargesku_type?.let { hashMap["chargesku_type"] = it.value }
            business_id?.let { hashMap["business_id"] = it }
        }
    }

}
