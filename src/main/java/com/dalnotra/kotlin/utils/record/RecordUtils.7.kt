package com.dalnotra.kotlin.utils.record

import com.dalnotra.kotlin.commom.enums.Records

/**
 * Each nested class is one analytics event. Its init sets a numeric id string and a snake_case
 * name on fields inherited from RecordBean. It then copies each non-null argument into the
 * inherited hashMap. A null argument leaves its key out of the map entirely, so a reader of the
 * map sees an absent key rather than a null or blank value. Kotlin runs RecordBean's own
 * initialisation before any init block here. That means hashMap already exists, and the id and
 * name set here replace anything the base class assigned.
 */
object RecordUtils {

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
}
