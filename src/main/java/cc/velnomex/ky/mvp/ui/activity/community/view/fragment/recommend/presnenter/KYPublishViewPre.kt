/*
 * Sets up a CommunityContentView for one topic bean in a two-line, non-expandable style with the
 * follow button hidden, and makes the card open the dynamic detail screen. initData stores the
 * context that toDetail later uses, so the click only works after initData has run. Long subject
 * titles are shortened in the bean itself before being shown.
 */
package cc.velnomex.ky.mvp.ui.activity.community.view.fragment.recommend.presnenter

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import cc.velnomex.ky.R
import cc.velnomex.ky.mvp.ui.activity.community.view.fragment.recommend.iview.IKYCommunityDynamicView
import cc.velnomex.ky.mvp.ui.activity.community.view.widget.CommunityContentView
import cc.velnomex.share.ScreenUtils
import com.dalnotra.kotlin.base.BPresenter
import com.dalnotra.kotlin.commom.enums.Records
import com.dalnotra.kotlin.entity.bean.community.TopicDetailItemBean
import com.dalnotra.kotlin.utils.JumpUtil
import java.io.Serializable

class KYPublishViewPre : BPresenter<IKYCommunityDynamicView>() {
    /**
     * Assigned nowhere in this class.
     */
    var lllp: LinearLayout.LayoutParams? = null
    /**
     * Set by initData and read by toDetail when the card is clicked.
     */
    var cxt: Context? = null

    /**
     * desc:更新UserInterface
     */
    fun initData(
        context: Context,
        communityContentView: CommunityContentView,
        ptUserpageEntranceInPage: Records.PTUserpageEntranceInPage?,
        bean: TopicDetailItemBean?,
        page: Records.PTCommunityPage?,
        space: Boolean
    ) {
        cxt=context;
        // Vote view width is the screen width minus dp_24.
        communityContentView.setVoteViewWidth(ScreenUtils.getScreenWidth() - context!!.resources.getDimensionPixelOffset(R.dimen.dp_24))
        communityContentView.binding.voteView.setList()
        communityContentView.binding.followView.visibility = View.GONE
        communityContentView.binding.dynamicText.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.c70
            )
        )
        communityContentView.binding.dynamicText.setNeedContract(false)
        communityContentView.binding.dynamicText.setNeedExpend(false)
        communityContentView.binding.dynamicText.setExpandString("全部")
        communityContentView.binding.dynamicText.setLimitLines(2)
        communityContentView.ptUserpageEntranceInPage = ptUserpageEntranceInPage
        communityContentView.page = page
        communityContentView.setData(bean, space)
        // The listener captures this bean, so clicking opens that topic's detail even if the view
        // is later rebound without calling initData again.
        communityContentView.binding.ll.setOnClickListener { toDetail(bean) }
        // 处理话题标题过长额度情况
        bean?.subject?.apply {
            // Titles over 20 characters become the first 20 plus "...". A 25-character title
            // becomes 23 characters, and the bean is changed too. A repeat call cuts it back to
            // the same 20 plus "...".
            if (this.title.length > 20) {
                this.title = this.title.substring(0, 20) + "..."
            }
            communityContentView.binding.topicTitleView.topicTitle.setText(this.title)
        }
    }

    /**
     * Puts the topic id, or null when bean or id is null, under KEY_DYNAMIC_ID. It then hands the
     * extras bundle and the detail activity's class name to JumpUtil.jump with the stored context.
     */
    private fun toDetail(bean: TopicDetailItemBean?) {
        var intent = Intent().apply {
            putExtra("KEY_DYNAMIC_ID", bean?.id as Serializable?)
        }
        JumpUtil.jump(
            cxt,
            "cc.velnomex.ky.mvp.ui.activity.community.view.activity.KYDynamicActivity",
            intent.extras
        )
    }
}
