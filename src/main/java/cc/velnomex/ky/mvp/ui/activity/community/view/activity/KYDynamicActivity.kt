/*
 * Shows one community post's detail screen: the post body, its counters and action bar, and a
 * bottom list that switches between comments, likes and shares. Clicks and refresh or load-more
 * gestures call DynamicPre, and results come back through the IDynamicView callbacks, which fill
 * the adapters, counters and end-of-list state. TAB_POSITION decides which request a refresh or
 * load-more sends, and isRefresh decides whether the next list response replaces or appends. Reply
 * context (commentStep, reply_id, commentItemData, subCommentItem) is set when a comment is
 * tapped, read when a reply is sent and cleared right after. SORT and TAB_POSITION live in the
 * companion, so they outlive a single instance of this activity.
 */
package cc.velnomex.ky.mvp.ui.activity.community.view.activity

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager

import cc.velnomex.ky.R
import cc.velnomex.ky.databinding.ActDynamicBinding
import cc.velnomex.ky.mvp.ui.activity.community.adapter.CommentListAdapter
import cc.velnomex.ky.mvp.ui.activity.community.adapter.DynamicLikeListAdapter
import cc.velnomex.ky.mvp.ui.activity.community.adapter.ShareDynamicAdapter
import cc.velnomex.ky.mvp.ui.activity.community.bean.CommentItem
import cc.velnomex.ky.mvp.ui.activity.community.bean.DeleteCommentBean
import cc.velnomex.ky.mvp.ui.activity.community.bean.DynamicCommentBean
import cc.velnomex.ky.mvp.ui.activity.community.bean.DynamicLikeListBean
import cc.velnomex.ky.mvp.ui.activity.community.bean.ShareDynamicListBean
import cc.velnomex.ky.mvp.ui.activity.community.iview.IDynamicView
import cc.velnomex.ky.mvp.ui.activity.community.presenter.DynamicPre

import com.dalnotra.kotlin.base.BModuleMVPActivity
import com.dalnotra.kotlin.commom.bean.UserBean
import com.dalnotra.kotlin.commom.enums.Records
import com.dalnotra.kotlin.entity.bean.StatusStringBean
import com.dalnotra.kotlin.entity.bean.community.DynamicBean
import com.dalnotra.kotlin.entity.bean.community.TopicDetailItemBean
import com.dalnotra.kotlin.utils.CommunityUtils
import com.dalnotra.kotlin.utils.getNavStr
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.utils.KeyboardStateObserver
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.more.Operation
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.dalnotra.kotlin.view.activity.commonInput.bean.KYCommonInputConfig
import com.dalnotra.kotlin.view.activity.commonInput.callbacks.BottomInputActCallback
import com.dalnotra.kotlin.view.activity.commonInput.utils.BottomInputActUtil
import com.dalnotra.kotlin.widget.MyScrollView
import com.dalnotra.kotlin.widget.dialog.MoreBottomDialog
import com.dalnotra.kotlin.widget.dialog.common.KYCommonDialog
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter
import com.kotlin.login.AppCache
import com.kotlin.net.JsonResultUtils
import com.kotlin.net.NetToast
import com.kotlin.tools.NumberTools
import com.kotlin.tools.device.DeviceTools

import org.json.JSONException

/**
 * Acts both as the MVP view handed to DynamicPre and as the host of every click, scroll and
 * keyboard listener; nearly every presenter call passes topicId, which is read from the launching
 * intent.
 */
class KYDynamicActivity : BModuleMVPActivity<IDynamicView, DynamicPre>(), IDynamicView {


    /**
     * Last post detail from onDetailResponsed; stays null until the first detail response arrives,
     * and the analytics calls read it through safe calls so they still send (with nulls) before
     * that.
     */
    var detailResult: TopicDetailItemBean? = null

    /**
     * Compared with CommentListAdapter.STEP_ONE and STEP_TWO; 0 means no comment was tapped, and
     * afterSend puts it back to 0.
     */
    var commentStep = 0

    /**
     * Comment that was tapped to start a reply; cleared by afterSend.
     */
    var commentItemData: CommentItem? = null

    /**
     * Reply target inside a comment's sub-list; replyComment reads its user id only when
     * commentStep is STEP_TWO.
     */
    var subCommentItem: CommentItem? = null

    /**
     * Null means the next send is a top-level comment; onClickCommentView sets it to the tapped
     * comment's id for both reply steps.
     */
    var reply_id: Int? = null

    /**
     * Same object as detailResult.user, so when onFollowUserResponsed updates is_star on
     * detailResult.user, the next follow click reads the new state from here.
     */
    var user: UserBean? = null

    companion object {

        /**
         * Sort code sent to getCommentList; SORT holds the current choice.
         */
        val LATEST_SORT = 0

        val HOT_SORT = 1

        val DEFAULT_SORT = HOT_SORT

        /**
         * Tab ids used by selectPositon and stored in TAB_POSITION: share 0, comment 1, like 2.
         */
        val COMMENT_TAB = 1

        val LIKE_TAB = 2

        val SHARE_TOPIC_TAB = 0

        val DEFAULT_TAB = COMMENT_TAB

        /**
         * Texts shown in emptyText when the list of the matching tab has no items.
         */
        val COMMENT_EMPTY_TEXT = "暂时还没有评论哦～"
        val LIKE_EMPTY_TEXT = "快来成为第一个喜欢的人吧～"
        val SHARE_EMPTY_TEXT = "快来成为第一个转发的人吧～"


        /**
         * 1:最热（热度），0:最新（发表），默认是1
         */
        var SORT = DEFAULT_SORT

        /**
         * Shared by every instance of this activity because it sits in the companion;
         * selectPositon writes it and the refresh and comment-button handlers branch on it.
         */
        var TAB_POSITION = DEFAULT_TAB
    }

    /**
     * Set in obtainLayoutId; every listener and callback uses it, so it must be set before
     * initView and initListener run.
     */
    lateinit var binding: ActDynamicBinding

    /**
     * Adapters are created lazily on their first list response and swapped into the single
     * bottomRecycler when a refresh response arrives.
     */
    var commentAdapter: CommentListAdapter? = null

    var likeAdapter: DynamicLikeListAdapter? = null

    var shareDynamicAdapter: ShareDynamicAdapter? = null

    /**
     * True makes the next list response replace the list and reattach its adapter; onLoadMore sets
     * it false so the response appends, and each list handler sets it back to true afterwards.
     */
    var isRefresh = true

    /**
     * Read from the intent on every access; -1 when the launcher gave no id.
     */
    val topicId: Int
        get() = intent.getIntExtra("KEY_DYNAMIC_ID", -1)

    /**
     * When true, the first comment response scrolls to the list (changeScrollUI) and the first
     * keyboard show sends no analytics event.
     */
    val keyBoard: Boolean
        get() = intent.getBooleanExtra("KEY_DYNAMIC_KEYBOARD", false)

    override fun obtainLayoutId(): View {
        binding = ActDynamicBinding.inflate(LayoutInflater.from(this))
        return binding.root
    }

    /**
     * Only the comment list is requested here; the post detail is requested from onResume, which
     * also runs on first launch.
     */
    override fun initData(savedInstanceState: Bundle?) {
        presnenter?.getCommentList(topicId, SORT, showLoading = true)
    }

    /**
     * Starts on the comment tab and hides the embedded "more" button, since this screen has its
     * own moreImg.
     */
    override fun initView() {
        selectPositon(DEFAULT_TAB)
        binding.communityContentView.isDetail = true
        binding.communityContentView.addLongClick = true
        binding.communityContentView.findViewById<View>(R.id.includeMore).visibility = View.GONE
    }

    /**
     * Updates the tab highlight, sort-row visibility, list padding and load-more flag; it sends no
     * request. The default 0 is SHARE_TOPIC_TAB. Only the like tab hides endText here; the comment
     * list sets endText itself in onCommentResponsed.
     */
    private fun selectPositon(position: Int = 0) {
        TAB_POSITION = position
        when (position) {
            COMMENT_TAB -> {
                binding.shareDynamicText.isSelected = false
                binding.shareDynamicCount.isSelected = false

                binding.commentText.isSelected = true
                binding.commentCount.isSelected = true

                binding.likeText.isSelected = false
                binding.likeCount.isSelected = false


                binding.sortGroupView.visibility = View.VISIBLE

                binding.bottomRecycler.setPadding(0, DeviceTools.dip2px(10f), 0, 0)

                binding.refreshView.setEnableLoadMore(true)
            }
            LIKE_TAB -> {
                binding.shareDynamicText.isSelected = false
                binding.shareDynamicCount.isSelected = false

                binding.commentText.isSelected = false
                binding.commentCount.isSelected = false

                binding.likeText.isSelected = true
                binding.likeCount.isSelected = true

                binding.sortGroupView.visibility = View.GONE

                // Negative top padding pulls the like list up by 4dp; the other tabs use 10dp.
                binding.bottomRecycler.setPadding(0, DeviceTools.dip2px(-4f), 0, 0)
                binding.endText.visibility = View.GONE

                binding.refreshView.setEnableLoadMore(true)
            }
            SHARE_TOPIC_TAB -> {

                binding.shareDynamicText.isSelected = true
                binding.shareDynamicCount.isSelected = true

                binding.commentText.isSelected = false
                binding.commentCount.isSelected = false

                binding.likeText.isSelected = false
                binding.likeCount.isSelected = false

                binding.sortGroupView.visibility = View.GONE

                binding.bottomRecycler.setPadding(0, DeviceTools.dip2px(10f), 0, 0)

                binding.refreshView.setEnableLoadMore(true)
            }
        }
    }

    /**
     * Each loadDetailAnd... helper switches tab first, then refetches both detail and list, so
     * counters stay in step with the newly shown list. Whether the next response replaces or
     * appends still follows isRefresh.
     */
    private fun loadDetailAndComment(isNeedLoading: Boolean = true) {
        selectPositon(COMMENT_TAB)
        presnenter?.getDetail(topicId, isNeedLoading)
        presnenter?.getCommentList(topicId, SORT, showLoading = isNeedLoading)
    }

    private fun loadDetailAndLike(isNeedLoading: Boolean = true) {
        selectPositon(LIKE_TAB)
        presnenter?.getDetail(topicId, isNeedLoading)
        presnenter?.getLikeList(topicId, showLoading = isNeedLoading)
    }

    private fun loadDetailAndShare(isNeedLoading: Boolean = true) {
        selectPositon(SHARE_TOPIC_TAB)
        presnenter?.getDetail(topicId, isNeedLoading)
        presnenter?.getShareDynamicList(topicId, showLoading = isNeedLoading)
    }

    private fun pageName(): Records.PTCommunityPage {
        return Records.PTCommunityPage.DongTaiXiangQingYe
    }

    /**
     * Listener setup: share, refresh, input and scroll listeners first, then the keyboard observer
     * and the click handlers on the action bar, the embedded post view and the tabs.
     */
    override fun initListener() {

        addShareListener()

        addRefreshListener()

        addInputListener()

        addScrollListener()

        KeyboardStateObserver.getKeyboardStateObserver(this)
                .setKeyboardVisibilityListener(object : KeyboardStateObserver.OnKeyboardVisibilityListener {
                    // isFst gates the interaction event. Opened without the keyboard flag, isFst
                    // is forced false, so every keyboard show is logged. Opened with it, the first
                    // show is skipped unless changeScrollUI has already cleared isFst.
                    override fun onKeyboardShow() {
                        if (!keyBoard) {
                            isFst = false
                        }
                        if (!isFst) {
                            //直接打开键盘不发
                            UMUtils.event(RecordUtils.PlogInteract(CommunityUtils.isFirstComment(), topicId.toString(),
                                    detailResult?.space_id?.toString(),
                                    detailResult?.space?.title,
                                    detailResult?.subject_id?.toString(),
                                    detailResult?.subject?.title,

                                    CommunityUtils.parseSku(detailResult?.biz_content),
                                    pageName(),
                                    Records.PTShequInteractType.XiangQingYeDiBuPingLunKuangDianJi,
                                    detailResult?.topic_type == 6,
                                    getNavStr(pageName())))
                        }
                        // After any keyboard show, all later shows are logged.
                        isFst = false
                    }

                    override fun onKeyboardHide() {
                    }
                })

        // Only asks for the post's settings; the dialog is built in onSettingResponsed from the
        // is_shield value in the response.
        binding.unLikeView.setOnClickListener(object : KYClickListener(true) {
            override fun dealClick(view: View?) {
                presnenter?.getTopicSetting(topicId, detailResult?.user_id.toString(), detailResult?.space_id.toString())
            }

        })

        binding.moreImg.setOnClickListener(object : KYClickListener() {
            override fun dealClick(view: View?) {
                val dialog = MoreBottomDialog(this@KYDynamicActivity)
                dialog.addPageNameAndData(pageName(), detailResult)
                dialog.showDialog(topicId)
            }
        })


        // The first tap on another tab only switches to comments and returns with no event. On the
        // comment tab it either scrolls the list into view or opens the input: with the page at
        // scrollY 0, bottomTabView.top at 900 and content taller than the window, it scrolls to
        // 900; once scrolled there, the next tap opens the input.
        binding.commentView.setOnClickListener(object : KYClickListener() {
            override fun dealClick(view: View?) {
                if (TAB_POSITION != COMMENT_TAB) {
                    loadDetailAndComment(false)
                    return
                }
                val y = binding.myScrollView.scrollY
                if (y < binding.bottomTabView.top && canScroll()) {
                    binding.myScrollView.scrollTo(0, binding.bottomTabView.top)
                } else {
                    startBottomInput()
                }
                UMUtils.event(RecordUtils.PlogInteract(CommunityUtils.isFirstComment(), topicId.toString(),
                        detailResult?.space_id?.toString(),
                        detailResult?.space?.title,
                        detailResult?.subject_id?.toString(),
                        detailResult?.subject?.title,

                        CommunityUtils.parseSku(detailResult?.biz_content),
                        pageName(),
                        Records.PTShequInteractType.PingLunAnNiuDianJi,
                        detailResult != null && detailResult?.topic_type == 6,
                        getNavStr(pageName())))
                // Called after the event so that the event above still carries the first-comment
                // flag from before this tap.
                CommunityUtils.notFirstComment()
            }
        })



        // The desired state is sent as "is_praise == 0", so an unliked post asks to like. The icon
        // and count change only when onlikeTopicChangedResponsed runs.
        binding.likeView.setOnClickListener(object : KYClickListener(true) {
            override fun dealClick(view: View?) {
                presnenter?.likeTopicChange(
                        topicId,
                        detailResult?.is_praise == 0,
                        false)

                // Read before notFirstPraise or notFirstUnPraise runs below, so the event records
                // whether this is the first like or unlike.
                val isFirst = if (detailResult?.is_praise == 0) CommunityUtils.isFirstPraise() else CommunityUtils.isFirstUnPraise()

                UMUtils.event(RecordUtils.PlogInteract(isFirst, topicId.toString(),
                        detailResult?.space_id?.toString(),
                        detailResult?.space?.title,
                        detailResult?.subject_id?.toString(),
                        detailResult?.subject?.title,

                        CommunityUtils.parseSku(detailResult?.biz_content),
                        pageName(),
                        if (detailResult?.is_praise == 0) Records.PTShequInteractType.DianZan else Records.PTShequInteractType.QuXiaoDianZan,
                        detailResult?.topic_type == 6,
                        getNavStr(pageName())
                ))

                if (detailResult?.is_praise == 0) CommunityUtils.notFirstPraise() else CommunityUtils.notFirstUnPraise()


            }

        })


        // Asks for the opposite of user.is_star; the label for the event is picked from the state
        // before the request.
        binding.communityContentView.findViewById<LinearLayout>(R.id.followView).setOnClickListener(object : KYClickListener(true) {
            override fun dealClick(view: View?) {
                presnenter?.followUser(user!!.id, !user!!.is_star, true)
                val bt = if (!user!!.is_star) "关注" else "取消关注"
                UMUtils.event(RecordUtils.FollowClick(bt, "个人", pageName(), user!!.id, user!!.nickname))


            }
        })
        // Opens the author's page by class name, passing the author id under "id".
        binding.communityContentView.bindingUser.userImg.setOnClickListener(object : KYClickListener(true) {
            override fun dealClick(view: View?) {
                val bundle = Bundle()
                bundle.putString("id", user?.id)
                JumpUtil.jump(this@KYDynamicActivity, "cc.velnomex.kymeditation.fennotra.view.activities.community.userDetail.view.personal.PersonalDetailActivity", bundle)

                UMUtils.event(RecordUtils.UserPageEntranceClick(
                        Records.PTUserpageEntranceInPage.DongTaiXiangQingYe,
                        user?.id, user?.nickname))
            }

        })

        // Turns the arrow to point up while the sort popup is open; the popup's dismiss listener
        // turns it back.
        binding.sortText.setOnClickListener(object : KYClickListener() {
            override fun dealClick(view: View?) {
                binding.sortImg.rotation = 180f
                showPopView(view)
            }

        })

        // Tab buttons reload with no loading dialog and always switch tab, even when that tab is
        // already shown.
        binding.commentBtn.setOnClickListener(object : KYClickListener() {
            override fun dealClick(view: View?) {
                loadDetailAndComment(false)
            }

        })

        binding.likeBtn.setOnClickListener(object : KYClickListener() {
            override fun dealClick(view: View?) {
                loadDetailAndLike(false)
            }

        })

        binding.shareDynamicBtn.setOnClickListener(object : KYClickListener() {
            override fun dealClick(view: View?) {
                loadDetailAndShare(false)
            }

        })

        binding.backImg.setOnClickListener { finish() }
    }

    /**
     * True when the list's bottom edge lies below the window height, for example bottom 2400 and
     * window 2000 gives 400 > 0, meaning the page is taller than the screen and can scroll.
     */
    private fun canScroll(): Boolean {
        val h = binding.bottomRecycler.bottom
        val sh = DeviceTools.getWindowHeight()
        return h - sh > 0
    }


    /**
     * Refetches detail on every resume, so counts and like state update after returning from other
     * screens; the avatar in the input bar is set only for a logged-in user with a cached profile.
     */
    override fun onResume() {
        super.onResume()
        presnenter?.getDetail(topicId)
        if (AppCache.getInstance().isLogin() && AppCache.getInstance().getCurUser() != null) {
            binding.commonInputView.withSetAvatar { img: AppCompatImageView ->
                ImageLoader.loadHeader(
                    this@KYDynamicActivity,
                    AppCache.getInstance().getCurUser().avatar ?: "",
                    img
                )
            }
        }
    }


    /**
     * One IntArray is reused for every scroll event. When the post view's top is less than 16dp
     * from the window top, the toolbar shows the author info instead of the title.
     */
    private fun addScrollListener() {
        val location = IntArray(2)
        binding.myScrollView.setListener(object : MyScrollView.MyScrollChangeListener {
            override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                binding.communityContentView.getLocationInWindow(location)
                if (location[1] < DeviceTools.dip2px(16f)) {
                    binding.centerUserInfoTitle.visibility = View.VISIBLE
                    binding.titleText.visibility = View.GONE
                } else {
                    binding.centerUserInfoTitle.visibility = View.GONE
                    binding.titleText.visibility = View.VISIBLE
                }
            }
        })
    }

    /**
     * Keeps the inline input scrolled to its top whenever its height changes, and any attempt to
     * type there opens the bottom input screen; the lambda then returns false.
     */
    private fun addInputListener() {
        val inputView = binding.commonInputView.getInputView()
        inputView?.afterViewHeightUpdate = {
            binding.commonInputView.getInputView()?.scrollY = 0
        }
        binding.commonInputView.getInputView()?.hint = "温暖评论"
        binding.commonInputView.getInputView()?.preInputCheck = {
            startBottomInput()
            false
        }
    }

    /**
     * The config carries this activity's hashCode as a string, the current hint (so a "reply @"
     * hint set by onClickCommentView carries over), the upload text and the path of any preview
     * image.
     */
    private fun startBottomInput() {
        BottomInputActUtil.startBottomInput(this, KYCommonInputConfig(
                hashCode().toString(),
                binding.commonInputView.getInputView()?.hint?.toString() ?: "",
                binding.commonInputView.getUploadFormatText(),
                binding.commonInputView.picAndInputManager.getNowPreviewImgPath()
        ), DynamicBottomInputCallback(this))
    }


    /**
     * Automatic load-more is turned off, so loading the next page needs the user's pull-up
     * gesture.
     */
    private fun addRefreshListener() {
        binding.refreshView.setEnableAutoLoadMore(false)
        binding.refreshView.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // A pull-down refresh reloads detail and the list of the current tab and replaces
                // the list.
                isRefresh = true
                if (TAB_POSITION == COMMENT_TAB) {
                    loadDetailAndComment(false)
                } else if (TAB_POSITION == SHARE_TOPIC_TAB) {
                    loadDetailAndShare(false)

                } else {
                    loadDetailAndLike(false)
                }
            }

            // The offset for the next page is the number of rows already loaded: with 20 comments
            // shown, the request starts at 20. Only the share-list request passes topic_type = 6
            // here.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                isRefresh = false
                if (TAB_POSITION == COMMENT_TAB) {
                    presnenter?.getCommentList(topicId, SORT, commentAdapter!!.itemCount, showLoading = false)
                } else if (TAB_POSITION == SHARE_TOPIC_TAB) {
                    presnenter?.getShareDynamicList(topicId, offset = shareDynamicAdapter!!.itemCount, topic_type = 6, showLoading = false)
                } else {
                    presnenter?.getLikeList(topicId, likeAdapter!!.itemCount, showLoading = false)
                }
            }
        })
    }


    /**
     * Opens the reply screen by class name with the post id as a string.
     */
    private fun addShareListener() {
        binding.shareView.setOnClickListener(object : KYClickListener() {
            override fun dealClick(view: View?) {
                JumpUtil.jumpWithId(cxt,"cc.velnomex.kymeditation.fennotra.view.activities.community.ReplyTopicAct",topicId.toString())
            }

        })
    }

    /**
     * Keyboard-event gate read in onKeyboardShow; starts true and is cleared by that listener or
     * by changeScrollUI.
     */
    var isFst = true

    /**
     * Makes TopicDetailPageView fire only on the first detail response, not on the refetch in
     * every onResume.
     */
    var firstShow = true


    /**
     * Does nothing when v is null. The popup reflects the current SORT and is anchored 23dp left
     * of the tapped view; either choice writes SORT, reloads comments, updates the label and
     * closes the popup.
     */
    private fun showPopView(v: View?) {
        v?.let {
            val contentView = View.inflate(this, R.layout.layout_dynamic_sort_pop, null)

            val latestView = contentView.findViewById<TextView>(R.id.latestView)

            val hotView = contentView.findViewById<TextView>(R.id.hotView)

            val latestLine = contentView.findViewById<View>(R.id.latestLine)

            val hotLine = contentView.findViewById<View>(R.id.hotLine)

            val pop = PopupWindow(contentView,
                    /* width = */ ViewGroup.LayoutParams.WRAP_CONTENT,
                    /* height = */ ViewGroup.LayoutParams.WRAP_CONTENT
            )


            pop.setOnDismissListener {
                binding.sortImg.rotation = 0f
            }


            latestView.setOnClickListener(object : KYClickListener() {
                override fun dealClick(view: View?) {
                    // SORT is shared through the companion, so the chosen order also applies to
                    // later comment reloads and to other instances of this screen.
                    SORT = LATEST_SORT
                    loadDetailAndComment(false)
                    binding.sortText.text = "最新"
                    pop.dismiss()
                }

            })

            hotView.setOnClickListener(object : KYClickListener() {
                override fun dealClick(view: View?) {
                    SORT = HOT_SORT
                    loadDetailAndComment(false)
                    binding.sortText.text = "最热"
                    pop.dismiss()
                }

            })

            // Only the option that matches SORT is selected and underlined.
            latestView.isSelected = SORT == LATEST_SORT
            hotView.isSelected = SORT == HOT_SORT

            latestLine.visibility = if (SORT == LATEST_SORT) View.VISIBLE else View.GONE

            hotLine.visibility = if (SORT == HOT_SORT) View.VISIBLE else View.GONE



            pop.elevation = DeviceTools.dip2px(10f).toFloat()
            // Lets a tap outside close the popup, which also runs the dismiss listener that resets
            // the arrow.
            pop.isOutsideTouchable = true
            pop.showAsDropDown(it, -DeviceTools.dip2px(23f), 0)
        }
    }

//评论
    fun replyComment(topic_id: Int = topicId, desc: String? = null, imgUrl: String?, is_forward: Boolean = false) {
        //step2时候 atUserId由CommentListAdapter的setClickListener里面的onClickCommentView传的subItem给出
        val atUserId = if (commentStep == CommentListAdapter.STEP_TWO && subCommentItem != null) subCommentItem!!.user.id.toLong() else null
        // Only STEP_TWO passes an @ user; top-level comments and STEP_ONE replies pass null.
        reply(topic_id, desc, imgUrl, is_forward, atUserId)
    }

    /**
     * reply_id is read at send time, so it still holds the target set by onClickCommentView;
     * afterSend clears it right after the request is issued, before any response.
     */
    private fun reply(topic_id: Int, desc: String?, imgUrl: String?, is_forward: Boolean, atUserId: Long?) {

        presnenter?.reply(topic_id, desc, imgUrl, reply_id, is_forward, atUserId)
        afterSend()
    }

    /**
     * isReply is computed before reply_id is reset below; it is true when reply_id was null.
     */
    private fun afterSend() {
        val isReply = reply_id == null

        UMUtils.event(RecordUtils.CommentSend(isReply, CommunityUtils.isFirstComment(), reply_id?.toString(), topicId.toString(),
                detailResult?.space_id?.toString(),
                detailResult?.space?.title,
                detailResult?.subject_id?.toString(),
                detailResult?.subject?.title,
                CommunityUtils.parseSku(detailResult?.biz_content)
        ))
        // Marks comments as no longer first, after the event has recorded the prior flag.
        CommunityUtils.notFirstComment()

        // Reset of the reply context, so the next send is top-level unless another comment is
        // tapped first.
        reply_id = null
        commentStep = 0
        commentItemData = null
        subCommentItem = null
        binding.commonInputView.picAndInputManager.resetPreview()
        binding.commonInputView.getInputView()?.hint = "温暖评论"
    }

    /**
     * Run at the start of every response handler so the refresh or load-more indicator stops
     * whether or not the response has data.
     */
    private fun stopRefreshAndLoad() {
        binding.refreshView.finishRefreshMore()
    }

    /**
     * A null bean or result changes nothing except stopping the indicator. Counts are formatted by
     * parseCount and written both to the tab labels and to the action bar badges.
     */
    override fun onDetailResponsed(fromJson: DynamicBean?) {
        stopRefreshAndLoad()
        fromJson?.result?.run {
            detailResult = this
            this@KYDynamicActivity.user = this.user
            binding.communityContentView.addPageName(pageName())
            binding.communityContentView.setData(this, false)
            // Any is_praise other than 1 shows the unliked icon.
            if (this.is_praise != 1) {
                //none
                binding.likeView.addImageRes(R.mipmap.community_icon_like)
            } else {
                //clicked
                binding.likeView.addImageRes(R.mipmap.community_icon_like_cli)
            }
            // The block option is hidden for the viewer's own post; the ids are compared as
            // strings.
            binding.unLikeView.visibility = if (this.user_id.toString() == AppCache.getInstance().getUserId()) View.INVISIBLE else View.VISIBLE

            binding.centerHeader.setData(this.user)
            binding.centerNickName.text = this.user?.nickname
            binding.commentCount.text = parseCount(this.reply_count)
            binding.shareDynamicCount.text = parseCount(this.forward_count)
            binding.likeCount.text = parseCount(this.praise_count)

            binding.shareView.setRightTopText(parseCount(this.forward_count))
            binding.commentView.setRightTopText(parseCount(this.reply_count))
            binding.likeView.setRightTopText(parseCount(this.praise_count))
            binding.timeText.text = this.create_time_show
            if (firstShow) {
                UMUtils.event(RecordUtils.TopicDetailPageView(topicId.toString(), this.title))
            }
            firstShow = false
        }
    }

    /**
     * Makes changeScrollUI run at most once per activity instance.
     */
    var firstInit = true

    /**
     * Only for screens opened with the keyboard flag, on the first comment response. After 500 ms
     * for layout: if the last comment is visible, scroll to the tab bar, otherwise to bottomView.
     * It also clears isFst so later keyboard shows are logged.
     */
    private fun changeScrollUI() {
        if (keyBoard && firstInit) {
            firstInit = false
            isFst = false
            val layoutManager = binding.bottomRecycler.layoutManager as LinearLayoutManager
            binding.myScrollView.postDelayed({
                if (layoutManager.findLastVisibleItemPosition() >= (commentAdapter!!.itemCount - 1)) {
                    binding.myScrollView.smoothScrollTo(0, binding.bottomTabView.top)
                } else {
                    binding.myScrollView.smoothScrollTo(0, binding.bottomView.top)
                }

            }, 500)
        }
    }

    /**
     * A non-null subCommentListAdapter marks a response to an expand request; it fills only that
     * sub-list and returns without touching the main list, isRefresh or the end-of-list state.
     */
    override fun onCommentResponsed(fromJson: DynamicCommentBean?, subCommentListAdapter: CommentListAdapter.SubCommentListAdapter?) {
        stopRefreshAndLoad()

        fromJson?.result?.run {
            val rList = items
            if (subCommentListAdapter != null) {
                // Below 10 rows the fetched page replaces the sub-list; at 10 or more it is
                // appended. With 3 rows, a fetched page of 10 replaces them; with 10 rows, the
                // next 10 make 20.
                if (subCommentListAdapter.itemCount < 10) {
                    subCommentListAdapter.replaceList(rList)
                } else {
                    subCommentListAdapter.addListAtEnd(rList)
                }
                return
            }
            // Created once; the click listener is attached only at creation, so later responses
            // reuse the same adapter and listener.
            if (commentAdapter == null) {
                commentAdapter = CommentListAdapter(this@KYDynamicActivity)
                commentAdapter!!.ptCommunityComplaintEntrancePag = Records.PTCommunityComplaintEntrancePag.DongTaiXiangQingYePingLunQuZhangAnPingLunShangBao
                initAdapterListener()
            }
            // Reattaching the adapter on refresh matters because the like and share tabs replace
            // the recycler's adapter in the same view.
            if (isRefresh) {
                binding.bottomRecycler.adapter = commentAdapter
                commentAdapter?.replaceList(rList)
            } else {
                commentAdapter?.addListAtEnd(rList)
            }

            if (commentAdapter!!.itemCount <= 0) {
                binding.emptyText.visibility = View.VISIBLE
                binding.emptyText.text = COMMENT_EMPTY_TEXT
                binding.bottomRecycler.visibility = View.GONE
            } else {
                binding.emptyText.visibility = View.GONE
                binding.bottomRecycler.visibility = View.VISIBLE
            }
            // Reset so a later response, such as the reload after a reply, replaces the list.
            isRefresh = true
            // count is the total reported by the server. With count 25 and 25 rows, the end text
            // shows and load-more turns off; with 20 of 25 it stays on. An empty result keeps
            // load-more on.
            if (commentAdapter!!.itemCount >= count && commentAdapter!!.itemCount > 0) {
                binding.endText.visibility = View.VISIBLE
                binding.refreshView.setEnableLoadMore(false)
            } else {
                binding.endText.visibility = View.GONE
                binding.refreshView.setEnableLoadMore(true)
            }


            changeScrollUI()
        }
    }

    /**
     * Wires expand, like, delete and reply taps from the comment list back to the presenter and to
     * the bottom input.
     */
    private fun initAdapterListener() {
        val adapter = commentAdapter ?: return
        adapter.clickListener = object : CommentListAdapter.OnClickViewListener {
            override fun onClickExpandMore(itemData: CommentItem, subCommentListAdapter: CommentListAdapter.SubCommentListAdapter, offset: Int, limit: Int) {
                // Passes the sub-list adapter, so the response comes back to onCommentResponsed,
                // which fills that sub-list.
                presnenter?.getCommentList(topicId, 20, offset, limit, itemData.id, subCommentListAdapter)
            }

            override fun onClickPraise(itemData: CommentItem, adapter: BaseRecyclerAdapter<CommentItem>) {
                // The desired state is like when is_praise is 0; the comment and its adapter are
                // passed so the result can update that row.
                presnenter?.likeComent(itemData.id, itemData.is_praise == 0, itemData, adapter)
            }

            // Asks for confirmation first; only the right-hand button sends deleteComment, and
            // onCommentDeletedResponsed then reloads.
            override fun onClickDelete(replyId: Int) {
                KYCommonDialog.Builder(this@KYDynamicActivity)
                        .setDialogView(R.layout.view_dialog)
                        .setWindowBackgroundP(0.5f)
                        .setAnimStyle(R.style.KYAnimFade)
                        .setGravity(Gravity.CENTER)
                        .setCancelableOutSide(true)
                        .setBuildChildListener { dialog, view, layoutRes ->
                            val tvLeft = view.findViewById<TextView>(R.id.tvLeft)
                            val tvRight = view.findViewById<TextView>(R.id.tvRight)
                            val title = view.findViewById<TextView>(R.id.tv_title)
                            title.text = "确认删除此条回复？"
                            tvLeft.text = "否"
                            tvRight.text = "是"
                            tvLeft.setOnClickListener(object : KYClickListener() {
                                override fun dealClick(view: View?) {
                                    dialog.dismiss()
                                }

                            })
                            tvRight.setOnClickListener(object : KYClickListener() {
                                override fun dealClick(view: View?) {
                                    presnenter?.deleteComment(replyId)
                                    dialog.dismiss()
                                }

                            })

                        }
                        .show()
            }

            // reply_id and the hint are set first, then the input is opened. reply_id is read
            // only when onSend fires.
            override fun onClickCommentView(step: Int, itemData: CommentItem, subItemData: CommentItem?) {
                // Stored for replyComment and afterSend, which run when the send happens.
                commentStep = step
                commentItemData = itemData
                subCommentItem = subItemData
                if (commentStep == CommentListAdapter.STEP_ONE) {
                    //首页二级回复框
                    reply_id = itemData.id
                } else if (commentStep == CommentListAdapter.STEP_TWO) {
                    //二级回复框
                    binding.commonInputView.getInputView()?.hint = "回复 @" + subItemData?.user?.nickname

                    // In both steps the reply targets the top-level comment's id; the sub-item is
                    // used only for the hint and, in replyComment, as the @ user.
                    reply_id = itemData.id
                }
                startBottomInput()

            }
        }
    }

    /**
     * After a reply succeeds, the comment list is refetched with the current SORT and, as
     * isRefresh is true at that point, replaces the list.
     */
    override fun onReplyResponsed() {
        presnenter?.getCommentList(topicId, SORT, showLoading = true)
    }

    /**
     * Like list: same replace/append logic as comments, but with no end-of-list check, so
     * load-more is not turned off here.
     */
    override fun onLikeListResponsed(fromJson: DynamicLikeListBean?) {
        stopRefreshAndLoad()
        fromJson?.result?.run {
            if (likeAdapter == null) {
                likeAdapter = DynamicLikeListAdapter(this@KYDynamicActivity)
            }
            if (isRefresh) {
                binding.bottomRecycler.adapter = likeAdapter
                likeAdapter?.replaceList(this.list)
            } else {
                likeAdapter?.addListAtEnd(this.list)
            }
            if (likeAdapter!!.itemCount <= 0) {
                binding.emptyText.text = LIKE_EMPTY_TEXT
                binding.emptyText.visibility = View.VISIBLE
                binding.bottomRecycler.visibility = View.GONE
            } else {
                binding.bottomRecycler.visibility = View.VISIBLE
                binding.emptyText.visibility = View.GONE
            }
            isRefresh = true
        }

    }

    /**
     * Updates the follow button only when the JSON result parses as true; a false result leaves
     * the UI and state unchanged.
     */
    @Throws(JSONException::class)
    override fun onFollowUserResponsed(json: String?, follow: Boolean) {

        val resul = JsonResultUtils.parseResultBoolean(json)
        if (resul) {
            if (follow) {
                binding.communityContentView.findViewById<LinearLayout>(R.id.followView).setBackgroundResource(R.mipmap.unfollow)
                binding.communityContentView.findViewById<AppCompatTextView>(R.id.followText).visibility = View.GONE
                binding.communityContentView.findViewById<AppCompatImageView>(R.id.followImg).visibility = View.GONE
                NetToast.showToast("关注成功")
            } else {
                binding.communityContentView.findViewById<LinearLayout>(R.id.followView).setBackgroundResource(R.drawable.shape_follow_bg)
                val followText = binding.communityContentView.findViewById<AppCompatTextView>(R.id.followText)
                followText.text = "关注"
                followText.visibility = View.VISIBLE
                binding.communityContentView.findViewById<AppCompatImageView>(R.id.followImg).visibility = View.VISIBLE
            }
            // Because user is the same object, this also flips user.is_star, so the next tap sends
            // the opposite request.
            detailResult?.user?.is_star = follow
        }

    }


    /**
     * The local state is flipped, not taken from the response: 1 becomes 0 and anything else
     * becomes 1. Counts are updated only when the response carries the topic.
     */
    override fun onlikeTopicChangedResponsed(item: StatusStringBean?) {
        item?.let {
            detailResult?.is_praise = if (detailResult?.is_praise == 1) 0 else 1
            if (detailResult?.is_praise != 1) {
                //none
                binding.likeView.addImageRes(R.mipmap.community_icon_like)
            } else {
                //clicked
                binding.likeView.addImageRes(R.mipmap.community_icon_like_cli)
            }
            val topic = item.result?.topic
            if (topic != null) {
                binding.likeCount.text = parseCount(topic.praise_count)
                binding.likeView.setRightTopText(parseCount(topic.praise_count))
            }
        }
    }

    /**
     * Reloads detail and comments, which also switches back to the comment tab.
     */
    override fun onCommentDeletedResponsed(item: DeleteCommentBean?) {
        item?.let {
            loadDetailAndComment(false)
        }
    }

    /**
     * is_shield false offers UN_SEE; true or null offers SEE; REPORT is always added second.
     */
    override fun onSettingResponsed(fromJson: StatusStringBean?) {
        fromJson?.let {
            val operations = mutableListOf<Operation>()
            if (it.result.is_shield == false) {
                operations.add(Operation.UN_SEE)
            } else {
                operations.add(Operation.SEE)
            }
            operations.add(Operation.REPORT)
            val dialog = MoreBottomDialog(this)
            dialog.ptCommunityPage = Records.PTCommunityComplaintEntrancePag.DongTaiXiangQingYe
            dialog.addPageNameAndData(pageName(), detailResult)
            dialog.showDiyDialog(topicId, operations)
        }
    }


    /**
     * Any error loading the post closes the screen.
     */
    override fun onDetailErrorResponsed(errorCode: Int, errorMsg: String) {
        finish()
    }


    /**
     * Share list: same replace/append logic as the like list, also with no end-of-list check.
     */
    override fun onShareDynamicListResponsed(fromJson: ShareDynamicListBean?) {
        stopRefreshAndLoad()
        fromJson?.result?.run {
            if (shareDynamicAdapter == null) {
                shareDynamicAdapter = ShareDynamicAdapter(this@KYDynamicActivity)
            }
            if (isRefresh) {
                binding.bottomRecycler.adapter = shareDynamicAdapter
                shareDynamicAdapter?.replaceList(this.list)
            } else {
                shareDynamicAdapter?.addListAtEnd(this.list)
            }
            if (shareDynamicAdapter!!.itemCount <= 0) {
                binding.emptyText.text = SHARE_EMPTY_TEXT
                binding.emptyText.visibility = View.VISIBLE
                binding.bottomRecycler.visibility = View.GONE
            } else {
                binding.bottomRecycler.visibility = View.VISIBLE
                binding.emptyText.visibility = View.GONE
            }
            isRefresh = true
        }
    }


    /**
     * Counts go through NumberTools.parseNumK, the same for every counter on this screen.
     */
    private fun parseCount(count: Int): String {
        return NumberTools.parseNumK(count)
    }

    /**
     * Called by the base MVP activity; presnenter is null until it is set, so every presenter call
     * here uses a safe call.
     */
    override fun createPresenter(): DynamicPre? {
        return DynamicPre()
    }


}
