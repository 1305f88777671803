/*
 * Shows a vertical run of recommended-user rows inside a FrameLayout. The constructor inflates the
 * container layout and attaches it. addData then inflates one item layout for each UserRecBean,
 * lets a fresh RecommendUserViewItem fill it, and appends it to binding.ll. communityPage is read
 * while the rows are built, so it must be set before addData.
 */
package cc.velnomex.ky.mvp.ui.activity.community.view.fragment.recommend

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import cc.velnomex.ky.R
import cc.velnomex.ky.databinding.FraCommunityRecommendUserBinding
import cc.velnomex.ky.mvp.ui.activity.community.view.widget.CAddFollowView
import cc.velnomex.ky.mvp.ui.activity.community.view.widget.RecommendUserViewItem

import com.dalnotra.kotlin.commom.enums.Records
import com.dalnotra.kotlin.entity.bean.community.TopicDetailItemBean
import com.dalnotra.kotlin.entity.bean.community.UserRecBean
import com.dalnotra.kotlin.view.CHeaderView
import com.dalnotra.kotlin.widget.MediumBoldTextView
import com.dalnotra.kotlin.widget.XCFlowLayout

class KYRecommendUserFra : FrameLayout {
    private lateinit var binding: FraCommunityRecommendUserBinding
    private var list: List<TopicDetailItemBean>? = null

    private var resultBeans: List<UserRecBean>? = null
    var communityPage: Records.PTCommunityPage? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        binding = FraCommunityRecommendUserBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
    }

    /**
     * Each call appends rows after any already in binding.ll and never removes earlier ones. A
     * null or empty list adds nothing.
     */
    fun addData(result: List<UserRecBean>?) {
        this.resultBeans = result
        addDataToUI()
    }

    private fun addDataToUI() {
        resultBeans?.let {
            for (i in 0 until it.size) {
                val bean = it.get(i)

                val inflate = LayoutInflater.from(context).inflate(
                    R.layout.layout_community_follow_recommend_user_item, null
                )

                // setView receives the row index i and the fixed label string, along with the
                // bean's user and its home tags. The RecommendUserViewItem is not kept after
                // setView returns.
                RecommendUserViewItem().apply {
                    setView(
                        inflate,
                        bean.user,
                        i,
                        communityPage,
                        bean.home.tags,
                        "编辑推荐"
                    )
                }

                binding.ll.addView(inflate)
            }
        }
    }

    /**
     * 单条item 初始化元素
     */
    class HolderTopicItem(view: View) {
        /**
         * Each field is looked up once when the holder is built. The view must contain all eight
         * ids, because the fields are non-null.
         */
        var ivHeader: CHeaderView = view.findViewById(R.id.ivHeader)
        var ll: LinearLayout = view.findViewById(R.id.ll)
        var tvFollowName: MediumBoldTextView = view.findViewById(R.id.tvFollowName)
        var tvSub: TextView = view.findViewById(R.id.tvSub)
        var vFollow: CAddFollowView = view.findViewById(R.id.vFollow)
        var tvDay: TextView = view.findViewById(R.id.tvDay)
        var label: XCFlowLayout = view.findViewById(R.id.label)
        var line: View = view.findViewById(R.id.line)
    }
}
