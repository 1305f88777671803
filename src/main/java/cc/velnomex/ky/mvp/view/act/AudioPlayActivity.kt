/*
 * Shows a lyric view for the audio playback screen, filled from a bundled lyric file. initView
 * parses the asset test.lrc into rows, styles the LrcView, commits those settings and only then
 * hands it the rows. initListener registers a seek callback on the same view, which receives the
 * chosen row and its time.
 */
package cc.velnomex.ky.mvp.view.act

import android.graphics.Color
import cc.velnomex.ky.mvp.R
import cc.velnomex.ky.mvp.contract.AudioPlayContract
import cc.velnomex.ky.mvp.presenter.AudioPlayPresenter
import com.blankj.utilcode.util.ConvertUtils
import com.hw.lrcviewlib.LrcDataBuilder
import com.hw.lrcviewlib.LrcRow
import com.hw.lrcviewlib.LrcView
import com.garrilor.mvp.kotlin.base.BaseActivity

class AudioPlayActivity : BaseActivity<AudioPlayContract.IPresenter>(), AudioPlayContract.IView {

    private var lrcRows: List<LrcRow>? = null
    private fun getLrc(): LrcDataBuilder {
        return LrcDataBuilder()
    }

    override fun registerPresenter(): Class<AudioPlayPresenter> {
        return AudioPlayPresenter::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_audioplay
    }

    override fun initView() {
        super.initView()
        // Parsed once during view setup and kept in lrcRows so setLrcData below can use it.
        lrcRows=getLrc().BuiltFromAssets(this,"test.lrc");

        val lrcView=findViewById<LrcView>(R.id.lrcView)!!
        // Time text size 40 and selected-line size 25 are passed as raw numbers, while the row
        // sizes are converted from 17sp to pixels.
        lrcView.lrcSetting.setTimeTextSize(40)
            .setSelectLineColor(Color.parseColor("#ffffff"))
            .setSelectLineTextSize(25)
            .setHeightRowColor(Color.parseColor("#aaffffff"))
            .setNormalRowTextSize(ConvertUtils.sp2px(17f))
            .setHeightLightRowTextSize(ConvertUtils.sp2px(17f))
            .setTrySelectRowTextSize(ConvertUtils.sp2px(17f))
            .setTimeTextColor(Color.parseColor("#ffffff"))
            .setTrySelectRowColor(Color.parseColor("#55ffffff"))
        // Called after all setters on lrcSetting and before setLrcData.
        findViewById<LrcView>(R.id.lrcView).commitLrcSettings()
        findViewById<LrcView>(R.id.lrcView).setLrcData(lrcRows)
    }

    override fun initListener() {
        super.initListener()
        findViewById<LrcView>(R.id.lrcView).setLrcViewSeekListener { //歌词选择回调
            row, time ->

        }

    }


}
