/*
 * A FrameLayout that inflates its own binding, and on setData adds one inflated row per TopBean to
 * binding.ll. Each row shows the member count, hot topic, title, image and a join toggle. Tapping
 * a row opens the space detail screen and logs events. The toggle calls toFollow, which sends a
 * follow or unfollow request and, on success, flips both the view and the bean's is_star. Both
 * actions do nothing unless LoginHelper reports a logged-in user.
 */
package cc.velnomex.ky.mvp.ui.activity.community.view.fragment.recommend

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import cc.velnomex.ky.R
import cc.velnomex.ky.databinding.FraCommunitySpaceBinding
import cc.velnomex.ky.mvp.ui.activity.community.api.KYCommunityApi
import cc.velnomex.ky.mvp.ui.activity.community.view.widget.CAddFollowView

import com.dalnotra.kotlin.commom.enums.Records
import com.dalnotra.kotlin.entity.bean.community.TopBean
import com.dalnotra.kotlin.utils.ActivityManager
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.utils.LoginHelper
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.getNavStr
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.dalnotra.kotlin.widget.MediumBoldTextView
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.kotlin.net.NetToast
import com.kotlin.net.callback.HttpCallBack

/**
 * description : 推荐-空间
 */
class KYRecommendSpaceFra : FrameLayout {

    var communityPage: Records.PTCommunityPage? =null
    /**
     * Holds the last list passed to setData and is read by addDataToUI; a null list produces no
     * rows.
     */
    private var resultBeans: List<TopBean>? = null
    /**
     * Assigned in the init block, so it is ready before setData can run.
     */
    private lateinit var binding: FraCommunitySpaceBinding

    @JvmOverloads
    constructor (context: Context, attrs: AttributeSet? = null) : super(
        context,
        attrs
    )

    init {
        // The root is inflated without a parent, so addView gives it default FrameLayout layout
        // params.
        binding = FraCommunitySpaceBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
    }

    private fun addDataToUI() {
        if (resultBeans != null) {
            val size = resultBeans!!.size
            for (i in 0 until size) {
                val topBean: TopBean = resultBeans!![i]
                val holderTopicItem: HolderTopicItem
                // The row is inflated with a null parent, so its root gets default params when it
                // is added to binding.ll.
                val inflate: View = LayoutInflater.from(getContext()).inflate(R.layout.layout_community_space_item, null)
                holderTopicItem = HolderTopicItem(inflate)
                holderTopicItem.ll.setOnClickListener(object : KYClickListener() {
                    override fun dealClick(v: View) {
                        context?.let { context ->
                            topBean.apply {
                                // When the user is not logged in, the tap is ignored. Both logged
                                // events always report the SheQuGuangChang page.
                                if (LoginHelper.isLogin()) {
                                    JumpUtil.jumpWithId(
                                        context,
                                        "cc.velnomex.kymeditation.fennotra.view.activities.community.SpaceDetailAct",
                                        id.toString()
                                    )
                                    UMUtils.event(RecordUtils.V3ClkComMainTopSpace(id.toString()))
                                    UMUtils.event(
                                        RecordUtils.SpaceEntranceClick(
                                            Records.PTCommunityPage.SheQuGuangChang,
                                            id.toString(),
                                            title,
                                            getNavStr(Records.PTCommunityPage.SheQuGuangChang)
                                        )
                                    )
                                }

                            }

                        }
                    }
                })
                holderTopicItem.tvDay.visibility = View.VISIBLE
                // For example, star_count 12 and member_name "X" display as "12位 X".
                holderTopicItem.tvDay.text = topBean.star_count.toString() + "位 " + topBean.member_name
                // Indexes 0 and 2 get the cD1EAFF line colour, and every other index gets cFFE0E0;
                // for example, rows 1 and 3 share the second colour.
                if(i == 0 || i==2){
                    holderTopicItem.lineLeft.setBackgroundColor(ContextCompat.getColor(holderTopicItem.lineLeft.context, R.color.cD1EAFF))
                }else{
                    holderTopicItem.lineLeft.setBackgroundColor(ContextCompat.getColor(holderTopicItem.lineLeft.context, R.color.cFFE0E0))
                }

                // This text is hidden unless extra.hot_topic exists. When it is shown, the title
                // plus " | " goes before desc only if the title is non-empty; otherwise only desc
                // follows the "热门：" prefix.
                holderTopicItem.tvSub.visibility = View.GONE
                val extraBean = topBean.extra
                if (extraBean != null && extraBean.hot_topic != null) {
                    val hotTopicBean = extraBean.hot_topic!!
                    holderTopicItem.tvSub.visibility = View.VISIBLE
                    if(TextUtils.isEmpty(hotTopicBean.title)){
                        holderTopicItem.tvSub.text = "热门：" + hotTopicBean.desc
                    }else{
                        holderTopicItem.tvSub.text = "热门：" + hotTopicBean.title + " | " + hotTopicBean.desc
                    }
                }

                holderTopicItem.tvFollowName.text = topBean.title
                ImageLoader.load(holderTopicItem.iv.context, topBean.head_image, holderTopicItem.iv,4f)
                // The tag stores the row index as a string.
                holderTopicItem.vFollow.tag = "" + i
                // These labels are set before follow or unFollow, so the chosen state shows the
                // right text.
                holderTopicItem.vFollow.setUnFollowStr("加入")
                holderTopicItem.vFollow.setFollowStr("已加入")
                // A null is_star counts as not joined.
                if (topBean.is_star == true) {
                    holderTopicItem.vFollow.follow()
                } else {
                    holderTopicItem.vFollow.unFollow()
                }
                holderTopicItem.vFollow.setOnClickListener { v ->
                    val view = v as CAddFollowView
                    ("" + v.getTag()).toInt()
                    if (!LoginHelper.isLogin()) {
                        return@setOnClickListener
                    }

                    // The bean and view are captured per row, so each toggle acts on its own
                    // TopBean.
                    toFollow(topBean, view)
                }
                // Rows are appended in list order.
                binding.ll.addView(inflate)
            }
        }
    }

    /**
     * Stores the list and appends its rows; rows added by an earlier call stay in binding.ll.
     */
    fun setData(result: List<TopBean>) {
        resultBeans = result
        addDataToUI()
    }

    /**
     * Sends "0" when the bean is currently starred and "1" otherwise. On success, the view and
     * bean.is_star both switch, and a toast appears only after joining. Only onRequestSuccess is
     * overridden here, so a failed request leaves the view and bean unchanged.
     */
    fun toFollow(bean: TopBean, view: CAddFollowView) {
        val followSpaceImpl = KYCommunityApi.HttpHomeApi.FollowSpaceImpl(bean.id.toString(), if ((bean.is_star == true)) "0" else "1")
        // The request is bound to whatever activity ActivityManager reports as current when the
        // click happens.
        followSpaceImpl.requestBindActivity(object : HttpCallBack() {
            override fun onRequestSuccess(json: String?) {
                if (bean.is_star == true) {
                    view.unFollow()
                    bean.is_star = false
                } else {
                    view.follow()
                    bean.is_star = true
                    NetToast.showToast("加入成功")
                }
            }
        }, ActivityManager.getInstance().currentActivity())
    }

    /**
     * Looks up a row's child views by id once, from a view inflated from
     * layout_community_space_item.
     */
    class HolderTopicItem(view: View) {
        var ll : LinearLayout
        var iv : AppCompatImageView
        var tvFollowName : MediumBoldTextView
        var tvSub: TextView
        var vFollow : CAddFollowView
        var tvDay : TextView
        var lineLeft : View
        init {
            iv = view.findViewById(R.id.iv)
            ll = view.findViewById(R.id.ll)

            tvFollowName = view.findViewById(R.id.tvFollowName)

            tvSub = view.findViewById(R.id.tvSub)
            vFollow = view.findViewById(R.id.vFollow)
            tvDay=view.findViewById(R.id.tvDay)
            lineLeft=view.findViewById(R.id.lineLeft)
        }
    }
}
