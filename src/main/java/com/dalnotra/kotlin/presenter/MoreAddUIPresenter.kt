/*
 * Builds the list of actions for a topic's "more" menu and applies the local effects once those
 * actions succeed. A caller constructs it with a context, the topic bean and the current user's
 * id, then calls init with a status result. That call creates a new OperationHelper, copies the
 * result's permission flags into fields, and runs one role-based builder that adds Operation
 * items. refresh swaps in a new bean and rebuilds from the flags already copied. The other public
 * methods change the bean or the status result and show a toast, but they do not rebuild the list.
 */
package com.dalnotra.kotlin.presenter

import android.content.Context
import android.text.TextUtils
import com.dalnotra.kotlin.commom.UMParams
import com.dalnotra.kotlin.commom.bean.UserBean
import com.dalnotra.kotlin.commom.enums.Records
import com.dalnotra.kotlin.commom.eventbus.Event
import com.dalnotra.kotlin.entity.bean.StatusStringResultBean
import com.dalnotra.kotlin.entity.bean.community.HideJson
import com.dalnotra.kotlin.entity.bean.community.Space
import com.dalnotra.kotlin.entity.bean.community.TopicDetailItemBean
import com.dalnotra.kotlin.utils.ActivityManager
import com.dalnotra.kotlin.utils.ToastUtils
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.more.Operation
import com.dalnotra.kotlin.utils.more.OperationHelper
import com.dalnotra.kotlin.utils.record.RecordUtils
import org.greenrobot.eventbus.EventBus

class MoreAddUIPresenter {
    /**
     * Current user's id. When it is empty, no topic counts as the user's own.
     */
    val selfUserId : String

    constructor(cxt : Context, bean : TopicDetailItemBean, selfUserId : String){
        this.selfUserId = selfUserId
        this.cxt = cxt
        this.bean = bean
    }

    var  bean : TopicDetailItemBean
    var cxt : Context
    /**
     * Set in init(result) by comparing the bean's user_id, as a string, with selfUserId. It gates
     * edit, public and private, and it suppresses the see and forbid entries.
     */
    var isTopicMine : Boolean = false
    var isFollow : Boolean = false
    var isTop : Boolean = false
    var isBan : Boolean = false
    var isShield : Boolean = false
    /**
     * When true, the share entries are left out of every role's menu. It stays false unless a
     * caller assigns it.
     */
    var isList : Boolean = false
    var topSel : Boolean = false
    var isAdmin : Boolean = false
    var isSpaceAdmin : Boolean = false
    var isNoticeInSpace : Boolean = false
    var stringResultBean : StatusStringResultBean? = null

    /**
     * Needs init(result) to have run first, because operationHelper is only assigned there. The
     * permission flags and isTopicMine are kept from that call and are not recomputed for the new
     * bean.
     */
    fun refresh(bean: TopicDetailItemBean){
        this.bean = bean
        operationHelper.operationItems.clear()
        init()
    }

    /**
     * The flags are copied from the result here, so changes made through ban, see, featured or
     * noticeInSpace reach the menu only after this runs again. Each call replaces operationHelper,
     * so items from an earlier build are dropped.
     */
    fun init(result: StatusStringResultBean){
        this.stringResultBean = result
        this.bean = bean
        operationHelper = OperationHelper.newInstance()
        bean.apply {
            isTopicMine = isTopicMine(user_id.toString())
        }
        isTop = bean.isTop()
        // Nullable Boolean fields are compared with true, so a missing value counts as false.
        isAdmin = result.is_admin == true
        topSel = result.is_top_selected == true
        isBan = result.is_ban == true
        isShield = result.is_shield == true
        isNoticeInSpace = result.is_notice_in_space == true
        isSpaceAdmin = result.is_space_admin == true
        init()
    }

    /**
     * Picks exactly one builder. Mood posts (topic_type 7) win over every role. Otherwise both
     * admin flags together outrank either one alone, and the author's menu is used only when
     * neither admin flag is set. Example: isAdmin false and isSpaceAdmin true on the user's own
     * post gives the space admin menu, and edit is still offered because isTopicMine is true.
     */
    private  fun init(){
        bean?.let {
            // topic_type 7：心情
            if (it.topic_type == 7){
                initFeelingOperation()//心情
            }else{
                if(isAdmin&&isSpaceAdmin){
                    initCommunitySpaceAdminOperation()
                }else if(isAdmin){
                    initCommunityAdminOperation()
                }else if (isSpaceAdmin){
                    initSpaceAdminOperation()
                }
                else if (isTopicMine){
                    initMineOperation()
                }else{
                    initOtherOperation()
                }
            }
        }
    }

    /**
     *心情
     */
    private fun initFeelingOperation() {
        // Authorship here comes from user.is_self on the bean, yet addPrivate and addPublic still
        // require isTopicMine before adding anything.
        val user: UserBean? = bean.user
        if (user != null && user.is_self) {
            val show_type: Int? = bean.show_type
            // Trace: show_type 1 calls addPrivate, which adds PRIVATE. show_type 0 calls
            // addPublic, which adds PUBLIC. show_type 2 or null calls addPrivate, which adds
            // nothing, so only delete remains.
            if (show_type == null || show_type != 0) {
                addPrivate()
            } else {
                addPublic()
            }
            addDelete()
        } else {
            addReport()
        }
    }

    /**
     * Union of the community admin and space admin menus: topic top and topic shield from the
     * first; featured, space shield and announcement from the second.
     */
    private fun initCommunitySpaceAdminOperation() {
        addCollection()
        addPostHide()
        addSee()
        addReport()
        addCopyAddress()
        addTopicTop()
        addFeatured()
        addTopicShield()
        addSpaceShield()
        addAnnouncement()
        addEdit()
        addPublic()
        addPrivate()
        addDelete()
        if (!isList) {
            addShare()
        }
    }

    /**
     * 作为管理员
     */
    private fun initCommunityAdminOperation() {
        addCollection()
        addPostHide()
        addSee()
        addReport()
        addCopyAddress()
        addTopicTop()
        addTopicShield()
        addEdit()
        addPublic()
        addPrivate()
        addDelete()
        if (!isList) {
            addShare()
        }
    }

    private fun initSpaceAdminOperation() {
        addCollection()
        addSee()
        addReport()
        addCopyAddress()
        addFeatured()
        addSpaceShield()
        addAnnouncement()
        addEdit()
        addPublic()
        addPrivate()
        addDelete()
        if (!isList) {
            addShare()
        }
    }

    /**
     * 作为话题发布者
     */
    private fun initMineOperation() {
        addCollection()
        addEdit()
        addPublic()
        addPrivate()
        addDelete()
        addCopyAddress()
        if (!isList) {
            addShare()
        }
    }


    /**
     * 作为路人
     */
    private fun initOtherOperation() {
        addCollection()
        addSee()
        addReport()
        addCopyAddress()
        if (!isList) {
            addShare()
        }
    }

    private fun addShare() {
        operationHelper.add(Operation.SHARE_WX)
        operationHelper.add(Operation.SHARE_TIMELINE)
    }

    /**
     * 收藏动态
     */
    private fun addCollection() {
        // Offers the opposite of the current star state, so a starred topic offers un-collect.
        if (bean.isStar()) {
            operationHelper.add(Operation.UN_COLLECTION)
        } else {
            operationHelper.add(Operation.COLLECTION)
        }
    }

    /**
     * 隐藏
     */
    private fun addPostHide(){
        operationHelper.add(Operation.POST_HIDE)
    }
    /**
     * 禁言/解除禁言
     */
    private fun addForbid() {
        // Users are never offered muting themselves. Otherwise isBan chooses between lifting and
        // applying the mute.
        if (isTopicMine) {
            return
        }
        if (isBan) {
            operationHelper.add(Operation.UN_FORBID)
        } else {
            operationHelper.add(Operation.FORBID)
        }
    }

    /**
     * 不看Ta
     */
    private fun addSee() {
        if (isFollow){
            return
        }
        if (isTopicMine) {
            return
        }
        // Left out when the bean's listType, as a string, equals the GuanZhu tab value. isShield
        // true means the author is already hidden, so SEE is offered to undo it.
        if (bean != null && !TextUtils.equals(bean.listType.toString(),Records.PT3AllTabname.GuanZhu.value)) {
            if (isShield) {
                operationHelper?.add(Operation.SEE)
            } else {
                operationHelper?.add(Operation.UN_SEE)
            }
        }
    }
    /**
     * 举报
     */
    private fun addReport() {
        // News items get no report entry.
        if (bean != null && !bean.isNews()) {
            operationHelper?.add(Operation.REPORT)
        }
    }

    /**
     * 复制地址
     */
    private fun addCopyAddress() {
        if (operationHelper != null) {
            operationHelper.add(Operation.COPY_ADDRESS)
        }
    }


    /**
     * 话题置顶/取消置顶
     */
    private fun addTopicTop() {
        // Only topics attached to a subject can be pinned. isTop is read from the bean in
        // init(result) and is not re-read by refresh.
        if (bean != null && bean.subject != null ) {
            if (isTop) {
                operationHelper?.add(Operation.UN_TOPIC_TOP)
            } else {
                operationHelper?.add(Operation.TOPIC_TOP)
            }
        }
    }


    /**
     * 选为精品/取消精品
     */
    private fun addFeatured() {
        if (topSel) {
            operationHelper?.add(Operation.UN_FEATURED)
        } else {
            operationHelper?.add(Operation.FEATURED)
        }
    }

    /**
     * 在话题中屏蔽
     */
    private fun addTopicShield() {
        operationHelper?.add(Operation.TOPIC_SHIELD)
    }

    /**
     * 屏蔽圈子
     */
    private fun addSpaceShield() {
        val space: Space? = bean.space
        // A space id of 0 is treated like no space, so neither space shield nor announcement is
        // offered for it.
        if (space != null && space.id != 0) {
            operationHelper?.add(Operation.SPACE_SHIELD)
        }
    }

    private fun addAnnouncement() {
        val space: Space? = bean.space
        if (space != null && space.id != 0) {
            if (isNoticeInSpace) {
                operationHelper?.add(Operation.UN_ANNOUNCEMENT)
            } else {
                operationHelper?.add(Operation.ANNOUNCEMENT)
            }
        }
    }

    /**
     * 编辑
     */
    private fun addEdit() {
        if (bean != null && !bean.isNews() && isTopicMine) {
            operationHelper?.add(Operation.EDIT)
        }
    }


    /**
     * 公开
     */
    private fun addPublic() {
        if (bean != null && !bean.isNews() && isTopicMine) {
            val showType: Int? = bean.show_type
            // Together with addPrivate, at most one of the two entries appears, because show_type
            // 0 and 1 exclude each other. topic_type 6 gets neither entry.
            if (showType != null && showType == 0) {
                if(bean.topic_type!=6){
                    operationHelper.add(Operation.PUBLIC)
                }
            }
        }
    }

    /**
     * 私密
     */
    private fun addPrivate() {
        if (bean != null && !bean.isNews() && isTopicMine) {
            val showType: Int? = bean.show_type
            if (showType != null && showType == 1) {
                if(bean.topic_type!=6){
                    operationHelper?.add(Operation.PRIVATE)
                }
            }
        }
    }

    /**
     * 删除
     */
    private fun addDelete() {
        operationHelper.add(Operation.DELETE)
    }

    /**
     * 转出
     */
    private fun addShearDynamic() {
        operationHelper?.add(Operation.SHEAR_DYNAMIC)
    }

    private fun isTopicMine(userId: String): Boolean {
        if (TextUtils.isEmpty(selfUserId)){
            return false
        }
        return TextUtils.equals(userId, selfUserId)
    }

    /**
     * Writes only to stringResultBean, so isBan keeps its old value until init(result) runs again.
     * If no result was ever given, the write is skipped but the toast still shows.
     */
    fun ban(status :Boolean){
        stringResultBean?.is_ban = status
        ToastUtils.showShort("操作成功")
    }

    fun see(status :Boolean){
        stringResultBean?.is_shield = status
        ToastUtils.showShort("操作成功")
    }

    fun featured(status :Boolean){
        stringResultBean?.is_top_selected = status
        ToastUtils.showShort("操作成功")
    }

    fun spaceShield(){
        UMUtils.event(RecordUtils.V3ClkComSpaceCellMoreBlock())
        // Creates the hide settings on first use and keeps any flags already set, then stores the
        // object back on the bean.
        var hideJson = bean.hide_json
        if (hideJson == null){
            hideJson = HideJson()
        }
        hideJson.space_hot = true
        bean.hide_json = hideJson
        ToastUtils.showShort("操作成功")
    }

    fun topicShield(){
        var hideJson = bean.hide_json
        if (hideJson == null){
            hideJson = HideJson()
        }
        hideJson.subject_hot = true
        bean.hide_json = hideJson
        ToastUtils.showShort("操作成功")
    }

    fun delete(){
        UMUtils.onEvent(cxt, UMParams.v1_clk_com_topicdetail_delete)
        ToastUtils.showShort("删除成功～")
        // Listeners receive the topic id as a string so they can remove the matching row.
        EventBus.getDefault().post(Event.RemoveAdapterEvent(bean.id.toString()))
        //删除说说、帖子关闭当前页面
        var currentActivity = ActivityManager.getInstance().currentActivity()
        // The current page is closed unless its class simple name is HomeActivity or
        // KYUserDetailAct, so those two screens stay open after a delete.
        if (!TextUtils.equals(currentActivity.javaClass.simpleName, "HomeActivity")&&!TextUtils.equals(currentActivity.javaClass.simpleName, "KYUserDetailAct")) {
            ActivityManager.getInstance().finishActivity(currentActivity)
        }
    }

    fun postHide(){
        var hideJson = bean.hide_json
        if (hideJson == null){
            hideJson = HideJson()
        }
        hideJson?.recommend = true
        bean.hide_json = hideJson
        ToastUtils.showShort("已在广场隐藏")
        // Posts the same removal event as delete but leaves the current page open.
        EventBus.getDefault().post(Event.RemoveAdapterEvent(bean.id.toString()))
    }

    /**
     * star, topicTop and topicShow write straight to the bean without rebuilding the menu. refresh
     * or init must be called for the list to change.
     */
    fun star(status:Int){
        bean.is_star = status
    }

    fun topicTop(status:Int){
        bean.top = status
        ToastUtils.showShort("操作成功")
    }

    fun noticeInSpace(status :Boolean){
        stringResultBean?.is_notice_in_space = status
        ToastUtils.showShort("操作成功")
    }

    fun topicShow(status:Int){
        // For the toast, 1 means public and any other value means private. addPublic offers PUBLIC
        // only from show_type 0.
        bean.show_type = status
        // 1：公开
        if (status == 1){
            ToastUtils.showShort("动态已设为公开~")
        }
        else{
            ToastUtils.showShort("动态已设为私密~")
        }
    }

    /**
     * Assigned only in init(result). Reading it earlier, through refresh or any add method, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var operationHelper: OperationHelper
}
