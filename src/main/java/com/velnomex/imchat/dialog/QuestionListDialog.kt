/*
 * Shows a bottom-sheet dialog listing the question orders for `anotherAliasId`, loaded in pages
 * from `AskOrderSingleListApi` and rendered by the inner adapter. `requestQuestionListAndShow`
 * starts the first request, and the dialog only appears once that request's success callback runs.
 * The `refresh` flag is shared by the refresh listeners, `getQuestionList` and `loadData`. It
 * decides both the request offset and whether results replace or extend the list, so it must be
 * set before each request. Each row gets an info view that depends on the item's `appItemKey`, and
 * a status label and reply button that depend on its `status`.
 */
package com.velnomex.imchat.dialog

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.app.component.app.AppManager
import com.app.component.appitemkey.AppItemKey
import com.app.component.constant.ColorConstant
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.utils.TimeUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.velnomex.bridge.router.RouterUtils
import com.velnomex.imchat.R
import com.velnomex.imchat.api.AskOrderSingleListApi
import com.velnomex.imchat.bean.IMBeanUtils
import com.velnomex.imchat.bean.ItemQuestion
import com.velnomex.imchat.bean.QuestionInfo
import com.velnomex.imchat.bean.QuestionItemBean
import com.velnomex.imchat.bean.RecordUserInfo
import com.velnomex.imchat.databinding.LayoutItemQuestionListBinding
import com.velnomex.imchat.databinding.LayoutQuestionListBinding
import com.velnomex.imchat.widget.IMStarQuestionInfoView
import com.velnomex.imchat.widget.IMTarotQuestionInfoView
import com.kotlin.net.Urls
import com.kotlin.net.callback.NewDomainHttpCallBack
import com.kotlin.tools.device.DeviceTools
import com.kotlin.ui.widget.adapter.BaseDataBindingAdapter
import com.kotlin.ui.widget.dialog.BottomDialog
import com.kotlin.ui.widget.recycleView.RecyclerItemIDDecoration
import com.kotlin.ui.widget.utils.UITools

class QuestionListDialog(
    val activity: Activity,
    val anotherAliasId: String,
    val waitCount: Int) : BottomDialog(activity) {
    /**
     * Declared before the `init` block, so it is already inflated when `init` reads it; Kotlin
     * runs property initializers and `init` blocks in declaration order.
     */
    internal val binding = LayoutQuestionListBinding.inflate(layoutInflater)

    /**
     * True means the next request starts at offset 0 and its result replaces the list; false means
     * it continues from the current item count and appends.
     */
    private var refresh = true

    init {
        setContentView(binding.root)
        // Bottom padding equal to the navigation bar height keeps the last rows from being drawn
        // under it.
        binding.root.setPadding(0, 0, 0, DeviceTools.getNavigationBarHeight())
        binding.questionListRecy.addItemDecoration(
            RecyclerItemIDDecoration(
                0,
                12,
                16,
                16
            )
        )
        binding.dismiss.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View) {
                dismiss()
            }
        })
        // Pull-to-refresh and load-more call the same request path and differ only in the
        // `refresh` flag they set first.
        binding.layoutRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                refresh = true
                getQuestionList()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                refresh = false
                getQuestionList()
            }

        })
    }

    /**
     * Returns the dialog for chaining but does not show it; `show()` runs only from the first
     * request's success callback, so no success means no visible dialog.
     */
    fun requestQuestionListAndShow():QuestionListDialog {
        refresh = true
        getQuestionList(true)
        return this
    }

    /**
     * Initialized after `init` has run, which works because `init` only registers listeners that
     * read the adapter later.
     */
    private val questionListAdapter = QuestionListAdapter(activity, ArrayList())

    internal fun loadData(list: List<ItemQuestion>) {
        // The adapter is attached on the first non-empty result rather than at construction.
        if(binding.questionListRecy.adapter == null) {
            binding.questionListRecy.adapter = questionListAdapter
        }
        if (refresh) {
            questionListAdapter.replaceDataList(list.toMutableList())
        } else {
            questionListAdapter.addDataList(list.toMutableList())
        }
        // Undoes the empty-state view in case an earlier refresh returned nothing.
        binding.nullEmptyView.visibility = View.GONE
        binding.layoutRefresh.visibility = View.VISIBLE
    }

    // Pages by offset: a refresh starts over, a load-more continues after the items already shown
    private fun getQuestionList(showDialog:Boolean = false) {
        // With 20 rows already in the adapter, a load-more sends offset 20, while a refresh or the
        // first request sends 0.
        val offset = if(refresh) 0 else questionListAdapter.itemCount
        AskOrderSingleListApi(anotherAliasId, offset, 10).requestNewDomain(
            object : NewDomainHttpCallBack<QuestionItemBean?>(QuestionItemBean::class.java) {
                override fun onRequestSuccess(data: QuestionItemBean?) {
                    // A null response or a null list is handled as an empty page.
                    val list = data?.list ?: ArrayList<ItemQuestion>()
                    // The empty view appears only when the first page is empty; an empty later
                    // page goes to `loadData`, which appends nothing and leaves the list visible.
                    if(offset == 0 && list.isEmpty()) {
                        binding.layoutRefresh.visibility = View.GONE
                        binding.nullEmptyView.visibility = View.VISIBLE
                    } else {
                        loadData(list)
                    }
                    // The pending count in the title comes from the constructor argument, not from
                    // the response, so it stays the same across pages.
                    binding.titleText.text = "TA的提问 (待回答：${waitCount})"
                    // Both are finished on every response because either a refresh or a load-more
                    // may be in progress.
                    binding.layoutRefresh.finishRefresh()
                    binding.layoutRefresh.finishLoadMore()

                    if(showDialog) this@QuestionListDialog.show()
                }
            })
    }

    /**
     * Inner so it can inflate rows with the dialog's `layoutInflater`.
     */
    inner class QuestionListAdapter(var context: Context, datas: List<ItemQuestion>) : BaseDataBindingAdapter<ItemQuestion, LayoutItemQuestionListBinding>(context, datas.toMutableList()) {
        override fun bindData(
            binding: LayoutItemQuestionListBinding,
            itemData: ItemQuestion,
            itemViewType: Int,
            position: Int
        ) {
            binding.questionTitle.text = itemData.title
            binding.questionTime.text = TimeUtils.getTime(itemData.paidTime, "MM-dd HH:mm")
            // Rows are recycled, so the detail button is hidden and the previous row's info view
            // removed before this item's view is added.
            binding.checkDetailBtn.visibility = View.GONE
            binding.recordParent.removeAllViews()

            // Each of the three recognised item keys sets its own icon and type label and adds its
            // own info view to `recordParent`.
            itemData.appItemKey.let {
                if (it == AppItemKey.singleTarot.appItemKey) {
                    binding.typeImg.setImageResource(R.mipmap.question_tarot)
                    val view = IMTarotQuestionInfoView(context)
                    val list = IMBeanUtils.makeTarotInfoBean(itemData.data.tarot!!)
                    // `addView` comes before reading `layoutParams` because the parent assigns the
                    // params on add, which the cast to `FrameLayout.LayoutParams` relies on.
                    binding.recordParent.addView(view)
                    val params = view.layoutParams as FrameLayout.LayoutParams
                    // Width and top margin are given in dp and converted to pixels: 236 dp for
                    // tarot, 215 dp for the two chart types.
                    params.width = UITools.dpNumValue2dpIdPxValue(236, AppManager.getAppContext())
                    params.topMargin = UITools.dpNumValue2dpIdPxValue(4, AppManager.getAppContext())
                    view.setLayoutParams(params)
                    view.addQuestionCardDataList(list)
                    binding.typeName.setText("Tarot问答")
                } else if (it == AppItemKey.singleAstrology.appItemKey) {
                    binding.typeImg.setImageResource(R.mipmap.question_xingpan)
                    val view = IMStarQuestionInfoView(context)
                    val astrology = itemData.data.astrology
                    // A single person's name and avatar, plus a subtitle joining birthday,
                    // province and city.
                    view.addImQuestionData(
                        QuestionInfo(
                            RecordUserInfo(
                                astrology?.name,
                                astrology?.avatar
                            ),
                            "${astrology?.birthday} / ${astrology?.province} ${astrology?.city}"
                        )
                    )
                    binding.recordParent.addView(view)
                    val params = view.layoutParams as FrameLayout.LayoutParams
                    params.width = UITools.dpNumValue2dpIdPxValue(215, AppManager.getAppContext())
                    params.topMargin = UITools.dpNumValue2dpIdPxValue(4, AppManager.getAppContext())
                    view.setLayoutParams(params)
                    binding.typeName.setText("星盘问答")
                } else if (it == AppItemKey.singleCombining.appItemKey) {
                    binding.typeImg.setImageResource(R.mipmap.question_hepan)
                    val view = IMStarQuestionInfoView(context)
                    val com = itemData.data.combining
                    // Two people, advocate and customer, with the combined score as the subtitle
                    // between them.
                    view.addImQuestionData(
                        QuestionInfo(
                            RecordUserInfo(
                                com?.advocate?.name,
                                com?.advocate?.avatar
                            ),
                            "合拍指数：${com?.score}分",
                            RecordUserInfo(
                                com?.customer?.name,
                                com?.customer?.avatar
                            )
                        )
                    )
                    binding.recordParent.addView(view)
                    val params = view.layoutParams as FrameLayout.LayoutParams
                    params.width = UITools.dpNumValue2dpIdPxValue(215, AppManager.getAppContext())
                    params.topMargin = UITools.dpNumValue2dpIdPxValue(4, AppManager.getAppContext())
                    view.setLayoutParams(params)
                    binding.typeName.setText("合盘问答")
                }
            }

            // Clears any listener left from a recycled row, since the "timeOut" and fallback
            // branches attach none.
            binding.replyBtn.setOnClickListener(null)
            when(itemData.status) {
                "running" -> {
                    binding.status.text = "待回复"
                    binding.status.setTextColor(ColorConstant._F58B00)

                    binding.replyBtn.text = "去回复"
                    binding.replyBtn.setBackgroundResource(R.drawable.bg_gradient_r2)
                    binding.replyBtn.visibility = View.VISIBLE
                    binding.replyBtn.setTextColor(ColorConstant.WHITE)
                    binding.replyBtn.setOnClickListener(object : KYClickListener() {
                        override fun dealClick(v: View) {
                            // Routes to the reply screen, identifying the order by `orderId` in
                            // the query string.
                            RouterUtils.route("talent/question/reply?orderId=${itemData.orderId}")
                        }
                    })
                }
                "end" -> {
                    binding.status.text = "已回复"
                    binding.status.setTextColor(ColorConstant.BLACK_40)

                    binding.replyBtn.text = "查看详情"
                    binding.replyBtn.setBackgroundResource(R.drawable.shape_reply_bg)
                    binding.replyBtn.setTextColor(ColorConstant.BLACK)
                    binding.replyBtn.visibility = View.VISIBLE
                    binding.replyBtn.setOnClickListener(object : KYClickListener() {
                        override fun dealClick(v: View) {
                            // Opens the web activity named by the string on the detail URL, which
                            // is `Urls.moon_askQADetail` followed by the order id.
                            JumpUtil.jumpWeb(AppManager.getAppContext(),
                                "cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct", Urls.moon_askQADetail + itemData.orderId)
                        }
                    })
                }
                "timeOut" -> {
                    binding.status.text = "已超时"
                    binding.status.setTextColor(ColorConstant._E31D07)

                    // INVISIBLE rather than GONE keeps the button's space, so the row layout
                    // matches the other states.
                    binding.replyBtn.visibility = View.INVISIBLE
                }

                else -> {
                    binding.status.text = ""
                    binding.replyBtn.visibility = View.INVISIBLE
                }
            }
        }

        override fun getItemLayoutBinding(viewType: Int, parent: ViewGroup): LayoutItemQuestionListBinding {
            // Inflates against `parent` for layout params without attaching, because the
            // RecyclerView attaches item views itself.
            return LayoutItemQuestionListBinding.inflate(this@QuestionListDialog.layoutInflater, parent, false)
        }

    }

}
