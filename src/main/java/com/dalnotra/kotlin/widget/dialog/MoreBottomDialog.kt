/*
 * Shows a bottom sheet of actions for one community post. It fetches the post detail by id, parses
 * it with Gson into a DynamicBean, and builds two presenters from the result: MoreAddUIPresenter
 * decides which OperationItems appear, and MoreHttpPresenter carries each one out over the
 * network. The action list comes either from the caller (showDiyDialog) or from a settings request
 * made by the http presenter (showDialog); in both paths the presenters must exist before
 * initAdapter runs, because the adapter reads preAddUI.operationHelper and its click handlers call
 * preHttp. Results come back through MoreHttpCallBack, which forwards them to the UI presenter,
 * while share items post an Event.Share on the default EventBus using the fields that setShareData
 * filled.
 */
package com.dalnotra.kotlin.widget.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView

import com.dalnotra.kotlin.R
import com.dalnotra.kotlin.commom.NetApi
import com.dalnotra.kotlin.commom.enums.EDynamicBizType
import com.dalnotra.kotlin.commom.enums.Records
import com.dalnotra.kotlin.commom.eventbus.Event
import com.dalnotra.kotlin.entity.bean.StatusStringBean
import com.dalnotra.kotlin.entity.bean.StatusStringResultBean
import com.dalnotra.kotlin.entity.bean.community.DynamicBean
import com.dalnotra.kotlin.entity.bean.community.TopicDetailItemBean
import com.dalnotra.kotlin.http.api.KYCommunityApi
import com.dalnotra.kotlin.presenter.MoreAddUIPresenter
import com.dalnotra.kotlin.presenter.MoreHttpPresenter
import com.dalnotra.kotlin.user.UserUtils
import com.dalnotra.kotlin.utils.CollectionUtil
import com.dalnotra.kotlin.utils.CommunityUtils
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.MyObserver
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.applySchedulers
import com.dalnotra.kotlin.utils.getNavStr
import com.dalnotra.kotlin.utils.more.Operation
import com.dalnotra.kotlin.utils.more.OperationHelper
import com.dalnotra.kotlin.utils.more.OperationItem
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView
import com.kotlin.net.callback.HttpCallBack
import com.kotlin.ui.widget.dialog.BottomDialog

import io.reactivex.Observable

import org.greenrobot.eventbus.EventBus

/**
 * Callers set isList, isFollow, pageName and detailResult before calling showDialog or
 * showDiyDialog, because the presenters copy those values only when they are built inside the
 * detail response.
 */
class MoreBottomDialog(context: Context) : BottomDialog(context, R.style.fitWindow),
    DialogInterface.OnCancelListener {
    /**
     * Copied into preAddUI.isList by initMoreAddUIPresenter, so a change made after the detail
     * request has succeeded does not reach the presenter until the next fetch.
     */
    var isList: Boolean = false
    var isFollow: Boolean = false
    /**
     * Assigned from the detail response before either presenter is built; being lateinit, any read
     * before a showDialog or showDiyDialog request succeeds throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bean: TopicDetailItemBean
    lateinit var preAddUI: MoreAddUIPresenter
    lateinit var preHttp: MoreHttpPresenter
    /**
     * Holds the last non-null json handed to MoreHttpCallBack.success; a null response leaves the
     * previous value in place.
     */
    var result: String = ""
    /**
     * Null until initAdapter runs, which is why mDismiss refreshes it through a safe call.
     */
    var adapter: BaseRecyclerAdapter<OperationItem>? = null
    /**
     * Passed to getNavStr and to every tracking record built here, for both interaction events and
     * share events.
     */
    var pageName: Records.PTCommunityPage? = null
    /**
     * Read only by the report callback; no setter is shown, so callers assign it directly.
     */
    var ptCommunityPage: Records.PTCommunityComplaintEntrancePag? = null
    /**
     * The four share fields are filled by setShareData and sent unchanged in Event.Share; they
     * stay empty strings until then.
     */
    var shareTitle:String = ""
    var shareSub:String = ""
    var shareUrl:String = ""
    var shareImage:String = ""
    /**
     * Sole source of the post fields sent by event(), kept apart from bean; when it is null,
     * detailResult?.id.toString() yields the text "null".
     */
    var detailResult: TopicDetailItemBean? =
        null

    /**
     * Both the llClose button and a cancel gesture route to dismiss, so there is a single closing
     * path.
     */
    init {
        setContentView(R.layout.bottom_more_dialog)
        findViewById<LinearLayout>(R.id.llClose)
            .setOnClickListener(View.OnClickListener {
                dismiss()
            })
        setOnCancelListener(this)
    }

    /**
     * Registered as the cancel listener in init, so a back press or outside tap also goes through
     * dismiss.
     */
    override fun onCancel(dialog: DialogInterface?) {
        dismiss()
    }

    /**
     * Returns before any request when id is null or the caller's list is empty; otherwise the
     * dialog shows exactly the caller's operations instead of the server-provided set.
     */
    fun showDiyDialog(id: Int?, list: List<Operation>) {
        if (id == null || CollectionUtil.isEmpty(list)) {
            return
        }
        // Only onRequestSuccess is overridden here, so the dialog is built and shown only from a
        // successful detail response.
        KYCommunityApi.HttpHomeApi.DynamicDetailImpl(id).request(object : HttpCallBack() {
            override fun onRequestSuccess(json: String?) {
                val bean: DynamicBean =
                    gson.fromJson<DynamicBean>(json, DynamicBean::class.java)
                // bean must be assigned before the presenters are created, since both take it in
                // their constructors.
                this@MoreBottomDialog.bean = bean.result
                initMoreAddUIPresenter()
                initMoreHttpPresenter()
                setShareData()
                // Emits the caller's operations in list order; the adapter is built and the dialog
                // shown only in onComplete, after every operation has been added to the helper.
                Observable.fromIterable(list)
                    .compose(applySchedulers())
                    .subscribe(object : MyObserver<Operation>() {
                        override fun onComplete() {
                            super.onComplete()
                            initAdapter()
                            show()
                        }

                        override fun onNext(t: Operation) {
                            super.onNext(t)
                            // operationHelper was assigned in initMoreAddUIPresenter a few lines
                            // earlier, so the safe call finds a helper here.
                            preAddUI.operationHelper?.add(t)
                        }
                    })
            }
        })

    }

    /**
     * A null id does nothing. Here the action list comes from the server: after the detail loads,
     * httpSetting fetches a StatusStringBean whose result is passed to preAddUI.init to fill the
     * helper.
     */
    fun showDialog(id: Int?) {
        id?.let {
            KYCommunityApi.HttpHomeApi.DynamicDetailImpl(id).request(object :
                HttpCallBack(null) {
                override fun onRequestSuccess(json: String?) {
                    val bean: DynamicBean =
                        gson.fromJson<DynamicBean>(json, DynamicBean::class.java)
                    this@MoreBottomDialog.bean = bean.result
                    initMoreAddUIPresenter()//初始化view控制类
                    initMoreHttpPresenter()//初始化接口请求类
                    setShareData()//设置分享内容
                    // Needs preHttp, so this call has to come after initMoreHttpPresenter.
                    preHttp.httpSetting(object : HttpCallBack(null) {//获取ui
                        override fun onRequestSuccess(json: String?) {
                            json?.let {
                                val statusStringBean: StatusStringBean =
                                    gson.fromJson<StatusStringBean>(
                                        json,
                                        StatusStringBean::class.java
                                    )
                                val init: StatusStringResultBean? = statusStringBean.result
                                // When the settings response has no result, neither the adapter
                                // nor the dialog is created.
                                init?.let {
                                    preAddUI.init(it)
                                    initAdapter()
                                    show()
                                }
                            }
                        }
                    })
                }
            })
        }

    }

    /**
     * Builds the share payload from bean. The URL is TOPIC_SHARE + "?id=" + id, so id 42 gives
     * ".../?id=42". The title comes from biz_content entries whose type equals
     * EDynamicBizType.DYNAMIC.key; a later match overwrites an earlier one, and with no match the
     * title keeps its previous value.
     */
    fun setShareData() {
        bean?.let {
            shareImage = bean.image.toString()
            shareSub = (bean?.user?.nickname).toString() +"的月食动态"
            shareUrl = NetApi.getInstance().TOPIC_SHARE + "?id=" + bean.id
            val biz_content = bean?.biz_content
            biz_content?.let {
                for (biz_content in biz_content) {
                    if (biz_content.type != null && biz_content.type == EDynamicBizType.DYNAMIC.key
                    ) {
                        shareTitle = biz_content.data.toString() + ""
                    }
                }
            }

        }
    }

    /**
     * 事件回调方法
     */
    fun initMoreHttpPresenter() {
        // Maps each MoreHttpPresenter outcome onto a UI presenter change. Paired callbacks pass
        // true/false or 1/0, for example topicTop passes 1 and unTopicTop passes 0.
        preHttp = MoreHttpPresenter(context, bean, object : MoreHttpPresenter.MoreHttpCallBack {
            override fun success(json: String?) {
                json?.let { result = json }
            }

            // Closes the sheet, then refreshes the UI presenter with bean and notifies the
            // adapter, so the items reflect the changed post state the next time the sheet is
            // shown.
            override fun mDismiss() {
                dismiss()
                preAddUI.refresh(bean)
                adapter?.notifyDataSetChanged()
            }

            override fun delete() {
                preAddUI.delete()
            }

            // Hands the post id, as a string, to the presenter to open the editing screen.
            override fun edit() {
                preHttp.toAddDynamicAct(bean.id.toString())
            }

            override fun forbid(isBan: Boolean) {
                preAddUI.ban(isBan)
            }

            // see() passes false and unSee() passes true to preAddUI.see.
            override fun see() {
                preAddUI.see(false)
            }

            override fun unSee() {
                preAddUI.see(true)
            }

            override fun featured() {
                preAddUI.featured(true)
            }

            override fun unFeatured() {
                preAddUI.featured(false)
            }

            override fun spaceShield() {
                preAddUI.spaceShield()
            }

            override fun topicShield() {
                preAddUI.topicShield()
            }

            override fun announcement() {
                preAddUI.noticeInSpace(true)
            }

            override fun unAnnouncement() {
                preAddUI.noticeInSpace(false)
            }

            override fun topicTop() {
                preAddUI.topicTop(1)
            }

            override fun unTopicTop() {
                preAddUI.topicTop(0)
            }

            // public_ passes 1 and private_ passes 0 to topicShow; topicStar and topicUnStar
            // follow the same 1/0 pattern for star.
            override fun public_() {
                preAddUI.topicShow(1)
            }

            override fun private_() {
                preAddUI.topicShow(0)
            }

            override fun copy() {
            }

            override fun topicStar() {//收藏
                preAddUI.star(1)
            }

            override fun topicUnStar() {//取消收藏
                preAddUI.star(0)
            }

            override fun postHide() {//屏蔽
                preAddUI.postHide()
            }

            // Only logs the complaint-entrance event, built from ptCommunityPage and the nav
            // string for pageName.
            override fun report() {
                UMUtils.event(
                    RecordUtils.CommunityComplaintEntranceClick(
                        ptCommunityPage,
                        getNavStr(pageName)
                    )
                )
            }
        })
    }

    /**
     * ui样式控制
     */
    fun initMoreAddUIPresenter() {
        // Built with the post and the current user id. The helper must be assigned before
        // operations are added or init is called, since both paths write into it.
        preAddUI = MoreAddUIPresenter(context, bean, UserUtils.selfUserId)
        //先创建operationHelper
        preAddUI.operationHelper = OperationHelper.newInstance()
        //是否是列表入口
        preAddUI.isList = isList
        //是否是关注
        preAddUI.isFollow = isFollow
    }

    /**
     * Creates an adapter bound to bottom_more_dialog_item, fills it from the helper's
     * operationItems and sets the grid column count from the item total. It must run after both
     * presenters exist.
     */
    fun initAdapter() {
        adapter = object : BaseRecyclerAdapter<OperationItem>(context) {
            override fun onCreateViewLayoutID(viewType: Int): Int {
                return R.layout.bottom_more_dialog_item
            }

            override fun onBindViewHolder(baseHolder: BaseViewHolder, position: Int) {
                val operationItem = mList[position]
                ImageLoader.load(
                    context,
                    operationItem.iconId,
                    baseHolder.get<View>(R.id.iv) as AppCompatImageView
                )
                baseHolder.setText(R.id.tv, operationItem.operation?.value)
                // Horizontal padding depends on the total item count: 2 items get dp_4 on each
                // side, and 3 or 4 items get dp_14. With 1 item or 5 and more, no padding is set
                // here. The adapter field is already assigned by the time rows are bound.
                if (adapter?.itemCount == 2) {
                    (baseHolder[R.id.linearLayout] as LinearLayout).setPadding(
                        context.resources.getDimensionPixelOffset(R.dimen.dp_4), 0,
                        context.resources.getDimensionPixelOffset(R.dimen.dp_4), 0
                    )
                } else if (adapter != null && adapter?.itemCount == 3) {
                    (baseHolder[R.id.linearLayout] as LinearLayout).setPadding(
                        context.resources.getDimensionPixelOffset(R.dimen.dp_14), 0,
                        context.resources.getDimensionPixelOffset(R.dimen.dp_14), 0
                    )
                }  else if (adapter != null && adapter?.getItemCount() == 4) {
                    (baseHolder[R.id.linearLayout] as LinearLayout).setPadding(
                        context.getResources().getDimensionPixelOffset(R.dimen.dp_14), 0,
                        context.getResources().getDimensionPixelOffset(R.dimen.dp_14), 0
                    )
                }
                (baseHolder[R.id.ll] as LinearLayout)
                    .setOnClickListener(View.OnClickListener {
                        // Dispatches on the tapped item's operation. Most branches call one
                        // preHttp method, and many also log an interaction event. The "first" flag
                        // is read from CommunityUtils before the matching notFirst call clears it,
                        // so only the first use is reported as true; swapping the two calls would
                        // always report false.
                        when (operationItem.operation) {
                            Operation.COLLECTION -> {//收藏
                                preHttp.httpTopicStar()
                                event(
                                    CommunityUtils.isFirstCollecton(),
                                    Records.PTShequInteractType.ShouCang
                                )
                                CommunityUtils.notFirstCollecton()
                            }
                            Operation.UN_COLLECTION -> { //取消收藏
                                preHttp.httpTopicUnStar()
                                event(
                                    CommunityUtils.isFirstUnCollecton(),
                                    Records.PTShequInteractType.QuXiaoShouCang
                                )
                                CommunityUtils.notFirstUnCollecton()
                            }
                            Operation.POST_HIDE -> preHttp.httpPostHide() // 广场隐藏
                            // FORBID and UN_FORBID both pass the UI presenter's current isBan
                            // value, so that stored state, not the item, decides which way the
                            // request goes.
                            Operation.FORBID -> { // 禁言
                                preHttp.httpForbid(preAddUI.isBan)
                            }
                            Operation.UN_FORBID -> { //解禁
                                preHttp.httpForbid(preAddUI.isBan)
                            }
                            Operation.EDIT -> { // 修改
                                preHttp.edit()
                                event(
                                    CommunityUtils.isFirstEdit(),
                                    Records.PTShequInteractType.BianJi
                                )
                                CommunityUtils.notFirstEdit()
                            }
                            Operation.DELETE -> { // 删除
                                preHttp.httpDelete()
                                event(
                                    CommunityUtils.isFirstDelete(),
                                    Records.PTShequInteractType.ShanChu
                                )
                                CommunityUtils.notFirstDelete()
                            }
                            Operation.SEE -> {
                                preHttp.httpShieldRemove()
                                event(
                                    CommunityUtils.isFirstSee(),
                                    Records.PTShequInteractType.ZhaKanCiRen
                                )
                                CommunityUtils.notFirstSee()
                            }
                            Operation.UN_SEE -> {
                                preHttp.httpShieldAdd()
                                event(
                                    CommunityUtils.isFirstUnSee(),
                                    Records.PTShequInteractType.BuKanCiRen
                                )
                                CommunityUtils.notFirstUnSee()
                            }
                            Operation.FEATURED -> preHttp.httpFeatured()
                            Operation.UN_FEATURED -> preHttp.httpUnFeatured()
                            Operation.COPY_ADDRESS -> {
                                preHttp.copy()
                                event(
                                    CommunityUtils.isFirstCopyAddress(),
                                    Records.PTShequInteractType.FuZhiLianJie
                                )
                                CommunityUtils.notFirstCopyAddress()
                            }
                            Operation.SPACE_SHIELD -> {//space 内容屏蔽 统计
                                preHttp.httpSpaceBan()
                                event(
                                    CommunityUtils.isFirstSpaceShield(),
                                    Records.PTShequInteractType.SpaceNeiRongPingBi
                                )
                                CommunityUtils.notFirstSpaceShield()
                            }
                            Operation.TOPIC_SHIELD -> preHttp.httpTopicBan()
                            Operation.ANNOUNCEMENT -> {
                                preHttp.httpSpaceChangeNotice()
                                event(
                                    CommunityUtils.isFirstAnnouncement(),
                                    Records.PTShequInteractType.SheWeiGongGao
                                )
                                CommunityUtils.notFirstAnnouncement()
                            }
                            Operation.UN_ANNOUNCEMENT -> preHttp.httpUnSpaceChangeNotice()
                            Operation.TOPIC_TOP -> preHttp.httpTopicTop()
                            Operation.UN_TOPIC_TOP -> preHttp.httpUnTopicTop()
                            Operation.PUBLIC -> {
                                preHttp.public_()
                                event(
                                    CommunityUtils.isFirstPublic(),
                                    Records.PTShequInteractType.GongKai
                                )
                                CommunityUtils.notFirstPublic()
                            }
                            Operation.PRIVATE -> {
                                preHttp.private_()
                                event(
                                    CommunityUtils.isFirstPrivate(),
                                    Records.PTShequInteractType.SiMi
                                )
                                CommunityUtils.notFirstPrivate()
                            }
                            Operation.REPORT -> preHttp.report()
                            // Logs the share click, flagging the post when topic_type is 6, then
                            // posts Event.Share with true for this target and false in the
                            // SHARE_WX branch, and closes the sheet.
                            Operation.SHARE_TIMELINE -> {//朋友圈
                             UMUtils.event(
                                    RecordUtils.ShareTypeClick(
                                        bean.id.toString(),
                                        Records.PTShareButtonType.PengYouQuan,
                                        bean.topic_type == 6,
                                        pageName,
                                        getNavStr(pageName)
                                    )
                                )
                                EventBus.getDefault().post(Event.Share(true,shareTitle,shareSub, shareImage, shareUrl))
                                dismiss()
                            }
                            Operation.SHARE_WX -> {//好友
                                UMUtils.event(
                                    RecordUtils.ShareTypeClick(
                                        bean.id.toString(),
                                        Records.PTShareButtonType.WeiXin,
                                        bean.topic_type == 6,
                                        pageName,
                                        getNavStr(pageName)
                                    )
                                )
                                EventBus.getDefault().post(Event.Share(false,shareTitle,shareSub, shareImage, shareUrl))
                                dismiss()
                            }
                            Operation.SHEAR_DYNAMIC -> {//分享到社区
                                UMUtils.event(
                                    RecordUtils.ShareTypeClick(
                                        bean.id.toString(),
                                        Records.PTShareButtonType.SheQu,
                                        bean.topic_type == 6,
                                        pageName,
                                        getNavStr(pageName)
                                    )
                                )
                                // Opens the reply screen by class name, passing the post id as a
                                // string, and then dismisses the dialog.
                                JumpUtil.jumpWithId(
                                    context,
                                    "cc.velnomex.kymeditation.fennotra.view.activities.community.ReplyTopicAct",
                                    bean.id.toString()
                                )
                                dismiss()
                            }
                            else -> {
                            }
                        }
                    })
            }
        }
        // Fills the list from the helper's items; with no helper, null is passed to replaceList.
        adapter?.replaceList(preAddUI.operationHelper?.operationItems)
        adapter?.let {
            // Columns are capped at 5: 7 items give 5 columns, and 3 items give 3 columns, so a
            // short list fills a single row.
            if (it.getItemCount() > 5){
                findViewById<MRecyclerView>(R.id.rv).setColumn(5)
            }else{
                findViewById<MRecyclerView>(R.id.rv).setColumn(it.getItemCount())
            }
        }
        // The adapter is attached first, then notifyViewChanged is called, so the grid redraws
        // with the column count set above.
        findViewById<MRecyclerView>(R.id.rv).setAdapter(adapter)
        findViewById<MRecyclerView>(R.id.rv).notifyViewChanged()
    }

    /**
     * Chainable setter. It has to be called before the detail request succeeds, because the value
     * is copied into the presenter at that point.
     */
    fun setIsFollow(isFollow: Boolean): MoreBottomDialog {
        this.isFollow = isFollow
        return this
    }

    /**
     * Chainable. detailResult feeds only the tracking fields in event(), and pageName feeds both
     * tracking and share events.
     */
    fun addPageNameAndData(
        pageName: Records.PTCommunityPage?,
        detailResult: TopicDetailItemBean?
    ): MoreBottomDialog {
        this.pageName = pageName
        this.detailResult = detailResult
        return this
    }

    /**
     * 神策收集 帖子操作
     */
    private fun event(first: Boolean, action: Records.PTShequInteractType) {
        UMUtils.event(
            RecordUtils.PlogInteract(
                first,
                detailResult?.id.toString(),
                detailResult?.space_id?.toString(),
                detailResult?.space?.title,
                detailResult?.subject_id?.toString(),
                detailResult?.subject?.title,
                CommunityUtils.parseSku(detailResult?.biz_content),
                pageName,
                action,
                detailResult?.topic_type == 6,
                getNavStr(pageName)
            )
        )
    }
}
