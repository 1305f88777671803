package com.dalnotra.kotlin.utils.record

import com.dalnotra.kotlin.commom.enums.Records

/**
 * This class only groups the events. Each event is a plain nested class, so callers build it as
 * RecordUtils.X(...) without a RecordUtils instance. Each one fixes id and name, and for some
 * gateway, in init, then fills hashMap from its constructor arguments.
 */
class RecordUtils {

    class ConsultBHomeView : RecordBean() {
        /**
         * Runs after RecordBean's own initialisation, so hashMap already exists here. These
         * assignments replace whatever id, name and gateway the base class set.
         */
        init {
            id = "1514"
            name = "ConsultBHomeView"
            gateway = 3
        }
    }

    class ConsultBCommonWordsClick(
        common_words_type: String?,
    ) : RecordBean() {
        init {
            id = "1515"
            name = "ConsultBCommonWordsClick"
            gateway = 3
            // A null argument adds no key at all, not a null value. A non-null empty string is
            // still put. Every optional field in this file follows the same pattern.
            common_words_type?.let { hashMap.put("common_words_type", it) }
        }
    }

    /**
     * Like ConsultBHomeView, this event adds no entries to hashMap. Only the fixed id, name and
     * gateway go out.
     */
    class ConsultBSearchClick : RecordBean() {
        init {
            id = "1516"
            name = "ConsultBSearchClick"
            gateway = 3
        }
    }

    class ConsultBReadMeClick : RecordBean() {
        init {
            id = "1517"
            name = "ConsultBReadMeClick"
            gateway = 3
        }
    }

    class ConsultBServeSetClick : RecordBean() {
        init {
            id = "1518"
            name = "ConsultBServeSetClick"
            gateway = 3
        }
    }

    class ConsultBOrderCommentClick : RecordBean() {
        init {
            id = "1519"
            name = "ConsultBOrderCommentClick"
            gateway = 3
        }
    }

    class ConsultBRevenueClick : RecordBean() {
        init {
            id = "1520"
            name = "ConsultBRevenueClick"
            gateway = 3
        }
    }

    class ConsultBServeDataClick : RecordBean() {
        init {
            id = "1521"
            name = "ConsultBServeDataClick"
            gateway = 3
        }
    }

    class ConsultBServeTypeClick(
        counselor_type: String?,
    ) : RecordBean() {
        init {
            id = "1522"
            name = "ConsultBServeTypeClick"
            gateway = 3
            // counselor_type is put as the caller's string. No mapping or check against known
            // types happens here.
            counselor_type?.let { hashMap.put("counselor_type", it) }
        }
    }

    class ConsultBServeStateSaveClick(
        consult_im_state: String?,
    ) : RecordBean() {
        init {
            id = "1523"
            name = "ConsultBServeStateSaveClick"
            gateway = 3
            // consult_im_state is stored verbatim. A null state means the save event carries no
            // state key.
            consult_im_state?.let { hashMap.put("consult_im_state", it) }
        }
    }

    class PsychicsBreathClick(
        breah_id: String?,
        breath_name: String?,
    ) :
        RecordBean() {
        init {
            id = "1512"
            name = "PsychicsBreathClick"
            gateway = 3
            // The recorded key is this literal "breah_id", spelled like the parameter. Renaming
            // the parameter leaves the key alone, but editing the string changes what is recorded.
            breah_id?.let { hashMap.put("breah_id", it) }
            breath_name?.let { hashMap.put("breath_name", it) }
        }
    }

    class PsychicsBreathExpo(
        breah_id: String?,
        breath_name: String?,
    ) :
        RecordBean() {
        /**
         * Uses the same two keys as PsychicsBreathClick; only id, name and gateway differ. Gateway
         * here is 1, while the other Consult and Psychics events use 3.
         */
        init {
            id = "1513"
            name = "PsychicsBreathExpo"
            gateway = 1
            breah_id?.let { hashMap.put("breah_id", it) }
            breath_name?.let { hashMap.put("breath_name", it) }
        }
    }

    class PsychicsMdtSeriesDetailCollectClick(
        mdt_series_id: String?,
        mdt_series_name: String?,
        mdt_category_id: String?,
        mdt_category_name: String?,
        mdt_collect_type: String?,

        ) : RecordBean() {
        /**
         * The five keys are independently optional. Passing only mdt_series_id and
         * mdt_collect_type, for example, gives a map with exactly those two entries.
         */
        init {
            id = "1499"
            name = "PsychicsMdtSeriesDetailCollectClick"
            gateway = 3
            mdt_series_id?.let { hashMap.put("mdt_series_id", it) }
            mdt_series_name?.let { hashMap.put("mdt_series_name", it) }
            mdt_category_id?.let { hashMap.put("mdt_category_id", it) }
            mdt_category_name?.let { hashMap.put("mdt_category_name", it) }
            mdt_collect_type?.let { hashMap.put("mdt_collect_type", it) }
        }
    }

    class PsychicsMdtSeriesDetailShareClick(
        mdt_series_id: String?,
        mdt_series_name: String?,
        mdt_category_id: String?,
        mdt_category_name: String?,

        ) : RecordBean() {
        /**
         * Same keys as PsychicsMdtSeriesDetailView, without mdt_collect_type; only id and name
         * tell these events apart.
         */
        init {
            id = "1500"
            name = "PsychicsMdtSeriesDetailShareClick"
            gateway = 3
            mdt_series_id?.let { hashMap.put("mdt_series_id", it) }
            mdt_series_name?.let { hashMap.put("mdt_series_name", it) }
            mdt_category_id?.let { hashMap.put("mdt_category_id", it) }
            mdt_category_name?.let { hashMap.put("mdt_category_name", it) }
        }
    }

    class PsychicsMdtSeriesDetailLessonPlayClick(
        mdt_single_id: String?,
        mdt_single_name: String?,
        mdt_series_id: String?,
        mdt_series_name: String?,

        ) : RecordBean() {
        init {
            id = "1501"
            name = "PsychicsMdtSeriesDetailLessonPlayClick"
            gateway = 3
            mdt_single_id?.let { hashMap.put("mdt_single_id", it) }
            mdt_single_name?.let { hashMap.put("mdt_single_name", it) }
            mdt_series_id?.let { hashMap.put("mdt_series_id", it) }
            mdt_series_name?.let { hashMap.put("mdt_series_name", it) }
        }
    }

    class PsychicsPracticeView : RecordBean() {
        init {
            id = "1474"
            name = "PsychicsPracticeView"
            gateway = 3
        }
    }

    class PsychicsCBTDetailView(
        psychics_cbt_id: String?,
        psychics_cbt_name: String?,
        psychics_cbt_button_state: String?,
    ) : RecordBean() {
        init {
            id = "1480"
            name = "PsychicsCBTDetailView"
            gateway = 3
            // The three CBT fields are optional one by one. A view with only psychics_cbt_id set
            // records just that key.
            psychics_cbt_id?.let { hashMap.put("psychics_cbt_id", it) }
            psychics_cbt_name?.let { hashMap.put("psychics_cbt_name", it) }
            psychics_cbt_button_state?.let { hashMap.put("psychics_cbt_button_state", it) }
        }
    }

    class PsychicsExamDetailView(
        exam_id: String?,
        exam_name: String?,
        exam_price: String?,
        exam_category: String?,
        exam_button_state: String?,
    ) : RecordBean() {
        /**
         * PsychicsExamDetailButtonClick puts the same five keys in the same order. Keep the two in
         * step if one changes.
         */
        init {
            id = "1489"
            name = "PsychicsExamDetailView"
            gateway = 3
            exam_id?.let { hashMap.put("exam_id", it) }
            exam_name?.let { hashMap.put("exam_name", it) }
            // exam_price arrives as a string and is put unchanged. No parsing or formatting of the
            // number happens here.
            exam_price?.let { hashMap.put("exam_price", it) }
            exam_category?.let { hashMap.put("exam_category", it) }
            exam_button_state?.let { hashMap.put("exam_button_state", it) }
        }
    }

    class PsychicsExamDetailButtonClick(
        exam_id: String?,
        exam_name: String?,
        exam_price: String?,
        exam_category: String?,
        exam_button_state: String?,
    ) : RecordBean() {
        init {
            id = "1490"
            name = "PsychicsExamDetailButtonClick"
            gateway = 3
            exam_id?.let { hashMap.put("exam_id", it) }
            exam_name?.let { hashMap.put("exam_name", it) }
            exam_price?.let { hashMap.put("exam_price", it) }
            exam_category?.let { hashMap.put("exam_category", it) }
            exam_button_state?.let { hashMap.put("exam_button_state", it) }
        }
    }

    class PsychicsMdtSeriesDetailView(
        mdt_series_id: String?,
        mdt_series_name: String?,
        mdt_category_id: String?,
        mdt_category_name: String?,
    ) : RecordBean() {
        init {
            id = "1498"
            name = "PsychicsMdtSeriesDetailView"
            gateway = 3
            mdt_series_id?.let { hashMap.put("mdt_series_id", it) }
            mdt_series_name?.let { hashMap.put("mdt_series_name", it) }
            mdt_category_id?.let { hashMap.put("mdt_category_id", it) }
            mdt_category_name?.let { hashMap.put("mdt_category_name", it) }
        }
    }

    /*
    * 广告追踪埋点
    * */
    class Trace(
        //代表流量的来源
        utm_source: String?,
        //代表渠道的名称
        utm_medium: String?,
    ) :
        RecordBean() {
        /**
         * This event and every event after it leave gateway untouched, so they keep whatever value
         * RecordBean gives it.
         */
        init {
            id = "1"
            name = "trace"

            utm_source?.let { hashMap.put("utm_source", it) }
            utm_medium?.let { hashMap.put("utm_medium", it) }
        }
    }


    /*
    * 点击发现页操作区域分享事件埋点
    * */
    class ClkDiscoverFlipPlayShare(
        //动态id
        flip_id: String?,
    ) :
        RecordBean() {
        /**
         * The flip events that follow all use the single key flip_id. A null flip_id sends the
         * event with an empty hashMap.
         */
        init {
            id = "4"
            name = "clk_discover_flip_play_share"
            flip_id?.let { hashMap.put("flip_id", it) }
        }
    }

    /*
    * 点击发现页操作区域理论事件埋点
    * */
    class ClkDiscoverFlipPlayTheory(
        //动态id
        flip_id: String?,
    ) :
        RecordBean() {
        init {
            id = "5"
            name = "clk_discover_flip_play_theory"
            flip_id?.let { hashMap.put("flip_id", it) }
        }
    }

    /*
* 点击测试题库列表页开始测试按钮事件埋点
* */
    class ClkPracticeMediDetailBegin(
        //测量ID
        series_id: String?,
    ) :
        RecordBean() {
        init {
            id = "6"
            name = "clk_practice_medi_detail_begin"
            // series_id is the only payload. The list-page begin event and the share and view
            // events use the same key name for it.
            series_id?.let { hashMap.put("series_id", it) }
        }
    }

    /*
    * 点击发现页动态动态点赞事件埋点
    * */
    class ClkDiscoverFlipPlayFinishLike(
        //动态id
        flip_id: String?,
    ) :
        RecordBean() {
        init {
            id = "7"
            name = "clk_discover_flip_play_finish_like"
            flip_id?.let { hashMap.put("flip_id", it) }
        }
    }

    /*
    * 点击测试题库详情页中量表简介里面的测评事件埋点
    * */
    class ClkPracticeMediDetialSeriesPlay(
        //测量ID
        series_id: String?, class_id: String?,
    ) :
        RecordBean() {
        init {
            id = "8"
            name = "clk_practice_medi_detial_series_play"
            // Either id alone still yields an event with a single key. With both null, only the
            // fixed id and name are sent.
            series_id?.let { hashMap.put("series_id", it) }
            class_id?.let { hashMap.put("class_id", it) }
        }
    }

    /*
    * 发现页动态动态点踩事件埋点
    * */
    class ClkDiscoverFlipPlayFinishDislike(
        //动态id
        flip_id: String?,
    ) :
        RecordBean() {
        init {
            id = "9"
            name = "clk_discover_flip_play_finish_dislike"
            flip_id?.let { hashMap.put("flip_id", it) }
        }
    }

    /*
* 点击测试题库详情页分享按钮事件埋点
* */
    class ClkPracticeMediDetailShare(
        //测量ID
        series_id: String?,
        sharebuttontype: Records.PTShareButtonType?,
    ) :
        RecordBean() {
        init {
            id = "10"
            name = "clk_practice_medi_detail_share"
            series_id?.let { hashMap.put("series_id", it) }
            // The enum itself is not stored; its value property is. Changing a Records constant's
            // value changes what this event records, and call sites need no edit.
            sharebuttontype?.let { hashMap.put("sharebuttontype", it.value) }
        }
    }

    /*
    * 浏览发现页提示操作开关的toast
    * */
    class ViewDiscoverFlipToast() :
        RecordBean() {
        init {
            id = "11"
            name = "view_discover_flip_toast"
        }
    }

    /*
* 浏览测试题库单量表的详情页
* */
    class ViewPracticeMediSingle(
        //测量ID
        series_id: String?,
    ) :
        RecordBean() {
        init {
            id = "12"
            name = "view_practice_medi_single"
            series_id?.let { hashMap.put("series_id", it) }
        }
    }

    /*
  * 浏览测试题库系列量表的详情页
  * */
    class ViewPracticeMediSeries(
        //测量ID
        series_id: String?,
    ) :
        RecordBean() {
        init {
            id = "13"
            name = "view_practice_medi_series"
            series_id?.let { hashMap.put("series_id", it) }
        }
    }

    /*
* 浏览测试页面
* */
    class ViewPracticeTestMain() :
        RecordBean() {
        init {
            id = "14"
            name = "view_practice_test_main"
        }
    }

    /*
    * 浏览我的CBT页面
    * */
    class ViewPracticeCbt() :
        RecordBean() {
        init {
            id = "15"
            name = "view_practice_cbt"
        }
    }

    /*
    * 点击发现页我的CBT中心的呼吸模式或呼吸入口事件埋点
    * */
    class ClkDiscoverBreaMainMode(
        //呼吸ID
        brea_id: String?,
    ) :
        RecordBean() {
        init {
            id = "16"
            name = "clk_discover_brea_main_mode"
            // The key here is "brea_id", separate from the "breah_id" key used by the Psychics
            // breath events.
            brea_id?.let { hashMap.put("brea_id", it) }
        }
    }

    /*
* 点击发现页记录事件埋点
* */
    class ClkDiscoverFlip : RecordBean() {
        init {
            id = "22"
            name = "clk_discover_flip"
        }
    }

    /*
* 点击发现页测验事件埋点
* */
    class ClkDiscoverGame() : RecordBean() {
        init {
            id = "23"
            name = "clk_discover_game"
        }
    }

    /*
* 点击发现页 - 点击咨询事件埋点
* */
    class ClkDiscoverCounseling : RecordBean() {
        init {
            id = "24"
            name = "clk_discover_counseling"
        }
    }

    /*
* 系列量表列表页 - 点击下一个
* */
    class ClkMediSeriesNext(
        series_id: String?,
        class_id: String?,
        nextclass_id: String?,
        button: String?
    ) : RecordBean() {
        /**
         * The four keys are independently optional. With series_id "s1", class_id "c2",
         * nextclass_id null and button "b", the map holds series_id, class_id and button only.
         */
        init {
            id = "25"
            name = "clk_medi_series_next"
            series_id?.let { hashMap.put("series_id", it) }
            class_id?.let { hashMap.put("class_id", it) }
            nextclass_id?.let { hashMap.put("nextclass_id", it) }
            button?.let { hashMap.put("button", it) }
        }
    }


    /*
    * 点击CBT自助中心配置课程中的开始学习按钮事件埋点
    * */
    class ClkPracticeCbtCustomStart(
        //mini课ID
        mini_id: String?,
    ) :
        RecordBean() {
        init {
            id = "26"
            name = "clk_practice_cbt_custom_start"
            mini_id?.let { hashMap.put("mini_id", it) }
        }
    }

    /*
* 浏览伙伴页事件埋点
* */
    class ViewDiscoverPartner(
        enter_type: Records.PTEnterType?,
    ) :
        RecordBean() {
        init {
            id = "27"
            name = "view_discover_partner"
            // Records the enum's value, not its name. A null enter_type leaves the event with no
            // entries in hashMap.
            enter_type?.let { hashMap.put("enter_type", it.value) }
        }
    }

    /*
    * 点击我的CBT首页中mini课流
    * */
    class ClkPracticeCbtMiniFlow(
        //mini课ID
        mini_id: String?,
    ) :
        RecordBean() {
        init {
            id = "28"
            name = "clk_practice_cbt_mini_flow"
            mini_id?.let { hashMap.put("mini_id", it) }
        }
    }

    /**
     * ViewPracticeCbtMiniDetail is declared inside this class, so it is reached as
     * RecordUtils.ViewDiscoverDay.ViewPracticeCbtMiniDetail. It is nested, not inner, so it needs
     * no ViewDiscoverDay instance and shares no state with it.
     */
    class ViewDiscoverDay() :
        RecordBean() {
        init {
            id = "30"
            name = "view_discover_day"
        }

        /*
        * 浏览发现日签页mini课页面事件埋点
        * */
        class ViewPracticeCbtMiniDetail(
            //mini课ID
            mini_id: String?,
        ) :
            RecordBean() {
            init {
                id = "29"
                name = "view_practice_cbt_mini_detail"
                mini_id?.let { hashMap.put("mini_id", it) }
            }
        }
    }

    /*
    * 点击发现日签页mini课详情页面更多按钮事件埋点
    * */
    class ClkPracticeCbtMiniDetailCommentMore(
        //mini课ID
        mini_id: String?,
    ) :
        RecordBean() {
        init {
            id = "31"
            name = "clk_practice_cbt_mini_detail_comment_more"
            mini_id?.let { hashMap.put("mini_id", it) }
        }
    }

    /*
* 浏览发现语音事件
* */
    class ViewDiscoverVoice() :
        RecordBean() {
        init {
            id = "32"
            name = "view_discover_voice"
        }
    }

    /*
    * 点击发现日签页mini课立即开始按钮事件埋点
    * */
    class ClkPracticeCbtMiniDetailBegin(
        //mini课ID
        mini_id: String?,
    ) :
        RecordBean() {
        init {
            id = "33"
            name = "clk_practice_cbt_mini_detail_begin"
            mini_id?.let { hashMap.put("mini_id", it) }
        }
    }

    /*
* 浏览发现呼吸页事件埋点
* */
    class ViewDiscoverBrea() :
        RecordBean() {
        init {
            id = "34"
            name = "view_discover_brea"
        }
    }

    /*
    * 首页cell曝光埋点
    * */
    class ExpoComMainCell(
        //动态类型
        type: Records.PTPostType?,
        //动态内容id
        content_id: String?,
        //所在页面
        tabname: Records.PTMainTabname?
    ) :
        RecordBean() {
        init {
            id = "35"
            name = "expo_com_main_cell"
            // type and tabname are stored through their value properties, and content_id is stored
            // as passed. Any mix of the three may be null, and each null one is simply absent.
            type?.let { hashMap.put("type", it.value) }
            content_id?.let { hashMap.put("content_id", it) }
            tabname?.let { hashMap.put("tabname", it.value) }
        }
    }

    /*
    * 点击CBT讲座详情中的点赞事件埋点
    * */
    class ClkPracticeCbtMiniDetailFavor(
        //mini课ID
        mini_id: String?,
    ) :
        RecordBean() {
        init {
            id = "36"
            name = "clk_practice_cbt_mini_detail_favor"
            mini_id?.let { hashMap.put("mini_id", it) }
        }
    }

    /*
* 浏览发现测验事件埋点
* */
    class ViewDiscoverTest() :
        RecordBean() {
        init {
            id = "37"
            name = "view_discover_test"
        }
    }

    /*
    * 点击CBT讲座详情中的分享事件埋点
    * */
    class ClkPracticeCbtMiniDetailShare(
        //mini课ID
        mini_id: String?,
    ) :
        RecordBean() {
        init {
            id = "38"
            name = "clk_practice_cbt_mini_detail_share"
            mini_id?.let { hashMap.put("mini_id", it) }
        }
    }

    /*
    * 浏览发现页事件埋点
    * */
    class ViewDiscoverFlip() :
        RecordBean() {
        init {
            id = "39"
            name = "view_discover_flip"
        }
    }

    /*
   * 点击CBT讲座详情中的评论事件埋点
   * */
    class ClkPracticeCbtMiniDetailComment(
        //mini课ID
        mini_id: String?,
    ) :
        RecordBean() {
        init {
            id = "40"
            name = "clk_practice_cbt_mini_detail_comment"
            mini_id?.let { hashMap.put("mini_id", it) }
        }
    }

    /*
* 浏览发现气泡页事件埋点
* */
    class ViewDiscoverBubble() :
        RecordBean() {
        init {
            id = "41"
            name = "view_discover_bubble"
        }
    }

    /*
    * 关注cell曝光埋点
    * */
    class ExpoComFollowingCell(
        //动态类型
        type: Records.PTPostType?,
        //动态内容id
        content_id: String?
    ) :
        RecordBean() {
        init {
            id = "43"
            name = "expo_com_following_cell"
            // Same type and content_id handling as ExpoComMainCell, but with no tabname key.
            type?.let { hashMap.put("type", it.value) }
            content_id?.let { hashMap.put("content_id", it) }
        }
    }

    /*
* 浏览发现咨询页事件埋点
* */
    class ViewDiscoverCounseling : RecordBean() {
        init {
            id = "44"
            name = "view_discover_counseling"
        }
    }

    /*
    * 点击CBT评论列表页中点赞事件埋点
    * */
    class ClkPracticeCbtMiniDetailTalkFavor(
        //mini课ID
        mini_id: String?,
    ) :
        RecordBean() {
        init {
            id = "45"
            name = "clk_practice_cbt_mini_detail_talk_favor"
            mini_id?.let { hashMap.put("mini_id", it) }
        }
    }


    /*
    * 点击发现日签页卡片事件埋点
    * */
    class ClkDiscoverDayCard() :
        RecordBean() {
        init {
            id = "47"
            name = "clk_discover_day_card"
        }
    }

    /*
    * 点击CBT首页自选tag
    * */
    class ClkPracticeCbtTag(
        //自选tagID
        dptype_id: String?
    ) :
        RecordBean() {
        init {
            id = "48"
            name = "clk_practice_cbt_tag"
            // dptype_id is put as given. Null leaves the tag click with no payload.
            dptype_id?.let { hashMap.put("dptype_id", it) }
        }
    }

    /*
    * 点击发现日签页中心分享按钮事件埋点
    * */
    class ClkDiscoverDayWechat() :
        RecordBean() {
        /**
         * ClkDiscoverDayWechat and ClkDiscoverDayPyq carry the same header text and no parameters.
         * Only their id and name strings separate them.
         */
        init {
            id = "49"
            name = "clk_discover_day_wechat"
        }
    }

    /*
    * 浏览话题详情事件埋点
    * topic_id
    * */
    class ViewComTopicpage(
        //话题ID
        topic_id: String?,

        ) : RecordBean() {
        init {
            id = "50"
            name = "view_com_topicpage"
            // topic_id is the only payload. A null topic still records the page view.
            topic_id?.let { hashMap.put("topic_id", it) }
        }
    }

    /*
    * 点击发现日签页中心分享按钮事件埋点
    * */
    class ClkDiscoverDayPyq() :
        RecordBean() {
        init {
            id = "51"
            name = "clk_discover_day_pyq"
        }
    }

    /*
    * 点击发现日签页中心图片事件埋点
    * */
    class ClkDiscoverDaySave() :
        RecordBean() {
        init {
            id = "52"
            name = "clk_discover_day_save"
        }
    }

    /*
    * 点击首页-我的CBT
    * */
    class ClkPracticeMainMycbt() :
        RecordBean() {
        init {
            id = "53"
            name = "clk_practice_main_mycbt"
        }
    }

    /*
* 点击咨询页 咨询
* */
    class ClkDiscoverCounselingStartcounseling(
        //类型
        startcounseling_type: String?
    ) :
        RecordBean() {
        init {
            id = "54"
            name = "clk_discover_counseling_startcounseling"
            // startcounseling_type is free text from the caller, stored as is.
            startcounseling_type?.let { hashMap.put("startcounseling_type", it) }
        }
    }

    class ClkDiscoverBreaTimingBegin(
        //时长
        time: String?,
        //呼吸id
        brea_id: String?
    ) : RecordBean() {
        init {
            id = "55"
            name = "clk_discover_brea_timing_begin"
            // time is recorded as the given string, with no unit conversion or validation.
            time?.let { hashMap.put("time", it) }
            brea_id?.let { hashMap.put("brea_id", it) }
        }
    }
}
