/*
 * Runs the actions of a topic's menu for the TopicDetailItemBean it holds: favouriting, hiding,
 * shielding, deleting, muting the author, featuring, pinning, notices, visibility, copying,
 * reporting and editing. Server requests are sent either at once or after a NormalMsgDialog
 * confirmation, each with its own MHttpCallBack taken from backAny.setType. That callback parses
 * the reply and, on success, calls MoreHttpCallBack.success, then the method matching its
 * operation type, then mDismiss. The host's MoreHttpCallBack is shared by the presenter and every
 * callback it creates, and isBan is shared state read when a mute reply arrives.
 */
package com.dalnotra.kotlin.presenter

import android.content.Context
import android.content.Intent
import com.dalnotra.kotlin.commom.NetApi
import com.dalnotra.kotlin.commom.enums.EDynamicBizType
import com.dalnotra.kotlin.entity.bean.StatusAnyBean
import com.dalnotra.kotlin.entity.bean.community.BizContent
import com.dalnotra.kotlin.entity.bean.community.TopicDetailItemBean
import com.dalnotra.kotlin.http.api.KYCommunityApi
import com.blankj.utilcode.util.ClipboardUtils
import com.dalnotra.kotlin.utils.CollectionUtil
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.MyObserver
import com.dalnotra.kotlin.utils.SPUtils
import com.dalnotra.kotlin.utils.ToastUtils
import com.dalnotra.kotlin.utils.applySchedulers
import com.dalnotra.kotlin.utils.more.Operation
import com.dalnotra.kotlin.view.activity.commonReport.bean.KYCommonReportType
import com.dalnotra.kotlin.view.activity.commonReport.view.activity.KYCommonReportAct
import com.dalnotra.kotlin.widget.dialog.NormalMsgDialog
import com.kotlin.net.callback.HttpCallBack
import io.reactivex.Observable
import kotlin.jvm.internal.Ref

/**
 * Presenter for a topic's "more" menu. All requests except httpSetting and copy report back
 * through a callback made by backAny.setType, which carries that request's own operation type.
 */
class MoreHttpPresenter(cxt: Context, bean: TopicDetailItemBean, callback: MoreHttpCallBack) {
    var cxt: Context
    var bean: TopicDetailItemBean
    var callback: MoreHttpCallBack?
    var backAny: MHttpCallBack
    /**
     * Last value passed to httpForbid; MHttpCallBack reads it when the mute reply arrives, not
     * when the request was sent, so it reflects whatever the latest call stored.
     */
    var isBan = false

    //设置
    fun httpSetting(back: HttpCallBack) {
        // Sends topic id, author id and space id; the caller's back handles the reply alone.
        KYCommunityApi.HttpHomeApi.HttpSetting(bean.id.toString(), bean.user_id.toString(), bean.space_id.toString()).request(back)
    }

    //取消收藏
    fun httpTopicUnStar() {
        KYCommunityApi.HttpHomeApi.HttpTopicUnStar(bean.id.toString()).request(backAny.setType(Operation.UN_COLLECTION.key))
    }

    //收藏
    fun httpTopicStar() {
        KYCommunityApi.HttpHomeApi.HttpTopicStar(bean.id.toString()).request(backAny.setType(Operation.COLLECTION.key))
    }

    //帖子隐藏
    fun httpPostHide() {
        // Nothing is sent unless the right button is pressed, since the left button's handler is
        // empty. The request is HttpTopicChangeBanStatus with status 1; httpTopicBan and
        // httpSpaceBan use the same call with 2 and 3.
        NormalMsgDialog(cxt)
                .setTtitle("是否在广场隐藏？")
                .setLeftButtonInfo("否") { _, _ -> }
                .setRightButtonInfo("是") { _, _ ->
                    KYCommunityApi.HttpHomeApi.HttpTopicChangeBanStatus(bean.id.toString(), 1)
                            .request(backAny.setType(Operation.POST_HIDE.key))
                }
                .show()
    }

    //复制
    fun copy() {
        // Copies the share URL built from TOPIC_SHARE plus the id, for example id 42 gives
        // TOPIC_SHARE followed by "?id=42".
        ClipboardUtils.copyText(NetApi.getInstance().TOPIC_SHARE + "?id=" + bean.id)
        // backAny.callback was copied from the presenter's callback at construction, so this
        // reaches the same host as the next line.
        backAny.callback?.copy()
        callback?.mDismiss()

        // Records the share on the server after the menu is dismissed; the empty success handler
        // means the reply changes nothing here.
        KYCommunityApi.HttpHomeApi.TopicShareImpl(bean.id.toString())
                .request(object : HttpCallBack() {
                    override fun onRequestSuccess(json: String?) {}
                })
    }

    //删除
    fun httpDelete() {
        val tip: String
        // topic_type 4 picks the question prompt, 5 the answer prompt, any other value the generic
        // dynamic prompt.
        tip = when (bean.topic_type) {
            4 -> "确认删除此条提问？"
            5 -> "确认删除此条回答？"
            else -> "确认删除此条动态吗？"
        }
        NormalMsgDialog(cxt)
                .setTtitle(tip)
                .setLeftButtonInfo("取消") { _, _ -> }
                .setRightButtonInfo("删除") { _, _ ->
                    httpTopicDel()
                }
                .show()
    }

    //gotoEdit
    fun edit() {

        // Status 4 blocks editing with a toast and leaves the menu open.
        if (bean.status == 4) {
            ToastUtils.showShort("此内容正在审核")
            return
        }

        val list = bean.biz_content
        val isOpus = Ref.BooleanRef()
        // An empty or absent content list returns without dismissing or calling edit.
        if (CollectionUtil.isEmpty(list)) return

        // Emits each content item and keeps only type 2 items; isOpus becomes true on the first
        // one reaching onNext. A Ref.BooleanRef lets the anonymous observer set a flag this method
        // shares.
        Observable.fromIterable(list)
                .compose(applySchedulers())
                .filter { it.type == 2 }

                .subscribe(object : MyObserver<BizContent>() {
                    // Runs after all items are emitted, so the decision sees the whole list: any
                    // type 2 item opens ReplyTopicAct in edit mode with the topic id, otherwise
                    // the host's edit handles it; both paths then dismiss.
                    override fun onComplete() {
                        super.onComplete()
                        if (isOpus.element) {

                            //编辑作品
                            val intent = Intent()
                            // Only the extras bundle of this Intent is passed on to JumpUtil.jump.
                            intent.putExtra("isEdit", true)
                            intent.putExtra("id", bean.id.toString())

                            JumpUtil.jump(cxt, "cc.velnomex.kymeditation.fennotra.view.activities.community.ReplyTopicAct", intent.extras)
                        } else {
                            //编辑动态
                            callback?.edit()
                        }
                        callback?.mDismiss()
                    }

                    override fun onNext(bizContent: BizContent) {
                        super.onNext(bizContent)
                        isOpus.element = true
                    }
                })
    }

    //禁言
    fun httpForbid(isBan: Boolean) {
        // Stored before the request so the reply can report the new state: isBan true sends allow
        // "0" and the reply calls forbid(false); false sends "1" and the reply calls forbid(true).
        this.isBan = isBan
        val allow = if (isBan) "0" else "1"
        KYCommunityApi.HttpHomeApi.HttpUserAllowSay(bean.user_id.toString(), allow).request(backAny.setType(Operation.FORBID.key))
    }

    /**
     * Reached only through the confirmation in httpDelete.
     */
    private fun httpTopicDel() {
        KYCommunityApi.HttpHomeApi.HttpTopicDelete(bean.id.toString()).request(backAny.setType(Operation.DELETE.key))
    }

    /**
     * Shield calls act on the author's user id, not the topic; removing reports SEE and adding
     * reports UN_SEE.
     */
    fun httpShieldRemove() {
        KYCommunityApi.HttpHomeApi.HttpShieldRemove(bean.user_id.toString()).request(backAny.setType(Operation.SEE.key))
    }

    fun httpShieldAdd() {
        KYCommunityApi.HttpHomeApi.HttpShieldAdd(bean.user_id.toString()).request(backAny.setType(Operation.UN_SEE.key))
    }

    /**
     * Featured and unfeatured differ only in the flag string "1" or "0".
     */
    fun httpFeatured() {
        KYCommunityApi.HttpHomeApi.HttpTopicTopSelected(bean.id.toString(), "1").request(backAny.setType(Operation.FEATURED.key))
    }

    fun httpUnFeatured() {
        KYCommunityApi.HttpHomeApi.HttpTopicTopSelected(bean.id.toString(), "0").request(backAny.setType(Operation.UN_FEATURED.key))
    }

    //Space屏蔽
    fun httpSpaceBan() {
        val hideJson = bean.hide_json
        // A null hide_json does not block; only space_hot true stops with a toast before any
        // dialog.
        if (hideJson != null && hideJson.space_hot == true) {
            ToastUtils.showShort("已屏蔽")
            return
        }
        NormalMsgDialog(cxt)
                .setTtitle("是否在Space内屏蔽？")
                .setLeftButtonInfo("否") { _, _ -> }
                .setRightButtonInfo("是") { _, _ ->
                    // a space id of 0 is not shielded
                    if (bean.space?.id != 0) {
                        // A null space makes bean.space?.id null, which is not 0, so the request
                        // is sent in that case as well.
                        KYCommunityApi.HttpHomeApi.HttpTopicChangeBanStatus(bean.id.toString(), 3)
                                .request(backAny.setType(Operation.SPACE_SHIELD.key))
                    }
                }
                .show()
    }

    //话题屏蔽
    fun httpTopicBan() {
        val hideJson = bean.hide_json
        // Same guard as httpSpaceBan, but on subject_hot.
        if (hideJson != null && hideJson.subject_hot == true) {
            ToastUtils.showShort("已屏蔽")
            return
        }
        NormalMsgDialog(cxt)
                .setTtitle("是否在话题内屏蔽？")
                .setLeftButtonInfo("否") { _, _ -> }
                .setRightButtonInfo("是") { _, _ ->
                    KYCommunityApi.HttpHomeApi.HttpTopicChangeBanStatus(bean.id.toString(), 2).request(backAny.setType(Operation.TOPIC_SHIELD.key))
                }
                .show()
    }

    fun httpSpaceChangeNotice() {
        // Notice flag "1" sets and "0" clears; both use the topic id.
        KYCommunityApi.HttpHomeApi.HttpSpaceChangeNotice(bean.id.toString(), "1").request(backAny.setType(Operation.ANNOUNCEMENT.key))
    }

    fun httpUnSpaceChangeNotice() {
        KYCommunityApi.HttpHomeApi.HttpSpaceChangeNotice(bean.id.toString(), "0").request(backAny.setType(Operation.UN_ANNOUNCEMENT.key))
    }

    fun httpTopicTop() {
        // The pin flag is an Int here, 1 to pin and 0 to unpin.
        KYCommunityApi.HttpHomeApi.HttpTopicTop(bean.id.toString(), 1).request(backAny.setType(Operation.TOPIC_TOP.key))
    }


    fun httpUnTopicTop() {
        KYCommunityApi.HttpHomeApi.HttpTopicTop(bean.id.toString(), 0).request(backAny.setType(Operation.UN_TOPIC_TOP.key))
    }

    fun public_() {

        // HttpTopicShow with 1 reports PUBLIC; private_ sends 0 and reports PRIVATE.
        KYCommunityApi.HttpHomeApi.HttpTopicShow(bean.id.toString(), 1).request(backAny.setType(Operation.PUBLIC.key))

    }

    fun private_() {
        KYCommunityApi.HttpHomeApi.HttpTopicShow(bean.id.toString(), 0).request(backAny.setType(Operation.PRIVATE.key))
    }


    fun report() {
        // Opens the report screen for the topic id as a discussion report; no request is made
        // here, and report then mDismiss follow at once.
        KYCommonReportAct.jump(cxt, bean.id.toString(), KYCommonReportType.ReportDiscuss)
        callback?.report()
        callback?.mDismiss()
    }

    //编辑动态：带上计划、话题和业务类型信息跳转
    fun toAddDynamicAct(id: String) {
        val intent = Intent()
        val isAddPlan = SPUtils.getBoolean("isAddPlan", false)
        // With a saved plan flag, addType 3 and the saved planId are sent; otherwise addType 1 and
        // no planId.
        if (isAddPlan) {
            intent.putExtra("planId", SPUtils.getString("planId"))
            intent.putExtra("addType", 3)
        } else {
            intent.putExtra("addType", 1)
        }
        intent.putExtra("isAddPlan", isAddPlan)
        intent.putExtra("id", id)
        val subject = bean.subject
        // subjectId and name are only added when the topic has a subject.
        if (subject != null) {
            intent.putExtra("subjectId", subject.id)
            intent.putExtra("name", subject.title)
        }
        intent.putExtra("isEdit", true)
        var bizType = -1
        // A stored biz type of 0 or the AUDIO_UTILS key becomes -1 and biz_id is overwritten with
        // an empty string; any other stored value, including the default -1 when none was saved,
        // passes through with the saved biz_id. Example: saved 0 gives biz_type -1 and biz_id "".
        val savedBizType = SPUtils.getInt("biz_type", -1)
        intent.putExtra("biz_id", SPUtils.getString("biz_id"))
        if (savedBizType != 0 && savedBizType != EDynamicBizType.AUDIO_UTILS.key) {
            bizType = savedBizType
        } else {
            intent.putExtra("biz_id", "")
        }
        intent.putExtra("biz_type", bizType)
        // The biz keys are cleared before the jump and isAddPlan after it, so the next call starts
        // from defaults unless they are saved again.
        SPUtils.clear("biz_type")
        SPUtils.clear("biz_id")
        JumpUtil.jump(cxt, "cc.velnomex.kymeditation.fennotra.view.activities.community.AddDynamicAct", intent.extras)
        SPUtils.clear("isAddPlan")
    }


    /**
     * Host side of the menu: success is called before the type-specific method on every successful
     * reply and mDismiss after it; copy, edit and report also call mDismiss directly.
     */
    interface MoreHttpCallBack {
        fun success(json: String?)
        fun delete()
        fun topicUnStar()
        fun topicStar()
        fun forbid(isBan: Boolean)
        fun unSee()
        fun see()
        fun featured()
        fun unFeatured()
        fun mDismiss()
        fun edit()
        fun report()
        fun copy()
        fun postHide()
        fun spaceShield()
        fun topicShield()
        fun announcement()
        fun unAnnouncement()
        fun topicTop()
        fun unTopicTop()

        fun public_()

        fun private_()
    }

    open class MHttpCallBack(var pre: MoreHttpPresenter)
        : HttpCallBack() {

        /**
         * Copied once at construction; replacing the presenter's callback later does not update an
         * existing MHttpCallBack.
         */
        var callback: MoreHttpCallBack? = pre.callback

        /**
         * 0 until setType runs; backAny keeps the most recent type set on it.
         */
        var type = 0

        /**
         * Sets the operation type and returns a separate instance that dispatches on it, so a
         * request still waiting for a reply keeps its own type.
         */
        fun setType(type: Int): MHttpCallBack {
            this.type = type
            // The copy shares pre and callback, so every copy reports to the same host and reads
            // the same isBan.
            val back = MHttpCallBack(pre)
            back.callback = callback
            back.type = type
            return back
        }

        override fun onRequestSuccess(json: String?) {
            // A reply that parses to null ends here with no callback.
            val bean = gson.fromJson(json, StatusAnyBean::class.java) ?: return
            // A reply with isSuc false calls nothing, not even mDismiss, so the menu stays open.
            if (bean.isSuc) {
                callback?.success(json)
                // A type matching no branch still gets success and mDismiss.
                when (type) {
                    Operation.UN_COLLECTION.key -> callback?.topicUnStar()      //取消收藏
                    Operation.COLLECTION.key -> callback?.topicStar()         //收藏
                    Operation.DELETE.key -> callback?.delete()           //删除
                    // Reads pre.isBan at reply time; see httpForbid for how the value maps.
                    Operation.FORBID.key -> callback?.forbid(!pre.isBan)      //禁言
                    Operation.UN_SEE.key -> callback?.unSee()           //屏蔽
                    Operation.SEE.key -> callback?.see()              //取消屏蔽
                    Operation.POST_HIDE.key -> callback?.postHide()         //帖子隐藏
                    Operation.FEATURED.key -> callback?.featured()         //设置精选
                    Operation.UN_FEATURED.key -> callback?.unFeatured()       //取消精选
                    Operation.SPACE_SHIELD.key -> callback?.spaceShield()     //space 内屏蔽
                    Operation.TOPIC_SHIELD.key -> callback?.topicShield()     //话题内屏蔽
                    Operation.ANNOUNCEMENT.key -> callback?.announcement()      //设置公告
                    Operation.UN_ANNOUNCEMENT.key -> callback?.unAnnouncement()    //取消公告
                    Operation.TOPIC_TOP.key -> callback?.topicTop()         //设置话题置顶
                    Operation.UN_TOPIC_TOP.key -> callback?.unTopicTop()       //取消话题置顶
                    Operation.PUBLIC.key -> callback?.public_()            //公开
                    Operation.PRIVATE.key -> callback?.private_()       //私有
                }
                callback?.mDismiss()
            }
        }
    }

    init {
        this.cxt = cxt
        this.bean = bean
        this.callback = callback
        // Must follow the callback assignment, since MHttpCallBack copies pre.callback when it is
        // constructed.
        backAny = MHttpCallBack(this)
    }
}
