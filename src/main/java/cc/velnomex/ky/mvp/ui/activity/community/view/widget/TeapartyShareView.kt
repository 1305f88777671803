/*
 * Share card for a tea party: it shows the party's image and title and, when tapped, opens the
 * party's detail page in Flutter. addTeapartyData fills the card, or hides it when given null. The
 * party it stores is what onClick reads, so a click before any data does no navigation.
 * setPublicUI only changes the background, and addPageAndTopicDetail only stores the page and
 * topic.
 */
package cc.velnomex.ky.mvp.ui.activity.community.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import cc.velnomex.ky.R
import cc.velnomex.ky.flutter.FlutterJumpUtil
import com.kotlin.ui.widget.roundview.RoundFrameLayout
import com.dalnotra.kotlin.commom.enums.Records
import com.dalnotra.kotlin.entity.bean.community.Party
import com.dalnotra.kotlin.entity.bean.community.TopicDetailItemBean
import com.dalnotra.kotlin.utils.loadImage
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

//茶话会 分享出去的卡片
class TeapartyShareView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs), View.OnClickListener {
    private var pageName: Records.PTCommunityPage? = null
    private var detailResult: TopicDetailItemBean? = null
    /**
     * Null hides the card, and onClick navigates only while this is set.
     */
    var party: Party? = null

    init {
        View.inflate(context, R.layout.layout_share_teaparty, this)
        // The card is its own listener, so a tap anywhere on it reaches onClick.
        setOnClickListener(this)
    }

    /**
     * On the publish page the card sits on white, as the other share cards there.
     */
    fun setPublicUI() {
        findViewById<RoundFrameLayout>(R.id.roundLayout).setBackgroundColor(ContextCompat.getColor(context, R.color.cffffff))
    }

    fun addTeapartyData(party: Party?) {
        this.party = party
        if (party == null) {
            // GONE also gives up the card's space in the parent. The image and title keep whatever
            // they last showed.
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        findViewById<ImageView>(R.id.teapartyImg).loadImage(context, party.head_image)
        findViewById<TextView>(R.id.teapartyName).text = party.title
    }

    override fun onClick(v: View?) {
        party?.let { data ->
            val map = HashMap<String, Any>()
            map["id"] = data.id
            // The Flutter detail route receives the party id under the key id.
            FlutterJumpUtil.jump(context, "fl/teaParty/detail", map)
        }
        // This runs whether or not a party is set, so every click is tracked.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Call this before the card can be clicked so the click carries the topic and page.
     */
    fun addPageAndTopicDetail(page: Records.PTCommunityPage?, detailResult: TopicDetailItemBean) {
        this.pageName = page
        this.detailResult = detailResult
    }
}
