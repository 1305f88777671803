/*
 * Shows a user's talent products as a paged list, split across three sort tabs that each query
 * their own set of item keys. The tab click handlers and the refresh and loadMore hooks set the
 * page number and then ask the view model for one page. Its LiveData observer clears the adapter
 * when page 0 arrives, appends later pages and toggles the empty view. It reports through
 * mNoMoreBlock whether an empty page ended the list. The inner adapter turns each product into a
 * card with cover, status badge, title and price, and opens its detail page on tap.
 */
package com.live.chat.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.app.component.appitemkey.AppItemKey
import com.app.component.constant.ColorConstant
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dalnotra.kotlin.base.BaseFragmentWithViewBinding
import com.dalnotra.kotlin.base.BaseViewModel
import com.dalnotra.kotlin.base.extend.gone
import com.dalnotra.kotlin.base.extend.init
import com.dalnotra.kotlin.base.extend.visible
import com.dalnotra.kotlin.commom.RefreshCanLoadMore
import com.dalnotra.kotlin.utils.GlideRoundedCornersTransform
import com.dalnotra.kotlin.utils.JumpUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.kotlin.login.LoginModule
import com.kotlin.net.Urls
import com.live.chat.R
import com.live.chat.StringTypeValue
import com.live.chat.bean.Talent
import com.live.chat.bean.TalentProduct
import com.live.chat.databinding.FragmentTalentSkillBinding
import com.live.chat.databinding.ItemTalentSkillBinding
import com.live.chat.vm.TalentProductsVM

class TalentSkillFragment : BaseFragmentWithViewBinding<FragmentTalentSkillBinding>(), RefreshCanLoadMore {

    /**
     * Set by the host; called with true when a page comes back empty and false when it has items.
     */
    var mNoMoreBlock: ((noMore: Boolean) -> Unit)? = null
    private var mAdapter: Adapter? = null
    /**
     * Zero-based page index; 0 means the next result replaces the list instead of appending.
     */
    private var mPageNo = 0
    /**
     * Index into sortAppItemKey and the tab that changeSortUI highlights; stays within 0..2
     * because only the three tab listeners set it.
     */
    private var sortIndex = 0
    // Item keys queried for each sort tab
    private val sortAppItemKey = arrayOf(
        mutableListOf(AppItemKey.jssf.appItemKey),
        mutableListOf(AppItemKey.singleAstrology.appItemKey,
            AppItemKey.singleTarot.appItemKey,
            AppItemKey.singleCombining.appItemKey),
        mutableListOf(AppItemKey.dcsf.appItemKey)
    )

    companion object {
        // isShowAll is true only when appItemKey equals the dcsf key.
        fun newInstance(aliasId: String, appItemKey: String): TalentSkillFragment {
            val bundle = Bundle()
            bundle.putString("aliasId", aliasId)
            bundle.putString("appItemKey", appItemKey)
            bundle.putBoolean("isShowAll", appItemKey == AppItemKey.dcsf.appItemKey)
            val fragment = TalentSkillFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The factory runs lazily on first access, which happens in onViewCreated, so
     * viewLifecycleOwner already exists when it is read.
     */
    private val mViewModel: TalentProductsVM by viewModels { BaseViewModel.provideViewModel(TalentProductsVM(viewLifecycleOwner)) }
    private var mAliasId: String = ""
    private val isMySelf: Boolean
        get() = LoginModule.mUserAliasId == mAliasId
    private var appItemKey: String = AppItemKey.dcsf.appItemKey
    private var isShowAll: Boolean? = false

    override fun getViewBinding(inflater: LayoutInflater?, container: ViewGroup?) = FragmentTalentSkillBinding.inflate(inflater!!, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mAliasId = arguments?.getString("aliasId") ?: ""
        // A missing argument leaves an empty string here, not the dcsf default.
        appItemKey = arguments?.getString("appItemKey") ?: ""
        isShowAll = arguments?.getBoolean("isShowAll", false)

        mAdapter = Adapter()
        binding.recyclerView.adapter = mAdapter

        // Each page is handled in order: page 0 empties the adapter first, so a refresh never
        // mixes old and new rows.
        mViewModel.mLiveData.observe(viewLifecycleOwner) {
            if (mPageNo == 0) {
                mAdapter?.data?.clear()
                mAdapter?.notifyDataSetChanged()
            }
            binding.recyclerView.visible()
            if (it.isEmpty()) {
                // An empty later page keeps the rows already loaded and only signals that there is
                // no more; only an empty first page shows the empty view.
                if (mPageNo == 0) {
                    binding.emptyView.visible()
                    binding.recyclerView.gone()
                }
                mNoMoreBlock?.invoke(true)
                return@observe
            }
            binding.emptyView.gone()
            mNoMoreBlock?.invoke(false)
            mAdapter?.addData(it)
        }

        // Each tab resets to page 0 through refresh, then restyles the tabs to match the new
        // sortIndex.
        binding.sortIndex0.setOnClickListener {
            sortIndex = 0
            refresh()
            changeSortUI()
        }
        binding.sortIndex1.setOnClickListener {
            sortIndex = 1
            refresh()
            changeSortUI()
        }
        binding.sortIndex2.setOnClickListener {
            sortIndex = 2
            refresh()
            changeSortUI()
        }
        refresh()
        changeSortUI()
    }

    private fun changeSortUI() {
        when(sortIndex) {
            0->{
                binding.sortIndex0.setTextColor(ColorConstant.BLACK)
                binding.sortIndex1.setTextColor(ColorConstant.BLACK_40)
                binding.sortIndex2.setTextColor(ColorConstant.BLACK_40)
            }
            1->{
                binding.sortIndex1.setTextColor(ColorConstant.BLACK)
                binding.sortIndex0.setTextColor(ColorConstant.BLACK_40)
                binding.sortIndex2.setTextColor(ColorConstant.BLACK_40)
            }
            2->{
                binding.sortIndex2.setTextColor(ColorConstant.BLACK)
                binding.sortIndex0.setTextColor(ColorConstant.BLACK_40)
                binding.sortIndex1.setTextColor(ColorConstant.BLACK_40)
            }
        }
    }

    override fun canLoadMore(): Boolean {
        // Direction 1 is downward, so loading more is allowed only once the list cannot scroll
        // further down.
        return !binding.recyclerView.canScrollVertically(1)
    }

    override fun refresh() {
        mPageNo = 0
        getTalentProductList()
    }

    override fun loadMore() {
        mPageNo += 1
        getTalentProductList()
    }

    private fun getTalentProductList() {
        // Passes "on" only for other users and null for the owner, along with the key list of the
        // current tab; for example, sortIndex 1 sends the three single-question keys.
        mViewModel.getTalentProductList2(mAliasId,
            mPageNo,
            0,
            if (isMySelf) null else "on",
            sortAppItemKey[sortIndex])
    }

    private inner class Adapter :
        BaseQuickAdapter<TalentProduct, Adapter.ViewHolder>(R.layout.item_talent_skill) {
        inner class ViewHolder(view: View, val binding: ItemTalentSkillBinding) :
            BaseViewHolder(view)

        override fun createBaseViewHolder(parent: ViewGroup?, layoutResId: Int): ViewHolder {
            /**
             * Builds the holder from view binding so convert can reach the item views through
             * helper.binding.
             */
            val binding = ItemTalentSkillBinding.inflate(layoutInflater, parent, false)
            val view = binding.root
            return ViewHolder(view, binding)
        }

        override fun convert(helper: ViewHolder?, item: TalentProduct?) {
            helper?.binding?.apply {
                // This return leaves convert itself, because apply is inline, so a null item
                // leaves the card unbound.
                if (item == null) return
                val layoutParams = cl.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.topMargin =
                    (if (helper?.adapterPosition == 0 || helper?.adapterPosition == 1) R.dimen.dp_15 else R.dimen.dp_12).run { resources.getDimensionPixelSize(this) }
                cl.layoutParams = layoutParams
                Glide.with(this@TalentSkillFragment).asBitmap()
                    .load(kotlin.runCatching { item.images?.first() }
                        .getOrNull())
                    .apply(
                        RequestOptions.bitmapTransform(
                            GlideRoundedCornersTransform(
                                root.resources.getDimension(R.dimen.dp_4),
                                GlideRoundedCornersTransform.CornerType.ALL
                            )
                        )
                    )
                    .into(ivCover)
                val statusUI = item.statusUI
                tvStatus.text = statusUI
                // The badge is hidden for one status literal and shown for all others; the when
                // below picks its background, with a grey default for any unlisted status.
                tvStatus.visibility = if (statusUI == "上架") View.GONE else View.VISIBLE
                tvStatus.setBackgroundResource(
                    when (statusUI) {
                        "已撤销" -> R.drawable.bg_right_opposite_corner_4_646ed9
                        "未过审" -> R.drawable.bg_right_opposite_corner_4_f85d48
                        "审核中" -> R.drawable.bg_right_opposite_corner_4_009460
                        else -> R.drawable.bg_right_opposite_corner_4_797979
                    }
                )
                tvMain.text = item.typeName
                // These three keys override the product's typeName with a fixed label; any other
                // key keeps typeName.
                if (item.appItemKey == AppItemKey.singleTarot.appItemKey) {
                    tvMain.text = "Tarot提问"
                }
                if (item.appItemKey == AppItemKey.singleAstrology.appItemKey) {
                    tvMain.text = "星盘提问"
                }
                if (item.appItemKey == AppItemKey.singleCombining.appItemKey) {
                    tvMain.text = "合盘提问"
                }
                tvTitle.text = item.name
                tvContent.text = item.description
                val skuInfo =
                    kotlin.runCatching { item.skuInfo?.last { it.type == StringTypeValue.skillType_jssf_public } }
                        .getOrNull()
                val skuPrice =
                    kotlin.runCatching { item.skuInfo?.first() }
                        .getOrNull()
                // Keeps the matched sku only if its type also contains "jssf"; otherwise the price
                // falls back to the first sku.
                val skuType =
                    skuInfo?.takeIf { it.type?.contains("jssf") == true }
                // init() on the price comes from the base extensions and is passed to parseMoney
                // either way, including when skuPrice is null.
                val result = if (skuType != null) {
                    cc.velnomex.pay.utils.MoneyUtils.parseMoney(skuType.price.init())
                } else {
                    cc.velnomex.pay.utils.MoneyUtils.parseMoney(skuPrice?.price.init())
                }
                // Builds a bold currency symbol at 11 and the amount at 16 in the asset font,
                // greying the amount for one status literal. It adds a per-minute suffix only when
                // the jssf sku supplied the price.
                SpanUtils.with(tvPrice).append("¥").setBold().setFontSize(11, true)
                    .setForegroundColor(resources.getColor(R.color.color_f85d48)).append(result)
                    .setBold()
                    .setFontSize(16, true)
                    .setTypeface(
                        Typeface.createFromAsset(
                            requireContext().assets, "font/regular.ttf"
                        )
                    )
                    .setForegroundColor(
                        resources.getColor(
                            if (statusUI == "下架中") R.color.c30 else R.color.color_f85d48
                        )
                    )
                    .append(
                        if (skuType != null) " /分钟" else ""
                    )
                    .create()
                root.setOnClickListener {
                    // Opens the web activity by class name, with the product id appended to the
                    // skill detail URL.
                    JumpUtil.jumpWeb(
                        context,
                        "cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct",
                        Urls.SKILL_DETAIL + item.productId
                    )
                }
            }
        }
    }

    /**
     * Writes each tab's count from the talent into its label; it touches binding, so it must be
     * called while the view exists.
     */
    fun changeTalentInfo(mTalent: Talent?) {
        binding.sortIndex0.text = "连线咨询·${mTalent?.productJsssfCount}"
        binding.sortIndex1.text = "向我提问·${mTalent?.productAskCount}"
        binding.sortIndex2.text = "其他技能·${mTalent?.productDcsfCount}"
    }
}
