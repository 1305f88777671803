/*
 * Builds the breathing-exercise screen from a fixed catalogue of ten exercises, identified by type
 * ids 1 to 10. onViewCreated fills five preset category sections with a title, a colour and
 * parallel lists of names, ids and images. Each onResume re-reads a cached string of recently
 * practised ids through SPUtils and turns it into the first section. That first section stays
 * hidden until the cached string is non-empty. Lifecycle and visibility callbacks are also
 * forwarded to FragmentTrackHelper.
 */
package cc.velnomex.ky.mvp.ui.activity.breathe

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import cc.velnomex.ky.R
import com.dalnotra.kotlin.utils.SPUtils
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import kotlinx.android.synthetic.main.activity_kt_breath.*

class BreathFragment : Fragment() {

    var startY = 0
    var downScrollY = 0
    var lastMY = 0
    var hasInit: Boolean = false
    var moveScrollYChange: Boolean = false

    // Indexed by type id minus one, so id 1 maps to "平静" and id 10 maps to "舒缓情绪".
    val newTitleTxt = arrayOf(
        "平静", "放空", "活力", "醒脑", "放松", "充能", "专注", "思维激活",
        "重启大脑", "舒缓情绪"
    )

    // Runs parallel to newTitleTxt, so the same index gives the image for that exercise.
    val newImgRes = arrayOf(
        R.mipmap.hx_img_pingjing, R.mipmap.hx_img_fangkong, R.mipmap.hx_img_huoli,
        R.mipmap.hx_img_xingnao, R.mipmap.hx_img_fangsong, R.mipmap.hx_img_chongnao,
        R.mipmap.hx_img_zhuanzhu, R.mipmap.hx_img_siweijihuo, R.mipmap.hx_img_chongqidanao,
        R.mipmap.hx_img_shuhuanqingxu
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        return inflater.inflate(R.layout.activity_kt_breath, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here, not in onCreateView, because the synthetic view accessors need the view that
        // onCreateView returned.
        initView()
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    fun initView() {
        // The recent-practice section starts hidden, and initCacheData shows it only when cached
        // ids exist.
        breathContentView1.visibility = View.GONE
        // A fresh bean is built for each section. Its titles, types and images lists must line up
        // by position, and each type equals the title's catalogue index plus one (type 3 is "活力").
        var breathItemBean = KYBreathItemBean()
        breathItemBean.title = "轻松入眠"
        breathItemBean.titleColor = Color.parseColor("#73A2E8")
        breathItemBean.titles = listOf("平静", "放空")
        breathItemBean.types = listOf(1, 2)
        breathItemBean.images = listOf(R.mipmap.hx_img_pingjing, R.mipmap.hx_img_fangkong)
        breathContentView2.updateView(breathItemBean)

        breathItemBean = KYBreathItemBean()
        breathItemBean.title = "晨间唤醒"
        breathItemBean.titleColor = Color.parseColor("#F3C34A")
        breathItemBean.titles = listOf("活力", "醒脑")
        breathItemBean.types = listOf(3, 4)
        breathItemBean.images = listOf(R.mipmap.hx_img_huoli, R.mipmap.hx_img_xingnao)
        breathContentView3.updateView(breathItemBean)

        breathItemBean = KYBreathItemBean()
        breathItemBean.title = "工作间隙"
        breathItemBean.titleColor = Color.parseColor("#59BC9A")
        breathItemBean.titles = listOf("放松", "充能")
        breathItemBean.types = listOf(5, 6)
        breathItemBean.images = listOf(R.mipmap.hx_img_fangsong, R.mipmap.hx_img_chongnao)
        breathContentView4.updateView(breathItemBean)

        breathItemBean = KYBreathItemBean()
        breathItemBean.title = "考试/会议之前"
        breathItemBean.titleColor = Color.parseColor("#A786D5")
        breathItemBean.titles = listOf("专注", "思维激活", "重启大脑")
        // This is the only preset section with three entries.
        breathItemBean.types = listOf(7, 8, 9)
        breathItemBean.images = listOf(
            R.mipmap.hx_img_zhuanzhu,
            R.mipmap.hx_img_siweijihuo,
            R.mipmap.hx_img_chongqidanao
        )
        breathContentView5.updateView(breathItemBean)

        breathItemBean = KYBreathItemBean()
        breathItemBean.title = "情绪暂停"
        breathItemBean.titleColor = Color.parseColor("#78C0DC")
        breathItemBean.titles = listOf("舒缓情绪")
        breathItemBean.types = listOf(10)
        breathItemBean.images = listOf(R.mipmap.hx_img_shuhuanqingxu)
        breathContentView6.updateView(breathItemBean)
    }


    // Expects something like "3:1:". Splitting on ":" gives ["3","1",""], which yields
    // 活力/hx_img_huoli as type 3, then 平静 as type 1. Each non-empty piece must be a decimal id from
    // 1 to 10, because the id is used as an array index.
    private fun initCacheData() {
        var cacheDataStr = SPUtils.getString(KEY_CACHE_BREATHE)
        // On a null or empty cache, the section keeps its current visibility and contents.
        if (TextUtils.isEmpty(cacheDataStr)) {
            return
        } else {
            cacheDataStr?.let {
                val dataList = it.split(KEY_CACHE_BREATHE_SPLIT)
                breathContentView1.visibility = View.VISIBLE
                var breathItemBean = KYBreathItemBean()
                breathItemBean.title = "最近练习"
                breathItemBean.titleColor = Color.parseColor("#58C19D")
                var breathTitles = mutableListOf<String>()
                var breathRes = mutableListOf<Int>()
                var breathType = mutableListOf<Int>()
                for (data: String in dataList) {
                    if (TextUtils.isEmpty(data)) {
                        // Uses break, not continue, so the empty piece left by a trailing
                        // separator ends the list.
                        break
                    }
                    breathTitles.add(newTitleTxt[data.toInt() - 1])
                    breathRes.add(newImgRes[data.toInt() - 1])
                    breathType.add(data.toInt())
                }

                breathItemBean.images = breathRes
                breathItemBean.titles = breathTitles
                breathItemBean.types = breathType
                breathContentView1.updateView(breathItemBean)
            }

        }
    }

    fun initData() {
        SPUtils.clear(KEY_AUDIO_STATUS)
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so ids cached while the fragment was paused show up when it
        // returns.
        initCacheData()
        updateAudioInfo()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    private fun updateAudioInfo() {
    }

    // Each tracking hook runs after the matching super call and passes the same arguments on to
    // FragmentTrackHelper.
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    companion object {
        val KEY_AUDIO_STATUS = "KEY_AUDIO_STATUS"
        val KEY_CACHE_BREATHE = "KEY_CACHE_BREATHE"
        /**
         * The cached string joins ids with this separator, and initCacheData splits on it.
         */
        val KEY_CACHE_BREATHE_SPLIT = ":"
    }
}
