/*
 * Shows shared dynamics, one per ShareDynamicListItem, each with the author's avatar and nickname,
 * a relative time and an expandable text body. Tapping the avatar opens the author's detail screen
 * by class name. Tapping the row container opens KYDynamicActivity with the item id.
 */
package cc.velnomex.ky.mvp.ui.activity.community.adapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout

import cc.velnomex.ky.R
import cc.velnomex.ky.mvp.ui.activity.community.bean.ShareDynamicListItem
import cc.velnomex.ky.mvp.ui.activity.community.view.activity.KYDynamicActivity

import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.TimeUtils
import com.dalnotra.kotlin.utils.getOnLinkClickListener
import com.dalnotra.kotlin.view.CHeaderView
import com.dalnotra.kotlin.widget.ExpandableTextView
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder

import java.io.Serializable

class ShareDynamicAdapter(context: Context) :
    BaseRecyclerAdapter<ShareDynamicListItem>(context) {

    override fun onBindViewHolder(
        baseHolder: BaseViewHolder?,
        position: Int
    ) {
        val item = mList[position]
        baseHolder?.let {

            // Everything inside this let is skipped when the holder is null, so that row stays
            // unbound.
            val ll = baseHolder?.get(R.id.headerImg) as CHeaderView
            val nickName = baseHolder.getText(R.id.nickName)
            val time = baseHolder.getText(R.id.timeShow)
            val ll_click = baseHolder.get(R.id.ll) as LinearLayout
            val textView = baseHolder?.get(R.id.commentContent) as ExpandableTextView
            textView.needSelf = true
            // The pattern matches @[digits,name] mentions, [text](link) pairs, #[digits,name]
            // tags, and http, ftp or https URLs with a domain or IPv4 host, an optional port and
            // an optional path.
            textView.selfRegex =
                "(@\\[\\d+,[^\\]]+\\])|(\\[([^\\]])+]\\([^\\)]+\\))|(#\\[\\d+,[^\\]]+\\])|(((http|ftp|https)://)(([a-zA-Z0-9\\._-]+\\.[a-zA-Z]{2,6})|([0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}))(:[0-9]{1,4})*(/[a-zA-Z0-9\\&%_\\./-~-]*)?)"
            textView.setLinkClickListener(getOnLinkClickListener())




            nickName.text = item.user.nickname
            ll.setData(item.user)
            // Only the avatar opens the author's page; the rest of the row goes to the dynamic.
            ll.setOnClickListener {
                val bundle = Bundle()
                bundle.putString("id", item.user.id)
                JumpUtil.jump(
                    context,
                    "cc.velnomex.kymeditation.fennotra.view.activities.community.userDetail.view.personal.PersonalDetailActivity",
                    bundle
                )
            }
            ll_click.setOnClickListener {
                var intent = Intent(context, KYDynamicActivity::class.java)
                // The id is turned into an Int before boxing as Serializable under
                // "KEY_DYNAMIC_ID"; a null id gives a null extra.
                intent.putExtra("KEY_DYNAMIC_ID", item.id?.toInt() as Serializable?)
                JumpUtil.jump(context,intent)
            }
            // create_time is in seconds; multiplying by 1000L gives milliseconds as a Long, e.g.
            // 90 becomes 90000.
            time.text = TimeUtils.getTimeDesc(item.create_time * 1000L)
            textView.setContent(item.desc)
        }

    }

    override fun onCreateViewLayoutID(viewType: Int): Int = R.layout.layout_item_share_topic

}
