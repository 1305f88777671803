package com.dalnotra.kotlin.utils.record

import com.dalnotra.kotlin.commom.enums.Records

// Record beans for psychology meditation and test, community space, topic and tea-call events.
// Each bean sets its id and name, then stores its non-null arguments in the inherited hash map.
class RecordUtils {









    /**
     * A null argument is skipped rather than stored, so its key is missing from the map instead of
     * mapping to null. An empty string is not null, so it is still stored.
     */
    class V3ClkPsycMediDetailBuy(series_id:String?, single_id:String?, detailbuy_type:Records.PTDetailbuyType?):
        RecordBean() {
        init {
            // The id and the event name are fixed for this class. Every instance carries the same
            // pair, and only the map contents vary with the arguments.
            setId("1177")
            setName("v3_clk_psyc_medi_detail_buy")
            series_id.takeIf { it != null }?.let {
                hashMap.put("series_id",series_id)
            }
            single_id.takeIf { it != null }?.let {
                hashMap.put("single_id",single_id)
            }
            // The map holds the enum's value property, not the enum constant. A receiver therefore
            // sees the same value type here as for the string arguments.
            detailbuy_type.takeIf { it != null }?.let {
                hashMap.put("detailbuy_type",detailbuy_type?.value)
            }

        }
    }

    /**
     * Takes the same arguments and writes the same keys as V3ClkPsycMediDetailBuy. Only the id and
     * name differ, so a key added to one is not added to the other.
     */
    class V3ClkPsycMediDetailBuyConfirm(series_id:String?, single_id:String?, detailbuy_type:Records.PTDetailbuyType?):
        RecordBean() {
        init {
            setId("1178")
            setName("v3_clk_psyc_medi_detail_buy_confirm")
            series_id.takeIf { it != null }?.let {
                hashMap.put("series_id",series_id)
            }
            single_id.takeIf { it != null }?.let {
                hashMap.put("single_id",single_id)
            }
            detailbuy_type.takeIf { it != null }?.let {
                hashMap.put("detailbuy_type",detailbuy_type?.value)
            }

        }
    }

    /**
     * filter_type reuses the PTFilterType enum here, not a fold-specific type. The stored value
     * comes from that enum's value property.
     */
    class V3ClkPsycMediDetailIntroFold(series_id:String?, single_id:String?, filter_type:Records.PTFilterType?):
        RecordBean() {
        init {
            setId("1179")
            setName("v3_clk_psyc_medi_detail_intro_fold")
            series_id.takeIf { it != null }?.let {
                hashMap.put("series_id",series_id)
            }
            single_id.takeIf { it != null }?.let {
                hashMap.put("single_id",single_id)
            }
            filter_type.takeIf { it != null }?.let {
                hashMap.put("filter_type",filter_type?.value)
            }

        }
    }



    /**
     * Both arguments are optional. With both null the bean carries only its id and name.
     */
    class V3ClkPsycMediDetailPlay(series_id:String?, single_id:String?):
        RecordBean() {
        init {
            setId("1180")
            setName("v3_clk_psyc_medi_detail_play")
            series_id.takeIf { it != null }?.let {
                hashMap.put("series_id",series_id)
            }
            single_id.takeIf { it != null }?.let {
                hashMap.put("single_id",single_id)
            }

        }
    }

    /**
     * Each meditation comment bean up to V3ClkPsycMediDetailCommentMore stores only series_id.
     * Those beans differ only in id and name.
     */
    class V3ClkPsycMediDetailCommentEditcomment(series_id:String?):
        RecordBean() {
        init {
            setId("1181")
            setName("v3_clk_psyc_medi_detail_comment_editcomment")
            series_id.takeIf { it != null }?.let {
                hashMap.put("series_id",series_id)
            }

        }
    }

    class V3ClkPsycMediDetailCommentUpdatetospace(series_id:String?):
        RecordBean() {
        init {
            setId("1182")
            setName("v3_clk_psyc_medi_detail_comment_updatetospace")
            series_id.takeIf { it != null }?.let {
                hashMap.put("series_id",series_id)
            }

        }
    }

    class V3ClkPsycMediDetailCommentSubmit(series_id:String?):
        RecordBean() {
        init {
            setId("1183")
            setName("v3_clk_psyc_medi_detail_comment_submit")
            series_id.takeIf { it != null }?.let {
                hashMap.put("series_id",series_id)
            }

        }
    }

    class V3ClkPsycMediDetailCommentLike(series_id:String?):
        RecordBean() {
        init {
            setId("1184")
            setName("v3_clk_psyc_medi_detail_comment_like")
            series_id.takeIf { it != null }?.let {
                hashMap.put("series_id",series_id)
            }

        }
    }

    class V3ClkPsycMediDetailCommentUnfold(series_id:String?):
        RecordBean() {
        init {
            setId("1185")
            setName("v3_clk_psyc_medi_detail_comment_unfold")
            series_id.takeIf { it != null }?.let {
                hashMap.put("series_id",series_id)
            }

        }
    }

    class V3ClkPsycMediDetailCommentMore(series_id:String?):
        RecordBean() {
        init {
            setId("1186")
            setName("v3_clk_psyc_medi_detail_comment_more")
            series_id.takeIf { it != null }?.let {
                hashMap.put("series_id",series_id)
            }

        }
    }


    /**
     * The psychology test beans key everything by test_id, not series_id. For example, passing
     * "42" yields a map entry test_id -> "42".
     */
    class V3ViewPsycTestDetail(test_id:String?):
        RecordBean() {
        init {
            setId("1187")
            setName("v3_view_psyc_test_detail")
            test_id.takeIf { it != null }?.let {
                hashMap.put("test_id",test_id)
            }

        }
    }

    class V3ClkPsycTestDetailBack(test_id:String?):
        RecordBean() {
        init {
            setId("1188")
            setName("v3_clk_psyc_test_detail_back")
            test_id.takeIf { it != null }?.let {
                hashMap.put("test_id",test_id)
            }

        }
    }

    class V3ClkPsycTestDetailShare(test_id:String?):
        RecordBean() {
        init {
            setId("1189")
            setName("v3_clk_psyc_test_detail_share")
            test_id.takeIf { it != null }?.let {
                hashMap.put("test_id",test_id)
            }

        }
    }

    /**
     * share_type is stored from the enum's value property. A null share_type leaves only test_id
     * in the map.
     */
    class V3ClkPsycTestDetailShareSharewechat(test_id:String?, share_type:Records.PTShareType?):
        RecordBean() {
        init {
            setId("1190")
            setName("v3_clk_psyc_test_detail_share_sharewechat")
            test_id.takeIf { it != null }?.let {
                hashMap.put("test_id",test_id)
            }
            share_type.takeIf { it != null }?.let {
                hashMap.put("share_type",share_type?.value)
            }

        }
    }

    class V3ClkPsycTestDetailShareCancelshare(test_id:String?):
        RecordBean() {
        init {
            setId("1191")
            setName("v3_clk_psyc_test_detail_share_cancelshare")
            test_id.takeIf { it != null }?.let {
                hashMap.put("test_id",test_id)
            }

        }
    }

    class V3ClkPsycTestDetailDetailtab(test_id:String?, detailtab_type:Records.PTDetailtabType?):
        RecordBean() {
        init {
            setId("1192")
            setName("v3_clk_psyc_test_detail_detailtab")
            test_id.takeIf { it != null }?.let {
                hashMap.put("test_id",test_id)
            }
            detailtab_type.takeIf { it != null }?.let {
                hashMap.put("detailtab_type",detailtab_type?.value)
            }

        }
    }

    /**
     * Takes the same arguments and keys as V3ClkPsycTestDetailDetailtab. Only the id and name
     * differ.
     */
    class V3ExpoPsycTestDetailDetailtab(test_id:String?, detailtab_type:Records.PTDetailtabType?):
        RecordBean() {
        init {
            setId("1193")
            setName("v3_expo_psyc_test_detail_detailtab")
            test_id.takeIf { it != null }?.let {
                hashMap.put("test_id",test_id)
            }
            detailtab_type.takeIf { it != null }?.let {
                hashMap.put("detailtab_type",detailtab_type?.value)
            }

        }
    }

    /**
     * Four independent optional fields. Any subset may be present, so the map holds between zero
     * and four entries.
     */
    class V3ClkPsycTestDetailDetailtabRecommend(test_id:String?, detailtab_type:Records.PTDetailtabType?, practice_type:Records.PTPracticeType?, sku_id:String?):
        RecordBean() {
        init {
            setId("1194")
            setName("v3_clk_psyc_test_detail_detailtab_recommend")
            test_id.takeIf { it != null }?.let {
                hashMap.put("test_id",test_id)
            }
            detailtab_type.takeIf { it != null }?.let {
                hashMap.put("detailtab_type",detailtab_type?.value)
            }
            practice_type.takeIf { it != null }?.let {
                hashMap.put("practice_type",practice_type?.value)
            }
            sku_id.takeIf { it != null }?.let {
                hashMap.put("sku_id",sku_id)
            }

        }
    }

    /**
     * Takes the same arguments and keys as V3ClkPsycTestDetailDetailtabRecommend. Only the id and
     * name differ.
     */
    class V3ExpoPsycTestDetailDetailtabRecommend(test_id:String?, detailtab_type:Records.PTDetailtabType?, practice_type:Records.PTPracticeType?, sku_id:String?):
        RecordBean() {
        init {
            setId("1195")
            setName("v3_expo_psyc_test_detail_detailtab_recommend")
            test_id.takeIf { it != null }?.let {
                hashMap.put("test_id",test_id)
            }
            detailtab_type.takeIf { it != null }?.let {
                hashMap.put("detailtab_type",detailtab_type?.value)
            }
            practice_type.takeIf { it != null }?.let {
                hashMap.put("practice_type",practice_type?.value)
            }
            sku_id.takeIf { it != null }?.let {
                hashMap.put("sku_id",sku_id)
            }

        }
    }

    /**
     * This like bean stores its second argument under the detailbuy_type key, using the
     * PTDetailbuyType enum.
     */
    class V3ClkPsycTestDetailLike(test_id:String?, detailbuy_type:Records.PTDetailbuyType?):
        RecordBean() {
        init {
            setId("1196")
            setName("v3_clk_psyc_test_detail_like")
            test_id.takeIf { it != null }?.let {
                hashMap.put("test_id",test_id)
            }
            detailbuy_type.takeIf { it != null }?.let {
                hashMap.put("detailbuy_type",detailbuy_type?.value)
            }

        }
    }

    class V3ClkPsycTestDetailBuy(test_id:String?, detailbuy_type:Records.PTDetailbuyType?):
        RecordBean() {
        init {
            setId("1197")
            setName("v3_clk_psyc_test_detail_buy")
            test_id.takeIf { it != null }?.let {
                hashMap.put("test_id",test_id)
            }
            detailbuy_type.takeIf { it != null }?.let {
                hashMap.put("detailbuy_type",detailbuy_type?.value)
            }

        }
    }


    /**
     * Takes the same arguments and keys as V3ClkPsycTestDetailBuy. Only the id and name differ.
     */
    class V3ClkPsycTestDetailBuyConfirm(test_id:String?, detailbuy_type:Records.PTDetailbuyType?):
        RecordBean() {
        init {
            setId("1198")
            setName("v3_clk_psyc_test_detail_buy_confirm")
            test_id.takeIf { it != null }?.let {
                hashMap.put("test_id",test_id)
            }
            detailbuy_type.takeIf { it != null }?.let {
                hashMap.put("detailbuy_type",detailbuy_type?.value)
            }

        }
    }


    class V3ClkPsycTestDetailIntroFold(test_id:String?, filter_type:Records.PTFilterType?):
        RecordBean() {
        init {
            setId("1199")
            setName("v3_clk_psyc_test_detail_intro_fold")
            test_id.takeIf { it != null }?.let {
                hashMap.put("test_id",test_id)
            }
            filter_type.takeIf { it != null }?.let {
                hashMap.put("filter_type",filter_type?.value)
            }

        }
    }

    class V3ClkPsycTestDetailCommentEditcomment(test_id:String?):
        RecordBean() {
        init {
            setId("1200")
            setName("v3_clk_psyc_test_detail_comment_editcomment")
            test_id.takeIf { it != null }?.let {
                hashMap.put("test_id",test_id)
            }

        }
    }

    /**
     * judge_type is the only extra field among the test comment beans. Every other test comment
     * bean stores test_id alone.
     */
    class V3ClkPsycTestDetailCommentUpdatetospace(test_id:String?, judge_type:Records.PTJudgeType?):
        RecordBean() {
        init {
            setId("1201")
            setName("v3_clk_psyc_test_detail_comment_updatetospace")
            test_id.takeIf { it != null }?.let {
                hashMap.put("test_id",test_id)
            }
            judge_type.takeIf { it != null }?.let {
                hashMap.put("judge_type",judge_type?.value)
            }

        }
    }

    class V3ClkPsycTestDetailCommentSubmit(test_id:String?):
        RecordBean() {
        init {
            setId("1202")
            setName("v3_clk_psyc_test_detail_comment_submit")
            test_id.takeIf { it != null }?.let {
                hashMap.put("test_id",test_id)
            }

        }
    }


    class V3ClkPsycTestDetailCommentLike(test_id:String?):
        RecordBean() {
        init {
            setId("1203")
            setName("v3_clk_psyc_test_detail_comment_like")
            test_id.takeIf { it != null }?.let {
                hashMap.put("test_id",test_id)
            }

        }
    }


    class V3ClkPsycTestDetailCommentUnfold(test_id:String?):
        RecordBean() {
        init {
            setId("1204")
            setName("v3_clk_psyc_test_detail_comment_unfold")
            test_id.takeIf { it != null }?.let {
                hashMap.put("test_id",test_id)
            }

        }
    }


    class V3ClkPsycTestDetailCommentMore(test_id:String?):
        RecordBean() {
        init {
            setId("1205")
            setName("v3_clk_psyc_test_detail_comment_more")
            test_id.takeIf { it != null }?.let {
                hashMap.put("test_id",test_id)
            }

        }
    }




    /**
     * 社区空间
     */

    /**
     * 社区空间-pgc样式内容
     */
    class V3ExpoComSpacePgc(pgc_id:String?):
        RecordBean() {
        /**
         * Each pgc_id goes in unchanged. The bean never reads or checks the string.
         */
        init {
            setId("1206")
            setName("v3_expo_com_space_pgc")
            pgc_id.takeIf { it != null }?.let {
                hashMap.put("pgc_id",pgc_id)
            }

        }

    }

    class V3ClkComSpacePgc(pgc_id:String?):
        RecordBean() {
        init {
            setId("1207")
            setName("v3_clk_com_space_pgc")
            pgc_id.takeIf { it != null }?.let {
                hashMap.put("pgc_id",pgc_id)
            }

        }
    }

    /**
     * No arguments, so construction adds nothing to the map beyond what the base class holds.
     */
    class V3ClkComSpacePgcMore():
        RecordBean() {
        init {
            setId("1208")
            setName("v3_clk_com_space_pgc_more")

        }
    }

    /**
    社区空间-话题样式内容
     */
    class V3ExpoComSpaceTopic(topic_id:String?):
        RecordBean() {
        init {
            setId("1209")
            setName("v3_expo_com_space_topic")
            topic_id.takeIf { it != null }?.let {
                hashMap.put("topic_id",topic_id)
            }

        }

    }

    class V3ClkComSpaceTopic(topic_id:String?):
        RecordBean() {
        init {
            setId("1210")
            setName("v3_clk_com_space_topic")
            topic_id.takeIf { it != null }?.let {
                hashMap.put("topic_id",topic_id)
            }

        }

    }

    /**
     * 社区空间-全部
     */
    class V3ClkComSpaceAll():
        RecordBean() {
        init {
            setId("1211")
            setName("v3_clk_com_space_all")

        }
    }

    /**
     * 社区空间-pgc全部
     */
    class V3ViewComSpacePgcAll():
        RecordBean() {
        init {
            setId("1212")
            setName("v3_view_com_space_pgc_all")

        }
    }

    /**
     * This pgc bean stores its argument under the topic_id key.
     */
    class V3ExpoComSpacePgcAll(topic_id:String?):
        RecordBean() {
        init {
            setId("1213")
            setName("v3_expo_com_space_pgc_all")
            topic_id.takeIf { it != null }?.let {
                hashMap.put("topic_id",topic_id)
            }

        }
    }

    class V3ClkComSpacePgcAll(topic_id:String?):
        RecordBean() {
        init {
            setId("1214")
            // The name string is stored exactly as written, including its final character.
            setName("v3_clk_com_space_pgc_all_")
            topic_id.takeIf { it != null }?.let {
                hashMap.put("topic_id",topic_id)
            }

        }
    }

    /**
     * 社区空间-话题全部
     */
    class V3ViewComTopicAll():
        RecordBean() {
        /**
         * No arguments. Only the id and name are set.
         */
        init {
            setId("1215")
            setName("v3_view_com_topic_all")

        }
    }

    class V3ExpoComTopicAll(topic_id:String?):
        RecordBean() {
        init {
            setId("1216")
            setName("v3_expo_com_topic_all")
            topic_id.takeIf { it != null }?.let {
                hashMap.put("topic_id",topic_id)
            }

        }
    }

    class V3ClkComTopicAll(topic_id:String?):
        RecordBean() {
        init {
            setId("1217")
            setName("v3_clk_com_topic_all")
            topic_id.takeIf { it != null }?.let {
                hashMap.put("topic_id",topic_id)
            }

        }
    }


    /**
     * 社区空间- 主页面点击我的
     */
    class V3ClkComMainTopMine():
        RecordBean() {
        init {
            setId("1218")
            setName("v3_clk_com_main_top_mine")

        }
    }
    // 用户消息
    class V3ClkMessageInterCommentPopupFrame1(notice_id:String?, comment_id:String?):
        RecordBean() {
        /**
         * Both ids are optional and independent. A missing notice_id does not suppress comment_id.
         */
        init {
            setId("1219")
            setName("v3_clk_message_inter_comment_popup_frame1")
            notice_id.takeIf { it != null }?.let {
                hashMap.put("notice_id",notice_id)
            }
            comment_id.takeIf { it != null }?.let {
                hashMap.put("comment_id",comment_id)
            }

        }
    }

    /**
     * 社区话题详情
     */
    class V3ClkComTopicdetailTool(sku_type:Records.PTSkuType?, topic_id:String?):
        RecordBean() {
        /**
         * sku_type comes before topic_id in the constructor. Callers passing positional arguments
         * must keep that order, since the two parameters have different types.
         */
        init {
            setId("1220")
            setName("v3_clk_com_topicdetail_tool")
            sku_type.takeIf { it != null }?.let {
                hashMap.put("sku_type",sku_type?.value)
            }
            topic_id.takeIf { it != null }?.let {
                hashMap.put("topic_id",topic_id)
            }

        }
    }

    /**
     * Takes the same arguments and keys as V3ClkComTopicdetailTool. Only the id and name differ.
     */
    class V3ExpoComTopicdetailTool(sku_type:Records.PTSkuType?, topic_id:String?):
        RecordBean() {
        init {
            setId("1221")
            setName("v3_expo_com_topicdetail_tool")
            sku_type.takeIf { it != null }?.let {
                hashMap.put("sku_type",sku_type?.value)
            }
            topic_id.takeIf { it != null }?.let {
                hashMap.put("topic_id",topic_id)
            }

        }
    }

    /**
     * No arguments. The map receives nothing from this constructor.
     */
    class V3ClkComTopicdetailToolMore():
        RecordBean() {
        init {
            setId("1222")
            setName("v3_clk_com_topicdetail_tool_more")


        }
    }

    /**
     * 社区-我关注的 点击更多
     */
    class V3ClkMineFollowSpaceMore():
        RecordBean() {
        init {
            setId("1223")
            setName("v3_clk_mine_follow_space_more")


        }
    }

    /***
     * 社区主页
     */

    class V3ClkComHomepageFocus():
        RecordBean() {
        init {
            setId("1224")
            setName("v3_clk_com_homepage_focus")

        }
    }

    /**
     *   通话界面
     */
    class V3ClkTeaCallBgm(tea_id:String?, tea_type:Records.PTTeaType?, bam_type:String?):
        RecordBean() {
        /**
         * The tea beans store tea_type from the enum's value property. tea_id and the third
         * argument are stored as given.
         */
        init {
            setId("1229")
            // The name string is stored exactly as written, including its letter case.
            setName("V3_clk_tea_call_bgm")
            tea_id.takeIf { it != null }?.let {
                hashMap.put("tea_id",tea_id)
            }
            tea_type.takeIf { it != null }?.let {
                hashMap.put("tea_type",tea_type?.value)
            }
            // The bean stores this argument under the key bam_type, matching the parameter name.
            bam_type.takeIf { it != null }?.let {
                hashMap.put("bam_type",bam_type)
            }

        }
    }

    class V3ClkTeaCallListPermission(tea_id:String?, tea_type:Records.PTTeaType?):
        RecordBean() {
        init {
            setId("1230")
            // The name string is stored exactly as written, including its letter case.
            setName("V3_clk_tea_call_list_permission")
            tea_id.takeIf { it != null }?.let {
                hashMap.put("tea_id",tea_id)
            }
            tea_type.takeIf { it != null }?.let {
                hashMap.put("tea_type",tea_type?.value)
            }

        }
    }

    /**
     * The waitlist beans take only tea_id, with no tea_type.
     */
    class V3ViewMyteaWaitlist(tea_id:String?):
        RecordBean() {
        init {
            setId("1233")
            setName("v3_view_mytea_waitlist")
            tea_id.takeIf { it != null }?.let {
                hashMap.put("tea_id",tea_id)
            }

        }
    }

    class V3ExpoMyteaWaitlist(tea_id:String?):
        RecordBean() {
        init {
            setId("1234")
            setName("v3_expo_mytea_waitlist")
            tea_id.takeIf { it != null }?.let {
                hashMap.put("tea_id",tea_id)
            }

        }
    }

    class V3ClkMyteaWaitlistCancel(tea_id:String?):
        RecordBean() {
        init {
            setId("1235")
            setName("v3_clk_mytea_waitlist_cancel")
            tea_id.takeIf { it != null }?.let {
                hashMap.put("tea_id",tea_id)
            }

        }
    }

    class V3ClkTeaTurns(tea_id:String?, tea_type:Records.PTTeaType?):
        RecordBean() {
        init {
            // The tea turns beans use ids 1247 to 1250 in declaration order.
            setId("1247")
            setName("v3_clk_tea_turns")
            tea_id.takeIf { it != null }?.let {
                hashMap.put("tea_id",tea_id)
            }
            tea_type.takeIf { it != null }?.let {
                hashMap.put("tea_type",tea_type?.value)
            }

        }
    }

    /**
     * turns_time is passed as a String and stored without parsing. A caller formats it before
     * construction.
     */
    class V3ClkTeaTurnsTime(tea_id:String?, tea_type:Records.PTTeaType?, turns_time:String?):
        RecordBean() {
        init {
            setId("1248")
            setName("v3_clk_tea_turns_time")
            tea_id.takeIf { it != null }?.let {
                hashMap.put("tea_id",tea_id)
            }
            tea_type.takeIf { it != null }?.let {
                hashMap.put("tea_type",tea_type?.value)
            }
            // For example, "30" passed here is stored as "30" under turns_time, and a null leaves
            // the key out.
            turns_time.takeIf { it != null }?.let {
                hashMap.put("turns_time",turns_time)
            }

        }
    }

    class V3ClkTeaTurnsBottom(tea_id:String?, tea_type:Records.PTTeaType?):
        RecordBean() {
        init {
            setId("1249")
            setName("v3_clk_tea_turns_bottom")
            tea_id.takeIf { it != null }?.let {
                hashMap.put("tea_id",tea_id)
            }
            tea_type.takeIf { it != null }?.let {
                hashMap.put("tea_type",tea_type?.value)
            }

        }
    }

    /**
     * turns_act_time is stored under its own key, separate from turns_time on V3ClkTeaTurnsTime.
     * Both are kept as plain strings.
     */
    class V3ClkTeaTurnsStop(tea_id:String?, tea_type:Records.PTTeaType?, turns_act_time:String?):
        RecordBean() {
        init {
            setId("1250")
            setName("v3_clk_tea_turns_stop")
            tea_id.takeIf { it != null }?.let {
                hashMap.put("tea_id",tea_id)
            }
            tea_type.takeIf { it != null }?.let {
                hashMap.put("tea_type",tea_type?.value)
            }
            // A null turns_act_time still records the stop event with tea_id and tea_type only.
            turns_act_time.takeIf { it != null }?.let {
                hashMap.put("turns_act_time",turns_act_time)
            }

        }
    }





}
