/*
 * Defines a flat catalogue of string keys: event names built from prefixes such as clk_, expo_,
 * view_ and pv_ (many with a v1_ or v2_ tag), plus parameter names such as userid, music_id or
 * group_id. Every field is a public static String whose value spells the field's own name exactly,
 * so callers name a key through the field instead of retyping the literal. There are no methods
 * and no instance state, so all readers share the same static slots. The Chinese block and line
 * notes group the keys by screen or feature.
 */
package com.dalnotra.kotlin.commom;

/**
 * None of the fields is final, so none is a compile-time constant. Callers read the field at run
 * time instead of having the text inlined, and no field here can serve as a case label in a switch
 * on strings.
 */
public class UMParams {

    /**
     * Like every field here, the value equals the field name. Java field names within one class
     * are unique, so every value in the class is distinct too, and no two keys collide even where
     * their notes repeat.
     */
    public static String UMExposure = "UMExposure";
    /**
     * Lowercase names with no clk_, expo_ or version prefix, such as this one and pos, from,
     * userid and time below, are parameter-style keys rather than event names. The class fixes
     * only their text.
     */
    public static String status = "status";


    /**
     * AppStart, AppEnd and UMExposure are the only fields whose names start with a capital letter.
     * Java string comparison is case-sensitive, so that capitalisation is part of the key.
     */
    public static String AppStart = "AppStart";//启动APP
    public static String AppEnd = "AppEnd";//关闭APP 停留时长

    /**
     * pos, from, userid and time are generic and belong to no single screen's block. Changing one
     * of their values changes the key for every caller that reads that field.
     */
    public static String pos = "pos";//位置
    public static String from = "from";//来源
    public static String userid = "userid";//用户ID
    public static String time = "time";//持续时间

    /**
     * The id keys in this run carry no note. Since each value is its field name, the string is
     * what must stay stable when these fields are renamed or moved.
     */
    public static String child_id = "child_id";
    public static String class_id = "class_id";
    public static String plan_id = "plan_id";
    public static String tab_id = "tab_id";
    public static String voice_id = "voice_id";
    /**
     * Only the name gives the unit as seconds. Nothing in this class converts or checks values, so
     * whatever code supplies a number under this key decides what it means.
     */
    public static String study_seconds = "study_seconds";


    /**
     * 配分音乐tab
     */
    public static String clk_brea_play_music = "clk_brea_play_music";// 配乐小喇叭按钮
    /**
     * The four clk_brea_ keys share one stem, so a search for that stem finds the whole group.
     * music_id and mode_id are listed directly after them.
     */
    public static String clk_brea_main_music = "clk_brea_main_music";// 配乐tab
    public static String clk_brea_timing_begin = "clk_brea_timing_begin";// 计时tab
    public static String clk_brea_main_mode = "clk_brea_main_mode";// 计时工具模式tab

    public static String music_id = "music_id";// 音乐id
    public static String mode_id = "mode_id";// 模式id

    /**
     * 冥想tab
     */
    public static String clk_medi_tab = "clk_medi_tab";//顶部tab
    /**
     * The clk_medi_main_ keys follow the order clk, area, screen, element. For example,
     * clk_medi_main_search splits into clk, medi, main and search. New keys in this area stay
     * consistent by following the same order.
     */
    public static String clk_medi_main_single = "clk_medi_main_single";// Single tab下，单导卡片点击
    public static String clk_medi_main_series = "clk_medi_main_series";// Series tab下，系列导卡片点击；自然减压点击系列更多
    public static String clk_medi_main_scene = "clk_medi_main_scene";// 免费冥想卡片
    public static String clk_medi_main_search = "clk_medi_main_search";// 搜索按钮点击
    public static String clk_medi_main_my = "clk_medi_main_my";//进入“我的”页面

    /**
     * scene_id, series_id and single_id share one note but hold three different strings. They are
     * not interchangeable: a caller must use the key that matches the single, series or scene card
     * from the events above.
     */
    public static String scene_id = "scene_id";// 冥想id
    public static String series_id = "series_id";// 冥想id
    public static String single_id = "single_id";// 冥想id

    /**
     * 直聘tab
     */
    public static String clk_dp_main_mini = "clk_dp_main_mini";//小语点击
    public static String clk_dp_mini_favor = "clk_dp_mini_favor";//喜欢小播放
    public static String clk_dp_mini_share = "clk_dp_mini_share";//分享小语

    /**
     * 练习tab
     */
    public static String clk_practice = "clk_practice";//练习
    /**
     * Only clk_practice carries a note in this run. The four clk_practice_ keys add one suffix
     * each (medi, planlist, search, test). clk_relax_tab is listed here even though its stem names
     * a different area.
     */
    public static String clk_practice_medi = "clk_practice_medi";
    public static String clk_practice_planlist = "clk_practice_planlist";
    public static String clk_practice_search = "clk_practice_search";
    public static String clk_practice_test = "clk_practice_test";
    public static String clk_relax_tab = "clk_relax_tab";

    /**
     * clk_voice_main_play below and the clk_voice_play_ block further down share the clk_voice_
     * stem with this key. A prefix search therefore collects them even though they sit in separate
     * sections.
     */
    public static String clk_voice_main_tab = "clk_voice_main_tab";//声音tab

    //列表
    public static String clk_voice_main_play = "clk_voice_main_play";//播放按钮点击

    //播放
    public static String sceneplay_id = "sceneplay_id";// 冥想id
    /**
     * Listed under the same heading as sceneplay_id, which differs from scene_id by its play
     * infix. The two id strings are distinct keys.
     */
    public static String clk_medi_scene_play = "clk_medi_scene_play";//冥想播放

    //系列疗愈
    public static String clk_medi_series_play = "clk_medi_series_play";//播放按钮
    /**
     * The series player has two separate keys, one for play and one for next. Each is its own
     * string, not one key with a parameter for the button.
     */
    public static String clk_medi_series_next = "clk_medi_series_next";//下一节按钮

    //配方音乐
    public static String clk_medi_menu = "clk_medi_menu";//配方音乐列表
    /**
     * Three keys share one note and differ only by suffix: none, _series and _single. This mirrors
     * the series and single split used by series_id and single_id above.
     */
    public static String clk_medi_menu_series = "clk_medi_menu_series";//配方音乐列表
    public static String clk_medi_menu_single = "clk_medi_menu_single";//配方音乐列表

    //广告
    public static String clk__allad__banner = "clk__allad__banner";
    /**
     * Swapping the prefix of clk__allad__banner does not give this value. The click key has
     * doubled underscores and this one has single underscores, so each must be referenced through
     * its own field.
     */
    public static String expo_allad_banner = "expo_allad_banner";


    //直聘
    public static String clk_partner_main_match = "clk_partner_main_match";//匹配按钮点击
    /**
     * The clk_partner_ keys put a screen after the area (main, call, alert, evalu) and then the
     * element. alert_up and alert_down form an open and close pair for one dialog.
     */
    public static String clk_partner_main_card = "clk_partner_main_card";//个人卡片点击
    public static String clk_partner_main_listenstate = "clk_partner_main_listenstate";//去关注点击
    public static String clk_partner_call_revealid = "clk_partner_call_revealid";//查验按钮点击
    public static String clk_partner_call_hotline = "clk_partner_call_hotline";//咨询热线点击
    public static String clk_partner_alert_up = "clk_partner_alert_up";//拉起选择弹窗
    public static String clk_partner_alert_down = "clk_partner_alert_down";//关闭选择弹窗
    public static String clk_partner_evalu_black = "clk_partner_evalu_black";//拉黑
    public static String clk_partner_evalu_skip = "clk_partner_evalu_skip";//跳过

    /**
     * Listed after the partner block. Its stem, listenstate, also ends
     * clk_partner_main_listenstate above.
     */
    public static String listenstate_id = "listenstate_id";//listenstate


    /**
     * Six uncommented keys form a three by two grid: discount and present variants, each numbered
     * 1 to 3. Nothing here builds these names from parts, so a fourth variant would need one new
     * field per kind.
     */
    public static String clk_sale_test_app_discount_buy_1 = "clk_sale_test_app_discount_buy_1";
    public static String clk_sale_test_app_discount_buy_2 = "clk_sale_test_app_discount_buy_2";
    public static String clk_sale_test_app_discount_buy_3 = "clk_sale_test_app_discount_buy_3";
    public static String clk_sale_test_app_present_buy_1 = "clk_sale_test_app_present_buy_1";
    public static String clk_sale_test_app_present_buy_2 = "clk_sale_test_app_present_buy_2";
    public static String clk_sale_test_app_present_buy_3 = "clk_sale_test_app_present_buy_3";

    /**
     * The tea keys mix events and ids. The clk_tea_main_, clk_tea_detail_ and clk_tea_play_ names
     * are events, while tea_id and theme_id sit between them as parameter-style keys.
     */
    public static String clk_tea_main_detail = "clk_tea_main_detail";
    public static String clk_tea_main_mytea = "clk_tea_main_mytea";
    public static String tea_id = "tea_id";
    public static String clk_tea_detail_share = "clk_tea_detail_share"; // 分享
    public static String clk_tea_detail_theme = "clk_tea_detail_theme"; // 修改
    public static String theme_id = "theme_id";
    public static String clk_tea_play_quit = "clk_tea_play_quit"; // 退出
    public static String clk_tea_play_open = "clk_tea_play_open"; // 开启冥想
    public static String clk_tea_play_sharewishes = "clk_tea_play_sharewishes"; // 许愿分享

    /**
     * The voice player controls are each a separate field. A control with no field here has no key
     * of its own.
     */
    public static String clk_voice_play_list = "clk_voice_play_list";// 播放列表
    public static String clk_voice_play_share = "clk_voice_play_share";// 分享
    public static String clk_voice_play_favor = "clk_voice_play_favor";// 喜欢按钮
    public static String clk_voice_play_timing = "clk_voice_play_timing";// 定时播报按钮
    public static String clk_voice_play_volume = "clk_voice_play_volume";// 音量

    /**
     * Stands alone, with no section heading or note.
     */
    public static String clk_mini_talk_replay = "clk_mini_talk_replay";


    /**
     * 社区
     */
    public static String view_com = "view_com";//社区页面
    /**
     * The community block uses three prefixes: view_com_ for pages, clk_com_ for taps and
     * expo_com_ for exposures. Deeper names such as clk_com_recommend_cell_more_report read as
     * page, list cell, menu, action.
     */
    public static String view_com_homepage = "view_com_homepage";//主页面
    public static String view_com_chatparter = "view_com_chatparter";//聊伴组
    public static String view_com_teaparty = "view_com_teaparty";//茶话会
    public static String view_com_collectpage = "view_com_collectpage";//收藏页面
    public static String view_com_spacestation = "view_com_spacestation";//空间驿站
    public static String view_com_topicpage = "view_com_topicpage";//话题页
    public static String view_com_post = "view_com_post";//发帖页面
    public static String clk_com_chatparter = "clk_com_chatparter";//聊伴组
    public static String clk_com_teaparty = "clk_com_teaparty";//茶话会
    public static String clk_com_spacestation = "clk_com_spacestation";//空间驿站
    public static String clk_com_tea = "clk_com_tea";
    public static String clk_com_partner = "clk_com_partner";
    public static String clk_com_messages = "clk_com_messages";//消息
    public static String clk_com_search = "clk_com_search";//搜索
    public static String clk_com_homepage_tab = "clk_com_homepage_tab";//顶部切换平台
    /**
     * recommend and homepage each have their own publish key and their own ask key. The same
     * action on two pages therefore yields two distinct names.
     */
    public static String clk_com_recommend_publish = "clk_com_recommend_publish";//推荐平台发布按钮
    public static String clk_com_homepage_publish = "clk_com_homepage_publish";//其他平台发布按钮
    public static String clk_com_recommend_publish_moments = "clk_com_recommend_publish_moments";//发布动态
    public static String clk_com_recommend_publish_ask = "clk_com_recommend_publish_ask";//提问
    public static String clk_com_recommend_publish_diary = "clk_com_recommend_publish_diary";//发布日记
    public static String clk_com_homepage_publish_ask = "clk_com_homepage_publish_ask";//提问按钮
    public static String clk_com_recommend_hottopic_topic = "clk_com_recommend_hottopic_topic";//热门话题
    public static String clk_com_recommend_hottopic_more = "clk_com_recommend_hottopic_more";//热门话题更多
    public static String clk_com_recommend_weeklyrecommendtopic_topic = "clk_com_recommend_weeklyrecommendtopic_topic";//本周推荐话题
    public static String clk_com_recommend_weeklyrecommendtopic_more = "clk_com_recommend_weeklyrecommendtopic_more";//本周推荐话题更多
    /**
     * The clk_com_recommend_cell_ keys form a tree: the cell itself, direct actions (comment,
     * like, image, link, headportrait, topic, at), and two menus, more and share. Both menus list
     * pyq, copylink and one further share target, giving separate keys for the same target reached
     * from different menus.
     */
    public static String clk_com_recommend_cell = "clk_com_recommend_cell";//推荐帖子
    public static String clk_com_recommend_cell_comment = "clk_com_recommend_cell_comment";//评论按钮
    public static String clk_com_recommend_cell_like = "clk_com_recommend_cell_like";//点赞
    public static String clk_com_recommend_cell_more = "clk_com_recommend_cell_more";//展开
    public static String clk_com_recommend_cell_more_collect = "clk_com_recommend_cell_more_collect";//收藏
    public static String clk_com_recommend_cell_more_pyq = "clk_com_recommend_cell_more_pyq";//朋友圈
    public static String clk_com_recommend_cell_more_wechat = "clk_com_recommend_cell_more_wechat";//微信
    public static String clk_com_recommend_cell_more_copylink = "clk_com_recommend_cell_more_copylink";//复制链接
    public static String clk_com_recommend_cell_more_dontseehim = "clk_com_recommend_cell_more_dontseehim";//不要看他
    public static String clk_com_recommend_cell_more_report = "clk_com_recommend_cell_more_report";//举报
    public static String clk_com_recommend_cell_image = "clk_com_recommend_cell_image";//图片
    public static String clk_com_recommend_cell_link = "clk_com_recommend_cell_link";//跳转链接
    public static String clk_com_recommend_cell_headportrait = "clk_com_recommend_cell_headportrait";//头像
    public static String clk_com_recommend_cell_topic = "clk_com_recommend_cell_topic";//话题
    public static String clk_com_recommend_cell_at = "clk_com_recommend_cell_at";//艾特
    public static String clk_com_recommend_cell_share = "clk_com_recommend_cell_share";//分享
    public static String clk_com_recommend_cell_share_pyq = "clk_com_recommend_cell_share_pyq";//朋友圈
    public static String clk_com_recommend_cell_share_wechat = "clk_com_recommend_cell_share_wechat";//微信
    public static String clk_com_recommend_cell_share_copylink = "clk_com_recommend_cell_share_copylink";//复制链接
    public static String clk_com_recommend_cell_share_cancel = "clk_com_recommend_cell_share_cancel";//取消
    /**
     * The exposure keys in this block sit beside the click keys for the same element, differing
     * only in the expo_ versus clk_ prefix.
     */
    public static String expo_com_recommend_cell = "expo_com_recommend_cell";//推荐平台
    public static String expo_com_recommend_weeklyrecommendtopic_topic = "expo_com_recommend_weeklyrecommendtopic_topic";//本周推荐话题
    public static String expo_com_recommend_hottopic = "expo_com_recommend_hottopic";//热门话题曝光
    /**
     * Recommended users has a base click key, three action suffixes (refresh, follow, more) and an
     * exposure twin a few lines down.
     */
    public static String clk_com_following_recommendedusers = "clk_com_following_recommendedusers";//推荐用户
    public static String clk_com_following_recommendedusers_refresh = "clk_com_following_recommendedusers_refresh";//推荐用户刷新
    public static String clk_com_following_recommendedusers_follow = "clk_com_following_recommendedusers_follow";//推荐用户关注
    public static String clk_com_following_recommendedusers_more = "clk_com_following_recommendedusers_more";//推荐用户更多
    public static String expo_com_following_recommendedusers = "expo_com_following_recommendedusers";//推荐用户
    /**
     * The following feed repeats the recommend cell tree with fewer branches: no more menu, no at
     * key and no share cancel key. Only the keys listed exist for it.
     */
    public static String clk_com_following_cell = "clk_com_following_cell";//关注平台
    public static String clk_com_following_cell_comment = "clk_com_following_cell_comment";//评论
    public static String clk_com_following_cell_like = "clk_com_following_cell_like";//点赞
    public static String clk_com_following_cell_image = "clk_com_following_cell_image";//图片
    public static String clk_com_following_cell_link = "clk_com_following_cell_link";//跳转链接
    public static String clk_com_following_cell_headportrait = "clk_com_following_cell_headportrait";//头像
    public static String clk_com_following_cell_topic = "clk_com_following_cell_topic";//话题
    public static String clk_com_following_cell_share = "clk_com_following_cell_share";//分享
    public static String clk_com_following_cell_share_pyq = "clk_com_following_cell_share_pyq";//朋友圈
    public static String clk_com_following_cell_share_wechat = "clk_com_following_cell_share_wechat";//微信
    public static String clk_com_following_cell_share_copylink = "clk_com_following_cell_share_copylink";//复制链接
    public static String expo_com_following_cell = "expo_com_following_cell";//关注平台
    public static String clk_com_topic_more = "clk_com_topic_more";//更多话题
    /**
     * The recommended-topics cell splits a tap on the topic from a tap on its content, with one
     * exposure key for the cell as a whole.
     */
    public static String clk_com_topic_recommendedtopics_cell_topic = "clk_com_topic_recommendedtopics_cell_topic";//推荐话题
    public static String clk_com_topic_recommendedtopics_cell_content = "clk_com_topic_recommendedtopics_cell_content";//推荐话题内容
    public static String expo_com_topic_recommendedtopics_cell = "expo_com_topic_recommendedtopics_cell";//推荐话题内容
    public static String clk_com_topic_recentfollowed = "clk_com_topic_recentfollowed";//最近关注
    public static String clk_com_topic_cleckin = "clk_com_topic_cleckin";//打卡
    public static String clk_com_topic_selected = "clk_com_topic_selected";//精选
    public static String clk_com_topicpage_tab = "clk_com_topicpage_tab";//话题切换
    public static String clk_com_topicpage_cell_like = "clk_com_topicpage_cell_like";//点赞
    public static String clk_com_topicpage_cell_comment = "clk_com_topicpage_cell_comment";//评论
    public static String clk_com_topicpage_cell_share = "clk_com_topicpage_cell_share";//分享
    public static String clk_com_topicpage_cell = "clk_com_topicpage_cell";//帖子
    /**
     * collectpage and homepage each have qa_cell keys with the same three actions (like, comment,
     * share). The page segment is what separates them.
     */
    public static String clk_com_collectpage_tab = "clk_com_collectpage_tab";//收藏切换
    public static String expo_com_collectpage_cell = "expo_com_collectpage_cell";//曝光日记
    public static String clk_com_collectpage_cell = "clk_com_collectpage_cell";//点击日记
    public static String clk_com_collectpage_qa_cell_like = "clk_com_collectpage_qa_cell_like";//点赞收藏
    public static String clk_com_collectpage_qa_cell_comment = "clk_com_collectpage_qa_cell_comment";//评论收藏
    public static String clk_com_collectpage_qa_cell_share = "clk_com_collectpage_qa_cell_share";//分享收藏
    public static String clk_com_homepage_qa_cell_like = "clk_com_homepage_qa_cell_like";//点赞问答
    public static String clk_com_homepage_qa_cell_comment = "clk_com_homepage_qa_cell_comment";//评论问答
    public static String clk_com_homepage_qa_cell_share = "clk_com_homepage_qa_cell_share";//分享问答
    public static String expo_com_homepage_qa_cell = "expo_com_homepage_qa_cell";//曝光问答
    /**
     * The post page keys name individual controls (comment box, comment button, reply, follow,
     * send), each as its own key.
     */
    public static String clk_com_post_commentbox = "clk_com_post_commentbox";//评论框
    public static String clk_com_post_commentbutton = "clk_com_post_commentbutton";//评论按钮
    public static String clk_com_post_reply = "clk_com_post_reply";//回复评论
    public static String clk_com_post_follow = "clk_com_post_follow";//关注
    public static String clk_com_post_send = "clk_com_post_send";//发送

    /**
     * From here on, most keys start with a version tag and then pv_ or clk_. pv_ and clk_ names
     * often pair for one screen, as v1_pv_mine and v1_clk_mine do below.
     */
    public static String v1_pv_explore_test = "v1_pv_explore_test";//探索量表页
    public static String v1_clk_explore = "v1_clk_explore";//探索量表点击
    public static String v1_pv_test_alllist = "v1_pv_test_alllist";//全部列表
    public static String v1_pv_testdetail = "v1_pv_testdetail";//量表详情
    public static String v1_pv_testdetail_open = "v1_pv_testdetail_open";//已开始量表详情
    public static String v1_pv_testdetail_report = "v1_pv_testdetail_report";//已完成量表详情
    public static String v1_clk_test_banner = "v1_clk_test_banner";//旅程Banner
    public static String v1_clk_test_list = "v1_clk_test_list";//旅程列表
    public static String v1_clk_history = "v1_clk_history";//提交记录
    /**
     * Shares its note with v1_pv_testdetail. Only the clk_ versus pv_ prefix tells them apart.
     */
    public static String v1_clk_testdetail = "v1_clk_testdetail";//量表详情
    public static String v1_clk_testdetail_buy = "v1_clk_testdetail_buy";//购买完整版
    public static String v1_clk_testdetail_submit = "v1_clk_testdetail_submit";//提交答案
    public static String v1_clk_testdetail_test = "v1_clk_testdetail_test";//开始测试
    public static String v1_clk_testdetail_collect = "v1_clk_testdetail_collect";//收藏量表
    public static String v1_pv_search = "v1_pv_search";//搜索
    public static String v1_pv_search_result = "v1_pv_search_result";//搜索结果
    public static String v1_clk_search = "v1_clk_search";//搜索按钮
    public static String v1_clk_searchbox = "v1_clk_searchbox";//搜索框

    /**
     * Each item under mine appears twice, as pv_ and as clk_, with identical notes.
     * v1_clk_mine_myaccount_rechargeamount is the one clk_ key here with no pv_ twin.
     */
    public static String v1_pv_mine = "v1_pv_mine";//我的
    public static String v1_clk_mine = "v1_clk_mine";//我的
    public static String v1_pv_mine_myaccount = "v1_pv_mine_myaccount";//我的-我的账号
    public static String v1_clk_mine_myaccount = "v1_clk_mine_myaccount";//我的-我的账号
    public static String v1_clk_mine_myaccount_rechargeamount = "v1_clk_mine_myaccount_rechargeamount";//我的-我的账号
    public static String v1_pv_mine_test_finished = "v1_pv_mine_test_finished";//我的-完成的量表
    public static String v1_clk_mine_test_finished = "v1_clk_mine_test_finished";//我的-完成的量表
    public static String v1_pv_mine_test_unfinished = "v1_pv_mine_test_unfinished";//我的-未完成的量表
    public static String v1_clk_mine_test_unfinished = "v1_clk_mine_test_unfinished";//我的-未完成的量表
    public static String v1_pv_mine_collect_test = "v1_pv_mine_collect_test";//我的-收藏的测试
    public static String v1_clk_mine_collect_test = "v1_clk_mine_collect_test";//我的-收藏的测试
    public static String v1_pv_mine_collect_article = "v1_pv_mine_collect_article";//我的-收藏的文章
    public static String v1_clk_mine_collect_article = "v1_clk_mine_collect_article";//我的-收藏的文章
    public static String v1_pv_mine_collect_post = "v1_pv_mine_collect_post";//我的-收藏的帖子
    public static String v1_clk_mine_collect_post = "v1_clk_mine_collect_post";//我的-收藏的帖子
    public static String v1_pv_mine_help = "v1_pv_mine_help";//我的-帮助与反馈
    public static String v1_clk_mine_help = "v1_clk_mine_help";//我的-帮助与反馈
    public static String v1_pv_mine_setting = "v1_pv_mine_setting";//我的-设置
    public static String v1_clk_mine_setting = "v1_clk_mine_setting";//我的-设置

    public static String v1_pv_clockIn_page = "v1_pv_clockIn_page";//打卡结果页

    /**
     * The login keys split pages (pv_) from taps (clk_). The securitycode stem appears in both,
     * with an extra _fail variant on the click side.
     */
    public static String v1_pv_login = "v1_pv_login";//登录
    public static String v1_pv_login_entercode = "v1_pv_login_entercode";//输入手机号页
    public static String v1_pv_login_newcode = "v1_pv_login_newcode";//验证码 失败重新发送页
    public static String v1_pv_login_securitycode = "v1_pv_login_securitycode";//验证码页
    public static String v1_clk_login_securitycode = "v1_clk_login_securitycode";//验证码
    public static String v1_clk_login_securitycode_fail = "v1_clk_login_securitycode_fail";//验证码发送失败
    public static String v1_clk_login_wechat = "v1_clk_login_wechat";//微信
    public static String v1_clk_login_code = "v1_clk_login_code";//登录验证码
    public static String v1_clk_login_login = "v1_clk_login_login";//登录
    /**
     * The message page has a base pv_ key and four subpage pv_ keys (fans, like, notify, reply),
     * but only one clk_ key for entering it.
     */
    public static String v1_pv_message = "v1_pv_message";//消息页面
    public static String v1_pv_message_fans = "v1_pv_message_fans";//消息-粉丝
    public static String v1_pv_message_like = "v1_pv_message_like";//消息-点赞
    public static String v1_pv_message_notify = "v1_pv_message_notify";//消息-通知
    public static String v1_pv_message_reply = "v1_pv_message_reply";//消息-回复
    public static String v1_clk_message = "v1_clk_message";//消息页面
    /**
     * These two uncommented keys carry no message or community segment in their names, unlike
     * their neighbours.
     */
    public static String v1_clk_msg_chat_user = "v1_clk_msg_chat_user";
    public static String v1_clk_choose_type = "v1_clk_choose_type";

    public static String v1_clk_com = "v1_clk_com";
    public static String v1_pv_com_recommend = "v1_pv_com_recommend";
    public static String v1_pv_com_follow = "v1_pv_com_follow";
    /**
     * Theme and group pages each have a base pv_ key and two detail variants, hot and new, so four
     * detail keys cover both pages.
     */
    public static String v1_pv_com_theme = "v1_pv_com_theme"; // 主题详情
    public static String v1_pv_com_themedetail_hot = "v1_pv_com_themedetail_hot";
    public static String v1_pv_com_themedetail_new = "v1_pv_com_themedetail_new";
    public static String v1_pv_com_group = "v1_pv_com_group"; // 小组详情
    public static String v1_pv_com_groupdetail_hot = "v1_pv_com_groupdetail_hot";
    public static String v1_pv_com_groupdetail_new = "v1_pv_com_groupdetail_new";
    public static String v1_clk_com_groupdetail_join = "v1_clk_com_groupdetail_join";
    public static String v1_pv_com_article = "v1_pv_com_article"; // 文章页
    public static String v1_pv_com_article_articledetail = "v1_pv_com_article_articledetail";
    public static String v1_pv_com_article_subject = "v1_pv_com_article_subject";
    public static String v1_pv_com_article_subjectdetail = "v1_pv_com_article_subjectdetail";
    public static String v1_pv_com_article_type = "v1_pv_com_article_type";
    public static String v1_pv_com_article_typelist = "v1_pv_com_article_typelist";
    public static String v1_pv_com_postdetail = "v1_pv_com_postdetail";
    public static String v1_pv_com_post_replydetail = "v1_pv_com_post_replydetail";
    /**
     * The topicdetail keys separate post actions from reply actions by a reply segment. For
     * example, replyupright and upright are two keys, one for a reply and one for the post.
     */
    public static String v1_clk_com_topicdetail_author = "v1_clk_com_topicdetail_author"; // 作者
    public static String v1_clk_com_topicdetail_like = "v1_clk_com_topicdetail_like"; // 点赞
    public static String v1_clk_com_topicdetail_collect = "v1_clk_com_topicdetail_collect"; // 收藏
    public static String v1_clk_com_topicdetail_theme = "v1_clk_com_topicdetail_theme"; // 主题块
    public static String v1_clk_com_topicdetail_delete = "v1_clk_com_topicdetail_delete"; // 删除
    public static String v1_clk_com_topicdetail_copy = "v1_clk_com_topicdetail_copy"; // 复制
    public static String v1_clk_com_topicdetail_replysort = "v1_clk_com_topicdetail_replysort"; // 回复排序
    public static String v1_clk_com_topicdetail_reply_user = "v1_clk_com_topicdetail_reply_user"; // 回复用户详情
    public static String v1_clk_com_topicdetail_reply_like = "v1_clk_com_topicdetail_reply_like"; // 回复点赞
    public static String v1_clk_com_topicdetail_reply_reply = "v1_clk_com_topicdetail_reply_reply"; // 回复回复
    public static String v1_clk_com_topicdetail_replyupright = "v1_clk_com_topicdetail_replyupright"; // 置顶
    public static String v1_clk_com_topicdetail_upright = "v1_clk_com_topicdetail_upright"; // 置顶
    public static String v1_clk_com_topicdetail_replydetail_sort = "v1_clk_com_topicdetail_replydetail_sort"; // 二级回复展开按钮
    public static String v1_clk_com_topicdetail_replylocate = "v1_clk_com_topicdetail_replylocate"; // 一级回复定位按钮
    public static String v1_clk_com_topicdetail_wechat = "v1_clk_com_topicdetail_wechat"; // 微信
    public static String v1_clk_com_topicdetail_wechatcircle = "v1_clk_com_topicdetail_wechatcircle"; // 朋友圈
    public static String v1_clk_com_topicdetail_replybox = "v1_clk_com_topicdetail_replybox"; // 评论框
    /**
     * The theme and recommend keys are grouped by the page segment after v1_clk_com_: themelist,
     * themedetail, rec and topiclist.
     */
    public static String v1_clk_com_themelist = "v1_clk_com_themelist"; // 主题模块
    public static String v1_clk_com_themedetail_follow = "v1_clk_com_themedetail_follow"; // 主题模块关注按钮
    public static String v1_clk_com_rec_themeblock = "v1_clk_com_rec_themeblock"; // 推荐页主题块
    public static String v1_clk_com_rec_topic = "v1_clk_com_rec_topic"; // 推荐页话题
    public static String v1_clk_com_rec_moretopic = "v1_clk_com_rec_moretopic"; // 更多话题
    public static String v1_clk_com_rec_refresh = "v1_clk_com_rec_refresh"; // 换一组按钮
    public static String v1_clk_com_topiclist_topic = "v1_clk_com_topiclist_topic"; // 帖子列表页话题
    public static String v1_clk_com_topiclist_author = "v1_clk_com_topiclist_author"; // 帖子列表页作者
    public static String v1_clk_com_topiclist_group = "v1_clk_com_topiclist_group"; // 帖子列表页小组
    public static String v1_clk_com_topiclist_photo = "v1_clk_com_topiclist_photo"; // 帖子列表页图片
    public static String v1_clk_com_topiclist_theme = "v1_clk_com_topiclist_theme"; // 帖子列表页主题

    public static String v1_pv_com_post = "v1_pv_com_post"; // 发帖页
    public static String v1_clk_com_post_post = "v1_clk_com_post_post"; // 发帖发布按钮

    /**
     * v1_clk_com_post and v1_clk_com_post_post are distinct keys. The doubled post suffix marks
     * the publish button, while the shorter one carries the add-media note.
     */
    public static String v1_clk_com_post = "v1_clk_com_post"; // 添加图片和视频


    /**
     * A parameter-style key placed among the version-tagged events. Its value is its name.
     */
    public static String is_new = "is_new";

    public static String v1_pv_chat = "v1_pv_chat"; // 聊天页

    /**
     * 匹配
     */
    public static String v1_pv_match = "v1_pv_match";
    /**
     * The match keys pair pv_ pages (match, voice, wating) with clk_ actions. wating is spelled as
     * it stands, and callers must match that spelling exactly.
     */
    public static String v1_pv_match_voice = "v1_pv_match_voice";
    public static String v1_pv_match_wating = "v1_pv_match_wating";
    public static String v1_clk_normal_match = "v1_clk_normal_match";
    public static String v1_clk_voice_match = "v1_clk_voice_match";
    public static String v1_clk_sf_match_chat = "v1_clk_sf_match_chat";

    /**
     * 咨询
     */
    public static String v1_clk_counseling_tab = "v1_clk_counseling_tab";
    public static String v1_clk_enter_counseling = "v1_clk_enter_counseling";
    public static String v1_clk_counseling_agreement = "v1_clk_counseling_agreement";
    public static String v1_clk_counseling_questions = "v1_clk_counseling_questions";
    public static String v1_clk_i_understand = "v1_clk_i_understand";
    public static String v1_clk_next_step = "v1_clk_next_step";
    public static String v1_clk_confirm_submission = "v1_clk_confirm_submission";
    public static String v1_clk_confirm_pay = "v1_clk_confirm_pay";
    /**
     * The last three repeat the first three names with v2_ in place of v1_. The version tag is the
     * only difference, so both generations remain distinct keys.
     */
    public static String v2_clk_counseling_tab = "v2_clk_counseling_tab";
    public static String v2_clk_enter_counseling = "v2_clk_enter_counseling";
    public static String v2_clk_counseling_agreement = "v2_clk_counseling_agreement";

    /**
     * 计划
     */
    public static String v1_clk_planlist_plan = "v1_clk_planlist_plan";
    public static String v1_clk_planlist_plandetail_comment = "v1_clk_planlist_plandetail_comment";
    public static String v1_clk_planlist_plandetail_continue = "v1_clk_planlist_plandetail_continue";
    public static String v1_clk_planlist_plandetail_dayplan = "v1_clk_planlist_plandetail_dayplan";
    public static String v1_clk_planlist_plandetail_restart = "v1_clk_planlist_plandetail_restart";
    /**
     * The mixed capitals in this name carry into its value. A case-sensitive match needs the
     * string exactly as written.
     */
    public static String v1_Time_SomeDay_ChildPlan = "v1_Time_SomeDay_ChildPlan";
    /**
     * Start and end are two separate keys, not one key with a state parameter.
     */
    public static String v1_clk_video_start = "v1_clk_video_start";
    public static String v1_clk_video_end = "v1_clk_video_end";

    /**
     * 证书、完成卡片
     */
    public static String v1_clk_certificate_save = "v1_clk_certificate_save";
    /**
     * Certificate and finishcard keys share three suffixes: save and two share targets. Only the
     * middle segment tells the card kinds apart.
     */
    public static String v1_clk_certificate_sharewechat = "v1_clk_certificate_sharewechat";
    public static String v1_clk_certificate_shareyueshi = "v1_clk_certificate_shareyueshi";
    public static String v1_clk_finishcard_save = "v1_clk_finishcard_save";
    public static String v1_clk_finishcard_sharewechat = "v1_clk_finishcard_sharewechat";
    public static String v1_clk_finishcard_shareyueshi = "v1_clk_finishcard_shareyueshi";

    /**
     * 开屏
     */
    public static String v2_pv_screen_view = "v2_pv_screen_view";
    /**
     * The splash keys pair a v2 pv_ view with two v2 clk_ actions, one of them the skip.
     */
    public static String v2_clk_screen = "v2_clk_screen";
    public static String v2_clk_screen_skip = "v2_clk_screen_skip";

    /**
     * 圈子
     */
    public static String v1_clk_ppsubject_follow = "v1_clk_ppsubject_follow";// 圈子关注
    /**
     * The ppsubject keys split actions (follow, chat, share, edit, remove) from pages (home,
     * settings, fans, follow and group lists).
     */
    public static String v1_clk_ppsubject_chat = "v1_clk_ppsubject_chat";// 圈子私聊
    public static String v1_clk_ppsubject_share = "v1_clk_ppsubject_share";// 圈子分享
    public static String v1_clk_ppsubject_edit = "v1_clk_ppsubject_edit";// 圈子编辑
    public static String v1_clk_ppsubject_remove = "v1_clk_ppsubject_remove";// 圈子移除
    public static String v1_pv_ppsubject = "v1_pv_ppsubject";// 圈子首页
    public static String v1_pv_ppsubject_setinfo = "v1_pv_ppsubject_setinfo";// 圈子设置页
    public static String v1_pv_ppsubject_fanslist = "v1_pv_ppsubject_fanslist";// 圈子用户列表-我的粉丝
    public static String v1_pv_ppsubject_followlist = "v1_pv_ppsubject_followlist";// 圈子用户列表-我的关注
    public static String v1_pv_ppsubject_grouplist = "v1_pv_ppsubject_grouplist";// 圈子用户组列表
    /**
     * A parameter-style id key placed last. Its note ties it to a group tap on the group list
     * page.
     */
    public static String group_id = "group_id";// 圈子用户组列表 组点击

}
