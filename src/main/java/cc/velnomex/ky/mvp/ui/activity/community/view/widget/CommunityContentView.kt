/*
 * Renders one community post as a card: the init block inflates a data-binding layout holding two
 * alternative user-header includes, and each setData call re-runs init() to fill the title, follow
 * button, images, share sub-views and famous card. The post's biz_content list is then walked in
 * order to show text, plan, meditation, exam, vote, audio, tea-party or article blocks.
 * KYPublicPre, bound to the layout once at construction, handles titles, images, text content and
 * articles. KYUserViewPre fills the user header unless space is set, in which case initSpaceInfo
 * shows the post's space. Fields such as page, isDetail, addLongClick and the vote width are read
 * only during setData, so callers set them first.
 */
package cc.velnomex.ky.mvp.ui.activity.community.view.widget

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil

import cc.velnomex.ky.R
import cc.velnomex.ky.databinding.LayoutCommunityContentBinding
import cc.velnomex.ky.databinding.LayoutUser2Binding
import cc.velnomex.ky.databinding.LayoutUserBinding
import cc.velnomex.ky.mvp.ui.activity.community.view.fragment.recommend.presnenter.KYPublicPre
import cc.velnomex.ky.mvp.ui.activity.community.view.fragment.recommend.presnenter.KYUserViewPre
import cc.velnomex.share.ScreenUtils

import com.dalnotra.kotlin.commom.bean.UserBean
import com.dalnotra.kotlin.commom.bean.VoteBean
import com.dalnotra.kotlin.commom.body.VoteBody
import com.dalnotra.kotlin.commom.enums.BizType
import com.dalnotra.kotlin.commom.enums.Records
import com.dalnotra.kotlin.entity.bean.community.BizContent
import com.dalnotra.kotlin.entity.bean.community.TopicDetailItemBean
import com.blankj.utilcode.util.ClipboardUtils
import com.dalnotra.kotlin.utils.CommunityUtils
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.getNavStr
import com.dalnotra.kotlin.utils.getOnLinkClickListener
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.dalnotra.kotlin.widget.BaseView
import com.dalnotra.kotlin.widget.ExpandableTextView
import com.dalnotra.kotlin.widget.ShowCopyPop
import com.dalnotra.kotlin.widget.VoteView
import com.kotlin.login.AppCache

class CommunityContentView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    BaseView(context, attrs, defStyleAttr, 0) {

    /**
     * Code-created instances pass null attrs, so obtainStyledAttributes in the init block falls
     * back to defaults.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Both header bindings are looked up from the include roots in the init block; the !! makes
     * construction throw if either include is not a data-binding layout.
     */
    var bindingUser2: LayoutUser2Binding
    var bindingUser: LayoutUserBinding
    /**
     * Set from dp_18 during construction and reapplied as the top padding of binding.ll on every
     * init() call.
     */
    var mPaddingTop = 0
    /**
     * This object is handed to every share sub-view and analytics event; the dynamic-text click
     * callback overwrites its key and value, so the change is visible to whoever passed it in.
     */
    var page: Records.PTCommunityPage? = null
    var ptUserpageEntranceInPage: Records.PTUserpageEntranceInPage? = null
    /**
     * When true, the header shows the post's space through initSpaceInfo instead of the user
     * header.
     */
    var space = false
    var binding: LayoutCommunityContentBinding
    private var detailResult: TopicDetailItemBean? = null
    /**
     * Read during init: raises the text limit to 100 lines, fills the famous card, and together
     * with isPublish widens the vote view.
     */
    var isDetail = false
    /**
     * Reset to false by setData and set to true when an ARTICLE entry is met; from then on, later
     * DYNAMIC entries in the same list skip text rendering.
     */
    var isPublish = false
    /**
     * When true, long-pressing the text area opens a copy popup, or is consumed silently if no
     * text block is shown.
     */
    var addLongClick = false
    private var user: UserBean? = null
    /**
     * Holds the data of the most recent DYNAMIC entry and is passed to prePublic for ARTICLE
     * entries. If no DYNAMIC entry precedes the article, the value left by an earlier setData
     * call, or "", is used.
     */
    var desc: String = ""
    var id: Int? = 0
    /**
     * Width given to the vote view unless both isPublish and isDetail hold; stays 0 if never set.
     */
    private var voteViewWidth = 0
    fun setVoteViewWidth(voteViewWidth: Int) {
        this.voteViewWidth = voteViewWidth
    }

    var mbtiList: Boolean = false

    /**
     * Stores the post and rebuilds the whole card, returning this for chaining. Recycled views can
     * call it repeatedly, because init() rewrites every block it touches.
     */
    fun setData(
        detailResult: TopicDetailItemBean?,
        space: Boolean,
        mbtiList: Boolean = false
    ): CommunityContentView {
        this.detailResult = detailResult
        this.space = space
        user = detailResult?.user
        isPublish = false
        this.mbtiList = mbtiList
        // mbtiList chooses which of the two header includes is shown; the other is set to GONE.
        if (mbtiList) {
            binding.userLinearLayout2.visibility = View.VISIBLE
            binding.userLinearLayout.visibility = View.GONE
        } else {
            binding.userLinearLayout.visibility = View.VISIBLE
            binding.userLinearLayout2.visibility = View.GONE
        }
        init()
        return this
    }

    private var preUser: KYUserViewPre? = null
    private var prePublic: KYPublicPre? = null

    init {
        // Inflated without a parent and attached by addView below, so the root's layout params
        // come from this view.
        binding = LayoutCommunityContentBinding.inflate(LayoutInflater.from(context))
        bindingUser = DataBindingUtil.findBinding(binding.includeUser.root)!!
        bindingUser2 = DataBindingUtil.findBinding(binding.includeUser2.root)!!
        // Fixes the content column to the full screen width, whatever width the parent offers.
        binding.ll.layoutParams = LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT)
        // No attribute is read from the array before it is recycled.
        val array =
            context.obtainStyledAttributes(attrs, R.styleable.CommunityContentView)
        mPaddingTop = context.resources.getDimensionPixelOffset(R.dimen.dp_18)

        //系统加载布局到ContentView
        addView(binding.root)
        //释放资源
        array.recycle()
        // The presenters are created once per view; prePublic gets the binding and this view
        // before any data arrives.
        preUser = KYUserViewPre()
        prePublic = KYPublicPre()
        prePublic!!.init(binding, this)
    }

    /**
     * Must be called before setData, because init() passes page to the sub-views at that point.
     */
    fun addPageName(page: Records.PTCommunityPage?) {
        this.page = page
    }

    /**
     * With a null post, only the padding and the header step run; every block that depends on the
     * post is skipped.
     */
    override fun init() {
        binding.ll.setPadding(0, mPaddingTop, 0, 0)
        detailResult?.let {
            if (TextUtils.isEmpty(it.title)) {
                binding.dynamicTitle.visibility = View.GONE
            } else {
                prePublic?.addIsTopSelectedTitle(it.title, it.is_top_selected)
                binding.dynamicTitle.visibility = View.VISIBLE
            }
            // A null is_star matches neither branch, so the follow view keeps whatever a previous
            // post left on it.
            if (user?.is_star == true) {
                binding.followView.setBackgroundResource(R.mipmap.unfollow)
                binding.followText.visibility = View.GONE
                binding.followImg.visibility = View.GONE
            } else if (user?.is_star == false) {
                binding.followView.setBackgroundResource(R.drawable.shape_follow_bg)
                binding.followText.text = "关注"
                binding.followText.visibility = View.VISIBLE
                binding.followImg.visibility = View.VISIBLE
            }
            // INVISIBLE rather than GONE keeps the follow view's space in the row when the author
            // is the logged-in user.
            if (user?.id == AppCache.getInstance().userId)
                binding.followView.visibility = View.INVISIBLE
            prePublic?.setImage(it.images, false)
            val bizContent = it.biz_content
            binding.topicTitleView.addPageAndTopicDetail(page, it)
            binding.planShareView.addPageAndTopicDetail(page, it)
            binding.mediaShareView.addPageAndTopicDetail(page, it)
            binding.teapartyShareView.addPageAndTopicDetail(page, it)
            binding.audioGroupView.addPageAndTopicDetail(page, it)
            binding.examShareView.addPageAndTopicDetail(page, it)
            binding.topicTitleView.addPageAndTopicDetail(page, it)
            binding.topicTitleView.addSubjectData(it.subject)
            // The first flag is true only when famous_vote_result is non-empty.
            binding.topicTitleView.isMBTIFamous(
                !TextUtils.isEmpty(it.famous_vote_result),
                mbtiList
            )
            // Detail mode fills the famous card, and list mode clears it with nulls. A missing
            // subject turns the id into the string "null", because toString is called on a null
            // Int.
            if (isDetail) {
                binding.mbtiFamousCard.addFamousData(
                    it.subject?.id.toString(),
                    it.famous_name,
                    it.famous_cover_img,
                    it.famous_vote_result,
                    it.famous_vote_result_color
                )
            } else {
                binding.mbtiFamousCard.addFamousData(null, null, null, null, null)
            }
            // Runs after all sub-views have received page and the post, so the add calls in
            // initData work on configured views.
            parseBizContent(bizContent, it)
        }
        if (space) {
            initSpaceInfo()
        } else {
            preUser?.initData(
                context,
                bindingUser,
                user,
                ptUserpageEntranceInPage,
                detailResult,
                page,
                bindingUser2
            )
        }
    }

    private fun initSpaceInfo() {
        // Always writes into bindingUser, even when mbtiList showed bindingUser2.
        bindingUser.userImg.loadHeader(context, detailResult?.space?.head_image, bindingUser.userImg.ivHeader, 6)
        bindingUser.userNick.text = detailResult?.space?.title
        // The !! throws if the post carries no user, so space posts need a user.
        bindingUser.dynamicInfo.text = "${user!!.nickname} 发布"
        // The avatar and the space name both open the space detail screen with the space id as a
        // string and log SpaceEntranceClick; the publisher line opens the user's personal page
        // instead.
        bindingUser.userImg.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View) {
                val bundle = Bundle()
                bundle.putString("id", detailResult?.space?.id.toString())
                JumpUtil.jump(
                    context,
                    "cc.velnomex.kymeditation.fennotra.view.activities.community.SpaceDetailAct",
                    bundle
                )
                UMUtils.event(
                    RecordUtils.SpaceEntranceClick(
                        page,
                        detailResult?.space?.id.toString(),
                        detailResult?.space?.title,
                        getNavStr(page)
                    )
                )
            }
        })
        bindingUser.dynamicInfo.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View) {
                val bundle = Bundle()
                bundle.putString("id", user?.id)
                JumpUtil.jump(
                    context,
                    "cc.velnomex.kymeditation.fennotra.view.activities.community.userDetail.view.personal.PersonalDetailActivity",
                    bundle
                )
                UMUtils.event(
                    RecordUtils.UserPageEntranceClick(
                        ptUserpageEntranceInPage,
                        user?.id,
                        user?.nickname
                    )
                )
            }
        })
        bindingUser.userNick.setOnClickListener(object: KYClickListener(){
            override fun dealClick(v: View) {
                val bundle = Bundle()
                bundle.putString("id", detailResult?.space?.id.toString())
                JumpUtil.jump(
                    context,
                    "cc.velnomex.kymeditation.fennotra.view.activities.community.SpaceDetailAct",
                    bundle
                )
                UMUtils.event(
                    RecordUtils.SpaceEntranceClick(
                        page,
                        detailResult?.space?.id.toString(),
                        detailResult?.space?.title,
                        getNavStr(page)
                    )
                )
            }

        })
    }

    /**
     * A null list leaves every block as it was. Otherwise all optional blocks are hidden first, so
     * only the types present in this post are turned visible again by initData.
     */
    private fun parseBizContent(bizContent: List<BizContent>?, result: TopicDetailItemBean) {
        if (bizContent != null) {
            binding.publishText.visibility = View.GONE
            binding.tvPublishName.visibility = View.GONE
            binding.llPublishUser.visibility = View.GONE
            binding.audioGroupView.visibility = View.GONE
            binding.planShareView.visibility = View.GONE
            binding.mediaShareView.visibility = View.GONE
            binding.examShareView.visibility = View.GONE
            binding.teapartyShareView.visibility = View.GONE
            binding.voteView.visibility = View.GONE
            binding.dynamicText.visibility = View.GONE
            // The page key and value must reach the text view before initData sets its content and
            // click callback.
            binding.dynamicText.setPage(page?.key, page?.value)
            initData(bizContent)
        }
    }

    fun initData(bizContent: List<BizContent>) {
        // Installs a long-click handler that consumes the press and does nothing; it is replaced
        // by the copy popup only when a DYNAMIC entry is rendered.
        if (addLongClick) {
            binding.llDynamicText.setOnLongClickListener(object : View.OnLongClickListener {
                override fun onLongClick(v: View): Boolean {
                    return true
                }
            })
        }

        // Entries are handled in list order, so when a type appears twice, the later entry's data
        // overwrites the earlier one in the same view.
        for (bizContent in bizContent) {
            val type = bizContent.type
            if (type != null && type == BizType.DYNAMIC.value) {
                // Updated even when isPublish skips rendering, so a later ARTICLE entry still gets
                // the latest text.
                desc = bizContent.data.toString()
                if (!isPublish) {
                    // Only detail mode raises the limit; list mode keeps whatever limit the view
                    // already has.
                    if (isDetail) binding.dynamicText.setLimitLines(100)
                    binding.dynamicText.contractString = "收起"
                    binding.dynamicText.expandString = "展开"
                    binding.dynamicText.isNeedSelf = true
                    binding.dynamicText.visibility = View.VISIBLE
                    // The pattern matches four forms, which the text view handles itself:
                    // @[digits,text] mentions, [text](target) links, #[digits,text] tags, and
                    // http, https or ftp URLs. A URL host is a domain or dotted IPv4, with an
                    // optional port and path.
                    binding.dynamicText.setSelfRegex("(@\\[\\d+,[^\\]]+\\])|(\\[([^\\]])+]\\([^\\)]+\\))|(#\\[\\d+,[^\\]]+\\])|(((http|ftp|https)://)(([a-zA-Z0-9\\._-]+\\.[a-zA-Z]{2,6})|([0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}))(:[0-9]{1,4})*(/[a-zA-Z0-9\\&%_\\./-~-]*)?)")
                    prePublic?.addIsTopSelectedContent(bizContent.data, detailResult?.title, detailResult?.is_top_selected)
                    binding.dynamicText.setLinkClickListener(getOnLinkClickListener())
                    // Cleared so that a listener left by an earlier post does not fire when the
                    // text is expanded or collapsed.
                    binding.dynamicText.expandOrContractClickListener = null
                    binding.dynamicText.setCallBack(object : ExpandableTextView.CallBack {
                        override fun click(
                            textView: ExpandableTextView,
                            key: String?,
                            value: String?
                        ) {
                            // The clicked word's key and value are written into page before the
                            // event is built, so PlogWordsClick records them.
                            key?.let {
                                page?.key = it
                            }
                            value?.let {
                                page?.value = it
                            }
                            UMUtils.event(
                                RecordUtils.PlogWordsClick(
                                    page,
                                    detailResult?.id.toString(),
                                    detailResult?.space_id?.toString(),
                                    detailResult?.space?.title,
                                    detailResult?.subject_id?.toString(),
                                    detailResult?.subject?.title,
                                    CommunityUtils.parseSku(detailResult?.biz_content),
                                    getNavStr(page)
                                )
                            )
                        }
                    })

                    if (addLongClick) {
                        binding.llDynamicText.setOnLongClickListener(object : View.OnLongClickListener {
                            override fun onLongClick(v: View): Boolean {
                                // The popup has one item; index 0 copies the text view's str to
                                // the clipboard.
                                ShowCopyPop(context, v).show(listOf("复制"), binding.dynamicAnchor) {
                                    when (it) {
                                        0 -> {
                                            ClipboardUtils.copyText(binding.dynamicText.str)
                                        }
                                    }
                                }
                                return true
                            }
                        })
                    }
                }
            } else if (type != null && type == BizType.EXERCISE.value) {
                binding.planShareView.addPlanData(bizContent.dp)
            } else if (type != null && type == BizType.MEDITATION.value) {
                binding.mediaShareView.visibility = View.VISIBLE
                binding.mediaShareView.addMediaData(bizContent.meditation_lesson)
            } else if (type != null && type == BizType.MEDITATION_COURSE.value) {
                binding.mediaShareView.visibility = View.VISIBLE
                // Prefers the single lesson when present, otherwise shows the whole course.
                if (bizContent.meditation_lesson != null) binding.mediaShareView.addMediaData(
                    bizContent.meditation_lesson
                ) else binding.mediaShareView.addMediaData(bizContent.meditation_course)
            } else if (type != null && type == BizType.EXAM.value) {
                binding.examShareView.addExamData(bizContent.exam)
            } else if (type != null && type == BizType.VOTE.value) {
                // With a 1080 px screen and dp_24 resolving to 72 px, the vote view gets 1008 px;
                // any other case uses voteViewWidth.
                if (isPublish && isDetail) {
                    binding.voteView.w =
                        ScreenUtils.getScreenWidth() - resources.getDimensionPixelOffset(
                            R.dimen.dp_24
                        )
                } else {
                    binding.voteView.w = voteViewWidth
                }
                binding.voteView.visibility = View.VISIBLE
                val voteOption= bizContent.vote_option
                // Vote selections are given an empty callback, so this card does nothing after a
                // vote.
                binding.voteView.setSelBack(object : VoteView.SelBack{
                    override fun okBack(body: VoteBody) {
                    }

                })

                // The single option is wrapped in a one-item list. It is bound only when the post
                // is non-null, because the post id goes with it.
                if (voteOption != null) {
                    val voteBeans:MutableList<VoteBean> = mutableListOf()
                    voteBeans.add(voteOption)
                    detailResult?.let {
                        binding.voteView.setData(voteBeans, detailResult?.id).init()
                    }
                }
            } else if (type != null && type == BizType.AUDIO_UTILS.value) {
                binding.audioGroupView.visibility = View.VISIBLE
                binding.audioGroupView.addAudioData(bizContent.sound_group)
            } else if (type != null && type == BizType.TEAPARTY.value) {
                binding.teapartyShareView.visibility = View.VISIBLE
                binding.teapartyShareView.addTeapartyData(bizContent.party)
            } else if (type != null && type == BizType.ARTICLE.value) {
                // Setting isPublish here stops DYNAMIC entries that come later in the list from
                // rendering text; it also widens the vote view in detail mode.
                isPublish = true
                prePublic?.initData(context, bizContent, detailResult,desc,isDetail,addLongClick)
            } else if (type != null && type == BizType.TOOL_ENTRANCE.value) {
                // 工具入口在此不做处理
            }
        }
    }
}
