package com.dalnotra.kotlin.utils.record

import com.dalnotra.kotlin.commom.enums.Records
import com.dalnotra.kotlin.commom.enums.Records.PT3AllTabname
import com.dalnotra.kotlin.commom.enums.Records.PTBreapageType
import com.dalnotra.kotlin.commom.enums.Records.PTShareButtonType
import com.dalnotra.kotlin.commom.enums.Records.PTSpacePage
import com.dalnotra.kotlin.commom.enums.Records.PTTopicTabname
import org.jetbrains.annotations.Nullable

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

    // Nested record classes, each one setting its event id and name and adding its optional
    // parameters to the record's map.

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

    /*
     * Each nested class is one analytics event. Its init block fixes an id and a name and copies any
     * non-null arguments into the inherited hashMap. The classes are nested, not inner, so they are
     * created as RecordUtils.ClkMine() without a RecordUtils instance.
     */

    /**
     * Every argument is nullable, and null means the key is left out of hashMap entirely. An empty
     * string is not null, so it is still written as an empty value. For example,
     * ClkPracticeTestDetailCommentMore("12", null) leaves only test_id = "12" in the map.
     */
    class ClkPracticeTestDetailCommentMore(test_id : String?,
                                           testtype_id : String?,
    ): RecordBean(){
        /**
         * 点章节列表更多评论
         * @param test_id 试卷类的id
         * @param testtype_id 试卷类型：dailytest-每日一测，unittest-单元测试，yearsimulation-年度模拟
         */
        init {
            // The RecordBean constructor has already run when this block starts, so id, name and
            // hashMap here are assigned on the inherited members. Each class in this file uses a
            // different id, so a new event needs an id not already used here.
            id = "133"
            name = "clk_practice_test_detail_comment_more"
            // The map key is a string literal, not taken from the parameter name. Renaming a
            // parameter leaves the reported key unchanged, while editing the literal changes what
            // is reported.
            test_id?.let{hashMap["test_id"] = test_id}
            testtype_id?.let{hashMap["testtype_id"] = testtype_id}
        }
    }
    /**
     * Only plantype_id is reported. With null, the event carries nothing but its id and name.
     */
    class ClkPracticeMainPlantypePlanlistTag(plantype_id : String?,
    ): RecordBean(){
        /**
         * 教资:plantype_5、全部:plantype_all
         * 点击分类tag
         * @param plantype_id 教资:plantype_5、全部:plantype_all
         */
        init {
            id = "134"
            name = "clk_practice_main_plantype_planlist_tag"
            plantype_id?.let{hashMap["plantype_id"] = plantype_id}
        }
    }
    /**
     * A no-argument event sets only id and name and puts nothing into hashMap.
     */
    class ClkMineMoon : RecordBean(){
        /**
         * 点击月签打卡
         */
        init {
            id = "135"
            name = "clk_mine_moon"
        }
    }
    /**
     * plantype_id and plan_id are checked independently, so either one may be reported without the
     * other.
     */
    class ClkPracticeMainPlantypePlanlistTagPlan(plantype_id : String?,
                                                 plan_id : String?,
    ): RecordBean(){
        /**
         * 教资:plantype_5、全部:plantype_all
         * 公告：plan_5_1，预报名：plan_5_2、报名中：plan_5_3
         * 点击某类tag选项：公告
         * @param plantype_id 站内定义值；教资:plantype_5、全部:plantype_all
         * @param plan_id 站内定义值；公告：plan_5_1，预报名：plan_5_2、报名中：plan_5_3
         */
        init {
            id = "136"
            name = "clk_practice_main_plantype_planlist_tag_plan"
            plantype_id?.let{hashMap["plantype_id"] = plantype_id}
            plan_id?.let{hashMap["plan_id"] = plan_id}
        }
    }
    class ViewPracticeMainPlanDetail(plantype_id : String?,
                                     plan_id : String?,
    ): RecordBean(){
        /**
         * 点击报名信息查看更多
         * @param plantype_id 教资:plantype_5、全部:plantype_all
         * @param plan_id 公告：plan_5_1，预报名：plan_5_2、报名中：plan_5_3
         */
        init {
            id = "138"
            name = "view_practice_main_plan_detail"
            plantype_id?.let{hashMap["plantype_id"] = plantype_id}
            plan_id?.let{hashMap["plan_id"] = plan_id}
        }
    }
    class ClkPracticeMainPlanDetailFavor(plantype_id : String?,
                                         plan_id : String?,
    ): RecordBean(){
        /**
         * 点小星星收藏选项：公告
         * @param plantype_id 站内定义值；教资:plantype_5、全部:plantype_all
         * @param plan_id 站内定义值；公告：plan_5_1，预报名：plan_5_2、报名中：plan_5_3
         */
        init {
            id = "139"
            name = "clk_practice_main_plan_detail_favor"
            plantype_id?.let{hashMap["plantype_id"] = plantype_id}
            plan_id?.let{hashMap["plan_id"] = plan_id}
        }
    }
    class ClkPracticeTestDetailFavor(test_id : String?,
                                     testtype_id : String?,
    ): RecordBean(){
        /**
         * 点击收藏按钮
         * @param test_id 试卷类的id
         * @param testtype_id 试卷类型：dailytest-每日一测，unittest-单元测试，yearsimulation-年度模拟
         */
        init {
            id = "140"
            name = "clk_practice_test_detail_favor"
            test_id?.let{hashMap["test_id"] = test_id}
            testtype_id?.let{hashMap["testtype_id"] = testtype_id}
        }
    }
    class ViewMineMessageCom : RecordBean(){
        /**
         * 点击消息中心
         */
        init {
            id = "141"
            name = "view_mine_message_com"
        }
    }
    /**
     * unlock is a String, not a Boolean. Whatever text the caller passes, such as "true" or
     * "false", is sent as is, so a Boolean must be converted before calling.
     */
    class ClkPracticeCbtTrainingDetailJiaqun(training_id : String?,
                                             unlock : String?,
                                             sku_type : Records.PTSkuType?,
    ): RecordBean(){
        /**
         * 点击加群2
         * @param training_id 试卷类的id
         * @param unlock 是否解锁：true-已经解锁群视频播放，false-未解锁群视频播放
         * @param sku_type 试卷的类型 phone_exam:电面题，multi_exam:多轮题
         */
        init {
            id = "142"
            name = "clk_practice_cbt_training_detail_jiaqun"
            training_id?.let{hashMap["training_id"] = training_id}
            unlock?.let{hashMap["unlock"] = unlock}
            // Enum arguments are reported through their value property, not the Kotlin constant
            // name. Renaming a constant keeps the reported text, while changing its value changes
            // it.
            sku_type?.let{hashMap["sku_type"] = sku_type.value}
        }
    }
    class ViewMineMessageIm : RecordBean(){
        /**
         * 点消息中心
         */
        init {
            id = "143"
            name = "view_mine_message_im"
        }
    }
    class ClkPracticeCbtTrainingDetailBuy(training_id : String?,
                                          sku_type : Records.PTSkuType?,
    ): RecordBean(){
        /**
         * 点线上培训详情页-购买按钮
         * @param training_id 试卷类的id
         * @param sku_type 试卷的类型 phone_exam:电面题，multi_exam:多轮题
         */
        init {
            id = "144"
            name = "clk_practice_cbt_training_detail_buy"
            training_id?.let{hashMap["training_id"] = training_id}
            sku_type?.let{hashMap["sku_type"] = sku_type.value}
        }
    }
    class ClkPracticeCbtTrainingDetailFavor(training_id : String?,
                                            sku_type : Records.PTSkuType?,
    ): RecordBean(){
        /**
         * 点线上培训详情页—小🌟收藏
         * @param training_id 试卷类的id
         * @param sku_type 试卷的类型 phone_exam:电面题，multi_exam:多轮题
         */
        init {
            id = "145"
            name = "clk_practice_cbt_training_detail_favor"
            training_id?.let{hashMap["training_id"] = training_id}
            sku_type?.let{hashMap["sku_type"] = sku_type.value}
        }
    }
    class ClkMinePortrait : RecordBean(){
        /**
         * 点个人头像
         */
        init {
            id = "146"
            name = "clk_mine_portrait"
        }
    }
    /**
     * judge_type goes through the enum's value like sku_type elsewhere, while training_id and
     * child_id are passed as plain strings.
     */
    class ClkPracticeCbtTrainingDetialChildStart(training_id : String?,
                                                 child_id : String?,
                                                 judge_type : Records.PTJudgeType?,
    ): RecordBean(){
        /**
         * 开始面试（电面题）
         * @param training_id 试卷类的id
         * @param child_id 试卷类代表的试题类id
         * @param judge_type 批改类型:smartjudge-AI批改，manualjudge-人工批改
         */
        init {
            id = "147"
            name = "clk_practice_cbt_training_detial_child_start"
            training_id?.let{hashMap["training_id"] = training_id}
            child_id?.let{hashMap["child_id"] = child_id}
            judge_type?.let{hashMap["judge_type"] = judge_type.value}
        }
    }
    class ClkPracticeCbtTrainingDetailShare(training_id : String?,
                                            sku_type : Records.PTSkuType?,
    ): RecordBean(){
        /**
         * 线上培训详情页-小程序分享按钮
         * @param training_id 试卷类的id
         * @param sku_type 试卷的类型 phone_exam:电面题，multi_exam:多轮题
         */
        init {
            id = "148"
            name = "clk_practice_cbt_training_detail_share"
            training_id?.let{hashMap["training_id"] = training_id}
            sku_type?.let{hashMap["sku_type"] = sku_type.value}
        }
    }
    /**
     * The key prepage_id is also used by AppLogRegistersuccess and AppLogLoginsuccess, so the same
     * value can tie a registration or login to this page event.
     */
    class ViewAppLogPrepage(prepage_id : String?,
    ): RecordBean(){
        /**
         * 看Appsflyer的eventName='af_prepage'
         * @param prepage_id 广告id
         */
        init {
            id = "149"
            name = "view_appLog_prepage"
            prepage_id?.let{hashMap["prepage_id"] = prepage_id}
        }
    }
    /**
     * Three independent optional keys. The class name ends in sharewechat, but the reported button
     * type comes only from sharebuttontype.value.
     */
    class ClkPracticeCbtTrainingDetailJiaqunSharewechat(training_id : String?,
                                                        sharebuttontype : Records.PTShareButtonType?,
                                                        sku_type : Records.PTSkuType?,
    ): RecordBean(){
        /**
         * 点线上培训详情页-加群模块-分享
         * @param training_id 试卷类的id
         * @param sharebuttontype 按钮类型：sharewechat-微信分享，sharefriends-朋友圈分享
         * @param sku_type 试卷的类型 phone_exam:电面题，multi_exam:多轮题
         */
        init {
            id = "151"
            name = "clk_practice_cbt_training_detail_jiaqun_sharewechat"
            training_id?.let{hashMap["training_id"] = training_id}
            sharebuttontype?.let{hashMap["sharebuttontype"] = sharebuttontype.value}
            sku_type?.let{hashMap["sku_type"] = sku_type.value}
        }
    }
    class ViewPracticeCbtMiniDetailTalk(training_id : String?,
                                        child_id : String?,
                                        sku_type : Records.PTSkuType?,
    ): RecordBean(){
        /**
         * 进入语音聊天
         * @param training_id 试卷类的id
         * @param child_id 试卷类代表的试题类id
         * @param sku_type 试卷的类型 phone_exam:电面题，multi_exam:多轮题
         */
        init {
            id = "152"
            name = "view_practice_cbt_mini_detail_talk"
            training_id?.let{hashMap["training_id"] = training_id}
            child_id?.let{hashMap["child_id"] = child_id}
            sku_type?.let{hashMap["sku_type"] = sku_type.value}
        }
    }
    class ExpoTeaMainSku(tea_id : String?,
    ): RecordBean(){
        /**
         *  曝光某精华帖子
         * @param tea_id 精华帖子id
         */
        init {
            id = "153"
            name = "expo_tea_main_sku"
            tea_id?.let{hashMap["tea_id"] = tea_id}
        }
    }
    /**
     * Five optional keys, each written only when its argument is non-null. pra_percentage is text,
     * so any formatting, such as whether a percent sign is included, is up to the caller.
     */
    class ClkPracticeCbtMiniDetailTalkBack(training_id : String?,
                                           child_id : String?,
                                           pra_percentage : String?,
                                           module_type: Records.PTModuleType?,
                                           sku_type : Records.PTSkuType?,
    ): RecordBean(){
        /**
         * 语音聊天中-返回按钮
         * @param training_id 试卷类的id
         * @param child_id 试卷类代表的试题类id
         * @param pra_percentage 练习题进度（百分比）
         * @param sku_type 试卷的类型 phone_exam:电面题，multi_exam:多轮题
         * @param module_type 从哪个模块进入：mini_detail-线上培训模块、title_list-章节列表页
         */
        init {
            id = "154"
            name = "clk_practice_cbt_mini_detail_talk_back"
            training_id?.let{hashMap["training_id"] = training_id}
            child_id?.let{hashMap["child_id"] = child_id}
            pra_percentage?.let{hashMap["pra_percentage"] = pra_percentage}
            module_type?.let{hashMap["module_type"] = module_type.value}
            sku_type?.let{hashMap["sku_type"] = sku_type.value}
        }
    }
    /**
     * The six ids are independent. Any subset may be present, and with all six null the event
     * carries only its id and name.
     */
    class ClkPracticeMainPlanDetailSku(mini_id : String?,
                                       test_id : String?,
                                       single_id : String?,
                                       series_id : String?,
                                       plan_id : String?,
                                       topic_id : String?,
    ): RecordBean(){
        /**
         * 在报名信息中点击精选内容卡片
         * @param mini_id 微课id
         * @param test_id 试卷id
         * @param single_id 微课id
         * @param series_id 图谱id
         * @param plan_id 报名id
         * @param topic_id 讨论帖id
         */
        init {
            id = "155"
            name = "clk_practice_main_plan_detail_sku"
            mini_id?.let{hashMap["mini_id"] = mini_id}
            test_id?.let{hashMap["test_id"] = test_id}
            single_id?.let{hashMap["single_id"] = single_id}
            series_id?.let{hashMap["series_id"] = series_id}
            plan_id?.let{hashMap["plan_id"] = plan_id}
            topic_id?.let{hashMap["topic_id"] = topic_id}
        }
    }
    class ViewPracticeCbtChildTalkFinish(training_id : String?,
                                        child_id : String?,
    ): RecordBean(){
        /**
         * 进入语音聊天（电面题的按章节聊天）
         * @param training_id 试卷类的id
         * @param child_id 试卷类代表的试题类id
         */
        init {
            id = "156"
            name = "view_practice_cbt_child_talk_finish"
            training_id?.let{hashMap["training_id"] = training_id}
            child_id?.let{hashMap["child_id"] = child_id}
        }
    }
    class ClickTeaMainSku(tea_id : String?,
    ): RecordBean(){
        /**
         * 点击某精华帖子
         * @param tea_id 精华id
         */
        init {
            id = "157"
            name = "click_tea_main_sku"
            tea_id?.let{hashMap["tea_id"] = tea_id}
        }
    }
    class ClkPracticeTestDetailBuy(test_id : String?,
    ): RecordBean(){
        /**
         * 点试卷详情的购买按钮
         * @param test_id 试卷id
         */
        init {
            id = "158"
            name = "clk_practice_test_detail_buy"
            test_id?.let{hashMap["test_id"] = test_id}
        }
    }
    /**
     * Only prepage_id is reported, under the same key as ViewAppLogPrepage.
     */
    class AppLogRegistersuccess(prepage_id : String?,
    ): RecordBean(){
        /**
         * 用户注册记录
         */
        init {
            id = "159"
            name = "appLog_registersuccess"
            prepage_id?.let{hashMap["prepage_id"] = prepage_id}
        }
    }
    /**
     * Same key as AppLogRegistersuccess. The two events are told apart only by id and name.
     */
    class AppLogLoginsuccess(prepage_id : String?,
    ): RecordBean(){
        /**
         * 用户登录
         */
        init {
            id = "160"
            name = "appLog_loginsuccess"
            prepage_id?.let{hashMap["prepage_id"] = prepage_id}
        }
    }
    class ClkPracticeTestDetailBegin(test_id : String?,
                                     testtype_id : String?,
    ): RecordBean(){
        /**
         * 在试卷详情页点击开始练习
         * @param test_id 试卷id
         * @param testtype_id 试卷类型：dailytest-每日一测，unittest-单元测试，yearsimulation-年度模拟
         */
        init {
            id = "161"
            name = "clk_practice_test_detail_begin"
            test_id?.let{hashMap["test_id"] = test_id}
            testtype_id?.let{hashMap["testtype_id"] = testtype_id}
        }
    }
    /**
     * type is a free String here, not an enum, so the listed button values are not enforced by the
     * compiler.
     */
    class ViewTeaDetail(tea_id : String?,
                        type : String?,
    ): RecordBean(){
        /**
         * 查看种草的立即报名按钮点内容
         * @param tea_id 试卷类的id
         * @param type 按钮内容：register-立即报名、see-随缘一看、buy-立即购买、check-查看详情
         */
        init {
            id = "162"
            name = "view_tea_detail"
            tea_id?.let{hashMap["tea_id"] = tea_id}
            type?.let{hashMap["type"] = type}
        }
    }
    class ClkTeaDetailRegister(tea_id : String?,
    ): RecordBean(){
        /**
         * 点击拔草群做页面 立即报名点击
         * @param tea_id 种草id
         */
        init {
            id = "163"
            name = "clk_tea_detail_ register"
            tea_id?.let{hashMap["tea_id"] = tea_id}
        }
    }
    class ClkTeaDetailAgree(tea_id : String?,
    ): RecordBean(){
        /**
         * 点击拔草群做页面 随缘一看点击
         * @param tea_id 种草id
         */
        init {
            id = "164"
            name = "clk_tea_detail_ agree"
            tea_id?.let{hashMap["tea_id"] = tea_id}
        }
    }
    class ClkPracticeTestDetailShare(test_id : String?,
                                     testtype_id : String?,
    ): RecordBean(){
        /**
         * 点击所有试卷分享按钮
         * @param test_id 试卷id
         * @param testtype_id 试卷类型：dailytest-每日一测，unittest-单元测试，yearsimulation-年度模拟
         */
        init {
            id = "165"
            name = "clk_practice_test_detail_share"
            test_id?.let{hashMap["test_id"] = test_id}
            testtype_id?.let{hashMap["testtype_id"] = testtype_id}
        }
    }
    class ClkTeaDetailBuy(tea_id : String?,
    ): RecordBean(){
        /**
         * 点击拔草群做页面 立即购买点击
         * @param tea_id 种草id
         */
        init {
            id = "166"
            name = "clk_tea_detail_ buy"
            tea_id?.let{hashMap["tea_id"] = tea_id}
        }
    }
    /**
     * register_type is reported through its enum value. With null, the event carries only id and
     * name.
     */
    class ClkAppRegistPost(register_type : Records.PTRegisterType?,
    ): RecordBean(){
        /**
         * 点击注册按钮记录
         * @param register_type 注册方式：phone-手机号注册
         */
        init {
            id = "168"
            name = "clk_appRegist_post"
            register_type?.let{hashMap["register_type"] = register_type.value}
        }
    }
    class ClkPracticeTestProgressBack(test_id : String?,
                                      testtype_id : String?,
    ): RecordBean(){
        /**
         * 点击返回按钮
         * @param test_id 试卷id
         * @param testtype_id 试卷类型：dailytest-每日一测，unittest-单元测试，yearsimulation-年度模拟
         */
        init {
            id = "169"
            name = "clk_practice_test_progress_back"
            test_id?.let{hashMap["test_id"] = test_id}
            testtype_id?.let{hashMap["testtype_id"] = testtype_id}
        }
    }
    class ClkPracticeMediMymedi : RecordBean(){
        /**
         * 点击见微底部tag
         */
        init {
            id = "170"
            name = "clk_practice_medi_mymedi"
        }
    }
    class ViewPracticeMediMain : RecordBean(){
        /**
         * 进入见微主页面
         */
        init {
            id = "172"
            name = "view_practice_medi_main"
        }
    }
    class ClkPracticeMediMainTag(meditype_id : String?,
    ): RecordBean(){
        /**
         * 点击见微-tag
         * @param meditype_id 见微tag：meditype_1-心血管疾病/关节和骨病
         */
        init {
            id = "173"
            name = "clk_practice_medi_main_tag"
            meditype_id?.let{hashMap["meditype_id"] = meditype_id}
        }
    }
    class ClkDiscover : RecordBean(){
        /**
         * 点击发现（主页）banner底部发现
         */
        init {
            id = "174"
            name = "clk_discover"
        }
    }
    class ClkPracticeMediMainScene(scene_id : String?,
    ): RecordBean(){
        /**
         * 点击场景再现大图
         * @param scene_id 场景id
         */
        init {
            id = "175"
            name = "clk_practice_medi_main_scene"
            scene_id?.let{hashMap["scene_id"] = scene_id}
        }
    }
    /**
     * Three independent optional keys. meditype_id and medilabel_id are plain strings, so no set
     * of values is enforced here.
     */
    class ClkPracticeMediMainSingle(single_id : String?,
                                    meditype_id : String?,
                                    medilabel_id : String?,
    ): RecordBean(){
        /**
         * 点击见微-单张小图
         * @param single_id 微课id
         * @param meditype_id 见微tag：meditype_1-心血管疾病/关节和骨病
         * @param medilabel_id 微课所带标签
         */
        init {
            id = "177"
            name = "clk_practice_medi_main_single"
            single_id?.let{hashMap["single_id"] = single_id}
            meditype_id?.let{hashMap["meditype_id"] = meditype_id}
            medilabel_id?.let{hashMap["medilabel_id"] = medilabel_id}
        }
    }
    class ClkPractice : RecordBean(){
        /**
         * 点击题库底部tag
         */
        init {
            id = "178"
            name = "clk_practice"
        }
    }
    class ClkCom : RecordBean(){
        /**
         * 点击社区底部tag（用户点击社区tag栏时触发）
         */
        init {
            id = "179"
            name = "clk_com"
        }
    }
    class ClkTea : RecordBean(){
        /**
         * 点击优选底部tag
         */
        init {
            id = "181"
            name = "clk_tea"
        }
    }
    class ClkMine : RecordBean(){
        /**
         * 点击我的底部tag
         */
        init {
            id = "182"
            name = "clk_mine"
        }
    }
    class ClkPracticeMediListTypeSingle(single_id : String?,
                                        meditype_id : String?,
    ): RecordBean(){
        /**
         * 查看分类见微的单张图片
         * @param single_id 微课的id
         * @param meditype_id 见微tag：meditype_1-心血管疾病/关节和骨病
         */
        init {
            id = "183"
            name = "clk_practice_medi_list_type_single"
            single_id?.let{hashMap["single_id"] = single_id}
            meditype_id?.let{hashMap["meditype_id"] = meditype_id}
        }
    }
    class ViewDiscover : RecordBean(){
        /**
         * 浏览发现tab，浏览发现设置为发现tab的定位按钮有点击触发
         */
        init {
            id = "184"
            name = "view_discover"
        }
    }
    class ClkPracticeMediListTypeSeries(series_id : String?,
                                        meditype_id : String?,
    ): RecordBean(){
        /**
         * 查看分类见微的图谱
         * @param series_id 图谱id
         * @param meditype_id 见微tag：meditype_1-心血管疾病/关节和骨病
         */
        init {
            id = "186"
            name = "clk_practice_medi_list_type_series"
            series_id?.let{hashMap["series_id"] = series_id}
            meditype_id?.let{hashMap["meditype_id"] = meditype_id}
        }
    }
    class ViewPracticeCbtMiniDetailTalkFinish(training_id : String?,
                                        child_id : String?,
    ): RecordBean(){
        /**
         * 语音聊天中点击返回按钮
         * @param training_id 线上面试id
         * @param child_id 试题类id
         */
        init {
            id = "187"
            name = "view_practice_cbt_mini_detail_talk_finish"
            training_id?.let{hashMap["training_id"] = training_id}
            child_id?.let{hashMap["child_id"] = child_id}
        }
    }
    class ClkPracticeMediScenePlay(scene_id : String?,
                                   sceneplay_id : String?,
    ): RecordBean(){
        /**
         * 进入场景再现
         * @param scene_id 问题id
         * @param sceneplay_id 子动画id
         */
        init {
            id = "188"
            name = "clk_practice_medi_scene_play"
            scene_id?.let{hashMap["scene_id"] = scene_id}
            sceneplay_id?.let{hashMap["sceneplay_id"] = sceneplay_id}
        }
    }
    /**
     * tabname_com is reported through its enum value. A null argument omits the key, which is
     * different from sending an empty tab name.
     */
    class ViewCom(tabname_com : Records.PTComTabname?,
    ): RecordBean(){
        /**
         * 浏览，点击社区 触发
         * @param tabname_com 社区tab名字：我的发帖-my、精华帖-best、热帖-hot
         */
        init {
            id = "189"
            name = "view_com"
            tabname_com?.let{hashMap["tabname_com"] = tabname_com.value}
        }
    }
    class ViewPracticeMediDetail(series_id : String?,
    ): RecordBean(){
        /**
         * 进入某一个图谱
         * @param series_id 图谱的id
         */
        init {
            id = "190"
            name = "view_practice_medi_detail"
            series_id?.let{hashMap["series_id"] = series_id}
        }
    }
    class ClkPracticeMediDetailIntroUnfold(series_id : String?,
    ): RecordBean(){
        /**
         * 点击图谱介绍轻点展开查看内容
         * @param series_id 图谱的id
         */
        init {
            id = "191"
            name = "clk_practice_medi_detail_intro_unfold"
            series_id?.let{hashMap["series_id"] = series_id}
        }
    }
    class ClkPracticeMediDetailFavor(series_id : String?,
    ): RecordBean(){
        /**
         * 点击图谱介绍的小星星
         * @param series_id 图谱的id
         */
        init {
            id = "192"
            name = "clk_practice_medi_detail_favor"
            series_id?.let{hashMap["series_id"] = series_id}
        }
    }
    class ClkDiscoverTest : RecordBean(){
        /**
         * 点击发现（主页）发现底部试题
         */
        init {
            id = "193"
            name = "clk_discover_test"
        }
    }
    class ClkDiscoverBrea : RecordBean(){
        /**
         * 点击发现（主页）发现底部图谱
         */
        init {
            id = "194"
            name = "clk_discover_brea"
        }
    }
    class ClkDiscoverVoice : RecordBean(){
        /**
         * 点发现（主页）发现底部语音攻略
         */
        init {
            id = "195"
            name = "clk_discover_voice"
        }
    }
    class ClkDiscoverDay : RecordBean(){
        /**
         * 点发现（主页）发现底部今日推荐
         */
        init {
            id = "196"
            name = "clk_discover_day"
        }
    }
    /**
     * enter_type is reported through its enum value under the key enter_type.
     */
    class ClkDiscoverPartner(enter_type : Records.PTEnterType?,
    ): RecordBean(){
        /**
         * 点击跨考底部按钮
         * @param enter_type 跨考伙伴行为：info-个人信息、background-个人背景、academy-学院系
         */
        init {
            id = "197"
            name = "clk_discover_partner"
            enter_type?.let{hashMap["enter_type"] = enter_type.value}
        }
    }
    /**
     * ExpoBanner and ClkBanner write the same four keys. A click can therefore be matched with its
     * exposure through banner_id, banner_index and ad_id. banner_index is text, so the caller
     * converts the position to a string.
     */
    class ExpoBanner(banner_id : String?,
                     banner_index : String?,
                     ad_id : String?,
                     banner_link : String?,
    ): RecordBean(){
        /**
         * 展示首页或发现页的banner(APP启动页同样上报)
         * @param banner_id banner的id
         * @param banner_index banner位，第几张banner
         * @param ad_id 广告id
         * @param banner_link banner跳转的链接
         */
        init {
            id = "198"
            name = "expo_banner"
            banner_id?.let{hashMap["banner_id"] = banner_id}
            banner_index?.let{hashMap["banner_index"] = banner_index}
            ad_id?.let{hashMap["ad_id"] = ad_id}
            banner_link?.let{hashMap["banner_link"] = banner_link}
        }
    }
    /**
     * Same four keys as ExpoBanner, only id and name differ. Changing a key in one class without
     * the other breaks that matching.
     */
    class ClkBanner(banner_id : String?,
                     banner_index : String?,
                     ad_id : String?,
                     banner_link : String?,
    ): RecordBean(){
        /**
         * 点击上一个展示的banner
         * @param banner_id banner的id
         * @param banner_index banner位，第几张banner
         * @param ad_id 广告id
         * @param banner_link banner跳转的链接
         */
        init {
            id = "199"
            name = "clk_banner"
            banner_id?.let{hashMap["banner_id"] = banner_id}
            banner_index?.let{hashMap["banner_index"] = banner_index}
            ad_id?.let{hashMap["ad_id"] = ad_id}
            banner_link?.let{hashMap["banner_link"] = banner_link}
        }
    }
    class ViewSearch : RecordBean(){
        /**
         * 首页点搜索
         */
        init {
            id = "201"
            name = "view_search"
        }
    }
    /**
     * chargename takes the same PTSkuType enum that other events report as sku_type, but its value
     * goes under the key chargename. Matching a purchase to a training event means comparing
     * chargename with sku_type.
     */
    class ClkChargeBuynowBack(chargename : Records.PTSkuType?,
                              sku_id : String?,
    ): RecordBean(){
        /**
         * 点击购买 支付时点击返回
         * @param chargename 购买内容：phone_exam-电面80、multi_exam-多轮80、medical - 《见微》
         * @param sku_id 购买的sku_id
         */
        init {
            id = "202"
            name = "clk_charge_buynow_back"
            chargename?.let{hashMap["chargename"] = chargename.value}
            sku_id?.let{hashMap["sku_id"] = sku_id}
        }
    }
    /**
     * Same keys and enum as ClkChargeBuynowBack, so the back and buy actions for one sku_id differ
     * only in id and name.
     */
    class ClkChargeBuynowBuy(chargename : Records.PTSkuType?,
                             sku_id : String?,
    ): RecordBean(){
        /**
         * 点购买后按钮购买
         * @param chargename 购买内容：phone_exam-电面80、multi_exam-多轮80、medical - 《见微》
         * @param sku_id 购买的sku_id
         */
        init {
            id = "203"
            name = "clk_charge_buynow_buy"
            chargename?.let{hashMap["chargename"] = chargename.value}
            sku_id?.let{hashMap["sku_id"] = sku_id}
        }
    }

    // A run of nested record classes, each of which sets a fixed id and name and stores its
    // non-null arguments in the record's map.

	/**
	 * Null arguments are skipped, so the map carries a key only when a value was given. The enum
	 * argument is stored as its value under the key "chargename", not "sku_type".
	 */
	class ViewChargeBuynow(chargename: Records.PTSkuType?, sku_id: String?) : RecordBean() {
		init {
			id = "204"
			name = "view_charge_buynow"
			// Enum parameters are never stored as the enum itself; only their value goes into the
			// map.
			if (chargename != null) hashMap.put("chargename", chargename.value)
			if (sku_id != null) hashMap.put("sku_id", sku_id)
		}
	}

	/**
	 * Classes with no constructor arguments add nothing to the map. Every instance reports only
	 * its fixed id and name.
	 */
	class ViewTea : RecordBean() {
		init {
			id = "205"
			name = "view_tea"
		}
	}

	class ViewMine : RecordBean() {
		init {
			id = "206"
			name = "view_mine"
		}
	}

	class ViewChargeMybills : RecordBean() {
		init {
			id = "207"
			name = "view_charge_mybills"
		}
	}

	class ViewChargeProblem : RecordBean() {
		init {
			id = "208"
			name = "view_charge_problem"
		}
	}

	/**
	 * This class and the Fold class below take the same three arguments and fill the same keys.
	 * Only the id and name tell the two events apart.
	 */
	class ClkPracticeCbtTrainingDetailCommentUnfold(training_id: String?, training_comment_id: String?, sku_type: Records.PTSkuType?) : RecordBean() {
		init {
			id = "209"
			name = "clk_practice_cbt_training_detail_comment_unfold"
			if (training_id != null) hashMap.put("training_id", training_id)
			if (training_comment_id != null) hashMap.put("training_comment_id", training_comment_id)
			if (sku_type != null) hashMap.put("sku_type", sku_type.value)
		}
	}

	class ViewChargeInstruction : RecordBean() {
		init {
			id = "210"
			name = "view_charge_instruction"
		}
	}

	class ClkPracticeCbtTrainingDetailCommentFold(training_id: String?, training_comment_id: String?, sku_type: Records.PTSkuType?) : RecordBean() {
		init {
			id = "211"
			name = "clk_practice_cbt_training_detail_comment_fold"
			if (training_id != null) hashMap.put("training_id", training_id)
			if (training_comment_id != null) hashMap.put("training_comment_id", training_comment_id)
			if (sku_type != null) hashMap.put("sku_type", sku_type.value)
		}
	}

	class ClkChargeBack(chargename: Records.PTSkuType?, sku_id: String?) : RecordBean() {
		init {
			id = "214"
			name = "clk_charge_back"
			if (chargename != null) hashMap.put("chargename", chargename.value)
			if (sku_id != null) hashMap.put("sku_id", sku_id)
		}
	}

	/**
	 * Both arguments are String?, so the compiler cannot catch swapped test_id and testtype_id
	 * arguments. The order here decides which key each value lands under.
	 */
	class ClkPracticeTestDetailIntroFold(test_id: String?, testtype_id: String?) : RecordBean() {
		init {
			id = "215"
			name = "clk_practice_test_detail_intro_fold"
			if (test_id != null) hashMap.put("test_id", test_id)
			if (testtype_id != null) hashMap.put("testtype_id", testtype_id)
		}
	}

	class ClkPracticeMediDetailIntroFold(series_id: String?) : RecordBean() {
		init {
			id = "216"
			name = "clk_practice_medi_detail_intro_fold"
			if (series_id != null) hashMap.put("series_id", series_id)
		}
	}

	/**
	 * The cost is taken and stored as a String, so no number format or rounding is applied here.
	 */
	class ClkChargeChargenow(chargename: Records.PTSkuType?, sku_id: String?, cost: String?) : RecordBean() {
		init {
			id = "217"
			name = "clk_charge_chargenow"
			if (chargename != null) hashMap.put("chargename", chargename.value)
			if (sku_id != null) hashMap.put("sku_id", sku_id)
			if (cost != null) hashMap.put("cost", cost)
		}
	}

	/**
	 * These constructor parameters share their names with the properties declared below.
	 */
	class ViewCharge(sku_type: Records.PTSkuType?, sku_id: String?) : RecordBean() {
		/**
		 * Nothing in this class assigns these properties, so they keep their null initial value.
		 */
		var sku_type: Records.PTSkuType? = null
		var sku_id: String? = null

		/**
		 * Inside init, sku_type and sku_id mean the constructor parameters, not the properties
		 * above. The map is filled from the arguments.
		 */
		init {
			id = "218"
			name = "view_charge"
			// The null check just before this guards the parameter, so the non-null assertion
			// cannot throw here.
			if (sku_type != null) hashMap.put("sku_type", sku_type!!.value)
			if (sku_id != null) hashMap.put("sku_id", sku_id)
		}
	}

	class ClkChargeCost(chargename: Records.PTSkuType?, sku_id: String?, cost: String?) : RecordBean() {
		init {
			id = "219"
			name = "clk_charge_cost"
			if (chargename != null) hashMap.put("chargename", chargename.value)
			if (sku_id != null) hashMap.put("sku_id", sku_id)
			if (cost != null) hashMap.put("cost", cost)
		}
	}

	class ViewPracticeMediScene : RecordBean() {
		init {
			id = "220"
			name = "view_practice_medi_scene"
		}
	}

	/**
	 * Every field, including duration, is passed and stored as a String. Any null field is left
	 * out of the map instead of being stored as null.
	 */
	class PageView(url: String?, duration: String?, from: String?, phase: String?, ispushtranspage: String?, extra: String?) : RecordBean() {
		init {
			id = "221"
			name = "page_view"
			if (url != null) hashMap.put("url", url)
			if (duration != null) hashMap.put("duration", duration)
			if (from != null) hashMap.put("from", from)
			if (phase != null) hashMap.put("phase", phase)
			if (ispushtranspage != null) hashMap.put("ispushtranspage", ispushtranspage)
			if (extra != null) hashMap.put("extra", extra)
		}
	}

	class ViewPracticeTestDetailReport(test_id: String?, testtype_id: String?) : RecordBean() {
		init {
			id = "222"
			name = "view_practice_test_detail_report"
			if (test_id != null) hashMap.put("test_id", test_id)
			if (testtype_id != null) hashMap.put("testtype_id", testtype_id)
		}
	}

	class ClkMineWallet : RecordBean() {
		init {
			id = "223"
			name = "clk_mine_wallet"
		}
	}

	/**
	 * Here the type comes from PTComToolsType. In ExpoComTopicRecommendedtopicsCell and the topic
	 * page cell events, the same "type" key comes from PTPostType.
	 */
	class ClkComFollowingCellLink(topic_id: String?, content_id: String?, type: Records.PTComToolsType?) : RecordBean() {
		init {
			id = "224"
			name = "clk_com_following_cell_link"
			if (topic_id != null) hashMap.put("topic_id", topic_id)
			if (content_id != null) hashMap.put("content_id", content_id)
			if (type != null) hashMap.put("type", type.value)
		}
	}

	class ClkComFollowingCellHeadportrait(userid: String?) : RecordBean() {
		init {
			id = "225"
			name = "clk_com_following_cell_headportrait"
			if (userid != null) hashMap.put("userid", userid)
		}
	}

	class ClkComTopicSelected : RecordBean() {
		init {
			id = "226"
			name = "clk_com_topic_selected"
		}
	}

	class ClkComTopicCleckin : RecordBean() {
		init {
			id = "227"
			name = "clk_com_topic_cleckin"
		}
	}

	class ClkComTopicRecentfollowed(topic_id: String?) : RecordBean() {
		init {
			id = "228"
			name = "clk_com_topic_recentfollowed"
			if (topic_id != null) hashMap.put("topic_id", topic_id)
		}
	}

	class ClkComTopicMore : RecordBean() {
		init {
			id = "229"
			name = "clk_com_topic_more"
		}
	}

	/**
	 * The argument order is content_id then topic_id, unlike the topic_id then content_id order in
	 * ClkComFollowingCellLink. Both are String?, so a swap still compiles.
	 */
	class ClkComTopicRecommendedtopicsCellContent(content_id: String?, topic_id: String?) : RecordBean() {
		init {
			id = "230"
			name = "clk_com_topic_recommendedtopics_cell_content"
			if (content_id != null) hashMap.put("content_id", content_id)
			if (topic_id != null) hashMap.put("topic_id", topic_id)
		}
	}

	class ClkPracticeCbtCertificateShareyueshi(training_id: String?, child_id: String?) : RecordBean() {
		init {
			id = "231"
			name = "clk_practice_cbt_certificate_shareyueshi"
			if (training_id != null) hashMap.put("training_id", training_id)
			if (child_id != null) hashMap.put("child_id", child_id)
		}
	}

	class ClkPracticeCbtCertificateSave(training_id: String?, child_id: String?) : RecordBean() {
		init {
			id = "232"
			name = "clk_practice_cbt_certificate_save"
			if (training_id != null) hashMap.put("training_id", training_id)
			if (child_id != null) hashMap.put("child_id", child_id)
		}
	}

	class ClkComTopicRecommendedtopicsCellTopic(topic_id: String?) : RecordBean() {
		init {
			id = "233"
			name = "clk_com_topic_recommendedtopics_cell_topic"
			if (topic_id != null) hashMap.put("topic_id", topic_id)
		}
	}

	/**
	 * Both ids are String?, so calls must keep the test_id, test_comment_id order for the values
	 * to land under the right keys.
	 */
	class ClkPracticeTestDetailCommentLike(test_id: String?, test_comment_id: String?) : RecordBean() {
		init {
			id = "234"
			name = "clk_practice_test_detail_comment_like"
			if (test_id != null) hashMap.put("test_id", test_id)
			if (test_comment_id != null) hashMap.put("test_comment_id", test_comment_id)
		}
	}

	/**
	 * This exposure event fills the same three keys as the click in ClkComFollowingCellLink, but
	 * it takes its type from PTPostType.
	 */
	class ExpoComTopicRecommendedtopicsCell(topic_id: String?, content_id: String?, type: Records.PTPostType?) : RecordBean() {
		init {
			id = "237"
			name = "expo_com_topic_recommendedtopics_cell"
			if (topic_id != null) hashMap.put("topic_id", topic_id)
			if (content_id != null) hashMap.put("content_id", content_id)
			if (type != null) hashMap.put("type", type.value)
		}
	}

	class ClkPracticeMediDetailCommentLike(series_id: String?, medi_comment_id: String?) : RecordBean() {
		init {
			id = "238"
			name = "clk_practice_medi_detail_comment_like"
			if (series_id != null) hashMap.put("series_id", series_id)
			if (medi_comment_id != null) hashMap.put("medi_comment_id", medi_comment_id)
		}
	}

	class ClkComPostCommentbox : RecordBean() {
		init {
			id = "239"
			name = "clk_com_post_commentbox"
		}
	}

	class ClkComPostCommentbutton : RecordBean() {
		init {
			id = "240"
			name = "clk_com_post_commentbutton"
		}
	}

	class ClkComPostReply : RecordBean() {
		init {
			id = "241"
			name = "clk_com_post_reply"
		}
	}

	class ClkPracticeMediDetailCommentMore(series_id: String?) : RecordBean() {
		init {
			id = "242"
			name = "clk_practice_medi_detail_comment_more"
			if (series_id != null) hashMap.put("series_id", series_id)
		}
	}

	class ClkPracticeMediSingleSkip(single_id: String?, skip_type: String?) : RecordBean() {
		init {
			id = "243"
			name = "clk_practice_medi_single_skip"
			if (single_id != null) hashMap.put("single_id", single_id)
			if (skip_type != null) hashMap.put("skip_type", skip_type)
		}
	}

	class ClkComPostSend : RecordBean() {
		init {
			id = "244"
			name = "clk_com_post_send"
		}
	}

	class ClkComPostFollow : RecordBean() {
		init {
			id = "245"
			name = "clk_com_post_follow"
		}
	}

	/**
	 * The tab enum differs between events: PTTopicTabname here, PTMainTabname on the main page
	 * events, PTAllTabname on the main cell share and PTPhpTabname on the homepage tab. All of
	 * them are written under the same "tabname" key.
	 */
	class ClkComTopicpageTab(tabname: Records.PTTopicTabname?) : RecordBean() {
		init {
			id = "246"
			name = "clk_com_topicpage_tab"
			if (tabname != null) hashMap.put("tabname", tabname.value)
		}
	}

	class ExpoComMainWeeklyrecommendtopicTopic(topic_id: String?) : RecordBean() {
		init {
			id = "247"
			name = "expo_com_main_weeklyrecommendtopic_topic"
			if (topic_id != null) hashMap.put("topic_id", topic_id)
		}
	}

	class ClkComTopicpageCellLike(type: Records.PTPostType?, content_id: String?) : RecordBean() {
		init {
			id = "248"
			name = "clk_com_topicpage_cell_like"
			if (type != null) hashMap.put("type", type.value)
			if (content_id != null) hashMap.put("content_id", content_id)
		}
	}

	class ClkComTopicpageCellComment(content_id: String?) : RecordBean() {
		init {
			id = "249"
			name = "clk_com_topicpage_cell_comment"
			if (content_id != null) hashMap.put("content_id", content_id)
		}
	}

	class ClkComMainWeeklyrecommendtopicTopic(topic_id: String?) : RecordBean() {
		init {
			id = "250"
			name = "clk_com_main_weeklyrecommendtopic_topic"
			if (topic_id != null) hashMap.put("topic_id", topic_id)
		}
	}

	class ClkComMainWeeklyrecommendtopicMore : RecordBean() {
		init {
			id = "251"
			name = "clk_com_main_weeklyrecommendtopic_more"
		}
	}

	class ExpoComMainHottopic(topic_id: String?, tabname: Records.PTMainTabname?) : RecordBean() {
		init {
			id = "252"
			name = "expo_com_main_hottopic"
			if (topic_id != null) hashMap.put("topic_id", topic_id)
			if (tabname != null) hashMap.put("tabname", tabname.value)
		}
	}

	class ClkComMainHottopicTopic(topic_id: String?, tabname: Records.PTMainTabname?) : RecordBean() {
		init {
			id = "253"
			name = "clk_com_main_hottopic_topic"
			if (topic_id != null) hashMap.put("topic_id", topic_id)
			if (tabname != null) hashMap.put("tabname", tabname.value)
		}
	}

	class ClkComMainCellLike(type: Records.PTPostType?, content_id: String?, tabname: Records.PTMainTabname?) : RecordBean() {
		init {
			id = "254"
			name = "clk_com_main_cell_like"
			if (type != null) hashMap.put("type", type.value)
			if (content_id != null) hashMap.put("content_id", content_id)
			if (tabname != null) hashMap.put("tabname", tabname.value)
		}
	}

	class ClkComMainHottopicMore(tabname: Records.PTMainTabname?) : RecordBean() {
		init {
			id = "255"
			name = "clk_com_main_hottopic_more"
			if (tabname != null) hashMap.put("tabname", tabname.value)
		}
	}

	class ClkComTopicpageCellShare(content_id: String?) : RecordBean() {
		init {
			id = "256"
			name = "clk_com_topicpage_cell_share"
			if (content_id != null) hashMap.put("content_id", content_id)
		}
	}

	class ClkComMainCellComment(content_id: String?, tabname: Records.PTMainTabname?) : RecordBean() {
		init {
			id = "257"
			name = "clk_com_main_cell_comment"
			if (content_id != null) hashMap.put("content_id", content_id)
			if (tabname != null) hashMap.put("tabname", tabname.value)
		}
	}

	/**
	 * Unlike the other main cell events around it, the tabname here is a PTAllTabname.
	 */
	class ClkComMainCellShare(content_id: String?, tabname: Records.PTAllTabname?) : RecordBean() {
		init {
			id = "258"
			name = "clk_com_main_cell_share"
			if (content_id != null) hashMap.put("content_id", content_id)
			if (tabname != null) hashMap.put("tabname", tabname.value)
		}
	}

	class ClkComMainCellShareWechat(content_id: String?, tabname: Records.PTMainTabname?) : RecordBean() {
		init {
			id = "259"
			name = "clk_com_main_cell_share_wechat"
			if (content_id != null) hashMap.put("content_id", content_id)
			if (tabname != null) hashMap.put("tabname", tabname.value)
		}
	}

	class ClkComMainCellSharePyq(content_id: String?, tabname: Records.PTMainTabname?) : RecordBean() {
		init {
			id = "260"
			name = "clk_com_main_cell_share_pyq"
			if (content_id != null) hashMap.put("content_id", content_id)
			if (tabname != null) hashMap.put("tabname", tabname.value)
		}
	}

	/**
	 * The order is tabname then content_id, the reverse of the share events above. The two
	 * parameters have different types, so a swapped call does not compile.
	 */
	class ClkComMainCellShareCancel(tabname: Records.PTMainTabname?, content_id: String?) : RecordBean() {
		init {
			id = "261"
			name = "clk_com_main_cell_share_cancel"
			if (tabname != null) hashMap.put("tabname", tabname.value)
			if (content_id != null) hashMap.put("content_id", content_id)
		}
	}

	/**
	 * The post type goes under the key "post" here. The topic page cell event below stores the
	 * same enum under "type".
	 */
	class ClkComMainCell(tabname: Records.PTMainTabname?, post: Records.PTPostType?, content_id: String?, topic_id: String?) : RecordBean() {
		init {
			id = "262"
			name = "clk_com_main_cell"
			if (tabname != null) hashMap.put("tabname", tabname.value)
			if (post != null) hashMap.put("post", post.value)
			if (content_id != null) hashMap.put("content_id", content_id)
			if (topic_id != null) hashMap.put("topic_id", topic_id)
		}
	}

	class ClkComTopicpageCell(type: Records.PTPostType?, content_id: String?, topic_id: String?) : RecordBean() {
		init {
			id = "263"
			name = "clk_com_topicpage_cell"
			if (type != null) hashMap.put("type", type.value)
			if (content_id != null) hashMap.put("content_id", content_id)
			if (topic_id != null) hashMap.put("topic_id", topic_id)
		}
	}

	/**
	 * The four ClkComMainCellMore events take the same (tabname, content_id) arguments and fill
	 * the same two keys. Only the id and name tell them apart.
	 */
	class ClkComMainCellMore(tabname: Records.PTMainTabname?, content_id: String?) : RecordBean() {
		init {
			id = "264"
			name = "clk_com_main_cell_more"
			if (tabname != null) hashMap.put("tabname", tabname.value)
			if (content_id != null) hashMap.put("content_id", content_id)
		}
	}

	class ClkComMainCellMorePyq(tabname: Records.PTMainTabname?, content_id: String?) : RecordBean() {
		init {
			id = "265"
			name = "clk_com_main_cell_more_pyq"
			if (tabname != null) hashMap.put("tabname", tabname.value)
			if (content_id != null) hashMap.put("content_id", content_id)
		}
	}

	class ClkComMainCellMoreCollect(tabname: Records.PTMainTabname?, content_id: String?) : RecordBean() {
		init {
			id = "266"
			name = "clk_com_main_cell_more_collect"
			if (tabname != null) hashMap.put("tabname", tabname.value)
			if (content_id != null) hashMap.put("content_id", content_id)
		}
	}

	class ClkComMainCellMoreCopylink(tabname: Records.PTMainTabname?, content_id: String?) : RecordBean() {
		init {
			id = "267"
			name = "clk_com_main_cell_more_copylink"
			if (tabname != null) hashMap.put("tabname", tabname.value)
			if (content_id != null) hashMap.put("content_id", content_id)
		}
	}

	/**
	 * The homepage tab takes a PTPhpTabname, so a main page tab value cannot be passed here.
	 */
	class ClkComHomepageTab(tabname: Records.PTPhpTabname?) : RecordBean() {
		init {
			id = "268"
			name = "clk_com_homepage_tab"
			if (tabname != null) hashMap.put("tabname", tabname.value)
		}
	}

	class ClkComHomepagePublish : RecordBean() {
		init {
			id = "269"
			name = "clk_com_homepage_publish"
		}
	}

    // Nested record classes: each one sets its event id and name on the RecordBean base
    // and puts its non-null arguments into the record's map.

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

    /*
     * Each nested class describes one event as a fixed id and name, plus optional parameters in the
     * inherited hashMap. Every class sets only constants and its own arguments in init, so two
     * instances built from the same arguments hold the same data. Across this object the ids run
     * upward from 383 to 465 without repeats, so a new event should take a number not already used
     * here.
     */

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

    /*
     * Each nested class is one analytics event. Its init sets a numeric id string and a snake_case
     * name on fields inherited from RecordBean. It then copies each non-null argument into the
     * inherited hashMap. A null argument leaves its key out of the map entirely, so a reader of the
     * map sees an absent key rather than a null or blank value. Kotlin runs RecordBean's own
     * initialisation before any init block here. That means hashMap already exists, and the id and
     * name set here replace anything the base class assigned.
     */

    /**
     * 茶签页免费领取提交-点击提交
     * @param tea_id 茶叶id
     */
    class ClickTeaCallSharewishesSubmit(tea_id: String?) : RecordBean() {
        init {
            // The id and the name identify the same event and are always set together. Every id
            // string in this object belongs to exactly one class, so a new event needs an id that
            // no other class here uses.
            id = "466"
            name = "click_tea_call_sharewishes_submit"
            // The map key is the literal "tea_id", not the parameter name. Renaming the parameter
            // leaves the sent key unchanged, and changing this string changes what the receiving
            // side sees.
            tea_id?.let { hashMap["tea_id"] = it }
        }
    }

    /**
     * 茶签页评价查看-刷到评价卡片
     * @param tea_id 茶叶id
     */
    class ViewTeaCallEvalu(tea_id: String?) : RecordBean() {
        init {
            id = "467"
            name = "view_tea_call_evalu"
            tea_id?.let { hashMap["tea_id"] = it }
        }
    }

    /**
     * 茶签页相关话题查看-刷到话题卡片
     * @param tea_id 茶叶id
     */
    class ViewTeaCallRelated(tea_id: String?) : RecordBean() {
        init {
            id = "468"
            name = "view_tea_call_related"
            tea_id?.let { hashMap["tea_id"] = it }
        }
    }

    /**
     * 茶签页相关话题-刷到话题
     * @param tea_id 茶叶id
     * @param topic_id 话题id
     */
    class ExpoTeaCallRelatedTopic(tea_id: String?, topic_id: String?) : RecordBean() {
        init {
            id = "469"
            name = "expo_tea_call_related_topic"
            tea_id?.let { hashMap["tea_id"] = it }
            // The keys are written one after another into a fresh map per instance. Each key is
            // set at most once per event, so there is no overwrite between them.
            topic_id?.let { hashMap["topic_id"] = it }
        }
    }

    /**
     * 茶签页相关话题-查看更多
     * @param tea_id 茶叶id
     * @param topic_id 话题id
     */
    class ClickTeaCallRelatedTopic(tea_id: String?, topic_id: String?) : RecordBean() {
        init {
            id = "470"
            name = "click_tea_call_related_topic"
            tea_id?.let { hashMap["tea_id"] = it }
            topic_id?.let {  hashMap["topic_id"] = it }
        }
    }

    /**
     * 话题详情-刷到帖子
     * @param tea_id 茶叶id
     * @param topic_id 话题id
     * @param content_id 内容id
     */
    class ExpoTeaCallRelatedMoments(tea_id: String?, topic_id: String?, content_id: String?) :
        RecordBean() {
        init {
            id = "471"
            name = "expo_tea_call_related_moments"
            tea_id?.let { hashMap["tea_id"] = it }
            topic_id?.let { hashMap["topic_id"] = it }
            // content_id is independent of the other two arguments. A post with no topic can still
            // record content_id alone.
            content_id?.let {  hashMap["content_id"] = it }
        }
    }

    /**
     * 点击相关帖子
     * @param tea_id 茶叶id
     * @param topic_id 话题id
     * @param content_id 内容id
     */
    class ClickTeaCallRelatedMoments(tea_id: String?, topic_id: String?, content_id: String?) :
        RecordBean() {
        init {
            id = "472"
            name = "click_tea_call_related_moments"
            tea_id?.let { hashMap["tea_id"] = it }
            topic_id?.let {  hashMap["topic_id"] = it }
            content_id?.let {  hashMap["content_id"] = it }
        }
    }

    /**
     * 我的我茶-已登记茶叶-点击退回
     * @param tea_id 茶叶id
     */
    class ClickMineMyteaRegistedDrawback(tea_id: String?) : RecordBean() {
        init {
            id = "473"
            name = "click_mine_mytea_registed_drawback"
            tea_id?.let {  hashMap["tea_id"] = it }
        }
    }

    /**
     * 进入我的我茶-已登记茶叶页面
     */
    class ViewMineMyteaRegisted : RecordBean() {
        init {
            // Ids here go from 473 straight to 476. This file uses no class with 474 or 475.
            id = "476"
            name = "view_mine_mytea_registed"
        }
    }

    /**
     * 进入我的我茶-已结束茶叶页面
     */
    class ViewMineMyteaEnd : RecordBean() {
        init {
            id = "477"
            name = "view_mine_mytea_end"
        }
    }

    /**
     * 我的我茶模块-我茶专辑入口
     */
    class ClkTeaMainMytea9 : RecordBean() {
        init {
            id = "478"
            name = "clk_tea_main_mytea9"
        }
    }

    /**
     * 近期浏览卡片进入茶叶详情-刷到茶叶卡片
     * @param tea_id 茶叶id
     */
    class ExpoTeaMainSku9(tea_id: String?) : RecordBean() {
        init {
            id = "479"
            name = "expo_tea_main_sku9"
            tea_id?.let {  hashMap["tea_id"] = it }
        }
    }

    /**
     * 近期浏览卡片进入茶叶详情-点击近期浏览卡片进入茶叶详情
     * @param tea_id 茶叶id
     */
    class ClickTeaMainSku9(tea_id: String?) : RecordBean() {
        init {
            id = "480"
            name = "click_tea_main_sku9"
            tea_id?.let {  hashMap["tea_id"] = it }
        }
    }

    /**
     * 查看近期浏览茶叶卡片
     * @param tea_id 茶叶id
     * @param tea_detail_type 茶叶详情页样式
     */
    class ViewTeaDetail9(tea_id: String?, tea_detail_type: Records.PTTeaDetailState?) :
        RecordBean() {
        init {
            id = "481"
            name = "view_tea_detail9"
            tea_id?.let {  hashMap["tea_id"] = it }
            // For enum parameters the stored value is the enum's value property, not its name. A
            // null enum omits "tea_detail_type" while "tea_id" can still be present.
            tea_detail_type?.let {  hashMap["tea_detail_type"] = it.value }
        }
    }

    /**
     * 我的茶生活we模块-刷到【计划完成度估算】
     * @param tea_id 茶叶id
     */
    class ExpoPracticeMainPlanDetailHighlight(tea_id: String?) : RecordBean() {
        init {
            id = "482"
            name = "expo_practice_main_plan_detail_highlight"
            tea_id?.let {  hashMap["tea_id"] = it }
        }
    }

    /**
     * 我的茶生活we模块-点击【计划完成度估算】
     * @param tea_id 茶叶id
     */
    class ClickPracticeMainPlanDetailHighlight(tea_id: String?) : RecordBean() {
        init {
            id = "483"
            name = "click_practice_main_plan_detail_highlight"
            tea_id?.let {  hashMap["tea_id"] = it }
        }
    }

    /**
     * 【优质伙伴认证】弹窗点击
     * @param partener_type 优质伙伴认证按钮点击
     */
    class ClkDiscoverPartnerPopup(partener_type: Records.PTPopupType?) : RecordBean() {
        init {
            id = "484"
            name = "clk_discover_partner_popup"
            // Stores the enum's value under the key "partener_type", spelled exactly as written
            // here.
            partener_type?.let {  hashMap["partener_type"] = it.value }
        }
    }

    /**
     * 打开push
     * @param ison push开关是否开启
     * @param push_id push消息的ID
     * @param url push推送到应用的链接
     */
    class PushOpen(ison: String?, push_id: String?, url: String?) : RecordBean() {
        init {
            id = "485"
            name = "push_open"
            // ison is taken as a String and stored as given. No boolean-to-text conversion happens
            // in this class.
            ison?.let {  hashMap["ison"] = it }
            push_id?.let {  hashMap["push_id"] = it }
            url?.let {  hashMap["url"] = it }
        }
    }

    /**
     * push返回页面
     * @param link push拉起app链接
     * @param local 成功拉起的活动页
     * @param isSuccess 是否成功（0：失败，1：成功）
     */
    class PushTopage(link: String?, local: String?, isSuccess: String?) : RecordBean() {
        init {
            id = "486"
            name = "push_topage"
            link?.let {  hashMap["link"] = it }
            local?.let {  hashMap["local"] = it }
            // The string is stored unchanged. Nothing here limits it to the "0" or "1" described
            // above.
            isSuccess?.let {  hashMap["isSuccess"] = it }
        }
    }

    /**
     * 引导页曝光
     * @param _id _id
     */
    class ViewGuideseries(_id: String?) : RecordBean() {
        init {
            id = "487"
            name = "view_guideseries"
            // The "_id" map entry is separate from the id property. Here id is always "487", while
            // "_id" carries the caller's value and is left out when that value is null.
            _id?.let {  hashMap["_id"] = it }
        }
    }

    /**
     * 引导页点击【跳过】
     * @param _id _id
     */
    class ClkGuideseriesSkip(_id: String?) : RecordBean() {
        init {
            id = "488"
            name = "clk_guideseries_skip"
            _id?.let {  hashMap["_id"] = it }
        }
    }

    /**
     * 点击【进入】
     * @param ad_id 广告位ID
     */
    class ClkGuideseriesEnter(ad_id: String?) : RecordBean() {
        init {
            id = "489"
            name = "clk_guideseries_enter"
            // This event records "ad_id", the same key the splash-ad events 490–492 use, even
            // though it belongs to the guide series.
            ad_id?.let {  hashMap["ad_id"] = it }
        }
    }

    /**
     * 闪屏广告曝光
     * @param ad_id 广告位ID
     */
    class ViewOpenad(ad_id: String?) : RecordBean() {
        init {
            id = "490"
            name = "view_openad"
            // The splash-ad events 490, 491 and 492 all send "ad_id" only. The id and name
            // distinguish view, skip and enter.
            ad_id?.let {  hashMap["ad_id"] = it }
        }
    }

    /**
     * 点击【跳过】
     * @param ad_id 闪屏广告位ID
     */
    class ClkOpenadSkip(ad_id: String?) : RecordBean() {
        init {
            id = "491"
            name = "clk_openad_skip"
            ad_id?.let {  hashMap["ad_id"] = it }
        }
    }

    /**
     * 闪屏广告点击【进入】
     * @param ad_id 广告位ID
     */
    class ClkOpenadEnter(ad_id: String?) : RecordBean() {
        init {
            id = "492"
            name = "clk_openad_enter"
            ad_id?.let {  hashMap["ad_id"] = it }
        }
    }

    /**
     * 弹窗关闭-点击关闭
     * @param pop_id 升级弹窗ID
     * @param update_type 升级更新类型
     */
    class ClkUpdatepopClose(pop_id: String?, update_type: String?) : RecordBean() {
        init {
            id = "493"
            name = "clk_updatepop_close"
            pop_id?.let {  hashMap["pop_id"] = it }
            // update_type is free text with no fixed set of values here. Both 493 and 494 send the
            // same pair of keys.
            update_type?.let {  hashMap["update_type"] = it }
        }
    }

    /**
     * 弹窗关闭更新
     * @param pop_id 升级弹窗ID
     * @param update_type 升级更新类型
     */
    class ClkUpdatepopUpdate(pop_id: String?, update_type: String?) : RecordBean() {
        init {
            id = "494"
            name = "clk_updatepop_update"
            pop_id?.let {  hashMap["pop_id"] = it }
            update_type?.let {  hashMap["update_type"] = it }
        }
    }

    /**
     * 活动弹窗-点击退出
     * @param secpop_id 活动弹窗位ID
     */
    class ClkSecpopQuit(secpop_id: String?) : RecordBean() {
        init {
            id = "495"
            name = "clk_secpop_quit"
            // 495 and 496 both carry only "secpop_id", so only id and name separate quit from
            // update.
            secpop_id?.let {  hashMap["secpop_id"] = it }
        }
    }

    /**
     * 二次弹窗更新
     * @param secpop_id 活动弹窗位ID
     */
    class ClkSecpopUpdate(secpop_id: String?) : RecordBean() {
        init {
            id = "496"
            name = "clk_secpop_update"
            secpop_id?.let {  hashMap["secpop_id"] = it }
        }
    }

    /**
     * 设置
     * 打开【个人主页】mine/tab点击【系统设置】图标
     */
    class ClkMineSetting : RecordBean() {
        init {
            // This file has no event with id 497, so the sequence goes from 496 to 498.
            id = "498"
            name = "clk_mine_setting"
        }
    }

    /**
     * 【系统设置】检查更新按钮点击
     * 打开【设置】mine/setting点击【检查更新】
     */
    class ClkMineSettingUpdateversion : RecordBean() {
        init {
            id = "499"
            name = "clk_mine_setting_updateversion"
        }
    }

    /**
     * 点击各项入口
     * 点击各项入口
     * 进入【practice/tab】practice/tab 点击功能入口图标
     * @param kingkong_type 功能入口图标
     */
    class ClkPracticeKingkong(kingkong_type: Records.PTKingkongType?) : RecordBean() {
        init {
            id = "500"
            name = "clk_practice_kingkong"
            // The stored value is the enum's value property, so the enum constant name is never
            // sent.
            kingkong_type?.let {  hashMap["kingkong_type"] = it.value }
        }
    }

    /**
     * 茶艺测验进入
     * 进入【我的茶生活】面板practice/main 我的茶生活/mytea 点击【茶艺测验】图标
     */
    class ClkPracticeMypracticeMytest : RecordBean() {
        init {
            id = "501"
            name = "clk_practice_mypractice_mytest"
        }
    }

    /**
     * 茶艺测验曝光
     * 进入茶艺测验页面 pracmine/tab
     */
    class ViewPracticeMypracticeMytest : RecordBean() {
        init {
            id = "502"
            name = "view_practice_mypractice_mytest"
        }
    }

    /**
     * 检查已测验茶种
     * 进入【茶艺测验】practice_mypractice/myTest  点击【tab—已测验】图标
     */
    class ClkPracticeMypracticeMytestFinished : RecordBean() {
        init {
            id = "503"
            name = "clk_practice_mypractice_mytest_finished"
        }
    }

    /**
     * 检查收藏题目
     * 进入【茶艺测验】practice_mypractice/myTest 点击【tab—收藏题】图标
     */
    class ClkPracticeMypracticeMytestFavor : RecordBean() {
        init {
            id = "504"
            name = "clk_practice_mypractice_mytest_favor"
        }
    }

    /**
     * 进入品茶能力测评
     * 进入【practice/mine】practice/mine面板 点击【品茶能力测评】图片
     */
    class ClkPracticeMypracticeMycbt : RecordBean() {
        init {
            id = "505"
            name = "clk_practice_mypractice_mycbt"
        }
    }

    /**
     * 品茶能力测评曝光
     * 进入品茶能力测评页面 cbtmine/tab
     */
    class ViewPracticeMypracticeMycbt : RecordBean() {
        init {
            id = "506"
            name = "view_practice_mypractice_mycbt"
        }
    }

    /**
     * 品茶能力测评历史记录
     * 进入【practice_mypractice/myCBT】cbtmine/tab 点击品茶能力测评历史题目记录
     */
    class ClkPracticeMypracticeMycbtCbthistory : RecordBean() {
        init {
            id = "507"
            name = "clk_practice_mypractice_mycbt_cbthistory"
        }
    }

    /**
     * 品茶能力测评解锁历史
     * 进入【practice_mypractice/myCBT】cbtmine/tab 点击品茶能力测评解锁历史
     */
    class ClkPracticeMypracticeMycbtCbtunlock : RecordBean() {
        init {
            id = "508"
            name = "clk_practice_mypractice_mycbt_cbtunlock"
        }
    }

    /**
     * 品茶能力测评收藏题目
     * 进入【practice_mypractice/myCBT】cbtmine/tab 点击品茶能力测评收藏题目
     */
    class ClkPracticeMypracticeMycbtCbtfavor : RecordBean() {
        init {
            id = "509"
            name = "clk_practice_mypractice_mycbt_cbtfavor"
        }
    }

    /**
     * 进入泡法推荐
     * 进入【我的茶生活模块】practice/mine面板 点击泡法推荐进入
     */
    class ClkPracticeMypracticeMymedi : RecordBean() {
        init {
            id = "510"
            name = "clk_practice_mypractice_mymedi"
        }
    }

    /**
     * 检查已解锁历史
     * 进入【practice_mypractice/myMedi】medimine/tab 点击记录
     */
    class ClkPracticeMypracticeMymediRecord : RecordBean() {
        init {
            id = "511"
            name = "clk_practice_mypractice_mymedi_record"
        }
    }

    /**
     * 检查解锁历史
     * 进入【practice_mypractice/myMedi】medimine/tab 点击解锁
     */
    class ClkPracticeMypracticeMymediUnlock : RecordBean() {
        init {
            id = "512"
            name = "clk_practice_mypractice_mymedi_unlock"
        }
    }

    /**
     * 检查收藏泡法
     * 进入【practice_mypractice/myMedi】medimine/tab 点击收藏
     */
    class ClkPracticeMypracticeMymediFavor : RecordBean() {
        init {
            id = "513"
            name = "clk_practice_mypractice_mymedi_favor"
        }
    }

    /**
     * 检查已收藏茶旅
     * 进入【我的teatriplive】practice/mine面板 点击【已收藏茶旅】
     */
    class ClkPracticeMypracticeMycamp : RecordBean() {
        init {
            id = "514"
            name = "clk_practice_mypractice_mycamp"
        }
    }

    /**
     * 打卡任务名
     * 点击打卡页右上角的按钮进入该页面practice/mine
     */
    class ClkComClockName: RecordBean(){
        init {
            id = "515"
            name = "clk_com_clock_name"
        }
    }

    /**
     * 进行打卡
     * 点击打卡页右上角的按钮进入该页面practice/mine
     */
    class ClkComClockButton: RecordBean(){
        init {
            id = "516"
            name = "clk_com_clock_button"
        }
    }

    /**
     * 查看更多
     * 点击打卡页右上角的按钮进入该页面practice/mine
     */
    class ClkComClockMore: RecordBean(){
        init {
            id = "517"
            name = "clk_com_clock_more"
        }
    }

    /**
     * 点击刷新
     * 点击紫砂专题/文章模块下的刷新按钮
     */
    class ClkComRef: RecordBean(){
        init {
            id = "518"
            name = "clk_com_ref"
        }
    }

    /**
     * 刷新次数
     * 打开tea/main上方模块更换。
     */
    class ExpoComTopicAll: RecordBean(){
        init {
            id = "519"
            name = "expo_com_topic_all"
        }
    }

    /**
     * 曝光专题卡片
     * 打开tea/main上方模块更换。
     * @param topic_id 专题id
     */
    class ExpoComTopicAllSingle(topic_id: String?): RecordBean(){
        init {
            id = "520"
            name = "expo_com_topic_all_single"
            // This stores the same "topic_id" key as the search events 523 and 540, so all three
            // can be joined on it.
            topic_id?.let { hashMap["topic_id"] = it }
        }
    }

    /**
     * 点击进入专题卡片
     * 打开tea/main上方模块更换
     * @param topic_id 专题id
     */
    class ClkComTopicAllSingle(topic_id: String?): RecordBean(){
        init {
            id = "521"
            name = "clk_com_topic_all_single"
            topic_id?.let { hashMap["topic_id"] = it }
        }
    }

    /**
     * 点击搜索Tab
     * 打开专题/文章区域，点击Search（搜索）
     */
    class ClkComTopicSearch: RecordBean(){
        init {
            id = "522"
            name = "clk_com_topic_search"
        }
    }

    /**
     * 曝光搜索结果
     * 打开专题/文章区域，点击Search（搜索）后搜索关键词
     * @param topic_id 话题id
     * @param search 用户搜索项
     */
    class ExpoComTopicSearchResult(topic_id: String?, search: String?): RecordBean(){
        init {
            id = "523"
            name = "expo_com_topic_search_result"
            topic_id?.let { hashMap["topic_id"] = it }
            // Only null is skipped, so an empty search string is still stored under "search", as
            // "".
            search?.let { hashMap["search"] = it }
        }
    }

    /**
     * 用户曝光茶旅tab页
     * 打开practice/mine面板上方，点击【我的茶旅】
     * */
    class ViewPracticeMypracticeMycamp: RecordBean(){
        init {
            id = "524"
            name = "view_practice_mypractice_mycamp"
        }
    }

    /**
     * 「我的teatriplive」tab「已完成茶旅」点击已完成茶旅
     * 打开practice/mine面板上方，点击【我的茶旅】
     */
    class ClkPracticeCampMycampHistory: RecordBean(){
        init {
            id = "525"
            name = "clk_practice_camp_mycamp_history"
        }
    }

    /**
     * 「我的teatriplive」tab「已达成成就」点击已达成成就
     * 打开practice/mine面板上方，点击【我的茶旅】
     */
    class ClkPracticeCampMycampUnlock: RecordBean(){
        init {
            id = "526"
            name = "clk_practice_camp_mycamp_unlock"
        }
    }

    /**
     * 「我的teatriplive」tab「收藏卡片」点击收藏卡片
     * 打开practice/mine面板上方，点击【我的茶旅】
     */
    class ClkPracticeCampMycampCollect: RecordBean(){
        init {
            id = "527"
            name = "clk_practice_camp_mycamp_collect"
        }
    }

    /**
     * Takes no arguments and adds no keys; the event carries only id "528" and its name.
     */
    class ClkPracticeMypracticePracollect: RecordBean(){
        init {
            id = "528"
            name = "clk_practice_mypractice_pracollect"
        }
    }

    /**
     * 「我的收藏」进入下级页面，点击【我的收藏】入口 子页面tab点击
     * @param pracollect_type 进入下级页面tab点击
     */
    class ClkPracticeMypracticePracollectTab(pracollect_type: String?): RecordBean(){
        init {
            id = "529"
            name = "clk_practice_mypractice_pracollect_tab"
            // pracollect_type is a plain String, so the value is stored exactly as the caller
            // formats it.
            pracollect_type?.let { hashMap["pracollect_type"] = it }
        }
    }

    /**
     * 「搜索」点击搜索框
     * 各项页面，点击各页面的搜索按钮图片（与相批文档内页面保持一致）
     * @param page_id     事件所属页面ID
     * @param page_type   事件所属页面
     */
    class ClkSearch(page_id: String?, page_type: Records.PTPageType?): RecordBean(){
        init {
            id = "530"
            name = "clk_search"
            page_id?.let { hashMap["page_id"] = it }
            // page_id and page_type are optional independently of each other. The event may carry
            // either, both or neither.
            page_type?.let { hashMap["page_type"] = it.value }
        }
    }

    /**
     * 进入practice/main
     */
    class ViewPracticeCamp: RecordBean(){
        init {
            id = "531"
            name = "view_practice_camp"
        }
    }

    /**
     * /我的茶生活/茶旅/已收藏：进入我的--茶旅 tab--茶旅模块下的已收藏
     */
    class ClkPracticeCampMycamp: RecordBean(){
        init {
            id = "532"
            name = "clk_practice_camp_mycamp"
        }
    }

    /**
     * /practice/camp页面：进入practice/main（我的茶生活）--我的茶旅--「公益茶旅」「系列茶旅」点击「公益茶旅」「系列茶旅」图标
     */
    class ClkPracticeCampCampkingkong: RecordBean(){
        init {
            id = "533"
            name = "clk_practice_camp_campkingkong"
        }
    }

    /**
     * /practice/camp页面：进入practice/main（我的茶生活）--我的茶旅--「公益茶旅」「系列茶旅」--茶旅列--点击任意一个卡片
     * @param camp_id 茶旅ID
     */
    class ClkPracticeCampCamping(camp_id: String?): RecordBean(){
        init {
            id = "534"
            name = "clk_practice_camp_camping"
            camp_id?.let { hashMap["camp_id"] = it }
        }
    }

    /**
     * /practice/camp页面：进入practice/main（我的茶生活）--我的茶旅--「公益茶旅」「系列茶旅」- 茶旅列表-- 任意卡片--点击任意按钮
     * @param camp_id 茶旅ID
     * @param prabutton_type 按钮样式（开通、续领、加入、继续学习、重新学习、领取证书、去开课、开始分享、分享领证书按钮）
     */
    class ClkPracticeCampCampingbutton(camp_id: String?, prabutton_type: String?): RecordBean(){
        init {
            id = "535"
            name = "clk_practice_camp_campingbutton"
            camp_id?.let { hashMap["camp_id"] = it }
            // prabutton_type is stored as free text. The button styles listed in the doc comment
            // are not enforced.
            prabutton_type?.let { hashMap["prabutton_type"] = it }
        }
    }

    /**
     * /practice/camp页面：进入practice/camp--茶旅系列总图-- 点击 某一套茶旅系列图片
     * @param camp_id 茶旅系列ID
     * @param lock_tag 该次学习点击的套系，是否存在【本周】或【定向】标签（0=无，1=有）
     * @param complete_tag 该次学习 点击的套系是否完成 (0=未完成，1=已完成）
     */
    class ClkPracticeCampSku(camp_id: String?, lock_tag: String?, complete_tag: String?): RecordBean(){
        init {
            id = "536"
            name = "clk_practice_camp_sku"
            camp_id?.let { hashMap["camp_id"] = it }
            // lock_tag and complete_tag are stored exactly as passed. The 0/1 meanings in the doc
            // comment are not checked here.
            lock_tag?.let { hashMap["lock_tag"] = it }
            // Any of the three tags can be missing on its own.
            complete_tag?.let { hashMap["complete_tag"] = it }
        }
    }

    /**
     * 浏览练习页整体套系图片
     * @param camp_id 茶旅系列ID
     * @param lock_tag 套系标签
     * @param complete_tag 该次学习点击的套系是否完成 (0=未完成，1=已完成）
     */
    class ExpoPracticeCampSku(camp_id: String?, lock_tag: String?, complete_tag: String?): RecordBean(){
        init {
            id = "537"
            name = "expo_practice_camp_sku"
            camp_id?.let { hashMap["camp_id"] = it }
            // This event uses the same three keys as 536 and 538–539. Only id and name tell the
            // click, overview and list events apart.
            lock_tag?.let { hashMap["lock_tag"] = it }
            complete_tag?.let { hashMap["complete_tag"] = it }
        }
    }

    /**
     * 浏览茶旅系列列表卡片
     * @param camp_id 茶旅系列ID
     * @param lock_tag 套系标签
     * @param complete_tag 该次学习点击的套系是否完成 (0=未完成，1=已完成）
     */
    class ExpoPracticeCampListSku(camp_id: String?, lock_tag: String?, complete_tag: String?): RecordBean(){
        init {
            id = "538"
            name = "expo_practice_camp_list_sku"
            camp_id?.let { hashMap["camp_id"] = it }
            lock_tag?.let { hashMap["lock_tag"] = it }
            complete_tag?.let { hashMap["complete_tag"] = it }
        }
    }

    /**
     * 点击茶旅系列列表卡片
     * @param camp_id 茶旅系列ID
     * @param lock_tag 套系标签
     * @param complete_tag 该次学习点击的套系是否完成 (0=未完成，1=已完成）
     */
    class ClkPracticeCampListSku(camp_id: String?, lock_tag: String?, complete_tag: String?): RecordBean(){
        init {
            id = "539"
            name = "clk_practice_camp_list_sku"
            camp_id?.let { hashMap["camp_id"] = it }
            lock_tag?.let { hashMap["lock_tag"] = it }
            complete_tag?.let { hashMap["complete_tag"] = it }
        }
    }

    /**
     * 点击搜索结果
     * 进入【tea/main】中的【专题】点击搜索之后的结果
     * @param topic_id 专题/文章id，实时更新 和topic中文章id一致
     * @param search 用户搜索项
     */
    class ClkComTopicSearchResult(topic_id: String?, search: String?): RecordBean(){
        init {
            id = "540"
            name = "clk_com_topic_search_result"
            topic_id?.let { hashMap["topic_id"] = it }
            search?.let { hashMap["search"] = it }
        }
    }

    /**
     * /点击茶旅顶部目录/手风琴目录
     * @param camp_id 茶旅系列ID
     * @param lock_tag 套系标签
     * @param complete_tag 该次学习点击的套系是否完成 (0=未完成，1=已完成）
     * @param directoryicon_type 点击目录icon类型
     * @param camplesson_id 茶旅课程ID
     */
    class ClkPracticeCbtcampDetailDirectoryicon(
        camp_id: String?,
        lock_tag: String?,
        complete_tag: String?,
        directoryicon_type: String?,
        camplesson_id: String?
    ):RecordBean(){
        init {
            // This file has no event with id 541, so the sequence goes from 540 to 542.
            id = "542"
            name = "clk_practice_cbtcamp_detail_directoryicon"
            camp_id?.let { hashMap["camp_id"] = it }
            lock_tag?.let { hashMap["lock_tag"] = it }
            complete_tag?.let { hashMap["complete_tag"] = it }
            directoryicon_type?.let { hashMap["directoryicon_type"] = it }
            // All five keys are optional. With every argument null, the event holds only id "542"
            // and its name.
            camplesson_id?.let { hashMap["camplesson_id"] = it }
        }
    }

    /**
     * /点击专题tab
     * 进入【tea/main】中的【专题】内的tab（全部、本地、目录）
     * @param tabname :string   tab名称（全部、本地、目录）
     */
    class ClkComTopicTab(tabname: String?):RecordBean(){
        init {
            id = "543"
            name = "clk_com_topic_tab"
            // tabname is stored as passed. The listed tab names are not checked here.
            tabname?.let { hashMap["tabname"] = it }
        }
    }

    /**
     * 点击茶旅入口系列
     * 点击/practice/camp页面下方实例图片。
     * @param camptab_type 点击套系(公益茶旅、共同学习、系列茶旅、经典茶旅、行走系列）:string  取名规范，头部一致，尾部是公益、系列
     */
    class ClkPracticeCampListTab(camptab_type: String?):RecordBean(){
        init {
            id = "544"
            name = "clk_practice_camp_list_tab"
            // camptab_type is stored as given. Its naming convention is not validated here.
            camptab_type?.let { hashMap["camptab_type"] = it }
        }
    }

    /**
     * 进入茶旅系列页面
     * 进入/practice/camp页面
     */
    class ViewPracticeCampList():RecordBean(){
        /**
         * The empty parentheses declare a no-argument constructor, the same as omitting them. This
         * event carries no parameters.
         */
        init {
            id = "545"
            name = "view_practice_camp_list"
        }
    }

    /*
     * Record beans: each nested class sets its record id and name and then fills its hash map with the
     * values it was given.
     */

    /**
     * Each nested class follows one pattern. It sets a fixed id string and event name, then adds
     * one map entry per non-null argument, keyed by the parameter's own name.
     */
    class ClkPracticeCbtcampDetailGuidetab constructor(detailtab_type: Records.PTDetailtabType?, pra_type: String?, cbt_id: String?, camp_id: String?): RecordBean() {
        init {
            setId("546")
            setName("clk_practice_cbtcamp_detail_guidetab")
            // A null argument leaves its key out of the map entirely rather than storing a null.
            // For example, passing null for detailtab_type and cbt_id records only pra_type and
            // camp_id next to id 546 and the name. Enum arguments are stored as their value, not
            // as the enum object.
            detailtab_type?.let { hashMap.put("detailtab_type", it.value) }
            pra_type?.let { hashMap.put("pra_type", it) }
            cbt_id?.let { hashMap.put("cbt_id", it) }
            camp_id?.let { hashMap.put("camp_id", it) }
        }
    }

    /**
     * Classes with no parameters record only their id and name. Nothing is added to the map here.
     */
    class ClkComMomentsCommentForward constructor() : RecordBean() {
        init {
            setId("547")
            setName("clk_com_moments_comment_forward")
        }
    }

    class ClkComMomentsTopicSingle constructor() : RecordBean() {
        init {
            setId("548")
            setName("clk_com_moments_topic_single")
        }
    }

    class ClkComMomentsTopicDelete constructor() : RecordBean() {
        init {
            setId("549")
            setName("clk_com_moments_topic_delete")
        }
    }

    class ClkComMainCellForwardForward constructor(tabname: Records.PTAllTabname?): RecordBean() {
        init {
            setId("553")
            setName("clk_com_main_cell_forward_forward")
            tabname?.let { hashMap.put("tabname", it.value) }
        }
    }

    class ClkPracticeCbtcampDetailEditcomment constructor(camp_id: String?, cbt_id: String?, pra_type: String?): RecordBean() {
        init {
            setId("554")
            setName("clk_practice_cbtcamp_detail_editcomment")
            camp_id?.let { hashMap.put("camp_id", it) }
            cbt_id?.let { hashMap.put("cbt_id", it) }
            pra_type?.let { hashMap.put("pra_type", it) }
        }
    }

    /**
     * share_type is a plain String here, not one of the Records enums used for the sharebuttontype
     * fields.
     */
    class ClkPracticeCbtcampDetailEditcommentFinish constructor(camp_id: String?, share_type: String?, cbt_id: String?, pra_type: String?): RecordBean() {
        init {
            setId("555")
            setName("clk_practice_cbtcamp_detail_editcomment_finish")
            camp_id?.let { hashMap.put("camp_id", it) }
            share_type?.let { hashMap.put("share_type", it) }
            cbt_id?.let { hashMap.put("cbt_id", it) }
            pra_type?.let { hashMap.put("pra_type", it) }
        }
    }

    class ClkComMainCellForwardShare constructor(tabname: Records.PTAllTabname?): RecordBean() {
        init {
            setId("556")
            setName("clk_com_main_cell_forward_share")
            tabname?.let { hashMap.put("tabname", it.value) }
        }
    }

    /**
     * With a null content_id this records only id 557 and the name. The same holds for the other
     * clk_com_post_more events that take content_id.
     */
    class ClkComPostMore constructor(content_id: String?): RecordBean() {
        init {
            setId("557")
            setName("clk_com_post_more")
            content_id?.let { hashMap.put("content_id", it) }
        }
    }

    class ClkComPostMorePyq constructor(content_id: String?): RecordBean() {
        init {
            setId("558")
            setName("clk_com_post_more_pyq")
            content_id?.let { hashMap.put("content_id", it) }
        }
    }

    class ClkComPostMoreCollect constructor(content_id: String?): RecordBean() {
        init {
            setId("560")
            setName("clk_com_post_more_collect")
            content_id?.let { hashMap.put("content_id", it) }
        }
    }

    class ClkComPostMoreCopylink constructor(content_id: String?): RecordBean() {
        init {
            setId("561")
            setName("clk_com_post_more_copylink")
            content_id?.let { hashMap.put("content_id", it) }
        }
    }

    class ClkComPostMoreReport constructor(content_id: String?): RecordBean() {
        init {
            setId("562")
            setName("clk_com_post_more_report")
            content_id?.let { hashMap.put("content_id", it) }
        }
    }

    /**
     * Unlike the other clk_com_post_more events, this one takes no content_id. Only id 563 and the
     * name are recorded.
     */
    class ClkComPostMoreBlock constructor(): RecordBean() {
        init {
            setId("563")
            setName("clk_com_post_more_block")
        }
    }

    class ClkComPostMoreWechat constructor(content_id: String?): RecordBean() {
        init {
            setId("564")
            setName("clk_com_post_more_wechat")
            content_id?.let { hashMap.put("content_id", it) }
        }
    }

    class ClkComPostForward constructor() : RecordBean() {
        init {
            setId("565")
            setName("clk_com_post_forward")
        }
    }

    class ClkComPostCommentForward constructor() : RecordBean() {
        init {
            setId("566")
            setName("clk_com_post_comment_forward")
        }
    }

    class ClkComOriginal constructor(content_id: String?, original_id: String?, tabname: Records.PTAllTabname?): RecordBean() {
        init {
            setId("567")
            setName("clk_com_original")
            content_id?.let { hashMap.put("content_id", it) }
            original_id?.let { hashMap.put("original_id", it) }
            tabname?.let { hashMap.put("tabname", it.value) }
        }
    }

    class ClkAt constructor(tabname: Records.PTAllTabname?): RecordBean() {
        init {
            setId("568")
            setName("clk_at")
            tabname?.let { hashMap.put("tabname", it.value) }
        }
    }

    /**
     * Takes the same four fields as ClkPracticeTalkPraagain. Only the id and name separate the two
     * events.
     */
    class ClkPracticeTalkFavor constructor(camp_id: String?, cbt_id: String?, camplesson_id: String?, pra_type: String?): RecordBean() {
        init {
            setId("569")
            setName("clk_practice_talk_favor")
            camp_id?.let { hashMap.put("camp_id", it) }
            cbt_id?.let { hashMap.put("cbt_id", it) }
            camplesson_id?.let { hashMap.put("camplesson_id", it) }
            pra_type?.let { hashMap.put("pra_type", it) }
        }
    }

    class ClkPracticeTalkPraagain constructor(camp_id: String?, cbt_id: String?, camplesson_id: String?, pra_type: String?): RecordBean() {
        init {
            setId("570")
            setName("clk_practice_talk_praagain")
            camp_id?.let { hashMap.put("camp_id", it) }
            cbt_id?.let { hashMap.put("cbt_id", it) }
            camplesson_id?.let { hashMap.put("camplesson_id", it) }
            pra_type?.let { hashMap.put("pra_type", it) }
        }
    }

    class ExpoComAt constructor() : RecordBean() {
        init {
            setId("571")
            setName("expo_com_at")
        }
    }

    class ViewPracticeCampCertificate constructor(camp_id: String?): RecordBean() {
        init {
            setId("572")
            setName("view_practice_camp_certificate")
            camp_id?.let { hashMap.put("camp_id", it) }
        }
    }

    class ClkPracticeCampCertificate constructor(camp_id: String?, sharebuttontype: Records.PTShareButtonType?): RecordBean() {
        init {
            setId("573")
            setName("clk_practice_camp_certificate")
            camp_id?.let { hashMap.put("camp_id", it) }
            sharebuttontype?.let { hashMap.put("sharebuttontype", it.value) }
        }
    }

    class ClkComAtResult constructor(): RecordBean() {
        init {
            setId("574")
            setName("clk_com_at_result")
        }
    }

    /**
     * Takes the same three fields as ExpoPracticeCbtListSku. Only the id (575 vs 576) and the name
     * tell the two apart.
     */
    class ExpoPracticeCbtSku constructor(cbt_id: String?, complete_tag: String?, lock_tag: String?): RecordBean() {
        init {
            setId("575")
            setName("expo_practice_cbt_sku")
            cbt_id?.let { hashMap.put("cbt_id", it) }
            complete_tag?.let { hashMap.put("complete_tag", it) }
            lock_tag?.let { hashMap.put("lock_tag", it) }
        }
    }

    class ExpoPracticeCbtListSku constructor(cbt_id: String?, complete_tag: String?, lock_tag: String?): RecordBean() {
        init {
            setId("576")
            setName("expo_practice_cbt_list_sku")
            cbt_id?.let { hashMap.put("cbt_id", it) }
            complete_tag?.let { hashMap.put("complete_tag", it) }
            lock_tag?.let { hashMap.put("lock_tag", it) }
        }
    }

    class ViewPracticeCbtList constructor(): RecordBean() {
        init {
            setId("577")
            setName("view_practice_cbt_list")
        }
    }

    class ClkPracticeMainCbtCbting constructor(cbt_id: String?, complete_tag: String?): RecordBean() {
        init {
            setId("583")
            setName("clk_practice_main_cbt_cbting")
            cbt_id?.let { hashMap.put("cbt_id", it) }
            complete_tag?.let { hashMap.put("complete_tag", it) }
        }
    }

    /**
     * Here tabname is a plain String stored as given. ClkComMainCellForwardForward, ClkAt and
     * ClkComOriginal instead take Records.PTAllTabname and store its value.
     */
    class ClkMessage constructor(tabname: String?): RecordBean() {
        init {
            setId("584")
            setName("clk_message")
            tabname?.let { hashMap.put("tabname", it) }
        }
    }

    /**
     * Each of the six fields is put independently, so any subset may be present. If all are null,
     * only id 585 and the name remain.
     */
    class ClkPracticePrachangepop constructor(cbt_id: String?, camp_id: String?, camplesson_id: String?, prachangepop_button: String?, prachangepop_page: String?, pra_type: String?): RecordBean() {
        init {
            setId("585")
            setName("clk_practice_prachangepop")
            cbt_id?.let { hashMap.put("cbt_id", it) }
            camp_id?.let { hashMap.put("camp_id", it) }
            camplesson_id?.let { hashMap.put("camplesson_id", it) }
            prachangepop_button?.let { hashMap.put("prachangepop_button", it) }
            prachangepop_page?.let { hashMap.put("prachangepop_page", it) }
            pra_type?.let { hashMap.put("pra_type", it) }
        }
    }

    class ViewPracticeCbtFinishcard constructor(cbt_id: String?, page_type: String?): RecordBean() {
        init {
            setId("586")
            setName("view_practice_cbt_finishcard")
            cbt_id?.let { hashMap.put("cbt_id", it) }
            page_type?.let { hashMap.put("page_type", it) }
        }
    }

    class ClkPracticeCbtFinishcardButton constructor(cbt_id: String?, sharebuttontype: Records.PTShareButtonType?): RecordBean() {
        init {
            setId("587")
            setName("clk_practice_cbt_finishcard_button")
            cbt_id?.let { hashMap.put("cbt_id", it) }
            sharebuttontype?.let { hashMap.put("sharebuttontype", it.value) }
        }
    }

    class ClkPracticeCampFinishcardButton constructor(camp_id: String?, camplesson_id: String?, sharebuttontype: Records.PTShareButtonType?): RecordBean() {
        init {
            setId("588")
            setName("clk_practice_camp_finishcard_button")
            camp_id?.let { hashMap.put("camp_id", it) }
            camplesson_id?.let { hashMap.put("camplesson_id", it) }
            sharebuttontype?.let { hashMap.put("sharebuttontype", it.value) }
        }
    }

    class ViewPracticeCampFinishcard constructor(camp_id: String?, camplesson_id: String?, page_type: String?): RecordBean() {
        init {
            setId("589")
            setName("view_practice_camp_finishcard")
            camp_id?.let { hashMap.put("camp_id", it) }
            camplesson_id?.let { hashMap.put("camplesson_id", it) }
            page_type?.let { hashMap.put("page_type", it) }
        }
    }

    /**
     * This tabname is typed as Records.PTComTabname, a different enum from the PTAllTabname used
     * by the forward, original and at events.
     */
    class ClkMessagePost constructor(tabname: Records.PTComTabname?): RecordBean() {
        init {
            setId("590")
            setName("clk_message_post")
            tabname?.let { hashMap.put("tabname", it.value) }
        }
    }

    /**
     * single_id, series_id and singleseries_id are each optional. None of them is derived from the
     * others here.
     */
    class ViewPracticeMediFinishcard constructor(single_id: String?, series_id: String?, singleseries_id: String?): RecordBean() {
        init {
            setId("591")
            setName("view_practice_medi_finishcard")
            single_id?.let { hashMap.put("single_id", it) }
            series_id?.let { hashMap.put("series_id", it) }
            singleseries_id?.let { hashMap.put("singleseries_id", it) }
        }
    }

    class ClkMessageComment constructor(): RecordBean() {
        init {
            setId("592")
            setName("clk_message_comment")
        }
    }

    class ClkPracticeMediFinishcardButton constructor(single_id: String?, series_id: String?, singleseries_id: String?, sharebuttontype: Records.PTShareButtonType?): RecordBean() {
        init {
            setId("593")
            setName("clk_practice_medi_finishcard_button")
            single_id?.let { hashMap.put("single_id", it) }
            series_id?.let { hashMap.put("series_id", it) }
            singleseries_id?.let { hashMap.put("singleseries_id", it) }
            sharebuttontype?.let { hashMap.put("sharebuttontype", it.value) }
        }
    }

    class ViewPracticeMediMymedi constructor(): RecordBean() {
        init {
            setId("594")
            setName("view_practice_medi_mymedi")
        }
    }

    class ClkPracticeCbtcampDetailUser constructor(cbt_id: String?, camp_id: String?, pra_type: String?): RecordBean() {
        init {
            setId("596")
            setName("clk_practice_cbtcamp_detail_user")
            cbt_id?.let { hashMap.put("cbt_id", it) }
            camp_id?.let { hashMap.put("camp_id", it) }
            pra_type?.let { hashMap.put("pra_type", it) }
        }
    }

    class ClkPracticeMypracticeMytestUnfinished constructor(): RecordBean() {
        init {
            setId("597")
            setName("clk_practice_mypractice_mytest_unfinished")
        }
    }

    /**
     * The IM events take non-null parameters. Their keys are always put, so userid and the other
     * field appear in every record these classes build.
     */
    class ClkMessageImFollow constructor(userid: String, follow_type: Records.PTFollowType): RecordBean() {
        init {
            setId("608")
            setName("clk_message_im_follow")
            hashMap.put("userid", userid)
            hashMap.put("follow_type", follow_type.value)
        }
    }

    class ClkMessageImAlertUp constructor(userid: String): RecordBean() {
        init {
            setId("609")
            setName("clk_message_im_alert_up")
            hashMap.put("userid", userid)
        }
    }

    class ClkMessageImAlertDown constructor(userid: String): RecordBean() {
        init {
            setId("610")
            setName("clk_message_im_alert_down")
            hashMap.put("userid", userid)
        }
    }

    /**
     * time is stored as the caller's string, with no formatting or unit conversion in this class.
     */
    class ClkMessageImCallOff constructor(userid: String, time: String): RecordBean() {
        init {
            setId("611")
            setName("clk_message_im_call_off")
            hashMap.put("userid", userid)
            hashMap.put("time", time)
        }
    }

    /**
     * This class is declared after 611 but carries id 607. Ids in this file do not run in
     * declaration order (599 to 606 also come later), so check every class before giving out a
     * number.
     */
    class ClkMessageImCall constructor(userid: String, answer_type: Records.PTAnswerType): RecordBean() {
        init {
            setId("607")
            setName("clk_message_im_call")
            hashMap.put("userid", userid)
            hashMap.put("answer_type", answer_type.value)
        }
    }

    /**
     * When play_type is null, only id 599 and the name are recorded.
     */
    class ClkTeaDetailMp4 constructor(play_type: Records.PTJudgeType?): RecordBean() {
        init {
            setId("599")
            setName("clk_tea_detail_mp4")
            play_type?.let { hashMap.put("play_type", it.value) }
        }
    }

    class ExpoTeaDetailMinimp4 constructor(): RecordBean() {
        init {
            setId("600")
            setName("expo_tea_detail_minimp4")
        }
    }

    class ClkTeaDetailMinimp4Close constructor(): RecordBean() {
        init {
            setId("601")
            setName("clk_tea_detail_minimp4_close")
        }
    }

    class ClkTeaDetailShare constructor(tea_id: String?, tea_detail_type: Records.PTTeaDetailState?): RecordBean() {
        init {
            setId("602")
            setName("clk_tea_detail_share")
            tea_id?.let { hashMap.put("tea_id", it) }
            tea_detail_type?.let { hashMap.put("tea_detail_type", it.value) }
        }
    }

    /**
     * The share choice here uses Records.PTShareType. The certificate, finish-card and sharewishes
     * events use PTShareButtonType for their share fields.
     */
    class ClkTeaDetailShareSharePopup constructor(tea_id: String?, tea_detail_type: Records.PTTeaDetailState?, tea_detail_type_share: Records.PTShareType?): RecordBean() {
        init {
            setId("603")
            setName("clk_tea_detail_share_share_popup")
            tea_id?.let { hashMap.put("tea_id", it) }
            tea_detail_type?.let { hashMap.put("tea_detail_type", it.value) }
            tea_detail_type_share?.let { hashMap.put("tea_detail_type_share", it.value) }
        }
    }

    class ClkTeaCallSharewishesShare constructor(tea_id: String?): RecordBean() {
        init {
            setId("605")
            setName("clk_tea_call_sharewishes_share")
            tea_id?.let { hashMap.put("tea_id", it) }
        }
    }

    /**
     * The key "tea_call_sharewishs_type_share" is sent exactly as written, independent of the
     * class name. Changing either string changes what is recorded.
     */
    class ClkTeaCallSharewishesSharePupup constructor(tea_id: String?, tea_call_sharewishs_type_share: Records.PTShareButtonType?): RecordBean() {
        init {
            setId("606")
            setName("clk_tea_call_sharewishes_share_pupup")
            tea_id?.let { hashMap.put("tea_id", it) }
            tea_call_sharewishs_type_share?.let { hashMap.put("tea_call_sharewishs_type_share", it.value) }
        }
    }

    class ExpoDiscoverVoiceMainTypeNoise constructor(voice_id: String?, voicegroup_id: String?) : RecordBean() {
        init {
            setId("614")
            setName("expo_discover_voice_main_type_noise")
            voice_id?.let { hashMap.put("voice_id", it) }
            voicegroup_id?.let { hashMap.put("voicegroup_id", it) }
        }
    }

    /**
     * Takes the same tool_id and topic_id as ClkComTopicdetailTool. The expo/clk prefix and ids
     * 640 and 641 distinguish them.
     */
    class ExpoComTopicdetailTool(tool_id: String?, topic_id: String?) : RecordBean() {
        init {
            setId("640")
            setName("expo_com_topicdetail_tool")
            tool_id?.let { hashMap.put("tool_id", it) }
            topic_id?.let { hashMap.put("topic_id", it) }
        }
    }

    class ClkComTopicdetailTool(tool_id: String?, topic_id: String?) : RecordBean() {
        init {
            setId("641")
            setName("clk_com_topicdetail_tool")
            tool_id?.let { hashMap.put("tool_id", it) }
            topic_id?.let { hashMap.put("topic_id", it) }
        }
    }

    // Nested record classes, each building one tracking event with its id, name and optional parameters.

    //631 clk_com_topicdetail_follow 话题详情页面的关注话题按钮被点击时
    class ClkComTopicdetailFollow(topic_id: String?): RecordBean() {
        init {
            setId("631")
            setName("clk_com_topicdetail_follow")
            topic_id?.let {hashMap.put("topic_id",topic_id) }
        }
    }

    //632 expo_com_topicdetail_intro 话题详情页面的话题介绍区域展示出来时
    class ExpoComTopicdetailIntro(): RecordBean() {
        /**
         * Each event fixes its id and name here. The ids in this file are all distinct and are not
         * in numeric order (180 and 176 sit among the 600s), so search the file for an id before
         * reusing one.
         */
        init {
            setId("632")
            setName("expo_com_topicdetail_intro")
        }
    }

    //633 clk_com_topicdetail_intro 话题详情页面的话题介绍区域被点击时
    class ClkComTopicdetailIntro(): RecordBean() {
        init {
            setId("633")
            setName("clk_com_topicdetail_intro")
        }
    }

    //635 remind_com_topicdetail_clock 话题详情页面设置定时提醒
    class RemindComTopicdetailClock(topic_id: String?, remind: String?): RecordBean() {
        /**
         * topic_id and remind are stored independently, so either can be recorded without the
         * other. remind is passed through as given, with no format check.
         */
        init {
            setId("635")
            setName("remind_com_topicdetail_clock")
            // A null argument leaves its key out of hashMap rather than storing null. An empty
            // string is still stored. Every parameterised event in this file follows this rule, so
            // callers cannot tell "absent" from "unknown" apart except by the key being missing.
            topic_id?.let {hashMap.put("topic_id",topic_id) }
            remind?.let {hashMap.put("remind",remind) }
        }
    }

    //634 clk_com_topicdetail_sharetopic 话题详情页面的分享话题按钮被点击时
    class ClkComTopicdetailSharetopic(topic_id: String?): RecordBean() {
        init {
            setId("634")
            setName("clk_com_topicdetail_sharetopic")
            topic_id?.let {hashMap.put("topic_id",topic_id) }
        }
    }

    //636 clk_com_topicdetail_task 话题详情页面带日期的挑战任务点击事情
    class ClkComTopicdetailTask(day: String?): RecordBean() {
        init {
            setId("636")
            setName("clk_com_topicdetail_task")
            day?.let {hashMap.put("day",day) }
        }
    }

    //637 clk_com_topicdetail_clock 话题详情页面的打卡按钮被点击时
    class ClkComTopicdetailClock(topic_id: String?): RecordBean() {
        init {
            setId("637")
            setName("clk_com_topicdetail_clock")
            topic_id?.let {hashMap.put("topic_id",topic_id) }
        }
    }

    //623 clk_mine_follow 个人中心的关注主页被点击时
    class ClkMineFollow(): RecordBean() {
        init {
            setId("623")
            setName("clk_mine_follow")
        }
    }

    //624 view_mine_follow_user 个人中心的关注主页的话题&用户模块的用户模块
    class ViewMineFollowUser(): RecordBean() {
        init {
            setId("624")
            setName("view_mine_follow_user")
        }
    }

    //625 view_mine_follow_topic 个人中心的关注主页的话题&用户模块的话题模块
    class ViewMineFollowTopic(): RecordBean() {
        init {
            setId("625")
            setName("view_mine_follow_topic")
        }
    }

    //626 clk_mine_follow_tab 个人中心的关注主页的话题&用户模块的模块tab切换
    class ClkMineFollowTab(tab: String?): RecordBean() {
        init {
            setId("626")
            setName("clk_mine_follow_tab")
            tab?.let {hashMap.put("tab",tab) }
        }
    }

    //627 clk_mine_follow_topic 个人中心的关注主页的话题&用户模块的话题列表被点击时
    class ClkMineFollowTopic(topic_id: String?): RecordBean() {
        init {
            setId("627")
            setName("clk_mine_follow_topic")
            topic_id?.let {hashMap.put("topic_id",topic_id) }
        }
    }

    //628 clk_mine_follow_user 个人中心的关注主页的话题&用户模块的用户列表被点击时
    class ClkMineFollowUser(user_id: String?): RecordBean() {
        init {
            setId("628")
            setName("clk_mine_follow_user")
            user_id?.let {hashMap.put("user_id",user_id) }
        }
    }

    //629 clk_com_followingtopic_cell_topic “你已关注的话题”页的主体模块中的话题部分被点击时
    class ClkComFollowingtopicCellTopic(topic_id: String?,content_id: String?): RecordBean() {
        /**
         * The two ids are independent. An event with only content_id, or with no parameters at
         * all, is still built.
         */
        init {
            setId("629")
            setName("clk_com_followingtopic_cell_topic")
            topic_id?.let {hashMap.put("topic_id",topic_id) }
            content_id?.let {hashMap.put("content_id",content_id) }
        }
    }

    //630 clk_com_followingtopic_cell_portrait “你已关注的话题”页的主体模块中的用户信息部分被点击时
    class ClkComFollowingtopicCellPortrait(user_id: String?): RecordBean() {
        init {
            setId("630")
            setName("clk_com_followingtopic_cell_portrait")
            user_id?.let {hashMap.put("user_id",user_id) }
        }
    }

    //638 expo_com_topicdetail_vote 话题详情页面的投票区域展示出来时
    class ExpoComTopicdetailVote(tabname: String?): RecordBean() {
        init {
            setId("638")
            setName("expo_com_topicdetail_vote")
            tabname?.let {hashMap.put("tabname",tabname) }
        }
    }

    //639 clk_com_topicdetail_vote 话题详情页面的投票区域被点击时
    class ClkComTopicdetailVote(tabname: String?): RecordBean() {
        init {
            setId("639")
            setName("clk_com_topicdetail_vote")
            tabname?.let {hashMap.put("tabname",tabname) }
        }
    }

    //645 clk_com_topicdetail_tab 话题详情页面tab点击时
    class ClkComTopicdetailTab(tab: PTTopicTabname?): RecordBean() {
        init {
            setId("645")
            setName("clk_com_topicdetail_tab")
            // The enum's value is stored, not the enum itself. The recorded string therefore
            // follows PTTopicTabname's value, and renaming a constant does not change what is
            // sent.
            tab?.let {hashMap.put("tab",tab.value) }
        }
    }

    //642 expo_com_topicdetail_related 话题详情页面的相关话题区域展示出来时
    class ExpoComTopicdetailRelated(topic_id: String?): RecordBean() {
        init {
            setId("642")
            setName("expo_com_topicdetail_related")
            topic_id?.let {hashMap.put("topic_id",topic_id) }
        }
    }

    //643 clk_com_topicdetail_related 话题详情页面的话题相关区域被点击时
    class ClkComTopicdetailRelated(topic_id: String?): RecordBean() {
        init {
            setId("643")
            setName("clk_com_topicdetail_related")
            topic_id?.let {hashMap.put("topic_id",topic_id) }
        }
    }

    //644 view_com_topicdetail 话题详情页面展示时
    class ViewComTopicdetail(content_id: String?): RecordBean() {
        init {
            setId("644")
            setName("view_com_topicdetail")
            content_id?.let {hashMap.put("content_id",content_id) }
        }
    }

    //646 clk_com_topicdetail_cell_like 话题详情页面的like按钮被点击时
    class ClkComTopicdetailCellLike(content_id: String?,topic_id: String?): RecordBean() {
        /**
         * The parameter order here is (content_id, topic_id), the reverse of the comment, share
         * and cell events below. Both are String?, so swapped positional arguments still compile
         * and are recorded under each other's keys. Named arguments avoid this.
         */
        init {
            setId("646")
            setName("clk_com_topicdetail_cell_like")
            content_id?.let {hashMap.put("content_id",content_id) }
            topic_id?.let {hashMap.put("topic_id",topic_id) }
        }
    }

    //647 clk_com_topicdetail_cell_comment 话题详情页面的评论按钮被点击时
    class ClkComTopicdetailCellComment(topic_id: String?,content_id: String?): RecordBean() {
        init {
            setId("647")
            setName("clk_com_topicdetail_cell_comment")
            topic_id?.let {hashMap.put("topic_id",topic_id) }
            content_id?.let {hashMap.put("content_id",content_id) }
        }
    }

    //648 clk_com_topicdetail_cell_share 话题详情页面的分享按钮被点击时
    class ClkComTopicdetailCellShare(topic_id: String?,content_id: String?): RecordBean() {
        /**
         * Share and cell take (topic_id, content_id), which matches the comment event but not the
         * like event above.
         */
        init {
            setId("648")
            setName("clk_com_topicdetail_cell_share")
            topic_id?.let {hashMap.put("topic_id",topic_id) }
            content_id?.let {hashMap.put("content_id",content_id) }
        }
    }

    //649 话题详情页面的cell被点击时
    class ClkComTopicdetailCell(topic_id: String?,content_id: String?): RecordBean() {
        init {
            setId("649")
            setName("clk_com_topicdetail_cell")
            topic_id?.let {hashMap.put("topic_id",topic_id) }
            content_id?.let {hashMap.put("content_id",content_id) }
        }
    }

    //650 clk_com_topicdetail_moments
    class ClkComTopicdetailMoments(topic_id: String?): RecordBean() {
        init {
            setId("650")
            setName("clk_com_topicdetail_moments")
            topic_id?.let {hashMap.put("topic_id",topic_id) }
        }
    }

    //651 expo_discover_brea_main_mode
    class ExpoDiscoverBreaMainMode(brea_id:String?,brea_scene:String?):RecordBean(){
        init {
            setId("651")
            setName("expo_discover_brea_main_mode")
            // Inside let, `it` and brea_scene on the next line hold the same non-null value. The
            // two spellings behave identically.
            brea_id?.let { hashMap.put("brea_id", it) }
            brea_scene?.let { hashMap.put("brea_scene", brea_scene) }
        }
    }

    //652 点击老师进入个人中心页面的事件
    class ClkDiscoverBreaTeach(brea_id:String?,brea_type: PTBreapageType?):RecordBean(){
        init {
            setId("652")
            setName("clk_discover_brea_teach")
            brea_id?.let { hashMap.put("brea_id", it) }
            // brea_type is recorded as its value string. A null type omits the key, just as a null
            // brea_id does.
            brea_type?.let { hashMap.put("brea_type",it.value) }
        }
    }

    //653 点击提前结束点击事件
    class ClkDiscoverBreaEarlyover(brea_id: String?):RecordBean(){
        init {
            setId("653")
            setName("clk_discover_brea_earlyover")
            brea_id?.let { hashMap.put("brea_id", it)}
        }
    }

    //654 点击跳过事件
    class ClkDiscoverBreaOut(brea_id: String?,brea_type: PTBreapageType?):RecordBean(){
        init {
            setId("654")
            setName("clk_discover_brea_out")
            brea_id?.let { hashMap.put("brea_id", it) }
            brea_type?.let { hashMap.put("brea_type",it.value) }
        }
    }

    //655 选择闹钟时间
    class ClkDiscoverBreaTimeChooseVerify(time: String?, brea_id: String?):RecordBean(){
        /**
         * time is stored as the caller's string without parsing, so its format is whatever the
         * caller supplies.
         */
        init {
            setId("655")
            setName("clk_discover_brea_time_choose_verify")
            time?.let { hashMap.put("time", it) }
            brea_id?.let { hashMap.put("brea_id", it) }
        }
    }

    //656 再来一组点击事件
    class ClkDiscoverBreaAgain(brea_id: String?):RecordBean(){
        init {
            setId("656")
            setName("clk_discover_brea_again")
            brea_id?.let { hashMap.put("brea_id", it) }
        }
    }

    //657 结束点击事件
    class ClkDiscoverBreaOver(brea_id: String?):RecordBean(){
        init {
            setId("657")
            setName("clk_discover_brea_over")
            brea_id?.let { hashMap.put("brea_id", it) }
        }
    }

    //664 clk_discover_medi_main_second_tag  musc首页二级tab被点击时用户采取的动作
    class ClkDiscoverMediMainSecondTag(meditype_id: String?,medilabel_id: String?): RecordBean() {
        /**
         * meditype_id and medilabel_id are both String?, so a swapped call compiles and stores
         * each under the wrong key.
         */
        init {
            setId("664")
            setName("clk_discover_medi_main_second_tag")
            meditype_id?.let { hashMap.put("meditype_id", it) }
            medilabel_id?.let { hashMap.put("medilabel_id", it) }
        }
    }

    //665 clk_discover_medi_main_more 发现页面-更多被点击时用户采取的动作
    class ClkDiscoverMediMainMore(recommend_name: String?): RecordBean() {
        init {
            setId("665")
            setName("clk_discover_medi_main_more")
            recommend_name?.let { hashMap.put("recommend_name", it) }
        }
    }

    //660 view_discover_medi_main_list discover页-音乐模块下的推荐列表任意部分展示出来时
    class ViewDiscoverMediMainList(): RecordBean() {
        init {
            setId("660")
            setName("view_discover_medi_main_list")
        }
    }

    //180 clk_practice_medi_list_tag  musc列表tag被点击时用户采取的动作
    class ClkPracticeMediListTag(meditype_id: String?): RecordBean() {
        init {
            setId("180")
            setName("clk_practice_medi_list_tag")
            meditype_id?.let { hashMap.put("meditype_id", it) }
        }
    }

    //176 clk_practice_medi_main_series  center-点击进入某一个详情情况
    class ClkPracticeMediMainSeries(series_id: String?,meditype_id: String?, medilabel_id:String?): RecordBean() {
        /**
         * Each of the three ids is optional. An event with none of them still carries its id and
         * name.
         */
        init {
            setId("176")
            setName("clk_practice_medi_main_series")
            series_id?.let {hashMap.put("series_id",series_id) }
            meditype_id?.let {hashMap.put("meditype_id",meditype_id) }
            medilabel_id?.let {hashMap.put("medilabel_id",medilabel_id) }
        }
    }

    //661 clk_discover_medi_play_quit  musc详情页-退出按钮被点击时
    class ClkDiscoverMediPlayQuit(single_id:String?,series_id:String?,singleseries_id:String?):RecordBean(){
        /**
         * The quit, favor and share events use the same three keys in the same order, so they can
         * be compared key by key.
         */
        init {
            setId("661")
            setName("clk_discover_medi_play_quit")
            single_id?.let {hashMap.put("single_id",it)}
            series_id?.let {hashMap.put("series_id",it)}
            singleseries_id?.let {hashMap.put("singleseries_id",it) }
        }
    }

    //662 clk_discover_medi_play_favor  musc详情页-收藏按钮被点击时
    class ClkDiscoverMediPlayFavor(single_id:String?,series_id:String?,singleseries_id:String?):RecordBean(){
        init {
            setId("662")
            setName("clk_discover_medi_play_favor")
            single_id?.let {hashMap.put("single_id",it)}
            series_id?.let {hashMap.put("series_id",it)}
            singleseries_id?.let {hashMap.put("singleseries_id",it) }
        }
    }

    //663 clk_discover_medi_play_share  musc详情页-分享按钮被点击时
    class ClkDiscoverMediPlayShare(single_id:String?,series_id:String?,singleseries_id:String?,sharebuttontype:PTShareButtonType?):RecordBean(){
        init {
            setId("663")
            setName("clk_discover_medi_play_share")
            single_id?.let {hashMap.put("single_id",it)}
            series_id?.let {hashMap.put("series_id",it)}
            singleseries_id?.let {hashMap.put("singleseries_id",it)}
            // sharebuttontype is recorded as its value string, after the three ids. Each key is
            // put once, so the order of the puts does not affect the map's contents.
            sharebuttontype?.let{ hashMap.put("sharebuttontype",it.value)}
        }
    }

    //672 v3_clk_com_enter_type   新手进入Type点击事件
    class V3ClkComEnterType(type_id: String?): RecordBean() {
        /**
         * type_id is the only parameter. Passing null yields an event with an empty hashMap.
         */
        init {
            setId("672")
            setName("v3_clk_com_enter_type")
            type_id?.let {hashMap.put("type_id",it)}
        }
    }

    //675 v3_expo_com_enter_all   新手进入所有Type曝光事件
    class V3ExpoComEnterAll(type_id: String?): RecordBean() {
        init {
            setId("675")
            setName("v3_expo_com_enter_all")
            type_id?.let {hashMap.put("type_id",it)}
        }
    }

    //673 v3_clk_com_enter_skip   新手进入跳过点击事件
    class V3ClkComEnterSkip(): RecordBean() {
        init {
            setId("673")
            setName("v3_clk_com_enter_skip")
        }
    }

    //674 v3_clk_com_enter  进入app点击事件
    class V3ClkComEnter():RecordBean(){
        init {
            setId("674")
            setName("v3_clk_com_enter")
        }
    }

    //676 v3_view_com_enter_type  新手进入Type展示事件
    class V3ViewComEnterType():RecordBean(){
        init {
            setId("676")
            setName("v3_view_com_enter_type")
        }
    }

    //679 v3_clk_com_main_top_space 点击顶部广告横幅时点击事件
    class V3ClkComMainTopSpace(space_id:String?):RecordBean(){
        /**
         * space_id here uses the same key as the hotspace and cell space events, so all of them
         * are recorded under "space_id".
         */
        init {
            setId("679")
            setName("v3_clk_com_main_top_space")
            space_id?.let { hashMap.put("space_id",it) }
        }
    }

    //680 v3_expo_com_main_top  展现顶部广告空间曝光事件
    class V3ExpoComMainTop():RecordBean(){
        init {
            setId("680")
            setName("v3_expo_com_main_top")
        }
    }

    //681 v3_view_com community页展示事件
    class V3ViewCom():RecordBean(){
        init {
            setId("681")
            setName("v3_view_com")
        }
    }

    //682 v3_clk_com_main_hotspace_more 查看更多热点话题点击事件
    class V3ClkComMainHotspaceMore():RecordBean(){
        init {
            setId("682")
            setName("v3_clk_com_main_hotspace_more")
        }
    }

    //683 v3_clk_com_main_hotspace  点击展开里焦点话题
    class V3ClkComMainHotspace(space_id: String?):RecordBean(){
        init {
            setId("683")
            setName("v3_clk_com_main_hotspace")
            space_id?.let { hashMap.put("space_id",it) }
        }
    }

    //684 v3_expo_com_main_hotspace 焦点话题曝光事件
    class V3ExpoComMainHotspace(space_id: String?):RecordBean(){
        init {
            setId("684")
            setName("v3_expo_com_main_hotspace")
            space_id?.let { hashMap.put("space_id",it) }
        }
    }

    //685 v3_clk_com_banner  点击横幅事件
    class V3ClkComBanner(banner_id:String?):RecordBean(){
        init {
            setId("685")
            setName("v3_clk_com_banner")
            banner_id?.let { hashMap.put("banner_id",it) }
        }
    }

    //686 v3_clk_com_cell_user  点击用户卡片事件
    class V3ClkComCellUser(user_id:String?,content_id:String?,tabname: PT3AllTabname?):RecordBean(){
        /**
         * user_id and content_id are both String?, so swapping them compiles and silently files
         * each value under the other key.
         */
        init {
            setId("686")
            setName("v3_clk_com_cell_user")
            user_id?.let { hashMap.put("user_id",it) }
            content_id?.let {  hashMap.put("content_id",it)}
            // tabname is recorded as PT3AllTabname's value. A null tabname drops the key while the
            // ids are still recorded.
            tabname?.let { hashMap.put("tabname",it.value)}
        }
    }

    //687 v3_clk_com_cell_content  点击内容卡片事件
    class V3ClkComCellContent(content_id: String?,tabname: PT3AllTabname?):RecordBean(){
        init {
            setId("687")
            setName("v3_clk_com_cell_content")
            content_id?.let {  hashMap.put("content_id",it)}
            tabname?.let { hashMap.put("tabname",it.value)}
        }
    }

    //688 v3_clk_com_cell_topic  点击话题卡片事件
    class V3ClkComCellTopic(topic_id:String?,tabname: PT3AllTabname?):RecordBean(){
        init {
            setId("688")
            setName("v3_clk_com_cell_topic")
            topic_id?.let { hashMap.put("topic_id",it) }
            tabname?.let { hashMap.put("tabname",it.value)}
        }
    }

    //689 v3_clk_com_cell_space  点击空间卡片事件
    class V3ClkComCellSpace(space_id:String?,tabname: PT3AllTabname?,content_id: String?):RecordBean(){
        /**
         * The order is (space_id, tabname, content_id), which differs from V3ClkComCellContent's
         * (content_id, tabname). Tool and voice use the same order as this class. Because tabname
         * is an enum type, misplacing it fails to compile, but the two String ids can still be
         * swapped without notice.
         */
        init {
            setId("689")
            setName("v3_clk_com_cell_space")
            space_id?.let { hashMap.put("space_id",it) }
            tabname?.let { hashMap.put("tabname",it.value)}
            content_id?.let { hashMap.put("content_id",it) }
        }
    }

    //690 v3_clk_com_cell_tool  点击工具卡片事件
    class V3ClkComCellTool(tool_id:String?,tabname: PT3AllTabname?,content_id: String?):RecordBean(){
        init {
            setId("690")
            setName("v3_clk_com_cell_tool")
            tool_id?.let { hashMap.put("tool_id",it) }
            tabname?.let { hashMap.put("tabname",it.value)}
            content_id?.let { hashMap.put("content_id",it) }
        }
    }

    //691 v3_clk_com_cell_voice  点击语音卡片事件
    class V3ClkComCellVoice(voice_id:String?,tabname: PT3AllTabname?,content_id: String?):RecordBean(){
        init {
            setId("691")
            setName("v3_clk_com_cell_voice")
            voice_id?.let { hashMap.put("voice_id",it) }
            tabname?.let { hashMap.put("tabname",it.value)}
            content_id?.let { hashMap.put("content_id",it) }
        }
    }

    //692 v3_expo_com_main_cell 卡片曝光事件
    class V3ExpoComMainCell(tabname: PT3AllTabname?,content_id:String?,index:Int?,community_tab_name:String?):RecordBean(){
        init {
            setId("692")
            setName("v3_expo_com_main_cell")
            // This is the only event in the file that calls setGateway, so every other event keeps
            // whatever gateway RecordBean gives it. An event copied from this class also carries
            // gateway 1.
            setGateway(1)
            tabname?.let { hashMap.put("tabname",it.value)}
            content_id?.let { hashMap.put("content_id",it) }
            // This is the only value put into hashMap that is not a String, because index stays an
            // Int. The map's value type must therefore accept more than String. A null index
            // leaves the key out, but an index of 0 is still recorded.
            index?.let { hashMap.put("index",it) }
            community_tab_name?.let { hashMap.put("community_tab_name",it) }
        }
    }

    //693 v3_clk_com_cell_forward
    class V3ClkComCellForward(tabname: PT3AllTabname?,content_id:String?):RecordBean(){
        /**
         * Forward and comment take (tabname, content_id), while like, more and wechat take
         * (content_id, tabname). The types differ, so a swap is caught at compile time.
         */
        init {
            setId("693")
            setName("v3_clk_com_cell_forward")
            tabname?.let { hashMap.put("tabname",it.value)}
            content_id?.let { hashMap.put("content_id",it) }
        }
    }

    //694 v3_clk_com_cell_comment
    class V3ClkComCellComment(tabname: PT3AllTabname?,content_id:String?):RecordBean(){
        init {
            setId("694")
            setName("v3_clk_com_cell_comment")
            tabname?.let { hashMap.put("tabname",it.value)}
            content_id?.let { hashMap.put("content_id",it) }
        }
    }

    //695 v3_clk_com_cell_like
    class V3ClkComCellLike(content_id:String?,tabname: PT3AllTabname?):RecordBean(){
        init {
            setId("695")
            setName("v3_clk_com_cell_like")
            content_id?.let { hashMap.put("content_id",it) }
            tabname?.let { hashMap.put("tabname",it.value)}

        }
    }

    //696 v3_clk_com_cell_more
    class V3ClkComCellMore(content_id:String?,tabname: PT3AllTabname?):RecordBean(){
        init {
            setId("696")
            setName("v3_clk_com_cell_more")
            content_id?.let { hashMap.put("content_id",it) }
            tabname?.let { hashMap.put("tabname",it.value) }
        }
    }

    //697 v3_clk_com_cell_more_wechat
    class V3ClkComCellMoreWechat(content_id:String?,tabname: PT3AllTabname?):RecordBean(){
        init {
            setId("697")
            setName("v3_clk_com_cell_more_wechat")
            content_id?.let { hashMap.put("content_id",it) }
            tabname?.let { hashMap.put("tabname",it.value) }
        }
    }

    // Holds nested record types for analytics events. Each one sets its event id and name,
    // then adds its non-null parameters to the record's map.

    // 698
    class V3ClkComCellMorePyq(content_id: String?, tabname: PT3AllTabname?) : RecordBean() {
        /**
         * Kotlin runs RecordBean's initialisation before this block, so the id and name set here
         * replace anything the superclass assigned. A null argument leaves its key out of hashMap
         * entirely. An empty string is still stored as given.
         */
        init {
            id = "698"
            name = "v3_clk_com_cell_more_pyq"
            content_id?.let {
                hashMap["content_id"] = it
            }
            tabname?.let {
                // The map gets the enum's value, not the constant itself. Renaming a PT3AllTabname
                // constant leaves the recorded tabname unchanged as long as its value stays the
                // same.
                hashMap["tabname"] = it.value
            }
        }
    }

    // 699
    class V3ClkComCellMoreCollect(content_id: String?, tabname: PT3AllTabname?) : RecordBean() {
        init {
            id = "699"
            name = "v3_clk_com_cell_more_collect"
            content_id?.let {
                hashMap["content_id"] = it
            }
            tabname?.let {
                hashMap["tabname"] = it.value
            }
        }
    }

    // 700
    class V3ClkComCellMoreBlock(content_id: String?, tabname: PT3AllTabname?) : RecordBean() {
        init {
            id = "700"
            name = "v3_clk_com_cell_more_block"
            content_id?.let {
                hashMap["content_id"] = it
            }
            tabname?.let {
                hashMap["tabname"] = it.value
            }
        }
    }

    // 701
    class V3ClkComCellMoreUnblock(content_id: String?, tabname: PT3AllTabname?) : RecordBean() {
        init {
            id = "701"
            name = "v3_clk_com_cell_more_unblock"
            content_id?.let {
                hashMap["content_id"] = it
            }
            tabname?.let {
                hashMap["tabname"] = it.value
            }
        }
    }

    // 702
    class V3ClkComCellMoreReport(content_id: String?, tabname: PT3AllTabname?) : RecordBean() {
        init {
            id = "702"
            name = "v3_clk_com_cell_more_report"
            content_id?.let {
                hashMap["content_id"] = it
            }
            tabname?.let {
                hashMap["tabname"] = it.value
            }
        }
    }

    // 703
    class V3ClkComCellMoreCpoylink(content_id: String?, tabname: PT3AllTabname?) : RecordBean() {
        init {
            id = "703"
            // The id matches the number in the comment above the class. Keep the two in step when
            // adding or moving an event. The name string is recorded exactly as written here.
            name = "v3_clk_com_cell_more_cpoylink"
            content_id?.let {
                hashMap["content_id"] = it
            }
            tabname?.let {
                hashMap["tabname"] = it.value
            }
        }
    }

    // 704
    class V3ClkComCellMoreDelete(content_id: String?, tabname: PT3AllTabname?) : RecordBean() {
        init {
            id = "704"
            name = "v3_clk_com_cell_more_delete"
            content_id?.let {
                hashMap["content_id"] = it
            }
            tabname?.let {
                hashMap["tabname"] = it.value
            }
        }
    }

    // 705
    class V3ClkComCellMorePrivate(content_id: String?, tabname: PT3AllTabname?) : RecordBean() {
        init {
            id = "705"
            name = "v3_clk_com_cell_more_private"
            content_id?.let {
                hashMap["content_id"] = it
            }
            tabname?.let {
                hashMap["tabname"] = it.value
            }
        }
    }

    // 706
    class V3ClkComCellMorePublic(content_id: String?, tabname: PT3AllTabname?) : RecordBean() {
        init {
            id = "706"
            name = "v3_clk_com_cell_more_public"
            content_id?.let {
                hashMap["content_id"] = it
            }
            tabname?.let {
                hashMap["tabname"] = it.value
            }
        }
    }

    // 707
    class V3ClkComCellMoreEdit(content_id: String?, tabname: PT3AllTabname?) : RecordBean() {
        init {
            id = "707"
            name = "v3_clk_com_cell_more_edit"
            content_id?.let {
                hashMap["content_id"] = it
            }
            tabname?.let {
                hashMap["tabname"] = it.value
            }
        }
    }

    // 708
    class V3ClkComPublishPost(tabname: PT3AllTabname?) : RecordBean() {
        init {
            id = "708"
            name = "v3_clk_com_publish_post"
            tabname?.let {
                // The only parameter is tabname, stored by its enum value. A null tabname gives a
                // record with no map entries from this class.
                hashMap["tabname"] = it.value
            }
        }
    }

    // 709
    class V3ClkComShareWechat(cate_id: Int?) : RecordBean() {
        init {
            id = "709"
            name = "v3_clk_com_share_wechat"
            cate_id?.let {
                // cate_id is stored as its decimal text, for example 12 becomes "12".
                hashMap["cate_id"] = it.toString()
            }
        }
    }

    // 710
    class V3ClkComSharePyq(cate_id: Int?) : RecordBean() {
        init {
            id = "710"
            name = "v3_clk_com_share_pyq"
            cate_id?.let {
                // Here cate_id goes in as the Int itself, while 709 stores the same key as a
                // string. Switching one form to the other changes the value type that readers of
                // this event's map receive.
                hashMap["cate_id"] = it
            }
        }
    }

    // 711
    class V3ClkComVote(vote_id: String?, tabname: PT3AllTabname?) : RecordBean() {
        init {
            id = "711"
            name = "v3_clk_com_vote"
            vote_id?.let {
                // The key here is vote_id, not content_id. tabname is handled as in 698 to 707.
                hashMap["vote_id"] = it
            }
            tabname?.let {
                hashMap["tabname"] = it.value
            }
        }
    }

    // 712
    class V3ClkSearch(page: Int?) : RecordBean() {
        init {
            id = "712"
            name = "v3_clk_search"
            page?.let {
                // page is stored as text, so 3 becomes "3". Event 758 stores page as an Int, and
                // 759 to 761 store a PTSpacePage value under the same key.
                hashMap["page"] = it.toString()
            }
        }
    }

    // 713
    class V3ViewFollow() : RecordBean() {
        /**
         * This event takes no parameters and adds nothing to hashMap, so it carries only id and
         * name.
         */
        init {
            id = "713"
            name = "v3_view_follow"
        }
    }

    // 714
    class V3ClkComFollowingFindMore() : RecordBean() {
        init {
            id = "714"
            name = "v3_clk_com_following_find_more"
        }
    }

    // 715
    class V3ClkComFollowingFindUser(user_id: String?) : RecordBean() {
        init {
            id = "715"
            name = "v3_clk_com_following_find_user"
            user_id?.let {
                hashMap["user_id"] = it
            }
        }
    }

    // 716
    class V3ClkComFollowingFindFollow(user_id: String?) : RecordBean() {
        init {
            id = "716"
            name = "v3_clk_com_following_find_follow"
            user_id?.let {
                hashMap["user_id"] = it
            }
        }
    }

    // 717
    class V3ExpoComFollowingUser(user_id: String?) : RecordBean() {
        init {
            id = "717"
            name = "v3_expo_com_following_user"
            user_id?.let {
                hashMap["user_id"] = it
            }
        }
    }

    // 718
    class V3ViewComPost() : RecordBean() {
        init {
            id = "718"
            name = "v3_view_com_post"
        }
    }

    // 719
    class V3ClkComPostForward(content_id: String?) : RecordBean() {
        init {
            id = "719"
            name = "v3_clk_com_post_forward"
            content_id?.let {
                hashMap["content_id"] = it
            }
        }
    }

    // 720
    class V3ClkComPostForwardCom(content_id: String?) : RecordBean() {
        init {
            id = "720"
            name = "v3_clk_com_post_forward_com"
            content_id?.let {
                hashMap["content_id"] = it
            }
        }
    }

    // 721
    class V3ClkComPostForwardWechat(content_id: String?) : RecordBean() {
        init {
            id = "721"
            name = "v3_clk_com_post_forward_wechat"
            content_id?.let {
                hashMap["content_id"] = it
            }
        }
    }

    // 722
    class V3ClkComPostForwardPyq(content_id: String?) : RecordBean() {
        init {
            id = "722"
            name = "v3_clk_com_post_forward_pyq"
            content_id?.let {
                hashMap["content_id"] = it
            }
        }
    }

    // 723
    class V3ClkComPostFollow(content_id: String?, user_id: String?) : RecordBean() {
        init {
            id = "723"
            name = "v3_clk_com_post_follow"
            content_id?.let {
                hashMap["content_id"] = it
            }
            user_id?.let {
                // Every key written in this block is distinct, so no parameter overwrites another.
                // With both arguments null, only id and name are set.
                hashMap["user_id"] = it
            }
        }
    }

    // 724
    class V3ClkComPostSpace(content_id: String?, space_id: String?) : RecordBean() {
        init {
            id = "724"
            name = "v3_clk_com_post_space"
            content_id?.let {
                hashMap["content_id"] = it
            }
            space_id?.let {
                // space_id and content_id are both optional. A record may carry either one, both,
                // or neither.
                hashMap["space_id"] = it
            }
        }
    }

    // 725
    class V3ClkComPostUser(content_id: String?, user_id: String?) : RecordBean() {
        init {
            id = "725"
            name = "v3_clk_com_post_user"
            content_id?.let {
                hashMap["content_id"] = it
            }
            user_id?.let {
                hashMap["user_id"] = it
            }
        }
    }

    // 726
    class V3ClkComPostLike(content_id: String?) : RecordBean() {
        init {
            id = "726"
            name = "v3_clk_com_post_like"
            content_id?.let {
                hashMap["content_id"] = it
            }
        }
    }

    // 727
    class V3ClkComPostComment(content_id: String?) : RecordBean() {
        init {
            id = "727"
            name = "v3_clk_com_post_comment"
            content_id?.let {
                hashMap["content_id"] = it
            }
        }
    }

    // 728
    class V3ClkComPostCommentBox(content_id: String?, type: Int?) : RecordBean() {
        init {
            id = "728"
            name = "v3_clk_com_post_comment_box"
            content_id?.let {
                hashMap["content_id"] = it
            }
            type?.let {
                // type is stored as the Int itself. Events 730 to 732 store the same key as its
                // string form.
                hashMap["type"] = it
            }
        }
    }

    // 729
    class V3ClkComPostCommentCopy(type: Int?) : RecordBean() {
        init {
            id = "729"
            name = "v3_clk_com_post_comment_copy"
            type?.let {
                hashMap["type"] = it
            }
        }
    }

    // 730
    class V3ClkComPostCommentReport(type: Int?, content_id: String?) : RecordBean() {
        init {
            id = "730"
            name = "v3_clk_com_post_comment_report"
            type?.let {
                // type is converted to text before storing, so 2 becomes "2". The key is absent
                // when type is null.
                hashMap["type"] = it.toString()
            }
            content_id?.let {
                hashMap["content_id"] = it
            }
        }
    }

    // 731
    class V3ClkComPostCommentPic(type: Int?, content_id: String?) : RecordBean() {
        init {
            id = "731"
            name = "v3_clk_com_post_comment_pic"
            type?.let {
                hashMap["type"] = it.toString()
            }
            content_id?.let {
                hashMap["content_id"] = it
            }
        }
    }

    // 732
    class V3ClkComPostCommentSend(type: Int?, content_id: String?) : RecordBean() {
        init {
            id = "732"
            name = "v3_clk_com_post_comment_send"
            type?.let {
                hashMap["type"] = it.toString()
            }
            content_id?.let {
                hashMap["content_id"] = it
            }
        }
    }

    // 733
    class V3ClkComPostCommentAll() : RecordBean() {
        init {
            id = "733"
            name = "v3_clk_com_post_comment_all"
        }
    }

    // 734
    class V3ViewComPostPopup() : RecordBean() {
        init {
            id = "734"
            name = "v3_view_com_post_popup"
        }
    }

    // 735
    class V3ViewComSpace(space_id: String?) : RecordBean() {
        init {
            id = "735"
            name = "v3_view_com_space"
            space_id?.let {
                hashMap["space_id"] = it
            }
        }
    }

    // 736
    class V3ClkComSpaceSearch() : RecordBean() {
        init {
            id = "736"
            name = "v3_clk_com_space_search"
        }
    }

    // 737
    class V3ClkComSpaceFollow(space_id: String?) : RecordBean() {
        init {
            id = "737"
            name = "v3_clk_com_space_follow"
            space_id?.let {
                hashMap["space_id"] = it
            }
        }
    }

    // 738
    class V3ClkComSpaceMore(space_id: String?) : RecordBean() {
        init {
            id = "738"
            name = "v3_clk_com_space_more"
            space_id?.let {
                hashMap["space_id"] = it
            }
        }
    }

    // 739
    class V3ClkComSpaceBoard(space_id: String?) : RecordBean() {
        init {
            id = "739"
            name = "v3_clk_com_space_board"
            space_id?.let {
                hashMap["space_id"] = it
            }
        }
    }

    // 740
    class V3ClkComSpaceTab(tabname: Int?) : RecordBean() {
        init {
            id = "740"
            name = "v3_clk_com_space_tab"
            tabname?.let {
                // In this event tabname is a plain Int passed through unchanged, not a
                // PT3AllTabname value as in 698 to 711.
                hashMap["tabname"] = it
            }
        }
    }

    // 741
    class V3ClkComSpaceCellMoreBlock() : RecordBean() {
        init {
            id = "741"
            name = "v3_clk_com_space_cell_more_block"
        }
    }

    // 742
    class V3ClkComSpaceCellMoreNotice() : RecordBean() {
        init {
            id = "742"
            name = "v3_clk_com_space_cell_more_notice"
        }
    }

    // 743
    class V3ClkComSpaceCellMoreNoticeDelete(tabname: Int?) : RecordBean() {
        init {
            id = "743"
            name = "v3_clk_com_space_cell_more_notice_delete"
            tabname?.let {
                // tabname is an Int here but is stored as text, so 1 becomes "1". Event 740 keeps
                // the same key as an Int.
                hashMap["tabname"] = it.toString()
            }
        }
    }

    // 744
    class V3ClkComSpaceManagerbutton() : RecordBean() {
        init {
            id = "744"
            name = "v3_clk_com_space_managerbutton"
        }
    }

    // 745
    class V3ViewComSpaceManager() : RecordBean() {
        init {
            id = "745"
            name = "v3_view_com_space_manager"
        }
    }

    // 746
    class V3ClkComSpaceManager() : RecordBean() {
        init {
            id = "746"
            name = "v3_clk_com_space_manager"
        }
    }

    // 747
    class V3ClkComSpaceManagerFollow() : RecordBean() {
        init {
            id = "747"
            name = "v3_clk_com_space_manager_follow"
        }
    }

    // 748
    class V3ClkComSpaceSearchResult(content_id: String?, search: String?) : RecordBean() {
        init {
            id = "748"
            name = "v3_clk_com_space_search_result"
            content_id?.let {
                hashMap["content_id"] = it
            }
            search?.let {
                // search is recorded verbatim as given. It is stored independently of content_id,
                // so either key may be present without the other.
                hashMap["search"] = it
            }
        }
    }

    // 749
    class V3ExpoComSpaceSearchResult(content_id: String?, search: String?) : RecordBean() {
        init {
            id = "749"
            name = "v3_expo_com_space_search_result"
            content_id?.let {
                hashMap["content_id"] = it
            }
            search?.let {
                hashMap["search"] = it
            }
        }
    }

    // 750
    class V3ClkComPostsPublish() : RecordBean() {
        init {
            id = "750"
            name = "v3_clk_com_posts_publish"
        }
    }

    // 751
    class V3ClkComPostsExitSave() : RecordBean() {
        init {
            id = "751"
            name = "v3_clk_com_posts_exit_save"
        }
    }

    // 752
    class V3ClkComPostsExitDiscard() : RecordBean() {
        init {
            id = "752"
            name = "v3_clk_com_posts_exit_discard"
        }
    }

    // 753
    class V3ClkComPostsSpace() : RecordBean() {
        init {
            id = "753"
            name = "v3_clk_com_posts_space"
        }
    }

    // 754
    class V3ClkComPostsVote() : RecordBean() {
        init {
            id = "754"
            name = "v3_clk_com_posts_vote"
        }
    }

    // 755
    class V3ClkComPostsTopic() : RecordBean() {
        init {
            id = "755"
            name = "v3_clk_com_posts_topic"
        }
    }

    // 756
    class V3ClkComPostsPublic() : RecordBean() {
        init {
            id = "756"
            name = "v3_clk_com_posts_public"
        }
    }

    // 757
    class V3ClkComPostsPrivate() : RecordBean() {
        init {
            id = "757"
            name = "v3_clk_com_posts_private"
        }
    }

    // 758
    class V3ViewComSpaceSelectExplore(page: Int?) : RecordBean() {
        init {
            id = "758"
            name = "v3_view_com_space_select_explore"
            page?.let {
                // page is kept as an Int here. Events 759 to 761 store the enum's value under the
                // same key instead.
                hashMap["page"] = it
            }
        }
    }

    // 759
    class V3ExpoComSpaceSelectExplore(
        space_id: String?,
        page: PTSpacePage?,
        space_type: String?
    ) : RecordBean() {
        init {
            id = "759"
            name = "v3_expo_com_space_select_explore"
            space_id?.let {
                hashMap["space_id"] = it
            }
            page?.let {
                // This stores the PTSpacePage value rather than the enum constant. When page is
                // null, the key is omitted and nothing is written in its place.
                hashMap["page"] = it.value
            }
            space_type?.let {
                // space_type is stored exactly as passed in, with no trimming or mapping. An empty
                // string is recorded as an empty value.
                hashMap["space_type"] = it
            }
        }
    }

    // 760
    class V3ClkComSpaceSelectExplore(
        space_id: String?,
        page: PTSpacePage?,
        space_type: String?
    ) : RecordBean() {
        init {
            id = "760"
            name = "v3_clk_com_space_select_explore"
            space_id?.let {
                hashMap["space_id"] = it
            }
            page?.let {
                hashMap["page"] = it.value
            }
            space_type?.let {
                hashMap["space_type"] = it
            }
        }
    }

    // 761
    class V3ExpoComSpaceSelectExploreButton(
        space_id: String?,
        page: PTSpacePage?,
        space_type: String?,
        button: Int?
    ) : RecordBean() {
        init {
            id = "761"
            name = "v3_expo_com_space_select_explore_button"
            space_id?.let {
                hashMap["space_id"] = it
            }
            page?.let {
                hashMap["page"] = it.value
            }
            space_type?.let {
                hashMap["space_type"] = it
            }
            button?.let {
                // button is stored as the Int itself, not as text. It is added only when non-null,
                // independently of the other three parameters.
                hashMap["button"] = it
            }
        }
    }

    // 762
    class V3ViewComTopic() : RecordBean() {
        init {
            id = "762"
            name = "v3_view_com_topic"
        }
    }

    // 763
    class V3ClkComTopicFollow(topic_id: String?) : RecordBean() {
        init {
            id = "763"
            name = "v3_clk_com_topic_follow"
            topic_id?.let {
                hashMap["topic_id"] = it
            }
        }
    }

    // 764
    class V3ClkComTopicMore() : RecordBean() {
        init {
            id = "764"
            name = "v3_clk_com_topic_more"
        }
    }

    // 765
    class V3ViewComTopicMore() : RecordBean() {
        init {
            id = "765"
            name = "v3_view_com_topic_more"
        }
    }

    // 766
    class V3ClkComTopicClock(topic_id: String?, status: Int?) : RecordBean() {
        init {
            id = "766"
            name = "v3_clk_com_topic_clock"
            topic_id?.let {
                hashMap["topic_id"] = it
            }
            status?.let {
                // status is stored as the Int itself. A null status leaves only topic_id, or
                // neither key when topic_id is null too.
                hashMap["status"] = it
            }
        }
    }

    // 767
    class V3ClkComTopicClockCat(topic_id: String?) : RecordBean() {
        init {
            id = "767"
            name = "v3_clk_com_topic_clock_cat"
            topic_id?.let {
                hashMap["topic_id"] = it
            }
        }
    }

    // 768
    class V3ViewComAddtopic() : RecordBean() {
        init {
            id = "768"
            name = "v3_view_com_addtopic"
        }
    }

    /*
     * Each nested class is one analytics event. Its init sets the id and name inherited from
     * RecordBean and copies the arguments into hashMap. A null argument leaves its key out of the map
     * entirely rather than storing null, so a missing key means "not given". Ids do not follow file
     * order: they run from 677 to 865 with jumps, so search the whole file for a number before using
     * it for a new event.
     */

    //v3 粘性评论输入页推荐话题曝光
    class V3ExpoComAddtopic(
            topic_id: String?,
            topic_type: String?,
    ) : RecordBean() {
        init {
            // Change the id and name together, since each pair stands for one event across this
            // file.
            this.id = "769"
            this.name = "v3_expo_com_addtopic"
            // Each key is written only when its argument is non-null, so a record may carry
            // topic_id, topic_type, both or neither.
            topic_id?.let { hashMap["topic_id"] = it }
            topic_type?.let { hashMap["topic_type"] = it }
        }
    }

    //v3 粘性评论输入页推荐话题点击事件
    class V3ClkComAddtopic(
            topic_id: String?,
            topic_type: String?,
    ) : RecordBean() {
        init {
            this.id = "770"
            this.name = "v3_clk_com_addtopic"
            topic_id?.let { hashMap["topic_id"] = it }
            topic_type?.let { hashMap["topic_type"] = it }
        }
    }

    //v3 com_addtopic_search
    class V3ClkComAddtopicSearch(
            topic_id: String?,
            search: String?,
    ) : RecordBean() {
        init {
            this.id = "771"
            this.name = "v3_clk_com_addtopic_search"
            topic_id?.let { hashMap["topic_id"] = it }
            search?.let { hashMap["search"] = it }
        }
    }

    //v3 粘性评论输入页添加话题搜索结果曝光
    class V3ExpoComAddtopicSearch(
            topic_id: String?,
            search: String?,
    ) : RecordBean() {
        init {
            this.id = "772"
            this.name = "v3_expo_com_addtopic_search"
            topic_id?.let { hashMap["topic_id"] = it }
            search?.let { hashMap["search"] = it }
        }
    }

    //v3
    class V3ClkSearchResultHistory(search: String?) : RecordBean() {
        init {
            this.id = "773"
            this.name = "v3_clk_search_result_history"
            search?.let { hashMap["search"] = it }
        }
    }

    //v3 tab_name
    class V3ClkSearchResultTab(search_tabname: Int?) : RecordBean() {
        init {
            this.id = "774"
            this.name = "v3_clk_search_result_tab"
            // search_tabname is stored as a number, not a string, and toInt() on an Int returns
            // the same value. The key is search_tabname even though the comment above says
            // tab_name.
            search_tabname?.let { hashMap["search_tabname"] = it.toInt() }
        }
    }

    //v3
    class V3ClkSearchResultPost(content_id: String?) : RecordBean() {
        init {
            this.id = "775"
            this.name = "v3_clk_search_result_post"
            content_id?.let { hashMap["content_id"] = it }
        }
    }


    /**
     * content_id and user_id are independent, so a record may hold either one alone.
     */
    class V3ClkSearchResultPostUser(content_id: String?, user_id: String?) : RecordBean() {
        init {
            this.id = "776"
            this.name = "v3_clk_search_result_post_user"
            content_id?.let { hashMap["content_id"] = it }
            user_id?.let { hashMap["user_id"] = it }
        }
    }

    class V3ExpoSearchResultPost(content_id: String?) : RecordBean() {
        init {
            this.id = "777"
            this.name = "v3_expo_search_result_post"
            content_id?.let { hashMap["content_id"] = it }
        }
    }

    class V3ViewSearchResultPost(search_tabname: Int?) : RecordBean() {
        init {
            this.id = "778"
            this.name = "v3_view_search_result_post"
            // This view event reuses the search_tabname key and numeric form of
            // V3ClkSearchResultTab, so both events report tabs with the same values.
            search_tabname?.let { hashMap["search_tabname"] = it.toInt() }
        }
    }

    //v3
    class V3ClkSearchResultSpace(space_id: String?) : RecordBean() {
        init {
            this.id = "779"
            this.name = "v3_clk_search_result_space"
            space_id?.let { hashMap["space_id"] = it }
        }
    }


    class V3ClkSearchResultSpaceFollow(space_id: String?) : RecordBean() {
        init {
            this.id = "780"
            this.name = "v3_clk_search_result_space_follow"
            space_id?.let { hashMap["space_id"] = it }
        }
    }


    class V3ExpoSearchResultSpace(space_id: String?) : RecordBean() {
        init {
            this.id = "781"
            this.name = "v3_expo_search_result_space"
            space_id?.let { hashMap["space_id"] = it }
        }
    }

    //v3
    class V3ClkSearchResultTopic(topic_id: String?) : RecordBean() {
        init {
            this.id = "782"
            this.name = "v3_clk_search_result_topic"
            topic_id?.let { hashMap["topic_id"] = it }
        }
    }


    class V3ExpoSearchResultTopic(topic_id: String?) : RecordBean() {
        init {
            this.id = "783"
            this.name = "v3_expo_search_result_topic"
            topic_id?.let { hashMap["topic_id"] = it }
        }
    }

    class V3ClkSearchResultTool(tool_id: String?) : RecordBean() {
        init {
            this.id = "784"
            this.name = "v3_clk_search_result_tool"
            tool_id?.let { hashMap["tool_id"] = it }
        }
    }

    class V3ExpoSearchResultTool(tool_id: String?) : RecordBean() {
        init {
            this.id = "785"
            this.name = "v3_expo_search_result_tool"
            tool_id?.let { hashMap["tool_id"] = it }
        }
    }

    //v3
    class V3ClkSearchResultUser(user_id: String?) : RecordBean() {
        init {
            this.id = "786"
            this.name = "v3_clk_search_result_user"
            user_id?.let { hashMap["user_id"] = it }
        }
    }

    class V3ClkSearchResultUserFollow(user_id: String?) : RecordBean() {
        init {
            this.id = "787"
            this.name = "v3_clk_search_result_user_follow"
            user_id?.let { hashMap["user_id"] = it }
        }
    }

    class V3ExpoSearchResultUser(user_id: String?) : RecordBean() {
        init {
            this.id = "788"
            this.name = "v3_expo_search_result_user"
            user_id?.let { hashMap["user_id"] = it }
        }
    }


    /*Mine_tab*/

    class V3ClkMineFollow() : RecordBean() {
        /**
         * Takes no arguments, so the record holds only the id and name and hashMap stays empty.
         */
        init {
            this.id = "789"
            this.name = "v3_clk_mine_follow"
        }
    }

    class V3ClkMineFollowUser(user_id: String?) : RecordBean() {
        init {
            this.id = "790"
            this.name = "v3_clk_mine_follow_user"
            user_id?.let { hashMap["user_id"] = it }
        }
    }

    class V3ClkMineFollowSpace(space_id: String?) : RecordBean() {
        init {
            this.id = "791"
            this.name = "v3_clk_mine_follow_space"
            space_id?.let { hashMap["space_id"] = it }
        }
    }

    class V3ClkMineFollowTopic(topic_id: String?) : RecordBean() {
        init {
            this.id = "792"
            this.name = "v3_clk_mine_follow_topic"
            topic_id?.let { hashMap["topic_id"] = it }
        }
    }

    class V3ClkMineFollowTab(me_tabname: Records.PTMeTabname?) : RecordBean() {
        init {
            this.id = "793"
            this.name = "v3_clk_mine_follow_tab"
            // Enum arguments are recorded through their value property, not the constant's name.
            // Renaming a constant leaves what is sent unchanged, but changing value changes it.
            me_tabname?.let { hashMap["me_tabname"] = it.value }
        }
    }

    class V3ExpoMineFollowUser(
            me_tabname: Records.PTMeTabname?,
            userID: String?,
            spaceID: String?,
            topicID: String?
    ) : RecordBean() {
        init {
            this.id = "794"
            this.name = "v3_expo_mine_follow_user"
            // Unlike the snake_case keys used elsewhere, the three id keys here are camelCase
            // (userID, spaceID, topicID), and the receiver sees exactly these spellings. Any mix
            // of the four fields, including all or none, can appear in one record.
            me_tabname?.let { hashMap["me_tabname"] = it.value }
            userID?.let { hashMap["userID"] = it }
            spaceID?.let { hashMap["spaceID"] = it }
            topicID?.let { hashMap["topicID"] = it }
        }
    }

    class V3ViewMineFollowUser(me_tabname: Records.PTMeTabname?) : RecordBean() {
        init {
            this.id = "795"
            this.name = "v3_view_mine_follow_user"
            me_tabname?.let { hashMap["me_tabname"] = it.value }
        }
    }

    class V3ClkMineFollowUserFind() : RecordBean() {
        init {
            this.id = "796"
            this.name = "v3_clk_mine_follow_user_find"
        }
    }

    class V3ClkMineFollowSpaceFind() : RecordBean() {
        init {
            this.id = "797"
            this.name = "v3_clk_mine_follow_space_find"
        }
    }

    class V3ClkMineFollowTopicFind() : RecordBean() {
        init {
            this.id = "798"
            this.name = "v3_clk_mine_follow_topic_find"
        }
    }


    /*Mine_message*/
    class V3ClkMineMessage(page: Int?) : RecordBean() {
        init {
            this.id = "799"
            this.name = "v3_clk_mine_message"
            // page is stored as a number. The same key and form are used by V3ClkClosebutton
            // below.
            page?.let { hashMap["page"] = it.toInt() }
        }
    }


    class V3ClkClosebutton(page: Int?) : RecordBean() {
        init {
            this.id = "800"
            this.name = "v3_clk_closebutton"
            page?.let { hashMap["page"] = it.toInt() }
        }
    }

    /*login*/
    class V3ViewApplogLogin() : RecordBean() {
        init {
            this.id = "801"
            this.name = "v3_view_applog_login"
        }
    }

    class V3ClkApplogLogin() : RecordBean() {
        init {
            this.id = "802"
            this.name = "v3_clk_applog_login"
        }
    }

    class V3ClkApplogOther() : RecordBean() {
        init {
            this.id = "803"
            this.name = "v3_clk_applog_other"
        }
    }

    class V3ClkCodelogVerify() : RecordBean() {
        init {
            this.id = "804"
            this.name = "v3_clk_codelog_verify"
        }
    }

    class V3ClkCodelogWechat() : RecordBean() {
        init {
            this.id = "805"
            this.name = "v3_clk_codelog_wechat"
        }
    }

    class V3ClkCodelogApple() : RecordBean() {
        init {
            this.id = "806"
            this.name = "v3_clk_codelog_apple"
        }
    }

    class V3ClkCodelogPassword() : RecordBean() {
        init {
            this.id = "807"
            this.name = "v3_clk_codelog_password"
        }
    }

    class V3ClkImputcodeHelp() : RecordBean() {
        init {
            this.id = "808"
            this.name = "v3_clk_imputcode_help"
        }
    }

    class V3ViewWechatuser() : RecordBean() {
        init {
            this.id = "809"
            this.name = "v3_view_wechatuser"
        }
    }

    class V3ClkWechatuserCreate() : RecordBean() {
        init {
            this.id = "810"
            this.name = "v3_clk_wechatuser_create"
        }
    }

    class V3ViewAccpass() : RecordBean() {
        init {
            this.id = "811"
            this.name = "v3_view_accpass"
        }
    }

    class V3ClkAccpassForget() : RecordBean() {
        init {
            this.id = "812"
            this.name = "v3_clk_accpass_forget"
        }
    }

    class V3ClkAccpassSee() : RecordBean() {
        init {
            this.id = "813"
            this.name = "v3_clk_accpass_see"
        }
    }

    class V3ViewNewuser() : RecordBean() {
        init {
            this.id = "814"
            this.name = "v3_view_newuser"
        }
    }

    class V3ClkNewuserAfter() : RecordBean() {
        init {
            this.id = "815"
            this.name = "v3_clk_newuser_after"
        }
    }

    class V3ClkMineAccountWechat() : RecordBean() {
        init {
            this.id = "816"
            this.name = "v3_clk_mine_account_wechat"
        }
    }

    class V3ClkMineAccountApple() : RecordBean() {
        init {
            this.id = "817"
            this.name = "v3_clk_mine_account_apple"
        }
    }


    /**
     * 当前是否允许推送0 不允许，1 允许
     */
    class V3ClkPush(isAllow: Int?) : RecordBean() {
        init {
            this.id = "818"
            this.name = "v3_clk_push"
            // Stored as a number. Per the doc comment, 0 means not allowed and 1 means allowed.
            // Other integers are not rejected here and are sent as given.
            isAllow?.let { hashMap["isAllow"] = it.toInt() }
        }
    }

    /**
     * 当前是否允许个性化
     * 0 不允许，1 允许
     */
    class V3ClkTrack(isAllow: Int?) : RecordBean() {
        init {
            this.id = "819"
            this.name = "v3_clk_track"
            // Same key name, isAllow, as V3ClkPush; only the id and name tell the two records
            // apart.
            isAllow?.let { hashMap["isAllow"] = it.toInt() }
        }
    }

    class V3ClkComMainTopAll() : RecordBean() {
        init {
            // Id 677 sits well below the 769 to 865 range used by the rest of this file, although
            // this class is placed among the 818 to 820 events.
            this.id = "677"
            this.name = "v3_clk_com_main_top_all"
        }
    }

    /**
     * v3_clk_tea
     */
    class V3ClkTea() : RecordBean() {
        init {
            this.id = "820"
            this.name = "v3_clk_tea"
        }
    }


    class V3ViewMineMyTeaRegisted() : RecordBean() {
        init {
            // The "my tea" ids do not follow their order here: the view events use 863 to 865,
            // while the click events between them use 857 to 862.
            this.id = "863"
            this.name = "v3_view_mine_mytea_registed"
        }
    }


    class V3ClkMineMyTeaRegistedEnter(tea_id: String?) : RecordBean() {
        init {
            this.id = "857"
            this.name = "v3_clk_mine_mytea_registed_enter"
            tea_id?.let { hashMap["tea_id"] = it }
        }
    }

    class V3ClkMineMyTeaRegistedDrawback(tea_id: String?) : RecordBean() {
        init {
            this.id = "858"
            this.name = "v3_clk_mine_mytea_registed_drawback"
            tea_id?.let { hashMap["tea_id"] = it }
        }
    }

    class V3ViewMineMyTeaReserved() : RecordBean() {
        init {
            this.id = "864"
            this.name = "v3_view_mine_mytea_reserved"
        }
    }


    /**
     * The class name is spelled "Resevered", but the event name uses "reserved". This class sends
     * the same id, 859, and the same name as V3ClkMineMyteaReservedEnter at the end of the file,
     * so the two produce identical records. A change to one that is not made to the other would
     * split a single event into two.
     */
    class V3ClkMineMyTeaReseveredEnter(tea_id: String?) : RecordBean() {
        init {
            this.id = "859"
            this.name = "v3_clk_mine_mytea_reserved_enter"
            tea_id?.let { hashMap["tea_id"] = it }
        }
    }

    class V3ClkMineMyTeaReseveredCancel(tea_id: String?) : RecordBean() {
        init {
            this.id = "860"
            this.name = "v3_clk_mine_mytea_reserved_cancel"
            tea_id?.let { hashMap["tea_id"] = it }
        }
    }

    class V3ViewMineMyTeaEnd() : RecordBean() {
        init {
            this.id = "865"
            this.name = "v3_view_mine_mytea_end"
        }
    }


    class V3ClkMineMyTeaEndEvalu(tea_id: String?) : RecordBean() {
        init {
            this.id = "861"
            this.name = "v3_clk_mine_mytea_end_evalu"
            tea_id?.let { hashMap["tea_id"] = it }
        }
    }

    class V3ClkMineMyTeaEndRead(tea_id: String?) : RecordBean() {
        init {
            this.id = "862"
            this.name = "v3_clk_mine_mytea_end_read"
            tea_id?.let { hashMap["tea_id"] = it }
        }
    }

    class V3ClkTeaCallPoint(tea_id: String?, point_type: Records.PTPointType?) : RecordBean() {
        init {
            // The call-page ids start at 844 and go up to 856, interleaved with the "my tea" ids
            // above.
            this.id = "844"
            this.name = "v3_clk_tea_call_point"
            tea_id?.let { hashMap["tea_id"] = it }
            point_type?.let { hashMap["point_type"] = it.value }
        }
    }


    class V3ClkTeaCallStepoutPopup(tea_id: String?, popup_type: Records.PTPopupType?) : RecordBean() {
        init {
            this.id = "845"
            this.name = "v3_clk_tea_call_stepout_popup"
            tea_id?.let { hashMap["tea_id"] = it }
            popup_type?.let { hashMap["popup_type"] = it.value }
        }
    }

    class V3ClkTeaCallExitPopup(tea_id: String?, popup_type: Records.PTPopupType?) : RecordBean() {
        init {
            this.id = "846"
            this.name = "v3_clk_tea_call_exit_popup"
            tea_id?.let { hashMap["tea_id"] = it }
            popup_type?.let { hashMap["popup_type"] = it.value }
        }
    }


    class V3ClkTeaCallReturnPopup(tea_id: String?, popup_type: Records.PTPopupType?) : RecordBean() {
        init {
            this.id = "847"
            this.name = "v3_clk_tea_call_return_popup"
            tea_id?.let { hashMap["tea_id"] = it }
            popup_type?.let { hashMap["popup_type"] = it.value }
        }
    }


    class V3ClkTeaCallButton(tea_id: String?, tea_type: Records.PTTeaType?, callbutton_type: Records.PTCallbuttonType?) : RecordBean() {
        init {
            // tea_type arrives here as a Records.PTTeaType and is sent as its value, while
            // V3ClkTeaCallInteract takes tea_type as a plain Int. Both records use the same key.
            this.id = "849"
            this.name = "v3_clk_tea_call_button"
            tea_id?.let { hashMap["tea_id"] = it }
            tea_type?.let { hashMap["tea_type"] = it.value }
            callbutton_type?.let { hashMap["callbutton_type"] = it.value }
        }
    }

    class V3ClkTeaCallClose(tea_id: String?) : RecordBean() {
        init {
            this.id = "850"
            this.name = "v3_clk_tea_call_close"
            tea_id?.let { hashMap["tea_id"] = it }
        }
    }


    /**
     * 茶宴点击互动
     */
    class V3ClkTeaCallInteract(tea_id: String?, interact_type: Records.PTInteractType?, teauser_id: String?, tea_type: Int) : RecordBean() {
        init {
            this.id = "851"
            this.name = "v3_clk_tea_call_interact"
            tea_id?.let { hashMap["tea_id"] = it }
            teauser_id?.let { hashMap["teauser_id"] = it }
            // tea_type is the one non-null parameter in this file, so this key is always present
            // even when every other field is null. Its value is the Int as passed, with no range
            // check.
            hashMap["tea_type"] = tea_type.toInt()
            interact_type?.let { hashMap["interact_type"] = it.value }
        }
    }


    class V3ClkTeaCallDisclosePopup(tea_id: String?, popup_type: Records.PTPopupType?) : RecordBean() {
        init {
            this.id = "852"
            // The popup events 845 to 847, 852 and 853 share one shape: tea_id plus popup_type,
            // sent as its value. Only the id and name tell them apart.
            this.name = "v3_clk_tea_call_disclose_popup"
            tea_id?.let { hashMap["tea_id"] = it }
            popup_type?.let { hashMap["popup_type"] = it.value }
        }
    }


    class V3ClkTeaCallMicrophonePopup(tea_id: String?, popup_type: Records.PTPopupType?) : RecordBean() {
        init {
            this.id = "853"
            this.name = "v3_clk_tea_call_microphone_popup"
            tea_id?.let { hashMap["tea_id"] = it }
            popup_type?.let { hashMap["popup_type"] = it.value }
        }
    }


    class V3ViewTeaCallSharewishes(tea_id: String?) : RecordBean() {
        init {
            this.id = "854"
            this.name = "v3_view_tea_call_sharewishes"
            tea_id?.let { hashMap["tea_id"] = it }
        }
    }

    class V3ClkTeaCallSharewishesSubmit(tea_id: String?) : RecordBean() {
        init {
            this.id = "855"
            this.name = "v3_clk_tea_call_sharewishes_submit"
            tea_id?.let { hashMap["tea_id"] = it }
        }
    }

    class V3ViewTeaCallEvalu(tea_id: String?) : RecordBean() {
        init {
            this.id = "856"
            this.name = "v3_view_tea_call_evalu"
            tea_id?.let { hashMap["tea_id"] = it }
        }
    }


    /**
     * 点击我的茶话页tab中已预约tab进入茶宴
     */
    class V3ClkMineMyteaReservedEnter(tea_id: String?) : RecordBean() {
        init {
            // Same id, 859, and same name as V3ClkMineMyTeaReseveredEnter. Either class yields the
            // same record, so keep the two in step.
            this.id = "859"
            this.name = "v3_clk_mine_mytea_reserved_enter"
            tea_id?.let { hashMap["tea_id"] = it }
        }
    }

    /*
     * Each nested class is one event. Its init sets a fixed id and name, then copies only the non-null
     * arguments into hashMap. The constructor parameters are plain parameters, not properties, so they
     * are read during init and never kept on the instance.
     */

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

    // Nested record classes for the v3 tracking events. Each class sets its id and name,
    // then puts its non-null arguments into the record's hash map.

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

    /*
     * <p>
     *     自定义埋点 事件key
     *     参数命名转大驼峰即为自定义事件对象
     */

    /**
     * Each event's id and name are assigned in init, which runs after RecordBean's own
     * initializers, so hashMap already exists here. Ids in this file run from 1015 to 1075, each
     * used once, and every id is paired with a single name string.
     */
    class V3ViewMooddetail() : RecordBean() {
        init {
            id = "1015"
            name = "v3_view_mooddetail"
        }
    }

    /**
     * A null argument leaves the key out of hashMap completely, so no null value is ever stored.
     * An empty string is not null and is stored as given.
     */
    class V3ClkMooddetail(content_id: String?) : RecordBean() {
        init {
            id = "1016"
            name = "v3_clk_mooddetail"
            content_id?.let {
                hashMap["content_id"] = it
            }
        }
    }

    class V3ViewPsycCbtcamp() : RecordBean() {
        init {
            id = "1017"
            name = "v3_view_psyc_cbtcamp"
        }
    }

    class V3ViewPsycSleep() : RecordBean() {
        init {
            id = "1018"
            name = "v3_view_psyc_sleep"
        }
    }

    class V3ViewPsycMedi() : RecordBean() {
        init {
            id = "1019"
            name = "v3_view_psyc_medi"
        }
    }

    class V3ViewPsycTest() : RecordBean() {
        init {
            id = "1020"
            name = "v3_view_psyc_test"
        }
    }

    class V3ViewPsycCbt() : RecordBean() {
        init {
            id = "1021"
            name = "v3_view_psyc_cbt"
        }
    }

    class V3ViewPsycVoice() : RecordBean() {
        init {
            id = "1022"
            name = "v3_view_psyc_voice"
        }
    }

    class V3ViewPsycBrea() : RecordBean() {
        init {
            id = "1023"
            name = "v3_view_psyc_brea"
        }
    }

    class V3ViewPsycEasytest() : RecordBean() {
        init {
            id = "1024"
            name = "v3_view_psyc_easytest"
        }
    }

    /**
     * For enum parameters, the enum's value property is stored, not the enum itself. Each of the
     * three parameters is checked on its own, so any subset of keys can be present, including
     * none.
     */
    class V3ExpoPsycPostsku(recommend_type: Records.PTRecommendType?, sku_id: String?, recommend_id: String?) : RecordBean() {
        init {
            id = "1025"
            name = "v3_expo_psyc_postsku"
            recommend_type?.let {
                hashMap["recommend_type"] = it.value
            }
            sku_id?.let {
                hashMap["sku_id"] = it
            }
            recommend_id?.let {
                hashMap["recommend_id"] = it
            }
        }
    }

    class V3ClkPsycPostsku(recommend_type: Records.PTRecommendType?, sku_id: String?, recommend_id: String?) : RecordBean() {
        init {
            id = "1026"
            name = "v3_clk_psyc_postsku"
            recommend_type?.let {
                hashMap["recommend_type"] = it.value
            }
            sku_id?.let {
                hashMap["sku_id"] = it
            }
            recommend_id?.let {
                hashMap["recommend_id"] = it
            }
        }
    }

    /**
     * This event has the same recommend keys as 1025 and 1026 but takes no sku_id.
     */
    class V3ClkPsycPostskuAll(recommend_type: Records.PTRecommendType?, recommend_id: String?) : RecordBean() {
        init {
            id = "1027"
            name = "v3_clk_psyc_postsku_all"
            recommend_type?.let {
                hashMap["recommend_type"] = it.value
            }
            recommend_id?.let {
                hashMap["recommend_id"] = it
            }
        }
    }

    class V3ClkPsycCbtcampMainHist() : RecordBean() {
        init {
            id = "1028"
            name = "v3_clk_psyc_cbtcamp_main_hist"
        }
    }

    class V3ClkPsycCbtcampMainCamping() : RecordBean() {
        init {
            id = "1029"
            name = "v3_clk_psyc_cbtcamp_main_camping"
        }
    }

    /**
     * With both arguments null, the event carries no parameters, only its id and name.
     */
    class V3ClkMooddetailEdit(content_id: String?, edit_type: Records.PTEditType?) : RecordBean() {
        init {
            id = "1030"
            name = "v3_clk_mooddetail_edit"
            content_id?.let {
                hashMap["content_id"] = it
            }
            edit_type?.let {
                hashMap["edit_type"] = it.value
            }
        }
    }

    class V3ClkMooddetailDelete(content_id: String?) : RecordBean() {
        init {
            id = "1031"
            name = "v3_clk_mooddetail_delete"
            content_id?.let {
                hashMap["content_id"] = it
            }
        }
    }

    class V3ClkMooddetailReport(content_id: String?) : RecordBean() {
        init {
            id = "1032"
            name = "v3_clk_mooddetail_report"
            content_id?.let {
                hashMap["content_id"] = it
            }
        }
    }

    /**
     * prabutton_type is stored through its value property, and camp_id is stored as passed.
     */
    class V3ClkPsycCbtcampMainDetail(prabutton_type: Records.PTPrabuttonType?, camp_id: String?) : RecordBean() {
        init {
            id = "1033"
            name = "v3_clk_psyc_cbtcamp_main_detail"
            prabutton_type?.let {
                hashMap["prabutton_type"] = it.value
            }
            camp_id?.let {
                hashMap["camp_id"] = it
            }
        }
    }

    /**
     * tab_type uses PTTabType2, the same type the comment event 1038 uses for its tab_type key.
     */
    class V3ClkMooddetailHot(tab_type: Records.PTTabType2?) : RecordBean() {
        init {
            id = "1034"
            name = "v3_clk_mooddetail_hot"
            tab_type?.let {
                hashMap["tab_type"] = it.value
            }
        }
    }

    class V3ClkMooddetailShare(content_id: String?) : RecordBean() {
        init {
            id = "1035"
            name = "v3_clk_mooddetail_share"
            content_id?.let {
                hashMap["content_id"] = it
            }
        }
    }

    /**
     * The event name is spelled moodetail here, and the class name follows that spelling, as the
     * class doc says class names are the event name in upper camel case. Changing either one
     * breaks that match.
     */
    class V3ClkMoodetailLike(content_id: String?) : RecordBean() {
        init {
            id = "1036"
            name = "v3_clk_moodetail_like"
            content_id?.let {
                hashMap["content_id"] = it
            }
        }
    }

    /**
     * This click event stores the completion value under the key complete_type, while the exposure
     * and filter flow events store the same PTCompleteTag value under complete_tag. Anything
     * reading both events has to look for both keys.
     */
    class V3ClkPsycCbtcampMainFlow(camp_id: String?, lock_tag: Records.PTLockTag?, complete_type: Records.PTCompleteTag?) : RecordBean() {
        init {
            id = "1037"
            name = "v3_clk_psyc_cbtcamp_main_flow"
            camp_id?.let {
                hashMap["camp_id"] = it
            }
            lock_tag?.let {
                hashMap["lock_tag"] = it.value
            }
            complete_type?.let {
                hashMap["complete_type"] = it.value
            }
        }
    }

    class V3ClkMooddetailComment(content_id: String?, tab_type: Records.PTTabType2?) : RecordBean() {
        init {
            id = "1038"
            name = "v3_clk_mooddetail_comment"
            content_id?.let {
                hashMap["content_id"] = it
            }
            tab_type?.let {
                hashMap["tab_type"] = it.value
            }
        }
    }

    class V3ClkMooddetailFrame(content_id: String?) : RecordBean() {
        init {
            id = "1039"
            name = "v3_clk_mooddetail_frame"
            content_id?.let {
                hashMap["content_id"] = it
            }
        }
    }

    class V3ClkMooddetailCommentSku(content_id: String?, comment_id: String?) : RecordBean() {
        init {
            id = "1040"
            name = "v3_clk_mooddetail_comment_sku"
            content_id?.let {
                hashMap["content_id"] = it
            }
            comment_id?.let {
                hashMap["comment_id"] = it
            }
        }
    }

    /**
     * Events 1041 to 1046 all carry the same two optional keys, content_id and comment_id, and
     * differ only in id and name.
     */
    class V3ClkMoodetailPopup(content_id: String?, comment_id: String?) : RecordBean() {
        init {
            id = "1041"
            name = "v3_clk_moodetail_popup"
            content_id?.let {
                hashMap["content_id"] = it
            }
            comment_id?.let {
                hashMap["comment_id"] = it
            }
        }
    }

    class V3ClkMoodetailPopupProfile(content_id: String?, comment_id: String?) : RecordBean() {
        init {
            id = "1042"
            name = "v3_clk_moodetail_popup_profile"
            content_id?.let {
                hashMap["content_id"] = it
            }
            comment_id?.let {
                hashMap["comment_id"] = it
            }
        }
    }

    class V3ClkMoodetailPopupFrame(content_id: String?, comment_id: String?) : RecordBean() {
        init {
            id = "1043"
            name = "v3_clk_moodetail_popup_frame"
            content_id?.let {
                hashMap["content_id"] = it
            }
            comment_id?.let {
                hashMap["comment_id"] = it
            }
        }
    }

    class V3ClkMoodetailPopupSingle(content_id: String?, comment_id: String?) : RecordBean() {
        init {
            id = "1044"
            name = "v3_clk_moodetail_popup_single"
            content_id?.let {
                hashMap["content_id"] = it
            }
            comment_id?.let {
                hashMap["comment_id"] = it
            }
        }
    }

    class V3ClkMoodetailPopupPic(content_id: String?, comment_id: String?) : RecordBean() {
        init {
            id = "1045"
            name = "v3_clk_moodetail_popup_pic"
            content_id?.let {
                hashMap["content_id"] = it
            }
            comment_id?.let {
                hashMap["comment_id"] = it
            }
        }
    }

    class V3ClkMoodetailPopupSend(content_id: String?, comment_id: String?) : RecordBean() {
        init {
            id = "1046"
            name = "v3_clk_moodetail_popup_send"
            content_id?.let {
                hashMap["content_id"] = it
            }
            comment_id?.let {
                hashMap["comment_id"] = it
            }
        }
    }

    /**
     * This event takes no parameters, so hashMap holds only what RecordBean puts there.
     */
    class V3ClkMooddetailFollow() : RecordBean() {
        init {
            id = "1047"
            name = "v3_clk_mooddetail_follow"
        }
    }

    class V3ClkMooddetailAll() : RecordBean() {
        init {
            id = "1048"
            name = "v3_clk_mooddetail_all"
        }
    }

    class V3ClkComMainMood() : RecordBean() {
        init {
            id = "1049"
            name = "v3_clk_com_main_mood"
        }
    }

    class V3ClkComFollowMood() : RecordBean() {
        init {
            id = "1050"
            name = "v3_clk_com_follow_mood"
        }
    }

    class V3ClkMoodetailLikecomment(content_id: String?, comment_id: String?) : RecordBean() {
        init {
            id = "1051"
            name = "v3_clk_moodetail_likecomment"
            content_id?.let {
                hashMap["content_id"] = it
            }
            comment_id?.let {
                hashMap["comment_id"] = it
            }
        }
    }

    class V3ClkMoodetailPopupCommentframe(content_id: String?, comment_id: String?) : RecordBean() {
        init {
            id = "1052"
            name = "v3_clk_moodetail_popup_commentframe"
            content_id?.let {
                hashMap["content_id"] = it
            }
            comment_id?.let {
                hashMap["comment_id"] = it
            }
        }
    }

    class V3ClkComFollowCard(content_id: String?) : RecordBean() {
        init {
            id = "1053"
            name = "v3_clk_com_follow_card"
            content_id?.let {
                hashMap["content_id"] = it
            }
        }
    }

    class V3ClkComFollowNoncard(content_id: String?) : RecordBean() {
        init {
            id = "1054"
            name = "v3_clk_com_follow_noncard"
            content_id?.let {
                hashMap["content_id"] = it
            }
        }
    }

    class V3ExpoComFollowNoncard(content_id: String?) : RecordBean() {
        init {
            id = "1055"
            name = "v3_expo_com_follow_noncard"
            content_id?.let {
                hashMap["content_id"] = it
            }
        }
    }

    /**
     * mood_type goes into hashMap as an Int, not as a String or an enum value. Values in this map
     * are therefore not all of one type.
     */
    class V3ClkComHomepageMood(mood_type: Int?, emoji_id: String?) : RecordBean() {
        init {
            id = "1056"
            name = "v3_clk_com_homepage_mood"
            mood_type?.let {
                hashMap["mood_type"] = it
            }
            emoji_id?.let {
                hashMap["emoji_id"] = it
            }
        }
    }

    class V3ClkComHomepageQr() : RecordBean() {
        init {
            id = "1057"
            name = "v3_clk_com_homepage_qr"
        }
    }

    class V3ClkComHomepageEdit() : RecordBean() {
        init {
            id = "1058"
            name = "v3_clk_com_homepage_edit"
        }
    }

    /**
     * user_id is stored as given when not null. button_type is stored through its value property.
     */
    class V3ClkComHomepageFollow(button_type: Records.PTButtonType?, user_id: String?) : RecordBean() {
        init {
            id = "1059"
            name = "v3_clk_com_homepage_follow"
            button_type?.let {
                hashMap["button_type"] = it.value
            }
            user_id?.let {
                hashMap["user_id"] = it
            }
        }
    }

    /**
     * The parameter order here (lock_tag, camp_id, complete_tag) differs from the click event
     * V3ClkPsycCbtcampMainFlow (camp_id, lock_tag, complete_type). Positional callers have to
     * follow each constructor's own order.
     */
    class V3ExpoPsycCbtcampMainFlow(lock_tag: Records.PTLockTag?, camp_id: String?, complete_tag: Records.PTCompleteTag?) : RecordBean() {
        init {
            id = "1060"
            name = "v3_expo_psyc_cbtcamp_main_flow"
            lock_tag?.let {
                hashMap["lock_tag"] = it.value
            }
            camp_id?.let {
                hashMap["camp_id"] = it
            }
            complete_tag?.let {
                hashMap["complete_tag"] = it.value
            }
        }
    }

    class V3ClkPsycCbtcampMainFlowRecommend(filter_type: Records.PTFilterType?) : RecordBean() {
        init {
            id = "1061"
            name = "v3_clk_psyc_cbtcamp_main_flow_recommend"
            filter_type?.let {
                hashMap["filter_type"] = it.value
            }
        }
    }

    /**
     * The click filter event and the exposure filter event (1063) take the same five parameters
     * and write the same keys. Only their id and name differ.
     */
    class V3ClkPsycCbtcampMainFlowFilter(filter_type: Records.PTFilterType?, camp_id: String?, lock_tag: Records.PTLockTag?, complete_tag: Records.PTCompleteTag?, cbtfilter_type: Records.PTCbtfilterType?) : RecordBean() {
        init {
            id = "1062"
            name = "v3_clk_psyc_cbtcamp_main_flow_filter"
            filter_type?.let {
                hashMap["filter_type"] = it.value
            }
            camp_id?.let {
                hashMap["camp_id"] = it
            }
            lock_tag?.let {
                hashMap["lock_tag"] = it.value
            }
            complete_tag?.let {
                hashMap["complete_tag"] = it.value
            }
            cbtfilter_type?.let {
                hashMap["cbtfilter_type"] = it.value
            }
        }
    }

    /**
     * Same keys and null handling as 1062. A key added to one of these two events is not added to
     * the other.
     */
    class V3ExpoPsycCbtcampMainFlowFilter(filter_type: Records.PTFilterType?, camp_id: String?, lock_tag: Records.PTLockTag?, complete_tag: Records.PTCompleteTag?, cbtfilter_type: Records.PTCbtfilterType?) : RecordBean() {
        init {
            id = "1063"
            name = "v3_expo_psyc_cbtcamp_main_flow_filter"
            filter_type?.let {
                hashMap["filter_type"] = it.value
            }
            camp_id?.let {
                hashMap["camp_id"] = it
            }
            lock_tag?.let {
                hashMap["lock_tag"] = it.value
            }
            complete_tag?.let {
                hashMap["complete_tag"] = it.value
            }
            cbtfilter_type?.let {
                hashMap["cbtfilter_type"] = it.value
            }
        }
    }

    class V3ClkPsycCbtcampMainBack() : RecordBean() {
        init {
            id = "1064"
            name = "v3_clk_psyc_cbtcamp_main_back"
        }
    }

    class V3ViewPsycCbtcampCamping(camp_id: String?) : RecordBean() {
        init {
            id = "1065"
            name = "v3_view_psyc_cbtcamp_camping"
            camp_id?.let {
                hashMap["camp_id"] = it
            }
        }
    }

    class V3ClkPsycCbtcampCampingHist(camp_id: String?) : RecordBean() {
        init {
            id = "1066"
            name = "v3_clk_psyc_cbtcamp_camping_hist"
            camp_id?.let {
                hashMap["camp_id"] = it
            }
        }
    }

    class V3ClkPsycCbtcampCampingFlow(camp_id: String?, complete_tag: Records.PTCompleteTag?) : RecordBean() {
        init {
            id = "1067"
            name = "v3_clk_psyc_cbtcamp_camping_flow"
            camp_id?.let {
                hashMap["camp_id"] = it
            }
            complete_tag?.let {
                hashMap["complete_tag"] = it.value
            }
        }
    }

    class V3ExpoPsycCbtcampCampingFlow(camp_id: String?, complete_tag: Records.PTCompleteTag?) : RecordBean() {
        init {
            id = "1068"
            name = "v3_expo_psyc_cbtcamp_camping_flow"
            camp_id?.let {
                hashMap["camp_id"] = it
            }
            complete_tag?.let {
                hashMap["complete_tag"] = it.value
            }
        }
    }

    class V3ClkPsycCbtcampCampingBack() : RecordBean() {
        init {
            id = "1069"
            name = "v3_clk_psyc_cbtcamp_camping_back"
        }
    }

    class V3ViewPsycCbtcampDetail(camp_id: String?) : RecordBean() {
        init {
            id = "1070"
            name = "v3_view_psyc_cbtcamp_detail"
            camp_id?.let {
                hashMap["camp_id"] = it
            }
        }
    }

    class V3ClkPsycCbtcampDetailBack(camp_id: String?) : RecordBean() {
        init {
            id = "1071"
            name = "v3_clk_psyc_cbtcamp_detail_back"
            camp_id?.let {
                hashMap["camp_id"] = it
            }
        }
    }

    class V3ClkPsycCbtcampDetailShare(camp_id: String?) : RecordBean() {
        init {
            id = "1072"
            name = "v3_clk_psyc_cbtcamp_detail_share"
            camp_id?.let {
                hashMap["camp_id"] = it
            }
        }
    }

    /**
     * share_type is recorded beside camp_id. The cancel event 1074 records only camp_id.
     */
    class V3ClkPsycCbtcampDetailShareSharewechat(camp_id: String?, share_type: Records.PTShareType?) : RecordBean() {
        init {
            id = "1073"
            name = "v3_clk_psyc_cbtcamp_detail_share_sharewechat"
            camp_id?.let {
                hashMap["camp_id"] = it
            }
            share_type?.let {
                hashMap["share_type"] = it.value
            }
        }
    }

    class V3ClkPsycCbtcampDetailShareCancelshare(camp_id: String?) : RecordBean() {
        init {
            id = "1074"
            name = "v3_clk_psyc_cbtcamp_detail_share_cancelshare"
            camp_id?.let {
                hashMap["camp_id"] = it
            }
        }
    }

    class V3ClkPsycCbtcampDetailDetailtab(camp_id: String?, detailtab_type: Records.PTDetailtabType?) : RecordBean() {
        init {
            id = "1075"
            name = "v3_clk_psyc_cbtcamp_detail_detailtab"
            camp_id?.let {
                hashMap["camp_id"] = it
            }
            detailtab_type?.let {
                hashMap["detailtab_type"] = it.value
            }
        }
    }

    // Nested record beans for the CBT camp and CBT training tracking events. Each bean sets its
    // event id and name, then stores its non-null parameters in the record's hash map.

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

    // Nested record classes, each of which sets its id and name and stores its non-null parameters
    // in the record's hash map.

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

    // Record beans for psychology meditation and test, community space, topic and tea-call events.
    // Each bean sets its id and name, then stores its non-null arguments in the inherited hash map.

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

    // Nested record classes for teacher call and turn events, counseling events
    // and related H5 and heartbeat events.

    /**
     * Every class here follows one pattern. The init block fixes an id and a name, then puts each
     * argument into hashMap only when it is non-null, so an absent argument leaves its key out
     * rather than storing null. An empty string is not null and is still put. Enum arguments are
     * stored through getValue(), not as the enum itself.
     */
    class V3ClkTeaTurnsHostend(tea_id: String?, tea_type: Records.PTTeaType?) :
        RecordBean() {
        init {
            // The ids in this file are all distinct, and they do not follow the order of the
            // classes (1251 here, 1239 further down). A new event needs an id not already used in
            // this file.
            setId("1251")
            setName("v3_clk_tea_turns_hostend")
            if (tea_id != null) {
                hashMap.put("tea_id", tea_id)
            }
            if (tea_type != null) {
                hashMap.put("tea_type", tea_type.value)
            }
        }

    }


    class V3ClkTeaTurnsContinue(continue_type: String?) :
        RecordBean() {
        init {
            setId("1252")
            setName("v3_clk_tea_turns_continue")
            if (continue_type != null) {
                hashMap.put("continue_type", continue_type)
            }
        }

    }

    class V3ClkTeaTurnsChoose(choose_type: String?) :
        RecordBean() {
        init {
            setId("1253")
            setName("v3_clk_tea_turns_choose")
            if (choose_type != null) {
                hashMap.put("choose_type", choose_type)
            }
        }

    }

    class V3ClkTeaTurnsAssure(Suspend_type: String?) :
        RecordBean() {
        init {
            setId("1254")
            setName("v3_clk_tea_turns_assure")
            if (Suspend_type != null) {
                // The key keeps the capital S of the parameter name. Map keys are case-sensitive,
                // so "suspend_type" would be a separate entry.
                hashMap.put("Suspend_type", Suspend_type)
            }
        }

    }

    /**
     * Beyond the two keys shared with the other turn events, speak_type is put first. It is stored
     * as the plain String passed in.
     */
    class V3ClkTeaTurnsImmediate(
        speak_type: String?,
        tea_id: String?,
        tea_type: Records.PTTeaType?
    ) :
        RecordBean() {
        init {
            setId("1255")
            setName("v3_clk_tea_turns_immediate")
            if (speak_type != null) {
                hashMap.put("speak_type", speak_type)
            }
            if (tea_id != null) {
                hashMap.put("tea_id", tea_id)
            }
            if (tea_type != null) {
                hashMap.put("tea_type", tea_type.value)
            }
        }

    }


    class V3ClkTeaTurnsUserend(tea_id: String?, tea_type: Records.PTTeaType?, turns_act_time: String?) :
        RecordBean() {
        init {
            setId("1256")
            setName("v3_clk_tea_turns_userend")
            if (tea_id != null) {
                hashMap.put("tea_id", tea_id)
            }
            if (tea_type != null) {
                hashMap.put("tea_type", tea_type.value)
            }
            if (turns_act_time != null) {
                // turns_act_time is taken as a String, so no number formatting or unit conversion
                // happens here. The stored value is exactly what the caller passed.
                hashMap.put("turns_act_time", turns_act_time)
            }
        }

    }


    class V3ClkTeaTurnsEarlyend(tea_id: String?, tea_type: Records.PTTeaType?, end_type: String?) :
        RecordBean() {
        init {
            setId("1257")
            setName("v3_clk_tea_turns_earlyend")
            if (tea_id != null) {
                hashMap.put("tea_id", tea_id)
            }
            if (tea_type != null) {
                hashMap.put("tea_type", tea_type.value)
            }
            if (end_type != null) {
                hashMap.put("end_type", end_type)
            }
        }

    }


    /**
     * This class puts the same three keys as V3ClkTeaCallListId and differs from it only in id and
     * name (1239 vs 1244).
     */
    class V3ClkTeaCallId(tea_id: String?, tea_type: Records.PTTeaType?, teauser_id: String?) :
        RecordBean() {
        init {
            setId("1239")
            setName("v3_clk_tea_call_id")
            if (tea_id != null) {
                hashMap.put("tea_id", tea_id)
            }
            if (tea_type != null) {
                hashMap.put("tea_type", tea_type.value)
            }
            if (teauser_id != null) {
                hashMap.put("teauser_id", teauser_id)
            }
        }

    }


    /**
     * This class puts the same two keys as V3ClkTeaTurnsHostend and V3ClkTeaCallChatRespondButton.
     * Only the id and name tell these events apart.
     */
    class V3ClkTeaCallList(tea_id: String?, tea_type: Records.PTTeaType?) :
        RecordBean() {
        init {
            setId("1242")
            setName("v3_clk_tea_call_list")
            if (tea_id != null) {
                hashMap.put("tea_id", tea_id)
            }
            if (tea_type != null) {
                hashMap.put("tea_type", tea_type.value)
            }
        }

    }


    class V3ClkTeaCallListDisclose(
        tea_id: String?,
        tea_type: Records.PTTeaType?,
        judge_type: Records.PTJudgeType?
    ) :
        RecordBean() {
        init {
            setId("1243")
            setName("v3_clk_tea_call_list_disclose")
            if (tea_id != null) {
                hashMap.put("tea_id", tea_id)
            }
            if (tea_type != null) {
                hashMap.put("tea_type", tea_type.value)
            }
            if (judge_type != null) {
                hashMap.put("judge_type", judge_type.value)
            }
        }

    }


    class V3ClkTeaCallListId(
        tea_id: String?,
        tea_type: Records.PTTeaType?,
        teauser_id: String?
    ) :
        RecordBean() {
        init {
            setId("1244")
            setName("v3_clk_tea_call_list_id")
            if (tea_id != null) {
                hashMap.put("tea_id", tea_id)
            }
            if (tea_type != null) {
                hashMap.put("tea_type", tea_type.value)
            }
            if (teauser_id != null) {
                hashMap.put("teauser_id", teauser_id)
            }
        }

    }


    /**
     * The five keys are put in argument order. Each is skipped on its own when null, so any subset
     * of them may end up in hashMap.
     */
    class V3ClkTeaCallIdIdcard(
        tea_id: String?,
        tea_type: Records.PTTeaType?,
        teauser_id: String?,
        teaidcard_type: Records.PTTeaidcardType?,
        teaidentity_type: String?
    ) :
        RecordBean() {
        init {
            setId("1245")
            setName("v3_clk_tea_call_id_idcard")
            if (tea_id != null) {
                hashMap.put("tea_id", tea_id)
            }
            if (tea_type != null) {
                hashMap.put("tea_type", tea_type.value)
            }
            if (teauser_id != null) {
                hashMap.put("teauser_id", teauser_id)
            }
            if (teaidcard_type != null) {
                hashMap.put("teaidcard_type", teaidcard_type.value)
            }
            if (teaidentity_type != null) {
                hashMap.put("teaidentity_type", teaidentity_type)
            }
        }

    }


    /**
     * The name differs from V3ClkTeaCallIdIdcard only in "expo" versus "clk", and the id is 1246
     * versus 1245.
     */
    class V3ExpoTeaCallIdIdcard(
        tea_id: String?,
        tea_type: Records.PTTeaType?,
        teauser_id: String?,
        teaidcard_type: String?,
        teaidentity_type: Records.PTTeaidentityType?
    ) :
        RecordBean() {
        init {
            setId("1246")
            setName("v3_expo_tea_call_id_idcard")
            if (tea_id != null) {
                hashMap.put("tea_id", tea_id)
            }
            if (tea_type != null) {
                hashMap.put("tea_type", tea_type.value)
            }
            if (teauser_id != null) {
                hashMap.put("teauser_id", teauser_id)
            }
            if (teaidcard_type != null) {
                // Here teaidcard_type is a plain String stored as given, while
                // V3ClkTeaCallIdIdcard fills the same key from Records.PTTeaidcardType.value.
                // For teaidentity_type it is the other way round: a String there, an enum here.
                hashMap.put("teaidcard_type", teaidcard_type)
            }
            if (teaidentity_type != null) {
                hashMap.put("teaidentity_type", teaidentity_type.value)
            }
        }

    }


    class V3ClkTeaCallChatRespondButton(tea_id: String?, tea_type: Records.PTTeaType?) :
        RecordBean() {
        init {
            setId("1227")
            // This name starts with an upper-case V, unlike most names in the file. The same
            // applies to the names at 290, 339, 374, 416 and 439, and each string is set exactly
            // as written.
            setName("V3_clk_tea_call_chat_respond_button")
            if (tea_id != null) {
                hashMap.put("tea_id", tea_id)
            }
            if (tea_type != null) {
                hashMap.put("tea_type", tea_type.value)
            }
        }

    }


    class V3ClkTeaCallChatRespond(
        tea_id: String?,
        tea_type: Records.PTTeaType?,
        respond_options: String?
    ) :
        RecordBean() {
        init {
            setId("1228")
            setName("V3_clk_tea_call_chat_respond")
            if (tea_id != null) {
                hashMap.put("tea_id", tea_id)
            }
            if (tea_type != null) {
                hashMap.put("tea_type", tea_type.value)
            }
            if (respond_options != null) {
                hashMap.put("respond_options", respond_options)
            }
        }

    }


    class V3ClkTeaCallNotice(
        tea_id: String?,
        tea_type: Records.PTTeaType?,
        filter_type: Records.PTFilterType?
    ) :
        RecordBean() {
        init {
            setId("1240")
            setName("v3_clk_tea_call_notice")
            if (tea_id != null) {
                hashMap.put("tea_id", tea_id)
            }
            if (tea_type != null) {
                hashMap.put("tea_type", tea_type.value)
            }
            if (filter_type != null) {
                hashMap.put("filter_type", filter_type.value)
            }
        }

    }


    class V3ClkTeaCallIdcardHost(
        tea_id: String?,
        tea_type: Records.PTTeaType?,
        teaidentity_type: Records.PTTeaidentityType?,
        roommic_status: Records.PTRoommicStatus?,
        host_teadidcard_type: Records.PTHostTeadidcardType?,
        teaidcard_type: Records.PTTeaidcardType?
    ) :
        RecordBean() {
        init {
            setId("1241")
            setName("V3_clk_tea_call_idcard_host")
            if (tea_id != null) {
                hashMap.put("tea_id", tea_id)
            }
            if (tea_type != null) {
                hashMap.put("tea_type", tea_type.value)
            }
            if (teaidentity_type != null) {
                hashMap.put("teaidentity_type", teaidentity_type.value)
            }
            if (roommic_status != null) {
                hashMap.put("roommic_status", roommic_status.value)
            }
            if (host_teadidcard_type != null) {
                hashMap.put("host_teadidcard_type", host_teadidcard_type.value)
            }
            if (teaidcard_type != null) {
                hashMap.put("teaidcard_type", teaidcard_type.value)
            }
        }

    }


    /**
     * The id here is 1238, lower than the 1241 of the matching click event V3ClkTeaCallIdcardHost.
     */
    class V3ExpoTeaCallIdcardHost(
        tea_id: String?,
        tea_type: Records.PTTeaType?,
        teaidentity_type: Records.PTTeaidentityType?,
        roommic_status: Records.PTRoommicStatus?,
        host_teadidcard_type: String?,
        teaidcard_type: String?
    ) :
        RecordBean() {
        init {
            setId("1238")
            setName("V3_expo_tea_call_idcard_host")
            if (tea_id != null) {
                hashMap.put("tea_id", tea_id)
            }
            if (tea_type != null) {
                hashMap.put("tea_type", tea_type.value)
            }
            if (teaidentity_type != null) {
                hashMap.put("teaidentity_type", teaidentity_type.value)
            }
            if (roommic_status != null) {
                hashMap.put("roommic_status", roommic_status.value)
            }
            // host_teadidcard_type and teaidcard_type are Strings in this class but enums in
            // V3ClkTeaCallIdcardHost, so here both keys hold exactly what the caller passes.
            if (host_teadidcard_type != null) {
                hashMap.put("host_teadidcard_type", host_teadidcard_type)
            }
            if (teaidcard_type != null) {
                hashMap.put("teaidcard_type", teaidcard_type)
            }
        }

    }


    /**
     * Events without arguments put nothing into hashMap; only the id and name are set. The same
     * holds for the other no-argument classes in this file.
     */
    class V3ClkReportSubmit() :
        RecordBean() {
        init {
            setId("1237")
            setName("v3_clk_report_submit")
        }

    }


    class V3ClkTeaCallOpenmicPopup(
        tea_id: String?,
        tea_type: Records.PTTeaType?,
        teaidentity_type: Records.PTTeaidentityType?
    ) :
        RecordBean() {
        init {
            setId("1226")
            setName("V3_clk_tea_call_openmic_popup")
            if (tea_id != null) {
                hashMap.put("tea_id", tea_id)
            }
            if (tea_type != null) {
                hashMap.put("tea_type", tea_type.value)
            }
            if (teaidentity_type != null) {
                hashMap.put("teaidentity_type", teaidentity_type.value)
            }
        }

    }


    class V3ClkTeaCallRightbuttonEnding(
        tea_id: String?,
        tea_type: Records.PTTeaType?,
        ending_type: Records.PTEndingType?
    ) :
        RecordBean() {
        init {
            setId("1231")
            setName("V3_clk_tea_call_rightbutton_ending")
            if (tea_id != null) {
                hashMap.put("tea_id", tea_id)
            }
            if (tea_type != null) {
                hashMap.put("tea_type", tea_type.value)
            }
            if (ending_type != null) {
                hashMap.put("ending_type", ending_type.value)
            }
        }

    }

    class V3ExpoH5Popup(user_ID: String?) :
        RecordBean() {
        init {
            setId("1299")
            setName("v3_expo_h5_popup")
            if (user_ID != null) {
                // The key is user_ID with an upper-case ID, the same as in the two H5 popup
                // classes below.
                hashMap.put("user_ID", user_ID)
            }
        }

    }


    class V3ClkH5Popup(user_ID: String?) :
        RecordBean() {
        init {
            setId("1300")
            setName("v3_clk_h5_popup")
            if (user_ID != null) {
                hashMap.put("user_ID", user_ID)
            }
        }

    }


    class V3ClkH5PopupClose(user_ID: String?) :
        RecordBean() {
        init {
            setId("1301")
            setName("v3_clk_h5_popup_close")
            if (user_ID != null) {
                hashMap.put("user_ID", user_ID)
            }
        }

    }


    /**
     * All three arguments are optional, so a heartbeat event may be recorded with no keys beyond
     * its id and name.
     */
    class ListenHeartbeat(
        heartbeat: String?,
        sku_id: String?,
        sku_type: Records.PTSkuType?
    ) :
        RecordBean() {
        init {
            setId("1302")
            setName("listen_heartbeat")
            if (heartbeat != null) {
                hashMap.put("heartbeat", heartbeat)
            }
            if (sku_id != null) {
                hashMap.put("sku_id", sku_id)
            }
            if (sku_type != null) {
                hashMap.put("sku_type", sku_type.value)
            }
        }

    }


    class V3ClkCounselor() :
        RecordBean() {
        init {
            setId("1287")
            setName("v3_clk_counselor")

        }
    }



    class V3ViewCounselor() :
        RecordBean() {
        init {
            setId("1288")
            setName("v3_view_counselor")

        }
    }



    class V3ClkCounselorPhrase() :
        RecordBean() {
        init {
            setId("1289")
            setName("v3_clk_counselor_phrase")

        }
    }



    class V3ClkCounselorSearch() :
        RecordBean() {
        init {
            setId("1290")
            setName("v3_clk_counselor_search")

        }
    }



    class V3ClkCounselorMessage() :
        RecordBean() {
        init {
            setId("1291")
            setName("v3_clk_counselor_message")

        }
    }



    class V3ClkCounselorService() :
        RecordBean() {
        init {
            setId("1292")
            setName("v3_clk_counselor_service")

        }
    }



    class V3ClkCounselorCondition() :
        RecordBean() {
        init {
            setId("1293")
            setName("v3_clk_counselor_condition")

        }
    }



    class V3ClkCounselorConditionSavebutton(switch_type: Int?) :
        RecordBean() {
        init {
            setId("1294")
            setName("v3_clk_counselor_condition_savebutton")
            // This key is always put with the value 1, whatever switch_type is. It is the only
            // value in this file not taken from a constructor argument, so it is present even when
            // switch_type is null.
            hashMap.put("savebutton_type", 1)
            if (switch_type != null) {
                hashMap.put("switch_type", switch_type)
            }
        }

    }



    class V3ClkCounselorOrders() :
        RecordBean() {
        init {
            setId("1295")
            setName("v3_clk_counselor_orders")

        }
    }



    class V3ClkCounselorEarning() :
        RecordBean() {
        init {
            setId("1296")
            setName("v3_clk_counselor_earning")

        }
    }



    class V3ClkCounselorData() :
        RecordBean() {
        init {
            setId("1297")
            setName("v3_clk_counselor_data")

        }
    }



    class V3ClkCounselorType(counselor_type: Int?) :
        RecordBean() {
        init {
            setId("1298")
            setName("v3_clk_counselor_type")
            if (counselor_type != null) {
                hashMap.put("counselor_type", counselor_type)
            }
        }

    }


    class V3ClkCounseling() :
        RecordBean() {
        init {
            setId("1259")
            setName("v3_clk_counseling")

        }
    }



    class V3ViewCounseling() :
        RecordBean() {
        init {
            setId("1260")
            setName("v3_view_counseling")

        }
    }



    class V3ClkCounselingService() :
        RecordBean() {
        init {
            setId("1261")
            setName("v3_clk_counseling_service")

        }
    }



    class V3ClkCounselingUserdata() :
        RecordBean() {
        init {
            setId("1262")
            setName("v3_clk_counseling_userdata")

        }
    }



    class V3ClkCounselingUserdataSave() :
        RecordBean() {
        init {
            setId("1263")
            setName("v3_clk_counseling_userdata_save")

        }
    }



    class V3ClkCounselingExplanation() :
        RecordBean() {
        init {
            setId("1264")
            setName("v3_clk_counseling_explanation")

        }
    }



    class V3ClkCounselingInformation() :
        RecordBean() {
        init {
            setId("1265")
            setName("v3_clk_counseling_information")

        }
    }



    class V3ClkCounselingInformationInformationpageChatenter(counselor_id: Int?) :
        RecordBean() {
        init {
            setId("1266")
            setName("v3_clk_counseling_information_informationpage_chatenter")
            if (counselor_id != null) {
                hashMap.put("counselor_id", counselor_id)
            }
        }

    }


    /**
     * All four arguments are nullable Ints, and each one is left out independently when null. For
     * example, passing only counselor_id = 7 yields a single entry, counselor_id to 7.
     */
    class V3ExpoCounselingCounselor(
        counselor_id: Int?,
        index: Int?,
        condition_type: Int?,
        counseling_type: Int?
    ) :
        RecordBean() {
        init {
            setId("1267")
            setName("v3_expo_counseling_counselor")
            if (counselor_id != null) {
                hashMap.put("counselor_id", counselor_id)
            }
            if (index != null) {
                hashMap.put("index", index)
            }
            if (condition_type != null) {
                hashMap.put("condition_type", condition_type)
            }
            if (counseling_type != null) {
                hashMap.put("counseling_type", counseling_type)
            }
        }

    }


    class V3ClkCounselingCounselor(
        counselor_id: Int?,
        counselor_index: Int?,
        counseling_type: Int?
    ) :
        RecordBean() {
        init {
            setId("1268")
            setName("v3_clk_counseling_counselor")
            if (counselor_id != null) {
                hashMap.put("counselor_id", counselor_id)
            }
            if (counselor_index != null) {
                // The click event stores the position under counselor_index, while
                // V3ExpoCounselingCounselor stores it under the key index. A reader of both events
                // has to look under the two different keys.
                hashMap.put("counselor_index", counselor_index)
            }
            if (counseling_type != null) {
                hashMap.put("counseling_type", counseling_type)
            }
        }

    }


    class V3ClkCounselingFilter(counseling_filter: Int?) :
        RecordBean() {
        init {
            setId("1269")
            setName("v3_clk_counseling_filter")
            if (counseling_filter != null) {
                hashMap.put("counseling_filter", counseling_filter)
            }
        }

    }


    class V3ClkCounselingInstantmatch() :
        RecordBean() {
        init {
            setId("1270")
            setName("v3_clk_counseling_instantmatch")
        }
    }



    class V3ViewCounselingMatchTagpage() :
        RecordBean() {
        init {
            setId("1271")
            setName("v3_view_counseling_match_tagpage")
        }
    }



    class V3ClkCounselingMatchTagStartmatch(tag_type: String?) :
        RecordBean() {
        init {
            setId("1272")
            setName("v3_clk_counseling_match_tag_startmatch")
            if (tag_type != null) {
                hashMap.put("tag_type", tag_type)
            }
        }

    }


    class V3ViewCounselingMatchloading(duration: Int?) :
        RecordBean() {
        init {
            setId("1273")
            setName("v3_view_counseling_matchloading")
            if (duration != null) {
                // duration is stored as a bare Int with no unit attached.
                hashMap.put("duration", duration)
            }
        }

    }


    class V3ClkCounselingMatchloadingMatchpopup(matchpopup_type: Int?) :
        RecordBean() {
        init {
            setId("1274")
            setName("v3_clk_counseling_matchloading_matchpopup")
            if (matchpopup_type != null) {
                hashMap.put("matchpopup_type", matchpopup_type)
            }
        }

    }


    /**
     * counselor_id and chatpage_from are checked separately, so either one can be present without
     * the other.
     */
    class V3ViewCounselingChatpage(counselor_id: Int?, chatpage_from: Int?) :
        RecordBean() {
        init {
            setId("1275")
            setName("v3_view_counseling_chatpage")
            if (counselor_id != null) {
                hashMap.put("counselor_id", counselor_id)
            }
            if (chatpage_from != null) {
                hashMap.put("chatpage_from", chatpage_from)
            }
        }

    }

    /*
     * Event records for the counseling, login, search, information, community and
     * space pages. Each nested class sets its event id and name, then stores its
     * non-null arguments in the record's map.
     */

//************************************************/
// 轻松聊天分类
//************************************************/


    class V3ClkCounselingChatpageMore(
            more_type:Int?
    ) : RecordBean() {
        init {
            // The counseling records never call setGateway, so they keep whatever gateway
            // RecordBean starts with. This is unlike the login, search and community records
            // below, which set 3.
            setId("1276")
            setName("v3_clk_counseling_chatpage_more")

            // A null argument leaves its key out of the map entirely rather than storing null.
            // Every optional argument in this file follows this pattern, so a reader of the map
            // must treat a missing key as "not given".
            if (more_type != null) {
                hashMap["more_type"] = more_type
            }
        }
    }

    class V3ExpoCounselingChatpageSysteminformation(
            systeminformation_type:Int?
    ) : RecordBean() {
        init {
            setId("1277")
            setName("v3_expo_counseling_chatpage_systeminformation")

            if (systeminformation_type != null) {
                hashMap["systeminformation_type"] = systeminformation_type
            }
        }
    }

    class V3ClkCounselingChatpageInstantcounseling(
            counselor_id:Int?
    ) : RecordBean() {
        init {
            setId("1278")
            setName("v3_clk_counseling_chatpage_instantcounseling")

            if (counselor_id != null) {
                hashMap["counselor_id"] = counselor_id
            }
        }
    }

    class V3ClkCounselingChatpagePaypageStartcounseling(
            counselor_id:Int?,
            pay_type:String?
    ) : RecordBean() {
        init {
            // Ids are literal strings and are not taken from declaration order. This record uses
            // "1280" even though it is declared before the page view that uses "1279". Keep each
            // id paired with its name when moving classes.
            setId("1280")
            setName("v3_clk_counseling_chatpage_paypage_startcounseling")

            if (counselor_id != null) {
                hashMap["counselor_id"] = counselor_id
            }

            if (pay_type != null) {
                hashMap["pay_type"] = pay_type
            }
        }
    }

    class V3ViewCounselingChatpagePaypage(
            counselor_id:Int?
    ) : RecordBean() {
        init {
            setId("1279")
            setName("v3_view_counseling_chatpage_paypage")

            if (counselor_id != null) {
                hashMap["counselor_id"] = counselor_id
            }
        }
    }

    class V3ClkCounselingChatpageContinuecounseling(
            counselor_id:Int?
    ) : RecordBean() {
        init {
            setId("1281")
            setName("v3_clk_counseling_chatpage_continuecounseling")

            if (counselor_id != null) {
                hashMap["counselor_id"] = counselor_id
            }
        }
    }

    class V3ClkCounselingChatpageAddtimePay(
            counselor_id:Int?,
            addtimepay_type:Int?
    ) : RecordBean() {
        init {
            setId("1282")
            setName("v3_clk_counseling_chatpage_addtime_pay")

            if (counselor_id != null) {
                hashMap["counselor_id"] = counselor_id
            }

            if (addtimepay_type != null) {
                hashMap["addtimepay_type"] = addtimepay_type
            }
        }
    }

    class V3ViewCounselingWritepage(
            counselor_id:Int?
    ) : RecordBean() {
        init {
            setId("1283")
            setName("v3_view_counseling_writepage")

            if (counselor_id != null) {
                hashMap["counselor_id"] = counselor_id
            }
        }
    }

    class V3ClkCounselingWritepageDone(
            counselor_id:Int?
    ) : RecordBean() {
        init {
            setId("1284")
            setName("v3_clk_counseling_writepage_done")

            if (counselor_id != null) {
                hashMap["counselor_id"] = counselor_id
            }
        }
    }

    class V3ClkCounselingWritepageCountpageSend(
            counselor_id:Int?
    ) : RecordBean() {
        init {
            setId("1285")
            setName("v3_clk_counseling_writepage_countpage_send")

            if (counselor_id != null) {
                hashMap["counselor_id"] = counselor_id
            }
        }
    }

    class V3ViewCounselingCounselorpage(
            counselor_id:String?,
            counselorpage_from:Int?
    ) : RecordBean() {
        init {
            setId("1286")
            setName("v3_view_counseling_counselorpage")

            if (counselor_id != null) {
                // counselor_id is a String in this record, while the other counseling records take
                // an Int. The value under this key therefore has a different type depending on
                // which record put it there.
                hashMap["counselor_id"] = counselor_id
            }

            if (counselorpage_from != null) {
                // counselorpage_from is an Int that is stored only when given; zero counts as
                // given.
                hashMap["counselorpage_from"] = counselorpage_from
            }
        }
    }



//************************************************/
// 轻松聊天分类
//************************************************/

    class V3ViewCounselingInformationInformationpage(
            counseling_type:Int?
    ) : RecordBean() {
        init {
            setId("1258")
            setName("v3_view_counseling_information_informationpage")

            if (counseling_type != null) {
                hashMap["counseling_type"] = counseling_type
            }
        }
    }



//************************************************/
// 登陆前曝光点击事件Begin
//************************************************/

    class OpenPageView(
            advertisement_id:String?,
            advertisement_name:String?
    ) : RecordBean() {
        init {
            setId("1303")
            setName("OpenPageView")
            // All records from here to the end of the file call setGateway after setName. Each
            // then adds its keys, and only PlogSendResult differs in the gateway number.
            setGateway(3);

            if (advertisement_id != null) {
                hashMap["advertisement_id"] = advertisement_id
            }

            // advertisement_id and advertisement_name are checked separately, so one can be
            // recorded without the other.
            if (advertisement_name != null) {
                hashMap["advertisement_name"] = advertisement_name
            }
        }
    }

    class OpenPageClick(
            advertisement_id:String?,
            advertisement_name:String?,
            button_name:String?
    ) : RecordBean() {
        init {
            setId("1304")
            setName("OpenPageClick")
            setGateway(3);

            if (advertisement_id != null) {
                hashMap["advertisement_id"] = advertisement_id
            }

            if (advertisement_name != null) {
                hashMap["advertisement_name"] = advertisement_name
            }

            // button_name is a free String here. In BottomTabClick the same key is filled from an
            // enum value.
            if (button_name != null) {
                hashMap["button_name"] = button_name
            }
        }
    }

    class QuickLoginClick(
    ) : RecordBean() {
        init {
            setId("1305")
            setName("QuickLoginClick")
            setGateway(3);
        }
    }

    class ThirdPartyLoginClick(
            button_name:String?
    ) : RecordBean() {
        init {
            setId("1306")
            setName("ThirdPartyLoginClick")
            setGateway(3);

            if (button_name != null) {
                hashMap["button_name"] = button_name
            }
        }
    }

    class LoginButtonClick(
    ) : RecordBean() {
        init {
            setId("1307")
            setName("LoginButtonClick")
            setGateway(3);
        }
    }

    class InputCheckLoginClick(
    ) : RecordBean() {
        init {
            setId("1308")
            setName("InputCheckLoginClick")
            setGateway(3);
        }
    }

    class GetCodeResult(
            is_success:Boolean?,
            fail_reason:String?
    ) : RecordBean() {
        init {
            setId("1309")
            setName("GetCodeResult")
            setGateway(3);

            // is_success and fail_reason are stored independently. Nothing here prevents a
            // fail_reason from being recorded alongside is_success = true, or requires one when it
            // is false.
            if (is_success != null) {
                hashMap["is_success"] = is_success
            }

            if (fail_reason != null) {
                hashMap["fail_reason"] = fail_reason
            }
        }
    }

    class LoginResult(
            login_type:String?,
            is_register:Boolean?,
            is_success:Boolean?,
            fail_reason:String?
    ) : RecordBean() {
        init {
            setId("1310")
            setName("LoginResult")
            setGateway(3);

            // Each of the four login fields is stored on its own. Any mix of present and absent
            // keys can reach the map, from none of them to all four.
            if (login_type != null) {
                hashMap["login_type"] = login_type
            }

            if (is_register != null) {
                hashMap["is_register"] = is_register
            }

            if (is_success != null) {
                hashMap["is_success"] = is_success
            }

            if (fail_reason != null) {
                hashMap["fail_reason"] = fail_reason
            }
        }
    }



//************************************************/
// 登陆前曝光点击事件End
//************************************************/


//************************************************/
// 首页搜索Begin
//************************************************/

    class SearchEntranceClick(
            page_name:Records.PTSearchPageName?
    ) : RecordBean() {
        init {
            setId("1311")
            setName("SearchEntranceClick")
            setGateway(3);

            if (page_name != null) {
                // Enum arguments are stored through their value property, so the map holds that
                // value and never the enum constant itself. The same holds for every Records enum
                // in this file.
                hashMap["page_name"] = page_name.value
            }
        }
    }

    class SearchResultReturn(
            is_history_key:Boolean?,
            key_word:String?,
            plog_result_number:Int?,
            space_result_number:Int?,
            topic_result_number:Int?,
            tool_result_number:Int?,
            user_result_number:Int?
    ) : RecordBean() {
        init {
            setId("1312")
            setName("SearchResultReturn")
            setGateway(3);

            if (is_history_key != null) {
                hashMap["is_history_key"] = is_history_key
            }

            if (key_word != null) {
                hashMap["key_word"] = key_word
            }

            if (plog_result_number != null) {
                // Only null is skipped, so a count of zero is still recorded. A search with no
                // plog hits therefore gives plog_result_number = 0, while an unknown count gives
                // no key.
                hashMap["plog_result_number"] = plog_result_number
            }

            if (space_result_number != null) {
                hashMap["space_result_number"] = space_result_number
            }

            if (topic_result_number != null) {
                hashMap["topic_result_number"] = topic_result_number
            }

            if (tool_result_number != null) {
                hashMap["tool_result_number"] = tool_result_number
            }

            if (user_result_number != null) {
                hashMap["user_result_number"] = user_result_number
            }
        }
    }

    class SearchResultClick(
            content_type:String?,
            content_id:String?,
            content_name:String?,
            index:Int?,
            key_word:String?
    ) : RecordBean() {
        init {
            setId("1313")
            setName("SearchResultClick")
            setGateway(3);

            if (content_type != null) {
                hashMap["content_type"] = content_type
            }

            if (content_id != null) {
                hashMap["content_id"] = content_id
            }

            if (content_name != null) {
                hashMap["content_name"] = content_name
            }

            if (index != null) {
                // index is stored as passed, and no offset is applied here. Zero is kept because
                // only null is skipped.
                hashMap["index"] = index
            }

            if (key_word != null) {
                hashMap["key_word"] = key_word
            }
        }
    }


//************************************************/
// 通知相关Begin
//************************************************/

    class InformEntranceClick(
            page_name:Records.PTInformationEntrancePageName?
    ) : RecordBean() {
        init {
            setId("1314")
            setName("InformEntranceClick")
            setGateway(3);

            if (page_name != null) {
                // This stores the enum value under "page_name". SearchEntranceClick and
                // BannerClick use the same key for different enum types.
                hashMap["page_name"] = page_name.value
            }
        }
    }

    class InformListView(
            tab_name:Records.PTInformationListTabName?
    ) : RecordBean() {
        init {
            setId("1315")
            setName("InformListView")
            setGateway(3);

            if (tab_name != null) {
                hashMap["tab_name"] = tab_name.value
            }
        }
    }

    class NotificationClick(
            inform_type:String?,
            inform_title:String?,
            jump_url:String?
    ) : RecordBean() {
        init {
            setId("1316")
            setName("NotificationClick")
            setGateway(3);

            if (inform_type != null) {
                hashMap["inform_type"] = inform_type
            }

            if (inform_title != null) {
                hashMap["inform_title"] = inform_title
            }

            // jump_url is stored as the raw string passed in, with no parsing or checking.
            if (jump_url != null) {
                hashMap["jump_url"] = jump_url
            }
        }
    }

    class PrivateTalkClick(
            the_other_id:String?,
            the_other_name:String?
    ) : RecordBean() {
        init {
            setId("1317")
            setName("PrivateTalkClick")
            setGateway(3);

            if (the_other_id != null) {
                hashMap["the_other_id"] = the_other_id
            }

            if (the_other_name != null) {
                hashMap["the_other_name"] = the_other_name
            }
        }
    }

//************************************************/
// 通知相关End
//************************************************/

    class BannerClick(
            page_name:Records.PTBannerInPage?,
            banner_content:String?,
            index:Int?,
            jump_url:String?
    ) : RecordBean() {
        init {
            setId("1318")
            setName("BannerClick")
            setGateway(3);

            if (page_name != null) {
                hashMap["page_name"] = page_name.value
            }

            if (banner_content != null) {
                hashMap["banner_content"] = banner_content
            }

            if (index != null) {
                hashMap["index"] = index
            }

            if (jump_url != null) {
                // As in NotificationClick, jump_url is recorded verbatim when it is not null.
                hashMap["jump_url"] = jump_url
            }
        }
    }

    class BottomTabClick(
            button_name:Records.PTBottomNaviButtonName?
    ) : RecordBean() {
        init {
            setId("1319")
            setName("BottomTabClick")
            setGateway(3);

            if (button_name != null) {
                hashMap["button_name"] = button_name.value
            }
        }
    }



//************************************************/
// 首页搜索End
//************************************************/


//************************************************/
// 社区Begin
//************************************************/

    class CommunityPageView(
            community_tab_name:String?
    ) : RecordBean() {
        init {
            setId("1320")
            setName("CommunityPageView")
            setGateway(3);

            if (community_tab_name != null) {
                hashMap["community_tab_name"] = community_tab_name
            }
        }
    }


    class DailySignClick(
    ) : RecordBean() {
        init {
            setId("1321")
            setName("DailySignClick")
            setGateway(3);
        }
    }

    class PlogSendEntranceClick(
        page_name:Records.PTPlogSendEntranceInPage?,
        community_tab_name:String
    ) : RecordBean() {
        init {
            setId("1323")
            setName("PlogSendEntranceClick")
            setGateway(3)

            if (page_name != null) {
                // The page_name argument is stored under "plog_send_entrance_in_page", not under
                // the parameter's own name. Renaming the parameter does not change the key.
                hashMap["plog_send_entrance_in_page"] = page_name.value
            }
            // community_tab_name is non-null here, so this key is always present. Callers must
            // pass a value even when no tab applies.
            hashMap["community_tab_name"] = community_tab_name
        }
    }

    class PlogSendResult(
        plog_id:String?,
        plog_type:Records.PTPostType?,
        space_id:String?,
        space_name:String?,
        topic_id:String?,
        topic_name:String?,
        is_public:Boolean?,
        is_vote:Boolean?
    ) : RecordBean() {
        init {
            setId("1324")
            setName("PlogSendResult")
            // This record is the only one here that passes gateway 2. Every other record in this
            // file that sets a gateway passes 3.
            setGateway(2)

            if (plog_id != null) {
                hashMap["plog_id"] = plog_id
            }
            if (plog_type != null) {
                hashMap["plog_type"] = plog_type.value
            }
            if (space_id != null) {
                hashMap["space_id"] = space_id
            }
            if (space_name != null) {
                hashMap["space_name"] = space_name
            }
            if (topic_id != null) {
                hashMap["topic_id"] = topic_id
            }
            if (topic_name != null) {
                hashMap["topic_name"] = topic_name
            }
            if (is_public != null) {
                hashMap["is_public"] = is_public
            }
            if (is_vote != null) {
                hashMap["is_vote"] = is_vote
            }
        }
    }

    class PlogWordsClick(
        community_page:Records.PTCommunityPage?,
        plog_id:String?,
        space_id:String?,
        space_name:String?,
        topic_id:String?,
        topic_name:String?,
        sku_uni_id:List<String>?,
        community_tab_name: String
    ) : RecordBean() {
        init {
            setId("1325")
            setName("PlogWordsClick")
            setGateway(3)

            if (community_page != null) {
                hashMap["community_page"] = community_page.value
            }
            if (plog_id != null) {
                hashMap["plog_id"] = plog_id
            }
            if (space_id != null) {
                hashMap["space_id"] = space_id
            }
            if (space_name != null) {
                hashMap["space_name"] = space_name
            }
            if (topic_id != null) {
                hashMap["topic_id"] = topic_id
            }
            if (topic_name != null) {
                hashMap["topic_name"] = topic_name
            }
            if (sku_uni_id != null) {
                // The list is put under this key as given. An empty list still produces the key;
                // only a null list omits it.
                hashMap["sku_uni_id"] = sku_uni_id
            }
            // This tab name is also non-null and always stored. In PlogInteract, ShareTypeClick
            // and SpaceEntranceClick the same key is optional.
            hashMap["community_tab_name"] = community_tab_name
        }
    }

    class PlogInteract(
        is_first_time:Boolean?,
        plog_id:String?,
        space_id:String?,
        space_name:String?,
        topic_id:String?,
        topic_name:String?,
        sku_uni_id:List<String>?,
        community_page:Records.PTCommunityPage?,
        interact_type:Records.PTShequInteractType?,
        is_forward:Boolean?,
        community_tab_name: String?
    ) : RecordBean() {
        init {
            setId("1326")
            setName("PlogInteract")
            setGateway(3)

            if (is_first_time != null) {
                // The backslash escapes the dollar sign, so the key is the literal text
                // "$is_first_time". Without it Kotlin would read $is_first_time as a string
                // template naming the parameter, and the key would become "true" or "false". No
                // other key in this file carries the prefix.
                hashMap["\$is_first_time"] = is_first_time
            }
            if (plog_id != null) {
                hashMap["plog_id"] = plog_id
            }
            if (space_id != null) {
                hashMap["space_id"] = space_id
            }
            if (space_name != null) {
                hashMap["space_name"] = space_name
            }
            if (topic_id != null) {
                hashMap["topic_id"] = topic_id
            }
            if (topic_name != null) {
                hashMap["topic_name"] = topic_name
            }
            if (sku_uni_id != null) {
                // As in PlogWordsClick, an empty sku_uni_id list is stored and only null is left
                // out.
                hashMap["sku_uni_id"] = sku_uni_id
            }
            if (community_page != null) {
                hashMap["community_page"] = community_page.value
            }
            if (interact_type != null) {
                hashMap["interact_type"] = interact_type.value
            }
            if (is_forward != null) {
                hashMap["is_forward"] = is_forward
            }
            // The tab name is optional in this record, unlike PlogSendEntranceClick and
            // PlogWordsClick.
            if (community_tab_name != null) {
                hashMap["community_tab_name"] = community_tab_name
            }
        }
    }


    class ShareTypeClick(
        plog_id:String?,
        share_button_type:Records.PTShareButtonType?,
        is_forward:Boolean?,
        community_page:Records.PTCommunityPage?,
        community_tab_name: String?
    ) : RecordBean() {
        init {
            setId("1327")
            setName("ShareTypeClick")
            setGateway(3)

            if (plog_id != null) {
                hashMap["plog_id"] = plog_id
            }
            // Both enums in this record are stored through their value, and is_forward is stored
            // as a Boolean.
            if (share_button_type != null) {
                hashMap["share_button_type"] = share_button_type.value
            }
            if (is_forward != null) {
                hashMap["is_forward"] = is_forward
            }
            if (community_page != null) {
                hashMap["community_page"] = community_page.value
            }
            if (community_tab_name != null) {
                hashMap["community_tab_name"] = community_tab_name
            }
        }
    }


    class CommentSend(
        is_reply_comment:Boolean?,
        is_first_time:Boolean?,
        comment_id:String?,
        plog_id:String?,
        space_id:String?,
        space_name:String?,
        topic_id:String?,
        topic_name:String?,
        sku_uni_id:List<String>?
    ) : RecordBean() {
        init {
            setId("1328")
            setName("CommentSend")
            setGateway(3)

            if (is_reply_comment != null) {
                hashMap["is_reply_comment"] = is_reply_comment
            }
            if (is_first_time != null) {
                // This is the same literal "$is_first_time" key as in PlogInteract, and the
                // backslash is needed for the same reason. If it were removed, a first-time
                // comment would be filed under the key "true".
                hashMap["\$is_first_time"] = is_first_time
            }
            if (comment_id != null) {
                hashMap["comment_id"] = comment_id
            }
            if (plog_id != null) {
                hashMap["plog_id"] = plog_id
            }
            if (space_id != null) {
                hashMap["space_id"] = space_id
            }
            if (space_name != null) {
                hashMap["space_name"] = space_name
            }
            if (topic_id != null) {
                hashMap["topic_id"] = topic_id
            }
            if (topic_name != null) {
                hashMap["topic_name"] = topic_name
            }
            if (sku_uni_id != null) {
                // The same rule applies as for the other sku_uni_id lists: empty is stored and
                // null is omitted.
                hashMap["sku_uni_id"] = sku_uni_id
            }
        }
    }

    class SpaceListPageView(
    ) : RecordBean() {
        init {
            setId("1329")
            setName("SpaceListPageView")
            setGateway(3)
        }
    }

    class SpaceTypeClick(
        space_type_name:String?
    ) : RecordBean() {
        init {
            setId("1330")
            setName("SpaceTypeClick")
            setGateway(3)

            if (space_type_name != null) {
                hashMap["space_type_name"] = space_type_name
            }
        }
    }

    class SpaceEntranceClick(
        page_name:Records.PTCommunityPage?,
        space_id:String?,
        space_name:String?,
        community_tab_name: String?
    ) : RecordBean() {
        init {
            setId("1331")
            setName("SpaceEntranceClick")
            setGateway(3)

            if (page_name != null) {
                // The page_name argument is stored under "community_page", the key the other
                // community records use for PTCommunityPage. The key "page_name" is not used here.
                hashMap["community_page"] = page_name.value
            }
            if (space_id != null) {
                hashMap["space_id"] = space_id
            }
            if (space_name != null) {
                hashMap["space_name"] = space_name
            }
            if (community_tab_name != null) {
                hashMap["community_tab_name"] = community_tab_name
            }
        }
    }

    class SpaceDetailPageView(
        space_id:String?,
        space_name:String?
    ) : RecordBean() {
        init {
            setId("1332")
            setName("SpaceDetailPageView")
            setGateway(3)

            if (space_id != null) {
                hashMap["space_id"] = space_id
            }
            if (space_name != null) {
                hashMap["space_name"] = space_name
            }
        }
    }

    class TopicListPageView(
    ) : RecordBean() {
        init {
            setId("1333")
            setName("TopicListPageView")
            setGateway(3)
        }
    }


//************************************************/
// 社区End
//************************************************/

    // Record classes for topic, user page, emotion, party and consultant events. Each sets its
    // event id, name and gateway, then puts its non-null fields into the record's hash map.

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

    // Nested record classes: each one extends RecordBean, sets its event id, name and gateway,
    // and stores its non-null fields in the record's hash map.

    /**
     * order_time goes in as an Int, not text. A time of 0 is kept, because only null is left out.
     */
    class ConsultantOrderEnd(consultant_id: String?, consultant_name: String?, order_id: String?, order_time: Int?): RecordBean() {
        init {
            // id is a String. Every id in this object is different, and the class order does not
            // follow the ids, so a new record has to be checked against all of them rather than
            // the last one.
            this.id = "1366"
            this.name = "ConsultantOrderEnd"
            this.gateway = 3
            consultant_id?.let { this.hashMap["consultant_id"] = it }
            consultant_name?.let { this.hashMap["consultant_name"] = it }
            order_id?.let { this.hashMap["order_id"] = it }
            order_time?.let { this.hashMap["order_time"] = it }
        }
    }

    class ReplyLetterReceived(consultant_id: String?, consultant_name: String?, order_id: String?): RecordBean() {
        init {
            this.id = "1367"
            this.name = "ReplyLetterReceived"
            this.gateway = 3
            consultant_id?.let { this.hashMap["consultant_id"] = it }
            consultant_name?.let { this.hashMap["consultant_name"] = it }
            order_id?.let { this.hashMap["order_id"] = it }
        }
    }

    /**
     * The map receives the enum's value, not the enum constant, so readers of hashMap see the type
     * of that property.
     */
    class ConsultantMatchClick(consultant_math_entrance_pg: Records.PTConsultantMathEntrancePg?): RecordBean() {
        init {
            this.id = "1368"
            this.name = "ConsultantMatchClick"
            this.gateway = 3
            consultant_math_entrance_pg?.let { this.hashMap["consultant_math_entrance_pg"] = it.value }
        }
    }

    /**
     * Only null is skipped, so leaving out consultant_id or consultant_name stores "" under that
     * key, while passing null leaves the key out. For example, ConsultantMatchResultReturn(tags,
     * false) carries four keys, but passing null for both names carries only two.
     */
    class ConsultantMatchResultReturn(
        consultant_tag: List<String>?,
        is_success: Boolean?,
        consultant_id: String? = "",
        consultant_name: String? = ""
    ): RecordBean() {
        init {
            this.id = "1369"
            this.name = "ConsultantMatchResultReturn"
            this.gateway = 3
            consultant_tag?.let { this.hashMap["consultant_tag"] = it }
            is_success?.let { this.hashMap["is_success"] = it }
            consultant_id?.let { this.hashMap["consultant_id"] = it }
            consultant_name?.let { this.hashMap["consultant_name"] = it }
        }
    }

    /**
     * Every field is optional. comment_rate stays an Int and comment_tag a list, and an order with
     * all nulls records only id, name and gateway.
     */
    class CommentOrder(
        order_type: String?,
        order_id: String?,
        consultant_id: String?,
        consultant_name: String?,
        comment_rate: Int?,
        comment_tag: List<String>?
    ): RecordBean() {
        init {
            this.id = "1370"
            this.name = "CommentOrder"
            this.gateway = 3
            order_type?.let { this.hashMap["order_type"] = it }
            order_id?.let { this.hashMap["order_id"] = it }
            consultant_id?.let { this.hashMap["consultant_id"] = it }
            consultant_name?.let { this.hashMap["consultant_name"] = it }
            comment_rate?.let { this.hashMap["comment_rate"] = it }
            comment_tag?.let { this.hashMap["comment_tag"] = it }
        }
    }

    /**
     * This record has no fields. It sets only id, name and gateway and adds nothing to the map.
     */
    class PsychicsHomeView: RecordBean() {
        init {
            this.id = "1371"
            this.name = "PsychicsHomeView"
            this.gateway = 3
        }
    }

    class PsychicsButtonClick(button_name: Records.PTPsychicsType?): RecordBean() {
        init {
            this.id = "1372"
            this.name = "PsychicsButtonClick"
            this.gateway = 3
            button_name?.let { this.hashMap["button_name"] = it.value }
        }
    }

    /**
     * sku_type is stored through its value, and index stays an Int, so an index of 0 is recorded.
     */
    class PsychicsExerciseClick(sku_type: Records.PTSkuType?, sku_id: String?, sku_name: String?, index: Int?): RecordBean() {
        init {
            this.id = "1373"
            this.name = "PsychicsExerciseClick"
            this.gateway = 3
            sku_type?.let { this.hashMap["sku_type"] = it.value }
            sku_id?.let { this.hashMap["sku_id"] = it }
            sku_name?.let { this.hashMap["sku_name"] = it }
            index?.let { this.hashMap["index"] = it }
        }
    }

    class PsychicsToolDetailPageView(sku_type: Records.PTSkuType?, sku_id: String?, sku_name: String?): RecordBean() {
        init {
            this.id = "1374"
            this.name = "PsychicsToolDetailPageView"
            this.gateway = 3
            sku_type?.let { this.hashMap["sku_type"] = it.value }
            sku_id?.let { this.hashMap["sku_id"] = it }
            sku_name?.let { this.hashMap["sku_name"] = it }
        }
    }

    class PsychicsToolEnter(sku_type: Records.PTSkuType?, sku_id: String?, sku_name: String?): RecordBean() {
        init {
            this.id = "1375"
            this.name = "PsychicsToolEnter"
            this.gateway = 3
            sku_type?.let { this.hashMap["sku_type"] = it.value }
            sku_id?.let { this.hashMap["sku_id"] = it }
            sku_name?.let { this.hashMap["sku_name"] = it }
        }
    }

    /**
     * Of the Psychics tool records, only this end record carries sku_sub_id. The other three
     * fields match PsychicsToolEnter.
     */
    class PsychicsToolEnd(sku_type: Records.PTSkuType?, sku_id: String?, sku_name: String?, sku_sub_id: String?): RecordBean() {
        init {
            this.id = "1376"
            this.name = "PsychicsToolEnd"
            this.gateway = 3
            sku_type?.let { this.hashMap["sku_type"] = it.value }
            sku_id?.let { this.hashMap["sku_id"] = it }
            sku_name?.let { this.hashMap["sku_name"] = it }
            sku_sub_id?.let { this.hashMap["sku_sub_id"] = it }
        }
    }

    class MineHomeView: RecordBean() {
        init {
            this.id = "1377"
            this.name = "MineHomeView"
            this.gateway = 3
        }
    }

    /**
     * The list is stored as the value itself. An empty list is still recorded; only null is left
     * out.
     */
    class ConsultantMatchStartClick(choose_tag: List<String>?): RecordBean() {
        init {
            this.id = "1381"
            this.name = "ConsultantMatchStartClick"
            this.gateway = 3
            choose_tag?.let { this.hashMap["choose_tag"] = it }
        }
    }

    class CommunityComplaintDetailView: RecordBean() {
        init {
            this.id = "1388"
            this.name = "CommunityComplaintDetailView"
            this.gateway = 3
        }
    }

    /**
     * Same rule as choose_tag: an empty selection still puts the key in the map.
     */
    class CommunityComplaintConfirmButtonClick(community_complaint_item: List<String>?): RecordBean() {
        init {
            this.id = "1389"
            this.name = "CommunityComplaintConfirmButtonClick"
            this.gateway = 3
            community_complaint_item?.let { this.hashMap["community_complaint_item"] = it }
        }
    }

    /**
     * Shares its fields with HotTopicExpo but has its own id and gateway 3, so a click and an
     * exposure of the same topic arrive as separate events.
     */
    class HotTopicTermClic(topic_id: String, topic_name: String, index: Int): RecordBean() {
        init {
            this.id = "1392"
            this.name = "HotTopicTermClic"
            this.gateway = 3
            this.hashMap["topic_id"] = topic_id
            this.hashMap["topic_name"] = topic_name
            this.hashMap["index"] = index
        }
    }

    /**
     * Unlike most records here, all parameters are non-null, so topic_id, topic_name and index are
     * always present. An empty name or an index of 0 is still stored.
     */
    class HotTopicExpo(topic_id: String, topic_name: String, index: Int): RecordBean() {
        init {
            this.id = "1391"
            this.name = "HotTopicExpo"
            // Exposure records (this one, CommunityPlogAdExpo, PsychicsHomeToolsExpo and
            // PsychicsMdtHomeMeditationExpo) use gateway 1; every other record in this object uses
            // 3.
            this.gateway = 1
            this.hashMap["topic_id"] = topic_id
            this.hashMap["topic_name"] = topic_name
            this.hashMap["index"] = index
        }
    }

    /**
     * button_name here is a plain String, unlike PsychicsButtonClick, which takes an enum and
     * stores its value.
     */
    class FollowClick(
        button_name: String?,
        follow_subject: String?,
        community_page: Records.PTCommunityPage?,
        subject_id: String?,
        subject_name: String?
    ): RecordBean() {
        init {
            this.id = "1337"
            this.name = "FollowClick"
            this.gateway = 3
            button_name?.let { this.hashMap["button_name"] = it }
            follow_subject?.let { this.hashMap["follow_subject"] = it }
            community_page?.let { this.hashMap["community_page"] = it.value }
            subject_id?.let { this.hashMap["subject_id"] = it }
            subject_name?.let { this.hashMap["subject_name"] = it }
        }
    }

    /**
     * The entrance page is stored through the enum's value, and the tab name as given.
     */
    class CommunityComplaintEntranceClick(
        community_complaint_entrance_page: Records.PTCommunityComplaintEntrancePag?,
        community_tab_name: String?
    ): RecordBean() {
        init {
            this.id = "1387"
            this.name = "CommunityComplaintEntranceClick"
            this.gateway = 3
            community_complaint_entrance_page?.let { this.hashMap["community_complaint_entrance_page"] = it.value }
            community_tab_name?.let { this.hashMap["community_tab_name"] = it }
        }
    }

    class PlogSendDraft(sku_type: Records.PTSkuType?): RecordBean() {
        init {
            this.id = "1390"
            this.name = "PlogSendDraft"
            this.gateway = 3
            sku_type?.let { this.hashMap["sku_type"] = it.value }
        }
    }

    class HotTopicSlideSwitch: RecordBean() {
        init {
            this.id = "1393"
            this.name = "HotTopicSlideSwitch"
            this.gateway = 3
        }
    }

    class HotTopicMoreClick: RecordBean() {
        init {
            this.id = "1394"
            this.name = "HotTopicMoreClick"
            this.gateway = 3
        }
    }

    class CommunityPlogAdExpo(community_page: Records.PTCommunityPage?, community_ad_id: String?): RecordBean() {
        init {
            this.id = "1466"
            this.name = "CommunityPlogAdExpo"
            this.gateway = 1
            community_page?.let { this.hashMap["community_page "] = it.value }
            community_ad_id?.let { this.hashMap["community_ad_id"] = it }
        }
    }

    class CommunityPlogAdClick(community_page: Records.PTCommunityPage?, community_ad_id: String?): RecordBean() {
        init {
            this.id = "1467"
            this.name = "CommunityPlogAdClick"
            this.gateway = 3
            community_page?.let { this.hashMap["community_page "] = it.value }
            community_ad_id?.let { this.hashMap["community_ad_id"] = it }
        }
    }

    class CommunityNavEditClick(community_nav_edit_button_name: String?): RecordBean() {
        init {
            this.id = "1464"
            this.name = "CommunityNavEditClick"
            this.gateway = 3
            community_nav_edit_button_name?.let { this.hashMap["community_nav_edit_button_name"] = it }
        }
    }

    class CommunityNavEditTabClick(community_nav_tab_name: String?, community_nav_action_type: String?): RecordBean() {
        init {
            this.id = "1465"
            this.name = "CommunityNavEditTabClick"
            this.gateway = 3
            community_nav_tab_name?.let { this.hashMap["community_nav_tab_name"] = it }
            community_nav_action_type?.let { this.hashMap["community_nav_action_type"] = it }
        }
    }

    class SpaceListCreateSpaceClick: RecordBean() {
        init {
            this.id = "1556"
            this.name = "SpaceListCreateSpaceClick"
            this.gateway = 3
        }
    }

    class PsychicsHomeIconClick(psychics_icon_name: String?): RecordBean() {
        init {
            this.id = "1471"
            this.name = "PsychicsHomeIconClick"
            this.gateway = 3
            psychics_icon_name?.let { this.hashMap["psychics_icon_name"] = it }
        }
    }

    /**
     * The tool type arrives as a plain String, unlike the earlier Psychics tool records that take
     * Records.PTSkuType.
     */
    class PsychicsHomeToolsExpo(psychics_tools_type: String?, psychics_tools_id: String?, psychics_tools_name: String?): RecordBean() {
        init {
            this.id = "1472"
            this.name = "PsychicsHomeToolsExpo"
            this.gateway = 1
            psychics_tools_type?.let { this.hashMap["psychics_tools_type"] = it }
            psychics_tools_id?.let { this.hashMap["psychics_tools_id"] = it }
            psychics_tools_name?.let { this.hashMap["psychics_tools_name"] = it }
        }
    }

    /**
     * Same fields as PsychicsHomeToolsExpo, but with a different id and gateway 3, so exposure and
     * click stay distinguishable.
     */
    class PsychicsHomeToolsClick(psychics_tools_type: String?, psychics_tools_id: String?, psychics_tools_name: String?): RecordBean() {
        init {
            this.id = "1524"
            this.name = "PsychicsHomeToolsClick"
            this.gateway = 3
            psychics_tools_type?.let { this.hashMap["psychics_tools_type"] = it }
            psychics_tools_id?.let { this.hashMap["psychics_tools_id"] = it }
            psychics_tools_name?.let { this.hashMap["psychics_tools_name"] = it }
        }
    }

    class MinePracticeEntranceClick(mine_psychics_entrance_name: String?): RecordBean() {
        init {
            this.id = "1493"
            this.name = "MinePracticeEntranceClick"
            this.gateway = 3
            mine_psychics_entrance_name?.let { this.hashMap["mine_psychics_entrance_name"] = it }
        }
    }

    class PsychicsMergeHomeView(psychics_merge_tab_name: String?): RecordBean() {
        init {
            this.id = "1494"
            this.name = "PsychicsMergeHomeView"
            this.gateway = 3
            psychics_merge_tab_name?.let { this.hashMap["psychics_merge_tab_name"] = it }
        }
    }

    class PsychicsMdtHomeCategoryClick(mdt_category_name: String?): RecordBean() {
        init {
            this.id = "1495"
            this.name = "PsychicsMdtHomeCategoryClick"
            this.gateway = 3
            mdt_category_name?.let { this.hashMap["mdt_category_name"] = it }
        }
    }

    /**
     * The Expo and Click records below take identical arguments and differ only in id and gateway.
     */
    class PsychicsMdtHomeMeditationExpo(
        mdt_id: String?,
        mdt_name: String?,
        mdt_type: String?,
        mdt_category_id: String?,
        mdt_category_name: String?
    ): RecordBean() {
        init {
            this.id = "1496"
            this.name = "PsychicsMdtHomeMeditationExpo"
            this.gateway = 1
            mdt_id?.let { this.hashMap["mdt_id"] = it }
            mdt_name?.let { this.hashMap["mdt_name"] = it }
            mdt_type?.let { this.hashMap["mdt_type"] = it }
            mdt_category_id?.let { this.hashMap["mdt_category_id"] = it }
            mdt_category_name?.let { this.hashMap["mdt_category_name"] = it }
        }
    }

    class PsychicsMdtHomeMeditationClick(
        mdt_id: String?,
        mdt_name: String?,
        mdt_type: String?,
        mdt_category_id: String?,
        mdt_category_name: String?
    ): RecordBean() {
        init {
            this.id = "1497"
            this.name = "PsychicsMdtHomeMeditationClick"
            this.gateway = 3
            mdt_id?.let { this.hashMap["mdt_id"] = it }
            mdt_name?.let { this.hashMap["mdt_name"] = it }
            mdt_type?.let { this.hashMap["mdt_type"] = it }
            mdt_category_id?.let { this.hashMap["mdt_category_id"] = it }
            mdt_category_name?.let { this.hashMap["mdt_category_name"] = it }
        }
    }

    /**
     * The detail view, collect and share records share one field set. Only the id and name change
     * between them.
     */
    class PsychicsMdtSingleDetailView(
        mdt_single_id: String?,
        mdt_single_name: String?,
        mdt_series_id: String?,
        mdt_series_name: String?
    ): RecordBean() {
        init {
            this.id = "1502"
            this.name = "PsychicsMdtSingleDetailView"
            this.gateway = 3
            mdt_single_id?.let { this.hashMap["mdt_single_id"] = it }
            mdt_single_name?.let { this.hashMap["mdt_single_name"] = it }
            mdt_series_id?.let { this.hashMap["mdt_series_id"] = it }
            mdt_series_name?.let { this.hashMap["mdt_series_name"] = it }
        }
    }

    class PsychicsMdtSingleDetailCollectClick(
        mdt_single_id: String?,
        mdt_single_name: String?,
        mdt_series_id: String?,
        mdt_series_name: String?
    ): RecordBean() {
        init {
            this.id = "1503"
            this.name = "PsychicsMdtSingleDetailCollectClick"
            this.gateway = 3
            mdt_single_id?.let { this.hashMap["mdt_single_id"] = it }
            mdt_single_name?.let { this.hashMap["mdt_single_name"] = it }
            mdt_series_id?.let { this.hashMap["mdt_series_id"] = it }
            mdt_series_name?.let { this.hashMap["mdt_series_name"] = it }
        }
    }

    class PsychicsMdtSingleDetailShareClick(
        mdt_single_id: String?,
        mdt_single_name: String?,
        mdt_series_id: String?,
        mdt_series_name: String?
    ): RecordBean() {
        init {
            this.id = "1504"
            this.name = "PsychicsMdtSingleDetailShareClick"
            this.gateway = 3
            mdt_single_id?.let { this.hashMap["mdt_single_id"] = it }
            mdt_single_name?.let { this.hashMap["mdt_single_name"] = it }
            mdt_series_id?.let { this.hashMap["mdt_series_id"] = it }
            mdt_series_name?.let { this.hashMap["mdt_series_name"] = it }
        }
    }

    /**
     * Both fields are optional, and a category with neither recorded still sends the event.
     */
    class PsychicsNoiseCategoryClick(noise_category_id: String?, noise_category_name: String?): RecordBean() {
        init {
            this.id = "1505"
            this.name = "PsychicsNoiseCategoryClick"
            this.gateway = 3
            noise_category_id?.let { this.hashMap["noise_category_id"] = it }
            noise_category_name?.let { this.hashMap["noise_category_name"] = it }
        }
    }

    /**
     * Every argument defaults to "", so PsychicsNoiseClick() records all four keys with empty
     * values. Only an explicit null drops a key.
     */
    class PsychicsNoiseClick(
        noise_id: String? = "",
        noise_name: String? = "",
        noise_conbined_id: String? = "",
        noise_conbined_name: String? = ""
    ): RecordBean() {
        init {
            this.id = "1506"
            this.name = "PsychicsNoiseClick"
            this.gateway = 3
            noise_id?.let { this.hashMap["noise_id"] = it }
            noise_name?.let { this.hashMap["noise_name"] = it }
            noise_conbined_id?.let { this.hashMap["noise_conbined_id"] = it }
            noise_conbined_name?.let { this.hashMap["noise_conbined_name"] = it }
        }
    }

    // Nested record types that each set an event id, a name and a gateway,
    // then store their non-null fields in the bean's map.

  /**
   * Unlike every other record here, each parameter has a non-null default. An argument left out
   * still puts its key in the map, and only an explicit null leaves it out. Callers can pass just
   * the arguments they need by name.
   */
  public class PsychicsNoiseExpo(@Nullable noise_id:String?="",
                                 @Nullable noise_name:String?="",
                                 @Nullable noise_conbined_id:String?="",
                                 @Nullable noise_conbined_name:String?=""):RecordBean(){
    init{
      // No two records in this file share an id or a name.
      this.id="1507"
      // The name string copies the class name letter for letter, spelling included. Renaming the
      // class does not change what is recorded, and editing this string does.
      this.name="PsychicsNoiseExpo"
      // Gateway is 1 here and in ImStatusMonitor, 2 only in AppInformAllow, and 3 in every other
      // record.
      this.gateway=1
      // Inside apply, this is the argument value, not the bean. hashMap still resolves to the
      // bean's map because String has no member of that name. A null argument leaves its key out
      // of the map; it is never stored as a null value.
      noise_id?.apply {
        hashMap.put("noise_id",this)
      }
      noise_name?.apply {
        hashMap.put("noise_name",this)
      }
      noise_conbined_id?.apply {
        hashMap.put("noise_conbined_id",this)
      }
      noise_conbined_name?.apply {
        hashMap.put("noise_conbined_name",this)
      }
    }
  }

  public class PsychicsNoisePlayClick(@Nullable noise_play_bar_button_name:String?):RecordBean(){
    init{
      this.id="1508"
      this.name="PsychicsNoisePlayClick"
      this.gateway=3
      noise_play_bar_button_name?.apply {
        hashMap.put("noise_play_bar_button_name",this)
      }
    }
  }

  /**
   * A record with no parameters puts nothing into the map itself and sends only its id, name and
   * gateway.
   */
  public class PsychicsNoiseDetailView():RecordBean(){
    init{
      this.id="1509"
      this.name="PsychicsNoiseDetailView"
      this.gateway=3

    }
  }

  /**
   * Ids do not follow file order; 1557 sits between 1509 and 1510. Check the whole file for a free
   * id before adding a record.
   */
  public class SpaceCreateApplyClick():RecordBean(){
    init{
      this.id="1557"
      this.name="SpaceCreateApplyClick"
      this.gateway=3
    }
  }

  public class PsychicsNoiseDetailCollectClick(@Nullable noise_collect_type:String?):RecordBean(){
    init{
      this.id="1510"
      this.name="PsychicsNoiseDetailCollectClick"
      this.gateway=3
      noise_collect_type?.apply {
        hashMap.put("noise_collect_type",this)
      }
    }
  }

  public class PsychicsNoiseDetailShareClick():RecordBean(){
    init{
      this.id="1511"
      this.name="PsychicsNoiseDetailShareClick"
      this.gateway=3
    }
  }

  public class PartyHomeContentTabView():RecordBean(){
    init{
      this.id="1562"
      this.name="PartyHomeContentTabView"
      this.gateway=3
    }
  }

  public class SpaceDetailMemberListPubInviteClick():RecordBean(){
    init{
      this.id="1555"
      this.name="SpaceDetailMemberListPubInviteClick"
      this.gateway=3
    }
  }

  /**
   * space_id and space_name are both String? and passed by position. Swapping them at a call site
   * still compiles and records each value under the other key.
   */
  public class SpaceDetailMembersClick(@Nullable space_id:String?,
                                       @Nullable space_name:String?):RecordBean(){
    init{
      this.id="1547"
      this.name="SpaceDetailMembersClick"
      this.gateway=3
      space_id?.apply {
        hashMap.put("space_id",this)
      }
      space_name?.apply {
        hashMap.put("space_name",this)
      }
    }
  }

  public class SpaceDetailFollowButtonClick(@Nullable space_id:String?,
                                            @Nullable space_name:String?,
                                            @Nullable space_follow_state:String?):RecordBean(){
    init{
      this.id="1546"
      this.name="SpaceDetailFollowButtonClick"
      this.gateway=3
      space_id?.apply {
        hashMap.put("space_id",this)
      }
      space_name?.apply {
        hashMap.put("space_name",this)
      }
      space_follow_state?.apply {
        hashMap.put("space_follow_state",this)
      }
    }
  }

  public class SpaceDetailBriefClick(@Nullable space_id:String?,
                                     @Nullable space_name:String?):RecordBean(){
    init{
      this.id="1548"
      this.name="SpaceDetailBriefClick"
      this.gateway=3
      space_id?.apply {
        hashMap.put("space_id",this)
      }
      space_name?.apply {
        hashMap.put("space_name",this)
      }
    }
  }

  public class SpaceDetailNoticeClick(@Nullable space_id:String?,
                                      @Nullable space_name:String?):RecordBean(){
    init{
      this.id="1549"
      this.name="SpaceDetailNoticeClick"
      this.gateway=3
      space_id?.apply {
        hashMap.put("space_id",this)
      }
      space_name?.apply {
        hashMap.put("space_name",this)
      }
    }
  }

  public class SpaceDetailSearchClick(@Nullable space_id:String?,
                                      @Nullable space_name:String?):RecordBean(){
    init{
      this.id="1550"
      this.name="SpaceDetailSearchClick"
      this.gateway=3
      space_id?.apply {
        hashMap.put("space_id",this)
      }
      space_name?.apply {
        hashMap.put("space_name",this)
      }
    }
  }

  public class SpaceDetailShareClick(@Nullable space_id:String?,
                                     @Nullable space_name:String?):RecordBean(){
    init{
      this.id="1551"
      this.name="SpaceDetailShareClick"
      this.gateway=3
      space_id?.apply {
        hashMap.put("space_id",this)
      }
      space_name?.apply {
        hashMap.put("space_name",this)
      }
    }
  }

  public class SpaceDetailTabClick(@Nullable space_id:String?,
                                   @Nullable space_name:String?,
                                   @Nullable space_tab_name:String?):RecordBean(){
    init{
      this.id="1552"
      this.name="SpaceDetailTabClick"
      this.gateway=3
      space_id?.apply {
        hashMap.put("space_id",this)
      }
      space_name?.apply {
        hashMap.put("space_name",this)
      }
      space_tab_name?.apply {
        hashMap.put("space_tab_name",this)
      }
    }
  }

  public class SpaceDetailTopicTabTopicExpo(@Nullable space_id:String?,
                                            @Nullable space_name:String?,
                                            @Nullable topic_id:String?,
                                            @Nullable topic_name:String?):RecordBean(){
    init{
      this.id="1553"
      this.name="SpaceDetailTopicTabTopicExpo"
      this.gateway=3
      space_id?.apply {
        hashMap.put("space_id",this)
      }
      space_name?.apply {
        hashMap.put("space_name",this)
      }
      topic_id?.apply {
        hashMap.put("topic_id",this)
      }
      topic_name?.apply {
        hashMap.put("topic_name",this)
      }
    }
  }

  public class SpaceDetailTopicTabTopicClick(@Nullable space_id:String?,
                                             @Nullable space_name:String?,
                                             @Nullable topic_id:String?,
                                             @Nullable topic_name:String?):RecordBean(){
    init{
      this.id="1554"
      this.name="SpaceDetailTopicTabTopicClick"
      this.gateway=3
      space_id?.apply {
        hashMap.put("space_id",this)
      }
      space_name?.apply {
        hashMap.put("space_name",this)
      }
      topic_id?.apply {
        hashMap.put("topic_id",this)
      }
      topic_name?.apply {
        hashMap.put("topic_name",this)
      }
    }
  }

  public class SpaceSelcetListView():RecordBean(){
    init{
      this.id="1558"
      this.name="SpaceSelcetListView"
      this.gateway=3
    }
  }

  public class SpaceSelcetListNoSpaceButtonClick():RecordBean(){
    init{
      this.id="1559"
      this.name="SpaceSelcetListNoSpaceButtonClick"
      this.gateway=3
    }
  }

  public class CommunityRecomendUserExpo(@Nullable recomend_user_id:String?,
                                         @Nullable recomend_user_name:String?):RecordBean(){
    init{
      this.id="1560"
      this.name="CommunityRecomendUserExpo"
      this.gateway=3
      recomend_user_id?.apply {
        hashMap.put("recomend_user_id",this)
      }
      recomend_user_name?.apply {
        hashMap.put("recomend_user_name",this)
      }
    }
  }

  /**
   * This record has the same keys as CommunityRecomendUserExpo. Only the id and name tell a click
   * apart from an exposure.
   */
  public class CommunityRecomendUserCLick(@Nullable recomend_user_id:String?,
                                          @Nullable recomend_user_name:String?):RecordBean(){
    init{
      this.id="1561"
      this.name="CommunityRecomendUserCLick"
      this.gateway=3
      recomend_user_id?.apply {
        hashMap.put("recomend_user_id",this)
      }
      recomend_user_name?.apply {
        hashMap.put("recomend_user_name",this)
      }
    }
  }

  public class PsychicsHomeAllButtonClick(@Nullable psychics_tools_type:String?):RecordBean(){
    init{
      this.id="1525"
      this.name="PsychicsHomeAllButtonClick"
      this.gateway=3
      psychics_tools_type?.apply {
        hashMap.put("psychics_tools_type",this)
      }
    }
  }

  /**
   * All three arguments must be given at the call site even though each may be null. A null ping
   * or reason only drops that key.
   */
  public class ImStatusMonitor(@Nullable is_connected:Boolean?,
                               @Nullable reason:String?,
                               @Nullable net_ping:Int?):RecordBean(){
    init{
      this.id="1566"
      // This is the only name that does not repeat its class name; it is written in snake case. A
      // search for the class name will not find it in recorded data.
      this.name="im_status_monitor"
      this.gateway=1
      // Boolean and Int values go into the map as they are, not converted to strings, so the map
      // must accept values other than String.
      is_connected?.apply {
        hashMap.put("is_connected",this)
      }
      reason?.apply {
        hashMap.put("reason",this)
      }
      net_ping?.apply {
        hashMap.put("net_ping",this)
      }
    }
  }

  /**
   * The single Boolean is stored as is. Passing null records the event without is_allow_inform
   * rather than as false.
   */
  public class AppInformAllow(@Nullable is_allow_inform:Boolean?):RecordBean(){
    init{
      this.id="1564"
      this.name="AppInformAllow"
      this.gateway=2
      is_allow_inform?.apply {
        hashMap.put("is_allow_inform",this)
      }
    }
  }

  /**
   * Every chatroom record below starts with these same six chatroom_* keys, under the same names.
   */
  public class ChatroomEntranceExpo(@Nullable chatroom_id:String?,
                                    @Nullable chatroom_name:String?,
                                    @Nullable chatroom_host_id:String?,
                                    @Nullable chatroom_host_name:String?,
                                    @Nullable chatroom_type:String?,
                                    @Nullable chatroom_state:String?):RecordBean(){
    init{
      this.id="1602"
      this.name="ChatroomEntranceExpo"
      this.gateway=3
      chatroom_id?.apply {
        hashMap.put("chatroom_id",this)
      }
      chatroom_name?.apply {
        hashMap.put("chatroom_name",this)
      }
      chatroom_host_id?.apply {
        hashMap.put("chatroom_host_id",this)
      }
      chatroom_host_name?.apply {
        hashMap.put("chatroom_host_name",this)
      }
      chatroom_type?.apply {
        hashMap.put("chatroom_type",this)
      }
      chatroom_state?.apply {
        hashMap.put("chatroom_state",this)
      }
    }
  }

  public class ChatroomEntranceClick(@Nullable chatroom_id:String?,
                                     @Nullable chatroom_name:String?,
                                     @Nullable chatroom_host_id:String?,
                                     @Nullable chatroom_host_name:String?,
                                     @Nullable chatroom_type:String?,
                                     @Nullable chatroom_state:String?):RecordBean(){
    init{
      this.id="1603"
      this.name="ChatroomEntranceClick"
      this.gateway=3
      chatroom_id?.apply {
        hashMap.put("chatroom_id",this)
      }
      chatroom_name?.apply {
        hashMap.put("chatroom_name",this)
      }
      chatroom_host_id?.apply {
        hashMap.put("chatroom_host_id",this)
      }
      chatroom_host_name?.apply {
        hashMap.put("chatroom_host_name",this)
      }
      chatroom_type?.apply {
        hashMap.put("chatroom_type",this)
      }
      chatroom_state?.apply {
        hashMap.put("chatroom_state",this)
      }
    }
  }

  public class ChatroomDetailView(@Nullable chatroom_id:String?,
                                  @Nullable chatroom_name:String?,
                                  @Nullable chatroom_host_id:String?,
                                  @Nullable chatroom_host_name:String?,
                                  @Nullable chatroom_type:String?,
                                  @Nullable chatroom_state:String?):RecordBean(){
    init{
      this.id="1604"
      this.name="ChatroomDetailView"
      this.gateway=3
      chatroom_id?.apply {
        hashMap.put("chatroom_id",this)
      }
      chatroom_name?.apply {
        hashMap.put("chatroom_name",this)
      }
      chatroom_host_id?.apply {
        hashMap.put("chatroom_host_id",this)
      }
      chatroom_host_name?.apply {
        hashMap.put("chatroom_host_name",this)
      }
      chatroom_type?.apply {
        hashMap.put("chatroom_type",this)
      }
      chatroom_state?.apply {
        hashMap.put("chatroom_state",this)
      }
    }
  }

  public class ChatroomProductListEntranceClick(@Nullable chatroom_id:String?,
                                                @Nullable chatroom_name:String?,
                                                @Nullable chatroom_host_id:String?,
                                                @Nullable chatroom_host_name:String?,
                                                @Nullable chatroom_type:String?,
                                                @Nullable chatroom_state:String?):RecordBean(){
    init{
      this.id="1605"
      this.name="ChatroomProductListEntranceClick"
      this.gateway=3
      chatroom_id?.apply {
        hashMap.put("chatroom_id",this)
      }
      chatroom_name?.apply {
        hashMap.put("chatroom_name",this)
      }
      chatroom_host_id?.apply {
        hashMap.put("chatroom_host_id",this)
      }
      chatroom_host_name?.apply {
        hashMap.put("chatroom_host_name",this)
      }
      chatroom_type?.apply {
        hashMap.put("chatroom_type",this)
      }
      chatroom_state?.apply {
        hashMap.put("chatroom_state",this)
      }
    }
  }

  /**
   * This record adds the three chatroom_product_* keys after the six shared chatroom keys.
   */
  public class ChatroomProductListItemExpo(@Nullable chatroom_id:String?,
                                           @Nullable chatroom_name:String?,
                                           @Nullable chatroom_host_id:String?,
                                           @Nullable chatroom_host_name:String?,
                                           @Nullable chatroom_type:String?,
                                           @Nullable chatroom_state:String?,
                                           @Nullable chatroom_product_type:String?,
                                           @Nullable chatroom_product_id:String?,
                                           @Nullable chatroom_product_name:String?):RecordBean(){
    init{
      this.id="1606"
      this.name="ChatroomProductListItemExpo"
      this.gateway=3
      chatroom_id?.apply {
        hashMap.put("chatroom_id",this)
      }
      chatroom_name?.apply {
        hashMap.put("chatroom_name",this)
      }
      chatroom_host_id?.apply {
        hashMap.put("chatroom_host_id",this)
      }
      chatroom_host_name?.apply {
        hashMap.put("chatroom_host_name",this)
      }
      chatroom_type?.apply {
        hashMap.put("chatroom_type",this)
      }
      chatroom_state?.apply {
        hashMap.put("chatroom_state",this)
      }
      chatroom_product_type?.apply {
        hashMap.put("chatroom_product_type",this)
      }
      chatroom_product_id?.apply {
        hashMap.put("chatroom_product_id",this)
      }
      chatroom_product_name?.apply {
        hashMap.put("chatroom_product_name",this)
      }
    }
  }

  public class ChatroomProductListItemClick(@Nullable chatroom_id:String?,
                                            @Nullable chatroom_name:String?,
                                            @Nullable chatroom_host_id:String?,
                                            @Nullable chatroom_host_name:String?,
                                            @Nullable chatroom_type:String?,
                                            @Nullable chatroom_state:String?,
                                            @Nullable chatroom_product_type:String?,
                                            @Nullable chatroom_product_id:String?,
                                            @Nullable chatroom_product_name:String?):RecordBean(){
    init{
      this.id="1607"
      this.name="ChatroomProductListItemClick"
      this.gateway=3
      chatroom_id?.apply {
        hashMap.put("chatroom_id",this)
      }
      chatroom_name?.apply {
        hashMap.put("chatroom_name",this)
      }
      chatroom_host_id?.apply {
        hashMap.put("chatroom_host_id",this)
      }
      chatroom_host_name?.apply {
        hashMap.put("chatroom_host_name",this)
      }
      chatroom_type?.apply {
        hashMap.put("chatroom_type",this)
      }
      chatroom_state?.apply {
        hashMap.put("chatroom_state",this)
      }
      chatroom_product_type?.apply {
        hashMap.put("chatroom_product_type",this)
      }
      chatroom_product_id?.apply {
        hashMap.put("chatroom_product_id",this)
      }
      chatroom_product_name?.apply {
        hashMap.put("chatroom_product_name",this)
      }
    }
  }

  /**
   * order_price is taken as a String and stored unchanged. No number parsing or formatting happens
   * here.
   */
  public class ChatroomOrderPayExpo(@Nullable chatroom_id:String?,
                                    @Nullable chatroom_name:String?,
                                    @Nullable chatroom_host_id:String?,
                                    @Nullable chatroom_host_name:String?,
                                    @Nullable chatroom_type:String?,
                                    @Nullable chatroom_state:String?,
                                    @Nullable chatroom_product_type:String?,
                                    @Nullable chatroom_product_id:String?,
                                    @Nullable chatroom_product_name:String?,
                                    @Nullable order_id:String?,
                                    @Nullable order_price:String?):RecordBean(){
    init{
      this.id="1608"
      this.name="ChatroomOrderPayExpo"
      this.gateway=3
      chatroom_id?.apply {
        hashMap.put("chatroom_id",this)
      }
      chatroom_name?.apply {
        hashMap.put("chatroom_name",this)
      }
      chatroom_host_id?.apply {
        hashMap.put("chatroom_host_id",this)
      }
      chatroom_host_name?.apply {
        hashMap.put("chatroom_host_name",this)
      }
      chatroom_type?.apply {
        hashMap.put("chatroom_type",this)
      }
      chatroom_state?.apply {
        hashMap.put("chatroom_state",this)
      }
      chatroom_product_type?.apply {
        hashMap.put("chatroom_product_type",this)
      }
      chatroom_product_id?.apply {
        hashMap.put("chatroom_product_id",this)
      }
      chatroom_product_name?.apply {
        hashMap.put("chatroom_product_name",this)
      }
      order_id?.apply {
        hashMap.put("order_id",this)
      }
      order_price?.apply {
        hashMap.put("order_price",this)
      }
    }
  }

  /**
   * This record has the same eleven keys as ChatroomOrderPayExpo, plus is_success. A null
   * is_success drops the key, so an unknown outcome is never recorded as false.
   */
  public class ChatroomOrderResult(@Nullable chatroom_id:String?,
                                   @Nullable chatroom_name:String?,
                                   @Nullable chatroom_host_id:String?,
                                   @Nullable chatroom_host_name:String?,
                                   @Nullable chatroom_type:String?,
                                   @Nullable chatroom_state:String?,
                                   @Nullable chatroom_product_type:String?,
                                   @Nullable chatroom_product_id:String?,
                                   @Nullable chatroom_product_name:String?,
                                   @Nullable order_id:String?,
                                   @Nullable order_price:String?,
                                   @Nullable is_success:Boolean?):RecordBean(){
    init{
      this.id="1609"
      this.name="ChatroomOrderResult"
      this.gateway=3
      chatroom_id?.apply {
        hashMap.put("chatroom_id",this)
      }
      chatroom_name?.apply {
        hashMap.put("chatroom_name",this)
      }
      chatroom_host_id?.apply {
        hashMap.put("chatroom_host_id",this)
      }
      chatroom_host_name?.apply {
        hashMap.put("chatroom_host_name",this)
      }
      chatroom_type?.apply {
        hashMap.put("chatroom_type",this)
      }
      chatroom_state?.apply {
        hashMap.put("chatroom_state",this)
      }
      chatroom_product_type?.apply {
        hashMap.put("chatroom_product_type",this)
      }
      chatroom_product_id?.apply {
        hashMap.put("chatroom_product_id",this)
      }
      chatroom_product_name?.apply {
        hashMap.put("chatroom_product_name",this)
      }
      order_id?.apply {
        hashMap.put("order_id",this)
      }
      order_price?.apply {
        hashMap.put("order_price",this)
      }
      is_success?.apply {
        hashMap.put("is_success",this)
      }
    }
  }

  /**
   * chatroom_duration is stored as the Int given. No unit is set here; the value carries whatever
   * unit the caller measured in.
   */
  public class ChatroomDwellTime(@Nullable chatroom_id:String?,
                                 @Nullable chatroom_name:String?,
                                 @Nullable chatroom_host_id:String?,
                                 @Nullable chatroom_host_name:String?,
                                 @Nullable chatroom_type:String?,
                                 @Nullable chatroom_state:String?,
                                 @Nullable chatroom_duration:Int?):RecordBean(){
    init{
      this.id="1610"
      this.name="ChatroomDwellTime"
      this.gateway=3
      chatroom_id?.apply {
        hashMap.put("chatroom_id",this)
      }
      chatroom_name?.apply {
        hashMap.put("chatroom_name",this)
      }
      chatroom_host_id?.apply {
        hashMap.put("chatroom_host_id",this)
      }
      chatroom_host_name?.apply {
        hashMap.put("chatroom_host_name",this)
      }
      chatroom_type?.apply {
        hashMap.put("chatroom_type",this)
      }
      chatroom_state?.apply {
        hashMap.put("chatroom_state",this)
      }
      chatroom_duration?.apply {
        hashMap.put("chatroom_duration",this)
      }
    }
  }

    // Record beans: each sets its id, name and gateway, then stores its non-null arguments in the hash map.

	/**
	 * 顾问分类按钮点击
	 */
	class ConsultantIconClick(
		consultant_icon_sort: String?,
        consultant_icon_name: String?
    ) : RecordBean() {
		/**
		 * Kotlin runs RecordBean's initialisers before this block, so hashMap already exists here.
		 * RecordBean's own construction only sees id, name and gateway as they were before these
		 * assignments.
		 */
		init {
			// Each id string is used by one bean only in this object. Reusing one would make two
			// different records share an id.
			id = "1611"
			// The name is a string literal, not taken from the class, so renaming the class leaves
			// it unchanged. Misspellings such as ChatrooCellClick and ChatroomBackround are part
			// of the stored value.
			name = "ConsultantIconClick"
			// The gateway number is set bean by bean. Chatroom and consultant beans use 3, and
			// most others use 2, so a copied bean needs its value checked.
			gateway = 3
			        // A null argument leaves its key out of the map rather than storing null. Only
			        // null is skipped, so an empty string is still stored.
			        consultant_icon_sort?.let { hashMap.put("consultant_icon_sort", it) }
        consultant_icon_name?.let { hashMap.put("consultant_icon_name", it) }

		}
	}
	
	/**
	 * 顾问通话按钮点击
	 */
	class ConsultantCallClick(
		consultant_id: String?,
        consultant_name: String?
    ) : RecordBean() {
		init {
			id = "1620"
			name = "ConsultantCallClick"
			gateway = 3
			        consultant_id?.let { hashMap.put("consultant_id", it) }
        consultant_name?.let { hashMap.put("consultant_name", it) }

		}
	}
	
	/**
	 * 巫师房间卡片点击
	 */
	class ChatrooCellClick(
		chatroom_host_id: String?,
        chatroom_host_name: String?,
        chatroom_host_state: String?,
        chatroom_type: String?,
        chatroom_id: String?,
        chatroom_name: String?,
        model_name: String?
    ) : RecordBean() {
		init {
			id = "1633"
			name = "ChatrooCellClick"
			gateway = 3
			        // Each of the seven keys is put once, so no put overwrites another. A
			        // null-only call adds nothing from these lines.
			        chatroom_host_id?.let { hashMap.put("chatroom_host_id", it) }
        chatroom_host_name?.let { hashMap.put("chatroom_host_name", it) }
        chatroom_host_state?.let { hashMap.put("chatroom_host_state", it) }
        chatroom_type?.let { hashMap.put("chatroom_type", it) }
        chatroom_id?.let { hashMap.put("chatroom_id", it) }
        chatroom_name?.let { hashMap.put("chatroom_name", it) }
        model_name?.let { hashMap.put("model_name", it) }

		}
	}
	
	/**
	 * 预约巫师按钮点击
	 */
	class ChatroomReserveButtonClick(
		chatroom_host_id: String?,
        chatroom_host_name: String?
    ) : RecordBean() {
		init {
			id = "1634"
			name = "ChatroomReserveButtonClick"
			gateway = 3
			        chatroom_host_id?.let { hashMap.put("chatroom_host_id", it) }
        chatroom_host_name?.let { hashMap.put("chatroom_host_name", it) }

		}
	}
	
	/**
	 * 房间创建点击
	 */
	class ChatroomCreat(
		chatroom_id: String?,
        chatroom_name: String?,
        chatroom_host_id: String?,
        chatroom_host_name: String?,
        chatroom_creatstate: String?,
        chatroom_seatnumber: Int?,
        chatroom_background: String?,
        chatroom_create_type: String?
    ) : RecordBean() {
		init {
			id = "1627"
			name = "ChatroomCreat"
			gateway = 3
			        // ChatroomBackround uses the same keys except chatroom_creatstate and
			        // chatroom_create_type. Both beans give each key the same type, so the same
			        // key does not differ by type between them.
			        chatroom_id?.let { hashMap.put("chatroom_id", it) }
        chatroom_name?.let { hashMap.put("chatroom_name", it) }
        chatroom_host_id?.let { hashMap.put("chatroom_host_id", it) }
        chatroom_host_name?.let { hashMap.put("chatroom_host_name", it) }
        chatroom_creatstate?.let { hashMap.put("chatroom_creatstate", it) }
        // The seat number is stored as an Int, not converted to a string, so the map holds mixed
        // value types.
        chatroom_seatnumber?.let { hashMap.put("chatroom_seatnumber", it) }
        chatroom_background?.let { hashMap.put("chatroom_background", it) }
        chatroom_create_type?.let { hashMap.put("chatroom_create_type", it) }

		}
	}
	
	/**
	 * 选定创建背景
	 */
	class ChatroomBackround(
		chatroom_id: String?,
        chatroom_name: String?,
        chatroom_host_id: String?,
        chatroom_host_name: String?,
        chatroom_seatnumber: Int?,
        chatroom_background: String?
    ) : RecordBean() {
		init {
			id = "1628"
			name = "ChatroomBackround"
			gateway = 3
			        chatroom_id?.let { hashMap.put("chatroom_id", it) }
        chatroom_name?.let { hashMap.put("chatroom_name", it) }
        chatroom_host_id?.let { hashMap.put("chatroom_host_id", it) }
        chatroom_host_name?.let { hashMap.put("chatroom_host_name", it) }
        chatroom_seatnumber?.let { hashMap.put("chatroom_seatnumber", it) }
        chatroom_background?.let { hashMap.put("chatroom_background", it) }

		}
	}
	
	/**
	 * 巫师卡片点击
	 */
	class ConsultantClick(
		consultant_id: String?,
        consultant_name: String?,
        consultant_state: Records.PTConsultantState?,
        index: Int?,
        consultant_list_tag: String?,
        consultant_list_tagid: String?,
        consultant_list_filter_subject_tag: String?,
        consultant_list_filter_serve_tag: String?,
        consultant_list_filter_rank_tag: String?,
        consultant_list_filter_more_tag: String?
    ) : RecordBean() {
		init {
			id = "1356"
			name = "ConsultantClick"
			gateway = 3
			        consultant_id?.let { hashMap.put("consultant_id", it) }
        consultant_name?.let { hashMap.put("consultant_name", it) }
        // The enum's value is stored, not the enum object. ConsultantExpo and
        // ConsultantDetailPageConsultClick do the same, so the three beans write consultant_state
        // the same way.
        consultant_state?.let { hashMap.put("consultant_state", it.value) }
        // An index of 0 is stored, because only null is skipped. Like the seat number, it stays an
        // Int in the map.
        index?.let { hashMap.put("index", it) }
        consultant_list_tag?.let { hashMap.put("consultant_list_tag", it) }
        consultant_list_tagid?.let { hashMap.put("consultant_list_tagid", it) }
        consultant_list_filter_subject_tag?.let { hashMap.put("consultant_list_filter_subject_tag", it) }
        consultant_list_filter_serve_tag?.let { hashMap.put("consultant_list_filter_serve_tag", it) }
        consultant_list_filter_rank_tag?.let { hashMap.put("consultant_list_filter_rank_tag", it) }
        consultant_list_filter_more_tag?.let { hashMap.put("consultant_list_filter_more_tag", it) }

		}
	}
	
	/**
	 * 巫师卡片曝光
	 */
	class ConsultantExpo(
		consultant_id: String?,
        consultant_name: String?,
        consultant_state: Records.PTConsultantState?,
        index: Int?,
        consultant_list_tag: String?,
        consultant_list_tagid: String?,
        consultant_list_filter_subject_tag: String?,
        consultant_list_filter_serve_tag: String?,
        consultant_list_filter_rank_tag: String?,
        consultant_list_filter_more_tag: String?
    ) : RecordBean() {
		init {
			id = "1567"
			name = "ConsultantExpo"
			gateway = 3
			        consultant_id?.let { hashMap.put("consultant_id", it) }
        consultant_name?.let { hashMap.put("consultant_name", it) }
        // Keys and conversions match ConsultantClick, so exposure and click records for one card
        // carry the same fields when given the same arguments.
        consultant_state?.let { hashMap.put("consultant_state", it.value) }
        index?.let { hashMap.put("index", it) }
        consultant_list_tag?.let { hashMap.put("consultant_list_tag", it) }
        consultant_list_tagid?.let { hashMap.put("consultant_list_tagid", it) }
        consultant_list_filter_subject_tag?.let { hashMap.put("consultant_list_filter_subject_tag", it) }
        consultant_list_filter_serve_tag?.let { hashMap.put("consultant_list_filter_serve_tag", it) }
        consultant_list_filter_rank_tag?.let { hashMap.put("consultant_list_filter_rank_tag", it) }
        consultant_list_filter_more_tag?.let { hashMap.put("consultant_list_filter_more_tag", it) }

		}
	}
	
	/**
	 * 头像点击
	 */
	class ConsultantAvatarClick(
		consultant_id: String?,
        consultant_name: String?,
        consultant_state: String?,
        consultant_list_tag: String?,
        consultant_list_tagid: String?,
        index: Int?,
        consultant_list_filter_subject_tag: String?,
        consultant_list_filter_serve_tag: String?,
        consultant_list_filter_rank_tag: String?,
        consultant_list_filter_more_tag: String?
    ) : RecordBean() {
		init {
			id = "1615"
			name = "ConsultantAvatarClick"
			gateway = 3
			        consultant_id?.let { hashMap.put("consultant_id", it) }
        consultant_name?.let { hashMap.put("consultant_name", it) }
        // Here consultant_state is a plain String and goes in unchanged. The caller must pass the
        // same form that ConsultantClick derives from its enum if the two records are to match.
        consultant_state?.let { hashMap.put("consultant_state", it) }
        consultant_list_tag?.let { hashMap.put("consultant_list_tag", it) }
        consultant_list_tagid?.let { hashMap.put("consultant_list_tagid", it) }
        // The index is put after the list tags here, unlike ConsultantClick. Each key is still put
        // once, so the order of these puts changes no stored value.
        index?.let { hashMap.put("index", it) }
        consultant_list_filter_subject_tag?.let { hashMap.put("consultant_list_filter_subject_tag", it) }
        consultant_list_filter_serve_tag?.let { hashMap.put("consultant_list_filter_serve_tag", it) }
        consultant_list_filter_rank_tag?.let { hashMap.put("consultant_list_filter_rank_tag", it) }
        consultant_list_filter_more_tag?.let { hashMap.put("consultant_list_filter_more_tag", it) }

		}
	}
	
	/**
	 * 详情页通话点击
	 */
	class ConsultantDetailPageConsultClick(
		consultant_id: String?,
        consultant_name: String?,
        consultant_state: Records.PTConsultantState?
    ) : RecordBean() {
		init {
			id = "1358"
			name = "ConsultantDetailPageConsultClick"
			gateway = 3
			        consultant_id?.let { hashMap.put("consultant_id", it) }
        consultant_name?.let { hashMap.put("consultant_name", it) }
        consultant_state?.let { hashMap.put("consultant_state", it.value) }

		}
	}
	
	/**
	 * 更换昵称点击
	 */
	class AliasChangeButtonClick(
        
    ) : RecordBean() {
		/**
		 * This bean takes no arguments, so this block adds nothing to hashMap. The record carries
		 * only id, name and gateway.
		 */
		init {
			id = "1635"
			name = "AliasChangeButtonClick"
			gateway = 2
			
		}
	}
	
	/**
	 * IM搜索按钮点击
	 */
	class ConsultantSerarchClick(
        
    ) : RecordBean() {
		init {
			id = "1636"
			name = "ConsultantSerarchClick"
			gateway = 2
			
		}
	}
	
	/**
	 * 搜索结果页曝光
	 */
	class ConsultantSerarchResultView(
        
    ) : RecordBean() {
		init {
			id = "1638"
			name = "ConsultantSerarchResultView"
			gateway = 2
			
		}
	}
	
	/**
	 * 搜索结果页点击
	 */
	class ConsultantSerarchResultClick(
		consultant_id: String?,
        consultant_name: String?,
        consultant_state: Records.PTConsultantState?
    ) : RecordBean() {
		init {
			id = "1639"
			name = "ConsultantSerarchResultClick"
			gateway = 2
			        consultant_id?.let { hashMap.put("consultant_id", it) }
        consultant_name?.let { hashMap.put("consultant_name", it) }

		}
	}
	
	/**
	 * IM客户入口点击
	 */
	class ConsultantCustomerEntranceClick(
        
    ) : RecordBean() {
		init {
			id = "1640"
			name = "ConsultantCustomerEntranceClick"
			gateway = 2
			
		}
	}
	
	/**
	 * IM介绍弹框点击
	 */
	class ConsultantIntroClick(
        
    ) : RecordBean() {
		init {
			id = "1641"
			name = "ConsultantIntroClick"
			gateway = 2
			
		}
	}
	
	/**
	 * 语聊房tab进入页面访问量
	 */
	class ChatroomTabView(
        
    ) : RecordBean() {
		init {
			id = "1632"
			name = "ChatroomTabView"
			gateway = 3
			
		}
	}
	
	/**
	 * IM首页浏览量
	 */
	class MoonHomePageView(
        
    ) : RecordBean() {
		init {
			id = "1669"
			name = "MoonHomePageView"
			gateway = 2
			
		}
	}
	
	/**
	 * 小月亮头像点击
	 */
	class MoonHomeAvatarClick(
        
    ) : RecordBean() {
		init {
			id = "1670"
			name = "MoonHomeAvatarClick"
			gateway = 2
			
		}
	}
	
	/**
	 * 问答栏点击
	 */
	class MoonHomeQaBarClick(
		question_id: String?,
        question_name: String?
    ) : RecordBean() {
		init {
			id = "1671"
			name = "MoonHomeQaBarClick"
			gateway = 2
			        // Both question fields are optional and independent, so a record may hold
			        // either one alone.
			        question_id?.let { hashMap.put("question_id", it) }
        question_name?.let { hashMap.put("question_name", it) }

		}
	}
	
	/**
	 * 报告分享按钮点击
	 */
	class MoonHomeReportShareButtonClick(
        
    ) : RecordBean() {
		init {
			id = "1672"
			name = "MoonHomeReportShareButtonClick"
			gateway = 2
			
		}
	}
	
	/**
	 * 人格分析入口点击（首页tab）
	 */
	class MoonHomePersonAnaButtonClick(
        
    ) : RecordBean() {
		init {
			id = "1673"
			name = "MoonHomePersonAnaButtonClick"
			gateway = 2
			
		}
	}
	
	/**
	 * 小月亮首页Top按钮点击
	 */
	class MoonHomeTopButtonClick(
		button_name: String?
    ) : RecordBean() {
		init {
			id = "1663"
			name = "MoonHomeTopButtonClick"
			gateway = 2
			        // Several beans share the button_name key but differ by id, so the id, not the
			        // key, tells the records apart.
			        button_name?.let { hashMap.put("button_name", it) }

		}
	}
	
	/**
	 * 测试MBTI按钮
	 */
	class MoonHomeMbtiButtonClick(
		button_name: String?,
        button_state: String?
    ) : RecordBean() {
		init {
			id = "1664"
			name = "MoonHomeMbtiButtonClick"
			gateway = 2
			        button_name?.let { hashMap.put("button_name", it) }
        button_state?.let { hashMap.put("button_state", it) }

		}
	}
	
	/**
	 * 人格报告切换按钮点击
	 */
	class MoonHomeReportSwitchButtonClick(
		button_name: String?
    ) : RecordBean() {
		init {
			id = "1665"
			name = "MoonHomeReportSwitchButtonClick"
			gateway = 2
			        button_name?.let { hashMap.put("button_name", it) }

		}
	}
	
	/**
	 * 人格报告分享页目标点击
	 */
	class MoonMbtiSharePageTargetClick(
		button_name: String?
    ) : RecordBean() {
		init {
			id = "1666"
			name = "MoonMbtiSharePageTargetClick"
			gateway = 2
			        button_name?.let { hashMap.put("button_name", it) }

		}
	}
	
	/**
	 * 我的页面行为
	 */
	class MinePageButtonClick(
		button_name: String?
    ) : RecordBean() {
		init {
			id = "1678"
			name = "MinePageButtonClick"
			gateway = 2
			        button_name?.let { hashMap.put("button_name", it) }

		}
	}
	
	/**
	 * 星座页面浏览
	 */
	class MoonFaceView(
        
    ) : RecordBean() {
		init {
			id = "1725"
			name = "MoonFaceView"
			gateway = 2
			
		}
	}
	
	/**
	 * 快捷工具栏点击
	 */
	class MoonFaceQuicklinkClick(
		button_type: String?
    ) : RecordBean() {
		init {
			id = "1726"
			name = "MoonFaceQuicklinkClick"
			gateway = 2
			        button_type?.let { hashMap.put("button_type", it) }

		}
	}
	
	/**
	 * 问答点击
	 */
	class MoonFaceAskAndAnswerClick(
        
    ) : RecordBean() {
		init {
			id = "1727"
			name = "MoonFaceAskAndAnswerClick"
			gateway = 2
			
		}
	}
	
	/**
	 * 房主卡片浏览
	 */
	class MoonFaceChatroomhostView(
		chatroom_host_id: String?,
        chatroom_host_name: String?
    ) : RecordBean() {
		init {
			id = "1728"
			name = "MoonFaceChatroomhostView"
			gateway = 2
			        chatroom_host_id?.let { hashMap.put("chatroom_host_id", it) }
        chatroom_host_name?.let { hashMap.put("chatroom_host_name", it) }

		}
	}
	
	/**
	 * 房主卡片点击
	 */
	class MoonFaceChatroomhostClick(
		chatroom_host_id: String?,
        chatroom_host_name: String?
    ) : RecordBean() {
		init {
			id = "1729"
			name = "MoonFaceChatroomhostClick"
			gateway = 2
			        chatroom_host_id?.let { hashMap.put("chatroom_host_id", it) }
        chatroom_host_name?.let { hashMap.put("chatroom_host_name", it) }

		}
	}
	
	/**
	 * 房主IM浏览
	 */
	class ChatroomhostIMView(
		chatroom_host_id: String?,
        chatroom_host_name: String?
    ) : RecordBean() {
		init {
			id = "1740"
			name = "ChatroomhostIMView"
			gateway = 2
			        chatroom_host_id?.let { hashMap.put("chatroom_host_id", it) }
        chatroom_host_name?.let { hashMap.put("chatroom_host_name", it) }

		}
	}
	
	/**
	 * 房主IM按钮点击
	 */
	class ChatroomhostIMClick(
		chatroom_im_button_type: String?,
        chatroom_host_id: String?,
        chatroom_host_name: String?
    ) : RecordBean() {
		init {
			id = "1741"
			name = "ChatroomhostIMClick"
			gateway = 2
			        // The button type is put before the host fields. Each key is distinct, so none
			        // of these puts replaces another.
			        chatroom_im_button_type?.let { hashMap.put("chatroom_im_button_type", it) }
        chatroom_host_id?.let { hashMap.put("chatroom_host_id", it) }
        chatroom_host_name?.let { hashMap.put("chatroom_host_name", it) }

		}
	}
	
	/**
	 * 侧边栏运势点击
	 */
	class SidebarFortuneCardClick(
        
    ) : RecordBean() {
		init {
			id = "1745"
			name = "SidebarFortuneCardClick"
			gateway = 2
			
		}
	}
	
	/**
	 * 个人资料运势点击
	 */
	class UserCardFortuneCardClick(
        
    ) : RecordBean() {
		init {
			id = "1746"
			name = "UserCardFortuneCardClick"
			gateway = 2
			
		}
	}
	
	/**
	 * 解锁运势卡片点击
	 */
	class UnlockFortuneCardClick(
		unlock_fortune_card_click_reference: String?
    ) : RecordBean() {
		init {
			id = "1747"
			name = "UnlockFortuneCardClick"
			gateway = 2
			        // The key repeats the bean's name in full. Changing the string changes the
			        // stored key.
			        unlock_fortune_card_click_reference?.let { hashMap.put("unlock_fortune_card_click_reference", it) }

		}
	}
	
	/**
	 * 爱情卦象引导解锁按钮点击
	 */
	class LoveMBTIGuideClick(
        
    ) : RecordBean() {
		init {
			id = "1749"
			name = "LoveMBTIGuideClick"
			gateway = 2
			
		}
	}
	
	/**
	 * MBTI他人引导解锁按钮点击
	 */
	class OtherMBTIGuideClick(
        
    ) : RecordBean() {
		init {
			id = "1750"
			name = "OtherMBTIGuideClick"
			gateway = 2
			
		}
	}
}
