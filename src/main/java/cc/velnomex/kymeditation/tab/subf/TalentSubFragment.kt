/*
 * Shows a paged list of talent cards for one zxType, fetched 10 at a time and appended as the user
 * pulls up to load more. initView sets up the list and the inner adapter, initData asks for the
 * first page, and initListener wires load-more; requestList is the one path that fetches a page
 * and hands it to the adapter. offset records the start of the last page that came back with data.
 * Each card binds avatar, text, online state and tags, and a tap routes to one of two chat screens
 * depending on whether the item has an appItemKey.
 */
package cc.velnomex.kymeditation.tab.subf

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import cc.velnomex.kymeditation.databinding.LayoutFragmentTalentSubBinding
import cc.velnomex.kymeditation.tab.TalentListBean
import cc.velnomex.kymeditation.tab.TalentListRequest
import cc.velnomex.kymeditation.tab.Talent
import cc.velnomex.kymeditation.tab.bean.HomeChatIndexBean
import cc.velnomex.kymeditation.tab.iv.HomeChatTabV
import cc.velnomex.kymeditation.tab.p.HomeChatTabP
import com.app.component.app.AppManager
import com.app.component.constant.ColorConstant
import com.dalnotra.kotlin.base.BModuleMVPFragment
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.velnomex.bridge.router.RouterUtils
import com.velnomex.imchat.databinding.LayoutItemConsultCardBinding
import com.app.component.constant.IntentKeyStringConstant
import com.kotlin.net.callback.NewDomainHttpCallBack
import com.kotlin.tools.NumberTools
import com.kotlin.ui.widget.FitTextView
import com.kotlin.ui.widget.adapter.BaseDataBindingAdapter
import com.kotlin.ui.widget.recycleView.RecyclerItemIDDecoration
import com.kotlin.ui.widget.roundview.RoundTextView
import com.kotlin.ui.widget.utils.UITools

class TalentSubFragment(zxType:String? = null) : BModuleMVPFragment<HomeChatTabV, HomeChatTabP>(),
    HomeChatTabV  {

    // Kept in the arguments, so a page the system restores asks for the same type.
    val zxType: String get() = requireArguments().getString("zxType")!!

    init {
        // Inside init, zxType names the nullable constructor parameter, not the property below.
        // When it is null the arguments are left alone, so a fragment the system rebuilds keeps
        // the bundle it saved.
        if (zxType != null) arguments = bundleOf("zxType" to zxType)
    }

    /**
     * Null until initView creates it; the request callback uses safe calls on it.
     */
    private var peopleIMChatAdapter: PeopleIMChatAdapter? = null

    private val datas: MutableList<Talent> = ArrayList()
    /**
     * Moves only when a response has non-null data, so a load-more whose response is null leaves
     * it in place. From offset 10, the next load-more asks for 20, and if that response is null
     * the next one asks for 20 again.
     */
    var offset =0

    /**
     * Set in obtainLayoutId; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: LayoutFragmentTalentSubBinding

    override fun createPresenter(): HomeChatTabP {
        return HomeChatTabP()
    }

    override fun obtainLayoutId(): View {
        binding = LayoutFragmentTalentSubBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun initView() {
        binding.peopleRecy.addItemDecoration(RecyclerItemIDDecoration(12, 0, 0, 0))
        // Pull-to-refresh is off, so only the call in initData requests with refresh set; the
        // layout offers load-more only.
        binding.refreshLayout.setEnableRefresh(false)
        peopleIMChatAdapter = PeopleIMChatAdapter(datas)
        binding.peopleRecy.setAdapter(peopleIMChatAdapter)

    }

    override fun initData() {
        requestList(true)
    }

    /**
     * Pages of 10: a refresh requests offset 0, and each load-more requests 10 past the last loaded
     * page, so the third page asks for offset 20. The step must match the page size of 10 passed below.
     */
    private fun requestList(refresh: Boolean) {
        var requestOffset = offset
        if (refresh){
            requestOffset = 0
        }else{
            requestOffset += 10
        }
        val request = TalentListRequest(zxType, requestOffset, 10);
        request.requestNewDomain(object :
            NewDomainHttpCallBack<TalentListBean?>(TalentListBean::class.java as Class<TalentListBean?>, null) {
            override fun onRequestSuccess(data: TalentListBean?) {
                // Called before the null check, so the load-more indicator stops even when data is
                // null.
                binding.refreshLayout.finishLoadMore()
                if (data != null) {
                    offset = requestOffset
                    // An empty page turns load-more off, and nothing here turns it back on. A
                    // short page, say 7 items, leaves it on; it goes off only when the next
                    // request returns nothing.
                    if (data.list.isEmpty()){
                        binding.refreshLayout.setEnableLoadMore(false)
                    }
                    // A refresh replaces the whole list; load-more appends the new page after the
                    // cards already shown.
                    if (refresh) peopleIMChatAdapter?.replaceDataList(data.list) else peopleIMChatAdapter?.addDataList(data.list)
                }
            }
        })
    }

    override fun initListener() {
        binding.refreshLayout.setOnLoadMoreListener {
            requestList(false)
        }
    }

    /**
     * Part of HomeChatTabV; this screen does nothing with the index response.
     */
    override fun onIndexResponsed(homeChatIndexBean: HomeChatIndexBean) {
    }

    /**
     * Declared inner so bindData can call the fragment's requireContext().
     */
    inner class PeopleIMChatAdapter(val datas: MutableList<Talent>) :
        BaseDataBindingAdapter<Talent, LayoutItemConsultCardBinding>(
            AppManager.getAppContext(),
            datas
        ) {
        override fun getItemLayoutBinding(
            viewType: Int,
            parent: ViewGroup
        ): LayoutItemConsultCardBinding {
            return LayoutItemConsultCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }

        override fun bindData(
            binding: LayoutItemConsultCardBinding,
            itemData: Talent,
            itemViewType: Int,
            position: Int
        ) {
            // The last card gets extra bottom padding
            if (position == itemCount - 1) {
                // The side padding is 16dp converted to pixels, while the bottom value of 60 is
                // passed as raw pixels.
                binding.rootView.setPadding(
                    UITools.dpNumValue2dpIdPxValue(16, requireContext()),
                    0,
                    UITools.dpNumValue2dpIdPxValue(16, requireContext()),
                    60
                )
            } else {
                // Card views are recycled, so this resets the bottom padding; without it a view
                // that once held the last card would keep the extra space.
                binding.rootView.setPadding(
                    UITools.dpNumValue2dpIdPxValue(16, requireContext()),
                    0,
                    UITools.dpNumValue2dpIdPxValue(16, requireContext()),
                    0
                )
            }

            ImageLoader.loadHeader(
                AppManager.getAppContext(),
                itemData.avatar,
                binding.avatar
            )

            binding.nickName.text = itemData.nickname
            binding.personDescText.text = itemData.introduction;
            val numKW: String = NumberTools.parseNumKWWithAdd(itemData.serviceCount)
            binding.timesText.text = "已服务${numKW}人"
            // Only the exact string "Online" gives the online label and color. Any other value
            // shows the "可留言" label in the other color.
            if (itemData.onlineStatus == "Online") {
                binding.onlineText.text = "在线";
                binding.onlinePoint.getDelegate().setBackgroundColor(ColorConstant._008277);
                binding.onlineText.setTextColor(ColorConstant._008277);
            } else {
                binding.onlineText.text = "可留言";
                binding.onlinePoint.getDelegate().setBackgroundColor(ColorConstant._646ED9);
                binding.onlineText.setTextColor(ColorConstant._646ED9);
            }
            // A recycled card still holds the tags of its previous item, so they are cleared
            // before the new ones are added.
            binding.tagGroups.removeAllViews()
            if (!itemData.tags.isNullOrEmpty()){
                itemData.tags.forEach {
                    val btn:RoundTextView = RoundTextView(AppManager.getAppContext())
                    btn.changeStyle(FitTextView.FitStyle.N2);
                    btn.setText(it.content);
                    btn.getDelegate().setStrokeWidth(0.5f);
                    btn.getDelegate().setCornerRadius(2);
                    btn.setPadding(UITools.dpNumValue2dpIdPxValue(4, AppManager.getAppContext()), UITools.dpNumValue2dpIdPxValue(1, AppManager.getAppContext()), UITools.dpNumValue2dpIdPxValue(4, AppManager.getAppContext()), UITools.dpNumValue2dpIdPxValue(1, AppManager.getAppContext()));

                    try {
                        // Stripping any "#" and adding one back means both "#RRGGBB" and "RRGGBB"
                        // reach parseColor in the same form. If parsing throws, both color setters
                        // are skipped and the tag keeps whatever colors it already had.
                        val colorStr:String = it.color.replace("#", "")
                        btn.getDelegate().setStrokeColor(Color.parseColor("#$colorStr"));
                        btn.setTextColor(Color.parseColor("#$colorStr"));
                    }catch (e:Exception){

                    }

                    binding.tagGroups.addView(btn)
                }
                // Spacing is applied after all tags are added, so it covers every tag of this
                // card.
                UITools.changeItemViewSpace(binding.tagGroups, 8)
            }

            if (itemData.appItemKey == null) {
                binding.timesText.visibility = View.VISIBLE
            } else {
                // INVISIBLE keeps the text's space in the layout, so card height does not change
                // between the two kinds of item.
                binding.timesText.visibility = View.INVISIBLE
            }

            binding.root.setOnClickListener(object:KYClickListener(true){
                override fun dealClick(v: View?) {
                    
                    // Items without an appItemKey open the talent chat with talentId passed as
                    // toAliasId. Items with one open the tarot chat with both talentId and
                    // appItemKey.
                    if (itemData.appItemKey == null) {
                        RouterUtils.route("talent/chat?" + IntentKeyStringConstant.toAliasId + "=" + itemData.talentId)
                    } else {
                        RouterUtils.route("moon/tarot/chat?" + IntentKeyStringConstant.talentId + "=" + itemData.talentId + "&" + IntentKeyStringConstant.appItemKey + "=" + itemData.appItemKey)
                    }
                    // The click event is logged after routing, with the same id and nickname used
                    // for the view event.
                    UMUtils.event(RecordUtils.MoonFaceChatroomhostClick(itemData.talentId, itemData.nickname))
                }
            })

                // Logged on every bind, so a card that scrolls off and back is counted again.
                UMUtils.event(RecordUtils.MoonFaceChatroomhostView(itemData.talentId, itemData.nickname))

        }
    }



}
