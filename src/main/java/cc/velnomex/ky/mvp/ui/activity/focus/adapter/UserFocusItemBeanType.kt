/*
 * Each of the four constants bundles what a followed-items list needs: its row layout, a builder
 * that creates the HTTP request from a key and page number, a parser that takes result.list out of
 * a JSON response string, and its empty-state texts and tap action. A list screen can hold one
 * constant and run loading, parsing and the empty view from it without branching on the type.
 */
package cc.velnomex.ky.mvp.ui.activity.focus.adapter

import android.content.Context
import cc.velnomex.ky.mvp.ui.activity.focus.bean.KYFocusSpaceBean
import cc.velnomex.ky.R
import cc.velnomex.ky.mvp.ui.activity.focus.api.HttpGetFocusDoctorUserList
import cc.velnomex.ky.mvp.ui.activity.focus.api.HttpGetFocusSpaceList
import cc.velnomex.ky.mvp.ui.activity.focus.api.HttpGetFocusTopicList
import cc.velnomex.ky.mvp.ui.activity.focus.api.HttpGetFocusUserList
import cc.velnomex.ky.mvp.ui.activity.focus.bean.KYFocusSpaceResultBean
import cc.velnomex.ky.mvp.ui.activity.focus.bean.KYFocusTopicBean
import cc.velnomex.ky.mvp.ui.activity.focus.bean.KYFocusTopicResultBean
import cc.velnomex.ky.mvp.ui.activity.focus.bean.KYFocusUserBean
import cc.velnomex.ky.mvp.ui.activity.focus.bean.KYFocusUserResultBean
import cc.velnomex.message.MessageModule
import com.blankj.utilcode.util.ActivityUtils
import com.dalnotra.kotlin.utils.JumpTargetUtil
import com.dalnotra.kotlin.websocket.util.GsonUtil
import com.kotlin.net.HttpApi

/**
 * formatResult returns null when the parsed bean, its result or its list is null, and Gson throws
 * on malformed JSON. extraSize defaults to 0.
 */
enum class UserFocusItemBeanType(
    val itemLayoutId: Int,
    val extraSize: Int = 0,
    val obtainHttpApi: (String, Int) -> HttpApi,
    val formatResult: (String) -> List<Any>?,
    val emptyDescText: String,
    val emptyBtnText: String,
    val onClickEmpty: (Context) -> Unit
) {
    /**
     * Doctor and User share the row layout and the KYFocusUserBean parser but build different
     * requests. Their empty action calls the nullable gotoCommunity hook, which is skipped when
     * unset, and then finishes the top activity.
     */
    Doctor(
        itemLayoutId = R.layout.item_user_focus_user,
        obtainHttpApi = { key, page -> HttpGetFocusDoctorUserList(key, page) },
        formatResult = { it -> GsonUtil.gson.fromJson(it, KYFocusUserBean::class.java)?.result?.list },
        emptyDescText = "还没有关注任何聊愈师哦~",
        emptyBtnText = "去聊愈寻找聊愈师",
        onClickEmpty = {
            MessageModule.gotoCommunity?.invoke()
            ActivityUtils.getTopActivity()?.finish()
        }
    ),
    User(
        itemLayoutId = R.layout.item_user_focus_user,
        obtainHttpApi = { key, page -> HttpGetFocusUserList(key, page) },
        formatResult = { it -> GsonUtil.gson.fromJson(it, KYFocusUserBean::class.java)?.result?.list },
        emptyDescText = "还没有关注任何月食er哦~",
        emptyBtnText = "去社区发现有趣用户",
        onClickEmpty = {
            MessageModule.gotoCommunity?.invoke()
            ActivityUtils.getTopActivity()?.finish()
        }
    ),
    /**
     * Space is the only constant with extraSize 1. It is also the only one whose empty action uses
     * the given Context instead of finishing the top activity.
     */
    Space(
        itemLayoutId = R.layout.item_user_focus_space,
        extraSize = 1,
        obtainHttpApi = { key, page -> HttpGetFocusSpaceList(key, page) },
        formatResult = { it -> GsonUtil.gson.fromJson(it, KYFocusSpaceBean::class.java)?.result?.list },
        emptyDescText = "还没有关注任何Space哦~",
        emptyBtnText = "发现更多Space",
        onClickEmpty = {
            JumpTargetUtil.toSpaceSelectAct(it)
        }
    ),
    /**
     * Topic parses KYFocusTopicBean and uses the same community-then-finish empty action as Doctor
     * and User.
     */
    Topic(
        itemLayoutId = R.layout.item_user_focus_topic,
        obtainHttpApi = { key, page -> HttpGetFocusTopicList(key, page) },
        formatResult = { it -> GsonUtil.gson.fromJson(it, KYFocusTopicBean::class.java)?.result?.list },
        emptyDescText = "还没有关注任何话题哦~",
        emptyBtnText = "去探索",
        onClickEmpty = {
            MessageModule.gotoCommunity?.invoke()
            ActivityUtils.getTopActivity()?.finish()
        }
    )
}
