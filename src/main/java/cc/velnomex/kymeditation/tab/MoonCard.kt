/*
 * Shows a card view that stays hidden until show() is called, then displays exactly one of three
 * panels: an active card with its expiry date, an expired card with the date it lapsed, or no
 * card. Tapping anywhere on the view opens a web page at Urls.moon_moonCard and records a click
 * event. Label texts are taken from AppConfigManager.wenAnBean at construction.
 */
package cc.velnomex.kymeditation.tab

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import cc.velnomex.kymeditation.databinding.LayoutMoonCardBinding
import com.app.component.app.AppConfigManager
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.kotlin.net.Urls
import java.text.SimpleDateFormat
import java.util.Date

class MoonCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /**
     * Inflated without a parent, so it only appears on screen through the addView call in init.
     */
    val binding: LayoutMoonCardBinding = LayoutMoonCardBinding.inflate(LayoutInflater.from(context))

    init {
        addView(binding.root)
        visibility = View.GONE
        setOnClickListener(object : KYClickListener(true) {
            override fun dealClick(v: View) {
                JumpUtil.jumpWeb(
                    context,
                    "cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct",
                    Urls.moon_moonCard
                )
                UMUtils.event(RecordUtils.SidebarFortuneCardClick())
            }
        })
        // Read once at construction, so later changes to wenAnBean are not picked up. If it is
        // null, the layout's own texts remain.
        AppConfigManager.wenAnBean?.let {
            binding.yikaitongcawenan.text = it.yikaitongcawenan
            binding.kaifatip.text = it.kaifatip
            binding.weikaicawenan.text = it.weikaicawenan
        }
    }

    /**
     * expirseTime is epoch milliseconds, formatted as yyyy.MM.dd in the device's default time
     * zone. haveCard takes precedence over the timestamp.
     */
    fun show(haveCard:Boolean, expirseTime:Long){
        visibility = View.VISIBLE
        // Hiding all three panels first keeps only one visible when show is called again with
        // different arguments.
        binding.notHaveCard.visibility = View.GONE
        binding.cardExpired.visibility = View.GONE
        binding.cardUsing.visibility = View.GONE
        if (haveCard){
            binding.cardUsing.visibility = View.VISIBLE
            val expire = expirseTime
            val formatter = SimpleDateFormat("yyyy.MM.dd")
            val date = formatter.format(Date(expire))
            binding.cardUsingTime.text = "有效期至:" + date
        }else if (expirseTime > 0){
            binding.cardExpired.visibility = View.VISIBLE
            val expire = expirseTime
            val formatter = SimpleDateFormat("yyyy.MM.dd")
            val date = formatter.format(Date(expire))
            binding.cardExpiredTime.text = "已于" + date + "过期"
        }else {
            binding.notHaveCard.visibility = View.VISIBLE
        }
    }
}
