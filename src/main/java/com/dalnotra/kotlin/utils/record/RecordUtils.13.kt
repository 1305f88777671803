package com.dalnotra.kotlin.utils.record

import com.dalnotra.kotlin.commom.enums.Records

// Nested record classes for the v3 tracking events. Each class sets its id and name,
// then puts its non-null arguments into the record's hash map.
class RecordUtils {

    /**
     * 我的-付费sku按钮点击
     * id            934
     * sku_id                 String
     * chargesku_type         PTChargeskuType
     * business_id            String
     * chargebutton_type      PTChargebuttonType
     */
    class V3ClkMineChargeSkubutton(sku_id: String?, chargesku_type: Records.PTChargeskuType?, business_id: String?, chargebutton_type: Records.PTChargebuttonType?): RecordBean(){

        /**
         * The base RecordBean constructor runs before this init block, so hashMap already exists
         * when entries are put into it. The id and name set here replace any value the base class
         * gave them. Every event class in this file relies on that order.
         */
        init {
            // Each id in this file appears only once. The ids run from 934 to 1014 in declaration
            // order, and 985 is not used. Give a new event a fresh id rather than reusing one.
            id = "934"
            // The name is the class name in lower snake case, so V3ClkMineChargeSkubutton becomes
            // "v3_clk_mine_charge_skubutton". Keep the two in step when adding or renaming an
            // event, and keep the spelling as it is.
            name = "v3_clk_mine_charge_skubutton"
            // Only null is skipped, so an empty sku_id is still stored under "sku_id". A null
            // argument leaves the key out of the map entirely rather than storing a null value.
            sku_id?.let {
                hashMap["sku_id"] = it
            }
            chargesku_type?.let {
                // The enum's value is stored, not the enum itself. Renaming a PTChargeskuType
                // constant leaves the record unchanged, but changing its value changes what is
                // stored.
                hashMap["chargesku_type"] = it.value
            }
            business_id?.let {
                hashMap["business_id"] = it
            }
            // Each of the four arguments is checked on its own, so this record holds anywhere from
            // zero to four entries. For example, passing only sku_id and business_id gives two
            // entries.
            chargebutton_type?.let{
                hashMap["chargebutton_type"] = it.value
            }
        }
    }

    /**
     * 我的浏览咨询服务记录详情页面
     *id                       935
     * sku_id                   String
     * business_id              String
     */
    class V3ViewMineChargeDetailEvalu(sku_id: String?, chargesku_type: Records.PTChargeskuType?, business_id: String?): RecordBean(){

        /**
         * Besides the two fields listed above, chargesku_type is also stored when it is non-null.
         * It uses the same key and the same enum value as event 934.
         */
        init {
            id = "935"
            name = "v3_view_mine_charge_detail_evalu"
            sku_id?.let {
                hashMap["sku_id"] = it
            }
            chargesku_type?.let {
                hashMap["chargesku_type"] = it.value
            }
            business_id?.let {
                hashMap["business_id"] = it
            }
        }
    }

    /**
     * 我的曝光咨询服务记录详情页面
     *id                       936
     * sku_id                   String
     * business_id              String
     */
    class V3ExpoMineChargeDetailEvalu(sku_id: String?, chargesku_type: Records.PTChargeskuType?, business_id: String?): RecordBean(){

        /**
         * This has the same parameters and keys as 935 and 937. Only the id and the name
         * distinguish the view, exposure and click records.
         */
        init {
            id = "936"
            name = "v3_expo_mine_charge_detail_evalu"
            sku_id?.let {
                hashMap["sku_id"] = it
            }
            chargesku_type?.let {
                hashMap["chargesku_type"] = it.value
            }
            business_id?.let {
                hashMap["business_id"] = it
            }
        }
    }

    /**
     * 我的点击咨询服务记录详情页面
     *id                       937
     * sku_id                   String
     * business_id              String
     */
    class V3ClkMineChargeDetailEvalu(sku_id: String?, chargesku_type: Records.PTChargeskuType?, business_id: String?): RecordBean(){

        init {
            id = "937"
            name = "v3_clk_mine_charge_detail_evalu"
            sku_id?.let {
                hashMap["sku_id"] = it
            }
            chargesku_type?.let {
                hashMap["chargesku_type"] = it.value
            }
            business_id?.let {
                hashMap["business_id"] = it
            }
        }
    }

    /**
     * 我的书信页面浏览
     * id                       938
     */
    class V3ViewMineCounseling(): RecordBean(){

        /**
         * This event takes no arguments, so nothing is put into hashMap here. The record carries
         * only its id and name.
         */
        init {
            id = "938"
            name = "v3_view_mine_counseling"
        }
    }

    /**
     * 开始咨询点击
     * id                       939
     */
    class V3ClkMineCounselingStartcounseling(): RecordBean(){

        init {
            id = "939"
            name = "v3_clk_mine_counseling_startcounseling"
        }
    }


    /**
     * 我的档案点击
     * id                       940
     */
    class V3ClkMineCounselingMyprofile(): RecordBean(){

        init {
            id = "940"
            name = "v3_clk_mine_counseling_myprofile"
        }
    }


    /**
     * 我的书信button
     * id                       941
     */
    class V3ClkMineCounselingMailbox(): RecordBean(){

        init {
            id = "941"
            name = "v3_clk_mine_counseling_mailbox"
        }
    }


    /**
     * 书信页分享按钮
     * id                       942
     * sharebuttontype            PTShareButtonType
     */
    class V3ClkMineCounselingShare(sharebuttontype: Records.PTShareButtonType?): RecordBean(){

        init {
            id = "942"
            name = "v3_clk_mine_counseling_share"
            // The key is "sharebuttontype" with no underscores, matching the parameter name. Keys
            // are plain string literals, so the compiler does not catch a misspelled key.
            sharebuttontype?.let {
                hashMap["sharebuttontype"] = it.value
            }
        }
    }


    /**
     * 心理咨询 更多点击
     * id                       943
     */
    class V3ClkMineCounselingMore(): RecordBean(){

        init {
            id = "943"
            name = "v3_clk_mine_counseling_more"
        }
    }


    /**
     * 心理咨询 案例点击
     * id                       944
     */
    class V3ClkMineCounselingCase(): RecordBean(){

        init {
            id = "944"
            name = "v3_clk_mine_counseling_case"
        }
    }


    /**
     * 心理咨询 评价更多点击
     * id                       945
     */
    class V3ClkMineCounselingEvalumore(): RecordBean(){

        init {
            id = "945"
            name = "v3_clk_mine_counseling_evalumore"
        }
    }

    /**
     * 咨询协议   同意点击
     * id                       946
     */
    class V3ClkMineCounselingAgreementAgree(): RecordBean(){

        init {
            id = "946"
            name = "v3_clk_mine_counseling_agreement_agree"
        }
    }


    /**
     * 主诉表模块点击
     * id                       947
     */
    class V3ClkMineCounselingClaimQuestions(counselingagree_type: Records.PTCounselingagreeType?): RecordBean(){

        init {
            id = "947"
            name = "v3_clk_mine_counseling_claim_questions"
            // The enum's value is stored under "counselingagree_type", in the same way as the
            // chargesku_type fields above.
            counselingagree_type?.let {
                hashMap["counselingagree_type"] = it.value
            }
        }
    }


    /**
     * 来信卡片开始写信点击
     * id                       948
     * mailtype_id      string
     */
    class V3ClkMineCounselingMailtypeStartwriting(mailtype_id: String?): RecordBean(){

        init {
            id = "948"
            name = "v3_clk_mine_counseling_mailtype_startwriting"
            // The mailtype_id string is stored exactly as given. An empty string is kept, and only
            // null is dropped.
            mailtype_id?.let {
                hashMap["mailtype_id"] = it
            }
        }
    }


    /**
     * 来信页，写回信按钮点击
     * id                       949
     */
    class V3ClkMineCounselingWritingBack(): RecordBean(){

        init {
            id = "949"
            name = "v3_clk_mine_counseling_writing_back"
        }
    }


    /**
     * 写信页，貼心提示点击
     * id                       950
     */
    class V3ClkMineCounselingWritingTips(): RecordBean(){

        init {
            id = "950"
            name = "v3_clk_mine_counseling_writing_tips"
        }
    }


    /**
     * 写信页，信箱按钮点击
     * id                       951
     */
    class V3ClkMineCounselingWritingMailbox(): RecordBean(){

        init {
            id = "951"
            name = "v3_clk_mine_counseling_writing_mailbox"
        }
    }


    /**
     * 写信页，完成点击
     * id                       952
     */
    class V3ClkMineCounselingWritingFinish(): RecordBean(){

        init {
            id = "952"
            name = "v3_clk_mine_counseling_writing_finish"
        }
    }


    /**
     * 咨询bill页面浏览
     * id                       953
     */
    class V3ViewMineCounselingBill(): RecordBean(){

        init {
            id = "953"
            name = "v3_view_mine_counseling_bill"
        }
    }


    /**
     * 咨询bill页面发送点击
     * id                       954
     */
    class V3ClkMineCounselingBillSend(): RecordBean(){

        init {
            id = "954"
            name = "v3_clk_mine_counseling_bill_send"
        }
    }


    /**
     * com点击
     * id                       955
     */
    class V3ClkCom(): RecordBean(){

        init {
            id = "955"
            name = "v3_clk_com"
        }
    }


    /**
     * 消息-点击消息时钟
     * id                       956
     * message_tab      int
     */
    class V3ClkMessageClock(message_tab: Int?): RecordBean(){

        /**
         * The Int is boxed into the map as a number and is not converted to a String. Values in
         * hashMap are therefore not all strings.
         */
        init {
            id = "956"
            name = "v3_clk_message_clock"
            // Events 956, 957 and 958 all use the key "message_tab", so a change to this key
            // should be made in all three.
            message_tab?.let {
                hashMap["message_tab"] = it
            }
        }
    }

    /**
     * 消息-点击切换tab
     * id                       957
     * message_tab      int
     */
    class V3ClkMessageTab(message_tab: Int?): RecordBean(){

        init {
            id = "957"
            name = "v3_clk_message_tab"
            message_tab?.let {
                hashMap["message_tab"] = it
            }
        }
    }

    /**
     * 消息-消息页面曝光
     * id                       958
     * message_tab      int
     * user_id            String
     */
    class V3ViewMessageTab(message_tab: Int?, user_id: String?): RecordBean(){

        /**
         * Each of the two fields is optional on its own. A call with only user_id records just
         * "user_id".
         */
        init {
            id = "958"
            name = "v3_view_message_tab"
            message_tab?.let {
                hashMap["message_tab"] = it
            }
            user_id?.let {
                hashMap["user_id"] = it
            }
        }
    }

    /**
     * 消息-系统卡片点击
     * id                       959
     * notice_id      String
     * user_id          String
     */
    class V3ClkMessageNoticeSku(notice_id: String?, user_id: String?): RecordBean(){

        init {
            id = "959"
            name = "v3_clk_message_notice_sku"
            // notice_id and user_id are both plain Strings and are stored unchanged. The same pair
            // of keys appears in 965 and 966.
            notice_id?.let {
                hashMap["notice_id"] = it
            }
            user_id?.let {
                hashMap["user_id"] = it
            }
        }
    }

    /**
     * 消息-系统卡片曝光
     * id                       960
     * notice_id      String
     */
    class V3ExpoMessageNoticeSku(notice_id: String?): RecordBean(){

        init {
            id = "960"
            name = "v3_expo_message_notice_sku"
            notice_id?.let {
                hashMap["notice_id"] = it
            }
        }
    }

    /**
     * 消息-查看未读点击
     * id                       961
     */
    class V3ClkMessageNoticeUnread(): RecordBean(){

        init {
            id = "961"
            name = "v3_clk_message_notice_unread"
        }
    }


    /**
     * 消息-查看历史点击
     * id                       962
     * user_id          String
     */
    class V3ClkMessageNoticeHistory(user_id: String?): RecordBean(){

        init {
            id = "962"
            name = "v3_clk_message_notice_history"
            user_id?.let {
                hashMap["user_id"] = it
            }
        }
    }

    /**
     * 消息-查看更多点击
     * id                       963
     */
    class V3ClkMessageNoticeMore(): RecordBean(){

        init {
            id = "963"
            name = "v3_clk_message_notice_more"
        }
    }

    /**
     * 消息-历史消息浏览
     * id                       964
     */
    class V3ViewMessageNoticeHistory(): RecordBean(){

        init {
            id = "964"
            name = "v3_view_message_notice_history"
        }
    }

    /**
     * 消息-历史消息系统卡片点击
     * id                       965
     * notice_id        string
     * user_id            string
     */
    class V3ClkMessageNoticeHistorySku(notice_id: String?, user_id: String?): RecordBean(){

        init {
            id = "965"
            name = "v3_clk_message_notice_history_sku"
            notice_id?.let {
                hashMap["notice_id"] = it
            }
            user_id?.let {
                hashMap["user_id"] = it
            }
        }
    }

    /**
     * 消息-历史消息系统卡片曝光
     * id                       966
     * notice_id        string
     * user_id            string
     */
    class V3ExpoMessageNoticeHistorySku(notice_id: String?, user_id: String?): RecordBean(){

        init {
            id = "966"
            name = "v3_expo_message_notice_history_sku"
            notice_id?.let {
                hashMap["notice_id"] = it
            }
            user_id?.let {
                hashMap["user_id"] = it
            }
        }
    }

    /**
     * 消息-⻚面顶部点击头像
     * id                       967
     * user_id            string
     */
    class V3ClkMessageNoticeHistoryProfile(user_id: String?): RecordBean(){

        init {
            id = "967"
            name = "v3_clk_message_notice_history_profile"
            user_id?.let {
                hashMap["user_id"] = it
            }
        }
    }

    /**
     * 消息-点击切换tab
     * id                       968
     * sub_tab            int
     */
    class V3ClkMessageInterTab(sub_tab: Int?): RecordBean(){

        init {
            id = "968"
            name = "v3_clk_message_inter_tab"
            // Event 968 uses "sub_tab" rather than "message_tab", even though the header text
            // matches event 957.
            sub_tab?.let {
                hashMap["sub_tab"] = it
            }
        }
    }

    /**
     * 消息-评论回复点击
     * id                       969
     * notice_id    string
     * comment_id string
     */
    class V3ClkMessageInterCommentReply(notice_id: String?, comment_id: String?): RecordBean(){

        init {
            id = "969"
            name = "v3_clk_message_inter_comment_reply"
            notice_id?.let {
                hashMap["notice_id"] = it
            }
            comment_id?.let {
                hashMap["comment_id"] = it
            }
        }
    }

    /**
     * 消息-评论单条点击
     * id                       970
     * comment_type    string
     * notice_id    string
     * comment_id string
     */
    class V3ClkMessageInterCommentSigle(comment_type: String?, notice_id: String?, comment_id: String?): RecordBean(){

        init {
            id = "970"
            name = "v3_clk_message_inter_comment_sigle"
            // comment_type is a free String rather than an enum, so any text passes through
            // unchecked. The other typed fields here use enums.
            comment_type?.let {
                hashMap["comment_type"] = it
            }
            notice_id?.let {
                hashMap["notice_id"] = it
            }
            comment_id?.let {
                hashMap["comment_id"] = it
            }
        }
    }

    /**
     * 消息-评论弹框发送按钮点击
     * id                       971
     * notice_id    string
     * comment_id string
     */
    class V3ClkMessageInterCommentPopupSend(notice_id: String?, comment_id: String?): RecordBean(){

        init {
            // Events 971 to 976 all store the same notice_id and comment_id pair. Only the id and
            // name separate the send, view, profile, floor, single and picture records.
            id = "971"
            name = "v3_clk_message_inter_comment_popup_send"
            notice_id?.let {
                hashMap["notice_id"] = it
            }
            comment_id?.let {
                hashMap["comment_id"] = it
            }
        }
    }

    /**
     * 消息-评论弹框浏览
     * id                       972
     * notice_id    string
     * comment_id string
     */
    class V3ViewMessageInterCommentPopup(notice_id: String?, comment_id: String?): RecordBean(){

        init {
            id = "972"
            name = "v3_view_message_inter_comment_popup"
            notice_id?.let {
                hashMap["notice_id"] = it
            }
            comment_id?.let {
                hashMap["comment_id"] = it
            }
        }
    }

    /**
     * 消息-评论弹框用户点击
     * id                       973
     * notice_id    string
     * comment_id string
     */
    class V3ClkMessageInterCommentPopupProfile(notice_id: String?, comment_id: String?): RecordBean(){

        init {
            id = "973"
            name = "v3_clk_message_inter_comment_popup_profile"
            notice_id?.let {
                hashMap["notice_id"] = it
            }
            comment_id?.let {
                hashMap["comment_id"] = it
            }
        }
    }

    /**
     * 消息-评论弹框楼层点击
     * id                       974
     * notice_id    string
     * comment_id string
     */
    class V3ClkMessageInterCommentPopupFrame(notice_id: String?, comment_id: String?): RecordBean(){

        init {
            id = "974"
            name = "v3_clk_message_inter_comment_popup_frame"
            notice_id?.let {
                hashMap["notice_id"] = it
            }
            comment_id?.let {
                hashMap["comment_id"] = it
            }
        }
    }


    /**
     * 消息-评论弹框单条点击
     * id                       975
     * notice_id    string
     * comment_id string
     */
    class V3ClkMessageInterCommentPopupSingle(notice_id: String?, comment_id: String?): RecordBean(){

        init {
            id = "975"
            name = "v3_clk_message_inter_comment_popup_single"
            notice_id?.let {
                hashMap["notice_id"] = it
            }
            comment_id?.let {
                hashMap["comment_id"] = it
            }
        }
    }

    /**
     * 消息-评论弹框图片点击
     * id                       976
     * notice_id    string
     * comment_id string
     */
    class V3ClkMessageInterCommentPopupPic(notice_id: String?, comment_id: String?): RecordBean(){

        init {
            id = "976"
            name = "v3_clk_message_inter_comment_popup_pic"
            notice_id?.let {
                hashMap["notice_id"] = it
            }
            comment_id?.let {
                hashMap["comment_id"] = it
            }
        }
    }

    /**
     * 消息-互动tab关注按钮
     * id                       977
     * button_type  PTButtonType
     */
    class V3ClkMessageInterFollowButton(button_type: Records.PTButtonType?): RecordBean(){

        init {
            id = "977"
            name = "v3_clk_message_inter_follow_button"
            // The enum's value is stored under "button_type". Event 982 uses the same key and
            // type, so both records carry comparable values.
            button_type?.let {
                hashMap["button_type"] = it.value
            }
        }
    }

    /**
     * 消息-点赞列表点击
     * id                       978
     */
    class V3ClkMessageLike(comment_id: String?): RecordBean(){

        /**
         * This event takes comment_id even though the header lists no field. comment_id is stored
         * when it is non-null, and 979 does the same.
         */
        init {
            id = "978"
            name = "v3_clk_message_like"
            comment_id?.let {
                hashMap["comment_id"] = it
            }
        }
    }


    /**
     * 消息-点赞列表曝光
     * id                       979
     */
    class V3ExpoMessageLike(comment_id: String?): RecordBean(){

        init {
            id = "979"
            name = "v3_expo_message_like"
            comment_id?.let {
                hashMap["comment_id"] = it
            }
        }
    }


    /**
     * 消息-私信列表浏览
     * id                       980
     */
    class V3ViewMessageDialog(): RecordBean(){

        init {
            id = "980"
            name = "v3_view_message_dialog"
        }
    }


    /**
     * 消息-私信列表更多
     * id                       981
     */
    class V3ClkMessageDialogMore(): RecordBean(){

        init {
            id = "981"
            name = "v3_clk_message_dialog_more"
        }
    }


    /**
     * 消息-私信用户关注按钮
     * id                       982
     * button_type    PTButtonType
     * user_id          string
     */
    class V3ClkMessageDialogFollow(button_type: Records.PTButtonType?, user_id: String?): RecordBean(){

        init {
            id = "982"
            name = "v3_clk_message_dialog_follow"
            // The button_type value is stored before user_id, but hashMap order does not matter.
            // Either field may be absent on its own.
            button_type?.let {
                hashMap["button_type"] = it.value
            }
            user_id?.let {
                hashMap["user_id"] = it
            }
        }
    }


    /**
     * 消息-点击播放语音
     * id                       983
     */
    class V3ClkMessageDialogVioce(): RecordBean(){

        init {
            id = "983"
            name = "v3_clk_message_dialog_vioce"
        }
    }

    /**
     * 心声tab点击
     * id                       984
     */
    class V3ClkPsyc(): RecordBean(){

        init {
            id = "984"
            name = "v3_clk_psyc"
        }
    }


    /**
     * 心情脸谱曝光
     * id                       986
     * emoji_id         string
     */
    class V3ExpoMoodEmoji(emoji_id: String?): RecordBean(){

        init {
            id = "986"
            name = "v3_expo_mood_emoji"
            emoji_id?.let {
                hashMap["emoji_id"] = it
            }
        }
    }


    /**
     * 心情脸谱点击
     * id                       987
     * emoji_id         string
     */
    class V3ClkMoodEmoji(emoji_id: String?): RecordBean(){

        init {
            id = "987"
            name = "v3_clk_mood_emoji"
            emoji_id?.let {
                hashMap["emoji_id"] = it
            }
        }
    }


    /**
     * 心情脸库弹框浏览
     * id                       988
     */
    class V3ViewMoodEmoji(): RecordBean(){

        init {
            id = "988"
            name = "v3_view_mood_emoji"
        }
    }


    /**
     * 心情编辑页浏览
     * id                       989
     */
    class V3ViewMoodEdit(): RecordBean(){

        init {
            id = "989"
            name = "v3_view_mood_edit"
        }
    }

    /**
     * 心声tab浏览
     * id                       990
     */
    class V3ViewPsyc(): RecordBean(){

        init {
            id = "990"
            name = "v3_view_psyc"
        }
    }

    /**
     * 心声搜索点击
     * id                       991
     */
    class V3ClkPsycSearch(): RecordBean(){

        init {
            id = "991"
            name = "v3_clk_psyc_search"
        }
    }


    /**
     * 心声消息点击
     * id                       992
     */
    class V3ClkPsycMessage(): RecordBean(){

        init {
            id = "992"
            name = "v3_clk_psyc_message"
        }
    }


    /**
     * 点击编辑页脸谱
     * id                       993
     */
    class V3ClkMoodEditEmoji(): RecordBean(){

        init {
            id = "993"
            name = "v3_clk_mood_edit_emoji"
        }
    }


    /**
     * 点击编辑页自动配图
     * id                       994
     */
    class V3ClkMoodEditAuto(): RecordBean(){

        init {
            id = "994"
            name = "v3_clk_mood_edit_auto"
        }
    }

    /**
     * 点击编辑页相机
     * id                       995
     */
    class V3ClkMoodEditPic(): RecordBean(){

        init {
            id = "995"
            name = "v3_clk_mood_edit_pic"
        }
    }

    /**
     * 点击编辑页从手机上传
     * id                       996
     */
    class V3ClkMoodEditPicUpload(): RecordBean(){

        init {
            id = "996"
            name = "v3_clk_mood_edit_pic_upload"
        }
    }

    /**
     * 点击编辑页图片位换图
     * id                       997
     */
    class V3ClkMoodEditPicChange(): RecordBean(){

        init {
            id = "997"
            name = "v3_clk_mood_edit_pic_change"
        }
    }

    /**
     * 点击编辑页图片位去掉图片
     * id                       998
     */
    class V3ClkMoodEditPicDelete(): RecordBean(){

        init {
            id = "998"
            name = "v3_clk_mood_edit_pic_delete"
        }
    }

    /**
     * 点击编辑页写点什么
     * id                       999
     */
    class V3ClkMoodEditInput(): RecordBean(){

        init {
            id = "999"
            name = "v3_clk_mood_edit_input"
        }
    }

    /**
     * 点击编辑页完成
     * id                       1000
     */
    class V3ClkMoodEditFinish(): RecordBean(){

        init {
            // From here the ids have four digits. Because ids are strings, they sort as text
            // rather than as numbers: "1000" sorts before "934". Compare them as numbers wherever
            // order matters.
            id = "1000"
            name = "v3_clk_mood_edit_finish"
        }
    }

    /**
     * 点击编辑页退出
     * id                       1001
     */
    class V3ClkMoodEditExit(): RecordBean(){

        init {
            id = "1001"
            name = "v3_clk_mood_edit_exit"
        }
    }

    /**
     * 点击心声我的练习
     * id                       1002
     */
    class V3ClkPsycMinePractice(): RecordBean(){

        init {
            id = "1002"
            name = "v3_clk_psyc_mine_practice"
        }
    }

    /**
     * 点击编辑页弹框保存退出
     * id                       1003
     */
    class V3ClkMoodEditExitSave(): RecordBean(){

        init {
            id = "1003"
            name = "v3_clk_mood_edit_exit_save"
        }
    }

    /**
     * 心声我的练习浏览
     * id                       1004
     */
    class V3ViewPsycMinePractice(): RecordBean(){

        init {
            id = "1004"
            name = "v3_view_psyc_mine_practice"
        }
    }

    /**
     * 心声-CBT训练营tab点击
     * id                       1005
     */
    class V3ClkPsycCbtcamp(): RecordBean(){

        init {
            id = "1005"
            name = "v3_clk_psyc_cbtcamp"
        }
    }

    /**
     * 心声-助眠训练点击
     * id                       1006
     */
    class V3ClkPsycSleep(): RecordBean(){

        init {
            id = "1006"
            name = "v3_clk_psyc_sleep"
        }
    }

    /**
     * 心声-正念冥想点击
     * id                       1007
     */
    class V3ClkPsycMedi(): RecordBean(){

        init {
            id = "1007"
            name = "v3_clk_psyc_medi"
        }
    }

    /**
     * 心声-心理测试点击
     * id                       1008
     */
    class V3ClkPsycTest(): RecordBean(){

        init {
            id = "1008"
            name = "v3_clk_psyc_test"
        }
    }

    /**
     * 心声-认知行为疗法点击
     * id                       1009
     */
    class V3ClkPsycCbt(): RecordBean(){

        init {
            id = "1009"
            name = "v3_clk_psyc_cbt"
        }
    }

    /**
     * 心声-声音点击
     * id                       1010
     */
    class V3ClkPsycVoice(): RecordBean(){

        init {
            id = "1010"
            name = "v3_clk_psyc_voice"
        }
    }

    /**
     * 心声-呼吸训练点击
     * id                       1011
     */
    class V3ClkPsycBrea(): RecordBean(){

        init {
            id = "1011"
            name = "v3_clk_psyc_brea"
        }
    }

    /**
     * 心声-简易测试点击
     * id                       1012
     */
    class V3ClkPsycEasytest(): RecordBean(){

        init {
            id = "1012"
            name = "v3_clk_psyc_easytest"
        }
    }

    /**
     * 分享弹框点击
     * id                       1013
     * save_type         PTSaveType
     */
    class V3ClkMoodShare(save_type: Records.PTSaveType?): RecordBean(){

        init {
            id = "1013"
            name = "v3_clk_mood_share"
            // This one-line let does the same as the multi-line blocks elsewhere. save_type's
            // value is stored only when save_type is non-null.
            save_type?.let { hashMap["save_type"] = it.value }
        }
    }

    /**
     * 分享页返回点击
     * id                       1014
     */
    class V3ClkMoodShareback(): RecordBean(){

        /**
         * This is the highest id in the file, so the next event added would take 1015.
         */
        init {
            id = "1014"
            name = "v3_clk_mood_shareback"
        }
    }
}
