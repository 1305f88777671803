/*
 * Shows a paged, pull-to-refresh list of the user's gift packs, where each pack can expand to list
 * its SKU entries. onViewCreated calls initView, which builds the adapters and sends the first
 * request. It then wires the refresh and load-more gestures to apiGetGiftList, which advances a
 * shared offset. Each pack's collapsed state is saved through SPUtils as bracketed ids under
 * GIFT_ID. Tapping an SKU row calls apiGetGiftStatus, and giftStatusSuccess navigates only when
 * the server reports status "1".
 */
package com.bralevex.biz_kit.pay.mygift

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.dalnotra.kotlin.commom.bean.MyGiftListBean
import com.dalnotra.kotlin.commom.enums.ESkuStatus
import com.dalnotra.kotlin.utils.CollectionUtil
import com.dalnotra.kotlin.utils.GsonUtils
import com.dalnotra.kotlin.utils.JumpTargetUtil
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.utils.LoginHelper
import com.dalnotra.kotlin.utils.SPUtils
import com.dalnotra.kotlin.utils.ToastUtils
import com.dalnotra.kotlin.utils.jumpEnum.PsychoFeatHomeTabType
import com.dalnotra.kotlin.widget.dialog.GiftBottomDialog
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView
import com.bralevex.biz_kit.R
import com.bralevex.biz_kit.databinding.FragmentMyGiftListBinding
import com.kotlin.net.HttpConfig
import com.kotlin.net.callback.HttpCallBack

class KYMyGiftListFragment : Fragment() {

    /**
     * Assigned in onCreateView; every other method reads it, so none of them may run before the
     * view is inflated.
     */
    lateinit var databinding: FragmentMyGiftListBinding
    //接口数据
    var myGiftListBean: MyGiftListBean? = null
    //索引
    var offset = 0
    //适配器
    var rvAdapter: BaseRecyclerAdapter<MyGiftListBean.ResultBean.ListBean>? = null
    //弹框
    var giftDialog: GiftBottomDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        databinding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_gift_list, container, false)
        return databinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs before the listener is set, so the first load, with its loading indicator,
        // is already requested when the gestures become active.
        initView()

        databinding.reLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Load-more keeps the current offset and passes no loading indicator.
                apiGetGiftList(false, false)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Clears any earlier end-of-data state so load-more works again once the refresh
                // restarts paging at zero.
                databinding.reLayout.loadMoreFinished(false)
                apiGetGiftList(true, false)
            }
        })
    }

    /** 初始化控件 **/
    fun initView() {
        //礼包
        rvAdapter = object : BaseRecyclerAdapter<MyGiftListBean.ResultBean.ListBean>(requireContext()) {
            override fun onCreateViewLayoutID(viewType: Int): Int {
                return R.layout.item_my_gift
            }

            override fun onBindViewHolder(holder: BaseViewHolder?, position: Int) {
                // mList holds what replaceList or addListAtEnd last supplied; the non-null
                // assertions assume it is set and that every pack carries a gift.
                val bean = mList!![position]
                val gift = bean.gift!!
                val activity = bean.activity

                holder?.let {
                    val rv = holder.get<MRecyclerView>(R.id.itemRecyclerView)
                    holder.setText(R.id.tvTitle, activity.name)
                    holder.setText(R.id.tvTime, "领取时间：" + bean.created_at)

                    // GIFT_ID holds the joined tags of collapsed packs, e.g. "[3][17]"; the
                    // brackets stop id 1 from matching inside "[17]".
                    val strUser = SPUtils.getStrUser("GIFT_ID")
                    val giftTag = "[" + gift.id + "]"
                    //ui状态
                    val ivBtn = holder.get<View>(R.id.ivBtn) as AppCompatImageView
                    ImageLoader.load(holder.convertView.context, R.mipmap.chevron_down_fill, ivBtn)
                    // Each bind restores the row from the stored string, so a recycled holder does
                    // not keep the previous row's expanded or collapsed state.
                    if (!TextUtils.isEmpty(strUser) && strUser!!.contains(giftTag)) {
                        hideItem(rv, ivBtn)
                    } else {
                        showItem(rv, ivBtn)
                    }
                    //点击事件
                    ivBtn.tag = giftTag
                    ivBtn.setOnClickListener(object : KYClickListener() {
                        override fun dealClick(v: View?) {
                            // The tag was set on the button at bind time, so the handler works on
                            // the id of the pack this row showed when bound.
                            val tag = (v?.tag).toString()
                            val ivBtn = holder.get<View>(R.id.ivBtn) as AppCompatImageView
                            //说明已经展开，点击后折叠
                            if(rv.isShown) {
                                // Collapsing appends this tag, starting from an empty string when
                                // nothing is stored yet.
                                SPUtils.putStrUser("GIFT_ID", (SPUtils.getStrUser("GIFT_ID") ?: "") + tag)
                                hideItem(rv, ivBtn)
                            } else {
                                // Expanding removes every occurrence of the tag: with "[3][17]"
                                // and tag "[3]" the stored value becomes "[17]". If nothing is
                                // stored, nothing is written.
                                val id = SPUtils.getStrUser("GIFT_ID")?.replace(tag, "")
                                id?.let { SPUtils.putStrUser("GIFT_ID", it) }
                                showItem(rv, ivBtn)
                            }
                        }
                    })

                    //条目
                    object : BaseRecyclerAdapter<MyGiftListBean.ResultBean.ListBean.GiftBean.SkusBean>(requireContext()) {
                        override fun onCreateViewLayoutID(viewType: Int): Int {
                            return R.layout.item_my_gift_item
                        }

                        // Binds one SKU row: its image, a button caption, and a title prefix
                        // chosen by the SKU type.
                        override fun onBindViewHolder(holder: BaseViewHolder?, position: Int) {
                            val bean = mList!![position]
                            holder?.let { skuItem ->
                                ImageLoader.load(it.convertView.context, bean.image, skuItem.get<View>(R.id.iv) as AppCompatImageView)
                                var title: String

                                /** 下架提示用的名称 */
                                var jump = ""
                                // jump becomes the hint that the row click passes to
                                // apiGetGiftStatus. The sound types never set it, so their removal
                                // toast shows only the suffix.
                                if (bean.type == ESkuStatus.EVALUATION.value) {
                                    title = "测评"
                                    jump = "该测评"
                                    holder.setText(R.id.tvBtn, "去测试")
                                } else if (bean.type == ESkuStatus.EXERCISE.value) {
                                    title = "CBT训练营"
                                    jump = "该CBT训练营"
                                    holder.setText(R.id.tvBtn, "去练习")
                                } else if (bean.type == ESkuStatus.MEDITATION.value) {
                                    title = "冥想"
                                    jump = "该冥想"
                                    holder.setText(R.id.tvBtn, "去练习")
                                } else if (bean.type == ESkuStatus.SOUND.value) {
                                    title = ""
                                    holder.setText(R.id.tvBtn, "去练习")
                                } else if (bean.type == ESkuStatus.SOUND_COMBINATION.value) {
                                    title = ""
                                    holder.setText(R.id.tvBtn, "去练习")
                                } else if (bean.type == ESkuStatus.MEDITATION_SINGLE.value) {
                                    jump = "该冥想"
                                    title = "冥想"
                                    holder.setText(R.id.tvBtn, "去练习")
                                } else {
                                    // Unknown types get no prefix, and this bind sets no button
                                    // caption for them.
                                    title = ""
                                }
                                (holder.get<View>(R.id.ll) as LinearLayout?)?.setOnClickListener { v ->
                                    apiGetGiftStatus(bean.id.toString(), bean.type, bean.target_id.toString(), jump)
                                }
                                //title
                                if (TextUtils.isEmpty(title)) {
                                    // Without a prefix the plain title is shown; otherwise the
                                    // result is the prefix, a middle dot, then the title.
                                    holder.setText(R.id.tvTitle, bean.title)
                                } else {
                                    holder.setText(R.id.tvTitle, "$title · ${bean.title}")
                                }
                            }
                        }

                    }.apply {
                        // A new SKU adapter is built on every bind of a pack and filled with that
                        // pack's skus before it is attached.
                        this.replaceList(gift.skus)
                        holder.setAdapter(R.id.itemRecyclerView, this)
                    }
                }
            }
        }
        // The adapter is attached before the first request so that the response can fill it
        // directly.
        databinding.recylerView.adapter = rvAdapter
        rvAdapter?.replaceList(myGiftListBean?.result?.list)

        //请求
        apiGetGiftList(true, true)
    }

    /** 刷新UI **/
    fun loadRefreshUI(bean: List<MyGiftListBean.ResultBean.ListBean>?) {
        // Hides the empty placeholder before a non-empty first page is shown.
        databinding.layoutEmpty.visibility = View.GONE
        rvAdapter?.replaceList(bean)
    }

    /** 获取我的礼物列表 **/
    fun apiGetGiftList(isRefresh: Boolean, showLoading: Boolean) {
        // A refresh restarts paging at zero; load-more reuses the offset advanced by earlier
        // successes.
        if (isRefresh) {
            offset = 0
        }

        GiftApi.HttpGiftApi
                .HttpGiftListImpl(offset)
                .request(object : HttpCallBack(if (showLoading) HttpConfig.currentLoading() else null) {
                    override fun onRequestSuccess(json: String?) {
                        // A null bean or a missing result yields a null list, which the checks
                        // below treat as empty.
                        val bean = GsonUtils.getInstance().gson().fromJson(json, MyGiftListBean::class.java)
                        //数据
                        val list = bean?.result?.list
                        // Ends the refresh or load-more animation before any branch runs, on every
                        // success path.
                        databinding.reLayout.finishRefreshMore()
                        if (isRefresh) {
                            // An empty first page shows the placeholder and empties the adapter.
                            if (CollectionUtil.isEmpty(list)) {
                                databinding.layoutEmpty.visibility = View.VISIBLE
                                rvAdapter?.replaceList(list)
                            } else {
                                // The offset moves in steps of 10: a refresh sets it to 10, then
                                // each non-empty load-more requests at the current offset and
                                // raises it to 20, 30 and so on.
                                offset = 10
                                loadRefreshUI(list)
                            }
                        } else {
                            if (!CollectionUtil.isEmpty(list)) {
                                offset = offset + 10
                                rvAdapter?.addListAtEnd(list)
                            } else {
                                // An empty later page marks the end, so the layout stops loading
                                // more until the next refresh clears the flag.
                                databinding.reLayout.loadMoreFinished(true)
                            }
                        }
                    }

                    override fun onRequestError(errorCode: Int, errorMsg: String) {
                        super.onRequestError(errorCode, errorMsg)
                        // On error the offset is left as it was, so the next load-more asks for
                        // the same page again.
                        databinding.reLayout.finishRefreshMore()
                    }
                })
    }

    /** 校验礼包状态 **/
    fun apiGetGiftStatus(id: String, type: Int, targetId: String, hint: String) {
        // No request is made unless the login check returns true.
        if (LoginHelper.onCheckLogin()) {
            GiftApi.HttpTogetherApi
                    .HttpGiftStatusImpl(id)
                    .request(object : HttpCallBack() {
                        override fun onRequestSuccess(json: String?) {
                            val bean = GsonUtils.getInstance().gson().fromJson(json, MyGiftStatusBean::class.java)
                            // Only status "1" lets the user open the content. Any other value
                            // shows the hint followed by the removal suffix.
                            if (TextUtils.equals("1", bean.result.status)) {
                                //返回1，说明领取成功
                                giftStatusSuccess(type, targetId)
                            } else {
                                ToastUtils.showShort("${hint}已下架")
                            }
                        }
                    })
        }
    }

    /** 领取成功回调页 **/
    fun giftStatusSuccess(type: Int, targetId: String) {
        // Routes by SKU type. The first three types open detail screens by class name with the
        // target id. SOUND opens the feature home on its white-noise tab, MEDITATION_SINGLE opens
        // the audio player, and SOUND_COMBINATION does nothing.
        if (type == ESkuStatus.EVALUATION.value) {
            JumpUtil.jumpWithId(requireContext(), "cc.velnomex.kymeditation.business.exams.ExamDetailActivity", targetId)
        } else if (type == ESkuStatus.EXERCISE.value) {
            JumpUtil.jumpWithId(requireContext(), "cc.velnomex.kymeditation.fennotra.view.activities.plan.PlanDetailAct", targetId)
        } else if (type == ESkuStatus.MEDITATION.value) {
            JumpUtil.jumpWithId(requireContext(), "cc.velnomex.kymeditation.fennotra.view.activities.meditation.MeditationDetailAct", targetId)
        } else if (type == ESkuStatus.SOUND.value) {
            requireContext().let { JumpTargetUtil.toPsychoFeatHomeAct(it, PsychoFeatHomeTabType.WhiteNoise) }
        } else if (type == ESkuStatus.SOUND_COMBINATION.value) {
        } else if (type == ESkuStatus.MEDITATION_SINGLE.value) {
            requireContext().let { JumpTargetUtil.toPlayAudioAct(it, targetId) }
        }
    }

    /** 显示条目 **/
    fun showItem(rv: MRecyclerView, ivBtn: AppCompatImageView) {
        // An arrow at 0 degrees marks an expanded pack; the click handler tests the visibility set
        // here.
        rv.visibility = View.VISIBLE
        ivBtn.animate().rotation(0F).start()
    }

    /** 隐藏条目 **/
    fun hideItem(rv: MRecyclerView, ivBtn: AppCompatImageView) {
        // GONE removes the SKU list from the layout, and the arrow turned to 180 degrees marks the
        // pack as collapsed.
        rv.visibility = View.GONE
        ivBtn.animate().rotation(180F).start()
    }
}
