/*
 * Shows one advertisement in the community feed. addData fills in the advertiser name, copy text,
 * avatar and image from a DynamicAdBean. A tap posts a router event with the ad's link and logs an
 * ad-click event. addPageName supplies the page that the click log reports; if it was never
 * called, the log gets a null page.
 */
package cc.velnomex.ky.mvp.ui.activity.community.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import cc.velnomex.ky.R
import com.dalnotra.kotlin.commom.enums.Records
import com.dalnotra.kotlin.commom.eventbus.Event
import com.dalnotra.kotlin.entity.bean.community.DynamicAdBean
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.dalnotra.kotlin.widget.img.ImageLoader
import org.greenrobot.eventbus.EventBus

class DynamicAdItemView : FrameLayout {
    var ad: DynamicAdBean? = null
    private val logoName: TextView
    private val logoText: TextView
    private val logoHeaderImg: AppCompatImageView
    private val adImg: AppCompatImageView
    /**
     * Set only through addPageName and read only by the click handler, so it must be set before
     * the user taps for the log to carry a page.
     */
    private var page: Records.PTCommunityPage? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        FrameLayout.inflate(context, R.layout.layout_item_dynamic_ad, this)
        logoName = findViewById(R.id.logoName)
        logoText = findViewById(R.id.logoText)
        logoHeaderImg = findViewById(R.id.logoHeaderImg)
        adImg = findViewById(R.id.adImg)


        setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View?) {
                // A tap before addData does nothing, because ad is still null.
                if (null != ad) {
                    EventBus.getDefault().post(Event.RouterEvent(ad!!.content.link_url))

                    // The logged id comes from the same ad whose link was just routed.
                    UMUtils.event(
                        RecordUtils.CommunityPlogAdClick(
                            page,
                            ad?.id?.toString()
                        )
                    )
                }
            }
        })
    }

    fun addData(ad: DynamicAdBean) {
        this.ad = ad
        logoName.text = ad.content.nickname
        logoText.text = ad.copy_writing

        ImageLoader.loadHeader(context, ad.content.avatar, logoHeaderImg)
        // The avatar goes through loadHeader, while the ad image is loaded with an extra 4f
        // argument.
        ImageLoader.load(context, ad.content.image, adImg, 4f)
    }


    fun addPageName(page: Records.PTCommunityPage?) {
        this.page = page
    }
}
