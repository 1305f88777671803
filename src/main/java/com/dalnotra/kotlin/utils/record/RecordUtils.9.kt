package com.dalnotra.kotlin.utils.record

import com.dalnotra.kotlin.commom.enums.Records.PT3AllTabname
import com.dalnotra.kotlin.commom.enums.Records.PTBreapageType
import com.dalnotra.kotlin.commom.enums.Records.PTShareButtonType
import com.dalnotra.kotlin.commom.enums.Records.PTTopicTabname

// Nested record classes, each building one tracking event with its id, name and optional parameters.
class RecordUtils private constructor(){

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

}
