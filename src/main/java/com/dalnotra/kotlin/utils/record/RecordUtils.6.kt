package com.dalnotra.kotlin.utils.record

import com.dalnotra.kotlin.commom.enums.Records

/**
 * Each nested class describes one event as a fixed id and name, plus optional parameters in the
 * inherited hashMap. Every class sets only constants and its own arguments in init, so two
 * instances built from the same arguments hold the same data. Across this object the ids run
 * upward from 383 to 465 without repeats, so a new event should take a number not already used
 * here.
 */
object RecordUtils {

    class ClkDiscoverPartnerCallRevealid() : RecordBean() {
        init {
            // The id is a string literal, not a number, and is paired with the snake_case name on
            // the next line. Both are assigned in init, so each instance carries its own copy and
            // no shared state is needed.
            id = "383"
            name = "clk_discover_partner_call_revealid"
        }
    }

    /**点击跳过*/
    class ClkDiscoverPartnerEvaluSkip() : RecordBean() {
        init {
            id = "384"
            name = "clk_discover_partner_evalu_skip"
        }
    }

    /**点击评价前原因*/
    class ClkDiscoverPartnerEvaluBlack(answer_type: String?) : RecordBean() {
        init {
            id = "385"
            name = "clk_discover_partner_evalu_black"
            // A null answer_type adds no key at all, rather than storing a null value. A receiver
            // of hashMap therefore sees no difference between a null argument and a class that has
            // no such parameter. The same pattern applies to every nullable argument below.
            if (answer_type != null) hashMap["answer_type"] = answer_type
        }
    }

    /**点击警告 上 响了几声才接分组*/
    class ClkDiscoverPartnerAlertUp() : RecordBean() {
        init {
            id = "386"
            name = "clk_discover_partner_alert_up"
        }
    }

    /**点击警告 下 对方多久才接分组*/
    class ClkDiscoverPartnerAlertDown() : RecordBean() {
        init {
            id = "387"
            name = "clk_discover_partner_alert_down"
        }
    }

    /**滚动页面二级展示页签
     * 和页签id
     * */
    class ClkDiscoverVoiceMainType(cate_id: String?) : RecordBean() {
        init {
            id = "388"
            name = "clk_discover_voice_main_type"
            if (cate_id != null) hashMap["cate_id"] = cate_id
        }
    }

    /**点击页面添加定时关闭
     * */
    class ClkDiscoverVoicePlayTiming() : RecordBean() {
        init {
            // The ids jump from 388 to 393 here. Numbers 389 to 392 are not used by any class in
            // this object, so taking one of them would not clash with anything shown.
            id = "393"
            name = "clk_discover_voice_play_timing"
        }
    }

    /**点击分享
     * 和内容ID
     * */
    class ClkDiscoverVoicePlayShare(voice_id: String?) : RecordBean() {
        init {
            id = "394"
            name = "clk_discover_voice_play_share"
            if (voice_id != null) hashMap["voice_id"] = voice_id
        }
    }

    /**点击滚动和内容id
     * */
    class ClkDiscoverFlipPlayFinish(flip_id: String?) : RecordBean() {
        init {
            id = "395"
            name = "clk_discover_flip_play_finish"
            if (flip_id != null) hashMap["flip_id"] = flip_id
        }
    }

    /**点击滚动和内容id
     * */
    class ClkDiscoverFlipPlayBack(flip_id: String?) : RecordBean() {
        init {
            id = "396"
            name = "clk_discover_flip_play_back"
            if (flip_id != null) hashMap["flip_id"] = flip_id
        }
    }

    /**点击选择和内容id
     * */
    class ClkDiscoverBreaMainMusic(music_id: String?) : RecordBean() {
        init {
            id = "397"
            name = "clk_discover_brea_main_music"
            if (music_id != null) hashMap["music_id"] = music_id
        }
    }

    /**选择音乐timing
     * 和内容id
     * */
    class ClkDiscoverBreaTimingClose(time: String?, brea_id: String?) : RecordBean() {
        init {
            id = "398"
            name = "clk_discover_brea_timing_close"
            // The two keys are checked separately. An event can carry time only, brea_id only,
            // both or neither. time is stored exactly as the caller passes it, with no formatting
            // or unit applied.
            if (time != null) hashMap["time"] = time
            if (brea_id != null) hashMap["brea_id"] = brea_id
        }
    }

    /**点击放松页测试我的偏好
     * */
    class ClkDiscoverEasytestMainMyfavor() : RecordBean() {
        init {
            id = "399"
            name = "clk_discover_easytest_main_myfavor"
        }
    }

    /**点击选择和内容id
     * */
    class ClkDiscoverGameBubbleMainMusic(music_id: String?) : RecordBean() {
        init {
            id = "400"
            name = "clk_discover_game_bubble_main_music"
            if (music_id != null) hashMap["music_id"] = music_id
        }
    }

    /**内容id
     * */
    class ClkPracticeCbtTrainingDetailIntro(training_id: String?) : RecordBean() {
        init {
            id = "401"
            name = "clk_practice_cbt_training_detail_intro"
            if (training_id != null) hashMap["training_id"] = training_id
        }
    }

    /**内容id课程类型
     * 点击展开
     * */
    class ClkPracticeCbtTrainingDetailIntroUnfold(training_id: String?, sku_type: Records.PTSkuType?) : RecordBean() {
        init {
            id = "402"
            name = "clk_practice_cbt_training_detail_intro_unfold"
            if (training_id != null) hashMap["training_id"] = training_id
            // The map receives sku_type.value, not the enum constant itself. What is reported
            // follows that property, so renaming a Records.PTSkuType constant leaves the stored
            // string unchanged as long as its value is unchanged.
            if (sku_type != null) hashMap["sku_type"] = sku_type.value
        }
    }

    /**点击分享到群聊或好友
     * 内容ID和子任务id
     * */
    class ClkPracticeCbtFinishcardSharewechat(training_id: String?, child_id: String?) : RecordBean() {
        init {
            id = "403"
            name = "clk_practice_cbt_finishcard_sharewechat"
            if (training_id != null) hashMap["training_id"] = training_id
            if (child_id != null) hashMap["child_id"] = child_id
        }
    }

    /**分享朋友圈和子任务id
     * */
    class ClkPracticeCbtFinishcardShareyueshi(training_id: String?, child_id: String?) : RecordBean() {
        init {
            id = "404"
            name = "clk_practice_cbt_finishcard_shareyueshi"
            if (training_id != null) hashMap["training_id"] = training_id
            if (child_id != null) hashMap["child_id"] = child_id
        }
    }

    /**点击保存和内容id子任务id
     * */
    class ClkPracticeCbtFinishcardSave(training_id: String?, child_id: String?) : RecordBean() {
        init {
            id = "405"
            name = "clk_practice_cbt_finishcard_save"
            if (training_id != null) hashMap["training_id"] = training_id
            if (child_id != null) hashMap["child_id"] = child_id
        }
    }

    /**点击分享到群聊或好友
     * 内容ID和子任务id
     * */
    class ClkPracticeCbtCertificateSharewechat(training_id: String?, child_id: String?) : RecordBean() {
        init {
            id = "406"
            name = "clk_practice_cbt_certificate_sharewechat"
            if (training_id != null) hashMap["training_id"] = training_id
            if (child_id != null) hashMap["child_id"] = child_id
        }
    }

    /**点击发布问题和测评ID
     * 和测评类型
     * */
    class ClkPracticeTestDetailComment(test_id: String?, testtype_id: String?) : RecordBean() {
        init {
            id = "407"
            name = "clk_practice_test_detail_comment"
            if (test_id != null) hashMap["test_id"] = test_id
            if (testtype_id != null) hashMap["testtype_id"] = testtype_id
        }
    }

    /**点击代查看分享相似测试和测评ID
     * 和测评类型
     * */
    class ClkPracticeTestDetailRecommend(test_id: String?, testtype_id: String?) : RecordBean() {
        init {
            id = "408"
            name = "clk_practice_test_detail_recommend"
            if (test_id != null) hashMap["test_id"] = test_id
            if (testtype_id != null) hashMap["testtype_id"] = testtype_id
        }
    }

    /**点击展示页签和内容id
     * 页签类型
     * */
    class ClkPracticeMediDetailIntro(series_id: String?, tabtype: Records.PTTabtype?) : RecordBean() {
        init {
            id = "409"
            name = "clk_practice_medi_detail_intro"
            if (series_id != null) hashMap["series_id"] = series_id
            // As with sku_type, only tabtype.value is put into the map. A null tabtype leaves
            // series_id as the only possible key.
            if (tabtype != null) hashMap["tabtype"] = tabtype.value
        }
    }

    /**点击发布评论和内容ID
     * */
    class ClkPracticeMediDetailComment(series_id: String?) : RecordBean() {
        init {
            id = "410"
            name = "clk_practice_medi_detail_comment"
            if (series_id != null) hashMap["series_id"] = series_id
        }
    }

    /**点击相似会话
     * 内容id
     * */
    class ClkPracticeMediDetailRecommend(series_id: String?) : RecordBean() {
        init {
            id = "411"
            name = "clk_practice_medi_detail_recommend"
            if (series_id != null) hashMap["series_id"] = series_id
        }
    }

    /**点击展开评论
     * 和内容id
     * */
    class ClkPracticeMediDetailCommentUnfold(series_id: String?, medi_comment_id: String?) : RecordBean() {
        init {
            id = "412"
            name = "clk_practice_medi_detail_comment_unfold"
            if (series_id != null) hashMap["series_id"] = series_id
            if (medi_comment_id != null) hashMap["medi_comment_id"] = medi_comment_id
        }
    }

    /**点击收起
     * 和内容id
     * */
    class ClkPracticeMediDetailCommentFold(series_id: String?, medi_comment_id: String?) : RecordBean() {
        init {
            id = "413"
            name = "clk_practice_medi_detail_comment_fold"
            if (series_id != null) hashMap["series_id"] = series_id
            if (medi_comment_id != null) hashMap["medi_comment_id"] = medi_comment_id
        }
    }

    /**点击列表
     * 和内容ID
     * */
    class ClkPracticeCbtTrainingDetailMenu(training_id: String?) : RecordBean() {
        init {
            id = "414"
            name = "clk_practice_cbt_training_detail_menu"
            if (training_id != null) hashMap["training_id"] = training_id
        }
    }

    /**点击发布评论
     * 和内容id
     * */
    class ClkPracticeCbtTrainingDetailComment(training_id: String?) : RecordBean() {
        init {
            id = "415"
            name = "clk_practice_cbt_training_detail_comment"
            if (training_id != null) hashMap["training_id"] = training_id
        }
    }

    /**点击收起
     * 和内容id
     * */
    class ClkPracticeCbtTrainingDetailIntroFold(training_id: String?, sku_type: Records.PTSkuType?) : RecordBean() {
        init {
            id = "416"
            name = "clk_practice_cbt_training_detail_intro_fold"
            if (training_id != null) hashMap["training_id"] = training_id
            if (sku_type != null) hashMap["sku_type"] = sku_type.value
        }
    }

    /**点击展开
     * 和内容id
     * */
    class ClkPracticeTestDetailCommentUnfold(test_id: String?, test_comment_id: String?) : RecordBean() {
        init {
            id = "417"
            name = "clk_practice_test_detail_comment_unfold"
            if (test_id != null) hashMap["test_id"] = test_id
            if (test_comment_id != null) hashMap["test_comment_id"] = test_comment_id
        }
    }

    /**点击收起
     * 和内容id
     * */
    class ClkPracticeTestDetailCommentFold(test_id: String?, test_comment_id: String?) : RecordBean() {
        init {
            id = "418"
            name = "clk_practice_test_detail_comment_fold"
            if (test_id != null) hashMap["test_id"] = test_id
            if (test_comment_id != null) hashMap["test_comment_id"] = test_comment_id
        }
    }

    /**点击菜单中的分享到微信
     * 含有tabname
     * 附带参数content_id
     * */
    class ClkComMainCellMoreWechat(tabname: Records.PTMainTabname?, content_id: String?) : RecordBean() {
        init {
            id = "419"
            name = "clk_com_main_cell_more_wechat"
            // tabname is stored through its value, while content_id is stored as given. Either key
            // may be absent on its own.
            if (tabname != null) hashMap["tabname"] = tabname.value
            if (content_id != null) hashMap["content_id"] = content_id
        }
    }

    /**点击照片图标按钮*/
    class ClkComMomentsPicBar() : RecordBean() {
        init {
            id = "420"
            name = "clk_com_moments_pic_bar"
        }
    }

    /**点击照片icon按钮*/
    class ClkComMomentsPicIcon() : RecordBean() {
        init {
            id = "421"
            name = "clk_com_moments_pic_icon"
        }
    }

    /**点击编辑组件*/
    class ClkComMomentsPicEdit() : RecordBean() {
        init {
            id = "422"
            name = "clk_com_moments_pic_edit"
        }
    }

    /**点击话题图标按钮*/
    class ClkComMomentsTopicBar() : RecordBean() {
        init {
            id = "423"
            name = "clk_com_moments_topic_bar"
        }
    }

    /**点击话题icon按钮*/
    class ClkComMomentsTopicIcon() : RecordBean() {
        init {
            id = "424"
            name = "clk_com_moments_topic_icon"
        }
    }

    /**点击投票图标按钮*/
    class ClkComMomentsVoteBar() : RecordBean() {
        init {
            id = "425"
            name = "clk_com_moments_vote_bar"
        }
    }

    /**点击投票icon*/
    class ClkComMomentsVoteIcon() : RecordBean() {
        init {
            id = "426"
            name = "clk_com_moments_vote_icon"
        }
    }

    /**点击训练图标按钮*/
    class ClkComMomentsTrainBar() : RecordBean() {
        init {
            id = "427"
            name = "clk_com_moments_train_bar"
        }
    }

    /**点击训练icon*/
    class ClkComMomentsTrainIcon() : RecordBean() {
        init {
            id = "428"
            name = "clk_com_moments_train_icon"
        }
    }

    /**点击顶部返回*/
    class ClkComMomentsExitTop(exit_status: Records.PTExitStatus?) : RecordBean() {
        init {
            id = "429"
            name = "clk_com_moments_exit_top"
            // exit_status is the only parameter of this event. When it is null, the event carries
            // an empty parameter map.
            if (exit_status != null) hashMap["exit_status"] = exit_status.value
        }
    }

    /**
     * This class and the next two carry no parameters. Only the name suffix (save, discard,
     * cancel) separates them from each other and from ClkComMomentsExitTop above.
     */
    class ClkComMomentsExitTopSave() : RecordBean() {
        init {
            id = "430"
            name = "clk_com_moments_exit_top_save"
        }
    }

    class ClkComMomentsExitTopDiscard() : RecordBean() {
        init {
            id = "431"
            name = "clk_com_moments_exit_top_discard"
        }
    }

    class ClkComMomentsExitTopCancel() : RecordBean() {
        init {
            id = "432"
            name = "clk_com_moments_exit_top_cancel"
        }
    }

    /**点击底部返回*/
    class ClkComMomentsExitBottom() : RecordBean() {
        init {
            id = "433"
            name = "clk_com_moments_exit_bottom"
        }
    }

    /**点击顶部返回*/
    class ClkComDairyExitTop() : RecordBean() {
        init {
            id = "434"
            name = "clk_com_dairy_exit_top"
        }
    }

    /**点击发布按钮*/
    class ClkComMomentsPub() : RecordBean() {
        init {
            id = "435"
            name = "clk_com_moments_pub"
        }
    }

    /**点击底部返回*/
    class ClkComDairyExitBottom() : RecordBean() {
        init {
            id = "436"
            name = "clk_com_dairy_exit_bottom"
        }
    }

    /**点击发布按钮*/
    class ClkComDairyPub() : RecordBean() {
        init {
            id = "437"
            name = "clk_com_dairy_pub"
        }
    }

    /**点击发布话题*/
    class ClkComMainPublishTopic() : RecordBean() {
        init {
            id = "438"
            name = "clk_com_main_publish_topic"
        }
    }

    /**长按复制*/
    class HoldComPostCopy() : RecordBean() {
        init {
            id = "439"
            name = "hold_com_post_copy"
        }
    }

    /**点击复制*/
    class ClkComPostCopy() : RecordBean() {
        init {
            id = "440"
            name = "clk_com_post_copy"
        }
    }

    /**点击记录按钮*/
    class ClkComTopicpageMoments() : RecordBean() {
        init {
            // The ids jump from 440 to 443. Numbers 441 and 442 are not used by any class in this
            // object.
            id = "443"
            name = "clk_com_topicpage_moments"
        }
    }

    class ViewTeaMain() : RecordBean() {
        init {
            id = "444"
            name = "view_tea_main"
        }
    }

    class ClkTeaMainAgreement() : RecordBean() {
        init {
            id = "445"
            name = "clk_tea_main_agreement"
        }
    }

    class ClkTeaMainIntro() : RecordBean() {
        init {
            id = "446"
            name = "clk_tea_main_intro"
        }
    }

    class ClkTeaMainMore() : RecordBean() {
        init {
            id = "447"
            name = "clk_tea_main_more"
        }
    }

    class ClkTeaMainCalendar() : RecordBean() {
        init {
            id = "448"
            name = "clk_tea_main_calendar"
        }
    }

    class ClkTeaMainToday() : RecordBean() {
        init {
            id = "449"
            name = "clk_tea_main_today"
        }
    }

    /**date_id*/
    class ExpoTeaMainDate(date_id: String?) : RecordBean() {
        init {
            id = "450"
            name = "expo_tea_main_date"
            // The key "date_id" matches the one used by ClkTeaMainDate below. An exposure and a
            // click on the same date therefore carry the same key and value.
            if (date_id != null) hashMap["date_id"] = date_id
        }
    }

    /**date_id*/
    class ClkTeaMainDate(date_id: String?) : RecordBean() {
        init {
            id = "451"
            name = "clk_tea_main_date"
            if (date_id != null) hashMap["date_id"] = date_id
        }
    }

    /**type_id*/
    class ExpoTeaMainType(type_id: String?) : RecordBean() {
        init {
            id = "452"
            name = "expo_tea_main_type"
            // The key "type_id" matches the one used by ClkTeaMainType. Keep the two keys
            // identical if either one is renamed.
            if (type_id != null) hashMap["type_id"] = type_id
        }
    }

    /**type_id*/
    class ClkTeaMainType(type_id: String?) : RecordBean() {
        init {
            id = "453"
            name = "clk_tea_main_type"
            if (type_id != null) hashMap["type_id"] = type_id
        }
    }

    /**tea_id*/
    class ExpoTeaMainRegister(tea_id: String?) : RecordBean() {
        init {
            id = "454"
            name = "expo_tea_main_register"
            // The key "tea_id" is repeated across most of the events that follow. Renaming it in
            // one class would make that event's parameter differ from the others.
            if (tea_id != null) hashMap["tea_id"] = tea_id
        }
    }

    /**tea_id*/
    class ClickTeaMainRegister(tea_id: String?) : RecordBean() {
        init {
            id = "455"
            // This name starts with "click_", while most events here start with "clk_". The class
            // name follows the string, and changing the string would change the name that this
            // event reports.
            name = "click_tea_main_register"
            if (tea_id != null) hashMap["tea_id"] = tea_id
        }
    }

    /**tea_id*/
    class ClkTeaAgreementAgree(tea_id: String?) : RecordBean() {
        init {
            id = "456"
            name = "clk_tea_agreement_agree"
            if (tea_id != null) hashMap["tea_id"] = tea_id
        }
    }

    /**tea_id、tabname_type*/
    class ClkTeaDetailTabname(tea_id: String?, tabname_type: Records.PTTeaDetailTabnameType?) : RecordBean() {
        init {
            id = "457"
            name = "clk_tea_detail_tabname"
            if (tea_id != null) hashMap["tea_id"] = tea_id
            // tabname_type is reduced to its value before it is stored. tea_id and tabname_type
            // are checked independently.
            if (tabname_type != null) hashMap["tabname_type"] = tabname_type.value
        }
    }

    /**tea_id*/
    class ExpoTeaDetailHighlight(tea_id: String?) : RecordBean() {
        init {
            id = "458"
            name = "expo_tea_detail_highlight"
            if (tea_id != null) hashMap["tea_id"] = tea_id
        }
    }

    /**tea_id*/
    class ClickTeaDetailHighlight(tea_id: String?) : RecordBean() {
        init {
            id = "459"
            name = "click_tea_detail_highlight"
            if (tea_id != null) hashMap["tea_id"] = tea_id
        }
    }

    /**tea_id、time*/
    class ClickTeaCallSandianQuit(tea_id: String?, time: String?) : RecordBean() {
        init {
            id = "460"
            name = "click_tea_call_sandian_quit"
            if (tea_id != null) hashMap["tea_id"] = tea_id
            // time is kept as the caller's string, with no parsing or unit conversion. If it is
            // null, only tea_id can appear.
            if (time != null) hashMap["time"] = time
        }
    }

    /**tea_id*/
    class ClickTeaCallDisclose(tea_id: String?) : RecordBean() {
        init {
            id = "461"
            name = "click_tea_call_disclose"
            if (tea_id != null) hashMap["tea_id"] = tea_id
        }
    }

    /**tea_id、disclose_popup*/
    class ClickTeaCallDisclosePopup(tea_id: String?, disclose_popup: Records.PTPopupType?) : RecordBean() {
        init {
            id = "462"
            name = "click_tea_call_disclose_popup"
            if (tea_id != null) hashMap["tea_id"] = tea_id
            // disclose_popup uses Records.PTPopupType, the same type that microphone_popup uses
            // below. Both maps therefore store values drawn from the same set under different
            // keys.
            if (disclose_popup != null) hashMap["disclose_popup"] = disclose_popup.value
        }
    }

    /**tea_id*/
    class ClickTeaCallMicrophone(tea_id: String?) : RecordBean() {
        init {
            id = "463"
            name = "click_tea_call_microphone"
            if (tea_id != null) hashMap["tea_id"] = tea_id
        }
    }

    /**tea_id、microphone_popup*/
    class ClickTeaCallMicrophonePopup(tea_id: String?, microphone_popup: Records.PTPopupType?) : RecordBean() {
        init {
            id = "464"
            name = "click_tea_call_microphone_popup"
            if (tea_id != null) hashMap["tea_id"] = tea_id
            // The key here is "microphone_popup", not "disclose_popup". The type is shared with
            // the disclose event, but the key is not.
            if (microphone_popup != null) hashMap["microphone_popup"] = microphone_popup.value
        }
    }

    /**tea_id*/
    class ViewTeaCallSharewishes(tea_id: String?) : RecordBean() {
        init {
            id = "465"
            name = "view_tea_call_sharewishes"
            // Unlike the other tea events, this name starts with "view_". Only tea_id is attached,
            // and only when it is not null.
            if (tea_id != null) hashMap["tea_id"] = tea_id
        }
    }

}
