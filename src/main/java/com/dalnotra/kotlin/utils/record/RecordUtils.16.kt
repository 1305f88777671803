package com.dalnotra.kotlin.utils.record

import com.dalnotra.kotlin.commom.enums.Records

// Nested record classes, each of which sets its id and name and stores its non-null parameters
// in the record's hash map.
object RecordUtils {
    class V3ClkPsycCbtDetailCommentStars(training_id: String?) : RecordBean() {
        init {
            // The id is a String, not a number. Ids run without gaps from "1121" up to "1176" in
            // declaration order, so a new record placed mid-file shifts nothing, but its id must
            // not reuse one already listed.
            this.id = "1121"
            // The name is the snake_case form of the class name without its leading V3, prefixed
            // with "v3_". Keep the two in step when renaming.
            this.name = "v3_clk_psyc_cbt_detail_comment_stars"
            // A null training_id leaves the key out of hashMap entirely rather than storing a null
            // value. A null parameter therefore means the field is absent, never empty.
            training_id?.let {
                // Inside the let block the parameter is already known to be non-null, so the !!
                // here cannot throw. The same holds for every !! in this file.
                this.hashMap["training_id"] = training_id!!
            }
        }
    }

    class V3ClkPsycCbtDetailCommentEditcomment(training_id: String?) : RecordBean() {
        init {
            this.id = "1122"
            this.name = "v3_clk_psyc_cbt_detail_comment_editcomment"
            training_id?.let {
                this.hashMap["training_id"] = training_id!!
            }
        }
    }

    /**
     * Either argument may be null independently. The record then carries zero, one or two keys
     * depending on which were given.
     */
    class V3ClkPsycCbtDetailCommentUpdatetospace(training_id: String?, judge_type: Records.PTJudgeType?) : RecordBean() {
        init {
            this.id = "1123"
            this.name = "v3_clk_psyc_cbt_detail_comment_updatetospace"
            training_id?.let {
                this.hashMap["training_id"] = training_id!!
            }
            judge_type?.let {
                // Only the enum's value is stored, not the enum constant itself, so the map holds
                // whatever type value has. An absent judge_type adds no key at all.
                this.hashMap["judge_type"] = judge_type!!.value
            }
        }
    }

    class V3ClkPsycCbtDetailCommentSubmit(training_id: String?) : RecordBean() {
        init {
            this.id = "1124"
            this.name = "v3_clk_psyc_cbt_detail_comment_submit"
            training_id?.let {
                this.hashMap["training_id"] = training_id!!
            }
        }
    }

    class V3ClkPsycCbtDetailCommentLike(training_id: String?) : RecordBean() {
        init {
            this.id = "1125"
            this.name = "v3_clk_psyc_cbt_detail_comment_like"
            training_id?.let {
                this.hashMap["training_id"] = training_id!!
            }
        }
    }

    /**
     * filter_type is stored through its value, in the same way as judge_type in the record above.
     */
    class V3ClkPsycCbtDetailCommentUnfold(training_id: String?, filter_type: Records.PTFilterType?) : RecordBean() {
        init {
            this.id = "1126"
            this.name = "v3_clk_psyc_cbt_detail_comment_unfold"
            training_id?.let {
                this.hashMap["training_id"] = training_id!!
            }
            filter_type?.let {
                this.hashMap["filter_type"] = filter_type!!.value
            }
        }
    }

    class V3ClkPsycCbtDetailCommentMore(training_id: String?) : RecordBean() {
        init {
            this.id = "1127"
            this.name = "v3_clk_psyc_cbt_detail_comment_more"
            training_id?.let {
                this.hashMap["training_id"] = training_id!!
            }
        }
    }

    class V3ClkComHomepageMore(user_id: String?) : RecordBean() {
        init {
            this.id = "1128"
            this.name = "v3_clk_com_homepage_more"
            user_id?.let {
                this.hashMap["user_id"] = user_id!!
            }
        }
    }

    class V3ClkComHomepageMoreReport(user_id: String?) : RecordBean() {
        init {
            this.id = "1129"
            this.name = "v3_clk_com_homepage_more_report"
            user_id?.let {
                this.hashMap["user_id"] = user_id!!
            }
        }
    }

    class V3ClkComHomepageMoreBlock(user_id: String?) : RecordBean() {
        init {
            this.id = "1130"
            this.name = "v3_clk_com_homepage_more_block"
            user_id?.let {
                this.hashMap["user_id"] = user_id!!
            }
        }
    }

    class V3ClkComHomepageMoreShare(user_id: String?) : RecordBean() {
        init {
            this.id = "1131"
            this.name = "v3_clk_com_homepage_more_share"
            user_id?.let {
                this.hashMap["user_id"] = user_id!!
            }
        }
    }

    /**
     * This record takes no parameters, so its hashMap receives nothing here and it carries only id
     * and name.
     */
    class V3ExpoComHomepageMood : RecordBean() {
        init {
            this.id = "1132"
            this.name = "v3_expo_com_homepage_mood"
        }
    }

    /**
     * Like the record above, this record carries only its id and name.
     */
    class V3ClkComHomepagePost : RecordBean() {
        init {
            this.id = "1133"
            this.name = "v3_clk_com_homepage_post"
        }
    }

    class V3ClkComHomepageMessage : RecordBean() {
        init {
            this.id = "1134"
            this.name = "v3_clk_com_homepage_message"
        }
    }

    class V3ClkComHomepageFollownum : RecordBean() {
        init {
            this.id = "1135"
            this.name = "v3_clk_com_homepage_follownum"
        }
    }

    class V3ClkComHomepageFeed(content_id: String?) : RecordBean() {
        init {
            this.id = "1136"
            this.name = "v3_clk_com_homepage_feed"
            content_id?.let {
                this.hashMap["content_id"] = content_id!!
            }
        }
    }

    class V3ExpoComHomepageFeed(content_id: String?) : RecordBean() {
        init {
            this.id = "1137"
            this.name = "v3_expo_com_homepage_feed"
            content_id?.let {
                this.hashMap["content_id"] = content_id!!
            }
        }
    }

    class V3ClkComHomepageFeedComment(content_id: String?) : RecordBean() {
        init {
            this.id = "1138"
            this.name = "v3_clk_com_homepage_feed_comment"
            content_id?.let {
                this.hashMap["content_id"] = content_id!!
            }
        }
    }

    class V3ClkComHomepageFeedForward(content_id: String?) : RecordBean() {
        init {
            this.id = "1139"
            this.name = "v3_clk_com_homepage_feed_forward"
            content_id?.let {
                this.hashMap["content_id"] = content_id!!
            }
        }
    }

    class V3ClkComHomepageFeedLike(content_id: String?) : RecordBean() {
        init {
            this.id = "1140"
            this.name = "v3_clk_com_homepage_feed_like"
            content_id?.let {
                this.hashMap["content_id"] = content_id!!
            }
        }
    }

    /**
     * post_type is the only Int parameter among these records; all other identifiers are passed as
     * Strings.
     */
    class V3ViewComHomepagePost(post_type: Int?) : RecordBean() {
        init {
            this.id = "1141"
            this.name = "v3_view_com_homepage_post"
            post_type?.let {
                // post_type is already an Int, so toInt() returns the same number. The stored
                // entry is an Int, unlike the String entries elsewhere in this file.
                this.hashMap["post_type"] = post_type!!.toInt()
            }
        }
    }

    class V3ExpoComHomepageDiary(content_id: String?) : RecordBean() {
        init {
            this.id = "1142"
            this.name = "v3_expo_com_homepage_diary"
            content_id?.let {
                this.hashMap["content_id"] = content_id!!
            }
        }
    }

    class V3ClkComHomepageDiary(content_id: String?) : RecordBean() {
        init {
            this.id = "1143"
            this.name = "v3_clk_com_homepage_diary"
            content_id?.let {
                this.hashMap["content_id"] = content_id!!
            }
        }
    }

    class V3ClkPsycSleepMainBack : RecordBean() {
        init {
            this.id = "1144"
            this.name = "v3_clk_psyc_sleep_main_back"
        }
    }

    class V3ClkPsycSleepMainHist : RecordBean() {
        init {
            this.id = "1145"
            this.name = "v3_clk_psyc_sleep_main_hist"
        }
    }

    class V3ClkPsycSleepMainSearch : RecordBean() {
        init {
            this.id = "1146"
            this.name = "v3_clk_psyc_sleep_main_search"
        }
    }

    /**
     * sleeprecommend_name and sleep_id are checked separately. Passing only sleep_id still records
     * sleep_id, without sleeprecommend_name.
     */
    class V3ExpoPsycSleepMainPostsku(sleeprecommend_name: String?, sleep_id: String?) : RecordBean() {
        init {
            this.id = "1147"
            this.name = "v3_expo_psyc_sleep_main_postsku"
            sleeprecommend_name?.let {
                this.hashMap["sleeprecommend_name"] = sleeprecommend_name!!
            }
            sleep_id?.let {
                this.hashMap["sleep_id"] = sleep_id!!
            }
        }
    }

    /**
     * This record shares its parameters and keys with the record above; only id and name differ
     * ("1148" against "1147").
     */
    class V3ClkPsycSleepMainPostsku(sleeprecommend_name: String?, sleep_id: String?) : RecordBean() {
        init {
            this.id = "1148"
            this.name = "v3_clk_psyc_sleep_main_postsku"
            sleeprecommend_name?.let {
                this.hashMap["sleeprecommend_name"] = sleeprecommend_name!!
            }
            sleep_id?.let {
                this.hashMap["sleep_id"] = sleep_id!!
            }
        }
    }

    class V3ClkPsycSleepMainPostskuMore(sleeprecommend_name: String?) : RecordBean() {
        init {
            this.id = "1149"
            this.name = "v3_clk_psyc_sleep_main_postsku_more"
            sleeprecommend_name?.let {
                this.hashMap["sleeprecommend_name"] = sleeprecommend_name!!
            }
        }
    }

    class V3ClkPsycSleepTab(meditab_id: String?) : RecordBean() {
        init {
            this.id = "1150"
            this.name = "v3_clk_psyc_sleep_tab"
            meditab_id?.let {
                this.hashMap["meditab_id"] = meditab_id!!
            }
        }
    }

    /**
     * meditab_id is stored under the same key as in the single-parameter tab record, so both
     * records can be matched on meditab_id.
     */
    class V3ClkPsycSleepTabLabel(meditab_id: String?, medilabel_id: String?) : RecordBean() {
        init {
            this.id = "1151"
            this.name = "v3_clk_psyc_sleep_tab_label"
            meditab_id?.let {
                this.hashMap["meditab_id"] = meditab_id!!
            }
            medilabel_id?.let {
                this.hashMap["medilabel_id"] = medilabel_id!!
            }
        }
    }

    /**
     * Up to three keys can be stored here. Each one is present only when its argument is non-null,
     * so any subset of the three may appear.
     */
    class V3ClkPsycSleepTabLabelPostsku(meditab_id: String?, medilabel_id: String?, sleep_id: String?) : RecordBean() {
        init {
            this.id = "1152"
            this.name = "v3_clk_psyc_sleep_tab_label_postsku"
            meditab_id?.let {
                this.hashMap["meditab_id"] = meditab_id!!
            }
            medilabel_id?.let {
                this.hashMap["medilabel_id"] = medilabel_id!!
            }
            sleep_id?.let {
                this.hashMap["sleep_id"] = sleep_id!!
            }
        }
    }

    class V3ExpoPsycSleepTabLabelPostsku(meditab_id: String?, medilabel_id: String?, sleep_id: String?) : RecordBean() {
        init {
            this.id = "1153"
            this.name = "v3_expo_psyc_sleep_tab_label_postsku"
            meditab_id?.let {
                this.hashMap["meditab_id"] = meditab_id!!
            }
            medilabel_id?.let {
                this.hashMap["medilabel_id"] = medilabel_id!!
            }
            sleep_id?.let {
                this.hashMap["sleep_id"] = sleep_id!!
            }
        }
    }

    class V3ClkPsycMediMainBack : RecordBean() {
        init {
            this.id = "1154"
            this.name = "v3_clk_psyc_medi_main_back"
        }
    }

    class V3ClkPsycMediMainHist : RecordBean() {
        init {
            this.id = "1155"
            this.name = "v3_clk_psyc_medi_main_hist"
        }
    }

    class V3ClkPsycMediMainSearch : RecordBean() {
        init {
            this.id = "1156"
            this.name = "v3_clk_psyc_medi_main_search"
        }
    }

    /**
     * The keys are medirecommend_id and sku_id, matching the parameter names exactly. The sleep
     * records use sleeprecommend_name and sleep_id instead.
     */
    class V3ClkPsycMediMainPostsku(medirecommend_id: String?, sku_id: String?) : RecordBean() {
        init {
            this.id = "1157"
            this.name = "v3_clk_psyc_medi_main_postsku"
            medirecommend_id?.let {
                this.hashMap["medirecommend_id"] = medirecommend_id!!
            }
            sku_id?.let {
                this.hashMap["sku_id"] = sku_id!!
            }
        }
    }

    class V3ExpoPsycMediMainPostsku(medirecommend_id: String?, sku_id: String?) : RecordBean() {
        init {
            this.id = "1158"
            this.name = "v3_expo_psyc_medi_main_postsku"
            medirecommend_id?.let {
                this.hashMap["medirecommend_id"] = medirecommend_id!!
            }
            sku_id?.let {
                this.hashMap["sku_id"] = sku_id!!
            }
        }
    }

    class V3ClkPsycMediMainPostskuMore(medirecommend_id: String?) : RecordBean() {
        init {
            this.id = "1159"
            this.name = "v3_clk_psyc_medi_main_postsku_more"
            medirecommend_id?.let {
                this.hashMap["medirecommend_id"] = medirecommend_id!!
            }
        }
    }

    /**
     * The meditab records key on meditype_id, not meditab_id as the sleep tab records do. Keep the
     * key spelling when adding fields.
     */
    class V3ClkPsycMediMeditabBack(meditype_id: String?) : RecordBean() {
        init {
            this.id = "1160"
            this.name = "v3_clk_psyc_medi_meditab_back"
            meditype_id?.let {
                this.hashMap["meditype_id"] = meditype_id!!
            }
        }
    }

    class V3ClkPsycMediMeditabHist(meditype_id: String?) : RecordBean() {
        init {
            this.id = "1161"
            this.name = "v3_clk_psyc_medi_meditab_hist"
            meditype_id?.let {
                this.hashMap["meditype_id"] = meditype_id!!
            }
        }
    }

    class V3ClkPsycMediMeditabSearch(meditype_id: String?) : RecordBean() {
        init {
            this.id = "1162"
            this.name = "v3_clk_psyc_medi_meditab_search"
            meditype_id?.let {
                this.hashMap["meditype_id"] = meditype_id!!
            }
        }
    }

    class V3ClkPsycMediMeditab(meditype_id: String?) : RecordBean() {
        init {
            this.id = "1163"
            this.name = "v3_clk_psyc_medi_meditab"
            meditype_id?.let {
                this.hashMap["meditype_id"] = meditype_id!!
            }
        }
    }

    class V3ClkPsycMediMeditabMedilabel(meditype_id: String?, medilabel_id: String?) : RecordBean() {
        init {
            this.id = "1164"
            this.name = "v3_clk_psyc_medi_meditab_medilabel"
            meditype_id?.let {
                this.hashMap["meditype_id"] = meditype_id!!
            }
            medilabel_id?.let {
                this.hashMap["medilabel_id"] = medilabel_id!!
            }
        }
    }

    /**
     * This record takes four independent optional identifiers. With all four null it carries only
     * id and name, just like the parameterless records.
     */
    class V3ClkPsycMediMeditabMedilabelPostsku(meditype_id: String?, medilabel_id: String?, series_id: String?, single_id: String?) : RecordBean() {
        init {
            this.id = "1165"
            this.name = "v3_clk_psyc_medi_meditab_medilabel_postsku"
            meditype_id?.let {
                this.hashMap["meditype_id"] = meditype_id!!
            }
            medilabel_id?.let {
                this.hashMap["medilabel_id"] = medilabel_id!!
            }
            series_id?.let {
                this.hashMap["series_id"] = series_id!!
            }
            single_id?.let {
                this.hashMap["single_id"] = single_id!!
            }
        }
    }

    class V3ExpoPsycMediMeditabMedilabelPostsku(meditype_id: String?, medilabel_id: String?, series_id: String?, single_id: String?) : RecordBean() {
        init {
            this.id = "1166"
            this.name = "v3_expo_psyc_medi_meditab_medilabel_postsku"
            meditype_id?.let {
                this.hashMap["meditype_id"] = meditype_id!!
            }
            medilabel_id?.let {
                this.hashMap["medilabel_id"] = medilabel_id!!
            }
            series_id?.let {
                this.hashMap["series_id"] = series_id!!
            }
            single_id?.let {
                this.hashMap["single_id"] = single_id!!
            }
        }
    }

    /**
     * series_id and single_id are stored side by side. Neither is required, and one does not stand
     * in for the other.
     */
    class V3ClkPsycMediDetail(series_id: String?, single_id: String?) : RecordBean() {
        init {
            this.id = "1167"
            this.name = "v3_clk_psyc_medi_detail"
            series_id?.let {
                this.hashMap["series_id"] = series_id!!
            }
            single_id?.let {
                this.hashMap["single_id"] = single_id!!
            }
        }
    }

    class V3ClkPsycMediDetailBack(series_id: String?, single_id: String?) : RecordBean() {
        init {
            this.id = "1168"
            this.name = "v3_clk_psyc_medi_detail_back"
            series_id?.let {
                this.hashMap["series_id"] = series_id!!
            }
            single_id?.let {
                this.hashMap["single_id"] = single_id!!
            }
        }
    }

    class V3ClkPsycMediDetailShare(series_id: String?, single_id: String?) : RecordBean() {
        init {
            this.id = "1169"
            this.name = "v3_clk_psyc_medi_detail_share"
            series_id?.let {
                this.hashMap["series_id"] = series_id!!
            }
            single_id?.let {
                this.hashMap["single_id"] = single_id!!
            }
        }
    }

    /**
     * share_type is stored through its value. Only series_id and single_id are stored as they are
     * passed.
     */
    class V3ClkPsycMediDetailShareSharewechat(series_id: String?, single_id: String?, share_type: Records.PTShareType?) : RecordBean() {
        init {
            this.id = "1170"
            this.name = "v3_clk_psyc_medi_detail_share_sharewechat"
            series_id?.let {
                this.hashMap["series_id"] = series_id!!
            }
            single_id?.let {
                this.hashMap["single_id"] = single_id!!
            }
            share_type?.let {
                this.hashMap["share_type"] = share_type!!.value
            }
        }
    }

    class V3ClkPsycMediDetailShareCancelshare(series_id: String?, single_id: String?) : RecordBean() {
        init {
            this.id = "1171"
            this.name = "v3_clk_psyc_medi_detail_share_cancelshare"
            series_id?.let {
                this.hashMap["series_id"] = series_id!!
            }
            single_id?.let {
                this.hashMap["single_id"] = single_id!!
            }
        }
    }

    /**
     * detailtab_type is stored through its value; the same applies to the matching record that
     * follows.
     */
    class V3ClkPsycMediDetailDetailtab(series_id: String?, single_id: String?, detailtab_type: Records.PTDetailtabType?) : RecordBean() {
        init {
            this.id = "1172"
            this.name = "v3_clk_psyc_medi_detail_detailtab"
            series_id?.let {
                this.hashMap["series_id"] = series_id!!
            }
            single_id?.let {
                this.hashMap["single_id"] = single_id!!
            }
            detailtab_type?.let {
                this.hashMap["detailtab_type"] = detailtab_type!!.value
            }
        }
    }

    class V3ExpoPsycMediDetailDetailtab(series_id: String?, single_id: String?, detailtab_type: Records.PTDetailtabType?) : RecordBean() {
        init {
            this.id = "1173"
            this.name = "v3_expo_psyc_medi_detail_detailtab"
            series_id?.let {
                this.hashMap["series_id"] = series_id!!
            }
            single_id?.let {
                this.hashMap["single_id"] = single_id!!
            }
            detailtab_type?.let {
                this.hashMap["detailtab_type"] = detailtab_type!!.value
            }
        }
    }

    /**
     * This record holds up to five keys, two of them enum values (detailtab_type and
     * practice_type). With every argument non-null the map has exactly five entries.
     */
    class V3ClkPsycMediDetailDetailtabRecommend(series_id: String?, single_id: String?, detailtab_type: Records.PTDetailtabType?, sku_id: String?, practice_type: Records.PTPracticeType?) : RecordBean() {
        init {
            this.id = "1174"
            this.name = "v3_clk_psyc_medi_detail_detailtab_recommend"
            series_id?.let {
                this.hashMap["series_id"] = series_id!!
            }
            single_id?.let {
                this.hashMap["single_id"] = single_id!!
            }
            detailtab_type?.let {
                this.hashMap["detailtab_type"] = detailtab_type!!.value
            }
            sku_id?.let {
                this.hashMap["sku_id"] = sku_id!!
            }
            practice_type?.let {
                this.hashMap["practice_type"] = practice_type!!.value
            }
        }
    }

    /**
     * The parameters and keys are the same as in the record above. Only the id ("1175" against
     * "1174") and the name differ.
     */
    class V3ClkExpoPsycMediDetailDetailtabRecommend(series_id: String?, single_id: String?, detailtab_type: Records.PTDetailtabType?, sku_id: String?, practice_type: Records.PTPracticeType?) : RecordBean() {
        init {
            this.id = "1175"
            this.name = "v3_clk_expo_psyc_medi_detail_detailtab_recommend"
            series_id?.let {
                this.hashMap["series_id"] = series_id!!
            }
            single_id?.let {
                this.hashMap["single_id"] = single_id!!
            }
            detailtab_type?.let {
                this.hashMap["detailtab_type"] = detailtab_type!!.value
            }
            sku_id?.let {
                this.hashMap["sku_id"] = sku_id!!
            }
            practice_type?.let {
                this.hashMap["practice_type"] = practice_type!!.value
            }
        }
    }

    /**
     * detailbuy_type is stored through its value under the key "detailbuy_type".
     */
    class V3ClkPsycMediDetailLike(series_id: String?, single_id: String?, detailbuy_type: Records.PTDetailbuyType?) : RecordBean() {
        init {
            this.id = "1176"
            this.name = "v3_clk_psyc_medi_detail_like"
            series_id?.let {
                this.hashMap["series_id"] = series_id!!
            }
            single_id?.let {
                this.hashMap["single_id"] = single_id!!
            }
            detailbuy_type?.let {
                this.hashMap["detailbuy_type"] = detailbuy_type!!.value
            }
        }
    }

}
