/*
 * Shows a paged list of the user's received gift packs, each with a collapsible nested list of
 * items that link to tests, practice plans, meditations, white noise or audio playback. The
 * activity asks its presenter for data, and the presenter answers through the view callbacks at
 * the bottom, which replace or append rows, show the empty state or stop paging. Tapping an item
 * first checks its status through the presenter, and giftStatusSuccess then opens the matching
 * screen. Each pack's collapsed state is kept in the user store under GIFT_ID, so it survives
 * rebinding. The header's exchange button opens a code dialog; a successful submit reloads the
 * list.
 */
package cc.velnomex.ky.mvp.ui.activity.activity.view.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView

import cc.velnomex.ky.R
import cc.velnomex.ky.databinding.ActMyGiftListBinding
import cc.velnomex.ky.mvp.ui.activity.activity.iview.IMyGiftListView
import cc.velnomex.ky.mvp.ui.activity.activity.presenter.MyGiftListPre

import com.dalnotra.kotlin.base.BModuleMVPActivity
import com.dalnotra.kotlin.commom.bean.MyGiftListBean
import com.dalnotra.kotlin.commom.bean.MyGiftListBean.ResultBean.ListBean
import com.dalnotra.kotlin.commom.bean.MyGiftListBean.ResultBean.ListBean.GiftBean
import com.dalnotra.kotlin.commom.enums.ESkuStatus
import com.dalnotra.kotlin.utils.JumpTargetUtil
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.utils.SPUtils
import com.dalnotra.kotlin.utils.jumpEnum.PsychoFeatHomeTabType
import com.dalnotra.kotlin.widget.dialog.GiftBottomDialog
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView
import com.noober.background.view.BLTextView

/**
 * The presenter drives this view through the IMyGiftListView callbacks, and createPresenter
 * supplies a fresh MyGiftListPre for it.
 */
class MyGiftListAct : BModuleMVPActivity<IMyGiftListView, MyGiftListPre>(), IMyGiftListView {

    private lateinit var binding: ActMyGiftListBinding
    var giftDialog: GiftBottomDialog? = null
    var listBean: ListBean? = null
    /**
     * Read in initView to seed the adapter; the loaded pages themselves arrive through
     * loadRefreshUI and loadMoreUI.
     */
    var myGiftListBean: MyGiftListBean? = null
    var rvAdapter: BaseRecyclerAdapter<ListBean>? = null

    override fun obtainLayoutId(): View {
        binding = ActMyGiftListBinding.inflate(LayoutInflater.from(this))
        return binding.root
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The first load passes true for both flags. Pull-to-refresh passes (true, false), and
        // load-more passes (false, false).
        presnenter?.apiGetGiftList(true, true)
    }

    /**
     * Both views are lateinit and are only assigned in initView, so initListener must run after
     * initView or it throws UninitializedPropertyAccessException.
     */
    lateinit var exchangeView: View
    lateinit var tvExchangeBtn: BLTextView


    override fun initView() {
        exchangeView = LayoutInflater.from(cxt).inflate(R.layout.layout_my_gift_exchange, null)
        tvExchangeBtn = exchangeView.findViewById(R.id.tvExchangeBtn)

        binding.headerView.addRightView(exchangeView)

        // The outer adapter binds one gift pack per row and builds a nested adapter for that
        // pack's skus.
        rvAdapter = object : BaseRecyclerAdapter<ListBean>(cxt) {
            override fun onCreateViewLayoutID(viewType: Int): Int {
                return R.layout.item_my_gift
            }

            override fun onBindViewHolder(holder: BaseViewHolder?, position: Int) {
                val bean = mList[position]
                val gift = bean.gift
                val activity = bean.activity
                holder?.apply {
                    val ivBtn = get<AppCompatImageView>(R.id.ivBtn)
                    val rv = get<MRecyclerView>(R.id.itemRecyclerView)
                    setText(R.id.tvTitle, activity.name)
                    // Every bind resets the chevron image and the visibility, because recycled
                    // holders keep state from the item they showed before.
                    setText(R.id.tvTime, "领取时间：" + bean.created_at)

                    // 已收起的礼包以 "[id]" 的形式记录在 GIFT_ID 中
                    var giftSP = SPUtils.getStrUser("GIFT_ID")
                    // The brackets keep the substring checks exact: "[1]" is not contained in
                    // "[12]", so ids that share digits do not match.
                    var giftText = "[" + gift.id + "]"
                    ImageLoader.load(holder.convertView.context,R.mipmap.chevron_down_fill,ivBtn)
                    if (!TextUtils.isEmpty(giftSP)
                        && giftSP != null
                        && giftSP.contains(giftText)
                    ) {
                        hideItem(rv,ivBtn)
                    } else {
                        showItem(rv,ivBtn)
                    }

                    // The marker is stored on the button, so the click handler reads the id of
                    // whichever pack is bound now, not the one from when the listener was first
                    // made.
                    ivBtn.tag = giftText
                    ivBtn.setOnClickListener(object : KYClickListener() {
                        override fun dealClick(v: View?) {
                            var giftSP = v?.tag.toString()
                            val ivBtn = get<AppCompatImageView>(R.id.ivBtn)

                            // isShown is false whenever the nested list is GONE, which is the
                            // state hideItem sets. This makes it a toggle between the two
                            // branches.
                            if (rv.isShown) {
                                // Collapsing appends this item's marker to the stored value.
                                val stored = SPUtils.getStrUser("GIFT_ID") ?: ""
                                if (!stored.contains(giftSP)) {
                                    SPUtils.putStrUser("GIFT_ID", stored + giftSP)
                                }
                                hideItem(rv,ivBtn)
                            } else {
                                // Expanding removes this pack's marker from the stored string. For
                                // example, "[3][7][5]" with marker "[7]" becomes "[3][5]". Nothing
                                // is written if no value is stored.
                                var replace: String? = SPUtils.getStrUser("GIFT_ID")?.replace(giftSP, "")
                                if (replace!=null){
                                    SPUtils.putStrUser("GIFT_ID", replace)
                                }
                                showItem(rv,ivBtn)
                            }


                        }
                    })

                    // A new nested adapter is created on every bind and filled with this pack's
                    // skus.
                    val adapter = object :
                        BaseRecyclerAdapter<GiftBean.SkusBean>(cxt) {
                        override fun onCreateViewLayoutID(viewType: Int): Int {
                            return R.layout.item_my_gift_item
                        }

                        override fun onBindViewHolder(holder: BaseViewHolder?, position: Int) {
                            val bean = mList[position]
                            holder?.apply {
                                ImageLoader.load(
                                    holder.convertView.context,
                                    bean.image,
                                    get<AppCompatImageView>(R.id.iv)
                                )
                                // type is the phrase passed to apiGetGiftStatus, and temPaper is
                                // the title prefix. Both stay empty for the two sound types and
                                // for any unmatched value.
                                var type = ""
                                var temPaper: String? = ""
                                when (bean.type) {
                                    ESkuStatus.EVALUATION.value -> {
                                        setText(R.id.tvBtn, "去测试")
                                        type = "该测评"
                                        temPaper = "测评"

                                    }
                                    ESkuStatus.EXERCISE.value -> {
                                        setText(R.id.tvBtn, "去练习")
                                        type = "该CBT训练营"
                                        temPaper = "CBT训练营"

                                    }
                                    ESkuStatus.MEDITATION.value -> {
                                        setText(R.id.tvBtn, "去练习")
                                        type = "该冥想"
                                        temPaper = "冥想"

                                    }
                                    ESkuStatus.SOUND.value -> {
                                        setText(R.id.tvBtn, "去练习")

                                    }
                                    ESkuStatus.SOUND_COMBINATION.value -> {
                                        setText(R.id.tvBtn, "去练习")

                                    }
                                    ESkuStatus.MEDITATION_SINGLE.value -> {
                                        setText(R.id.tvBtn, "去练习")
                                        type = "该冥想"
                                        temPaper = "冥想"
                                    }
                                }

                                // The tap does not navigate directly. It asks the presenter for
                                // the item's status, and the navigation happens in
                                // giftStatusSuccess.
                                get<LinearLayout>(R.id.ll)?.setOnClickListener {
                                    bean?.apply {
                                        presnenter?.apiGetGiftStatus(id.toString(), bean.type, target_id.toString(), type)
                                    }

                                }
                                // An empty prefix shows the bare title. Otherwise the title takes
                                // the form "prefix · title".
                                if (TextUtils.isEmpty(temPaper)) {
                                    setText(R.id.tvTitle, bean.title)

                                } else {
                                    setText(R.id.tvTitle, "$temPaper · ${bean.title}")
                                }


                            }
                        }
                    }

                    adapter.replaceList(gift.skus)
                    holder.setAdapter(R.id.itemRecyclerView, adapter)
                }
            }
        }

        // Seeds the adapter before it is attached. The rows shown later come from loadRefreshUI.
        rvAdapter?.replaceList(myGiftListBean?.result?.list)

        binding.rv.adapter = rvAdapter


    }


    /**
     * Rotation 0 points the chevron for the expanded state, and 180 for the collapsed state. Both
     * animate from the current angle, so they also run on every bind.
     */
    fun showItem(rv: MRecyclerView, ivBtn: AppCompatImageView) {
        rv.visibility = View.VISIBLE
        ivBtn.animate().rotation(0.0f).start()
    }

    fun hideItem(rv: MRecyclerView, ivBtn: AppCompatImageView) {
        rv.visibility = View.GONE
        ivBtn.animate().rotation(180.0f).start()
    }

    override fun initListener() {
        // Each tap builds a new dialog and stores it in giftDialog, which is the instance
        // giftSubmitSuccess later dismisses.
        tvExchangeBtn.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View?) {
                cxt?.let {
                    giftDialog = GiftBottomDialog(it)

                    giftDialog?.callback = object : GiftBottomDialog.CallBack {
                        override fun exchange(code: String) {
                            // The entered code goes to the presenter. On success,
                            // giftSubmitSuccess runs.
                            presnenter?.apiPostGiftSubmit(code)
                        }
                    }
                    giftDialog?.show()
                }
            }
        })
        binding.reLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Re-enables paging before reloading, because loadMoreEnd may have marked the list
                // as finished on an earlier page.
                binding.reLayout.loadMoreFinished(false)
                presnenter?.apiGetGiftList(true, false)


            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                presnenter?.apiGetGiftList(false, false)

            }

        })


    }

    /**
     * Called after the status check started from a nested item. The type selects the destination
     * and targetId identifies the content. The first three types open a screen by class name with
     * the id, white noise opens a home tab, and single meditation plays audio. Any other value
     * does nothing.
     */
    override fun giftStatusSuccess(type: Int, targetId: String) {
        if (type == ESkuStatus.EVALUATION.value) {//测评
            JumpUtil.jumpWithId(
                cxt,
                "cc.velnomex.kymeditation.business.exams.ExamDetailActivity",
                targetId
            )
        } else if (type == ESkuStatus.EXERCISE.value) {//练习
            JumpUtil.jumpWithId(
                cxt,
                "cc.velnomex.kymeditation.fennotra.view.activities.plan.PlanDetailAct",
                targetId
            )
        } else if (type == ESkuStatus.MEDITATION.value) {
            JumpUtil.jumpWithId(
                cxt,
                "cc.velnomex.kymeditation.fennotra.view.activities.meditation.MeditationDetailAct",
                targetId
            )
        } else if (type == ESkuStatus.SOUND.value) {//白噪音
            cxt?.let {
                JumpTargetUtil.toPsychoFeatHomeAct(it, PsychoFeatHomeTabType.WhiteNoise)
            }

        } else if (type == ESkuStatus.SOUND_COMBINATION.value) {
        } else if (type == ESkuStatus.MEDITATION_SINGLE.value) {//播放音频
            cxt?.let {
                JumpTargetUtil.toPlayAudioAct(it, targetId)
            }
        }
    }

    override fun createPresenter(): MyGiftListPre {
        return MyGiftListPre()
    }

    /**
     * Ends whichever refresh or load-more animation is running on the layout.
     */
    override fun finishRefreshMore() {
        binding.reLayout.finishRefreshMore()
    }

    override fun giftSubmitSuccess() {
        // The reload waits 400 ms after the submit before running, and then repeats the first-load
        // call with both flags true.
        binding.reLayout.postDelayed(object :Runnable{
            override fun run() {
                presnenter?.apiGetGiftList(true, true)
            }

        },400)
        giftDialog?.dismiss()
    }

    /**
     * Replaces all rows with the first page and reverses the empty state that nullData sets.
     */
    override fun loadRefreshUI(bean: List<ListBean>?) {

        binding.llNull.visibility = View.GONE
        binding.rv.visibility = View.VISIBLE
        rvAdapter?.replaceList(bean)

    }

    /**
     * Appends a later page after the current rows.
     */
    override fun loadMoreUI(bean: List<ListBean>?) {
        rvAdapter?.addListAtEnd(bean)
    }

    override fun loadMoreEnd() {
        // Passing true stops further load-more requests until onRefresh passes false again.
        binding.reLayout.loadMoreFinished(true)

    }

    /**
     * Shows the empty placeholder and hides the list. loadRefreshUI switches them back.
     */
    override fun nullData() {
        binding.llNull.visibility = View.VISIBLE
        binding.rv.visibility = View.GONE
    }

}
