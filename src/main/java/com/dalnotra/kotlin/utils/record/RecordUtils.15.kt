package com.dalnotra.kotlin.utils.record

import com.dalnotra.kotlin.commom.enums.Records

// Nested record beans for the CBT camp and CBT training tracking events. Each bean sets its
// event id and name, then stores its non-null parameters in the record's hash map.
class RecordUtils {
 
 
/**
 * Nested, not inner, so callers build these as RecordUtils.V3... without an outer instance. This
 * init runs after RecordBean's own construction, so the id and name set here override whatever the
 * superclass sets, and hashMap already exists when it is written to.
 */
class V3ExpoPsycCbtcampDetailDetailtab(camp_id: String?, detailtab_type: Records.PTDetailtabType?) : RecordBean() {
    init {
        // The id and the name travel together. Every class in this file has its own id, running
        // 1076 to 1120, so changing one without the other breaks the pairing.
        id = "1076"
        name = "v3_expo_psyc_cbtcamp_detail_detailtab"
        // A null argument leaves the key out of the map entirely rather than storing a null value.
        // A record built with all nulls carries only its id and name.
        camp_id?.let { hashMap["camp_id"] = it }
        // Enum parameters are stored as their value field, not as the enum constant. Renaming an
        // enum constant does not change what is recorded; changing its value does.
        detailtab_type?.let { hashMap["detailtab_type"] = it.value }
    }
}

/**
 * This click event takes the same four parameters as the exposure event 1078 below. Only the id
 * and name tell the two apart.
 */
class V3ClkPsycCbtcampDetailDetailtabRecommend(camp_id: String?, detailtab_type: Records.PTDetailtabType?, practice_type: Records.PTPracticeType?, sku_id: String?) : RecordBean() {
    init {
        id = "1077"
        name = "v3_clk_psyc_cbtcamp_detail_detailtab_recommend"
        camp_id?.let { hashMap["camp_id"] = it }
        detailtab_type?.let { hashMap["detailtab_type"] = it.value }
        practice_type?.let { hashMap["practice_type"] = it.value }
        sku_id?.let { hashMap["sku_id"] = it }
    }
}

class V3ExpoPsycCbtcampDetailDetailtabRecommend(camp_id: String?, detailtab_type: Records.PTDetailtabType?, practice_type: Records.PTPracticeType?, sku_id: String?) : RecordBean() {
    init {
        id = "1078"
        name = "v3_expo_psyc_cbtcamp_detail_detailtab_recommend"
        camp_id?.let { hashMap["camp_id"] = it }
        detailtab_type?.let { hashMap["detailtab_type"] = it.value }
        practice_type?.let { hashMap["practice_type"] = it.value }
        sku_id?.let { hashMap["sku_id"] = it }
    }
}

/**
 * The buy click and the buy confirm click (1080) take the same two parameters, so a confirm is
 * distinguished from the initial click only by id.
 */
class V3ClkPsycCbtcampDetailBuy(camp_id: String?, detailbuy_type: Records.PTDetailbuyType?) : RecordBean() {
    init {
        id = "1079"
        name = "v3_clk_psyc_cbtcamp_detail_buy"
        camp_id?.let { hashMap["camp_id"] = it }
        detailbuy_type?.let { hashMap["detailbuy_type"] = it.value }
    }
}

class V3ClkPsycCbtcampDetailBuyConfirm(camp_id: String?, detailbuy_type: Records.PTDetailbuyType?) : RecordBean() {
    init {
        id = "1080"
        name = "v3_clk_psyc_cbtcamp_detail_buy_confirm"
        camp_id?.let { hashMap["camp_id"] = it }
        detailbuy_type?.let { hashMap["detailbuy_type"] = it.value }
    }
}

class V3ClkPsycCbtcampDetailIntroUnfold(camp_id: String?, filter_type: Records.PTFilterType?) : RecordBean() {
    init {
        id = "1081"
        name = "v3_clk_psyc_cbtcamp_detail_intro_unfold"
        camp_id?.let { hashMap["camp_id"] = it }
        filter_type?.let { hashMap["filter_type"] = it.value }
    }
}

/**
 * Unlike the training directory icon event 1118, the camp version also records camplesson_id.
 */
class V3ClkPsycCbtcampDetailDirectoryicon(camp_id: String?, filter_type: Records.PTFilterType?, camplesson_id: String?) : RecordBean() {
    init {
        id = "1082"
        name = "v3_clk_psyc_cbtcamp_detail_directoryicon"
        camp_id?.let { hashMap["camp_id"] = it }
        filter_type?.let { hashMap["filter_type"] = it.value }
        camplesson_id?.let { hashMap["camplesson_id"] = it }
    }
}

class V3ClkPsycCbtcampDetailComment(camp_id: String?, camplesson_id: String?) : RecordBean() {
    init {
        id = "1083"
        name = "v3_clk_psyc_cbtcamp_detail_comment"
        camp_id?.let { hashMap["camp_id"] = it }
        camplesson_id?.let { hashMap["camplesson_id"] = it }
    }
}

class V3ViewPsycCbtcampDetailComment(camp_id: String?, camplesson_id: String?) : RecordBean() {
    init {
        id = "1084"
        name = "v3_view_psyc_cbtcamp_detail_comment"
        camp_id?.let { hashMap["camp_id"] = it }
        camplesson_id?.let { hashMap["camplesson_id"] = it }
    }
}

class V3ClkPsycCbtcampDetailCommentEditcomment(camp_id: String?, camplesson_id: String?) : RecordBean() {
    init {
        id = "1085"
        name = "v3_clk_psyc_cbtcamp_detail_comment_editcomment"
        camp_id?.let { hashMap["camp_id"] = it }
        camplesson_id?.let { hashMap["camplesson_id"] = it }
    }
}

/**
 * This is the only comment event here that records judge_type.
 */
class V3ClkPsycCbtcampDetailCommentUpdatetospace(camp_id: String?, camplesson_id: String?, judge_type: Records.PTJudgeType?) : RecordBean() {
    init {
        id = "1086"
        name = "v3_clk_psyc_cbtcamp_detail_comment_updatetospace"
        camp_id?.let { hashMap["camp_id"] = it }
        camplesson_id?.let { hashMap["camplesson_id"] = it }
        judge_type?.let { hashMap["judge_type"] = it.value }
    }
}

class V3ClkPsycCbtcampDetailCommentSubmit(camp_id: String?, camplesson_id: String?) : RecordBean() {
    init {
        id = "1087"
        name = "v3_clk_psyc_cbtcamp_detail_comment_submit"
        camp_id?.let { hashMap["camp_id"] = it }
        camplesson_id?.let { hashMap["camplesson_id"] = it }
    }
}

class V3ClkPsycCbtcampDetailCommentBack(camp_id: String?, camplesson_id: String?) : RecordBean() {
    init {
        id = "1088"
        name = "v3_clk_psyc_cbtcamp_detail_comment_back"
        camp_id?.let { hashMap["camp_id"] = it }
        camplesson_id?.let { hashMap["camplesson_id"] = it }
    }
}

class V3ClkPsycCbtcampDetailCommentLike(camp_id: String?, camplesson_id: String?) : RecordBean() {
    init {
        id = "1089"
        name = "v3_clk_psyc_cbtcamp_detail_comment_like"
        camp_id?.let { hashMap["camp_id"] = it }
        camplesson_id?.let { hashMap["camplesson_id"] = it }
    }
}

/**
 * The unfold events take a filter_type alongside their ids, unlike the other comment events.
 */
class V3ClkPsycCbtcampDetailCommentUnfold(camp_id: String?, camplesson_id: String?, filter_type: Records.PTFilterType?) : RecordBean() {
    init {
        id = "1090"
        name = "v3_clk_psyc_cbtcamp_detail_comment_unfold"
        camp_id?.let { hashMap["camp_id"] = it }
        camplesson_id?.let { hashMap["camplesson_id"] = it }
        filter_type?.let { hashMap["filter_type"] = it.value }
    }
}

class V3ClkPsycCbtcampDetailCommentMore(camp_id: String?, camplesson_id: String?) : RecordBean() {
    init {
        id = "1091"
        name = "v3_clk_psyc_cbtcamp_detail_comment_more"
        camp_id?.let { hashMap["camp_id"] = it }
        camplesson_id?.let { hashMap["camplesson_id"] = it }
    }
}

/**
 * Takes no arguments, so nothing is added to the map and the record carries only its id and name.
 */
class V3ClkPsycCbtMainHist() : RecordBean() {
    init {
        id = "1092"
        name = "v3_clk_psyc_cbt_main_hist"
    }
}

class V3ClkPsycCbtMainMycbt() : RecordBean() {
    init {
        id = "1093"
        name = "v3_clk_psyc_cbt_main_mycbt"
    }
}

class V3ClkPsycCbtMainDetail(prabutton_type: Records.PTPrabuttonType?, training_id: String?) : RecordBean() {
    init {
        id = "1094"
        name = "v3_clk_psyc_cbt_main_detail"
        prabutton_type?.let { hashMap["prabutton_type"] = it.value }
        training_id?.let { hashMap["training_id"] = it }
    }
}

class V3ClkPsycCbtMainPlantype(plantype_id: String?) : RecordBean() {
    init {
        id = "1095"
        name = "v3_clk_psyc_cbt_main_plantype"
        plantype_id?.let { hashMap["plantype_id"] = it }
    }
}

/**
 * Shares its parameter set with the exposure event 1097. plantype_id and training_id are plain
 * strings, while lock_tag and complete_tag go through their enum values.
 */
class V3ClkPsycCbtMainFlow(plantype_id: String?, training_id: String?, lock_tag: Records.PTLockTag?, complete_tag: Records.PTCompleteTag?) : RecordBean() {
    init {
        id = "1096"
        name = "v3_clk_psyc_cbt_main_flow"
        plantype_id?.let { hashMap["plantype_id"] = it }
        training_id?.let { hashMap["training_id"] = it }
        lock_tag?.let { hashMap["lock_tag"] = it.value }
        complete_tag?.let { hashMap["complete_tag"] = it.value }
    }
}

class V3ExpoPsycCbtMainFlow(plantype_id: String?, training_id: String?, lock_tag: Records.PTLockTag?, complete_tag: Records.PTCompleteTag?) : RecordBean() {
    init {
        id = "1097"
        name = "v3_expo_psyc_cbt_main_flow"
        plantype_id?.let { hashMap["plantype_id"] = it }
        training_id?.let { hashMap["training_id"] = it }
        lock_tag?.let { hashMap["lock_tag"] = it.value }
        complete_tag?.let { hashMap["complete_tag"] = it.value }
    }
}

class V3ExpoPsycCbtMainBack() : RecordBean() {
    init {
        id = "1098"
        name = "v3_expo_psyc_cbt_main_back"
    }
}

class V3ViewPsycCbtMycbt(training_id: String?) : RecordBean() {
    init {
        id = "1099"
        name = "v3_view_psyc_cbt_mycbt"
        training_id?.let { hashMap["training_id"] = it }
    }
}

class V3ClkPsycCbtMycbtHist(training_id: String?) : RecordBean() {
    init {
        id = "1100"
        name = "v3_clk_psyc_cbt_mycbt_hist"
        training_id?.let { hashMap["training_id"] = it }
    }
}

/**
 * The mycbt flow events drop plantype_id and lock_tag, keeping only training_id and complete_tag.
 */
class V3ClkPsycCbtMycbtFlow(training_id: String?, complete_tag: Records.PTCompleteTag?) : RecordBean() {
    init {
        id = "1101"
        name = "v3_clk_psyc_cbt_mycbt_flow"
        training_id?.let { hashMap["training_id"] = it }
        complete_tag?.let { hashMap["complete_tag"] = it.value }
    }
}

class V3ExpoPsycCbtMycbtFlow(training_id: String?, complete_tag: Records.PTCompleteTag?) : RecordBean() {
    init {
        id = "1102"
        name = "v3_expo_psyc_cbt_mycbt_flow"
        training_id?.let { hashMap["training_id"] = it }
        complete_tag?.let { hashMap["complete_tag"] = it.value }
    }
}

class V3ExpoPsycCbtMycbtFlowClk(training_id: String?) : RecordBean() {
    init {
        id = "1103"
        name = "v3_expo_psyc_cbt_mycbt_flow_clk"
        training_id?.let { hashMap["training_id"] = it }
    }
}

class V3ClkPsycCbtMycbtBack(training_id: String?) : RecordBean() {
    init {
        id = "1104"
        name = "v3_clk_psyc_cbt_mycbt_back"
        training_id?.let { hashMap["training_id"] = it }
    }
}

class V3ClkPsycCbtDetail(training_id: String?) : RecordBean() {
    init {
        id = "1105"
        name = "v3_clk_psyc_cbt_detail"
        training_id?.let { hashMap["training_id"] = it }
    }
}

class V3ClkPsycCbtDetailBack(training_id: String?) : RecordBean() {
    init {
        id = "1106"
        name = "v3_clk_psyc_cbt_detail_back"
        training_id?.let { hashMap["training_id"] = it }
    }
}

class V3ClkPsycCbtDetailShare(training_id: String?) : RecordBean() {
    init {
        id = "1107"
        name = "v3_clk_psyc_cbt_detail_share"
        training_id?.let { hashMap["training_id"] = it }
    }
}

/**
 * share_type is recorded only on this event; the plain share click (1107) and the cancel (1109)
 * carry just training_id.
 */
class V3ClkPsycCbtDetailShareSharewechat(training_id: String?, share_type: Records.PTShareType?) : RecordBean() {
    init {
        id = "1108"
        name = "v3_clk_psyc_cbt_detail_share_sharewechat"
        training_id?.let { hashMap["training_id"] = it }
        share_type?.let { hashMap["share_type"] = it.value }
    }
}

class V3ClkPsycCbtDetailShareCancelshare(training_id: String?) : RecordBean() {
    init {
        id = "1109"
        name = "v3_clk_psyc_cbt_detail_share_cancelshare"
        training_id?.let { hashMap["training_id"] = it }
    }
}

/**
 * Parameter order differs from the camp versions: detailtab_type comes first here and camp_id is
 * replaced by training_id. Positional call sites must follow each constructor's own order. Map
 * keys are unaffected by the order.
 */
class V3ClkPsycCbtDetailDetailtab(detailtab_type: Records.PTDetailtabType?, training_id: String?) : RecordBean() {
    init {
        id = "1110"
        name = "v3_clk_psyc_cbt_detail_detailtab"
        detailtab_type?.let { hashMap["detailtab_type"] = it.value }
        training_id?.let { hashMap["training_id"] = it }
    }
}

class V3ExpoPsycCbtDetailDetailtab(detailtab_type: Records.PTDetailtabType?, training_id: String?) : RecordBean() {
    init {
        id = "1111"
        name = "v3_expo_psyc_cbt_detail_detailtab"
        detailtab_type?.let { hashMap["detailtab_type"] = it.value }
        training_id?.let { hashMap["training_id"] = it }
    }
}

/**
 * Shares its four parameters with event 1113 below. Only the id and name differ.
 */
class V3ClkPsycCbtDetailDetailtabRecommend(detailtab_type: Records.PTDetailtabType?, training_id: String?, practice_type: Records.PTPracticeType?, sku_id: String?) : RecordBean() {
    init {
        id = "1112"
        name = "v3_clk_psyc_cbt_detail_detailtab_recommend"
        detailtab_type?.let { hashMap["detailtab_type"] = it.value }
        training_id?.let { hashMap["training_id"] = it }
        practice_type?.let { hashMap["practice_type"] = it.value }
        sku_id?.let { hashMap["sku_id"] = it }
    }
}

class V3ClkExpoPsycCbtDetailDetailtabRecommend(detailtab_type: Records.PTDetailtabType?, training_id: String?, practice_type: Records.PTPracticeType?, sku_id: String?) : RecordBean() {
    init {
        id = "1113"
        name = "v3_clk_expo_psyc_cbt_detail_detailtab_recommend"
        detailtab_type?.let { hashMap["detailtab_type"] = it.value }
        training_id?.let { hashMap["training_id"] = it }
        practice_type?.let { hashMap["practice_type"] = it.value }
        sku_id?.let { hashMap["sku_id"] = it }
    }
}

/**
 * The like event records detailbuy_type in the same way as the buy events that follow.
 */
class V3ClkPsycCbtDetailLike(training_id: String?, detailbuy_type: Records.PTDetailbuyType?) : RecordBean() {
    init {
        id = "1114"
        name = "v3_clk_psyc_cbt_detail_like"
        training_id?.let { hashMap["training_id"] = it }
        detailbuy_type?.let { hashMap["detailbuy_type"] = it.value }
    }
}

class V3ClkPsycCbtDetailBuy(training_id: String?, detailbuy_type: Records.PTDetailbuyType?) : RecordBean() {
    init {
        id = "1115"
        name = "v3_clk_psyc_cbt_detail_buy"
        training_id?.let { hashMap["training_id"] = it }
        detailbuy_type?.let { hashMap["detailbuy_type"] = it.value }
    }
}

class V3ClkPsycCbtDetailBuyConfirm(training_id: String?, detailbuy_type: Records.PTDetailbuyType?) : RecordBean() {
    init {
        id = "1116"
        name = "v3_clk_psyc_cbt_detail_buy_confirm"
        training_id?.let { hashMap["training_id"] = it }
        detailbuy_type?.let { hashMap["detailbuy_type"] = it.value }
    }
}

class V3ClkPsycCbtDetailIntroUnfold(training_id: String?, filter_type: Records.PTFilterType?) : RecordBean() {
    init {
        id = "1117"
        name = "v3_clk_psyc_cbt_detail_intro_unfold"
        training_id?.let { hashMap["training_id"] = it }
        filter_type?.let { hashMap["filter_type"] = it.value }
    }
}

class V3ClkPsycCbtDetailDirectoryicon(training_id: String?, filter_type: Records.PTFilterType?) : RecordBean() {
    init {
        id = "1118"
        name = "v3_clk_psyc_cbt_detail_directoryicon"
        training_id?.let { hashMap["training_id"] = it }
        filter_type?.let { hashMap["filter_type"] = it.value }
    }
}

/**
 * Click and view of the training comment section (1119, 1120) both carry only training_id. Unlike
 * the camp versions, there is no lesson id.
 */
class V3ClkPsycCbtDetailComment(training_id: String?) : RecordBean() {
    init {
        id = "1119"
        name = "v3_clk_psyc_cbt_detail_comment"
        training_id?.let { hashMap["training_id"] = it }
    }
}

class V3ViewPsycCbtDetailComment(training_id: String?) : RecordBean() {
    init {
        id = "1120"
        name = "v3_view_psyc_cbt_detail_comment"
        training_id?.let { hashMap["training_id"] = it }
    }
}
}
