/*
 * Lets the user pick a breathing session length and opens BreathAnimActivity with it. The
 * breathing type comes from the intent extra KEY_TYPE and picks the title and description shown.
 * It also goes with the delay to the animation screen. The picker holds minute values as strings,
 * which getDelayTime turns into milliseconds. Both buttons finish the activity and log analytics
 * events that carry the zero-based type, type - 1.
 */
package cc.velnomex.ky.mvp.ui.activity.breathe

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView

import cc.velnomex.ky.R
import cc.velnomex.ky.mvp.contract.breathe.BreatheConfigContract
import cc.velnomex.ky.mvp.presenter.breathe.BreatheConfigPresenter

import com.dalnotra.kotlin.base.BaseActivity
import com.dalnotra.kotlin.commom.UMParams
import com.dalnotra.kotlin.commom.eventbus.Event
import com.dalnotra.kotlin.http.CacheService
import com.dalnotra.kotlin.http.api.ApiService
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.dalnotra.kotlin.widget.BToolbar
import com.dalnotra.kotlin.widget.multistateview.MultiStateView
import com.kotlin.ui.widget.picker.PickerView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import org.greenrobot.eventbus.EventBus

class BreatheConfigActivity :
    BaseActivity<ApiService, CacheService, BreatheConfigPresenter, Any>(),
    BreatheConfigContract.IBreatheConfigView {
    /**
     * Indexed by type - 1, so types 1 to 6 map to entries 0 to 5 here and in titleTxt.
     */
    val descTxt = arrayOf(
        "跟随月亮的圆缺调整呼吸\n感受身心平静",
        "跟随月亮的圆缺调整呼吸\n唤醒活力",
        "跟随月亮的圆缺调整呼吸\n体会放松",
        "跟随月亮的圆缺调整呼吸\n聚焦注意力",
        "跟随月亮的圆缺调整呼吸\n激发能量",
        "跟随月亮的圆缺调整呼吸\n凝神静气"
    )
    val titleTxt = arrayOf(
        "平静",
        "活力",
        "放松",
        "专注",
        "充能",
        "定静"
    )

    /**
     * Picker entries in minutes. Each must stay a plain integer string because getDelayTime parses
     * the selected one with toInt.
     */
    val stringArray = arrayListOf(
        "1",
        "3",
        "5",
        "8",
        "10",
        "15",
        "20",
        "30",
        "45",
        "60"
    )

    override fun getMultiStateView(): MultiStateView = findViewById(R.id.msv)

    override fun getBToolbar(): BToolbar = findViewById(R.id.bToolbar)
    val timePick: PickerView
        get() = findViewById(R.id.timePick)
    val titleTextView: TextView
        get() = findViewById(R.id.title)
    val descTextview: TextView
        get() = findViewById(R.id.desc)

    override fun getLayoutResId(): Int {
        return R.layout.activity_breatheconfig
    }

    override fun getPresenter(): BreatheConfigPresenter {
        return BreatheConfigPresenter(this)
    }

    override fun initListener() {
        super.initListener()
    }

    override fun showContentView(data: Any?) {

    }

    override fun initData() {

    }

    companion object {
        val KEY_TYPE = "KEY_TYPE"
    }

    /**
     * Read from the intent on every access. It is -1 when the extra is absent, which is outside
     * the 1 to 6 range the text arrays need.
     */
    val type: Int
        get() = intent.getIntExtra(KEY_TYPE, -1)

    override fun initView() {
        super.initView()
        initPickView()

        // Closing logs "0" as the time field, since no session was started.
        findViewById<View>(R.id.close).setOnClickListener { v ->
            finish()
            UMUtils.event(RecordUtils.ClkDiscoverBreaTimingClose("0",((type - 1).toString())))
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        // Closes the sound with BreathSoundClose and finishes this screen, so the animation screen
        // replaces it rather than stacking on it.
        findViewById<View>(R.id.start).setOnClickListener { v ->
            val delayTime = getDelayTime()
            val bundle = Bundle().apply {
                putLong(BreathAnimActivity.KEY_DELAY_TIME, delayTime)
                putInt(BreathAnimActivity.KEY_BREATH_TYPE,type)
            }
            JumpUtil.jump(this, BreathAnimActivity::class.java, bundle)
            EventBus.getDefault().post(Event.BreathSoundClose())
            finish()
            // delayTime is in milliseconds, so delayTime/1000 logs seconds. For example, 3 minutes
            // logs "180".
            UMUtils.event(RecordUtils.ClkDiscoverBreaTimingBegin(""+delayTime/1000,""+(type-1)))
            UMUtils.onEvent(applicationContext, UMParams.clk_brea_timing_begin)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        // Relies on type being 1 to 6. Type 1 shows descTxt[0] and titleTxt[0].
        descTextview.text = descTxt[type - 1]
        titleTextView.text = titleTxt[type - 1]
    }

    /**
     * Multiplies the selected minutes by 60 * 1000 in Int and then widens the result. For example,
     * "5" gives 300000 ms. The largest entry, "60", gives 3600000, which fits in an Int.
     */
    private fun getDelayTime(): Long {
        val currentString = timePick.currentString.toInt()
        return (currentString * 60 * 1000).toLong()
    }

    private fun initPickView() {
        timePick.setData(stringArray)
        // Passes 1 to the picker's selection, which fixes the entry shown when the screen opens.
        timePick.setSelected(1)
        timePick.setColorText(Color.WHITE)
    }
}
