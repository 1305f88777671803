package com.dalnotra.kotlin.utils.record

import com.dalnotra.kotlin.commom.enums.Records

/**
 * Each nested class is one analytics event. Its init block fixes an id and a name and copies any
 * non-null arguments into the inherited hashMap. The classes are nested, not inner, so they are
 * created as RecordUtils.ClkMine() without a RecordUtils instance.
 */
class RecordUtils {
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
}
