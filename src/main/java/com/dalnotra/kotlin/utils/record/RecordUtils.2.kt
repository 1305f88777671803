package com.dalnotra.kotlin.utils.record

import com.dalnotra.kotlin.commom.enums.Records

// Nested record classes, each one setting its event id and name and adding its optional
// parameters to the record's map.
class RecordUtils {

    /**
     * type is the only non-nullable parameter in this file, so every ViewComPost carries a "type"
     * entry. content_id and topic_id are added only when they are given.
     */
    class ViewComPost(type: Records.PTPostType, content_id: String?, topic_id: String?) : RecordBean() {
        init {
            // Ids are kept as strings, so "100" and "56" compare as text, not as numbers. Every
            // record in this class has a different id, and a new record needs an id not used here.
            id = "56"
            // The name string is used exactly as written. Changing its spelling or case gives a
            // different event name for the same id.
            name = "view_com_post"
            // The enum goes in through its value property, not the constant itself. Renaming a
            // constant leaves the recorded value as it is; changing value does not.
            hashMap["type"] = type.value
            // A null argument adds no key at all rather than a null entry. An empty string is not
            // null, so it is stored under its key.
            if (content_id != null) {
                // Each map key matches the parameter name. Renaming a key changes the field name
                // that is recorded, even if the parameter keeps its name.
                hashMap["content_id"] = content_id
            }
            if (topic_id != null) {
                hashMap["topic_id"] = topic_id
            }
        }
    }

    /**
     * This record takes no parameters, so init adds nothing to hashMap beyond what RecordBean sets
     * up.
     */
    class ClkDiscoverCounselingMyprofile : RecordBean() {
        init {
            id = "57"
            // id and name are set in init, which runs after the RecordBean constructor. Values
            // assigned in RecordBean are therefore replaced here.
            name = "clk_discover_counseling_myprofile"
        }
    }

    /**
     * All three parameters are optional. With all of them null, the map gets no entries from this
     * record, the same as a record with no parameters.
     */
    class ClkPracticeMainMyContinue(mini_id: String?, training_id: String?, prabutton_type: Records.PTPrabuttonType?) : RecordBean() {
        init {
            id = "58"
            name = "clk_practice_main_my_continue"
            if (mini_id != null) {
                hashMap["mini_id"] = mini_id
            }
            if (training_id != null) {
                hashMap["training_id"] = training_id
            }
            if (prabutton_type != null) {
                // Only this parameter is enum-typed. mini_id and training_id pass through as
                // strings without any check.
                hashMap["prabutton_type"] = prabutton_type.value
            }
        }
    }

    class ClkDiscoverCounselingMailbox : RecordBean() {
        init {
            id = "59"
            name = "clk_discover_counseling_mailbox"
        }
    }

    /**
     * The ids here do not run without gaps; 61 follows 59. Each one is a fixed value tied to its
     * name, not a position in a sequence.
     */
    class ClkPracticeTestMainTag(testtype_id: String?) : RecordBean() {
        init {
            id = "61"
            name = "clk_practice_test_main_tag"
            if (testtype_id != null) {
                hashMap["testtype_id"] = testtype_id
            }
        }
    }

    class ViewComHomepage(isme: String?) : RecordBean() {
        init {
            id = "62"
            name = "view_com_homepage"
            if (isme != null) {
                hashMap["isme"] = isme
            }
        }
    }

    class ClkDiscoverCounselingAgreementAgree : RecordBean() {
        init {
            id = "63"
            name = "clk_discover_counseling_agreement_agree"
        }
    }

    class ClkPracticeTestMainMytest : RecordBean() {
        init {
            id = "64"
            name = "clk_practice_test_main_mytest"
        }
    }

    /**
     * The two entries do not depend on each other. A record may carry plantype_id without mini_id,
     * or the other way round.
     */
    class ClkPracticeCbtListTypeMini(plantype_id: String?, mini_id: String?) : RecordBean() {
        init {
            id = "65"
            name = "clk_practice_cbt_list_type_mini"
            if (plantype_id != null) {
                hashMap["plantype_id"] = plantype_id
            }
            if (mini_id != null) {
                hashMap["mini_id"] = mini_id
            }
        }
    }

    /**
     * counselingagree_type is stored by its value when present and left out when null.
     */
    class ClkDiscoverCounselingClaimQuestions(counselingagree_type: Records.PTCounselingagreeType?) : RecordBean() {
        init {
            id = "66"
            name = "clk_discover_counseling_claim_questions"
            if (counselingagree_type != null) {
                hashMap["counselingagree_type"] = counselingagree_type.value
            }
        }
    }

    class ClkPracticeTestMainHighlightTest(test_id: String?) : RecordBean() {
        init {
            id = "67"
            name = "clk_practice_test_main_highlight_test"
            if (test_id != null) {
                hashMap["test_id"] = test_id
            }
        }
    }

    class ClkPracticeCbtListTag(plantype_id: String?) : RecordBean() {
        init {
            id = "68"
            name = "clk_practice_cbt_list_tag"
            if (plantype_id != null) {
                hashMap["plantype_id"] = plantype_id
            }
        }
    }

    class ExpoPracticeTestFlow(test_id: String?) : RecordBean() {
        init {
            id = "69"
            name = "expo_practice_test_flow"
            if (test_id != null) {
                hashMap["test_id"] = test_id
            }
        }
    }

    /**
     * rank_type and test_type are plain strings, not enums as sku_type and end_type are elsewhere.
     * Whatever text the caller passes is stored unchanged.
     */
    class ClkDiscoverEasytestMainTest(test_id: String?, rank_type: String?, test_type: String?) : RecordBean() {
        init {
            id = "70"
            name = "clk_discover_easytest_main_test"
            if (test_id != null) {
                hashMap["test_id"] = test_id
            }
            if (rank_type != null) {
                hashMap["rank_type"] = rank_type
            }
            if (test_type != null) {
                hashMap["test_type"] = test_type
            }
        }
    }

    class ClkDiscoverEasytestMainMoretest : RecordBean() {
        init {
            id = "71"
            name = "clk_discover_easytest_main_moretest"
        }
    }

    class ClkPracticeTestFlow(test_id: String?) : RecordBean() {
        init {
            id = "72"
            name = "clk_practice_test_flow"
            if (test_id != null) {
                hashMap["test_id"] = test_id
            }
        }
    }

    class ExpoDiscoverEasytestMain(test_id: String?) : RecordBean() {
        init {
            id = "73"
            name = "expo_discover_easytest_main"
            if (test_id != null) {
                hashMap["test_id"] = test_id
            }
        }
    }

    /**
     * This record takes the same plantype_id key as ClkPracticeCbtListTypeMini, but its second key
     * is training_id instead of mini_id.
     */
    class ClkPracticeCbtListTypeTraining(plantype_id: String?, training_id: String?) : RecordBean() {
        init {
            id = "74"
            name = "clk_practice_cbt_list_type_training"
            if (plantype_id != null) {
                hashMap["plantype_id"] = plantype_id
            }
            if (training_id != null) {
                hashMap["training_id"] = training_id
            }
        }
    }

    /**
     * This record has no parameters. Its name is a single word with no underscore prefix.
     */
    class Appstart : RecordBean() {
        init {
            id = "75"
            name = "appstart"
        }
    }

    class ClkDiscoverCounselingMailtypeStartwriting(mailtype_id: String?) : RecordBean() {
        init {
            id = "76"
            name = "clk_discover_counseling_mailtype_startwriting"
            if (mailtype_id != null) {
                hashMap["mailtype_id"] = mailtype_id
            }
        }
    }

    class ViewMinePracticeCbt : RecordBean() {
        init {
            id = "77"
            name = "view_mine_practice_cbt"
        }
    }

    class ViewPracticeCbtListTrainingMenu(plantype_id: String?) : RecordBean() {
        init {
            id = "78"
            name = "view_practice_cbt_list_training_menu"
            if (plantype_id != null) {
                hashMap["plantype_id"] = plantype_id
            }
        }
    }

    class ViewDiscoverGameBubbleNewpage(visual_id: String?) : RecordBean() {
        init {
            id = "79"
            name = "view_discover_game_bubble_newpage"
            if (visual_id != null) {
                hashMap["visual_id"] = visual_id
            }
        }
    }

    class ViewPracticeCbtListMiniMenu(plantype_id: String?) : RecordBean() {
        init {
            id = "80"
            name = "view_practice_cbt_list_mini_menu"
            if (plantype_id != null) {
                hashMap["plantype_id"] = plantype_id
            }
        }
    }

    class ClkDiscoverCounselingWritingBack : RecordBean() {
        init {
            id = "81"
            name = "clk_discover_counseling_writing_back"
        }
    }

    class ClkDiscoverCounselingWritingFinish : RecordBean() {
        init {
            id = "82"
            name = "clk_discover_counseling_writing_finish"
        }
    }

    /**
     * end_type is stored through its value and page_id as given. Either one may be absent on its
     * own.
     */
    class Append(end_type: Records.PTEndType?, page_id: String?) : RecordBean() {
        init {
            id = "83"
            name = "append"
            if (end_type != null) {
                hashMap["end_type"] = end_type.value
            }
            if (page_id != null) {
                hashMap["page_id"] = page_id
            }
        }
    }

    class ClkDiscoverGameBubbleChange(visual_id: String?) : RecordBean() {
        init {
            id = "84"
            name = "clk_discover_game_bubble_change"
            if (visual_id != null) {
                hashMap["visual_id"] = visual_id
            }
        }
    }

    class ClkDiscoverCounselingWritingFinishSend : RecordBean() {
        init {
            id = "85"
            name = "clk_discover_counseling_writing_finish_send"
        }
    }

    class ClkPracticeCbtTraining(training_id: String?) : RecordBean() {
        init {
            id = "86"
            name = "clk_practice_cbt_training"
            if (training_id != null) {
                hashMap["training_id"] = training_id
            }
        }
    }

    class ClkPracticeTestListTag(testtype_id: String?) : RecordBean() {
        init {
            id = "87"
            name = "clk_practice_test_list_tag"
            if (testtype_id != null) {
                hashMap["testtype_id"] = testtype_id
            }
        }
    }

    class ClkDiscoverCounselingWritingFinishSendCharge : RecordBean() {
        init {
            id = "88"
            name = "clk_discover_counseling_writing_finish_send_charge"
        }
    }

    class ExpoPracticeCbtTrainingFlow(training_id: String?) : RecordBean() {
        init {
            id = "89"
            name = "expo_practice_cbt_training_flow"
            if (training_id != null) {
                hashMap["training_id"] = training_id
            }
        }
    }

    class ClkDiscoverGameBubblePop(visual_id: String?) : RecordBean() {
        init {
            id = "90"
            name = "clk_discover_game_bubble_pop"
            if (visual_id != null) {
                hashMap["visual_id"] = visual_id
            }
        }
    }

    class ClkDiscoverVoiceNoise : RecordBean() {
        init {
            id = "91"
            name = "clk_discover_voice_noise"
        }
    }

    class ClkPracticeCbtTrainingFlow(training_id: String?) : RecordBean() {
        init {
            id = "92"
            name = "clk_practice_cbt_training_flow"
            if (training_id != null) {
                hashMap["training_id"] = training_id
            }
        }
    }

    class ClkPracticeMainPlanMypractice : RecordBean() {
        init {
            id = "93"
            name = "clk_practice_main_plan_mypractice"
        }
    }

    class ViewPracticeMainPlanMypractice : RecordBean() {
        init {
            id = "94"
            name = "view_practice_main_plan_mypractice"
        }
    }

    class ViewMinePracticeMedi : RecordBean() {
        init {
            id = "95"
            name = "view_mine_practice_medi"
        }
    }

    class ClkDiscoverVoiceMainTypeNoise(voice_id: String?, voicegroup_id: String?) : RecordBean() {
        init {
            id = "96"
            name = "clk_discover_voice_main_type_noise"
            if (voice_id != null) {
                hashMap["voice_id"] = voice_id
            }
            if (voicegroup_id != null) {
                hashMap["voicegroup_id"] = voicegroup_id
            }
        }
    }

    /**
     * This is the parameter order callers must follow: training_id first, then sku_type.
     */
    class ViewPracticeCbtTrainingDetail(training_id: String?,
     sku_type: Records.PTSkuType?) : RecordBean() {
        init {
            id = "98"
            name = "view_practice_cbt_training_detail"
            if (training_id != null) {
                hashMap["training_id"] = training_id
            }
            if (sku_type != null) {
                hashMap["sku_type"] = sku_type.value
            }
        }
    }

    class ViewPracticeTestList : RecordBean() {
        init {
            id = "99"
            name = "view_practice_test_list"
        }
    }

    class ClkDiscoverVoicePlayFavor(voice_id: String?) : RecordBean() {
        init {
            id = "100"
            name = "clk_discover_voice_play_favor"
            if (voice_id != null) {
                hashMap["voice_id"] = voice_id
            }
        }
    }

    class ViewMinePracticeTest : RecordBean() {
        init {
            id = "101"
            name = "view_mine_practice_test"
        }
    }

    class ClkDiscoverVoicePlayList : RecordBean() {
        init {
            id = "102"
            name = "clk_discover_voice_play_list"
        }
    }

    class ViewMinePracticeCollect : RecordBean() {
        init {
            id = "103"
            name = "view_mine_practice_collect"
        }
    }

    /**
     * training_comment_id is added between training_id and sku_type. All three are optional and
     * are checked one by one.
     */
    class ClkPracticeCbtTrainingDetailCommentLike(training_id: String?, training_comment_id: String?, sku_type: Records.PTSkuType?) : RecordBean() {
        init {
            id = "104"
            name = "clk_practice_cbt_training_detail_comment_like"
            if (training_id != null) {
                hashMap["training_id"] = training_id
            }
            if (training_comment_id != null) {
                hashMap["training_comment_id"] = training_comment_id
            }
            if (sku_type != null) {
                hashMap["sku_type"] = sku_type.value
            }
        }
    }

    class ClkPracticeMainTest : RecordBean() {
        init {
            id = "105"
            name = "clk_practice_main_test"
        }
    }

    /**
     * Unlike the other names here, this one holds upper-case letters, "CBT". It is used as
     * written.
     */
    class ClkPracticeMainCBT : RecordBean() {
        init {
            id = "106"
            name = "clk_practice_main_CBT"
        }
    }

    class ClkPracticeMainMedi : RecordBean() {
        init {
            id = "107"
            name = "clk_practice_main_medi"
        }
    }

    class ClkPracticeCbtTrainingDetailCommentMore(training_id: String?, sku_type: Records.PTSkuType?) : RecordBean() {
        init {
            id = "108"
            name = "clk_practice_cbt_training_detail_comment_more"
            if (training_id != null) {
                hashMap["training_id"] = training_id
            }
            if (sku_type != null) {
                hashMap["sku_type"] = sku_type.value
            }
        }
    }

    class ExpoPracticeMainHot(plan_id: String?) : RecordBean() {
        init {
            id = "109"
            name = "expo_practice_main_hot"
            if (plan_id != null) {
                hashMap["plan_id"] = plan_id
            }
        }
    }

    /**
     * testtype_id and test_id are independent. Passing only test_id gives a map with just that
     * key.
     */
    class ClkPracticeTestListTypeTest(testtype_id: String?, test_id: String?) : RecordBean() {
        init {
            id = "110"
            name = "clk_practice_test_list_type_test"
            if (testtype_id != null) {
                hashMap["testtype_id"] = testtype_id
            }
            if (test_id != null) {
                hashMap["test_id"] = test_id
            }
        }
    }

    class ClkPracticeMainHot(plan_id: String?) : RecordBean() {
        init {
            id = "111"
            name = "clk_practice_main_hot"
            if (plan_id != null) {
                hashMap["plan_id"] = plan_id
            }
        }
    }

    class ViewPracticeMainHot(plan_id: String?) : RecordBean() {
        init {
            id = "112"
            name = "view_practice_main_hot"
            if (plan_id != null) {
                hashMap["plan_id"] = plan_id
            }
        }
    }

    class ClkDiscoverVoiceSleepScene(course_id: String?, lesson_id: String?) : RecordBean() {
        init {
            id = "113"
            name = "clk_discover_voice_sleep_scene"
            if (course_id != null) {
                hashMap["course_id"] = course_id
            }
            if (lesson_id != null) {
                hashMap["lesson_id"] = lesson_id
            }
        }
    }

    /**
     * The parameter order is test_id, then testtype_id. This is the reverse of
     * ClkPracticeTestListTypeTest, though both take two strings, so swapped arguments still
     * compile.
     */
    class ViewPracticeTestDetail(test_id: String?, testtype_id: String?) : RecordBean() {
        init {
            id = "114"
            name = "view_practice_test_detail"
            if (test_id != null) {
                hashMap["test_id"] = test_id
            }
            if (testtype_id != null) {
                hashMap["testtype_id"] = testtype_id
            }
        }
    }

    /**
     * tab is stored as a free string under "tab" when it is non-null.
     */
    class ClkMineMessage(tab: String?) : RecordBean() {
        init {
            id = "115"
            name = "clk_mine_message"
            if (tab != null) {
                hashMap["tab"] = tab
            }
        }
    }

    /**
     * This record uses the same plan_id and plantype_id keys as ExpoPracticeMainPlantypePlan and
     * ViewPracticeMainPlantypePlanDetail. Only the id and name tell them apart.
     */
    class ClkPracticeMainPlantypePlan(plan_id: String?, plantype_id: String?) : RecordBean() {
        init {
            id = "116"
            name = "clk_practice_main_plantype_plan"
            if (plan_id != null) {
                hashMap["plan_id"] = plan_id
            }
            if (plantype_id != null) {
                hashMap["plantype_id"] = plantype_id
            }
        }
    }

    class ViewDiscoverVoiceSleep : RecordBean() {
        init {
            id = "117"
            name = "view_discover_voice_sleep"
        }
    }

    class ExpoPracticeMainPlantypePlan(plan_id: String?, plantype_id: String?) : RecordBean() {
        init {
            id = "118"
            name = "expo_practice_main_plantype_plan"
            if (plan_id != null) {
                hashMap["plan_id"] = plan_id
            }
            if (plantype_id != null) {
                hashMap["plantype_id"] = plantype_id
            }
        }
    }

    class ClkDiscoverVoiceSleep : RecordBean() {
        init {
            id = "119"
            name = "clk_discover_voice_sleep"
        }
    }

    class ViewPracticeMainPlantypePlanDetail(plan_id: String?, plantype_id: String?) : RecordBean() {
        init {
            id = "120"
            name = "view_practice_main_plantype_plan_detail"
            if (plan_id != null) {
                hashMap["plan_id"] = plan_id
            }
            if (plantype_id != null) {
                hashMap["plantype_id"] = plantype_id
            }
        }
    }

    class ClkPracticeTestDetailIntro(test_id: String?, testtype_id: String?) : RecordBean() {
        init {
            id = "121"
            name = "clk_practice_test_detail_intro"
            if (test_id != null) {
                hashMap["test_id"] = test_id
            }
            if (testtype_id != null) {
                hashMap["testtype_id"] = testtype_id
            }
        }
    }

    class ExpoPracticeMainPlantype(plantype_id: String?) : RecordBean() {
        init {
            id = "122"
            name = "expo_practice_main_plantype"
            if (plantype_id != null) {
                hashMap["plantype_id"] = plantype_id
            }
        }
    }

    class ClkPracticeMainPlantype(plantype_id: String?) : RecordBean() {
        init {
            id = "123"
            name = "clk_practice_main_plantype"
            if (plantype_id != null) {
                hashMap["plantype_id"] = plantype_id
            }
        }
    }

    /**
     * The id jumps from 123 to 125 here, so 124 is not taken by any record in this class.
     */
    class ClkDiscoverFlipCard(flip_id: String?) : RecordBean() {
        init {
            id = "125"
            name = "clk_discover_flip_card"
            if (flip_id != null) {
                hashMap["flip_id"] = flip_id
            }
        }
    }

    class ClkPracticeMainPlantypeViewtype : RecordBean() {
        init {
            id = "126"
            name = "clk_practice_main_plantype_viewtype"
        }
    }

    class ClkPracticeMainPlantypePlanlist : RecordBean() {
        init {
            id = "127"
            name = "clk_practice_main_plantype_planlist"
        }
    }

    class ClkDiscoverFlipCardToast : RecordBean() {
        init {
            id = "128"
            name = "clk_discover_flip_card_toast"
        }
    }

    class ClkPracticeTestDetailIntroUnfold(test_id: String?, testtype_id: String?) : RecordBean() {
        init {
            id = "129"
            name = "clk_practice_test_detail_intro_unfold"
            if (test_id != null) {
                hashMap["test_id"] = test_id
            }
            if (testtype_id != null) {
                hashMap["testtype_id"] = testtype_id
            }
        }
    }

    class ViewMineMessageNotice : RecordBean() {
        init {
            id = "130"
            name = "view_mine_message_notice"
        }
    }

    /**
     * plan_rank is a string, so a numeric rank has to be turned into text by the caller. For
     * example, rank 3 would be passed as "3".
     */
    class ClkPracticeMainPlantypeRank(plan_rank: String?) : RecordBean() {
        init {
            id = "131"
            name = "clk_practice_main_plantype_rank"
            if (plan_rank != null) {
                hashMap["plan_rank"] = plan_rank
            }
        }
    }
}
