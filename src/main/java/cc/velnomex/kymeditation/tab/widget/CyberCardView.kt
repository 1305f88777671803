/*
 * A card that shows a person image, a top bar image and a column of CyberCardListCell rows.
 * addData() switches between the logged-in and logged-out views and fills the rows from the card
 * list. The share icon first asks the server whether sharing is allowed, and only then routes on.
 * addMoreTestUrl() and addBarImg() are separate setters, so each can be called before or after
 * addData().
 */
package cc.velnomex.kymeditation.tab.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import cc.velnomex.kymeditation.databinding.ItemCyberCardBinding
import cc.velnomex.kymeditation.tab.MoonShareCheck
import cc.velnomex.kymeditation.tab.bean.CheckShareBean
import cc.velnomex.kymeditation.tab.bean.CyberCard
import com.dalnotra.kotlin.base.extend.gone
import com.dalnotra.kotlin.base.extend.visible
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.kotlin.login.LoginModule
import com.kotlin.net.NetToast
import com.kotlin.net.Urls
import com.kotlin.net.callback.NewDomainHttpCallBack
import com.velnomex.bridge.router.RouterUtils

class CyberCardView : FrameLayout {

    val binding = ItemCyberCardBinding.inflate(LayoutInflater.from(context))

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        addView(binding.root)
        binding.shareIcon.setOnClickListener(object : KYClickListener(true) {
            override fun dealClick(view: View?) {
                requestCanShare()
            }
        })

        binding.changePeopleImgView.setOnClickListener(object : KYClickListener(true) {
            override fun dealClick(view: View?) {
                JumpUtil.jumpWeb(context, "cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct", Urls.moon_selectRoles)
            }
        })

        binding.unloginView.setOnClickListener(object : KYClickListener(true) {
            override fun dealClick(view: View?) {
            }
        })
    }

    private fun requestCanShare() {
        // The callback only acts when the response data is non-null. It opens "PostActivity" when
        // canShare is true and otherwise shows a toast.
        MoonShareCheck().requestNewDomain(object :NewDomainHttpCallBack<CheckShareBean?>(CheckShareBean::class.java as Class<CheckShareBean?>) {
            override fun onRequestSuccess(data: CheckShareBean?) {
                data?.let {
                    if (it.canShare) {
                        RouterUtils.route("PostActivity")
                    } else {
                        NetToast.showToast("请先完成以下任意测试")
                    }
                }
            }

        })
    }

    /**
     * Login state is read only here, so the visible state does not change after a login until
     * addData() is called again.
     */
    fun addData(cyberCard: List<CyberCard>?, peopleImage: String?) {
        if (!LoginModule.isLogin()) {
            visible(binding.unloginView)
            gone(binding.cellParent)
            gone(binding.changePeopleImgView)
        } else {
            gone(binding.unloginView)
            visible(binding.changePeopleImgView)
            visible(binding.cellParent)
        }
        ImageLoader.load(context, peopleImage, binding.peopleImg)
        // The list's index i fills child i of cellParent, so cellParent must already hold at least
        // as many CyberCardListCell children as there are cards, or the cast fails. Each card's
        // colour is used for both the name and the value.
        cyberCard?.forEachIndexed { index, card ->
            (binding.cellParent.getChildAt(index) as CyberCardListCell).inflate(
                card.title, card.color, card.name, card.color, card.icon, card.url
            )
            // For three cards, only the cell at index 2 hides its dash line, so the last row has
            // no divider below it.
            if (index == cyberCard.size - 1) {
                (binding.cellParent.getChildAt(index) as CyberCardListCell).goneLine()
            }
        }
    }

    /**
     * Each call replaces the previous click listener. A null URL leaves a listener whose clicks do
     * nothing.
     */
    fun addMoreTestUrl(moreTestUrl: String?) {
        binding.moreTest.setOnClickListener(object : KYClickListener(true) {
            override fun dealClick(view: View?) {
                moreTestUrl?.let {
                    JumpUtil.jumpWeb(context, "cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct", it)
                }
            }
        })
    }

    /**
     * A null URL skips loading and keeps whatever image the view already shows.
     */
    fun addBarImg(barImageUrl: String?) {
        barImageUrl?.let {
            ImageLoader.load(context, it, binding.topBarImg)
        }
    }
}
